/*
 * Forwards successfully loaded conversation info to the activity on the main thread, and does
 * nothing on failure.
 */
package com.gardenor.belvero

import com.gardenor.belvero.data.AiConversationInfoBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/*
 * ConversationInfoCallback: Implements DataCallBack<AiConversationInfoBean> for AiConversationActivity
 */
class ConversationInfoCallback(private val activity: AiConversationActivity) : DataCallBack<AiConversationInfoBean> {
    override fun onSuc(bean: AiConversationInfoBean) {
        // The main dispatcher keeps the UI update on the UI thread, and the intro is shown before
        // the view model applies the script.
        MainScope().launch(Dispatchers.Main) {
            activity.initSituationalIntroduce(bean)
            //处理剧本信息
            activity.gptViewModel.applyConversationInfo(bean)
        }
    }

    override fun onError(msg: String?) {}
}
