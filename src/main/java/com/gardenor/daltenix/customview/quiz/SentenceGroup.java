/*
 * Shows quiz sentences as a vertical, scrollable column with one item per QuestionObj, each
 * holding its text, a status icon and an optional shake animation. setItems builds the column: it
 * clears old views, creates an ItemStateView and a holder for each position, and then attaches the
 * inner LinearLayout as the ScrollView's only child. updateItems and resetItems later change those
 * same children in place by child index, so they depend on the order setItems used. Touch handling
 * records the down point and keeps mostly vertical drags inside this view. itemClickEnabled
 * switches item clicks and this view's own touch handling off together.
 */
package com.gardenor.daltenix.customview.quiz;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 句型顺序排列的内容布局，包装ScrollView
 */
public class SentenceGroup extends ScrollView {


    /**
     * Holders in the order they were added, searched by findItemHolder; cleared together with the
     * views.
     */
    private List<SentenceItemHolder> itemHolders = new ArrayList<>();
    /**
     * The single child of this ScrollView that holds all items; it is created once and reused
     * across setItems calls.
     */
    private LinearLayout childGroup;
    /**
     * Static, so one value is shared by every SentenceGroup.
     */
    private static int itemHeight = -1;
    private SentenceItemClickListener onItemClickListener;

    /**
     * Read when a click arrives, not when the listener is attached, so toggling it affects items
     * that already exist.
     */
    private boolean itemClickEnabled = true;

    /**
     * Position of the last ACTION_DOWN, used by onInterceptTouchEvent to tell a vertical drag from
     * a horizontal one.
     */
    private float downX, downY;

    public SentenceGroup(Context context) {
        this(context, null);
    }

    public SentenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SentenceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childGroup = new LinearLayout(context);
        childGroup.setOrientation(LinearLayout.VERTICAL);

