/*
 * Asks the server whether the virtual background feature is enabled on this device and reports the
 * answer through a DataCallBack. queryVirtualBackgroundSupport first needs an app context and a
 * non-empty token, and reports onError without any request if either is missing. It then builds a
 * device description map from Build, Runtime and ActivityManager, logs it, and posts it as JSON
 * with a request for the "video_vbg_config" key. The matching entry's funcOpen value decides
 * supported. A missing entry gives an unsupported result, while server or callback errors go to
 * onError.
 */
package com.gardenor.coursedetail.repo

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.TokenUtil
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.coursedetail.bean.ArmoryFuncConfigResBean
import com.gardenor.coursedetail.bean.VirtualBackgroundSupportResult

class VirtualBackgroundSupportRepository : AbsRepository() {

    companion object {
        private const val logTag = "VirtualBackgroundSupportRepository"
        private const val unknownValue = "unknown"
        private const val schemaVersion = 2
    }

    /**
     * Always holds the same ten keys with non-null values: empty Build fields become "unknown",
     * and memory is whole megabytes, or "0" when it cannot be read.
     */
    private fun buildDeviceInfo(context: Context): Map<String, String> {
        return mapOf(
            "app_version" to AppDeviceInfo.versionName,
            "os_version" to getOsVersion(),
            "api_level" to Build.VERSION.SDK_INT.toString(),
            "device_brand" to normalizeValue(Build.BRAND),
            "device_model" to normalizeValue(Build.MODEL),
            "abi" to getAbi(),
            "cpu_cores" to Runtime.getRuntime().availableProcessors().toString(),
            "memory" to getTotalMemoryMb(context).toString(),
            "soc_manufacturer" to getSocManufacturer(),
            "soc_model" to getSocModel()
        )
    }

    /**
     * Examples: RELEASE "13" gives "Android 13", "android 14" is kept as it is, and a null or
     * blank value gives "Android".
     */
    private fun getOsVersion(): String {
        val release = Build.VERSION.RELEASE?.trim().orEmpty()
        return when {
            release.isEmpty() -> "Android"
            release.startsWith("Android", ignoreCase = true) -> release
            else -> "Android $release"
        }
    }

    private fun getAbi(): String {
        // joinToString separates entries with ", ", so ["arm64-v8a", "armeabi-v7a"] becomes
        // "arm64-v8a, armeabi-v7a"; an empty array gives "" and then "unknown".
        return normalizeValue(Build.SUPPORTED_ABIS.joinToString())
    }

    private fun getSocManufacturer(): String {
        // SOC_MANUFACTURER and SOC_MODEL exist only from API 31 (S), so older devices report
        // "unknown" without reading the field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return unknownValue
        return normalizeValue(Build.SOC_MANUFACTURER)
    }

    private fun getSocModel(): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return unknownValue
        return normalizeValue(Build.SOC_MODEL)
    }

    /**
     * Returns 0 if the service is missing or anything throws. Integer division truncates: totalMem
     * 8,000,000,000 bytes gives 7629 MB.
     */
    private fun getTotalMemoryMb(context: Context): Long {
        return try {
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return 0L
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo.totalMem / 1024 / 1024
        } catch (_: Throwable) {
            0L
        }
    }

    private fun normalizeValue(value: String?): String {
        // The value is trimmed first, so "Pixel " becomes "Pixel", and null, "" or "  " become
        // "unknown".
        return value?.trim().orEmpty().ifEmpty { unknownValue }
    }

    /**
     * Validation failures call onError synchronously; otherwise the result arrives later from the
     * network callback.
     */
    fun queryVirtualBackgroundSupport(callBack: DataCallBack<VirtualBackgroundSupportResult>) {
        val context = AppDeviceInfo.getAppContext()
        if (context == null) {
            callBack.onError("context is null")
            return
        }
        val token = TokenUtil.getToken(context)
        if (token.isNullOrEmpty()) {
            callBack.onError("token is empty")
            return
        }
        val deviceInfo = buildDeviceInfo(context)
        AppLog.info(logTag, "queryVirtualBackgroundSupport deviceInfo=$deviceInfo")
        // fastjson turns the key array into the string ["video_vbg_config"] and the device map
        // into a JSON object string.
        postRequest(
            "${ApiConfig.baseUrl}api/get_func_config",
            hashMapOf(
                "token" to token,
                "uid" to GlobalParams.lastMessage,
                "client_type" to "2",
                "app_version" to AppDeviceInfo.versionName,
                "key_lists_str" to JSON.toJSONString(arrayOf("video_vbg_config")),
                "device_info_str" to JSON.toJSONString(deviceInfo)
            ),
            object : GsonCallback<FastBaseResp<ArmoryFuncConfigResBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<ArmoryFuncConfigResBean>) {
                    if (resp.isSuccessful()) {
                        // A null res, a null list or no entry with the key all lead to the same
                        // not-found result, reported as success with supported = false rather than
                        // as an error.
                        val config = resp.res?.list
                            ?.firstOrNull { it.funcKey == "video_vbg_config" }
                        if (config == null) {
                            callBack.onSuc(
                                VirtualBackgroundSupportResult(
                                    supported = false,
                                    message = "video_vbg_config config not found"
                                )
                            )
                            return
                        }
                        // Only funcOpen equal to 1 counts as enabled; any other value, such as 0
                        // or 2, reports disabled.
                        val enabled = config.funcOpen == 1
                        callBack.onSuc(
                            VirtualBackgroundSupportResult(
                                supported = enabled,
                                message = if (enabled) "video_vbg_config enabled" else "video_vbg_config disabled"
                            )
                        )
                    } else {
                        // Uses the server message when there is one; otherwise it falls back to
                        // the localized retry text.
                        callBack.onError(
                            resp.message ?: ResourceUtil.getLocalizedString("net_error_data_again")
                        )
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    // The error code is dropped; the callback receives only the message.
                    callBack.onError(msg)
                }
            }
        )
    }

}
