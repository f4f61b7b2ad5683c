/*
 * Runs the short-passage reading comprehension task (type 5101): the passage sits in a scrollable
 * EditText, and up to four lettered options A to D sit below the question. prepareView binds the
 * views and builds the options, recording which option's text equals the topic answer. A tap on an
 * option only highlights it. canSubmit refuses until an option is chosen and then scores the
 * choice, reports it to the host and locks the options with correct and wrong colouring. viewList
 * holds each option's icon at the same index as its row in optionsLayout.
 */
package com.gardenor.coursedetail.manager;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;

import java.util.ArrayList;

/**
 * 小短文阅读理解
 */
@NBSInstrumented
public class ReadingComprehensionTaskManager extends BaseTask implements View.OnTouchListener {

    /**
     * Type codes this manager handles.
     */
    public static final String[] questionTypes = new String[]{"5101"};
    /**
     * Option letters; the option count is capped at four to match this array.
     */
    public static final String[] optionLabels = new String[]{"A", "B", "C", "D"};
    private View titleLayout;
    /**
     * 选项布局
     */
    private LinearLayout optionsLayout;
    /**
     * 显示选择正确的未选择错误的
     */
    private ArrayList<View> viewList = new ArrayList<View>();
    /**
     * Holds the passage text; its touch events are kept from the parent so the passage can scroll.
     */
    private EditText editContent;
    /**
     * 显示问题
     */
    private TextView questionText;
    /**
     * Index of the chosen option, -1 while nothing is chosen; canSubmit and scoreAnswer depend on
     * that value.
     */
    private int chosenIndex = -1;
    /**
     * Index of the option whose text matches topic.answer, -1 when none matches, in which case
     * every choice scores as wrong.
     */
    private int correctIndex = -1;

    @Override
    protected boolean isOptional() {
        return false;
    }

    @Override
    protected void initView() {
        this.view = View.inflate(this.context, R.layout.task_reading_comprehension, null);
    }

    @Override
    public void reset() {
        this.chosenIndex = -1;
        super.reset();
    }

    @Override
    public TaskAnswerBean getAnswer() {
        return taskHost.answer;
    }

    @Override
    public void onClick(View sender) {
        NBSActionInstrumentation.onClickEventEnter(sender);
        int senderId = sender.getId();
        if (senderId == R.id.mLlSentence) {
            Object senderTag = sender.getTag();
            // Only option rows carry an Integer tag, their index, which renderOptions sets.
            if (senderTag instanceof Integer) {
                int clickedIndex = (Integer) senderTag;
                optionsSelectedAt(clickedIndex);
            }
        } else if (senderId != R.id.rl_title) {
            super.onClick(sender);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.edit_content) {
            // 通知父控件只要同一控件内的touch事件
            v.getParent().requestDisallowInterceptTouchEvent(true);

        }
        // Returning false leaves the event to the EditText's own handling.
        return false;
    }

    @Override
    public void prepareView() {
        super.prepareView();
        TaskTopicBean topicBean = this.taskHost.topic;
        if (topicBean == null) return;
        // Views are looked up on every prepareView, and the title and passage listeners are set
        // again each time.
        editContent = (EditText) view.findViewById(R.id.edit_content);
        questionText = (TextView) view.findViewById(R.id.tv_question);
        optionsLayout = (LinearLayout) view.findViewById(R.id.ll_options);
        titleLayout = view.findViewById(R.id.rl_title);
        titleLayout.setOnClickListener(this);
        editContent.setOnTouchListener(this);
        ResourceUtil.setTextById(this.view, R.id.mTvTaskTitle, getTitleResName(taskHost.topic.type));
        renderOptions(taskHost.topic);
    }

