/*
 * Gathers the app's page navigation into static helpers: each one builds an ARouter postcard for a
 * fixed route path, attaches the page's extras and starts the page. A further set of getters
 * fetches module service interfaces registered under provider paths. Web links go through
 * openWebPage(Context, H5Params), which inspects the link first and may divert it to the landscape
 * WebGames route; the String overloads only fill in an H5Params and delegate to it. The
 * test-customisation entry reads and clears shared flags in GlobalParams, so its outcome depends
 * on state set elsewhere before the call. The class keeps no state of its own, and each navigation
 * builds a fresh postcard.
 */
package com.gardenor.appstub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.account.IAccountSwitchService;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.appstub.app.IAppService;
import com.gardenor.appstub.bespoke.IBespokeService;
import com.gardenor.appstub.bespoke.bean.OcAppointSucBean;
import com.gardenor.appstub.classroom.IClassService;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.appstub.home.IHomeService;
import com.gardenor.appstub.hybird.IHybirdService;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.appstub.msgcenter.IMsgCenterService;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.purchase.IPurchaseService;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;

import java.util.ArrayList;

/**
 * Route paths and extra keys are plain string literals here and must match the paths and keys the
 * target pages are registered and read with; a typo still compiles and shows up only when the
 * navigation runs.
 */
public class PageRouterUtil {

    /**
     * Private so no instance can be made; every member is static.
     */
    private PageRouterUtil() {}

    /**
     * 打开web通用页
     * 链接的 action 类型为 37 时改为打开横屏页，否则使用 H5Params 内的 routePath
     *
     * @param context 上下文
     * @param params  参数
     */
    public static void openWebPage(Context context,
                                   H5Params params) {
        // Both the parser and Uri.parse read params.url; the parser supplies the action type and
        // the nested url, while the Uri supplies the plain fsDisableBack query parameter.
        SchemeUrlParser schemeUrlParser = new SchemeUrlParser(params.url);
        // Action type 37 is the only value checked below; any other value takes the normal route
        // held in params.routePath.
        int actionType = schemeUrlParser.getActionType();
        //此种场景兼容横屏
        Uri uri = Uri.parse(params.url);
        String fsDisableBack = uri.getQueryParameter("fsDisableBack");
        // Only the exact text 1 sets the flag, and only to true. For example ?fsDisableBack=1
        // turns it on, while ?fsDisableBack=true, a missing parameter or 0 leaves whatever
        // fullScreenDisableBack the caller already set.
        if (TextUtils.equals("1",fsDisableBack)){
            params.fullScreenDisableBack = true;
        }
        // In this branch the caller's H5Params is dropped. Only the url query parameter read from
        // the link reaches openHorizontalWebPage, which builds new params with orientation 0 on
        // the WebGames route, so title, routePath and the flag set above do not carry over.
        if (actionType == 37) {
            openHorizontalWebPage(context,schemeUrlParser.getQueryParameter("url"));
        }else {
            // The whole H5Params travels as one Serializable under key_params, so the target page
            // reads url, title and flags from that single object; params.routePath alone picks
            // which page opens.
            ARouter.getInstance().build(params.routePath).withSerializable("key_params", params).navigation(context);
        }
    }

    /**
     * 打开web通用页
     *
     * @param context   上下文
     * @param url       H5地址
     * @param routePath 路由地址
     */
    public static void openWebPage(Context context, String url, @Nullable String routePath) {
        // An empty or null url is logged and the call ends with nothing opened; the four-argument
        // and H5Params overloads make no such check.
        if (TextUtils.isEmpty(url)) {
            AppLog.error(" :::: openWebPage 时传入的 url 为空 。");
            return;
        }

        H5Params params = new H5Params();
        params.url = url;
        // An empty or null routePath leaves the route a new H5Params starts with, so callers such
        // as openTestCustom pass an empty string to get the standard web page.
        if (!TextUtils.isEmpty(routePath)) {
            params.routePath = routePath;
        }

        openWebPage(context, params);
    }

    /**
     * 打开web通用页
     *
     * @param context   上下文
     * @param url       H5地址
     * @param title     H5标题
     * @param routePath 路由地址
     */
    public static void openWebPage(Context context, String url, String title, @Nullable String routePath) {

        // No empty-url check is made here, so an empty url still reaches openWebPage(Context,
        // H5Params); the title is stored whether it is empty or not.
        H5Params params = new H5Params();
        params.url = url;
        if (!TextUtils.isEmpty(routePath)) {
            params.routePath = routePath;
        }

        params.title = title;
        openWebPage(context, params);
    }

    /**
     * 打开预加载的web通用页
     *
     * @param context 上下文
     * @param params  参数
     */
    public static void openPreLoadWebPage(Context context, H5Params params) {
        // Same link inspection as openWebPage(Context, H5Params), including the action type 37
        // landscape branch, but the normal branch always opens /purchase/PreLoadWeb and never
        // reads params.routePath.
        SchemeUrlParser schemeUrlParser = new SchemeUrlParser(params.url);
        int actionType = schemeUrlParser.getActionType();
        //此种场景兼容横屏
        Uri uri = Uri.parse(params.url);
        String fsDisableBack = uri.getQueryParameter("fsDisableBack");
        if (TextUtils.equals("1",fsDisableBack)){
            params.fullScreenDisableBack = true;
        }
        if (actionType == 37) {
            openHorizontalWebPage(context,schemeUrlParser.getQueryParameter("url"));
        }else {
            ARouter.getInstance().build("/purchase/PreLoadWeb").withSerializable("key_params", params).navigation(context);
        }
    }


    /**
     * 打开课程详情
     *
     * @param context    上下文
     * @param appointId  预约id
     * @param lessonType 课程类型
     * @param courseId   课程id
     * @param courseTag  课程标签
     */
    public static void openSmallCourseDetail(Context context, String appointId, int lessonType, String courseId, int courseTag) {
        // A null context ends the call quietly with no page opened.
        if (context == null) {
            return;
        }

        // Unlike the openCourseDetail overloads, this sends courseID and key_course_tag and sends
        // no key_vc or key_show_evaluate, so those two extras are absent from the intent.
        ARouter.getInstance().build("/coursedetail/CourseDetail")
                .withString("key_appoint_id", appointId)
                .withInt("key_lesson_type", lessonType)
                .withString("courseID", courseId)
                .withInt("key_course_tag", courseTag)
                .navigation(context);
    }

    /**
     * 打开课程详情
     *
     * @param context    上下文
     * @param appointId  预约id
     * @param lessonType 课程类型
     */
    public static void openCourseDetail(Context context, String appointId, int lessonType) {
        // Delegates with vc 0 and showEvaluate false, so the detail page still receives both
        // extras, just with these fixed values.
        openCourseDetail(context, appointId, lessonType, 0, false);
    }

    /**
     * 打开课程详情
     *
     * @param context        上下文
     * @param appointId      预约id
     * @param lessonType     课程类型
     * @param vc             vc 参数
     * @param showEvaluate   显示评价
     */
    public static void openCourseDetail(Context context, String appointId, int lessonType, int vc, boolean showEvaluate) {
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/coursedetail/CourseDetail")
                .withString("key_appoint_id", appointId)
                .withInt("key_lesson_type", lessonType)
                .withInt("key_vc", vc)
                .withBoolean("key_show_evaluate", showEvaluate)
                .navigation(context);
    }

