/*
 * Binds the views of the setting_activity layout to typed final fields, so callers reach each row,
 * icon, label and divider without their own lookups. Both inflate methods build the view tree and
 * hand it to bind, which can also take a tree inflated elsewhere. Bind looks up 55 descendants by
 * id in a fixed order, stops at the first one absent and throws an exception naming it. Otherwise
 * it builds a single instance holding every view. The root ScrollView is cast rather than looked
 * up, and it is kept twice, as rootScroll and as scrollBody.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Instances come only from bind, since the constructor is private. Once built, every field points
 * at a view inside the tree whose root getRoot returns.
 */
public final class SettingActivityBinding implements ViewBinding {
  /**
   * In every instance bind builds, this is the same ScrollView as scrollBody, because both come
   * from the one rootView argument.
   */
  @NonNull
  private final ScrollView rootScroll;

  /**
   * Group1 to group3 are read as LinearLayouts. A view with one of these ids but of another layout
   * class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgAddScore;

  @NonNull
  public final ImageView imgChangePassword;

  @NonNull
  public final ImageView imgClearCache;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgRecommend;

  @NonNull
  public final ImageView imgUserAddress;

  @NonNull
  public final ImageView ivJtHongbao;

  /**
   * The line fields are typed as plain View, so any widget kind can carry these ids without a cast
   * failure. Only their absence stops bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * LlRoot is a descendant found by id, not the root. The root is the ScrollView held in
   * rootScroll.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * This id is required like every other: bind throws if the layout has no view with the id
   * mRlDebug, whatever that view's visibility.
   */
  @NonNull
  public final RelativeLayout mRlDebug;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final RelativeLayout rlClassSetting;

  @NonNull
  public final RelativeLayout rlDeviceDetection;

  @NonNull
  public final RelativeLayout rlHongbao;

  @NonNull
  public final RelativeLayout rlLogoff;

  @NonNull
  public final RelativeLayout rlPermissions;

  @NonNull
  public final RelativeLayout rlPrivacy;

  /**
   * This field is filled by casting the root view, not by an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollBody;

  @NonNull
  public final RelativeLayout settingAbout;

  @NonNull
  public final RelativeLayout settingAddScore;

  /**
   * This is a text view among settingX rows that are RelativeLayouts. Changing its widget class in
   * the layout needs this field type changed too.
   */
  @NonNull
  public final BaseTextView settingCacheSize;

  @NonNull
  public final RelativeLayout settingChangePassword;

  @NonNull
  public final RelativeLayout settingClearCache;

  @NonNull
  public final RelativeLayout settingLanguage;

  @NonNull
  public final RelativeLayout settingLessonType;

  /**
   * Like settingCacheSize and settingVersion, this is a BaseTextView rather than a RelativeLayout
   * row. Field type and layout widget must match, or bind fails with ClassCastException.
   */
  @NonNull
  public final BaseTextView settingLogout;

  @NonNull
  public final RelativeLayout settingNotification;

  @NonNull
  public final RelativeLayout settingRecommend;

  @NonNull
  public final RelativeLayout settingUserAddress;

  @NonNull
  public final BaseTextView settingVersion;

  @NonNull
  public final BaseTextView tvClassSetting;

  @NonNull
  public final BaseTextView tvDeviceDetection;

  @NonNull
  public final BaseTextView tvHongbao;

  @NonNull
  public final BaseTextView tvLogoff;

  @NonNull
  public final BaseTextView tvPrivacy;

  @NonNull
  public final BaseTextView tvSelectClassMethod;

  @NonNull
  public final BaseTextView tvSettingNewTips;

  @NonNull
  public final BaseTextView tvSystemSetting;

  @NonNull
  public final BaseTextView tvUesrAddress;

  @NonNull
  public final BaseTextView txtAbout;

  @NonNull
  public final BaseTextView txtAddScore;

  @NonNull
  public final BaseTextView txtChangePassword;

  @NonNull
  public final BaseTextView txtClearCache;

  @NonNull
  public final BaseTextView txtLanguage;

