package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.community.message.InnerMessageActivity;
import com.gardenor.community.message.common.MessageCenter;

import java.util.Map;

/**
 * Route table for the "community" group, loaded the first time a /community/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/community/InnerMsg", RouteMeta.build(RouteType.ACTIVITY, InnerMessageActivity.class, "/community/innermsg", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/MsgCenterService", RouteMeta.build(RouteType.PROVIDER, MessageCenter.class, "/community/msgcenterservice", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/PostDetail", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/community/postdetail", "community", null, -1, Integer.MIN_VALUE));
  }
}
