/*
 * Static view helpers that mostly return quietly on a null view. They find a child by id and then
 * set its visibility, text, image or click listener, build GradientDrawable and StateListDrawable
 * backgrounds, measure text and move a view between containers. The background setters form a
 * chain: setSolidBackground and the border variants each pass fixed arguments down to
 * setBorderedBackground, which applies the drawable from createBorderDrawable.
 */
package com.gardenor.basiclib.common.utils;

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

import androidx.fragment.app.Fragment;

/**
 * @description ViewUtil
 */
public class ViewUtils {

    /**
     * findViewAndSetVisibility
     *
     * @param parent parent view,包含在parent中一定唯一id的view
     * @param id     id
     * @param vis    visibility
     */
    public static View findViewAndSetVisibility(View parent, int id, int vis) {
        // A null parent returns that null; otherwise the result is the found child, or null when
        // the id is absent.
        if (parent == null) return parent;
        View v = parent.findViewById(id);
        if (v != null) {
            v.setVisibility(vis);
        }
        return v;
    }

    public static void setVisibility(View view, int vis) {
        if (view != null) {
            view.setVisibility(vis);
        }
    }

    /**
     * 创建一个有边框的Drawable
     */
    public static Drawable createBorderDrawable(int borderColor, int fillColor, int borderWidth, int roundRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setCornerRadius(roundRadius);
        background.setStroke(borderWidth, borderColor);
        return background;
    }

