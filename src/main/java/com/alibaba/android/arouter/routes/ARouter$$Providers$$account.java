package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.account.AccountService;

import java.util.Map;

/**
 * Providers of the account module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.appstub.account.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/account/AccountService", "account", null, -1, Integer.MIN_VALUE));
  }
}
