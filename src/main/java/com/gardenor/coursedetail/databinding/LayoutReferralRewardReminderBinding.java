/*
 * Binds the layout_referral_reward_reminder layout, a ConstraintLayout tree, to 17 typed child
 * views. The views are two LottieAnimationView fields, four ImageView fields, nine basiclib custom
 * text views, one LinearLayout and one bare View. inflate builds the tree and passes it to bind.
 * bind resolves each camelCase ID under the root in a fixed order, casts it, and either returns a
 * fully populated binding or throws a NullPointerException naming the first ID it could not find.
 * All fields are final, public and set once by the private constructor.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.customtextview.CalloutRegularTextView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.SubheadlineRegularTextView;
import com.gardenor.basiclib.view.customtextview.Title1BoldTextView;
import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.coursedetail.R;

/**
 * ViewBinding（与 layout_referral_reward_reminder.xml 对齐）。
 */
public final class LayoutReferralRewardReminderBinding implements ViewBinding {
    /**
     * The root is only cast in bind, never looked up by ID. The layout's top element must
     * therefore be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Field names equal the camelCase resource IDs here, so renaming an ID in the XML renames the
     * field that bind fills.
     */
    @NonNull
    public final LinearLayout beanChip;

    /**
     * Stored as a bare View, so its lookup in bind applies no cast.
     */
    @NonNull
    public final View beanFlightAnchor;

    /**
     * The btn prefix does not fix the type: btnClose is an ImageView, while btnMaybeLater and
     * btnShare are text views. Each cast in bind depends on these exact classes.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FootnoteSemiboldTextView btnMaybeLater;

    @NonNull
    public final CalloutSemiboldTextView btnShare;

    @NonNull
    public final ImageView introBeanIcon;

    @NonNull
    public final ImageView ivBeanChip;

    /**
     * One of two LottieAnimationView fields. A plain view under this ID in the XML would fail the
     * cast in bind.
     */
    @NonNull
    public final LottieAnimationView rewardBeanFlightAnimation;

    @NonNull
    public final ImageView rewardPrizeIcon;

    @NonNull
    public final LottieAnimationView rewardStarsAnimation;

    /**
     * Three fields use Title3SemiboldTextView. Swapping their IDs in the XML would bind the wrong
     * views without a cast failure.
     */
    @NonNull
    public final Title3SemiboldTextView tvBeanAmount;

    @NonNull
    public final SubheadlineRegularTextView tvBeanRewardSubtitle;

    @NonNull
    public final Title3SemiboldTextView tvBeanRewardTitle;

    /**
     * The only Title1BoldTextView field, so a different text style class under tvIntroBeanAmount
     * throws ClassCastException in bind.
     */
    @NonNull
    public final Title1BoldTextView tvIntroBeanAmount;

    @NonNull
    public final CalloutRegularTextView tvRewardMessage;

    @NonNull
    public final SubheadlineRegularTextView tvRewardResultSubtitle;

