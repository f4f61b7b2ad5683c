/*
 * A layer that shows one line of large text on a white strip at the bottom centre; bind fills it
 * from the question's speaking data.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.gardenor.chatgpt.viewmodel.data.QuestionsBean;

/**
 * The speaking question card: the sentence the student is asked to say.
 */
public class AIClassAsrCardView extends AIClassLayerView {

    private final TextView sentence;

    public AIClassAsrCardView(Context context) {
        super(context);
        // Clears the clickable flag the base constructor sets, so touches pass through to the
        // views under this layer.
        setClickable(false);
        sentence = newText(22, TEXT_COLOR);
        sentence.setBackgroundColor(CARD_COLOR);
        sentence.setPadding(dp(16), dp(8), dp(16), dp(8));
        addView(sentence, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void bind(QuestionsBean bean) {
        // A null question, or one without speaking data, clears the sentence instead of keeping
        // the previous one.
        QuestionsBean.AsrQuestionBean asr = bean == null ? null : bean.asr_data;
        sentence.setText(asr == null ? "" : asr.text);
    }
}
