/*
 * Binds the eleven required children of the view_guide_study layout, whose root is a
 * ConstraintLayout, into one holder of final fields. inflate and inflateWithParent both inflate
 * the layout and hand its root to bind. bind looks each child up in a fixed order, then either
 * builds the holder through the private constructor or throws for the first absent id. Callers
 * then read the public fields, and getRoot returns the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, and only bind
 * calls the constructor.
 */
public final class ViewGuideStudyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout guideTopLayout;

    @NonNull
    public final ImageView linkCoverAnimeImage;

    @NonNull
    public final View linkTopLeftBg;

    @NonNull
    public final View linkTopRightBg;

    @NonNull
    public final View selectBg;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
     * call shows or hides them all.
     */
    @NonNull
    public final Group selectGroup;

    @NonNull
    public final View selectInnerBg;

    @NonNull
    public final View unselectBg;

    @NonNull
    public final Group unselectGroup;

    @NonNull
    public final TextView linkChName;

    @NonNull
    public final TextView linkEnName;

    private ViewGuideStudyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideTopLayout,
                              @NonNull ImageView linkCoverAnimeImage, @NonNull View linkTopLeftBg,
                              @NonNull View linkTopRightBg, @NonNull View selectBg,
                              @NonNull Group selectGroup, @NonNull View selectInnerBg, @NonNull View unselectBg,
                              @NonNull Group unselectGroup, @NonNull TextView linkChName,
                              @NonNull TextView linkEnName) {
        this.rootView = rootView;
        this.guideTopLayout = guideTopLayout;
        this.linkCoverAnimeImage = linkCoverAnimeImage;
        this.linkTopLeftBg = linkTopLeftBg;
        this.linkTopRightBg = linkTopRightBg;
        this.selectBg = selectBg;
        this.selectGroup = selectGroup;
        this.selectInnerBg = selectInnerBg;
        this.unselectBg = unselectBg;
        this.unselectGroup = unselectGroup;
        this.linkChName = linkChName;
        this.linkEnName = linkEnName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGuideStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout attributes are not turned into LayoutParams; a
        // container it is later added to supplies its own defaults.
        return inflateWithParent(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewGuideStudyBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so inflate returns the layout root itself. With
        // attach true it would return the parent, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.view_guide_study, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, after inflation; parent must be non-null when
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGuideStudyBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so on a break id holds exactly the view that was
        // not found. For example, if link_ch_name is missing, the ten earlier lookups succeed and
        // the message names link_ch_name.
        missingId:
        {
            id = R.id.guide_cl_top;
            ConstraintLayout guideTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideTopLayout == null) {
                break missingId;
            }

            id = R.id.guide_link_cover_anime_iv;
            ImageView linkCoverAnimeImage = ViewBindings.findChildViewById(rootView, id);
            if (linkCoverAnimeImage == null) {
                break missingId;
            }

            id = R.id.guide_link_top_left_bg;
            View linkTopLeftBg = ViewBindings.findChildViewById(rootView, id);
            if (linkTopLeftBg == null) {
                break missingId;
            }

            id = R.id.guide_link_top_right_bg;
            View linkTopRightBg = ViewBindings.findChildViewById(rootView, id);
            if (linkTopRightBg == null) {
                break missingId;
            }

            id = R.id.guide_select_bg;
            View selectBg = ViewBindings.findChildViewById(rootView, id);
            if (selectBg == null) {
                break missingId;
            }

            id = R.id.guide_select_group;
            Group selectGroup = ViewBindings.findChildViewById(rootView, id);
            if (selectGroup == null) {
                break missingId;
            }

            id = R.id.guide_select_inner_bg;
            View selectInnerBg = ViewBindings.findChildViewById(rootView, id);
            if (selectInnerBg == null) {
                break missingId;
            }

            id = R.id.guide_unselect_bg;
            View unselectBg = ViewBindings.findChildViewById(rootView, id);
            if (unselectBg == null) {
                break missingId;
            }

            id = R.id.guide_unselect_group;
            Group unselectGroup = ViewBindings.findChildViewById(rootView, id);
            if (unselectGroup == null) {
                break missingId;
            }

            id = R.id.link_ch_name;
            TextView linkChName = ViewBindings.findChildViewById(rootView, id);
            if (linkChName == null) {
                break missingId;
            }

            id = R.id.link_en_name;
            TextView linkEnName = ViewBindings.findChildViewById(rootView, id);
            if (linkEnName == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            return new ViewGuideStudyBinding((ConstraintLayout) rootView, guideTopLayout,
                    linkCoverAnimeImage, linkTopLeftBg, linkTopRightBg, selectBg, selectGroup,
                    selectInnerBg, unselectBg, unselectGroup, linkChName, linkEnName);
        }
        // Turns the numeric id into its resource name for the message; the NullPointerException
        // reports a layout that does not match this binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
