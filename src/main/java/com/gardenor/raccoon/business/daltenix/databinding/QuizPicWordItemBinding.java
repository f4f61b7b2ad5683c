/*
 * Maps layout_quiz_page_pic_word_item onto typed fields: a CustomShadowLayout, a name TextView and
 * a ScrollView, a play ImageView, a RoundImageView picture, a SentenceGroup inside a right-hand
 * ConstraintLayout, and a Guideline. bind looks up eight child IDs in a fixed order and uses the
 * root itself as rootConstraint. The private constructor receives the results only when every
 * lookup has produced a view. Both inflate overloads inflate the layout and then go through the
 * same bind. A missing ID therefore fails the same way whether the caller inflates here or binds
 * an existing view.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.quiz.SentenceGroup;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;
import com.gardenor.raccoon.common.view.shadow.CustomShadowLayout;

public final class QuizPicWordItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with ID quiz_left_center_cl must be a CustomShadowLayout or a subclass of it;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomShadowLayout quizLeftCenterCl;

    @NonNull
    public final TextView quizLeftName;

    @NonNull
    public final ScrollView quizLeftNameSv;

    @NonNull
    public final ImageView quizPagePlayIv;

    @NonNull
    public final RoundImageView quizPicIv;

    @NonNull
    public final ConstraintLayout quizRightRoot;

    @NonNull
    public final SentenceGroup quizRightSentenceGroup;

    /**
     * Holds the same object as rootView, so getRoot() and this field return one view.
     */
    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final Guideline rootGuideline;

    /**
     * rootView, quizRightRoot and rootConstraint are all ConstraintLayout, so the argument order
     * in bind must match this list. Swapping them would compile and then bind the wrong views.
     */
    private QuizPicWordItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomShadowLayout quizLeftCenterCl, @NonNull TextView quizLeftName,
            @NonNull ScrollView quizLeftNameSv, @NonNull ImageView quizPagePlayIv,
            @NonNull RoundImageView quizPicIv, @NonNull ConstraintLayout quizRightRoot,
            @NonNull SentenceGroup quizRightSentenceGroup, @NonNull ConstraintLayout rootConstraint,
            @NonNull Guideline rootGuideline) {
        this.rootView = rootView;
        this.quizLeftCenterCl = quizLeftCenterCl;
        this.quizLeftName = quizLeftName;
        this.quizLeftNameSv = quizLeftNameSv;
        this.quizPagePlayIv = quizPagePlayIv;
        this.quizPicIv = quizPicIv;
        this.quizRightRoot = quizRightRoot;
        this.quizRightSentenceGroup = quizRightSentenceGroup;
        this.rootConstraint = rootConstraint;
        this.rootGuideline = rootGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizPicWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizPicWordItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params built for that
        // parent. Attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.layout_quiz_page_pic_word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuizPicWordItemBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        // Lookups stop at the first null. For example, if the first four IDs resolve and
        // quiz_pic_iv is absent, the message names quiz_pic_iv and the remaining three IDs are
        // never searched.
        missingId: {
            id = R.id.quiz_left_center_cl;
            CustomShadowLayout quizLeftCenterCl = ViewBindings.findChildViewById(rootView, id);
            if (quizLeftCenterCl == null) {
                break missingId;
            }

            id = R.id.quiz_left_name;
            TextView quizLeftName = ViewBindings.findChildViewById(rootView, id);
            if (quizLeftName == null) {
                break missingId;
            }

            id = R.id.quiz_left_name_sv;
            ScrollView quizLeftNameSv = ViewBindings.findChildViewById(rootView, id);
            if (quizLeftNameSv == null) {
                break missingId;
            }

            // The ID quiz_page_title_play_iv feeds the field quizPagePlayIv. The exception message
            // uses the ID name.
            id = R.id.quiz_page_title_play_iv;
            ImageView quizPagePlayIv = ViewBindings.findChildViewById(rootView, id);
            if (quizPagePlayIv == null) {
                break missingId;
            }

            id = R.id.quiz_pic_iv;
            RoundImageView quizPicIv = ViewBindings.findChildViewById(rootView, id);
            if (quizPicIv == null) {
                break missingId;
            }

            id = R.id.quiz_right_root;
            ConstraintLayout quizRightRoot = ViewBindings.findChildViewById(rootView, id);
            if (quizRightRoot == null) {
                break missingId;
            }

            id = R.id.quiz_right_sentence_group;
            SentenceGroup quizRightSentenceGroup = ViewBindings.findChildViewById(rootView, id);
            if (quizRightSentenceGroup == null) {
                break missingId;
            }

            // findChildViewById matches only descendants, so the root is taken by cast. id is not
            // reassigned here, so a failure on the next lookup still reports root_guideline.
            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

            id = R.id.root_guideline;
            Guideline rootGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rootGuideline == null) {
                break missingId;
            }

            return new QuizPicWordItemBinding((ConstraintLayout) rootView, quizLeftCenterCl,
                    quizLeftName, quizLeftNameSv, quizPagePlayIv, quizPicIv, quizRightRoot,
                    quizRightSentenceGroup, rootConstraint, rootGuideline);
        }
        // id still holds the ID whose lookup returned null. getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
