package koinext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import koin.bootstrap.KoinContextHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * One Koin scope per lifecycle owner, from the started Koin (koin.bootstrap): made on the first
 * request, qualified by the owner's class name, and closed when the owner is destroyed.
 */
object KoinScopeHelper {

    @JvmStatic
    fun getScope(owner: LifecycleOwner): Scope {
        val koin = KoinContextHolder.getKoin()
        val scopeId = owner.javaClass.name + "@" + System.identityHashCode(owner)
        koin.getScopeOrNull(scopeId)?.let { return it }
        val scope = koin.createScope(scopeId, named(owner.javaClass.name), owner)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    scope.close()
                }
            }
        })
        return scope
    }
}
