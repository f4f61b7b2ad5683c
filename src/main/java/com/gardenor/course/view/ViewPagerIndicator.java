/*
 * Draws a centred row of dots, one per ViewPager page, with the current page's dot in the selected
 * colour. setupViewPager reads the page count and current item from the pager, then registers a
 * listener whose onPageSelected updates currentPage and redraws. Dot size, colours and spacing
 * come from XML attributes, with defaults of 8dp, 4dp and two resource colours.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.course.R;

/**
 * 分页指示View
 */
public class ViewPagerIndicator extends View {

    private Paint paint;
    // 点的颜色，分为选中和未选中
    private int selectedColor;
    private int unselectedColor;
    // 点的尺寸
    private int pointSize;
    // 点的间隔
    private int spacing;
    private int pageCount;
    private int currentPage;
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        // Size and spacing are read with getInt, so an attribute value is used as a raw pixel
        // number; only the defaults are converted from dp.
        if (a != null) {
            // 点的尺寸
            pointSize = a.getInt(R.styleable.ViewPagerIndicator_point_size, ScreenUtils.dipToPx(8.0F));
            // 选中的颜色
            selectedColor = a.getColor(R.styleable.ViewPagerIndicator_sel_color, getResources().getColor(R.color.color_00B4EE));
            // 未选中的颜色
            unselectedColor = a.getColor(R.styleable.ViewPagerIndicator_unsel_color, getResources().getColor(R.color.color_D8D8D8));
            // 点的间隔
            spacing = a.getInt(R.styleable.ViewPagerIndicator_h_space, ScreenUtils.dipToPx(4.0F));

            a.recycle();
        }

        initPaint();
    }

    private void initPaint() {
        RtlUtils.flipViewIfRtl(this);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the whole row. Its width is pageCount * pointSize + (pageCount - 1) * spacing,
        // and half a dot is added to reach the first centre. Example: width 100, 3 pages,
        // pointSize 8 and spacing 4 give a row of 32 and a first centre at 50 - 16 + 4 = 38, then
        // 50 and 62. With pageCount 0 the loop draws nothing.
        int startX = (getWidth() / 2 - (pageCount * pointSize + (pageCount - 1) * spacing) / 2) + pointSize / 2;
        int centerY = getHeight() / 2;
        int radius = pointSize / 2;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(currentPage == i ? selectedColor : unselectedColor);
            canvas.drawCircle(startX, centerY, radius, paint);
            startX += pointSize + spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST or UNSPECIFIED, the height is raised to at least pointSize so a dot fits.
        // For example, UNSPECIFIED with size 0 becomes 8 for an 8px dot. An EXACTLY height is kept
        // as given.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            if (size < pointSize) {
                size = pointSize;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, mode);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With no adapter it returns after storing the pager, leaving the count and listener unset.
     * Each successful call adds pageListener to the pager again. The page count is read only once,
     * so later adapter changes are not picked up.
     */
    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = this.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        pageCount = adapter.getCount();
        currentPage = this.viewPager.getCurrentItem();

        this.viewPager.addOnPageChangeListener(pageListener);

        invalidate();
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
