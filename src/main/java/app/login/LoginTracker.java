/*
 * Sends login and registration analytics to several sinks: DataCollect click and page-view events,
 * AppsFlyer, AnalyticsLogger and AnalyticsHelper. Most DataCollect events carry the same device
 * fields (device id, channel, GlobalParams.levelGrade and SIM state) read from shared static state
 * at call time. Phone accounts pass through buildAccount, which leaves out the area code 86 and
 * prefixes any other. Whether an outcome counts as a registration comes from loginBean.isRegister
 * in handleLoginSuccess and in trackLoginIn's "identity" field, but from
 * GlobalParams.selectedIndex == 1 in the failure methods and in trackLoginIn's extra registration
 * event.
 */
package app.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AnalyticsHelper;
import com.gardenor.basiclib.util.AnalyticsLogger;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.login.bean.LoginBean;

import java.util.HashMap;

/**
 * Login Trackers
 */
public class LoginTracker {

    /**
     * Logs the AppsFlyer event with an empty parameter map.
     */
    public static void trackSendVerifiedCode () {
        HashMap<String, Object> mapAf = new HashMap<>();
        AppsFlyerTracker.getInstance().logEvent("send_verified_code", mapAf);
    }

    /**
     * Sends nothing when the phone is null or empty.
     */
    public static void trackAgreementPopup (String phone) {
        if (TextUtils.isEmpty(phone)) return;
        HashMap<String, String> clickMap = new HashMap<>(1);
        clickMap.put("phoneNumber", phone);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_AGREEMENT_POPUP", clickMap);
    }

    /**
     * Sends the same four device fields as trackAccountLogin; only the event name differs.
     */
    public static void trackVerificationCodeLogin() {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", GlobalParams.levelGrade);
        map.put("SIM", AppDeviceInfo.simCardState);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_LOGIN_VERIFICATION_CODE", map);
    }

    public static void trackAccountLogin() {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", GlobalParams.levelGrade);
        map.put("SIM", AppDeviceInfo.simCardState);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_LOGIN_ACCOUNT", map);
    }

    public static void trackAgreementCheckmark() {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_AGREEMENT_CHECKMARK");
    }

    /**
     * The account is sent exactly as passed, without buildAccount.
     */
    public static void trackForgotPasswordConfirm(String account) {
        HashMap<String, String> clickMap = new HashMap<>(5);
        clickMap.put("account", account);
        clickMap.put("facility", AppDeviceInfo.deviceId);
        clickMap.put("channel", AppDeviceInfo.channel);
        clickMap.put("test", GlobalParams.levelGrade);
        clickMap.put("SIM", AppDeviceInfo.simCardState);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_LOGIN_FORGOT_PASSWORD_CONFIRM", clickMap);
    }

    /**
     * Only whether the code was filled in automatically is sent; the code itself is not.
     */
    public static void trackVerificationCodeEntered(boolean isAuto, String verificationCode) {
        HashMap<String, String> map = new HashMap<>(1);
        // The map holds only how the code was entered; the verificationCode parameter is never
        // read.
        map.put("type",isAuto ? "automatic" : "manual");
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_LOGIN_VERIFICATIONCODE",map);
    }

