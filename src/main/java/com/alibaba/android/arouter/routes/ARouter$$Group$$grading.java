/*
 * Registers the grading evaluation page as the only activity route in its group. The router finds
 * it by the mixed-case key, and the remaining arguments are the same values that every other entry
 * in these tables passes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.gradingevaluation.activity.GradingEvaluationActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "grading".
 */
public class ARouter$$Group$$grading implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/grading/GradingEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, GradingEvaluationActivity.class, "/grading/gradingevaluationactivity", "grading", null, -1, Integer.MIN_VALUE));
  }
}
