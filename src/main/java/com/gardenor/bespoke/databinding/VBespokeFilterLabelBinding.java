/*
 * Binds the v_bespoke_filter_label layout, whose root is a ScrollView holding five
 * SequentialLayout containers and five BaseTextView labels. inflate produces the view tree and
 * hands its root to bind. bind casts the root first and then resolves the ten children by id in a
 * fixed order. A full set yields the binding through the private constructor; the first missing id
 * stops bind with an exception naming that resource. The root is exposed twice, through getRoot
 * and the public scrollView field, as one and the same object.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.R;

public final class VBespokeFilterLabelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same reference in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id. bind fills it from the root view itself, because findChildViewById
   * searches only the root's descendants and never returns the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Each SequentialLayout and BaseTextView field is resolved separately in bind and none is
   * derived from another, so each of the ten must be present in the layout.
   */
  @NonNull
  public final SequentialLayout slFilterGoods;

  @NonNull
  public final SequentialLayout slFilterLabels;

  @NonNull
  public final SequentialLayout slFilterMaterial;

  @NonNull
  public final SequentialLayout slFilterSex;

  @NonNull
  public final SequentialLayout slPersonalization;

  @NonNull
  public final BaseTextView tvFilterGood;

  @NonNull
  public final BaseTextView tvFilterLabels;

  @NonNull
  public final BaseTextView tvFilterMaterial;

  @NonNull
  public final BaseTextView tvFilterSex;

  @NonNull
  public final BaseTextView tvPersonalization;

  /**
   * Takes the root twice, as rootView and scrollView, and bind passes the same object for both.
   */
  private VBespokeFilterLabelBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull SequentialLayout slFilterGoods, @NonNull SequentialLayout slFilterLabels,
      @NonNull SequentialLayout slFilterMaterial, @NonNull SequentialLayout slFilterSex,
      @NonNull SequentialLayout slPersonalization, @NonNull BaseTextView tvFilterGood,
      @NonNull BaseTextView tvFilterLabels, @NonNull BaseTextView tvFilterMaterial,
      @NonNull BaseTextView tvFilterSex, @NonNull BaseTextView tvPersonalization) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.slFilterGoods = slFilterGoods;
    this.slFilterLabels = slFilterLabels;
    this.slFilterMaterial = slFilterMaterial;
    this.slFilterSex = slFilterSex;
    this.slPersonalization = slPersonalization;
    this.tvFilterGood = tvFilterGood;
    this.tvFilterLabels = tvFilterLabels;
    this.tvFilterMaterial = tvFilterMaterial;
    this.tvFilterSex = tvFilterSex;
    this.tvPersonalization = tvPersonalization;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VBespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the root's layout attributes while the
    // inflater still returns the ScrollView itself. attachToParent true requires a non-null
    // parent, which is dereferenced below.
    View root = inflater.inflate(R.layout.v_bespoke_filter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBespokeFilterLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView fails at once with a
      // ClassCastException, before any child's missing-view check.
      ScrollView scrollView = (ScrollView) rootView;
      id = R.id.sl_filter_goods;
      // Only the first missing id is reported. For example, if both sl_filter_goods and
      // tv_filter_sex are absent, the exception names sl_filter_goods, since it is checked first
      // and the first break leaves the block.
      SequentialLayout slFilterGoods = ViewBindings.findChildViewById(rootView, id);
      if (slFilterGoods == null) {
        break missingId;
      }

      id = R.id.sl_filter_labels;
      SequentialLayout slFilterLabels = ViewBindings.findChildViewById(rootView, id);
      if (slFilterLabels == null) {
        break missingId;
      }

      id = R.id.sl_filter_material;
      SequentialLayout slFilterMaterial = ViewBindings.findChildViewById(rootView, id);
      if (slFilterMaterial == null) {
        break missingId;
      }

      id = R.id.sl_filter_sex;
      SequentialLayout slFilterSex = ViewBindings.findChildViewById(rootView, id);
      if (slFilterSex == null) {
        break missingId;
      }

      id = R.id.sl_personalization;
      SequentialLayout slPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (slPersonalization == null) {
        break missingId;
      }

      id = R.id.tv_filter_good;
      BaseTextView tvFilterGood = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterGood == null) {
        break missingId;
      }

      id = R.id.tv_filter_labels;
      BaseTextView tvFilterLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabels == null) {
        break missingId;
      }

      id = R.id.tv_filter_material;
      BaseTextView tvFilterMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterMaterial == null) {
        break missingId;
      }

      id = R.id.tv_filter_sex;
      BaseTextView tvFilterSex = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSex == null) {
        break missingId;
      }

      id = R.id.tv_personalization;
      BaseTextView tvPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalization == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside scrollView, so the constructor
      // receives the same ScrollView in both positions.
      return new VBespokeFilterLabelBinding((ScrollView) rootView, scrollView, slFilterGoods,
          slFilterLabels, slFilterMaterial, slFilterSex, slPersonalization, tvFilterGood,
          tvFilterLabels, tvFilterMaterial, tvFilterSex, tvPersonalization);
    }
    // Reached only after a break, when id holds the missing view's resource. getResourceName gives
    // it in package:type/entry form; for instance, the message ends in :id/tv_personalization when
    // that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
