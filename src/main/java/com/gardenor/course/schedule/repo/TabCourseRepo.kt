/*
 * Collects the course tab's data calls, each run inside withContext(Dispatchers.IO) so callers can
 * invoke them from the main dispatcher. The DAO-backed lookups turn a JSONException into a null
 * result. getUserAgreementConfig also caches the global config and pushes its parts into app-wide
 * helpers before returning the response. agreeAgreement sends a request whose outcome is only
 * logged.
 */
package com.gardenor.course.schedule.repo

import com.alibaba.fastjson.JSON
import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.SpUtil
import network.callback.FastBaseRespCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.AppSwitchUtils
import com.gardenor.basiclib.util.ChooseTimeTipUtils
import com.gardenor.course.bean.AdInfoBean
import com.gardenor.course.bean.AgreeStatus
import com.gardenor.course.bean.CanaryReleaseResp
import com.gardenor.course.dao.UserInfoDao
import com.gardenor.course.dao.WelcomeDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

class TabCourseRepo : AbsRepository() {

    /**
     * Only JSON parse failures become null, so callers must treat null as "no info"; any other
     * exception still propagates to the caller.
     */
    suspend fun getUserSimpleInfo(userid: String) = withContext(Dispatchers.IO) {
        try {
            UserInfoDao.fetchUserInfoSample(userid)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getAdInfoData()
            = withContext(Dispatchers.IO) {
        val url = ApiConfig.BASE_URL + "/Ads/getPositionAds"
        return@withContext postRequestSyncOld(url, null, AdInfoBean::class.java)
    }

    /**
     * Follows the same null-on-JSONException rule as getUserSimpleInfo.
     */
    suspend fun getAppUpdate() = withContext(Dispatchers.IO) {
        try {
            WelcomeDao.loadAppInfo()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    //获取灰度发布信息
    suspend fun getCanaryRelease() = withContext(Dispatchers.IO) {
        return@withContext postRequestSync(
            ApiConfig.BASE_URL + "/CanaryRelease/getDownLoadUrl",
            null,
            CanaryReleaseResp::class.java
        )
    }

    suspend fun getUserAgreementConfig() = withContext(Dispatchers.IO) {
        val url = ApiConfig.BASE_URL + "/Conf/globalConfig"
        val resp = postRequestSync(url, null, UserAgreementConfigBean::class.java)
        // The side effects run only when a response exists and reports success. A failed or null
        // response is still returned to the caller as is.
        if (resp!=null && resp.isSuccessful()) {
            // Stores the whole res object serialized to JSON under the userAgreementConfig key, so
            // later reads need no network call.
            SpUtil.putString("userAgreementConfig", JSON.toJSONString(resp.res))
            ChooseTimeTipUtils.setChooseTimeTip(resp.res?.chooseTimeTip)
            AppSwitchUtils.saveSwitches(resp.res?.appEnterSwitch)
            val appConfig  = resp.res?.appConfig
            AppSwitchUtils.applyLogConfig(appConfig)
        }
        return@withContext resp
    }

    //获取TMK老师的微信号信息
    suspend fun getTMKWeChatData()
            = withContext(Dispatchers.IO) {
        val url = ApiConfig.BASE_URL + "/Experience/getTmkWxConf"
        return@withContext postRequestSync(url, null, TMKWeChatBean::class.java)
    }

    //同意用户协议
    suspend fun agreeAgreement(agree: Boolean) {
        // Returns Unit. The server's answer reaches only the log, so callers cannot tell whether
        // the choice was accepted.
        withContext(Dispatchers.IO) {
            val url = ApiConfig.BASE_URL + "/UserCenter/setAgreeUserAgreement"
            val params = hashMapOf<String, String>().apply {
                // Encodes the choice as "1" when agreeing and "2" otherwise; no other status value
                // is ever sent.
                put("status", if(agree) "1" else "2")
            }
            postRequest(url, params, object : FastBaseRespCallback<FastBaseResp<AgreeStatus>>() {
                override fun onSuccessBiz(t: FastBaseResp<AgreeStatus>?) {
                    // A null body is dropped without writing anything to the log.
                    if (t == null) return
                    LevelLogger.logFileOnly("TabCourseRepo", "${t.res}")
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    LevelLogger.logFileOnly("TabCourseRepo, error", msg)
                }
            })
        }
    }
}
