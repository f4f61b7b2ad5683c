/*
 * Shows one tile per option of a choice question in a centred horizontal row, and bind rebuilds
 * that row from scratch on each call. Each tile holds its picture above its text and, when tapped,
 * turns green if its text equals the answer and red otherwise.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.chatgpt.viewmodel.data.QuestionsBean;

/**
 * The choice question card (type 1): one tile per option, each with its picture and text. A tapped
 * option is marked green when it is the answer, red otherwise.
 */
public class AIClassChoiceCardView extends AIClassLayerView {

    private final LinearLayout options;

    public AIClassChoiceCardView(Context context) {
        super(context);
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.HORIZONTAL);
        options.setGravity(Gravity.CENTER);
        addView(options, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(QuestionsBean bean) {
        // Old tiles are removed first, so a second bind, or a bind with no choice data, never
        // leaves the previous question's options on screen.
        options.removeAllViews();
        QuestionsBean.ChoiceQuestionListBean choice = bean == null ? null : bean.choice_data;
        if (choice == null || choice.questions_list == null) {
            return;
        }
        for (QuestionsBean.ChoiceQuestionBean item : choice.questions_list) {
            LinearLayout tile = new LinearLayout(getContext());
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setGravity(Gravity.CENTER);
            tile.setBackgroundColor(CARD_COLOR);
            // A placeholder of 0 leaves the picture empty when the option has no url.
            tile.addView(newImage(item.url, 0), new LinearLayout.LayoutParams(dp(100), dp(80)));
            TextView text = newText(16, TEXT_COLOR);
            text.setText(item.content);
            tile.addView(text);
            // Options are compared by text, not by position. For answer "cat" with options "cat"
            // and "dog", the first tile turns green and the second red. TextUtils.equals treats
            // two nulls as equal, so an option with no text counts as right when the answer is
            // also null.
            final boolean right = TextUtils.equals(item.content, choice.answer);
            // The colour is never reset, so tapping several tiles leaves each one marked.
            tile.setOnClickListener(v -> v.setBackgroundColor(right ? Color.GREEN : Color.RED));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(120), dp(120));
            lp.setMargins(dp(8), 0, dp(8), 0);
            options.addView(tile, lp);
        }
    }
}