  @NonNull
  public final BaseTextView txtNotification;

  @NonNull
  public final BaseTextView txtRecommend;

  /**
   * This is the last id bind checks, so the full instance exists only after this lookup succeeds.
   */
  @NonNull
  public final View viewLineClassSetting;

  /**
   * Many parameters share a type, so swapping two same-typed arguments here or in bind would still
   * compile and put views in the wrong fields.
   */
  private SettingActivityBinding(@NonNull ScrollView rootScroll, @NonNull LinearLayout group1,
      @NonNull LinearLayout group2, @NonNull LinearLayout group3, @NonNull ImageView imgAbout,
      @NonNull ImageView imgAddScore, @NonNull ImageView imgChangePassword,
      @NonNull ImageView imgClearCache, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgNotification, @NonNull ImageView imgRecommend,
      @NonNull ImageView imgUserAddress, @NonNull ImageView ivJtHongbao, @NonNull View line1,
      @NonNull View line10, @NonNull View line2, @NonNull View line8, @NonNull View line9,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout mRlDebug, @NonNull ImageView rightImg,
      @NonNull RelativeLayout rlClassSetting, @NonNull RelativeLayout rlDeviceDetection,
      @NonNull RelativeLayout rlHongbao, @NonNull RelativeLayout rlLogoff,
      @NonNull RelativeLayout rlPermissions, @NonNull RelativeLayout rlPrivacy,
      @NonNull ScrollView scrollBody,
      @NonNull RelativeLayout settingAbout,
      @NonNull RelativeLayout settingAddScore, @NonNull BaseTextView settingCacheSize,
      @NonNull RelativeLayout settingChangePassword, @NonNull RelativeLayout settingClearCache,
      @NonNull RelativeLayout settingLanguage, @NonNull RelativeLayout settingLessonType,
      @NonNull BaseTextView settingLogout, @NonNull RelativeLayout settingNotification,
      @NonNull RelativeLayout settingRecommend, @NonNull RelativeLayout settingUserAddress,
      @NonNull BaseTextView settingVersion, @NonNull BaseTextView tvClassSetting,
      @NonNull BaseTextView tvDeviceDetection, @NonNull BaseTextView tvHongbao,
      @NonNull BaseTextView tvLogoff, @NonNull BaseTextView tvPrivacy,
      @NonNull BaseTextView tvSelectClassMethod, @NonNull BaseTextView tvSettingNewTips,
      @NonNull BaseTextView tvSystemSetting, @NonNull BaseTextView tvUesrAddress,
      @NonNull BaseTextView txtAbout, @NonNull BaseTextView txtAddScore,
      @NonNull BaseTextView txtChangePassword, @NonNull BaseTextView txtClearCache,
      @NonNull BaseTextView txtLanguage, @NonNull BaseTextView txtNotification,
      @NonNull BaseTextView txtRecommend, @NonNull View viewLineClassSetting) {
    // The constructor only assigns fields. No view is touched or configured while the binding is
    // built.
    this.rootScroll = rootScroll;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.imgAbout = imgAbout;
    this.imgAddScore = imgAddScore;
    this.imgChangePassword = imgChangePassword;
    this.imgClearCache = imgClearCache;
    this.imgLanguage = imgLanguage;
    this.imgNotification = imgNotification;
    this.imgRecommend = imgRecommend;
    this.imgUserAddress = imgUserAddress;
    this.ivJtHongbao = ivJtHongbao;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line8 = line8;
    this.line9 = line9;
    this.llRoot = llRoot;
    this.mRlDebug = mRlDebug;
    this.rightImg = rightImg;
    this.rlClassSetting = rlClassSetting;
    this.rlDeviceDetection = rlDeviceDetection;
    this.rlHongbao = rlHongbao;
    this.rlLogoff = rlLogoff;
    this.rlPermissions = rlPermissions;
    this.rlPrivacy = rlPrivacy;
    this.scrollBody = scrollBody;
    this.settingAbout = settingAbout;
    this.settingAddScore = settingAddScore;
    this.settingCacheSize = settingCacheSize;
    this.settingChangePassword = settingChangePassword;
    this.settingClearCache = settingClearCache;
    this.settingLanguage = settingLanguage;
    this.settingLessonType = settingLessonType;
    this.settingLogout = settingLogout;
    this.settingNotification = settingNotification;
    this.settingRecommend = settingRecommend;
    this.settingUserAddress = settingUserAddress;
    this.settingVersion = settingVersion;
    this.tvClassSetting = tvClassSetting;
    this.tvDeviceDetection = tvDeviceDetection;
    this.tvHongbao = tvHongbao;
    this.tvLogoff = tvLogoff;
    this.tvPrivacy = tvPrivacy;
    this.tvSelectClassMethod = tvSelectClassMethod;
    this.tvSettingNewTips = tvSettingNewTips;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUesrAddress = tvUesrAddress;
    this.txtAbout = txtAbout;
    this.txtAddScore = txtAddScore;
    this.txtChangePassword = txtChangePassword;
    this.txtClearCache = txtClearCache;
    this.txtLanguage = txtLanguage;
    this.txtNotification = txtNotification;
    this.txtRecommend = txtRecommend;
    this.viewLineClassSetting = viewLineClassSetting;
  }

