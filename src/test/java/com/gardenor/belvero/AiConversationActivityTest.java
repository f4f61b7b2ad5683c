/*
 * Drives the AI conversation screen and its view model under Robolectric against the local
 * AppServer. Before each test, setUp sets the app context and logger, starts the server, points
 * ApiConfig at its base and TTS WebSocket URLs through system properties, and signs the seeded
 * student in; tearDown undoes the server and the properties. The await helper moves the main
 * looper's clock and the wall clock forward together, so coroutine delays and work finishing on
 * other threads both progress. One test counts recognition callbacks through a proxy listener, one
 * walks from the router to the report's sentence list, and one sends an upload with a credential
 * that names no bucket.
 */
package com.gardenor.belvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask;
import com.gardenor.belvero.viewmodel.aiviewmodel.AiViewListener;
import com.gardenor.belvero.viewmodel.aiviewmodel.ConversationGPTViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubserver.AppServer;

/**
 * AI conversation (/chatgpt/AiConversationActivity, opened as PageRouterUtil opens it): the
 * course's topic comes from the server; Start streams the AI's opening from the chat service; a
 * recognized user sentence is sent and the AI's reply to it shown; once the rounds are talked
 * through, End uploads the conversation and opens its report with the sentences said.
 */
@RunWith(RobolectricTestRunner.class)
public class AiConversationActivityTest {

