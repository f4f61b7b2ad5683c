/*
 * Runs one-to-one calls between two clients of the in-process RongCloud service. User B goes
 * through RongCoreClient and the RCCallPlusClient singleton, while user A is a raw
 * RongCloudService.Connection that sends call signals by hand. B's listeners store what they see
 * in atomic references and copy-on-write lists, A's incoming signals collect in a list, and await
 * polls these while idling the main looper. The three short tests cover narrower cases: code
 * mapping after an RTC code lookup, a private call summary message, and CallDurationManager after
 * release.
 */
package cn.rongcloud.callplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.im.GroupCallExtensionModule;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusResultCode;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.utils.CallPlusUtils;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.cloud.RongCloudService;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Calls: a one-to-one RongCloud call through the app's CallPlus client and call library.
 * User A, a second client of the in-process RongCloud stand-in, calls user B, who is this app:
 * B's CallPlus listener sees the invitation and accepts, both sides see the call connected, and
 * A's hang-up ends the call on both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class RongCallPlusCallTest {

    /**
     * Checks the condition before the deadline on each round, so a condition that is already true
     * returns at once. Otherwise it idles the main looper so main-thread callbacks run, sleeps 20
     * ms, and after 20 seconds throws an AssertionError naming what it was waiting for.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the sessionStatus of userId's entry in the callSessionUsers array of a
     * statusDownCall JSON string (0 if that entry has no status). It returns -1 when the user is
     * absent or the text cannot be parsed. For example,
     * {"callSessionUsers":[{"userId":"userA","sessionStatus":300}]} gives 300 for "userA" and -1
     * for "userB".
     */
    private static int statusOf(String statusDownCall, String userId) {
        try {
            JSONArray users = new JSONObject(statusDownCall).getJSONArray("callSessionUsers");
            for (int i = 0; i < users.length(); i++) {
                if (userId.equals(users.getJSONObject(i).optString("userId"))) {
                    return users.getJSONObject(i).optInt("sessionStatus");
                }
            }
        } catch (Exception ignored) {
            // Not a status line.
        }
        return -1;
    }

    @Test
    public void userACallsUserB_BAccepts_AHangsUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String tokenA = RongCloudService.issueToken("userA");
        String tokenB = RongCloudService.issueToken("userB");

        // User B: this app, signed in to the IM client.
        RongCoreClient.init(context, "test-app-key", new InitOption.Builder().build());
        AtomicReference<String> connectedAs = new AtomicReference<>();
        // connectedAs is asserted right after connect returns, with no await, so this passes only
        // if onSuccess runs before connect returns. A call to onError leaves it null and fails the
        // assertion.
        RongCoreClient.connect(tokenB, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connectedAs.set(userId);
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status) {
            }
        });
        assertEquals("userB", connectedAs.get());

        AtomicReference<RCCallPlusSession> received = new AtomicReference<>();
        AtomicReference<RCCallPlusSession> connected = new AtomicReference<>();
        AtomicReference<RCCallPlusReason> ended = new AtomicReference<>();
        // Copy-on-write lists let the test thread stream over them while listener callbacks add
        // entries.
        List<RCCallPlusUserSessionStatus> remoteStates = new CopyOnWriteArrayList<>();
        AtomicReference<RCCallPlusCode> accepted = new AtomicReference<>();
        RCCallPlusClient client = RCCallPlusClient.getInstance();
        // The client must be initialised successfully before its event and result listeners are
        // set.
        assertEquals(RCCallPlusResultCode.SUCCESS, client.init(RCCallPlusConfig.Builder.create().build()));
        client.setCallPlusEventListener(new IRCCallPlusEventListener() {
            @Override
            public void onReceivedCall(RCCallPlusSession callSession, String pushExtra) {
                received.set(callSession);
            }

            @Override
            public void onCallConnected(RCCallPlusSession callSession) {
                connected.set(callSession);
            }

            @Override
            public void onCallEnded(RCCallPlusSession callSession, RCCallPlusReason reason) {
                ended.set(reason);
            }

            @Override
            public void onRemoteUserStateChanged(String callId, String userId, RCCallPlusUserSessionStatus status,
                    RCCallPlusReason reason) {
                remoteStates.add(status);
            }
        });
        client.setCallPlusResultListener(new IRCCallPlusResultListener() {
            @Override
            public void onAccept(RCCallPlusCode code, String callId) {
                accepted.set(code);
            }
        });

        // User A: another client of the same service.
        List<Map<String, String>> signalsToA = new CopyOnWriteArrayList<>();
        // Every signal delivered to A's connection is stored as a map, and the status lines are
        // read later under the "statusDownCall" key.
        RongCloudService.Connection userA = RongCloudService.connect(tokenA, "deviceA", signalsToA::add);
        AtomicReference<String> callId = new AtomicReference<>();
        // The call id comes from data.callId in the success extra. A parse failure or onError sets
        // "", so the wait below ends and the id comparison fails instead of timing out.
        userA.sendSignal("userA", "startSingleCall",
                new JSONObject().put("toUserId", "userB").put("mediaType", 0).put("clientCallId", "a-1").toString(),
                new GroupCallListener.GroupCallSignalCallBack() {
                    @Override
                    public void onSuccess(String targetId, String extra) {
                        try {
                            callId.set(new JSONObject(extra).getJSONObject("data").getString("callId"));
                        } catch (Exception e) {
                            callId.set("");
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        callId.set("");
                    }
                });
        await("the call id", () -> callId.get() != null);

        // B sees the invitation from A and accepts.
        await("B's incoming call", () -> received.get() != null);
        assertEquals(callId.get(), received.get().getCallId());
        assertEquals("userA", received.get().getCallerUserId());
        // B accepts by the call id carried in its received session, and the outcome reaches
        // onAccept through the result listener.
        client.accept(received.get().getCallId());

        // Both sides see the call connected.
        await("B's accept result", () -> accepted.get() != null);
        assertEquals(RCCallPlusCode.SUCCESS, accepted.get());
        await("B connected", () -> connected.get() != null);
        // Waits for any status line sent to A in which both users report sessionStatus 300.
        await("A seeing both on the call", () -> signalsToA.stream()
                .map(m -> m.get("statusDownCall"))
                .anyMatch(s -> s != null && statusOf(s, "userA") == 300 && statusOf(s, "userB") == 300));
        await("B seeing A on the call", () -> remoteStates.contains(RCCallPlusUserSessionStatus.ON_CALL));

        // A hangs up: the call ends for both.
        AtomicReference<String> hangupAnswer = new AtomicReference<>();
        // The hang-up signal is addressed with the call id as its target, and the same id goes in
        // its JSON body.
        userA.sendSignal(callId.get(), "hangupCall", new JSONObject().put("callId", callId.get()).toString(),
                new GroupCallListener.GroupCallSignalCallBack() {
                    @Override
                    public void onSuccess(String targetId, String extra) {
                        hangupAnswer.set(extra);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        hangupAnswer.set("error " + errorCode);
                    }
                });
        await("A's hang-up answer", () -> hangupAnswer.get() != null);
        // A's hang-up succeeds only if the answer's JSON "code" is 0. The "error …" text from
        // onError is not JSON and would throw here.
        assertEquals(0, new JSONObject(hangupAnswer.get()).getInt("code"));
        await("B's call ended", () -> ended.get() != null);
        assertNotNull(ended.get());
        // A must receive a status line with userB at sessionStatus 1000, and after that B's client
        // must hold no current session.
        await("A seeing the call ended", () -> signalsToA.stream()
                .map(m -> m.get("statusDownCall"))
                .anyMatch(s -> s != null && statusOf(s, "userB") == 1000));
        assertTrue(client.getCurrentCallSession() == null);
        userA.close();
    }

    @Test
    public void rtcFailureLeavesLaterUnknownCodeIntact() {
        // The result of this first lookup is dropped. It runs only so that the check below covers
        // an unknown-code lookup made after an RTC error code has been converted.
        RCCallPlusCode.valueOf(RTCErrorCode.RongRTCCodeNetworkUnavailable);
        RCCallPlusCode later = CallPlusUtils.getPlusCode(CallErrorCode.CALL_NOT_ESTABLISHED);
        // The mapped code must be -1 with the generic reason text.
        assertEquals(-1, later.getValue());
        assertEquals("unknown error, please check the error code", later.getReason());
    }

    @Test
    public void privateSummaryMessageKeepsDefaultProcessing() {
        // A summary message in a private conversation, passed to the group call module, must
        // return false from onReceiveMessage.
        Message message = Message.obtain("userA", Conversation.ConversationType.PRIVATE,
                new RCCallPlusSummaryMessageContent("call-1", "userA", "userB", 0, 1, 1000L, 1500L,
                        5000L, 0, null, null, null));
        assertFalse(new GroupCallExtensionModule().onReceiveMessage(message, 0, false, 0));
    }

    @Test
    public void durationResultAfterReleaseLeavesNoCountingThread() throws Exception {
        CallDurationManager manager = CallDurationManager.getInstance();
        // release() comes first, so the update below, with a start time three seconds in the past,
        // is made on a released manager. The wait then requires that no live thread named
        // "CallDurationThread" exists.
        manager.release();
        manager.update(System.currentTimeMillis() - 3000);
        await("no counting thread", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.isAlive() && "CallDurationThread".equals(t.getName())));
    }
}
