/*
 * Binds a RelativeLayout root holding an image, task text, a word label and a top RelativeLayout.
 * Callers get an instance only from inflate or bind, since the constructor is private. bind
 * resolves each child by id, and any miss ends binding with a NullPointerException carrying the
 * missing id's resource name. The root and the four child fields are final, so binding another
 * tree means calling bind again.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * This class contains references to the views in this layout.
 */
public final class TaskPicRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleImageView image;

  @NonNull
  public final CustomTextView taskPicText;

  @NonNull
  public final KeyWordTextView wordText;

  @NonNull
  public final RelativeLayout topLayout;

  private TaskPicRepeatBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView image,
      @NonNull CustomTextView taskPicText, @NonNull KeyWordTextView wordText,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.image = image;
    this.taskPicText = taskPicText;
    this.wordText = wordText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPicRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unparented and its XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPicRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_pic_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPicRepeatBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup. For example, if mIvImage is found but
      // mTvTaskPic is missing, id is left at R.id.mTvTaskPic.
      id = R.id.mIvImage;
      RecycleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mTvTaskPic;
      CustomTextView taskPicText = ViewBindings.findChildViewById(rootView, id);
      if (taskPicText == null) {
        break missingId;
      }

      id = R.id.mTvWord;
      KeyWordTextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A wrong root type therefore shows up
      // as a ClassCastException, not as the missing-view error.
      return new TaskPicRepeatBinding((RelativeLayout) rootView, image, taskPicText, wordText,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
