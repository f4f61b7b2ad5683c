/*
 * A FrameLayout that builds its children in code: a horizontal ProgressBar centred across the full
 * width, and a percentage label centred at the bottom. setProgress updates both of them;
 * getProgress reads the bar.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The full-screen cover shown while a book downloads: a bar and the percentage.
 */
public class BookLoadFullScreenProgressLayout extends FrameLayout {

    private final ProgressBar bar;
    private final TextView percent;

    public BookLoadFullScreenProgressLayout(Context context) {
        this(context, null);
    }

    public BookLoadFullScreenProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookLoadFullScreenProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 makes the progress value a percentage, which matches the label.
        bar.setMax(100);
        percent = new TextView(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(percent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
        // The bar clamps its value to 0..100, but the label shows the raw value, so 120 gives a
        // full bar and "120%".
        percent.setText(progress + "%");
    }

    public int getProgress() {
        return bar.getProgress();
    }
}
