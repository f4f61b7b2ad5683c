/*
 * Turns a GsonCallback for FastBaseResp<CyveNixList> into one LoadResult function. A successful
 * response hands its res payload over as Success. A business failure or a transport error each
 * become Error with a code and a message.
 */
package com.gardenor.account.cyvenix.main

import com.gardenor.account.cyvenix.main.model.CyveNixList
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import app.viewer.LoadResult

class CyveNixCallback(
    private val callback: (LoadResult<CyveNixList>) -> Unit
) : GsonCallback<FastBaseResp<CyveNixList>>() {
    override fun onSuccessBiz(response: FastBaseResp<CyveNixList>) {
        if (response.isSuccessful) {
            callback(LoadResult.Success(response.res))
        } else {
            callback(LoadResult.Error(response.code, response.message))
        }
    }

    override fun onErrorBiz(code: Int, msg: String) {
        callback(LoadResult.Error(code, msg))
    }
}
