package com.gardenor.international.tencentchat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.tencentchat.LoginSessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicallkit.manager.bridge.Initializer;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallPermissionActivity;

import io.trtc.tuikit.atomicx.common.call.CallHostPolicy;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.AppServer;

/**
 * Tencent calls: the chat login the app runs after sign-in (TencentChatInitializer, the credential from the app's
 * server, ChatLoginCallback) installs TencentCallCoordinator as CallHostPolicy's delegate and has it listen to
 * CallStore. A teacher's call then takes the Tencent call lease, is answered through CallStore and bound to the lease;
 * hanging up frees it. While a Rong call holds the line, the coordinator rejects the teacher's call.
 */
@RunWith(RobolectricTestRunner.class)
public class TencentCallCoordinatorTest {

    private static final String TEACHER = "tea_call_1";

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Before
    public void noCallLeftOver() {
        // Another test's Rong call would (rightly) make the coordinator refuse the teacher's call.
        if (RCCallPlusClient.getInstance().getCurrentCallSession() != null) {
            RCCallPlusClient.getInstance().hangup();
        }
        CallBusyManager.forceRelease(GlobalParams.CallBusySource.RONG);
        CallBusyManager.forceRelease(GlobalParams.CallBusySource.TENCENT);
        // As in a new process: not in a class (a class another test entered leaves these set, and CallBusyManager then
        // refuses every Tencent lease), and no user id left by another test's sign-in (ensureUserInfo keeps it).
        GlobalParams.isSwitching = false;
        GlobalParams.isMicOn = false;
        GlobalParams.userId = "";
        // Another test's atomicx sign-in: the room engine's auto login (started with the first device or room store,
        // e.g. by the incoming call) would sign IM in as that user in place of the chat user.
        if (LoginStore.shared.getLoginState().getLoginStatus().getValue() == LoginStatus.LOGINED) {
            LoginStore.shared.logout(null);
        }
    }

    @After
    public void signOut() {
        // The app's sign-out: the chat session ends, the coordinator stops listening to CallStore.
        LoginSessionManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
        CallHostPolicy.setDelegate(null);
        // A new process without the privacy consent has no chat login provider (the chat bootstrap has not run); left
        // set, a later test's home page would start a chat session and show the chat tab in place of the school tab.
        LoginSessionManager.setLoginProvider(null);
        GlobalParams.isSyncing = false;
        GlobalParams.useNewUi = false;
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static CallParticipantStatus selfStatus() {
        return CallStore.getShared().getObserverState().getSelfInfo().getValue().getStatus();
    }

    private static final class TeacherSide extends TUICallObserver {
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onCallBegin(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {
            events.add("begin");
        }

        @Override
        public void onUserReject(String userId) {
            events.add("reject " + userId);
        }
    }

    private static final TUICommonCallback NO_CALLBACK = new TUICommonCallback();

    private static final class TUICommonCallback implements com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Callback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(code + " " + message);
        }
    }

    /** The app's sign-in and chat login; returns the signed-in user's IM user id (a student's: "stu_" and the user id). */
    private static String signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a finished sign-in leaves behind (LoginBean.save): the user id, the session token, the login flag.
        JsonObject login = post("/Login/usernameLogin", "countryCode=86&countryId=1&username=13800000001&password="
                + Md5Util.md5Hex("abc12345")).getAsJsonObject("res");
        String me = login.get("userId").getAsString();
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("talk_token", login.get("talkToken").getAsString()).commit();
        GlobalParams.lastMessage = me;
        GlobalParams.isSyncing = true;
        GlobalParams.ensureUserInfo();
        // The privacy consent (AgreementUpdateActivity, or MainApplication from the stored consent).
        GlobalParams.useNewUi = true;

