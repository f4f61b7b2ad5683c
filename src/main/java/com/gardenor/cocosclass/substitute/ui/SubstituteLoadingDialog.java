/*
 * A loading dialog that uses the SubstituteLoadingDialog style, or a theme the caller passes. Both
 * constructors inflate the loading layout and set its text to the localized "looking for teachers"
 * string.
 */
package com.gardenor.cocosclass.substitute.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.cocosclass.R;

public class SubstituteLoadingDialog extends Dialog {

    private View mDialogView;

    public SubstituteLoadingDialog(@NonNull Context context) {
        super(context, R.style.SubstituteLoadingDialog);
        init(context);
    }

    public SubstituteLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        mDialogView = View.inflate(context, R.layout.fragment_layout_substitute_loading, null);
        // The inflated view becomes the whole dialog content, and its text view is filled right
        // after.
        setContentView(mDialogView);
        View mTvLoading = mDialogView.findViewById(R.id.tv_loding);
        ResUtils.setText(mTvLoading, "youthclass_looking_for_teachers");
    }

}
