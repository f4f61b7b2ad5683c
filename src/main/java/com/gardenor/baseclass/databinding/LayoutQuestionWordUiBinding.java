/*
 * Binds the layout_question_word_ui layout: a RelativeLayout root with a top LinearLayout, two
 * images and two text views. Both inflate overloads inflate the layout and call bind. bind looks
 * up each child by ID and builds the binding only when all five are found. It also accepts a view
 * inflated elsewhere.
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

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQuestionWordUiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llWordTop;

    @NonNull
    public final ImageView ivWord;

    @NonNull
    public final ImageView ivWordClose;

    @NonNull
    public final BaseTextView tvWordPhonemes;

    @NonNull
    public final BaseTextView tvWordText;

    private LayoutQuestionWordUiBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LinearLayout llWordTop, @NonNull ImageView ivWord,
                                        @NonNull ImageView ivWordClose, @NonNull BaseTextView tvWordPhonemes,
                                        @NonNull BaseTextView tvWordText) {
        this.rootView = rootView;
        this.llWordTop = llWordTop;
        this.ivWord = ivWord;
        this.ivWordClose = ivWordClose;
        this.tvWordPhonemes = tvWordPhonemes;
        this.tvWordText = tvWordText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuestionWordUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree with no parent that is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestionWordUiBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater, so the addView below is the only place the view
        // joins the parent. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_question_word_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuestionWordUiBinding bind(@NonNull View rootView) {
        // Carries the current lookup's ID out of the block when a lookup fails.
        int id;
        missingId:
        {
            id = R.id.ll_word_top;
            LinearLayout llWordTop = ViewBindings.findChildViewById(rootView, id);
            if (llWordTop == null) {
                break missingId;
            }

            // Resource ID mIvWord is stored in field ivWord. On failure the message gives the
            // resource name, mIvWord, not the field name.
            id = R.id.mIvWord;
            ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
            if (ivWord == null) {
                break missingId;
            }

            id = R.id.mIvWordClose;
            ImageView ivWordClose = ViewBindings.findChildViewById(rootView, id);
            if (ivWordClose == null) {
                break missingId;
            }

            id = R.id.mTvWordPhonemes;
            BaseTextView tvWordPhonemes = ViewBindings.findChildViewById(rootView, id);
            if (tvWordPhonemes == null) {
                break missingId;
            }

            id = R.id.mTvWordText;
            BaseTextView tvWordText = ViewBindings.findChildViewById(rootView, id);
            if (tvWordText == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new LayoutQuestionWordUiBinding((RelativeLayout) rootView, llWordTop, ivWord, ivWordClose, tvWordPhonemes, tvWordText);
        }
        // Resolves the numeric ID to its resource name, so the message shows which view the layout
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
