/*
 * Wraps the purchase_goods_tese layout in an object that holds typed references to its
 * RelativeLayout root and eighteen child views, so callers read fields instead of repeating view
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * every required child by ID in a fixed order and passes the results to the private constructor. A
 * binding therefore exists only when all lookups succeed; the first ID found missing aborts the
 * whole bind with a NullPointerException that names that resource.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.purchase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#purchase_goods_tese}.
 */
public final class PurchaseGoodsTeseBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot so that the ViewBinding
   * interface returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with ID goumai. Several field names differ from their layout IDs, so check
   * bind for the mapping before renaming either side.
   */
  @NonNull
  public final BaseTextView buyButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final WebImageView bookClassImage;

  @NonNull
  public final WebImageView bookClassImage2;

  @NonNull
  public final WebImageView bookClassImage3;

  /**
   * Bound from ID jiage, while priceView below comes from ID price.
   */
  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Bound from ID line and typed as a plain View because bind does not cast it.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from ID ll.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final RelativeLayout picLayout2;

  @NonNull
  public final RelativeLayout picLayout3;

  @NonNull
  public final View placeholder;

  @NonNull
  public final BaseTextView priceView;

  @NonNull
  public final BaseTextView teacherView;

  @NonNull
  public final BaseTextView teacher2View;

  @NonNull
  public final BaseTextView teacher3View;

  @NonNull
  public final BaseTextView timeView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Private, so bind is the only way to get an instance; it stores the references it is given and
   * checks nothing, relying on bind to have rejected nulls first.
   */
  private PurchaseGoodsTeseBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView buyButton, @NonNull ImageView image,
      @NonNull WebImageView bookClassImage, @NonNull WebImageView bookClassImage2,
      @NonNull WebImageView bookClassImage3, @NonNull LinearLayout priceLayout,
      @NonNull View divider, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout picLayout,
      @NonNull RelativeLayout picLayout2, @NonNull RelativeLayout picLayout3,
      @NonNull View placeholder, @NonNull BaseTextView priceView,
      @NonNull BaseTextView teacherView, @NonNull BaseTextView teacher2View,
      @NonNull BaseTextView teacher3View, @NonNull BaseTextView timeView,
      @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.image = image;
    this.bookClassImage = bookClassImage;
    this.bookClassImage2 = bookClassImage2;
    this.bookClassImage3 = bookClassImage3;
    this.priceLayout = priceLayout;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.picLayout = picLayout;
    this.picLayout2 = picLayout2;
    this.picLayout3 = picLayout3;
    this.placeholder = placeholder;
    this.priceView = priceView;
    this.teacherView = teacherView;
    this.teacher2View = teacher2View;
    this.teacher3View = teacher3View;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGoodsTeseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseGoodsTeseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params for the root, but does not attach
    // here, because with attach set to true the inflater would return the parent instead of the
    // layout's root. When attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.purchase_goods_tese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGoodsTeseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // failed and the throw below can name it. Views are checked in this order: if both time and
    // title were absent, the message would name time because it is checked first.
    missingId: {
      id = R.id.goumai;
      // ViewBindings.findChildViewById searches below rootView; a null result means no view with
      // this ID exists there.
      BaseTextView buyButton = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bookClass_img;
      WebImageView bookClassImage = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookClassImage == null) {
        break missingId;
      }

      id = R.id.iv_bookClass_img2;
      WebImageView bookClassImage2 = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookClassImage2 == null) {
        break missingId;
      }

      id = R.id.iv_bookClass_img3;
      WebImageView bookClassImage3 = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookClassImage3 == null) {
        break missingId;
      }

      id = R.id.jiage;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Left uncast, matching the View type of the divider field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pic;
      RelativeLayout picLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.pic2;
      RelativeLayout picLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (picLayout2 == null) {
        break missingId;
      }

      id = R.id.pic3;
      RelativeLayout picLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (picLayout3 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.price;
      BaseTextView priceView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.teacher;
      BaseTextView teacherView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.teacher2;
      BaseTextView teacher2View = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (teacher2View == null) {
        break missingId;
      }

      id = R.id.teacher3;
      BaseTextView teacher3View = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (teacher3View == null) {
        break missingId;
      }

      id = R.id.time;
      BaseTextView timeView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView titleView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, for example when bind is handed
      // the root of a different layout.
      return new PurchaseGoodsTeseBinding((RelativeLayout) rootView, buyButton, image,
          bookClassImage, bookClassImage2, bookClassImage3, priceLayout, divider, contentLayout,
          picLayout, picLayout2, picLayout3, placeholder, priceView, teacherView, teacher2View,
          teacher3View, timeView, titleView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
