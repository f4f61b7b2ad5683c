/*
 * Binds the course experience fragment layout, whose root is a FrameLayout, to thirteen public
 * fields: twelve looked up as children and one that is the root itself. inflate produces the root,
 * and bind looks up each child in field order. bind then either builds the object through the
 * private constructor or throws, naming the first absent id. The root is held twice, as the
 * private rootView returned by getRoot and as flContainer, both cast from the same view. Nothing
 * is cached between bindings, so each call to bind repeats every lookup.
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

public final class FragmentCourseExpBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot or the flContainer field.
   */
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

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivElf;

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

  private FragmentCourseExpBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applyForWeChatAssistant, @NonNull BaseButtonView btnTmkWechatBottomClose,
      @NonNull LinearLayout expBottomLayout, @NonNull LinearLayout expContentLayout,
      @NonNull LinearLayout expTopLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivElf, @NonNull ImageView ivTmkWechatBottomGuide,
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
    this.ivElf = ivElf;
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
  public static FragmentCourseExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseExpBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching happens on the next line,
    // so bind still gets the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_course_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseExpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the failed resource id. The code
    // after the block is reached only on that path.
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

      // There is no lookup here because the root itself is the container. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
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

      // Reached only when all twelve lookups succeeded, so every argument is non-null as the
      // constructor's annotations require.
      return new FragmentCourseExpBinding((FrameLayout) rootView, applyForWeChatAssistant,
          btnTmkWechatBottomClose, expBottomLayout, expContentLayout, expTopLayout, flContainer,
          ivElf, ivTmkWechatBottomGuide, llContent, ptrRvLayout, rlTmkWechatBottomGuide, scroller,
          titleLayout);
    }
    // The message names the view by its resource entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
