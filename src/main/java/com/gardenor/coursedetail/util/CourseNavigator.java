package com.gardenor.coursedetail.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.bean.H5PlaybackInfoObj;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.coursedetail.ui.detail.SelectCourseMethodActivity;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;

import java.util.ArrayList;

/**
 * Where the course detail pages go from their rows: exercises before and after class, the old
 * review page, replays, the lesson report, chat history, textbook and lesson-method choice,
 * homework sheets and the teacher.
 */
public final class CourseNavigator {

    private CourseNavigator() {
    }

    /**
     * Exercises of a lesson: taskType 1 before class (with the H5 preview switch and url),
     * 2 after class. The exercise screen starts by downloading the task package (zipUrl).
     */
    public static void startExercises(Context context, String appointId, String courseId, int taskType,
                                      String taskId, String zipUrl, int h5PreviewSwitch, String previewUrl) {
        context.startActivity(exercisesIntent(context, appointId, courseId, taskType, taskId, zipUrl,
                h5PreviewSwitch, previewUrl));
    }

    /**
     * As startExercises, also passing the preview and homework status that the result pages show.
     */
    public static void startExercisesWithStatus(Context context, String appointId, String courseId, int taskType,
                                                String taskId, String zipUrl, int h5PreviewSwitch, String previewUrl,
                                                int previewStatus, int workStatus) {
        Intent intent = exercisesIntent(context, appointId, courseId, taskType, taskId, zipUrl,
                h5PreviewSwitch, previewUrl);
        intent.putExtra("previewStatus", previewStatus);
        intent.putExtra("workStatus", workStatus);
        context.startActivity(intent);
    }

    public static void openExercises(Context context, String appointId, String courseId, int taskType,
                                     String taskId, String zipUrl) {
        context.startActivity(exercisesIntent(context, appointId, courseId, taskType, taskId, zipUrl, 0, ""));
    }

    public static void openExercisesWithPreview(Context context, String appointId, String courseId, int taskType,
                                                String taskId, String zipUrl, int previewStatus, int workStatus) {
        Intent intent = exercisesIntent(context, appointId, courseId, taskType, taskId, zipUrl, 0, "");
        intent.putExtra("previewStatus", previewStatus);
        intent.putExtra("workStatus", workStatus);
        context.startActivity(intent);
    }

