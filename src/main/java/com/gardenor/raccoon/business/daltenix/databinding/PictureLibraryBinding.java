/*
 * Collects the views of the layout_picture_library layout into final, typed fields. Callers obtain
 * an instance from inflate, inflateWithParent or bind. The two inflating entry points build the
 * view tree and then defer to bind, which finds each child id beneath the root in a fixed order.
 * bind constructs the object only after all lookups succeed and otherwise throws naming the first
 * absent id. getRoot hands back the root ConstraintLayout that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.StretchScrollView;
import com.gardenor.daltenix.customview.quiz.LibPicPortraitGroup;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.MultipleStatusView;
import com.gardenor.raccoon.common.view.TagSelectView;
import com.gardenor.raccoon.common.view.image.DifferentCornerImageView;

public final class PictureLibraryBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout and stores it here. getRoot is the only way out.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from iv_cover. The field's type is DifferentCornerImageView, so the layout must
     * declare that class, or a subclass, at this id, or bind fails with a cast error.
     */
    @NonNull
    public final DifferentCornerImageView coverImage;

    @NonNull
    public final ImageView coverBgImage;

    @NonNull
    public final ImageView coverTopBgImage;

    /**
     * Typed as plain View, so whatever view the layout declares at lib_top_bg_tmp is accepted.
     * Only its presence is checked.
     */
    @NonNull
    public final View libTopBgTmp;

    /**
     * Bound from lib_word_group as a LibPicPortraitGroup.
     */
    @NonNull
    public final LibPicPortraitGroup wordGroup;

    /**
     * The coreWord fields come from the library_core_word_* ids: the _empty_cl layout, the
     * _empty_iv image and the _tv text.
     */
    @NonNull
    public final ConstraintLayout coreWordEmptyLayout;

    @NonNull
    public final ImageView coreWordEmptyIcon;

    @NonNull
    public final TextView coreWordText;

    /**
     * The lansi and level groups follow one pattern. library_*_cl feeds the Layout field,
     * library_*_tv feeds Text and library_*_tv_tmp feeds TextTmp.
     */
    @NonNull
    public final ConstraintLayout lansiLayout;

    @NonNull
    public final TextView lansiText;

    @NonNull
    public final TextView lansiTextTmp;

    @NonNull
    public final ConstraintLayout levelLayout;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView levelTextTmp;

    @NonNull
    public final ConstraintLayout roundLayout;

    /**
     * Bound from library_round_rl, while tipTags below comes from library_tip_gv. These names
     * differ from the ids, so use bind as the mapping.
     */
    @NonNull
    public final RecyclerView roundList;

    @NonNull
    public final TagSelectView tipTags;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView vipText;

    @NonNull
    public final TextView wordEmptyText;

    @NonNull
    public final ImageView backImage;

    /**
     * Bound from picture_library_name_iv but typed as TextView, so the layout's view at that id
     * must be a TextView or subclass.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * scrollView comes from the scrollView id and statusView from status_content_msv.
     */
    @NonNull
    public final StretchScrollView scrollView;

    @NonNull
    public final MultipleStatusView statusView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Adjacent
     * TextView and ConstraintLayout parameters accept each other's arguments silently, so argument
     * order in bind must match this list.
     */
    private PictureLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull DifferentCornerImageView coverImage,
                                  @NonNull ImageView coverBgImage, @NonNull ImageView coverTopBgImage,
                                  @NonNull View libTopBgTmp, @NonNull LibPicPortraitGroup wordGroup, @NonNull ConstraintLayout coreWordEmptyLayout,
                                  @NonNull ImageView coreWordEmptyIcon, @NonNull TextView coreWordText,
                                  @NonNull ConstraintLayout lansiLayout, @NonNull TextView lansiText,
                                  @NonNull TextView lansiTextTmp, @NonNull ConstraintLayout levelLayout,
                                  @NonNull TextView levelText, @NonNull TextView levelTextTmp,
                                  @NonNull ConstraintLayout roundLayout, @NonNull RecyclerView roundList,
                                  @NonNull TagSelectView tipTags, @NonNull TextView titleText, @NonNull TextView vipText,
                                  @NonNull TextView wordEmptyText, @NonNull ImageView backImage,
                                  @NonNull TextView nameText, @NonNull ConstraintLayout titleLayout,
                                  @NonNull StretchScrollView scrollView, @NonNull MultipleStatusView statusView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.coverBgImage = coverBgImage;
        this.coverTopBgImage = coverTopBgImage;
        this.libTopBgTmp = libTopBgTmp;
        this.wordGroup = wordGroup;
        this.coreWordEmptyLayout = coreWordEmptyLayout;
        this.coreWordEmptyIcon = coreWordEmptyIcon;
        this.coreWordText = coreWordText;
        this.lansiLayout = lansiLayout;
        this.lansiText = lansiText;
        this.lansiTextTmp = lansiTextTmp;
        this.levelLayout = levelLayout;
        this.levelText = levelText;
        this.levelTextTmp = levelTextTmp;
        this.roundLayout = roundLayout;
        this.roundList = roundList;
        this.tipTags = tipTags;
        this.titleText = titleText;
        this.vipText = vipText;
        this.wordEmptyText = wordEmptyText;
        this.backImage = backImage;
        this.nameText = nameText;
        this.titleLayout = titleLayout;
        this.scrollView = scrollView;
        this.statusView = statusView;
    }

    /**
     * Returns the same root object that bind received and cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root therefore has no layout params from a
     * parent, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static PictureLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PictureLibraryBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater derive layout params from
        // it while still returning the inflated root itself.
        View root = inflater.inflate(R.layout.layout_picture_library, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it with no
            // check.
            parent.addView(root);
        }
        // If bind throws, a root attached on the line above stays in parent.
        return bind(root);
    }

    @NonNull
    public static PictureLibraryBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its resource name.
        int id;
        // The label lets each failed lookup jump past the return to the error path, carrying the
        // failing id in id.
        missingId:
        {
            // The first id in this sequence that is absent is the one reported. With both iv_cover
            // and status_content_msv missing, the message names iv_cover.
            id = R.id.iv_cover;
            DifferentCornerImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_cover_bg;
            ImageView coverBgImage = ViewBindings.findChildViewById(rootView, id);
            if (coverBgImage == null) {
                break missingId;
            }

            id = R.id.iv_cover_top_bg;
            ImageView coverTopBgImage = ViewBindings.findChildViewById(rootView, id);
            if (coverTopBgImage == null) {
                break missingId;
            }

            id = R.id.lib_top_bg_tmp;
            // Because the target type is View, this lookup can fail only by returning null, never
            // by a cast.
            View libTopBgTmp = ViewBindings.findChildViewById(rootView, id);
            if (libTopBgTmp == null) {
                break missingId;
            }

            id = R.id.lib_word_group;
            LibPicPortraitGroup wordGroup = ViewBindings.findChildViewById(rootView, id);
            if (wordGroup == null) {
                break missingId;
            }

            id = R.id.library_core_word_empty_cl;
            ConstraintLayout coreWordEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (coreWordEmptyLayout == null) {
                break missingId;
            }

            id = R.id.library_core_word_empty_iv;
            ImageView coreWordEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (coreWordEmptyIcon == null) {
                break missingId;
            }

            id = R.id.library_core_word_tv;
            TextView coreWordText = ViewBindings.findChildViewById(rootView, id);
            if (coreWordText == null) {
                break missingId;
            }

            id = R.id.library_lansi_cl;
            ConstraintLayout lansiLayout = ViewBindings.findChildViewById(rootView, id);
            if (lansiLayout == null) {
                break missingId;
            }

            id = R.id.library_lansi_tv;
            TextView lansiText = ViewBindings.findChildViewById(rootView, id);
            if (lansiText == null) {
                break missingId;
            }

            id = R.id.library_lansi_tv_tmp;
            TextView lansiTextTmp = ViewBindings.findChildViewById(rootView, id);
            if (lansiTextTmp == null) {
                break missingId;
            }

            id = R.id.library_level_cl;
            ConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.library_level_tv;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.library_level_tv_tmp;
            TextView levelTextTmp = ViewBindings.findChildViewById(rootView, id);
            if (levelTextTmp == null) {
                break missingId;
            }

            id = R.id.library_round_cl;
            ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundLayout == null) {
                break missingId;
            }

            id = R.id.library_round_rl;
            RecyclerView roundList = ViewBindings.findChildViewById(rootView, id);
            if (roundList == null) {
                break missingId;
            }

            id = R.id.library_tip_gv;
            TagSelectView tipTags = ViewBindings.findChildViewById(rootView, id);
            if (tipTags == null) {
                break missingId;
            }

            id = R.id.library_title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.library_vip_or_no_tv;
            TextView vipText = ViewBindings.findChildViewById(rootView, id);
            if (vipText == null) {
                break missingId;
            }

            id = R.id.mTvWordEmpty;
            TextView wordEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (wordEmptyText == null) {
                break missingId;
            }

            id = R.id.picture_library_iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.picture_library_name_iv;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.picture_library_title_cl;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            StretchScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_content_msv;
            MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a layout whose root has another
            // type throws ClassCastException after all child lookups succeed.
            return new PictureLibraryBinding((ConstraintLayout) rootView, coverImage, coverBgImage,
                    coverTopBgImage, libTopBgTmp, wordGroup, coreWordEmptyLayout, coreWordEmptyIcon,
                    coreWordText, lansiLayout, lansiText, lansiTextTmp, levelLayout, levelText,
                    levelTextTmp, roundLayout, roundList, tipTags, titleText, vipText, wordEmptyText,
                    backImage, nameText, titleLayout, scrollView, statusView);
        }
        // Only a break reaches this line. id holds the resource that was not found, and
        // getResourceName turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that name, for example one ending in id/scrollView when the scroll
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
