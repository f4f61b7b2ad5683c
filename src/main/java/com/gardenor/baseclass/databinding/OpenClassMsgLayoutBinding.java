/*
 * Binds the open_class_msg_layout layout, rooted in a RelativeLayout, to typed fields. inflate
 * builds the tree and delegates to bind. bind resolves eight child views by id in order and either
 * returns a full binding or throws, naming the first id it could not find. rootLayout is the root
 * cast, not a lookup, so it is the same object as rootView.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.view.BaseTextLTRView;
import com.gardenor.basiclib.widget.ColumnLayout;

public final class OpenClassMsgLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.btn_comm. sendButton likewise comes from R.id.btn_send.
     */
    @NonNull
    public final ImageView commButton;

    @NonNull
    public final ImageView sendButton;

    /**
     * A ColumnLayout found under R.id.cl_sentence.
     */
    @NonNull
    public final ColumnLayout sentenceLayout;

    /**
     * A BaseTextLTRView found under R.id.et_content. The view's type must match, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final BaseTextLTRView contentEdit;

    @NonNull
    public final ImageView msgCloseIcon;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * A ChatListView found under R.id.lv_msg.
     */
    @NonNull
    public final ChatListView messageList;

    /**
     * Found under R.id.rl_bottom. It is a separate view from bottomLayout, which is the
     * LinearLayout under R.id.ll_bottom.
     */
    @NonNull
    public final RelativeLayout bottomRelativeLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Private: instances come only from bind, after every view has been verified non-null.
     */
    private OpenClassMsgLayoutBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView commButton,
                                      @NonNull ImageView sendButton,
                                      @NonNull ColumnLayout sentenceLayout,
                                      @NonNull BaseTextLTRView contentEdit,
                                      @NonNull ImageView msgCloseIcon,
                                      @NonNull LinearLayout bottomLayout,
                                      @NonNull ChatListView messageList,
                                      @NonNull RelativeLayout bottomRelativeLayout,
                                      @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.commButton = commButton;
        this.sendButton = sendButton;
        this.sentenceLayout = sentenceLayout;
        this.contentEdit = contentEdit;
        this.msgCloseIcon = msgCloseIcon;
        this.bottomLayout = bottomLayout;
        this.messageList = messageList;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenClassMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no layout params are taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenClassMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // With false here, attachment happens only through addView below. A null parent with
        // attachToParent true fails there with NullPointerException.
        View root = inflater.inflate(R.layout.open_class_msg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenClassMsgLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // id is updated before every lookup, so the exception below reports whichever view failed
        // first.
        id = R.id.btn_comm;
        ImageView commButton = ViewBindings.findChildViewById(rootView, id);
        if (commButton != null) {
            id = R.id.btn_send;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton != null) {
                id = R.id.cl_sentence;
                ColumnLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
                if (sentenceLayout != null) {
                    id = R.id.et_content;
                    BaseTextLTRView contentEdit = ViewBindings.findChildViewById(rootView, id);
                    if (contentEdit != null) {
                        id = R.id.iv_msg_close;
                        ImageView msgCloseIcon = ViewBindings.findChildViewById(rootView, id);
                        if (msgCloseIcon != null) {
                            id = R.id.ll_bottom;
                            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                            if (bottomLayout != null) {
                                id = R.id.lv_msg;
                                ChatListView messageList = ViewBindings.findChildViewById(rootView, id);
                                if (messageList != null) {
                                    id = R.id.rl_bottom;
                                    RelativeLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomRelativeLayout != null) {
                                        // The root is cast only after all eight lookups succeed; a
                                        // root of another type throws ClassCastException here.
                                        RelativeLayout rootLayout = (RelativeLayout) rootView;

                                        return new OpenClassMsgLayoutBinding((RelativeLayout) rootView, commButton, sendButton, sentenceLayout, contentEdit, msgCloseIcon, bottomLayout, messageList, bottomRelativeLayout, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if lv_msg is absent, six lookups succeeded and id last held R.id.lv_msg. The
        // message then ends with the resource name for id/lv_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
