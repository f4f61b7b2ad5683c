package com.gardenor.coursedetail.ui.exercises;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.AppServer;

/**
 * C14 exercises: nothing in the app opens CourseExercisesActivity, so it is started directly with
 * the extras its first page reads; it loads the earned beans, downloads and checks the task's
 * resource package and moves on to the exercise page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseExercisesTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // C14
    @Test
    public void reviewDownloadsThePackageAndOpensTheExercises() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CourseExercisesActivity.class)
                .putExtra("taskId", "H7001")
                .putExtra("zipUrl", AppServer.baseUrl() + "homework/package/H7001.zip")
                .putExtra("taskType", 2)
                .putExtra("courseId", "C6001")
                .putExtra("appointId", "A5001");
        CourseExercisesActivity page = Robolectric.buildActivity(CourseExercisesActivity.class, intent).setup().get();
        Fragment current = null;
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            current = page.getSupportFragmentManager().findFragmentByTag("tag_current_flag");
            if (current instanceof TaskManageFragment) {
                break;
            }
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(current), current instanceof TaskManageFragment);
    }
}
