// Stand-in for com.cj.videoprogressview.VolumeProgressView (the progress-view library is not served):
// the same plain bar as LightProgressView, in the volume colour.
package com.cj.videoprogressview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The player's volume level as a bar filled from the bottom. */
public class VolumeProgressView extends LightProgressView {
    public VolumeProgressView(Context context) {
        super(context);
    }

    public VolumeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int barColor() {
        return Color.parseColor("#4FC3F7");
    }
}
