/*
 * Routes to the growth share page by its ARouter path with lesson id A5001 and checks that the
 * router asked to start ShareGrowthRecordActivity. It then builds that activity from the captured
 * intent and polls its view tree until the lesson title shows. Last, the close button must be laid
 * out and visible, and its click must finish the page.
 */
package com.gardenor.coursedetail.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/** The growth share card is filled from /Experience/getShareCourseInfo for the lesson. */
@RunWith(RobolectricTestRunner.class)
public class ShareGrowthRecordTest {

    /**
     * Runs once before all tests, so every test in the class shares one server and one base URL.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /**
     * Depth-first search that returns true as soon as any visible TextView under v contains text;
     * visibility is checked on the TextView only, so one inside a hidden parent still counts.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE
                && String.valueOf(((TextView) v).getText()).contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void shareCardShowsTheLessonsRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/coursedetail/ShareGrowthRecord")
                .withString("baby_share_extra", "A5001").navigation(app);
        // Drains queued main-thread work so the start request made by navigation is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ShareGrowthRecordActivity.class.getName(), opened.getComponent().getClassName());

        ShareGrowthRecordActivity page = Robolectric.buildActivity(ShareGrowthRecordActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        // Each round runs pending main-thread work so that results handled there reach the views;
        // after 15 s it stops and leaves the assertion below to fail.
        long end = System.currentTimeMillis() + 15000;
        while (!shows(root, "Unit 3 Animals") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shows(root, "Unit 3 Animals"));
        // the close button, drawn with a size, closes the card
        View close = page.findViewById(com.gardenor.coursedetail.R.id.iv_close);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() > 0 && close.getGlobalVisibleRect(seen));
        close.performClick();
        assertTrue(page.isFinishing());
    }
}
