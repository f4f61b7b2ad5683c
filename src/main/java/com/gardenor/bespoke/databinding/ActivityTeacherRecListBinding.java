/*
 * Binds the activity_teacher_rec_list layout, whose ConstraintLayout root must contain seven
 * required children, among them a ViewPager and a PageIndicatorView. Both inflate methods inflate
 * the layout and delegate to bind. bind resolves each id in order and either returns an instance
 * holding final references or throws, naming the first absent id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so each one holds a complete set of the seven views.
 */
public final class ActivityTeacherRecListBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBack;

  /**
   * The field is declared as BaseTextView, so the im_empty_view element must be that type or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final BaseTextView imEmptyView;

  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final BaseTextView tvRecommendTime;

  @NonNull
  public final BaseTextView tvTips;

  /**
   * vp and vpIndicator are only found here. Nothing in this class connects the indicator to the
   * pager.
   */
  @NonNull
  public final ViewPager vp;

  @NonNull
  public final PageIndicatorView vpIndicator;

  /**
   * Stores references without checking them; bind guarantees that each one is non-null.
   */
  private ActivityTeacherRecListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imBack, @NonNull BaseTextView imEmptyView,
      @NonNull BaseTalkTopBar topbar, @NonNull BaseTextView tvRecommendTime,
      @NonNull BaseTextView tvTips, @NonNull ViewPager vp,
      @NonNull PageIndicatorView vpIndicator) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imEmptyView = imEmptyView;
    this.topbar = topbar;
    this.tvRecommendTime = tvRecommendTime;
    this.tvTips = tvTips;
    this.vp = vp;
    this.vpIndicator = vpIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherRecListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes produce no
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * A parent is used for layout params only. If attachToParent is true, the parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityTeacherRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_teacher_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherRecListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // If tv_tips is missing, the four lookups before it succeed, id is left at R.id.tv_tips, and
    // vp and vp_indicator are never searched.
    missingId: {
      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_empty_view;
      BaseTextView imEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imEmptyView == null) {
        break missingId;
      }

      id = R.id.topbar;
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_recommend_time;
      BaseTextView tvRecommendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BaseTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      PageIndicatorView vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast fails if rootView is not a
      // ConstraintLayout.
      return new ActivityTeacherRecListBinding((ConstraintLayout) rootView, imBack, imEmptyView,
          topbar, tvRecommendTime, tvTips, vp, vpIndicator);
    }
    // The resource name, in package:type/entry form, makes the message identify the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
