/*
 * Collects ARouter route paths and service paths as interface constants, which are implicitly
 * public, static and final. Most start with the GROUP prefix /login.
 */
package com.gardenor.appstub.login;

/**
 * ARouter 路由地址
 */
public interface LoginIndex {
    String GROUP = "/login";

    /**
     * This path sits under /unregistered, so it is outside the /login group.
     */
    String UNREGISTERED_HOME = "/unregistered/UnregisteredHome";

    String ROUTE_USER_LOGIN = "/login/LoginIn";

    String ROUTE_GUIDE_ACTIVITY = "/login/GuideActivity";

    String ROUTE_INPUT_OPT_ACTIVITY = "/login/InputOptActivity";

    String ROUTE_BIND_EMAIL_ACTIVITY = "/login/BindEmailActivity";

    String ROUTE_SETTING_NEW_PASSWORD = "/login/SettingNewPwdActivity";

    String ROUTE_LOOK_FOR_PASSWORD_ACTIVITY = "/login/LookforPasswordActivity";

    String LOGIN_SERVICE = "/login/LoginService";

    String AGREEMENT_SERVICE = "/login/AgreementService";

    String AGREEMENT_UPDATE = "/login/AgreementUpdate";

    String STRATEGY_CONFIG = "/login/StrategyConfig";
}
