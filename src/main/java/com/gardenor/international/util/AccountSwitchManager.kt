/*
 * Switches the signed-in account and sends the user to HomeActivity. loginAndSwitchAccount sends a
 * user id to FamilyAccountRepository, checks the LoginBean it returns, and passes it to
 * switchAccount; callers can also call switchAccount directly with a bean. switchAccount first
 * snapshots the current session from GlobalParams and SpUtil. Under GlobalParams.sessionLock it
 * then saves the new bean and clears the session: it cancels requests, logs out while keeping the
 * session, resets flags and releases VoIP. After that it starts HomeActivity in a cleared task,
 * and if any step throws it writes the snapshot back under the same lock. Two AtomicBoolean flags
 * reject overlapping calls, and isSwitching reports whether either flag is set.
 */
package com.gardenor.international.util

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cn.rongcloud.callplus.api.RCCallPlusClient
import com.gardenor.appstub.account.IAccountSwitchService.SwitchFailureReason
import com.gardenor.appstub.app.bean.TalkEvent
import com.gardenor.appstub.voip.manager.CallOverlayManger
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.util.AppsFlyerTracker
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.international.core.app.HomeActivity
import com.gardenor.login.bean.LoginBean
import com.gardenor.login.repo.FamilyAccountRepository
import com.gardenor.voip.RongCallManager
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 多账号快速切换：保存新账号登录态、清理当前会话、释放 VoIP 后跳转首页；失败时按快照回滚登录态。
 */
object AccountSwitchManager {

    const val TAG = "AccountSwitchManager"

    /** 切换成功后跳 HomeActivity 时打到 intent 的切换成功提示名称 extra。 */
    const val EXTRA_SWITCH_SUCCESS_NAME = "extra_switch_success_name"

    /**
     * 跳 HomeActivity 时打到 intent 的"切到 accountTab"标记。
     */
    const val EXTRA_SWITCH_TO_ACCOUNT_TAB = "extra_switch_to_account_tab"

    /**
     * Set by compareAndSet in switchAccount and cleared in its finally block, so it covers only
     * the synchronous switch on the main thread.
     */
    private val switchInProgress = AtomicBoolean(false)
    /**
     * Held from the repository request until a final outcome: every failure branch clears it, and
     * so do both outcomes of the nested switchAccount. The early returns before compareAndSet
     * never touch it.
     */
    private val loginInProgress = AtomicBoolean(false)

    /**
     * Nullable GlobalParams strings are stored as "" so restoreSnapshot writes empty strings back
     * instead of nulls; only vipLandingPage keeps a null. userIsTrail, userIdCache, keyMobile,
     * isJunior and newClassUser are restored only to SpUtil, not to GlobalParams.
     */
    private data class SessionSnapshot(
        val userId: String,
        val token: String,
        val isLogin: Boolean,
        val userIsBuy: String,
        val userIsCheck: String,
        val userEmail: String,
        val userIsTrail: String,
        val userIdCache: String,
        val keyMobile: String,
        val isEmploy: String,
        val isMobileChecked: Boolean,
        val isTestcourseOn: Boolean,
        val occup: String,
        val isJunior: String,
        val newClassUser: Int,
        val vipLandingPage: String?
    )

    /** 切换账号操作回调。 */
    interface SwitchCallback {
        // On the normal path this runs after HomeActivity has been started and the calling
        // activity finished.
        fun onSuccess()
        fun onFailure(msg: String?, reason: SwitchFailureReason?)
    }

    /**
     * Returns true while a login request is pending or a switch is running.
     */
    @JvmStatic
    fun isSwitching(): Boolean =
        switchInProgress.get() || loginInProgress.get()

    /**
     * 构造一份最小可用的 [LoginBean]，由切换链路使用。
     */
    @JvmStatic
    fun buildLoginBean(
        userId: String?,
        token: String?,
        isBuy: String?,
        isCheck: String?,
        isTrail: String?
    ): LoginBean {
        // Only these five fields and isSuccess are set; every other field keeps its LoginBean
        // default. token goes to talk_token and isBuy goes to userIsBy.
        val bean = LoginBean()
        bean.userId = userId
        bean.talk_token = token
        bean.userIsBy = isBuy
        bean.userIsCheck = isCheck
        bean.isTrail = isTrail
        bean.isSuccess = true
        return bean
    }

