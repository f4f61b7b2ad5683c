/*
 * Wraps the fragment_small_course layout, rooted in a LinearLayout, in typed fields for its cancel
 * button, two course cells, detail texts, teacher image and divider views. Both inflate overloads
 * create the tree and pass it to bind. bind looks up the fifteen required children in declaration
 * order and constructs the binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

/**
 * Based on layout file : {@link R.layout#fragment_small_course}
 */
public final class FragmentSmallCourseBinding implements ViewBinding {
  /**
   * The root LinearLayout itself; llDetail below is a separate LinearLayout found inside it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseButtonView btnCancel;

  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final CourseDetailCellView cellEnterClass;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ImageView smClassImg;

  @NonNull
  public final BaseTextView smCourseTime;

  @NonNull
  public final BaseTextView smDetailDesc;

  /**
   * Typed as WebImageView from basiclib, unlike smClassImg, which is a plain ImageView.
   */
  @NonNull
  public final WebImageView smIvTeaPic;

  @NonNull
  public final BaseTextView smNewSkill;

  @NonNull
  public final BaseTextView smTitle;

  @NonNull
  public final BaseTextView smTvTeaName;

  @NonNull
  public final BaseTextView smTvTools;

  @NonNull
  public final BaseTextView tvCancelNotice;

  /**
   * vLine and viewTopCancel are typed as plain View, so any widget carrying these IDs matches and
   * only their absence makes bind fail.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewTopCancel;

  private FragmentSmallCourseBinding(@NonNull LinearLayout root,
      @NonNull BaseButtonView btnCancel,
      @NonNull CourseDetailCellView cellDownloadPdf,
      @NonNull CourseDetailCellView cellEnterClass,
      @NonNull LinearLayout llDetail, @NonNull ImageView smClassImg,
      @NonNull BaseTextView smCourseTime, @NonNull BaseTextView smDetailDesc,
      @NonNull WebImageView smIvTeaPic, @NonNull BaseTextView smNewSkill,
      @NonNull BaseTextView smTitle, @NonNull BaseTextView smTvTeaName,
      @NonNull BaseTextView smTvTools, @NonNull BaseTextView tvCancelNotice,
      @NonNull View vLine, @NonNull View viewTopCancel) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.cellDownloadPdf = cellDownloadPdf;
    this.cellEnterClass = cellEnterClass;
    this.llDetail = llDetail;
    this.smClassImg = smClassImg;
    this.smCourseTime = smCourseTime;
    this.smDetailDesc = smDetailDesc;
    this.smIvTeaPic = smIvTeaPic;
    this.smNewSkill = smNewSkill;
    this.smTitle = smTitle;
    this.smTvTeaName = smTvTeaName;
    this.smTvTools = smTvTools;
    this.tvCancelNotice = tvCancelNotice;
    this.vLine = vLine;
    this.viewTopCancel = viewTopCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSmallCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root is returned even when a parent is supplied; the parent
    // only provides layout params here.
    View root = inflater.inflate(R.layout.fragment_small_course, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallCourseBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it holds exactly the ID
    // that returned null.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each lookup searches the descendants of rootView; a view of the wrong class under the
      // right ID fails with ClassCastException, not the missing-view exception.
      BaseButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView cellDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (cellDownloadPdf == null) {
        break missingId;
      }

      id = R.id.cell_enter_class;
      CourseDetailCellView cellEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (cellEnterClass == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.sm_class_img;
      ImageView smClassImg = ViewBindings.findChildViewById(rootView, id);
      if (smClassImg == null) {
        break missingId;
      }

      id = R.id.sm_course_time;
      BaseTextView smCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (smCourseTime == null) {
        break missingId;
      }

      id = R.id.sm_detail_desc;
      BaseTextView smDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (smDetailDesc == null) {
        break missingId;
      }

      id = R.id.sm_iv_tea_pic;
      WebImageView smIvTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (smIvTeaPic == null) {
        break missingId;
      }

      id = R.id.sm_new_skill;
      BaseTextView smNewSkill = ViewBindings.findChildViewById(rootView, id);
      if (smNewSkill == null) {
        break missingId;
      }

      id = R.id.sm_title;
      BaseTextView smTitle = ViewBindings.findChildViewById(rootView, id);
      if (smTitle == null) {
        break missingId;
      }

      id = R.id.sm_tv_tea_name;
      BaseTextView smTvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (smTvTeaName == null) {
        break missingId;
      }

      id = R.id.sm_tv_tools;
      BaseTextView smTvTools = ViewBindings.findChildViewById(rootView, id);
      if (smTvTools == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      BaseTextView tvCancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNotice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentSmallCourseBinding((LinearLayout) rootView, btnCancel, cellDownloadPdf,
          cellEnterClass, llDetail, smClassImg, smCourseTime, smDetailDesc, smIvTeaPic, smNewSkill,
          smTitle, smTvTeaName, smTvTools, tvCancelNotice, vLine, viewTopCancel);
    }
    // Converts the failed integer ID to its resource name, e.g. id/sm_tv_tools if that view is
    // absent, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
