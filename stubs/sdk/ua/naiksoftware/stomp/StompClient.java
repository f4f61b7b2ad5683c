/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): a STOMP
 * 1.1/1.2 client over okhttp3's WebSocket. connect opens the socket and sends CONNECT with the
 * given headers and the heart-beats asked for; the server's CONNECTED makes the client connected
 * and emits OPENED on lifecycle(). topic subscribes (SUBSCRIBE, and UNSUBSCRIBE when the
 * subscriber cancels) and delivers the MESSAGE frames of that subscription; a topic lives for one
 * connection and completes when it closes. send sends a SEND frame and fails when not connected.
 * Heart-beats are negotiated as STOMP says: the client writes an end-of-line every agreed
 * interval, and a server silent for twice its interval gets FAILED_SERVER_HEARTBEAT and the socket
 * is dropped. disconnect sends DISCONNECT, closes the socket and emits CLOSED.
 */
package ua.naiksoftware.stomp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {

    private static final String SUPPORTED_VERSIONS = "1.1,1.2";

    private final String uri;
    private final OkHttpClient okHttpClient;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final Map<String, Topic> topics = new ConcurrentHashMap<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stomp-heartbeat");
        thread.setDaemon(true);
        return thread;
    });

    private volatile int clientHeartbeat;
    private volatile int serverHeartbeat;

    private WebSocket webSocket;
    private boolean connected;
    private List<StompHeader> connectHeaders;
    private volatile long lastReceived;
    private ScheduledFuture<?> sendBeat;
    private ScheduledFuture<?> checkBeat;

    private static final class Topic {
        final String id;
        final String destination;
        final FlowableEmitter<StompMessage> emitter;

        Topic(String id, String destination, FlowableEmitter<StompMessage> emitter) {
            this.id = id;
            this.destination = destination;
            this.emitter = emitter;
        }
    }

    StompClient(String uri, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.okHttpClient = okHttpClient;
    }

    /** Connection changes of this client, from the moment of subscription. */
    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.onBackpressureBuffer();
    }

    /** How often this client sends a heart-beat, in ms (0 = never); used at the next CONNECT. */
    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    /** How often the server should send a heart-beat, in ms (0 = never); used at the next CONNECT. */
    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    /** Opens the socket and sends CONNECT with these headers; does nothing while a socket is open. */
    public synchronized void connect(@Nullable List<StompHeader> headers) {
        if (webSocket != null) {
            return;
        }
        connectHeaders = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        Request request = new Request.Builder().url(uri).build();
        webSocket = okHttpClient.newWebSocket(request, new Listener());
    }

    /** Sends DISCONNECT, closes the socket and emits CLOSED. */
    public void disconnect() {
        WebSocket socket;
        boolean wasConnected;
        synchronized (this) {
            socket = webSocket;
            wasConnected = connected;
            if (socket == null) {
                return;
            }
            endConnection();
        }
        if (wasConnected) {
            socket.send(new StompMessage("DISCONNECT", null, null).compile());
        }
        socket.close(1000, null);
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }

    /** Sends a SEND frame with this body to the destination. */
    public Completable send(String destination, String data) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("destination", destination));
        headers.add(new StompHeader("content-type", "text/plain;charset=UTF-8"));
        StompMessage frame = new StompMessage("SEND", headers, data);
        return Completable.fromAction(() -> {
            WebSocket socket;
            synchronized (this) {
                socket = connected ? webSocket : null;
            }
            if (socket == null) {
                throw new IllegalStateException("not connected to " + uri);
            }
            if (!socket.send(frame.compile())) {
                throw new IOException("the connection to " + uri + " is closing");
            }
        });
    }

    /** The messages of a subscription to this destination, for as long as the connection lasts. */
    public Flowable<StompMessage> topic(String destination) {
        return Flowable.create(emitter -> {
            String id = UUID.randomUUID().toString();
            Topic topic = new Topic(id, destination, emitter);
            topics.put(id, topic);
            WebSocket socket;
            synchronized (this) {
                socket = connected ? webSocket : null;
            }
            if (socket != null) {
                socket.send(subscribeFrame(topic).compile());
            }
            emitter.setCancellable(() -> {
                if (topics.remove(id) != null) {
                    WebSocket current;
                    synchronized (StompClient.this) {
                        current = connected ? webSocket : null;
                    }
                    if (current != null) {
                        List<StompHeader> headers = new ArrayList<>();
                        headers.add(new StompHeader("id", id));
                        current.send(new StompMessage("UNSUBSCRIBE", headers, null).compile());
                    }
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    private static StompMessage subscribeFrame(Topic topic) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", topic.id));
        headers.add(new StompHeader("destination", topic.destination));
        headers.add(new StompHeader("ack", "auto"));
        return new StompMessage("SUBSCRIBE", headers, null);
    }

    /** Forgets the socket, stops heart-beats and ends the topics of this connection. */
    private void endConnection() {
        webSocket = null;
        connected = false;
        if (sendBeat != null) {
            sendBeat.cancel(false);
            sendBeat = null;
        }
        if (checkBeat != null) {
            checkBeat.cancel(false);
            checkBeat = null;
        }
        Iterator<Topic> it = topics.values().iterator();
        while (it.hasNext()) {
            Topic topic = it.next();
            it.remove();
            topic.emitter.onComplete();
        }
    }

    private void onFrame(WebSocket socket, StompMessage frame) {
        String command = frame.getStompCommand();
        if ("CONNECTED".equals(command)) {
            synchronized (this) {
                if (socket != webSocket) {
                    return;
                }
                connected = true;
                startHeartbeats(socket, frame.findHeader("heart-beat"));
                for (Topic topic : topics.values()) {
                    socket.send(subscribeFrame(topic).compile());
                }
            }
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
        } else if ("MESSAGE".equals(command)) {
            String subscription = frame.findHeader("subscription");
            Topic topic = subscription != null ? topics.get(subscription) : null;
            if (topic != null) {
                topic.emitter.onNext(frame);
            } else {
                String destination = frame.findHeader("destination");
                for (Topic each : topics.values()) {
                    if (each.destination.equals(destination)) {
                        each.emitter.onNext(frame);
                    }
                }
            }
        } else if ("ERROR".equals(command)) {
            String message = frame.findHeader("message");
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                    new IOException("STOMP ERROR frame: " + (message != null ? message : frame.getPayload()))));
        }
    }

    /** heart-beat "sx,sy" from CONNECTED against what CONNECT asked for ("cx,cy"). */
    private void startHeartbeats(WebSocket socket, String serverValue) {
        long sx = 0;
        long sy = 0;
        if (serverValue != null) {
            String[] parts = serverValue.split(",");
            try {
                sx = Long.parseLong(parts[0].trim());
                sy = parts.length > 1 ? Long.parseLong(parts[1].trim()) : 0;
            } catch (NumberFormatException e) {
                sx = 0;
                sy = 0;
            }
        }
        long cx = clientHeartbeat;
        long cy = serverHeartbeat;
        long outgoing = cx == 0 || sy == 0 ? 0 : Math.max(cx, sy);
        long incoming = sx == 0 || cy == 0 ? 0 : Math.max(sx, cy);
        if (outgoing > 0) {
            sendBeat = scheduler.scheduleAtFixedRate(() -> socket.send("\n"), outgoing, outgoing, TimeUnit.MILLISECONDS);
        }
        if (incoming > 0) {
            lastReceived = System.currentTimeMillis();
            checkBeat = scheduler.scheduleAtFixedRate(() -> {
                if (System.currentTimeMillis() - lastReceived > incoming * 2) {
                    synchronized (StompClient.this) {
                        if (socket != webSocket) {
                            return;
                        }
                        endConnection();
                    }
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT));
                    socket.cancel();
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
                }
            }, incoming, incoming, TimeUnit.MILLISECONDS);
        }
    }

    private final class Listener extends WebSocketListener {

        @Override
        public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
            List<StompHeader> headers = new ArrayList<>();
            headers.add(new StompHeader("accept-version", SUPPORTED_VERSIONS));
            headers.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
            synchronized (StompClient.this) {
                if (socket != webSocket) {
                    return;
                }
                headers.addAll(connectHeaders);
            }
            socket.send(new StompMessage("CONNECT", headers, null).compile());
        }

        @Override
        public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
            lastReceived = System.currentTimeMillis();
            // A message may carry several frames, each ended by NUL.
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf('\u0000', start);
                String part = end < 0 ? text.substring(start) : text.substring(start, end);
                StompMessage frame = StompMessage.from(part);
                if (frame != null) {
                    onFrame(socket, frame);
                }
                if (end < 0) {
                    break;
                }
                start = end + 1;
            }
        }

        @Override
        public void onClosing(@NonNull WebSocket socket, int code, @NonNull String reason) {
            socket.close(code, null);
        }

        @Override
        public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
            synchronized (StompClient.this) {
                if (socket != webSocket) {
                    return;
                }
                endConnection();
            }
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, reason));
        }

        @Override
        public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, @Nullable Response response) {
            synchronized (StompClient.this) {
                if (socket != webSocket) {
                    return;
                }
                endConnection();
            }
            Exception exception = t instanceof Exception ? (Exception) t : new IOException(t);
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, exception));
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, exception));
        }
    }
}