    /**
     * 输入账号 user_id，由接口换发 talk_token 完成完整登录态建立，
     * 然后复用 [switchAccount] 完成切换并跳首页。
     */
    @JvmStatic
    fun loginAndSwitchAccount(
        activity: Activity?,
        userId: String?,
        successName: String?,
        callback: SwitchCallback? = null
    ) {
        // Fails before the flag is taken, so loginInProgress is not changed.
        if (activity == null || TextUtils.isEmpty(userId)) {
            callback?.onFailure(ResourceUtil.getLocalizedString("net_error_again"), SwitchFailureReason.OTHER)
            return
        }
        // A userId equal to GlobalParams.lastMessage, the value buildSnapshot records as the
        // current user id, counts as already active. The failure carries a null message, and this
        // path shows no toast.
        if (TextUtils.equals(userId, GlobalParams.lastMessage)) {
            callback?.onFailure(null, SwitchFailureReason.OTHER)
            return
        }
        // A second call while a request is pending fails at once and sends no request.
        if (!loginInProgress.compareAndSet(false, true)) {
            callback?.onFailure(ResourceUtil.getLocalizedString("net_error_again"), SwitchFailureReason.OTHER)
            return
        }

        FamilyAccountRepository().switchAccount(userId, object : DataCallBack<LoginBean> {
            override fun onSuc(bean: LoginBean?) {
                // The reply must carry a token and echo the requested id. For example, a request
                // for "42" answered with userId "43" fails as SESSION_EXPIRED.
                if (bean == null
                    || TextUtils.isEmpty(bean.talk_token)
                    || !TextUtils.equals(bean.userId, userId)
                ) {
                    loginInProgress.set(false)
                    callback?.onFailure(
                        ResourceUtil.getLocalizedString("net_error_again"),
                        SwitchFailureReason.SESSION_EXPIRED
                    )
                    PromptManager.showToast(activity, ResourceUtil.getLocalizedString("net_error_again"))
                    return
                }
                // userIsCheck=="y" 才允许进首页
                if (!TextUtils.equals(bean.userIsCheck, "y")) {
                    loginInProgress.set(false)
                    callback?.onFailure(
                        ResourceUtil.getLocalizedString("net_error_again"),
                        SwitchFailureReason.OTHER
                    )
                    PromptManager.showToast(activity, ResourceUtil.getLocalizedString("net_error_again"))
                    return
                }
                // The id itself becomes the success name when no name was given.
                val finalSuccessName = if (TextUtils.isEmpty(successName)) userId else successName
                // On the success path, switchInProgress is still set while these callbacks run,
                // because switchAccount clears it only in its finally block after calling back.
                switchAccount(activity, bean, object : SwitchCallback {
                    override fun onSuccess() {
                        loginInProgress.set(false)
                        callback?.onSuccess()
                    }

                    override fun onFailure(msg: String?, reason: SwitchFailureReason?) {
                        loginInProgress.set(false)
                        callback?.onFailure(msg, reason)
                        PromptManager.showToast(
                            activity,
                            if (TextUtils.isEmpty(msg)) ResourceUtil.getLocalizedString("net_error_again") else msg
                        )
                    }
                }, finalSuccessName)
            }

            override fun onError(errormsg: String?) {
                loginInProgress.set(false)
                callback?.onFailure(errormsg, SwitchFailureReason.OTHER)
                PromptManager.showToast(
                    activity,
                    if (TextUtils.isEmpty(errormsg)) ResourceUtil.getLocalizedString("net_error_again") else errormsg
                )
            }

            override fun onErrorWithCode(errorCode: Int, errorMsg: String?) {
                loginInProgress.set(false)
                // For example, errorCode 408 maps to CONNECTION_TIMED_OUT, 100100 to
                // SESSION_EXPIRED, and 500 to OTHER.
                val reason: SwitchFailureReason = when (errorCode) {
                    0, 100100 -> SwitchFailureReason.SESSION_EXPIRED
                    -2, 408 -> SwitchFailureReason.CONNECTION_TIMED_OUT
                    else -> SwitchFailureReason.OTHER
                }
                callback?.onFailure(errorMsg, reason)
                PromptManager.showToast(
                    activity,
                    if (TextUtils.isEmpty(errorMsg)) ResourceUtil.getLocalizedString("net_error_again") else errorMsg
                )
            }
        })
    }

