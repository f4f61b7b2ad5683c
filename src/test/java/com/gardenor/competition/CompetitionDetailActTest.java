/*
 * Robolectric tests of the recitation contest's recording page against a local stub server started
 * for each test. The first test gets the page's intent from CompetitionPaperAct through
 * PageRouterUtil, waits for the paper's first question to load, grants audio permissions, taps
 * skip, runs out the countdown and then ends the record on the recorder itself to check that the
 * page shows the finished state and that a wav file was written. The second test opens the page
 * directly, starts a record the same way, backs out through the confirm dialog and checks that
 * destroying the page stops the recorder. AudioRecorder is one instance shared by every test, so
 * tearDown releases it after each test.
 */
package com.gardenor.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.record.audio.AudioRecorder;
import com.gardenor.basiclib.util.record.audio.state.AudioRecordStatus;
import com.gardenor.competition.core.IFlyTekEvaluator;
import com.gardenor.competition.ui.CompetitionDetailAct;
import com.gardenor.competition.ui.CompetitionPaperAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.AppServer;

/**
 * Recitation contest: the recording page /recitation/CompetitionDetailAct, opened as
 * CompetitionPaperAct opens it (paper id as "data", test type as "type"), loads the paper from the
 * server and shows its first question; a paper without evaluator records locally, and the local
 * recorder's end of the record reaches the page (finished UI, playback enabled).
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionDetailActTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the server pick a free port, which baseUrl then reports for the property
        // below.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        // the page drops a tap within 500 ms of the last one, an earlier test's too
        com.gardenor.ecstudy.ElfCompanyStudyFragmentTest.unthrottle();
    }

    @After
    public void tearDown() {
        // The shared recorder is released before the server stops, so a record a test left running
        // does not reach the next test.
        AudioRecorder.getInstance().release();
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void paperOpensOnItsFirstQuestion() throws Exception {
        CompetitionPaperAct paperPage = Robolectric.buildActivity(CompetitionPaperAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CompetitionPaperAct.class)
                        .putExtra("type", "cn_read_exercise").putExtra("data", "c11")).setup().get();
        // Called with paperPage as context, so the start is read from that activity's shadow, not
        // the application's.
        PageRouterUtil.openCompetitionDetailActivity(paperPage, "p111", "cn_read_exercise");
        Intent started = shadowOf(paperPage).getNextStartedActivity();
        assertEquals(CompetitionDetailAct.class.getName(), started.getComponent().getClassName());

        CompetitionDetailAct page = Robolectric.buildActivity(CompetitionDetailAct.class, started).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        long end = System.currentTimeMillis() + 10000;
        // The paper arrives from the server off the main thread; a non-empty title is the sign it
        // has loaded, and after ten seconds the loop gives up and the title assertion fails.
        while (System.currentTimeMillis() < end && title.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Spring Dawn", title.getText().toString());
        assertEquals("Read the poem aloud", ((TextView) page.findViewById(R.id.tv_content_tips)).getText().toString());
        TextView content = page.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Spring sleep knows no dawn", content.getText().toString());
        assertEquals("01:00", ((TextView) page.findViewById(R.id.tv_total_time)).getText().toString());
        // analysis_fail_retry_time 0: the evaluator is never set up for this paper
        assertFalse(IFlyTekEvaluator.getInstance().isReady());

        // the skip button counts down 4 s, then records to a local wav
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.getAudioMediaPermissions());
        // performClick works on a hidden view too, so this check is what proves the skip button is
        // really on screen.
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.rl_skip_tips_audio)));
        page.findViewById(R.id.rl_skip_tips_audio).performClick();
        // idleFor moves the paused looper's clock, so the countdown runs out with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.rl_stop)));
        // The file is taken while recording, before stop, with the path the recorder reports.
        File wav = new File(AudioRecorder.getInstance().getFilePath());
        // the recorder ends the record (not the page's stop button): the page gets it through its listener
        AudioRecorder.getInstance().stop();
        // The stop button becomes INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rl_stop).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_finish).getVisibility());
        assertTrue(page.findViewById(R.id.tv_play_record).isEnabled());
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.rl_play_record)));
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.rl_next)));
        // A canonical WAV header is 44 bytes, so at least 44 bytes means the header was written;
        // the name starts with the paper id, then the first question.
        assertTrue(wav.getName().startsWith("p111_q1_") && wav.length() >= 44);
    }

    // leaving the page (back, then confirm) while it records locally ends the record: the microphone is free again
    @Test
    public void leavingThePageWhileRecordingStopsTheRecorder() throws Exception {
        // The same extras CompetitionPaperAct sends: the paper id as data, the test type as type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionDetailAct.class)
                .putExtra("data", "p111").putExtra("type", "cn_read_exercise");
        // The controller is kept so the test can drive pause, stop and destroy itself after the
        // page finishes.
        ActivityController<CompetitionDetailAct> controller = Robolectric.buildActivity(CompetitionDetailAct.class, intent).setup();
        CompetitionDetailAct page = controller.get();
        TextView title = page.findViewById(R.id.tv_title);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && title.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.getAudioMediaPermissions());
        page.findViewById(R.id.rl_skip_tips_audio).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds of looper time end the countdown, after which the recorder reports that it
        // is recording.
        assertEquals(AudioRecordStatus.AUDIO_RECORD_START, AudioRecorder.getInstance().getStatus());

        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.gardenor.basiclib.R.id.button1).performClick();
        // isFinishing only says finish was asked for; Robolectric runs no lifecycle steps by
        // itself, so the controller drives them next.
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        // The recorder is only checked after destroy, so this proves the record ended by the time
        // the page was gone.
        assertEquals(AudioRecordStatus.AUDIO_RECORD_STOP, AudioRecorder.getInstance().getStatus());
    }
}
