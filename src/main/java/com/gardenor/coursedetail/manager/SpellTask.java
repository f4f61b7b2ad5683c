/*
 * Runs a spell-the-word task. The learner taps letter tiles in a lower row to fill empty slots in
 * an upper row, and submitting grades the joined letters against the topic answer. TaskCtrlMap
 * shares one instance across all topics of this type, so prepareView inflates the layout once but
 * clears and rebuilds both rows from the host's current topic on every call. onClick and
 * moveLetter move letters between the rows by changing tile text and enabled state. canSubmit
 * refuses while any slot is empty; otherwise it calls checkAnswer, which colours the slots, plays
 * a sound and commits the result to the host.
 */
package com.gardenor.coursedetail.manager;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.view.FlowLabelLayout;
import com.gardenor.coursedetail.view.RecycleImageView;

@NBSInstrumented
public class SpellTask extends BaseTask implements View.OnClickListener
{
    public static final int SPELL_CODE = 20200;
    /**
     * Codes under which TaskCtrlMap registers this controller.
     */
    public static final String[] typeIds = new String[]{"3101"};
    
    private FlowLabelLayout letterSortLayout; //字母排序框
    private FlowLabelLayout letterBreakLayout; //字母打散框
    private RecycleImageView pictureView; //题目对应的图片
    /**
     * 1 once the answer is graded correct, otherwise 0; reset sets it back to 0, and it is passed
     * to the host's update, sound and commit calls.
     */
    private int correctFlag;
    private DisplayImageOptions imageOptions;
    public TaskTopicBean.ContentBean content;
    private String pendingAnswer;
    
    @Override
    protected boolean isOptional()
    {
        return false;
    }
    
    @Override
    protected void initView()
    {
        // Uses the context copied in by bind, so the controller must be bound before its first
        // prepareView.
        view = View.inflate(context, R.layout.task_choice_spell, null);
        letterSortLayout = view.findViewById(R.id.fl_letter_sort);
        letterBreakLayout = view.findViewById(R.id.fl_letter_break);
        pictureView = view.findViewById(R.id.riv_word);

    }
    
    @Override
    public void prepareView()
    {
        super.prepareView();
        TaskTopicBean t = taskHost.topic;
        if (t == null)
        {
            // With no topic the method returns before the rows are cleared, so tiles from the
            // previous topic stay on screen.
            return;
        }
        ResourceUtil.setTextById(view, R.id.mTaskTitle, getTitleResName(t.type));
        // Clears correctFlag so a correct result from the previous topic is not reported again.
        reset();

        imageOptions =
                ImageDisplayHelper.buildRoundedOptions(R.drawable.banner_default, ScreenUtils.dipToPx(10.0F));
        
        content = taskHost.topic.content;
        // Both rows are emptied before refilling; otherwise tiles from earlier topics would pile
        // up in the shared instance.
        letterSortLayout.removeAllViews();
        letterBreakLayout.removeAllViews();
        fillLetters(taskHost.topic);

    }
    
