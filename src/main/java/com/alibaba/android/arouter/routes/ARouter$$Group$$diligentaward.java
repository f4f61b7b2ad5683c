/*
 * Registers one activity route under the diligentaward group, so the router can open the
 * study-award list page by its path. Lookups use the mixed-case key, while the path argument is
 * the lowercase form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardListActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "diligentaward".
 */
public class ARouter$$Group$$diligentaward implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/diligentaward/DiligentStudyAwardListActivity", RouteMeta.build(RouteType.ACTIVITY, DiligentStudyAwardListActivity.class, "/diligentaward/diligentstudyawardlistactivity", "diligentaward", null, -1, Integer.MIN_VALUE));
  }
}
