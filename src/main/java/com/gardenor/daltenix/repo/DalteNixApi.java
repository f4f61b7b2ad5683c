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

import io.reactivex.z_2;

import okhttp3.FormBody;

import wg.a_2;
import wg.f_2;
import wg.o_2;
import wg.t_2;

/**
 * Endpoint declarations for picture-book study, library, assets and evaluation. Some methods wrap
 * their bean in BaseRespCh and others return it directly. BookUploadHelper reads the result code
 * straight from the BookScoreObj returned by uploadPracticeFile, so changing a return type changes
 * how callers detect success. Argument order is not uniform: getBookResources takes packageId then
 * bookId, while getReadingReport takes bookId then packageId. Several Java parameter names differ
 * from the keys beside them, for example courseId under "level" and pk under "page_no". The key
 * string, not the Java name, is what must match the server. Paging values and ids are passed as
 * strings, so callers format numbers themselves. The form-body methods send whatever fields the
 * caller built. For uploadPracticeFile, that is a single "body" field holding a JSON array.
 */
public interface DalteNixApi {

    /**
     * 获取首页绘本列表数据
     */
    @f_2("/talkplatform_pbook_study/api/course_package/v1/front/home_page")
    z_2<BaseRespCh<DalteNixListBean>> getHomePageBooks(@t_2("stu_id") String stuId);

    /**
     * 获取全局配置
     */
    @f_2("/talkplatform_pbook_study/api/global_config/front/list")
    z_2<BaseRespCh<GlobalConfigBean>> getGlobalConfig();

    /**
     * 查询用户账户资产
     */
    @f_2("/assets/user_account/query_user_account")
    z_2<BaseRespCh<AssetBean>> queryUserAccount(@t_2("sku_type") String skuType);

    /**
     * 获取绘本解锁位置列表
     */
    @f_2("/talkplatform_pbook_study/api/course_package/v1/front/study_state")
    z_2<BaseRespCh<BookListUnlockPositionBean>> getStudyState(@t_2("course_package_id") String coursePackageId);

    /**
     * 获取用户信息
     */
    @f_2("/talkplatform_pbook_frame/api/user/front/get_login_user_info")
    z_2<BaseRespCh<UserInfoSimpleBean>> getLoginUserInfo();

    /**
     * 绘本列表
     */
    @f_2("/talkplatform_pbook_study/api/course_package/v1/front/details")
    z_2<BaseRespCh<DalteNixListBean>> getCoursePackageDetails(@t_2("level") String courseId, @t_2("course_package_id") String packageId);

    /**
     * 获取绘本资源
     */
    @f_2("/talkplatform_pbook_study/api/picture_book/v1/front/resources")
    z_2<BaseRespCh<BookDetailBean>> getBookResources(@t_2("course_package_id") String packageId, @t_2("picture_book_id") String bookId);

    /**
     * 阅读报告详情
     */
    @f_2("/talkplatform_pbook_study/api/reading_report/front/detail")
    z_2<BaseRespCh<BookReportObj>> getReadingReport(@t_2("picture_book_id") String bookId, @t_2("course_package_id") String packageId);

    /**
     * 课程包跟踪上报
     */
    @o_2("/talkplatform_pbook_study/api/course_package/v1/front/tracking")
    z_2<ObraRiaObj> trackCoursePackage(@a_2 FormBody params);

    /**
     * 更新阅读设置
     */
    @o_2("/talkplatform_pbook_study/api/reading_setting/front/update")
    z_2<BookSetConfigObj> updateReadingSetting(@a_2 FormBody params);

    /**
     * 单词翻译
     */
    @f_2("/talkplatform_pbook_study/api/picture_book/v1/front/translate")
    z_2<BaseRespCh<BookWordTransObj>> translateWord(@t_2("q") String q, @t_2("to") String to, @t_2("from") String from);

    /**
     * 练习音频路径及分数上报
     */
    @o_2("/talkplatform_pbook_study/api/user_practice/v1/front/practice_file")
    z_2<BookScoreObj> uploadPracticeFile(@a_2 FormBody params);

    /**
     * 分数上报
     */
    @o_2("/talkplatform_pbook_study/api/user_practice/v2/front/practice_score")
    z_2<BookScoreObj> submitPracticeScore(@a_2 FormBody params);

    /**
     * 获取等级列表
     */
    @f_2("/talkplatform_pbook_resource/api/level/front/list")
    z_2<BookLevelObj> getLevels();

    /**
     * 获取绘本馆分页列表
     */
    @f_2("/talkplatform_pbook_resource/api/library/front/page")
    z_2<BaseRespCh<LibraryDalteNixListBean>> getLibraryPage(@t_2("page_no") String pk, @t_2("page_size") String pageSize
            , @t_2("pay") String paySwitch, @t_2("level") String levelCategory, @t_2("topic") String subjectCategory);

    /**
     * 绘本筛选列表
     */
    @f_2("/talkplatform_pbook_resource/api/library/front/filters")
    z_2<BaseRespCh<SearchOptionBean>> getLibraryFilters();

    /**
     * 绘本详情
     */
    @f_2("/talkplatform_pbook_resource/api/library/front/detail")
    z_2<BaseRespCh<PictureLibraryBean>> getLibraryDetail(@t_2("picture_book_id") String dalteNixId);

    /**
     * 我的 作品列表
     */
    @f_2("/talkplatform_pbook_study/api/reading_report/front/page_user_work")
    z_2<BaseRespCh<MyWorksListBean>> getPageUserWorks(@t_2("stu_id") String stuId, @t_2("page_no") String pk, @t_2("page_size") String pagesize);

    /**
     * 纠音视频列表
     */
    @f_2("/talkplatform_pbook_resource/api/correction/v1/front/list")
    z_2<JiuYinVideoBean> searchCorrectionVideos(@t_2("keywords") String keyword);

    /**
     * 查询评估题目
     */
    @f_2("/talkplatform_pbook_frame/api/user/front/get_evaluation_questions")
    z_2<GradingOptionBean> getEvaluationQuestions(@t_2("stu_id") String param);

    /**
     * 回传评估结果
     */
    @o_2("/talkplatform_pbook_frame/api/user/front/submit_evaluation_result")
    z_2<GradingResultBean> submitEvaluationResult(@a_2 FormBody body);

    /**
     * 挑战-上传图片
     */
    @o_2("/talkplatform_pbook_study/api/challenge_adventure/front/upload_picture")
    z_2<PostCommonResultBean> uploadChallengePicture(@a_2 FormBody body);
}
