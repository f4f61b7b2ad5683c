package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.harmony.ChinaTeacherSmallClassListActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "harmony".
 */
public class ARouter$$Group$$harmony implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/harmony/ChinaSmallClassList", RouteMeta.build(RouteType.ACTIVITY, ChinaTeacherSmallClassListActivity.class, "/harmony/chinasmallclasslist", "harmony", null, -1, Integer.MIN_VALUE));
  }
}
