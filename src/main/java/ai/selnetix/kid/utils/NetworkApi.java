/*
 * Acts as the app's single access point to its HTTP API: a lazily created singleton holds one
 * OkHttp client, a Retrofit instance for the chosen server and a second one for the WeChat API.
 * Each Observable-returning method creates a Retrofit service proxy, subscribes it on the io
 * scheduler and maps failures through ExceptionHandleFunction. init must run before any call,
 * since it stores the Context and builds the clients; until then retrofit and context are null.
 * Every request on the shared client passes LogInterceptor, which records it as a NetRequest
 * through startRequest and endRequestSuccess or endRequestFail, and UserAgentInterceptor, which
 * adds the bearer token, device and version headers. The login response is kept in memory and in
 * shared preferences under "LoginRsp", and its token is copied into a static volatile field that
 * the interceptors read. Network failures raise a static counter that getInstance checks,
 * rebuilding the clients once it passes 3.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.ActivityRsp;
import ai.selnetix.kid.data.AddAddress;
import ai.selnetix.kid.data.Address;
import ai.selnetix.kid.data.AdvertiseRsp;
import ai.selnetix.kid.data.AiEventReq;
import ai.selnetix.kid.data.AlipayNotifyRsp;
import ai.selnetix.kid.data.AwardsReq;
import ai.selnetix.kid.data.AwardsRsp;
import ai.selnetix.kid.data.BannerRsp;
import ai.selnetix.kid.data.BaseRsp;
import ai.selnetix.kid.data.CIdReq;
import ai.selnetix.kid.data.CalculatePriceReq;
import ai.selnetix.kid.data.CalculatePriceRsp;
import ai.selnetix.kid.data.Card;
import ai.selnetix.kid.data.ChangeDeliveryAddrRsp;
import ai.selnetix.kid.data.ChildProfile;
import ai.selnetix.kid.data.ClassAvailabilityRsp;
import ai.selnetix.kid.data.ClassService;
import ai.selnetix.kid.data.Clazz;
import ai.selnetix.kid.data.CommonRsp;
import ai.selnetix.kid.data.Config;
import ai.selnetix.kid.data.CorrectionReply;
import ai.selnetix.kid.data.CorrectionRsp;
import ai.selnetix.kid.data.Coupon;
import ai.selnetix.kid.data.Course;
import ai.selnetix.kid.data.CourseListRsp;
import ai.selnetix.kid.data.CourseReport;
import ai.selnetix.kid.data.CourseReportDone;
import ai.selnetix.kid.data.CourseTemplateReq;
import ai.selnetix.kid.data.CourseTemplateRsp;
import ai.selnetix.kid.data.CreateAndPayReq;
import ai.selnetix.kid.data.CreateAndPayRsp;
import ai.selnetix.kid.data.CreateGroupBuyReq;
import ai.selnetix.kid.data.CreateGroupBuyRsp;
import ai.selnetix.kid.data.DebugService;
import ai.selnetix.kid.data.DefaultHeaderInfoRsp;
import ai.selnetix.kid.data.DeleteAccountRsp;
import ai.selnetix.kid.data.EventTrackReq;
import ai.selnetix.kid.data.EventTrackRsp;
import ai.selnetix.kid.data.ExpressInfo;
import ai.selnetix.kid.data.FeatureReq;
import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.data.FmAllRsp;
import ai.selnetix.kid.data.FmService;
import ai.selnetix.kid.data.GetGroupBuyRsp;
import ai.selnetix.kid.data.GiftDiamondInfoRsp;
import ai.selnetix.kid.data.GiftDiamondRsp;
import ai.selnetix.kid.data.GillyStarHistory;
import ai.selnetix.kid.data.GillyStarRsp;
import ai.selnetix.kid.data.GillyStatusRsp;
import ai.selnetix.kid.data.GillySummaryRsp;
import ai.selnetix.kid.data.GkidsService;
import ai.selnetix.kid.data.Homework;
import ai.selnetix.kid.data.HomeworkSubmitReq;
import ai.selnetix.kid.data.ItemInfoReq;
import ai.selnetix.kid.data.ItemInfoRsp;
import ai.selnetix.kid.data.LessonBody;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LessonModulesReq;
import ai.selnetix.kid.data.LessonUrl;
import ai.selnetix.kid.data.LoggedinRes;
import ai.selnetix.kid.data.LoginReq;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.data.LoginWxReq;
import ai.selnetix.kid.data.MallDeliveryInfoRsp;
import ai.selnetix.kid.data.MallInfoRsp;
import ai.selnetix.kid.data.MallNewItemRsp;
import ai.selnetix.kid.data.MallNotificationRsp;
import ai.selnetix.kid.data.MallOrderRsp;
import ai.selnetix.kid.data.MallService;
import ai.selnetix.kid.data.MomentsInfoReq;
import ai.selnetix.kid.data.MomentsInfoRsp;
import ai.selnetix.kid.data.MomentsLikeReq;
import ai.selnetix.kid.data.MomentsLikeRsp;
import ai.selnetix.kid.data.MomentsService;
import ai.selnetix.kid.data.Namings;
import ai.selnetix.kid.data.NetRequest;
import ai.selnetix.kid.data.NotificationRsp;
import ai.selnetix.kid.data.Order;
import ai.selnetix.kid.data.PhoneRegisteredReq;
import ai.selnetix.kid.data.PhoneRegisteredRsp;
import ai.selnetix.kid.data.PhoneTransferReq;
import ai.selnetix.kid.data.DalteNix;
import ai.selnetix.kid.data.DalteNixRecorder;
import ai.selnetix.kid.data.PictureBooks;
import ai.selnetix.kid.data.PictureByLevelRsp;
import ai.selnetix.kid.data.PictureLevel;
import ai.selnetix.kid.data.PictureListRsp;
import ai.selnetix.kid.data.PictureRecordRsp;
import ai.selnetix.kid.data.PresignAvatarReq;
import ai.selnetix.kid.data.PresignLogReq;
import ai.selnetix.kid.data.PresignService;
import ai.selnetix.kid.data.PresignVideoReq;
import ai.selnetix.kid.data.PresignVideoUrlReq;
import ai.selnetix.kid.data.PunchConfigInfoRsp;
import ai.selnetix.kid.data.PunchCourseResultRsp;
import ai.selnetix.kid.data.PunchReq;
import ai.selnetix.kid.data.PunchResultsRsp;
import ai.selnetix.kid.data.PunchRsp;
import ai.selnetix.kid.data.PurchasedCourseRsp;
import ai.selnetix.kid.data.QueryGroupBuyPlanRsp;
import ai.selnetix.kid.data.RequestCorrectionReq;
import ai.selnetix.kid.data.RequestCorrectionRsp;
import ai.selnetix.kid.data.Schedule;
import ai.selnetix.kid.data.ScreenShotReq;
import ai.selnetix.kid.data.ShipmentsInfoRsp;
import ai.selnetix.kid.data.ShowerHistory;
import ai.selnetix.kid.data.ShowerInfo;
import ai.selnetix.kid.data.ShowerRemain;
import ai.selnetix.kid.data.ShowerResultReq;
import ai.selnetix.kid.data.ShowerResultRsp;
import ai.selnetix.kid.data.ShowerSharedReq;
import ai.selnetix.kid.data.SmartCourseReq;
import ai.selnetix.kid.data.SmartCourseRsp;
import ai.selnetix.kid.data.SmsReq;
import ai.selnetix.kid.data.SmsRsp;
import ai.selnetix.kid.data.SpecRsp;
import ai.selnetix.kid.data.StarRainHistoryRsp;
import ai.selnetix.kid.data.StatusReq;
import ai.selnetix.kid.data.StatusRsp;
import ai.selnetix.kid.data.TeacherCourseRsp;
import ai.selnetix.kid.data.ThirdPartyService;
import ai.selnetix.kid.data.ThumbReq;
import ai.selnetix.kid.data.UnityService;
import ai.selnetix.kid.data.UpdateAddress;
import ai.selnetix.kid.data.UserAckReq;
import ai.selnetix.kid.data.UserFeedbackReq;
import ai.selnetix.kid.data.UserService;
import ai.selnetix.kid.data.UserToken;
import ai.selnetix.kid.data.VideoUploadResultReq;
import ai.selnetix.kid.data.WechatBindInfo;
import ai.selnetix.kid.data.WechatTokenRsp;
import ai.selnetix.kid.data.WechatUserInfo;
import ai.selnetix.kid.data.WeekendQuizInfoRsp;
import ai.selnetix.kid.data.WeekendQuizUserInfoRsp;
import ai.selnetix.kid.data.WeekendQuizUserScheduleReq;
import ai.selnetix.kid.data.WeekendQuizUserScheduleRsp;
import ai.selnetix.kid.data.Weekly;
import ai.selnetix.kid.data.WxOrderExtReq;
import ai.selnetix.kid.data.WxOrderReq;
import ai.selnetix.kid.data.WxOrderRsp;
import ai.selnetix.kid.data.WxPayNotifyReq;
import ai.selnetix.kid.data.WxPayNotifyRsp;
import ai.selnetix.kid.data.WxchatFriendsReq;
import ai.selnetix.kid.data.WxchatFriendsRewardReq;
import ai.selnetix.kid.data.WxchatFriendsRewardRsp;
import ai.selnetix.kid.data.WxchatFriendsRsp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@NBSInstrumented
public class NetworkApi {

    public static final String GKID_PROTOCOL = "https://www.learnapp.example/app/inner/announce/userprotocol.html";
    public static final String GKID_PRIVACY = "https://www.learnapp.example/app/inner/announce/privacy.html";
    /**
     * BASE_URL is both the fallback for the stored "defaultUrl" preference and the value that
     * setUrl and switchUrl compare against; only an exact text match makes serverGkid true.
     */
    private static final String BASE_URL = "https://app.learnapp.example/api/";//正式环境
    /**
     * switchUrl toggles between this address and BASE_URL; init reaches it only through the stored
     * "defaultUrl" when isEng is true.
     */
    private static final String TEST_FULL_LINK_URL = "https://app-testfulllink.learnapp.example/";//全链路测试环境
    /**
     * Base for retrofitWechat only; that Retrofit shares okHttpClient, so WeChat calls are also
     * recorded by LogInterceptor and carry the UserAgentInterceptor headers.
     */
    private static final String WECHAT_URL = "https://api.weixin.qq.com/";//微信
    private static final String URL_DECODE_BIAS = "https://app.learnapp.example/api/gkids/ai_serving/decode_bias";
    private static final String URL_DECODE_BIAS_TEST = "https://app-testfulllink.learnapp.example/gkids/ai_serving/decode_bias";
    private static final String URL_EVAL = "https://app.learnapp.example/api/gkids/ai_serving/eval";
    private static final String URL_EVAL_TEST = "https://app-testfulllink.learnapp.example/gkids/ai_serving/eval";
    /**
     * The wss constants come in production and test pairs; getUrlDecodeBias, getUrlEval and
     * getUrlEvalPhoneme return the production member whenever isEng is false, and otherwise choose
     * by serverGkid.
     */
    private static final String URL_WS_DECODE_BIAS = "wss://eval.tutorsite.example/api/gkids/ai_serving/ws_decode_bias";
    private static final String URL_WS_DECODE_BIAS_TEST = "wss://app-testfulllink.learnapp.example/gkids/ai_serving/ws_decode_bias";
    private static final String URL_WS_EVAL = "wss://eval.tutorsite.example/api/gkids/ai_serving/ws_eval";
    private static final String URL_WS_EVAL_PHONEME = "wss://eval.tutorsite.example/api/gkids/ai_serving/ws_eval_phoneme";
    private static final String URL_WS_EVAL_PHONEME_TEST = "wss://app-testfulllink.learnapp.example/gkids/ai_serving/ws_eval_phoneme";
    private static final String URL_WS_EVAL_TEST = "wss://app-testfulllink.learnapp.example/gkids/ai_serving/ws_eval";
    private static final String TAG = "NetworkApi";
    /**
     * Created lazily in getInstance and never replaced afterwards; reInit rebuilds its clients in
     * place instead.
     */
    private static NetworkApi instance;
    /**
     * Counts UnknownHostException, ConnectException and SocketTimeoutException failures seen by
     * ExceptionHandleFunction. LogInterceptor resets it on any 2xx response, and reInit resets it
     * before rebuilding. Example: four such failures with no success between them leave it at 4,
     * and the next getInstance call rebuilds the clients.
     */
    private static int failCount;
    /**
     * Copied from LoginRsp.getUser().getToken() by loadLoginRsp and saveLoginRsp, and read by
     * UserAgentInterceptor on OkHttp worker threads, hence volatile. Null means no Authorization
     * header is sent.
     */
    private static volatile String token;
    /**
     * Set by init and used by the static helpers and the interceptors for shared preferences, the
     * request store, the cache directory and package info; it is null until init runs.
     */
    static private Context context;
    /**
     * True when the selected server is BASE_URL. With isEng false it is forced to true; with isEng
     * true it comes from the "serverGkid" preference, defaulting to true, and setUrl and switchUrl
     * update and persist it.
     */
    private boolean serverGkid;

    public static String FOLDER_VIDEO = "video";
    public static String FOLDER_CLIENTLOG = "clientlog";
    public static String FOLDER_OTHER = "other";

    //以下根据环境配置变更
    private Retrofit retrofit;
    /**
     * Rebuilt by initGkidRetrofit on each init, setUrl and switchUrl, carrying over the previous
     * client's HTTP cache. retrofitWechat keeps whichever client existed when init last ran.
     */
    private OkHttpClient okHttpClient;
    /**
     * When true, the server comes from the stored "defaultUrl" preference and can be changed at
     * run time. When false, init uses gkidBaseUrl and the wss getters always return production
     * addresses.
     */
    private boolean isEng;
    /**
     * Sent as the X-Gkid-flavor header; because that value is built with + "", a null flavor is
     * sent as the text "null".
     */
    public String flavor;
    /**
     * In-memory copy of the saved login. Null means logged out, which isLogin, getChild,
     * getChildID, getUserID and getGkidNo check before reading it.
     */
    private LoginRsp loginRsp;

    /**
     * Retrofit bound to the WeChat API base, used by getWechatAccessToken and getWechatUserInfo.
     */
    private Retrofit retrofitWechat;

    public static NetworkApi getInstance() {
        if (instance == null) {
            synchronized (NetworkApi.class) {
                // The second null check inside the class lock stops two threads that both saw null
                // from each creating an instance.
                if (instance == null) {
                    instance = new NetworkApi();
                }
            }
        } else {
            // The rebuild check runs only on calls after the first. Because reInit zeroes the
            // counter, one run of more than 3 failures triggers one rebuild. UserAgentInterceptor
            // calls getInstance for every request, so the rebuild can also start from inside a
            // request.
            if (failCount > 3) {
                instance.reInit();
            }
        }
        return instance;
    }

    /**
     * Renders a request body as UTF-8 text by writing it into an Okio Buffer. A null body gives an
     * empty string, and an IOException while writing gives the fixed text "did not work".
     * LogInterceptor calls it on response.request().body() after the call, so the stored text is
     * what was sent.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Looks up the stored NetRequest by the interceptor's random id and overwrites only its start
     * time. A missing record is ignored, and any exception is logged rather than thrown.
     */
    public static void changeRequestStartTime(Long requestId, long startTime) {
        try {
            NetRequest request = ManagerFactory.getInstance().getNetRequestManager(context)
                    .query(requestId);
            if (request == null) {
                return;
            }
            request.setStart_time(startTime);
            ManagerFactory.getInstance().getNetRequestManager(context).saveOrUpdate(request);
            LevelLogger.logFileOnly(TAG, "changeRequestStartTime " + new Gson().toJson(request));
        } catch (Exception e) {
            LevelLogger.logError(TAG, e.getMessage());
        }

    }

    /**
     * Marks a stored NetRequest as failed: it records the request text, the current time as end
     * time, the response or exception text, the code and the fail reason, with req_success false.
     * LogInterceptor passes the real status with an empty reason for non-2xx responses, and code 0
     * with the exception class name for calls that threw. A record not found by id is logged and
     * left alone; storage errors are logged and never rethrown, so bookkeeping cannot fail the
     * request itself.
     */
    public static void endRequestFail(Long requestId, String responseBody, int responseCode, String request_body, String failReason) {
        try {
            LevelLogger.logFileOnly(TAG, "endRequestFail " + requestId);
            NetRequest request = ManagerFactory.getInstance().getNetRequestManager(context)
                    .query(requestId);
            if (request == null) {
                LevelLogger.logFileOnly(TAG, "endRequestFail " + requestId + " not found!");
                return;
            }
            LevelLogger.logFileOnly(TAG, "endRequestFail " + requestId + ", request_id: "
                    + request.getRequest_id());
            request.setParameters(request_body);
            request.setEnd_time(System.currentTimeMillis());
            request.setResponse_body(responseBody);
            request.setReq_success(false);
            request.setCode(responseCode);
            request.setIs_network_fail(false);
            request.setFail_reason(failReason);
            ManagerFactory.getInstance().getNetRequestManager(context).saveOrUpdate(request);
            LevelLogger.logFileOnly(TAG, "endRequestFail " + requestId + " , " + new Gson().toJson(request));
        } catch (Exception e) {
            e.printStackTrace();
            LevelLogger.logError(TAG, e.getMessage());
        }

    }

    /**
     * Marks a stored NetRequest as successful with the current end time, the response text and the
     * request text. The code is written as 200 for any 2xx status, so a 204 response is stored as
     * 200. Like endRequestFail, it never throws.
     */
    public static void endRequestSuccess(Long requestId, String responseBody, String request_body) {
        try {
            LevelLogger.logFileOnly(TAG, "endRequestSuccess " + requestId);
            NetRequest request = ManagerFactory.getInstance().getNetRequestManager(context)
                    .query(requestId);
            if (request == null) {
                return;
            }
            LevelLogger.logFileOnly(TAG, "endRequestSuccess " + requestId + ", request_id: "
                    + request.getRequest_id());
            request.setParameters(request_body);
            request.setEnd_time(System.currentTimeMillis());
            request.setResponse_body(responseBody);
            request.setReq_success(true);
            request.setIs_network_fail(false);
            request.setCode(200);
            ManagerFactory.getInstance().getNetRequestManager(context).saveOrUpdate(request);
            LevelLogger.logFileOnly(TAG, "endRequestSuccess " + new Gson().toJson(request));
        } catch (Exception e) {
            LevelLogger.logError(TAG, e.toString());
        }

    }

    /**
     * Prefers the mapped text from getNetworkError and falls back to the exception's own message,
     * which may be null.
     */
    public static String getErrorMessage(Throwable e) {
        String msg = getNetworkError(e);
        return msg != null ? msg : e.getMessage();
    }

    /**
     * Maps a failure to user-facing text. Unknown host, refused connection and socket timeout give
     * the localized "net_error_check_setting" string. An HTTP error gives the raw error body, or
     * "unknown error" when that body is empty or cannot be read. Any other type gives null, so
     * callers can tell the failure was not recognised.
     */
    public static String getNetworkError(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return ResourceUtil.getLocalizedString("net_error_check_setting");
        } else if (e instanceof HttpException) {
            String errorMessage = null;
            try {
                // A missing error body or a failed read both land in the catch and leave
                // errorMessage null, which then selects the "unknown error" text.
                errorMessage = ((HttpException) e).response().errorBody().string();
            } catch (Exception e1) {
                LevelLogger.logFileOnly(TAG, e1.toString());
            }
            return TextUtils.isEmpty(errorMessage) ? "unknown error" : errorMessage;
        } else if (e instanceof SocketTimeoutException) {
            return ResourceUtil.getLocalizedString("net_error_check_setting");
        } else {
            return null;
        }
    }

    /**
     * Wraps a recognised failure in a RuntimeException whose message is the mapped text and whose
     * cause is the original, so subscribers can show getMessage() directly; unrecognised failures
     * are returned unchanged. Example: a ConnectException becomes a RuntimeException carrying the
     * localized "net_error_check_setting" text.
     */
    public static Throwable getThrowable(Throwable e) {
        String msg = getNetworkError(e);
        if (msg != null) {
            e = new RuntimeException(msg, e);
            LevelLogger.logFileOnly(TAG, msg);
        }
        return e;
    }

    /**
     * Returns a per-install device id: the first call stores an upper-case random UUID under
     * "android-udid", and later calls read it back, so the value stays the same for as long as the
     * preferences are kept.
     */
    public static String getUdid(Context context) {
        String udid = SharedPreferencesHelper.getString(context, "android-udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString().toUpperCase();
            SharedPreferencesHelper.saveString(context, "android-udid", udid);
        }
        return udid;
    }

    /**
     * Saves a new NetRequest built from the interceptor's id, the device udid, the URL, method and
     * body text, the current time in both time slots, the current network type and a fresh
     * upper-case UUID as request_id. Failures are logged, so recording never blocks the call.
     */
    public static void startRequest(Long requestId, String url, String method, String body) {
        try {
            long start_time = System.currentTimeMillis();
            String udid = getUdid(context);
            String request_id = UUID.randomUUID().toString().toUpperCase();
            LevelLogger.logFileOnly(TAG, "startRequest " + requestId + ", request_id: " + request_id);
            NetRequest request = new NetRequest(requestId, udid, url, 0, method, body, "", start_time, start_time, NetworkUtils.networkType(context), false, true, "", request_id);
            ManagerFactory.getInstance().getNetRequestManager(context).save(request);
        } catch (Exception e) {
            LevelLogger.logError(TAG, e.toString());
        }
    }

    /**
     * All Observable-returning wrappers in this class follow this pattern: a new service proxy per
     * call, the HTTP call run on the io scheduler once subscribed, and errors passed through
     * ExceptionHandleFunction. Nothing is sent until the caller subscribes.
     */
    public Observable<ResponseBody> addAddress(AddAddress addAddress) {
        return retrofit.create(UserService.class).addAddress(addAddress).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> aiEvent(AiEventReq aiEventReq) {
        return retrofit.create(GkidsService.class).aiEvent(aiEventReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<AwardsRsp> awards(String schedule_id) {
        AwardsReq req = new AwardsReq(schedule_id);
        return retrofit.create(GkidsService.class).awards(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LoginRsp> bind_push_cid(CIdReq req) {
        return retrofit.create(UserService.class).bind_push_cid(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LoginRsp> bind_wechat(LoginWxReq req) {
        return retrofit.create(UserService.class).bind_wechat(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Builds a storage key from the folder, today's date as yyyyMMdd in the device time zone, and
     * the file name, joined by slashes. For folder "video" and file "a.mp4", the result is
     * "video/", then the eight date digits, then "/a.mp4". A new SimpleDateFormat is made on every
     * call because that class keeps mutable state.
     */
    public String buildPresignFilename(String foldername, String filename) {
        return foldername + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + filename;
    }

    public Observable<CalculatePriceRsp> calculatePrice(List<CalculatePriceReq.ItemBean> itemBeans) {
        return retrofit.create(MallService.class).calculatePrice(new CalculatePriceReq(itemBeans)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ClassAvailabilityRsp> classAvailability(int page, int capacity, String start_time) {
        return retrofit.create(GkidsService.class).classAvailability(page, capacity, start_time).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> correctionReply(CorrectionReply correctionReply) {
        return retrofit.create(GkidsService.class).correctionReply(correctionReply).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<RequestCorrectionRsp> correctionRequest(RequestCorrectionReq requestCorrectionReq) {
        return retrofit.create(GkidsService.class).correctionRequest(requestCorrectionReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> courseReportDone(CourseReportDone courseReportDone) {
        return retrofit.create(UserService.class).courseReportDone(courseReportDone).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Wraps the address, coupon, product, remark and item list in a CreateAndPayReq whose first
     * field is always the fixed text "app01".
     */
    public Observable<CreateAndPayRsp> createAndPay(String address_id, String coupon_id, String product_id, String remark, List<CalculatePriceReq.ItemBean> itemBeans) {
        return retrofit.create(MallService.class).createAndPay(new CreateAndPayReq("app01", address_id, coupon_id, product_id, remark, itemBeans)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CreateGroupBuyRsp> createGroupBuy(String plan_id, String plan_code) {
        return retrofit.create(GkidsService.class).createGroupBuy(new CreateGroupBuyReq(plan_id, plan_code)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> delAddress(int id) {
        return retrofit.create(UserService.class).delAddress(id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<DeleteAccountRsp> deleteAccount() {
        return retrofit.create(GkidsService.class).deleteAccount().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> deleteCount() {
        return retrofit.create(DebugService.class).deleteCount().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<EventTrackRsp> eventTrack(EventTrackReq req) {
        return retrofit.create(GkidsService.class).eventTrack(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<FmAllRsp> fmListAll(int page, int capacity) {
        return retrofit.create(FmService.class).listAll(page, capacity).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Sends a GET for an arbitrary URL through UnityService on the main client and returns the
     * whole retrofit2.Response, so the caller sees the status code and headers as well as the
     * body.
     */
    public Observable<retrofit2.Response<ResponseBody>> get(String url) {
        return retrofit.create(UnityService.class).get(url).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Address>> getAddress() {
        return retrofit.create(UserService.class).getAddress().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<AdvertiseRsp>> getAdvertise() {
        return retrofit.create(GkidsService.class).getAdvertise().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<AlipayNotifyRsp> getAlipayNotify(Map<String, String> map) {
        return retrofit.create(UserService.class).getAlipayNotify(map).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<AlipayNotifyRsp> getAlipayNotifyExt(Map<String, String> map) {
        return retrofit.create(UserService.class).getAlipayNotifyExt(map).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getAlipayOrder(WxOrderReq wxOrderReq) {
        return retrofit.create(UserService.class).getAlipayOrder(wxOrderReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getAlipayOrderExt(WxOrderExtReq wxOrderReq) {
        return retrofit.create(UserService.class).getAlipayOrderExt(wxOrderReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<BannerRsp> getBanner() {
        return retrofit.create(GkidsService.class).getBanner().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * With isEng, returns the stored "defaultUrl" (BASE_URL if nothing is saved); otherwise
     * returns BASE_URL. This can differ from the live client's base when init used gkidBaseUrl.
     */
    public String getBaseUrl(Context cxt) {
        return isEng ? getDefaultUrl(cxt) : BASE_URL;
    }

    /**
     * The platform is always sent as "android", alongside the start time and paging values.
     */
    public Observable<List<Card>> getCard(String startTime, int page, int capacity) {
        return retrofit.create(UserService.class).getCard(startTime, page, capacity, "android").subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * 通过当前load到的保存
     */
    public LoginRsp.ChildBean getChild() {
        return loginRsp == null ? null : loginRsp.getChild();
    }

    /**
     * 通过当前的load到的到保存的的获取childID
     */
    public String getChildID() {
        // Returns an empty string, never null, when logged out or when the login has no child.
        return loginRsp == null || loginRsp.getChild() == null ? "" : loginRsp.getChild().getId();
    }

    /**
     * Fetches the profile that updateChildProfile can copy into the saved login.
     */
    public Observable<ChildProfile> getChildProfile() {
        return retrofit.create(UserService.class).getChildProfile().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Clazz>> getClazz(String eventStartTime) {
        return retrofit.create(UserService.class).getClazz(eventStartTime).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The os value fills both the first and the last parameter of the service call. The call is
     * retried at most twice, each time after a 20000 ms sleep, and only for failures that
     * retryPredicate accepts. A host that stays unreachable therefore costs three attempts and 40
     * s of sleep before ExceptionHandleFunction sees the error, and failCount rises once for the
     * whole run, not once per attempt.
     */
    public Observable<Config> getConfig(String os, int version, String lang) {
        return retrofit.create(UserService.class).getConfig(os, version, lang, os)
                .subscribeOn(Schedulers.io())
                .retry(2, throwable -> retryPredicate(throwable, 20000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CorrectionRsp> getCorrection(int correction_id) {
        return retrofit.create(GkidsService.class).getCorrection(correction_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<CorrectionRsp>> getCorrectionList(int page, int capacity) {
        return retrofit.create(GkidsService.class).getCorrectionList(page, capacity).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Coupon>> getCoupons(String status) {
        return retrofit.create(UserService.class).getCoupons(status).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Coupon>> getCourseCoupons(String product_id, int status) {
        return retrofit.create(UserService.class).getCourseCoupons(product_id, status).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CourseListRsp> getCourseList() {
        return retrofit.create(GkidsService.class).getCourseList().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CourseReport> getCourseReport(String schedule_id) {
        return retrofit.create(GkidsService.class).getCourseReport(schedule_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CourseTemplateRsp> getCourseTemplate(CourseTemplateReq courseTemplateReq) {
        return retrofit.create(UserService.class).getCourseTemplate(courseTemplateReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<DefaultHeaderInfoRsp> getDefaultHeaderInfo() {
        return retrofit.create(GkidsService.class).getDefaultHeaderInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Reads the server chosen at run time from the "defaultUrl" preference, falling back to
     * BASE_URL when setUrl or switchUrl has saved nothing.
     */
    public String getDefaultUrl(Context cxt) {
        return SharedPreferencesHelper
                .getString(cxt, "defaultUrl", NetworkApi.BASE_URL);
    }

    public Observable<List<ExpressInfo>> getExpressInfo(int delivery_id) {
        return retrofit.create(UserService.class).getExpressInfo(delivery_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<FeatureRsp> getFeature(FeatureReq featureReq) {
        return retrofit.create(GkidsService.class).getFeature(featureReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getFile(String url) {
        return retrofit.create(GkidsService.class).getFile(url).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GiftDiamondInfoRsp> getGiftDiamondInfo() {
        return retrofit.create(GkidsService.class).getGiftDiamondInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getGillyConfig() {
        return retrofit.create(GkidsService.class).getGillyConfig().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GillyStarRsp> getGillyStar() {
        return retrofit.create(UserService.class).getGillyStar().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<GillyStarHistory>> getGillyStarHistory(int page, int capacity) {
        return retrofit.create(UserService.class).getGillyStarHistory(page, capacity).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GillySummaryRsp> getGillySummary() {
        return retrofit.create(GkidsService.class).getGillySummary().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    //通过当前保存的信息
    public int getGkidNo() {
        // Returns 0 when logged out or when the saved login has no user.
        return loginRsp == null || loginRsp.getUser() == null ? 0 : loginRsp.getUser().getGkidno();
    }

    public Observable<GetGroupBuyRsp> getGroupBuy(String group_id) {
        return retrofit.create(GkidsService.class).getGroupBuy(group_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<QueryGroupBuyPlanRsp> getGroupBuyPlan(String plan_id, String softTypeId, String inviteCode) {
        return retrofit.create(GkidsService.class).getGroupBuyPlan(plan_id, softTypeId, inviteCode).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public String getH5Host() {
        // Chooses the web host from the live Retrofit base URL rather than from serverGkid. A base
        // host containing "testfulllink" gives the test-link host, and so does a retrofit that is
        // still null before init.
        return retrofit != null && !retrofit.baseUrl().host().contains("testfulllink") ? "www.learnapp.example" : "www-testfulllink.learnapp.example";
    }

    public Observable<Homework> getHomework(String lesson_id) {
        return retrofit.create(UserService.class).getHomework(lesson_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ItemInfoRsp> getItemsInfo(List<String> items) {
        return retrofit.create(MallService.class).getItemsInfo(new ItemInfoReq(items)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getLessonAsset(String file) {
        return retrofit.create(GkidsService.class).getLessonAsset(file).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LessonModule> getLessonModules(String purchased_id, String schedule_id) {
        // Tells the server which module types this client can show. The filter below accepts the
        // same eleven types, so the two lists must change together.
        LessonModulesReq lessonModulesReq = new LessonModulesReq(purchased_id, schedule_id).setSupported(
                "reading-word", "reading-picture", "reading-alphabet", "reading-quiz", "reading-video", "reading-video-v2", "reading-song", "playground", "reading-moments", "report", "homework"
        );
        // Post-processing runs in this order on the parsed LessonModule: playground entries are
        // moved into subs, then rate data and review data are moved, and finally the subs pass
        // through the type filter.
        return retrofit.create(UserService.class)
                .getLessonModules(lessonModulesReq)
                .map(LessonModule::movePlaygroundToSubs)
                .map(LessonModule::moveRate)
                .map(LessonModule::moveReviewData)
                .map(lessonModules -> {
                    // IterableUtil.filter receives the subs list and a predicate that accepts
                    // exactly the types listed in setSupported; the same lessonModules object is
                    // then returned downstream.
                    IterableUtil.filter(lessonModules.getSubs(), it -> {
                        String course_type = it.getCourse_type();
                        return "reading-word".equals(course_type)
                                || "reading-picture".equals(course_type)
                                || "reading-alphabet".equals(course_type)
                                || "reading-quiz".equals(course_type)
                                || "reading-video".equals(course_type)
                                || "reading-video-v2".equals(course_type)
                                || "reading-song".equals(course_type)
                                || "playground".equals(course_type)
                                || "reading-moments".equals(course_type)
                                || "report".equals(course_type)
                                || "homework".equals(course_type);
                    });
                    return lessonModules;
                })
                .subscribeOn(Schedulers.io())
                .retry(1, throwable -> retryPredicate(throwable, 1000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LessonUrl> getLessonUrl(String schedule_id) {
        return retrofit.create(UserService.class).getLessonUrl(schedule_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LoggedinRes> getLoggedinRes(int type) {
        return retrofit.create(GkidsService.class).getLoggedinRes(type).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public LoginRsp getLoginRsp() {
        return loginRsp;
    }

    public Observable<LoginRsp> getLoginStatus(String devicode) {
        return retrofit.create(GkidsService.class).getLoginStatus(devicode).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallDeliveryInfoRsp> getMallDeliveryInfo(String sub_order_id) {
        return retrofit.create(MallService.class).getMallDeliveryInfo(sub_order_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallInfoRsp> getMallInfo() {
        return retrofit.create(MallService.class).getMallInfo(1001).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallNewItemRsp> getMallNewItemInfo() {
        return retrofit.create(GkidsService.class).getMallNewItemInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallNotificationRsp> getMallNotification() {
        return retrofit.create(GkidsService.class).getMallNotification().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallOrderRsp> getMallOrder() {
        return retrofit.create(MallService.class).getMallOrder().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getNameCalling(String text) {
        return retrofit.create(GkidsService.class).getNameCalling(text).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Namings>> getNamings() {
        return retrofit.create(GkidsService.class).getNamings().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<NotificationRsp> getNotification() {
        return retrofit.create(GkidsService.class).getNotification().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Course>> getOngoingCourses() {
        return retrofit.create(UserService.class).getOngoingCourses().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<DalteNix> getDalteNix(String book_id, String level_id) {
        return retrofit.create(ClassService.class).getDalteNix(book_id, level_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureBooks> getPictureBooks(String start_time, int page, int capacity, int type) {
        return retrofit.create(ClassService.class).getPictureBooks(start_time, page, capacity, type).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureByLevelRsp> getPictureByLevel(String level, int page, int capacity, int type) {
        return retrofit.create(ClassService.class).getPictureByLevel(level, page, capacity, type).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<PictureBooks.PictureBooksBean>> getPictureHistory(String eventStartTime, int page, int capacity) {
        return retrofit.create(ClassService.class).getPictureHistory(eventStartTime, page, capacity).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<PictureLevel>> getPictureLevels() {
        return retrofit.create(ClassService.class).getPictureLevels().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureListRsp> getPictureList(int page) {
        return retrofit.create(GkidsService.class).getPictureList(page).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Order>> getPurchased() {
        return retrofit.create(UserService.class).getPurchased().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PurchasedCourseRsp> getPurchasedCourses() {
        return retrofit.create(UserService.class).getPurchasedCourses().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Schedule>> getSchedule(String eventStartTime) {
        return retrofit.create(UserService.class).getSchedule(eventStartTime).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShipmentsInfoRsp> getShipmentInfo(int purchase_id) {
        return retrofit.create(UserService.class).getShipmentInfo(purchase_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerHistory> getShowerHistory() {
        return retrofit.create(GkidsService.class).getShowerHistory().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerInfo> getShowerInfo() {
        return retrofit.create(GkidsService.class).getShowerInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerRemain> getShowerRemain() {
        return retrofit.create(GkidsService.class).getShowerRemain().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SmartCourseRsp> getSmartCourseList(SmartCourseReq request) {
        return retrofit.create(GkidsService.class).getSmartCourseList(request).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<SmartCourseRsp> getSmartTrialCourseList(SmartCourseReq request) {
        return retrofit.create(GkidsService.class).getSmartTrialCourseList(request).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SpecRsp> getSpec(CourseTemplateReq courseTemplateReq) {
        return retrofit.create(UserService.class).getSpec(courseTemplateReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<StarRainHistoryRsp> getStarRainHistory() {
        return retrofit.create(MallService.class).getStarRainHistory().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<StatusRsp> getStatus(StatusReq statusReq) {
        return retrofit.create(UserService.class).getStatus(statusReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<TeacherCourseRsp> getTeacherCourse(String teacher_id, int page, int capacity) {
        return retrofit.create(UserService.class).getTeacherCourse(teacher_id, page, capacity).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The returned UserToken is passed to the caller only; it is not copied into the static token
     * here.
     */
    public Observable<UserToken> getToken() {
        return retrofit.create(GkidsService.class).getToken().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Example: with isEng true and serverGkid false, the test address is returned. With isEng
     * false, serverGkid is ignored and the production address is returned. getUrlEval and
     * getUrlEvalPhoneme choose the same way.
     */
    public String getUrlDecodeBias() {
        return !isEng ? URL_WS_DECODE_BIAS : serverGkid ? URL_WS_DECODE_BIAS : URL_WS_DECODE_BIAS_TEST;
    }

    public String getUrlEval() {
        return !isEng ? URL_WS_EVAL : serverGkid ? URL_WS_EVAL : URL_WS_EVAL_TEST;
    }

    public String getUrlEvalPhoneme() {
        return !isEng ? URL_WS_EVAL_PHONEME : serverGkid ? URL_WS_EVAL_PHONEME : URL_WS_EVAL_PHONEME_TEST;
    }

    public String getUserID() {
        return loginRsp == null || loginRsp.getUser() == null ? "" : loginRsp.getUser().getId();
    }

    /**
     * Same choice as the wss getters: the production site unless isEng is true and isServerGkid()
     * is false.
     */
    public String getWebHost() {
        if (!isEng) {
            return "https://www.learnapp.example";
        }
        if (isServerGkid()) {
            return "https://www.learnapp.example";
        } else {
            return "https://www-testfulllink.learnapp.example";
        }
    }


    /**
     * Goes through retrofitWechat with the arguments passed straight to ThirdPartyService. Errors
     * still pass through ExceptionHandleFunction, so WeChat network failures also count toward
     * failCount.
     */
    public Observable<WechatTokenRsp> getWechatAccessToken(String appId, String appSecret, String code,
                                                           String grant_type) {
        return retrofitWechat.create(ThirdPartyService.class).getWechatAccessToken(appId, appSecret, code, grant_type).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WechatBindInfo> getWechatBindInfo() {
        return retrofit.create(UserService.class).getWechatBindInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WechatUserInfo> getWechatUserInfo(String access_token, String openId) {
        return retrofitWechat.create(ThirdPartyService.class).getWechatUserInfo(access_token, openId).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WeekendQuizInfoRsp> getWeekendQuizInfo() {
        return retrofit.create(GkidsService.class).getWeekendQuizInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<WeekendQuizUserInfoRsp> getWeekendQuizUserInfo() {
        return retrofit.create(GkidsService.class).getWeekendQuizUserInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WeekendQuizUserScheduleRsp> getWeekendQuizUserSchedule(String date) {
        // Declares ten supported module types, the lesson-module list without "reading-moments".
        // The response is passed through WeekendQuizUserScheduleRsp.changeToQuizType before it
        // reaches the subscriber.
        WeekendQuizUserScheduleReq req = new WeekendQuizUserScheduleReq(date).setSupported(
                "reading-word", "reading-picture", "reading-alphabet", "reading-quiz", "reading-video", "reading-video-v2", "reading-song", "playground", "report", "homework"
        );
        return retrofit.create(GkidsService.class).getWeekendQuizUserSchedule(req)
                .map(WeekendQuizUserScheduleRsp::changeToQuizType)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Weekly>> getWeeklyReports(int page, int capacity, String month) {
        return retrofit.create(UserService.class).getWeeklyReports(page, capacity, month).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxOrderRsp> getWxOrder(WxOrderReq purchase_order_id) {
        return retrofit.create(UserService.class).getWxOrder(purchase_order_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxOrderRsp> getWxOrderExt(WxOrderExtReq purchase_order_id) {
        return retrofit.create(UserService.class).getWxOrderExt(purchase_order_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxPayNotifyRsp> getWxPayNotify(WxPayNotifyReq req) {
        return retrofit.create(UserService.class).getWxPayNotify(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }
    public Observable<WxPayNotifyRsp> getWxPayNotifyExt(WxPayNotifyReq req) {
        return retrofit.create(UserService.class).getWxPayNotifyExt(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GiftDiamondRsp> giftDiamond() {
        return retrofit.create(GkidsService.class).giftDiamond().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GillyStatusRsp> gillyStatus() {
        return retrofit.create(GkidsService.class).gillyStatus().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Each call builds a HomeworkSubmitReq with a new upper-case UUID between the lesson id and
     * the results, so two submissions of the same lesson carry different ids. The full Response is
     * returned so the caller can check the status.
     */
    public Observable<retrofit2.Response<ResponseBody>> homeworkSubmit(String lesson_id, List<String> result) {
        return retrofit.create(UserService.class).homeworkSubmit(new HomeworkSubmitReq(lesson_id, UUID.randomUUID().toString().toUpperCase(), result)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The context and environment are stored first, because initGkidRetrofit needs the context for
     * the cache directory and loadLoginRsp needs it for preferences. retrofitWechat is built last
     * so it shares the client just created. The method is synchronized because reInit can call it
     * from a request thread while other code calls it directly.
     */
    public synchronized void init(Context cxt, boolean isEng, String flavor) {

        context = cxt;
        this.isEng = isEng;
        this.flavor = flavor;
        // With isEng, the server comes from the "defaultUrl" preference; otherwise gkidBaseUrl
        // decides.
        String url = isEng ? getDefaultUrl(cxt) : gkidBaseUrl();
        initGkidRetrofit(url);

        // Only isEng builds read the persisted flag; all other builds set it to true.
        serverGkid = isEng ? SharedPreferencesHelper.getBoolean(context, "serverGkid", true) : true;
        // Reloading here also restores the static token, so requests sent right after init carry
        // the saved Authorization header.
        loginRsp = loadLoginRsp();
        retrofitWechat = new Retrofit.Builder()
                .baseUrl(WECHAT_URL).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * BASE_URL, or, when the app's base URL is set (ApiConfig.BASE_URL_PROPERTY), that server's aikid
     * transfer, through which the Unity side's requests reach the same API.
     */
    private static String gkidBaseUrl() {
        // An empty or unset system property counts as unset. When it is set, the path
        // "aikid/v1/transfer/" is appended to ApiConfig.baseUrl as is, with no slash inserted
        // between them.
        return TextUtils.isEmpty(System.getProperty(ApiConfig.BASE_URL_PROPERTY)) ? BASE_URL : ApiConfig.baseUrl + "aikid/v1/transfer/";
    }

    /**
     * Rebuilds okHttpClient and retrofit for the given base URL and leaves retrofitWechat alone.
     * Retrofit.Builder rejects a base URL whose path does not end in "/", so callers must pass one
     * that does.
     */
    public void initGkidRetrofit(String url) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // An existing client's cache is reused, so repeated rebuilds keep one cache on the
        // HttpCache directory instead of opening it again. Only the first build creates it, sized
        // 1024 * 1024 * 10 = 10,485,760 bytes, which requires context to be set.
        Cache cache = okHttpClient != null && okHttpClient.cache() != null ? okHttpClient.cache() : new Cache(new File(context.getCacheDir(),
                "HttpCache"), 1024 * 1024 * 10);
        //相同接口的log抽出来
        if (okHttpClient == null) {
            // Registers the two interceptors with HttpClientManager's shared instance as well.
            // Doing this only while okHttpClient is still null keeps later rebuilds from
            // registering them again.
            HttpClientManager.getShared().addInterceptor(new LogInterceptor());
            HttpClientManager.getShared().addInterceptor(new UserAgentInterceptor());
        }
        // LogInterceptor is added before UserAgentInterceptor, so it runs first: it tags and
        // records the request, then UserAgentInterceptor adds the auth and device headers and
        // times the rest of the chain. All three timeouts are 10 s, and retryOnConnectionFailure
        // lets OkHttp retry at the connection level before any Rx retry sees an error.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache)
                .retryOnConnectionFailure(true).addInterceptor(new LogInterceptor())
                .addInterceptor(new UserAgentInterceptor()).connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS);
        // The instrumentation helper turns the configured builder into the client used from here
        // on.
        okHttpClient = builder == null ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
        // Gson parses JSON bodies, and the RxJava2 adapter makes the service methods return
        // Observable, which every wrapper in this class relies on.
        retrofit = new Retrofit.Builder().baseUrl(url).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public boolean isLogin() {
        // Logged in just means a LoginRsp is held in memory; whether the token is still valid is
        // not checked.
        return loginRsp != null;
    }

    public Observable<PhoneRegisteredRsp> isPhoneRegistered(PhoneRegisteredReq req) {
        return retrofit.create(UserService.class).isPhoneRegistered(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public boolean isServerGkid() {
        return serverGkid;
    }

    /**
     * Restores the login from the "LoginRsp" preference and, as a side effect, sets the static
     * token. Empty or missing text gives null. Malformed JSON, or a saved login without a user,
     * throws inside the try, is logged, and also gives null, leaving token as it was.
     */
    public LoginRsp loadLoginRsp() {
        String loginRsp = SharedPreferencesHelper.getString(context, "LoginRsp", null);
        if (!TextUtils.isEmpty(loginRsp)) {
            try {
                LoginRsp rsp = new Gson().fromJson(loginRsp, LoginRsp.class);
                token = rsp.getUser().getToken();
                return rsp;
            } catch (Exception e) {
                LevelLogger.logError(TAG, e.toString());
            }
        }
        return null;
    }

    public Observable<ActivityRsp> loggedinOpActivity() {
        return retrofit.create(GkidsService.class).loggedinOpActivity().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Returns the LoginRsp without storing it; saveLoginRsp must be called before the token is
     * sent on later requests.
     */
    public Observable<LoginRsp> login(LoginReq req) {
        return retrofit.create(UserService.class).login(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    /**
     * Like login, the result is returned without being saved.
     */
    public Observable<LoginRsp> login_wechat(LoginWxReq req) {
        return retrofit.create(UserService.class).login_wechat(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Clears only the saved login, the in-memory login and the token; nothing is sent to the
     * server.
     */
    public void logout(Context cxt) {
        saveLoginRsp(cxt, null);
    }

    public Observable<MomentsInfoRsp> momentsAll(int page, int capacity) {
        return retrofit.create(MomentsService.class).momentsAll(page, capacity).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MomentsLikeRsp> momentsDislike(String moment_id, int type) {
        return retrofit.create(MomentsService.class).momentsDislike(new MomentsLikeReq(moment_id, type)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MomentsInfoRsp> momentsInfo(String moment_id, int page, int capacity) {
        return retrofit.create(MomentsService.class).momentsInfo(new MomentsInfoReq(moment_id, page, capacity)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MomentsLikeRsp> momentsLike(String moment_id, int type) {
        return retrofit.create(MomentsService.class).momentsLike(new MomentsLikeReq(moment_id, type)).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LoginRsp> phone(LoginReq req) {
        return retrofit.create(UserService.class).phone(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<retrofit2.Response<ResponseBody>> post(String url, String json) {
        // Sends the given text as a JSON body with a UTF-8 content type; the text is not checked
        // to be valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return retrofit.create(UnityService.class).post(url, body).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerResultRsp> postShowerResult(ShowerResultReq showerResultReq) {
        return retrofit.create(GkidsService.class).postShowerResult(showerResultReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CommonRsp> postShowerShared(ShowerSharedReq showerSharedReq) {
        return retrofit.create(GkidsService.class).postShowerShared(showerSharedReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Map<String, String>>> presignGeneral(PresignAvatarReq presignAvatarReq) {
        return retrofit.create(PresignService.class).presignAvatar(presignAvatarReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> presignLog(PresignLogReq presignLogReq) {
        return retrofit.create(PresignService.class).presignLog(presignLogReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> presignVideo(PresignVideoReq presignVideoReq) {
        // Retried once, after a 2000 ms sleep, for failures that retryPredicate accepts.
        return retrofit.create(PresignService.class).presignVideo(presignVideoReq).subscribeOn(Schedulers.io())
                .retry(1, throwable -> retryPredicate(throwable, 2000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> presignVideoUrls(PresignVideoUrlReq presignVideoUrlsReq) {
        return retrofit.create(PresignService.class).presignVideoUrls(presignVideoUrlsReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<retrofit2.Response<ChangeDeliveryAddrRsp>> puchaseChangeDeliveryAddr(int id, Address addr) {
        // Builds the form as a raw map: purchase_id from the argument, and district, address,
        // phone and name from addr. The map is logged to file as JSON and then sent. A null addr
        // throws here, before any request is made.
        Map map = new HashMap<>();
        map.put("purchase_id", id);
        map.put("delivery_district", addr.getDistrict());
        map.put("delivery_address", addr.getAddress());
        map.put("delivery_phone", addr.getPhone());
        map.put("delivery_name", addr.getName());
        LevelLogger.logFileOnly(TAG, new Gson().toJson(map));
        return retrofit.create(UserService.class).puchaseChangeDeliveryAddr(map).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchRsp> punch(PunchReq req) {
        return retrofit.create(GkidsService.class).punch(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchConfigInfoRsp> punchConfigInfo() {
        return retrofit.create(GkidsService.class).punchConfigInfo().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchCourseResultRsp> punchCourseResults(String schedule_id) {
        return retrofit.create(GkidsService.class).punchCourseResults(schedule_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchResultsRsp> punchResults() {
        return retrofit.create(GkidsService.class).punchResults().subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<Map> red_dot_status(Map map) {
        return retrofit.create(UserService.class).red_dot_status(map).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> resetCount(String reset_id) {
        return retrofit.create(DebugService.class).resetCount(reset_id).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Serves as the predicate for the retry calls in this class. Unknown host, refused connection
     * and java.util.concurrent.TimeoutException sleep for the given milliseconds on the thread
     * that received the error, then return true to resubscribe. Every other failure, HTTP errors
     * included, returns false and ends the retries at once. An interrupt during the sleep throws
     * out of the predicate, which also ends the retry with an error.
     */
    public boolean retryPredicate(Throwable throwable, int sleep) throws Exception {
        if (throwable instanceof TimeoutException
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {
            LevelLogger.logFileOnly(TAG, "retry");
            Thread.sleep(sleep);
            return true;
        }
        return false;
    }

    /**
     * Zeroes failCount first, then repeats init with the stored context, isEng and flavor. This
     * rebuilds both Retrofit instances and reloads the login from preferences.
     */
    private void reInit() {
        LevelLogger.logFileOnly(TAG, "reInit() called");
        failCount = 0;
        this.init(context, isEng, flavor);
    }

    /**
     * A null login clears the token, the preference and the field. Otherwise the token is taken
     * from the user, the field is set, and the whole response is saved as JSON under "LoginRsp",
     * which loadLoginRsp reads back on the next init. A non-null login without a user throws
     * before anything is stored.
     */
    public void saveLoginRsp(Context cxt, LoginRsp loginRsp) {
        if (loginRsp == null) {
            token = null;
            SharedPreferencesHelper.saveString(cxt, "LoginRsp", null);
            this.loginRsp = null;
        } else {
            token = loginRsp.getUser().getToken();
            this.loginRsp = loginRsp;
            SharedPreferencesHelper.saveString(cxt, "LoginRsp", new Gson().toJson(loginRsp));
        }
    }

    public Observable<SmsRsp> sendSms(SmsReq smsReq) {
        // Only the phone number from SmsReq is passed to the service.
        return retrofit.create(UserService.class).sendSms(smsReq.phoneNo).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SmsRsp> sendSmsV2(SmsReq smsReq) {
        return retrofit.create(UserService.class).sendSmsV2(smsReq.phoneNo).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> setDebugMode(String devicode, int debug) {
        return retrofit.create(DebugService.class).setDebugMode(devicode, debug).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Points the client at any base URL. serverGkid becomes true only on an exact BASE_URL match;
     * any other text, even one differing only by a trailing slash, sets it false. Both values are
     * persisted, and init with isEng restores them on the next start.
     */
    public void setUrl(Context cxt, String url) {
        NetworkApi networkApi = this;
        networkApi.serverGkid = BASE_URL.equals(url) ? true : false;
        networkApi.initGkidRetrofit(url);
        SharedPreferencesHelper.saveString(cxt, "defaultUrl", url);
        SharedPreferencesHelper.saveBoolean(cxt, "serverGkid", networkApi.serverGkid);
    }

    /**
     * Toggles between BASE_URL and TEST_FULL_LINK_URL based on the saved "defaultUrl", not on the
     * live client. Example: with nothing saved, getDefaultUrl returns BASE_URL, so the client
     * moves to the test address, serverGkid becomes false, and both values are persisted; a second
     * call moves it back.
     */
    public void switchUrl(Context cxt) {
        NetworkApi networkApi = this;
        String url = networkApi.getDefaultUrl(cxt);
        boolean wasBaseUrl = BASE_URL.equals(url);
        url = wasBaseUrl ? TEST_FULL_LINK_URL : BASE_URL;
        networkApi.serverGkid = !wasBaseUrl;
        networkApi.initGkidRetrofit(url);
        SharedPreferencesHelper.saveString(cxt, "defaultUrl", url);
        SharedPreferencesHelper.saveBoolean(cxt, "serverGkid", networkApi.serverGkid);
    }


    public Observable<ResponseBody> thumb(ThumbReq thumbReq) {
        return retrofit.create(GkidsService.class).thumb(thumbReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<BaseRsp> transferPhone(PhoneTransferReq req) {
        return retrofit.create(UserService.class).transferPhone(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> updateAddress(int id, UpdateAddress updateAddress) {
        return retrofit.create(UserService.class).updateAddress(id, updateAddress).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Sends the six fields as separate arguments and does not update the cached login;
     * updateChildProfile does that from a ChildProfile.
     */
    public Observable<ResponseBody> updateChildInfo(String child_id, String gender, String avatar, String birthday, String englishName, String schoolAge) {
        return retrofit.create(UserService.class).updateChildInfo(child_id, gender, avatar, birthday, englishName, schoolAge).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Copies avatar, gender, birthday, English name and school age from the fetched profile into
     * the cached login child, then saves the whole login again; the token is untouched. Does
     * nothing when logged out or when either side has no child.
     */
    public void updateChildProfile(Context context, ChildProfile childProfile) {
        if (!isLogin()) {
            return;
        }
        LoginRsp.ChildBean child = loginRsp.getChild();
        ChildProfile.ChildBean childRsp = childProfile.getChild();
        if (child == null || childRsp == null) return;
        child.setAvatar(childRsp.getAvatar());
        child.setGender(childRsp.getGender());
        child.setBirthday(childRsp.getBirthday());
        child.setEnglish_name(childRsp.getEnglish_name());
        child.setSchool_age(childRsp.getSchool_age());
        SharedPreferencesHelper.saveString(context, "LoginRsp", new Gson().toJson(loginRsp));
    }

    public Observable<ResponseBody> uploadCourseQuiz(ScreenShotReq screenShotReq) {
        return retrofit.create(GkidsService.class).uploadCourseQuiz(screenShotReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureRecordRsp> uploadPictureResult(DalteNixRecorder dalteNixRecorder) {
        return retrofit.create(ClassService.class).uploadPictureResult(dalteNixRecorder).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<retrofit2.Response<ResponseBody>> uploadRecord(LessonBody params) {
        // Retried up to twice, 1000 ms apart, for failures that retryPredicate accepts; each retry
        // sends the same LessonBody again.
        return retrofit.create(UserService.class).uploadRecord(params).subscribeOn(Schedulers.io())
                .retry(2, throwable -> retryPredicate(throwable, 1000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<retrofit2.Response<ResponseBody>> uploadWeekendQuizRecord(LessonBody params) {
        return retrofit.create(UserService.class).uploadWeekendQuizRecord(params).subscribeOn(Schedulers.io())
                .retry(2, throwable -> retryPredicate(throwable, 1000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> userAck(UserAckReq userAckReq) {
        return retrofit.create(GkidsService.class).userAck(userAckReq).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> userFeedback(UserFeedbackReq req) {
        return retrofit.create(UserService.class).userFeedback(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<BaseRsp> verifyCode(LoginReq req) {
        return retrofit.create(UserService.class).verifyCode(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> videoUploadResult(VideoUploadResultReq result) {
        return retrofit.create(PresignService.class).videoUploadResult(result).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }


    public Observable<WxchatFriendsRsp> wxchatFriends(WxchatFriendsReq req) {
        return retrofit.create(GkidsService.class).wxchatFriends(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxchatFriendsRewardRsp> wxchatFriendsReward(WxchatFriendsRewardReq req) {
        return retrofit.create(GkidsService.class).wxchatFriendsReward(req).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Records every request on the client in the local request store. Each request is tagged with
     * a random long id, set as the request tag and sent as the X-Gkid-RequestId header, and later
     * records use that id to find the row.
     */
    public static class LogInterceptor implements Interceptor {


        @Override
        public Response intercept(Chain chain) throws IOException {
            // A new Random on each call supplies the id; it can be negative, and its decimal text
            // becomes the header value.
            Long requestId = new Random().nextLong();
            Request.Builder requestBuilder =
                    chain.request().newBuilder().tag(requestId).addHeader("X-Gkid-RequestId", requestId + "");
            LevelLogger.logFileOnly(TAG, chain.request().url().toString() + "");
            // At this point only the body object's string form is stored, which is "null" for a
            // bodiless request. endRequestSuccess or endRequestFail later overwrite the parameters
            // with the UTF-8 text from bodyToString.
            startRequest(requestId,
                    chain.request().url().toString(),
                    chain.request().method(),
                    chain.request().body() + "");
            try {
                Response response = chain.proceed(requestBuilder.build());
                if (response.code() >= 200 && response.code() < 300) {
                    // A 2xx response resets failCount, so the rebuild in getInstance needs more
                    // than 3 network failures with no success between them.
                    failCount = 0;
                    // A response body can be read only once, so its bytes are read here: one copy
                    // becomes the string for the record, and a fresh body over the same bytes is
                    // returned to Retrofit.
                    byte[] responseBytes = response.body().bytes();
                    String responseBody = ResponseBody.create(response.body().contentType(), responseBytes).string();
                    endRequestSuccess(requestId, responseBody, bodyToString(response.request().body()));
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), responseBytes)).build();
                } else {
                    // Non-2xx bodies are read as a string and re-wrapped with the same content
                    // type, so the caller can still read them, for example as the HttpException
                    // error body that getNetworkError shows.
                    String responseBody = response.body().string();
                    endRequestFail(requestId, responseBody, response.code(), bodyToString(response.request().body()), "");
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), responseBody)).build();
                }
            } catch (Exception e) {
                LevelLogger.logFileOnly(TAG, "LogInterceptor " + e.toString());
                // A call that threw is stored with code 0, the exception text as body, empty
                // request text and the exception class name as reason. The exception is then
                // rethrown unchanged, so the Rx retry and error mapping still see its original
                // type.
                endRequestFail(requestId, e.toString(), 0, "", e.getClass().getName());
                throw e;
            }
        }

    }

    /**
     * Adds identity headers to each request: a fixed source header, the bearer token when set, the
     * device udid, the flavor, the user's number or "non-login", and the app, system and device
     * versions. It then logs the URL, the success flag and the elapsed milliseconds.
     */
    public static class UserAgentInterceptor implements Interceptor {


        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder =
                    chain.request().newBuilder().addHeader("x_selnetix_source", "gkid");
            if (token != null) {
                requestBuilder.addHeader("Authorization", "Bearer " + token);
            }
            requestBuilder.addHeader("X-Gkid-udid", getUdid(context));
            // getInstance runs here on an OkHttp thread and can itself trigger reInit when
            // failCount is above 3.
            requestBuilder.addHeader("X-Gkid-flavor", NetworkApi.getInstance().flavor + "");
            LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
            // The login is read through getInstance rather than from the static token, so this
            // header and Authorization come from two fields that saveLoginRsp and loadLoginRsp set
            // together.
            requestBuilder.addHeader("X-Gkid-no", loginRsp == null ? "non-login" : loginRsp.getUser().getGkidno() + "");
            String systemVersion = Build.VERSION.RELEASE;
            // Build fields can be null on some devices; each falls back to "unknown" because
            // OkHttp's addHeader rejects null values.
            if (systemVersion == null) {
                systemVersion = "unknown";
            }
            String deviceName = Build.MODEL;
            if (deviceName == null) {
                deviceName = "unknown";
            }
            String appVersion;
            try {
                // 获取版本号
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // Missing package info falls back to "unknown" for the same reason.
                appVersion = "unknown";
            }

            requestBuilder.addHeader("X-Gkid-appVersion", appVersion);
            requestBuilder.addHeader("X-Gkid-systemVersion", systemVersion);
            requestBuilder.addHeader("X-Gkid-deviceName", deviceName);
            //计算时间
            long t1 = System.nanoTime();
            Response response = chain.proceed(requestBuilder.build());
            long t2 = System.nanoTime();
            // Measures the rest of the chain, meaning the network call including any OkHttp
            // connection retries, and converts nanoseconds to milliseconds. For t2 - t1 =
            // 250,000,000 ns, the log shows 250ms.
            long millisecond = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            LevelLogger.logFileOnly(TAG, "response " + response.request().url().toString() +
                    " *** " + response.isSuccessful() + ",  耗时:" + millisecond + "ms");
            return response;

        }

    }

    /**
     * Final error step of every Observable chain in this class: it counts network failures into
     * failCount and re-emits the failure through getThrowable. Because it comes after any retry, a
     * whole run of retried attempts adds 1, not one per attempt. As an inner class, each instance
     * holds the NetworkApi that created it.
     */
    private class ExceptionHandleFunction<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            // 统计 request
            if (throwable instanceof UnknownHostException
                    || throwable instanceof ConnectException
                    || throwable instanceof SocketTimeoutException) {

                // Only these three network types count toward the reInit threshold; HTTP errors
                // and parse failures do not.
                failCount++;
            }
            return Observable.error(getThrowable(throwable));
        }
    }

}
