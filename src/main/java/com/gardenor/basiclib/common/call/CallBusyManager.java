/*
 * Guards one process-wide call slot so that only one call flow, named by a source value and an
 * optional SDK call id, holds it at a time. Every lease read or change runs under the class
 * monitor and goes to a single LeaseHolder. A flow acquires a numeric lease, may bind a call id to
 * it, and later releases it by lease, by call id or by force. Each release that frees the slot
 * posts one shared Runnable to the main thread, which wakes registered listeners while the slot
 * stays free. One source value is refused whenever the feature switch derived from GlobalParams is
 * on.
 */
package com.gardenor.basiclib.common.call;

import android.os.Handler;
import android.os.Looper;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 通话互斥中枢。
 * 持有租约由 {@link LeaseHolder} 实现，本类负责开关门控、
 * 主线程状态通知与监听者生命周期。租约字段仅在锁内读写，
 * 回调提交到主线程 Handler，可从任意线程调用。
 * 进入通话开关只按互转开关、静音开关判定。
 */
public final class CallBusyManager {

    /**
     * 互斥租约释放后在主线程通知监听者。
     */
    public interface CallBusyListener {
        void onLeaseFreed();
    }

    /**
     * Each access below holds the CallBusyManager.class monitor as well as the holder's own lock,
     * so multi-step sequences such as validate, release and re-acquire in rebind run as one atomic
     * step.
     */
    private static final LeaseHolder<GlobalParams.CallBusySource> busyLease = new LeaseHolder<>();
    // 释放通知投递到主线程执行。
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Duplicates are ignored, and notifyListeners iterates a snapshot, so a listener may add or
     * remove listeners during its own callback.
     */
    private static final Set<CallBusyListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * A single shared instance lets removeCallbacks cancel a pending post; several releases before
     * the main thread runs collapse into one notification.
     */
    private static final Runnable releaseTask = () -> notifyListeners();

    private CallBusyManager() {
    }

    /**
     * 校验互转与静音开关和互斥状态，允许时申请并返回 lease；禁止时返回 -1。
     */
    public static synchronized long acquire(GlobalParams.CallBusySource source, String sdkCallId) {
        // Null and NONE are refused before the holder is reached, so NONE can never own the slot.
        if (source == null || source == GlobalParams.CallBusySource.NONE) {
            return -1L;
        }
        boolean blocked = isTencentBlocked(source);
        // Returns the current lease when the same source re-acquires with the same bound call id,
        // a new higher number when the slot was free, and -1 otherwise.
        return busyLease.acquire(source, sdkCallId, blocked);
    }

    /**
     * 注册互斥释放监听器。
     * <p>监听器使用强引用保存，调用方必须匹配移除，防止生命周期对象泄漏。</p>
     */
    public static synchronized void addListener(CallBusyListener listener) {
        listeners.add(listener);
    }

    public static synchronized boolean bindCallId(GlobalParams.CallBusySource source, long lease, String callId) {
        return busyLease.bindCallId(source, lease, callId);
    }

    /**
     * 申请（若互斥时）前如需提前判定是否能占用，可先用此方法。
     */
    public static synchronized boolean isAvailable(GlobalParams.CallBusySource source, String sdkCallId) {
        return busyLease.canUse(source, sdkCallId, isTencentBlocked(source));
    }

    public static synchronized long getLease(GlobalParams.CallBusySource source) {
        return busyLease.getLeaseFor(source);
    }

    /**
     * 确认当前租约仍被有效持有。
     */
    public static synchronized boolean isLeaseValid(GlobalParams.CallBusySource source, long leaseValue) {
        return busyLease.isLeaseValid(source, leaseValue, isTencentBlocked(source));
    }

    /**
     * 查询当前互斥槽位是否仍由任意通话流程占用。
     * <p>返回 true 表示租约未释放。</p>
     */
    public static synchronized boolean isBusy() {
        return busyLease.getOwner() != null;
    }

    public static boolean isBusyFeatureOn() {
        return isBusyFeatureEnabled();
    }

    private static boolean isTencentBlocked(GlobalParams.CallBusySource source) {
        // Only this one source value is ever blocked, and only while the feature switch is on;
        // every other source ignores the switch.
        return source == GlobalParams.CallBusySource.TENCENT && isBusyFeatureEnabled();
    }

    public static boolean isBusyFeatureEnabled() {
        // Read without the monitor, so each caller re-evaluates it at the moment it checks.
        return GlobalParams.isSwitching || GlobalParams.isMicOn;
    }

