/*
 * A white card that stacks a picture above the word and its phonetic. bind swaps in a new picture
 * at the top on each call and fills both texts. updateWord changes only the word line and leaves
 * the picture and phonetic as they were bound.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.chatgpt.viewmodel.data.QuestionsBean;

/**
 * The word card of a word or picture question (types 2 and 4): the picture, the word and its
 * phonetic; the word the student reads is updated while the question runs.
 */
public class AIClassWordCardView extends AIClassLayerView {

    private final LinearLayout card;
    private final TextView wordText;
    private final TextView phoneticText;
    private ImageView picture;

    public AIClassWordCardView(Context context) {
        super(context);
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setBackgroundColor(CARD_COLOR);
        wordText = newText(28, TEXT_COLOR);
        phoneticText = newText(16, Color.GRAY);
        card.addView(wordText);
        card.addView(phoneticText);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(QuestionsBean bean) {
        // The previous picture is removed before anything else, so a null question leaves just the
        // two cleared texts and a new question never ends up with two pictures.
        if (picture != null) {
            card.removeView(picture);
            picture = null;
        }
        QuestionsBean.WordQuestionBean word = bean == null ? null : bean.word_data;
        if (word == null) {
            wordText.setText("");
            phoneticText.setText("");
            return;
        }
        picture = newImage(word.url, word.imgResource);
        // Index 0 places the picture above the word and phonetic views, which stay at the end of
        // the card.
        card.addView(picture, 0, new LinearLayout.LayoutParams(dp(160), dp(120)));
        wordText.setText(word.word);
        phoneticText.setText(word.phonetic);
    }

    /**
     * A later bind overwrites this text with the bound word.
     */
    public void updateWord(String word) {
        wordText.setText(word);
    }
}
