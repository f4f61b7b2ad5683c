/*
 * Starts StarRewardsActivity directly with appoint_id A5001 and waits for the per-source star
 * counts and the running total to reach what the stub server serves for the seeded user. Each test
 * gets a fresh server, base URL property and ApiConfig, with the signing interceptor installed and
 * the seeded user signed in; tearDown stops the server and clears the property. Only the tea count
 * is waited for: once it reads 2, the completion and elf counts are checked at once.
 */
package com.gardenor.coursedetail.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.coursedetail.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Star rewards (/coursedetail/StarRewardsActivity): the lesson's stars by source and the
 * user's total come from the server; the total counts up from the total before this lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class StarRewardsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Polls with idleFor so that delayed main-thread work, such as each step of the count-up, also
     * runs; after 15 s the final assertEquals reports the text actually shown.
     */
    private static void waitFor(TextView view, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!text.contentEquals(view.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void showsTheLessonsStarsAndCountsTheTotalUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarRewardsActivity.class)
                .putExtra("appoint_id", "A5001");
        StarRewardsActivity activity = Robolectric.buildActivity(StarRewardsActivity.class, intent).setup().get();

        waitFor(activity.findViewById(R.id.tv_tea_reward_num), "2");
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_completion_reward_num)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_elf_reward_num)).getText().toString());
        // The header sums the three sources: 2 + 3 + 1 = 6.
        assertTrue(((TextView) activity.findViewById(R.id.tv_get_num)).getText().toString().contains("6 Stars"));
        // seeded user 100001 holds 50 stars, 6 of them from this lesson: 44 counts up to 50
        waitFor(activity.findViewById(R.id.tv_star_total_num), "50");
    }
}
