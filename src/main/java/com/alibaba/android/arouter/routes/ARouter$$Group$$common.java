package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.raccoon.common.webview.PurchaseDetailActivity;
import com.gardenor.raccoon.common.webview.webgames.WebGamesActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/common/BaseWebView" opens PurchaseDetailActivity, so callers depend on the key, not the
    // class name.
    atlas.put("/common/BaseWebView", RouteMeta.build(RouteType.ACTIVITY, PurchaseDetailActivity.class, "/common/basewebview", "common", null, -1, Integer.MIN_VALUE));
    // This WebGamesActivity comes from the common webview package, not the coursedetail one.
    atlas.put("/common/WebGameActivity", RouteMeta.build(RouteType.ACTIVITY, WebGamesActivity.class, "/common/webgameactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
