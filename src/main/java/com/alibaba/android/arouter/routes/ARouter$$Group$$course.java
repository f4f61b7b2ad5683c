/*
 * Registers one PROVIDER route, "/course/CourseService", backed by CourseServiceImpl from the same
 * ac.classroom package that supplies ClassServiceImpl. Their different path segments keep the two
 * in separate groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.ac.classroom.CourseServiceImpl;

import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/CourseService", RouteMeta.build(RouteType.PROVIDER, CourseServiceImpl.class, "/course/courseservice", "course", null, -1, Integer.MIN_VALUE));
  }
}
