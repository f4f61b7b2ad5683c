package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.hybird.HybirdServiceImpl;

import java.util.Map;

/**
 * Providers of the hybird module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$hybird implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.appstub.hybird.IHybirdService", RouteMeta.build(RouteType.PROVIDER, HybirdServiceImpl.class, "/hybird/HybirdService", "hybird", null, -1, Integer.MIN_VALUE));
  }
}
