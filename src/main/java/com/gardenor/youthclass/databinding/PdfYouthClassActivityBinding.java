/*
 * Builds and holds typed references to the views of the new_pdf_youth_class_activity layout. A
 * caller either inflates the layout through one of the inflate overloads or passes an already
 * inflated tree to bind. Both paths end in bind, which looks up every required child by ID and
 * throws a NullPointerException naming the first one that is absent. Once built, the binding only
 * stores views: all fields are final and set once by the private constructor, so the object is a
 * fixed index into one view tree.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.NewYouthClassVideoView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.SpiritTipView;

/**
 * Instances come only from bind, so holding a binding means every view it looked up by ID was
 * found under the root.
 */
public final class PdfYouthClassActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view; the same object is also exposed as contentLayout, since bind
   * passes the cast rootView to both parameters.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox cbEraser;

  @NonNull
  public final CheckBox cbPaint;

  @NonNull
  public final FrameLayout flMaterial;

  @NonNull
  public final FrameLayout flVideoLarge;

  @NonNull
  public final CardView h5AreaCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivNetworkQuality;

  @NonNull
  public final ImageView ivPaint;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUploadIssue;

  @NonNull
  public final LinearLayout layoutStuOnWall;

  /**
   * Holds the ViewStub itself, not what it inflates; a stub removes itself from its parent when
   * inflate() is called on it, so code needing the inflated content must keep the View returned by
   * inflate() rather than read this field again.
   */
  @NonNull
  public final ViewStub linkError;

  @NonNull
  public final LinearLayout llBottomPaintArea;

  @NonNull
  public final CustomViewPager pdfPager;

  /**
   * Like linkError, this stays a reference to the placeholder ViewStub even after the stub has
   * been inflated and left the hierarchy.
   */
  @NonNull
  public final ViewStub rlLoading;

  @NonNull
  public final ConstraintLayout rlTopbar;

  /**
   * Not looked up by ID: it is rootView cast to ConstraintLayout, so it and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SpiritTipView spiritTipView;

  @NonNull
  public final NewYouthClassVideoView stuVideoView;

  @NonNull
  public final CardView stuVideoViewCard;

  @NonNull
  public final NewYouthClassVideoView teaVideoView;

  @NonNull
  public final CardView teaVideoViewCard;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvStuOnWallTip;

  @NonNull
  public final TextView tvTeaOnWallTip;

  @NonNull
  public final ConstraintLayout videoArea;

  @NonNull
  public final SnackView viewMsgSnack;

  /**
   * Private so that every instance passes through bind's null checks; parameters arrive in field
   * declaration order and each is stored unchanged.
   */
  private PdfYouthClassActivityBinding(@NonNull ConstraintLayout root, @NonNull CheckBox cbEraser,
      @NonNull CheckBox cbPaint, @NonNull FrameLayout flMaterial,
      @NonNull FrameLayout flVideoLarge, @NonNull CardView h5AreaCard, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMsg, @NonNull ImageView ivNetworkQuality,
      @NonNull ImageView ivPaint, @NonNull ImageView ivRight, @NonNull ImageView ivUploadIssue,
      @NonNull LinearLayout layoutStuOnWall, @NonNull ViewStub linkError,
      @NonNull LinearLayout llBottomPaintArea, @NonNull CustomViewPager pdfPager,
      @NonNull ViewStub rlLoading, @NonNull ConstraintLayout rlTopbar,
      @NonNull ConstraintLayout contentLayout, @NonNull SpiritTipView spiritTipView,
      @NonNull NewYouthClassVideoView stuVideoView, @NonNull CardView stuVideoViewCard,
      @NonNull NewYouthClassVideoView teaVideoView, @NonNull CardView teaVideoViewCard,
      @NonNull TextView tvClassTitle, @NonNull TextView tvPageNumber, @NonNull TextView tvPageTotal,
      @NonNull TextView tvStuOnWallTip, @NonNull TextView tvTeaOnWallTip,
      @NonNull ConstraintLayout videoArea, @NonNull SnackView viewMsgSnack) {
    this.root = root;
    this.cbEraser = cbEraser;
    this.cbPaint = cbPaint;
    this.flMaterial = flMaterial;
    this.flVideoLarge = flVideoLarge;
    this.h5AreaCard = h5AreaCard;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivMsg = ivMsg;
    this.ivNetworkQuality = ivNetworkQuality;
    this.ivPaint = ivPaint;
    this.ivRight = ivRight;
    this.ivUploadIssue = ivUploadIssue;
    this.layoutStuOnWall = layoutStuOnWall;
    this.linkError = linkError;
    this.llBottomPaintArea = llBottomPaintArea;
    this.pdfPager = pdfPager;
    this.rlLoading = rlLoading;
    this.rlTopbar = rlTopbar;
    this.contentLayout = contentLayout;
    this.spiritTipView = spiritTipView;
    this.stuVideoView = stuVideoView;
    this.stuVideoViewCard = stuVideoViewCard;
    this.teaVideoView = teaVideoView;
    this.teaVideoViewCard = teaVideoViewCard;
    this.tvClassTitle = tvClassTitle;
    this.tvPageNumber = tvPageNumber;
    this.tvPageTotal = tvPageTotal;
    this.tvStuOnWallTip = tvStuOnWallTip;
    this.tvTeaOnWallTip = tvTeaOnWallTip;
    this.videoArea = videoArea;
    this.viewMsgSnack = viewMsgSnack;
  }

  /**
   * Returns exactly the view that was handed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static PdfYouthClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and, if given, only shapes the root's layout parameters.
   */
  @NonNull
  public static PdfYouthClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to that
    // parent without adding the view, so attaching is done explicitly below and the inflated root,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.new_pdf_youth_class_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required ID in a fixed order and returns a binding only if
   * all are present. rootView must also be a ConstraintLayout, or the cast partway through throws
   * ClassCastException.
   */
  @NonNull
  public static PdfYouthClassActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error report below; the block ends normally only by returning.
    missingId: {
      // The ID is stored before each lookup, so the value left in id always matches the view being
      // searched for at the moment of a break.
      id = R.id.cb_eraser;
      CheckBox cbEraser = ViewBindings.findChildViewById(rootView, id);
      if (cbEraser == null) {
        break missingId;
      }

      id = R.id.cb_paint;
      CheckBox cbPaint = ViewBindings.findChildViewById(rootView, id);
      if (cbPaint == null) {
        break missingId;
      }

      id = R.id.fl_material;
      FrameLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      id = R.id.fl_video_large;
      FrameLayout flVideoLarge = ViewBindings.findChildViewById(rootView, id);
      if (flVideoLarge == null) {
        break missingId;
      }

      id = R.id.h5_area_card;
      CardView h5AreaCard = ViewBindings.findChildViewById(rootView, id);
      if (h5AreaCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_network_quality;
      ImageView ivNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkQuality == null) {
        break missingId;
      }

      id = R.id.iv_paint;
      ImageView ivPaint = ViewBindings.findChildViewById(rootView, id);
      if (ivPaint == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_upload_issue;
      ImageView ivUploadIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIssue == null) {
        break missingId;
      }

      id = R.id.layout_stu_on_wall;
      LinearLayout layoutStuOnWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutStuOnWall == null) {
        break missingId;
      }

      id = R.id.link_error;
      ViewStub linkError = ViewBindings.findChildViewById(rootView, id);
      if (linkError == null) {
        break missingId;
      }

      id = R.id.ll_bottom_paint_area;
      LinearLayout llBottomPaintArea = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPaintArea == null) {
        break missingId;
      }

      id = R.id.pdfPager;
      CustomViewPager pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      ViewStub rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_topbar;
      ConstraintLayout rlTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the view itself and not one of
      // its children; if all earlier lookups succeed and the root is not a ConstraintLayout, this
      // cast throws before any later view is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.spirit_tip_view;
      SpiritTipView spiritTipView = ViewBindings.findChildViewById(rootView, id);
      if (spiritTipView == null) {
        break missingId;
      }

      id = R.id.stu_video_view;
      NewYouthClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoView == null) {
        break missingId;
      }

      id = R.id.stu_video_view_card;
      CardView stuVideoViewCard = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoViewCard == null) {
        break missingId;
      }

      id = R.id.tea_video_view;
      NewYouthClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoView == null) {
        break missingId;
      }

      id = R.id.tea_video_view_card;
      CardView teaVideoViewCard = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoViewCard == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_pageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_pageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_stu_on_wall_tip;
      TextView tvStuOnWallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStuOnWallTip == null) {
        break missingId;
      }

      id = R.id.tv_tea_on_wall_tip;
      TextView tvTeaOnWallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaOnWallTip == null) {
        break missingId;
      }

      id = R.id.video_area;
      ConstraintLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.view_msg_snack;
      SnackView viewMsgSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgSnack == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again for the
      // root parameter, so root and contentLayout end up as one object.
      return new PdfYouthClassActivityBinding((ConstraintLayout) rootView, cbEraser, cbPaint,
          flMaterial, flVideoLarge, h5AreaCard, ivBack, ivLeft, ivMsg, ivNetworkQuality, ivPaint,
          ivRight, ivUploadIssue, layoutStuOnWall, linkError, llBottomPaintArea, pdfPager,
          rlLoading, rlTopbar, contentLayout, spiritTipView, stuVideoView, stuVideoViewCard,
          teaVideoView, teaVideoViewCard, tvClassTitle, tvPageNumber, tvPageTotal, tvStuOnWallTip,
          tvTeaOnWallTip, videoArea, viewMsgSnack);
    }
    // Turns the numeric ID into its full resource name: if cb_eraser and cb_paint are found but
    // fl_material is not, id still equals R.id.fl_material and the name comes back in the form
    // package:id/fl_material.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because the block stops at the first null; absent
    // views further down the list go unreported until the earlier one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
