/*
 * Binds the fragment_course_exp_a layout, whose root is a FrameLayout, to thirteen final view
 * fields so fragment code can reach the title bar, scroller, pull-to-refresh frame, top, content
 * and bottom sections and the bottom guide views without further lookups. inflate creates the tree
 * detached, optionally adds it to a parent, and hands it to bind. bind resolves twelve children by
 * id in a fixed order and passes them with the root to the private constructor. Any missing child
 * aborts with a NullPointerException naming its resource, so a returned binding always has every
 * field set.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.widget.ObservableNestedScrollView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.view.v2.TitleLayoutV2;

public final class CourseExpFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applyForWeChatAssistant;

  @NonNull
  public final BaseButtonView btnTmkWechatBottomClose;

  /**
   * Alias of the root view: bind casts rootView and stores it here as well as in rootView, so
   * container and getRoot() are one object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout expBottomLayout;

  @NonNull
  public final ImageView expBottomLogo;

  @NonNull
  public final LinearLayout expContentLayout;

  @NonNull
  public final LinearLayout expTopLayout;

  @NonNull
  public final ImageView ivTmkWechatBottomGuide;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RelativeLayout rlTmkWechatBottomGuide;

  @NonNull
  public final ObservableNestedScrollView scroller;

  @NonNull
  public final TitleLayoutV2 titleLayout;

  private CourseExpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applyForWeChatAssistant, @NonNull BaseButtonView btnTmkWechatBottomClose,
      @NonNull FrameLayout container,
      @NonNull LinearLayout expBottomLayout, @NonNull ImageView expBottomLogo,
      @NonNull LinearLayout expContentLayout, @NonNull LinearLayout expTopLayout,
      @NonNull ImageView ivTmkWechatBottomGuide, @NonNull LinearLayout llContent,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RelativeLayout rlTmkWechatBottomGuide,
      @NonNull ObservableNestedScrollView scroller, @NonNull TitleLayoutV2 titleLayout) {
    this.rootView = rootView;
    this.applyForWeChatAssistant = applyForWeChatAssistant;
    this.btnTmkWechatBottomClose = btnTmkWechatBottomClose;
    this.container = container;
    this.expBottomLayout = expBottomLayout;
    this.expBottomLogo = expBottomLogo;
    this.expContentLayout = expContentLayout;
    this.expTopLayout = expTopLayout;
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
  public static CourseExpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseExpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so bind receives the layout's own root; the parent
    // only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_course_exp_a, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseExpFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Each lookup sets id first, so on a break the exception reports exactly the child that
      // failed; when several are absent, the order here, not the field order, decides which one is
      // reported.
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

      // This cast comes after five lookups, so a root that is not a FrameLayout but also lacks,
      // say, exp_top_layout fails with the missing-id exception first; with all five present it
      // fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_exp_bottom_logo;
      ImageView expBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (expBottomLogo == null) {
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
      ObservableNestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TitleLayoutV2 titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type (four
      // LinearLayouts, three ImageViews), so a swap would still compile and bind views to the
      // wrong fields.
      return new CourseExpFragmentBinding((FrameLayout) rootView, applyForWeChatAssistant,
          btnTmkWechatBottomClose, container, expBottomLayout, expBottomLogo,
          expContentLayout, expTopLayout, ivTmkWechatBottomGuide, llContent, ptrRvLayout,
          rlTmkWechatBottomGuide, scroller, titleLayout);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
