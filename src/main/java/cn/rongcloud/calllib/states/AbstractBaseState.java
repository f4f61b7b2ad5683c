/*
 * Base for the call states run by the state machine. Each state holds the client implementation
 * and forwards messaging, transitions and callbacks to it. The machine calls the final
 * processMessage(Message), which wraps msg.obj in a MsgObjectWraper and passes it to the
 * subclass's two-argument processMessage, whose boolean goes back to the machine. Helpers let a
 * state test whether it is active, send or copy messages onto the machine, move to another state,
 * and report success or failure through the client. postEngineThread queues work on the machine's
 * handler, while postCallback leaves the choice of thread to the client.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.rtc.engine.MsgObjectWraper;
import cn.rongcloud.rtc.stateMachine.State;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;

/**
 * 呼叫状态抽象类，提供状态机消息回调接口
 */
public abstract class AbstractBaseState extends State {
    /**
     * The client that owns the state machine. It is set once in the constructor and shared by
     * every call below.
     */
    protected RCCallClientImpl mCallClientImpl;

    /**
     * 子类内部实现此方法
     *
     * @param objectWraper 包装后的数据对象
     */
    protected abstract boolean processMessage(Message msg, MsgObjectWraper objectWraper);

    /**
     * Final, so every incoming message goes through the wrapping step before the subclass's
     * handler sees it.
     */
    @Override
    public final boolean processMessage(Message msg) {
        return processMessage(msg, new MsgObjectWraper(msg.obj));
    }

    public AbstractBaseState(RCCallClientImpl engine) {
        this.mCallClientImpl = engine;
    }

    protected AbstractBaseState getCurrentState() {
        return mCallClientImpl.getCurrentState();
    }

    /**
     * Uses a reference comparison, so it is true only when this exact instance is the machine's
     * current state.
     */
    protected boolean isCurrentState() {
        return mCallClientImpl.getCurrentState() == this;
    }

    public void onFailedCallback(final CallErrorCode code, final IRCCallFailedCallback callback) {
        mCallClientImpl.onFailedCallback(code, callback);
    }

    protected void onSuccessCallback(final Object result, final IRCCallResultDataCallback callback) {
        mCallClientImpl.onSuccessCallback(result, callback);
    }

    protected void sendMessage(Message msg) {
        mCallClientImpl.sendMessage(msg);
    }

    protected void transitionTo(AbstractBaseState state) {
        mCallClientImpl.transitionTo(state);
    }

    protected void onSuccessCallback(final IRCCallResultCallback callback) {
        mCallClientImpl.onSuccessCallback(callback);
    }

    protected final void sendMessage(int what, Object obj) {
        mCallClientImpl.sendMessage(what, obj);
    }

    protected final void sendMessage(int what, Object... obj) {
        mCallClientImpl.sendMessage(what, obj);
    }

    protected final void sendMessageForMap(int what, String key, Object... obj) {
        mCallClientImpl.sendMessageForMap(what, key, obj);
    }

    /**
     * Sends a new pooled Message carrying the same content, so the message now being handled is
     * never enqueued a second time.
     */
    protected final void copyAndSendMessage(Message msg) {
        Message message = mCallClientImpl.obtainMessage();
        message.copyFrom(msg);
        mCallClientImpl.sendMessage(message);
    }

    protected void postCallback(final Runnable runnable) {
        mCallClientImpl.postCallback(runnable);
    }

    /**
     * The runnable is queued on the state machine's handler. It runs on that thread after the
     * current message finishes, inside a wrapper that calls the NBS pre-run and post-run hooks
     * around it.
     */
    protected void postEngineThread(final Runnable runnable) {
        mCallClientImpl.getHandler().post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                runnable.run();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The call id is taken from the session, so session must be non-null.
     */
    public void onSuccessCallback(final RCRTCRongCallSession session, List<RCCallUser> busyUserList, List<RCUserVersionSupportInfo> userVersionSupportInfoList, final IRCStartCallResultDataCallback callback) {
        mCallClientImpl.onSuccessCallback(session.getCallId(), session, busyUserList, userVersionSupportInfoList, callback);
    }

    /**
     * Invite counterpart of the start-call success path. It passes the call id directly instead of
     * a session.
     */
    public void onSuccessCallback(String callId, List<RCCallUser> busyUserList, List<RCUserVersionSupportInfo> userVersionSupportInfoList, final IRCInviteCallResultDataCallback callback) {
        mCallClientImpl.onSuccessCallback(callId, busyUserList, userVersionSupportInfoList, callback);
    }
}
