/*
 * Binds the titlebar_teacher_detail_new layout, whose RelativeLayout root holds back, share,
 * collect animation, collect count and title views. bind resolves seven child IDs in order and
 * throws on the first absent one. The root itself is cast rather than looked up, and it fills both
 * rootLayout and container. The constructor then copies five of the views into a second set of
 * fields, so each of those views is reachable under two names.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TeacherDetailTitlebarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView backImage;

    /**
     * Animated view from the Lottie library; bind requires the iv_tea_collect view to be a
     * LottieAnimationView or a subclass.
     */
    @NonNull
    public final LottieAnimationView collectAnimation;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Same object as rootLayout: bind passes the cast root for both parameters, so changes made
     * through either field affect the one view.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final BaseTextView collectCount;

    @NonNull
    public final BaseTextView title;

    /** The same views under the names the teacher detail page reads. */
    public final LottieAnimationView ivCollect;
    /**
     * This alias and the ones below are set in the constructor from the same non-null arguments as
     * collectCount, shareImage, backImage and title, so they are never null once the binding is
     * built.
     */
    public final BaseTextView tvCollectNum;
    public final ImageView ivShare;
    public final ImageView ivBack;
    public final BaseTextView tvTitle;

    private TeacherDetailTitlebarBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout titleLayout, @NonNull ImageView shareImage, @NonNull ImageView backImage, @NonNull LottieAnimationView collectAnimation, @NonNull LinearLayout rightLayout, @NonNull RelativeLayout container, @NonNull BaseTextView collectCount, @NonNull BaseTextView title) {
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.shareImage = shareImage;
        this.backImage = backImage;
        this.collectAnimation = collectAnimation;
        this.rightLayout = rightLayout;
        this.container = container;
        this.collectCount = collectCount;
        this.title = title;
        // All fields are final, so each alias points at the same view as its primary field for the
        // binding's whole life.
        this.ivCollect = collectAnimation;
        this.tvCollectNum = collectCount;
        this.ivShare = shareImage;
        this.ivBack = backImage;
        this.tvTitle = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TeacherDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.titlebar_teacher_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherDetailTitlebarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.image_share;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_tea_collect;
            LottieAnimationView collectAnimation = ViewBindings.findChildViewById(rootView, id);
            if (collectAnimation == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // The container needs no lookup because it is the root itself. If the root is not a
            // RelativeLayout, this cast throws ClassCastException before the two remaining lookups
            // run.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_collect_num;
            BaseTextView collectCount = ViewBindings.findChildViewById(rootView, id);
            if (collectCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TeacherDetailTitlebarBinding((RelativeLayout) rootView, titleLayout,
                    shareImage, backImage, collectAnimation, rightLayout, container, collectCount,
                    title);
        }
        // Example: if tv_title is absent, the six lookups before it succeed and id stays
        // R.id.tv_title, so the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
