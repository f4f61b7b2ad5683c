/*
 * Binds the three required child views of a layout with a RelativeLayout root to final fields.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds the
 * picture view, the list and the spacer by id, in that order, and throws a NullPointerException
 * naming the first one it cannot find. On success the root and the three views are handed to the
 * private constructor, which is reached only through bind.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class DialogueRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleImageView mIvPic;

  @NonNull
  public final ListView mLvRecord;

  @NonNull
  public final View mViewSpace;

  private DialogueRepeatBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView mIvPic,
      @NonNull ListView mLvRecord, @NonNull View mViewSpace) {
    this.rootView = rootView;
    this.mIvPic = mIvPic;
    this.mLvRecord = mLvRecord;
    this.mViewSpace = mViewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done by the addView
   * call, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogueRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_dialogue_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueRepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the missing view; if mIvPic is
    // absent, the other two are never searched for.
    missingId: {
      id = R.id.mIvPic;
      RecycleImageView mIvPic = ViewBindings.findChildViewById(rootView, id);
      if (mIvPic == null) {
        break missingId;
      }

      id = R.id.mLvRecord;
      ListView mLvRecord = ViewBindings.findChildViewById(rootView, id);
      if (mLvRecord == null) {
        break missingId;
      }

      id = R.id.mViewSpace;
      View mViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (mViewSpace == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a root that is not a RelativeLayout could throw ClassCastException.
      return new DialogueRepeatBinding((RelativeLayout) rootView, mIvPic, mLvRecord, mViewSpace);
    }
    // The message carries the resource name of the id that broke the block, for example the one
    // for mLvRecord when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
