/*
 * Maps the single path /expand/entrance/activity to the portrait library home page. That class
 * comes from the daltenix package but sits in its own group, so it is loaded separately from the
 * daltenix routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.book.library.LibraryHomePortraitActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "expand".
 */
public class ARouter$$Group$$expand implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/expand/entrance/activity", RouteMeta.build(RouteType.ACTIVITY, LibraryHomePortraitActivity.class, "/expand/entrance/activity", "expand", null, -1, Integer.MIN_VALUE));
  }
}
