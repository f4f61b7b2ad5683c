/*
 * Wraps an Android Handler so that posted Runnables can be removed again. Each post creates a
 * RunnableNode, links it right after a sentinel head in a doubly linked list guarded by one shared
 * lock, and queues that node's NodeRunnable instead of the caller's Runnable. The NodeRunnable
 * holds only weak references to the caller's Runnable and its node, so the list is what keeps a
 * pending Runnable reachable. When a task runs, it unlinks its node first and then calls the
 * Runnable. removeCallbacks walks the list by identity to find the exact tasks to pull from the
 * queue. Message methods pass straight through to the inner handler, which delivers to a weakly
 * held Callback.
 */
package com.gardenor.raccoon.common.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 对 {@link Handler} 的包装, 投递的 {@link Runnable} 以弱引用包装后投递,
 * 并记录在内部类 {@link RunnableNode} 的双向链表中, 以便移除
 */

public class RunnableHandler {
    /**
     * A single lock is shared by the head and every node, so all list edits are serialized.
     * Because it is reentrant, removeTask can call unlink while already holding it.
     */
    private       Lock   lock;
    @VisibleForTesting
    final         RunnableNode head;
    private final CallbackHandler handler;
    /**
     * Holds the callback strongly for as long as this object lives, because CallbackHandler only
     * keeps a weak reference to it.
     */
    private final Handler.Callback callback;

    /** @see Handler#Handler() */
    public RunnableHandler() {
        lock = new ReentrantLock();
        head = new RunnableNode(lock, null); // Head empty node.
        callback = null;
        handler = new CallbackHandler();
    }

    /** @see Handler#Handler(Looper) */
    public RunnableHandler(@NonNull Looper looper) {
        lock = new ReentrantLock();
        head = new RunnableNode(lock, null); // Head empty node.
        callback = null;
        handler = new CallbackHandler(looper);
    }

    /**
     * @see Handler#Handler(Callback)
     */
    public RunnableHandler(@Nullable Handler.Callback callback) {
        lock = new ReentrantLock();
        head = new RunnableNode(lock, null); // Head empty node.
        this.callback = callback;
        // The callback is not passed to Handler's own constructor. It is called from
        // CallbackHandler.handleMessage through the weak reference instead.
        this.handler = new CallbackHandler(new WeakReference<>(callback));
    }

    /**
     * @see Handler#Handler(Looper, Callback)
     */
    public RunnableHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        lock = new ReentrantLock();
        head = new RunnableNode(lock, null); // Head empty node.
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    @NBSInstrumented
    private static class CallbackHandler extends Handler {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<Callback> mCallback;

        CallbackHandler() {
            super();
            this.mCallback = null;
        }

        CallbackHandler(WeakReference<Callback> reference) {
            super();
            this.mCallback = reference;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            this.mCallback = null;
        }

