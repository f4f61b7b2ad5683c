/*
 * Dialog that inflates a loading layout as its content and sets its label's text through
 * TextHelper from the key "youthclass_looking_for_teachers"; both constructors run the same setup
 * and differ only in theme.
 */
package com.gardenor.youthclass.substitute.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import textutils.TextHelper;
import com.gardenor.youthclass.R;

/**
 * 等待新老师加入弹窗
 */

public class SubstituteLoadingDialog extends Dialog {

    private View contentView;

    /**
     * Uses the SubstituteLoadingDialog style as the theme when none is given.
     */
    public SubstituteLoadingDialog(@NonNull Context context) {
        super(context, R.style.SubstituteLoadingDialog);
        setupViews(context);
    }

    public SubstituteLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Inflated without a parent, then handed to the dialog as its whole content.
        contentView = View.inflate(context, R.layout.fragment_layout_substitute_loading, null);
        setContentView(contentView);
        TextHelper.setTextByKey(contentView.findViewById(R.id.tv_loding), "youthclass_looking_for_teachers");
    }
}
