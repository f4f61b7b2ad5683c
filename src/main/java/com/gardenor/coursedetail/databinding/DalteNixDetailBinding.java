/*
 * Gives typed access to the views of the view_iur_detail_picture_book layout under a
 * ConstraintLayout root: a cover FrameLayout, four ImageViews and five BaseTextView labels. Field
 * names use the dalteNix prefix while the layout ids use picture_book names, and bind holds the
 * mapping from one to the other. inflate builds the tree, optionally attaches it, and passes it to
 * bind. bind checks the ten children in order and throws on the first absent one.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class DalteNixDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDalteNixCover;
    @NonNull
    public final ImageView ivDalteNixCoverPlayicon;
    @NonNull
    public final ImageView ivDalteNixRecagainIv;
    @NonNull
    public final ImageView ivDalteNixShareIv;
    @NonNull
    public final FrameLayout dalteNixCoverFrame;
    @NonNull
    public final BaseTextView dalteNixCoverIng;
    @NonNull
    public final BaseTextView dalteNixDesc;
    @NonNull
    public final BaseTextView dalteNixRecagainTv;
    @NonNull
    public final BaseTextView dalteNixShareTv;
    @NonNull
    public final BaseTextView dalteNixTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters alternate between ImageView and BaseTextView: cover, ing, playicon, desc,
     * recagain image and text, share image and text, then title. Arguments of the same type could
     * be swapped without a compile error, so bind must keep this order.
     */
    private DalteNixDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull BaseTextView baseTextView, @NonNull ImageView imageView2, @NonNull BaseTextView baseTextView2, @NonNull ImageView imageView3, @NonNull BaseTextView baseTextView3, @NonNull ImageView imageView4, @NonNull BaseTextView baseTextView4, @NonNull BaseTextView baseTextView5) {
        this.rootView = constraintLayout;
        this.dalteNixCoverFrame = frameLayout;
        this.ivDalteNixCover = imageView;
        this.dalteNixCoverIng = baseTextView;
        this.ivDalteNixCoverPlayicon = imageView2;
        this.dalteNixDesc = baseTextView2;
        this.ivDalteNixRecagainIv = imageView3;
        this.dalteNixRecagainTv = baseTextView3;
        this.ivDalteNixShareIv = imageView4;
        this.dalteNixShareTv = baseTextView4;
        this.dalteNixTitle = baseTextView5;
    }

    @NonNull
    public static DalteNixDetailBinding bind(@NonNull View view) {
        // fl_picture_book_cover is looked up first and fills dalteNixCoverFrame. Each later id is
        // checked only once the previous view was found.
        int id = R.id.fl_picture_book_cover;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // picture_book_cover becomes ivDalteNixCover, while the next id,
            // picture_book_cover_ing, becomes dalteNixCoverIng; only the ImageView fields carry
            // the iv prefix.
            id = R.id.picture_book_cover;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.picture_book_cover_ing;
                BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, id);
                if (baseTextView != null) {
                    id = R.id.picture_book_cover_playicon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.picture_book_desc;
                        BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                        if (baseTextView2 != null) {
                            id = R.id.picture_book_recagain_iv;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = R.id.picture_book_recagain_tv;
                                BaseTextView baseTextView3 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                if (baseTextView3 != null) {
                                    id = R.id.picture_book_share_iv;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView4 != null) {
                                        id = R.id.picture_book_share_tv;
                                        BaseTextView baseTextView4 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                        if (baseTextView4 != null) {
                                            id = R.id.picture_book_title;
                                            BaseTextView baseTextView5 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                            if (baseTextView5 != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // every child is found, so a root of another type
                                                // throws ClassCastException here rather than the
                                                // missing-view error.
                                                return new DalteNixDetailBinding((ConstraintLayout) view, frameLayout, imageView, baseTextView, imageView2, baseTextView2, imageView3, baseTextView3, imageView4, baseTextView4, baseTextView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, picture_book_desc is absent, the cover views pass, id holds picture_book_desc
        // and the message names it; the views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DalteNixDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DalteNixDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false, so the caller's attachToParent flag alone decides
        // attachment, which is done by addView below.
        View inflate = layoutInflater.inflate(R.layout.view_iur_detail_picture_book, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, not a copy.
        return this.rootView;
    }
}
