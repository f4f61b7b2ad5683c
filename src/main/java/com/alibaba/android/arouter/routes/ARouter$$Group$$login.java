/*
 * Registers the login group's nine activities and two services in the router's shared map.
 * Activity paths start a page; the AgreementService and LoginService paths return provider objects
 * instead, which other modules can obtain by path alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.login.AgreementUpdateActivity;
import com.gardenor.login.BindEmailActivity;
import com.gardenor.login.GuideActivity;
import com.gardenor.login.InputOptActivity;
import com.gardenor.login.LoginCodeOrAccountActivityNew;
import com.gardenor.login.LookForPasswordActivity;
import com.gardenor.login.SetNewPwdActivity;
import com.gardenor.login.StrategyConfigActivity;
import com.gardenor.login.VideoGuideActivity;
import com.gardenor.login.helper.AgreementService;
import com.gardenor.login.service.LoginService;

import java.util.Map;

/**
 * Route table for the "login" group, loaded the first time a /login/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The entries are sorted alphabetically by key; the order has no effect on lookup.
    atlas.put("/login/AgreementService", RouteMeta.build(RouteType.PROVIDER, AgreementService.class, "/login/agreementservice", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/AgreementUpdate", RouteMeta.build(RouteType.ACTIVITY, AgreementUpdateActivity.class, "/login/agreementupdate", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/BindEmailActivity", RouteMeta.build(RouteType.ACTIVITY, BindEmailActivity.class, "/login/bindemailactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/login/guideactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/InputOptActivity", RouteMeta.build(RouteType.ACTIVITY, InputOptActivity.class, "/login/inputoptactivity", "login", null, -1, Integer.MIN_VALUE));
    // The key LoginIn opens LoginCodeOrAccountActivityNew, so the page behind this path can be
    // swapped by changing only this class argument.
    atlas.put("/login/LoginIn", RouteMeta.build(RouteType.ACTIVITY, LoginCodeOrAccountActivityNew.class, "/login/loginin", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/loginservice", "login", null, -1, Integer.MIN_VALUE));
    // The key spells Lookfor with a lowercase f, while the class is LookForPasswordActivity.
    // String keys match case-sensitively, so callers must use the key exactly as written.
    atlas.put("/login/LookforPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, LookForPasswordActivity.class, "/login/lookforpasswordactivity", "login", null, -1, Integer.MIN_VALUE));
    // Key and class name differ here too: SettingNewPwdActivity opens SetNewPwdActivity.
    atlas.put("/login/SettingNewPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetNewPwdActivity.class, "/login/settingnewpwdactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/StrategyConfig", RouteMeta.build(RouteType.ACTIVITY, StrategyConfigActivity.class, "/login/strategyconfig", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/VideoGuide", RouteMeta.build(RouteType.ACTIVITY, VideoGuideActivity.class, "/login/videoguide", "login", null, -1, Integer.MIN_VALUE));
  }
}
