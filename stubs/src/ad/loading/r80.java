// Stand-in for a Google Mobile Ads internal (short name r80): the loaded native ad; its texts come from the unit id.
package ad.loading;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class r80 extends v3.b_2 {
    public final String unitId;
    /** The app icon (c.b). */
    public final Image c;

    public r80(String unitId) {
        this.unitId = unitId;
        c = new Image(new ColorDrawable(0xFF000000 | unitId.hashCode()));
    }

    @Override
    public String a() {
        return "Advertiser of " + unitId;
    }

    @Override
    public String b() {
        return "Ad body of " + unitId;
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Ad " + unitId;
    }

    @Override
    public Drawable e() {
        return new ColorDrawable(0xFF000000 | ~unitId.hashCode());
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            b = drawable;
        }
    }
}
