/*
 * Binds the item_teacher_qualification_certificate layout, which has a ConstraintLayout root, to
 * six children found by ID: three ImageViews, one LinearLayout and two TextViews. inflate creates
 * the tree, and bind resolves all six children. The binding is built only when none is missing;
 * otherwise bind throws with the first missing ID.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class TeacherCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_certificate_description.
   */
  @NonNull
  public final ImageView certificateDescriptionIcon;

  @NonNull
  public final ImageView certificateIcon;

  @NonNull
  public final ImageView viewCertificateArrow;

  /**
   * Bound from R.id.ll_view_certificate. viewCertificateText and viewCertificateArrow are bound
   * separately by their own IDs, whatever their nesting in the layout.
   */
  @NonNull
  public final LinearLayout viewCertificateLayout;

  @NonNull
  public final TextView certificateTypeText;

  @NonNull
  public final TextView viewCertificateText;

  /**
   * Only bind calls this, passing six non-null views.
   */
  private TeacherCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView certificateDescriptionIcon, @NonNull ImageView certificateIcon,
      @NonNull ImageView viewCertificateArrow, @NonNull LinearLayout viewCertificateLayout,
      @NonNull TextView certificateTypeText, @NonNull TextView viewCertificateText) {
    this.rootView = rootView;
    this.certificateDescriptionIcon = certificateDescriptionIcon;
    this.certificateIcon = certificateIcon;
    this.viewCertificateArrow = viewCertificateArrow;
    this.viewCertificateLayout = viewCertificateLayout;
    this.certificateTypeText = certificateTypeText;
    this.viewCertificateText = viewCertificateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_teacher_qualification_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherCertificateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.iv_certificate_description;
      ImageView certificateDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificateDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.iv_certificate_icon;
      ImageView certificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_certificate_arrow;
      ImageView viewCertificateArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificateArrow == null) {
        break missingId;
      }

      id = R.id.ll_view_certificate;
      LinearLayout viewCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificateLayout == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type;
      TextView certificateTypeText = ViewBindings.findChildViewById(rootView, id);
      if (certificateTypeText == null) {
        break missingId;
      }

      id = R.id.tv_view_certificate;
      TextView viewCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificateText == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new TeacherCertificateBinding((ConstraintLayout) rootView, certificateDescriptionIcon,
          certificateIcon, viewCertificateArrow, viewCertificateLayout, certificateTypeText,
          viewCertificateText);
    }
    // Example: if tv_certificate_type and tv_view_certificate are both missing, only
    // tv_certificate_type is named, because the first break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
