/*
 * Wraps three achievement endpoints: the pending query (GET), and the display update and share
 * reports (POST), sent through the repository's gateway request helpers. Each call builds a
 * parameter map with the trimmed user id, plus the activation id for display and share. It then
 * parses the response string into ApiResponse and maps the result onto a DataCallBack. A null or
 * unparseable body calls onError with fixed text. A code outside the accepted pair calls onError
 * with the server message or a default. Otherwise onSuc is called. No request is sent when the
 * callback is null.
 */
package com.gardenor.achievement.network

import app.api.ApiResponse
import app.api.ResParser
import com.gardenor.achievement.bean.AchievementPendingBean
import com.gardenor.achievement.bean.AchievementShareResultBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LevelLogger
import network.callback.StringCallback
import org.json.JSONObject

class AchievementApi : AbsRepository() {
    /**
     * Parser that reads nothing, for endpoints whose body is ignored. Only the code and message of
     * ApiResponse are used.
     */
    private class NoBodyResponse() : ResParser {
        override fun parseRes(json: JSONObject?) = Unit
    }

    /**
     * Starts from the user parameters, so every activation request also carries user_id.
     */
    private fun buildActivationParams(activationId: String): HashMap<String, String> {
        return buildUserParams().apply { put(ACTIVATION_ID_PARAM, activationId) }
    }