    /**
     * 打开课程详情
     *
     * @param context          上下文
     * @param appointId        预约id
     * @param lessonType       课程类型
     * @param vc               vc 参数
     * @param showEvaluate     显示评价
     * @param weChatBookCourse 以 key_course_type 传给详情页
     */
    public static void openCourseDetail(Context context, String appointId, int lessonType, int vc, boolean showEvaluate, int weChatBookCourse) {
        if (context == null) {
            return;
        }
        // Adds key_course_type on top of the five-argument overload's extras; route and the other
        // keys are the same.
        ARouter.getInstance().build("/coursedetail/CourseDetail")
                .withString("key_appoint_id", appointId)
                .withInt("key_lesson_type", lessonType)
                .withInt("key_course_type", weChatBookCourse)
                .withInt("key_vc", vc)
                .withBoolean("key_show_evaluate", showEvaluate)
                .navigation(context);
    }

    /**
     * 打开首页
     *
     * @param context 上下文
     */
    public static void openHomePage(Context context) {
        if (context == null) {
            return;
        }

        // Opens the home route with no whichFrag or notiInfo extra.
        ARouter.getInstance().build("/app/Home").navigation(context);
    }

    /**
     * 打开首页(指定选中)
     *
     * @param context   上下文
     * @param whichFrag 选中页
     */
    public static void openHomePage(Context context, int whichFrag) {
        // Only whichFrag 0 to 5 inclusive is accepted; for example -1 or 6 returns without opening
        // anything and without any log.
        if (context == null || whichFrag < 0 || whichFrag > 5) {
            return;
        }

        ARouter.getInstance().build("/app/Home").withInt("whichFrag", whichFrag).navigation(context);
    }

    /**
     * 打开首页(带透传信息)
     *
     * @param context   上下文
     * @param notiInfo 透传信息
     */
    public static void openHomePage(Context context, String notiInfo) {
        if (context == null) {
            return;
        }

        // notiInfo is passed through as given, even when null or empty; only the context is
        // checked.
        ARouter.getInstance().build("/app/Home").withString("notiInfo", notiInfo).navigation(context);
    }

    /**
     * 打开首页(指定选中)
     *
     * @param context   上下文
     * @param whichFrag 选中页
     * @param from      从哪里来
     */
    public static void openHomePage(Context context, int whichFrag, String from) {
        // This overload accepts whichFrag 0 to 4 only, so whichFrag 5, which the two-argument
        // overload accepts, returns here without navigating.
        if (context == null || whichFrag < 0 || whichFrag > 4) {
            return;
        }

        ARouter.getInstance().build("/app/Home")
                .withInt("whichFrag", whichFrag)
                .withString("from", from)
                .navigation(context);
    }

    /**
     * 进入启动页
     *
     * @param context 上下文
     */
    public static void openSplashActivity(Context context) {
        ARouter.getInstance().build("/app/Splash")
                .setUri(Uri.parse("custom://" + System.currentTimeMillis()))
                .navigation(context);
    }

    /**
     * 进入启动页
     *
     * @param context  上下文
     * @param notiInfo 透传信息
     */
    public static void openSplashActivity(Context context, String notiInfo) {
        // NEW_TASK lets this start from a non-Activity context, and CLEAR_TOP removes any
        // activities above a splash already in the task before it is shown again.
        ARouter.getInstance().build("/app/Splash")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUri(Uri.parse("custom://" + System.currentTimeMillis()))
                .withString("notiInfo", notiInfo)
                .navigation(context);
    }

    /**
     * 打开未注册首页，清空任务栈
     *
     * @param context  上下文
     * @param notiInfo 透传信息
     */
    public static void openUnregisteredHomeActivity(Context context, String notiInfo) {
        // CLEAR_TASK, which Android honours only together with NEW_TASK, empties the whole task
        // before the unregistered home starts, so the back key cannot return to earlier pages.
        ARouter.getInstance().build("/unregistered/UnregisteredHome")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("notiInfo", notiInfo)
                .navigation(context);
    }

    /**
     * 打开完善信息页
     *
     * @param context 上下文
     */
    public static void openRegisterPurposeActivity(Context context) {
        // The purpose page always receives whichFrag 0; the caller cannot choose another value.
        ARouter.getInstance().build("/bespoke/RegisterPurpose").withInt("whichFrag", 0)
                .navigation(context);
    }

    /**
     * 打开体验课领取页
     *
     * @param context 上下文
     */
    public static void openReceiveExperienceCourseActivity(Context context) {
        ARouter.getInstance().build("/bespoke/ReceiveExperienceCourse").navigation(context);
    }

    /**
     * 打开体验课领取页
     *
     * @param isPurchase 是否购买
     * @param pId        p_id 参数
     */
    public static void openTestCourseCustom(boolean isPurchase, String pId) {
        // Calls navigation() without a context, so ARouter starts the page from the context it was
        // initialised with. openTestCustom reaches this with isPurchase false and an empty p_id.
        ARouter.getInstance().build("/bespoke/ReceiveExperienceCourse")
                .withString("p_id", pId)
                .withBoolean("is_purchase", isPurchase)
                .navigation();
    }

    /**
     * 打开体验课领取页并等待结果(requestCode 3018)
     *
     * @param activity          页面
     * @param isPurchase        是否购买
     * @param pId               p_id 参数
     * @param shouldGoHomeToShowTmk 是否回首页展示
     */
    public static void openTestCourseCustomForResult(Activity activity, boolean isPurchase, String pId, boolean shouldGoHomeToShowTmk) {
        // navigation(activity, 3018) starts the page for a result, so the calling Activity gets
        // the answer in onActivityResult and must match request code 3018 there.
        ARouter.getInstance().build("/bespoke/ReceiveExperienceCourse")
                .withString("p_id", pId)
                .withBoolean("is_purchase", isPurchase)
                .withBoolean("should_go_home_to_show_tmk", shouldGoHomeToShowTmk)
                .navigation(activity, 3018);
    }

    /**
     * 打开测试定制页，先清除语言选择标记
     *
     * @param context 上下文
     */
    public static void openTestCustom(Context context) {
        // Clearing languageSpokenFlag before delegating means the language branch is never taken
        // through this overload; with skip and checkPending both false, it opens either the H5
        // page or the experience-course page, depending on GlobalParams.testCustomType.
        GlobalParams.languageSpokenFlag = 0;
        openTestCustom(context, false, false);
    }

