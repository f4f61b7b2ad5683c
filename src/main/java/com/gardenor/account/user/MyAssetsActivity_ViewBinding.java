/*
 * Binds the lvAssets field of MyAssetsActivity to the lv_assets view found under the given root,
 * which is the window's decor view by default. unbind clears the field again.
 */
package com.gardenor.account.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.PullRefreshListView;

public class MyAssetsActivity_ViewBinding implements Unbinder {
    private MyAssetsActivity target;

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
        this.target = target;

        target.lvAssets = Utils.findRequiredViewAsType(source, R.id.lv_assets, "field 'lvAssets'", PullRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAssetsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvAssets = null;
    }
}
