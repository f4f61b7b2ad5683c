/*
 * Gives typed access to the views of the fragment_course_1v1_detail layout, either by inflating
 * that layout or by binding a view tree that already exists. Both inflate overloads end in bind.
 * bind looks up the four required child ids in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. When all four are found, it hands them to the private
 * constructor, so each view is resolved once and held in a final field.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.GetBeansAnimationView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.BabyShareCardView;

public final class Course1v1DetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the passed view to RelativeLayout, so the layout's root
     * element must be that class or a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GetBeansAnimationView beanAnimation;

    @NonNull
    public final FrameLayout flCourseDetailContainer;

    @NonNull
    public final ImageView ivElfSystem;

    /**
     * Typed as BabyShareCardView, so the element with id layout_share_card must be that class or a
     * subclass; otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final BabyShareCardView layoutShareCard;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private Course1v1DetailBinding(
            @NonNull RelativeLayout rootView,
            @NonNull GetBeansAnimationView beanAnimation,
            @NonNull FrameLayout flCourseDetailContainer,
            @NonNull ImageView ivElfSystem,
            @NonNull BabyShareCardView layoutShareCard
    ) {
        this.rootView = rootView;
        this.beanAnimation = beanAnimation;
        this.flCourseDetailContainer = flCourseDetailContainer;
        this.ivElfSystem = ivElfSystem;
        this.layoutShareCard = layoutShareCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Course1v1DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Course1v1DetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so its layout params apply, but attachToRoot stays false, because
        // with true inflate would return the parent instead of the layout's own root and bind
        // would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_course_1v1_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Course1v1DetailBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the view with the current id was not found.
        int id;
        // Each step sets id before its lookup. When a lookup returns null and control breaks out,
        // id still holds the view that failed, so the message names the first missing view in this
        // order.
        missingId: {
            id = R.id.bean_animation;
            GetBeansAnimationView beanAnimation = ViewBindings.findChildViewById(rootView, id);
            if (beanAnimation == null) {
                break missingId;
            }

            id = R.id.fl_course_detail_container;
            FrameLayout flCourseDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCourseDetailContainer == null) {
                break missingId;
            }

            id = R.id.iv_elf_system;
            ImageView ivElfSystem = ViewBindings.findChildViewById(rootView, id);
            if (ivElfSystem == null) {
                break missingId;
            }

            id = R.id.layout_share_card;
            BabyShareCardView layoutShareCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareCard == null) {
                break missingId;
            }

            return new Course1v1DetailBinding((RelativeLayout) rootView, beanAnimation,
                    flCourseDetailContainer, ivElfSystem, layoutShareCard);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
