/*
 * Binds the activity_pdf_video_guide layout, whose RelativeLayout root holds four ImageViews, a
 * RelativeLayout, a LinearLayout and a BaseTextView. Both inflate overloads end in bind, which
 * resolves the seven ids in field order. It either returns an instance whose fields are all
 * non-null or throws a NullPointerException naming the first missing id. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

public final class ActivityPdfVideoGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideCloseMyVideo;

  @NonNull
  public final ImageView ivCloseGuide;

  @NonNull
  public final ImageView ivVideoGuideStu;

  @NonNull
  public final ImageView ivVideoGuideTea;

  @NonNull
  public final ImageView ivZoomGuide;

  @NonNull
  public final LinearLayout llVideoGuide;

  @NonNull
  public final BaseTextView tvGuideCloseMyVideo;

  /**
   * Private so that every instance comes from bind, where each argument has already been checked
   * against null.
   */
  private ActivityPdfVideoGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideCloseMyVideo, @NonNull ImageView ivCloseGuide,
      @NonNull ImageView ivVideoGuideStu, @NonNull ImageView ivVideoGuideTea,
      @NonNull ImageView ivZoomGuide, @NonNull LinearLayout llVideoGuide,
      @NonNull BaseTextView tvGuideCloseMyVideo) {
    this.rootView = rootView;
    this.guideCloseMyVideo = guideCloseMyVideo;
    this.ivCloseGuide = ivCloseGuide;
    this.ivVideoGuideStu = ivVideoGuideStu;
    this.ivVideoGuideTea = ivVideoGuideTea;
    this.ivZoomGuide = ivZoomGuide;
    this.llVideoGuide = llVideoGuide;
    this.tvGuideCloseMyVideo = tvGuideCloseMyVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfVideoGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so with several ids absent only the earliest in this sequence is
    // reported: if iv_video_guide_tea and tv_guide_close_my_video are both missing, the message
    // names only iv_video_guide_tea.
    missingId: {
      id = R.id.guide_close_my_video;
      RelativeLayout guideCloseMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseMyVideo == null) {
        break missingId;
      }

      id = R.id.iv_close_guide;
      ImageView ivCloseGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGuide == null) {
        break missingId;
      }

      id = R.id.iv_video_guide_stu;
      ImageView ivVideoGuideStu = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGuideStu == null) {
        break missingId;
      }

      id = R.id.iv_video_guide_tea;
      ImageView ivVideoGuideTea = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGuideTea == null) {
        break missingId;
      }

      id = R.id.iv_zoom_guide;
      ImageView ivZoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomGuide == null) {
        break missingId;
      }

      id = R.id.ll_video_guide;
      LinearLayout llVideoGuide = ViewBindings.findChildViewById(rootView, id);
      if (llVideoGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_close_my_video;
      BaseTextView tvGuideCloseMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCloseMyVideo == null) {
        break missingId;
      }

      // rootView is cast only here, after all the lookups, so a root that is a ViewGroup but not a
      // RelativeLayout passes the checks above and then throws ClassCastException.
      return new ActivityPdfVideoGuideBinding((RelativeLayout) rootView, guideCloseMyVideo,
          ivCloseGuide, ivVideoGuideStu, ivVideoGuideTea, ivZoomGuide, llVideoGuide,
          tvGuideCloseMyVideo);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // like Missing required view with ID: <package>:id/iv_zoom_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
