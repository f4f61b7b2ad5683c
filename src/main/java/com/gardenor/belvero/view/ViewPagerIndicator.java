/*
 * Draws a horizontal row of filled dots, one per page, with the current page's dot in the selected
 * colour. setupViewPager reads the count and position from a ViewPager and registers a listener
 * that moves the highlight when a page is selected; setPageCount sets the count without a pager.
 * Dot size, colours and spacing come from layout attributes.
 */
package com.gardenor.belvero.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.belvero.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;

/**
 * 自带导航的indicator
 */
public class ViewPagerIndicator extends View {
    private ViewPager viewPager;

    private int currentPage;
    private int pageCount;
    private Paint paint;

    private int pointSize;         //实心点的大小
    private int selectedColor;     //选中点颜色
    private int unselectedColor;   //未选中点颜色
    private int spacing;           //点中心点间距

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int i) {
        super(context, attrs, i);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        if (null != typedArray) {
            // Size and spacing are read as plain integers, so attribute values are used as px; the
            // defaults are 6 dp and 12 dp converted to px.
            pointSize = typedArray.getInt(R.styleable.ViewPagerIndicator_point_size, ScreenUtils.dipToPx(6));
            selectedColor = typedArray.getColor(R.styleable.ViewPagerIndicator_sel_color, getResources().getColor(R.color.color_FFE83C));
            unselectedColor = typedArray.getColor(R.styleable.ViewPagerIndicator_unsel_color, getResources().getColor(R.color.color_45ffffff));
            spacing = typedArray.getInt(R.styleable.ViewPagerIndicator_h_space, ScreenUtils.dipToPx(12));
            typedArray.recycle();
        }

        initPaint();
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 页面滚动事件
        }

        @Override
        public void onPageSelected(int position) {
            // Only selection updates the dots, so the highlight jumps once a page is selected
            // instead of following the scroll.
            currentPage = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 页面滚动状态变化事件
        }
    };

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPageCount(int count) {
        // currentPage is left as is, so if it lies outside the new count no dot is drawn as
        // selected.
        pageCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cy = getHeight() / 2;
        // Centres the row: width 200, 3 pages, size 6, spacing 12 gives dots at 82, 100, 118.
        // An even count is centred too: 4 pages start at 73.
        int cx = getWidth() / 2 - (pageCount - 1) * (pointSize + spacing) / 2;

        for (int i = 0; i < pageCount; i++) {
            paint.setColor(currentPage == i ? selectedColor : unselectedColor);
            // The radius is half the point size; centres step by pointSize + spacing.
            canvas.drawCircle(cx, cy, pointSize / 2, paint);
            cx = cx + pointSize + spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST and UNSPECIFIED specs the height is raised to at least one dot; an AT_MOST
        // limit larger than the dot is used whole, so 300 px available gives 300.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            if (size < pointSize) {
                size = pointSize;
            }
        }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode));
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = this.viewPager.getAdapter();
        if (adapter == null) {
            // Without an adapter the pager is stored but nothing is read or registered, so this
            // must be called after the adapter is set.
            return;
        }
        // The count is read once; later adapter changes need setPageCount.
        this.pageCount = adapter.getCount();
        currentPage = this.viewPager.getCurrentItem();
        // The listener is registered on every call, including repeat calls with the same pager.
        this.viewPager.addOnPageChangeListener(pageListener);
        invalidate();
    }
}
