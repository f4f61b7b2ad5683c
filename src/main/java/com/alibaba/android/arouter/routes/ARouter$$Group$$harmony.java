/*
 * Adds two activity routes for the harmony pages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.harmony.ChinaTeacherSmallClassListActivity;
import com.gardenor.harmony.zenbeza.ZenbeZaPackageActivity;

import java.util.Map;

/**
 * The harmony group's routes. Each key and its group argument share the first segment "harmony".
 */
public class ARouter$$Group$$harmony implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/harmony/ChinaSmallClassList", RouteMeta.build(RouteType.ACTIVITY, ChinaTeacherSmallClassListActivity.class, "/harmony/chinasmallclasslist", "harmony", null, -1, Integer.MIN_VALUE));
    // The key AiList opens ZenbeZaPackageActivity. Callers reach it by the path, not the class
    // name, so renaming the class leaves the route unchanged, but changing the key does not.
    atlas.put("/harmony/AiList", RouteMeta.build(RouteType.ACTIVITY, ZenbeZaPackageActivity.class, "/harmony/ailist", "harmony", null, -1, Integer.MIN_VALUE));
  }
}
