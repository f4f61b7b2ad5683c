/*
 * Registers three activity routes for the competition screens into the router's path map when the
 * recitation group loads. ARouter$$Root$$competition maps the group name "recitation" to this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.competition.ui.CompetitionCatalogAct;
import com.gardenor.competition.ui.CompetitionDetailAct;
import com.gardenor.competition.ui.CompetitionPaperAct;

import java.util.Map;

/**
 * Route table for the "recitation" group, loaded the first time a /recitation/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$recitation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their mixed case, while each stored path is a lowercased copy. The trailing null,
    // -1 and Integer.MIN_VALUE declare no parameter types and leave priority and extra at their
    // default values.
    atlas.put("/recitation/CompetitionDetailAct", RouteMeta.build(RouteType.ACTIVITY, CompetitionDetailAct.class, "/recitation/competitiondetailact", "recitation", null, -1, Integer.MIN_VALUE));
    atlas.put("/recitation/CompetitionPaperAct", RouteMeta.build(RouteType.ACTIVITY, CompetitionPaperAct.class, "/recitation/competitionpaperact", "recitation", null, -1, Integer.MIN_VALUE));
    // The key's last segment differs from the class name: /recitation/RecitationCatalogAct opens
    // CompetitionCatalogAct.
    atlas.put("/recitation/RecitationCatalogAct", RouteMeta.build(RouteType.ACTIVITY, CompetitionCatalogAct.class, "/recitation/recitationcatalogact", "recitation", null, -1, Integer.MIN_VALUE));
  }
}
