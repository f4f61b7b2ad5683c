/*
 * Gives typed, non-null access to the views of the fragment_grading_evaluation_step3 layout, so
 * callers use fields instead of repeated id lookups. inflate and inflateWithParent inflate that
 * layout and pass its root to bind. bind resolves each child id under the root and only then calls
 * the private constructor, so an instance exists only when every listed view was found. getRoot
 * returns the root ConstraintLayout, which the caller places in a view hierarchy unless
 * inflateWithParent has already attached it. Beyond these final references the object holds no
 * state.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.daltenix.gradingevaluation.view.WheelPickerView;
import com.gardenor.raccoon.business.daltenix.R;

public final class GradingStep3Binding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, narrowed there to ConstraintLayout. It
     * stays private and is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the btn_submit id. Like every public field here it is final and assigned once,
     * from a lookup that bind has already checked for null.
     */
    @NonNull
    public final BaseTextView submitButton;

    /**
     * Bound from leve_cefr_iv. The other leve_* groups map to fields the same way: the _iv id
     * feeds the Icon field, _tmp_tv feeds TextTmp and _tv feeds Text.
     */
    @NonNull
    public final ImageView cefrIcon;

    @NonNull
    public final BaseTextView cefrTextTmp;

    @NonNull
    public final BaseTextView cefrText;

    @NonNull
    public final ImageView introduceIcon;

    @NonNull
    public final BaseTextView introduceTextTmp;

    @NonNull
    public final BaseTextView introduceText;

    @NonNull
    public final ImageView lansiIcon;

    @NonNull
    public final BaseTextView lansiTextTmp;

    @NonNull
    public final BaseTextView lansiText;

    @NonNull
    public final ImageView wordTimesIcon;

    @NonNull
    public final BaseTextView wordTimesTextTmp;

    @NonNull
    public final BaseTextView wordTimesText;

    /**
     * Bound from mClLvInfo, while wheelLayout below comes from mClWheel. Field names do not follow
     * the ids, so check the mapping in bind before renaming either side.
     */
    @NonNull
    public final ConstraintLayout lvInfoLayout;

    @NonNull
    public final ConstraintLayout wheelLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView picImage;

    /**
     * The four IconBg fields come from the mLeve*IvBg ids. They are ImageViews separate from the
     * leve_*_iv icons of the same group.
     */
    @NonNull
    public final ImageView cefrIconBg;

    @NonNull
    public final ImageView introduceIconBg;

    @NonNull
    public final ImageView lansiIconBg;

    @NonNull
    public final ImageView wordTimesIconBg;

    /**
     * Bound from mLvWPV, while weekBookNumPicker comes from mWeekBookNumWPV.
     */
    @NonNull
    public final WheelPickerView levelPicker;

    @NonNull
    public final BaseTextView finishedNumText;

    @NonNull
    public final BaseTextView lvTitleText;

    @NonNull
    public final BaseTextView weekNumText;

    @NonNull
    public final WheelPickerView weekBookNumPicker;

    @NonNull
    public final BaseTextView stepTitleText;

    /**
     * Being private, the constructor is reached only through bind, which passes views it has
     * already found. Many parameters share a type, so swapping two arguments still compiles; keep
     * bind's call in exactly this order.
     */
    private GradingStep3Binding(@NonNull ConstraintLayout rootView, @NonNull BaseTextView submitButton,
                                @NonNull ImageView cefrIcon, @NonNull BaseTextView cefrTextTmp,
                                @NonNull BaseTextView cefrText, @NonNull ImageView introduceIcon,
                                @NonNull BaseTextView introduceTextTmp, @NonNull BaseTextView introduceText,
                                @NonNull ImageView lansiIcon, @NonNull BaseTextView lansiTextTmp,
                                @NonNull BaseTextView lansiText, @NonNull ImageView wordTimesIcon,
                                @NonNull BaseTextView wordTimesTextTmp, @NonNull BaseTextView wordTimesText,
                                @NonNull ConstraintLayout lvInfoLayout, @NonNull ConstraintLayout wheelLayout,
                                @NonNull ImageView arrowIcon, @NonNull ImageView picImage,
                                @NonNull ImageView cefrIconBg, @NonNull ImageView introduceIconBg,
                                @NonNull ImageView lansiIconBg, @NonNull ImageView wordTimesIconBg,
                                @NonNull WheelPickerView levelPicker, @NonNull BaseTextView finishedNumText,
                                @NonNull BaseTextView lvTitleText, @NonNull BaseTextView weekNumText,
                                @NonNull WheelPickerView weekBookNumPicker, @NonNull BaseTextView stepTitleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cefrIcon = cefrIcon;
        this.cefrTextTmp = cefrTextTmp;
        this.cefrText = cefrText;
        this.introduceIcon = introduceIcon;
        this.introduceTextTmp = introduceTextTmp;
        this.introduceText = introduceText;
        this.lansiIcon = lansiIcon;
        this.lansiTextTmp = lansiTextTmp;
        this.lansiText = lansiText;
        this.wordTimesIcon = wordTimesIcon;
        this.wordTimesTextTmp = wordTimesTextTmp;
        this.wordTimesText = wordTimesText;
        this.lvInfoLayout = lvInfoLayout;
        this.wheelLayout = wheelLayout;
        this.arrowIcon = arrowIcon;
        this.picImage = picImage;
        this.cefrIconBg = cefrIconBg;
        this.introduceIconBg = introduceIconBg;
        this.lansiIconBg = lansiIconBg;
        this.wordTimesIconBg = wordTimesIconBg;
        this.levelPicker = levelPicker;
        this.finishedNumText = finishedNumText;
        this.lvTitleText = lvTitleText;
        this.weekNumText = weekNumText;
        this.weekBookNumPicker = weekBookNumPicker;
        this.stepTitleText = stepTitleText;
    }

    /**
     * Returns the very view bind received. That view is the one to add to a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attaching, the root gets no parent-derived layout params and stays
     * detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static GradingStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static GradingStep3Binding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. With a parent, LayoutInflater
        // still uses that parent to build layout params for the root. It returns the inflated view
        // itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_grading_evaluation_step3, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true requires a non-null parent, because addView is
            // called on it directly.
            parent.addView(root);
        }
        // A missing child id makes bind throw here. When attachToParent was true, the root has
        // already been added to parent by that point.
        return bind(root);
    }

    @NonNull
    public static GradingStep3Binding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its resource name.
        int id;
        // id is declared outside the labelled block, so after a break it still holds the last id
        // tried. The block's only normal exit is the return, so leaving it any other way always
        // means a lookup failed.
        missingId:
        {
            // Lookups run in this fixed order, and the first miss ends the search. If both
            // btn_submit and tv_step_title are absent, only btn_submit is reported.
            id = R.id.btn_submit;
            BaseTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.leve_cefr_iv;
            ImageView cefrIcon = ViewBindings.findChildViewById(rootView, id);
            if (cefrIcon == null) {
                break missingId;
            }

            id = R.id.leve_cefr_tmp_tv;
            BaseTextView cefrTextTmp = ViewBindings.findChildViewById(rootView, id);
            if (cefrTextTmp == null) {
                break missingId;
            }

            id = R.id.leve_cefr_tv;
            BaseTextView cefrText = ViewBindings.findChildViewById(rootView, id);
            if (cefrText == null) {
                break missingId;
            }

            id = R.id.leve_introduce_iv;
            ImageView introduceIcon = ViewBindings.findChildViewById(rootView, id);
            if (introduceIcon == null) {
                break missingId;
            }

            id = R.id.leve_introduce_tmp_tv;
            BaseTextView introduceTextTmp = ViewBindings.findChildViewById(rootView, id);
            if (introduceTextTmp == null) {
                break missingId;
            }

            id = R.id.leve_introduce_tv;
            BaseTextView introduceText = ViewBindings.findChildViewById(rootView, id);
            if (introduceText == null) {
                break missingId;
            }

            id = R.id.leve_lansi_iv;
            ImageView lansiIcon = ViewBindings.findChildViewById(rootView, id);
            if (lansiIcon == null) {
                break missingId;
            }

            id = R.id.leve_lansi_tmp_tv;
            BaseTextView lansiTextTmp = ViewBindings.findChildViewById(rootView, id);
            if (lansiTextTmp == null) {
                break missingId;
            }

            id = R.id.leve_lansi_tv;
            BaseTextView lansiText = ViewBindings.findChildViewById(rootView, id);
            if (lansiText == null) {
                break missingId;
            }

            id = R.id.leve_word_times_iv;
            ImageView wordTimesIcon = ViewBindings.findChildViewById(rootView, id);
            if (wordTimesIcon == null) {
                break missingId;
            }

            id = R.id.leve_word_times_tmp_tv;
            BaseTextView wordTimesTextTmp = ViewBindings.findChildViewById(rootView, id);
            if (wordTimesTextTmp == null) {
                break missingId;
            }

            id = R.id.leve_word_times_tv;
            BaseTextView wordTimesText = ViewBindings.findChildViewById(rootView, id);
            if (wordTimesText == null) {
                break missingId;
            }

            id = R.id.mClLvInfo;
            ConstraintLayout lvInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (lvInfoLayout == null) {
                break missingId;
            }

            id = R.id.mClWheel;
            ConstraintLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
            if (wheelLayout == null) {
                break missingId;
            }

            id = R.id.mIvArrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.mIvPic;
            ImageView picImage = ViewBindings.findChildViewById(rootView, id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.mLeveCefrIvBg;
            ImageView cefrIconBg = ViewBindings.findChildViewById(rootView, id);
            if (cefrIconBg == null) {
                break missingId;
            }

            id = R.id.mLeveIntroduceIvBg;
            ImageView introduceIconBg = ViewBindings.findChildViewById(rootView, id);
            if (introduceIconBg == null) {
                break missingId;
            }

            id = R.id.mLeveLansiIvBg;
            ImageView lansiIconBg = ViewBindings.findChildViewById(rootView, id);
            if (lansiIconBg == null) {
                break missingId;
            }

            id = R.id.mLeveWordTimesIvBg;
            ImageView wordTimesIconBg = ViewBindings.findChildViewById(rootView, id);
            if (wordTimesIconBg == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the check against WheelPickerView
            // happens at this assignment. If a view with mLvWPV exists but is another class, it
            // fails with a ClassCastException rather than the missing-view message; the same holds
            // for every typed lookup here.
            id = R.id.mLvWPV;
            WheelPickerView levelPicker = ViewBindings.findChildViewById(rootView, id);
            if (levelPicker == null) {
                break missingId;
            }

            id = R.id.mTvFinishedNum;
            BaseTextView finishedNumText = ViewBindings.findChildViewById(rootView, id);
            if (finishedNumText == null) {
                break missingId;
            }

            id = R.id.mTvLvTitle;
            BaseTextView lvTitleText = ViewBindings.findChildViewById(rootView, id);
            if (lvTitleText == null) {
                break missingId;
            }

            id = R.id.mTvWeekNum;
            BaseTextView weekNumText = ViewBindings.findChildViewById(rootView, id);
            if (weekNumText == null) {
                break missingId;
            }

            id = R.id.mWeekBookNumWPV;
            WheelPickerView weekBookNumPicker = ViewBindings.findChildViewById(rootView, id);
            if (weekBookNumPicker == null) {
                break missingId;
            }

            id = R.id.tv_step_title;
            BaseTextView stepTitleText = ViewBindings.findChildViewById(rootView, id);
            if (stepTitleText == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout's root is not a
            // ConstraintLayout. This is the only point where the root's type is checked.
            return new GradingStep3Binding((ConstraintLayout) rootView, submitButton, cefrIcon,
                    cefrTextTmp, cefrText, introduceIcon, introduceTextTmp, introduceText, lansiIcon,
                    lansiTextTmp, lansiText, wordTimesIcon, wordTimesTextTmp, wordTimesText,
                    lvInfoLayout, wheelLayout, arrowIcon, picImage, cefrIconBg, introduceIconBg,
                    lansiIconBg, wordTimesIconBg, levelPicker, finishedNumText, lvTitleText,
                    weekNumText, weekBookNumPicker, stepTitleText);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName gives a package:type/entry string, so a missing mTvWeekNum yields a name
        // ending in id/mTvWeekNum.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
