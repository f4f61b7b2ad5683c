/*
 * Adds five providers to the router's interface-keyed provider map, one for each group that
 * ARouter$$Root$$app registers: app, class, course, home and switch. The path and group held in
 * each RouteMeta are what a lookup by interface name continues with.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gardenor.ac.classroom.ClassServiceImpl;
import com.gardenor.ac.classroom.CourseServiceImpl;
import com.gardenor.international.core.app.AppService;
import com.gardenor.international.core.app.HomeServiceImpl;
import com.gardenor.international.util.AccountSwitchService;

import java.util.Map;

/**
 * Providers of the app module, keyed by the interface name that navigation(Class) looks them up
 * by. Each entry repeats the provider's route in its group table.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This path keeps mixed case, while the switch group table stores /switch/accountswitchservice
    // for the same class. The key's package, appstub.account, also differs from the class's
    // package.
    providers.put("com.gardenor.appstub.account.IAccountSwitchService", RouteMeta.build(RouteType.PROVIDER, AccountSwitchService.class, "/switch/AccountSwitchService", "switch", null, -1, Integer.MIN_VALUE));
    providers.put("com.gardenor.appstub.app.IAppService", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/AppService", "app", null, -1, Integer.MIN_VALUE));
    // AppService has no Impl suffix, but the other classes here do. Each key is the fully
    // qualified name of the interface that callers request.
    providers.put("com.gardenor.appstub.classroom.IClassService", RouteMeta.build(RouteType.PROVIDER, ClassServiceImpl.class, "/class/ClassService", "class", null, -1, Integer.MIN_VALUE));
    providers.put("com.gardenor.appstub.course.ICourseService", RouteMeta.build(RouteType.PROVIDER, CourseServiceImpl.class, "/course/CourseService", "course", null, -1, Integer.MIN_VALUE));
    providers.put("com.gardenor.appstub.home.IHomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceImpl.class, "/home/HomeService", "home", null, -1, Integer.MIN_VALUE));
  }
}
