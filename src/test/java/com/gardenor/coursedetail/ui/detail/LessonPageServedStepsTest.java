package com.gardenor.coursedetail.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.cocosclass.ui.CocosLessonDownloadTest;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

import java.util.ArrayList;

import app.classroom.GroupRoomsJoinTest;

/**
 * Lesson page steps the server leads to: "View
 * PDF" after a Cocos lesson's files fail, the offer card, the preview video.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonPageServedStepsTest {

    @Before
    public void setUp() throws Exception {
        CocosLessonDownloadTest.startSignedIn();
    }

    @After
    public void tearDown() {
        CocosLessonDownloadTest.stopServer();
    }

    private static JsonObject lesson(String appointId) throws Exception {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).getString("talk_token", "");
        return LogOffRepoTest.post("/User/getAppoint", "appointId=" + appointId + "&talk_token=" + token).getAsJsonObject("res");
    }

    // 700104's in-class list names a file the server lacks: the page's
    // prefetch and then Enter class fail, the page offers the PDF; "View PDF" makes the booking a
    // PDF lesson: the page reloads it as the ordinary (PDF) lesson page
    @Test
    public void failedCocosFilesTurnTheLessonIntoAPdfLesson() throws Exception {
        // its timetable row (in half an hour) tapped
        GroupRoomsJoinTest.rowOnTimetable(30, "Cocos adventures - Lesson 1").performClick();
        CocosCourseDetailFragment page = CocosLessonDownloadTest.shownCocos(CocosLessonDownloadTest.startedCourseDetail());
        Dialog[] dialog = new Dialog[1];
        assertTrue("the download error dialog", CocosLessonDownloadTest.tapUntil(page, R.id.rl_enterclass,
                () -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                        && StudyListsTest.texts(dialog[0].getWindow().getDecorView()).contains("View PDF")));
        View pdf = dialog[0].findViewById(com.gardenor.basiclib.R.id.button2);
        assertTrue(ProfileEditTest.drawn(pdf) && StudyListsTest.texts(pdf).contains("View PDF"));
        pdf.performClick();
        Course1v1DetailFragment parent = (Course1v1DetailFragment) page.getParentFragment();
        Fragment[] pdfPage = new Fragment[1];
        assertTrue("the PDF lesson page with its material", CocosLessonDownloadTest.idleUntil(() ->
                (pdfPage[0] = parent.getChildFragmentManager().findFragmentByTag("NewCourseDetailFragment")) != null
                        && pdfPage[0].getView() != null && pdfPage[0].getView().findViewById(R.id.cell_download_pdf).isShown()));
        assertTrue(ProfileEditTest.drawn(scrolledTo(pdfPage[0].getView().findViewById(R.id.cell_download_pdf))));
        JsonObject now = lesson("700104");
        assertEquals(0, now.get("is_h5").getAsInt());
        assertEquals(0, now.getAsJsonObject("textBookExtData").get("isCocos").getAsInt());
    }

    /** Signs in through the sign-in page's view model, as the app does (LoginBean.save sets the plan). */
    private static void signIn(String account, String password, String areaCode, String accountType) throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword(account, password, areaCode, accountType);
        assertTrue(CocosLessonDownloadTest.idleUntil(() -> model.passwordLoginResult.getValue() != null));
        LoginBean signedIn = model.passwordLoginResult.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
        // no other user's sample from an earlier test (the home screen, not opened here, fetches the user's own)
        UserInfoHolder.getInstance().setUserSample(null);
    }

    /** The course detail page's ordinary (non-Cocos) lesson page, once shown. */
    private static NewCourseDetailFragment shownLesson(Course1v1DetailFragment page) throws Exception {
        NewCourseDetailFragment[] child = new NewCourseDetailFragment[1];
        assertTrue(CocosLessonDownloadTest.idleUntil(() -> (child[0] = (NewCourseDetailFragment) page
                .getChildFragmentManager().findFragmentByTag("NewCourseDetailFragment")) != null && child[0].getView() != null));
        return child[0];
    }

    private static View scrolledTo(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    // Mia (free plan) has an offer: her lesson's page shows the offer card
    // with its countdown text; a tap opens the offer's page
    @Test
    public void offerCardShowsOnTheLessonPageAndOpensTheOffer() throws Exception {
        signIn("12025550124", "mia-pass-1", "1", "2");
        // her lesson in half an hour, its row of her timetable tapped
        GroupRoomsJoinTest.rowOnTimetable(30, "The letter A").performClick();
        NewCourseDetailFragment page = shownLesson(CocosLessonDownloadTest.startedCourseDetail());
        View card = page.getView().findViewById(R.id.combo_image_card);
        assertTrue("offer card shown", CocosLessonDownloadTest.idleUntil(() -> card.isShown() && card.getHeight() > 0));
        scrolledTo(card);
        assertTrue(ProfileEditTest.drawn(card) && StudyListsTest.texts(card).contains("Offer ends in"));
        ((ViewGroup) card).getChildAt(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the offer page", web);
        assertEquals("http://127.0.0.1/combo/lessons-pack", ((H5Params) web.getSerializableExtra("key_params")).url);
    }

    // The lessons of courses c01 and c02 have a preview video served
    // here. Tom (on a trial) sees it on his lesson's page (a003, from his timetable) as a step of
    // the lesson, not watched; a tap plays the video and reports it watched, kept; played to its
    // end and closed, it opens the task's reward page; the page opened again shows it done. Lily
    // (paying) sees it as her Cocos lesson page's picture (a001): a tap plays it and is counted
    // (/Log/setVideoClickLog) in the lesson's views
    @Test
    public void previewVideoPlaysAndIsKeptWatched() throws Exception {
        signIn("12025550123", "tom-pass-1", "1", "2"); // Tom, on a trial
        // his lesson in two days, its row of his timetable tapped
        GroupRoomsJoinTest.rowOnTimetable(2940, "The letter A").performClick();
        NewCourseDetailFragment lessonPage = shownLesson(CocosLessonDownloadTest.startedCourseDetail());
        View row = lessonPage.getView().findViewById(R.id.fl_course_pre_video);
        View status = row.findViewById(R.id.tv_pre_video_status);
        assertTrue(ProfileEditTest.drawn(scrolledTo(row)) && StudyListsTest.texts(status).contains("Tap to watch"));
        row.performClick();
        Intent play = ClassTestEnv.nextStarted(VideoActivity.class);
        assertNotNull("the video page", play);
        assertTrue(String.valueOf(play.getExtras()), String.valueOf(play.getExtras()).contains("/video/preview-c01.mp4"));
        assertTrue(CocosLessonDownloadTest.idleUntil(() -> {
            try {
                return lesson("a003").getAsJsonObject("previewVideo").get("preview_video_status").getAsInt() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // the video plays to its end (the host creates the page's surface: Robolectric leaves that
        // to the test); closed, the lesson page opens the preview task's reward page
        ActivityController<VideoActivity> player = Robolectric.buildActivity(VideoActivity.class, play).setup();
        FakeSurfaceHolder holder = shadowOf((SurfaceView) player.get().findViewById(R.id.video_surfaceview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        TextView length = player.get().findViewById(R.id.tv_max_time);
        CourseDetailViewModel page = new ViewModelProvider(lessonPage.requireParentFragment()).get(CourseDetailViewModel.class);
        assertTrue("played to its end, reported", CocosLessonDownloadTest.idleUntil(() ->
                "00:01".contentEquals(length.getText()) && page.taskStatusReport.getValue() != null));
        View back = player.get().findViewById(R.id.iv_video_left_back);
        assertTrue(ProfileEditTest.drawn(back));
        back.performClick();
        player.pause().stop().destroy();
        Intent[] reward = new Intent[1];
        assertTrue("the reward page", CocosLessonDownloadTest.idleUntil(() ->
                (reward[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals("http://127.0.0.1/task/settle?biz=preview-video&courseId=c01",
                ((H5Params) reward[0].getSerializableExtra("key_params")).url);
        GroupRoomsJoinTest.rowOnTimetable(2940, "The letter A").performClick();
        View again = shownLesson(CocosLessonDownloadTest.startedCourseDetail()).getView().findViewById(R.id.tv_pre_video_status);
        assertTrue(CocosLessonDownloadTest.idleUntil(() -> StudyListsTest.texts(again).contains("Done")));

        signIn("13800000001", "abc12345", "86", "1");
        // her Cocos lesson in an hour and a half (a001, course c02), from her timetable
        GroupRoomsJoinTest.rowOnTimetable(90, "My family").performClick();
        View picture = CocosLessonDownloadTest.shownCocos(CocosLessonDownloadTest.startedCourseDetail())
                .getView().findViewById(R.id.iv_pre_video_img);
        assertTrue(CocosLessonDownloadTest.idleUntil(() -> picture.isShown()));
        assertTrue(ProfileEditTest.drawn(scrolledTo(picture)));
        Thread.sleep(600); // past ClickThrottle's 500 ms
        picture.performClick();
        assertNotNull(ClassTestEnv.nextStarted(VideoActivity.class));
        assertTrue(CocosLessonDownloadTest.idleUntil(() -> {
            try {
                // the server counted the tap: the lesson's views went up by one
                return lesson("a001").getAsJsonObject("previewVideo").get("views").getAsInt() == 58;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