    /**
     * The Robolectric application, used as the context for the router, the view model's init and
     * the temporary audio file.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(app);
        com.gardenor.basiclib.common.utils.AppLogger.init(app, new app.logs.LogFileManager());
        // The server is started first so that baseUrl and ttsWebSocketUrl have values to write
        // into the two properties below.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        System.setProperty(ApiConfig.TTS_WS_URL_PROPERTY, AppServer.ttsWebSocketUrl());
        // Called only after both properties are set, so the URLs it is pointed at are this test's
        // server.
        ApiConfig.init(app);
        // Reuses LogOffRepoTest's helpers: the signing interceptor goes in first, then the seeded
        // sign-in becomes the signed-in state, so the screen's requests go out as that student.
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        // Both properties are cleared so a later test does not pick up the URLs of a stopped
        // server.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        System.clearProperty(ApiConfig.TTS_WS_URL_PROPERTY);
    }

    /**
     * Polls the condition and returns once it holds. After 10 seconds it returns without failing,
     * so the assertion that follows reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            // the screen's own timers (coroutine delays) run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The real sleep gives threads outside the main looper, such as network responses,
            // time to deliver between looper steps.
            Thread.sleep(20);
        }
    }

    private static void assertShown(View v) {
        // Runs pending main-looper work, such as layout and posted visibility changes, before
        // checking that the view is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(v));
    }

    // Pausing the user's turn ends the running recognition and starts no new one
    @Test
    public void pauseAsrEndsTheRecognitionWithoutStartingAnother() throws Exception {
        AtomicInteger starts = new AtomicInteger();
        AtomicInteger ends = new AtomicInteger();
        // Every listener call is counted: onStartAsr into starts, onAsrFailure into ends, and any
        // other method into a throwaway counter. Each call returns null.
        AiViewListener listener = (AiViewListener) java.lang.reflect.Proxy.newProxyInstance(AiViewListener.class.getClassLoader(),
                new Class<?>[]{AiViewListener.class}, (proxy, method, args) -> {
                    (method.getName().equals("onStartAsr") ? starts : method.getName().equals("onAsrFailure") ? ends : new AtomicInteger()).incrementAndGet();
                    return null;
                });
        ConversationGPTViewModel model = new ConversationGPTViewModel(listener);
        // doInit runs to completion on the test thread through runBlocking, so the model is ready
        // before startAsr is called.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> model.doInit(app, next));
        model.startAsr();
        await(() -> starts.get() == 1);
        // No failure has been reported before pauseAsr, so any end counted later comes from the
        // pause.
        assertEquals(0, ends.get());
        model.pauseAsr();
        // the stopped recognition ends with a failure here, as no recognition service answers
        await(() -> ends.get() == 1);
        // The 300 ms wait gives a second failure or a restarted recognition time to arrive before
        // the counts are checked a last time.
        Thread.sleep(300);
        assertEquals(1, ends.get());
        // The count is still 1, so pausing started no new recognition.
        assertEquals(1, starts.get());
        model.onDestroy();
    }

    @Test
    public void userTurnGoesToTheChatAndTheReplyIsShown() throws Exception {
        PageRouterUtil.openSituationalDialogueActivity(app);
        // The router's intent is only recorded by the shadow application. The activity is built
        // from that intent so it receives the extras the router set.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AiConversationActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AiConversationActivity> controller = Robolectric.buildActivity(AiConversationActivity.class, started).setup();
        AiConversationActivity page = controller.get();
        TextView themeName = page.findViewById(R.id.themeName);
        // "Animals" is the topic the server returns for this course. The wait ends once the header
        // shows it.
        await(() -> "Animals".contentEquals(themeName.getText()));
        assertEquals("Animals", themeName.getText().toString());

        TextView message = page.findViewById(R.id.txtMessage);
        // The Start button must be drawn, not just present, before it is clicked.
        assertShown(page.findViewById(R.id.startButton));
        page.findViewById(R.id.startButton).performClick();
        await(() -> message.getText().toString().contains("talk about animals"));
        assertTrue(message.getText().toString(), message.getText().toString().contains("talk about animals"));

        // the recognizer's result for the user's turn, then Send
        page.onAsrRecognized("I like the panda.", null);
        // Idling lets the recognized sentence reveal the send zone before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.sendZone).getVisibility());
        assertShown(page.findViewById(R.id.imgSend));
        assertShown(message);
        page.findViewById(R.id.imgSend).performClick();
        // The chat service's reply repeats the user's sentence, which shows that this turn reached
        // it.
        await(() -> message.getText().toString().contains("You said I like the panda"));
        assertTrue(message.getText().toString(), message.getText().toString().contains("You said I like the panda"));

        // The user talks on until the topic's rounds are through and the screen offers
        // End, which uploads the conversation and opens its report with the sentences said
        View finish = page.findViewById(R.id.finishZone);
        View mic = page.findViewById(R.id.imgMic);
        // At most five further turns, numbered 2 to 6 so each sentence differs. The loop stops
        // early once the End zone shows.
        for (int turn = 2; turn <= 6 && finish.getVisibility() != View.VISIBLE; turn++) {
            // the user's turn comes when the AI has finished speaking
            await(() -> mic.getVisibility() == View.VISIBLE || finish.getVisibility() == View.VISIBLE);
            if (finish.getVisibility() != View.VISIBLE) {
                page.onAsrRecognized("The tiger is big " + turn + ".", null);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(350); // past the send button's 300 ms click throttle (wall clock)
                page.findViewById(R.id.imgSend).performClick();
                // The mic hides once the send is taken, so the next turn is not started before the
                // AI answers this one.
                await(() -> mic.getVisibility() != View.VISIBLE);
            }
        }
        await(() -> finish.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertShown(page.findViewById(R.id.txtEnd));
        page.findViewById(R.id.txtEnd).performClick();
        Intent report = null;
        // The report is started from the page, so it is polled from the page's shadow for up to 15
        // seconds, with 100 ms of looper time per step for the upload's callbacks.
        for (long stop = System.currentTimeMillis() + 15000; report == null && System.currentTimeMillis() < stop; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            report = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(AiConversationReportActivity.class.getName(), report.getComponent().getClassName());
        // The report page is built from the intent End started, so it gets that conversation's id.
        AiConversationReportActivity reportPage = Robolectric.buildActivity(AiConversationReportActivity.class, report).setup().get();
        com.gardenor.belvero.fragment.AiConversationFragment sentences = (com.gardenor.belvero.fragment.AiConversationFragment)
                reportPage.getSupportFragmentManager().findFragmentById(R.id.fl_ai_conversation_container);
        await(() -> !sentences.getListData().isEmpty());
        java.util.List<String> said = new java.util.ArrayList<>();
        for (com.gardenor.belvero.data.AiSentencesBean s : sentences.getListData()) {
            // Each sentence becomes "ROLE: text", the form the two checks below compare against.
            said.add(s.getRole() + ": " + s.getText());
        }
        assertTrue(said.toString(), said.contains("USER: I like the panda."));
        // The second turn's sentence is in the report as well as the first, so sentences from the
        // loop's turns were uploaded.
        assertTrue(said.toString(), said.contains("USER: The tiger is big 2."));

        // Ends the screen through its whole lifecycle so its recognition and streams are released.
        controller.pause().stop().destroy();
    }

    /** A sentence's audio that OSS refuses (the credentials name no bucket) is reported as failed. */
    @Test
    public void refusedAudioUploadReachesItsCallback() throws Exception {
        // An empty WAV file in the cache directory, enough to give the task a real local path.
        java.io.File wav = java.io.File.createTempFile("answer", ".wav", app.getCacheDir());
        OssUploadTask task = new OssUploadTask();
        task.localFilePath = wav.getPath();
        task.objectKey = "gpt/conversation/" + wav.getName();
        // Stays null until the callback runs, so null means "not called yet" and the value is the
        // success flag passed to it.
        Boolean[] success = new Boolean[1];
        // Kept in a local variable so the fence at the end can hold it reachable until the result
        // is read.
        OssUploadTask.UploadCallback callback = (t, suc, url) -> success[0] = suc;
        task.setCallback(callback);
        OssCredentialBean credential = new OssCredentialBean();
        credential.accessKeyId = "STS.key";
        credential.accessKeySecret = "secret";
        credential.securityToken = "token";
        credential.endpoint = "oss.invalid";
        task.upload(credential);
        await(() -> success[0] != null);
        // The result must be FALSE, not merely delivered, since a missing callback leaves null.
        assertEquals(Boolean.FALSE, success[0]);
        java.lang.ref.Reference.reachabilityFence(callback); // the task holds its callback weakly
    }
}
