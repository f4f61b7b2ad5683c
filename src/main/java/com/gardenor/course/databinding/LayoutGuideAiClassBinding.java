/*
 * Binds layout_guide_ai_class, which has a ConstraintLayout root holding two BaseButtonView
 * buttons and a BaseTextView. bind searches for btn_learn_more, btn_skip and tv_content in that
 * order and throws with the resource name of the first one missing. The inflate overloads build
 * the view tree and route it through bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class LayoutGuideAiClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BaseButtonView btnLearnMore;
    @NonNull
    public final BaseButtonView btnSkip;
    @NonNull
    public final BaseTextView tvContent;

    private LayoutGuideAiClassBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseButtonView btnLearnMore, @NonNull BaseButtonView btnSkip, @NonNull BaseTextView tvContent) {
        // Assigns only; every argument was already checked against null in bind.
        this.rootView = rootView;
        this.btnLearnMore = btnLearnMore;
        this.btnSkip = btnSkip;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideAiClassBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the throw below can name whichever view was not found.
        int id;
        id = R.id.btn_learn_more;
        BaseButtonView btnLearnMore = ViewBindings.findChildViewById(rootView, id);
        if (btnLearnMore != null) {
            id = R.id.btn_skip;
            BaseButtonView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip != null) {
                id = R.id.tv_content;
                BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    // Reached only when all three children exist; the cast throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new LayoutGuideAiClassBinding((ConstraintLayout) rootView, btnLearnMore, btnSkip,
                            tvContent);
                }
            }
        }
        // Example: if btn_skip is absent, id holds R.id.btn_skip, tv_content is never searched,
        // and the message names btn_skip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuideAiClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideAiClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from parent without
        // attaching it, so the returned view is the layout root.
        View view = inflater.inflate(R.layout.layout_guide_ai_class, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