    /**
     * Shares the CK_LOGIN_LOGIN event with trackAccountSubmit, and the "from" value "code" tells
     * the two apart. referralCode is put as passed, even when null.
     */
    public static void trackCodeLogin(String phoneNumber, String areaCode, String referralCode) {
        String account = buildAccount(phoneNumber, areaCode);
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "code");
        map.put("account", account);
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", GlobalParams.levelGrade);
        map.put("SIM", AppDeviceInfo.simCardState);
        map.put("referralcode", referralCode);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_LOGIN_LOGIN", map);
    }

    /**
     * Sends "from" = "account", and the account goes in unchanged, unlike trackCodeLogin, which
     * builds it from the phone and area code.
     */
    public static void trackAccountSubmit(String account) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "account");
        map.put("account", account);
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", GlobalParams.levelGrade);
        map.put("SIM", AppDeviceInfo.simCardState);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_LOGIN_LOGIN", map);
    }

    /**
     * For phone "123456", area code "86" gives "123456" and "1" gives "1123456"; a null area code
     * is concatenated as the text "null".
     */
    private static String buildAccount(String phoneNumber, String areaCode) {
        return TextUtils.equals("86", areaCode) ? phoneNumber : areaCode + phoneNumber;
    }

    /**
     * initWithUid runs before the null check, so it happens even when loginBean is null. The
     * userId sent to AppsFlyer comes from GlobalParams.lastMessage, not from the bean.
     */
    public static void handleLoginSuccess(LoginBean loginBean) {
        AppsFlyerTracker.getInstance().initWithUid(AppDeviceInfo.getAppContext());
        if (loginBean != null) {
            HashMap<String, Object> mapAf = new HashMap<>();
            mapAf.put("userId", GlobalParams.lastMessage);
            // Registrations also send fb_mobile_complete_registration to AnalyticsLogger; logins
            // send only the login_success_status pair.
            if (loginBean.isRegister) {
                AnalyticsLogger.getInstance().logEvent("fb_mobile_complete_registration");
                AppsFlyerTracker.getInstance().logEvent("registration_success_status", mapAf);
                AnalyticsHelper.getInstance().logEvent("registration_success_status", new Bundle());
            } else {
                AppsFlyerTracker.getInstance().logEvent("login_success_status", mapAf);
                AnalyticsHelper.getInstance().logEvent("login_success_status", new Bundle());
            }
        }
    }

    /**
     * loginBean must not be null, because its isRegister and userId are read without a check.
     */
    public static void trackLoginIn(String loginType, String areaCode, String mobile, LoginBean loginBean) {

        final String account = buildAccount(mobile, areaCode);

        HashMap<String, String> map = new HashMap<>();
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", GlobalParams.levelGrade);
        map.put("SIM", AppDeviceInfo.simCardState);
        map.put("identity", loginBean.isRegister ? "new" : "old");
        map.put("way", loginType);
        map.put("mobile", account);
        map.put("account", loginBean.userId);
        map.put("country_code", areaCode);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "PG_LOGIN_IN", map);

        // The extra REGISTRATION_SUCCESS_STATUS event needs both the verification-code login type
        // and selectedIndex 1, whatever loginBean.isRegister says.
        boolean isRegister = GlobalParams.selectedIndex == 1;
        if (TextUtils.equals(LoginTracker.LOGIN_TYPE_VERIFICATION_CODE, loginType) && isRegister) {
            HashMap<String, String> registerMap = new HashMap<>();
            registerMap.put("phoneNumber", account);
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "REGISTRATION_SUCCESS_STATUS", registerMap);
        }
    }

    /**
     * An empty or null message sends nothing. For registrations the message is sent as the
     * "account" value to AnalyticsLogger.
     */
    public static void handleLoginFailure(String message) {
        if (TextUtils.isEmpty(message)) return;
        AppsFlyerTracker.getInstance().initWithUid(AppDeviceInfo.getAppContext());
        final boolean isRegister = GlobalParams.selectedIndex == 1;
        // selectedIndex 1 picks the registration event name; any other value picks the login one.
        final String statusType = isRegister ? "registration_fail_status" : "login_fail_status";
        HashMap<String, Object> mapAf = new HashMap<>();
        mapAf.put("userId", GlobalParams.lastMessage);
        AppsFlyerTracker.getInstance().logEvent(statusType, mapAf);
        AnalyticsHelper.getInstance().logEvent(statusType, new Bundle());
        if (isRegister) {

            Bundle mapFb = new Bundle();
            mapFb.putString("account", message);
            AnalyticsLogger.getInstance().logEventWithBundle("registration_fail_status", mapFb);

        }
    }

    /**
     * The mobile is sent raw, without buildAccount, under REGISTRATION_FAIL_STATUS or
     * OPT_LOGIN_FAIL depending on selectedIndex.
     */
    public static void trackLoginFailure(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber", mobile);
        boolean isRegister = GlobalParams.selectedIndex == 1;
        if (isRegister) {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "REGISTRATION_FAIL_STATUS", map);
        } else {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "OPT_LOGIN_FAIL",map);
        }
    }

    /**
     * Reported as a page view, unlike the click events above.
     */
    public static void trackPhoneLoginPage () {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", GlobalParams.levelGrade);
        map.put("SIM", AppDeviceInfo.simCardState);
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_LOGIN_PHONE", map);
    }

    /**
     * The account parameter goes through buildAccount, so an area code other than 86 is prefixed
     * to it.
     */
    public static void trackLoginNotSuccess(String account, String areaCode) {
        String mobile = buildAccount(account, areaCode);
        HashMap<String, String> map = new HashMap<>(1);
        map.put("account", mobile);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "PG_LOGIN_NOT_SUCCESS", map);
    }

    /**
     * trackLoginIn compares loginType with this value to decide on the extra registration event.
     */
    public static final String LOGIN_TYPE_VERIFICATION_CODE = "Verification_code";
    public static final String LOGIN_TYPE_PASSWORD = "password";



}
