package com.gardenor.previewclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardenor.classroom.R;
import com.gardenor.coursedetail.ui.detail.CNPreClassDetailFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.previewclass.mgr.PreViewClassMgr;
import com.gardenor.previewclass.script.ScriptPlayer;
import com.gardenor.previewclass.view.logprint.LogPrintService;

import app.classroom.GroupRoomsJoinTest;
import com.gardenor.openclass.ClassTestEnv;

import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.bean.PreviewVideoItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.ClassSocketServer;

/**
 * Preview class, entered as the app enters it: the preview lesson's detail page
 * (CourseDetailActivity, lesson type 29: CNPreClassDetailFragment) loads the seeded lesson (700110,
 * room 800110, on now) from /CnPreviewCourse/getCourseDetail, and its enter button hands the page's
 * lesson through the class service to ClassRouter. PreViewClassActivity then loads the classroom
 * info, downloads the lesson's script, reads its timeline and enters the class (the class socket
 * joins); once its courseware page has loaded, the script replays: the teacher's entrance, already
 * past, comes in at once and puts the teacher online.
 */
@RunWith(RobolectricTestRunner.class)
public class PreViewClassActivityTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // The preview lesson from its detail page (its timetable row): the room joins the class and replays its script
    @Test
    public void previewLessonEnteredFromItsDetailPageReplaysItsScript() throws Exception {
        CourseDetailActivity detail = GroupRoomsJoinTest.pageOfRow(0, "Preview - Lesson 1");
        Fragment page = detail.getSupportFragmentManager().findFragmentByTag("CNPreClassDetailFragment");
        assertNotNull(page);
        assertTrue("detail shown", ClassTestEnv.waitFor(() ->
                "Preview".contentEquals(((TextView) page.getView().findViewById(R.id.course_title)).getText())));
        page.getView().findViewById(R.id.rl_enterclass).performClick();
        Intent room = ClassTestEnv.startedRoom(PreViewClassActivity.class);
        assertNotNull("room started", room);

        ActivityController<PreViewClassActivity> controller = Robolectric.buildActivity(PreViewClassActivity.class, room).setup();
        PreViewClassActivity activity = controller.get();
        long classCode = GlobalParams.packUserCode();
        assertEquals((23L << 56) | 800110L, classCode);
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        TextView num = activity.findViewById(R.id.tv_student_num);
        assertTrue(String.valueOf(num.getText()), String.valueOf(num.getText()).contains("1"));
        // the script's first teacher entrance is at the lesson's start
        assertTrue(ScriptPlayer.getInstance().findTeacherEnterTime() > 0);
        assertFalse(activity.getClassMgr().getClassState().isTeacherOnline());

        // the courseware page (the room's H5 controller) finishes loading: the replay starts
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull("courseware opened", web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/preview/courseware/700110"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue("teacher entered by the script", ClassTestEnv.waitFor(() -> activity.getClassMgr().getClassState().isTeacherOnline()));

        // back asks before leaving: the exit dialog's Leave button is shown with a size and leaves the room
        activity.onBackPressed();
        View leave = activity.findViewById(R.id.exit_class_btn);
        assertTrue(ClassTestEnv.waitFor(() -> leave.isShown() && leave.getWidth() > 0 && leave.getHeight() > 0
                && leave.getGlobalVisibleRect(new Rect())));
        leave.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    // The time of a room entered while the teacher's last video slice plays finds that slice (no
    // slice was taken as the lesson's end): two slices, 10 s and 20 s, 15 s after the real start
    @Test
    public void timeInsideTheLastVideoSliceFindsThatSlice() throws Exception {
        PreviewClassInfoBean info = new PreviewClassInfoBean();
        info.parseRes(new JSONObject("{\"serviceTime\":1000,\"stuList\":[],\"aiSource\":{\"videoBaseUrl\":"
                + "\"https://cdn.example/\",\"teacherVideoList\":[\"a.mp4\",\"b.mp4\"],\"videoDuration\":[10,20]}}"));
        info.startTimestamp = 1_000_000L;
        info.endTimestamp = 1_000_000L + 3_600_000L;
        info.updateRealTime(1_000_000L);
        PreviewVideoItemBean item = info.findCurrentPosition(1_000_000L + 15_000L);
        assertNotNull(item);
        assertEquals(1, item.position);
        assertEquals(5_000L, item.seek);
    }

    public static class ClassEvents {
        public final List<Integer> cmds = new ArrayList<>();

        @Subscribe
        public void onClassEvent(TalkClassEvent event) {
            cmds.add(event.cmd);
        }
    }

    // The teacher joining the preview room is told as no dropped connection (cmd 20002)
    @Test
    public void teacherJoiningIsNoConnectionBreak() {
        ClassEvents events = new ClassEvents();
        EventBus.getDefault().register(events);
        new PreViewClassMgr(null).onTeacherJoined();
        EventBus.getDefault().unregister(events);
        assertFalse(events.cmds.contains(20002));
    }

    // The debug log service, restarted without its filter (a sticky restart), stops without a crash
    @Test
    public void logServiceStartedWithoutFilterStops() {
        Robolectric.buildService(LogPrintService.class).create().startCommand(0, 1).destroy();
    }

}
