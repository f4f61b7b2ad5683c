/*
 * Static, Java-callable lookup of the Koin scope that KoinScopeHelper returns for a lifecycle
 * owner.
 */
package app.koinscope

import androidx.lifecycle.LifecycleOwner
import koinext.KoinScopeHelper

import org.koin.core.scope.Scope

object ScopeOwners {

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): Scope {
        return KoinScopeHelper.getScope(owner)
    }
}
