/*
 * Drives the lesson preview page end to end under Robolectric against a local stub server. setUp
 * starts the server, points the API base URL at it, signs a seeded user in, grants microphone and
 * Bluetooth permissions and installs a fake microphone; tearDown undoes the source, server and
 * property. The test opens the page through the router, waits for the lesson goal, hands the
 * warm-up video's started VideoActivity to a shared check, then records a word on the vocabulary
 * page and waits for its score. The speaking field links the test thread to the fake microphone,
 * which makes sound only while it is set.
 */
package com.gardenor.coursedetail.ui.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.bespoke.ui.CourseListScreensTest;
import com.gardenor.coursedetail.ui.video.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;

import stubserver.AppServer;

/**
 * The preview page opens on /coursedetail/YuXi with the lesson's sections from
 * /User/getCoursePrevInfo (its warm-up video played from the server); a word read aloud on its
 * vocabulary page is scored by the speech engine.
 */
@RunWith(RobolectricTestRunner.class)
public class YuXiPreviewTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        // The base URL is read only after start, since the server's address is known only once it
        // is running.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        // the microphone: a 300 Hz tone while the child speaks, silence otherwise
        java.util.concurrent.atomic.AtomicInteger phase = new java.util.concurrent.atomic.AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // Paces reads like a 16 kHz recorder: size/16 milliseconds per call, so 1600
                    // samples take 100 ms.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < size; i++) {
                    // The ternary advances phase only while speaking, so the tone stays continuous
                    // across reads; at 300 Hz and 16000 samples a second one cycle spans about 53
                    // samples, with amplitude 8000.
                    data[offset + i] = speaking.get()
                            ? (short) (8000 * Math.sin(2 * Math.PI * 300 * phase.getAndIncrement() / 16000.0)) : 0;
                }
                // Every read reports a full buffer, so the recorder never sees a short read.
                return size;
            }
        });
    }

    /**
     * Initialised at construction, before setUp, so the audio source can read it; atomic because
     * the recorder may read it on another thread while the test sets it.
     */
    private final java.util.concurrent.atomic.AtomicBoolean speaking = new java.util.concurrent.atomic.AtomicBoolean();

    @After
    public void tearDown() {
        // Cleared so a later test does not record from this source.
        ShadowAudioRecord.clearSource();
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; the first
     * match ends the search, and a null text compares as "null".
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).equals(text)) {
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

    // Preview through its screen
    @Test
    public void previewShowsTheLessonsSections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageRouterUtil.openYuXiActivity(detail, "C6001", "A5001", 7);
        // The router starts the activity through the looper, so the queue is drained before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(YuXiActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the captured intent, so the page receives the extras the router put there.
        YuXiActivity page = Robolectric.buildActivity(YuXiActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        // Polls for up to 15 s: each round advances the looper clock 50 ms and sleeps 20 ms of
        // real time so network threads can deliver.
        long end = System.currentTimeMillis() + 15_000;
        while (!shows(root, "Name five animals") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("the outline page shows the lesson's goal", shows(root, "Name five animals"));
        assertTrue(!page.isFinishing());
        // The outline's warm-up video, tapped, plays from this server
        View warmUp = page.findViewById(com.gardenor.coursedetail.R.id.rl_prepare_image);
        // Scrolls the cell into the visible area before the tap, as a finger would need.
        warmUp.requestRectangleOnScreen(new android.graphics.Rect(0, 0, warmUp.getWidth(), warmUp.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(warmUp.isShown() && warmUp.getHeight() > 0);
        warmUp.performClick();
        CourseListScreensTest.playsServedVideo(Robolectric.buildActivity(VideoActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get());

        // speech scoring on the vocabulary page: record the word, stop, the score shows
        androidx.viewpager2.widget.ViewPager2 pager = page.findViewById(com.gardenor.coursedetail.R.id.vp_items);
        // Moves straight to the vocabulary page without a smooth scroll.
        pager.setCurrentItem(1, false);
        View[] read = new View[1];
        end = System.currentTimeMillis() + 10_000;
        while (read[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only a shown read view counts, so an item on a page not on screen is skipped.
            read[0] = firstShown(root, com.gardenor.coursedetail.view.PrepareReadView.class);
            Thread.sleep(20);
        }
        assertNotNull("the vocabulary page shows a read-aloud item", read[0]);
        View record = read[0].findViewById(com.gardenor.coursedetail.R.id.iv_recorded);
        TextView score = read[0].findViewById(com.gardenor.coursedetail.R.id.tv_score);
        assertTrue("no score before reading", score.getVisibility() != View.VISIBLE);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the record button is not shown with a size",
                record.isShown() && record.getWidth() > 0 && record.getHeight() > 0 && record.getGlobalVisibleRect(seen));
        record.performClick();
        speaking.set(true);
        // 40 rounds of 50 ms looper time plus 50 ms sleep give about 2 s of the tone before
        // silence and the stopping tap.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        speaking.set(false);
        record.performClick();
        end = System.currentTimeMillis() + 15_000;
        while (score.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, score.getVisibility());
    }

    /**
     * Depth-first search for the first view of the type that isShown reports visible, which also
     * requires its ancestors to be visible; null when none matches.
     */
    private static View firstShown(View v, Class<?> type) {
        if (type.isInstance(v) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
