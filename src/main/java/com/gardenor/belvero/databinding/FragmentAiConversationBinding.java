/*
 * Binds the fragment_ai_conversation layout, a ConstraintLayout root that holds a RecyclerView,
 * the only child it looks up. inflate builds the tree without attaching it and delegates to bind.
 * bind throws NullPointerException naming recycler_view if that view is absent.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.belvero.R;

public final class FragmentAiConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAiConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done on the next lines rather than by the inflater, so when attachToParent
        // is true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_ai_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiConversationBinding bind(@NonNull View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast is unchecked until here, so a layout with another root type gives
        // ClassCastException only after the RecyclerView is found.
        return new FragmentAiConversationBinding((ConstraintLayout) rootView, recyclerView);
    }
}
