package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.belvero.AiConversationActivity;
import com.gardenor.belvero.AiConversationReportActivity;

import java.util.Map;

/**
 * The group is named "chatgpt" while its screens live in the belvero package. The path segment,
 * not the package, selects this table.
 */
public class ARouter$$Group$$chatgpt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chatgpt/AiConversationActivity", RouteMeta.build(RouteType.ACTIVITY, AiConversationActivity.class, "/chatgpt/aiconversationactivity", "chatgpt", null, -1, Integer.MIN_VALUE));
    atlas.put("/chatgpt/AiConversationReportActivity", RouteMeta.build(RouteType.ACTIVITY, AiConversationReportActivity.class, "/chatgpt/aiconversationreportactivity", "chatgpt", null, -1, Integer.MIN_VALUE));
  }
}
