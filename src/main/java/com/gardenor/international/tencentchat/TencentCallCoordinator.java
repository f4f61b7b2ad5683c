/*
 * Keeps Tencent calls from CallStore and RongCloud CallPlus calls from overlapping by tying each
 * Tencent call to a lease held in CallBusyManager under the TENCENT source. Three static objects
 * share that lease and the listening flag. hostDelegate answers CallHostPolicy's availability and
 * lease questions, and callListener reacts to received, started and ended calls. busyController is
 * a CallLeaseManager whose host reads CallStore state, releases leases, adds or removes
 * callListener, and ends calls through reject or hangup. A negative lease means none is held or a
 * request was refused. CallHostPolicy sees hostDelegate only after installDelegate has run.
 */
package com.gardenor.international.tencentchat;

import android.util.Log;

import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusSessionStatus;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.TencentChatRegistry;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicallkit.manager.bridge.Initializer;

import io.trtc.tuikit.atomicx.common.call.CallHostPolicy;
import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

/**
 * 腾讯通话协调器，负责全局通话状态监听和忙闲管理。
 * <p>
 * 通过注册 {@link CallListener} 将 SDK 的通话事件转发给
 * {@link CallLeaseManager}，同时暴露 {@link CallHostPolicy.Delegate}
 * 供 CallHostPolicy 在 Host 层做可用性判断。
 */
public final class TencentCallCoordinator {

    private static final String LOG_TAG = "TencentCallBusyObserver";

    /**
     * True while callListener is registered on CallStore through setActive. When it is false and
     * no lease is held, getCurrentCall and getAcceptedCall treat the store as having no call and
     * don't read it.
     */
    private static volatile boolean listening;

    /**
     * Host 侧策略委托，供 CallHostPolicy 判断腾讯通话是否可用并管理租约。
     */
    private static final CallHostPolicy.Delegate hostDelegate =
            new CallHostPolicy.Delegate() {
                @Override
                public long acquire(String callId) {
                    // Refuses with -1 while Tencent calls are unusable or a RongCloud call is
                    // live. onCallReceived rejects the call on any negative value.
                    if (!isTencentCallEnabled() || isRongCallActive()) {
                        return -1;
                    }
                    long lease = CallBusyManager.acquire(
                            GlobalParams.CallBusySource.TENCENT, callId);
                    // Only a granted lease (zero or more) interrupts chat activity for the call
                    // and tells CallHostPolicy that ownership is available.
                    if (lease >= 0) {
                        TencentChatRegistry.interruptForCall(lease);
                        CallHostPolicy.notifyOwnershipAvailable();
                    }
                    return lease;
                }

                @Override
                public boolean beginNativeRequest(long lease) {
                    // The lease is checked first, so an invalid lease returns false without asking
                    // busyController.
                    return isAllowed(lease) && busyController.tryAcquireLease(lease);
                }

                @Override
                public boolean bind(long lease, String callId) {
                    if (!isAllowed(lease)) {
                        return false;
                    }
                    // A null or empty callId counts as bound without touching CallBusyManager.
                    // Otherwise CallBusyManager decides whether this lease may take that id.
                    return callId == null
                            || callId.isEmpty()
                            || CallBusyManager.bindCallId(
                            GlobalParams.CallBusySource.TENCENT, lease, callId);
                }

                @Override
                public boolean canContinue(String callId) {
                    // Unlike acquire, this also asks CallBusyManager whether TENCENT may use this
                    // particular callId.
                    return isTencentCallEnabled()
                            && !isRongCallActive()
                            && CallBusyManager.isAvailable(
                            GlobalParams.CallBusySource.TENCENT, callId);
                }

                @Override
                public boolean canPrepare() {
                    // Uses the login check rather than isTencentCallEnabled, so preparing doesn't
                    // need CallKit to be initialised. It still needs no pending request and
                    // ChatReadinessGate reporting not ready.
                    return isTencentImReady()
                            && !busyController.hasPending()
                            && !ChatReadinessGate.isReady();
                }

                @Override
                public boolean completeNativeRequest(long lease, boolean success) {
                    // isAllowed is evaluated at completion time, so busyController learns whether
                    // the lease is still valid after the native request.
                    return busyController.finishLease(lease, success, isAllowed(lease));
                }

                @Override
                public boolean isAllowed(long lease) {
                    return isTencentCallEnabled()
                            && CallBusyManager.isLeaseValid(
                            GlobalParams.CallBusySource.TENCENT, lease);
                }

                @Override
                public boolean isOwnedCall(String callId) {
                    return isTencentCallEnabled()
                            && CallBusyManager.isHeldBy(
                            GlobalParams.CallBusySource.TENCENT, callId);
                }

                @Override
                public void onCallIdle() {
                    busyController.releaseIfStale();
                }

                @Override
                public void release(long lease) {
                    busyController.releaseLease(lease);
                }

                @Override
                public void requestTermination(long lease) {
                    busyController.restartCall(lease);
                }

                @Override
                public boolean runIfOwnedCall(String callId, Runnable action) {
                    // Returns false without consulting CallBusyManager when Tencent calls are
                    // disabled.
                    return isTencentCallEnabled()
                            && CallBusyManager.runIfAcquired(
                            GlobalParams.CallBusySource.TENCENT, callId, action);
                }
            };

