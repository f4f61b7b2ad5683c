/*
 * Fetches a conversation report by id from the repository and publishes the result. Page state
 * goes to loadState and the report itself goes to reportLiveData. Both are updated with setValue,
 * which LiveData allows only on the main thread.
 */
package com.gardenor.belvero.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenor.belvero.data.AiConversationRootBean
import com.gardenor.belvero.repo.AiConversationReportRepository
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState

class ConversationReportViewModel : AbsViewModel() {

    private val conversationRepo = AiConversationReportRepository()

    var reportLiveData : MutableLiveData<AiConversationRootBean?> = MutableLiveData()

    fun loadReport(conversationId: String) {
        conversationRepo.requestConversationReport(conversationId, object: DataCallBack<AiConversationRootBean?> {
            override fun onSuc(bean: AiConversationRootBean?) {
                loadState.setValue(PageState.SUCCESS_STATE)
                // A successful call can still deliver a null bean, and observers then see null
                // even though the state is SUCCESS_STATE.
                reportLiveData.setValue(bean)
            }

            override fun onError(e: String) {
                loadState.setValue(PageState.ERROR_STATE)
                // Clears any earlier report so observers do not keep showing stale data after a
                // failure.
                reportLiveData.setValue(null)
            }

        })
    }


    companion object {
        const val TAG = "AiConversationReportViewModel"
    }
}
