/*
 * Gives typed access to the views of the item_collect_teacher layout, rooted in a LinearLayout.
 * inflate builds the tree from that layout and hands its root to bind. bind looks up eleven
 * required children by id, in a fixed order, and either returns a binding that holds them all in
 * final fields or throws with the resource name of the first id it cannot find. Several field
 * names differ from their ids, and some declared types differ from what the id prefixes suggest,
 * so each layout element must match the type its field declares.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.MyTeaTimesView;

/**
 * Instances come only from bind; each field refers to a view inside the tree returned by getRoot.
 */
public final class ItemCollectTeacherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.cl_score and held as a ConstraintLayout nested inside the LinearLayout
     * root.
     */
    @NonNull
    public final ConstraintLayout clScore;

    /**
     * Found under R.id.hl_seateacher_time; the element with that id must be a MyTeaTimesView.
     */
    @NonNull
    public final MyTeaTimesView teacherTimes;

    /**
     * Found under R.id.iv_is_oumei but declared a BaseTextView, so the layout element must be a
     * BaseTextView whatever its id prefix suggests.
     */
    @NonNull
    public final BaseTextView isOumei;

    @NonNull
    public final WebImageView teacherImage;

    @NonNull
    public final ImageView starTagImage;

    /**
     * Found under R.id.scroll_tea_times and typed MyHorizontalScrollView, which is a separate view
     * from teacherTimes.
     */
    @NonNull
    public final MyHorizontalScrollView teaTimesScroll;

    @NonNull
    public final BaseTextView seateacherFirstItem;

    @NonNull
    public final SequentialLayout collectTeacherTags;

    @NonNull
    public final BaseTextView seateacherName;

    /**
     * Declared as a plain TextView, unlike the other text fields, so any TextView subclass is
     * accepted under R.id.tv_seateacher_score.
     */
    @NonNull
    public final TextView seateacherScore;

    @NonNull
    public final BaseTextView teaAge;

    /**
     * Only stores references; bind has checked all eleven for null beforehand.
     */
    private ItemCollectTeacherBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clScore,
                                      @NonNull MyTeaTimesView teacherTimes, @NonNull BaseTextView isOumei, @NonNull WebImageView teacherImage,
                                      @NonNull ImageView starTagImage, @NonNull MyHorizontalScrollView teaTimesScroll,
                                      @NonNull BaseTextView seateacherFirstItem, @NonNull SequentialLayout collectTeacherTags,
                                      @NonNull BaseTextView seateacherName, @NonNull TextView seateacherScore,
                                      @NonNull BaseTextView teaAge) {
        this.rootView = rootView;
        this.clScore = clScore;
        this.teacherTimes = teacherTimes;
        this.isOumei = isOumei;
        this.teacherImage = teacherImage;
        this.starTagImage = starTagImage;
        this.teaTimesScroll = teaTimesScroll;
        this.seateacherFirstItem = seateacherFirstItem;
        this.collectTeacherTags = collectTeacherTags;
        this.seateacherName = seateacherName;
        this.seateacherScore = seateacherScore;
        this.teaAge = teaAge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static ItemCollectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a given parent only provides LayoutParams, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.item_collect_teacher, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the root is added before
            // bind runs, so it stays in parent if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nothing is kept unless all eleven lookups succeed, so callers get a complete binding or an
     * exception.
     */
    @NonNull
    public static ItemCollectTeacherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cl_score;
            // findChildViewById searches the children of rootView and casts the match to the
            // declared type, so a wrong view class under an id throws ClassCastException instead
            // of failing the null check.
            ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
            if (clScore == null) {
                break missingId;
            }

            id = R.id.hl_seateacher_time;
            MyTeaTimesView teacherTimes = ViewBindings.findChildViewById(rootView, id);
            if (teacherTimes == null) {
                break missingId;
            }

            id = R.id.iv_is_oumei;
            BaseTextView isOumei = ViewBindings.findChildViewById(rootView, id);
            if (isOumei == null) {
                break missingId;
            }

            id = R.id.iv_seateacher_img;
            WebImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
            if (teacherImage == null) {
                break missingId;
            }

            id = R.id.iv_star_tag_tmp;
            ImageView starTagImage = ViewBindings.findChildViewById(rootView, id);
            if (starTagImage == null) {
                break missingId;
            }

            id = R.id.scroll_tea_times;
            MyHorizontalScrollView teaTimesScroll = ViewBindings.findChildViewById(rootView, id);
            if (teaTimesScroll == null) {
                break missingId;
            }

            id = R.id.seateacher_first_item;
            BaseTextView seateacherFirstItem = ViewBindings.findChildViewById(rootView, id);
            if (seateacherFirstItem == null) {
                break missingId;
            }

            id = R.id.sl_collect_teacher_tags;
            SequentialLayout collectTeacherTags = ViewBindings.findChildViewById(rootView, id);
            if (collectTeacherTags == null) {
                break missingId;
            }

            id = R.id.tv_seateacher_name;
            BaseTextView seateacherName = ViewBindings.findChildViewById(rootView, id);
            if (seateacherName == null) {
                break missingId;
            }

            id = R.id.tv_seateacher_score;
            TextView seateacherScore = ViewBindings.findChildViewById(rootView, id);
            if (seateacherScore == null) {
                break missingId;
            }

            id = R.id.tv_tea_age;
            BaseTextView teaAge = ViewBindings.findChildViewById(rootView, id);
            if (teaAge == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast requires the layout's top
            // element to be a LinearLayout.
            return new ItemCollectTeacherBinding((LinearLayout) rootView, clScore, teacherTimes, isOumei,
                    teacherImage, starTagImage, teaTimesScroll, seateacherFirstItem, collectTeacherTags,
                    seateacherName, seateacherScore, teaAge);
        }
        // For example, if cl_score and hl_seateacher_time are found but iv_is_oumei is not, id is
        // R.id.iv_is_oumei and the message names it in the form package:id/iv_is_oumei; any later
        // missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
