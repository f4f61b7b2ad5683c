/*
 * Gives typed, non-null access to the twelve children of the layout_book_guide_study layout: two
 * text labels, three image views, four Lottie animation views, an inner ConstraintLayout and two
 * Space views. Both inflate overloads produce the root and then delegate to bind, which is also
 * the entry point for a tree inflated elsewhere. bind resolves the children in a fixed order and
 * throws at the first absent one, so a returned instance always holds every view. All fields are
 * final and set once in the private constructor.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

public final class BookGuideStudyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chineseName;

    @NonNull
    public final TextView englishName;

    @NonNull
    public final ImageView itemBg;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final LottieAnimationView itemIconLottie;

    @NonNull
    public final LottieAnimationView itemLightLottie;

    @NonNull
    public final LottieAnimationView itemLittle5Lottie;

    @NonNull
    public final ImageView itemStarIcon;

    @NonNull
    public final LottieAnimationView itemStarLottie;

    @NonNull
    public final ConstraintLayout guideItemRight;

    @NonNull
    public final Space starTmpSpace;

    @NonNull
    public final Space tmpSpace;

    private BookGuideStudyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chineseName, @NonNull TextView englishName, @NonNull ImageView itemBg, @NonNull ImageView itemIcon, @NonNull LottieAnimationView itemIconLottie, @NonNull LottieAnimationView itemLightLottie, @NonNull LottieAnimationView itemLittle5Lottie, @NonNull ImageView itemStarIcon, @NonNull LottieAnimationView itemStarLottie, @NonNull ConstraintLayout guideItemRight, @NonNull Space starTmpSpace, @NonNull Space tmpSpace) {
        this.rootView = rootView;
        this.chineseName = chineseName;
        this.englishName = englishName;
        this.itemBg = itemBg;
        this.itemIcon = itemIcon;
        this.itemIconLottie = itemIconLottie;
        this.itemLightLottie = itemLightLottie;
        this.itemLittle5Lottie = itemLittle5Lottie;
        this.itemStarIcon = itemStarIcon;
        this.itemStarLottie = itemStarLottie;
        this.guideItemRight = guideItemRight;
        this.starTmpSpace = starTmpSpace;
        this.tmpSpace = tmpSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookGuideStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned detached; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookGuideStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // that parent without adding the view yet. The view is then added explicitly, so bind
        // always receives the layout's own root rather than the parent, which the inflater would
        // return if told to attach.
        View root = inflater.inflate(R.layout.layout_book_guide_study, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookGuideStudyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of the labelled block skips the return and falls through to the throw
        // below. Because id is overwritten just before each lookup, its value at that point is
        // exactly the id that failed.
        missingId: {
            id = R.id.book_guid_ch_name;
            // findChildViewById is generic, so a view found under this id but of another class
            // fails the implicit cast with ClassCastException instead of the missing-view error.
            TextView chineseName = ViewBindings.findChildViewById(rootView, id);
            if (chineseName == null) {
                break missingId;
            }

            // Example: if book_guid_ch_name exists but book_guid_en_name does not, id equals
            // R.id.book_guid_en_name when the break runs, and the remaining ten lookups are
            // skipped.
            id = R.id.book_guid_en_name;
            TextView englishName = ViewBindings.findChildViewById(rootView, id);
            if (englishName == null) {
                break missingId;
            }

            id = R.id.book_guid_item_bg;
            ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.book_guid_item_icon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.book_guid_item_icon_lottie_view;
            LottieAnimationView itemIconLottie = ViewBindings.findChildViewById(rootView, id);
            if (itemIconLottie == null) {
                break missingId;
            }

            id = R.id.book_guid_item_light_lottie_view;
            LottieAnimationView itemLightLottie = ViewBindings.findChildViewById(rootView, id);
            if (itemLightLottie == null) {
                break missingId;
            }

            id = R.id.book_guid_item_little5_lottie_view;
            LottieAnimationView itemLittle5Lottie = ViewBindings.findChildViewById(rootView, id);
            if (itemLittle5Lottie == null) {
                break missingId;
            }

            id = R.id.book_guid_item_star_icon;
            ImageView itemStarIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemStarIcon == null) {
                break missingId;
            }

            id = R.id.book_guid_item_star_lottie_view;
            LottieAnimationView itemStarLottie = ViewBindings.findChildViewById(rootView, id);
            if (itemStarLottie == null) {
                break missingId;
            }

            // Lookups search the subtrees beneath rootView, so this inner ConstraintLayout is
            // found even when nested, while the root itself is never matched by id.
            id = R.id.guide_item_right_cl;
            ConstraintLayout guideItemRight = ViewBindings.findChildViewById(rootView, id);
            if (guideItemRight == null) {
                break missingId;
            }

            id = R.id.guide_star_tmp_space;
            Space starTmpSpace = ViewBindings.findChildViewById(rootView, id);
            if (starTmpSpace == null) {
                break missingId;
            }

            id = R.id.guide_tmp_space;
            Space tmpSpace = ViewBindings.findChildViewById(rootView, id);
            if (tmpSpace == null) {
                break missingId;
            }

            // The root is cast only here, after all twelve lookups succeed; a root of another
            // class throws ClassCastException rather than the missing-view error.
            return new BookGuideStudyBinding((ConstraintLayout) rootView, chineseName, englishName,
                    itemBg, itemIcon, itemIconLottie, itemLightLottie, itemLittle5Lottie,
                    itemStarIcon, itemStarLottie, guideItemRight, starTmpSpace, tmpSpace);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
