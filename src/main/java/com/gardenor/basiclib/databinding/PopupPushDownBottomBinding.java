/*
 * Wraps a view tree rooted at a RelativeLayout and exposes seven views: a finish image, a
 * RoundProgressBar, two text views, two inner RelativeLayouts and the root again as rlTopRoot.
 * inflate builds the tree from the popup_push_down_bottom layout and passes it to bind. bind
 * fetches six views by id in turn and takes the root by cast. Any missing view ends the chain and
 * bind throws NullPointerException naming that id; otherwise every field is non-null.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.RoundProgressBar;

public final class PopupPushDownBottomBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFinish;

    /**
     * Found under R.id.mPb. The field name differs from the id, so search the layout for mPb, not
     * progressBar.
     */
    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlLayout;

    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlTopRoot;

    @NonNull
    public final BaseTextView tvCancel;

    @NonNull
    public final BaseTextView tvTitle;

    @NonNull
    public final RelativeLayout rlLeft;

    private PopupPushDownBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFinish,
                                       @NonNull RoundProgressBar progressBar, @NonNull RelativeLayout rlLayout,
                                       @NonNull RelativeLayout rlTopRoot, @NonNull BaseTextView tvCancel,
                                       @NonNull BaseTextView tvTitle, @NonNull RelativeLayout rlLeft) {
        this.rootView = rootView;
        this.ivFinish = ivFinish;
        this.progressBar = progressBar;
        this.rlLayout = rlLayout;
        this.rlTopRoot = rlTopRoot;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.rlLeft = rlLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPushDownBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPushDownBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached with parent's layout params and then added by hand.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_push_down_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPushDownBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step stores its id before searching, so after a failed lookup id names the
            // missing view for the error below.
            id = R.id.mIvFinish;
            ImageView ivFinish = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivFinish != null) {
                id = R.id.mPb;
                RoundProgressBar progressBar = (RoundProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.mRlLayout;
                    RelativeLayout rlLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (rlLayout != null) {
                        // Cast from the root instead of looked up, since findChildViewById
                        // searches only descendants. id is left unchanged, and a root that is not
                        // a RelativeLayout throws ClassCastException.
                        RelativeLayout rlTopRoot = (RelativeLayout) rootView;
                        id = R.id.mTvCancel;
                        BaseTextView tvCancel = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvCancel != null) {
                            id = R.id.mTvTitle;
                            BaseTextView tvTitle = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.rl_left;
                                RelativeLayout rlLeft = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (rlLeft != null) {
                                    return new PopupPushDownBottomBinding((RelativeLayout) rootView, ivFinish,
                                            progressBar, rlLayout, rlTopRoot, tvCancel, tvTitle, rlLeft);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if ivFinish, the bar and rlLayout are found but mTvCancel is missing, id equals
        // R.id.mTvCancel and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
