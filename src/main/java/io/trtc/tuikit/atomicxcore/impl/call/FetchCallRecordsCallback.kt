/*
 * Maps fetched call records to CallInfo values, stores them as one ordered set, then reports
 * success. An error is only passed on to the handler and leaves the store unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallDirection
import io.trtc.tuikit.atomicxcore.api.call.CallInfo

internal class FetchCallRecordsCallback(
    private val store: CallStoreImpl,
    private val handler: CompletionHandler?,
) : TUICommonDefine.ValueCallback<List<TUICallDefine.CallRecords>> {

    override fun onSuccess(data: List<TUICallDefine.CallRecords>?) {
        // A null result is treated as an empty list, so the store is cleared and the handler is called.
        val records = data.orEmpty()
        // Null string fields become empty strings and a null invite list becomes an empty set, so
        // every record yields a CallInfo.
        val calls = records.map { record ->
            CallInfo(
                callId = record.callId.orEmpty(),
                inviterId = record.inviter.orEmpty(),
                inviteeIds = record.inviteList?.toCollection(LinkedHashSet()) ?: LinkedHashSet(),
                chatGroupId = record.groupId.orEmpty(),
                mediaType = CallMediaTypeConverter.convert(record.mediaType),
                result = when (record.result) {
                    /**
                     * Each record result maps to the CallDirection of the same name. This when has
                     * no else, so it must cover every Result value.
                     */
                    TUICallDefine.CallRecords.Result.Unknown -> CallDirection.Unknown
                    TUICallDefine.CallRecords.Result.Missed -> CallDirection.Missed
                    TUICallDefine.CallRecords.Result.Incoming -> CallDirection.Incoming
                    TUICallDefine.CallRecords.Result.Outgoing -> CallDirection.Outgoing
                },
                duration = record.totalTime,
                startTime = record.beginTime,
            )
        }
        // The LinkedHashSet keeps record order and drops any CallInfo that compares equal to an
        // earlier one.
        store.inviteeIdsFlow.value = LinkedHashSet(calls)
        handler?.onSuccess()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        handler?.onFailure(errCode, errMsg.orEmpty())
    }
}
