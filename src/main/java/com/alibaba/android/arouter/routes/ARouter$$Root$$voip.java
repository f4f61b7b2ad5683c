package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the voip module: maps each of its groups to that group's table, which the router
 * loads on the first request for a path in the group. The build's register step
 * (tools/arouter-register) has LogisticsCenter load this class at ARouter.init.
 */
public class ARouter$$Root$$voip implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("voip", ARouter$$Group$$voip.class);
  }
}
