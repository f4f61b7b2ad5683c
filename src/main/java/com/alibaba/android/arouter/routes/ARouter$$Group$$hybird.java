package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.hybird.HybirdServiceImpl;

import java.util.Map;

/**
 * Route table for the "hybird" group, loaded the first time a /hybird/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$hybird implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hybird/HybirdService", RouteMeta.build(RouteType.PROVIDER, HybirdServiceImpl.class, "/hybird/hybirdservice", "hybird", null, -1, Integer.MIN_VALUE));
    atlas.put("/hybird/OpenH5", RouteMeta.build(RouteType.ACTIVITY, GuideACActivity.class, "/hybird/openh5", "hybird", null, -1, Integer.MIN_VALUE));
  }
}