    public static synchronized boolean isHeldBy(GlobalParams.CallBusySource source, String sdkCallId) {
        return busyLease.matchesCallId(source, sdkCallId);
    }

    private static void notifyListeners() {
        for (CallBusyListener listener : listeners) {
            // 在逐个通知前重新确认锁已释放，避免上一个监听器重入抢占锁后产生无效唤醒。
            if (isBusy()) {
                // 若监听器在主线程抢占了锁，后续监听器直接不再唤醒。
                return;
            }
            try {
                listener.onLeaseFreed();
            } catch (RuntimeException e) {
                // 单个监听器异常不能影响其他监听器继续接收释放通知。
            }
        }
    }

    /**
     * 按租约归还，若匹配则释放。
     */
    public static void releaseLease(GlobalParams.CallBusySource source, long leaseValue) {
        boolean released;
        synchronized (CallBusyManager.class) {
            // The holder changes under the monitor, but scheduleNotify runs after the block ends;
            // it takes the monitor itself and checks again that the slot is still free.
            released = busyLease.releaseLease(source, leaseValue);
        }
        if (released) {
            scheduleNotify();
        }
    }

    /**
     * 仅当当前占用租约中保存的通话 id 与 callId 一致时释放。
     */
    public static void releaseByCallId(GlobalParams.CallBusySource source, String sdkCallId) {
        boolean released;
        synchronized (CallBusyManager.class) {
            released = busyLease.releaseByCallId(source, sdkCallId);
        }
        if (released) {
            scheduleNotify();
        }
    }

    /**
     * 强制释放某来源占用的任意租约；释放前持有租约时通知监听者。
     */
    public static void forceRelease(GlobalParams.CallBusySource source) {
        boolean hadLease;
        synchronized (CallBusyManager.class) {
            // getLeaseFor gives -1 for a non-owner and a lease of at least 1 for the owner, so
            // this is true exactly when the source held the slot.
            hadLease = busyLease.getLeaseFor(source) >= 0L;
            busyLease.forceRelease(source);
        }
        if (hadLease) {
            scheduleNotify();
        }
    }

    /**
     * 取消监听器，并在最后一个监听器移除时清理主线程待执行的释放通知。
     */
    public static synchronized void removeListener(CallBusyListener listener) {
        listeners.remove(listener);
        // Once no listeners remain, an already posted notification is cancelled.
        if (listeners.isEmpty()) {
            mainHandler.removeCallbacks(releaseTask);
        }
    }

    /**
     * 为当前仍持有的租约绑定 callId；已绑定其他 id 时释放旧租约并按新 id 重新申请。
     *
     * @return 绑定后的租约号；校验失败或重新申请失败时返回 -1。
     */
    public static long rebind(GlobalParams.CallBusySource source, long previousLease, String sdkCallId) {
        long rebound;
        synchronized (CallBusyManager.class) {
            // A null or empty id returns -1 and leaves the current lease untouched.
            if (sdkCallId == null || sdkCallId.isEmpty()) {
                return -1L;
            }
            if (!busyLease.isLeaseValid(source, previousLease, isTencentBlocked(source))) {
                return -1L;
            }
            if (busyLease.bindCallId(source, previousLease, sdkCallId)) {
                return previousLease;
            }
            // Example: lease 5 is bound to "a" and rebind gets "b"; the bind fails, lease 5 is
            // freed and acquire returns 6 bound to "b". No other flow can take the slot between
            // these two steps.
            busyLease.releaseLease(source, previousLease);
            rebound = busyLease.acquire(source, sdkCallId, isTencentBlocked(source));
        }
        if (rebound < 0) {
            // 旧租约已释放但 rebind 失败时补发释放通知，避免监听方永远等不到唤醒。
            scheduleNotify();
        }
        return rebound;
    }

    /**
     * 持锁确认当前租约仍匹配后执行回调。
     */
    public static synchronized boolean runIfAcquired(GlobalParams.CallBusySource source, String sdkCallId,
                                                     Runnable action) {
        // The action runs while both locks are held; any CallBusyManager call it makes re-enters
        // the same monitor.
        return busyLease.runIfMatches(source, sdkCallId, isTencentBlocked(source), action);
    }

    private static synchronized void scheduleNotify() {
        // Checked under the monitor, so a flow that re-acquired right after the release suppresses
        // the wake-up.
        if (busyLease.getOwner() != null || listeners.isEmpty()) {
            // 已有新租约或无监听者时不通知。
            return;
        }
        mainHandler.removeCallbacks(releaseTask);
        mainHandler.post(releaseTask);
    }
}
