package ui.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import tool.video.videoprojectorsimulator.R;

/**
 * Used to store some of the common theme values used when drawing elevation overlays.
 */
public class ElevationOverlayConfig {

  /**
   * Indicates whether a surface's color should be overlaid when applying elevation.
   */
  public final boolean elevationOverlayEnabled;

  /**
   * Indicates the overlay color that should be used when the surface's color should be overlaid
   * when applying elevation.
   */
  public final int elevationOverlayColor;

  /**
   * Indicates the base surface color that should be used when calculating how much to overlay the
   * overlay color.
   */
  public final int surfaceColor;

  /** The display density. */
  public final float density;

  public ElevationOverlayConfig(Context context) {
    // Each theme attribute falls back when missing: overlays are off and both colors are 0.
    elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Density converts dp to pixels; for example, 8dp at density 2.0 is 16px.
    density = context.getResources().getDisplayMetrics().density;
  }
}
