/*
 * Static helpers for common view work: finding views by id and applying visibility, text, images
 * or click listeners, and building rounded, stroked and pressed-state drawables. They also walk up
 * the parent chain, move a view between groups and measure text. Many of them return quietly when
 * the target is null or the id is not found. The background setters all go through
 * setBackgroundDrawable into createRoundedStrokeDrawable, so the fill, border and radius variants
 * differ only in the colors, stroke width and radius they pass.
 */
package com.gardenor.raccoon.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.common.utils.ScreenUtils;

public class ViewUtil {

    public static View findViewAndSetVisibility(View root, @IdRes int id, int visibility) {
        // A null root is returned as is. Otherwise the found view or null is returned, so the
        // caller can tell whether the id exists.
        if (root == null) return root;
        View view = root.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return view;
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 创建带圆角的矩形 shape drawable
     */
    public static Drawable createRoundedStrokeDrawable(final int strokeColor,
                                                       final int color,
                                                       final int strokeWidth,
                                                       final int radius) {
        // strokeWidth and radius are in pixels. For example, stroke red, color white, width 2 and
        // radius 8 give a white rounded rectangle with a 2px red border.
        GradientDrawable ans = new GradientDrawable();
        ans.setColor(color);
        ans.setCornerRadius(radius);
        ans.setStroke(strokeWidth, strokeColor);
        return ans;
    }

    /**
     * 功能描述: 创建 state drawable
     *
     * @param normalDrawable  默认 drawable
     * @param pressedDrawable pressed drawable
     */
    public static Drawable createStateDrawable(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable ans = new StateListDrawable();
        // The negated attribute matches any state without pressed. A pressed view fails this first
        // entry and falls through to the second, because entries are tried in order.
        ans.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);//非按下状态
        ans.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);//按压状态
        return ans;
    }

    /**
     * 功能描述: 向上寻找类型恰为 @param type 的父对象
     *
     * @param v
     * @param type class
     */
    @SuppressWarnings("unchecked")
    public static <T> T findParentOfType(View v, Class<T> type) {
        if (v == null || type == null) return null;
        ViewParent p = v.getParent();
        while (p != null) {
            // Matches the exact runtime class only and starts at the parent, not v itself. Asking
            // for FrameLayout therefore passes over a ScrollView, even though ScrollView extends
            // FrameLayout.
            if (p.getClass().equals(type)) return (T) p;
            p = p.getParent();
        }
        return null;
    }


    @SuppressWarnings("unchecked")
    public static <T> T findActivityViewById(Activity activity, @IdRes int id) {
        if (activity == null) return null;
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> T findViewById2(View root, @IdRes int id) {
        if (root == null) return null;
        return (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> T findFragmentViewById(Fragment fragment, @IdRes int id) {
        if (fragment == null) return null;
        // The fragment must already have its view, because getView() is null before onCreateView
        // returns and after onDestroyView.
        return (T) fragment.getView().findViewById(id);
    }

    /**
     * 估算一个文本的宽度
     *
     * @param tvText      用于获取字体样式
     * @param textContent 需要估计长度的文字内容 (不支持换行符)
     * @return 宽度
     */
    public static float measureTextWidth(final TextView tvText, final String textContent) {
        if (tvText == null || textContent == null) return 0f;
        final TextPaint textPaint = tvText.getPaint();
        // Measures single-line width with the view's current paint, so the text size and typeface
        // set on the view are reflected; padding is not included.
        return Layout.getDesiredWidth(textContent, 0, textContent.length(), textPaint);
    }

    public static boolean isFullyVisible(View v) {
        Rect rect = new Rect();
        // v must not be null. The view counts as fully visible only when its clipped on-screen
        // rect is at least its measured size in both directions; measured 100x40 with 100x30
        // visible gives false.
        boolean visible = v.getGlobalVisibleRect(rect);
        return visible &&
                rect.width() >= v.getMeasuredWidth() &&
                rect.height() >= v.getMeasuredHeight();
    }

    public static void removeFromParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent == null) return;
        // Only a ViewGroup parent can remove the view; other parent types are left as they are.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }

    public static void setRoundedBackground(View target, @ColorInt int color) {
        if (target == null) return;
        // Uses a 2dp corner radius.
        setRoundedBackgroundWithRadius(target, color, ScreenUtils.dipToPx(2.0F));
    }

    public static void setRoundedBackgroundWithRadius(View target, @ColorInt int color, float radius) {
        if (target == null) return;
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(color);
        gd.setCornerRadius(radius);
        // A zero-width stroke draws no border.
        gd.setStroke(0, 0);
        target.setBackground(gd);
    }

    public static void setImageDrawableById(View root, @IdRes int id, Drawable drawable) {
        if (root == null) return;
        View view = root.findViewById(id);
        if (view == null) return;
        // Views that are not ImageViews are left unchanged without error.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    public static void setImageResourceById(View root, @IdRes int id, @DrawableRes int resId) {
        if (root == null) return;
        View view = root.findViewById(id);
        if (view == null) return;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    public static void setImageResourceSafe(ImageView imageView, @DrawableRes int i) {
        if (imageView == null || i <= 0) return; // resource id 是大于0的值
        try {
            imageView.setImageResource(i);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError it requests a garbage collection and tries once more; a second
            // failure is only printed.
            System.gc();
            try {
                imageView.setImageResource(i);
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            }
        }
    }

    public static View setClickListenerById(View root, @IdRes int id, View.OnClickListener listener) {
        if (root == null) return null;
        View view = root.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    /**
     * add v to group's tail
     */
    public static void addToGroup(View v,
                                  ViewGroup parent,
                                  @Nullable ViewGroup.LayoutParams layoutParams) {
        // -1 is the marker addToGroupAt uses for appending at the end.
        addToGroupAt(v, parent, layoutParams, -1);
    }

    /**
     * @param index 插入子元素的索引,
     *              index = -1,默认添加到尾部
     */
    public static void addToGroupAt(View v,
                                    ViewGroup group,
                                    @Nullable ViewGroup.LayoutParams layoutParams,
                                    int index) {
        if (v == null) return;
        //auto remove parent if has parent view ( already has parent)
        ViewGroup c = (ViewGroup) v.getParent();
        // If the view is already a child of group, nothing is done, so neither index nor
        // layoutParams is applied. This also returns when there is no parent and group is null.
        if (c == group) return; // 如果原来就有，就不加了
        try {
            // The old parent removes the view first because addView throws while it still has one.
            // A null group just detaches the view. Any exception from adding, such as an
            // out-of-range index, is swallowed, leaving the view in neither group.
            if (c != null) c.removeView(v);
            if (group != null) {
                if (layoutParams != null) {
                    if (index != -1) group.addView(v, index, layoutParams);
                    else group.addView(v, layoutParams);
                } else {
                    if (index != -1) group.addView(v, index);
                    else group.addView(v);
                }
            }
        } catch (Throwable ignore) {

        }
    }

    public static void setSelectedState(View target, boolean selected) {
        if (target == null) return;
        target.setSelected(selected);
    }

    @Nullable
    public static View setTextById(View root,
                                   @IdRes int id, Object content) {
        if (root == null) return null;
        View v = root.findViewById(id);
        if (v == null) return null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An Integer is taken as a string resource id, not a number to show, so passing 5
            // looks up resource 5 instead of displaying "5". Any other type, including null,
            // leaves the text unchanged.
            if (content instanceof CharSequence) {
                tv.setText((CharSequence) content);
            } else if (content instanceof Integer) {
                tv.setText((int) content);
            }
        }
        return v;
    }

    public static void setTextColorRes(TextView target, @ColorRes int resId) {
        // target must not be null; the color is resolved without a theme through
        // Resources.getColor(int).
        target.setTextColor(target.getResources().getColor(resId));
    }

    public static void setBackgroundFill(View target, @ColorInt int color) {
        if (target == null) return;
        setBackgroundFillRadius(target, color, 0);
    }

    public static void setBackgroundFillRadius(View target, @ColorInt int color, int radius) {
        if (target == null) return;
        // The stroke color equals the fill and the stroke width is 0, so only the fill shows.
        setBackgroundDrawable(target, color, color, 0, radius);
    }

    public static void setBackgroundDrawable(View target,
                                             @ColorInt int strokeColor,
                                             @ColorInt int fillColor,
                                             int strokeWidth, int radius) {
        if (target == null) return;
        Drawable drawable;
        // A new drawable is built on every call, so views never share background state.
        drawable = ViewUtil.createRoundedStrokeDrawable(strokeColor, fillColor, strokeWidth, radius);
        target.setBackground(drawable);
    }

    /**
     * 默认描边
     */
    public static void setBorderDefault(View target, @ColorInt int color) {
        // The default border is 1dp wide.
        setBorder(target, color, ScreenUtils.dipToPx(1.0F));
    }

    public static void setBorder(View target, @ColorInt int color, int strokeWidth) {
        setBorderRadius(target, color, strokeWidth, 0);
    }

    public static void setBorderRadius(View target, @ColorInt int strokeColor, int strokeWidth, int radius) {
        // Fill color 0 is fully transparent, so only the border is drawn over whatever lies behind
        // the view; radius is in pixels.
        setBackgroundDrawable(target, strokeColor, 0, strokeWidth, radius);
    }
}
