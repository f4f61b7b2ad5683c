/*
 * Connects WebViewActivity's mLayoutContainer to the web_container view inside the given root,
 * which defaults to the window's decor view, and clears it again on unbind. findRequiredView fails
 * when the id is missing, and a second unbind throws IllegalStateException.
 */
package com.gardenor.hybird;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredView(source, R.id.web_container, "field 'mLayoutContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
  }
}
