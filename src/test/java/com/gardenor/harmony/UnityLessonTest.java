/*
 * Drives student 100002's AI lesson from the small-class list into the Unity lesson, against the
 * stub server under Robolectric. setUp signs the student in, grants the audio and phone-state
 * permissions and initialises ARouter. Each launch test opens the list, lays out its RecyclerView,
 * taps the first card and drains the activities started for result until the UnityPlayerActivity
 * intent appears. The test then plays the Unity side: it calls host methods through
 * UnityPlayer.callAndroid, gathers what the host sends back through UnityPlayer.takeMessages, and
 * picks messages out with find. schedule reads the server's copy of the lesson so that completion
 * can be checked there.
 */
package com.gardenor.harmony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.selnetix.kid.activity.UnityPlayerActivity;
import ai.selnetix.kid.unity.TransferLessonModuleBean;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.CourseNetworkHelper;
import ai.selnetix.kid.utils.FileUtils;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.harmony.adapter.CourseListAdapter;
import com.gardenor.harmony.bean.CourseDetail;
import com.gardenor.openclass.ClassTestEnv;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/**
 * Student 100002's AI lesson (schedule 900201, course type 10001) on the small-class list
 * (/harmony/ChinaSmallClassList): its card starts the Unity lesson (JumpClassRoomController.initUnity,
 * UnityController.startAIClass). The AI login, the scheduled lesson and its first module's text come
 * from the server, UnityPlayerActivity is launched with the lesson, and the Unity side, calling the
 * host's @UnityCallAndroid methods as the player does, is sent the lesson file and the child's info.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityLessonTest {

    /**
     * Kept as fields so that tearDown can close whichever screens a test built, even when an
     * assertion fails partway through.
     */
    private ActivityController<ChinaTeacherSmallClassListActivity> list;
    private ActivityController<UnityPlayerActivity> unity;

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        ClassTestEnv.signIn("12025550123", "tom-pass-1", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Not every test builds both screens, so each controller is closed only if it was set. The
        // shared environment is torn down after both.
        if (unity != null) {
            unity.pause().stop().destroy();
        }
        if (list != null) {
            list.pause().stop().destroy();
        }
        ClassTestEnv.tearDown();
    }

    @Test
    public void aiLessonCardStartsTheUnityLessonWithItsModule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openChinaSmallClassList(app);
        list = Robolectric.buildActivity(ChinaTeacherSmallClassListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ChinaTeacherSmallClassListActivity screen = list.get();
        // The list page holds two week fragments, and this week's fragment must show its one AI
        // lesson before the card is tapped.
        assertTrue("listed", ClassTestEnv.waitFor(() -> screen.getFragmentList().size() == 2
                && ((ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0)).getListData().size() == 1));
        ChinaTeacherSmallClassFragment thisWeek = (ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0);
        assertEquals(10001, thisWeek.getListData().get(0).getCourseType());

        RecyclerView rv = thisWeek.recyclerView;
        // A RecyclerView creates its view holders only during layout. Without this measure and
        // layout at 1080x1920, findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        CourseListAdapter.MoreViewHolder card = (CourseListAdapter.MoreViewHolder) rv.findViewHolderForAdapterPosition(0);
        card.getViewbinding().includeLayout.performClick();

        // A one-element array lets the polling lambda store the intent it finds.
        Intent[] launched = new Intent[1];
        assertTrue("Unity lesson launched", ClassTestEnv.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Started activities are queued. Each poll drains the queue and skips any other
            // screen, stopping at the first UnityPlayerActivity intent.
            while (launched[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                if (UnityPlayerActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    launched[0] = next.intent;
                }
            }
            return launched[0] != null;
        }));
        Intent intent = launched[0];
        LessonModule lesson = (LessonModule) intent.getSerializableExtra("lessonModule");
        assertEquals("900201", lesson.getId());
        assertEquals("100002", lesson.getChild_id());
        // The course id is the schedule id with the module number, here "900201" plus "-1" for the
        // first module.
        assertEquals("900201-1", intent.getStringExtra("userCourseId"));
        // the first module's lesson text, downloaded and written where the host points Unity
        File lessonFile = new File(FileUtils.getCachePath(app, "lesson") + "/900201-1");
        JSONObject text = new JSONObject(new String(Files.readAllBytes(lessonFile.toPath()), StandardCharsets.UTF_8));
        assertEquals("Animals", text.getString("title"));

        // Builds the Unity screen from the captured intent.
        unity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        List<UnityPlayer.Message> sent = new ArrayList<>();
        // the Unity side, once loaded, asks for the lesson and the user
        assertTrue(UnityPlayer.callAndroid("InitApp"));
        assertTrue(UnityPlayer.callAndroid("SendUserInfo"));
        // Messages are gathered into sent on each poll, so later lookups by find also see those
        // already taken.
        assertTrue("echo setting from the device features", ClassTestEnv.waitFor(() -> {
            sent.addAll(UnityPlayer.takeMessages());
            return find(sent, "SetEchoCancelling") != null;
        }));
        assertEquals("true", find(sent, "SetEchoCancelling").arg);

        JSONObject start = new JSONObject(find(sent, "StartCourse").arg);
        // The start message points at the file on disk checked above, and at module 2's file,
        // 900201-2, as the next one.
        assertEquals("file://" + lessonFile.getPath(), start.getString("url"));
        assertTrue(start.getBoolean("haveNext"));
        assertEquals("file://" + FileUtils.getCachePath(app, "lesson") + "/900201-2", start.getString("nextUrl"));

        JSONObject user = new JSONObject(find(sent, "SendUserJsonInfo").arg);
        assertEquals("Tom", user.getString("Name"));
        assertEquals("male", user.getString("Gender"));
        // Only the token's length is checked: it must be 32 characters.
        assertEquals(32, user.getString("Token").length());

        // the lesson's end: Unity ends the module (CourseEnd 0), its record goes up and the server's
        // answer back to Unity, and the local copy is dropped; then the lesson is reported complete
        assertTrue(UnityPlayer.callAndroid("CourseEnd", 0));
        assertTrue("record uploaded", ClassTestEnv.waitFor(() -> {
            sent.addAll(UnityPlayer.takeMessages());
            return find(sent, "LessonRecordUploaded") != null;
        }));
        JSONObject uploaded = new JSONObject(find(sent, "LessonRecordUploaded").arg);
        assertEquals("900201-1", uploaded.getString("user_course_id"));
        assertTrue(uploaded.getBoolean("is_done"));
        assertNull(CourseNetworkHelper.get(app, "900201-1"));
        // CourseEnd with 2 reports the whole lesson. The server's schedule is then polled until
        // its status reads completed, with only the first sub-lesson done.
        assertTrue(UnityPlayer.callAndroid("CourseEnd", 2));
        assertTrue("lesson completed", ClassTestEnv.waitFor(() -> "completed".equals(schedule().getString("status"))));
        JSONObject first = schedule().getJSONArray("subs").getJSONObject(0);
        assertTrue(first.getBoolean("is_done"));
        assertFalse(schedule().getJSONArray("subs").getJSONObject(1).getBoolean("is_done"));
    }

    /**
     * The child sends the app to the background during the Unity lesson and comes back; the
     * lesson goes on: the Unity side still reaches the host and is sent the lesson.
     */
    @Test
    public void lessonGoesOnAfterTheAppReturnsFromTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openChinaSmallClassList(app);
        list = Robolectric.buildActivity(ChinaTeacherSmallClassListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ChinaTeacherSmallClassListActivity screen = list.get();
        assertTrue("listed", ClassTestEnv.waitFor(() -> screen.getFragmentList().size() == 2
                && ((ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0)).getListData().size() == 1));
        RecyclerView rv = ((ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0)).recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // a fresh launcher, as in a new process: another test's launch is within its 10 s throttle
        com.gardenor.harmony.util.JumpClassRoomController.Companion.getInstance().setUnityController(null);
        com.gardenor.ecstudy.ElfCompanyStudyFragmentTest.unthrottle();
        ((CourseListAdapter.MoreViewHolder) rv.findViewHolderForAdapterPosition(0)).getViewbinding().includeLayout.performClick();
        Intent[] launched = new Intent[1];
        assertTrue("Unity lesson launched", ClassTestEnv.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while (launched[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                if (UnityPlayerActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    launched[0] = next.intent;
                }
            }
            return launched[0] != null;
        }));
        unity = Robolectric.buildActivity(UnityPlayerActivity.class, launched[0]).setup();

        // A pause and stop, then a restart through resume, stand for the app going to the
        // background and coming back.
        unity.pause().stop();
        unity.restart().start().resume();
        List<UnityPlayer.Message> sent = new ArrayList<>();
        assertTrue("the Unity side reaches the host", UnityPlayer.callAndroid("InitApp"));
        assertTrue("lesson sent", ClassTestEnv.waitFor(() -> {
            sent.addAll(UnityPlayer.takeMessages());
            return find(sent, "StartCourse") != null;
        }));
    }

    /** Student 100002's schedule 900201 as the server has it now. */
    private static JSONObject schedule() throws Exception {
        // Reads the schedule over HTTP straight from the stub server, outside the app, and returns
        // the reply's res object.
        URL url = new URL(AppServer.baseUrl() + "aikid/v1/user/front/get_schedule_lesson?stu_id=100002&schedule_id=900201");
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("res");
        }
    }

    /**
     * A schedule that is not the signed-in student's is refused by the server; the entry ends (its
     * progress dialog closes) with no lesson written and no Unity launch.
     */
    @Test
    public void anotherStudentsLessonIsRefusedAndUnityStaysClosed() throws Exception {
        // Signs in another student, so the lesson built below belongs to someone other than the
        // signed-in user.
        ClassTestEnv.signIn("13800000001", "abc12345", "86");
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openChinaSmallClassList(app);
        list = Robolectric.buildActivity(ChinaTeacherSmallClassListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ChinaTeacherSmallClassListActivity screen = list.get();
        // student 100001's four group lessons this week
        assertTrue("listed", ClassTestEnv.waitFor(() -> screen.getFragmentList().size() == 2
                && ((ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0)).getListData().size() == 4));
        RecyclerView rv = ((ChinaTeacherSmallClassFragment) screen.getFragmentList().get(0)).recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        CourseListAdapter.MoreViewHolder card = (CourseListAdapter.MoreViewHolder) rv.findViewHolderForAdapterPosition(0);

        // student 100002's AI lesson
        CourseDetail tomsLesson = new CourseDetail();
        // Builds student 100002's lesson by hand and passes it to the card's click handler. This
        // skips the list's own data, which holds only the signed-in student's lessons.
        tomsLesson.setAppointId("700201");
        tomsLesson.setScheduleId("900201");
        tomsLesson.setZenbeZaId("3101");
        tomsLesson.setCourseType(10001);
        tomsLesson.setBtnStatus(1);
        card.handleCourseClick(tomsLesson);
        // The latest dialog is the entry's progress dialog, which must be open first and close
        // once the server refuses.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue("entry ended", ClassTestEnv.waitFor(() -> !progress.isShowing()));

        ShadowActivity.IntentForResult next;
        // Drains every started activity, and none of them may be the Unity screen.
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            assertNotEquals(UnityPlayerActivity.class.getName(), next.intent.getComponent().getClassName());
        }
        // No lesson file was written for the refused schedule.
        assertFalse(new File(FileUtils.getCachePath(app, "lesson") + "/900201-1").exists());
    }

    /**
     * A lesson reply with no correction object and with review data (schedule 900201's reply,
     * changed so) is read: the lesson is not corrected and Unity gets its review data.
     */
    @Test
    public void lessonReplyWithoutCorrectionIsReadWithItsReviewData() throws Exception {
        // Starts from the server's real reply and removes the correction object, then adds review
        // data before parsing.
        JSONObject reply = schedule();
        reply.remove("correction");
        reply.put("review_data", new JSONObject().put("words", "cat"));
        TransferLessonModuleBean bean = new TransferLessonModuleBean();
        bean.parseRes(reply);
        LessonModule lesson = bean.getLessonModule().moveReviewData();
        assertEquals("900201", lesson.getId());
        // With no correction object in the reply, the parsed lesson's correction reports it is not
        // enabled.
        assertFalse(lesson.getCorrection().isIs_enabled());
        assertEquals("cat", new JSONObject(lesson.getReview_data()).getString("words"));
    }

    /**
     * Returns the first message sent to ApplicationManager with the given method, so the earliest
     * one wins when a method was sent more than once. Returns null when no such message was sent.
     */
    private static UnityPlayer.Message find(List<UnityPlayer.Message> sent, String method) {
        for (UnityPlayer.Message m : sent) {
            if ("ApplicationManager".equals(m.gameObject) && method.equals(m.method)) {
                return m;
            }
        }
        return null;
    }
}