    private void fillLetters(TaskTopicBean taskTopicBean)
    {
        if (content == null)
        {
            return;
        }
        // 展示图片
        pictureView.displayImage3("file://" + taskHost.getCacheFile(content.picture), imageOptions);
        // Tiles are built only when the content has a word and the topic has an answer; otherwise
        // both rows stay empty.
        if (!TextUtils.isEmpty(content.getWord()) &&
        !TextUtils.isEmpty(taskTopicBean.answer))
        {
            //填充排序框
            int length = content.getWord().length();
            for (int i = 0; i < length; i++)
            {
                BaseTextView textView = new BaseTextView(view.getContext());
                // Every slot shares this id, and every tile below shares tv_letter_below; onClick
                // tells the rows apart by id alone.
                textView.setId(R.id.tv_letter_upper);
                textView.setTextSize(15);
                textView.setOnClickListener(this);
                textView.setBackgroundResource(R.drawable.selector_spell_letter_upper);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setHeight(ScreenUtils.dipToPx(40.0F));
                textView.setWidth(ScreenUtils.dipToPx(40.0F));
                textView.setSelected(false);
                textView.setText("");
                letterSortLayout.addView(textView);
            }
            //填充打散框
            for (int i = 0; i < length; i++)
            {
                BaseTextView textView = new BaseTextView(view.getContext());
                textView.setId(R.id.tv_letter_below);
                textView.setTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.selector_letter_upper));
                textView.setBackgroundResource(R.drawable.selector_spell_letter_below);
                textView.setTextSize(15);
                textView.setOnClickListener(this);
                textView.setGravity(Gravity.CENTER);
                String text = ""+content.getWord().charAt(i);
                textView.setText(text);
                // The tag keeps the letter for onClick. A used tile keeps its text and is only
                // disabled, so moveLetter can later find it by text.
                textView.setTag(text);
                textView.setHeight(ScreenUtils.dipToPx(40.0F));
                textView.setWidth(ScreenUtils.dipToPx(40.0F));

                letterBreakLayout.addView(textView);
            }
        }
    }
    
    @Override
    public void reset()
    {
        correctFlag = 0;
    }
    
    @Override
    public TaskAnswerBean getAnswer()
    {
        // Returns the host's answer object; checkAnswer updates it through the host only on a
        // correct result.
        return taskHost.answer;
    }
    
    /** 判断是否可以提交 */
    @Override
    public boolean canSubmit()
    {
        // With no topic, nothing is checked and the base result (true) is returned.
        if (taskHost.topic != null)
        {
            String answer = collectAnswer();
            int codeLength = taskHost.topic.answer == null ? 0 : taskHost.topic.answer.length();
            int length = answer == null ? 0 : answer.length();
            // collectAnswer returns "" while any slot is empty. For answer "cat" with 2 of 3 slots
            // filled, the length is 0, which is below 3, so a toast is shown and submission is
            // refused.
            if (length < codeLength)
            {
                this.showToast(ResourceUtil.getLocalizedString("course_task_tips_empty"));
                return false;
            }
            else
            {
                // Grading happens as a side effect of this check, so each successful call plays a
                // sound and commits a result again.
                checkAnswer();
            }
        }
        return super.canSubmit();
    }
    
    /**
     * 捡字母
     */
    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tv_letter_below)
        {//点击字母，放进排序框
            Object tag = v.getTag();
            if (tag instanceof String)
            {
                String letter = (String) tag;
                moveLetter(true, letter);
                // Disabling the tile stops the same tile from being placed twice;
                // moveLetter(false, …) re-enables it when the letter comes back.
                v.setEnabled(false);
            }
        }
        else if (id == R.id.tv_letter_upper)
        {//捡起小字母，放回打散框
            TextView tvUpper = (TextView) v;
            String letter = tvUpper.getText().toString();
            // The slot is emptied before the letter goes back, so the next placed letter can
            // refill this slot, which is the leftmost empty one.
            tvUpper.setText("");
            v.setSelected(false);
            moveLetter(false, letter);
        }
        else if (id != R.id.riv_word)
        {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    
    /**
     * 收集已经填好的答案
     */
    private String collectAnswer()
    {
        // Joins the slot letters from left to right and gives up with "" at the first empty slot,
        // so a partial answer is never returned.
        StringBuilder answer = new StringBuilder();
        final int childCount = letterSortLayout.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            String word = ((TextView) letterSortLayout.getChildAt(i)).getText().toString();
            if (TextUtils.isEmpty(word))
            {
                return "";
            }

            answer.append(word);
        }

        return answer.toString().trim();
    }

    /**
     * 报答案
     */
    private void checkAnswer()
    {
        String answer = collectAnswer();
        int length = answer == null ? 0 : answer.length();
        // Grading runs only when every slot holds one letter, meaning the joined length equals the
        // slot count.
        if (length > 0 && length == letterSortLayout.getChildCount())
        {
            // The letters are compared with the topic's answer, not with the content word, using
            // an exact case-sensitive match.
            if (TextUtils.equals(answer, taskHost.topic.answer))
            {
                markResult(true);
                correctFlag = 1;
                taskHost.updateAnswer(correctFlag);
            }
            else
            {
                markResult(false);
            }
            // Both outcomes play a sound and commit, with flag 1 for correct and 0 for wrong.
            taskHost.playResultSound(correctFlag);
            taskHost.commitResult(correctFlag);
        }
    }
    
    /**
     * 拾取字母
     *
     * @param isBreak 为true时把字母放进排序框，否则放回打散框
     * @param letter  字母
     */
    private void moveLetter(boolean isBreak, String letter)
    {
        if (isBreak)
        {//放进单词框
            // The letter goes into the leftmost empty slot; the loop stops at the first match.
            final int childCount = letterSortLayout.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                TextView bt = (TextView) letterSortLayout.getChildAt(i);
                if (TextUtils.isEmpty(bt.getText().toString()))
                {
                    bt.setText(letter);
                    bt.setSelected(true);
                    break;
                }
            }
        }
        else
        {
            final int childCount = letterBreakLayout.getChildCount();
            // Re-enables the first disabled tile whose text matches. For "book", returning an "o"
            // may re-enable a different "o" tile than the one tapped, which gives the same result
            // since the letters are identical.
            for (int i = 0; i < childCount; i++)
            {
                TextView bt = (TextView) letterBreakLayout.getChildAt(i);
                if (TextUtils.equals(letter, bt.getText().toString()) &&
                    (!bt.isEnabled()))
                {
                    bt.setText(letter);
                    bt.setEnabled(true);
                    break;
                }
            }
        }
    }
    
    /**
     * 标记当前题目结果
     */
    private void markResult(boolean isCorrect)
    {
        // Green marks a correct result and red a wrong one; the colour replaces the slot's
        // selector background.
        int bgRes =
                isCorrect ? R.drawable.bg_rectangle_green_8ddc00_5dp : R.drawable.bg_rectangle_red_ff827a_5dp;
        //标记单词框
        final int childCount = letterSortLayout.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            TextView tvRect = (TextView) letterSortLayout.getChildAt(i);
            tvRect.setBackgroundResource(bgRes);
            // Slots are disabled after grading, so their letters can no longer be pulled back to
            // the lower row.
            tvRect.setEnabled(false);
        }
    }
}