    /**
     * 监听 {@link CallStore} 的通话生命周期事件，同步更新忙闲状态。
     */
    private static final CallListener callListener = new CallListener() {
        @Override
        public void onCallEnded(String callId, CallMediaType mediaType,
                                CallEndReason reason, String userId) {
            // The owner lease is read first; it is what busyController receives if ownership is
            // confirmed below.
            long ownerLease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
            CallParticipantInfo selfInfo = CallStore.getShared()
                    .getObserverState().getSelfInfo().getValue();
            CallInfo call = CallStore.getShared().getObserverState().getActiveCall().getValue();
            // joinedCall requires self to have a status other than None and to be the active
            // call's inviter.
            boolean joinedCall = selfInfo.getStatus() != CallParticipantStatus.None
                    && selfInfo.getId().equals(call.getInviterId());
            long routeLease = ownerLease;
            // When TENCENT holds a lease and self joined as inviter, the ended callId is bound to
            // that lease first, so the ownership check below can match it. For example, with lease
            // 4, self as inviter with status Accept and callId c1, c1 binds to 4, isHeldBy passes,
            // and endCall gets c1 and 4.
            if (routeLease >= 0 && callId != null && joinedCall) {
                CallBusyManager.bindCallId(GlobalParams.CallBusySource.TENCENT, routeLease, callId);
            }
            // If TENCENT does not hold this callId, endCall receives -1 instead of the owner
            // lease.
            if (!CallBusyManager.isHeldBy(GlobalParams.CallBusySource.TENCENT, callId)) {
                routeLease = -1;
            }
            busyController.endCall(callId, routeLease);
            Log.i(LOG_TAG, "腾讯通话结束 callId=" + callId + ", reason=" + reason);
        }

        @Override
        public void onCallReceived(String callId, CallMediaType mediaType, String userData) {
            // Every incoming call tries to take the lease. A negative result rejects it with no
            // completion callback, whatever the reason for the refusal.
            long lease = hostDelegate.acquire(callId);
            if (lease < 0) {
                Log.i(LOG_TAG, "融云通话中，拒接腾讯来电 callId=" + callId);
                CallStore.getShared().reject(null);
            }
        }

        @Override
        public void onCallStarted(String callId, CallMediaType mediaType) {
            // callKey comes from the store's active call, not from the callId argument, and it is
            // the key the lease checks use.
            CallInfo call = CallStore.getShared().getObserverState().getActiveCall().getValue();
            String callKey = call.getCallId();
            boolean pendingRequest = busyController.hasPending();
            // When a native request is pending, it is completed as a success with the current
            // lease and the method stops. The checks below run only when no request is pending.
            if (pendingRequest) {
                long lease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
                hostDelegate.completeNativeRequest(lease, true);
                return;
            }
            if (!hostDelegate.canContinue(callKey)) {
                Log.i(LOG_TAG, "融云通话中，挂断已开始的腾讯通话 callId=" + callId);
                long lease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
                // With a lease, the pending request is finished first and termination then goes
                // through busyController. With no lease, the call is hung up directly.
                if (lease >= 0) {
                    hostDelegate.completeNativeRequest(lease, true);
                    hostDelegate.requestTermination(lease);
                } else {
                    CallStore.getShared().hangup(null);
                }
                return;
            }
            long lease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
            // Reuses a lease already held; otherwise acquires one keyed by callKey.
            if (lease < 0) {
                lease = hostDelegate.acquire(callKey);
            }
            // Either failure ends the call the same way as above: through the lease when one
            // exists, otherwise by a direct hangup.
            if (lease < 0 || !hostDelegate.bind(lease, callKey)) {
                if (lease >= 0) {
                    hostDelegate.requestTermination(lease);
                } else {
                    CallStore.getShared().hangup(null);
                }
                return;
            }
            Log.i(LOG_TAG, "腾讯通话接通 callId=" + callId);
        }
    };

