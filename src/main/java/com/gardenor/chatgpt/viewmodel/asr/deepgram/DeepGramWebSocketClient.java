/*
 * Streams microphone audio to Deepgram's live transcription service over a WebSocket and turns its
 * JSON replies into EventBus events. start builds the query URL from fixed options and keyword
 * boosts and calls connect. Once the socket opens, connect arms the keep-alive timer, stores the
 * socket and starts recording, and each recorded buffer goes to sendByte. A main-looper Handler
 * sends a KeepAlive text frame after 8 seconds without audio, because every audio send pushes that
 * timer back. connect and close share a generation counter under the instance lock, so a socket
 * that opens after a newer connect or a close is cancelled instead of adopted.
 */
package com.gardenor.chatgpt.viewmodel.asr.deepgram;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.data.deepgram.DeepgramResultsBean;
import com.gardenor.chatgpt.util.AIAudioRecordUtil;
import com.gardenor.chatgpt.util.AILog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

@NBSInstrumented
public class DeepGramWebSocketClient {
    private final OkHttpClient mClient;
    private WebSocket mWebSocket;
    public static final String TAG = "DeepGramWebSocketClient";

    private static final String DEEPGRAM_API_KEY = "YOUR_DEEPGRAM_API_KEY";
    private static final String DEEPGRAM_URL = "wss://api.deepgram.com/v1/listen";

    /**
     * Set to the wall-clock time of each audio chunk that sendByte sends; it is only read back
     * through getLastSendTime.
     */
    private long lastSendTime; //最后一次发送的时间

    /**
     * Each entry becomes one keywords=word:10 query parameter in getKeywords.
     */
    private String[] mKeyWords = {"doll", "car", "monster", "bear", "red", "yellow", "green", "brown", "It's"};

    /**
     * Incremented by connect and close; a connection that opens after a later close is dropped.
     */
    private int mGeneration;

    /**
     * Message 1 is the keep-alive tick. Handling it sends KeepAlive and reposts itself, so an idle
     * socket gets one KeepAlive every 8 seconds. It runs on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (msg.what == 1) {
                keepAlive();
                sendDelayedKeepLive();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    public DeepGramWebSocketClient() {
        mClient = NBSOkHttp3Instrumentation.builderInit(new OkHttpClient.Builder());
    }

    /**
     * 保持连接
     */
    public void keepAlive() {
        AILog.Log_d(TAG, "keepAlive");
        // With no open socket, or after close, the KeepAlive is skipped. handleMessage still
        // reposts the tick, so it keeps firing until onDestroy removes message 1.
        if (mWebSocket != null) {
            String message = "{\"type\": \"KeepAlive\"}";
            mWebSocket.send(message);
        }
    }

    public WebSocket getmWebSocket() {
        return mWebSocket;
    }

    public void setmWebSocket(WebSocket mWebSocket) {
        this.mWebSocket = mWebSocket;
    }

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public void start() {
        // With the defaults this gives
        // "?encoding=linear16&sample_rate=16000&multichannel=false&channels=1&model=nova-2-general&endpointing=300&vad_events=false&interim_results=true&keywords=doll:10&keywords=car:10…".
        // The encoding and rate tell the server how to read the raw PCM bytes that sendByte sends.
        String url = DEEPGRAM_URL + "?encoding=linear16&sample_rate=16000" + getMultichannel()
            + getEndpointing() + getVadEvents() + getInterimResults() + getKeywords();

        AILog.Log_d(TAG, "start url=" + url);
        connect(url);
    }

    /**
     * 单声道，使用 nova-2-general 模型
     */
    private String getMultichannel() {
        return "&multichannel=false&channels=1&model=nova-2-general";
    }

    /**
     * 端点检测的静音时长（毫秒）
     */
    private String getEndpointing() {
        return "&endpointing=300";
    }

    /**
     * 关闭语音活动事件
     */
    private String getVadEvents() {
        return "&vad_events=false";
    }

    /**
     * 临时结果,会给出当前结果的中间结果
     */
    private String getInterimResults() {
        return "&interim_results=true";
    }

    /**
     * 关键词及其增强权重
     */
    private String getKeywords() {
        // For the nine words this appends nine pairs in array order, for example
        // "&keywords=doll:10&keywords=car:10".
        StringBuilder keywords = new StringBuilder();
        for (int i = 0; i < mKeyWords.length; i++) {
            keywords.append("&");
            keywords.append("keywords=");
            keywords.append(mKeyWords[i] + ":10");
        }

        return keywords.toString();
    }

