/*
 * Tracks down-link sequence ids whose acknowledgement is still in flight or has failed, and runs
 * server queries through RetryClient. reportDownDataAck adds a seqId before sending the ack and
 * removes it when the ack succeeds. getCallStatus and getDownDataBySeqId also remove the seqId on
 * success, so contains() tells callers whether a seqId is still outstanding. Each query wraps a
 * work object in a TimeIntervalStrategy with a tag, an interval array and a listener, then
 * enqueues it. The caller's callback is null-checked and receives either the result or a
 * CallErrorCode.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.GetCallStatusWork;
import cn.rongcloud.calllib.retry.work.GetDownDataBySeqId;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通话网络补偿机制
 */
public class NetworkCompensation {
    /**
     * Copy-on-write allows contains() to read while the network callbacks add or remove entries,
     * at the cost of copying the array on each write. Duplicates are allowed.
     */
    private final CopyOnWriteArrayList<String> mCopyOnWriteArrayList = new CopyOnWriteArrayList<>();

    /**
     * A one-element interval array used only by getCallStatus. getDownDataBySeqId takes its
     * intervals from CallUtils.retryTimeInterval() instead.
     */
    private static final int[] TIME_INTERVAL_ARRAY = new int[]{0};

    private void add(String data) {
        Log.e("networkCompensationData", "listAdd: " + data);
        mCopyOnWriteArrayList.add(data);
    }

    private void remove(String data) {
        Log.e("networkCompensationData", "listRemove: " + data);
        // Removes only the first equal entry, so a seqId added twice stays pending after one
        // removal. An absent seqId is a no-op.
        mCopyOnWriteArrayList.remove(data);
    }

    public boolean contains(String data) {
        boolean contains = mCopyOnWriteArrayList.contains(data);
        Log.e("networkCompensationData", "data: " + data + " , inCache : " + contains);
        return contains;
    }

    /**
     * 主动向服务端查询通话状态
     */
    public void getCallStatus(String callId, final String seqId, final IRCCallResultDataCallback<String> callback) {
        // The query itself uses only callId. seqId serves for reporting and for clearing the
        // pending entry on success.
        CallReportUtil.libTask("getCallStatus", "cseqId", seqId);
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy.Builder.create(
                        new GetCallStatusWork(callId, new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String res) {
                                CallReportUtil.libRes("getCallStatus", "seqId", seqId);
                                // getCallStatus never adds seqId, so this only clears an entry
                                // left by an unacknowledged reportDownDataAck. If none is left,
                                // nothing changes.
                                remove(seqId);
                                if (callback != null) {
                                    callback.onSuccess(res);
                                }
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                CallReportUtil.libError("getCallStatus", "seqId|code", new Object[]{seqId, errorCode.getValue()});
                                if (callback != null) {
                                    callback.onFailed(errorCode);
                                }
                            }
                        }))
                // 添加本次操作的标记
                .setTag("GetCallStatusWork")
                // 设置时间间隔数组
                .setTimeInterval(TIME_INTERVAL_ARRAY)
                // 设置重试结果监听器
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object e) {
                        // The completion value is cast to CallErrorCode, so the retry client must
                        // pass one. Any other type would throw ClassCastException here.
                        CallReportUtil.libError("getCallStatus", "seqId|code", new Object[]{seqId,((CallErrorCode) e).getValue()});
                        if (callback != null) {
                            callback.onFailed((CallErrorCode) e);
                        }
                    }

                    @Override
                    public void onInterrupt() {
                        // An interrupted retry reaches the caller as EXECUTION_METHOD_INTERRUPTED.
                        CallReportUtil.libError("getCallStatus","seqId|code",new Object[]{seqId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue()});
                        if (callback != null) {
                            CallErrorCode executionMethodInterrupted = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                            callback.onFailed(executionMethodInterrupted);
                        }
                    }
                })
                // 构建
                .build();
        // Enqueueing returns at once. The outcome arrives only through the callbacks above.
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    /**
     * 通过 seqId 反查通话 result
     */
    public void getDownDataBySeqId(String callId, final String seqId, final IRCCallResultDataCallback<String> callback) {
        CallReportUtil.libTask("getDownDataBySeqId", "cseqId", seqId);
        // Same structure as getCallStatus, but the work queries by both callId and seqId and uses
        // the retry intervals from CallUtils.
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy.Builder.create(
                        new GetDownDataBySeqId(callId, seqId, new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                CallReportUtil.libRes("getDownDataBySeqId", "cseqId", seqId);
                                // A successful look-up clears the pending seqId, so
                                // contains(seqId) turns false even if the ack itself failed.
                                remove(seqId);
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                CallReportUtil.libError("getDownDataBySeqId", "seqId|code", new Object[]{seqId, errorCode.getValue()});
                                if (callback != null) {
                                    callback.onFailed(errorCode);
                                }
                            }
                        }))
                // 添加本次操作的标记
                .setTag("GetDownDataBySeqId")
                // 设置时间间隔数组
                .setTimeInterval(CallUtils.retryTimeInterval())
                // 设置重试结果监听器
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object e) {
                        CallReportUtil.libError("getDownDataBySeqId", "seqId|code", new Object[]{seqId,((CallErrorCode) e).getValue()});
                        if (callback != null) {
                            callback.onFailed((CallErrorCode) e);
                        }
                    }

                    @Override
                    public void onInterrupt() {
                        CallReportUtil.libError("getDownDataBySeqId", "seqId|code", new Object[]{seqId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue()});
                        if (callback != null) {
                            CallErrorCode executionMethodInterrupted = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                            callback.onFailed(executionMethodInterrupted);
                        }
                    }
                })
                // 构建
                .build();
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    /**
     * 上报本地收到的下行的信息的 ack
     */
    public void reportDownDataAck(String callId, final String seqId) {
        CallReportUtil.libTask("reportDownDataAck", "cseqId", seqId);
        // Empty ids are rejected before add, so they never enter the pending list.
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(seqId)) {
            CallReportUtil.libError("reportDownDataAck", "seqId|desc", new Object[]{seqId,"callId or seqId is empty"});
            return;
        }
        // Adding before sending keeps the seqId visible to contains() while the ack is in flight.
        // If the ack fails, it stays pending.
        add(seqId);
        CallSignalManager.getInstance().reportDownDataAck(callId, seqId, new IRCCallResultCallback() {

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // A failed ack leaves seqId in the list until a later success here or in one of
                // the queries removes it.
                CallReportUtil.libError("reportDownDataAck", "seqId|code", new Object[]{seqId,errorCode.getValue()});
            }

            @Override
            public void onSuccess() {
              CallReportUtil.libRes("reportDownDataAck","cseqId",seqId);
                // Only a successful ack clears the seqId.
                remove(seqId);
            }
        });
    }
}
