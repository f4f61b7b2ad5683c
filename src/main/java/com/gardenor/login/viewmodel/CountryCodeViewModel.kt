/*
 * Exposes the country-code list as LiveData, filled from CountryCodeRepository, with a bundled
 * asset as the fallback when the request fails. Each fetchCountryCodes call sets countryCode once.
 * Observers get the server data, the local copy, or null if the asset cannot be loaded.
 */
package com.gardenor.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.AssetFileCopier
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.login.bean.CountryCodeBean
import com.gardenor.login.repo.CountryCodeRepository

class CountryCodeViewModel : AbsViewModel() {

    var countryCode: MutableLiveData<CountryCodeBean> = MutableLiveData()
    private val repository = CountryCodeRepository()

    fun fetchCountryCodes() {
        repository.getCountryCodes(object : DataCallBack<CountryCodeBean> {
            override fun onSuc(bean: CountryCodeBean) {
                countryCode.setValue(bean)
            }

            // The error message is ignored; the value becomes the parsed asset data, or null if
            // loading it failed.
            override fun onError(msg: String) {
                AppLog.debug("国家码接口请求失败，使用本地英文兜底数据>>>>>")
                // 接口请求失败，使用本地国家码（英文兜底）
                countryCode.setValue(loadLocalCountryCode())
            }
        })
    }

    /**
     * 加载本地国家码JSON数据
     */
    private fun loadLocalCountryCode(): CountryCodeBean? {
        // Reads countryCode.txt from the app's assets, pulls out the JSON under the top-level res
        // key and parses it into CountryCodeBean. Any exception is printed and the method returns
        // null.
        try {
            val jsonStr = AssetFileCopier.readAssetFile(
                AppDeviceInfo.getAppContext(),
                "countryCode.txt",
                20 * 1024
            )
            AppLog.info("接口请求失败，加载本地数据json=$jsonStr")
            // 解析JSON字符串中的res字段
            val resJsonStr = JsonHelper.parseStringValue(jsonStr, "res")
            val jsonBean = JsonHelper.parseBean(resJsonStr, CountryCodeBean::class.java)

            return jsonBean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
