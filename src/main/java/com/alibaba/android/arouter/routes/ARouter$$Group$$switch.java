/*
 * ARouter$$Root$$app maps the group "switch" to this class, and ARouter$$Providers$$app lists the
 * same class under the interface name IAccountSwitchService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.international.util.AccountSwitchService;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "switch".
 */
public class ARouter$$Group$$switch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER rather than ACTIVITY, so resolving this path yields a service object
    // instead of starting a screen.
    atlas.put("/switch/AccountSwitchService", RouteMeta.build(RouteType.PROVIDER, AccountSwitchService.class, "/switch/accountswitchservice", "switch", null, -1, Integer.MIN_VALUE));
  }
}
