/*
 * Call client base that owns a single StateMachine named "CallEngineThread" and exposes its
 * operations to subclasses and states. The constructor creates the machine and registers this
 * object as its unhandled-message listener. Subclasses must add states, set the initial state and
 * call start. Every send and transition first logs the event name and the current state through
 * CallReportUtil, then forwards to the machine.
 */
package cn.rongcloud.calllib.states;

import android.os.Handler;
import android.os.Message;

import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.stateMachine.IUnhandledMessageListener;
import cn.rongcloud.rtc.stateMachine.StateMachine;

/**
 * 状态机抽象类，提供状态机操作的相关方法
 * IUnhandledMessageListener 消息未处理回调
 */
public abstract class AbstractCallEngineImpl extends RCRTCCallClient implements IUnhandledMessageListener {

    private final StateMachine mStateMachine;

    protected AbstractCallEngineImpl() {
        mStateMachine = new StateMachine("CallEngineThread");
        mStateMachine.setUnhandledMessageListener(this);
    }

    /**
     * Left empty, so a message that no state handles is dropped without any action.
     */
    @Override
    public void unhandledMessage(Message msg) {

    }

    protected final void addState(AbstractBaseState state) {
        mStateMachine.addState(state);
    }

    public void clearDeferredMessage() {
        mStateMachine.clearDeferredMessage();
    }

    /**
     * The cast holds because both addState overloads and setInitialState accept only
     * AbstractBaseState.
     */
    protected AbstractBaseState getCurrentState() {
        return (AbstractBaseState) mStateMachine.getCurrentState();
    }

    public final Handler getHandler() {
        return mStateMachine.getHandler();
    }

    protected final Message obtainMessage() {
        return mStateMachine.obtainMessage();
    }

    protected final void setInitialState(AbstractBaseState initialState) {
        mStateMachine.setInitialState(initialState);
    }

    protected final void start() {
        mStateMachine.start();
    }

    protected void transitionTo(AbstractBaseState destState) {
        // Reads the current state before the transition, so the log records a from/to pair of
        // state names.
        CallReportUtil.libStatus("CallProcessLog", "currentState|destState", getCurrentState().getName(), destState.getName());
        mStateMachine.transitionTo(destState);
    }

    public final void sendMessage(Message msg) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(msg.what), getCurrentState().getName());
        mStateMachine.sendMessage(msg);
    }

    public final void sendMessage(int what, Object obj) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(what), getCurrentState().getName());
        mStateMachine.sendMessage(what, obj);
    }

    /**
     * Java overload rules send a call with exactly one object argument to the single-Object
     * overload above, not to this varargs one.
     */
    public final void sendMessage(int what, Object... obj) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(what), getCurrentState().getName());
        mStateMachine.sendMessage(what, obj);
    }

    /**
     * The key and values are passed unchanged to the machine's three-argument sendMessage, which
     * builds the map payload.
     */
    public final void sendMessageForMap(int what, String key, Object... obj) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(what), getCurrentState().getName());
        mStateMachine.sendMessage(what, key, obj);
    }

    protected final void deferMessage(Message msg) {
        mStateMachine.deferMessage(msg);
    }

    protected final void addState(AbstractBaseState state, AbstractBaseState parent) {
        mStateMachine.addState(state, parent);
    }
}
