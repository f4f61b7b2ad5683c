/*
 * Inflates or wraps the ai_conversation_report_layout view tree and keeps typed references to its
 * root and its container frame. Both inflate overloads end in bind, and callers with an existing
 * view can call bind directly. bind checks that the container exists, casts the root and builds
 * the instance, so a returned binding never has a null field.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.belvero.R;

public final class AiConversationReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAiConversationContainer;

    @NonNull
    public final ConstraintLayout mainRoot;

    private AiConversationReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAiConversationContainer,
            @NonNull ConstraintLayout mainRoot) {
        this.rootView = rootView;
        this.flAiConversationContainer = flAiConversationContainer;
        this.mainRoot = mainRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiConversationReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout parameters. Attaching is done by hand below, so calling with
        // attachToParent true and a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.ai_conversation_report_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationReportBinding bind(@NonNull View rootView) {
        int id = R.id.fl_ai_conversation_container;
        FrameLayout flAiConversationContainer = ViewBindings.findChildViewById(rootView, id);
        if (flAiConversationContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup. A root that is not a ConstraintLayout therefore throws
        // ClassCastException only after the container has been found.
        ConstraintLayout mainRoot = (ConstraintLayout) rootView;

        return new AiConversationReportBinding(mainRoot, flAiConversationContainer, mainRoot);
    }
}
