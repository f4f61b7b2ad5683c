package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import com.gardenor.community.message.common.MessageCenter;

import java.util.Map;

/**
 * Providers of the community module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$community implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.appstub.msgcenter.IMsgCenterService", RouteMeta.build(RouteType.PROVIDER, MessageCenter.class, "/community/MsgCenterService", "community", null, -1, Integer.MIN_VALUE));
  }
}
