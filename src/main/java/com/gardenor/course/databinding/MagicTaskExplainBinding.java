/*
 * Binds the dialog_magic_task_explain layout, a LinearLayout root holding a button and a content
 * text. inflate produces the tree and hands it to bind. bind finds btn_i_know and then tv_content,
 * returns the holder when both exist, and otherwise throws NullPointerException naming the first
 * absent id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class MagicTaskExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseButtonView btnIKnow;

    @NonNull
    public final BaseTextView tvContent;

    private MagicTaskExplainBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView btnIKnow, @NonNull BaseTextView tvContent) {
        this.root = rootView;
        this.btnIKnow = btnIKnow;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MagicTaskExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicTaskExplainBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView only when asked, makes both paths end
        // in bind with the same root view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_magic_task_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicTaskExplainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With btn_i_know missing, the break happens here with id still equal to
            // R.id.btn_i_know, and tv_content is never searched.
            id = R.id.btn_i_know;
            BaseButtonView btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a LinearLayout.
            return new MagicTaskExplainBinding((LinearLayout) rootView, btnIKnow, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
