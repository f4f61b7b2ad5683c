/*
 * Binds the recommended-teacher layout, whose RelativeLayout root is also exposed as rtContainer,
 * to typed fields for a title, a message, a set-tag button, a settings container, a teacher
 * container and a RecyclerView. inflate creates the tree and hands it to bind. bind resolves six
 * children by ID in a fixed order and either builds the binding or throws naming the first ID
 * missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class RecommendTeacherViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recommendTeacherContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BaseTextView rtTitle;

  @NonNull
  public final RelativeLayout rtContainer;

  @NonNull
  public final LinearLayout rtSettingContainer;

  @NonNull
  public final BaseTextView setTagButton;

  @NonNull
  public final BaseTextView message;

  /**
   * Parameter names follow the layout IDs while the fields do not: btn_set_tag goes to
   * setTagButton, tv_message to message, recommendedTeacher to recommendTeacherContainer,
   * recyclerView to recycler, and view to rtContainer.
   */
  private RecommendTeacherViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView btn_set_tag, @NonNull LinearLayout recommendedTeacher,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout view,
      @NonNull LinearLayout rt_setting_container, @NonNull BaseTextView rt_title,
      @NonNull BaseTextView tv_message) {
    this.rootView = rootView;
    this.setTagButton = btn_set_tag;
    this.recommendTeacherContainer = recommendedTeacher;
    this.recycler = recyclerView;
    this.rtContainer = view;
    this.rtSettingContainer = rt_setting_container;
    this.rtTitle = rt_title;
    this.message = tv_message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTeacherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching is done
    // manually, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.recommend_teacher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTeacherViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btn_set_tag, recommend_teacher_container, recycler, rt_setting_container,
      // rt_title, tv_message, and id is reassigned before each. If both recycler and tv_message
      // are absent, only recycler is reported.
      id = R.id.btn_set_tag;
      BaseTextView setTagButton = ViewBindings.findChildViewById(rootView, id);
      if (setTagButton == null) {
        break missingId;
      }

      id = R.id.recommend_teacher_container;
      LinearLayout recommendTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendTeacherContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root view itself is the container.
      RelativeLayout rtContainer = (RelativeLayout) rootView;

      // The root needs no lookup or null check because it is the view passed in; only its type is
      // checked, by the cast above.
      id = R.id.rt_setting_container;
      LinearLayout rtSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtSettingContainer == null) {
        break missingId;
      }

      id = R.id.rt_title;
      BaseTextView rtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      BaseTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView and rtContainer are the same object. A root that is not a RelativeLayout fails at
      // the casts with a ClassCastException instead of the missing-view exception.
      return new RecommendTeacherViewBinding((RelativeLayout) rootView, setTagButton,
          recommendTeacherContainer, recycler, rtContainer, rtSettingContainer, rtTitle, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
