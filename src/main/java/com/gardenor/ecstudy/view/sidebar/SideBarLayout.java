/*
 * Alphabet index sidebar container: it inflates a layout holding a SideBarSortView and a tips
 * panel, passes colors and sizes from XML attributes to the sort view, and listens to its index
 * changes. On each change it shows the tips panel, moves it to the touched letter's y position and
 * forwards the letter to OnSelectListener. hideTips hides the panel 500 ms later, and each call
 * restarts that delay. setData hides the whole layout when given an empty list.
 */
package com.gardenor.ecstudy.view.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardenor.ecstudy.R;

import java.util.ArrayList;
import java.util.List;

public class SideBarLayout extends RelativeLayout implements SideBarSortView.OnIndexChangedListener {
    public interface OnSelectListener {
        /**
         * 触摸索引时调用
         *
         * @param letter 焦点字母
         */
        void onSelect(String letter, boolean smooth);
    }

    private Context context;
    private LinearLayout tipsLayout;// 索引提示容器
    private SideBarSortView sortView;// 索引
    private View contentView;// 控件总体布局
    private int unselectTextColor;//索引字母未选择颜色
    private int selectTextColor;//索引字母选择颜色
    private float selectTextSize;//索引字体选中大小
    private float unselectTextSize;//索引字体未选中大小

    private OnSelectListener listener;
    /**
     * Main-looper handler used only to delay hiding the tips panel; onDetachedFromWindow drops any
     * pending hide.
     */
    private Handler handler=new Handler(Looper.getMainLooper());
    private Drawable wordBackground;
    private int wordTextColor;
    private float wordTextSize;
    private Runnable hideRunnable;

    public SideBarLayout(Context context) {
        super(context);
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        initView();
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView();
    }


    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将数值除以字体缩放比例（scaledDensity）后四舍五入
     */
    public static int spToPx(Context context, float spValue) {
        // With scaledDensity 3, 45 gives 45/3 + 0.5 = 15.5, truncated to 15, which then serves as
        // the default word text size.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue / fontScale + 0.5f);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        this.context = context;
        // Without attrs every color and size stays 0 and wordBackground null, and initView still
        // passes those zeros to the sort view.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBarView);
            unselectTextColor = a.getColor(R.styleable.SideBarView_sidebarUnSelectTextColor, Color.parseColor("#1ABDE6"));
            selectTextColor = a.getColor(R.styleable.SideBarView_sidebarSelectTextColor, Color.parseColor("#2E56D7"));
            // The defaults go through dpToPx, so at density 3 the selected size defaults to 36px
            // and the unselected to 30px.
            selectTextSize = a.getDimension(R.styleable.SideBarView_sidebarSelectTextSize, dpToPx(this.context, 12));
            unselectTextSize = a.getDimension(R.styleable.SideBarView_sidebarUnSelectTextSize, dpToPx(this.context, 10));

            wordTextSize = a.getDimension(R.styleable.SideBarView_sidebarWordTextSize, spToPx(this.context, 45));
            wordTextColor = a.getColor(R.styleable.SideBarView_sidebarWordTextColor, Color.parseColor("#FFFFFF"));
            wordBackground = a.getDrawable(R.styleable.SideBarView_sidebarWordBackground);
            // Falls back to a bundled drawable when the attribute is not set.
            if (wordBackground == null) {
                wordBackground = context.getResources().getDrawable(R.drawable.sort_text_view_hint_bg);
            }
            a.recycle();
        }
    }

    private void initView() {
        // With a null root the attachToRoot flag is ignored, so the inflated view is not attached
        // here; addView below adds it as a child.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_sidebar_layout, null, true);
        tipsLayout = (LinearLayout) contentView.findViewById(R.id.llTips);
        sortView = (SideBarSortView) contentView.findViewById(R.id.sortView);
        // Registering this layout lets the sort view call back into onIndexChanged and hideTips.
        sortView.setIndexChangedListener(this);
        sortView.setmTextColor(unselectTextColor);
        sortView.setmTextSize(unselectTextSize);
        sortView.setmTextColorChoose(selectTextColor);
        sortView.setmTextSizeChoose(selectTextSize);
        sortView.invalidate();
        addView(contentView);
    }

    /**
     * 设置字母索引提示窗口的位置
     *
     * @param view
     * @param positionY
     */
    private void setTipsPosition(LinearLayout view, float positionY) {
        // Lifts the panel by 34dp rounded, so it sits above the touched letter: at density 3, a
        // letter at y 300 gives 300 - 102.5 = 197.5, truncated to a topMargin of 197.
        float base = this.getResources().getDisplayMetrics().density * 34 + 0.5f;
        positionY = positionY - base;
        // The cast requires the panel to sit in a RelativeLayout in the inflated layout; any other
        // parent type throws here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                view.getLayoutParams();
        params.topMargin = (int) positionY;
        view.setLayoutParams(params);
    }

    @Override
    public void hideTips() {
        // Removing the earlier runnable first means repeated calls restart the 500 ms delay
        // instead of queuing several hides.
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                tipsLayout.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(hideRunnable, 500);
    }

    @Override
    public void onIndexChanged(String index, boolean isCentralChange, int currentPosition, List<Float> positions) {
        tipsLayout.setVisibility(View.VISIBLE);
        // positions is indexed by currentPosition, so it must hold one y value per letter in the
        // sort view's order.
        setTipsPosition(tipsLayout, positions.get(currentPosition));
        if (listener != null) {
            // isCentralChange reaches the listener as its smooth flag.
            listener.onSelect(index, isCentralChange);
        }
    }

    /***
     * 根据点击查询处理
     * letters 字母
     */
    public void scrollToLetter(String letters) {
        // Does nothing until setSideBarLayout has set a listener.
        if (listener != null) {
            sortView.selectLetter(letters);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending hide so it cannot run after the view leaves the window.
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<String> letterList) {
        // An empty list hides the sidebar without calling the sort view, so letters passed earlier
        // stay in it.
        if (letterList.size() > 0) {
            setVisibility(View.VISIBLE);
            sortView.setData(letterList);

        } else {
            setVisibility(View.GONE);
        }
    }

    public void setSideBarLayout(OnSelectListener listener) {
        this.listener = listener;
    }
}
