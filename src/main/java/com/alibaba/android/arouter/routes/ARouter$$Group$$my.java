package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.book.my.MyWorksActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "my".
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/myWorks", RouteMeta.build(RouteType.ACTIVITY, MyWorksActivity.class, "/my/myworks", "my", null, -1, Integer.MIN_VALUE));
  }
}
