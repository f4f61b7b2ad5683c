/*
 * Registers one activity route, added to the router's path map when the situationDialogue group is
 * first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.situationdialogue.ui.SituationDialogueActivity;

import java.util.Map;

/**
 * Single-route group. The key and the group argument share the first segment "situationDialogue".
 */
public class ARouter$$Group$$situationDialogue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is fully lowercased, /situationdialogue/situationdialogue, while the key and
    // the group argument keep the capital D.
    atlas.put("/situationDialogue/SituationDialogue", RouteMeta.build(RouteType.ACTIVITY, SituationDialogueActivity.class, "/situationdialogue/situationdialogue", "situationDialogue", null, -1, Integer.MIN_VALUE));
  }
}
