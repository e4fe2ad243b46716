// Stand-in for a Google Mobile Ads internal (short name r80): the loaded native ad; its texts come from the unit id.
package ad.loading;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class r80 extends NativeAd {
    public final String unitId;
    /** The app icon (c.b). */
    public final Image c;

    public r80(String unitId) {
        this.unitId = unitId;
        c = new Image(new ColorDrawable(0xFF000000 | unitId.hashCode()));
    }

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
        public final Drawable b;

        public Image(Drawable drawable) {
            b = drawable;
        }
    }
}
