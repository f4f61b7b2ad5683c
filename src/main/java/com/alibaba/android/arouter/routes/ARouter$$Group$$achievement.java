/*
 * Registers the achievement group's single route, mapping
 * "/achievement/AchievementTriggerActivity" to that activity with no declared parameters, for
 * ARouter to load with the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.achievement.ui.AchievementTriggerActivity;

import java.util.Map;

public class ARouter$$Group$$achievement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/achievement/AchievementTriggerActivity", RouteMeta.build(RouteType.ACTIVITY, AchievementTriggerActivity.class, "/achievement/achievementtriggeractivity", "achievement", null, -1, Integer.MIN_VALUE));
  }
}
