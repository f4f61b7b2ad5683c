package com.gardenor.community.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.basiclib.view.BaseTextView;

/**
 * A text block of a post's body (post_content_text_layout), placed by PostContentLayoutView.
 */
public class PostContentTextView extends BaseTextView {

    public PostContentTextView(Context context) {
        super(context);
    }

    public PostContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
