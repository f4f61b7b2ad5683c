/*
 * Gives typed access to the popup_push_bottom layout: a video FrameLayout, a close ImageButton, an
 * image, the RelativeLayout root and a SafeBridgeWebView. Inflation goes through the
 * three-argument inflate overload to bind, which resolves four children by ID and reuses the root
 * as the layout field. If a lookup fails, bind throws with that view's resource name and returns
 * nothing. All references are final and set once in the private constructor.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.widget.SafeBridgeWebView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PopupPushBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView picImage;

  /**
   * Same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final SafeBridgeWebView webView;

  /**
   * Private, so instances exist only once bind has resolved every child.
   */
  private PopupPushBottomBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull ImageButton mIBtnClose, @NonNull ImageView mIvPic, @NonNull RelativeLayout mRlLayout,
      @NonNull SafeBridgeWebView mWebview) {
    this.rootView = rootView;
    this.videoLayout = flVideo;
    this.closeButton = mIBtnClose;
    this.picImage = mIvPic;
    this.layout = mRlLayout;
    this.webView = mWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPushBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPushBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the popup root; inflating with true would return
    // the parent.
    View root = inflater.inflate(R.layout.popup_push_bottom, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPushBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Checks run in the order fl_video, mIBtnClose, mIvPic, then mWebview after the root cast;
      // the first miss alone is reported.
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.mIBtnClose;
      ImageButton mIBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (mIBtnClose == null) {
        break missingId;
      }

      id = R.id.mIvPic;
      ImageView mIvPic = ViewBindings.findChildViewById(rootView, id);
      if (mIvPic == null) {
        break missingId;
      }

      // The root is cast here, after three lookups and before mWebview is checked; a
      // non-RelativeLayout root throws ClassCastException at this point.
      RelativeLayout mRlLayout = (RelativeLayout) rootView;

      id = R.id.mWebview;
      // Typed as SafeBridgeWebView; a view with this ID of another type fails this assignment with
      // ClassCastException.
      SafeBridgeWebView mWebview = ViewBindings.findChildViewById(rootView, id);
      if (mWebview == null) {
        break missingId;
      }

      return new PopupPushBottomBinding((RelativeLayout) rootView, flVideo, mIBtnClose, mIvPic,
          mRlLayout, mWebview);
    }
    // id holds the ID whose lookup returned null, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
