/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a hierarchical state machine on its own thread.
 * Messages are handled one at a time on the machine's thread: the current state is asked first,
 * then its parents. A transition asked for while handling takes effect after the message: the
 * states left are exited from the inside out, the states entered are entered from the outside in,
 * and deferred messages are put back at the front of the queue in the order they were deferred.
 */
package cn.rongcloud.rtc.stateMachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateMachine {

    private final HandlerThread thread;
    private final Handler handler;
    private final Map<State, State> parents = new HashMap<>();
    private final List<Message> deferred = new ArrayList<>();
    private volatile State initialState;
    private volatile State currentState;
    private State pendingDestination;
    private volatile IUnhandledMessageListener unhandledMessageListener;

    public StateMachine(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    public void setUnhandledMessageListener(IUnhandledMessageListener listener) {
        this.unhandledMessageListener = listener;
    }

    public synchronized void addState(State state) {
        addState(state, null);
    }

    public synchronized void addState(State state, State parent) {
        parents.put(state, parent);
        if (parent != null && !parents.containsKey(parent)) {
            parents.put(parent, null);
        }
    }

    public void setInitialState(State state) {
        this.initialState = state;
    }

    /**
     * The initial state becomes current at once; its enter() calls run on the machine's thread
     * ahead of any message.
     */
    public void start() {
        final State initial = initialState;
        currentState = initial;
        handler.postAtFrontOfQueue(() -> {
            for (State state : chainOf(initial)) {
                state.enter();
            }
            performTransitions();
        });
    }

    public State getCurrentState() {
        return currentState;
    }

    public Handler getHandler() {
        return handler;
    }

    public Message obtainMessage() {
        return Message.obtain(handler);
    }

    /**
     * Asked on the machine's thread, the transition happens after the message being handled;
     * asked from another thread, it happens as the next thing the machine does.
     */
    public void transitionTo(State destination) {
        if (Looper.myLooper() == thread.getLooper()) {
            pendingDestination = destination;
        } else {
            handler.postAtFrontOfQueue(() -> {
                pendingDestination = destination;
                performTransitions();
            });
        }
    }

    public void deferMessage(Message msg) {
        Message copy = Message.obtain(handler);
        copy.copyFrom(msg);
        synchronized (deferred) {
            deferred.add(copy);
        }
    }

    public void clearDeferredMessage() {
        synchronized (deferred) {
            deferred.clear();
        }
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(Message.obtain(handler, what, obj));
    }

    public void sendMessage(int what, Object... obj) {
        handler.sendMessage(Message.obtain(handler, what, obj));
    }

    /**
     * The message carries a map from the key to the values.
     */
    public void sendMessage(int what, String key, Object... obj) {
        handler.sendMessage(Message.obtain(handler, what, Collections.singletonMap(key, obj)));
    }

    private void dispatch(Message msg) {
        State state = currentState;
        boolean handled = false;
        while (state != null && !handled) {
            handled = state.processMessage(msg);
            if (!handled) {
                state = parentOf(state);
            }
        }
        if (!handled && unhandledMessageListener != null) {
            unhandledMessageListener.unhandledMessage(msg);
        }
        performTransitions();
    }

    private void performTransitions() {
        boolean moved = false;
        while (pendingDestination != null) {
            State destination = pendingDestination;
            pendingDestination = null;
            List<State> from = chainOf(currentState);
            List<State> to = chainOf(destination);
            int common = 0;
            while (common < from.size() && common < to.size() && from.get(common) == to.get(common)) {
                common++;
            }
            if (destination == currentState) {
                // A transition to the current state exits and enters it again.
                common = Math.max(0, to.size() - 1);
            }
            for (int i = from.size() - 1; i >= common; i--) {
                from.get(i).exit();
            }
            currentState = destination;
            for (int i = common; i < to.size(); i++) {
                to.get(i).enter();
            }
            moved = true;
        }
        if (moved) {
            List<Message> back;
            synchronized (deferred) {
                back = new ArrayList<>(deferred);
                deferred.clear();
            }
            for (int i = back.size() - 1; i >= 0; i--) {
                handler.sendMessageAtFrontOfQueue(back.get(i));
            }
        }
    }

    private synchronized State parentOf(State state) {
        return parents.get(state);
    }

    /**
     * The state's ancestors from the outermost down to the state itself.
     */
    private List<State> chainOf(State state) {
        List<State> chain = new ArrayList<>();
        for (State s = state; s != null; s = parentOf(s)) {
            chain.add(0, s);
        }
        return chain;
    }
}
