package com.gardenor.coursedetail.devicedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.view.DetectionNetworkView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/** C16: the device check opens on its route and its start button runs the first check (network). */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetectionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    // C16
    @Test
    public void startButtonRunsTheNetworkCheckFirst() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/coursedetail/DeviceDetectionActivity")
                .withString("enter_type", "course_detail").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DeviceDetectionActivity.class.getName(), opened.getComponent().getClassName());

        DeviceDetectionActivity page = Robolectric.buildActivity(DeviceDetectionActivity.class, opened).setup().get();
        View start = page.findViewById(R.id.btn_start_detection);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup checks = page.findViewById(R.id.ll_detection_type);
        assertEquals(View.VISIBLE, checks.getVisibility());
        assertEquals(1, checks.getChildCount());
        assertTrue(checks.getChildAt(0) instanceof DetectionNetworkView);
    }
}
