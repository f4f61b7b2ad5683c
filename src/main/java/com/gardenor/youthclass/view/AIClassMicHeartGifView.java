package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.gardenor.basiclib.util.GemCounter;

/**
 * The red heart that rises over the material card when the student's answer is praised; it
 * counts as a gem.
 */
public class AIClassMicHeartGifView extends AIClassLayerView {

    private final TextView heart;

    public AIClassMicHeartGifView(Context context) {
        super(context);
        setClickable(false);
        heart = newText(64, Color.RED);
        heart.setText("\u2665");
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void play(GemCounter counter) {
        counter.increment();
        heart.setAlpha(1f);
        heart.setTranslationY(0f);
        heart.animate().translationY(-dp(80)).alpha(0f).setDuration(1200).start();
    }
}
