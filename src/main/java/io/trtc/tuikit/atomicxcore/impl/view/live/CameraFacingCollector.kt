/*
 * Writes each emitted front-camera flag into the shared media state's isFrontCamera LiveData,
 * which it casts to its mutable form.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

internal class CameraFacingCollector(
    private val stateHolder: LiveCoreStateCollector,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        (stateHolder.coreState.mediaState.isFrontCamera as MutableLiveData<Boolean>).value = value
    }
}
