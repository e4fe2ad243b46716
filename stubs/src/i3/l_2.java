// Stand-in for Google Mobile Ads' FullScreenContentCallback (short name i3.l_2): dismissed (a), failed to show (b), shown (c).
package i3;

public abstract class l_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
