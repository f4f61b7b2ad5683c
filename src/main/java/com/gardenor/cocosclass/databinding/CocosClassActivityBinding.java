/*
 * Wraps the view tree of the cocos_class_activity layout in one object whose public final fields
 * hold its child views, so callers reach them without repeated id lookups. Either inflate overload
 * inflates the layout and passes the top view to bind. bind looks up nineteen children by id in a
 * fixed order, then builds the binding through the private constructor or throws when a view is
 * absent. The top view must be a ConstraintLayout, and the binding keeps it both as rootView and
 * as the public root field.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.view.CocosClassVideoView;
import com.gardenor.cocosclass.view.SpiritTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CocosClassActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCocos;

  @NonNull
  public final FrameLayout flH5;

  @NonNull
  public final LinearLayout h5AreaCard;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final ImageView imgRefreshH5;

  @NonNull
  public final LinearLayout layoutStuOnWall;

  /**
   * Not found by id: bind fills it by casting rootView itself, so this field and getRoot() refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SpiritTipView spiritTipView;

  @NonNull
  public final CocosClassVideoView stuVideoView;

  @NonNull
  public final CardView stuVideoViewCard;

  @NonNull
  public final CocosClassVideoView teaVideoView;

  @NonNull
  public final CardView teaVideoViewCard;

  @NonNull
  public final TextView tvStuOnWallTip;

  @NonNull
  public final TextView tvTeaOnWallTip;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout videoArea;

  @NonNull
  public final SnackView viewMsgSnack;

  @NonNull
  public final ConstraintLayout youthClassTitleBar;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is set once and
   * never holds null.
   */
  private CocosClassActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCocos, @NonNull FrameLayout flH5, @NonNull LinearLayout h5AreaCard,
      @NonNull ImageView imgBack, @NonNull ImageView imgFeedback, @NonNull ImageView imgQuestion,
      @NonNull ImageView imgRefreshH5, @NonNull LinearLayout layoutStuOnWall,
      @NonNull ConstraintLayout root, @NonNull SpiritTipView spiritTipView,
      @NonNull CocosClassVideoView stuVideoView, @NonNull CardView stuVideoViewCard,
      @NonNull CocosClassVideoView teaVideoView, @NonNull CardView teaVideoViewCard,
      @NonNull TextView tvStuOnWallTip, @NonNull TextView tvTeaOnWallTip,
      @NonNull TextView txtTitle, @NonNull LinearLayout videoArea, @NonNull SnackView viewMsgSnack,
      @NonNull ConstraintLayout youthClassTitleBar) {
    this.rootView = rootView;
    this.flCocos = flCocos;
    this.flH5 = flH5;
    this.h5AreaCard = h5AreaCard;
    this.imgBack = imgBack;
    this.imgFeedback = imgFeedback;
    this.imgQuestion = imgQuestion;
    this.imgRefreshH5 = imgRefreshH5;
    this.layoutStuOnWall = layoutStuOnWall;
    this.root = root;
    this.spiritTipView = spiritTipView;
    this.stuVideoView = stuVideoView;
    this.stuVideoViewCard = stuVideoViewCard;
    this.teaVideoView = teaVideoView;
    this.teaVideoViewCard = teaVideoViewCard;
    this.tvStuOnWallTip = tvStuOnWallTip;
    this.tvTeaOnWallTip = tvTeaOnWallTip;
    this.txtTitle = txtTitle;
    this.videoArea = videoArea;
    this.viewMsgSnack = viewMsgSnack;
    this.youthClassTitleBar = youthClassTitleBar;
  }

  /**
   * Returns the view given to bind; after inflate with attachToParent false, that view has no
   * parent yet and the caller must place it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's parent-dependent layout attributes are not turned into LayoutParams
   * and the view is left detached.
   */
  @NonNull
  public static CocosClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CocosClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent while the add step stays under this method's control.
    View root = inflater.inflate(R.layout.cocos_class_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and throws NullPointerException naming the first
   * one absent; it never returns a partly filled binding.
   */
  @NonNull
  public static CocosClassActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block by break, skipping the return and falling
    // through to the error code below it.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed; for
      // example, if fl_cocos is found but fl_h5 is not, id equals R.id.fl_h5 when control reaches
      // the throw.
      id = R.id.fl_cocos;
      FrameLayout flCocos = ViewBindings.findChildViewById(rootView, id);
      if (flCocos == null) {
        break missingId;
      }

      id = R.id.fl_h5;
      FrameLayout flH5 = ViewBindings.findChildViewById(rootView, id);
      if (flH5 == null) {
        break missingId;
      }

      id = R.id.h5_area_card;
      LinearLayout h5AreaCard = ViewBindings.findChildViewById(rootView, id);
      if (h5AreaCard == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.imgRefreshH5;
      ImageView imgRefreshH5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshH5 == null) {
        break missingId;
      }

      id = R.id.layout_stu_on_wall;
      LinearLayout layoutStuOnWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutStuOnWall == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException; that
      // can only happen once the eight lookups above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spirit_tip_view;
      SpiritTipView spiritTipView = ViewBindings.findChildViewById(rootView, id);
      if (spiritTipView == null) {
        break missingId;
      }

      id = R.id.stu_video_view;
      CocosClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoView == null) {
        break missingId;
      }

      id = R.id.stu_video_view_card;
      CardView stuVideoViewCard = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoViewCard == null) {
        break missingId;
      }

      id = R.id.tea_video_view;
      CocosClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoView == null) {
        break missingId;
      }

      id = R.id.tea_video_view_card;
      CardView teaVideoViewCard = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoViewCard == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_area;
      LinearLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.view_msg_snack;
      SnackView viewMsgSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgSnack == null) {
        break missingId;
      }

      id = R.id.youth_class_title_bar;
      ConstraintLayout youthClassTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (youthClassTitleBar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the same rootView is passed
      // twice, once as rootView and once as root.
      return new CocosClassActivityBinding((ConstraintLayout) rootView, flCocos, flH5, h5AreaCard,
          imgBack, imgFeedback, imgQuestion, imgRefreshH5, layoutStuOnWall, root, spiritTipView,
          stuVideoView, stuVideoViewCard, teaVideoView, teaVideoViewCard, tvStuOnWallTip,
          tvTeaOnWallTip, txtTitle, videoArea, viewMsgSnack, youthClassTitleBar);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
