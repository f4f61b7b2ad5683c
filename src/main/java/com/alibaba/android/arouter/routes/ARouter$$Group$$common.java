package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.purchase.ui.PurchaseDetailActivity;
import com.gardenor.coursedetail.ui.webgames.WebGamesActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/common/BaseWebView" opens PurchaseDetailActivity, so callers depend on the key, not the
    // class name. Of the two PurchaseDetailActivity classes, the purchase.ui one (it reads the
    // basiclib H5Params that callers hand on under "key_params").
    atlas.put("/common/BaseWebView", RouteMeta.build(RouteType.ACTIVITY, PurchaseDetailActivity.class, "/common/basewebview", "common", null, -1, Integer.MIN_VALUE));
    // The common webview package holds no WebGamesActivity: this key opens the coursedetail one,
    // which reads the same "key_params" extra.
    atlas.put("/common/WebGameActivity", RouteMeta.build(RouteType.ACTIVITY, WebGamesActivity.class, "/common/webgameactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
