/*
 * Declares the HTTP endpoints of the picture-book module as a Retrofit service, and each call
 * returns an RxJava Observable. GET endpoints take their inputs as query parameters. POST
 * endpoints take a FormBody that the caller has already built, which becomes the whole request
 * body. Most replies are wrapped in BaseRespCh, but the tracking, setting, practice, level,
 * correction, evaluation and picture-upload calls return their bean directly, so callers check the
 * response code on that bean. Because every path begins with "/", Retrofit resolves it against the
 * host root of the base URL given by whoever builds the service.
 */
package com.gardenor.daltenix.repo;

import com.gardenor.daltenix.bean.book.BookSetConfigObj;
import com.gardenor.daltenix.bean.level.BookLevelObj;
import com.gardenor.daltenix.bean.level.BookWordTransObj;
import com.gardenor.daltenix.bean.level.JiuYinVideoBean;
import com.gardenor.daltenix.bean.library.LibraryDalteNixListBean;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.daltenix.bean.library.SearchOptionBean;
import com.gardenor.daltenix.bean.list.BookListUnlockPositionBean;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.bean.my.MyWorksListBean;
import com.gardenor.daltenix.bean.settlement.BookScoreObj;
import com.gardenor.daltenix.bean.settlement.ObraRiaObj;
import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.bean.coin.AssetBean;
import com.gardenor.raccoon.common.bean.report.BookReportObj;
import com.gardenor.raccoon.common.businesscommon.bean.PostCommonResultBean;
import com.gardenor.raccoon.common.businesscommon.home.UserInfoSimpleBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingResultBean;
import com.gardenor.raccoon.common.network.BaseRespCh;

import io.reactivex.Observable;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds an implementation of this interface at runtime, for example through
 * ServiceHelper.getService(DalteNixApi.class). The returned Observables are cold, so nothing is
 * sent until something subscribes. All paging and filter values, such as page_no and page_size,
 * are passed as Strings. The parameter names do not always match their query keys:
 * getCoursePackageDetails sends its courseId argument as "level", and getLibraryPage sends pk as
 * "page_no". Retrofit leaves a query parameter out of the URL when its value is null.
 */
public interface DalteNixApi {

    /**
     * 获取首页绘本列表数据
     */
    @GET("/talkplatform_pbook_study/api/course_package/v1/front/home_page")
    Observable<BaseRespCh<DalteNixListBean>> getHomePageBooks(@Query("stu_id") String stuId);

    /**
     * 获取全局配置
     */
    @GET("/talkplatform_pbook_study/api/global_config/front/list")
    Observable<BaseRespCh<GlobalConfigBean>> getGlobalConfig();

    /**
     * 查询用户账户资产
     */
    @GET("/assets/user_account/query_user_account")
    Observable<BaseRespCh<AssetBean>> queryUserAccount(@Query("sku_type") String skuType);

    /**
     * 获取绘本解锁位置列表
     */
    @GET("/talkplatform_pbook_study/api/course_package/v1/front/study_state")
    Observable<BaseRespCh<BookListUnlockPositionBean>> getStudyState(@Query("course_package_id") String coursePackageId);

    /**
     * 获取用户信息
     */
    @GET("/talkplatform_pbook_frame/api/user/front/get_login_user_info")
    Observable<BaseRespCh<UserInfoSimpleBean>> getLoginUserInfo();

    /**
     * 绘本列表
     */
    @GET("/talkplatform_pbook_study/api/course_package/v1/front/details")
    Observable<BaseRespCh<DalteNixListBean>> getCoursePackageDetails(@Query("level") String courseId, @Query("course_package_id") String packageId);

    /**
     * 获取绘本资源
     */
    @GET("/talkplatform_pbook_study/api/picture_book/v1/front/resources")
    Observable<BaseRespCh<BookDetailBean>> getBookResources(@Query("course_package_id") String packageId, @Query("picture_book_id") String bookId);

    /**
     * 阅读报告详情
     */
    @GET("/talkplatform_pbook_study/api/reading_report/front/detail")
    Observable<BaseRespCh<BookReportObj>> getReadingReport(@Query("picture_book_id") String bookId, @Query("course_package_id") String packageId);

    /**
     * 课程包跟踪上报
     */
    @POST("/talkplatform_pbook_study/api/course_package/v1/front/tracking")
    Observable<ObraRiaObj> trackCoursePackage(@Body FormBody params);

    /**
     * 更新阅读设置
     */
    @POST("/talkplatform_pbook_study/api/reading_setting/front/update")
    Observable<BookSetConfigObj> updateReadingSetting(@Body FormBody params);

    /**
     * 单词翻译
     */
    @GET("/talkplatform_pbook_study/api/picture_book/v1/front/translate")
    Observable<BaseRespCh<BookWordTransObj>> translateWord(@Query("q") String q, @Query("to") String to, @Query("from") String from);

    /**
     * 练习音频路径及分数上报
     */
    @POST("/talkplatform_pbook_study/api/user_practice/v1/front/practice_file")
    Observable<BookScoreObj> uploadPracticeFile(@Body FormBody params);

    /**
     * 分数上报
     */
    @POST("/talkplatform_pbook_study/api/user_practice/v2/front/practice_score")
    Observable<BookScoreObj> submitPracticeScore(@Body FormBody params);

    /**
     * 获取等级列表
     */
    @GET("/talkplatform_pbook_resource/api/level/front/list")
    Observable<BookLevelObj> getLevels();

    /**
     * 获取绘本馆分页列表
     */
    @GET("/talkplatform_pbook_resource/api/library/front/page")
    Observable<BaseRespCh<LibraryDalteNixListBean>> getLibraryPage(@Query("page_no") String pk, @Query("page_size") String pageSize
            , @Query("pay") String paySwitch, @Query("level") String levelCategory, @Query("topic") String subjectCategory);

    /**
     * 绘本筛选列表
     */
    @GET("/talkplatform_pbook_resource/api/library/front/filters")
    Observable<BaseRespCh<SearchOptionBean>> getLibraryFilters();

    /**
     * 绘本详情
     */
    @GET("/talkplatform_pbook_resource/api/library/front/detail")
    Observable<BaseRespCh<PictureLibraryBean>> getLibraryDetail(@Query("picture_book_id") String dalteNixId);

    /**
     * 我的 作品列表
     */
    @GET("/talkplatform_pbook_study/api/reading_report/front/page_user_work")
    Observable<BaseRespCh<MyWorksListBean>> getPageUserWorks(@Query("stu_id") String stuId, @Query("page_no") String pk, @Query("page_size") String pagesize);

    /**
     * 纠音视频列表
     */
    @GET("/talkplatform_pbook_resource/api/correction/v1/front/list")
    Observable<JiuYinVideoBean> searchCorrectionVideos(@Query("keywords") String keyword);

    /**
     * 查询评估题目
     */
    @GET("/talkplatform_pbook_frame/api/user/front/get_evaluation_questions")
    Observable<GradingOptionBean> getEvaluationQuestions(@Query("stu_id") String param);

    /**
     * 回传评估结果
     */
    @POST("/talkplatform_pbook_frame/api/user/front/submit_evaluation_result")
    Observable<GradingResultBean> submitEvaluationResult(@Body FormBody body);

    /**
     * 挑战-上传图片
     */
    @POST("/talkplatform_pbook_study/api/challenge_adventure/front/upload_picture")
    Observable<PostCommonResultBean> uploadChallengePicture(@Body FormBody body);
}
