/*
 * Hands credential requests to a repository it creates, and passes the caller's callback through
 * unchanged so results arrive there directly.
 */
package com.gardenor.hybird.aliyunupload

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean

class AliyunInfoViewModel : AbsViewModel() {
    private val callbackRegistry = AliyunFileUploadRepository()
    fun requestAliyunInfo(callback: DataCallBack<OssCredentialBean>) {
        callbackRegistry.requestAliyunInfo(callback)
    }
}
