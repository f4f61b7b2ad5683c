/*
 * Places four icon buttons (chat, mic, H5 refresh, zoom) in the bottom-end corner of a
 * RelativeLayout and moves them between a row and a column by animating their margins. Every icon
 * is pinned to the parent's bottom and end, so its place comes only from marginEnd and
 * bottomMargin. expand first folds the end margins in, then spreads the bottom margins up into a
 * column; collapse does the reverse. Clicks on chat, mic and refresh reach the callback as numeric
 * action codes.
 */
package com.gardenor.multivideoclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.multivideoclass.R;

import callback.BottomBarCallback;

@NBSInstrumented
public class MultiVideoClassBottomBar extends RelativeLayout implements View.OnClickListener {

    //聊天区域
    private MultiVideoClassChatView chatView;

    //申请发言区域
    private MultiVideoClassMicView micView;

    //刷新H5区域
    private MultiVideoH5RefreshView h5RefreshView;

    //放大按钮布局
    private MultiVideoClassZoomView zoomView;

    //是否展开的标记位，false 默认, true 已展开
    private boolean expanded;

    /**
     * Null until setCallback; onClick checks it, so earlier clicks reach no listener, though the
     * chat dot is still hidden.
     */
    private BottomBarCallback callback;

    //动画过渡时间长度（ms）
    private static final int ANIMATION_DURATION = 500;

    /**
     * All values go through ScreenUtils.dipToPx. Neighbouring positions step by 47 units: row end
     * margins 5, 52, 99, 146 leave 17 between 30-wide icons, and column bottom margins with the
     * same step leave 4 between 43-tall icons.
     */
    private static final int ICON_WIDTH = ScreenUtils.dipToPx(30);
    private static final int ICON_HEIGHT = ScreenUtils.dipToPx(43);
    private static final int MARGIN_SMALL = ScreenUtils.dipToPx(5);
    private static final int MARGIN_H5 = ScreenUtils.dipToPx(52);
    private static final int MARGIN_H5_EXPANDED = ScreenUtils.dipToPx(57);
    private static final int MARGIN_MIC = ScreenUtils.dipToPx(99);
    private static final int MARGIN_MIC_EXPANDED = ScreenUtils.dipToPx(104);
    private static final int MARGIN_CHAT = ScreenUtils.dipToPx(146);
    private static final int MARGIN_CHAT_EXPANDED = ScreenUtils.dipToPx(151);

    /**
     * The _WIDE end margins are the row positions used when expanded is true: 198, 245 and 292,
     * also 47 apart.
     */
    private static final int MARGIN_H5_WIDE = ScreenUtils.dipToPx(198);
    private static final int MARGIN_MIC_WIDE = ScreenUtils.dipToPx(245);
    private static final int MARGIN_CHAT_WIDE = ScreenUtils.dipToPx(292);

    public MultiVideoClassBottomBar(Context context) {
        super(context);
        initViews(context);
    }

    public MultiVideoClassBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiVideoClassBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called by every constructor, so the four children and their LayoutParams exist before any
     * public method runs.
     */
    private void initViews(Context context) {

        chatView = new MultiVideoClassChatView(context);
        // Initial end margins lay the icons out in a row: chat furthest from the end, then mic,
        // refresh, and zoom at MARGIN_SMALL. Every bottom margin starts at 0.
        LayoutParams layoutParams = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams.setMarginEnd(MARGIN_CHAT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        chatView.setLayoutParams(layoutParams);
        chatView.setOnClickListener(this);
        addView(chatView);

        micView = new MultiVideoClassMicView(context);
        LayoutParams layoutParams2 = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams2.setMarginEnd(MARGIN_MIC);
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        micView.setLayoutParams(layoutParams2);
        micView.setOnClickListener(this);
        addView(micView);

        h5RefreshView = new MultiVideoH5RefreshView(context);
        LayoutParams layoutParams3 = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams3.setMarginEnd(MARGIN_H5);
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        h5RefreshView.setLayoutParams(layoutParams3);
        h5RefreshView.setOnClickListener(this);
        addView(h5RefreshView);

        // Zoom gets no click listener from this bar; it is only handed the callback in
        // setCallback.
        zoomView = new MultiVideoClassZoomView(context);
        LayoutParams layoutParams4 = new LayoutParams(ICON_WIDTH, ICON_HEIGHT);
        layoutParams4.setMarginEnd(MARGIN_SMALL);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.multi_class_chat_tips);
        zoomView.setLayoutParams(layoutParams4);
        // Added last, zoom draws above the others where they overlap, as they do while all end
        // margins sit at MARGIN_SMALL during expand.
        addView(zoomView);
    }

