/*
 * Supplies a new StoreFactory each time it is invoked as a function.
 */
package io.trtc.tuikit.atomicxcore.impl.common

object InstanceProvider : () -> StoreFactory {
    override fun invoke(): StoreFactory = StoreFactory()
}
