/*
 * Fetches the country calling-code list from the server's /Conf/countryCodes endpoint and passes
 * the outcome to a DataCallBack. The nested callback writes each response's code and message to
 * the log file. It sends a successful payload to onSuc and every other outcome to onError.
 */
package com.gardenor.login.repo

import network.callback.FastBaseRespCallback
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.login.bean.CountryCodeBean

class CountryCodeRepository : AbsRepository() {
    /**
     * 获取国家区号
     */
    fun getCountryCodes(callBack: DataCallBack<CountryCodeBean>) {
        getRequest(ApiConfig.BASE_URL + "/Conf/countryCodes", null, CountryCodeCallback(callBack))
    }

    class CountryCodeCallback(private val back: DataCallBack<CountryCodeBean>) :
        FastBaseRespCallback<FastBaseResp<CountryCodeBean>>() {
        override fun onSuccessBiz(response: FastBaseResp<CountryCodeBean>?) {
            val code: Int? = response?.code
            val message: String? = response?.message
            LevelLogger.logFileOnly("CountryCodeRespository", "${code}${message}");
            // A null response, or one that fails isSuccessful, is treated as an error. The server
            // message is used when present, and a localized fallback message when it is null.
            if (response != null && response.isSuccessful()) {
                back.onSuc(response.res)
            } else {
                back.onError(message ?: ResourceUtil.getLocalizedString("net_error_data_again"))
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            LevelLogger.logFileOnly("CountryCodeRespository", "${code}${msg}");
            back.onError(msg)
        }
    }
}