    /**
     * 连接
     */
    public synchronized void connect(String url) {
        // Each call takes a new number, and close also bumps it, so only the socket from the
        // latest connect, with no close after it, is ever used.
        final int generation = ++mGeneration;
        Request request = new Request.Builder()
            .url(url)
            .addHeader("Authorization", "Token " + (TextUtils.isEmpty(key) ? DEEPGRAM_API_KEY : key))
            .build();

        // OkHttp calls the listener on its own threads, not the main thread. That is why onOpen
        // takes the instance lock before comparing generations with connect and close.
        NBSOkHttp3Instrumentation.newWebSocket(mClient, request, new NBSWebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                AILog.Log_d(TAG, "Received onMessage message:response=" + JSON.toJSONString(response));
                synchronized (DeepGramWebSocketClient.this) {
                    // Example: connect takes generation 1, then close bumps the counter to 2
                    // before the open arrives. Here 1 != 2, so the socket is cancelled and is
                    // never stored or fed audio.
                    if (generation != mGeneration) {
                        webSocket.cancel();
                        return;
                    }
                    // The socket is stored before recording starts, so the first buffers that
                    // reach sendByte find mWebSocket set.
                    sendDelayedKeepLive();
                    setmWebSocket(webSocket);
                    createAudioRecord();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                AILog.Log_d(TAG, "Received onMessage message:text=" + text);
                // Text frames carry Deepgram's JSON messages and are parsed on this OkHttp thread.
                analysisJson(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                AILog.Log_d(TAG, "Received onMessage:bytes=" + bytes.string(Charset.defaultCharset()));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                AILog.Log_d(TAG, "onClosing:code=" + code + ", reason=" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                AILog.Log_d(TAG, "onClosed:code=" + code + ", reason=" + reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // Failures and closes are only logged; nothing here reconnects or clears
                // mWebSocket.
                AILog.Log_d(TAG, "onFailure:err=" + t.getMessage() + ",response=" + JSON.toJSONString(response));
            }
        });
    }

    private void createAudioRecord() {
        AIAudioRecordUtil.getInstance().startRecord(new AIAudioListener() {
            @Override
            public void aiAudioDidReadBuffer(byte[] data, int size) {
                // Every buffer the recorder reads is forwarded whole to sendByte.
                sendByte(data);
            }
        });
    }

    /**
     * 关闭连接
     */
    public synchronized void close() {
        AILog.Log_d(TAG, "close");
        // The counter is bumped even when no socket is stored, so a connect still waiting for
        // onOpen is invalidated.
        mGeneration++;
        if (mWebSocket != null) {
            // CloseStream asks the server to finish the stream before the normal 1000 close.
            // Nulling the field then stops sendByte and keepAlive from using the socket.
            mWebSocket.send("{\"type\": \"CloseStream\"}");
            mWebSocket.close(1000, "Closing");
            mWebSocket = null;
        }
    }

    private void sendAudioFile(String filePath) {
        if (mWebSocket == null) {
            AILog.Log_d(TAG, "sendAudioFile err:webSocket is null");
            return;
        }

        File audioFile = new File(filePath);
        try (FileInputStream fis = new FileInputStream(audioFile)) {
            byte[] buffer = new byte[8192]; // 读取音频文件的缓冲区大小
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                // Sending the slice from 0 to bytesRead keeps stale bytes of the previous read out
                // of the last, shorter chunk.
                mWebSocket.send(ByteString.of(buffer, 0, bytesRead)); // 发送音频数据
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendByte(byte[] bytes) {
        // A local copy is used because close can null the field from another thread between the
        // null check and the send.
        WebSocket webSocket = mWebSocket;
        if (webSocket == null) {
            AILog.Log_d(TAG, "sendByte err:webSocket is null");
            return;
        }
        // Audio is sent only while one of the two GptConstant flags is set. Otherwise the buffer
        // is dropped and the timer is not pushed back, so KeepAlive messages take over after 8
        // seconds.
        if (GptConstant.INSTANCE.isDeepgramAsrInterrupt() || GptConstant.INSTANCE.isDeepgramAsring()) {
            sendDelayedKeepLive();
            webSocket.send(ByteString.of(bytes));
            setLastSendTime(System.currentTimeMillis());
        }
    }

    private void sendDelayedKeepLive() {
        // Removing any pending tick first keeps at most one message 1 queued.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 8 * 1000);
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    private void analysisJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The reply is routed by its top-level "type" field; only "Results" and "SpeechStarted"
        // are handled, and any other type is ignored.
        String type = JsonUtils.getString(text, "type");
        if (TextUtils.equals("Results", type)) {
            DeepgramResultsBean bean = JsonUtils.parseObject(text, DeepgramResultsBean.class);
            if (bean == null || bean.channel == null
                || bean.channel.alternatives == null
                || bean.channel.alternatives.length <= 0) {
                return;
            }

            StringBuilder result = new StringBuilder();
            // The trimmed transcripts of all alternatives are joined with spaces. For example, "hi
            // " and " there" give "hi there". If every transcript is empty, the result trims to ""
            // and no event is posted.
            for (int i = 0; i < bean.channel.alternatives.length; i++) {
                result.append(bean.channel.alternatives[i].transcript.trim());
                result.append(" ");
            }

            String resultStr = result.toString().trim();
            if (!TextUtils.isEmpty(resultStr)) {
                // While the interrupt flag is set, every non-empty result, interim or final, posts
                // event 46, the same event as SpeechStarted.
                if (GptConstant.INSTANCE.isDeepgramAsrInterrupt()) {
                    EventBus.getDefault().post(new AIClassEvent(46));
                }
                // Only results the bean marks final post event 49 with the text; interim results
                // are just logged.
                if (bean.isFinal) {
                    EventBus.getDefault().post(new AIClassEvent(49, resultStr));
                }
                AILog.Log_d(TAG, "deepgram 识别结果=" + resultStr);
                AILog.Log_d("result-time", "deepgram 识别结果=" + resultStr);
            }

        } else if (TextUtils.equals("SpeechStarted", type)) {
            EventBus.getDefault().post(new AIClassEvent(46));
        }
    }

    public void onDestroy() {
        // close runs first. removeMessages then drops the pending keep-alive tick before the
        // handler reference is released.
        close();
        mHandler.removeMessages(1);
        mHandler = null;
    }
}
