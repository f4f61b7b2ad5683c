/*
 * Plain text view for the percentage over the Cocos download bar. Its three constructors only pass
 * on to AppCompatTextView, so it draws exactly as that class does.
 */
package com.gardenor.cocosclass.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The percentage shown over the Cocos download progress bar.
 */
public class CocosProgressTextView extends AppCompatTextView {
    public CocosProgressTextView(Context context) {
        super(context);
    }

    public CocosProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CocosProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
