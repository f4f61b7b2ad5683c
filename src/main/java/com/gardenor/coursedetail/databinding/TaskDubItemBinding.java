/*
 * Binds the item_task_dub layout: a LinearLayout root containing two plain Views, a
 * RecycleImageView, a RelativeLayout, two KeyWordTextViews and two TextViews. inflate produces the
 * tree and always goes through bind. bind looks up the eight children in a fixed order and stops
 * with a NullPointerException naming the first one it cannot find. The root is stored as mRoot,
 * and that is what getRoot returns.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskDubItemBinding implements ViewBinding {
    @NonNull
    public final KeyWordTextView mTvCurEn;
    @NonNull
    public final TextView mTvSentensCount;
    @NonNull
    public final TextView mTvSentensIdx;
    /**
     * Held as a plain View, so bind does no cast for it or for mIvIconLayer, and a view of any
     * type with that id is accepted.
     */
    @NonNull
    public final View mIvDot;
    @NonNull
    public final RecycleImageView mIvIcon;
    @NonNull
    public final View mIvIconLayer;
    @NonNull
    public final RelativeLayout mRlEn;
    /**
     * Root of the item. In the other bindings this role is held by a field named rootView; here it
     * is mRoot, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final KeyWordTextView mTvEn;

    /**
     * Two KeyWordTextView and two TextView parameters sit next to each other. Swapping mTvCurEn
     * with mTvEn, or the count with the index, would still compile, so bind's argument order must
     * match.
     */
    private TaskDubItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull RecycleImageView recycleImageView, @NonNull View view2, @NonNull RelativeLayout relativeLayout, @NonNull KeyWordTextView keyWordTextView, @NonNull KeyWordTextView keyWordTextView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.mRoot = linearLayout;
        this.mIvDot = view;
        this.mIvIcon = recycleImageView;
        this.mIvIconLayer = view2;
        this.mRlEn = relativeLayout;
        this.mTvCurEn = keyWordTextView;
        this.mTvEn = keyWordTextView2;
        this.mTvSentensCount = textView;
        this.mTvSentensIdx = textView2;
    }

    @NonNull
    public static TaskDubItemBinding bind(@NonNull View view) {
        int id = R.id.mIvDot;
        // No cast here. A missing dot view gives null and ends the chain at this point, before any
        // other lookup.
        View dotView = ViewBindings.findChildViewById(view, id);
        if (dotView != null) {
            id = R.id.mIvIcon;
            RecycleImageView recycleImageView = (RecycleImageView) ViewBindings.findChildViewById(view, id);
            if (recycleImageView != null) {
                id = R.id.mIvIconLayer;
                View iconLayerView = ViewBindings.findChildViewById(view, id);
                if (iconLayerView != null) {
                    id = R.id.mRlEn;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.mTvCurEn;
                        KeyWordTextView keyWordTextView = (KeyWordTextView) ViewBindings.findChildViewById(view, id);
                        if (keyWordTextView != null) {
                            id = R.id.mTvEn;
                            KeyWordTextView keyWordTextView2 = (KeyWordTextView) ViewBindings.findChildViewById(view, id);
                            if (keyWordTextView2 != null) {
                                id = R.id.mTvSentensCount;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.mTvSentensIdx;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        // The LinearLayout cast is deferred until all eight
                                        // children are found, so a wrong root type only shows once
                                        // every id resolves.
                                        return new TaskDubItemBinding((LinearLayout) view, dotView, recycleImageView, iconLayerView, relativeLayout, keyWordTextView, keyWordTextView2, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with mTvSentensCount absent, the first six lookups succeed, id is
        // mTvSentensCount, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TaskDubItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TaskDubItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false. When attachToParent is true, viewGroup must be
        // non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.item_task_dub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.mRoot;
    }
}
