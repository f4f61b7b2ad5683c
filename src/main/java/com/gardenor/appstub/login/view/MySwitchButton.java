/*
 * Adds nothing to SwitchCompat: each of the three constructors passes its arguments straight to
 * the matching parent constructor, so the view can be declared in layouts like any switch.
 */
package com.gardenor.appstub.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the debug and strategy settings pages.
 */
public class MySwitchButton extends SwitchCompat {
    public MySwitchButton(Context context) {
        super(context);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