        // 多点触控事件不拆分给多个子View
        childGroup.setMotionEventSplittingEnabled(false);
        // Centers the items across the width of the column.
        childGroup.setGravity(Gravity.CENTER);
    }

    /**
     * 添加句子到group
     */
    private void addItem(final int position, QuizResObj.QuestionObj questionObj, LinearLayoutCompat.LayoutParams layoutParams) {

        SentenceItemHolder itemHolder = createItem(position, questionObj);
        // The holder list and the child views are appended in the same order, so holder index and
        // child index match.
        itemHolders.add(itemHolder);

        childGroup.addView(itemHolder.view, layoutParams);
    }

    /**
     * 创建句子view包装类
     */
    private SentenceItemHolder createItem(final int position, QuizResObj.QuestionObj questionObj) {
        ItemStateView itemStateView = new ItemStateView(getContext(), questionObj, position);

        SentenceItemHolder itemHolder = new SentenceItemHolder(itemStateView);

        // position is captured at creation, so the listener reports the index that setItems
        // assigned.
        itemStateView.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (itemClickEnabled) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        itemHolder.position = position;

        return itemHolder;
    }

    private void clearViews() {
        // ScrollView accepts a single direct child, so childGroup is detached here before
        // addChildGroup attaches it again.
        this.removeAllViews();
        itemHolders.clear();
        if (childGroup != null) {
            childGroup.removeAllViews();
        }
    }

    private void addChildGroup() {
        // After this call childGroup has layout params, which onMeasure needs before it can adjust
        // the gravity.
        addView(childGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 重置所有子View的状态
     */
    public void resetItems() {
        if (childGroup != null) {
            if (childGroup.getChildCount() > 0) {
                ItemStateView itemStateView;
                for (int i = 0; i < childGroup.getChildCount(); i++) {
                    // The cast assumes every child was added by addItem; any other child would
                    // throw ClassCastException.
                    itemStateView = (ItemStateView) childGroup.getChildAt(i);
                    // A null question makes setWord clear the text, and status 0 clears the status
                    // icon.
                    itemStateView.setWord(null);
                    itemStateView.setStatus(0);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        // Children see the event first; the switch below only records state or adjusts the
        // returned value.
        boolean result = super.dispatchTouchEvent(ev);

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stored after super has handled the DOWN, so the values are ready for the first
                // MOVE that onInterceptTouchEvent checks.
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
     * 根据位置获取Item的Holder
     */
    public SentenceItemHolder findItemHolder(int position) {
        // A linear search; it returns null when no holder has the given position.
        SentenceItemHolder itemHolder = null;
        for (SentenceItemHolder itemH : itemHolders) {
            if (itemH.position == position) {
                itemHolder = itemH;
                break;
            }
        }
        return itemHolder;
    }


    /**
     * 获取内部的子布局
     */
    public LinearLayout getChildGroup() {
        return childGroup;
    }

    /**
     * 设置内容项
     */
    public void setItems(int size, List<QuizResObj.QuestionObj> questionObjs) {
        // An empty list keeps the current items. size must not exceed questionObjs.size(), or
        // get(i) throws IndexOutOfBoundsException.
        if (questionObjs.isEmpty()) {
            return;
        }
        clearViews();

        LinearLayoutCompat.LayoutParams itemLayoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 16dp gap between items, converted to pixels for the current display density.
        int pad = DisplayUtil.dpToPxRounded(this.getContext(), 16f);
        for (int i = 0; i < size; i++) {
            // The last item gets no bottom margin. With size 3, items 0 and 1 ask for a 16dp gap
            // and item 2 for none.
            if (i == size - 1) {
                itemLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                itemLayoutParams.setMargins(0, 0, 0, pad);

            }
            addItem(i, questionObjs.get(i), itemLayoutParams);
        }
        // The column is attached only after all items are added, so a failing get(i) leaves this
        // view empty.
        addChildGroup();

    }

    /**
     * 刷新
     */
    public void updateItems(List<QuizResObj.QuestionObj> questionObjs) {

        // Does nothing before setItems has built children or when the list is empty.
        if (questionObjs.size() > 0 && childGroup.getChildCount() > 0) {

            // Skipped when the counts differ, because children are matched to questions by index
            // alone.
            if (childGroup.getChildCount() != questionObjs.size()) {
                return;
            }

            QuizResObj.QuestionObj quest;
            ItemStateView itemStateView;
            for (int i = 0; i < questionObjs.size(); i++) {
                quest = questionObjs.get(i);
                itemStateView = (ItemStateView) childGroup.getChildAt(i);
                // setShake clears the question's isShake flag, so a later refresh with the same
                // object does not shake again.
                itemStateView.setShake(quest);
                itemStateView.setStatus(quest.pre_correct_status);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:


                // Offsets from the down point recorded in dispatchTouchEvent.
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

        // Null until addChildGroup has attached the column.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childGroup.getLayoutParams();
        if (lp == null) {
            return;
        }

        // Content shorter than the viewport is centered vertically; taller content falls back to
        // default gravity so it starts at the top and scrolls.
        if (childGroup.getMeasuredHeight() < getMeasuredHeight()) {
            lp.gravity = Gravity.CENTER;
        } else {
            lp.gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clicks disabled this returns false and skips ScrollView's own handling, so the view
        // does not scroll from its own touch events.
        if (itemClickEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    /**
     * 设置是否响应Item点击事件
     */
    public void setItemClickEnabled(boolean enabled) {
        itemClickEnabled = enabled;
    }

    /**
     * 设置Item高度
     */
    public void setItemHeight(int height) {
        // Writes the static field, so the value applies to every SentenceGroup instance.
        itemHeight = height;
    }

    /**
     * 设置Item点击事件监听
     */
    public void setOnItemClickListener(SentenceItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Item的view持有类
     */
    public static class SentenceItemHolder {
        public ItemStateView view;
        /**
         * The index given at creation, matched by findItemHolder.
         */
        int position;

        public SentenceItemHolder(ItemStateView view) {
            this.view = view;
        }
    }

    /**
     * One sentence item, inflated from a layout. It shows the text, a status icon and the shake
     * feedback for one QuestionObj.
     */
    public static class ItemStateView extends FrameLayout {
        public View rootLayout;
        private ImageView statusView;
        private TextView wordView;


        public ItemStateView(Context context, QuizResObj.QuestionObj questionObj, int position) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.view_bookquiz_word, this);

            rootLayout = findViewById(R.id.quiz_root_cl);
            // Forces the item's root to wrap its content, whatever height the layout file gives
            // it.
            rootLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wordView = (TextView) findViewById(R.id.quiz_word_tv);
            statusView = (ImageView) findViewById(R.id.quiz_word_status_iv);

            setWord(questionObj);
            setStatus(questionObj.pre_correct_status);
            setShake(questionObj);

        }

        public void setShake(QuizResObj.QuestionObj quest) {
            // isShake acts as a one-shot request: it is cleared once the animation starts.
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
                // A question without the flag puts the item back in place, in case an earlier
                // shake left it offset.
                rootLayout.setTranslationX(0);
            }
        }

        public void setStatus(int status) {

            // Both views must exist before the icon is changed.
            if (statusView == null) {
                return;
            }

            if (wordView == null) {
                return;
            }

            // Status 1 shows the correct icon. Every other value, including 0 and 2, clears the
            // icon.
            if (1 == status) {
                statusView.setImageDrawable(getResources().getDrawable(R.drawable.quiz_word_status_right_new));
            } else if (2 == status) {
                statusView.setImageDrawable(null);
            } else {
                statusView.setImageDrawable(null);
            }
        }

        public void setWord(QuizResObj.QuestionObj questionObj) {
            if (wordView != null) {

                // Null or empty text clears the word, which is what resetItems uses.
                if (questionObj == null || TextUtils.isEmpty(questionObj.text)) {
                    wordView.setText("");
                } else {
                    // Text is split on single spaces after trimming. "good morning" gives two
                    // parts and is shown regular at 18dp; "apple" gives one part and is shown bold
                    // at 24dp.
                    if (questionObj.text.trim().split(" ").length > 1) {
                        wordView.setTypeface(Typeface.DEFAULT);
                        wordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                    } else {
                        wordView.setTypeface(Typeface.DEFAULT_BOLD);
                        wordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
                    }
                    wordView.setText(questionObj.text);
                }
            } else {
                wordView.setText("");
            }
        }

    }


    /**
     * Item点击事件接口
     */
    public interface SentenceItemClickListener {
        /**
         * Called with the clicked root view and the item's position from setItems, and only while
         * item clicks are enabled.
         */
        void onItemClick(View view, int position);
    }
}
