/*
 * Declares the account, lesson, address, payment and login endpoints as Retrofit calls, each an
 * RxJava Observable the caller subscribes to. Return types come in three kinds. A decoded class
 * errors on a non-2xx status. A raw ResponseBody must be read and closed by the caller. A
 * retrofit2.Response emits for any HTTP status and carries the code and headers, and it errors
 * only when no response arrives. Paths are relative to the Retrofit base url.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Retrofit requests of the user account, lessons and orders, as NetworkApi makes them.
 */
public interface UserService {

    @POST("user/addAddress")
    Observable<ResponseBody> addAddress(@Body AddAddress addAddress);

    @POST("user/bind_push_cid")
    Observable<LoginRsp> bind_push_cid(@Body CIdReq req);

    @POST("user/bind_wechat")
    Observable<LoginRsp> bind_wechat(@Body LoginWxReq req);

    @POST("user/courseReportDone")
    Observable<ResponseBody> courseReportDone(@Body CourseReportDone courseReportDone);

    /**
     * A delete sent as a GET with the id as a query parameter; the int is always sent, so 0 goes
     * out as id=0.
     */
    @GET("user/delAddress")
    Observable<ResponseBody> delAddress(@Query("id") int id);

    @GET("user/getAddress")
    Observable<List<Address>> getAddress();

    /**
     * Each map entry becomes one query parameter; a null key or value makes Retrofit throw instead
     * of sending.
     */
    @GET("user/getAlipayNotify")
    Observable<AlipayNotifyRsp> getAlipayNotify(@QueryMap Map<String, String> map);

    @GET("user/getAlipayNotifyExt")
    Observable<AlipayNotifyRsp> getAlipayNotifyExt(@QueryMap Map<String, String> map);

    @POST("user/getAlipayOrder")
    Observable<ResponseBody> getAlipayOrder(@Body WxOrderReq wxOrderReq);

    @POST("user/getAlipayOrderExt")
    Observable<ResponseBody> getAlipayOrderExt(@Body WxOrderExtReq wxOrderReq);

    @GET("user/getCard")
    Observable<List<Card>> getCard(@Query("startTime") String startTime, @Query("page") int page, @Query("capacity") int capacity, @Query("s3") String s3);

    @GET("user/getChildProfile")
    Observable<ChildProfile> getChildProfile();

    @GET("user/getClazz")
    Observable<List<Clazz>> getClazz(@Query("eventStartTime") String eventStartTime);

    @GET("user/getConfig")
    Observable<Config> getConfig(@Query("os") String os, @Query("version") int version, @Query("lang") String lang, @Query("os2") String os2);

    @GET("user/getCoupons")
    Observable<List<Coupon>> getCoupons(@Query("status") String status);

    @GET("user/getCourseCoupons")
    Observable<List<Coupon>> getCourseCoupons(@Query("product_id") String product_id, @Query("status") int status);

    @POST("user/getCourseTemplate")
    Observable<CourseTemplateRsp> getCourseTemplate(@Body CourseTemplateReq courseTemplateReq);

    @GET("user/getExpressInfo")
    Observable<List<ExpressInfo>> getExpressInfo(@Query("delivery_id") int delivery_id);

    @GET("user/getGillyStar")
    Observable<GillyStarRsp> getGillyStar();

    @GET("user/getGillyStarHistory")
    Observable<List<GillyStarHistory>> getGillyStarHistory(@Query("page") int page, @Query("capacity") int capacity);

    @GET("user/getHomework")
    Observable<Homework> getHomework(@Query("lesson_id") String lesson_id);

    @POST("user/getLessonModules")
    Observable<LessonModule> getLessonModules(@Body LessonModulesReq lessonModulesReq);

    @GET("user/getLessonUrl")
    Observable<LessonUrl> getLessonUrl(@Query("schedule_id") String schedule_id);

    @GET("user/getOngoingCourses")
    Observable<List<Course>> getOngoingCourses();

    @GET("user/getPurchased")
    Observable<List<Order>> getPurchased();

    @GET("user/getPurchasedCourses")
    Observable<PurchasedCourseRsp> getPurchasedCourses();

    @GET("user/getSchedule")
    Observable<List<Schedule>> getSchedule(@Query("eventStartTime") String eventStartTime);

    @GET("user/getShipmentInfo")
    Observable<ShipmentsInfoRsp> getShipmentInfo(@Query("purchase_id") int purchase_id);

    /**
     * Sends the same CourseTemplateReq body as getCourseTemplate but decodes the answer into
     * SpecRsp.
     */
    @POST("user/getSpec")
    Observable<SpecRsp> getSpec(@Body CourseTemplateReq courseTemplateReq);