    /**
     * 通话租约控制器的宿主实现，用于在 {@link CallBusyManager} 与
     * {@link CallStore} 之间桥接。
     */
    private static final CallLeaseManager busyController =
            new CallLeaseManager(new CallLeaseManager.CallHost() {
                @Override
                public CallLeaseManager.LeaseCall getCurrentCall() {
                    long lease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
                    // When it is neither listening nor holding a lease, it returns an inactive
                    // call with no id and doesn't read CallStore.
                    if (!listening && lease < 0) {
                        return new CallLeaseManager.LeaseCall(lease, null, false);
                    }
                    CallStore callStore = CallStore.getShared();
                    String callId = callStore.getObserverState()
                            .getActiveCall().getValue().getCallId();
                    CallParticipantInfo self = callStore.getObserverState().getSelfInfo().getValue();
                    // active is true for any self status other than None.
                    boolean active = self.getStatus() != CallParticipantStatus.None;
                    return new CallLeaseManager.LeaseCall(lease, callId, active);
                }

                @Override
                public void release(long lease) {
                    CallBusyManager.releaseLease(
                            GlobalParams.CallBusySource.TENCENT, lease);
                }

                @Override
                public void setActive(boolean enabled) {
                    // Idempotent: the listener is added or removed only on a real change, and
                    // listening then records the new state.
                    if (enabled == listening) {
                        return;
                    }
                    if (enabled) {
                        CallStore.getShared().addListener(callListener);
                    } else {
                        CallStore.getShared().removeListener(callListener);
                    }
                    listening = enabled;
                }

                @Override
                public void submit(CallLeaseManager.CallCallback callback) {
                    // 通知 Host 策略已变更
                    CallHostPolicy.notifyPolicyChanged();
                    // The completion only forwards the store's result to busyController's
                    // callback.
                    CompletionHandler completion = new CompletionHandler() {
                        @Override
                        public void onFailure(int code, String desc) {
                            callback.onFailure();
                        }

                        @Override
                        public void onSuccess() {
                            callback.onSuccess();
                        }
                    };
                    // 等待中的被叫使用 reject()，其余情况使用 hangup()
                    CallStore callStore = CallStore.getShared();
                    CallParticipantInfo self = callStore.getObserverState()
                            .getSelfInfo().getValue();
                    CallInfo call = callStore.getObserverState().getActiveCall().getValue();
                    // Self counts as a waiting callee only if its status is Waiting and it is not
                    // the inviter, so an inviter who is still waiting hangs up.
                    if (self.getStatus() == CallParticipantStatus.Waiting
                            && !self.getId().equals(call.getInviterId())) {
                        callStore.reject(completion);
                    } else {
                        callStore.hangup(completion);
                    }
                }
            });

    private TencentCallCoordinator() {
    }

    // ------------------------------------------------------------------
    // 可用性判断辅助方法
    // ------------------------------------------------------------------

