/*
 * Glide listener for an ad image. On failure it clears the container and asks
 * AdManager.tryNextNative for another ad with the same unit id and tag.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {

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
    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The views are removed first so the failed ad's layout is gone before the next attempt
        // fills the container.
        container.removeAllViews();
        // Ad image load failed, show next ad
        owner.tryNextNative(container, unitId, tag);
        // Returning false lets Glide continue its normal failure handling on the target, such as
        // applying an error placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets Glide set the loaded resource on the target as usual.
        return false;
    }
}