    /**
     * 打开测试定制页
     * 依次判断：语言选择页、H5页、体验课领取页
     *
     * @param context      上下文
     * @param skip         为 true 时不做任何跳转
     * @param checkPending 为 true 时只在有待打开标记时打开H5页
     */
    public static void openTestCustom(Context context, boolean skip, boolean checkPending) {
        // Exactly one branch runs: language flag 1 wins, then testCustomType 1, then any other
        // type. For example flag 0 and type 2 falls through to openTestCourseCustom.
        if (!skip) {
            if (GlobalParams.languageSpokenFlag == 1) {
                openLanguageSpoken();
                // The flag is reset only after openLanguageSpoken runs, because that method
                // returns early when the flag is 0; resetting first would stop the language page
                // from ever opening.
                GlobalParams.languageSpokenFlag = 0;
            } else if (GlobalParams.testCustomType == 1) {
                // Without checkPending the H5 page opens every time and testCustomPending is left
                // untouched; the return skips the pending check below.
                if (!checkPending) {
                    // The empty routePath makes the three-argument openWebPage keep the default H5
                    // route, and an empty testCustomUrl is logged and dropped there.
                    openWebPage(context, GlobalParams.testCustomUrl, "");
                    return;
                }
                // With checkPending the page opens only while testCustomPending is set, and the
                // flag is cleared right after, so a second such call opens nothing until the flag
                // is set again elsewhere.
                if (GlobalParams.testCustomPending) {
                    openWebPage(context, GlobalParams.testCustomUrl, "");
                    GlobalParams.testCustomPending = false;
                }
            } else {
                openTestCourseCustom(false, "");
            }
        }
    }

    /**
     * 打开语言选择页
     */
    public static void openLanguageSpoken() {
        // Guards on the shared flag, so calling this while languageSpokenFlag is 0 does nothing;
        // openTestCustom(Context) clears the flag, which shuts off this path for that overload.
        if (GlobalParams.languageSpokenFlag == 0) {
            return;
        }
        ARouter.getInstance().build("/bespoke/LanguageSpokenAct").navigation();
    }

    /**
     * 打开我的订单
     */
    public static void openOrderList() {
        ARouter.getInstance().build("/account/MyOrder").navigation();
    }

    /**
     * 打开订单说明
     *
     * @param context 上下文
     * @param assetId 资产id
     */
    public static void openOrderExplain(Context context, String assetId) {
        // An empty or null assetId returns without opening. The id is sent under the key aeest_id,
        // which must match the key the order page reads, spelling included.
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        ARouter.getInstance().build("/account/OrderExplain")
                .withString("aeest_id", assetId)
                .navigation(context);
    }

    /**
     * 打开login页面
     *
     * @param context 上下文
     * @param notiInfo 透传信息
     */
    public static void openLoginCodeOrAccountActivity(Context context, String notiInfo) {
        // Delegates with isOneKeyLoginFail false, which that overload sends under the key data.
        openLoginCodeOrAccountActivity(context, false, notiInfo);
    }

    /**
     * 打开login页面
     * @param context 上下文
     * @param isOneKeyLoginFail 以 data 传给登录页
     * @param notiInfo 透传信息
     */
    public static void openLoginCodeOrAccountActivity(Context context, boolean isOneKeyLoginFail, String notiInfo) {
        // This overload and the next one open the same route but put the flag under different
        // keys: data here and isOneKeyLoginFail below. Which extra the login page gets therefore
        // depends on the argument order the caller picks.
        ARouter.getInstance().build("/login/LoginIn")
                .withString("notiInfo", notiInfo)
                .withBoolean("data", isOneKeyLoginFail)
                .navigation(context);
    }

    /**
     * 打开login页面
     * @param context 上下文
     * @param notiInfo 透传信息
     * @param isOneKeyLoginFail 一键登录是否失败
     */
    public static void openLoginCodeOrAccountActivity(Context context, String notiInfo, boolean isOneKeyLoginFail) {
        ARouter.getInstance().build("/login/LoginIn")
                .withString("notiInfo", notiInfo)
                .withBoolean("isOneKeyLoginFail", isOneKeyLoginFail)
                .navigation(context);
    }

    /**
     * 忘记密码
     *
     * @param context         上下文
     * @param countryCodeList 国家码数据
     */
    public static void openForgetPWDActivity(Context context, String countryCodeList) {
        // Forgot-password and change-password open the same page and differ only in key_from_type,
        // 1000 here and 1001 in openChangePWDActivity, plus the country code list that only this
        // method sends.
        ARouter.getInstance().build("/login/LookforPasswordActivity")
                .withInt("key_from_type", 1000)
                .withString("key_country_code_list", countryCodeList)
                .navigation(context);
    }

    /**
     * 修改密码
     *
     * @param context 上下文
     */
    public static void openChangePWDActivity(Context context) {
        ARouter.getInstance().build("/login/LookforPasswordActivity")
                .withInt("key_from_type", 1001)
                .navigation(context);
    }

    /**
     * 打开设置新密码页
     *
     * @param context  上下文
     * @param fromType 来源类型
     * @param optCode  短信验证码
     */
    public static void openChangeNewPWDActivity(Context context, int fromType, String optCode) {
        // Shares its route with openSetNewPwdActivity but sends only the from type and the code,
        // with no user id, phone number or country code.
        ARouter.getInstance().build("/login/SettingNewPwdActivity")
                .withInt("key_from_type", fromType)
                .withString("key_opt_code", optCode)
                .navigation(context);
    }

    /**
     * 打开短信登陆
     *
     * @param fromType        来源类型
     * @param phoneNum        手机号码
     * @param countryCodeInfo 国家码信息
     */
    public static void openInputOptActivity(int fromType, String phoneNum, String countryCodeInfo) {
        // Runs without a context; the four-argument overload below adds key_referral_code and is
        // otherwise identical.
        ARouter.getInstance().build("/login/InputOptActivity")
                .withInt("key_from_type", fromType)
                .withString("key_phone_num", phoneNum)
                .withString("key_country_code_info", countryCodeInfo)
                .navigation();
    }

    /**
     * 打开短信登陆
     *
     * @param fromType        来源类型
     * @param phoneNum        手机号码
     * @param referralCode    推荐码
     * @param countryCodeInfo 国家码信息
     */
    public static void openInputOptActivity(int fromType, String phoneNum, String referralCode, String countryCodeInfo) {
        ARouter.getInstance().build("/login/InputOptActivity")
                .withInt("key_from_type", fromType)
                .withString("key_phone_num", phoneNum)
                .withString("key_referral_code", referralCode)
                .withString("key_country_code_info", countryCodeInfo)
                .navigation();
    }

    /**
     * 打开设置新密码页
     *
     * @param context       上下文
     * @param fromType      来源类型
     * @param userId        用户id
     * @param phoneNum      手机号码
     * @param optCode       短信验证码
     * @param countryCode   国际id
     */
    public static void openSetNewPwdActivity(Context context, int fromType, String userId, String phoneNum, String optCode, String countryCode) {
        // The fullest call to the new-password page: it adds user id, phone number and country
        // code to what openChangeNewPWDActivity sends.
        ARouter.getInstance().build("/login/SettingNewPwdActivity")
                .withInt("key_from_type", fromType)
                .withString("key_user_id", userId)
                .withString("key_phone_num", phoneNum)
                .withString("key_opt_code", optCode)
                .withString("key_country_code", countryCode)
                .navigation(context);
    }

    /**
     * 打开Oc详情页
     *
     * @param context    上下文
     */
    public static void openOcActivity(Context context) {
        if (context == null) {
            return;
        }
        ARouter.getInstance()
                .build("/coursedetail/OcDetail")
                .navigation(context);
    }

