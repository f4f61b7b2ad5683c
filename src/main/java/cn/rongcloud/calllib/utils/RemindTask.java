/*
 * One-shot timer job for a call: when it fires it passes message code 10042 with its callId to the
 * call engine, or only logs if the engine is null.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

import java.util.TimerTask;

public final class RemindTask extends TimerTask {

    public RemindTask(AbstractCallEngineImpl callEngine, String callId) {
        mCallEngine = callEngine;
        mCallId = callId;
        CallReportUtil.libTask("timerTask", "desc", mCallId);
    }

    private final AbstractCallEngineImpl mCallEngine;
    private final String mCallId;

    /**
     * Only logs; TimerInfo.cancelTimer calls cancel() separately to stop the task.
     */
    public void release() {
        CallReportUtil.libRes("timerTask", "desc|callId", "cancelTimer()", mCallId);
    }

    @Override
    public void run() {
        if (mCallEngine == null) {
            CallReportUtil.libError("timerTask", "desc|callId", "callEngine is empty", mCallId);
            return;
        }
        //发送超时消息
        mCallEngine.sendMessage(10042, mCallId);
        CallReportUtil.libStatus("timerTask", "desc|callId", "timeout", mCallId);
    }


}
