/*
 * Binds the view_childish_talk_quest layout to typed view references. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up four child views by ID and hands them,
 * with the root, to the private constructor. bind can also be called on a tree that is already
 * inflated. If any child ID is not found, the lookup stops and a NullPointerException naming that
 * ID is thrown, so a partly filled binding is never returned.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.view.AutoHeightViewPager;
import com.gardenor.course.view.ViewPagerIndicator;

public final class ChildishTalkQuestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseTextView tvModuleMore;

    @NonNull
    public final BaseTextView tvModuleName;

    @NonNull
    public final AutoHeightViewPager viewPager;

    @NonNull
    public final ViewPagerIndicator viewpagerIndicator;

    private ChildishTalkQuestBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseTextView tvModuleMore, @NonNull BaseTextView tvModuleName,
            @NonNull AutoHeightViewPager viewPager,
            @NonNull ViewPagerIndicator viewpagerIndicator) {
        this.rootView = rootView;
        this.tvModuleMore = tvModuleMore;
        this.tvModuleName = tvModuleName;
        this.viewPager = viewPager;
        this.viewpagerIndicator = viewpagerIndicator;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildishTalkQuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildishTalkQuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_childish_talk_quest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildishTalkQuestBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing
        int id;
        // Each step sets id before it searches, so a break leaves id on the first missing view.
        // For example, if tv_module_name is absent, the view_pager and viewpager_indicator lookups
        // never run and the message names tv_module_name.
        missingId: {
            id = R.id.tv_module_more;
            BaseTextView tvModuleMore = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleMore == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            BaseTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleName == null) {
                break missingId;
            }

            id = R.id.view_pager;
            AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewpager_indicator;
            ViewPagerIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerIndicator == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException rather than the missing-ID error.
            return new ChildishTalkQuestBinding((ConstraintLayout) rootView, tvModuleMore,
                    tvModuleName, viewPager, viewpagerIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