    @NonNull
    public final Title3SemiboldTextView tvRewardResultTitle;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     * The parameter order must match the call in bind, because several neighbours share a type and
     * a swap would still compile.
     */
    private LayoutReferralRewardReminderBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout beanChip,
            @NonNull View beanFlightAnchor,
            @NonNull ImageView btnClose,
            @NonNull FootnoteSemiboldTextView btnMaybeLater,
            @NonNull CalloutSemiboldTextView btnShare,
            @NonNull ImageView introBeanIcon,
            @NonNull ImageView ivBeanChip,
            @NonNull LottieAnimationView rewardBeanFlightAnimation,
            @NonNull ImageView rewardPrizeIcon,
            @NonNull LottieAnimationView rewardStarsAnimation,
            @NonNull Title3SemiboldTextView tvBeanAmount,
            @NonNull SubheadlineRegularTextView tvBeanRewardSubtitle,
            @NonNull Title3SemiboldTextView tvBeanRewardTitle,
            @NonNull Title1BoldTextView tvIntroBeanAmount,
            @NonNull CalloutRegularTextView tvRewardMessage,
            @NonNull SubheadlineRegularTextView tvRewardResultSubtitle,
            @NonNull Title3SemiboldTextView tvRewardResultTitle) {
        this.root = root;
        this.beanChip = beanChip;
        this.beanFlightAnchor = beanFlightAnchor;
        this.btnClose = btnClose;
        this.btnMaybeLater = btnMaybeLater;
        this.btnShare = btnShare;
        this.introBeanIcon = introBeanIcon;
        this.ivBeanChip = ivBeanChip;
        this.rewardBeanFlightAnimation = rewardBeanFlightAnimation;
        this.rewardPrizeIcon = rewardPrizeIcon;
        this.rewardStarsAnimation = rewardStarsAnimation;
        this.tvBeanAmount = tvBeanAmount;
        this.tvBeanRewardSubtitle = tvBeanRewardSubtitle;
        this.tvBeanRewardTitle = tvBeanRewardTitle;
        this.tvIntroBeanAmount = tvIntroBeanAmount;
        this.tvRewardMessage = tvRewardMessage;
        this.tvRewardResultSubtitle = tvRewardResultSubtitle;
        this.tvRewardResultTitle = tvRewardResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutReferralRewardReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReferralRewardReminderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, while attachment waits for addView. An
        // attachToParent of true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_referral_reward_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReferralRewardReminderBinding bind(@NonNull View rootView) {
        int id;
        // One exit for all 17 checks. Each step writes its ID to id before searching, so a break
        // leaves id holding the ID that was missing.
        missingId:
        {
            // Lookups follow field order, and the first absent ID wins. If both btnShare and
            // tvRewardMessage were missing, only btnShare would be reported.
            id = R.id.beanChip;
            LinearLayout beanChip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (beanChip == null) {
                break missingId;
            }

            id = R.id.beanFlightAnchor;
            View beanFlightAnchor = ViewBindings.findChildViewById(rootView, id);
            if (beanFlightAnchor == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnMaybeLater;
            FootnoteSemiboldTextView btnMaybeLater = (FootnoteSemiboldTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnMaybeLater == null) {
                break missingId;
            }

            id = R.id.btnShare;
            CalloutSemiboldTextView btnShare = (CalloutSemiboldTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.introBeanIcon;
            ImageView introBeanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (introBeanIcon == null) {
                break missingId;
            }

            id = R.id.ivBeanChip;
            ImageView ivBeanChip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeanChip == null) {
                break missingId;
            }

            id = R.id.rewardBeanFlightAnimation;
            // The cast requires the XML element to be a LottieAnimationView or a subclass of it.
            // Other view types throw ClassCastException instead of the missing-view error.
            LottieAnimationView rewardBeanFlightAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (rewardBeanFlightAnimation == null) {
                break missingId;
            }

            id = R.id.rewardPrizeIcon;
            ImageView rewardPrizeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rewardPrizeIcon == null) {
                break missingId;
            }

            id = R.id.rewardStarsAnimation;
            LottieAnimationView rewardStarsAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (rewardStarsAnimation == null) {
                break missingId;
            }

            id = R.id.tvBeanAmount;
            Title3SemiboldTextView tvBeanAmount = (Title3SemiboldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeanAmount == null) {
                break missingId;
            }

            id = R.id.tvBeanRewardSubtitle;
            SubheadlineRegularTextView tvBeanRewardSubtitle = (SubheadlineRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeanRewardSubtitle == null) {
                break missingId;
            }

            id = R.id.tvBeanRewardTitle;
            Title3SemiboldTextView tvBeanRewardTitle = (Title3SemiboldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeanRewardTitle == null) {
                break missingId;
            }

            id = R.id.tvIntroBeanAmount;
            Title1BoldTextView tvIntroBeanAmount = (Title1BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntroBeanAmount == null) {
                break missingId;
            }

            id = R.id.tvRewardMessage;
            CalloutRegularTextView tvRewardMessage = (CalloutRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardMessage == null) {
                break missingId;
            }

            id = R.id.tvRewardResultSubtitle;
            SubheadlineRegularTextView tvRewardResultSubtitle = (SubheadlineRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardResultSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRewardResultTitle;
            Title3SemiboldTextView tvRewardResultTitle = (Title3SemiboldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardResultTitle == null) {
                break missingId;
            }

            // Reached only after all 17 lookups returned non-null. The ConstraintLayout cast on
            // the root is the last step that can fail.
            return new LayoutReferralRewardReminderBinding(
                    (ConstraintLayout) rootView,
                    beanChip,
                    beanFlightAnchor,
                    btnClose,
                    btnMaybeLater,
                    btnShare,
                    introBeanIcon,
                    ivBeanChip,
                    rewardBeanFlightAnimation,
                    rewardPrizeIcon,
                    rewardStarsAnimation,
                    tvBeanAmount,
                    tvBeanRewardSubtitle,
                    tvBeanRewardTitle,
                    tvIntroBeanAmount,
                    tvRewardMessage,
                    tvRewardResultSubtitle,
                    tvRewardResultTitle);
        }
        // The numeric ID is turned into its full resource name so the message points at the XML
        // element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
