/*
 * Binds the dialog layout R.layout.dialog_tmk_wechat_guide: a BaseButtonView, a ScrollViewWithMaxH
 * and a SafeWebView under a LinearLayout root. inflate creates the view tree and passes the root
 * to bind, which looks up btn_close, sv_content and wv_content in that order. An instance is built
 * only when all three are found; otherwise the first missing id is turned into its resource name
 * and thrown inside a NullPointerException.
 */
package com.gardenor.hybird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.widget.SafeWebView;
import com.gardenor.basiclib.widget.ScrollViewWithMaxH;
import com.gardenor.hybird.R;

/**
 * @description dialog_tmk_wechat_guide
 */
public final class TmkWechatGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseButtonView btnClose;

  @NonNull
  public final ScrollViewWithMaxH svContent;

  @NonNull
  public final SafeWebView wvContent;

  private TmkWechatGuideBinding(@NonNull LinearLayout rootView, @NonNull BaseButtonView btnClose,
      @NonNull ScrollViewWithMaxH svContent, @NonNull SafeWebView wvContent) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.svContent = svContent;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TmkWechatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmkWechatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand, so a parent given with
    // attachToParent true must be non-null, while a null parent with false simply yields a
    // detached root.
    View root = inflater.inflate(R.layout.dialog_tmk_wechat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmkWechatGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      BaseButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollViewWithMaxH svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.wv_content;
      SafeWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException even though
      // all three children were found.
      return new TmkWechatGuideBinding((LinearLayout) rootView, btnClose, svContent, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
