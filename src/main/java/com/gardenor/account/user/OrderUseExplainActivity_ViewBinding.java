/*
 * Binds the three view fields of OrderUseExplainActivity to views found by id and sets them back
 * to null in unbind(). Each lookup is required, so a missing view or one of the wrong type fails
 * while the binding is built instead of leaving a null field.
 */
package com.gardenor.account.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public class OrderUseExplainActivity_ViewBinding implements Unbinder {
    private OrderUseExplainActivity target;

    @UiThread
    public OrderUseExplainActivity_ViewBinding(OrderUseExplainActivity target) {
        // Searches the activity's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderUseExplainActivity_ViewBinding(OrderUseExplainActivity target, View source) {
        this.target = target;

        target.lvUseDetail = Utils.findRequiredViewAsType(source, R.id.lv_use_detail, "field 'lvUseDetail'", RecyclerViewFinal.class);
        target.ptrRvLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'ptrRvLayout'", PtrClassicFrameLayout.class);
        target.mTvAssetCompliance = Utils.findRequiredViewAsType(source, R.id.tv_asset_compliance, "field 'mTvAssetCompliance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUseExplainActivity target = this.target;
        // unbind can succeed only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvUseDetail = null;
        target.ptrRvLayout = null;
        target.mTvAssetCompliance = null;
    }
}