        CallbackHandler(Looper looper, WeakReference<Callback> reference) {
            super(looper);
            this.mCallback = reference;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // With no callback configured, every message is dropped after the instrumentation
            // calls.
            if (mCallback == null) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            Callback callback = mCallback.get();
            // The callback may have been collected, in which case the message is dropped the same
            // way.
            if (callback == null) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // The boolean returned by the callback is ignored; no further handling follows.
            callback.handleMessage(msg);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    /**
     * A list entry that owns one caller Runnable strongly, plus the NodeRunnable that is actually
     * queued for it.
     */
    static class RunnableNode {
        @Nullable RunnableNode prev;
        @Nullable RunnableNode next;
        @NonNull final Runnable runnable;
        @NonNull final NodeRunnable task;
        @NonNull Lock lock;
        /**
         * Volatile because postAtTimeWithToken sets it after the node is already linked, and
         * removeCallbacksWithToken reads it under the lock.
         */
        @Nullable volatile Object token;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The task points back at its node only weakly, so a task still waiting in the queue
            // does not keep an unlinked node alive.
            this.task = new NodeRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * Example: with head<->A, inserting B after head sets A.prev=B, B.next=A, head.next=B and
         * B.prev=head, giving head<->B<->A.
         */
        public void insertAfter(@NonNull RunnableNode node) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Clearing prev and next makes a second call a no-op. The task is returned so the caller
         * can remove that exact object from the Handler queue.
         */
        public NodeRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return task;
        }

        @Nullable
        public NodeRunnable removeTask(Runnable runnable) {
            lock.lock();
            try {
                RunnableNode node = next;
                while (node != null) {
                    if (node.runnable == runnable) {
                        // unlink takes the same lock again, which works because the lock is
                        // reentrant.
                        return node.unlink();
                    }
                    node = node.next;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }

    @NBSInstrumented
    static class NodeRunnable implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<Runnable> mDelegate;
        private final WeakReference<RunnableNode> mReference;

        NodeRunnable(WeakReference<Runnable> delegate, WeakReference<RunnableNode> reference) {
            mDelegate = delegate;
            mReference = reference;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Both references are copied into locals before unlinking, so the Runnable stays
            // reachable for this call even after the list drops its hold on it.
            Runnable runnable = mDelegate.get();
            RunnableNode node = mReference.get();
            if (node != null) {
                // Unlinking before running means a Runnable that posts itself again inside run is
                // tracked as a fresh node, and the finished node can no longer be found.
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    private NodeRunnable wrap(@NonNull Runnable runnable) {
        // Checked explicitly because the annotation alone does not stop a null from being passed
        // in.
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        RunnableNode node = new RunnableNode(lock, runnable);
        // Linking before returning guarantees that every queued task already has a node that
        // removeCallbacks can find.
        head.insertAfter(node);
        return node.task;
    }


        /* Methods belows are the exact methods in {@link Handler}, each of them behaves the same one does. */

    /**
     * @see Handler#getLooper()
     */
    public final Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * @see Handler#hasMessages(int)
     */
    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    /**
     * @see Handler#hasMessages(int, Object)
     */
    public final boolean hasMessagesWithToken(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    /**
     * @see Handler#post(Runnable)
     */
    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrap(r));
    }

    /**
     * @see Handler#postAtFrontOfQueue(Runnable)
     */
    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrap(r));
    }

    /**
     * @see Handler#postAtTime(Runnable, long)
     */
    public final boolean postAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        return handler.postAtTime(wrap(runnable), uptimeMillis);
    }

    /**
     * @see Handler#postAtTime(Runnable, Object, long)
     */
    public final boolean postAtTimeWithToken(Runnable runnable, Object token, long uptimeMillis) {
        NodeRunnable task = wrap(runnable);
        // The node was just created by wrap and is strongly held by the list, so the weak
        // reference cannot be empty here.
        task.mReference.get().token = token;
        // The token is also given to the Handler, so token-based removal on the Handler matches
        // this task.
        return handler.postAtTime(task, token, uptimeMillis);
    }

    /**
     * @see Handler#postDelayed(Runnable, long)
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    /**
     * @see Handler#removeCallbacks(Runnable)
     */
    public final void removeCallbacks(Runnable r) {
        // If this runnable was posted several times, the tasks of all its posts are removed
        // from the queue, newest first.
        NodeRunnable task;
        // Each pass locks the list, unlinks one node and removes that exact task. For a Runnable
        // that was never posted this costs one list walk.
        while ((task = head.removeTask(r)) != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * @see Handler#removeCallbacks(Runnable, Object)
     */
    public final void removeCallbacksWithToken(Runnable r, Object token) {
        // The lock is held for the whole walk, including the Handler removals, so no post can link
        // a node partway through.
        lock.lock();
        try {
            RunnableNode node = head.next;
            while (node != null) {
                // The successor is saved first because unlink clears node.next.
                RunnableNode next = node.next;
                // A null token matches every post of this Runnable; otherwise the token must be
                // the identical object.
                if (node.runnable == r && (token == null || node.token == token)) {
                    handler.removeCallbacks(node.unlink(), token);
                }
                node = next;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * @see Handler#removeCallbacksAndMessages(Object)
     */
    public final void removeCallbacksAndMessages(Object token) {
        // Goes straight to the inner Handler; a null token clears all of its queued callbacks and
        // messages.
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * @see Handler#removeMessages(int)
     */
    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /**
     * @see Handler#removeMessages(int, Object)
     */
    public final void removeMessagesWithToken(int what, Object object) {
        handler.removeMessages(what, object);
    }

    /**
     * @see Handler#sendEmptyMessage(int)
     */
    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    /**
     * @see Handler#sendEmptyMessageAtTime(int, long)
     */
    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    /**
     * @see Handler#sendEmptyMessageDelayed(int, long)
     */
    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * @see Handler#sendMessage(Message)
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    /**
     * @see Handler#sendMessageAtFrontOfQueue(Message)
     */
    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * @see Handler#sendMessageAtTime(Message, long)
     */
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * @see Handler#sendMessageDelayed(Message, long)
     */
    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    /* End */

    @NBSInstrumented
    public static class NumberedRunnable implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        /**
         * run has nothing but the instrumentation calls, so an instance only carries this number.
         */
        public long number;

        public NumberedRunnable(long number) {
            this.number = number;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