    /**
     * 隐私协议文档
     *
     * @param context    上下文
     */
    public static void openPrivacyActivity(Context context) {
        ARouter.getInstance().build("/account/Privacy")
                .navigation(context);
    }

    /**
     * 权限页
     *
     * @param context 上下文
     */
    public static void openPermissionsActivity(Context context) {
        ARouter.getInstance().build("/account/Permissions").navigation(context);
    }

    /**
     * 权限详情页
     *
     * @param context 上下文
     * @param type    权限类型
     */
    public static void openPermissionDetailActivity(Context context, int type) {
        // type is forwarded unchanged; no range check happens here.
        ARouter.getInstance().build("/account/PermissionDetail")
                .withInt("type", type)
                .navigation(context);
    }

    /**
     * 上课设置
     *
     * @param context    上下文
     */
    public static void openClassSettingActivity(Context context) {
        ARouter.getInstance().build("/account/ClassSettingActivity").navigation(context);
    }

    /**
     * 功能体验中心
     *
     * @param context    上下文
     */
    public static void openHeiMaActivity(Context context) {
        ARouter.getInstance().build("/coursedetail/HeiMaTestActivity").navigation(context);
    }

    /**
     * 打开作品点评详情
     *
     * @param context   上下文
     * @param appointId 约课id
     */
    public static void openWonderDetail(Context context, String appointId) {
        // An empty or null appointId returns at once, so the detail page is never opened without
        // an appointment id.
        if (TextUtils.isEmpty(appointId)) return;
        ARouter.getInstance().build("/coursedetail/WonderfulDetail")
                .withString("key_appoint_id", appointId)
                .navigation(context);
    }

    /**
     * 意见页
     *
     * @param context   上下文
     */
    public static void openOpinion(Context context) {
        ARouter.getInstance().build("/account/Opinion")
                .navigation();
    }

    /**
     * 意见反馈
     *
     */
    public static void openFeedBack(Context context) {
        ARouter.getInstance().build("/account/FeedBack")
                .navigation(context);
    }

    /**
     * 我的收藏
     *
     */
    public static void openCollectTeacher() {
        ARouter.getInstance().build("/teacher/CollectTeacher")
                .navigation();
    }

    /**
     * 注销账号
     *
     * @param context   上下文
     */
    public static void openLogOffActivity(Context context) {
        ARouter.getInstance().build("/account/LogOff")
                .navigation(context);
    }

