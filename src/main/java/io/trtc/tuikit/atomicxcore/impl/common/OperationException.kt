package io.trtc.tuikit.atomicxcore.impl.common

/**
 * An SDK failure carried through a coroutine: the SDK's code and description, unchanged.
 */
class OperationException(val code: Int, desc: String?) : Exception(desc) {
    val desc: String = desc ?: ""
    override val message: String get() = desc
    val errorCode: Int get() = code
    val errorMessage: String get() = desc
}
