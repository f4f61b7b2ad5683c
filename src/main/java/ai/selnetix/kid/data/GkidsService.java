/*
 * Declares the lesson server's calls for Retrofit. Each method maps to a path under gkids/,
 * resolved against the base URL of the Retrofit instance that creates it. GET methods send their
 * arguments as query parameters, and POST methods send one body object. Each returns an RxJava
 * Observable, so no request goes out until something subscribes, and every new subscription sends
 * it again.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

/**
 * Retrofit requests of the lesson server, as NetworkApi makes them.
 */
public interface GkidsService {

    /**
     * Typed ResponseBody, so the raw bytes come back unparsed, and the subscriber must read and
     * close them.
     */
    @POST("gkids/aiEvent")
    Observable<ResponseBody> aiEvent(@Body AiEventReq aiEventReq);

    @POST("gkids/awards")
    Observable<AwardsRsp> awards(@Body AwardsReq req);

    /**
     * page and capacity are ints and always sent, 0 included; start_time, as a String, is left out
     * of the query when null.
     */
    @GET("gkids/classAvailability")
    Observable<ClassAvailabilityRsp> classAvailability(@Query("page") int page, @Query("capacity") int capacity, @Query("start_time") String start_time);

    @POST("gkids/correctionReply")
    Observable<ResponseBody> correctionReply(@Body CorrectionReply correctionReply);

    @POST("gkids/correctionRequest")
    Observable<RequestCorrectionRsp> correctionRequest(@Body RequestCorrectionReq requestCorrectionReq);

    @POST("gkids/createGroupBuy")
    Observable<CreateGroupBuyRsp> createGroupBuy(@Body CreateGroupBuyReq createGroupBuyReq);

    @GET("gkids/deleteAccount")
    Observable<DeleteAccountRsp> deleteAccount();

    /**
     * Posts the batch built in EventTrackReq. The answer type EventTrackRsp has no fields, so only
     * success or failure carries over to the subscriber.
     */
    @POST("gkids/eventTrack")
    Observable<EventTrackRsp> eventTrack(@Body EventTrackReq req);

    /**
     * The answer is a JSON array, read as a list rather than a single object; getCorrectionList
     * and getNamings read lists the same way.
     */
    @GET("gkids/getAdvertise")
    Observable<List<AdvertiseRsp>> getAdvertise();

    @GET("gkids/getBanner")
    Observable<BannerRsp> getBanner();

    @GET("gkids/getCorrection")
    Observable<CorrectionRsp> getCorrection(@Query("correction_id") int correction_id);

    @GET("gkids/getCorrectionList")
    Observable<List<CorrectionRsp>> getCorrectionList(@Query("page") int page, @Query("capacity") int capacity);

    @GET("gkids/getCourseList")
    Observable<CourseListRsp> getCourseList();

    @GET("gkids/getCourseReport")
    Observable<CourseReport> getCourseReport(@Query("schedule_id") String schedule_id);

    @GET("gkids/getDefaultHeaderInfo")
    Observable<DefaultHeaderInfoRsp> getDefaultHeaderInfo();

    /**
     * Sends the FeatureReq device description and reads the settings into FeatureRsp.
     */
    @POST("gkids/getFeature")
    Observable<FeatureRsp> getFeature(@Body FeatureReq featureReq);

    /**
     * The annotation gives no path, so the address comes wholly from url: an absolute url is used
     * as it is, and a relative one is resolved against the base URL.
     */
    @GET
    Observable<ResponseBody> getFile(@Url String url);

    @GET("gkids/getGiftDiamondInfo")
    Observable<GiftDiamondInfoRsp> getGiftDiamondInfo();

    @GET("gkids/getGillyConfig")
    Observable<ResponseBody> getGillyConfig();

    @GET("gkids/getGillySummary")
    Observable<GillySummaryRsp> getGillySummary();

    @GET("gkids/getGroupBuy")
    Observable<GetGroupBuyRsp> getGroupBuy(@Query("group_id") String group_id);

    /**
     * Each of the three String values that is null is left out of the query.
     */
    @GET("gkids/getGroupBuyPlan")
    Observable<QueryGroupBuyPlanRsp> getGroupBuyPlan(@Query("plan_id") String plan_id, @Query("softTypeId") String softTypeId, @Query("inviteCode") String inviteCode);

