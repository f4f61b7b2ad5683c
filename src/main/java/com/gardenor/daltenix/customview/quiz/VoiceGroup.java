/*
 * Shows audio quiz items as a vertical, scrollable column with one item per QuestionObj, each
 * holding a status icon, a voice icon and an optional shake animation. setItems clears old views,
 * builds an ItemStateView and a holder for each position, and then attaches the inner LinearLayout
 * as the ScrollView's only child. Each item reports two kinds of tap to the listener: taps on its
 * voice area go to onVoiceClick and taps on the whole item go to onItemClick, both gated by
 * itemClickEnabled. updateItems refreshes children in place by index, including starting or
 * stopping the voice animation. Touch handling keeps mostly vertical drags inside this view.
 */
package com.gardenor.daltenix.customview.quiz;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class VoiceGroup extends ScrollView {
    private List<VoiceItemHolder> itemHolders = new ArrayList<>();
    /**
     * Static and read by every ItemStateView constructor, so setItemHeight must run before
     * setItems for new items to use it; values of 0 or below mean wrap content.
     */
    private static int itemHeight = -1;

    private VoiceItemClickListener onItemClickListener;
    private LinearLayout childGroup;

    private boolean itemClickEnabled = true;
    /**
     * Position of the last ACTION_DOWN, compared on MOVE in onInterceptTouchEvent.
     */
    private float downX, downY;

    public VoiceGroup(Context context) {
        this(context, null);
    }

    public VoiceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childGroup = new LinearLayout(context);
        childGroup.setOrientation(LinearLayout.VERTICAL);

        // 多点触控事件不拆分给多个子View
        childGroup.setMotionEventSplittingEnabled(false);
        // With items of wrap-content width, this gravity centers each item horizontally.
        childGroup.setGravity(Gravity.CENTER);

    }

    /**
     * 添加句子到group
     */
    private void addItem(final int position, QuizResObj.QuestionObj questionObj, LinearLayoutCompat.LayoutParams layoutParams) {
        VoiceItemHolder itemHolder = createItem(position, questionObj);
        itemHolders.add(itemHolder);
        childGroup.addView(itemHolder.view, layoutParams);
    }

    /**
     * 创建句子view包装类
     */
    private VoiceItemHolder createItem(final int position, QuizResObj.QuestionObj questionObj) {
        ItemStateView itemStateView = new ItemStateView(getContext(), questionObj, position);
        // The voice area and the whole item get separate listeners, so a tap on the voice area
        // reports a voice click.
        itemStateView.getVoiceClickView().setOnClickListener(v -> notifyVoiceClicked(position, v));

        VoiceItemHolder itemHolder = new VoiceItemHolder(itemStateView);
        itemStateView.setOnClickListener(view -> notifyItemClicked(position, view));
        itemHolder.position = position;

        return itemHolder;
    }

    /**
     * 根据位置获取Item的Holder
     */
    private VoiceItemHolder findItemHolder(int position) {
        // A linear search over holders by their stored position; it returns null when none
        // matches.
        VoiceItemHolder itemHolder = null;
        for (VoiceItemHolder itemH : itemHolders) {
            if (itemH.position == position) {
                itemHolder = itemH;
                break;
            }
        }
        return itemHolder;
    }

    private void notifyVoiceClicked(int position, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The enabled flag and the listener are both checked when the tap happens.
        if (itemClickEnabled && onItemClickListener != null) {
            onItemClickListener.onVoiceClick(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void notifyItemClicked(int position, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (itemClickEnabled && onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void clearViews() {
        // ScrollView takes only one direct child, so childGroup is detached here before
        // addChildGroup attaches it again.
        this.removeAllViews();
        itemHolders.clear();
        if (childGroup != null) {
            childGroup.removeAllViews();
        }
    }

    private void scrollToItem(int position) {
        VoiceItemHolder itemHolder = findItemHolder(position);
        if (itemHolder == null) {
            return;
        }
        int scrollX = getScrollX();
        int width = getWidth();
        View view = itemHolder.view;
        // Offset that brings the item's horizontal center to the viewport's center. With left 300,
        // item width 200, scrollX 0 and view width 400, the offset is 400 − 200 = 200.
        scrollX = view.getLeft() + view.getWidth() / 2 - (scrollX + width / 2);
        smoothScrollBy(scrollX, 0);
    }

    /**
     * 设置Item的状态
     */
    private void setItemStatus(int position, int status, boolean isscroll) {
        if (itemHolders != null && itemHolders.size() > 0) {
            for (VoiceItemHolder itemH : itemHolders) {
                // Every item is reset to STATE_NONE first, so at most one item keeps the requested
                // status.
                itemH.view.setStatus(ItemStateView.STATE_NONE);
            }
        }

        VoiceItemHolder itemHolder = findItemHolder(position);
        // An unknown position leaves all items at STATE_NONE and does not scroll.
        if (itemHolder != null) {
            itemHolder.view.setStatus(status);
            if (isscroll) {
                scrollToItem(position);
            }
        }
    }

    private void addChildGroup() {
        addView(childGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Children handle the event first; the switch below only records state or changes the
        // returned value.
        boolean result = super.dispatchTouchEvent(ev);

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Recorded after super has handled the DOWN, ready for the first MOVE checked in
                // onInterceptTouchEvent.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动事件始终视为已消费
                result = true;
                break;
            case MotionEvent.ACTION_UP:
                break;

        }

        return result;
    }


    /**
     * 获取内部的子布局
     */
    public LinearLayout getChildGroup() {
        return childGroup;
    }

    static int getItemHeight() {
        return itemHeight;
    }

    /**
     * 设置内容项
     */
    public void setItems(int size, List<QuizResObj.QuestionObj> questionObjs) {
        // An empty list keeps the current items. size must not exceed questionObjs.size(), or
        // get(i) throws IndexOutOfBoundsException.
        if (questionObjs.size() < 1) {
            return;
        }

        clearViews();
        int pad = DisplayUtil.dpToPxRounded(this.getContext(), 16f);
        for (int i = 0; i < size; i++) {
            // Each item gets its own params object, so margins do not carry over between items.
            // With size 3, items 0 and 1 get a 16dp bottom gap and item 2 none.
            LinearLayoutCompat.LayoutParams itemLayoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == size - 1) {
                itemLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                itemLayoutParams.setMargins(0, 0, 0, pad);
            }
            addItem(i, questionObjs.get(i), itemLayoutParams);
        }
        // Attached only after all items are built; this gives the column the params that onMeasure
        // reads.
        addChildGroup();
    }


    /**
     * 刷新
     */
    public void updateItems(List<QuizResObj.QuestionObj> questionObjs) {
        // Does nothing before setItems has built children or when the list is empty.
        if (questionObjs.size() > 0 && childGroup.getChildCount() > 0) {
            // Children are matched to questions by index, so a list of a different size is
            // ignored.
            if (childGroup.getChildCount() != questionObjs.size()) {
                return;
            }
            QuizResObj.QuestionObj quest;
            ItemStateView itemStateView;
            for (int i = 0; i < questionObjs.size(); i++) {
                quest = questionObjs.get(i);
                itemStateView = (ItemStateView) childGroup.getChildAt(i);
                itemStateView.setShake(quest);
                itemStateView.setStatus(quest.pre_correct_status);

                // Starts or stops the voice animation to match the question's playing flag.
                ItemStateView.applyVoicePlaying(itemStateView, quest.isVoicePlaying);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:


                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                // For example, dx 5 and dy 12 count as vertical, so the parent is asked not to
                // intercept and this view keeps the scroll.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    //如果竖直滑动了,容器滑动
                    //请求 父布局 不要拦截我
                    getParent().requestDisallowInterceptTouchEvent(true);

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //请求 父布局 拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Null until addChildGroup has run.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childGroup.getLayoutParams();
        if (lp == null) {
            return;
        }

        // Content shorter than the viewport is centered vertically; taller content uses default
        // gravity so it starts at the top and scrolls.
        if (childGroup.getMeasuredHeight() < getMeasuredHeight()) {
            lp.gravity = Gravity.CENTER;
        } else {
            lp.gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clicks disabled this returns false and skips ScrollView's own touch handling.
        if (itemClickEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    /**
     * 设置Item高度
     */
    public void setItemHeight(int height) {
        // Writes the static field shared by every VoiceGroup; it affects only items built after
        // the call.
        itemHeight = height;
    }

    /**
     * 设置Item点击事件监听
     */
    public void setOnItemClickListener(VoiceItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Item的view持有类
     */
    public static class VoiceItemHolder {
        ItemStateView view;
        int position;

        public VoiceItemHolder(ItemStateView view) {
            this.view = view;
        }
    }


    /**
     * One audio item inflated from a layout, with a status icon, a tappable voice area whose icon
     * can animate, and shake feedback.
     */
    public static class ItemStateView extends FrameLayout {
        private View rootLayout, voiceClickView;
        private ImageView statusView;
        private ImageView voiceIconView;

        public ItemStateView(Context context, QuizResObj.QuestionObj questionObj, int position) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.view_bookquiz_voice, this);

            rootLayout = findViewById(R.id.quiz_root_cl);
            // Uses the shared item height when it is positive, otherwise wrap content.
            rootLayout.getLayoutParams().height = VoiceGroup.getItemHeight() > 0 ? VoiceGroup.getItemHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            voiceClickView = findViewById(R.id.quiz_voice_cl);

            statusView = (ImageView) findViewById(R.id.quiz_word_status_iv);
            voiceIconView = (ImageView) findViewById(R.id.quiz_voice_iv);

            setStatus(questionObj.pre_correct_status);
            setVoiceStatus(questionObj.isVoicePlaying);
            setShake(questionObj);
        }

        static void applyVoicePlaying(ItemStateView itemStateView, boolean voicePlaying) {
            itemStateView.setVoiceStatus(voicePlaying);
        }

        private void setVoiceStatus(boolean isPlaying) {
            // The animated drawable is started only if the resource actually loads as an
            // AnimationDrawable.
            if (isPlaying) {
                voiceIconView.setImageResource(R.drawable.daltenix_animation_section_voice_play);
                Drawable drawable2 = voiceIconView.getDrawable();
                if (drawable2 instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable2).start();
                }
            } else {
                // A running frame animation is stopped before the static icon replaces it.
                Drawable drawable1 = voiceIconView.getDrawable();
                if (drawable1 instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable1).stop();
                }
                voiceIconView.setImageResource(R.drawable.book_voice_white_2_icon);
            }
        }

        public View getVoiceClickView() {
            return voiceClickView;
        }

        public void setShake(QuizResObj.QuestionObj quest) {
            // isShake is a one-shot request, cleared once the animation starts.
            if (quest.isShake) {
                // Moves the item between 0, 20 and −20 pixels; 60ms per run with 2 reverse repeats
                // gives three runs, about 180ms in all.
                ObjectAnimator animator = ObjectAnimator.ofFloat(rootLayout, "translationX", 0, 20, -20, 0);
                animator.setDuration(60);
                animator.setRepeatCount(2);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.start();
                quest.isShake = false;
            } else {
                // Without the flag, the item goes back to its resting position.
                rootLayout.setTranslationX(0);
            }
        }

        public void setStatus(int status) {
            // STATE_ACTIVE shows the correct icon. STATE_FINISHED, STATE_NONE and any other value
            // show the unselected icon.
            if (VoiceGroup.ItemStateView.STATE_ACTIVE == status) {
                statusView.setImageDrawable(getResources().getDrawable(R.drawable.quiz_word_status_right_new));
            } else if (VoiceGroup.ItemStateView.STATE_FINISHED == status) {
                statusView.setImageDrawable(getResources().getDrawable(R.drawable.quiz_unselect_group_icon));
            } else {
                statusView.setImageDrawable(getResources().getDrawable(R.drawable.quiz_unselect_group_icon));
            }
        }

        /**
         * Status codes compared against pre_correct_status and passed to setItemStatus.
         */
        public static final int STATE_NONE = 0;
        public static final int STATE_ACTIVE = 1;
        public static final int STATE_FINISHED = 2;

    }


    /**
     * Item点击事件接口
     */
    public interface VoiceItemClickListener {
        /**
         * Called with the item's position when its voice area is tapped while item clicks are
         * enabled.
         */
        void onVoiceClick(int position);

        /**
         * Called with the tapped item view and its position when the item body is tapped.
         */
        void onItemClick(View view, int position);
    }
}
