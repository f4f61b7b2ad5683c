package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.voip.CallPlusActivity;

import java.util.Map;

/**
 * The voip group's routes. Each key and its group argument share the first segment "voip".
 */
public class ARouter$$Group$$voip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/voip/CallPlusActivity", RouteMeta.build(RouteType.ACTIVITY, CallPlusActivity.class, "/voip/callplusactivity", "voip", null, -1, Integer.MIN_VALUE));
  }
}
