/*
 * Drives the record-audio permission flow from a two-button dialog. The first button requests
 * RECORD_AUDIO. The companion handler then checks the result: a denial shows the hint again, and a
 * grant resumes the view model's voice service and logs a click event. The second button also
 * shows the hint dialog, and that dialog's own first button opens the app's system settings.
 */
package com.gardenor.belvero

import android.Manifest
import android.os.Build
import android.util.Pair
import androidx.annotation.RequiresApi
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.FileUriUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResourceUtil
import permission.PermissionRequester
import java.lang.ref.WeakReference

/*
 * RecordAudioPermissionCallback: Handles permission dialog callback for recording audio
 */
class RecordAudioPermissionCallback(private val activity: AiConversationActivity) : PermissionUtil.PermissionDialogListener {

    /**
     * Runtime permission requests only exist from API 23 (M), hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun btn1Onclick() {
        //申请录音权限接口
        PermissionRequester.request(
            activity,
            { permissions, results -> handleRecordPermission(this, activity, permissions, results) },
            Manifest.permission.RECORD_AUDIO
        )
    }

    override fun btn2Onclick() {
        //弹框引导开启录音权限
        showRecordPermissionHint()
    }

    fun showRecordPermissionHint() {
        val message = ResourceUtil.getLocalizedString("camera_audio_permission_hint_msg")!!
        PermissionUtil.showPermissionDialog(WeakReference(activity), message, false, RecordAudioSettingsCallback())
    }

    companion object {
        private fun handleRecordPermission(callback: RecordAudioPermissionCallback, activity: AiConversationActivity, permissions: Array<String>, results: BooleanArray) {
            // Only the first result is checked because a single permission, RECORD_AUDIO, is
            // requested.
            if (!results[0]) { //用户拒绝权限
                callback.showRecordPermissionHint()
                return
            }
            //允许录音权限后,调用一次语音服务
            activity.gptViewModel.resume()

            // The click event is logged only after permission is granted, and is tagged with the
            // activity's course id.
            DataCollect.onClickEvent(activity, "CK_QJCVSLXLY", Pair.create("course_id", activity.courseId))
        }
    }

    class RecordAudioSettingsCallback : PermissionUtil.PermissionDialogListener {
        override fun btn1Onclick() {
            FileUriUtils.openAppSettings(AppDeviceInfo.getAppContext())
        }

        override fun btn2Onclick() {

        }
    }
}