    private fun buildUserParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            // A null user id becomes an empty string, so the user_id key is present even when no
            // user is set.
            put(USER_ID_PARAM, GlobalParams.userId.orEmpty().trim())
        }
    }

    /**
     * A response counts as successful only when its code equals one of these two values. Any other
     * code goes to onError.
     */
    private fun isSuccessCode(code: Int): Boolean = code == 1 || code == 10000

    /**
     * Mutates the bean in place. Each nullable text field turns null into an empty string and
     * loses surrounding whitespace, e.g. " a.mp4 " becomes "a.mp4". activationId is left
     * untouched.
     */
    private fun normalizeBean(bean: AchievementPendingBean) {
        bean.shareUrl = bean.shareUrl.orEmpty().trim()
        bean.shareText = bean.shareText.orEmpty().trim()
        bean.pageUrl = bean.pageUrl.orEmpty().trim()
        bean.unlockAudio = bean.unlockAudio.orEmpty().trim()
        bean.unlockAnimation = bean.unlockAnimation.orEmpty().trim()
        bean.displayAnimation = bean.displayAnimation.orEmpty().trim()
        bean.dimName = bean.dimName.orEmpty().trim()
    }

    private fun <T : ResParser> parseBaseResponse(
        s: String?,
        clazz: Class<T>,
    ): ApiResponse<T>? {
        // A null or blank input returns null without calling the parser, and callers treat that as
        // a parse failure.
        if (s.isNullOrBlank()) return null
        return try {
            // The cast is unchecked. Any exception from parsing is caught below, logged with the
            // class name, and turned into null instead of propagating.
            ApiResponse.parseJson(s, clazz) as ApiResponse<T>
        } catch (e: Exception) {
            LevelLogger.logInfo(TAG, "解析响应失败 clazz=${clazz.simpleName} err=${e.message.orEmpty()}")
            null
        }
    }

    /**
     * Same contract as parseBaseResponse, fixed to AchievementPendingBean, with its own log text.
     */
    private fun parsePendingResponse(s: String?): ApiResponse<AchievementPendingBean>? {
        if (s.isNullOrBlank()) return null
        return try {
            ApiResponse.parseJson(s, AchievementPendingBean::class.java) as ApiResponse<AchievementPendingBean>
        } catch (e: Exception) {
            LevelLogger.logInfo(TAG, "pending 解析响应失败 err=${e.message.orEmpty()}")
            null
        }
    }

    /**
     * 上报成就展示（display/update）。
     *
     * @param callback 业务成功后回调 [DataCallBack.onSuc]（data 为占位）；业务失败回调 [DataCallBack.onError]（message 为接口返回或默认文案）。
     */
    fun requestDisplayUpdate(
        activationId: String,
        callback: DataCallBack<String>?,
    ) {
        // With no callback there is nobody to report to, so the request is skipped entirely.
        if (callback == null) {
            LevelLogger.logInfo(TAG, "display 上报跳过：callback 为空")
            return
        }
        val params = buildActivationParams(activationId)
        LevelLogger.logInfo(TAG, "display 上报开始 path=$PATH_DISPLAY_UPDATE params=$params")
        postRequestGetawayUrl(
            PATH_DISPLAY_UPDATE,
            params,
            object : StringCallback() {
                override fun onSuccessBiz(s: String?) {
                    val response = parseBaseResponse(s, NoBodyResponse::class.java)
                    if (response == null) {
                        LevelLogger.logInfo(TAG, "display 响应解析失败")
                        callback.onError("display 响应解析失败")
                        return
                    }
                    if (!isSuccessCode(response.code)) {
                        LevelLogger.logInfo(TAG, "display 业务失败 code=${response.code} msg=${response.message}")
                        callback.onError(response.message ?: "display 业务失败")
                        return
                    }
                    // A fixed token: callers learn only that the update succeeded.
                    callback.onSuc("ok")
                }

                // Request-level failure. The code i is only logged, and a null message falls back
                // to a default text.
                override fun onErrorBiz(i: Int, s: String?) {
                    LevelLogger.logInfo(TAG, "display 请求失败 code=$i msg=$s")
                    callback.onError(s ?: "display 请求失败")
                }
            },
        )
    }

    /**
     * 上报分享（share）。
     *
     * @param callback 业务成功 [DataCallBack.onSuc] 为 [AchievementShareResultBean]；失败 [DataCallBack.onError]。
     */
    fun requestShare(
        activationId: String,
        callback: DataCallBack<AchievementShareResultBean>?,
    ) {
        if (callback == null) {
            LevelLogger.logInfo(TAG, "share 上报跳过：callback 为空")
            return
        }
        val params = buildActivationParams(activationId)
        LevelLogger.logInfo(TAG, "share 上报开始 path=$PATH_SHARE params=$params")
        postRequestGetawayUrl(
            PATH_SHARE,
            params,
            object : StringCallback() {
                override fun onSuccessBiz(s: String?) {
                    val response = parseBaseResponse(s, AchievementShareResultBean::class.java)
                    if (response == null) {
                        LevelLogger.logInfo(TAG, "share 响应解析失败")
                        callback.onError("share 响应解析失败")
                        return
                    }
                    if (!isSuccessCode(response.code)) {
                        LevelLogger.logInfo(TAG, "share 业务失败 code=${response.code} msg=${response.message}")
                        callback.onError(response.message ?: "share 业务失败")
                        return
                    }
                    // A success without data still calls onSuc, with a default-constructed result
                    // bean instead of null.
                    callback.onSuc(response.data ?: AchievementShareResultBean())
                }

                override fun onErrorBiz(i: Int, s: String?) {
                    LevelLogger.logInfo(TAG, "share 请求失败 code=$i msg=$s")
                    callback.onError(s ?: "share 请求失败")
                }
            },
        )
    }

    /**
     * 查询待展示成就（pending）。
     *
     * @param callback 业务成功：`onSuc(bean)`，bean 为 null 表示当前无待展示成就；
     *   若有但 activationId 为空则同样返回 null（视作无待展示）。业务失败：`onError(msg)`。
     */
    fun requestPendingAchievement(callback: DataCallBack<AchievementPendingBean?>?) {
        if (callback == null) {
            LevelLogger.logInfo(TAG, "pending 请求跳过：callback 为空")
            return
        }
        val params = buildUserParams()
        LevelLogger.logInfo(TAG, "pending 请求开始 path=$PATH_PENDING params=$params")
        // Pending uses GET and sends only user_id, unlike the two POST reports.
        getRequestGetawayUrl(
            PATH_PENDING,
            params,
            object : StringCallback() {
                override fun onSuccessBiz(s: String?) {
                    LevelLogger.logInfo(TAG, "pending 请求成功，原始长度 length=${s?.length ?: 0}")
                    val response = parsePendingResponse(s)
                    if (response == null) {
                        LevelLogger.logInfo(TAG, "pending 响应解析失败")
                        callback.onError("pending 响应解析失败")
                        return
                    }
                    if (!isSuccessCode(response.code)) {
                        LevelLogger.logInfo(TAG, "pending 业务失败 code=${response.code} msg=${response.message}")
                        callback.onError(response.message ?: "pending 业务失败")
                        return
                    }
                    val bean = response.data
                    // A blank activationId is treated like missing data, so onSuc(null) covers
                    // both cases. Normalization runs only on a usable bean.
                    if (bean == null || bean.activationId.isBlank()) {
                        LevelLogger.logInfo(TAG, "业务成功，但无待展示成就")
                        callback.onSuc(null)
                        return
                    }
                    normalizeBean(bean)
                    // The log shortens dimName to 30 characters and reports each resource only as
                    // present or absent.
                    LevelLogger.logInfo(
                        TAG,
                        "pending 解析成功 id=${bean.activationId} dimName=${bean.dimName.orEmpty().take(30)} unlock=${bean.unlockAnimation.orEmpty().isNotBlank()} display=${bean.displayAnimation.orEmpty().isNotBlank()} audio=${bean.unlockAudio.orEmpty().isNotBlank()}",
                    )
                    callback.onSuc(bean)
                }

                // Same fallback as the other endpoints: the code is logged, and a null message is
                // replaced by the default text.
                override fun onErrorBiz(i: Int, s: String?) {
                    LevelLogger.logInfo(TAG, "pending 请求失败 code=$i msg=$s")
                    callback.onError(s ?: "pending 请求失败")
                }
            },
        )
    }

    companion object {
        private const val TAG = "AchievementApi"
        /**
         * These paths are passed unchanged to the gateway request helpers.
         */
        private const val PATH_PENDING = "achievement/user/achievement/pending"

        /**
         * The parameter keys below are the names used in the request maps built above.
         */
        private const val USER_ID_PARAM = "user_id"
        private const val ACTIVATION_ID_PARAM = "activation_id"

        private const val PATH_DISPLAY_UPDATE = "achievement/user/achievement/display/update"
        private const val PATH_SHARE = "achievement/user/achievement/share"
    }
}
