/*
 * Binds the fragment's progress bar and bridge web view by id from the given root view, failing if
 * either view is absent or of another type. unbind clears both fields and drops the target, so a
 * second unbind throws an IllegalStateException.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.hybird.R;

public class PreViewWebFragment_ViewBinding implements Unbinder {
    private PreViewWebFragment target;

    @UiThread
    public PreViewWebFragment_ViewBinding(PreViewWebFragment target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebView'", BridgeWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreViewWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;
    }
}
