/*
 * Binds the chatgpt_user_msg_item layout to typed fields for its avatar image and message text,
 * under a ConstraintLayout root. It uses the same avatar and msgContent ids as
 * ChatgptAiMsgItemBinding, but inflates a different layout. Both inflate paths end in bind, which
 * resolves avatar and then msgContent, and throws with the resource name of the first view that is
 * missing.
 */
package com.gardenor.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.chatgpt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatgptUserMsgItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView msgContent;

    /**
     * Reached only from bind after both lookups succeed, so neither field is ever null.
     */
    private ChatgptUserMsgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView msgContent) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.msgContent = msgContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatgptUserMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatgptUserMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached by inflate itself; this keeps the inflated item root as the
        // view that bind receives.
        View root = inflater.inflate(R.layout.chatgpt_user_msg_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatgptUserMsgItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with id holding its resource id.
        int id;
        missingId: {
            // Checking starts with avatar, so when both views are absent the error reports
            // avatar's id.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.msgContent;
            TextView msgContent = ViewBindings.findChildViewById(rootView, id);
            if (msgContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ChatgptUserMsgItemBinding((ConstraintLayout) rootView, avatar, msgContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
