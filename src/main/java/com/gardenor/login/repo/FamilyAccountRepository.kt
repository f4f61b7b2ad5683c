/*
 * Wraps two family-account endpoints: listing the members under the account and switching the
 * login to another member. Each method builds a POST to a BASE_URL path and gives GsonCallback an
 * anonymous handler. That handler turns the FastBaseResp into a single success or error call on
 * the caller's DataCallBack. switchAccount copies the server's switch-login payload into a
 * LoginBean, so callers receive it in the same shape as a login result, and reports failures with
 * numeric codes.
 */
package com.gardenor.login.repo

import android.text.TextUtils
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.login.bean.FamilyMemberBean
import com.gardenor.login.bean.FamilySwitchLoginResponse
import com.gardenor.login.bean.LoginBean
import okhttp3.Call
import okhttp3.Response
import java.net.SocketTimeoutException

class FamilyAccountRepository : AbsRepository() {

    /**
     * 获取家庭账号下的成员列表
     * POST /FamilyAccount/members
     */
    fun getFamilyMembers(callback: DataCallBack<List<FamilyMemberBean>>) {
        val url: String = ApiConfig.BASE_URL + "/FamilyAccount/members"
        // The member list takes no parameters, so an empty map is posted.
        val params: HashMap<String, String> = HashMap()
        postRequest(url, params, object : GsonCallback<FastBaseResp<List<FamilyMemberBean>>>() {
            public override fun onSuccessBiz(response: FastBaseResp<List<FamilyMemberBean>>?) {
                if (response != null && response.isSuccessful()) {
                    val list: List<FamilyMemberBean>? = response.res
                    // A successful response with no res is reported as an empty list, so onSuc is
                    // never handed null.
                    if (list == null) {
                        callback.onSuc(emptyList())
                    } else {
                        callback.onSuc(list)
                    }
                } else {
                    // A null response and a null message both end up as an empty error string.
                    val msg: String? = if (response != null) response.message else ""
                    callback.onError(if (msg != null) msg else "")
                }
            }

            public override fun onErrorBiz(i: Int, str: String?) {
                callback.onError(if (str != null) str else "")
            }
        })
    }

    /**
     * 切换家庭账号
     * POST /FamilyAccount/switchLogin
     */
    fun switchAccount(targetUserId: String?, callback: DataCallBack<LoginBean>) {
        // A null or empty id is rejected before any request is made, so the !! below cannot throw.
        if (TextUtils.isEmpty(targetUserId)) {
            callback.onError(ResourceUtil.getLocalizedString("net_error_data_again"))
            return
        }
        val url: String = ApiConfig.BASE_URL + "/FamilyAccount/switchLogin"
        val params: HashMap<String, String> = HashMap()
        params["targetUserId"] = targetUserId!!

        postRequest(url, params, object : GsonCallback<FastBaseResp<FamilySwitchLoginResponse.Res>>() {
            public override fun onSuccessBiz(response: FastBaseResp<FamilySwitchLoginResponse.Res>?) {
                val res: FamilySwitchLoginResponse.Res? = if (response != null) response.res else null
                // Success needs a non-null response, isSuccessful and a non-null res. Otherwise
                // response.code is reported, or -1 when the response itself is null.
                if (response != null && response.isSuccessful() && res != null) {
                    val loginBean: LoginBean = LoginBean()
                    loginBean.userId = res.userId
                    loginBean.talk_token = res.talkToken

                    loginBean.userIsBy = res.isBuy
                    loginBean.userIsCheck = res.isCheck
                    loginBean.isTrail = res.isTrail
                    loginBean.isEmploy = res.isEmploy

                    loginBean.isJunior = res.isJunior

                    loginBean.newClassUser = res.newClassUser

                    // occup is read from the nested ext object and stays null when ext is absent.
                    val ext: FamilySwitchLoginResponse.Ext? = res.ext
                    loginBean.occup = ext?.occup
                    // Unlike the fields copied from res, applyExtraUserState is set to true for
                    // every switched account.
                    loginBean.applyExtraUserState = true
                    loginBean.remindMsg = res.remindMsg

                    callback.onSuc(loginBean)
                } else {
                    val errorCode: Int = if (response != null) response.code else -1
                    val msg: String? = if (response != null) response.message else ""
                    callback.onErrorWithCode(errorCode, if (msg != null) msg else "")
                }
            }

            public override fun onErrorBiz(i: Int, str: String?) {
                callback.onErrorWithCode(i, if (str != null) str else "")
            }

            // Transport failures get their own codes: -2 for a socket timeout, the HTTP status
            // when a response exists, and -3 otherwise. All three carry the same localized retry
            // message.
            public override fun onError(call: Call, response: Response?, e: Exception) {
                var errorCode: Int
                if (e is SocketTimeoutException) {
                    errorCode = -2
                } else {
                    errorCode = if (response != null) response.code else -3
                }
                callback.onErrorWithCode(errorCode, ResourceUtil.getLocalizedString("net_error_again"))
            }
        })
    }
}
