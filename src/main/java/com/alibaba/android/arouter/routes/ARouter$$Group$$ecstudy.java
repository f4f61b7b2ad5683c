/*
 * Registers a single fragment route. Unlike the activity groups, a request for this path returns a
 * new fragment object for the caller to place, instead of starting an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.ecstudy.fragment.ElfCompanyStudyFragment;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "ecstudy".
 */
public class ARouter$$Group$$ecstudy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has three segments; only the first one, ecstudy, decides which group table is
    // loaded.
    atlas.put("/ecstudy/entrance/entrance_fragment", RouteMeta.build(RouteType.FRAGMENT, ElfCompanyStudyFragment.class, "/ecstudy/entrance/entrance_fragment", "ecstudy", null, -1, Integer.MIN_VALUE));
  }
}
