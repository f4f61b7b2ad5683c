/*
 * Implements the course service contract, registered under its route path, by delegating to
 * navigators, launchers, a DAO and a dialog. It also drives a multi-step guide whose current step
 * lives in GuideState. Several methods read or write that shared step: guideStepMark may set 3,
 * and appoitGuideDone moves 5 to 6 and switches the guide off. Each guide is built from a Window
 * through the GuideManager singleton and shown with a fixed literal argument. Open-class launches
 * go through launchWithContext, whose callback calls the class router with the context it
 * supplies.
 */
package com.gardenor.ac.classroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.classroom.TencentClassroomGate;
import com.gardenor.course.dao.UserInfoDao;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.course.guide.GuideRequests;
import com.gardenor.course.guide.GuideState;
import com.gardenor.course.hongbao.HongbaoHelper;
import com.gardenor.course.view.PlanBookDialog;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.international.biz.coursedetail.util.CourseDetailLauncher;

import app.navigation.AdRouter;
import app.classroom.ClassRouter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

@Route(name = "课程服务", path = "/course/CourseService")
public class CourseServiceImpl implements ICourseService {
    @Override
    public void openNewCourseExercisesBeforeClass(Context context, String appointId, String productDataId, String serverCode, String exerName, int enableH5PackagePreview, String h5PackagePreviewUrl) {
        // Passes 1 as the fixed fourth argument along with the caller's preview settings; the
        // after-class variant passes 2, with 0 and an empty string for the two preview arguments.
        CourseNavigator.startExercises(context, appointId, productDataId, 1, serverCode, exerName, enableH5PackagePreview, h5PackagePreviewUrl);
    }

    @Override
    public void openNewCourseExercisesAfterClass(Context context, String appointId, String productDataId, String serverCode, String exerName) {
        CourseNavigator.startExercises(context, appointId, productDataId, 2, serverCode, exerName, 0, "");
    }

    @Override
    public void openSmallCourseDetail(Context context, String appointId, int lessonSequence, String productId, int productLineType) {
        CourseDetailLauncher.openCourseDetailWithCourse(context, appointId, lessonSequence, productId, productLineType);
    }

    @Override
    public int getCurGuideStep() {
        // Reads the step held in GuideState, the same value that guideStepMark and appoitGuideDone
        // write, so callers see their changes.
        return GuideState.getStep();
    }

    @Override
    public void setCurGuideStep(int step) {
        GuideState.setStep(step);
    }

    @Override
    public void handleGuide(Window window, View targetView) {
        // No guide can be built without a window, so a null window makes the call a no-op.
        if(window == null){
            return;
        }
        // When the target guide is due but targetView is null, nothing is shown at all; the
        // default guide is used only when the target guide is not due.
        if(GuideManager.getInstance().shouldShowTargetGuide()){
            if(targetView !=null){
                GuideManager.getInstance().createTargetGuide(window).setTargetView(targetView).show(2);
            }
        }else{
            GuideManager.getInstance().createDefaultGuide(window).show(4);
        }
    }

    @Override
    public boolean shouldGuide() {
        return GuideManager.getInstance().shouldGuide();
    }

    @Override
    public void guideStepMark() {
        // Step 3 is stored only when the manager says the step should be marked; otherwise the
        // stored step is left as it was.
        if(GuideManager.getInstance().shouldMarkGuideStep()){
            GuideState.setStep(3);
        }
    }

    @Override
    public void handleAppointSuccessGuide(Window window) {
        if (window == null){
            return;
        }
        if (GuideManager.getInstance().shouldShowAppointSuccessGuide()) {//预约成功引导
            GuideManager.getInstance().createAppointSuccessGuide(window).show(7);
        }
    }

    @Override
    public void showPreviewAppointGuide(Window window, int paddingBottom, View targetView){
        // Both the window and the anchor view are required; if either is null, nothing is shown
        // and paddingBottom is ignored.
        if (window == null || targetView == null) {
            return;
        }
        GuideManager.getInstance().createPreviewAppointGuide(window).setPaddingBottom(paddingBottom)
                .setTargetView(targetView).show(5);
    }

