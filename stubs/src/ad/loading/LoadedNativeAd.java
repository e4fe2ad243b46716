// Stand-in for a Google Mobile Ads internal: the loaded native ad; its texts come from the unit id.
package ad.loading;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class LoadedNativeAd extends NativeAd {
    public final String unitId;
    /** The app icon. */
    public final Image icon;

    public LoadedNativeAd(String unitId) {
        this.unitId = unitId;
        icon = new Image(new ColorDrawable(0xFF000000 | unitId.hashCode()));
    }

    /**
     * The texts here are built from the unit id, whereas a NativeAd from the SDK returns the texts
     * that the served ad supplies.
     */
    @Override
    public String getAdvertiser() {
        return "Advertiser of " + unitId;
    }

    @Override
    public String getBody() {
        return "Ad body of " + unitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return "Ad " + unitId;
    }

    @Override
    public Drawable getMediaContent() {
        return new ColorDrawable(0xFF000000 | ~unitId.hashCode());
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    public static final class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
