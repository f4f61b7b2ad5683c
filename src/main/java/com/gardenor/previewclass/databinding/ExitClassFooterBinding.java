/*
 * Inflates or wraps R.layout.selfdialog_exitclass_footer, a LinearLayout root holding two
 * BaseButtonView children found by id. bind looks up continue_learn_btn before exit_class_btn and
 * fails on the first one missing, so a layout lacking both reports continue_learn_btn. The private
 * constructor is reached only after both lookups succeed.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.previewclass.R;

public final class ExitClassFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView continueLearnBtn;

    @NonNull
    public final BaseButtonView exitClassBtn;

    private ExitClassFooterBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView continueLearnBtn,
            @NonNull BaseButtonView exitClassBtn) {
        this.rootView = rootView;
        this.continueLearnBtn = continueLearnBtn;
        this.exitClassBtn = exitClassBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent while leaving attachToRoot false sizes the root from the parent's
     * LayoutParams. It also keeps the returned view the root, and the later addView needs parent
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static ExitClassFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup's type comes from the local it is assigned to, so a view with a matching id that
     * is not a BaseButtonView throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ExitClassFooterBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.continue_learn_btn;
            BaseButtonView continueLearnBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueLearnBtn == null) {
                break missingId;
            }

            id = R.id.exit_class_btn;
            BaseButtonView exitClassBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitClassBtn == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a wrong root class is reported only after both
            // buttons are found.
            return new ExitClassFooterBinding((LinearLayout) rootView, continueLearnBtn,
                    exitClassBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