    @POST("user/getStatus")
    Observable<StatusRsp> getStatus(@Body StatusReq statusReq);

    @GET("user/getTeacherCourse")
    Observable<TeacherCourseRsp> getTeacherCourse(@Query("teacher_id") String teacher_id, @Query("page") int page, @Query("capacity") int capacity);

    @GET("user/getWechatBindInfo")
    Observable<WechatBindInfo> getWechatBindInfo();

    @GET("user/getWeeklyReports")
    Observable<List<Weekly>> getWeeklyReports(@Query("page") int page, @Query("capacity") int capacity, @Query("month") String month);

    @POST("user/getWxOrder")
    Observable<WxOrderRsp> getWxOrder(@Body WxOrderReq purchase_order_id);

    @POST("user/getWxOrderExt")
    Observable<WxOrderRsp> getWxOrderExt(@Body WxOrderExtReq purchase_order_id);

    @POST("user/getWxPayNotify")
    Observable<WxPayNotifyRsp> getWxPayNotify(@Body WxPayNotifyReq req);

    @POST("user/getWxPayNotifyExt")
    Observable<WxPayNotifyRsp> getWxPayNotifyExt(@Body WxPayNotifyReq req);

    /**
     * Wrapped in retrofit2.Response so the caller checks the status code itself; a failing status
     * arrives as an emitted Response, not as an error.
     */
    @POST("user/homeworkSubmit")
    Observable<retrofit2.Response<ResponseBody>> homeworkSubmit(@Body HomeworkSubmitReq homeworkSubmitReq);

    @POST("user/isPhoneRegistered")
    Observable<PhoneRegisteredRsp> isPhoneRegistered(@Body PhoneRegisteredReq req);

    /**
     * login and phone take the same LoginReq and both decode LoginRsp; verifyCode also sends a
     * LoginReq but decodes only BaseRsp.
     */
    @POST("user/login")
    Observable<LoginRsp> login(@Body LoginReq req);

    @POST("user/login_wechat")
    Observable<LoginRsp> login_wechat(@Body LoginWxReq req);

    @POST("user/phone")
    Observable<LoginRsp> phone(@Body LoginReq req);

    /**
     * A raw Map: Retrofit turns each key and value into a query string with its string converter,
     * which uses toString by default.
     */
    @GET("user/puchaseChangeDeliveryAddr")
    Observable<retrofit2.Response<ChangeDeliveryAddrRsp>> puchaseChangeDeliveryAddr(@QueryMap Map map);

    /**
     * The answer is decoded into an untyped Map, so its value types depend on the converter in
     * use.
     */
    @GET("user/red_dot_status")
    Observable<Map> red_dot_status(@QueryMap Map map);

    /**
     * sendSms and sendSmsV2 differ only in path; both send the phone as a query parameter and
     * decode SmsRsp.
     */
    @GET("user/sendSms")
    Observable<SmsRsp> sendSms(@Query("phone") String phone);

    @GET("user/sendSmsV2")
    Observable<SmsRsp> sendSmsV2(@Query("phone") String phone);

    @POST("user/transferPhone")
    Observable<BaseRsp> transferPhone(@Body PhoneTransferReq req);

    /**
     * Mixes a query id with a body: the id goes in the url and the address fields go in the body.
     */
    @POST("user/updateAddress")
    Observable<ResponseBody> updateAddress(@Query("id") int id, @Body UpdateAddress updateAddress);

    /**
     * All six values travel as query parameters of a GET; any value passed as null is left out of
     * the url rather than sent empty.
     */
    @GET("user/updateChildInfo")
    Observable<ResponseBody> updateChildInfo(@Query("child_id") String child_id, @Query("gender") String gender, @Query("avatar") String avatar, @Query("birthday") String birthday, @Query("englishName") String englishName, @Query("schoolAge") String schoolAge);

    /**
     * Uses the same LessonBody and wrapped answer as uploadWeekendQuizRecord; only the path
     * differs.
     */
    @POST("user/uploadRecord")
    Observable<retrofit2.Response<ResponseBody>> uploadRecord(@Body LessonBody params);

    @POST("user/uploadWeekendQuizRecord")
    Observable<retrofit2.Response<ResponseBody>> uploadWeekendQuizRecord(@Body LessonBody params);

    @POST("user/userFeedback")
    Observable<ResponseBody> userFeedback(@Body UserFeedbackReq req);

    @POST("user/verifyCode")
    Observable<BaseRsp> verifyCode(@Body LoginReq req);
}
