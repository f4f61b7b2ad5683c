/*
 * Uploads the audio file of each message in a conversation to OSS, one at a time, then returns the
 * list with the paths rewritten to remote object keys. uploadConversation first fetches a
 * temporary token, turns it into the shared ossConfig, then starts uploadSounds at index 0 on the
 * main scope. uploadSounds calls itself once per step, from the upload callback or directly, so
 * only one upload is in flight. Progress goes to onVolumeChanged, and the finished list goes to
 * onMessages.
 */
package com.gardenor.belvero.util

import com.gardenor.belvero.data.GptMsg
import com.gardenor.belvero.data.OssTokenBean
import com.gardenor.belvero.repo.OssTokenRepository
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

object ConversationDataUploadUtils {
    /**
     * Overwritten by each uploadConversation call and read by every upload in uploadSounds, so two
     * overlapping conversations share the last token fetched.
     */
    var ossConfig: OssCredentialBean? = null
    /**
     * The list is changed in place: audioPath entries become object keys or empty strings.
     */
    fun uploadConversation(conversationData: MutableList<GptMsg>, onUploadListener: ChatCallback) {
        val ossTokenRepository = OssTokenRepository()
        ossTokenRepository.getOssToken(object : DataCallBack<OssTokenBean?> {
            override fun onSuc(bean: OssTokenBean?) {
                MainScope().launch {
                    val configBean = OssCredentialBean()
                    configBean.accessKeyId = bean?.access_key_id
                    configBean.endpoint = bean?.endpoint
                    configBean.securityToken = bean?.security_token
                    configBean.accessKeySecret = bean?.access_key_secret
                    configBean.bucketName = bean?.bucket_name
                    configBean.expiration = bean?.expiration
                    configBean.requestId = bean?.request_id
                    ossConfig = configBean
                    uploadSounds(conversationData, onUploadListener, 0)
                }
            }

            // A token failure ends with onFinished only; onMessages is never called.
            override fun onError(msg: String?) {
                onUploadListener.onFinished()
            }
        })
    }

    /**
     * Moving to the next index omits retryCount, so the retry budget resets to 0 for each file.
     */
    private fun uploadSounds(conversationData: MutableList<GptMsg>, onUploadListener: ChatCallback, currentIndex: Int, retryCount: Int = 0) {
        AiConversationLogger.logInfo("uploadSounds", "start uploadSounds totalSize = ${conversationData.size} , currentIndex = $currentIndex")
        // Progress is the share of items handled so far, e.g. index 3 of 4 gives 0.75, and the
        // final call gives 1.0.
        onUploadListener.onVolumeChanged(currentIndex.toFloat() / conversationData.size)
        if (currentIndex >= conversationData.size) {
            onUploadListener.onMessages(conversationData)
        } else if (retryCount > 2) {
            // Give up on this file after three failed attempts and move on
            AiConversationLogger.logError("uploadSounds", "uploadSounds fail , path = ${conversationData[currentIndex].audioPath}")
            // Only for the log: shows whether the file exists and its size.
            val file = File(conversationData[currentIndex].audioPath)
            AiConversationLogger.logError("uploadSounds", "file is exists = ${file.exists()} , file size = ${file.length()}")
            uploadSounds(
                conversationData,
                onUploadListener,
                currentIndex + 1,
            )
        } else {
            val task = OssUploadTask()
            // The callback hops to the main scope before touching the list and starting the next
            // step.
            task.setCallback { task1, suc, remark ->
                MainScope().launch {
                    try {
                        if (suc) {
                            // Storing the object key makes the "gpt/conversation" check below skip
                            // this item on a later pass.
                            conversationData[currentIndex].audioPath = task1.objectKey
                            uploadSounds(
                                conversationData,
                                onUploadListener,
                                currentIndex + 1,
                            )
                            AiConversationLogger.logInfo("uploadSounds", "uploadSounds success , path = ${task1.objectKey} , index = $currentIndex")
                        } else {
                            // Retries the same index with the count raised by one.
                            uploadSounds(
                                conversationData,
                                onUploadListener,
                                currentIndex,
                                retryCount + 1
                            )
                        }
                    } catch (e: Exception) {
                        // An exception is only logged; no next step is started from here.
                        AppLog.error("情景对话上传异常 >>>>> ${e.message}")
                    }
                }
            }
            // Every "pcm" in the whole path becomes "wav", e.g. "/a/x.pcm" becomes "/a/x.wav", so
            // the upload reads the wav file.
            val localFilePath = conversationData[currentIndex].audioPath.replace("pcm", "wav")
            // Paths that already point to the remote conversation folder were uploaded before
            if (localFilePath.indexOf("gpt/conversation") == -1) {
                task.localFilePath = localFilePath
                // The key is "gpt/conversation/" plus the file name, e.g.
                // "gpt/conversation/x.wav".
                task.objectKey = String.format(Locale.CHINA, "%s/%s", "gpt", "conversation/${File(localFilePath).name}")
                if (File(localFilePath).exists()) {
                    task.upload(ossConfig)
                } else {
                    // A missing file is cleared to an empty path and skipped without counting as a
                    // failure.
                    conversationData[currentIndex].audioPath = ""
                    uploadSounds(
                        conversationData,
                        onUploadListener,
                        currentIndex + 1,
                    )
                }
            } else {
                uploadSounds(
                    conversationData,
                    onUploadListener,
                    currentIndex + 1,
                )
            }
        }
    }
}
