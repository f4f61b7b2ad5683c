/*
 * Holds typed references to the twenty-four required child views of class_history_item_layout,
 * plus its ConstraintLayout root. inflate builds the layout and hands its root to bind. bind looks
 * up each id in a fixed order, casts each result to the field's type, and constructs the object
 * only when every id resolves. The first id that resolves to nothing stops the search and is
 * reported by resource name in a NullPointerException, so the layout and this class must keep the
 * same ids and view types.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class ClassHistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebImageView imgAvatar;

    @NonNull
    public final LinearLayout llCourseTime;

    /**
     * A ConstraintLayout Group sets visibility for the views it references, so changing it affects
     * those referenced siblings together rather than one view.
     */
    @NonNull
    public final Group newStyleGroup;

    /**
     * rlInfo and rvDetail are both ConstraintLayout containers; their casts in bind must change if
     * the layout switches either one to another ViewGroup type.
     */
    @NonNull
    public final ConstraintLayout rlInfo;

    @NonNull
    public final ConstraintLayout rvDetail;

    /**
     * Typed as plain View, and bind casts nothing for splitCenter or splitTop, so any view type
     * with these ids is accepted.
     */
    @NonNull
    public final View splitCenter;

    @NonNull
    public final View splitTop;

    @NonNull
    public final LinearLayout tags;

    @NonNull
    public final BaseTextView tvCourseAbsent;

    @NonNull
    public final BaseTextView tvCourseHour;

    @NonNull
    public final BaseTextView tvCourseRegular;

    @NonNull
    public final BaseTextView txtClassName;

    /**
     * Unlike the neighbouring text fields, this one is a plain TextView, so its lookup casts to
     * TextView rather than BaseTextView.
     */
    @NonNull
    public final TextView txtClassNameEN;

    @NonNull
    public final BaseTextView txtComment;

    @NonNull
    public final BaseTextView txtH5Tag;

    @NonNull
    public final BaseTextView txtOpenMouse;

    @NonNull
    public final BaseTextView txtOpenMouseTime;

    @NonNull
    public final BaseTextView txtOpenMouseTimeTitle;

    @NonNull
    public final BaseTextView txtOpenMouseTitle;

    @NonNull
    public final BaseTextView txtStar;

    @NonNull
    public final BaseTextView txtStarTitle;

    @NonNull
    public final BaseTextView txtTeacherName;

    @NonNull
    public final BaseTextView txtType;

    @NonNull
    public final BaseTextView txtUnit;

    /**
     * Parameters arrive in the order bind passes them. Because most of them share the type
     * BaseTextView, swapping two arguments would still compile while wiring the wrong views to the
     * fields.
     */
    private ClassHistoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebImageView imgAvatar, @NonNull LinearLayout llCourseTime,
            @NonNull Group newStyleGroup, @NonNull ConstraintLayout rlInfo,
            @NonNull ConstraintLayout rvDetail, @NonNull View splitCenter, @NonNull View splitTop,
            @NonNull LinearLayout tags, @NonNull BaseTextView tvCourseAbsent,
            @NonNull BaseTextView tvCourseHour, @NonNull BaseTextView tvCourseRegular,
            @NonNull BaseTextView txtClassName, @NonNull TextView txtClassNameEN,
            @NonNull BaseTextView txtComment, @NonNull BaseTextView txtH5Tag,
            @NonNull BaseTextView txtOpenMouse, @NonNull BaseTextView txtOpenMouseTime,
            @NonNull BaseTextView txtOpenMouseTimeTitle, @NonNull BaseTextView txtOpenMouseTitle,
            @NonNull BaseTextView txtStar, @NonNull BaseTextView txtStarTitle,
            @NonNull BaseTextView txtTeacherName, @NonNull BaseTextView txtType,
            @NonNull BaseTextView txtUnit) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.llCourseTime = llCourseTime;
        this.newStyleGroup = newStyleGroup;
        this.rlInfo = rlInfo;
        this.rvDetail = rvDetail;
        this.splitCenter = splitCenter;
        this.splitTop = splitTop;
        this.tags = tags;
        this.tvCourseAbsent = tvCourseAbsent;
        this.tvCourseHour = tvCourseHour;
        this.tvCourseRegular = tvCourseRegular;
        this.txtClassName = txtClassName;
        this.txtClassNameEN = txtClassNameEN;
        this.txtComment = txtComment;
        this.txtH5Tag = txtH5Tag;
        this.txtOpenMouse = txtOpenMouse;
        this.txtOpenMouseTime = txtOpenMouseTime;
        this.txtOpenMouseTimeTitle = txtOpenMouseTimeTitle;
        this.txtOpenMouseTitle = txtOpenMouseTitle;
        this.txtStar = txtStar;
        this.txtStarTitle = txtStarTitle;
        this.txtTeacherName = txtTeacherName;
        this.txtType = txtType;
        this.txtUnit = txtUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the three-argument form shows how a parent is
        // treated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this item's own root, and a non-null parent
        // only supplies LayoutParams here. Adding the root to the parent happens separately below,
        // so a parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.class_history_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all twenty-four checks a single exit: every lookup writes its id
        // first, and break jumps past the return to the throw with that id still set. For example,
        // if imgAvatar, ll_course_time and newStyleGroup resolve but rl_info does not, id is
        // R.id.rl_info and nothing after it is searched.
        missingId: {
            id = R.id.imgAvatar;
            WebImageView imgAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.ll_course_time;
            LinearLayout llCourseTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCourseTime == null) {
                break missingId;
            }

            id = R.id.newStyleGroup;
            // findChildViewById searches beneath the root, and a Group is an ordinary child view
            // of the ConstraintLayout, so it is found like any other view.
            Group newStyleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (newStyleGroup == null) {
                break missingId;
            }

            id = R.id.rl_info;
            ConstraintLayout rlInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            ConstraintLayout rvDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.split_center;
            // These two lookups have no cast, matching their View-typed fields.
            View splitCenter = ViewBindings.findChildViewById(rootView, id);
            if (splitCenter == null) {
                break missingId;
            }

            id = R.id.split_top;
            View splitTop = ViewBindings.findChildViewById(rootView, id);
            if (splitTop == null) {
                break missingId;
            }

            id = R.id.tags;
            LinearLayout tags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.tv_course_absent;
            BaseTextView tvCourseAbsent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAbsent == null) {
                break missingId;
            }

            id = R.id.tv_course_hour;
            BaseTextView tvCourseHour = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseHour == null) {
                break missingId;
            }

            id = R.id.tv_course_regular;
            BaseTextView tvCourseRegular = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseRegular == null) {
                break missingId;
            }

            id = R.id.txtClassName;
            BaseTextView txtClassName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClassName == null) {
                break missingId;
            }

            id = R.id.txtClassNameEN;
            // If the view under this id is not a TextView, the cast throws ClassCastException,
            // which bind does not catch.
            TextView txtClassNameEN = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClassNameEN == null) {
                break missingId;
            }

            id = R.id.txtComment;
            BaseTextView txtComment = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txtH5Tag;
            BaseTextView txtH5Tag = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtH5Tag == null) {
                break missingId;
            }

            id = R.id.txtOpenMouse;
            BaseTextView txtOpenMouse = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOpenMouse == null) {
                break missingId;
            }

            id = R.id.txtOpenMouseTime;
            BaseTextView txtOpenMouseTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOpenMouseTime == null) {
                break missingId;
            }

            id = R.id.txtOpenMouseTimeTitle;
            BaseTextView txtOpenMouseTimeTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOpenMouseTimeTitle == null) {
                break missingId;
            }

            id = R.id.txtOpenMouseTitle;
            BaseTextView txtOpenMouseTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOpenMouseTitle == null) {
                break missingId;
            }

            id = R.id.txtStar;
            BaseTextView txtStar = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtStar == null) {
                break missingId;
            }

            id = R.id.txtStarTitle;
            BaseTextView txtStarTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtStarTitle == null) {
                break missingId;
            }

            id = R.id.txtTeacherName;
            BaseTextView txtTeacherName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTeacherName == null) {
                break missingId;
            }

            id = R.id.txtType;
            BaseTextView txtType = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            id = R.id.txtUnit;
            BaseTextView txtUnit = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtUnit == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above. The root is cast to ConstraintLayout only now, so a root of another type
            // fails after all twenty-four lookups have succeeded.
            return new ClassHistoryItemBinding((ConstraintLayout) rootView, imgAvatar, llCourseTime,
                    newStyleGroup, rlInfo, rvDetail, splitCenter, splitTop, tags, tvCourseAbsent,
                    tvCourseHour, tvCourseRegular, txtClassName, txtClassNameEN, txtComment,
                    txtH5Tag, txtOpenMouse, txtOpenMouseTime, txtOpenMouseTimeTitle,
                    txtOpenMouseTitle, txtStar, txtStarTitle, txtTeacherName, txtType, txtUnit);
        }
        // getResourceName expands the stored id to its full package:type/entry name for the
        // message. If the id is not a known resource, this call throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
