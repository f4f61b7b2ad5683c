/*
 * Shrinks and shifts each ViewPager page according to how far its center is from the pager's
 * center. transformPage caches the parent pager on first use and turns the center offset into a
 * fraction scaled by 0.1. The page's scale becomes one minus that fraction's absolute value, and
 * it is translated back toward the center by the pixel offset times the fraction.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;
    private int offsetPx;

    private static final float TRANSFORM_VALUE = 0.1f;

    public ScalePageTransformer(Context mContext) {
        // Uses a default offset of 180 dp.
        offsetPx = dpToPx(mContext, 180);
    }

    public ScalePageTransformer(Context mContext, int offsetDp) {
        offsetPx = dpToPx(mContext, offsetDp);
    }

    @Override
    public void transformPage(View child, float position) {
        if (viewPager == null) {
            // The first page's parent is cached, so every transformed page is assumed to sit in
            // that same ViewPager.
            viewPager = (ViewPager) child.getParent();
        }
        int centerActive = viewPager.getMeasuredWidth() / 2;
        int centerChild = child.getLeft() - viewPager.getScrollX() + child.getMeasuredWidth() / 2;
        // For a 1000 px pager, centerActive is 500; a page centered at 1500 gives 1000 × 0.1 /
        // 1000 = 0.1, so scale is 0.9. With offsetPx 540 it shifts by −54 px.
        float percent = (centerChild - centerActive) * TRANSFORM_VALUE / viewPager.getMeasuredWidth();
        float scale = (1 - Math.abs(percent));
        // Scale stays positive only while the page center is under ten pager widths from the
        // middle; beyond that the page keeps its previous transform.
        if(scale > 0) {
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(-offsetPx * percent);
        }
    }

    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; 15 dp at density 3.5 gives 52.5 + 0.5
        // = 53 px.
        return (int) (dp * scale + 0.5f);
    }
}