    @Override
    public void appoitGuideDone() {
        // Finish the guide once it has reached step 5
        if(GuideState.getStep() == 5){
            // The step is set to 6 first, so a repeat call no longer sees 5 and skips the body.
            // Then the guide is disabled, GuideSkipEvent is posted to EventBus subscribers, and
            // the guide is confirmed through GuideRequests.
            GuideState.setStep(6);
            GuideManager.getInstance().setGuideEnabled(false);
            EventBus.getDefault().post(new GuideState.GuideSkipEvent());
            GuideRequests.confirmGuide();
        }
    }

    @Override
    public void releaseEnsureGuide() {
        // Hands cleanup to the shared GuideManager instance, the same one that built the guides
        // above.
        GuideManager.getInstance().release();
    }

    @Override
    public UserSampleRep getUserInfoSample(String uid) throws JSONException {
        // A JSONException from the DAO is not caught here and reaches the caller.
        return UserInfoDao.fetchUserInfoSample(uid);
    }

    @Override
    public void showPlanBookDialog(Context context, String title, String content, String confirm,
                                   String cancel, IPlanBookCallBack callBack) {
        PlanBookDialog.showDialog(context,title,content,confirm,cancel,callBack);
    }

    @Override
    public void openBannerDetail(Context context, AdExtendBean bean) {
        AdRouter.openAd(context, bean);
    }

    @Override
    public void openTMKWeChatGuideDialog(Activity activity) {
        CourseDetailLauncher.showWeChatGuide(activity);
    }

    @Override
    public void openFeatureCourseDetail(Context context, String appointId, String roomId) {
        CourseDetailLauncher.openCourseDetailByRoom(context, appointId, roomId);
    }

    @Override
    public void getOpenClassRedPacket(Activity act, String userId, String classId, String hongbaoId) {
        // A null activity skips the request. Otherwise a new HongbaoHelper is built on each call,
        // bound to this activity.
        if(act == null){
            return;
        }
        HongbaoHelper mHongbaoHelper = new HongbaoHelper(act);
        mHongbaoHelper.receiveOpenHongbao(userId, classId, hongbaoId);
    }

    @Override
    public void openBigCourseDetail(Context context, String appointId, int lessonSequence, int videoPlayFlag, int productLineType) {
        CourseDetailLauncher.openCourseDetail(context, appointId, lessonSequence,videoPlayFlag,productLineType);
    }

    @Override
    public void openCourseReview(final Context cxt, final Course1v1DetailBean detailBean) {
        CourseNavigator.openCourseReview(cxt, detailBean);
    }

    @Override
    public void openUrCourseDetail(Context context, String appointId, int lessonSequence, String productId, int productLineType) {
        CourseDetailLauncher.openCourseDetailWithCourseId(context, appointId, lessonSequence, productId, productLineType);
    }

    @Override
    public void startOpenClass(Context cxt, String appointId) {
        // The lambda captures appointId, and the router runs only when launchWithContext calls
        // back with its context.
        TencentClassroomGate.launchWithContext(cxt,appContext ->
                openClassById(appointId, appContext));
    }

    @Override
    public void startOpenClass(Context cxt, String appointId, String fromType) {
        // Same as the two-argument form, but fromType is captured too and passed to the router.
        TencentClassroomGate.launchWithContext(cxt,appContext ->
                openClassFrom(appointId, fromType, appContext));
    }

    private static void openClassFrom(String appointId, String fromType, Context appContext) {
        ClassRouter.launchOpenClassFrom(appContext,appointId,fromType);
    }

    private static void openClassById(String appointId, Context appContext) {
        ClassRouter.launchOpenClass(appContext, appointId);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void openMultiCourseDetail(Context context, String appointId, int lessonSequence) {
        CourseDetailLauncher.openCourseDetailLite(context, appointId, lessonSequence);
    }
}