    /**
     * Exercises opened from another entry than a lesson (from names the entry, e.g. "from_efl").
     */
    public static void openPreviewOrReview(Context context, String appointId, String courseId, int taskType,
                                           String taskId, String zipUrl, int h5PreviewSwitch, String previewUrl,
                                           String from) {
        Intent intent = exercisesIntent(context, appointId, courseId, taskType, taskId, zipUrl,
                h5PreviewSwitch, previewUrl);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private static Intent exercisesIntent(Context context, String appointId, String courseId, int taskType,
                                          String taskId, String zipUrl, int h5PreviewSwitch, String previewUrl) {
        Intent intent = new Intent(context, CourseExercisesActivity.class);
        intent.putExtra("appointId", appointId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskType", taskType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("zipUrl", zipUrl);
        intent.putExtra("h5PreviewSwitch", h5PreviewSwitch);
        intent.putExtra("previewUrl", previewUrl);
        return intent;
    }

    /**
     * The old after-class review of a lesson (before the exercise package existed).
     */
    public static void openCourseReview(Context context, Course1v1DetailBean bean) {
        Intent intent = new Intent(context, CourseReviewActivity.class);
        intent.putExtra("Course1v1DetailBean", bean);
        context.startActivity(intent);
    }

    /**
     * A lesson's replay or highlight: an H5 playback page when the item says so, otherwise the
     * replay player with the item's videos.
     */
    public static void playRecord(Activity activity, Course1v1DetailBean bean, RecordItem item) {
        if (activity == null || item == null) {
            return;
        }
        if (item.isUseH5Url && !TextUtils.isEmpty(item.h5CoursePlayback)) {
            openWebGames(activity, item.h5CoursePlayback);
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        if (item.multiVideoUrl != null && !item.multiVideoUrl.isEmpty()) {
            urls.addAll(item.multiVideoUrl);
        } else if (!TextUtils.isEmpty(item.videoUrl)) {
            urls.add(item.videoUrl);
        }
        if (urls.isEmpty()) {
            PromptManager.showToast(!TextUtils.isEmpty(item.clickTip) ? item.clickTip
                    : ResourceUtil.getLocalizedString("coursedetail_course_rewind_playback_not_uploaded"));
            return;
        }
        Intent intent = new Intent(activity, CourseRewindActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        if (bean != null && bean.videoShare != null) {
            intent.putExtra("share_info", bean.videoShare);
        }
        intent.putExtra("record_item", item);
        activity.startActivity(intent);
    }

    /**
     * The replay asked for from the detail page once the lesson's highlight data has arrived.
     */
    public static void playReplay(Activity activity, Course1v1DetailBean bean, RecordItem item,
                                  H5PlaybackInfoObj playbackInfo) {
        playRecord(activity, bean, item);
    }

    /**
     * The teacher's lesson report (memo); a toast when there is none yet.
     */
    public static void openLessonReport(Context context, Course1v1DetailBean bean, LessonMemoBean memo) {
        if (memo == null || TextUtils.isEmpty(memo.link)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("complete_no_report"));
            return;
        }
        PageRouterUtil.openWebPage(context, memo.link, null);
    }

    public static void openLessonReportAlt(Context context, Course1v1DetailBean bean, LessonMemoBean memo) {
        openLessonReport(context, bean, memo);
    }

    /**
     * Class recording and chat history of a lesson.
     */
    public static void openChatHistory(Context context, Course1v1DetailBean bean) {
        Intent intent = new Intent(context, ChatHistoryRecordActvity.class);
        intent.putExtra("key_content_url", bean.chatHistoryUrl);
        intent.putExtra("key_title", ResourceUtil.getLocalizedString("course_detail_ac_title"));
        intent.putStringArrayListExtra("radio_list", bean.voiceUrl);
        context.startActivity(intent);
    }

    /**
     * Choosing the textbook section of the lesson.
     */
    public static void openCourseSelection(Context context, Course1v1DetailBean bean) {
        PageRouterUtil.openSelSecCActivity(context, bean);
    }

    /**
     * Choosing how the lesson is held (app, phone ...).
     */
    public static void openSelectCourseMethod(Context context, Course1v1DetailBean bean) {
        Intent intent = new Intent(context, SelectCourseMethodActivity.class);
        intent.putExtra("teachType", bean.teachType);
        intent.putExtra("appointId", bean.appointId);
        intent.putExtra("isSupportPhone", bean.isPhone);
        intent.putExtra("appointType", String.valueOf(bean.appointType));
        context.startActivity(intent);
    }

    /**
     * The homework sheet of the lesson, with the upload action when the lesson takes uploads.
     */
    public static void openHomeworkUpload(Activity activity, Course1v1DetailBean bean) {
        if (TextUtils.isEmpty(bean.homeWorkPdf)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_data_again"));
            return;
        }
        Intent intent = new Intent(activity, MupdfUploadActivity.class);
        intent.putExtra("downUrl", bean.homeWorkPdf);
        intent.putExtra(MupdfUploadActivity.KEY_SAVE_PATH, "homework_" + bean.appointId + ".pdf");
        intent.putExtra("isCanUpHomeWork", bean.isCanUpHomeWork);
        intent.putExtra("key_appoint_id", bean.appointId);
        intent.putExtra("key_course_id", bean.courseId);
        activity.startActivity(intent);
    }

    public static void openTeacherDetail(Activity activity, Course1v1DetailBean bean) {
        PageRouterUtil.openTeacherDetail(bean.teaId);
    }

    /**
     * An H5 lesson page (playback of a web lesson) in the web-games screen.
     */
    public static void openWebGames(Context context, String url) {
        PageRouterUtil.openWebGamesPage(context, "", url);
    }

    /**
     * The highlight page of another lesson.
     */
    public static void openWonderfulDetail(Context context, String appointId) {
        PageRouterUtil.openWonderDetail(context, appointId);
    }
}
