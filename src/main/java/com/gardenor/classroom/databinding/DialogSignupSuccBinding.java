/*
 * Binds the views of the dialogfragment_signup_succ layout to typed fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up thirteen required views beneath a
 * FrameLayout root and passes them, with the root, to the private constructor. bind either fills
 * every field or throws, so a built instance never holds a null view, and the final fields keep
 * the references found at bind time.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSignupSuccBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout relSignupSucc;

  @NonNull
  public final BaseTextView settingLogout;

  @NonNull
  public final BaseTextView shareFacebook;

  @NonNull
  public final BaseTextView shareQq;

  @NonNull
  public final BaseTextView shareSina;

  @NonNull
  public final BaseTextView shareWechatFriends;

  @NonNull
  public final BaseTextView shareWechatGroup;

  @NonNull
  public final BaseTextView shareWhatapps;

  @NonNull
  public final BaseTextView textView1;

  @NonNull
  public final BaseTextView textView2;

  @NonNull
  public final BaseTextView textView3;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. It stores the
   * references as given and checks nothing itself.
   */
  private DialogSignupSuccBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout relSignupSucc,
      @NonNull BaseTextView settingLogout, @NonNull BaseTextView shareFacebook,
      @NonNull BaseTextView shareQq, @NonNull BaseTextView shareSina,
      @NonNull BaseTextView shareWechatFriends, @NonNull BaseTextView shareWechatGroup,
      @NonNull BaseTextView shareWhatapps, @NonNull BaseTextView textView1,
      @NonNull BaseTextView textView2, @NonNull BaseTextView textView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.llShare = llShare;
    this.relSignupSucc = relSignupSucc;
    this.settingLogout = settingLogout;
    this.shareFacebook = shareFacebook;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWechatFriends = shareWechatFriends;
    this.shareWechatGroup = shareWechatGroup;
    this.shareWhatapps = shareWhatapps;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Narrows ViewBinding's return type to FrameLayout. This is the view passed to bind, so after
   * inflate it is the inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params and the
   * view comes back unattached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogSignupSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params. The root is added by
   * hand only when attachToParent is true, and parent must then be non-null because addView is
   * called on it.
   */
  @NonNull
  public static DialogSignupSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_signup_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so with attachToParent true a missing view throws only once the
    // root is already in parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, not rootView itself. Lookups stop at
   * the first missing id, so if textView2 and textView3 are both absent only textView2 is named.
   */
  @NonNull
  public static DialogSignupSuccBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a missing one, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rel_signup_succ;
      RelativeLayout relSignupSucc = ViewBindings.findChildViewById(rootView, id);
      if (relSignupSucc == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      BaseTextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      BaseTextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_qq;
      BaseTextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sina;
      BaseTextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_wechat_friends;
      BaseTextView shareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriends == null) {
        break missingId;
      }

      id = R.id.share_wechat_group;
      BaseTextView shareWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatGroup == null) {
        break missingId;
      }

      id = R.id.share_whatapps;
      BaseTextView shareWhatapps = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatapps == null) {
        break missingId;
      }

      id = R.id.textView1;
      BaseTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      BaseTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      BaseTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirteen lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new DialogSignupSuccBinding((FrameLayout) rootView, imageView1, llShare,
          relSignupSucc, settingLogout, shareFacebook, shareQq, shareSina, shareWechatFriends,
          shareWechatGroup, shareWhatapps, textView1, textView2, textView3);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. A missing
    // share_qq gives a message ending in id/share_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
