/*
 * Static helpers that open the course detail screen, the teacher evaluation screens and a
 * chat-guide dialog. Each course-detail helper builds an explicit Intent to CourseDetailActivity
 * carrying "key_appoint_id" and "key_lesson_type". Each helper then adds its own optional extras,
 * such as "key_vc", "key_show_evaluate", "courseID", "key_course_tag" or "roomId". The helpers
 * differ in their guards: only openCourseDetail checks the network, and only
 * openCourseDetailByRoom and openCourseDetailWithCourse return early on a null context.
 */
package com.gardenor.international.biz.coursedetail.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherNewActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情启动工具类
 */
public class CourseDetailLauncher {

    /**
     * 打开课程详情页面，无网络时提示并返回
     * 
     * @param context    上下文
     * @param appointId  约课ID
     * @param lessonType 课程类型
     * @param vc         老师类型
     * @param courseType 未使用
     */
    public static void openCourseDetail(Context context, String appointId, int lessonType, int vc, int courseType) {
        // When there is no network, a toast is shown and nothing opens.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            PromptManager.showToast(ResourceUtil.getString("net_error_check_setting"));
            return;
        }
        // Unlike openCourseDetailWithEvaluate, this leaves "key_show_evaluate" unset, so the
        // activity sees its default for that extra.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        intent.putExtra("key_lesson_type", lessonType);
        intent.putExtra("key_vc", vc);
        context.startActivity(intent);
    }

    /**
     * 打开课程详情页面（简化版本）
     * @param appointId  约课ID
     * @param lessonType 课程类型
     */
    public static void openCourseDetailSimple(Context context, String appointId, int lessonType) {
        // Passes vc 0 and no evaluate flag, and skips the network check that openCourseDetail
        // does.
        openCourseDetailWithEvaluate(context, appointId, lessonType, 0, false);
    }

    /**
     * 打开课程详情页面（带评价标志）
     * 
     * @param context        上下文
     * @param appointId      约课ID
     * @param vc             老师类型
     * @param isEvaluate     是否显示评价
     */
    public static void openCourseDetailWithEvaluate(Context context, String appointId, int lessonType, int vc, boolean isEvaluate) {
        // Has no network or null check, so context must be non-null.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        intent.putExtra("key_lesson_type", lessonType);
        intent.putExtra("key_vc", vc);
        intent.putExtra("key_show_evaluate", isEvaluate);
        context.startActivity(intent);
    }

    /**
     * 打开评价页面
     * 
     * @param context      上下文
     * @param bean         课程详情Bean
     */
    public static void openEvaluate(Activity context, Course1v1DetailBean bean) {
        // Only the exact string "y" leads to the result page with four extras; null or any other
        // value logs an analytics event and opens the new-evaluation screen instead. bean itself
        // must be non-null.
        if ("y".equals(bean.isGrading)) {
            Intent intent = new Intent(context, EvaluateTeacherResultActivity.class);
            intent.putExtra("teaId", bean.teaId);
            intent.putExtra("appointId", bean.appointId);
            intent.putExtra("courseID", bean.courseId);
            intent.putExtra("teaType", bean.teachType);
            context.startActivity(intent);
        } else {
            MobclickAgent.onEvent(context, "Toevaluationtype", "课程管理评价（未评价）");
            EvaluateTeacherNewActivity.openEvaluateTeacherNew(context, bean.teaId, bean.appointId,
                    bean.courseId, 100);
        }
    }

    /**
     * 通过roomId打开课程详情页面
     * 
     * @param context  上下文
     * @param appointId 约课ID
     * @param roomId   教室ID
     */
    public static void openCourseDetailByRoom(Context context, String appointId, String roomId) {
        // Returns silently on a null context; roomId is forwarded as given, even when null.
        if (context == null) return;
        
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        // The room ID goes under "roomId", which only the featured-class page (lesson type 5) reads.
        intent.putExtra("key_lesson_type", 5);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    /**
     * 打开课程详情页面（轻量版）
     * 
     * @param context    上下文
     * @param appointId  约课ID
     * @param lessonType 课程类型
     */
    public static void openCourseDetailLite(Context context, String appointId, int lessonType) {
        // Sends only the two core extras, leaving vc and the rest at the activity's defaults.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        intent.putExtra("key_lesson_type", lessonType);
        context.startActivity(intent);
    }

    /**
     * 打开课程详情页面（带课程ID参数）
     * 
     * @param context      上下文
     * @param appointId    约课ID
     * @param lessonType   课程类型
     * @param courseID     课程ID
     * @param courState    课程状态
     */
    public static void openCourseDetailWithCourse(Context context, String appointId, int lessonType, String courseID, int courState) {
        // courState is stored under "key_course_tag", the same key that
        // openCourseDetailWithCourseId uses for isTodayFixed.
        if (context == null) return;
        
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        intent.putExtra("key_lesson_type", lessonType);
        intent.putExtra("courseID", courseID);
        intent.putExtra("key_course_tag", courState);
        context.startActivity(intent);
    }

    /**
     * 打开课程详情页面（带课程ID参数，不检查context）
     *
     * @param context      上下文
     * @param appointId    约课ID
     * @param lessonType   课程类型
     * @param courseID     课程ID
     * @param isTodayFixed 课程标记
     */
    public static void openCourseDetailWithCourseId(Context context, String appointId, int lessonType, String courseID, int isTodayFixed) {
        // Same extras as openCourseDetailWithCourse, but without the null check on context.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        intent.putExtra("key_lesson_type", lessonType);
        intent.putExtra("courseID", courseID);
        intent.putExtra("key_course_tag", isTodayFixed);
        context.startActivity(intent);
    }

    /**
     * 显示微信引导弹窗
     *
     * @param activity 当前Activity
     */
    public static void showWeChatGuide(Activity activity) {
        // Assembles the dialog data from GlobalParams; the nested Position, MiniInfo and WeChat
        // objects are created first so their fields can be assigned.
        TMKWeChatBean mTMKWeChatBean = new TMKWeChatBean();
        mTMKWeChatBean.position = new TMKWeChatBean.Position();
        mTMKWeChatBean.miniInfo = new TMKWeChatBean.MiniInfo();
        mTMKWeChatBean.weChat = new TMKWeChatBean.WeChat();
        mTMKWeChatBean.channel = GlobalParams.tmkChannel;
        mTMKWeChatBean.weChat.tmkWxName = GlobalParams.tmkWxName;
        mTMKWeChatBean.weChat.tips = GlobalParams.tmkTips;
        mTMKWeChatBean.position.reserveUrl = GlobalParams.reserveUrl;
        mTMKWeChatBean.miniInfo.btnUrl = GlobalParams.wxMiniBtnUrl;
        mTMKWeChatBean.miniInfo.wxMiniAppId = GlobalParams.wxMiniAppId;
        mTMKWeChatBean.position.reservePageId = GlobalParams.reservePageId;

        TMKWeChatGuideDialogFactory factory = new TMKWeChatGuideDialogFactory(activity, mTMKWeChatBean);
        TMKWeChatGuideDialog dialog = factory.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_BESPOKE);
        // The factory may return null for the bespoke type; then nothing is shown and no listener
        // is attached.
        if (dialog == null) {
            return;
        }
        dialog.setOnContentClickListener(() -> {
                // Posted sticky, so EventBus keeps the event and also delivers it to subscribers
                // that register after the click.
                EventBus.getDefault().postSticky(new TalkClassEvent(2021));
        });
        dialog.show();
    }
}
