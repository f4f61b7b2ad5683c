/*
 * Inflates the shared unlock layout, fills its title and both buttons with localized text, and
 * makes both buttons dismiss the dialog.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;

/**
 * Picture-book prompt shown before the lesson has ended: the book opens after the lesson, so
 * both buttons only close.
 */
public class ReadWaitDialog extends Dialog {

    public ReadWaitDialog(@NonNull Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_unlock_hll_layout, null);
        ResourceUtil.setViewText(view.findViewById(R.id.tv_unlock), "course_detail_read_dialog_enter");
        ResourceUtil.setViewText(view.findViewById(R.id.tv_dismiss), "course_detail_read_dialog_cancel");
        ResourceUtil.setViewText(view.findViewById(R.id.tv_title), "course_detail_read_wait_desc");
        // The enter button carries the same label as in the expired prompt, but here it runs no
        // action and only closes.
        view.findViewById(R.id.tv_unlock).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
