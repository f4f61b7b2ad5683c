/*
 * Binds a LinearLayout header holding a web image avatar and six texts. bind looks up the seven
 * views in a fixed order, builds the binding only if each is found, and otherwise throws naming
 * the first missing id. The inflate overloads inflate without attaching, add the root to the
 * parent on request, and delegate to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

/**
 * 用户绘本头
 *
 */
public final class UserPicbookHeaderBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final WebImageView avatar;

  /**
   * Found under tv_go_sub; like the other text fields, its name differs from the id it comes from.
   */
  @NonNull public final BaseTextView goSubText;

  @NonNull public final BaseTextView lastDaysText;

  @NonNull public final BaseTextView levelText;

  @NonNull public final BaseTextView nameText;

  /**
   * Taken from tv_readed_count, while readTimeText comes from tv_readed_time.
   */
  @NonNull public final BaseTextView readCountText;

  @NonNull public final BaseTextView readTimeText;

  private UserPicbookHeaderBinding(@NonNull LinearLayout rootView, @NonNull WebImageView avatar,
      @NonNull BaseTextView tvGoSub, @NonNull BaseTextView tvLastDays,
      @NonNull BaseTextView tvLevel, @NonNull BaseTextView tvName,
      @NonNull BaseTextView tvReadedCount, @NonNull BaseTextView tvReadedTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goSubText = tvGoSub;
    this.lastDaysText = tvLastDays;
    this.levelText = tvLevel;
    this.nameText = tvName;
    this.readCountText = tvReadedCount;
    this.readTimeText = tvReadedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPicbookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPicbookHeaderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached first. addView below attaches it, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.v_header_user_picbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPicbookHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception reports the view that broke the chain.
    int id;

    WebImageView avatar;
    id = R.id.avatar;
    avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      BaseTextView tvGoSub;
      id = R.id.tv_go_sub;
      tvGoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSub != null) {
        BaseTextView tvLastDays;
        id = R.id.tv_last_days;
        tvLastDays = ViewBindings.findChildViewById(rootView, id);
        if (tvLastDays != null) {
          BaseTextView tvLevel;
          id = R.id.tv_level;
          tvLevel = ViewBindings.findChildViewById(rootView, id);
          if (tvLevel != null) {
            BaseTextView tvName;
            id = R.id.tv_name;
            tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
              BaseTextView tvReadedCount;
              id = R.id.tv_readed_count;
              tvReadedCount = ViewBindings.findChildViewById(rootView, id);
              if (tvReadedCount != null) {
                BaseTextView tvReadedTime;
                id = R.id.tv_readed_time;
                tvReadedTime = ViewBindings.findChildViewById(rootView, id);
                if (tvReadedTime != null) {
                  // The LinearLayout cast happens only after all seven views are found.
                  return new UserPicbookHeaderBinding((LinearLayout) rootView, avatar, tvGoSub,
                      tvLastDays, tvLevel, tvName, tvReadedCount, tvReadedTime);
                }
              }
            }
          }
        }
      }
    }
    // Example: with the avatar and tv_go_sub present and tv_last_days absent, id is
    // R.id.tv_last_days. getResourceName then expands it to its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
