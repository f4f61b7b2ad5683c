/*
 * Keeps the smoothing, whitening and ruddy levels as three float flows and exposes them read-only
 * through baseBeautyState. The setters store the given value unchecked, and reset returns all
 * three to zero.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyState
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The one basic beauty store of the process (BaseBeautyStore.shared()). */
class BaseBeautyStoreImpl : BaseBeautyStore() {
    companion object {
        val shared: BaseBeautyStoreImpl by lazy { BaseBeautyStoreImpl() }
    }

    private val smoothLevel = MutableStateFlow(0f)
    private val whitenessLevel = MutableStateFlow(0f)
    private val ruddyLevel = MutableStateFlow(0f)

    /**
     * Built once from read-only views of the flows, so collectors see every later setter write
     * without this state object being replaced.
     */
    override val baseBeautyState = BaseBeautyState(
        smoothLevel.asStateFlow(), whitenessLevel.asStateFlow(), ruddyLevel.asStateFlow()
    )

    override fun setSmoothLevel(smoothLevel: Float) {
        this.smoothLevel.value = smoothLevel
    }

    override fun setWhitenessLevel(whitenessLevel: Float) {
        this.whitenessLevel.value = whitenessLevel
    }

    override fun setRuddyLevel(ruddyLevel: Float) {
        this.ruddyLevel.value = ruddyLevel
    }

    override fun reset() {
        // Zero is also each flow's initial value, so after reset the store looks newly created.
        smoothLevel.value = 0f
        whitenessLevel.value = 0f
        ruddyLevel.value = 0f
    }
}
