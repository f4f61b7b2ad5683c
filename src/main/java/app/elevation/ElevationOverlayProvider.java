/*
 * Computes elevation-based overlay colors for surfaces. The fraction of overlay color grows
 * logarithmically with elevation in density-independent units and is capped at 1. The fraction
 * drives alpha values and color blending: the overlay color is layered over an opaque copy of the
 * input color, then a faint accent tint is added, and the input's own alpha is restored. The
 * "IfEnabled" variants only change colors when the feature flag is on and the color matches the
 * surface color, and the "View" variants add the view's inherited elevation first.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    /**
     * Multiplier and additive offset for the log curve in overlayFraction; the result is a
     * percentage that is later divided by 100.
     */
    private static final float logScale = 4.5F;
    private static final float logOffset = 2.0F;
    /**
     * Alpha used for the accent layer; the static block sets it to 5 out of 255.
     */
    private static final int accentAlpha;
    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceColor;
    private final float density;
    @ColorInt
    private final int accentColor;

    public ElevationOverlayProvider(@NonNull Context context) {
        // Resolves every setting from the theme, falling back to disabled and color 0 when an
        // attribute is missing.
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(boolean enabled, @ColorInt int overlayColor, @ColorInt int accentColor, @ColorInt int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    private boolean isSurfaceColor(@ColorInt int color) {
        // Ignores the input's alpha, so a translucent surface color still counts as the surface
        // color.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public int overlayAlpha(float elevation) {
        // Maps the 0..1 fraction onto 0..255. For example, with density 2 and elevation 8, the
        // fraction is 0.0924 and the alpha is 24.
        return Math.round(this.overlayFraction(elevation) * 255.0F);
    }

    public float overlayFraction(float elevation) {
        // Returns 0 for non-positive density or elevation. Otherwise, with density 2 and elevation
        // 8: 8/2=4, log1p(4)≈1.609, ×4.5≈7.24, +2=9.24, /100=0.0924. Math.min keeps the result at
        // most 1.0.
        return this.density <= 0.0F || elevation <= 0.0F ? 0.0F : Math.min(((float)Math.log1p((double)(elevation / this.density)) * logScale + logOffset) / 100.0F, 1.0F);
    }

    @ColorInt
    public int compositeColor(@ColorInt int color, float elevation) {
        float overlayFraction = this.overlayFraction(elevation);
        // Saves the caller's alpha, because the blending below works on a fully opaque copy.
        int alpha = Color.alpha(color);
        color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayFraction);
        // The accent tint is added only when some overlay is applied and an accent color is set.
        if (overlayFraction > 0.0F && this.accentColor != 0) {
            color = MaterialColors.layer(color, ColorUtils.setAlphaComponent(this.accentColor, accentAlpha));
        }

        return ColorUtils.setAlphaComponent(color, alpha);
    }

    @ColorInt
    public int compositeColorForView(@ColorInt int color, float elevation, @NonNull View view) {
        // Adds the parent's absolute elevation before compositing, so the result reflects the
        // view's position in the hierarchy.
        return this.compositeColor(color, elevation + this.getViewElevation(view));
    }

    @ColorInt
    public int compositeColorIfEnabled(@ColorInt int color, float elevation) {
        // Returns the color unchanged when overlays are disabled or the color is not the surface
        // color.
        return this.enabled && this.isSurfaceColor(color) ? this.compositeColor(color, elevation) : color;
    }

    @ColorInt
    public int compositeColorIfEnabledForView(@ColorInt int color, float elevation, @NonNull View view) {
        return this.compositeColorIfEnabled(color, elevation + this.getViewElevation(view));
    }

    @ColorInt
    public int surfaceColorForElevation(float elevation) {
        return this.compositeColorIfEnabled(this.surfaceColor, elevation);
    }

    @ColorInt
    public int surfaceColorForElevationView(float elevation, @NonNull View view) {
        return this.surfaceColorForElevation(elevation + this.getViewElevation(view));
    }

    public float getViewElevation(@NonNull View view) {
        // Elevation inherited from the view's ancestors.
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    @ColorInt
    public int getOverlayColor() {
        return this.overlayColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return this.surfaceColor;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    static {
        // Rounds to 5.
        accentAlpha = (int)Math.round(5.1000000000000005);
    }
}
