/*
 * Uploads a local file to Aliyun OSS in the background and reports the outcome through optional
 * callbacks. init must run first to create the view model; upload calls made before that only log
 * an error. Each upload runs as a coroutine that fetches an OssCredentialBean through the view
 * model, derives the endpoint and object key, announces the final URL, then posts the file. The
 * callback-based credential and upload APIs are wrapped as suspend functions so these steps run in
 * sequence. Any exception thrown along the way lands in a single catch that reports onFailure.
 */
package com.gardenor.hybird.aliyunupload

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 用法：
 * 第一步：在 APP 启动时 init 方法
 * 第二步：通过 uploadFile 方法将想要上传的文件上传到阿里云
 */
object AliyunUploadManager {

    /**
     * 用于获取阿里云状态信息
     */
    @Volatile
    private var viewModel: AliyunInfoViewModel? = null

    /**
     * SupervisorJob keeps a failing upload coroutine from cancelling the scope and its sibling
     * uploads; IO keeps the network work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating a view model; later calls do nothing.
     */
    fun init(application: Application) {
        if (viewModel == null) {
            synchronized(this) {
                if (viewModel == null) {
                    viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AliyunInfoViewModel::class.java)
                }
            }
        }
    }

    /**
     * @param uploadPath 上传到阿里云之后的子路径
     * @param filePath 本地文件对应的绝对路径
     */
    fun uploadFile(uploadPath: String, filePath: String) {
        // Fire-and-forget upload, so neither a result nor a URL is reported.
        uploadFileWithCallbacks(uploadPath, filePath, null, null)
    }

    /**
     * 上传阿里云
     *
     * @param uploadPath     上传到阿里云之后的子路径
     * @param filePath       本地文件对应的绝对路径
     * @param uploadCallback 结果回调
     */
    fun uploadFileWithCallback(uploadPath: String, filePath: String, uploadCallback: UploadCallback?) {
        uploadFileWithCallbacks(uploadPath, filePath, uploadCallback, null)
    }

    /**
     * 上传阿里云，并返回所上传文件的地址
     *
     * @param uploadPath     上传到阿里云之后的子路径
     * @param filePath       本地文件对应的绝对路径
     * @param uploadCallback 结果回调
     */
    fun uploadFileWithCallbacks(uploadPath: String, filePath: String, uploadCallback: UploadCallback?, urlReadyCallback: UrlReadyCallback?) {
        // Without init this returns right after logging, so neither callback is called.
        if (viewModel == null) {
            AppLog.error("AliyunUploadManager-> uploadFile 之前未调用 init")
            return
        }

        scope.launch {
            try {
                //获取阿里云信息对象
                val aliyunInfo = fetchAliyunInfo()
                //构建服务器地址
                val endpointUrl = AliyunOssUploader.resolveEndpoint(aliyunInfo)

                // 构建文件阿里云再本地储存的路径和名字
                val fileName: String = File(filePath).name
                // For uploadPath "logs" and filePath "/sdcard/a.txt", this calls
                // buildObjectKey("app_android/logs", "a.txt").
                val objectKey = AliyunOssUploader.buildObjectKey("app_android/$uploadPath", fileName)

                // The URL is built and delivered before the upload starts, so it is reported even
                // when the upload later fails.
                val finalUrl = endpointUrl + "/" + objectKey
                // Callbacks are switched to the main thread, while the work around them stays on
                // IO.
                withContext(Dispatchers.Main) {
                    urlReadyCallback?.onUrlReady(finalUrl)
                }

                //postObject
                postObject(objectKey!!, endpointUrl!!, filePath, aliyunInfo)
                withContext(Dispatchers.Main) {
                    uploadCallback?.onSuccess()
                }
            } catch (e: Exception) {
                // Exceptions from the credential fetch, the non-null assertions and the upload all
                // end up here, and each one is handed to onFailure on the main thread.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    uploadCallback?.onFailure(e)
                }
            }
        }
    }

    /**
     * 获取阿里云信息
     */
    private suspend fun fetchAliyunInfo(): OssCredentialBean {
        // fetchAliyunInfo reads the field itself and checks it again; this exception is caught by
        // the caller's catch.
        val vm = viewModel ?: throw IllegalStateException("AliyunUploadManager-> getAliyunInfo 中 viewModel 未初始化")
        // Suspends until the view model's callback fires: onSuc resumes with the credentials, and
        // onError resumes by throwing AliyunInfoException with the error text.
        return suspendCancellableCoroutine { continuation ->
            vm.requestAliyunInfo(object : DataCallBack<OssCredentialBean> {
                override fun onSuc(bean: OssCredentialBean) {
                    continuation.resume(bean)
                }

                override fun onError(e: String) {
                    continuation.resumeWithException(AliyunInfoException("获取阿里云配置失败: $e"))
                }
            })
        }
    }

    /**
     * 上传文件到阿里云
     */
    private suspend fun postObject(objectKey: String, endpoint: String, filePath: String, credential: OssCredentialBean): String {
        // The upload is bridged the same way: the listener's URL becomes the return value, and
        // onFailed becomes an UploadFailedException thrown from this call.
        return suspendCancellableCoroutine { continuation ->
            AliyunOssUploader.upload(objectKey, endpoint, filePath, credential, object : AliyunOssUploader.OssUploadListener {
                override fun onSuccess(url: String) {
                    continuation.resume(url)
                }

                override fun onFailed() {
                    continuation.resumeWithException(UploadFailedException("AliyunUploadManager-> 阿里云 postObject 失败"))
                }
            })
        }
    }

    /**
     * Both methods are invoked on the main thread.
     */
    interface UploadCallback {
        fun onSuccess()
        fun onFailure(e: Exception)
    }

    /**
     * Called on the main thread once the object URL is known, before the file is sent.
     */
    interface UrlReadyCallback {
        fun onUrlReady(url: String)
    }
}
