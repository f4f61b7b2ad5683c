package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.purchase.PurchaseService;

import java.util.Map;

/**
 * Providers of the purchase module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$purchase implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.appstub.purchase.IPurchaseService", RouteMeta.build(RouteType.PROVIDER, PurchaseService.class, "/purchase/PurchaseService", "purchase", null, -1, Integer.MIN_VALUE));
  }
}
