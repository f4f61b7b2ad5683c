/*
 * Asks the repository whether virtual background is supported and stores the answer in the shared
 * GlobalParams.virtualBackgroundSupport state. A call does nothing once that state has left
 * UNKNOWN or while a query is already running. Otherwise it marks a query as running and hands a
 * SupportQueryCallback to the repository. The callback clears the running flag on every path. It
 * writes SUPPORTED or UNSUPPORTED only when the state is still UNKNOWN and the result has a
 * non-null supported value, so an error or a null value leaves the state UNKNOWN and a later call
 * queries again.
 */
package com.gardenor.coursedetail.service

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.coursedetail.bean.VirtualBackgroundSupportResult
import com.gardenor.coursedetail.repo.VirtualBackgroundSupportRepository

class VirtualBackgroundSupportUseCase {
    private val repository = VirtualBackgroundSupportRepository()

    companion object {
        private const val TAG = "VirtualBackgroundSupportUseCase"

        // Shared across instances so only one support query runs at a time.
        private var queryInFlight = false
    }

    fun queryVirtualBackgroundSupport() {
        if (GlobalParams.virtualBackgroundSupport != GlobalParams.VirtualBackgroundSupportState.UNKNOWN) {
            AppLog.info(TAG, "虚拟背景支持查询跳过，已有结果 " + GlobalParams.virtualBackgroundSupport.name)
            return
        }
        if (queryInFlight) {
            AppLog.info(TAG, "虚拟背景支持查询跳过，请求进行中")
            return
        }
        // Set before the request goes out, so a second call made before the callback arrives is
        // turned away by the check above.
        queryInFlight = true
        AppLog.info(TAG, "queryVirtualBackgroundSupport 通过请求查询虚拟背景是否支持")
        repository.queryVirtualBackgroundSupport(SupportQueryCallback())
    }

    class SupportQueryCallback : DataCallBack<VirtualBackgroundSupportResult> {
        override fun onSuc(t: VirtualBackgroundSupportResult) {
            // The state may have been set elsewhere while this request was running; in that case
            // the earlier value is kept and this result is dropped.
            if (GlobalParams.virtualBackgroundSupport != GlobalParams.VirtualBackgroundSupportState.UNKNOWN) {
                queryInFlight = false
                AppLog.info(
                    TAG,
                    "虚拟背景支持查询结果忽略，已有结果 " + GlobalParams.virtualBackgroundSupport.name
                )
                return
            }
            val supported = t.supported
            // A null value leaves the state UNKNOWN, so the next call sends a new query.
            if (supported == null) {
                queryInFlight = false
                AppLog.info(TAG, "虚拟背景支持查询未返回可用结果 >>>> " + t.message)
                return
            }
            GlobalParams.virtualBackgroundSupport =
                if (supported) GlobalParams.VirtualBackgroundSupportState.SUPPORTED else GlobalParams.VirtualBackgroundSupportState.UNSUPPORTED
            queryInFlight = false
            AppLog.info(
                TAG,
                "虚拟背景支持查询结果 >>>> state=" + GlobalParams.virtualBackgroundSupport.name + ", message=" + t.message
            )
        }

        override fun onError(e: String) {
            queryInFlight = false
            AppLog.info(TAG, "虚拟背景支持查询失败 >>>> $e")
        }
    }
}
