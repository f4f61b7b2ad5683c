/*
 * Registers a single activity route once the unregistered group is first requested.
 * ARouter$$Root$$course links the group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.course.unregistered.UnregisteredHomeActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "unregistered".
 */
public class ARouter$$Group$$unregistered implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key /unregistered/UnregisteredHome is stored with the path
    // /unregistered/unregisteredhome and the group "unregistered", with no declared parameters.
    atlas.put("/unregistered/UnregisteredHome", RouteMeta.build(RouteType.ACTIVITY, UnregisteredHomeActivity.class, "/unregistered/unregisteredhome", "unregistered", null, -1, Integer.MIN_VALUE));
  }
}
