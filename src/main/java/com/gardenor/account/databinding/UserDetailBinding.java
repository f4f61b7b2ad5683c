/*
 * Holds typed references to 42 child views of R.layout.activity_user_detail, whose root is a
 * ScrollView. Both inflate overloads create the tree and delegate to bind. bind looks the children
 * up in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it passes all of them to the private constructor, which stores them in public final
 * fields.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.LevelViewNew;
import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * The only constructor is private, so instances come only from bind, which checks every lookup for
 * null first; that is why each public field can be dereferenced without a null check.
 */
public final class UserDetailBinding implements ViewBinding {
  /**
   * Returned through getRoot, whose ScrollView return type lets callers use scroll methods without
   * casting.
   */
  @NonNull
  private final ScrollView root;

  /**
   * The ImageView fields (birthRight, doneRight, genderRight, levelRight, nameRight, xzRight) are
   * fetched with that static type, so a view of an unrelated class at those ids makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView birthRight;

  @NonNull
  public final ImageView doneRight;

  @NonNull
  public final ImageView genderRight;

  /**
   * Seven RelativeLayout containers are bound; layoutLevel and layoutLevelView come from distinct
   * ids, and both must exist.
   */
  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutBirthday;

  @NonNull
  public final RelativeLayout layoutGender;

  @NonNull
  public final RelativeLayout layoutLevel;

  @NonNull
  public final RelativeLayout layoutLevelView;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutXz;

  @NonNull
  public final ImageView levelRight;

  /**
   * The line* fields and the v* fields further down are plain View references, so bind accepts any
   * View subclass at those ids.
   */
  @NonNull
  public final View lineAvatar;

  @NonNull
  public final View lineBirth;

  @NonNull
  public final View lineDone;

  @NonNull
  public final View lineLevel;

  @NonNull
  public final View lineName;

  @NonNull
  public final View lineSex;

  @NonNull
  public final View lineXz;

  @NonNull
  public final ImageView nameRight;

  @NonNull
  public final BaseTextView tvAvatarTitle;

  @NonNull
  public final BaseTextView tvBirth;

  @NonNull
  public final BaseTextView tvBirthTitle;

  /**
   * Typed as LevelViewNew, not BaseTextView like the other tv fields, so only LevelViewNew's API
   * is reachable through it and the view at tv_done must be a LevelViewNew.
   */
  @NonNull
  public final LevelViewNew tvDone;

  @NonNull
  public final BaseTextView tvDoneText;

  @NonNull
  public final BaseTextView tvDoneTitle;

  @NonNull
  public final BaseTextView tvLevel;

  @NonNull
  public final BaseTextView tvLevelTitle;

  @NonNull
  public final BaseTextView tvNameTitle;

  @NonNull
  public final BaseTextView tvSex;

  @NonNull
  public final BaseTextView tvSexTitle;

  @NonNull
  public final BaseTextView tvUserName;

  @NonNull
  public final BaseTextView tvUserid;

  @NonNull
  public final BaseTextView tvXz;

  @NonNull
  public final BaseTextView tvXzTitle;

  /**
   * A WebImageView rather than a plain ImageView; bind requires the view at user_img to be of that
   * class.
   */
  @NonNull
  public final WebImageView userImg;

  @NonNull
  public final View vBirthday;

  @NonNull
  public final View vDone;

  @NonNull
  public final View vGender;

  @NonNull
  public final View vLevel;

  @NonNull
  public final View vName;

  @NonNull
  public final View vXz;

  @NonNull
  public final ImageView xzRight;

