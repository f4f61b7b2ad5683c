/*
 * Fetches the list of spoken languages and sets the user's spoken language, both as GET requests
 * against ApiConfig.baseUrl. Each call wraps the caller's DataCallBack in a private
 * FastBaseRespCallback. That callback sends res to onSuc when the response is marked successful,
 * and the server message to onError otherwise. The transport error code is dropped, and only its
 * message reaches the caller.
 */
package com.gardenor.bespoke.repo

import android.text.TextUtils
import network.callback.FastBaseRespCallback
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.bespoke.bean.LanguageSpokenListBean

class LanguageSpokenRepository : AbsRepository() {
    fun getLanguageSpokenList(callBack: DataCallBack<LanguageSpokenListBean>) {
        val sUrl = ApiConfig.baseUrl + "/Conf/getLanguageSpokenList"
        val map = hashMapOf<String, String>()
        getRequest(
            sUrl,
            map,
            LanguageSpokenListCallback(callBack)
        )
    }

    fun setLanguageSpoken(languageSpoken: String?, callBack: DataCallBack<String>) {
        val sUrl = ApiConfig.baseUrl + "/User/setLanguageSpoken"
        val map = hashMapOf<String, String>()
        // A null or empty value leaves out the parameter, but the request is still sent with no
        // parameters.
        if (!TextUtils.isEmpty(languageSpoken)) {
            map["languageSpoken"] = languageSpoken!!
        }
        getRequest(
            sUrl,
            map,
            SetLanguageSpokenCallback(callBack)
        )
    }


    /**
     * The callback is nullable, so with a null callBack the response is received but nothing is
     * notified.
     */
    private class LanguageSpokenListCallback(private val callBack: DataCallBack<LanguageSpokenListBean>?)
        :
        FastBaseRespCallback<FastBaseResp<LanguageSpokenListBean>>() {
        override fun onSuccessBiz(resp: FastBaseResp<LanguageSpokenListBean>?) {
            // A null response goes to the else branch, so onError is called with a null message. A
            // successful response may still pass a null res to onSuc.
            if (resp?.isSuccessful == true) callBack?.onSuc(resp.res) else callBack?.onError(
                resp?.message
            )
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack?.onError(msg)
        }
    }

    private class SetLanguageSpokenCallback(private val callBack: DataCallBack<String>?) :
        FastBaseRespCallback<FastBaseResp<String>>() {
        override fun onSuccessBiz(resp: FastBaseResp<String>?) {
            if (resp?.isSuccessful == true) callBack?.onSuc(resp.res) else callBack?.onError(resp?.message)
        }

        /**
         * The transport code is discarded; callers get only the message, the same as the list
         * callback.
         */
        override fun onErrorBiz(code: Int, msg: String) {
            callBack?.onError(msg)
        }
    }
}
