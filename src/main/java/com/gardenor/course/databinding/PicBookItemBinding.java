/*
 * Binds the item_pic_book_list layout to typed view references: a FrameLayout root holding one
 * WebImageView and three BaseTextViews. The inflate overloads build the tree and call bind. bind
 * searches for the four children by ID in order and passes them to the private constructor, or
 * throws a NullPointerException naming the first ID that is missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class PicBookItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebImageView ivModuleHuiBen;

    @NonNull
    public final BaseTextView tvFinish;

    @NonNull
    public final BaseTextView tvModuleHuiBenName;

    @NonNull
    public final BaseTextView tvModuleHuiBenUnit;

    private PicBookItemBinding(@NonNull FrameLayout rootView, @NonNull WebImageView ivModuleHuiBen,
            @NonNull BaseTextView tvFinish, @NonNull BaseTextView tvModuleHuiBenName,
            @NonNull BaseTextView tvModuleHuiBenUnit) {
        this.rootView = rootView;
        this.ivModuleHuiBen = ivModuleHuiBen;
        this.tvFinish = tvFinish;
        this.tvModuleHuiBenName = tvModuleHuiBenName;
        this.tvModuleHuiBenUnit = tvModuleHuiBenUnit;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToParent adds the root afterwards by hand,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_pic_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicBookItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing
        int id;
        // Each lookup writes its ID to id first, so the error reports the right view. For example,
        // if tv_finish is missing, the break fires with id equal to R.id.tv_finish, and the name
        // and unit text views are never searched.
        missingId: {
            id = R.id.iv_module_hui_ben;
            WebImageView ivModuleHuiBen = ViewBindings.findChildViewById(rootView, id);
            if (ivModuleHuiBen == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            BaseTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_module_hui_ben_name;
            BaseTextView tvModuleHuiBenName = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleHuiBenName == null) {
                break missingId;
            }

            id = R.id.tv_module_hui_ben_unit;
            BaseTextView tvModuleHuiBenUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleHuiBenUnit == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a different root type throws a
            // ClassCastException here.
            return new PicBookItemBinding((FrameLayout) rootView, ivModuleHuiBen, tvFinish,
                    tvModuleHuiBenName, tvModuleHuiBenUnit);
        }
        // Converts the numeric ID left in id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
