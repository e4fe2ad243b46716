// Stand-in for com.cj.videoprogressview.LightProgressView (the progress-view library is not served):
// a View that holds a progress of 0..1 and draws it as a plain vertical bar.
package com.cj.videoprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The player's brightness level as a bar filled from the bottom. */
public class LightProgressView extends View {
    private final Paint paint = new Paint();
    private float progress;

    public LightProgressView(Context context) {
        super(context);
    }

    public LightProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the level, kept within 0..1, and redraws. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#66000000"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(barColor());
        canvas.drawRect(0, getHeight() * (1f - progress), getWidth(), getHeight(), paint);
    }

    /** The colour of the filled part. */
    protected int barColor() {
        return Color.parseColor("#FFD54F");
    }
}
