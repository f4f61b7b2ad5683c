/*
 * Holds typed references to the views of the activity_tts_basic layout so callers skip repeated id
 * lookups. Callers get an instance through either inflate method or through bind. Inflate always
 * inflates without attaching, adds the root to the parent only when asked, and then hands it to
 * bind. bind looks up the eleven child views by resource id in a fixed order, stopping at the
 * first one that is absent. The constructor is private, so every instance comes from a bind call
 * in which every lookup returned a view.
 */
package com.gardenor.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.chatgpt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTtsBasicBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot; bind fills it by casting the
     * view it receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutFun;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final TextView tip;

    @NonNull
    public final Button ttsCancelBtn;

    @NonNull
    public final Button ttsClearBtn;

    /**
     * The only editable view among the bound fields; the rest are layouts, buttons and text
     * labels.
     */
    @NonNull
    public final EditText ttsContent;

    @NonNull
    public final Button ttsPauseBtn;

    @NonNull
    public final Button ttsQuitBtn;

    @NonNull
    public final Button ttsResumeBtn;

    @NonNull
    public final Button ttsStartBtn;

    @NonNull
    public final TextView ttsTextTip;

    /**
     * Only bind calls this, and only after all eleven lookups have returned non-null views.
     */
    private ActivityTtsBasicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutFun,
            @NonNull RelativeLayout layoutTop, @NonNull TextView tip, @NonNull Button ttsCancelBtn,
            @NonNull Button ttsClearBtn, @NonNull EditText ttsContent, @NonNull Button ttsPauseBtn,
            @NonNull Button ttsQuitBtn, @NonNull Button ttsResumeBtn, @NonNull Button ttsStartBtn,
            @NonNull TextView ttsTextTip) {
        this.rootView = rootView;
        this.layoutFun = layoutFun;
        this.layoutTop = layoutTop;
        this.tip = tip;
        this.ttsCancelBtn = ttsCancelBtn;
        this.ttsClearBtn = ttsClearBtn;
        this.ttsContent = ttsContent;
        this.ttsPauseBtn = ttsPauseBtn;
        this.ttsQuitBtn = ttsQuitBtn;
        this.ttsResumeBtn = ttsResumeBtn;
        this.ttsStartBtn = ttsStartBtn;
        this.ttsTextTip = ttsTextTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTtsBasicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTtsBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because passing true would make inflate return the
        // parent instead of the layout root; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_tts_basic, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTtsBasicBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with id holding its resource id.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing the error names the
            // earliest one; for example, with both layout_fun and tip absent, the message names
            // layout_fun.
            id = R.id.layout_fun;
            LinearLayout layoutFun = ViewBindings.findChildViewById(rootView, id);
            if (layoutFun == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tts_cancel_btn;
            Button ttsCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsCancelBtn == null) {
                break missingId;
            }

            id = R.id.tts_clear_btn;
            Button ttsClearBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsClearBtn == null) {
                break missingId;
            }

            id = R.id.tts_content;
            EditText ttsContent = ViewBindings.findChildViewById(rootView, id);
            if (ttsContent == null) {
                break missingId;
            }

            id = R.id.tts_pause_btn;
            Button ttsPauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsPauseBtn == null) {
                break missingId;
            }

            id = R.id.tts_quit_btn;
            Button ttsQuitBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsQuitBtn == null) {
                break missingId;
            }

            id = R.id.tts_resume_btn;
            Button ttsResumeBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsResumeBtn == null) {
                break missingId;
            }

            id = R.id.tts_start_btn;
            Button ttsStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsStartBtn == null) {
                break missingId;
            }

            id = R.id.tts_text_tip;
            TextView ttsTextTip = ViewBindings.findChildViewById(rootView, id);
            if (ttsTextTip == null) {
                break missingId;
            }

            // The cast succeeds only if the passed root is a RelativeLayout; any other root type
            // throws ClassCastException, and only after every child lookup has passed.
            return new ActivityTtsBasicBinding((RelativeLayout) rootView, layoutFun, layoutTop, tip, ttsCancelBtn,
                    ttsClearBtn, ttsContent, ttsPauseBtn, ttsQuitBtn, ttsResumeBtn, ttsStartBtn, ttsTextTip);
        }
        // Converts the numeric id into its package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a caller catching that type also
        // catches layout mismatches.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
