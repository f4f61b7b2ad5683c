/*
 * Declares what the course module offers other modules through its ARouter provider: exercises
 * before and after class, detail pages for several kinds of course, the open class entry, banner
 * and review pages, the newcomer and booking guides, and a few dialogs. Callers get the
 * implementation from the router and call it directly. The methods that declare JSONException
 * leave a parsing failure for the caller to handle.
 */
package com.gardenor.appstub.course;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.UserSampleRep;

import org.json.JSONException;

/**
 * ARouter provider of the course pages, the booking guide and the class entries, fetched through
 * "/course/CourseService".
 */
public interface ICourseService extends IProvider {
    /**
     * 课前练习
     */
    void openNewCourseExercisesBeforeClass(Context context, String appointId, String productDataId, String serverCode,
                                           String exerName, int enableH5PackagePreview, String h5PackagePreviewUrl);

    /**
     * 课后练习
     */
    void openNewCourseExercisesAfterClass(Context context, String appointId, String productDataId, String serverCode,
                                          String exerName);

    /**
     * Like openUrCourseDetail, this takes a productId and a productLineType besides the
     * appointment and the lesson sequence.
     */
    void openSmallCourseDetail(Context context, String appointId, int lessonSequence, String productId, int productLineType);

    /**
     * 当前新手引导步骤
     */
    int getCurGuideStep();

    /**
     * Counterpart of getCurGuideStep.
     */
    void setCurGuideStep(int step);

    void handleGuide(Window window, View targetView);

    boolean shouldGuide();

    void guideStepMark();

    /**
     * 预约成功引导
     */
    void handleAppointSuccessGuide(Window window);

    void showPreviewAppointGuide(Window window, int paddingBottom, View targetView);

    /**
     * 预约引导完成
     */
    void appoitGuideDone();

    void releaseEnsureGuide();

    /**
     * Declares JSONException, so callers must handle a parsing failure.
     */
    UserSampleRep getUserInfoSample(String uid) throws JSONException;

    /**
     * All of the dialog's texts are passed in, and callBack receives the cancel or confirm tap.
     */
    void showPlanBookDialog(Context context, String title, String content, String confirm, String cancel,
                            IPlanBookCallBack callBack);

    /**
     * 打开 banner 详情
     */
    void openBannerDetail(Context context, AdExtendBean bean);

    void openTMKWeChatGuideDialog(Activity activity);

    void openFeatureCourseDetail(Context context, String appointId, String roomId);

    /**
     * 领取公开课红包
     */
    void getOpenClassRedPacket(Activity act, String userId, String classId, String hongbaoId);

    /**
     * Takes a videoPlayFlag where the small and UR variants take a productId.
     */
    void openBigCourseDetail(Context context, String appointId, int lessonSequence, int videoPlayFlag, int productLineType);

    /**
     * 课程回顾
     */
    void openCourseReview(Context cxt, Course1v1DetailBean detailBean);

    void openUrCourseDetail(Context context, String appointId, int lessonSequence, String productId, int productLineType);

    /**
     * 进入公开课
     */
    void startOpenClass(Context cxt, String appointId);

    /**
     * Overload of startOpenClass that also takes fromType.
     */
    void startOpenClass(Context cxt, String appointId, String fromType);

    /**
     * The only detail variant without a productLineType.
     */
    void openMultiCourseDetail(Context context, String appointId, int lessonSequence);

    /**
     * The two buttons of the study plan dialog.
     */
    interface IPlanBookCallBack {
        void cancel();

        void confirm();
    }
}