    /**
     * 赋值数据
     *
     * @param topicBean
     */
    private void renderOptions(TaskTopicBean topicBean) {
        if(topicBean == null || topicBean.content == null) return;
        TaskTopicBean.ContentBean contentBean = topicBean.content;
        //显示文章内容
        editContent.setText(contentBean.getArticle());
        //显示问题
        questionText.setText(contentBean.ask);
        // Old rows and icons are cleared together so viewList keeps matching the rows in
        // optionsLayout.
        this.viewList.clear();
        this.optionsLayout.removeAllViews();
        //显示选项
        this.correctIndex = -1;
        final int optLimit = topicBean.getSection() == null ? 0 : topicBean.getSection().length;
        // At most four options are built. For example, six sections give options A to D from the
        // first four, and null sections give none.
        int max = optLimit > 4 ? 4 : optLimit;
        for (int i = 0; i < max; i++) {
            String optionText = topicBean.getSection()[i];
            // Options are matched to the answer by exact text. If two options equal the answer,
            // the later index is kept.
            if (TextUtils.equals(optionText, topicBean.answer)) {
                this.correctIndex = i;
            }
            View optionView = View.inflate(this.context, R.layout.layout_pick_word_anwser, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = ScreenUtils.dipToPx(65);
            params.topMargin = ScreenUtils.dipToPx(10);
            View optLayout = optionView.findViewById(R.id.mLlSentence);
            TextView optCodeText = (TextView) optionView.findViewById(R.id.mTvSenSec);
            View correctIcon = optionView.findViewById(R.id.mIvSenSec);
            correctIcon.setVisibility(View.GONE);
            TextView optText = (TextView) optionView.findViewById(R.id.mTvSenAnswer);
            optCodeText.setText(optionLabels[i]);
            optText.setText(optionText);
            // The tag holds the option index that onClick reads back.
            optLayout.setTag(i);
            optLayout.setOnClickListener(this);
            optionView.setLayoutParams(params);
            // The icon is stored at the same index as its row, for updateOptionStates.
            this.viewList.add(correctIcon);
            this.optionsLayout.addView(optionView);
        }
    }

    /**
     * 选择其中一个选项
     *
     * @param index - 选项索引（0~3）
     */
    private void optionsSelectedAt(int index) {
        this.chosenIndex = index;
        int count = this.optionsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View optionLayout = optionsLayout.getChildAt(i);
            if (optionLayout != null) {
                // The chosen row gets the blue5 background and every other row gets blue3; nothing
                // is scored yet.
                int layoutResId = (i == index) ? R.drawable.btn_rectangle_blue5 : R.drawable.btn_rectangle_blue3;
                optionLayout.setBackgroundResource(layoutResId);
            }
        }
    }

    /**
     * 判断答案是否选择正确
     */
    private void scoreAnswer() {
        // With nothing chosen there is nothing to score.
        if (this.chosenIndex == -1) {
            return;
        }
        if (this.chosenIndex == this.correctIndex) {
            // A match records 1 on the answer, commits result 1 and plays the success sound; a
            // mismatch records and commits 0 and plays the failure sound.
            taskHost.updateAnswer(1);
            taskHost.commitResult(1);
            taskHost.playResultSound(1);
        } else {
            taskHost.updateAnswer(0);
            taskHost.playResultSound(0);
            taskHost.commitResult(0);
        }
        updateOptionStates();
    }

    /**
     * 根据选择的答案，设置选项样式<br>
     * 不正确的选项还需要有选项提示图标
     */
    private void updateOptionStates() {
        // Capped at four like renderOptions, so viewList.get stays within the icons that were
        // added.
        int current = optionsLayout.getChildCount();
        if (current > 4) {
            current = 4;
        }
        for (int i = 0; i < current; i++) {
            View optionLayout = optionsLayout.getChildAt(i);
            View correctIcon = this.viewList.get(i);
            // 正确选项时设置背景为绿色
            if (i == this.correctIndex) {
                correctIcon.setVisibility(View.VISIBLE);
                correctIcon.setSelected(true);
                optionLayout.setBackgroundResource(R.drawable.bg_rectangle_green_9fd809_10dp);
            } else if (i == this.chosenIndex) {// 当前显示的选项是选择的是错误选项时，确保显示图标，并修改图标样式，同时修改控件背景为红色
                correctIcon.setVisibility(View.VISIBLE);
                correctIcon.setSelected(false);
                optionLayout.setBackgroundResource(R.drawable.bg_rectangle_red_ff827a_10dp);
            } else {// 设置未选择的样式
                correctIcon.setVisibility(View.GONE);
                optionLayout.setBackgroundResource(R.drawable.btn_rectangle_blue3);
            }
            // Every row is disabled after scoring, so the choice can no longer change.
            optionLayout.setEnabled(false);
        }
    }

    @Override
    public boolean canSubmit() {
        if (this.chosenIndex == -1) {
            // Submitting without a choice shows a localized hint and blocks submission.
            showToast(ResourceUtil.getLocalizedString("course_task_tips_select"));
            return false;
        }
        // Scoring happens as a side effect of a successful submit check, before true is returned.
        scoreAnswer();
        return true;
    }


}
