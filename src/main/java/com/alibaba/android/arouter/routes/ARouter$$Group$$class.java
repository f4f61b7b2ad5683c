/*
 * Registers one PROVIDER route, "/class/ClassService", so navigation returns a ClassServiceImpl
 * object. The keyword "class" appears only in strings and inside the identifier
 * ARouter$$Group$$class, where Java allows it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.ac.classroom.ClassServiceImpl;

import java.util.Map;

public class ARouter$$Group$$class implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/class/ClassService", RouteMeta.build(RouteType.PROVIDER, ClassServiceImpl.class, "/class/classservice", "class", null, -1, Integer.MIN_VALUE));
  }
}
