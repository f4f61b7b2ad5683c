/*
 * Runs one spoken-evaluation session: it starts the recorder, opens a signed websocket, and on its
 * own thread sends recorded PCM slices to the server while passing server messages, volume, VAD
 * and errors to the listeners. Recorder callbacks push slices and an end message into a blocking
 * queue. The run loop drains that queue only after onOpen has stored the socket, so audio recorded
 * while connecting waits there. Shutdown runs through the volatile flags: socketEnd lets the loop
 * finish once the queue is empty, isCancel ends it at once, and cancel also drops taiListener.
 * onStopRecord waits until the network side is done or no socket is open.
 */
package com.tencent.cloud.soe.task;

import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.tencent.cloud.soe.auth.AbsCredentialProvider;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.UserInfo;
import com.tencent.cloud.soe.listener.OralEvaluationBufferListener;
import com.tencent.cloud.soe.listener.OralEvaluationListener;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.log.AAILogger;
import com.tencent.cloud.soe.task.net.RequestMessage;
import com.tencent.cloud.soe.task.net.VoiceIdFactory;
import com.tencent.cloud.soe.task.net.WebsocketParamUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class OralEvaluationTask implements Runnable {

    private final static String TAG = OralEvaluationTask.class.getName();

    /**
     * Set by cancel(). Once true, the run loop exits on its next pass even with slices queued, and
     * the buffer listener refuses new slices. onFailure also stops reporting errors.
     * handleStartRecord clears it again.
     */
    private volatile boolean isCancel = false;
    /**
     * Set by stop(), cancel() and a VAD auto-stop. Once true, the run loop finishes and the
     * end marker is sent once no slice is left to send.
     */
    private volatile boolean socketEnd = false;
    /**
     * Only the run loop sets this, once it decides the session is over; it is the loop's only exit
     * condition.
     */
    private volatile boolean isExit = false;

    /**
     * Null until onOpen accepts the connection, and null again after disConnectWebsocket or a late
     * open. The run loop and the slice sender treat null as not yet connected.
     */
    private WebSocket mSocket;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * 当前上一次收到服务器消息的时间
     */
    private long last_getReponse_time = 0;
    /**
     * 当前是否已经结束录音
     */
    private volatile boolean isRecordStop = false;
    /**
     * 当前网络请求是否已经完成
     */
    private volatile boolean isNetworkReqDone = false;

    private final OralEvaluationRequest oralEvaluationRequest;

    private final OralEvaluationer mOralEvaluationer;

    private final UserInfo userInfo;

    /**
     * 凭证Provider
     */
    private final AbsCredentialProvider credentialProvider;

    private Map<String, String> orderVoiceIdMap;

    /**
     * Static, so every task shares one client, and each constructor call overwrites it with the
     * client passed in. If that is null, websocketConnect creates a default client and stores it
     * here.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Unbounded LinkedBlockingDeque, so put() never waits for room. It holds data slices (end 0)
     * from the recorder and the end message (end 1) from handleStopRecord.
     */
    private final BlockingQueue<AudioMessage> blockingQueue;

    /**
     * Held during the setup in start() and during each pass's send-and-exit step in the run loop.
     */
    private final Object syncObject = new Object();

    private OralEvaluationStateListener oralEvaluationStateListener;
    private TAIListener taiListener;

    public OralEvaluationTask(OralEvaluationRequest oralEvaluationRequest, OralEvaluationer oralEvaluationer, UserInfo userInfo, OkHttpClient okHttpClient, AbsCredentialProvider credentialProvider) {
        this.oralEvaluationRequest = oralEvaluationRequest;
        mOralEvaluationer = oralEvaluationer;
        this.userInfo = userInfo;
        OralEvaluationTask.okHttpClient = okHttpClient;
        this.credentialProvider = credentialProvider;
        orderVoiceIdMap = new HashMap<>();
        blockingQueue = new LinkedBlockingDeque<>();
    }

    public void setOralEvaluationStateListener(OralEvaluationStateListener oralEvaluationStateListener){
        this.oralEvaluationStateListener = oralEvaluationStateListener;
    }

    public void setTAIListener(TAIListener taiListener) {
        this.taiListener = taiListener;
    }


    /**
     * Ends the session at once: it marks the session ended, stops the recorder, sets isCancel and
     * closes the socket. Always returns true.
     */
    public boolean cancel() {
        // socketEnd and isCancel are set before the socket closes, so onOpen and onFailure running
        // later see the task as ended.
        readyDisConnectWebsocket();
        mOralEvaluationer.stop();
        AAILogger.debug(TAG, "handle on cancel.");
        isCancel = true;
        AAILogger.info(TAG, "the audio evaluation is on cancel..");
        disConnectWebsocket();
        AAILogger.debug(TAG, "the cancel is over..");
        return true;
    }

    /**
     * Clears taiListener first, so any later server message, failure or error has no listener to
     * reach. The socket close and reset happen under the task's monitor, the same lock onOpen
     * takes when it drops a socket that opened too late.
     */
    public void disConnectWebsocket() {
        taiListener = null;
        synchronized (this) {
            if (mSocket != null) {
                // 4101 lies in the 4000–4999 range that the WebSocket standard leaves to
                // applications. The cancel() that follows drops the connection without waiting for
                // the server's close reply.
                mSocket.close(4101, "user cancel evaluation");
                mSocket.cancel();
                mSocket = null;
                AAILogger.info(TAG, "disConnectWebsocket socket is close");
            }
        }
    }

    public void readyDisConnectWebsocket() {
        socketEnd = true;
    }

    /**
     * start() must return 0 before anything is sent. After that, each pass waits up to 40 ms for a
     * queued message, sends it, then checks whether to exit. Example: after stop() with two slices
     * still queued, the next two passes send them, and the loop exits when the second pass leaves
     * the queue empty.
     */
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        AAILogger.info(TAG, "current thread id = " + Thread.currentThread().getId());

        // start() returns a boxed Integer, either 0 or -1, and the cast unboxes it.
        int ret = (int) start();
        if (ret != 0){
            AAILogger.error(TAG, "record thread start failed..");
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        try {
            while (!isExit) {
                AudioMessage audioMessage = null;
                try {
                    // Use a short timeout for polling
                    if (mSocket != null) {
                        audioMessage = blockingQueue.poll(40, TimeUnit.MILLISECONDS);
                    }
                } catch (InterruptedException interruptedException) {
                    // Handling interrupted status
                    AAILogger.warn(TAG, "the blocking queue poll() is interrupted while waiting..");
                }

                synchronized (syncObject) {
                    // The end message from handleStopRecord carries no PCM, so the text end frame
                    // is sent here, and the slice task that follows has no audio to send.
                    if (audioMessage != null && audioMessage.end == 1) {
                        mSocket.send("{\"type\": \"end\"}");
                    }
                    // Once isCancel is set, a polled slice is dropped without being sent. When no
                    // slice was polled and socketEnd is set, a task without a message sends the
                    // end marker.
                    if (audioMessage != null && !isCancel) {
                        (new AudioSliceOralEvaluationTask(audioMessage)).start();
                    } else if (socketEnd) {
                        (new AudioSliceOralEvaluationTask(null)).start();
                    }
                    // isCancel exits immediately, even if slices remain in the queue.
                    if ((socketEnd && blockingQueue.isEmpty())
                            || isCancel) {
                        isExit = true;
                        AAILogger.info(TAG, "the audio evaluation task is finished..");
                    }
                }
            }
        } finally {
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    /**
     * Registers the recorder callbacks, then starts recording before opening the websocket, all
     * under syncObject. A ClientException from either step goes to handleOnError, which cancels
     * the session, and -1 is returned.
     */
    public Object start() {
        synchronized (syncObject) {
            //set listener
            try {
                mOralEvaluationer.setOralEvaluationListener(new OralEvaluationListener() {
                    @Override
                    public void onStart() {
                        handleStartRecord();
                    }

                    @Override
                    public void onFinish() {
                        handleStopRecord();
                    }

                    @Override
                    public void audioDatas(short[] audioDatas, final int readBufferSize) {
                        handleVoiceDatas(audioDatas, readBufferSize);
                    }

                    @Override
                    public void onVad() {
                        handleOnVad();
                    }

                    @Override
                    public void onError(ClientException clientException) {
                        handleOnError(clientException);
                    }

                    @Override
                    public void onVoiceDb(float db) {
                        handleVoiceDb(db);
                    }
                });
                //先设置切片处理
                mOralEvaluationer.setOralEvaluationBufferListener(new OralEvaluationBufferListener() {
                    @Override
                    public boolean onSliceComplete(AudioPcmData data) {
                        AudioMessage message = new AudioMessage(0, data);
                        try {
                            // Use put to insert data, blocking if necessary
                            if (!isCancel) {
                                blockingQueue.put(message);
                                AAILogger.info(TAG, "put a slice Complete Message ");
                                return true;
                            }
                        } catch (InterruptedException e) {
                            // Handling interrupted status
                            AAILogger.warn(TAG, "the blocking queue is interrupted while waiting..");
                        }
                        return false;
                    }
                });
                //开始录音
                mOralEvaluationer.start();
                //再连接ws
                websocketConnect(oralEvaluationRequest);
            } catch (ClientException clientException) {
                handleOnError(clientException);
                return -1;
            }
        }
        return 0;
    }

    /**
     * Graceful stop: it marks the session as ending and stops the recorder but leaves isCancel
     * false. The run loop therefore still sends the queued slices before it exits. Always returns
     * true.
     */
    public boolean stop() {
        readyDisConnectWebsocket();
        mOralEvaluationer.stop();
        AAILogger.info(TAG, "the audio evaluation task is ready to finish.");
        return true;
    }


    private void handleVoiceDb(float db){
        if (taiListener != null) {
            taiListener.onVolumeDb(db);
        }
    }

    private void handleVoiceDatas(short[] data, int readBufferSize){
        if (oralEvaluationStateListener != null) {
            oralEvaluationStateListener.onAudioData(data, readBufferSize);
        }
    }

    /**
     * Clearing isCancel here lets slices be queued again if a cancel landed before the recorder
     * reported its start.
     */
    private void handleStartRecord(){
        AAILogger.debug(TAG, "handle start record");
        isCancel = false;
        if (oralEvaluationStateListener != null) {
            oralEvaluationStateListener.onStartRecord(oralEvaluationRequest);
        }
    }

    /**
     * VAD is always forwarded. Only when the recorder is set to auto-stop on silence does it also
     * stop recording and mark the session as ending, like stop().
     */
    private void handleOnVad(){
        if (taiListener != null) {
            taiListener.onVad();
        }
        boolean isSilentDetectTimeOutAutoStop = mOralEvaluationer.isSilentDetectTimeOutAutoStop();
        if(isSilentDetectTimeOutAutoStop){
            mOralEvaluationer.stop();
            readyDisConnectWebsocket();
        }
    }

    /**
     * Waits 100 ms before calling onStopRecord; an interrupt only prints the trace, and the
     * callback still runs. Without a state listener nothing happens.
     */
    private void realCallbackStopRecordEvent(){
        AAILogger.debug(TAG, "handle stop record");
        if (oralEvaluationStateListener != null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            oralEvaluationStateListener.onStopRecord(oralEvaluationRequest);
        }
    }

    /**
     * Queues the end message behind any slices already queued. It then reports onStopRecord right
     * away only if the network side is done or no socket was opened; otherwise the later finish,
     * error or failure handler reports it. An interrupt while queuing is rethrown unchecked.
     */
    private void handleStopRecord(){
        try {
            blockingQueue.put(new AudioMessage(1, null));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        isRecordStop = true;
        if (isNetworkReqDone || mSocket == null) {
            realCallbackStopRecordEvent();
        }
    }

    /**
     * The error is reported only while taiListener is still set; that branch also marks the
     * network side done and, if recording already stopped, fires onStopRecord. cancel() runs in
     * every case.
     */
    private void handleOnError(ClientException clientException){

        AAILogger.error(TAG, "handle on error:" + clientException.toString());
        if (taiListener != null) {
            taiListener.onError(oralEvaluationRequest, clientException, null, null);
            isNetworkReqDone = true;
            if (isRecordStop) { // 如果录音已经结束，实际抛出onStopRecord回调事件
                realCallbackStopRecordEvent();
            }
        }
        cancel();
    }

    /**
     * Builds the signed URL from a fresh voiceId, the request and userInfo, then opens the socket
     * asynchronously; results arrive through the listener below. A URL-encoding failure is
     * reported with a null request and cancels the session.
     */
    public void websocketConnect(final OralEvaluationRequest oralEvaluationRequest) {
        //生成唯一 voiceId
        String voiceId = VoiceIdFactory.voiceId();
        AAILogger.info(TAG, "voiceId = " + voiceId);

        //1、构造拼接参数和待签名的源串
        Map<String, String> signParamMap = WebsocketParamUtils.buildWebsocketParams(voiceId, oralEvaluationRequest, userInfo);

        //2、生成服务端Url
        String serverUrl = null;
        try {
            serverUrl = WebsocketParamUtils.buildServerUrl(signParamMap, userInfo, credentialProvider);
        } catch (UnsupportedEncodingException e) {
            if (taiListener != null) {
                taiListener.onError(null, new ClientException(ClientExceptionType.UNKNOWN_ERROR, e.toString()), null, null);
                isNetworkReqDone = true;
                if (isRecordStop) { // 如果录音已经结束，实际抛出onStopRecord回调事件
                    realCallbackStopRecordEvent();
                }
            }
            // 关闭WebSocket连接
            cancel();
            e.printStackTrace();
            return;
        }
        AAILogger.info(TAG, serverUrl);
        Request.Builder builder = new Request.Builder();
        /* 3、拼接url参数 */
        builder.url(serverUrl);
        if (userInfo.getToken() != null) {
            builder.header("X-TC-Token", userInfo.getToken());
        }
        String userAgent = String.format("Android-sdk-%s", "v2.0.2_a37ab9a");
        // Removing the header before adding it ensures only one User-Agent value is sent.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        /* 4、创建请求 */
        Request request = builder.build();
        /* 5、创建websocket */
        AAILogger.info(TAG, "prepare send websocket connect." + serverUrl);

        NBSWebSocketListener webSocketListener = new NBSWebSocketListener() {

            // If stop or cancel has already run, the new socket is closed with 4102 and the
            // session cancelled, so the run loop exits without sending. Otherwise storing the
            // socket lets the loop start draining the queue.
            @Override
            public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                super.onOpen(webSocket, response);
                last_getReponse_time = System.currentTimeMillis();
                if (socketEnd) {
                    AAILogger.warn(TAG, "evaluation is stopped before socket open");
                    webSocket.close(4102, "evaluation is stopped before socket open");
                    synchronized (OralEvaluationTask.this) {
                        mSocket = null;
                        response.close();
                        cancel();
                        return;
                    }
                }
                mSocket = webSocket;
                AAILogger.info(TAG, "WebSocketListener onOpen" + response.message());
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket,
                                  @NotNull String text) {
                super.onMessage(webSocket, text);
                if (taiListener != null) {
                    taiListener.onMessage(text);
                }
                last_getReponse_time = System.currentTimeMillis();
                AAILogger.info(TAG, "WebSocketListener onMessage String" + text);

                try {
                    JSONObject jsonObject = new JSONObject(text);
                    Log.d(TAG,"jsonObject: " +jsonObject.toString());

                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    //支持 final 字段，表明本次评估已经结束
                    if(jsonObject.has("final")){
                        if(TextUtils.equals(jsonObject.getString("final"),"1")){
                            if (taiListener != null) {
                                taiListener.onFinish(text);
                                isNetworkReqDone = true;
                            }
                            if (isRecordStop) { // 如果录音已经结束，实际抛出onStopRecord回调事件
                                realCallbackStopRecordEvent();
                            }
                            // cancel() clears taiListener, so nothing more is delivered after the
                            // final frame.
                            cancel();
                            return;
                        }
                    }
                    if (code == 0) {
                        AAILogger.warn(TAG, "result json Parse error| json test=" + text);
                    } else {
                        if (taiListener != null) {
                            // The error carries the server's code and message plus the raw frame
                            // text.
                            taiListener.onError(oralEvaluationRequest, null, new ServerException(code, message), text);
                            mOralEvaluationer.stop();
                            isNetworkReqDone = true;
                            if (isRecordStop) { // 如果录音已经结束，实际抛出onStopRecord回调事件
                                realCallbackStopRecordEvent();
                            }
                        }
                        cancel();
                    }

                } catch (JSONException e) {
                    AAILogger.warn(TAG, "result json Parse error" + e + "| json test=" + text);
                    e.printStackTrace();
                }

            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                super.onMessage(webSocket, bytes);
                AAILogger.info(TAG, "WebSocketListener onMessage ByteString" + bytes.utf8());
            }

            @Override
            public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosed(webSocket, code, reason);
                AAILogger.info(TAG, "WebSocketListener onClosed" + reason);
            }

            @Override
            public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosing(webSocket, code, reason);
                AAILogger.info(TAG, "WebSocketListener onClosing" + reason);
            }

            @Override
            public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @org.jetbrains.annotations.Nullable Response response) {
                super.onFailure(webSocket, t, response);
                // cancel() sets isCancel before closing, so a failure raised by its own close is
                // not reported as a network error.
                if(!isCancel){
                    if (taiListener != null) {
                        if (response != null) {
                            AAILogger.info(TAG, "WebSocketListener onFailure" + response.message());
                            taiListener.onError(oralEvaluationRequest, new ClientException(ClientExceptionType.WEBSOCKET_NETWORK_FAILED, response.message()),
                                    null, null);
                        } else {
                            AAILogger.info(TAG, "WebSocketListener onFailure throwable" + t);
                            taiListener.onError(oralEvaluationRequest, new ClientException(ClientExceptionType.WEBSOCKET_NETWORK_FAILED, t != null ? t.toString() : null),
                                    null, null);
                        }
                        isNetworkReqDone = true;
                        if (isRecordStop) { // 如果录音已经结束，实际抛出onStopRecord回调事件
                            realCallbackStopRecordEvent();
                        }
                    }
                }
                // 实际发生异常是网络失败时，避免出现录音继续
                mOralEvaluationer.stop();
                // 关闭WebSocket连接
                cancel();
                // Closing the handshake response releases its connection resources.
                if (response != null) {
                    response.close();
                }
            }//of onFailure

        };

        // With no client, a default one is created and kept in the static field for later tasks,
        // and the socket is opened directly. Otherwise the instrumentation wrapper opens it on the
        // shared client.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
            okHttpClient.newWebSocket(request, webSocketListener);
        } else {
            // 这里的instrumentation事务用于捕获OkHttp网络数据，不影响正常的使用。
            NBSOkHttp3Instrumentation.newWebSocket(okHttpClient, request, webSocketListener);
        }
    }

    /**
     * 切片处理操作任务
     */
    class AudioSliceOralEvaluationTask {

        private final String TAG = AudioSliceOralEvaluationTask.class.getName();
        AudioMessage audioMessage;

        public AudioSliceOralEvaluationTask(AudioMessage audioMessage) {
            this.audioMessage = audioMessage;
        }

        /**
         * Missing or empty PCM leaves the message without audio, so such a task sends nothing
         * unless it is the end marker.
         */
        protected RequestMessage getRequestMessage() {
            RequestMessage reqMsg = new RequestMessage();
            if (audioMessage != null) {
                byte[] data = audioMessage.getBytePcmData();
                if (data != null && data.length > 0) {
                    reqMsg.setAudioData(data);
                }
            }
            // Only a task built without a message is an end marker, and only once the task is
            // ending, so queued slices are still sent as audio.
            reqMsg.setEnd(audioMessage == null && socketEnd);
            return reqMsg;
        }

        /**
         * Sends the end marker as a text frame, or else the audio as a single binary frame. With
         * no socket, the slice is only logged and is neither sent nor queued again.
         */
        public void start() {
            RequestMessage message = getRequestMessage();
            AAILogger.info(TAG, "wss request start");
            if (mSocket != null) {
                final byte[] audioData = message.getAudioData();
                if (message.getEnd()) {
                    // 发送音频结束消息
                    mSocket.send("{\"type\": \"end\"}");
                } else if (audioData != null) {
                    ByteString data = ByteString.of(audioData);
                    mSocket.send(data);
                    AAILogger.info(TAG, "websocket send data ..." + audioData.length);
                }
            } else {
                AAILogger.info(TAG, "websocket is connectiong...");
            }
        }
    }

}
