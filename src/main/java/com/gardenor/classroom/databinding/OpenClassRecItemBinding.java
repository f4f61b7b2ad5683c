/*
 * Binds the fragment_openclass_rec_item layout, whose root is a LinearLayout, to its images, a
 * left frame, text views, an inner LinearLayout and a nested binding for the relRight subtree.
 * bind resolves the children in order. For relRight it only checks that the view is present, then
 * passes it to OpenClassRecommendRightPartBinding.bind and stores that binding instead of the
 * view. The first missing child among this class's own lookups ends binding with a
 * NullPointerException naming its id.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

public final class OpenClassRecItemBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, so the layout's top view must be that
   * class.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final WebImageView bookImage;

  @NonNull
  public final FrameLayout leftLayout;

  /**
   * A nested binding rather than a view, so the views of the right-hand part are reached through
   * its fields. It was built from the view found under relRight.
   */
  @NonNull
  public final OpenClassRecommendRightPartBinding rightBinding;

  @NonNull
  public final BaseTextView teacherView;

  /**
   * A LinearLayout found below the root under top_root. It is a different object from root because
   * the lookup never returns the root itself.
   */
  @NonNull
  public final LinearLayout topRoot;

  @NonNull
  public final BaseTextView classTypeName;

  @NonNull
  public final BaseTextView timeView;

  private OpenClassRecItemBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull WebImageView bookImage, @NonNull FrameLayout leftLayout,
      @NonNull OpenClassRecommendRightPartBinding rightBinding, @NonNull BaseTextView teacherView,
      @NonNull LinearLayout topRoot, @NonNull BaseTextView classTypeName,
      @NonNull BaseTextView timeView) {
    this.root = root;
    this.image = image;
    this.bookImage = bookImage;
    this.leftLayout = leftLayout;
    this.rightBinding = rightBinding;
    this.teacherView = teacherView;
    this.topRoot = topRoot;
    this.classTypeName = classTypeName;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.fragment_openclass_rec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassRecItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bookClass_img;
      WebImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.relLeft;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.relRight;
      // Only presence is checked here, as a plain View. The view is then handed to
      // OpenClassRecommendRightPartBinding.bind.
      View relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }
      // This call runs before teacher, top_root, tv_class_type_name and tv_time are looked up, so
      // any exception it raises propagates straight out and those later views are not checked. id
      // still holds R.id.relRight during the call, but a failure inside it does not reach this
      // method's missing-view message.
      OpenClassRecommendRightPartBinding rightBinding = OpenClassRecommendRightPartBinding.bind(relRight);

      id = R.id.teacher;
      BaseTextView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.top_root;
      LinearLayout topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      id = R.id.tv_class_type_name;
      BaseTextView classTypeName = ViewBindings.findChildViewById(rootView, id);
      if (classTypeName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Every direct lookup and the nested bind succeeded to get here.
      return new OpenClassRecItemBinding((LinearLayout) rootView, image, bookImage, leftLayout,
          rightBinding, teacherView, topRoot, classTypeName, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
