/*
 * Streams recorded audio to a speech evaluation or choice-decoding server over a WebSocket and
 * passes the server's JSON results to a VoiceUploadListener. A caller gets the shared instance and
 * calls chunkUpload, which opens a socket and sends the JSON request. The caller then feeds audio
 * with write and ends with stopUpload(false), which sends a finish message, or with
 * stopUpload(true), which drops the connection. Each upload takes a new serial number sn, and
 * every socket callback compares its captured number with the current one, so events from replaced
 * sockets are ignored. The static failCount makes getInstance rebuild the HTTP client after more
 * than three failures with no text message between them.
 */
package ai.selnetix.kid.data;

import ai.selnetix.kid.audio.ChoiceRequest;
import ai.selnetix.kid.utils.BuildConfigHelper;
import ai.selnetix.kid.utils.DateUtil;
import ai.selnetix.kid.utils.DebugUtil;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.NetworkApi;

import android.content.Context;
import android.text.TextUtils;

import com.gkid.gkid.utils.SecureSDK;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

/**
 * Lazily created singleton; chunkUpload, stopUpload and write are synchronized on the instance, so
 * replacing the socket cannot interleave with writing audio frames.
 */
@NBSInstrumented
public class VoiceUploadWsHelper implements VoiceUploadInterface {
    private static final String TAG = "VoiceUploadWsHelper";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile VoiceUploadWsHelper instance;

    /**
     * Single worker thread that runs the five-second finish watchdogs from stopUpload; queued
     * watchdogs run one after another.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private OkHttpClient client;
    /**
     * Socket of the current upload, or null when none is open; send and write do nothing while it
     * is null.
     */
    private WebSocket webSocket;
    /**
     * Serial number of the latest upload, raised once per chunkUpload call and captured by that
     * upload's callbacks as thisSn.
     */
    private int sn = 0;

    /**
     * Counts onFailure events that arrive before an upload is done; any accepted text message and
     * reInit reset it to zero.
     */
    private static int failCount = 0;
    /**
     * Feature request serialized once per client build and sent with every upload as
     * raw_json_param.
     */
    private String featureReqJson;

    private VoiceUploadWsHelper() {
        initClient();
    }

