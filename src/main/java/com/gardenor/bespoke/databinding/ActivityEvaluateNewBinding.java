/*
 * Gives typed access to the views of the activity_evaluate_new layout. Either inflate overload
 * builds the view tree from that layout and hands its root to bind. bind looks up eighteen
 * required child views by id, in a fixed order, and keeps each one in a final field, or throws
 * naming the first id it cannot find. A caller may also run bind on a tree it inflated itself,
 * provided that tree holds those ids with matching view types under a RelativeLayout root. The
 * fields never change after construction, so a binding stays tied to the one tree it was built
 * from.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.ArrowLine;
import com.gardenor.bespoke.view.ScrollListenerView;

/**
 * Instances come only from bind, since the constructor is private, and every public field refers
 * to a view inside the tree that getRoot returns.
 */
public final class ActivityEvaluateNewBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which satisfies the ViewBinding contract with the
     * narrower RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.ani_no; in this class field names often differ from their ids, so look in
     * bind for the id when tracing a field back to the layout.
     */
    @NonNull
    public final LottieAnimationView noAnimation;

    @NonNull
    public final LottieAnimationView yesAnimation;

    @NonNull
    public final ArrowLine arrowLine;

    @NonNull
    public final BaseButtonView goPayButton;

    @NonNull
    public final BaseEditText commentEdit;

    /**
     * Found under R.id.fl_tag_container but held as a LinearLayout, so the layout element must be
     * a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final WebImageView teaAvatar;

    @NonNull
    public final LinearLayout yesAnimationLayout;

    @NonNull
    public final LinearLayout container;

    /**
     * Found under R.id.rl_header and typed BaseTalkTopBar, the same type as topBar from
     * R.id.topbar; the two are separate views with separate ids.
     */
    @NonNull
    public final BaseTalkTopBar header;

    @NonNull
    public final ScrollListenerView scrollView;

    @NonNull
    public final BaseTalkTopBar topBar;

    @NonNull
    public final BaseTextView feedbackText;

    @NonNull
    public final BaseTextView nameText;

    @NonNull
    public final BaseTextView noText;

    @NonNull
    public final BaseTextView tagTip;

    @NonNull
    public final BaseTextView tipText;

    @NonNull
    public final BaseTextView yesText;

    /**
     * Only stores the references; bind has already null-checked every argument before calling it.
     */
    private ActivityEvaluateNewBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LottieAnimationView noAnimation,
                                       @NonNull LottieAnimationView yesAnimation, @NonNull ArrowLine arrowLine,
                                       @NonNull BaseButtonView goPayButton, @NonNull BaseEditText commentEdit,
                                       @NonNull LinearLayout tagContainer, @NonNull WebImageView teaAvatar,
                                       @NonNull LinearLayout yesAnimationLayout, @NonNull LinearLayout container,
                                       @NonNull BaseTalkTopBar header, @NonNull ScrollListenerView scrollView,
                                       @NonNull BaseTalkTopBar topBar, @NonNull BaseTextView feedbackText,
                                       @NonNull BaseTextView nameText, @NonNull BaseTextView noText,
                                       @NonNull BaseTextView tagTip, @NonNull BaseTextView tipText,
                                       @NonNull BaseTextView yesText) {
        this.rootView = rootView;
        this.noAnimation = noAnimation;
        this.yesAnimation = yesAnimation;
        this.arrowLine = arrowLine;
        this.goPayButton = goPayButton;
        this.commentEdit = commentEdit;
        this.tagContainer = tagContainer;
        this.teaAvatar = teaAvatar;
        this.yesAnimationLayout = yesAnimationLayout;
        this.container = container;
        this.header = header;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.feedbackText = feedbackText;
        this.nameText = nameText;
        this.noText = noText;
        this.tagTip = tagTip;
        this.tipText = tipText;
        this.yesText = yesText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityEvaluateNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater has no container from which to build LayoutParams,
        // and the root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateNewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent only supplies LayoutParams for the
        // root, and any attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_evaluate_new, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly; the root is added before bind runs, so if bind throws, the root
            // stays in parent.
            parent.addView(root);
        }
        // Runs the lookups against the freshly inflated root, so only views in this new tree can
        // be found.
        return bind(root);
    }

    /**
     * Nothing is stored until all eighteen lookups succeed, so the caller gets either a complete
     * binding or an exception, never a partly filled one.
     */
    @NonNull
    public static ActivityEvaluateNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ani_no;
            // findChildViewById searches among the children of rootView and casts the match to the
            // declared type, so a view of the wrong class under this id fails with
            // ClassCastException here instead of reaching the null check.
            LottieAnimationView noAnimation = ViewBindings.findChildViewById(rootView, id);
            if (noAnimation == null) {
                break missingId;
            }

            id = R.id.ani_yes;
            LottieAnimationView yesAnimation = ViewBindings.findChildViewById(rootView, id);
            if (yesAnimation == null) {
                break missingId;
            }

            id = R.id.arrow_line;
            ArrowLine arrowLine = ViewBindings.findChildViewById(rootView, id);
            if (arrowLine == null) {
                break missingId;
            }

            id = R.id.btn_go_pay;
            BaseButtonView goPayButton = ViewBindings.findChildViewById(rootView, id);
            if (goPayButton == null) {
                break missingId;
            }

            id = R.id.et_comment;
            BaseEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
            if (commentEdit == null) {
                break missingId;
            }

            id = R.id.fl_tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.iv_tea_avatar;
            WebImageView teaAvatar = ViewBindings.findChildViewById(rootView, id);
            if (teaAvatar == null) {
                break missingId;
            }

            id = R.id.ll_ani_yes;
            LinearLayout yesAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (yesAnimationLayout == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rl_header;
            BaseTalkTopBar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollListenerView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.topbar;
            BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_feedbak;
            BaseTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_no;
            BaseTextView noText = ViewBindings.findChildViewById(rootView, id);
            if (noText == null) {
                break missingId;
            }

            id = R.id.tv_tag_tip;
            BaseTextView tagTip = ViewBindings.findChildViewById(rootView, id);
            if (tagTip == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            BaseTextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            BaseTextView yesText = ViewBindings.findChildViewById(rootView, id);
            if (yesText == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null; the cast requires the
            // layout's top element to be a RelativeLayout.
            return new ActivityEvaluateNewBinding((RelativeLayout) rootView, noAnimation, yesAnimation,
                    arrowLine, goPayButton, commentEdit, tagContainer, teaAvatar, yesAnimationLayout,
                    container, header, scrollView, topBar, feedbackText, nameText, noText, tagTip, tipText,
                    yesText);
        }
        // id still holds the value set just before the failed lookup; for example, if ani_no and
        // ani_yes are found but arrow_line is not, id is R.id.arrow_line and getResourceName
        // returns a name of the form package:id/arrow_line.
        String missingId = rootView.getResources().getResourceName(id);
        // When several views are absent, only the first in lookup order is reported, so fixing
        // that one may reveal the next on a later run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
