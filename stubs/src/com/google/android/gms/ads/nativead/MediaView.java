// Stand-in for Google Mobile Ads' MediaView: a FrameLayout that shows the native ad's media as its background.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a Drawable here, not MediaContent like the SDK.
     */
    public void setMediaContent(Drawable media) {
        setBackground(media);
    }
}