    /**
     * Also returns the raw ResponseBody, as getNameCalling, getGillyConfig and getFile do.
     */
    @GET("gkids/getLessonAsset")
    Observable<ResponseBody> getLessonAsset(@Query("file") String file);

    @GET("gkids/getLoggedinRes")
    Observable<LoggedinRes> getLoggedinRes(@Query("type") int type);

    /**
     * Answers with a LoginRsp, whose user part carries the token.
     */
    @GET("gkids/getLoginStatus")
    Observable<LoginRsp> getLoginStatus(@Query("devicode") String devicode);

    @GET("gkids/getMallNewItemInfo")
    Observable<MallNewItemRsp> getMallNewItemInfo();

    @GET("gkids/getMallNotification")
    Observable<MallNotificationRsp> getMallNotification();

    @GET("gkids/getNameCalling")
    Observable<ResponseBody> getNameCalling(@Query("text") String text);

    @GET("gkids/getNamings")
    Observable<List<Namings>> getNamings();

    @GET("gkids/getNotification")
    Observable<NotificationRsp> getNotification();

    @GET("gkids/getPictureList")
    Observable<PictureListRsp> getPictureList(@Query("page") int page);

    @GET("gkids/getShowerHistory")
    Observable<ShowerHistory> getShowerHistory();

    @GET("gkids/getShowerInfo")
    Observable<ShowerInfo> getShowerInfo();

    @GET("gkids/getShowerRemain")
    Observable<ShowerRemain> getShowerRemain();

    /**
     * Posts the same request type and reads the same answer type as getSmartTrialCourseList; only
     * the path differs.
     */
    @POST("gkids/getSmartCourseList")
    Observable<SmartCourseRsp> getSmartCourseList(@Body SmartCourseReq request);

    @POST("gkids/getSmartTrialCourseList")
    Observable<SmartCourseRsp> getSmartTrialCourseList(@Body SmartCourseReq request);

    @GET("gkids/getToken")
    Observable<UserToken> getToken();

    @GET("gkids/getWeekendQuizInfo")
    Observable<WeekendQuizInfoRsp> getWeekendQuizInfo();

    @GET("gkids/getWeekendQuizUserInfo")
    Observable<WeekendQuizUserInfoRsp> getWeekendQuizUserInfo();

    @POST("gkids/getWeekendQuizUserSchedule")
    Observable<WeekendQuizUserScheduleRsp> getWeekendQuizUserSchedule(@Body WeekendQuizUserScheduleReq req);

    @GET("gkids/giftDiamond")
    Observable<GiftDiamondRsp> giftDiamond();

    @GET("gkids/gillyStatus")
    Observable<GillyStatusRsp> gillyStatus();

    @GET("gkids/loggedinOpActivity")
    Observable<ActivityRsp> loggedinOpActivity();

    @POST("gkids/postShowerResult")
    Observable<ShowerResultRsp> postShowerResult(@Body ShowerResultReq showerResultReq);

    @POST("gkids/postShowerShared")
    Observable<CommonRsp> postShowerShared(@Body ShowerSharedReq showerSharedReq);

    @POST("gkids/punch")
    Observable<PunchRsp> punch(@Body PunchReq req);

    @GET("gkids/punchConfigInfo")
    Observable<PunchConfigInfoRsp> punchConfigInfo();

    @GET("gkids/punchCourseResults")
    Observable<PunchCourseResultRsp> punchCourseResults(@Query("schedule_id") String schedule_id);

    @GET("gkids/punchResults")
    Observable<PunchResultsRsp> punchResults();

    /**
     * thumb, uploadCourseQuiz and userAck all return the raw ResponseBody, which the subscriber
     * must close after reading.
     */
    @POST("gkids/thumb")
    Observable<ResponseBody> thumb(@Body ThumbReq thumbReq);

    @POST("gkids/uploadCourseQuiz")
    Observable<ResponseBody> uploadCourseQuiz(@Body ScreenShotReq screenShotReq);

    @POST("gkids/userAck")
    Observable<ResponseBody> userAck(@Body UserAckReq userAckReq);

    @POST("gkids/wxchatFriends")
    Observable<WxchatFriendsRsp> wxchatFriends(@Body WxchatFriendsReq req);

    @POST("gkids/wxchatFriendsReward")
    Observable<WxchatFriendsRewardRsp> wxchatFriendsReward(@Body WxchatFriendsRewardReq req);
}
