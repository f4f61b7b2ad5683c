/*
 * Fetches the global config from the server and spreads its fields into shared global state, saved
 * preferences and the switch utilities before handing the result to the caller. On success it sets
 * GlobalParams values, stores the config and the unregister-index switch through SpUtil, then
 * passes the tip, switch and log settings on. A null response, a response that is not successful
 * and a business error all end in callBack.onError.
 */
package com.gardenor.account.setting.repo

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.AppSwitchUtils
import com.gardenor.basiclib.util.ChooseTimeTipUtils
import network.callback.FastBaseRespCallback

class UserAgreementConfigRepository : AbsRepository() {

    fun getUserAgreementConfig(callBack: DataCallBack<UserAgreementConfigBean>?) {
        getRequest(ApiConfig.baseUrl + "/Conf/globalConfig", null, object : FastBaseRespCallback<FastBaseResp<UserAgreementConfigBean>>() {
            override fun onSuccessBiz(resp: FastBaseResp<UserAgreementConfigBean>?) {
                LogUtil.logFileOnly("UserAgreementConfigRepository", "onSuccessBiz: $resp")
                // A null response is reported with an empty message, so callers cannot tell it
                // apart from a response that is not successful.
                if (resp == null) {
                    callBack?.onError("")
                    return
                }
                if (resp.isSuccessful) {
                    GlobalParams.isLocaleForced = true
                    GlobalParams.pendingUrl = resp.res?.petImg
                    GlobalParams.pendingTitle = resp.res?.appRegisterLpUrl
                    // A null or empty petImg falls back to the fixed image, so pendingUrl is never
                    // empty after a successful response.
                    if (TextUtils.isEmpty(resp.res?.petImg)) {
                        GlobalParams.pendingUrl =
                            "https://cdn.example/apollo/images/1ccbde0b38821d0badf20dc9b5308547.gif"
                    }
                    SpUtil.saveString("userAgreementConfig", JSON.toJSONString(resp.res))

                    val unRegIndexSwitch = resp.res?.unRegIndexSwitch
                    // Stores true only when res is present and unRegIndexSwitch equals 1; a value
                    // of 0 or a missing field stores false and replaces any earlier value.
                    SpUtil.saveBoolean(
                        "key_unregister_index_switch",
                        resp.res != null && unRegIndexSwitch != null && unRegIndexSwitch == 1
                    )

                    SpUtil.saveString("userAgreementConfig", JSON.toJSONString(resp.res))

                    ChooseTimeTipUtils.setChooseTimeTip(resp.res?.chooseTimeTip)
                    AppSwitchUtils.saveSwitches(resp.res?.appEnterSwitch)
                    AppSwitchUtils.applyLogConfig(resp.res?.appConfig)
                    // res is passed as it is and may still be null here, even though the response
                    // counted as successful.
                    callBack?.onSuc(resp.res)
                } else {
                    callBack?.onError("")
                }
            }

            override fun onErrorBiz(i: Int, msg: String) {
                LogUtil.logError("UserAgreementConfigRepository", "onErrorBiz: $i, msg$msg")
                // Unlike the other failure paths, this one forwards the server's message.
                callBack?.onError(msg)
            }
        })
    }
}
