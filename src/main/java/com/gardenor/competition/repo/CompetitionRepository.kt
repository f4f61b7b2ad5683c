/*
 * Wraps the backend calls for the competition feature: catalog tree and paper queries, paper
 * detail, answer submission, single-file upload and OSS upload. Each query method checks its
 * input, sends a GET through AbsRepository.getRequest with a HashMap of parameters, and turns the
 * FastBaseResp into a DataCallBack onSuc or onError call. uploadAnswerResult does the same with
 * postRequest. uploadFile builds and runs its own multipart request. uploadToOss takes a
 * credential of the type fetchUploadToken returns and has no callback; its outcome goes through
 * the shared uploadListener to EventBus instead.
 */
package com.gardenor.competition.repo

import android.text.TextUtils
import network.callback.FastBaseRespCallback
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.DateTimeUtils2
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean
import com.gardenor.basiclib.logsdk.aliyun.oss.OssEvent
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.request.PostRequest
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.competition.bean.CompetitionAnswersResultBean
import com.gardenor.competition.bean.CompetitionCatalogListBean
import com.gardenor.competition.bean.CompetitionDetailBean
import com.gardenor.competition.bean.CompetitionPaperListBean
import com.gardenor.competition.bean.UploadFileBean
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.HashMap
import java.util.Locale

class CompetitionRepository : AbsRepository() {

    /**
     * A single listener instance is attached to every task that uploadToOss creates, so all OSS
     * results funnel into postUploadResult.
     */
    private val uploadListener = OssUploadTask.UploadCallback { task, success, result ->
        run {
            postUploadResult(task, success, result)
        }
    }

    /**
     * OSS results are posted as OssEvent on the default EventBus rather than returned to a caller,
     * so interested code must subscribe to OssEvent. The whole task is serialized to JSON, and the
     * code is 51001 on success and 51002 on failure. The result string is not included in the
     * event.
     */
    private fun postUploadResult(task: OssUploadTask, success: Boolean, result: String?) {
        if (success) {
            EventBus.getDefault()
                .post(OssEvent(51001, JsonHelper.toJsonString(task)))
        } else {
            EventBus.getDefault()
                .post(OssEvent(51002, JsonHelper.toJsonString(task)))
        }
    }

