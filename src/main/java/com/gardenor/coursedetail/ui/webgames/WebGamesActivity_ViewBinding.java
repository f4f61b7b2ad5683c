/*
 * Finds the required web_container view under the given root, which is the decor view by default,
 * and stores it in WebGamesActivity's mLayoutContainer. unbind() clears that field and throws if
 * it is called a second time.
 */
package com.gardenor.coursedetail.ui.webgames;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public class WebGamesActivity_ViewBinding implements Unbinder {

    private WebGamesActivity activity;

    @UiThread
    public WebGamesActivity_ViewBinding(WebGamesActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebGamesActivity_ViewBinding(WebGamesActivity activity, View view) {
        this.activity = activity;

        // Throws if web_container is missing from the layout, naming mLayoutContainer in the
        // error.
        activity.mLayoutContainer = Utils.findRequiredView(view, R.id.web_container, "field 'mLayoutContainer'");
    }

    @CallSuper
    @Override
    public void unbind() {
        WebGamesActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.mLayoutContainer = null;
    }
}