  /**
   * Takes the root plus the 42 children in the same order bind looks them up, which is
   * alphabetical by id. Many parameters share a type, such as the thirteen View ones. Swapping two
   * of those arguments still compiles and quietly binds the wrong view, so a new view has to go
   * into the fields, this list and the call in bind at matching positions.
   */
  private UserDetailBinding(@NonNull ScrollView root, @NonNull ImageView birthRight,
      @NonNull ImageView doneRight, @NonNull ImageView genderRight,
      @NonNull RelativeLayout layoutAvatar, @NonNull RelativeLayout layoutBirthday,
      @NonNull RelativeLayout layoutGender, @NonNull RelativeLayout layoutLevel,
      @NonNull RelativeLayout layoutLevelView, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutXz, @NonNull ImageView levelRight, @NonNull View lineAvatar,
      @NonNull View lineBirth, @NonNull View lineDone, @NonNull View lineLevel,
      @NonNull View lineName, @NonNull View lineSex, @NonNull View lineXz,
      @NonNull ImageView nameRight, @NonNull BaseTextView tvAvatarTitle,
      @NonNull BaseTextView tvBirth, @NonNull BaseTextView tvBirthTitle,
      @NonNull LevelViewNew tvDone, @NonNull BaseTextView tvDoneText,
      @NonNull BaseTextView tvDoneTitle, @NonNull BaseTextView tvLevel,
      @NonNull BaseTextView tvLevelTitle, @NonNull BaseTextView tvNameTitle,
      @NonNull BaseTextView tvSex, @NonNull BaseTextView tvSexTitle,
      @NonNull BaseTextView tvUserName, @NonNull BaseTextView tvUserid, @NonNull BaseTextView tvXz,
      @NonNull BaseTextView tvXzTitle, @NonNull WebImageView userImg, @NonNull View vBirthday,
      @NonNull View vDone, @NonNull View vGender, @NonNull View vLevel, @NonNull View vName,
      @NonNull View vXz, @NonNull ImageView xzRight) {
    // Stores references only; no view state is read or changed, so construction has no effect on
    // the tree.
    this.root = root;
    this.birthRight = birthRight;
    this.doneRight = doneRight;
    this.genderRight = genderRight;
    this.layoutAvatar = layoutAvatar;
    this.layoutBirthday = layoutBirthday;
    this.layoutGender = layoutGender;
    this.layoutLevel = layoutLevel;
    this.layoutLevelView = layoutLevelView;
    this.layoutName = layoutName;
    this.layoutXz = layoutXz;
    this.levelRight = levelRight;
    this.lineAvatar = lineAvatar;
    this.lineBirth = lineBirth;
    this.lineDone = lineDone;
    this.lineLevel = lineLevel;
    this.lineName = lineName;
    this.lineSex = lineSex;
    this.lineXz = lineXz;
    this.nameRight = nameRight;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvBirth = tvBirth;
    this.tvBirthTitle = tvBirthTitle;
    this.tvDone = tvDone;
    this.tvDoneText = tvDoneText;
    this.tvDoneTitle = tvDoneTitle;
    this.tvLevel = tvLevel;
    this.tvLevelTitle = tvLevelTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.tvUserName = tvUserName;
    this.tvUserid = tvUserid;
    this.tvXz = tvXz;
    this.tvXzTitle = tvXzTitle;
    this.userImg = userImg;
    this.vBirthday = vBirthday;
    this.vDone = vDone;
    this.vGender = vGender;
    this.vLevel = vLevel;
    this.vName = vName;
    this.vXz = vXz;
    this.xzRight = xzRight;
  }