    /**
     * Builds the HTTP client with 10-second connect, read and write timeouts. It also refreshes
     * the cached feature JSON, so feature changes only take effect here.
     */
    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        featureReqJson = new Gson().toJson(FeatureManager.getFeatureReq());
        client = NBSOkHttp3Instrumentation.builderInit(builder);
    }

    /**
     * Rebuilds the client and clears the failure counter; getInstance calls it when failCount
     * exceeds three.
     */
    private void reInit() {
        LogUtil.logFileOnly(TAG, "reInit() called");
        failCount = 0;
        initClient();
    }

    /**
     * On first use it creates the instance under the class lock. On later calls, four or more
     * counted failures (for example failCount 4) trigger reInit before the instance is returned,
     * and the counter drops back to 0.
     */
    public static VoiceUploadWsHelper getInstance() {
        if (instance == null) {
            synchronized (VoiceUploadWsHelper.class) {
                if (instance == null) {
                    instance = new VoiceUploadWsHelper();
                }
            }
        } else if (failCount > 3) {
            instance.reInit();
        }
        return instance;
    }

    /**
     * With isCancel true the socket is cancelled and then asked to close with the normal code
     * 1000. Errors are only logged, and the field is cleared either way so later sends are
     * dropped.
     */
    private void stopUploadBase(boolean isCancel) {
        LogUtil.logFileOnly(TAG, "stopUploadBase() called with: release = [" + isCancel + "]");
        if (webSocket != null) {
            try {
                if (isCancel) {
                    webSocket.cancel();
                }
                webSocket.close(1000, "close connection");
            } catch (Exception e) {
                LogUtil.logThrowable(TAG, e);
            }
            // Cleared even when closing threw, so the next chunkUpload always starts from no
            // socket.
            webSocket = null;
        }
    }

    /**
     * Starts one upload: it cancels any previous socket, builds a signed request for the given
     * evalType, records the request start, opens a new socket and sends the request JSON as its
     * first text frame.
     */
    @Override
    public synchronized void chunkUpload(EvalBaseRequest baseRequest, VoiceUploadListener listener) {
        LogUtil.logInfo(TAG, "chunkUpload: ");
        // Cancelled before sn is raised; callbacks of the old socket that still arrive see a
        // changed sn and return early.
        stopUploadBase(true);
        // Each upload gets its own serial number so callbacks of older sockets are ignored
        final int thisSn = ++sn;
        // Random id that pairs startRequest here with the endRequestSuccess or endRequestFail call
        // made by the callbacks.
        Long requestUuid = new Random().nextLong();
        Context applicationContext = AppDeviceInfo.getAppContext();
        LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
        // Without a login response the token uses user number 0, while the request fields below
        // fall back to empty strings.
        int gkidno = (loginRsp == null) ? 0 : loginRsp.getUser().getGkidno();

        // Token payload: application id, device id, user number and time in seconds
        long timeStamp = DateUtil.getCurTimeLong() / 1000L;
        String data = "com.gkid.gkid&" + DebugUtil.getUDID(applicationContext) + "&" + gkidno + "&" + timeStamp;

        // The token is computed from the payload bytes and the app's assets; only whether it is
        // empty reaches the log.
        String gkidToken = SecureSDK.fingerprint(applicationContext.getAssets(), data.getBytes());

        LogUtil.logInfo(TAG, "chunkUpload:  Gkidtoken=" + (TextUtils.isEmpty(gkidToken) ? "" : "***"));
        String requestAddress;
        MsgAudioReq baseReq;
        // evalType chooses the server URL and message type; the eval and evalPhoneme branches
        // share the EvalRequest fields.
        switch (baseRequest.evalType) {
            case eval:
            case evalPhoneme:
                // Plain eval uses the eval URL; for evalPhoneme the address is set below together
                // with the phoneme list.
                requestAddress = baseRequest.evalType == VoiceUploadInterface.EvalType.eval
                        ? NetworkApi.getInstance().getUrlEval() : null;
                EvalRequest reqS = (EvalRequest) baseRequest;
                MsgEvalReq req = new MsgEvalReq();
                baseReq = req;
                req.setText(reqS.refText);
                req.setIs_correction(reqS.isCorrection);
                req.setKeywords(reqS.keywords);
                if (baseRequest.evalType == VoiceUploadInterface.EvalType.evalPhoneme) {
                    requestAddress = NetworkApi.getInstance().getUrlEvalPhoneme();
                    req.setPhonemes(reqS.phonemes);
                }
                break;
            case bias:
                requestAddress = NetworkApi.getInstance().getUrlDecodeBias();
                ChoiceRequest reqC = (ChoiceRequest) baseRequest;
                MsgBiasReq bias = new MsgBiasReq();
                baseReq = bias;
                bias.setText(reqC.words);
                // A target index outside words throws; the error is logged and the bias message is
                // sent without a target.
                try {
                    bias.setTarget(reqC.words.get(reqC.target));
                } catch (Exception e) {
                    LogUtil.logThrowable(TAG, e);
                }
                break;
            default:
                // An unknown type returns after the previous socket was already cancelled and sn
                // raised, so no upload is left open.
                LogUtil.logError(TAG, "chunkUpload: invalid evalType = " + baseRequest.evalType);
                return;
        }

        // Common fields for every message type; gkidno and uid come from the login response, or
        // are empty strings without one.
        baseReq.setGkidno(loginRsp == null ? "" : loginRsp.getUser().getGkidno() + "");
        baseReq.setSave(true);
        baseReq.setSession_type(baseRequest.sessionType);
        baseReq.setUid(loginRsp == null ? "" : loginRsp.getChild().getId() + "");
        baseReq.setVersion(BuildConfigHelper.VERSION_NAME);
        baseReq.setRaw_json_param(featureReqJson);
        String reqJson = new Gson().toJson(baseReq);
        // Logs the request start with the same JSON that is sent on the socket, so the end calls
        // can report it again.
        NetworkApi.startRequest(requestUuid, requestAddress, "POST", reqJson);

        // The signed token travels in the Authorization header of the WebSocket handshake.
        Request request = new Request.Builder().header("Authorization", gkidToken).url(requestAddress).build();
        webSocket = (client == null)
                ? client.newWebSocket(request, new NBSWebSocketListener() {
            // Per-socket state: lastMessage keeps the latest text frame for fallback delivery, and
            // done blocks any further result or error once the upload has ended.
            String lastMessage;
            boolean done = false;

            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LogUtil.logFileOnly(TAG, "onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
                LogUtil.logFileOnly(TAG, "onOpen() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
            }

            @Override
            public void onMessage(final WebSocket webSocket, final String message) {
                super.onMessage(webSocket, message);
                LogUtil.logFileOnly(TAG, "onMessage() called with: webSocket = [" + webSocket + "], text = [" + message + "]");
                LogUtil.logFileOnly(TAG, "onMessage() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                // A newer chunkUpload has replaced this socket; its messages must not reach the
                // listener.
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onMessage: previous websocket, not need process");
                    return;
                }
                if (done) {
                    LogUtil.logFileOnly(TAG, "already finished!");
                    return;
                }

                lastMessage = message;
                // Any text frame counts as a working connection and clears the failure count used
                // by getInstance.
                failCount = 0;

                try {
                    final WsResult rsp = new Gson().fromJson(message, WsResult.class);
                    // A frame ends the upload when ret is not 200 or the server marks it finished;
                    // intermediate results keep done false.
                    done = rsp.getRet() != 200 || rsp.isFinished();
                    if (listener != null) {
                        // A successful final result with a positive response_delay is held back.
                        // For example, a delay of 2 makes the thread sleep 2000 ms before it
                        // delivers the result and cancels the socket.
                        if (rsp.getRet() == 200 && rsp.isFinished() && rsp.getVersion() != null && rsp.getVersion().getResponse_delay() > 0) {
                            new Thread(() -> {
                                try {
                                    Thread.sleep((long) (rsp.getVersion().getResponse_delay() * 1000));
                                } catch (InterruptedException e) {
                                    LogUtil.logThrowable(TAG, e);
                                }
                                LogUtil.logFileOnly(TAG, "after sleep: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                                // Checked again after the sleep because a new upload may have
                                // started meanwhile; the held result is then dropped.
                                if (sn != thisSn) {
                                    LogUtil.logFileOnly(TAG, "after sleep: previous websocket, not need process");
                                    return;
                                }
                                listener.onMessage(message, 0);
                                stopUpload(true);
                            }).start();
                        } else {
                            // Results are delivered with code 0; the socket is cancelled only
                            // after a terminal frame.
                            listener.onMessage(message, 0);
                            if (rsp.getRet() != 200 || rsp.isFinished()) {
                                stopUpload(true);
                            }
                        }
                    } else {
                        if (rsp.getRet() != 200 || rsp.isFinished()) {
                            stopUpload(true);
                        }
                    }
                    // Terminal frames, including ones with an error ret, are recorded as request
                    // success, because the server did answer.
                    if (rsp.getRet() != 200 || rsp.isFinished()) {
                        NetworkApi.endRequestSuccess(requestUuid, message, reqJson);
                    }
                } catch (JsonSyntaxException e) {
                    // An unparsable frame ends the upload with an error and is recorded as a
                    // failed request with status 400.
                    done = true;
                    if (listener != null) {
                        listener.onError(e);
                    }
                    stopUpload(true);
                    NetworkApi.endRequestFail(requestUuid, message, 400, reqJson, JsonSyntaxException.class.getName());
                }
            }

            @Override
            public void onMessage(final WebSocket webSocket, ByteString bytes) {
                // Binary frames from the server are only logged.
                super.onMessage(webSocket, bytes);
                LogUtil.logFileOnly(TAG, "onMessage() bytes called with: webSocket = [" + webSocket + "], bytes = [" + bytes + "]");
                LogUtil.logFileOnly(TAG, "onMessage() bytes called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
            }

            @Override
            public void onClosing(final WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LogUtil.logFileOnly(TAG, "onClosing() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
                LogUtil.logFileOnly(TAG, "onClosing() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onClosing: previous websocket, not need process");
                    return;
                }
                // If the server closes before a terminal frame, the last partial result is
                // delivered with code 1. With no frame at all, an error carrying the close reason
                // is raised instead.
                if (!done && listener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        listener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(requestUuid, lastMessage, reqJson);
                    } else {
                        if (TextUtils.isEmpty(reason)) {
                            reason = "Connection closing!";
                        }
                        listener.onError(new Exception(reason));
                        NetworkApi.endRequestFail(requestUuid, reason, code, reqJson, reason);
                    }
                }
                // Marked done before cancelling so onClosed and later frames of this socket do
                // nothing more.
                done = true;
                stopUpload(true);
            }

            @Override
            public void onClosed(final WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogUtil.logFileOnly(TAG, "onClosed() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
                LogUtil.logFileOnly(TAG, "onClosed() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onClosed: previous websocket, not need process");
                    return;
                }
                if (!done && listener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        listener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(requestUuid, lastMessage, reqJson);
                    } else {
                        if (TextUtils.isEmpty(reason)) {
                            reason = "Connection closed!";
                        }
                        listener.onError(new Exception(reason));
                        NetworkApi.endRequestFail(requestUuid, reason, code, reqJson, reason);
                    }
                }
                // Unlike onClosing, this does not cancel the socket.
                done = true;
            }

            @Override
            public void onFailure(final WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogUtil.logFileOnly(TAG, "onFailure() called with: webSocket = [" + webSocket + "], t = [" + t + "], response = [" + response + "]");
                LogUtil.logFileOnly(TAG, "onFailure() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onFailure: previous websocket, not need process");
                    return;
                }
                // Failures after a terminal result are not counted toward the rebuild threshold.
                if (!done) {
                    failCount++;
                }
                if (!done && listener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        listener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(requestUuid, lastMessage, reqJson);
                    } else {
                        // Listeners receive an Exception, so other Throwables are wrapped with
                        // their message kept.
                        Exception e = (t instanceof Exception) ? (Exception) t : new Exception(t.getMessage(), t);
                        listener.onError(e);
                        NetworkApi.endRequestFail(requestUuid, t.toString(), 400, reqJson, t.getClass().getName());
                    }
                }
            }
        })
                : NBSOkHttp3Instrumentation.newWebSocket(client, request, new NBSWebSocketListener() {
            String lastMessage;
            boolean done = false;

            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LogUtil.logFileOnly(TAG, "onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
                LogUtil.logFileOnly(TAG, "onOpen() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
            }

            @Override
            public void onMessage(final WebSocket webSocket, final String message) {
                super.onMessage(webSocket, message);
                LogUtil.logFileOnly(TAG, "onMessage() called with: webSocket = [" + webSocket + "], text = [" + message + "]");
                LogUtil.logFileOnly(TAG, "onMessage() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onMessage: previous websocket, not need process");
                    return;
                }
                if (done) {
                    LogUtil.logFileOnly(TAG, "already finished!");
                    return;
                }

                lastMessage = message;
                failCount = 0;

                try {
                    final WsResult rsp = new Gson().fromJson(message, WsResult.class);
                    // Same terminal rule as before: ret other than 200 or a finished flag ends the
                    // upload.
                    done = rsp.getRet() != 200 || rsp.isFinished();
                    if (listener != null) {
                        // Only successful final results with a positive response_delay are
                        // delivered late on their own thread.
                        if (rsp.getRet() == 200 && rsp.isFinished() && rsp.getVersion() != null && rsp.getVersion().getResponse_delay() > 0) {
                            new Thread(() -> {
                                try {
                                    Thread.sleep((long) (rsp.getVersion().getResponse_delay() * 1000));
                                } catch (InterruptedException e) {
                                    LogUtil.logThrowable(TAG, e);
                                }
                                LogUtil.logFileOnly(TAG, "after sleep: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                                if (sn != thisSn) {
                                    LogUtil.logFileOnly(TAG, "after sleep: previous websocket, not need process");
                                    return;
                                }
                                listener.onMessage(message, 0);
                                stopUpload(true);
                            }).start();
                        } else {
                            listener.onMessage(message, 0);
                            if (rsp.getRet() != 200 || rsp.isFinished()) {
                                stopUpload(true);
                            }
                        }
                    } else {
                        if (rsp.getRet() != 200 || rsp.isFinished()) {
                            stopUpload(true);
                        }
                    }

                    // The request is recorded as ended here, before a delayed result reaches the
                    // listener.
                    if (rsp.getRet() != 200 || rsp.isFinished()) {
                        NetworkApi.endRequestSuccess(requestUuid, message, reqJson);
                    }
                } catch (JsonSyntaxException e) {
                    done = true;
                    if (listener != null) {
                        listener.onError(e);
                    }
                    stopUpload(true);
                    NetworkApi.endRequestFail(requestUuid, message, 400, reqJson, JsonSyntaxException.class.getName());
                }
            }

            @Override
            public void onMessage(final WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                LogUtil.logFileOnly(TAG, "onMessage() bytes called with: webSocket = [" + webSocket + "], bytes = [" + bytes + "]");
                LogUtil.logFileOnly(TAG, "onMessage() bytes called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
            }

            @Override
            public void onClosing(final WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LogUtil.logFileOnly(TAG, "onClosing() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
                LogUtil.logFileOnly(TAG, "onClosing() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onClosing: previous websocket, not need process");
                    return;
                }
                // Early close falls back to lastMessage with code 1, or to an error carrying the
                // close reason.
                if (!done && listener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        listener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(requestUuid, lastMessage, reqJson);
                    } else {
                        if (TextUtils.isEmpty(reason)) {
                            reason = "Connection closing!";
                        }
                        listener.onError(new Exception(reason));
                        NetworkApi.endRequestFail(requestUuid, reason, code, reqJson, reason);
                    }
                }
                done = true;
                stopUpload(true);
            }

            @Override
            public void onClosed(final WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogUtil.logFileOnly(TAG, "onClosed() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
                LogUtil.logFileOnly(TAG, "onClosed() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onClosed: previous websocket, not need process");
                    return;
                }
                if (!done && listener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        listener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(requestUuid, lastMessage, reqJson);
                    } else {
                        if (TextUtils.isEmpty(reason)) {
                            reason = "Connection closed!";
                        }
                        listener.onError(new Exception(reason));
                        NetworkApi.endRequestFail(requestUuid, reason, code, reqJson, reason);
                    }
                }
                done = true;
            }

            @Override
            public void onFailure(final WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogUtil.logFileOnly(TAG, "onFailure() called with: webSocket = [" + webSocket + "], t = [" + t + "], response = [" + response + "]");
                LogUtil.logFileOnly(TAG, "onFailure() called with: thisSn = [" + thisSn + "], sn = [" + sn + "]");
                if (sn != thisSn) {
                    LogUtil.logFileOnly(TAG, "onFailure: previous websocket, not need process");
                    return;
                }
                // Only failures before a terminal result raise failCount.
                if (!done) {
                    failCount++;
                }
                if (!done && listener != null) {
                    if (!TextUtils.isEmpty(lastMessage)) {
                        listener.onMessage(lastMessage, 1);
                        NetworkApi.endRequestSuccess(requestUuid, lastMessage, reqJson);
                    } else {
                        Exception e = (t instanceof Exception) ? (Exception) t : new Exception(t.getMessage(), t);
                        listener.onError(e);
                        NetworkApi.endRequestFail(requestUuid, t.toString(), 400, reqJson, t.getClass().getName());
                    }
                }
            }
        });
        // The request JSON goes out right after the socket is created; OkHttp queues it until the
        // handshake completes, ahead of any audio frames.
        send(baseReq);
    }

    /**
     * Serializes any message to JSON and sends it as one text frame; without an open socket it
     * does nothing, and errors are only logged.
     */
    public void send(MsgReq baseReq) {
        try {
            if (webSocket != null) {
                String content = new Gson().toJson(baseReq);
                webSocket.send(content);
                LogUtil.logFileOnly(TAG, "send: message = " + content);
            }
        } catch (Exception e) {
            LogUtil.logThrowable(TAG, e);
        }
    }

    /**
     * With isCancel true the socket is dropped at once. Otherwise a finish message asks the server
     * for its final result, and a watchdog cancels the socket if it is still open after five
     * seconds.
     */
    @Override
    public synchronized void stopUpload(boolean isCancel) {
        if (isCancel) {
            stopUploadBase(isCancel);
        } else {
            MsgFinishReq msgFinishReq = new MsgFinishReq();
            msgFinishReq.setFinished(true);
            send(msgFinishReq);

            // Close the socket ourselves if no final response arrives within 5 seconds
            final int presn = sn;
            // Runs on the single worker thread, so this method returns at once and does not hold
            // its lock while waiting.
            executorService.submit(() -> {
                // Polls every 10 ms for up to 5000 ms, which is 500 checks.
                for (int ever = 0; ever < 5000; ever += 10) {
                    // Stops early when a new upload has started or a callback has already
                    // cancelled and cleared the socket.
                    if (presn != sn || webSocket == null) {
                        return;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        LogUtil.logThrowable(TAG, e);
                    }
                }
                // Still the same upload with an open socket after five seconds, so no terminal
                // frame arrived; the socket is cancelled.
                if (presn == sn && webSocket != null) {
                    LogUtil.logInfo(TAG, "time out not receive response");
                    stopUpload(true);
                }
            });
        }
    }

    /**
     * Each call sends the first readSize bytes of the buffer as one binary frame. It does nothing when no socket is
     * open.
     */
    @Override
    public synchronized void write(byte[] buffer, int readSize) {
        // Audio frames are sent as binary messages, while the request and finish messages go out
        // as text through send.
        try {
            if (webSocket != null) {
                webSocket.send(ByteString.of(buffer, 0, readSize));
            }
        } catch (Exception e) {
            LogUtil.logThrowable(TAG, e);
        }
    }
}
