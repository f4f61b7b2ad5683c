/*
 * Wraps a view's context in the theme overlay named by the materialThemeOverlay attribute from its
 * attributes, default style attribute or default style resource. wrapContext returns the context
 * unchanged when no overlay is set or when the context is already a ContextThemeWrapper for that
 * same overlay. Otherwise it builds a new wrapper and reapplies the view's own theme attribute on
 * top of the overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlays {

    /**
     * Index 0 is the platform theme attribute and index 1 the Material one, so loadThemeResId
     * prefers the platform value when both are set.
     */
    private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    private ThemeOverlays() {
    }

    @StyleRes
    private static int loadThemeResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
        int result = themeAttributes.getResourceId(0, 0);
        // A resource id of 0 means the attribute is absent, so only then is the Material theme
        // attribute read.
        if (result == 0) {
            // Fall back to the app "theme" attr.
            result = themeAttributes.getResourceId(1, 0);
        }
        // The id is copied into result before the TypedArray is recycled, so the returned value
        // stays valid.
        themeAttributes.recycle();
        return result;
    }

    @StyleRes
    private static int loadOverlayResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray overlayAttributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        return overlayResId;
    }

    @NonNull
    public static Context wrapContext(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int overlayResId = loadOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // This check keeps a second call on an already wrapped context from stacking the same
        // overlay twice.
        boolean materialThemeOverlay =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId != 0 && !materialThemeOverlay) {
            Context newContext = new ContextThemeWrapper(context, overlayResId);
            int theme = loadThemeResId(context, attrs);
            if (theme != 0) {
                Resources.Theme newTheme = newContext.getTheme();
                // Passing true lets the view's explicit theme attribute override values the
                // overlay already set.
                newTheme.applyStyle(theme, true);
            }
            return newContext;
        }
        return context;
    }
}