  /**
   * Returns the same ScrollView on every call; this is the view to place into a window or
   * container when inflate did not attach it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the layout's own root; when parent is
    // non-null, it still provides layout params.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // attachToParent true requires a non-null parent, which receives the root through addView
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, as long as its root is a ScrollView and all 42 ids
   * exist beneath it; findChildViewById searches rootView's descendants.
   */
  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, skipping
    // construction; reaching the end of the block without a break means all 42 views were found.
    missingId: {
      // Lookups run in alphabetical id order, which decides which id is reported when several are
      // absent: if both line_sex and user_img are missing, the message names line_sex.
      id = R.id.birth_right;
      ImageView birthRight = ViewBindings.findChildViewById(rootView, id);
      if (birthRight == null) {
        break missingId;
      }

      id = R.id.done_right;
      ImageView doneRight = ViewBindings.findChildViewById(rootView, id);
      if (doneRight == null) {
        break missingId;
      }

      id = R.id.gender_right;
      ImageView genderRight = ViewBindings.findChildViewById(rootView, id);
      if (genderRight == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      RelativeLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      RelativeLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_level;
      RelativeLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_level_view;
      RelativeLayout layoutLevelView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelView == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_xz;
      RelativeLayout layoutXz = ViewBindings.findChildViewById(rootView, id);
      if (layoutXz == null) {
        break missingId;
      }

      id = R.id.level_right;
      ImageView levelRight = ViewBindings.findChildViewById(rootView, id);
      if (levelRight == null) {
        break missingId;
      }

      id = R.id.line_avatar;
      View lineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lineAvatar == null) {
        break missingId;
      }

      id = R.id.line_birth;
      View lineBirth = ViewBindings.findChildViewById(rootView, id);
      if (lineBirth == null) {
        break missingId;
      }

      id = R.id.line_done;
      View lineDone = ViewBindings.findChildViewById(rootView, id);
      if (lineDone == null) {
        break missingId;
      }

      id = R.id.line_level;
      View lineLevel = ViewBindings.findChildViewById(rootView, id);
      if (lineLevel == null) {
        break missingId;
      }

      id = R.id.line_name;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_sex;
      View lineSex = ViewBindings.findChildViewById(rootView, id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.line_xz;
      View lineXz = ViewBindings.findChildViewById(rootView, id);
      if (lineXz == null) {
        break missingId;
      }

      id = R.id.name_right;
      ImageView nameRight = ViewBindings.findChildViewById(rootView, id);
      if (nameRight == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      BaseTextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      BaseTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_title;
      BaseTextView tvBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTitle == null) {
        break missingId;
      }

      // The generic return is cast to LevelViewNew on this assignment, so a plain text view at
      // tv_done fails here with ClassCastException, not with the missing-view error.
      id = R.id.tv_done;
      LevelViewNew tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_done_text;
      BaseTextView tvDoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneText == null) {
        break missingId;
      }

      id = R.id.tv_done_title;
      BaseTextView tvDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      BaseTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      BaseTextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      BaseTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      BaseTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      BaseTextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      BaseTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      BaseTextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.tv_xz;
      BaseTextView tvXz = ViewBindings.findChildViewById(rootView, id);
      if (tvXz == null) {
        break missingId;
      }

      id = R.id.tv_xz_title;
      BaseTextView tvXzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXzTitle == null) {
        break missingId;
      }

      id = R.id.user_img;
      WebImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.v_birthday;
      View vBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vBirthday == null) {
        break missingId;
      }

      id = R.id.v_done;
      View vDone = ViewBindings.findChildViewById(rootView, id);
      if (vDone == null) {
        break missingId;
      }

      id = R.id.v_gender;
      View vGender = ViewBindings.findChildViewById(rootView, id);
      if (vGender == null) {
        break missingId;
      }

      id = R.id.v_level;
      View vLevel = ViewBindings.findChildViewById(rootView, id);
      if (vLevel == null) {
        break missingId;
      }

      id = R.id.v_name;
      View vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_xz;
      View vXz = ViewBindings.findChildViewById(rootView, id);
      if (vXz == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every required id resolved.
      id = R.id.xz_right;
      ImageView xzRight = ViewBindings.findChildViewById(rootView, id);
      if (xzRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; bind called on any other view throws
      // ClassCastException here even though all children were found.
      return new UserDetailBinding((ScrollView) rootView, birthRight, doneRight, genderRight,
          layoutAvatar, layoutBirthday, layoutGender, layoutLevel, layoutLevelView, layoutName,
          layoutXz, levelRight, lineAvatar, lineBirth, lineDone, lineLevel, lineName, lineSex,
          lineXz, nameRight, tvAvatarTitle, tvBirth, tvBirthTitle, tvDone, tvDoneText, tvDoneTitle,
          tvLevel, tvLevelTitle, tvNameTitle, tvSex, tvSexTitle, tvUserName, tvUserid, tvXz,
          tvXzTitle, userImg, vBirthday, vDone, vGender, vLevel, vName, vXz, xzRight);
    }
    // id holds the value assigned just before the failing lookup; getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
