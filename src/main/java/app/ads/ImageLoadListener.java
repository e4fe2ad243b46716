package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class ImageLoadListener implements y2.e_2 {

    public final AdManager owner;
    public final ViewGroup container;
    public final String unitId;
    public final String tag;

    public ImageLoadListener(AdManager owner, ViewGroup container, String unitId, String tag) {
        this.owner = owner;
        this.container = container;
        this.unitId = unitId;
        this.tag = tag;
    }

    @Override
    public boolean b(i2.r_2 error, Object model, z2.h_2 target, boolean isFirstResource) {
        container.removeAllViews();
        // Ad image load failed, show next ad
        owner.tryNextNative(container, unitId, tag);
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, z2.h_2 target, f2.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
