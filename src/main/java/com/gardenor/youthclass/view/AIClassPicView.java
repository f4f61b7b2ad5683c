/*
 * A full-size layer on a black background that shows the picture of a question's word data, loaded
 * from its url or, when there is no url, from its local image resource.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.Color;

import com.gardenor.chatgpt.viewmodel.data.QuestionsBean;

/**
 * The full picture of a type 5 question over the material card.
 */
public class AIClassPicView extends AIClassLayerView {

    public AIClassPicView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void bind(QuestionsBean bean) {
        // Clearing first means a question without word data leaves only the black background.
        removeAllViews();
        QuestionsBean.WordQuestionBean pic = bean == null ? null : bean.word_data;
        if (pic == null) {
            return;
        }
        addView(newImage(pic.url, pic.imgResource), new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }
}
