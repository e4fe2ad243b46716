// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (short name r3.b_2): failed (a) or loaded (b, the r3.a_2 ad).
package r3;

public abstract class b_2 {
    public void a(i3.m_2 error) {
    }

    public void b(Object loadedAd) {
    }
}