    @JvmStatic
    fun switchAccount(
        activity: Activity?,
        bean: LoginBean?,
        callback: SwitchCallback?,
        successName: String? = null
    ) {
        // These checks run before the thread hop and run again when the re-posted call executes,
        // so an activity that finished in between is still rejected.
        if (activity == null || bean == null
            || TextUtils.isEmpty(bean.userId)
            || TextUtils.isEmpty(bean.talk_token)
            || activity.isFinishing()
            || activity.isDestroyed()
        ) {
            callback?.onFailure(ResourceUtil.getLocalizedString("net_error_again"), SwitchFailureReason.OTHER)
            return
        }
        // Off the main thread, the method re-posts itself to the UI thread and returns; the
        // callback fires later from that run.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread { switchAccount(activity, bean, callback, successName) }
            return
        }
        // Taken only on the main thread, after validation, so rejected or re-posted calls never
        // hold it.
        if (!switchInProgress.compareAndSet(false, true)) {
            callback?.onFailure(ResourceUtil.getLocalizedString("net_error_again"), SwitchFailureReason.OTHER)
            return
        }

        // Set before saving, and set back to false only on the failure path.
        GlobalParams.isConnected = true

        // Taken before bean.save so it holds the outgoing account's values that save overwrites.
        val snapshot = buildSnapshot(activity)
        try {
            // Saving and clearing happen under one lock, so code synchronized on sessionLock sees
            // either the state before both steps or the state after both.
            synchronized(GlobalParams.sessionLock) {
                // LoginBean.save() 把 bean 落盘
                bean.save()
                clearSessionState(activity)
            }
            launchHomeAfterSwitch(activity, bean, successName)
            callback?.onSuccess()
        } catch (throwable: Throwable) {
            // Any Throwable from saving, clearing, launching or callback.onSuccess itself lands
            // here and triggers the rollback.
            GlobalParams.isConnected = false
            // 失败时按快照回填登录态
            synchronized(GlobalParams.sessionLock) {
                restoreSnapshot(activity, snapshot)
            }
            Log.e(TAG, "switchAccount failed", throwable)
            callback?.onFailure(throwable.message, SwitchFailureReason.OTHER)
        } finally {
            // Runs on success and on failure, so a later switch can take the flag again.
            switchInProgress.set(false)
        }
    }

    private fun launchHomeAfterSwitch(activity: Activity, bean: LoginBean, successName: String?) {
        // The same field is captured as vipLandingPage in the snapshot, so a rollback restores the
        // previous value.
        GlobalParams.lastPage = bean.landingPage
        // 同步 AF customerUserId
        try {
            // A failure here is only logged and does not abort the switch.
            AppsFlyerTracker.getInstance().initWithUid(activity.applicationContext)
        } catch (throwable: Throwable) {
            Log.w(TAG, "reset AppsFlyer uid failed", throwable)
        }

        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("whichFrag", 5)
        // 切换账号后落到"账号列表"tab
        intent.putExtra(EXTRA_SWITCH_TO_ACCOUNT_TAB, true)
        if (!TextUtils.isEmpty(successName)) {
            intent.putExtra(EXTRA_SWITCH_SUCCESS_NAME, successName)
        }
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so HomeActivity becomes
        // the root, and finish() then ends the calling activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Missing values fall back to "" for strings, "0" for isJunior and 0 for newClassUser.
     */
    private fun buildSnapshot(activity: Activity): SessionSnapshot {
        // 快照当前登录态，供切换失败时回滚。
        return SessionSnapshot(
            userId = GlobalParams.lastMessage ?: "",
            token = SpUtil.getStringValueFromSP("token", "talk_token", ""),
            isLogin = GlobalParams.isSyncing,
            userIsBuy = GlobalParams.payState ?: "",
            userIsCheck = GlobalParams.roomId ?: "",
            userEmail = GlobalParams.lastTopic ?: "",
            userIsTrail = SpUtil.getStringValueFromSP("userstage", "isTrail", ""),
            userIdCache = SpUtil.getStringValueFromSP("login", "user_id_cache", ""),
            keyMobile = SpUtil.getStringValueFromSP("KEY_MOBILE"),
            isEmploy = GlobalParams.flagYes ?: "",
            isMobileChecked = GlobalParams.isOnline,
            isTestcourseOn = GlobalParams.isLoggedIn,
            occup = GlobalParams.channelName ?: "",
            isJunior = SpUtil.getStringValueFromSP("UserInfo", "isJunior", "0") ?: "0",
            newClassUser = SpUtil.getIntValueFromSP("UserInfo", "newClassUser", 0),
            vipLandingPage = GlobalParams.lastPage
        )
    }

    private fun restoreSnapshot(activity: Activity, snapshot: SessionSnapshot) {
        // Nothing is restored when the snapshot was not logged in or has no id; whatever bean.save
        // and clearSessionState left in place stays.
        if (!snapshot.isLogin || TextUtils.isEmpty(snapshot.userId)) return

        // Incremented once for each rollback that passes the guard.
        GlobalParams.retryCount++
        GlobalParams.isSyncing = true

        // Both lastMessage and userId take the snapshot id, matching the field buildSnapshot read
        // it from.
        GlobalParams.lastMessage = snapshot.userId
        GlobalParams.userId = snapshot.userId
        GlobalParams.payState = snapshot.userIsBuy
        GlobalParams.roomId = snapshot.userIsCheck
        GlobalParams.lastTopic = snapshot.userEmail
        GlobalParams.flagYes = snapshot.isEmploy
        GlobalParams.isOnline = snapshot.isMobileChecked
        GlobalParams.isLoggedIn = snapshot.isTestcourseOn
        GlobalParams.channelName = snapshot.occup
        GlobalParams.lastPage = snapshot.vipLandingPage

        // isLogin can be written as true here because the guard above already required
        // snapshot.isLogin.
        SpUtil.saveBooleanValueToSP("login", "isLogin", true)
        SpUtil.saveStringValueToSP("login", "user_id", snapshot.userId)
        SpUtil.saveStringValueToSP("token", "talk_token", snapshot.token)
        SpUtil.saveStringValueToSP("userstage", "userIsBuy", snapshot.userIsBuy)
        SpUtil.saveStringValueToSP("userstage", "userIsCheck", snapshot.userIsCheck)
        SpUtil.saveStringValueToSP("userstage", "isTrail", snapshot.userIsTrail)
        SpUtil.saveStringValueToSP("login", "user_id_cache", snapshot.userIdCache)
        SpUtil.saveStringValueToSP("KEY_MOBILE", snapshot.keyMobile)
        SpUtil.saveStringValueToSP("UserInfo", "isJunior", snapshot.isJunior)
        SpUtil.saveIntValueToSP("UserInfo", "newClassUser", snapshot.newClassUser)
    }

    /**
     * Runs inside sessionLock; an exception from any step propagates to switchAccount, which
     * restores the snapshot.
     */
    private fun clearSessionState(activity: Activity) {
        // (1) 取消进行中的网络请求
        HttpClientManager.getShared().cancelAll()

        // 登出前先记下标志位，供 VoIP 释放使用
        val isFristStart = GlobalParams.isFristStart

        // (2) 登出但保留会话
        LogoutHelper.logoutKeepSession(activity)

        // (3) 重置标志位
        GlobalParams.isMute = false
        GlobalParams.isCameraOn = false

        // (4) VoIP 释放
        releaseVoip(isFristStart)
    }

    /**
     * When isFristStart is true, it hangs up unconditionally and releases the overlay; otherwise
     * it hangs up only if a current call session exists. Errors from the event post are swallowed,
     * and errors from hang-up are logged.
     */
    private fun releaseVoip(isFristStart: Boolean) {
        try {
            EventBus.getDefault().post(TalkEvent(1005, 1))
        } catch (throwable: Throwable) {
            // ignore
        }
        try {
            if (isFristStart) {
                RCCallPlusClient.getInstance().hangup()
                CallOverlayManger.getInstance().release()
            } else {
                val session = RCCallPlusClient.getInstance().currentCallSession
                if (session != null) {
                    RCCallPlusClient.getInstance().hangup()
                }
            }
        } catch (throwable: Throwable) {
            Log.w(TAG, "release voip failed", throwable)
        }
        // Reset even when the hang-up above threw.
        GlobalParams.isFristStart = false

        // This call is outside any try block, so a throw here reaches switchAccount's catch and
        // rolls the session back.
        RongCallManager.getInstance().uninitialize()
    }
}
