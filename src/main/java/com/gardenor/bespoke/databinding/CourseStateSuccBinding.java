/*
 * Binds the views of the course_state_succ_layout resource to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up nine child views by id, in a fixed order. It throws naming the first id it
 * cannot find; otherwise it wraps the root and the nine views in a new instance. The root must be
 * a LinearLayout, because bind casts it.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class CourseStateSuccBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView sealImage;

    @NonNull
    public final BaseTextView lesson;

    @NonNull
    public final RelativeLayout llDate;

    @NonNull
    public final RelativeLayout materialLayout;

    /**
     * Bound to the child with id root, not to the layout's own root view, which is rootLayout.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final BaseTextView time;

    @NonNull
    public final BaseTextView courseType;

    @NonNull
    public final BaseTextView courseUnit;

    @NonNull
    public final BaseTextView preview;

    private CourseStateSuccBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView sealImage, @NonNull BaseTextView lesson, @NonNull RelativeLayout llDate, @NonNull RelativeLayout materialLayout, @NonNull RelativeLayout rootContainer, @NonNull BaseTextView time, @NonNull BaseTextView courseType, @NonNull BaseTextView courseUnit, @NonNull BaseTextView preview) {
        this.rootLayout = rootLayout;
        this.sealImage = sealImage;
        this.lesson = lesson;
        this.llDate = llDate;
        this.materialLayout = materialLayout;
        this.rootContainer = rootContainer;
        this.time = time;
        this.courseType = courseType;
        this.courseUnit = courseUnit;
        this.preview = preview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CourseStateSuccBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseStateSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with false so the inflater can build layout params for the root
        // without attaching it; attaching is left to the flag check below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.course_state_succ_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseStateSuccBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, skipping the constructor and reaching the throw. For example, if iv_seal and
        // lesson are found but ll_date is not, id is R.id.ll_date when the block ends, and the
        // later ids are never checked.
        missingId: {
            id = R.id.iv_seal;
            ImageView sealImage = ViewBindings.findChildViewById(rootView, id);
            if (sealImage == null) {
                break missingId;
            }

            id = R.id.lesson;
            BaseTextView lesson = ViewBindings.findChildViewById(rootView, id);
            if (lesson == null) {
                break missingId;
            }

            id = R.id.ll_date;
            RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.material_layout;
            RelativeLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
            if (materialLayout == null) {
                break missingId;
            }

            id = R.id.root;
            RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.time;
            BaseTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_course_type;
            BaseTextView courseType = ViewBindings.findChildViewById(rootView, id);
            if (courseType == null) {
                break missingId;
            }

            id = R.id.tv_course_unit;
            BaseTextView courseUnit = ViewBindings.findChildViewById(rootView, id);
            if (courseUnit == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            BaseTextView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            return new CourseStateSuccBinding((LinearLayout) rootView, sealImage, lesson, llDate,
                    materialLayout, rootContainer, time, courseType, courseUnit, preview);
        }
        // Reached only through a break; turns the missing id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
