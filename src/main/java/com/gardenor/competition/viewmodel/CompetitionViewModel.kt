/*
 * Exposes competition data to the UI as LiveData. Each load or submit method passes its arguments
 * to CompetitionRepository with a callback, and that callback writes into one field. On failure,
 * most methods set the result field to null and put the message into a matching error field. The
 * paper list loaders share paperList and paperError, so the callback that arrives last wins. Every
 * write uses .value, and LiveData.setValue rejects calls off the main thread, so the repository
 * must deliver callbacks there.
 */
package com.gardenor.competition.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean
import com.gardenor.competition.bean.CompetitionAnswersResultBean
import com.gardenor.competition.bean.CompetitionCatalogListBean
import com.gardenor.competition.bean.CompetitionDetailBean
import com.gardenor.competition.bean.CompetitionPaperListBean
import com.gardenor.competition.bean.UploadFileBean
import com.gardenor.competition.repo.CompetitionRepository

class CompetitionViewModel : AbsViewModel() {


    /**
     * A null value here means the last catalog load failed, and the reason is in catalogError.
     */
    var catalogList = MutableLiveData<CompetitionCatalogListBean?>()
    var paperList = MutableLiveData<CompetitionPaperListBean?>()
    var paperDetail = MutableLiveData<CompetitionDetailBean?>()
    var ossResult = MutableLiveData<OssCredentialBean?>()
    var answersResult = MutableLiveData<CompetitionAnswersResultBean?>()
    /**
     * The error fields are only written on failure and are never cleared on success, so an
     * observer keeps seeing the last message.
     */
    var catalogError = MutableLiveData<String?>()
    var paperError = MutableLiveData<String?>()
    var detailError = MutableLiveData<String?>()
    var answersError = MutableLiveData<String?>()
    var uploadResult = MutableLiveData<UploadFileBean?>()

    private val repository = CompetitionRepository()

    /**
     * A failure sets ossResult to null and drops the message, so observers cannot tell a failure
     * from a successful null bean.
     */
    fun fetchOssToken() {
        repository.fetchUploadToken(object : DataCallBack<OssCredentialBean> {
            override fun onSuc(bean: OssCredentialBean?) {
                ossResult.value = bean
            }

            override fun onError(s: String) {
                ossResult.value = null
            }
        })
    }

    /**
     * This writes the same fields as loadPaperListByLangTest, so a screen observing paperList
     * cannot tell which query filled it.
     */
    fun loadPaperList(catalogId: String) {
        repository.queryCatalogPapers(catalogId, object : DataCallBack<CompetitionPaperListBean> {
            override fun onSuc(bean: CompetitionPaperListBean?) {
                paperList.value = bean
            }

            override fun onError(s: String) {
                paperList.value = null
                paperError.value = s
            }
        })
    }

    fun loadCatalogList(langTestCode: String) {
        repository.queryCatalogTree(langTestCode, object : DataCallBack<CompetitionCatalogListBean> {
            // Unlike the other callbacks, this override takes a non-null bean.
            override fun onSuc(bean: CompetitionCatalogListBean) {
                catalogList.value = bean
            }

            override fun onError(s: String) {
                catalogList.value = null
                catalogError.value = s
            }
        })
    }

    fun loadPaperListByLangTest(langTestCode: String) {
        repository.queryMatchPapers(langTestCode, object : DataCallBack<CompetitionPaperListBean> {
            override fun onSuc(bean: CompetitionPaperListBean?) {
                paperList.value = bean
            }

            override fun onError(s: String) {
                paperList.value = null
                paperError.value = s
            }
        })
    }

    /**
     * Every argument is nullable and is passed through unchanged, so any checks for missing values
     * happen in the repository.
     */
    fun submitAnswers(
        langTestCode: String?, langTestPaperId: String?,
        competitionPid: String?, pid: String?, answers: String?,
    ) {
        repository.uploadAnswerResult(langTestCode, langTestPaperId, competitionPid, pid, answers, object : DataCallBack<CompetitionAnswersResultBean> {
            override fun onSuc(bean: CompetitionAnswersResultBean?) {
                answersResult.value = bean
            }

            override fun onError(s: String) {
                answersResult.value = null
                answersError.value = s
            }
        })
    }

    fun uploadFile(filePath: String?, completePath: String?, timeLeft: Int?) {
        repository.uploadFile(filePath, completePath, timeLeft, object : DataCallBack<UploadFileBean> {
            override fun onSuc(bean: UploadFileBean?) {
                uploadResult.value = bean
            }

            // Upload failures are not exposed as an error field; the message goes straight to a
            // toast through PromptManager.
            override fun onError(s: String) {
                uploadResult.value = null
                PromptManager.showToast(s)
            }
        })
    }

    /**
     * No callback is passed, so nothing in this view model reflects whether the OSS upload
     * succeeded.
     */
    fun submitUploadResult(pid: String?, path: String?, type: Int?, configBean: OssCredentialBean?) {
        repository.uploadToOss(pid, path, type, configBean)
    }

    fun loadPaperDetail(langTestPaperId: String) {
        repository.queryPaperDetail(langTestPaperId, object : DataCallBack<CompetitionDetailBean> {
            override fun onSuc(bean: CompetitionDetailBean?) {
                paperDetail.value = bean
            }

            override fun onError(s: String) {
                paperDetail.value = null
                detailError.value = s
            }
        })
    }

}
