package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.book.library.LibraryHomeActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "library".
 */
public class ARouter$$Group$$library implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/library/home/activity", RouteMeta.build(RouteType.ACTIVITY, LibraryHomeActivity.class, "/library/home/activity", "library", null, -1, Integer.MIN_VALUE));
  }
}
