/*
 * Registers the six study-plan pages of the planning group, all of them activities. Each key
 * repeats its class's simple name after the group segment, and the path argument is that same
 * string in lowercase; lookups still go by the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.course.planning.ui.NewStudyPlanDescAct;
import com.gardenor.course.planning.ui.NewStudyPlanStartUpAct;
import com.gardenor.course.planning.ui.NewStudyPlanSubmitAct;
import com.gardenor.course.planning.ui.NewStudyPlanTargetAct;
import com.gardenor.course.planning.ui.NewStudyPlanTargetTimeAct;
import com.gardenor.course.planning.ui.NewStudyPlanTaskHistoryActivity;

import java.util.Map;

/**
 * Route table for the "planning" group, loaded the first time a /planning/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$planning implements IRouteGroup {
  /**
   * Called by the router with its shared route map. It only adds entries and keeps no state, so
   * loading it twice simply rewrites the same six keys with the same routes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/planning/NewStudyPlanDescAct", RouteMeta.build(RouteType.ACTIVITY, NewStudyPlanDescAct.class, "/planning/newstudyplandescact", "planning", null, -1, Integer.MIN_VALUE));
    atlas.put("/planning/NewStudyPlanStartUpAct", RouteMeta.build(RouteType.ACTIVITY, NewStudyPlanStartUpAct.class, "/planning/newstudyplanstartupact", "planning", null, -1, Integer.MIN_VALUE));
    atlas.put("/planning/NewStudyPlanSubmitAct", RouteMeta.build(RouteType.ACTIVITY, NewStudyPlanSubmitAct.class, "/planning/newstudyplansubmitact", "planning", null, -1, Integer.MIN_VALUE));
    atlas.put("/planning/NewStudyPlanTargetAct", RouteMeta.build(RouteType.ACTIVITY, NewStudyPlanTargetAct.class, "/planning/newstudyplantargetact", "planning", null, -1, Integer.MIN_VALUE));
    atlas.put("/planning/NewStudyPlanTargetTimeAct", RouteMeta.build(RouteType.ACTIVITY, NewStudyPlanTargetTimeAct.class, "/planning/newstudyplantargettimeact", "planning", null, -1, Integer.MIN_VALUE));
    // This key ends in Activity while the other five end in Act, matching its class name. A caller
    // who guesses the suffix from the other keys will miss this route.
    atlas.put("/planning/NewStudyPlanTaskHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, NewStudyPlanTaskHistoryActivity.class, "/planning/newstudyplantaskhistoryactivity", "planning", null, -1, Integer.MIN_VALUE));
  }
}