    /**
     * An empty catalogId produces onError("") with no request sent. Otherwise the id is sent as
     * lang_test_catalog_id. A null or unsuccessful response is passed to onError with the
     * response's message, which can be null.
     */
    fun queryCatalogPapers(
        catalogId: String,
        callBack: DataCallBack<CompetitionPaperListBean>
    ) {
        if (TextUtils.isEmpty(catalogId)) {
            callBack.onError("")
            return
        }
        getRequest(
            ApiConfig.baseUrl + "userprofile/v1/lang_test/query_catalog_paper",
            HashMap<String, String>().apply {
                put("lang_test_catalog_id", catalogId)
            },
            object :
                FastBaseRespCallback<FastBaseResp<CompetitionPaperListBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<CompetitionPaperListBean>?) {
                    if (resp != null && resp.isSuccessful) {
                        callBack.onSuc(resp.res)
                    } else {
                        callBack.onError(resp?.message)
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    callBack.onError(msg)
                }
            }
        )
    }

    /**
     * Fetches the catalog tree keyed by lang_test_code. An empty code fails immediately with an
     * empty message, and an unsuccessful body passes its message to onError.
     */
    fun queryCatalogTree(
        langTestCode: String,
        callBack: DataCallBack<CompetitionCatalogListBean>
    ) {
        if (TextUtils.isEmpty(langTestCode)) {
            callBack.onError("")
            return
        }
        getRequest(
            ApiConfig.baseUrl + "userprofile/v1/lang_test/query_catalog_tree",
            HashMap<String, String>().apply {
                put("lang_test_code", langTestCode)
            },
            object :
                FastBaseRespCallback<FastBaseResp<CompetitionCatalogListBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<CompetitionCatalogListBean>) {
                    if (resp.isSuccessful) {
                        callBack.onSuc(resp.res)
                    } else {
                        callBack.onError(resp.message)
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    callBack.onError(msg)
                }
            }
        )
    }

    /**
     * Shares the paper list bean and the response handling with queryCatalogPapers, but selects
     * papers by lang_test_code through the query_match_paper endpoint.
     */
    fun queryMatchPapers(
        langTestCode: String,
        callBack: DataCallBack<CompetitionPaperListBean>
    ) {
        if (TextUtils.isEmpty(langTestCode)) {
            callBack.onError("")
            return
        }
        getRequest(
            ApiConfig.baseUrl + "userprofile/v1/lang_test/query_match_paper",
            HashMap<String, String>().apply {
                put("lang_test_code", langTestCode)
            },
            object :
                FastBaseRespCallback<FastBaseResp<CompetitionPaperListBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<CompetitionPaperListBean>?) {
                    if (resp != null && resp.isSuccessful) {
                        callBack.onSuc(resp.res)
                    } else {
                        callBack.onError(resp?.message)
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    callBack.onError(msg)
                }
            }
        )
    }

    /**
     * An empty paper id fails immediately. Otherwise the id is sent as lang_test_paper_id, and a
     * successful response delivers the CompetitionDetailBean through onSuc.
     */
    fun queryPaperDetail(
        langTestPaperId: String,
        callBack: DataCallBack<CompetitionDetailBean>
    ) {
        if (TextUtils.isEmpty(langTestPaperId)) {
            callBack.onError("")
            return
        }
        getRequest(
            ApiConfig.baseUrl + "userprofile/v1/lang_test/query_paper_detail",
            HashMap<String, String>().apply {
                put("lang_test_paper_id", langTestPaperId)
            },
            object : FastBaseRespCallback<FastBaseResp<CompetitionDetailBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<CompetitionDetailBean>?) {
                    if (resp != null && resp.isSuccessful) {
                        callBack.onSuc(resp.res)
                    } else {
                        callBack.onError(resp?.message)
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    callBack.onError(msg)
                }
            }
        )
    }

    /**
     * Takes no input and so always sends a request. The timestamp is the current time in
     * milliseconds as a decimal string. If the transport succeeds but the body is null or
     * unsuccessful, the caller gets the localized "net_error_data_again" text instead of the
     * server message.
     */
    fun fetchUploadToken(callBack: DataCallBack<OssCredentialBean>) {
        getRequest(
            ApiConfig.baseUrl + "user/image/get_temp_token",
            HashMap<String, String>().apply {
                put("business_type", "cn_read")
                put("client_type", "Android")
                put("appkey", "APP_KEY_PLACEHOLDER")
                put("timestamp", System.currentTimeMillis().toString() + "")
            },
            object : FastBaseRespCallback<FastBaseResp<OssCredentialBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<OssCredentialBean>?) {
                    if (resp != null && resp.isSuccessful) {
                        callBack.onSuc(resp.res)
                    } else {
                        callBack.onError(ResourceUtil.getLocalizedString("net_error_data_again"))
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    callBack.onError(msg)
                }
            }
        )
    }

    fun uploadAnswerResult(
        requestId: String?,
        langTestCode: String?,
        paperId: String?,
        paperVersion: String?,
        answers: String?,
        callBack: DataCallBack<CompetitionAnswersResultBean>
    ) {
        // paperId, paperVersion and answers must be non-empty, and langTestCode and requestId
        // non-null; otherwise onError gets an empty message and nothing is posted.
        if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(paperVersion) ||
            TextUtils.isEmpty(answers) || langTestCode == null || requestId == null
        ) {
            callBack.onError("")
        } else {
            val url =
                ApiConfig.baseUrl + "userprofile/v1/lang_test/upload_answer_result"
            // The !! operators cannot throw here because the guard above has already rejected
            // empty paperId, paperVersion and answers.
            postRequest(
                url,
                HashMap<String, String>().apply {
                    put("paper_id", paperId!!)
                    put("paper_version", paperVersion!!)
                    put("answers", answers!!)
                    put("lang_test_code",langTestCode)
                    put("request_id", requestId)
                },
                object : FastBaseRespCallback<FastBaseResp<CompetitionAnswersResultBean>>() {
                    override fun onSuccessBiz(resp: FastBaseResp<CompetitionAnswersResultBean>?) {
                        // The check order is inverted compared with the query methods, but the
                        // mapping is the same: a null or unsuccessful response goes to onError,
                        // and a successful one goes to onSuc.
                        if (resp == null || !resp.isSuccessful) {
                            callBack.onError(resp?.message)
                        } else {
                            callBack.onSuc(resp.res)
                        }
                    }

                    override fun onErrorBiz(code: Int, msg: String) {
                        callBack.onError(msg)
                    }
                }
            )
        }
    }

    /**
     * Sends the file as a multipart POST to a fixed absolute upload URL rather than one built from
     * ApiConfig.baseUrl. An empty path or a missing file makes the method return without calling
     * callBack.
     */
    fun uploadFile(
        questionId: String?,
        filePath: String?,
        type: Int? = 0,
        callBack: DataCallBack<UploadFileBean>
    ) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath!!)
        if (!file.exists()) {
            return
        }
        // The sign is the MD5 of the file name with the same salt string on both sides, so it
        // depends only on the name and not on the file's content.
        val sign = Md5Util.printMd5("SIGN_SALT_PLACEHOLDER" + file.name + "SIGN_SALT_PLACEHOLDER")
        val request: PostRequest =
            HttpClientManager.newParamRequest("https://upload.example/api/file/open_upload")
                .multipart(true)
                .param("questionId", questionId)
                .param("sign", sign)
                .fileParam("file", file) as PostRequest

        request.execute(object : FastBaseRespCallback<FastBaseResp<UploadFileBean>>() {
            override fun onSuccessBiz(resp: FastBaseResp<UploadFileBean>?) {
                if (resp == null || !resp.isSuccessful) {
                    callBack.onError(ResourceUtil.getLocalizedString("net_error_data_again"))
                } else {
                    // Writes the caller's type, defaulting to 0, and the questionId onto the
                    // result before handing it over, so the receiver can tell which question the
                    // upload belongs to.
                    resp?.res?.apply { setType(type) }
                    resp?.res?.apply { setCustomID(questionId) }
                    callBack.onSuc(resp.res)
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                callBack.onError(msg)
            }
        })
    }

    /**
     * Has no callback. An empty path or a missing file ends the call silently. Otherwise the
     * upload outcome reaches subscribers only as the OssEvent posted by postUploadResult.
     */
    fun uploadToOss(
        remark: String?,
        localFilePath: String?,
        status: Int? = 0,
        credential: OssCredentialBean?
    ) {
        if (TextUtils.isEmpty(localFilePath)) {
            return
        }
        val file = File(localFilePath!!)
        if (!file.exists()) {
            return
        }
        // The formatted date is computed but not used in the object key.
        DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        val uploadTask = OssUploadTask()
        uploadTask.callback = uploadListener
        uploadTask.remark = remark
        uploadTask.status = status!!
        uploadTask.localFilePath = localFilePath
        // The object key is built as prefix/lastMessage/fileName. For example, a lastMessage of
        // "abc" and a file named "q1.wav" give "exampleGlobal/competitionData/abc/q1.wav". The
        // locale does not change %s formatting of strings.
        uploadTask.objectKey = String.format(
            Locale.CHINA,
            "%s/%s/%s",
            "exampleGlobal/competitionData",
            GlobalParams.lastMessage,
            file.name
        )
        // The credential is passed to the task unchecked, and the task reports completion through
        // the uploadListener set above.
        uploadTask.upload(credential)
    }
}
