/*
 * Wraps the fragment_course_exp_b layout, whose root is a FrameLayout, in an object with typed
 * references to thirteen of its views. These include the title layout, a pull-to-refresh
 * container, a nested scroller, the top, content and bottom layouts, and a bottom guide with its
 * close button. Both inflate overloads create the view tree and hand it to bind, which resolves
 * each id once. The fields then stay fixed for the life of the binding. bind can also be called on
 * its own, as long as the view carries all twelve ids it checks.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.view.TitleLayout;

public final class CourseExpBBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView applyForWeChatAssistant;

    @NonNull
    public final BaseButtonView btnTmkWechatBottomClose;

    @NonNull
    public final LinearLayout expBottomLayout;

    @NonNull
    public final LinearLayout expContentLayout;

    @NonNull
    public final LinearLayout expTopLayout;

    /**
     * This is the root view itself, not a child found by id, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivExpBottomLogo;

    @NonNull
    public final ImageView ivTmkWechatBottomGuide;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final PtrClassicFrameLayout ptrRvLayout;

    @NonNull
    public final RelativeLayout rlTmkWechatBottomGuide;

    @NonNull
    public final NestedScrollView scroller;

    @NonNull
    public final TitleLayout titleLayout;

    private CourseExpBBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView applyForWeChatAssistant,
            @NonNull BaseButtonView btnTmkWechatBottomClose,
            @NonNull LinearLayout expBottomLayout, @NonNull LinearLayout expContentLayout,
            @NonNull LinearLayout expTopLayout, @NonNull FrameLayout flContainer,
            @NonNull ImageView ivExpBottomLogo, @NonNull ImageView ivTmkWechatBottomGuide,
            @NonNull LinearLayout llContent, @NonNull PtrClassicFrameLayout ptrRvLayout,
            @NonNull RelativeLayout rlTmkWechatBottomGuide, @NonNull NestedScrollView scroller,
            @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.applyForWeChatAssistant = applyForWeChatAssistant;
        this.btnTmkWechatBottomClose = btnTmkWechatBottomClose;
        this.expBottomLayout = expBottomLayout;
        this.expContentLayout = expContentLayout;
        this.expTopLayout = expTopLayout;
        this.flContainer = flContainer;
        this.ivExpBottomLogo = ivExpBottomLogo;
        this.ivTmkWechatBottomGuide = ivTmkWechatBottomGuide;
        this.llContent = llContent;
        this.ptrRvLayout = ptrRvLayout;
        this.rlTmkWechatBottomGuide = rlTmkWechatBottomGuide;
        this.scroller = scroller;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseExpBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseExpBBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching is done by hand below,
        // and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_course_exp_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseExpBBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view so it can be reported by name.
        int id;
        // Each lookup records its id before searching, so whichever check fails first decides the
        // id that gets reported. For example, if both exp_top_layout and scroller are absent, only
        // exp_top_layout is named, because it is checked earlier.
        missingId: {
            id = R.id.apply_for_we_chat_assistant;
            ImageView applyForWeChatAssistant = ViewBindings.findChildViewById(rootView, id);
            if (applyForWeChatAssistant == null) {
                break missingId;
            }

            id = R.id.btn_tmk_wechat_bottom_close;
            BaseButtonView btnTmkWechatBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (btnTmkWechatBottomClose == null) {
                break missingId;
            }

            id = R.id.exp_bottom_layout;
            LinearLayout expBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (expBottomLayout == null) {
                break missingId;
            }

            id = R.id.exp_content_layout;
            LinearLayout expContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (expContentLayout == null) {
                break missingId;
            }

            id = R.id.exp_top_layout;
            LinearLayout expTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (expTopLayout == null) {
                break missingId;
            }

            // The root is reused here instead of being looked up. If the root is not a
            // FrameLayout, this cast throws ClassCastException before any later id is checked.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.iv_exp_bottom_logo;
            ImageView ivExpBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivExpBottomLogo == null) {
                break missingId;
            }

            id = R.id.iv_tmk_wechat_bottom_guide;
            ImageView ivTmkWechatBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivTmkWechatBottomGuide == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ptr_rv_layout;
            PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrRvLayout == null) {
                break missingId;
            }

            id = R.id.rl_tmk_wechat_bottom_guide;
            RelativeLayout rlTmkWechatBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (rlTmkWechatBottomGuide == null) {
                break missingId;
            }

            id = R.id.scroller;
            NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.title_layout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view, so every field of the new binding
            // is non-null.
            return new CourseExpBBinding((FrameLayout) rootView, applyForWeChatAssistant,
                    btnTmkWechatBottomClose, expBottomLayout, expContentLayout, expTopLayout,
                    flContainer, ivExpBottomLogo, ivTmkWechatBottomGuide, llContent, ptrRvLayout,
                    rlTmkWechatBottomGuide, scroller, titleLayout);
        }
        // getResourceName gives the id in package:type/entry form, so a missing scroller is
        // reported as a message ending in ":id/scroller".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
