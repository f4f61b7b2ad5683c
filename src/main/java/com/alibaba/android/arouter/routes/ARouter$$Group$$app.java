/*
 * Registers the app group's three routes. AppService is a PROVIDER, so navigation returns an
 * object, while Home and Splash start activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.international.core.app.AppService;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/AppService", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/appservice", "app", null, -1, Integer.MIN_VALUE));
    // Home is the only entry here with a parameter map. It records "notiInfo" with the number 8
    // and "whichFrag" with 3, stored as written, and being a HashMap it keeps no insertion order.
    atlas.put("/app/Home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", new HashMap<String, Integer>() {{put("notiInfo", 8); put("whichFrag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, Integer.MIN_VALUE));
  }
}
