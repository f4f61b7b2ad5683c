package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class ItemTaskResultFootBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final BaseTextView tvTaskResultFoot;

    private ItemTaskResultFootBinding(@NonNull RelativeLayout root,
            @NonNull BaseTextView tvTaskResultFoot) {
        this.root = root;
        this.tvTaskResultFoot = tvTaskResultFoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTaskResultFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskResultFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, parent only supplies layout params. A true flag with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_task_result_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskResultFootBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child. If it is absent, id still holds this value and the
            // throw below names it.
            id = R.id.tv_task_result_foot;
            BaseTextView tvTaskResultFoot = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskResultFoot == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout. Another root type throws
            // ClassCastException here rather than the missing-ID error.
            return new ItemTaskResultFootBinding((RelativeLayout) rootView, tvTaskResultFoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
