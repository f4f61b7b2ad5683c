package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import kotlinx.coroutines.flow.FlowCollector

/** Mirrors the emitted battle's ID into the legacy battle state's battleId. */
internal class BattleIdCollector(private val outer: LegacyStateBridge) : FlowCollector<BattleInfo?> {
    /**
     * A null battle sets battleId to null. Setting value must happen on the main thread.
     */
    override suspend fun emit(value: BattleInfo?) {
        (outer.coreState.battleState.battleId as MutableLiveData<String>).value = value?.battleID
    }
}