    /**
     * Runs from from to to over ANIMATION_DURATION after delay, truncating each value to int and
     * re-setting the LayoutParams so every frame triggers a layout. The animator is not stored, so
     * overlapping calls on one view run side by side.
     */
    private void animateBottomMargin(final View view, int from, int to, long delay) {
        if (view == null) return;
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                layoutParams.bottomMargin = (int) value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Same as animateBottomMargin but for marginEnd. Both edit one LayoutParams object per view,
     * so a horizontal and a vertical animation can run together on the same view.
     */
    private void animateMarginEnd(final View view, int from, int to, long delay) {
        if (view == null) return;
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                layoutParams.setMarginEnd((int) value);
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    //把四个按钮的右边距移回原位
    private void snapIcons() {
        // With expanded false each icon moves from its row position to MARGIN_SMALL, e.g. chat
        // goes from 146 to 5, so all four stack at the end. Zoom's 5-to-5 call still starts an
        // animator.
        if (!expanded) {
            animateMarginEnd(zoomView, MARGIN_SMALL, MARGIN_SMALL, 0);
            animateMarginEnd(h5RefreshView, MARGIN_H5, MARGIN_SMALL, 0);
            animateMarginEnd(micView, MARGIN_MIC, MARGIN_SMALL, 0);
            animateMarginEnd(chatView, MARGIN_CHAT, MARGIN_SMALL, 0);
        } else {
            animateMarginEnd(zoomView, MARGIN_CHAT, MARGIN_SMALL, 0);
            animateMarginEnd(h5RefreshView, MARGIN_H5_WIDE, MARGIN_SMALL, 0);
            animateMarginEnd(micView, MARGIN_MIC_WIDE, MARGIN_SMALL, 0);
            animateMarginEnd(chatView, MARGIN_CHAT_WIDE, MARGIN_SMALL, 0);
        }
    }

    //动画展开上面三个按钮
    private void animateIcons(long delay) {
        // Bottom margins rise from MARGIN_SMALL to 52, 99 and 146, turning the stack into a column
        // above zoom. On a first expand the first frame jumps from the initial 0 to MARGIN_SMALL.
        if (!expanded) {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, delay);
            animateBottomMargin(h5RefreshView, MARGIN_SMALL, MARGIN_H5, delay);
            animateBottomMargin(micView, MARGIN_SMALL, MARGIN_MIC, delay);
            animateBottomMargin(chatView, MARGIN_SMALL, MARGIN_CHAT, delay);
        } else {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, delay);
            animateBottomMargin(h5RefreshView, MARGIN_SMALL, MARGIN_H5_EXPANDED, delay);
            animateBottomMargin(micView, MARGIN_SMALL, MARGIN_MIC_EXPANDED, delay);
            animateBottomMargin(chatView, MARGIN_SMALL, MARGIN_CHAT_EXPANDED, delay);
        }
    }

    /**
     * Undoes animateIcons at once: bottom margins drop from the column heights back to
     * MARGIN_SMALL.
     */
    private void snapIconsCollapsed() {
        if (!expanded) {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, 0);
            animateBottomMargin(h5RefreshView, MARGIN_H5, MARGIN_SMALL, 0);
            animateBottomMargin(micView, MARGIN_MIC, MARGIN_SMALL, 0);
            animateBottomMargin(chatView, MARGIN_CHAT, MARGIN_SMALL, 0);
        } else {
            animateBottomMargin(zoomView, MARGIN_SMALL, MARGIN_SMALL, 0);
            animateBottomMargin(h5RefreshView, MARGIN_H5_EXPANDED, MARGIN_SMALL, 0);
            animateBottomMargin(micView, MARGIN_MIC_EXPANDED, MARGIN_SMALL, 0);
            animateBottomMargin(chatView, MARGIN_CHAT_EXPANDED, MARGIN_SMALL, 0);
        }
    }

    /**
     * Undoes snapIcons after delay: end margins grow from MARGIN_SMALL back to the row positions,
     * e.g. mic goes from 5 to 99.
     */
    private void animateIconsCollapsed(long delay) {
        if (!expanded) {
            animateMarginEnd(zoomView, MARGIN_SMALL, MARGIN_SMALL, delay);
            animateMarginEnd(h5RefreshView, MARGIN_SMALL, MARGIN_H5, delay);
            animateMarginEnd(micView, MARGIN_SMALL, MARGIN_MIC, delay);
            animateMarginEnd(chatView, MARGIN_SMALL, MARGIN_CHAT, delay);
        } else {
            animateMarginEnd(zoomView, MARGIN_SMALL, MARGIN_CHAT, delay);
            animateMarginEnd(h5RefreshView, MARGIN_SMALL, MARGIN_H5_WIDE, delay);
            animateMarginEnd(micView, MARGIN_SMALL, MARGIN_MIC_WIDE, delay);
            animateMarginEnd(chatView, MARGIN_SMALL, MARGIN_CHAT_WIDE, delay);
        }
    }

    /**
     * The vertical step is delayed by ANIMATION_DURATION so it starts as the horizontal step ends.
     * Both sets of animators are started within this call.
     */
    public void expand() {
        snapIcons();
        animateIcons(ANIMATION_DURATION);

    }

    public void startMicAnim() {
        if (micView != null) {
            micView.stop();
        }
    }

    public void stopMicAnim() {
        if (micView != null) {
            micView.start();
        }
    }

    public void releaseMic() {
        if (micView != null) {
            micView.reset();
        }
    }

    /**
     * Reverses expand: vertical first, then horizontal after the same delay. It ends in the row
     * with bottom margins at MARGIN_SMALL rather than the initial 0.
     */
    public void collapse() {
        snapIconsCollapsed();
        animateIconsCollapsed(ANIMATION_DURATION);
    }

    public void showChatTips(String topic, boolean show) {
        chatView.showTips(topic, show);
    }

    /**
     * Each branch forwards a fixed code: 10 for chat, 8 for mic and 11 for refresh. Zoom has no
     * branch because this bar never listens to it.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == chatView) {
            if (callback != null) {
                callback.onAction(10);
            }
            // The dot is hidden on every chat click, even with no callback set.
            chatView.setDotVisible(false);
        } else if (v == micView) {
            if (callback != null) {
                callback.onAction(8);
            }
        } else if (v == h5RefreshView) {
            if (callback != null) {
                callback.onAction(11);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the callback for onClick and hands the same object to zoomView and micView. A later
     * call passes the new callback to all three.
     */
    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
        zoomView.setCallback(callback);
        micView.setCallback(callback);
    }
}