        // The chat part of the start's TencentChatInitializer.bootstrap (the rest asks Google services for a push
        // token), then the user's sample with the country code arrives (HomeActivity).
        TencentChatInitializer.initializeChat(app);
        UserSampleRep sample = new UserSampleRep();
        sample.countryCode = "86";
        UserInfoHolder.getInstance().setUserSample(sample);
        TencentChatInitializer.onUserSampleUpdate(app, sample);
        await("the chat login", () -> LoginSessionManager.isLoggedUser(me) && Initializer.isCallKitReady());
        return TUILogin.getLoginUser();
    }

    @Test
    public void teachersCallTakesTheLeaseAndIsRefusedWhileRongHoldsTheLine() throws Exception {
        String me = signIn();

        // The teacher calls: the coordinator takes the Tencent lease for the ringing call.
        TeacherSide teacher = new TeacherSide();
        TUICallEngine teachersEngine = TUICallEngine.engineOf(TEACHER);
        teachersEngine.addObserver(teacher);
        teachersEngine.calls(Collections.singletonList(me), TUICallDefine.MediaType.Audio, null, NO_CALLBACK);
        assertEquals(CallParticipantStatus.Waiting, selfStatus());
        assertEquals(TEACHER, CallStore.getShared().getObserverState().getActiveCall().getValue().getInviterId());
        long lease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
        assertTrue(lease >= 0);

        // Answered: the started call is bound to that lease.
        CallStore.getShared().accept(null);
        assertEquals(CallParticipantStatus.Accept, selfStatus());
        assertTrue(teacher.events.contains("begin"));
        String callId = CallStore.getShared().getObserverState().getActiveCall().getValue().getCallId();
        assertTrue(CallBusyManager.isHeldBy(GlobalParams.CallBusySource.TENCENT, callId));

        // The teacher hangs up: the call is over and the line is free again.
        teachersEngine.hangup(NO_CALLBACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallParticipantStatus.None, selfStatus());
        assertFalse(CallBusyManager.isBusy());

        // A Rong call holds the line (as RongCallManager takes it): the teacher's next call is rejected.
        long rongLease = CallBusyManager.acquire(GlobalParams.CallBusySource.RONG, "rong-call-1");
        assertTrue(rongLease >= 0);
        teachersEngine.calls(Collections.singletonList(me), TUICallDefine.MediaType.Audio, null, NO_CALLBACK);
        assertTrue(teacher.events.contains("reject " + me));
        assertEquals(CallParticipantStatus.None, selfStatus());
        assertTrue(CallBusyManager.isHeldBy(GlobalParams.CallBusySource.RONG, "rong-call-1"));
        CallBusyManager.releaseLease(GlobalParams.CallBusySource.RONG, rongLease);
    }

    private static Intent nextStarted(Class<?> activity) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    private static Button button(Activity activity, String text) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (text.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                return (Button) buttons.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The permission page asks the system; the user answers. */
    private static void answerPermissionPage(Intent ask, int answer) {
        ActivityController<CallPermissionActivity> page = Robolectric.buildActivity(CallPermissionActivity.class, ask).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(page.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        page.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer});
        assertTrue(page.get().isFinishing());
    }

    /**
     * The teacher's call rings the call page (TUICallKit, set up by the chat login); Accept answers only once the
     * microphone is granted (CallPermissionCoordinator through CallPermissionActivity); refusing it refuses the call.
     */
    @Test
    public void callPageAnswersOnlyWithTheMicrophoneGranted() throws Exception {
        String me = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        TeacherSide teacher = new TeacherSide();
        TUICallEngine teachersEngine = TUICallEngine.engineOf(TEACHER);
        teachersEngine.addObserver(teacher);
        teachersEngine.calls(Collections.singletonList(me), TUICallDefine.MediaType.Audio, null, NO_CALLBACK);
        assertEquals(CallParticipantStatus.Waiting, selfStatus());

        ActivityController<CallMainActivity> callPage =
                Robolectric.buildActivity(CallMainActivity.class, nextStarted(CallMainActivity.class)).setup();
        button(callPage.get(), "Accept").performClick();
        Intent ask = nextStarted(CallPermissionActivity.class);
        // Not answered before the microphone is granted.
        assertEquals(CallParticipantStatus.Waiting, selfStatus());
        callPage.pause();
        answerPermissionPage(ask, PackageManager.PERMISSION_GRANTED);
        callPage.resume();
        assertEquals(CallParticipantStatus.Accept, selfStatus());
        assertTrue(teacher.events.contains("begin"));
        teachersEngine.hangup(NO_CALLBACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callPage.get().isFinishing());

        // The microphone refused: the call is refused and its page closes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        teachersEngine.calls(Collections.singletonList(me), TUICallDefine.MediaType.Audio, null, NO_CALLBACK);
        ActivityController<CallMainActivity> secondPage =
                Robolectric.buildActivity(CallMainActivity.class, nextStarted(CallMainActivity.class)).setup();
        button(secondPage.get(), "Accept").performClick();
        secondPage.pause();
        answerPermissionPage(nextStarted(CallPermissionActivity.class), PackageManager.PERMISSION_DENIED);
        assertTrue(teacher.events.contains("reject " + me));
        assertEquals(CallParticipantStatus.None, selfStatus());
        assertTrue(secondPage.get().isFinishing());
    }
}
