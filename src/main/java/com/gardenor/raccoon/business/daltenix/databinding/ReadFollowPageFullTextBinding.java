/*
 * Binds view_read_follow_page_full_text, rooted in a LinearLayout, to a ScrollView and a
 * CustomTagGroup found by ID. The inflate overloads inflate the layout and delegate to bind. bind
 * builds the instance only when both children are found, and otherwise throws with the missing
 * ID's resource name.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.tag.CustomTagGroup;
import com.gardenor.raccoon.business.daltenix.R;

public final class ReadFollowPageFullTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The view under word_container must be a CustomTagGroup; a different class makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CustomTagGroup wordContainer;

    private ReadFollowPageFullTextBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView scrollView, @NonNull CustomTagGroup wordContainer) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.wordContainer = wordContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadFollowPageFullTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadFollowPageFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_read_follow_page_full_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadFollowPageFullTextBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        // scroll_view is checked before word_container, so when both are missing the exception
        // reports scroll_view.
        missingId: {
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.word_container;
            CustomTagGroup wordContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; other root types throw
            // ClassCastException.
            return new ReadFollowPageFullTextBinding((LinearLayout) rootView, scrollView, wordContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