  /**
   * Overrides the ViewBinding root with the narrower ScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScroll;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no layout params and the tree is
   * returned unattached. Use the three-argument form to size the root against a container.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot is always false here. The parent only supplies layout params for the root, and
    // the flag below decides attaching.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // AttachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone checks none of the ids; bind validates the tree and fills the fields.
    return bind(root);
  }

  /**
   * Bind works on any view tree, from inflate or inflated elsewhere, as long as its root is a
   * ScrollView and it contains every id below. The lookups search only beneath rootView.
   */
  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Id is left holding the last id tried, and the error path after the block reads it.
    int id;
    // Only a break out of this labeled block reaches the throw below. A successful run always
    // returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view: if both group2 and
      // img_about are absent, only group2 is reported. Renaming an id in the layout needs the same
      // change in its lookup here.
      id = R.id.group1;
      // The result takes its type from this variable. A view with this id but of another class
      // throws ClassCastException at this assignment instead of the missing-view message.
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.img_about;
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.img_add_score;
      ImageView imgAddScore = ViewBindings.findChildViewById(rootView, id);
      if (imgAddScore == null) {
        break missingId;
      }

      id = R.id.img_change_password;
      ImageView imgChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePassword == null) {
        break missingId;
      }

      id = R.id.img_clear_cache;
      ImageView imgClearCache = ViewBindings.findChildViewById(rootView, id);
      if (imgClearCache == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_recommend;
      ImageView imgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommend == null) {
        break missingId;
      }

      id = R.id.img_user_address;
      ImageView imgUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAddress == null) {
        break missingId;
      }

      id = R.id.iv_jt_hongbao;
      ImageView ivJtHongbao = ViewBindings.findChildViewById(rootView, id);
      if (ivJtHongbao == null) {
        break missingId;
      }

      // This lookup and the other divider lookups cannot fail on type, since their variables are
      // plain View.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // This searches below the root, so an id placed on the ScrollView root itself would not be
      // found here.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mRlDebug;
      RelativeLayout mRlDebug = ViewBindings.findChildViewById(rootView, id);
      if (mRlDebug == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rl_class_setting;
      RelativeLayout rlClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlClassSetting == null) {
        break missingId;
      }

      id = R.id.rl_device_detection;
      RelativeLayout rlDeviceDetection = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDetection == null) {
        break missingId;
      }

      id = R.id.rl_hongbao;
      RelativeLayout rlHongbao = ViewBindings.findChildViewById(rootView, id);
      if (rlHongbao == null) {
        break missingId;
      }

      id = R.id.rl_logoff;
      RelativeLayout rlLogoff = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoff == null) {
        break missingId;
      }

      id = R.id.rl_permissions;
      RelativeLayout rlPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissions == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      // The root cast sits among the lookups, after the 26 ids above. A root of the wrong type
      // therefore throws ClassCastException only once those were all found, and a missing one of
      // them is reported first.
      ScrollView scrollBody = (ScrollView) rootView;

      id = R.id.setting_about;
      RelativeLayout settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_add_score;
      RelativeLayout settingAddScore = ViewBindings.findChildViewById(rootView, id);
      if (settingAddScore == null) {
        break missingId;
      }

      id = R.id.setting_cache_size;
      BaseTextView settingCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheSize == null) {
        break missingId;
      }

      id = R.id.setting_change_password;
      RelativeLayout settingChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePassword == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      RelativeLayout settingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_language;
      RelativeLayout settingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguage == null) {
        break missingId;
      }

      id = R.id.setting_lesson_type;
      RelativeLayout settingLessonType = ViewBindings.findChildViewById(rootView, id);
      if (settingLessonType == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      BaseTextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      RelativeLayout settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_recommend;
      RelativeLayout settingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (settingRecommend == null) {
        break missingId;
      }

      id = R.id.setting_user_address;
      RelativeLayout settingUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAddress == null) {
        break missingId;
      }

      // The version label is read as a BaseTextView like the other text views, so it follows the
      // same type rule.
      id = R.id.setting_version;
      BaseTextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.tv_class_setting;
      BaseTextView tvClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSetting == null) {
        break missingId;
      }

      id = R.id.tv_device_detection;
      BaseTextView tvDeviceDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetection == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      BaseTextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      BaseTextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      BaseTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_select_class_method;
      BaseTextView tvSelectClassMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassMethod == null) {
        break missingId;
      }

      id = R.id.tv_setting_new_tips;
      BaseTextView tvSettingNewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNewTips == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      BaseTextView tvSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_uesr_address;
      BaseTextView tvUesrAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUesrAddress == null) {
        break missingId;
      }

      id = R.id.txt_about;
      BaseTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_add_score;
      BaseTextView txtAddScore = ViewBindings.findChildViewById(rootView, id);
      if (txtAddScore == null) {
        break missingId;
      }

      id = R.id.txt_change_password;
      BaseTextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_clear_cache;
      BaseTextView txtClearCache = ViewBindings.findChildViewById(rootView, id);
      if (txtClearCache == null) {
        break missingId;
      }

      id = R.id.txt_language;
      BaseTextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_notification;
      BaseTextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txt_recommend;
      BaseTextView txtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommend == null) {
        break missingId;
      }

      // If this last lookup fails, the message names view_line_class_setting, because id was set
      // just before.
      id = R.id.view_line_class_setting;
      View viewLineClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewLineClassSetting == null) {
        break missingId;
      }

      // This line is reached only when all 55 lookups succeeded. The arguments follow the
      // constructor's parameter order exactly, with the root passed first as rootScroll and again,
      // already cast, as scrollBody.
      return new SettingActivityBinding((ScrollView) rootView, group1, group2, group3, imgAbout,
          imgAddScore, imgChangePassword, imgClearCache, imgLanguage, imgNotification, imgRecommend,
          imgUserAddress, ivJtHongbao, line1, line10, line2, line8, line9, llRoot, mRlDebug,
          rightImg, rlClassSetting, rlDeviceDetection, rlHongbao, rlLogoff, rlPermissions, rlPrivacy, scrollBody,
          settingAbout, settingAddScore, settingCacheSize, settingChangePassword,
          settingClearCache, settingLanguage, settingLessonType, settingLogout, settingNotification,
          settingRecommend, settingUserAddress, settingVersion, tvClassSetting, tvDeviceDetection,
          tvHongbao, tvLogoff, tvPrivacy, tvSelectClassMethod, tvSettingNewTips, tvSystemSetting,
          tvUesrAddress, txtAbout, txtAddScore, txtChangePassword, txtClearCache, txtLanguage,
          txtNotification, txtRecommend, viewLineClassSetting);
    }
    // GetResourceName turns the int id into a readable name of the form package:id/entry. The
    // message then identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. Nothing is partly bound, since an instance
    // is created only after every lookup succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
