/*
 * Copies each emitted list of connected co-host users into the owner's coHostState as
 * ConnectionUser objects, converting every entry with SeatUserInfoConverter. The LiveData is cast
 * to MutableLiveData and written with setValue, so emissions must arrive on the main thread.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.SeatUserInfoConverter
import kotlinx.coroutines.flow.FlowCollector

class ConnectedUserListCollector(val owner: LiveCoreStateCollector) : FlowCollector<List<SeatUserInfo>> {

    override suspend fun emit(value: List<SeatUserInfo>) {
        (owner.coreState.coHostState.connectedUserList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>)
            .setValue(value.map(SeatUserInfoConverter::convert))
    }
}
