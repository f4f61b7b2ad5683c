/*
 * Binds the R.layout.qrcode_activity_layout tree, whose top view is a ScrollView, to eight child
 * views: three ImageViews, four text views and an inner RelativeLayout. inflate passes the new
 * tree to bind, which resolves the eight ids in order. bind either constructs the binding with
 * them or throws a NullPointerException naming the first id it could not find.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final BaseTextView nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTextView saveText;

  @NonNull
  public final BaseTextView shareText;

  @NonNull
  public final BaseTextView orderGetGiftText;

  /**
   * Three ImageView and four BaseTextView parameters share types, so a reordering mistake in the
   * call from bind would compile and mix up, for example, saveText and shareText.
   */
  private QrCodeActivityBinding(@NonNull ScrollView root, @NonNull ImageView avatarImage,
      @NonNull ImageView codeImage, @NonNull ImageView cancelImage, @NonNull BaseTextView nameText,
      @NonNull RelativeLayout rootLayout, @NonNull BaseTextView saveText,
      @NonNull BaseTextView shareText, @NonNull BaseTextView orderGetGiftText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.codeImage = codeImage;
    this.cancelImage = cancelImage;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.saveText = saveText;
    this.shareText = shareText;
    this.orderGetGiftText = orderGetGiftText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. The tree is attached below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.qrcode_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Eight lookups run in this block, each breaking to the throw on null. With both code and name
    // absent, only code is reported because it comes first.
    missingId: {
      id = R.id.avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.name;
      BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this succeeds only if a descendant carries
      // R.id.root. rootLayout is therefore a view inside the ScrollView, not the object returned
      // by getRoot().
      id = R.id.root;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.save;
      BaseTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.share;
      BaseTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_order_get_gift;
      BaseTextView orderGetGiftText = ViewBindings.findChildViewById(rootView, id);
      if (orderGetGiftText == null) {
        break missingId;
      }

      // A top view other than a ScrollView fails this cast with ClassCastException, after all
      // eight lookups have succeeded.
      return new QrCodeActivityBinding((ScrollView) rootView, avatarImage, codeImage, cancelImage,
          nameText, rootLayout, saveText, shareText, orderGetGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
