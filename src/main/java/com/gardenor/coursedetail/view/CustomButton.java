/*
 * A button built on the shared BaseButtonView, with one initialisation hook that every constructor
 * runs.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.basiclib.view.BaseButtonView;

public class CustomButton extends BaseButtonView {

    public CustomButton(Context context) {
        super(context);
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called after super in each of the three constructors, so setup placed here runs for both
     * code-created and XML-inflated buttons.
     */
    private void initView() {
    }
}
