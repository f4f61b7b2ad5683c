/*
 * Copies each emitted list of sent co-host connection requests into the owner's coHostState as
 * ConnectionUser objects, converted one by one. The write uses setValue on a cast MutableLiveData,
 * so emissions must arrive on the main thread.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.SeatUserInfoConverter
import kotlinx.coroutines.flow.FlowCollector

class SentConnectionListCollector(val owner: LiveCoreStateCollector) : FlowCollector<List<SeatUserInfo>> {

    override suspend fun emit(value: List<SeatUserInfo>) {
        (owner.coreState.coHostState.sentConnectionRequestList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>)
            .setValue(value.map(SeatUserInfoConverter::convert))
    }
}
