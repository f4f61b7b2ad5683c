package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.login.helper.AgreementService;
import com.gardenor.login.service.LoginService;

import java.util.Map;

/**
 * Providers of the login module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gardenor.appstub.agreement.IAgreementService", RouteMeta.build(RouteType.PROVIDER, AgreementService.class, "/login/AgreementService", "login", null, -1, Integer.MIN_VALUE));
    providers.put("com.gardenor.appstub.login.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/LoginService", "login", null, -1, Integer.MIN_VALUE));
  }
}
