/*
 * Binds the three views of WebGamesFragment from the inflated layout by their ids, and clears them
 * again on unbind.
 */
package com.gardenor.coursedetail.ui.webgames;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.coursedetail.R;

public class WebGamesFragment_ViewBinding implements Unbinder {
    private WebGamesFragment target;

    @UiThread
    public WebGamesFragment_ViewBinding(WebGamesFragment target, View source) {
        this.target = target;

        // The required lookups throw if a view is missing or of the wrong type, naming the field
        // in the message.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebView'", BridgeWebView.class);
        target.mViewRoot = Utils.findRequiredView(source, R.id.ll_webgame_root, "field 'mViewRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WebGamesFragment target = this.target;
        // A second unbind throws, because target is nulled during the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;
        target.mViewRoot = null;
    }
}