    /**
     * 腾讯是否允许发起/接收通话，等同于 {@link #isCallKitUsable()}。
     */
    static boolean isTencentCallEnabled() {
        return isCallKitUsable();
    }

    /**
     * 腾讯 IM 是否已就绪（已登录），但不要求 CallKit 已初始化。
     */
    static boolean isTencentImReady() {
        return isTencentSessionReady();
    }

    /**
     * 腾讯是否拥有已接听的通话。
     * <p>
     * 会话就绪且（正在监听或持有租约）时，若自身状态为 Accept，
     * 返回含 callId 的对象；否则返回 {@code null}。
     */
    static CallLeaseManager.LeaseCall getAcceptedCall() {
        long lease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
        if (!isTencentSessionReady() || (!listening && lease < 0)) {
            return null;
        }
        CallStore callStore = CallStore.getShared();
        CallParticipantInfo self = callStore.getObserverState().getSelfInfo().getValue();
        if (self.getStatus() != CallParticipantStatus.Accept) {
            return null;
        }
        String callId = callStore.getObserverState().getActiveCall().getValue().getCallId();
        // The lease here may be -1 when listening is on but no lease is held.
        return new CallLeaseManager.LeaseCall(lease, callId, true);
    }

    /**
     * isCallKitUsable, and therefore every isTencentCallEnabled check, is false while this is
     * true.
     */
    static boolean hasPendingRequest() {
        return busyController.hasPending();
    }

    // ------------------------------------------------------------------
    // 内部辅助方法
    // ------------------------------------------------------------------

    /**
     * 检查当前是否存在活跃的融云通话会话（腾讯持有租约时返回 false）。
     */
    private static boolean hasRongCallSession() {
        long ownerLease = CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT);
        if (ownerLease >= 0) {
            return false;
        }
        RCCallPlusSession session = RCCallPlusClient.getInstance().getCurrentCallSession();
        if (session == null) {
            return false;
        }
        RCCallPlusSessionStatus state = session.getState();
        // Any state other than NONE, ENDED or ERROR counts as an active RongCloud session.
        return state != RCCallPlusSessionStatus.NONE
                && state != RCCallPlusSessionStatus.ENDED
                && state != RCCallPlusSessionStatus.ERROR;
    }

    /**
     * 检查会话是否就绪：应用就绪 + 已登录 + 会话有效 + 腾讯 IM 已登录。
     */
    private static boolean isTencentSessionReady() {
        return GlobalParams.useNewUi
                && GlobalParams.isSyncing
                && LoginSessionManager.isSessionActive(GlobalParams.userId)
                && TUILogin.isUserLogined();
    }

    /**
     * 检查 CallKit 是否完全可用：会话就绪 + 没有等待中的操作 +
     * ChatReadinessGate 未就绪 + CallKit 已初始化。
     */
    private static boolean isCallKitUsable() {
        return isTencentSessionReady()
                && !busyController.hasPending()
                && !ChatReadinessGate.isReady()
                && Initializer.isCallKitReady();
    }

    static boolean isRongCallActive() {
        return hasRongCallSession();
    }

    static CallHostPolicy.Delegate getHostDelegate() {
        return hostDelegate;
    }

    static CallLeaseManager getBusyController() {
        return busyController;
    }

    static CallListener getCallListener() {
        return callListener;
    }

    static boolean isListening() {
        return listening;
    }

    /**
     * Changes only the flag and leaves callListener's registration on CallStore as it is.
     */
    static void setListening(boolean value) {
        listening = value;
    }

    // ------------------------------------------------------------------
    // 公开 API
    // ------------------------------------------------------------------

    /**
     * 安装 Host 侧策略委托。
     */
    public static void installDelegate() {
        CallHostPolicy.setDelegate(hostDelegate);
    }

    /**
     * Synchronized on the class together with stopObserving, so busyController.suspend and resume
     * never run at the same time.
     */
    public static synchronized void notifyCallIdle() {
        busyController.suspend();
    }

    static void syncTermination() {
        busyController.onCallChanged();
    }

    public static synchronized void stopObserving() {
        busyController.resume();
    }
}
