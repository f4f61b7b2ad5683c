/*
 * A web page screen, routed at /schedule/StudyCenter, that takes over both the hardware back key
 * and the top-left button. On back it either finishes or shows an InnerTestDialog, based on
 * UserPrefs purchase state and ScreenUtils screen size. That dialog then leads to the download
 * dialog or to a web page at downloadUrl. The page's script can also open the download dialog
 * through the openDownloadPopup bridge handler. downloadUrl is filled in initData from the intent,
 * and hasClickDownLoad remembers a download tap so a later back on a large screen exits straight
 * away.
 */
package com.gardenor.course.picbook

import android.view.KeyEvent

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.FileUriUtils
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.dialog.InnerTestDialog
import com.gardenor.course.dialog.InstantDownloadDialog
import com.gardenor.hybird.GuideACActivity

@Route(path = "/schedule/StudyCenter")
class StudyCenterDownLoadInstallActivity : GuideACActivity() {

    private val TAG = StudyCenterDownLoadInstallActivity::class.java.simpleName
    /**
     * Only onDownloadClick sets this flag, and only the purchased large-screen branch reads it.
     */
    private var hasClickDownLoad = false
    /**
     * Stays an empty string until initData copies guideDownloadUrl from the intent; the purchased
     * phone confirm opens it.
     */
    var downloadUrl: String? = ""

    /**
     * Builds a new InstantDownloadDialog on every call. A download tap sets the flag, closes the
     * dialog, starts the download and logs a page event.
     */
    private fun downLoadDialog() {
        val instantDownloadDialog = InstantDownloadDialog(this)
        instantDownloadDialog.setListener(object :
            InstantDownloadDialog.InstantDownloadListener {
            override fun onDownloadClick() {
                hasClickDownLoad = true
                instantDownloadDialog.dismiss()
                FileUriUtils.startDownload(this@StudyCenterDownLoadInstallActivity)
                DataCollect.onPvEvent(
                    AppDeviceInfo.getAppContext(),
                    "CK_learning_center_join_closed_beta_download"
                )
            }
        })
        instantDownloadDialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //拦截back
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            processBack()
            // Returning true stops the default back handling, so processBack alone decides whether
            // the activity closes.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun processBack() {
        // When the web view has history, the activity finishes at once and no event is logged.
        if (mWebView.canGoBack()) {
            finish()
        } else {
            DataCollect.onPvEvent(
                AppDeviceInfo.getAppContext(),
                "CK_learning_center_download_guide_return"
            )
            val isLargeScreen = ScreenUtils.isLargeScreen(this)
            //未购用户 + 手机 -> 直接返回
            if (UserPrefs.isFree() && !isLargeScreen) {
                finish()
            } //已购用户 + PC, 弹出 “加入内测版” 弹框
            else if (UserPrefs.isBuy() && isLargeScreen) {
                //已点击下载按钮, 直接返回
                if (hasClickDownLoad) {
                    // Once the user has tapped download, back exits without showing the dialog
                    // again.
                    finish()
                    return
                }
                val dialog = InnerTestDialog(this)
                dialog.setListener(object : InnerTestDialog.InnerTestListener {
                    override fun cancel() {
                        dialog.dismiss()
                        finish()
                        DataCollect.onPvEvent(
                            AppDeviceInfo.getAppContext(),
                            "PG_learning_center_download_guide_return_sure"
                        )
                    }

                    // Confirm swaps this dialog for the download dialog and leaves the activity
                    // open.
                    override fun confirm() {
                        dialog.dismiss()
                        downLoadDialog()
                        DataCollect.onPvEvent(
                            AppDeviceInfo.getAppContext(),
                            "PG_learning_center_download_guide_return_join"
                        )
                    }
                })
                dialog.show()
            } else if (UserPrefs.isBuy() && !isLargeScreen) {
                //已购用户 + 手机
                val dialog = InnerTestDialog(this)
                dialog.setListener(object : InnerTestDialog.InnerTestListener {
                    override fun cancel() {
                        dialog.dismiss()
                        finish()
                        DataCollect.onPvEvent(
                            AppDeviceInfo.getAppContext(),
                            "PG_learning_center_download_guide_return_sure"
                        )
                    }

                    // On a phone, confirm opens downloadUrl in a web page and then finishes this
                    // activity.
                    override fun confirm() {
                        dialog.dismiss()
                        val params = H5Params()
                        params.url = downloadUrl
                        PageRouterUtil.openWebPage(getContext(), params)
                        DataCollect.onPvEvent(
                            AppDeviceInfo.getAppContext(),
                            "PG_learning_center_download_guide_return_join"
                        )
                        finish()
                    }
                })
                dialog.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The bridge payload is only written to the log file before the download dialog is shown.
        mWebView.registerHandler(
            "openDownloadPopup"
        ) { data: String?, callBack: CallBackFunction? ->
            LogUtil.logFileOnly(TAG, "openDownloadPopup invoke $data")
            downLoadDialog()
        }
        val intent = intent
        intent?.let {
            // The key_params extra must be an H5Params; if it is missing, the cast fails.
            val params = it.getSerializableExtra("key_params") as H5Params
            downloadUrl = params.guideDownloadUrl
        }
    }

    /**
     * The top-left button follows the same path as the hardware back key.
     */
    override fun onTopLeftClicked() {
        processBack()
    }
}
