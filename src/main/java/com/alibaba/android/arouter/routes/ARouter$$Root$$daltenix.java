package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the daltenix module: maps each of its groups to that group's table, which the router
 * loads on the first request for a path in the group. The build's register step
 * (tools/arouter-register) has LogisticsCenter load this class at ARouter.init.
 */
public class ARouter$$Root$$daltenix implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("changeskin", ARouter$$Group$$changeskin.class);
    routes.put("daltenix", ARouter$$Group$$daltenix.class);
    routes.put("expand", ARouter$$Group$$expand.class);
    routes.put("library", ARouter$$Group$$library.class);
    routes.put("my", ARouter$$Group$$my.class);
  }
}
