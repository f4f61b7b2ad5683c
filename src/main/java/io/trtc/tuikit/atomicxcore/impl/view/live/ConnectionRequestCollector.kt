/*
 * Pushes each emitted seat user into the co-host state's received-connection-request LiveData
 * after converting it to a connection user, and clears that LiveData when null is emitted.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.SeatUserInfoConverter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector: mirrors each emitted user into coHostState.receivedConnectionRequest
 */
internal class ConnectionRequestCollector(
    private val stateProvider: LiveCoreStateCollector
) : FlowCollector<SeatUserInfo?> {

    override suspend fun emit(info: SeatUserInfo?) {
        // A null emission clears the pending request instead of leaving the previous user in
        // place. LiveData's value setter must run on the main thread, and the cast throws
        // ClassCastException if the exposed object is not a MutableLiveData.
        if (info != null) {
            (stateProvider.coreState.coHostState.receivedConnectionRequest
                as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>).value =
                SeatUserInfoConverter.toConnectionUser(info)
        } else {
            (stateProvider.coreState.coHostState.receivedConnectionRequest
                as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>).value = null
        }
    }
}
