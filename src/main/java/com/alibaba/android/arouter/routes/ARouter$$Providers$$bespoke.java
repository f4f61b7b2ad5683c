package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.bespoke.util.BespokeServiceImpl;

import java.util.Map;

/**
 * Providers of the bespoke module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$bespoke implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.appstub.bespoke.IBespokeService", RouteMeta.build(RouteType.PROVIDER, BespokeServiceImpl.class, "/bespoke/BespokeService", "bespoke", null, -1, Integer.MIN_VALUE));
  }
}
