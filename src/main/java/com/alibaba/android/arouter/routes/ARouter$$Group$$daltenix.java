package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.services.IDalteNixServiceImp;

import java.util.Map;

/**
 * Route table for the "daltenix" group, loaded the first time a /daltenix/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$daltenix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/daltenix/service", RouteMeta.build(RouteType.PROVIDER, IDalteNixServiceImp.class, "/daltenix/service", "daltenix", null, -1, Integer.MIN_VALUE));
  }
}
