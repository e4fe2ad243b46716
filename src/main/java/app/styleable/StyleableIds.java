/*
 * Holds attribute-id arrays for styled-attribute lookups. A TypedArray obtained with one of these
 * arrays returns each value at the same index as its id here.
 */
package app.styleable;

import tool.video.videoprojectorsimulator.R;

/**
 * Because values are read back by position, reordering or inserting entries changes which
 * attribute each index reads.
 */
public final class StyleableIds {
    /**
     * Platform and app ids can both appear, as with alpha here, and each occupies its own index.
     */
    public static final int[] ColorStateListItem = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
    public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 2130903414};
    /**
     * Platform font attributes come first and the app's follow, so index 0 is android:font and
     * index 5 is the app's font.
     */
    public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] GradientColor = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};
}
