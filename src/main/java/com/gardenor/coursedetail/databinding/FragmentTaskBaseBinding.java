/*
 * Wraps the task-page layout fragment_task_base. inflate builds the view tree from that layout and
 * hands its root to bind, which looks up each of the 28 required child views by id. bind then
 * passes them, with the root, to the private constructor. Each view is kept in a public final
 * field, so callers reach views directly instead of searching by id again, and getRoot returns the
 * RelativeLayout root for display. If any id is absent, bind throws before any binding object
 * exists, so a binding either holds every view or is never created.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once in the constructor, and only bind calls that
 * constructor.
 */
public final class FragmentTaskBaseBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as RelativeLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields below are never null in a constructed binding, because bind refuses to
   * construct one when any lookup returns null, so callers need no null checks.
   */
  @NonNull
  public final BaseButtonView btnAfterClassSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterBean1;

  @NonNull
  public final ImageView ivCenterBean2;

  @NonNull
  public final ImageView ivCenterBean3;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivMonkey;

  @NonNull
  public final ImageView ivPerfect;

  @NonNull
  public final ImageView ivRtAnimBean1;

  @NonNull
  public final ImageView ivRtAnimBean2;

  @NonNull
  public final ImageView ivRtAnimBean3;

  @NonNull
  public final ImageView ivRtBean1;

  @NonNull
  public final ImageView ivRtBean2;

  @NonNull
  public final ImageView ivRtBean3;

  @NonNull
  public final ImageView ivScoreBean1;

  @NonNull
  public final LinearLayout llBean1;

  @NonNull
  public final RelativeLayout llRtBean;

  /**
   * 背景图片
   */
  @NonNull
  public final RecycleImageView rivBg;

  @NonNull
  public final RelativeLayout rlBeforeClassBottom;

  @NonNull
  public final RelativeLayout rlGrayAnim;

  @NonNull
  public final LinearLayout rlTask;

  @NonNull
  public final RelativeLayout rlTopicLayout;

  @NonNull
  public final BaseTalkTopBar tlTitle;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass; any other
   * class makes bind fail with ClassCastException at the typed assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public final ImageView tvBeforeClassLast;

  @NonNull
  public final ImageView tvBeforeClassNext;

  @NonNull
  public final BaseTextView tvTopicIndex;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopShade;

  /**
   * Parameter order must match the argument list in bind exactly; most parameters share the
   * ImageView type, so swapping two would still compile and would bind the wrong views to the
   * fields.
   */
  private FragmentTaskBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnAfterClassSubmit, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterBean1, @NonNull ImageView ivCenterBean2,
      @NonNull ImageView ivCenterBean3, @NonNull ImageView ivFlower, @NonNull ImageView ivMonkey,
      @NonNull ImageView ivPerfect, @NonNull ImageView ivRtAnimBean1,
      @NonNull ImageView ivRtAnimBean2, @NonNull ImageView ivRtAnimBean3,
      @NonNull ImageView ivRtBean1, @NonNull ImageView ivRtBean2, @NonNull ImageView ivRtBean3,
      @NonNull ImageView ivScoreBean1, @NonNull LinearLayout llBean1,
      @NonNull RelativeLayout llRtBean, @NonNull RecycleImageView rivBg,
      @NonNull RelativeLayout rlBeforeClassBottom, @NonNull RelativeLayout rlGrayAnim,
      @NonNull LinearLayout rlTask, @NonNull RelativeLayout rlTopicLayout,
      @NonNull BaseTalkTopBar tlTitle, @NonNull ImageView tvBeforeClassLast,
      @NonNull ImageView tvBeforeClassNext, @NonNull BaseTextView tvTopicIndex,
      @NonNull View viewBottomLine, @NonNull View viewTopShade) {
    this.rootView = rootView;
    this.btnAfterClassSubmit = btnAfterClassSubmit;
    this.ivBack = ivBack;
    this.ivCenterBean1 = ivCenterBean1;
    this.ivCenterBean2 = ivCenterBean2;
    this.ivCenterBean3 = ivCenterBean3;
    this.ivFlower = ivFlower;
    this.ivMonkey = ivMonkey;
    this.ivPerfect = ivPerfect;
    this.ivRtAnimBean1 = ivRtAnimBean1;
    this.ivRtAnimBean2 = ivRtAnimBean2;
    this.ivRtAnimBean3 = ivRtAnimBean3;
    this.ivRtBean1 = ivRtBean1;
    this.ivRtBean2 = ivRtBean2;
    this.ivRtBean3 = ivRtBean3;
    this.ivScoreBean1 = ivScoreBean1;
    this.llBean1 = llBean1;
    this.llRtBean = llRtBean;
    this.rivBg = rivBg;
    this.rlBeforeClassBottom = rlBeforeClassBottom;
    this.rlGrayAnim = rlGrayAnim;
    this.rlTask = rlTask;
    this.rlTopicLayout = rlTopicLayout;
    this.tlTitle = tlTitle;
    this.tvBeforeClassLast = tvBeforeClassLast;
    this.tvBeforeClassNext = tvBeforeClassNext;
    this.tvTopicIndex = tvTopicIndex;
    this.viewBottomLine = viewBottomLine;
    this.viewTopShade = viewTopShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent, which is what bind needs, while parent still supplies layout params. Attaching is
    // left to addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_after_class_submit;
      BaseButtonView btnAfterClassSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterClassSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_bean1;
      ImageView ivCenterBean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBean1 == null) {
        break missingId;
      }

      id = R.id.iv_center_bean2;
      ImageView ivCenterBean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBean2 == null) {
        break missingId;
      }

      id = R.id.iv_center_bean3;
      ImageView ivCenterBean3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBean3 == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_monkey;
      ImageView ivMonkey = ViewBindings.findChildViewById(rootView, id);
      if (ivMonkey == null) {
        break missingId;
      }

      id = R.id.iv_perfect;
      ImageView ivPerfect = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfect == null) {
        break missingId;
      }

      id = R.id.iv_rt_anim_bean1;
      ImageView ivRtAnimBean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRtAnimBean1 == null) {
        break missingId;
      }

      id = R.id.iv_rt_anim_bean2;
      ImageView ivRtAnimBean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRtAnimBean2 == null) {
        break missingId;
      }

      id = R.id.iv_rt_anim_bean3;
      ImageView ivRtAnimBean3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRtAnimBean3 == null) {
        break missingId;
      }

      id = R.id.iv_rt_bean1;
      ImageView ivRtBean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRtBean1 == null) {
        break missingId;
      }

      id = R.id.iv_rt_bean2;
      ImageView ivRtBean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRtBean2 == null) {
        break missingId;
      }

      id = R.id.iv_rt_bean3;
      ImageView ivRtBean3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRtBean3 == null) {
        break missingId;
      }

      id = R.id.iv_score_bean1;
      ImageView ivScoreBean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBean1 == null) {
        break missingId;
      }

      id = R.id.ll_bean1;
      LinearLayout llBean1 = ViewBindings.findChildViewById(rootView, id);
      if (llBean1 == null) {
        break missingId;
      }

      id = R.id.ll_rt_bean;
      RelativeLayout llRtBean = ViewBindings.findChildViewById(rootView, id);
      if (llRtBean == null) {
        break missingId;
      }

      id = R.id.riv_bg;
      RecycleImageView rivBg = ViewBindings.findChildViewById(rootView, id);
      if (rivBg == null) {
        break missingId;
      }

      id = R.id.rl_before_class_bottom;
      RelativeLayout rlBeforeClassBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBeforeClassBottom == null) {
        break missingId;
      }

      id = R.id.rl_gray_anim;
      RelativeLayout rlGrayAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlGrayAnim == null) {
        break missingId;
      }

      id = R.id.rl_task;
      LinearLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.rl_topic_layout;
      RelativeLayout rlTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicLayout == null) {
        break missingId;
      }

      id = R.id.tl_title;
      BaseTalkTopBar tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_before_class_last;
      ImageView tvBeforeClassLast = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeClassLast == null) {
        break missingId;
      }

      id = R.id.tv_before_class_next;
      ImageView tvBeforeClassNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeClassNext == null) {
        break missingId;
      }

      id = R.id.tv_topic_index;
      BaseTextView tvTopicIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicIndex == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_shade;
      View viewTopShade = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShade == null) {
        break missingId;
      }

      // All 28 lookups succeeded; the root cast requires the layout's top element to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentTaskBaseBinding((RelativeLayout) rootView, btnAfterClassSubmit, ivBack,
          ivCenterBean1, ivCenterBean2, ivCenterBean3, ivFlower, ivMonkey, ivPerfect,
          ivRtAnimBean1, ivRtAnimBean2, ivRtAnimBean3, ivRtBean1, ivRtBean2, ivRtBean3,
          ivScoreBean1, llBean1, llRtBean, rivBg, rlBeforeClassBottom, rlGrayAnim, rlTask,
          rlTopicLayout, tlTitle, tvBeforeClassLast, tvBeforeClassNext, tvTopicIndex,
          viewBottomLine, viewTopShade);
    }
    // Reached only through a break, because the success path returns inside the block.
    // getResourceName turns the numeric id into its readable resource name for the message, and
    // only the first missing view is reported even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
