package com.gardenor.coursedetail.devicedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.view.DetectionNetworkView;
import com.gardenor.coursedetail.devicedetection.view.DetectionResultView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * The device check opens on its route and its start button runs the first check (network),
 * which passes on the media engine's speed reports for the served media point; with the camera,
 * speaker and microphone reported bad, the result page shows the failure and not the pass.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetectionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** The view of that id once the page has laid it out (frames run only as the clock is moved). */
    private static View laidOut(android.app.Activity page, int id) {
        long end = System.currentTimeMillis() + 10_000;
        while ((page.findViewById(id) == null || page.findViewById(id).getHeight() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return page.findViewById(id);
    }

    /**
     * A tap where the page draws the view, shown whole (not cut by its parent or the screen's edge):
     * a touch down and up at its centre through the page's window; the click runs as the clock moves on.
     */
    private static void tap(android.app.Activity page, View view) {
        Rect shown = new Rect();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void startButtonRunsTheNetworkCheckFirst() throws Exception {
        // the check's animation asks for frames without end; frames run only as the clock is moved
        // here, so that idling the main looper does not run the clock on to the check's 90 s limit
        ShadowChoreographer.setPaused(true);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded()); // the media engine logs in as the student
        // the check's SVC step reaches the class socket of this machine, as a debuggable build's
        // load-balancer setting (the debug config page) points it there
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        SpUtil.putString("server_loadbalance_ip", "server_loadbalance_ip", ClassSocketServer.host());
        ARouter.getInstance().build("/coursedetail/DeviceDetectionActivity")
                .withString("enter_type", "course_detail").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DeviceDetectionActivity.class.getName(), opened.getComponent().getClassName());

        DeviceDetectionActivity page = Robolectric.buildActivity(DeviceDetectionActivity.class, opened).setup().get();
        tap(page, laidOut(page, R.id.btn_start_detection));
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup checks = page.findViewById(R.id.ll_detection_type);
        assertEquals(View.VISIBLE, checks.getVisibility());
        assertEquals(1, checks.getChildCount());
        assertTrue(checks.getChildAt(0) instanceof DetectionNetworkView);

        // five speed samples of the media point (the engine probes it once a second, in real time),
        // then the report: the check passes; the page's clock runs slower than real time here, so
        // its 90 s limit is not reached
        View next = page.findViewById(R.id.btn_network_normal_next);
        View failed = page.findViewById(R.id.ll_network_error_btn);
        long end = System.currentTimeMillis() + 60_000;
        while (next.getVisibility() != View.VISIBLE && failed.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(50);
        }
        assertEquals("the network check did not pass", View.VISIBLE, next.getVisibility());
        // a pass offers "Next" only: "Test again" and "Continue anyway" belong to a failure
        assertTrue(!page.findViewById(R.id.btn_network_error_again).isShown() && !page.findViewById(R.id.btn_network_error_continue).isShown());
        tap(page, laidOut(page, R.id.btn_network_normal_next));
        for (int no : new int[]{R.id.btn_detection_camera_no, R.id.btn_detection_speaker_no, R.id.btn_detection_mic_no}) {
            tap(page, laidOut(page, no));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(checks.getChildAt(0) instanceof DetectionResultView);
        assertTrue(page.findViewById(R.id.tv_not_pass).isShown());
        assertTrue(!page.findViewById(R.id.tv_detection_success).isShown());
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.ll_fail_reason)).getChildCount());
        assertTrue(page.findViewById(R.id.tv_tip_content).isShown() && !page.findViewById(R.id.tv_base_line).isShown()); // each reason drawn once
    }
}
