/*
 * A plain View subclass: its three constructors call View's, and it draws and measures nothing
 * beyond View's defaults.
 */
package com.gardenor.raccoon.common.view.arcseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arc progress view of the break-reminder dialog's layout (common_dialog_break_reminder_layout).
 */
public class ArcSeekBar extends View {

    public ArcSeekBar(Context context) {
        super(context);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
