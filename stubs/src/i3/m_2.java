// Stand-in for Google Mobile Ads' LoadAdError (short name i3.m_2): the error a failed load reports.
package i3;

public class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }
}
