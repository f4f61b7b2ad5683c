/*
 * Registers seven purchase pages and one purchase service in the router's map. A request for any
 * of the seven activity paths starts that page, while /purchase/PurchaseService returns the
 * service's provider object, which is created once and then reused.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.purchase.PurchaseService;
import com.gardenor.purchase.ui.PBAndCSRecordActivity;
import com.gardenor.purchase.ui.PayOrderActivity;
import com.gardenor.purchase.ui.PreLoadWebViewActivity;
import com.gardenor.purchase.ui.PurchaseBeimeiActivity;
import com.gardenor.purchase.ui.PurchaseDetailActivity;
import com.gardenor.purchase.ui.PurchaseWholeListActivity;
import com.gardenor.purchase.ui.UnitReviewActivity;

import java.util.Map;

/**
 * Route table for the "purchase" group, loaded the first time a /purchase/ path is requested. Every key
 * here must keep that first segment. Holds the routes whose pages are in the build.
 */
public class ARouter$$Group$$purchase implements IRouteGroup {
  /**
   * Like the other group tables, this adds eight entries and returns nothing. A key already
   * present from elsewhere is overwritten by the put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key DalteNixRecord opens PBAndCSRecordActivity. Other modules navigate by the key, not
    // the class name, so keep the key unchanged if the class is renamed.
    atlas.put("/purchase/DalteNixRecord", RouteMeta.build(RouteType.ACTIVITY, PBAndCSRecordActivity.class, "/purchase/daltenixrecord", "purchase", null, -1, Integer.MIN_VALUE));
    atlas.put("/purchase/PayOrder", RouteMeta.build(RouteType.ACTIVITY, PayOrderActivity.class, "/purchase/payorder", "purchase", null, -1, Integer.MIN_VALUE));
    atlas.put("/purchase/PreLoadWeb", RouteMeta.build(RouteType.ACTIVITY, PreLoadWebViewActivity.class, "/purchase/preloadweb", "purchase", null, -1, Integer.MIN_VALUE));
    atlas.put("/purchase/PurchaseBeimei", RouteMeta.build(RouteType.ACTIVITY, PurchaseBeimeiActivity.class, "/purchase/purchasebeimei", "purchase", null, -1, Integer.MIN_VALUE));
    atlas.put("/purchase/PurchaseDetail", RouteMeta.build(RouteType.ACTIVITY, PurchaseDetailActivity.class, "/purchase/purchasedetail", "purchase", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry here, so navigating to it returns an object to call instead
    // of a screen.
    atlas.put("/purchase/PurchaseService", RouteMeta.build(RouteType.PROVIDER, PurchaseService.class, "/purchase/purchaseservice", "purchase", null, -1, Integer.MIN_VALUE));
    atlas.put("/purchase/PurchaseWholeList", RouteMeta.build(RouteType.ACTIVITY, PurchaseWholeListActivity.class, "/purchase/purchasewholelist", "purchase", null, -1, Integer.MIN_VALUE));
    atlas.put("/purchase/UnitReview", RouteMeta.build(RouteType.ACTIVITY, UnitReviewActivity.class, "/purchase/unitreview", "purchase", null, -1, Integer.MIN_VALUE));
  }
}
