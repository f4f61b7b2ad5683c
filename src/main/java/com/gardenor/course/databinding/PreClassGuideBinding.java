/*
 * Binds the item_pre_class_guide layout: a LinearLayout root holding three step rows, an included
 * title block and a semibold title text. The step rows and the title block are each bound through
 * their own binding class, so this holder exposes nested bindings for them rather than raw views.
 * bind walks the ids in a fixed order and either returns a fully populated instance or throws for
 * the first id missing from the tree. inflate only inflates the layout and then hands off to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreClassGuideBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The three step fields share one binding type, and each one wraps a different row found under
     * item_step_1, item_step_2 or item_step_3.
     */
    @NonNull
    public final ItemPreClassGuideStepBinding itemStep1;

    @NonNull
    public final ItemPreClassGuideStepBinding itemStep2;

    @NonNull
    public final ItemPreClassGuideStepBinding itemStep3;

    @NonNull
    public final LayoutItemTitleBinding layoutItemTitle;

    @NonNull
    public final com.gardenor.basiclib.view.customtextview.BodySemiboldTextView tvTitle;

    private PreClassGuideBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull ItemPreClassGuideStepBinding itemStep1,
            @NonNull ItemPreClassGuideStepBinding itemStep2,
            @NonNull ItemPreClassGuideStepBinding itemStep3,
            @NonNull LayoutItemTitleBinding layoutItemTitle,
            @NonNull com.gardenor.basiclib.view.customtextview.BodySemiboldTextView tvTitle) {
        this.rootView = rootView;
        this.itemStep1 = itemStep1;
        this.itemStep2 = itemStep2;
        this.itemStep3 = itemStep3;
        this.layoutItemTitle = layoutItemTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreClassGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreClassGuideBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater, so the returned view is always the
        // layout root that bind expects. When attachToParent is true, the root is added to parent
        // afterwards.
        android.view.View root = inflater.inflate(R.layout.item_pre_class_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreClassGuideBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.item_step_1;
            // The row is found as a plain View because it goes to its own binding's bind next. The
            // null check here covers only the row root itself, not its children.
            android.view.View itemStep1 = ViewBindings.findChildViewById(rootView, id);
            if (itemStep1 == null) {
                break missingId;
            }
            ItemPreClassGuideStepBinding viewItemStep1 = ItemPreClassGuideStepBinding.bind(itemStep1);

            id = R.id.item_step_2;
            android.view.View itemStep2 = ViewBindings.findChildViewById(rootView, id);
            if (itemStep2 == null) {
                break missingId;
            }
            ItemPreClassGuideStepBinding viewItemStep2 = ItemPreClassGuideStepBinding.bind(itemStep2);

            id = R.id.item_step_3;
            android.view.View itemStep3 = ViewBindings.findChildViewById(rootView, id);
            if (itemStep3 == null) {
                break missingId;
            }
            ItemPreClassGuideStepBinding viewItemStep3 = ItemPreClassGuideStepBinding.bind(itemStep3);

            id = R.id.layout_item_title;
            android.view.View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTitle == null) {
                break missingId;
            }
            LayoutItemTitleBinding layoutItemTitleView = LayoutItemTitleBinding.bind(layoutItemTitle);

            id = R.id.tv_title;
            com.gardenor.basiclib.view.customtextview.BodySemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PreClassGuideBinding((android.widget.LinearLayout) rootView, viewItemStep1,
                    viewItemStep2, viewItemStep3, layoutItemTitleView, tvTitle);
        }
        // This is reached only by a break. At that point id holds the first id not found, in the
        // order step 1, step 2, step 3, title block, tv_title, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
