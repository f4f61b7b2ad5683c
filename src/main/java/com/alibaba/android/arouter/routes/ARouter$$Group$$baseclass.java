package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.baseclass.ui.ConfigDebugActivity;
import com.gardenor.baseclass.ui.pdf.PDFShowActvity;

import java.util.Map;

/**
 * Route table for the "baseclass" group, loaded the first time a /baseclass/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$baseclass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/baseclass/ConfigDebug", RouteMeta.build(RouteType.ACTIVITY, ConfigDebugActivity.class, "/baseclass/configdebug", "baseclass", null, -1, Integer.MIN_VALUE));
    atlas.put("/baseclass/PDFShow", RouteMeta.build(RouteType.ACTIVITY, PDFShowActvity.class, "/baseclass/pdfshow", "baseclass", null, -1, Integer.MIN_VALUE));
  }
}
