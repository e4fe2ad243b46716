// Stand-in for Google Mobile Ads' NativeAd (short name v3.b_2) and its OnNativeAdLoadedListener (b_3).
package v3;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Media content. */
    public abstract Drawable e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    public interface b_3 {
        void a(b_2 nativeAd);
    }
}
