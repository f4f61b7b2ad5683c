/*
 * Binds layout_quiz_page_voice_pic_item to typed fields: a name TextView, a ScrollView, a play
 * ImageView, a PicGroup, a right-hand ConstraintLayout and a Guideline. bind resolves six child
 * IDs one after another, takes the root itself as rootConstraint, and passes everything to the
 * private constructor. The inflate overloads inflate the layout and delegate to bind. An instance
 * exists only if all six lookups succeeded.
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

import com.gardenor.daltenix.customview.quiz.PicGroup;
import com.gardenor.raccoon.business.daltenix.R;

public final class QuizPageVoicePicItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView quizLeftName;

    @NonNull
    public final ImageView quizPagePlayIv;

    @NonNull
    public final PicGroup quizRightPicGroup;

    @NonNull
    public final ConstraintLayout quizRightRoot;

    @NonNull
    public final ScrollView quizTopNameSv;

    /**
     * Holds the same object as rootView and getRoot(). It is taken by casting the root, not found
     * by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final Guideline rootGuideline;

    /**
     * Several parameters share a type (three ConstraintLayout), so the argument order in bind must
     * match this list. A swap between them would still compile.
     */
    private QuizPageVoicePicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView quizLeftName, @NonNull ImageView quizPagePlayIv,
            @NonNull PicGroup quizRightPicGroup, @NonNull ConstraintLayout quizRightRoot,
            @NonNull ScrollView quizTopNameSv, @NonNull ConstraintLayout rootConstraint,
            @NonNull Guideline rootGuideline) {
        this.rootView = rootView;
        this.quizLeftName = quizLeftName;
        this.quizPagePlayIv = quizPagePlayIv;
        this.quizRightPicGroup = quizRightPicGroup;
        this.quizRightRoot = quizRightRoot;
        this.quizTopNameSv = quizTopNameSv;
        this.rootConstraint = rootConstraint;
        this.rootGuideline = rootGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizPageVoicePicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizPageVoicePicItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching through addView requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_quiz_page_voice_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuizPageVoicePicItemBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        missingId: {
            id = R.id.quiz_left_name;
            TextView quizLeftName = ViewBindings.findChildViewById(rootView, id);
            if (quizLeftName == null) {
                break missingId;
            }

            // The field quizPagePlayIv is filled from the ID quiz_page_title_play_iv. The
            // exception text shows the ID, not the field name.
            id = R.id.quiz_page_title_play_iv;
            ImageView quizPagePlayIv = ViewBindings.findChildViewById(rootView, id);
            if (quizPagePlayIv == null) {
                break missingId;
            }

            id = R.id.quiz_right_pic_group;
            PicGroup quizRightPicGroup = ViewBindings.findChildViewById(rootView, id);
            if (quizRightPicGroup == null) {
                break missingId;
            }

            id = R.id.quiz_right_root;
            ConstraintLayout quizRightRoot = ViewBindings.findChildViewById(rootView, id);
            if (quizRightRoot == null) {
                break missingId;
            }

            id = R.id.quiz_top_name_sv;
            ScrollView quizTopNameSv = ViewBindings.findChildViewById(rootView, id);
            if (quizTopNameSv == null) {
                break missingId;
            }

            // The root is cast instead of looked up because findChildViewById searches only the
            // root's descendants and would not match the root's own ID. This step leaves id
            // unchanged, so a later failure still reports root_guideline.
            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

            id = R.id.root_guideline;
            Guideline rootGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rootGuideline == null) {
                break missingId;
            }

            // rootView is cast a second time here. Both casts give the same object, which fills
            // both rootView and rootConstraint.
            return new QuizPageVoicePicItemBinding((ConstraintLayout) rootView, quizLeftName,
                    quizPagePlayIv, quizRightPicGroup, quizRightRoot, quizTopNameSv, rootConstraint,
                    rootGuideline);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
