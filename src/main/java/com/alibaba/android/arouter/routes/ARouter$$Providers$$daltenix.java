package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.daltenix.services.IDalteNixServiceImp;

import java.util.Map;

/**
 * Providers of the daltenix module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$daltenix implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.raccoon.common.service.book.IDalteNixService", RouteMeta.build(RouteType.PROVIDER, IDalteNixServiceImp.class, "/daltenix/service", "daltenix", null, -1, Integer.MIN_VALUE));
  }
}
