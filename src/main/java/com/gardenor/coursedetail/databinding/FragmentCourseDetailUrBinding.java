/*
 * Maps the fragment_course_detail_ur layout, rooted in a ScrollView, onto typed view fields for
 * the fragment that uses it. inflate creates the tree from that resource and hands the root to
 * bind. bind walks a fixed sequence of id lookups and aborts with a NullPointerException naming
 * the first id it cannot find. On success the private constructor stores each view together with
 * the root, so every public field of a returned binding refers to a view inside that one tree.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class FragmentCourseDetailUrBinding implements ViewBinding {
  /**
   * Exposed through getRoot() with the ScrollView type, so callers can use scrolling calls without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseButtonView btnCancel;

  /**
   * Both cell fields share the CourseDetailCellView type but are separate views found under
   * different ids.
   */
  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final CourseDetailCellView cellEnterClass;

  @NonNull
  public final WebImageView ivTeaPicUr;

  @NonNull
  public final LinearLayout layoutPreCourseDetail;

  @NonNull
  public final BaseTextView tvCancelNotice;

  @NonNull
  public final BaseTextView tvCourseCostUr;

  @NonNull
  public final BaseTextView tvDateUr;

  @NonNull
  public final BaseTextView tvTeaNameUr;

  @NonNull
  public final BaseTextView tvTitleUr;

  /**
   * Held as a plain View, so any view class placed under view_top_cancel is accepted by bind.
   */
  @NonNull
  public final View viewTopCancel;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private FragmentCourseDetailUrBinding(@NonNull ScrollView rootView,
      @NonNull BaseButtonView btnCancel, @NonNull CourseDetailCellView cellDownloadPdf,
      @NonNull CourseDetailCellView cellEnterClass, @NonNull WebImageView ivTeaPicUr,
      @NonNull LinearLayout layoutPreCourseDetail, @NonNull BaseTextView tvCancelNotice,
      @NonNull BaseTextView tvCourseCostUr, @NonNull BaseTextView tvDateUr,
      @NonNull BaseTextView tvTeaNameUr, @NonNull BaseTextView tvTitleUr,
      @NonNull View viewTopCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cellDownloadPdf = cellDownloadPdf;
    this.cellEnterClass = cellEnterClass;
    this.ivTeaPicUr = ivTeaPicUr;
    this.layoutPreCourseDetail = layoutPreCourseDetail;
    this.tvCancelNotice = tvCancelNotice;
    this.tvCourseCostUr = tvCourseCostUr;
    this.tvDateUr = tvDateUr;
    this.tvTeaNameUr = tvTeaNameUr;
    this.tvTitleUr = tvTitleUr;
    this.viewTopCancel = viewTopCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailUrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and without container layout params, and the
    // caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailUrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the result is always this layout's
    // root. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_course_detail_ur, parent, false);
    // Attaching is done by hand, and a null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, since the return casts it. A different root type passes every
   * lookup and then throws ClassCastException.
   */
  @NonNull
  public static FragmentCourseDetailUrBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips the return and lands on the throw. The lookup order fixes
    // which id is reported: with both btn_cancel and tv_title_ur absent, btn_cancel is named.
    missingId: {
      id = R.id.btn_cancel;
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

      id = R.id.iv_tea_pic_ur;
      WebImageView ivTeaPicUr = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaPicUr == null) {
        break missingId;
      }

      id = R.id.layout_pre_course_detail;
      LinearLayout layoutPreCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      BaseTextView tvCancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNotice == null) {
        break missingId;
      }

      id = R.id.tv_course_cost_ur;
      BaseTextView tvCourseCostUr = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCostUr == null) {
        break missingId;
      }

      id = R.id.tv_date_ur;
      BaseTextView tvDateUr = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUr == null) {
        break missingId;
      }

      id = R.id.tv_tea_name_ur;
      BaseTextView tvTeaNameUr = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaNameUr == null) {
        break missingId;
      }

      id = R.id.tv_title_ur;
      BaseTextView tvTitleUr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUr == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      // This is the last lookup; reaching the next line means all eleven views were found.
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      return new FragmentCourseDetailUrBinding((ScrollView) rootView, btnCancel, cellDownloadPdf,
          cellEnterClass, ivTeaPicUr, layoutPreCourseDetail, tvCancelNotice, tvCourseCostUr,
          tvDateUr, tvTeaNameUr, tvTitleUr, viewTopCancel);
    }
    // id still holds the value set just before the failed lookup, which getResourceName converts
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
