/*
 * Gives typed access to the v2_newest_openclass layout, whose LinearLayout root contains a
 * SequentialLayout, two BaseTextView children and a WebImageView. The inflate methods create the
 * view tree and hand its root to bind. bind checks the four children one by one in a fixed order.
 * The binding is constructed only when none of them is null; otherwise the first missing id is
 * reported in a NullPointerException.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

/**
 * 最新公开课
 */
public final class NewestOpenClassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SequentialLayout classLabel;

    @NonNull
    public final BaseTextView classNameText;

    @NonNull
    public final BaseTextView classTimeText;

    @NonNull
    public final WebImageView classIcon;

    /**
     * Private constructor, reached only from bind once all four children are known to be present.
     */
    private NewestOpenClassBinding(@NonNull LinearLayout rootView,
            @NonNull SequentialLayout slClassLabel, @NonNull BaseTextView tvClassName,
            @NonNull BaseTextView tvClassTime, @NonNull WebImageView wivClassIcon) {
        this.rootView = rootView;
        this.classLabel = slClassLabel;
        this.classNameText = tvClassName;
        this.classTimeText = tvClassTime;
        this.classIcon = wivClassIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewestOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewestOpenClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself here. With attachToParent true, the root is added
        // to a parent that must be non-null, and the result is still built from the same root.
        View root = inflater.inflate(R.layout.v2_newest_openclass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewestOpenClassBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit; id is set before each search, so
        // it names the view that broke out.
        missingId: {
            id = R.id.sl_class_label;
            SequentialLayout slClassLabel = ViewBindings.findChildViewById(rootView, id);
            if (slClassLabel == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            BaseTextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_class_time;
            BaseTextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
            if (tvClassTime == null) {
                break missingId;
            }

            id = R.id.wiv_class_icon;
            WebImageView wivClassIcon = ViewBindings.findChildViewById(rootView, id);
            if (wivClassIcon == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new NewestOpenClassBinding((LinearLayout) rootView, slClassLabel, tvClassName,
                    tvClassTime, wivClassIcon);
        }
        // The numeric id is converted to its resource name, such as package:id/tv_class_time when
        // that lookup failed, to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
