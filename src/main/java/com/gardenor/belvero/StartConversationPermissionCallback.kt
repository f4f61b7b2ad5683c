/*
 * Starts a conversation once storage permission is granted. The dialog's first button requests
 * WRITE_EXTERNAL_STORAGE. On a grant, the UI enters WaitingAi and the view model starts with the
 * bean's start command. A denial, or the second button, shows the open-settings dialog instead.
 */
package com.gardenor.belvero

import android.Manifest
import com.gardenor.belvero.data.AiConversationInfoBean
import com.gardenor.basiclib.util.PermissionUtil
import permission.PermissionRequester

/*
 * StartConversationPermissionCallback: Handles permission dialog callback for starting conversation
 */
class StartConversationPermissionCallback(
    private val activity: AiConversationActivity,
    private val bean: AiConversationInfoBean,
) : PermissionUtil.PermissionDialogListener {

    override fun btn1Onclick() {
        //申请存储权限接口
        PermissionRequester.request(
            activity,
            { permissions, results -> handleStoragePermission(activity, bean, permissions, results) },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun btn2Onclick() {
        activity.showOpeninSettingDialog()
    }

    companion object {
        private fun handleStoragePermission(activity: AiConversationActivity, bean: AiConversationInfoBean, permissions: Array<String>, results: BooleanArray) {
            // Only results[0] matters because a single permission is requested.
            if (!results[0]) { //用户拒绝权限
                //显示权限设置弹框
                activity.showOpeninSettingDialog()
                return
            }
            // The UI is put into WaitingAi before the conversation start is requested.
            activity.updateState(DialogueUiState.WaitingAi)
            //开始会话
            activity.gptViewModel.startConversation(bean.startCommand, "")
        }
    }
}