    /**
     * 更多课程
     *
     */
    public static void openMoreLessonsActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/MoreLessons")
                .navigation(context);
    }

    /**
     * 魔盒任务
     *
     */
    public static void openMagicTaskActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/MagicTask")
                .navigation(context);
    }

    /**
     * 宝藏记录
     *
     */
    public static void openTreasureRecordActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/TreasureRecord")
                .navigation(context);
    }


    /**
     * 调试配置
     *
     */
    public static void openConfigDebug() {
        ARouter.getInstance().build("/baseclass/ConfigDebug")
                .navigation();
    }

    /**
     * 设备检测
     *
     */
    public static void openDeviceDetection(String enterType) {
        ARouter.getInstance().build("/coursedetail/DeviceDetectionActivity")
                .withString("enter_type", enterType)
                .navigation();
    }

    /**
     * 融云主页
     *
     */
    public static void openRongYunMainActivity(Context context) {
        ARouter.getInstance().build("/voip/RongyunMainActivity")
                .navigation(context);
    }

    /**
     * 融云通话页
     *
     */
    public static void openRongYunCallPlusActivity(Context context) {
        // Always sends ACTIVITY_FROM_SOURCE as 10000; the caller cannot pass another source value.
        ARouter.getInstance().build("/voip/CallPlusActivity")
                .withInt("ACTIVITY_FROM_SOURCE", 10000)
                .navigation(context);
    }

    /**
     * 引导页
     *
     */
    public static void openGuideActivity(Context context) {
        ARouter.getInstance().build("/login/GuideActivity")
                .navigation(context);
    }

    /**
     * 策略配置
     */
    public static void openStrategyConfig(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/login/StrategyConfig").navigation(context);
    }

    /**
     * 打开mupdf预览界面
     *
     * @param context            上下文
     * @param downUrl            文件下载地址（PDF下载地址）
     * @param strHomeworkRequest PDF界面标题
     * @param audioUrls          语音资源
     */
    public static void goMupdfActivity(Context context, String downUrl, String strHomeworkRequest,
                                       ArrayList<String> audioUrls) {
        //路由到mupdfactivity
        ARouter.getInstance().build("/coursedetail/OpenPdf")
                .withString("downUrl", downUrl)
                .withString("key_title", strHomeworkRequest)
                .withSerializable("radio_list", audioUrls)
                .navigation(context);
    }

    /**
     * pdf 预览
     *
     * @param context   上下文
     * @param strUrl    PDF下载地址集合
     * @param strTitle  PDF界面标题
     * @param audioUrls 语音资源
     */
    public static void goMupdfActivity(Context context, ArrayList<String> strUrl, String strTitle,
                                       ArrayList<String> audioUrls) {
        // Sends the address list under downUrls, whereas the other overload sends one address
        // under downUrl. Both share key_title and radio_list, so the PDF page receives one form or
        // the other.
        ARouter.getInstance().build("/coursedetail/OpenPdf").withSerializable("downUrls", strUrl)
                .withString("key_title", strTitle).withSerializable("radio_list", audioUrls).navigation(context);
    }

    /**
     * 作业PDF预览
     *
     * @param context    上下文
     * @param strUrl     PDF下载地址集合
     * @param strTitle   PDF界面标题
     * @param strAppoint 约课信息
     */
    public static void goMupdfActivityWithID(Context context, ArrayList<String> strUrl, String strTitle,
                                             Course1v1DetailBean strAppoint) {
        // strAppoint is dereferenced with no null check, so it must be non-null. Its audioUrl goes
        // out as radio_list, and its appointId and courseId are added as extra keys.
        ARouter.getInstance().build("/coursedetail/OpenPdf")
                .withSerializable("downUrls", strUrl)
                .withString("key_title", strTitle)
                .withSerializable("radio_list", strAppoint.audioUrl)
                .withString("key_appoint_id", strAppoint.appointId)
                .withString("key_course_id", strAppoint.courseId)
                .navigation(context);
    }

    /**
     * 打开情景对话课
     *
     * @param context  上下文
     * @param scenarioId 场景ID
     */
    public static void openSituationDialogue(Context context, String scenarioId) {
        if (context == null) return;
        // scenarioId is sent under scenario_id without any empty check; only the context is
        // guarded.
        ARouter.getInstance().build("/situationDialogue/SituationDialogue")
                .withString("scenario_id", scenarioId)
                .navigation(context);

    }

    /**
     * 打开AI对话页
     *
     * @param context 上下文
     */
    public static void openSituationalDialogueActivity(Context context) {
        ARouter.getInstance().build("/chatgpt/AiConversationActivity").navigation(context);
    }
    /**
     * 成就触发页
     */
    public static void openAchievementTriggerPage(Context context,
                                                  String animPrimary, String animSecondary, String audioUrl,
                                                  String dimName, String posterUrl, String posterLocalPath,
                                                  String shareText, String pageUrl, String activationId, int achievementType) {
        if (context == null) return;
        // All ten values are sent as given, null or empty included; only the context is checked,
        // and the page reads each value by its extra_achievement_ key.
        ARouter.getInstance().build("/achievement/AchievementTriggerActivity")
                .withString("extra_achievement_anim_primary", animPrimary)
                .withString("extra_achievement_anim_secondary", animSecondary)
                .withString("extra_achievement_audio_source", audioUrl)
                .withString("extra_achievement_dim_name", dimName)
                .withString("extra_achievement_poster_url", posterUrl)
                .withString("extra_achievement_poster_local_path", posterLocalPath)
                .withString("extra_achievement_share_text", shareText)
                .withString("extra_achievement_page_url", pageUrl)
                .withString("extra_achievement_activation_id", activationId)
                .withInt("extra_achievement_type", achievementType)
                .navigation(context);
    }

    /**
     * 打开成长分享记录页
     * */
    public static void openBabyShareActivity(Context context, String shareExtra) {
        if (context == null) return;
        // withTransition sets enter and exit animations, which ARouter applies only when it starts
        // the page from an Activity context; from any other context the page opens without them.
        ARouter.getInstance().build("/coursedetail/ShareGrowthRecord")
                .withString("baby_share_extra", shareExtra)
                .withTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
                .navigation(context);

    }

    /**
     * 打开评价老师页
     *
     * @param context         页面
     * @param isLevelKTeacher 以 courseType 传入
     * @param lessonType      以 lessonId 传入
     * @param appointId       约课id
     * @param requestCode     请求码
     * @param isChange        是否修改
     */
    public static void openEvaluateTeacherActivity(Activity context, int isLevelKTeacher,
                                                   String lessonType, @NonNull String appointId, @NonNull String courseId,
                                                   @NonNull String teaId, String teaName, String teaImg, int requestCode, boolean isChange) {
        // The result returns to this Activity through onActivityResult under requestCode; a
        // negative requestCode makes ARouter start the page without waiting for a result.
        if (context == null) return;
        // change carries isChange; the result page opened below receives no such extra.
        ARouter.getInstance().build("/bespoke/EvaluateTeacher")
                .withString("appointId", appointId)
                .withString("lessonId", lessonType)
                .withInt("courseType", isLevelKTeacher)
                .withString("courseId", courseId)
                .withString("teaId", teaId)
                .withString("teaName", teaName)
                .withString("teaPic", teaImg)
                .withBoolean("change", isChange)
                .navigation(context, requestCode);
    }

    /**
     * 打开评价老师结果页
     *
     * @param context         页面
     * @param isLevelKTeacher 以 courseType 传入
     * @param appointId       约课id
     */
    public static void openEvaluateTeacherResultActivity(Activity context, int isLevelKTeacher,
                                                         String lessonType, @NonNull String appointId, @NonNull String courseId,
                                                         @NonNull String teaId, String teaName, String teaImg, int requestCode) {
        if (context == null) return;
        // Takes the same values as openEvaluateTeacherActivity except isChange, and maps
        // isLevelKTeacher to courseType and lessonType to lessonId in the same way.
        ARouter.getInstance().build("/bespoke/EvaluateTeacherResult")
                .withInt("courseType", isLevelKTeacher)
                .withString("lessonId", lessonType)
                .withString("appointId", appointId)
                .withString("teaName", teaName)
                .withString("teaPic", teaImg)
                .withString("courseId", courseId)
                .withString("teaId", teaId)
                .navigation(context, requestCode);
    }

    /**
     * 打开意见页并等待结果
     *
     * @param context  页面
     * @param courseId 课程id
     */
    public static void openOpinionForResult(Activity context, int requestCode, String appointId, String teacherId, String courseId) {
        // Shares the /account/Opinion route with openOpinion but adds the three ids and waits for
        // a result under requestCode; the Activity is not null-checked here.
        ARouter.getInstance().build("/account/Opinion")
                .withString("appointId", appointId)
                .withString("teacherId", teacherId)
                .withString("courseId", courseId)
                .navigation(context, requestCode);
    }

    /**
     * 打开选择教辅页
     * @param context   上下文
     * @param appointType   约课类型
     * @param originSupportH5 商品h5课 0否，1是
     * @param strTeacherId 老师id
     * @param isLevelKTeacher 是否k层级老师
     * @param isFromModify 是否从修改课程跳转
     * @param appointId 约课id
     */
    public static void openSelJCTypeActivity(Context context, int appointType, int originSupportH5,
                                             String strTeacherId, int isLevelKTeacher, boolean isFromModify, String appointId) {
        // The appointment id goes under appointID with a capital D, while the modify path in
        // openSelSecCActivity uses appointId. Extra keys are case sensitive, so each receiving
        // page must read its own spelling.
        ARouter.getInstance().build("/bespoke/SelJCType")
                .withInt("key_appoint_type", appointType)
                .withInt("originSupportH5", originSupportH5)
                .withInt("isLevelKTeacher", isLevelKTeacher)
                .withBoolean("isFromModify", isFromModify)
                .withString("appointID", appointId)
                .withString("teacher_id", strTeacherId)
                .navigation(context);
    }


    /**
     * 打开课程目录
    * @param context 上下文
    * @param strJcType 教辅集id
    * @param strCourseId 课程id
    * @param bah5Jcid 来源h5 0否，1是
    * @param strTeacherId 老师id
    * */
    public static void openSelSecCActivity(Context context, String strJcType, String strCourseId, int bah5Jcid, final String strTeacherId) {
        // The origin flag goes under originSupportH5, the same key openSelJCTypeActivity uses,
        // while the material set id travels as strJcType.
        ARouter.getInstance().build("/bespoke/SelSecC")
                .withString("strJcType", strJcType)
                .withInt("originSupportH5", bah5Jcid)
                .withString("courseId", strCourseId)
                .withString("teacher_id", strTeacherId)
                .navigation(context);
    }


    /**
     * 打开课程目录(修改课程)
    * @param context 上下文
    * @param data 课程信息
    * */
    public static void openSelSecCActivity(Context context, Course1v1DetailBean data) {
        // A null context or null data returns quietly. Otherwise every value is read from data,
        // and isFromModify is always true to mark the modify flow.
        if (context == null || data == null) return;
        ARouter.getInstance().build("/bespoke/SelSecC")
                .withString("strJcType",data.courseJcType)
                .withString("strOneJcID", data.courseTopId)
                .withString("courseId", data.courseId)
                .withInt("originSupportH5", data.material)
                .withInt("isLevelKTeacher",data.isLevelKTeacher)
                .withBoolean("isFromModify", true)
                .withString("appointId", data.appointId)
                .withString("teacher_id", data.teaId)
                .navigation(context);
    }

    /**
     * 打开我的资产页
     * @param context 上下文
     */
    public static void openMyAssetsActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/account/MyAssetsActivity").navigation(context);
    }

    /**
     * gachaponh5页
     * @param appointId 约课id
     * @param url gachaponh5页
     * @param totalStart 我的星星
     */
    public static void openGachaponActivity(String appointId, String url, int totalStart) {
        // Delegates with isFromAlternateEntry false, so the game page always receives that extra.
        openGachaponActivity(appointId, url, totalStart, false);
    }

    /**
     * gachaponh5页
     * @param appointId 约课id
     * @param url gachaponh5页
     * @param totalStart 我的星星
     * @param isFromAlternateEntry true 其他入口打开gashapon
     */
    public static void openGachaponActivity(String appointId, String url, int totalStart, boolean isFromAlternateEntry) {
        // A null url becomes an empty string, so biz_url is always present as text; appointId is
        // sent as given, null included.
        if (null == url) {
            url = "";
        }
        ARouter.getInstance().build("/coursedetail/GachaponGameActivity")
                .withString("appoint_id", appointId)
                .withString("biz_url", url)
                .withInt("total_star", totalStart)
                .withBoolean("is_from_alternate_entry", isFromAlternateEntry)
                .navigation();
    }

    /**
     * 星星奖励页

     * @param appointId 约课id
     * @param url 页面url
     */
    public static void openStarRewardActivity(String appointId, String url) {
        // Unlike openGachaponActivity, a null url is passed on as null here rather than replaced.
        ARouter.getInstance().build("/coursedetail/StarRewardsActivity")
                .withString("appoint_id", appointId)
                .withString("biz_url", url)
                .navigation();
    }

    /**
     * 打开预习页
     * 传入的是 Activity 时等待结果，否则直接打开
     * @param context 上下文
     * @param courseId 课程id
     * @param appointId 约课id
     * @param requestCode 请求码
     */
    public static void openYuXiActivity(Context context, String courseId, String appointId, int requestCode) {
        Postcard postcard = ARouter.getInstance().build("/coursedetail/YuXi")
                .withString("courseId", courseId)
                .withString("appointId", appointId);
        // Only an Activity can receive a result, so any other context, null included, falls back
        // to a plain navigation() and requestCode is dropped.
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation();
        }
    }

    /**
     * 打开勤学奖励列表
     * @param context 上下文
     */
    public static void openDiligentStudyAwardListActivity(Context context){
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/diligentaward/DiligentStudyAwardListActivity").navigation(context);
    }

    /**
     * 打开计划制定第一页
     * @param context 上下文
     */
    public static void openNewStudyPlanStartUpActivity(Context context){
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/planning/NewStudyPlanStartUpAct").navigation(context);
    }

    /**
     * 打开计划制定第二页
     * @param context 上下文
     */
    public static void openNewStudyPlanTargetActivity(Context context){
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/planning/NewStudyPlanTargetAct").navigation(context);
    }

    /**
     * 打开计划制定第二页补全目标
     * @param context 上下文
     * @param plan 计划
     */
    public static void openNewStudyPlanTargetSubmitActivity(Context context, String plan){
        if (context == null) {
            return;
        }
        // plan is sent under data unchanged, including the empty string the no-argument overload
        // supplies.
        ARouter.getInstance().build("/planning/NewStudyPlanSubmitAct")
                .withString("data", plan)
                .navigation(context);
    }
    /**
     * 打开计划制定第二页补全目标
     * @param context 上下文
     */
    public static void openNewStudyPlanTargetSubmitActivity(Context context){
        // Sends an empty string rather than leaving the extra out, so the submit page always finds
        // the data key present.
        openNewStudyPlanTargetSubmitActivity(context, "");
    }


    /**
     * 打开计划制定第三页
     * @param context 上下文
     * @param plan 计划
     */
    public static void openNewStudyPlanTargetTimeActivity(Context context, String plan){
        if (context == null) {
            return;
        }
        // Uses the same data key as the submit step to carry the plan on to the time step.
        ARouter.getInstance().build("/planning/NewStudyPlanTargetTimeAct")
                .withString("data", plan)
                .navigation(context);
    }
    /**
     * 打开计划下历史任务页
     */
    public static void openNewStudyPlanHistoryTaskActivity(Context context){
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/planning/NewStudyPlanTaskHistoryActivity")
                .navigation(context);
    }

    /**
     * 打开计划描述页
     */
    public static void openNewStudyPlanDescActivity(Context context){
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/planning/NewStudyPlanDescAct")
                .navigation(context);
    }

    /**
     * 打开竞赛详情页
     */
    public static void openCompetitionDetailActivity(Context context,String competitionId,String planTaskId){
        if (context == null) {
            return;
        }
        // The competition id goes under the generic key data and the second id under type; the
        // paper and catalog helpers below reuse these two keys for different second values.
        ARouter.getInstance().build("/recitation/CompetitionDetailAct")
                .withString("data",competitionId)
                .withString("type",planTaskId)
                .navigation(context);
    }



    /**
     * 打开竞赛提交页
     */
    public static void openCompetitionPaperActivity(Context context,String competitionId,String subjectName){
        if (context == null) {
            return;
        }
        // Here type carries a subject name rather than a task id, under the same key as the other
        // competition helpers.
        ARouter.getInstance().build("/recitation/CompetitionPaperAct")
                .withString("data",competitionId)
                .withString("type",subjectName)
                .navigation(context);
    }

    /**
     * 打开竞赛作品集页
     */
    public static void openCompetitionCatalogActivity(Context context,String competitionId,String taskId){
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/recitation/RecitationCatalogAct")
                .withString("data",competitionId)
                .withString("type",taskId)
                .navigation(context);
    }

    /**
     *  课程评语列表
     * @param context 上下文
     */
    public static void openRemarkListActivity(Context context,String appointID ,String strTeacherId,String courseId,String isSal){
        // Concatenating with an empty string turns a null teacher or course id into the text null,
        // while appointID and isSal are passed through as given, null included.
        ARouter.getInstance().build("/teacher/LessonRemark")
                .withString("appointID", appointID)
                .withString("teaID", "" + strTeacherId)
                .withString("courseID", "" + courseId)
                .withString("isSal", isSal)
                .navigation(context);
    }

    /**
     *  查看老师详情页
     */
    public static void openTeacherDetail(String strTeacherId) {
        // Runs without a context and sends only coll_tea_id.
        ARouter.getInstance().build("/teacher/TeacherDetail")
                .withString("coll_tea_id", strTeacherId)
                .navigation();
    }

    /**
     *  查看老师详情页
     */
    public static void openTeacherDetail(String strTeacherId, int scrollIndex, String from) {
        // Same route and coll_tea_id key as the one-argument overload, plus a scroll index and a
        // source tag.
        ARouter.getInstance().build("/teacher/TeacherDetail")
                .withString("coll_tea_id", strTeacherId)
                .withInt("scroll_index", scrollIndex)
                .withString("from", from)
                .navigation();
    }

    /**
     * 推荐老师列表
     * @param context 上下文
     */
    public static void openTeacherRecList(Context context) {
        ARouter.getInstance().build("/bespoke/TeacherRecList").navigation(context);
    }

    /**
     * 预约页(约课计划页不读日期、时间)
     */
    public static void openBespokeWithDate(Context context, String date, String time) {
        openBespokePlan(context);
    }

    /**
     * 约课计划
     * @param context 上下文
     */
    public static void openBespokePlan(Context context) {
        ARouter.getInstance().build("/bespoke/Plan").navigation(context);
    }

    /**
     * 课程记录
     * @param context 上下文
     */
    public static void openCourseHistory(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/bespoke/CourseHistory").navigation(context);
    }

    /**
     * 课程列表
     * @param context 上下文
     */
    public static void openCourseList(Context context) {
        ARouter.getInstance().build("/bespoke/CourseList").navigation(context);
    }

    /**
     * 打开帖子详情
     * @param postId 帖子id
     */
    public static void openPostDetail(String postId) {
        ARouter.getInstance().build("/community/PostDetail")
                .withString("post_id", postId)
                .navigation();
    }

    /**
     * 打开帖子详情
     * @param postId 帖子id
     * @param enterHomeOnExit 退出时是否进入首页
     */
    public static void openPostDetail(String postId, boolean enterHomeOnExit) {
        // Adds enterHomeOnExit; the one-argument overload sends no such extra.
        ARouter.getInstance().build("/community/PostDetail")
                .withString("post_id", postId)
                .withBoolean("enterHomeOnExit", enterHomeOnExit)
                .navigation();
    }

    /**
     * 打开预约成功页面
     * @param context 上下文
     * @param data 预约成功数据
     */
    public static void openOcAppointSuccess(Context context, OcAppointSucBean data) {
        // A null context or null data returns quietly; data travels whole as a Serializable under
        // the key data.
        if (context == null || data == null) return;

        ARouter.getInstance().build("/bespoke/OcAppointSuccess")
                .withSerializable("data", data)
                .navigation(context);
    }

    /**
     * 跳转pdf页面
     * @param context 上下文
     * @param list_pdf pdf路径集合
     * @param list_mp3 音频路径集合
     * @param lastCourseId 以 tea 传入
     */
    public static void openPDFShowActivity(Context context,ArrayList<String> list_pdf, ArrayList<String> list_mp3,String lastCourseId) {
        // Both lists go as string array lists, whereas goMupdfActivity sends its lists with
        // withSerializable; lastCourseId is sent under the key tea.
        ARouter.getInstance().build("/baseclass/PDFShow")
                .withStringArrayList("pdf_urls", list_pdf)
                .withStringArrayList("radio_list", list_mp3)
                .withString("tea", lastCourseId)
                .navigation(context);
    }

    /**
     * 跳转签到页面
     * @param context 上下文
     * @param appointId 约课id
     * @param courseId 来源
     */
    public static void openCardCourseActivity(Context context, String appointId, int courseId) {
        // The int argument named courseId is sent under _from_source, not as a course id.
        ARouter.getInstance()
                .build("/coursedetail/AttendCard")
                .withString("_appoint_id", appointId)
                .withInt("_from_source", courseId)
                .navigation(context);
    }

    /**
     * AI课程包页面
     * @param context 上下文
     */
    public static void openZenbeZaPackageActivity(Context context) {
        // The default title is looked up from the localized string title_ai_source on every call.
        openZenbeZaPackageActivity(context, ResUtils.getLocalizedString("title_ai_source"));
    }

    /**
     * AI课程包页面
     * @param context 上下文
     * @param title 页面标题
     */
    public static void openZenbeZaPackageActivity(Context context, String title) {
        if (context == null) return;
        // The title is sent as given; only the context is checked.
        ARouter.getInstance().build("/harmony/AiList")
                .withString("key_title", title)
                .navigation(context);
    }

    /**
     * 小班课列表页
     * @param context 上下文
     */
    public static void openChinaSmallClassList(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/harmony/ChinaSmallClassList")
                .navigation(context);
    }

    /**
     * 变更老师首页
     * @param strIndexTeaId 老师id
     * @param strFixedTeaId 固定老师id
     */
    public static void openReplaceTeacherDetail(String strIndexTeaId, String strFixedTeaId) {
        // Opens the same TeacherDetail route as openTeacherDetail, adding key_fixed_tea next to
        // coll_tea_id.
        ARouter.getInstance().build("/teacher/TeacherDetail")
                .withString("coll_tea_id", strIndexTeaId)
                .withString("key_fixed_tea", strFixedTeaId)
                .navigation();
    }

    /**
     * 打开竖屏视频的页面
     * @param context 上下文
     * @param url 视频url
     * @param title 视频标题
     */
    public static void openPortraitVideoActivity(Context context, String url, String title) {
        // An empty or null url shows a localized failure toast instead of opening the player;
        // title is not checked.
        if (TextUtils.isEmpty(url)) {
            PromptManager.showToast(ResUtils.getLocalizedString("media_vidoe_url_play_fail"));
            return;
        }
        ARouter.getInstance().build("/coursedetail/PlayPortraitVideo")
                .withString("url", url)
                .withString("title", title)
                .navigation(context);
    }

    /**
     * 打开视频的页面
     * @param context 上下文
     * @param url 视频url
     * @param title 视频标题
     */
    public static void openVideoActivity(Context context, String url, String title) {
        // Same empty-url guard and toast as the portrait player; only the route differs.
        if (TextUtils.isEmpty(url)) {
            PromptManager.showToast(ResUtils.getLocalizedString("media_vidoe_url_play_fail"));
            return;
        }
        ARouter.getInstance().build("/coursedetail/PlayVideo")
                .withString("url", url)
                .withString("title", title)
                .navigation(context);
    }

    /**
     * 打开累计购课页
     */
    public static void openPurchaseWholeList(){
        ARouter.getInstance().build("/purchase/PurchaseWholeList").navigation();
    }

    /**
     * 打开备美购课页
     */
    public static void openPurchaseBeimei(){
        ARouter.getInstance().build("/purchase/PurchaseBeimei").navigation();
    }

    /**
     * 打开web的游戏页面
     * @param title 页面标题
     * @param url 页面地址
     */
    public static void openWebGamesPage(Context context, String title, String url) {
        final H5Params params = new H5Params();
        params.url = url;
        params.title = title;
        // addShareParamOnEntry is set to true only on this path; openHorizontalWebPage leaves it
        // at the value a new H5Params holds and sets orientation instead.
        params.addShareParamOnEntry = true;
        params.routePath = "/coursedetail/WebGames";
        openWebGamesPage(context, params);
    }

    /**
     * 打开横屏web页面
     * @param context 上下文
     * @param url 页面地址
     */
    public static void openHorizontalWebPage(Context context, String url) {
        H5Params params = new H5Params();
        params.url = url;
        // Besides url, orientation 0 is the only value set here; the page is the same WebGames
        // route that openWebGamesPage(Context, String, String) uses.
        params.orientation = 0;
        params.routePath = "/coursedetail/WebGames";
        openWebGamesPage(context, params);
    }

    /**
     * 打开web的游戏页面
     * @param context   上下文
     * @param params 参数
     */
    public static void openWebGamesPage(Context context, final H5Params params) {
        // A null params returns quietly; otherwise params.routePath must be set, since it alone
        // picks the page, and the object travels whole under key_params.
        if (params == null) return;
        ARouter.getInstance().build(params.routePath).withSerializable("key_params", params).navigation(context);
    }

    /**
     * 打开单元点评
     * @param context   上下文
     * @param sReviewUrl url
     */
    public static void openUnitReview(Context context, String sReviewUrl) {
        // Goes through the three-argument openWebPage, so an empty review url is logged and
        // dropped, and a link with action type 37 still opens landscape instead of UnitReview.
        openWebPage(context, sReviewUrl, "/purchase/UnitReview");
    }

    /**
     * 打开在线客服
     */
    public static void openOnlineService(Context context, String title) {
        // Nothing opens unless jumpConfig exists and reports jumping as enabled; otherwise the
        // call ends silently with no message.
        if (GlobalParams.jumpConfig != null && GlobalParams.jumpConfig.isJumpEnabled()) {
            // A non-empty configured jumpTitle wins; for example an empty jumpTitle with a caller
            // title of Help shows Help.
            String titleShow = TextUtils.isEmpty(GlobalParams.jumpConfig.jumpTitle) ?
                    title :
                    GlobalParams.jumpConfig.jumpTitle;
            // Passes through the four-argument openWebPage, so an empty jumpUrl is not filtered
            // out here.
            openWebPage(context,
                    GlobalParams.jumpConfig.jumpUrl,
                    titleShow,
                    "/account/ServiceCenter");
        }
    }

    /**
     * 打开约课留言页
     */
    public static void openLeaveWordActivity() {
        ARouter.getInstance().build("/bespoke/AppointLeaveMsgActivity").navigation();
    }

    /**
     * 打开课程记录页
     * @param context   上下文
     */
    public static void openCourseHistoryV2(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/CourseHistoryV2").navigation(context);
    }

    /**
     * 打开课程列表页
     * @param context   上下文
     */
    public static void openCourseListV2(Context context) {
        ARouter.getInstance().build("/schedule/CourseListV2").navigation(context);
    }

    /**
     * 绑定微信页面
     * @param context   上下文
     */
    public static void openBindingWeChatAccountActivity(Context context) {
        // The page-view event is recorded before navigation, so it is counted even if the web page
        // then fails to open.
        DataCollect.onPvEvent(context, "CK_ACCOUNT_WECHAT");
        // The address is a fixed auto-login URL whose link parameter is the endpoint from
        // ApiConfig.ossEndpoint plus a bind path, opened on /account/AccountBindng through the
        // three-argument openWebPage.
        openWebPage(
                context,
                "https://api.example/User/userAutoLogin?link=" + ApiConfig.ossEndpoint("https://mobile.example") + "/Mobile/WXService/appBind",
                "/account/AccountBindng"
        );
    }

    /**
     * 绘本列表页
     * @param context   上下文
     */
    public static void openDalteNixListActivity(Context context) {
        ARouter.getInstance().build("/daltenix/DalteNixListActivity").navigation(context);
    }

    /**
     * cocos下载页
     * @param context   上下文
     * @param data 数据
     * @param type 类型
     */
    public static void openCocosDownloadActivity(Context context, String data, int type) {
        // Navigates with a callback, so a missing route or an interceptor stop is logged with the
        // path under the ARouter tag; a successful arrival needs no action.
        ARouter.getInstance().build("/cocosclass/CocosDownloadActivity")
                .withString("data", data)
                .withInt("type", type)
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        // onInterrupt fires when an ARouter interceptor stops this navigation.
                        Log.e("ARouter", "interrupt: " + postcard.getPath());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // onLost fires when no page is registered at the path.
                        Log.e("ARouter", "lost: " + postcard.getPath());
                    }
                });
    }


    /**
     * cocos预览页
     * @param context   上下文
     * @param data 数据
     */
    public static void openCocosPreviewActivity(Context context, String data) {
        // Same callback handling as the download page, so failures are logged under the ARouter
        // tag the same way.
        ARouter.getInstance().build("/cocosclass/CocosPreviewActivity")
                .withString("data", data)
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Log.e("ARouter", "interrupt: " + postcard.getPath());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Log.e("ARouter", "lost: " + postcard.getPath());
                    }
                });
    }

    /**
     * App服务
     */
    public static IAppService getAppService() {
        // navigation() on a provider path returns the service object instead of starting a page.
        // ARouter creates that provider once and hands back the same instance on later calls; if
        // the registered object does not implement IAppService, the cast throws
        // ClassCastException.
        return ((IAppService) ARouter.getInstance().build("/app/AppService").navigation());
    }

    /**
     * 课程相关
     */
    public static ICourseService getCourseService() {
        // Same provider pattern as getAppService, for the course service path.
        return ((ICourseService) ARouter.getInstance().build("/course/CourseService").navigation());
    }

    /**
     * 首页相关
     */
    public static IHomeService getHomeService() {
        return ((IHomeService) ARouter.getInstance().build("/home/HomeService").navigation());
    }

    /**
     * 上课页相关
     */
    public static IClassService getClassService() {
        return ((IClassService) ARouter.getInstance().build("/class/ClassService").navigation());
    }

    /**
     * 登录页相关
     */
    public static ILoginService getLoginService() {
        return ((ILoginService) ARouter.getInstance().build("/login/LoginService").navigation());
    }

    /**
     * 课程详情相关
     */
    public static ICourseDetailService getCourseDetailService() {
        return ((ICourseDetailService) ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation());
    }

    /**
     * H5相关
     */
    public static IHybirdService getHybirdService() {
        return ((IHybirdService) ARouter.getInstance().build("/hybird/HybirdService").navigation());
    }

    /**
     * 消息中心相关
     */
    public static IMsgCenterService getMsgCenterService() {
        // The message center service is registered under the community path group, so its path
        // starts with /community.
        return ((IMsgCenterService) ARouter.getInstance().build("/community/MsgCenterService").navigation());
    }

    /**
     * 绑定邮箱
     * @param context 上下文
     * @param showSkip 是否显示跳过按钮
     * @param serviceUrl 服务地址
     */
    public static void openBindEmailActivity(Context context, boolean showSkip, String serviceUrl) {
        // showSkip and serviceUrl go straight through as show_skip and service_url without checks.
        ARouter.getInstance().build("/login/BindEmailActivity")
                .withBoolean("show_skip", showSkip)
                .withString("service_url", serviceUrl)
                .navigation(context);
    }

    /**
     * 站内信
     * @param context 上下文
     */
    public static void openInnerMsg(Context context) {
        // A null context returns without navigating.
        if (context == null) {
            return;
        }

        ARouter.getInstance().build("/community/InnerMsg")
                .navigation(context);
    }

    /**
     * 约课服务
     */
    public static IBespokeService getBespokeService() {
        return ((IBespokeService) ARouter.getInstance().build("/bespoke/BespokeService").navigation());
    }

    /**
     * 协议服务
     */
    public static IAgreementService getAgreementService() {
        // The agreement service is registered under the login path group, not under a group of its
        // own.
        return ((IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation());
    }

    /**
     * 账号切换
     */
    public static IAccountSwitchService getAccountSwitchService() {
        return (IAccountSwitchService) ARouter.getInstance().build("/switch/AccountSwitchService").navigation();
    }

    /**
     * 购课服务
     */
    public static IPurchaseService getPurchaseService() {
        // Same provider pattern as the other getters, for the purchase service path.
        return ((IPurchaseService) ARouter.getInstance().build("/purchase/PurchaseService").navigation());
    }

}
