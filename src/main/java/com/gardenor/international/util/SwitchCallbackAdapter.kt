/*
 * Passes AccountSwitchManager results to an optional IAccountSwitchService callback, with
 * onFailure sent to onError; if the callback is null, both calls do nothing.
 */
package com.gardenor.international.util

import com.gardenor.appstub.account.IAccountSwitchService

/**
 * AccountSwitchManager回调适配器
 */
class SwitchCallbackAdapter(
    private val callback: IAccountSwitchService.SwitchCallback?
) : AccountSwitchManager.SwitchCallback {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(message: String?, reason: IAccountSwitchService.SwitchFailureReason?) {
        callback?.onError(message, reason)
    }
}
