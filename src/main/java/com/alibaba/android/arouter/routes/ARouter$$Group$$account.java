/*
 * Registers the account group's routes with ARouter by filling a caller-supplied map from path key
 * to RouteMeta. loadInto keeps no state: each call builds fresh RouteMeta objects and puts all 19
 * entries, so a second call only overwrites the same keys. Eighteen entries start an activity and
 * one, "/account/AccountService", is a PROVIDER. Only "/account/PermissionDetail" declares a
 * parameter map; every other entry passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.account.AccountService;
import com.gardenor.account.bind.AccountBindingActivity;
import com.gardenor.account.giftbag.GiftBagActivity;
import com.gardenor.account.cyvenix.main.CyveNixActivity;
import com.gardenor.account.myconsultant.MyConsultantActivity;
import com.gardenor.account.onlineservice.OnlineServiceActivity;
import com.gardenor.account.onlineservice.ServiceCenterActivity;
import com.gardenor.account.onlineservice.ServiceHistoryActivity;
import com.gardenor.account.setting.ClassSettingActivity;
import com.gardenor.account.setting.LogOffActivity;
import com.gardenor.account.setting.OpinionActivity;
import com.gardenor.account.setting.PermissionDetailActivity;
import com.gardenor.account.setting.PermissionsActivity;
import com.gardenor.account.setting.PrivacyActivity;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.account.user.OrderUseExplainActivity;
import com.gardenor.account.user.UnitKnowledgeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter calls loadInto on a group table when a path in that group is first needed, rather than
 * holding every route from startup.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is matched exactly as spelled, so callers must write "/account/AccountBindng". The
    // third argument is the same path lowercased, so "/account/AccountBindng" becomes
    // "/account/accountbindng". "account" repeats the first path segment, which is the part that
    // sends a lookup to this table.
    atlas.put("/account/AccountBindng", RouteMeta.build(RouteType.ACTIVITY, AccountBindingActivity.class, "/account/accountbindng", "account", null, -1, Integer.MIN_VALUE));
    // Because this entry is a PROVIDER, navigating to it hands the caller an AccountService object
    // and starts no activity.
    atlas.put("/account/AccountService", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/account/accountservice", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ClassSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ClassSettingActivity.class, "/account/classsettingactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/FeedBack", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/account/feedback", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/GiftBag", RouteMeta.build(RouteType.ACTIVITY, GiftBagActivity.class, "/account/giftbag", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CyveNix", RouteMeta.build(RouteType.ACTIVITY, CyveNixActivity.class, "/account/cyvenix", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/LogOff", RouteMeta.build(RouteType.ACTIVITY, LogOffActivity.class, "/account/logoff", "account", null, -1, Integer.MIN_VALUE));
    // Keys follow no single style. Some keep the Activity suffix ("/account/MyAssetsActivity") and
    // others drop it ("/account/MyOrder", or "/account/OrderExplain" for OrderUseExplainActivity),
    // so the class name alone does not give the key.
    atlas.put("/account/MyAssetsActivity", RouteMeta.build(RouteType.ACTIVITY, MyAssetsActivity.class, "/account/myassetsactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MyConsultant", RouteMeta.build(RouteType.ACTIVITY, MyConsultantActivity.class, "/account/myconsultant", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MyOrder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/account/myorder", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/OnlineService", RouteMeta.build(RouteType.ACTIVITY, OnlineServiceActivity.class, "/account/onlineservice", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/Opinion", RouteMeta.build(RouteType.ACTIVITY, OpinionActivity.class, "/account/opinion", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/OrderExplain", RouteMeta.build(RouteType.ACTIVITY, OrderUseExplainActivity.class, "/account/orderexplain", "account", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass built anew on each call. It records one
    // name, "type", with the number 3 stored as written.
    atlas.put("/account/PermissionDetail", RouteMeta.build(RouteType.ACTIVITY, PermissionDetailActivity.class, "/account/permissiondetail", "account", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The trailing -1 and Integer.MIN_VALUE fill RouteMeta.build's priority and extra parameters,
    // and every entry in this table passes that same pair.
    atlas.put("/account/Permissions", RouteMeta.build(RouteType.ACTIVITY, PermissionsActivity.class, "/account/permissions", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/Privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/account/privacy", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ServiceCenter", RouteMeta.build(RouteType.ACTIVITY, ServiceCenterActivity.class, "/account/servicecenter", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ServiceHistory", RouteMeta.build(RouteType.ACTIVITY, ServiceHistoryActivity.class, "/account/servicehistory", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/UnitKnowledge", RouteMeta.build(RouteType.ACTIVITY, UnitKnowledgeActivity.class, "/account/unitknowledge", "account", null, -1, Integer.MIN_VALUE));
  }
}