    /**
     * The unpressed entry uses a negated attribute, so it matches every state without pressed; the
     * two entries never overlap and together cover all states.
     */
    public static Drawable createStateDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable bg = new StateListDrawable();
        //正常状态
        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        //按下状态
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }



    /**
     * find parent view of type.
     *
     * @param child              child view
     * @param parentViewTypeName parent view type name
     * @return parent view
     */
    public static <T> T findParentOfType(View child, Class<T> parentViewTypeName) {
        if (child == null || parentViewTypeName == null) return null;
        ViewParent parent = child.getParent();
        while (parent != null) {
            // The class must match exactly, so a subclass of the requested type is passed over.
            // The walk stops with null once it reaches a parent whose own parent is null.
            if (parent.getClass().equals(parentViewTypeName)) {
                return (T) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * find view by id within target instanceof activity.
     *
     * @param activity target activity
     * @param id       view id
     * @return view
     */
    public static <T> T findViewInActivity(Activity activity, int id) {
        if (activity == null) return null;
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // assigns the result, not here.
        T v = (T) activity.findViewById(id);
        return v;
    }

    /**
     * find child view by id within parent view.
     *
     * @param parent parent view
     * @param id     viewId
     * @return child view
     */
    public static <T> T findViewInView(View parent, int id) {
        if (parent == null) {
            return null;
        }
        T v = (T) parent.findViewById(id);
        return v;
    }

    /**
     * find child view by id within fragment.
     *
     * @param fragment target fragment
     * @param id       viewId
     * @return child view
     */
    public static <T> T findViewInFragment(Fragment fragment, int id) {
        if (fragment == null) return null;
        // Requires the fragment's view to exist, because getView() is dereferenced directly.
        T v = (T) fragment.getView().findViewById(id);
        return v;
    }

    /**
     * 测量并返回text的长度.
     *
     * @param view a View to get it's TextPaint
     * @param text the text you wanna measure
     * @return text width
     */
    public static float measureTextWidth(TextView view, String text) {
        if (view == null || text == null) return 0;
        TextPaint textPaint = view.getPaint();
        // Layout.getDesiredWidth measures the whole string as one unwrapped line with the view's
        // current paint, so font size and typeface are taken into account.
        return Layout.getDesiredWidth(text, 0, text.length(), textPaint);
    }

    /**
     * 检测View是不是完全Visible<br>
     * <P>当View完全能被看到时，宽高都和获取到的一样，否则小于实际的宽高</p>
     *
     * @param view view
     * @return true当且仅当宽高都和getMeasuredHeight和getMeasuredWidth一样。
     */
    public static boolean isViewFullyVisible(final View view) {
        final Rect globalRect = new Rect();
        // getGlobalVisibleRect is false when no part is on screen; otherwise the clipped rectangle
        // is compared with the measured size. For example, a 100×200 view half scrolled off yields
        // a height of 100, which is less than 200, so the result is false. The view must be
        // non-null.
        return (view.getGlobalVisibleRect(globalRect) && globalRect.width() >= view.getMeasuredWidth() && globalRect.height() >= view.getMeasuredHeight());
    }

    /**
     * 尝试从Parent中删除给定的view.
     *
     * @param view to view which to remove.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent == null) return;
        // A parent that is not a ViewGroup cannot remove children, so the view is left where it
        // is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 设置圆角背景,默认无边框
     */
    public static void setRoundedBackgroundDefault(View view, int bgColor) {
        if (view == null) {
            return;
        }
        // The default corner of 2 dp is converted to pixels before it is used.
        float roundSize = ScreenUtils.dipToPx(2.0f);
        setRoundedBackground(view, bgColor, roundSize);
    }

    /**
     * 设置圆角背景,无边框
     */
    public static void setRoundedBackground(View view, int bgColor, float roundSize) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(roundSize);
        // A zero-width transparent stroke means no border is drawn.
        drawable.setStroke(0, 0x00000000);
        view.setBackground(drawable);
    }

    public static void setImageDrawableById(View view, int id, Drawable drawable) {
        if (view == null) {
            return;
        }
        View v = view.findViewById(id);
        if (v == null) {
            return;
        }
        // A match that is not an ImageView is silently ignored, as in setImageResourceById below.
        if (v instanceof ImageView) {
            ((ImageView) v).setImageDrawable(drawable);
        }

    }

    public static void setImageResourceById(View view, int id, int resId) {
        if (view == null) {
            return;
        }
        View v = view.findViewById(id);
        if (v == null) {
            return;
        }
        if (v instanceof ImageView) {
            ((ImageView) v).setImageResource(resId);
        }
    }

    /**
     *  兼容加载图片，在一些低配置的手机上，在Gif或者高清图片的加载上会回收OOM
     */
    public static void setImageResourceSafely(ImageView iv, int resId) {
        // resId must be positive, because 0 is never a valid resource. On OutOfMemoryError a GC is
        // requested and the load is retried once; a second failure is only printed, and the image
        // stays unset.
        if (iv != null && resId > 0) {
            try {
                iv.setImageResource(resId);
            } catch (OutOfMemoryError oom) {
                System.gc();
                try {
                    iv.setImageResource(resId);
                } catch (OutOfMemoryError oom2) {
                    oom2.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置点击事件
     */
    public static View findViewAndSetClickListener(View indicator, int id,
                                                   View.OnClickListener lis) {

        // Returns null when the root is null or the id is not found; a null listener clears any
        // existing one.
        if (indicator == null) {
            return null;
        }
        View btn = indicator.findViewById(id);
        if (btn != null) {
            btn.setOnClickListener(lis);
        }
        return btn;
    }

    /**
     * @param view            移位的目标view
     * @param targetContainer 移动到指定的容器中去
     * @param targetParams    目标view的布局参数(非必须)
     */
    public static void moveViewToGroup(View view, ViewGroup targetContainer, ViewGroup.LayoutParams targetParams) {
        // An index of -1 means the view is appended at the end of the target.
        moveViewToGroupAt(view, targetContainer, targetParams, -1);
    }

    public static void moveViewToGroupAt(View view, ViewGroup targetContainer, ViewGroup.LayoutParams targetParams, int index) {
        if (view == null) {
            return;
        }
        // Assumes the parent, when present, is a ViewGroup; this cast runs outside the try block
        // below.
        ViewGroup currentContainer = (ViewGroup) view.getParent();
        // Moving into the current container is a no-op, so the view keeps its position; this also
        // covers a detached view with a null target.
        if (currentContainer == targetContainer) {
            return;
        }
        // Any Throwable from removing or adding is swallowed, so a failed add leaves the view
        // detached from both containers.
        try {
            // 移除当前的view
            if (currentContainer != null) {
                // Removal must come first, because addView throws IllegalStateException for a
                // child that still has a parent.
                currentContainer.removeView(view);
            }

            // 移入到目标view中
            if (targetContainer != null) {
                if (targetParams != null) {
                    if (index != -1) {
                        targetContainer.addView(view, index, targetParams);
                    } else {
                        targetContainer.addView(view, targetParams);
                    }
                } else {
                    if (index != -1) {
                        targetContainer.addView(view, index);
                    } else {
                        targetContainer.addView(view);
                    }
                }
            }
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * 安全设置选中状态
     */
    public static void setViewSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * @param view    根view
     * @param id      根view中子孩子的id
     * @param content 给定的字符串或资源id
     * @return 目标View
     */
    public static View findViewAndSetText(View view, int id,
                                          Object content) {
        if (view == null) {
            return null;
        }
        View v = view.findViewById(id);
        if (v == null) {
            return null;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // A CharSequence is set as text and an Integer is used as a string resource id; any
            // other type, or a view that is not a TextView, leaves the text unchanged.
            if (content instanceof CharSequence) {
                tv.setText((CharSequence) content);
            } else if (content instanceof Integer) {
                int stringId = (Integer) content;
                tv.setText(stringId);
            }
        }
        return v;
    }

    public static void setTextColorById(TextView textView, int colorId) {
        // colorId is a color resource id resolved through the view's resources, not an ARGB value;
        // textView must be non-null.
        textView.setTextColor(textView.getResources().getColor(colorId));
    }

    /**
     * 设置纯色背景
     *
     * @param view      目标view
     * @param fillColor 填充色
     */
    public static void setSolidBackground(View view, int fillColor) {
        setSolidRoundedBackground(view, fillColor, 0);
    }

    /**
     * 设置带圆角背景,无边框,带填充色
     *
     * @param view      目标view
     * @param fillColor 填充色
     * @param cornerDp  圆角半径
     */
    public static void setSolidRoundedBackground(View view, int fillColor, int cornerDp) {
        // The border uses the fill color with width 0, so the result is a plain filled shape.
        setBorderedBackground(view, fillColor, fillColor, 0, cornerDp);
    }

    /**
     * 设置有边框,有填充色,带圆角的背景
     *
     * @param view        目标view
     * @param borderColor 边框色
     * @param fillColor   填充色
     * @param borderWidth 边框粗细
     * @param cornerDp    圆角半径
     */
    public static void setBorderedBackground(View view, int borderColor, int fillColor, int borderWidth, int cornerDp) {
        if (view == null) {
            return;
        }
        int roundRadius = cornerDp;
        // Both values go to GradientDrawable unconverted, so cornerDp and borderWidth are taken as
        // pixels.
        int borderWidtPx = borderWidth;
        view.setBackground(createBorderDrawable(borderColor, fillColor, borderWidtPx, roundRadius));
    }


    /**
     * 设置边框背景(带1dp边框的背景)
     *
     * @param view        目标view
     * @param borderColor 边框颜色
     */
    public static void setBorderBackground(View view, int borderColor) {
        // A width of 1 dp is converted to pixels, with square corners.
        setBorderBackgroundWidth(view, borderColor, ScreenUtils.dipToPx(1.0f));
    }

    public static void setBorderBackgroundWidth(View view, int borderColor, int borderWidth) {
        setBorderRoundedBackground(view, borderColor, borderWidth, 0);
    }

    public static void setBorderRoundedBackground(View view, int borderColor, int borderWidth, int cornerDp) {
        // A fill of 0 is fully transparent ARGB, so only the border is visible.
        setBorderedBackground(view, borderColor, 0, borderWidth, cornerDp);
    }
}
