package com.gardenor.account.cyvenix.main

import com.gardenor.account.cyvenix.main.model.CyveNixList
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import app.viewer.Result2

class CyveNixCallback(
    private val callback: (Result2<CyveNixList>) -> Unit
) : GsonCallback<FastBaseResp<CyveNixList>>() {
    /**
     * A parsed response can still be a business failure: only isSuccessful yields Success, others
     * pass on the server's code and message.
     */
    override fun onSuccessBiz(response: FastBaseResp<CyveNixList>) {
        if (response.isSuccessful) {
            callback(Result2.Success(response.res))
        } else {
            callback(Result2.Error(response.code, response.message))
        }
    }

    override fun onErrorBiz(code: Int, msg: String) {
        callback(Result2.Error(code, msg))
    }
}
