/*
 * Gives typed access to the views of the activity_teacher_detail_tag_layout layout, whose root is
 * a ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up fourteen
 * required children by id, in a fixed order, and stores them in final fields, or throws with the
 * resource name of the first missing id. The lookups include ConstraintLayout helpers (one Barrier
 * and three Groups) alongside the image and text views, and each of them must be present for
 * binding to succeed.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * Built only through bind; the public fields are fixed for the life of the instance and all refer
 * to views under getRoot.
 */
public final class ActivityTeacherDetailTagLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper but is still a View in the tree, so bind finds it and
     * null-checks it exactly like the other children.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * A ConstraintLayout Group passes its visibility on to the views it references, so setting it
     * shows or hides several views together; which views those are is set in the layout, not here.
     */
    @NonNull
    public final Group groupH5;

    @NonNull
    public final Group groupLevelK;

    @NonNull
    public final Group groupTesol;

    /**
     * The ImageView and BaseTextView fields take their ids' names in camel case, for example
     * R.id.iv_tesol_certificate is stored as ivTesolCertificate.
     */
    @NonNull
    public final ImageView ivH5Description;

    @NonNull
    public final ImageView ivTesolCertificate;

    @NonNull
    public final ImageView ivTesolDescription;

    @NonNull
    public final BaseTextView tvH5Instruction;

    @NonNull
    public final BaseTextView tvH5TagName;

    @NonNull
    public final BaseTextView tvLevelKInstruction;

    @NonNull
    public final BaseTextView tvLevelKName;

    @NonNull
    public final BaseTextView tvTagTitle;

    @NonNull
    public final BaseTextView tvTesolInstruction;

    @NonNull
    public final BaseTextView tvTesolName;

    /**
     * Only assigns the references; bind calls it once every lookup has succeeded.
     */
    private ActivityTeacherDetailTagLayoutBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull Barrier barrier, @NonNull Group groupH5, @NonNull Group groupLevelK,
                                                  @NonNull Group groupTesol, @NonNull ImageView ivH5Description,
                                                  @NonNull ImageView ivTesolCertificate, @NonNull ImageView ivTesolDescription,
                                                  @NonNull BaseTextView tvH5Instruction, @NonNull BaseTextView tvH5TagName,
                                                  @NonNull BaseTextView tvLevelKInstruction, @NonNull BaseTextView tvLevelKName,
                                                  @NonNull BaseTextView tvTagTitle, @NonNull BaseTextView tvTesolInstruction,
                                                  @NonNull BaseTextView tvTesolName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.groupH5 = groupH5;
        this.groupLevelK = groupLevelK;
        this.groupTesol = groupTesol;
        this.ivH5Description = ivH5Description;
        this.ivTesolCertificate = ivTesolCertificate;
        this.ivTesolDescription = ivTesolDescription;
        this.tvH5Instruction = tvH5Instruction;
        this.tvH5TagName = tvH5TagName;
        this.tvLevelKInstruction = tvLevelKInstruction;
        this.tvLevelKName = tvLevelKName;
        this.tvTagTitle = tvTagTitle;
        this.tvTesolInstruction = tvTesolInstruction;
        this.tvTesolName = tvTesolName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static ActivityTeacherDetailTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeacherDetailTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent serves only to build LayoutParams for
        // the root.
        View root = inflater.inflate(R.layout.activity_teacher_detail_tag_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is added before
            // bind, so it remains attached if bind throws.
            parent.addView(root);
        }
        // Binds against the newly inflated root, so lookups see only this tree.
        return bind(root);
    }

    /**
     * Either every one of the fourteen views is found and a binding returned, or an exception ends
     * the call and no binding exists.
     */
    @NonNull
    public static ActivityTeacherDetailTagLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.barrier;
            // findChildViewById searches the children of rootView and casts to the declared type;
            // a view of a different class under this id throws ClassCastException before the null
            // check.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.group_h5;
            Group groupH5 = ViewBindings.findChildViewById(rootView, id);
            if (groupH5 == null) {
                break missingId;
            }

            id = R.id.group_level_k;
            Group groupLevelK = ViewBindings.findChildViewById(rootView, id);
            if (groupLevelK == null) {
                break missingId;
            }

            id = R.id.group_tesol;
            Group groupTesol = ViewBindings.findChildViewById(rootView, id);
            if (groupTesol == null) {
                break missingId;
            }

            id = R.id.iv_h5_description;
            ImageView ivH5Description = ViewBindings.findChildViewById(rootView, id);
            if (ivH5Description == null) {
                break missingId;
            }

            id = R.id.iv_tesol_certificate;
            ImageView ivTesolCertificate = ViewBindings.findChildViewById(rootView, id);
            if (ivTesolCertificate == null) {
                break missingId;
            }

            id = R.id.iv_tesol_description;
            ImageView ivTesolDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivTesolDescription == null) {
                break missingId;
            }

            id = R.id.tv_h5_instruction;
            BaseTextView tvH5Instruction = ViewBindings.findChildViewById(rootView, id);
            if (tvH5Instruction == null) {
                break missingId;
            }

            id = R.id.tv_h5_tag_name;
            BaseTextView tvH5TagName = ViewBindings.findChildViewById(rootView, id);
            if (tvH5TagName == null) {
                break missingId;
            }

            id = R.id.tv_level_k_instruction;
            BaseTextView tvLevelKInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelKInstruction == null) {
                break missingId;
            }

            id = R.id.tv_level_k_name;
            BaseTextView tvLevelKName = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelKName == null) {
                break missingId;
            }

            id = R.id.tv_tag_title;
            BaseTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagTitle == null) {
                break missingId;
            }

            id = R.id.tv_tesol_instruction;
            BaseTextView tvTesolInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvTesolInstruction == null) {
                break missingId;
            }

            id = R.id.tv_tesol_name;
            BaseTextView tvTesolName = ViewBindings.findChildViewById(rootView, id);
            if (tvTesolName == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the cast requires the layout's top
            // element to be a ConstraintLayout.
            return new ActivityTeacherDetailTagLayoutBinding((ConstraintLayout) rootView, barrier, groupH5,
                    groupLevelK, groupTesol, ivH5Description, ivTesolCertificate, ivTesolDescription,
                    tvH5Instruction, tvH5TagName, tvLevelKInstruction, tvLevelKName, tvTagTitle,
                    tvTesolInstruction, tvTesolName);
        }
        // For example, if barrier, group_h5 and group_level_k are found but group_tesol is not, id
        // is R.id.group_tesol and the message carries a name of the form package:id/group_tesol.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is named, even when more are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
