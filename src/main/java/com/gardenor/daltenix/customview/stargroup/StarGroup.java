/*
 * Shows a horizontally scrolling strip of numbered star views, each showing a score state and a
 * selection marker. populateStars2 rebuilds one StarItem per position inside a single inner
 * LinearLayout, then attaches that layout as the scroll view's only child. selectStar keeps at
 * most one star marked through selectedItem and can smooth-scroll it to the centre. Star clicks
 * are reported to OnStarClickListener by position, and clickEnabled gates both those clicks and
 * scroll touches. setScore2, setSelectedTab and clearScores act only on stars that populateStars2
 * has created.
 */
package com.gardenor.daltenix.customview.stargroup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 星星分组控件
 */
public class StarGroup extends HorizontalScrollView {

    // 内容
    private LinearLayout contentLayout;
    // 点击监听
    private OnStarClickListener clickListener;
    // 星星集合
    private List<StarItem> items = new ArrayList<>();
    // 被选中的
    private StarItem selectedItem;
    // 是否可以点击
    private boolean clickEnabled = true;

    public StarGroup(Context context) {
        this(context, null);
    }

    public StarGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inner layout is built here but attached only in addContentLayout, so getLayoutParams
     * stays null in onMeasure until stars are populated. With splitting off, a multi-finger touch
     * is not divided among several stars.
     */
    public StarGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentLayout = new LinearLayout(context);
        contentLayout.setMotionEventSplittingEnabled(false);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * The same params object is passed for every star, so all stars share identical margins.
     */
    private void addStar(int position, String score, LinearLayout.LayoutParams params) {
        StarItem item = createStar(position, score);
        items.add(item);
        contentLayout.addView(item.view, params);
    }

    /**
     * position is captured per star, and clickEnabled is read at click time, so disabling clicks
     * later also silences existing stars.
     */
    private StarItem createStar(final int position, String score) {
        StarStateView view = new StarStateView(getContext(), score, position);
        StarItem item = new StarItem(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (clickEnabled) {
                    if (clickListener != null) {
                        clickListener.onStarClick(position);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        item.position = position;
        return item;
    }

    /**
     * Linear scan over items; returns null for a position that was never populated, which callers
     * treat as a no-op.
     */
    private StarItem findStar(int position) {
        for (StarItem star : items) {
            if (star.position == position) {
                return star;
            }
        }
        return null;
    }

    /**
     * The scroll view's own children go first, since a HorizontalScrollView accepts only one
     * direct child and addContentLayout re-adds the same layout on each populate.
     */
    private void clearStars() {
        removeAllViews();
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        items.clear();
    }

    // 将指定的星星滚动到可视区域中央
    private void scrollToStar(int position) {
        StarItem starItem = findStar(position);
        if (starItem == null) {
            return;
        }

        // Scrolls by the gap between the star's centre and the visible centre. Example: width 300,
        // scrollX 100 gives centre 250; a star at left 400 and width 60 has centre 430, so it
        // scrolls by 180.
        int scrollX = getScrollX();
        int width = getWidth();
        View view = starItem.view;
        int scrollCenter = width / 2 + scrollX;
        smoothScrollBy(view.getLeft() + view.getWidth() / 2 - scrollCenter, 0);
    }

    /**
     * The old star is cleared first. If the position is not found, selectedItem becomes null and
     * no star stays marked.
     */
    private void selectStar(int position, boolean smoothScroll) {
        if (selectedItem != null) {
            selectedItem.view.setSelected(false);
        }
        StarItem item = findStar(position);
        if (item != null) {
            item.view.setSelected(true);
            if (smoothScroll) {
                scrollToStar(position);
            }
        }
        selectedItem = item;
    }

    /**
     * 设置指定位置的分值
     */
    public void setScore2(int position, String text) {
        StarItem item = findStar(position);
        if (item == null) {
            return;
        }

        item.view.setScore(text);
    }

    private void addContentLayout() {
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * 填充星星
     */
    public void populateStars2(int count, String[] score) {
        // score must hold at least count entries. With count 0, selectStar(0) finds nothing and
        // selectedItem ends up null.
        clearStars();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp2 = DisplayUtil.dpToPxRounded(getContext(), 3.0F);
        params.setMargins(dp2, 0, dp2, 0);
        for (int index = 0; index < count; index++) {
            addStar(index, score[index], params);
        }
        // Attached after the stars are added, then star 0 is marked without scrolling.
        addContentLayout();
        selectStar(0, false);
    }

    /**
     * An empty score switches each star to its empty background and clears its text.
     */
    public void clearScores() {
        if (contentLayout != null && contentLayout.getChildCount() > 0) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                StarStateView childAt = (StarStateView) contentLayout.getChildAt(i);
                childAt.setScore("");
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centres the row when it is narrower than the scroll view; otherwise the default gravity
        // keeps it left-aligned so it can scroll from its start.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        if (lp == null) {
            return;
        }

        if (contentLayout.getMeasuredWidth() < getMeasuredWidth()) {
            lp.gravity = Gravity.CENTER;
        } else {
            lp.gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when disabled keeps the scroll view from handling the touch itself.
        if (clickEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setOnStarClickListener(OnStarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedTab(int position) {
        selectStar(position, true);
    }

    public void setStarClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public static class StarStateView extends FrameLayout {
        private static final String selectedColor = "#95653D";
        private static final String unselectedColor = "#CDC5BD";
        //分值
        private TextView scoreView;
        //第几个
        private TextView indexView;
        // 横线
        private View line;

        public StarStateView(Context context, String scoreText, int index) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.view_bookread_star, this);
            line = findViewById(R.id.star_line);
            scoreView = (TextView) findViewById(R.id.tv_score);
            indexView = (TextView) findViewById(R.id.tv_star_index);
            setScore(scoreText);
            // The label is 1-based while position stays 0-based.
            indexView.setText(String.valueOf(index + 1));
        }

        /**
         * Three states: null or empty shows the empty background, exactly "0" shows the small
         * background with no text, and anything else shows the text on the score background.
         */
        public void setScore(String score) {
            if (scoreView != null) {
                if (TextUtils.isEmpty(score)) {
                    scoreView.setBackgroundResource(R.drawable.bg_bookread_star_empty);
                    scoreView.setText("");
                } else if (TextUtils.equals(score, "0")) {
                    scoreView.setBackgroundResource(R.drawable.bg_bookread_star_smail);
                    scoreView.setText("");
                } else {
                    scoreView.setBackgroundResource(R.drawable.bg_bookread_star_score);
                    scoreView.setText(score);
                }
            }
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            indexView.setBackgroundResource(selected ? R.drawable.ic_bookread_star_tag_red : R.drawable.ic_bookread_star_tag_gray);
            line.setBackgroundColor(Color.parseColor(selected ? selectedColor : unselectedColor));
        }
    }

    /**
     * 星星封装
     */
    public static class StarItem {
        /**
         * 0-based index used by findStar and passed to the click listener.
         */
        int position;
        StarStateView view;

        public StarItem(StarStateView view) {
            this.view = view;
        }
    }

    public interface OnStarClickListener {

        void onStarClick(int position);
    }
}
