/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by any
 * registry): a row of dots, one per page, with the selected page's dot in the selected colour; a
 * new selection slides over from the previous dot. With auto visibility the view hides itself
 * when there is at most one page. Sizes set in code are in dp. Layout XML may give piv_count,
 * piv_select, piv_radius, piv_padding, piv_selectedColor, piv_unselectedColor and
 * piv_autoVisibility (read by name).
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.rd.animation.controller.AnimationController;
import com.rd.animation.controller.ValueController;
import com.rd.draw.data.Indicator;

/**
 * Unlike the library, this stub has no setViewPager to follow page changes by itself, so callers
 * must drive it with setSelected or setSelection.
 */
public class PageIndicatorView extends View implements ValueController.UpdateListener {

    private final Indicator indicator = new Indicator();
    private final AnimationController animationController;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setRadius(dpToPx(6));
        indicator.setPadding(dpToPx(8));
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        animationController = new AnimationController(indicator, this);
        updateVisibility();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("piv_count".equals(name)) {
                indicator.setCount(attrs.getAttributeIntValue(i, 0));
            } else if ("piv_select".equals(name)) {
                indicator.setSelectedPosition(attrs.getAttributeIntValue(i, 0));
                indicator.setLastSelectedPosition(indicator.getSelectedPosition());
            } else if ("piv_radius".equals(name)) {
                indicator.setRadius(readDimension(context, attrs, i, indicator.getRadius()));
            } else if ("piv_padding".equals(name)) {
                indicator.setPadding(readDimension(context, attrs, i, indicator.getPadding()));
            } else if ("piv_selectedColor".equals(name)) {
                indicator.setSelectedColor(readColor(context, attrs, i, indicator.getSelectedColor()));
            } else if ("piv_unselectedColor".equals(name)) {
                indicator.setUnselectedColor(readColor(context, attrs, i, indicator.getUnselectedColor()));
            } else if ("piv_autoVisibility".equals(name)) {
                indicator.setAutoVisibility(attrs.getAttributeBooleanValue(i, true));
            }
        }
    }

    private static int readColor(Context context, AttributeSet attrs, int index, int fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return context.getResources().getColor(res, context.getTheme());
        }
        String value = attrs.getAttributeValue(index);
        try {
            return value != null ? android.graphics.Color.parseColor(value) : fallback;
        } catch (IllegalArgumentException e) {
            return attrs.getAttributeIntValue(index, fallback);
        }
    }

    /** A dimension as a resource or as compiled text such as "4.0dip"; pixels. */
    private static int readDimension(Context context, AttributeSet attrs, int index, int fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return context.getResources().getDimensionPixelSize(res);
        }
        String value = attrs.getAttributeValue(index);
        if (value == null) {
            return fallback;
        }
        String[][] units = {{"dip", "1"}, {"dp", "1"}, {"sp", "2"}, {"px", "0"}, {"pt", "3"}, {"in", "4"}, {"mm", "5"}};
        for (String[] unit : units) {
            if (value.endsWith(unit[0])) {
                try {
                    float number = Float.parseFloat(value.substring(0, value.length() - unit[0].length()));
                    return (int) TypedValue.applyDimension(Integer.parseInt(unit[1]), number,
                            context.getResources().getDisplayMetrics());
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setCount(int count) {
        // A negative count becomes zero here, while the library ignores a negative count and keeps
        // the current one.
        if (count < 0) {
            count = 0;
        }
        indicator.setCount(count);
        if (indicator.getSelectedPosition() >= count) {
            indicator.setSelectedPosition(Math.max(0, count - 1));
            indicator.setLastSelectedPosition(indicator.getSelectedPosition());
        }
        animationController.end();
        updateVisibility();
        requestLayout();
    }

    /** Selects this page with the slide from the previous one. */
    public void setSelected(int position) {
        int count = indicator.getCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(count - 1, position));
        if (position == indicator.getSelectedPosition()) {
            return;
        }
        indicator.setLastSelectedPosition(indicator.getSelectedPosition());
        indicator.setSelectedPosition(position);
        animationController.basic();
    }

    /** Selects this page at once, without animation. */
    public void setSelection(int position) {
        int count = indicator.getCount();
        position = count == 0 ? 0 : Math.max(0, Math.min(count - 1, position));
        indicator.setLastSelectedPosition(position);
        indicator.setSelectedPosition(position);
        animationController.end();
    }

    public void setSelectedColor(int color) {
        indicator.setSelectedColor(color);
        invalidate();
    }

    public void setUnselectedColor(int color) {
        indicator.setUnselectedColor(color);
        invalidate();
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        indicator.setRadius(dpToPx(Math.max(0, radiusDp)));
        requestLayout();
    }

    /** Space between dots in dp. */
    public void setPadding(int paddingDp) {
        indicator.setPadding(dpToPx(Math.max(0, paddingDp)));
        requestLayout();
    }

    public void setAutoVisibility(boolean autoVisibility) {
        indicator.setAutoVisibility(autoVisibility);
        updateVisibility();
    }

    private void updateVisibility() {
        if (indicator.isAutoVisibility()) {
            setVisibility(indicator.getCount() > 1 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onValueUpdated(float progress) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = indicator.getCount();
        int diameter = indicator.getRadius() * 2;
        int width = count == 0 ? 0 : count * diameter + (count - 1) * indicator.getPadding();
        width += getPaddingLeft() + getPaddingRight();
        int height = diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float dotCenterX(int position) {
        int radius = indicator.getRadius();
        return getPaddingLeft() + radius + position * (radius * 2f + indicator.getPadding());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = indicator.getCount();
        if (count == 0) {
            return;
        }
        float radius = indicator.getRadius();
        float cy = getPaddingTop() + radius;
        paint.setColor(indicator.getUnselectedColor());
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(dotCenterX(i), cy, radius, paint);
        }
        float from = dotCenterX(indicator.getLastSelectedPosition());
        float to = dotCenterX(indicator.getSelectedPosition());
        paint.setColor(indicator.getSelectedColor());
        // The selected dot always slides here. The library draws whichever effect
        // piv_animationType picks, and this stub does not read that attribute.
        canvas.drawCircle(from + (to - from) * indicator.getProgress(), cy, radius, paint);
    }
}
