/*
 * Keeps typed references to the views of the item_open_class_talk_left layout so a caller can fill
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds each required child by ID and then calls the private constructor. bind can also be
 * called on a view inflated elsewhere. Every field is final and set once, so a binding always
 * reflects the tree it was built from.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOpenClassTalkLeftBinding implements ViewBinding {
    /**
     * Same object as rootLayout: bind casts the view it receives and stores it in both fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgList;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Not found by ID; bind assigns the root view itself here.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BaseTextView tvLevelTeacher;

    @NonNull
    public final BaseTextView tvSender;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final BaseTextView tvTime;

    private ItemOpenClassTalkLeftBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView imgList, @NonNull ImageView ivIcon,
                                         @NonNull RelativeLayout rootLayout, @NonNull BaseTextView tvLevelTeacher,
                                         @NonNull BaseTextView tvSender, @NonNull TextView tvText, @NonNull BaseTextView tvTime) {
        this.rootView = rootView;
        this.imgList = imgList;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvLevelTeacher = tvLevelTeacher;
        this.tvSender = tvSender;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenClassTalkLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenClassTalkLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent only supplies layout
        // parameters. The explicit addView below does the attaching, which adds the view at most
        // once.
        View root = inflater.inflate(R.layout.item_open_class_talk_left, parent, false);
        // When this is true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenClassTalkLeftBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it holds the ID that was not found.
        int id;
        missingId:
        {
            // Lookups stop at the first failure. If img_list is present but iv_icon is missing,
            // the second check breaks and the error names iv_icon.
            id = R.id.img_list;
            ImageView imgList = ViewBindings.findChildViewById(rootView, id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, before the
            // remaining IDs are checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_level_teacher;
            BaseTextView tvLevelTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelTeacher == null) {
                break missingId;
            }

            id = R.id.tv_sender;
            BaseTextView tvSender = ViewBindings.findChildViewById(rootView, id);
            if (tvSender == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemOpenClassTalkLeftBinding((RelativeLayout) rootView, imgList, ivIcon, rootLayout, tvLevelTeacher, tvSender, tvText, tvTime);
        }
        // Reached only by a break. The numeric ID is turned into its resource name so the message
        // says which view the layout lacks, and no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
