/*
 * Route paths exposed by the account module, as constants so callers and targets share one string.
 * Each has the form /group/Name; every one here sits in the account group except the switch
 * service, which sits in the switch group.
 */
package com.gardenor.appstub.account;

//账号登录模块暴露的路由索引
public interface AccountIndex {
    /**
     * Path for the account service, in the same account group as the page routes below.
     */
    String ACCOUNT_SERVICE ="/account/AccountService";

    /**
     * 账号切换接口
     */
    String ACCOUNT_SWITCH_SERVICE = "/switch/AccountSwitchService";

    /**
     * Feedback route; ROUTE_USER_OPINION further down is a separate path, so the two cannot be
     * swapped.
     */
    String FEEDBACK = "/account/FeedBack";

    /**
     * 注销账号
     */
    String LOG_OFF = "/account/LogOff";
    /**
     * 我的顾问
     */
    String ROUTE_MY_CONSULTANT = "/account/MyConsultant";
    /**
     * 我的订单列表
     */
    String ROUTE_MY_ORDER_LIST = "/account/MyOrder";
    /**
     * 我的账户
     */
    String ROUTE_MY_ASSETS_ACTIVITY = "/account/MyAssetsActivity";
    /**
     * 我的礼包袋
     */
    String ROUTE_MY_GIFT_BAG = "/account/GiftBag";
    /**
     * 我的礼包
     */
    String ROUTE_MY_GIFT_PACKAGE = "/account/CyveNix";
    /**
     * 用户反馈
     */

    String ROUTE_USER_OPINION = "/account/Opinion";

    /**
     * 在线客服
     */
    String ROUTE_ONLINE_SVC = "/account/OnlineService";


    /**
     * 班级设置选班页
     */
    String CLASS_SETTING_ACTIVITY = "/account/ClassSettingActivity";


    /**
     *服务中心
     */
    String ROUTE_SERVICE_CENTER = "/account/ServiceCenter";


    /**
     *单元知识
     */
    String ROUTE_UNIT_KNOWLEDGE = "/account/UnitKnowledge";


    /**
     * 权限说明
     */
    String PERMISSIONS = "/account/Permissions";
    /**
     * 隐私政策
     */
    String PRIVACY = "/account/Privacy";

    /**
     * 权限详细介绍
     */
    String PERMISSION_DETAIL = "/account/PermissionDetail";


    /**
     * 服务记录
     */
    String ROUTE_SERVICE_HISTORY = "/account/ServiceHistory";


    /**
     * 微信账号绑定
     */
    String ROUTE_WECHAT_ACCOUNT_BIND = "/account/AccountBindng";


    /**
     *购课协议
     */
    String ORDER_EXPLAIN = "/account/OrderExplain";

}
