package app.koinscope

import androidx.lifecycle.w_2

import koinext.KoinScopeHelper

import org.koin.core.scope.Scope

object ScopeOwners {

    @JvmStatic
    fun scopeOf(owner: w_2): Scope {
        return KoinScopeHelper.getScope(owner)
    }
}
