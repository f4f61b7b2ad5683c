/*
 * Shows a PDF whose URL arrives in the launching bundle. initParam reads the extras, initView
 * binds the layout and either starts observing or shows the error page, and loadData opens a
 * cached copy or asks the view model to fetch the file. View-model states drive a progress
 * overlay, and a successful load renders the file and, when allowed, reveals the title-bar
 * download button. That button logs an analytics click, obtains write permission on older Android
 * versions, then calls viewModel.download, whose outcome comes back as one-shot toast events.
 */
package com.gardenor.account.cyvenix.viewer.pdf

import com.gardenor.account.databinding.AccountGiftPdfViewerBinding
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.account.R
import com.gardenor.account.cyvenix.util.GiftImageUtils
import com.gardenor.baseclass.ui.pdf.DownloadProgressView
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.utils.PermissionUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.pdfcore.PdfCacheHelper
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.WebUrlUtils
import permission.PermissionRequester
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

/**
 *  PDF 预览页面
 */
@NBSInstrumented
class PDFViewerActivity : AbsLifecycleActivity() {

    /**
     * Created lazily through createStateful and first touched by setupObserver or loadData.
     */
    private val viewModel by lazy { createStateful(PDFViewerViewModel::class.java) }
    private lateinit var binding: AccountGiftPdfViewerBinding
    /**
     * Stays null until the first loading or error state. It is then attached to binding.root once
     * and reused, so only one overlay exists. Success and idle states skip it through the safe
     * call while it is still null.
     */
    private var downloadProgressView: DownloadProgressView? = null

    /**
     * Rewritten to HTTPS in initParam. When it is null or empty, initView shows the error page and
     * registers no observers.
     */
    private var pdfUrl: String? = null
    /**
     * Set from the launching extras. When true, the right title-bar button is shown once a file is
     * on screen.
     */
    private var downloadable: Boolean = false
    /**
     * Used only as the resource_id in analytics events and in the download log line.
     */
    private var id:String ?=null;
    companion object {
        const val EXTRA_PDF_URL = "pdfUrl"
        const val EXTRA_TITLE = "title"
        const val EXTRA_DOWNLOADABLE = "downloadable"
        const val EXTRA_ID = "id"
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_gift_pdf_viewer
    }

    /**
     * A null bundle leaves every field at its default, so pdfUrl stays null and initView falls
     * back to the error page. The download icon is installed here but hidden at once, and only a
     * displayed file makes it visible.
     */
    override fun initParam(bundle: Bundle?) {
        if (bundle != null) {
            initTitle(R.drawable.ic_back_black, bundle.getString(EXTRA_TITLE), R.drawable.download_button)
            mTitlebar.getRightView()?.visibility= View.GONE
            this.pdfUrl = bundle.getString(EXTRA_PDF_URL)
            if(!pdfUrl.isNullOrEmpty()){
                // The non-null assertion holds because of the emptiness check just above.
                pdfUrl= WebUrlUtils.toHttps(pdfUrl!!)
            }
            // Bundle.getBoolean returns false when the key is absent, so downloading stays off
            // unless it is requested.
            this.downloadable = bundle.getBoolean(EXTRA_DOWNLOADABLE)
            this.id = bundle.getString(EXTRA_ID)
        }
    }

    override fun initView(contentView: View) {
        binding = AccountGiftPdfViewerBinding.bind(contentView)
        // Observers and the bottom inset listener are set up only when there is a URL to load.
        if (!pdfUrl.isNullOrEmpty()) {
            setupObserver()
            EdgeToEdgeUtil.applyBottomInsetListener(binding.container)
        } else {
            showPageErrorDefault()
        }
    }

    override fun loadData() {
        // A cache hit renders the file directly and never touches the view model. A miss starts
        // viewModel.load, and its states reach the screen through the observer registered in
        // initView.
        val file = PdfCacheHelper.getCachedFile(pdfUrl)
        if (file != null) {
            displayPdfFromFile(file)
            if (downloadable) {
                mTitlebar.getRightView()?.visibility=View.VISIBLE
            }
        } else {
            viewModel.load(pdfUrl)
        }
    }

    override fun onBackPressed() {
        // The back action runs first, and the event is logged afterwards with type "3".
        super.onBackPressed()
        DataCollect.onClickEvent(this@PDFViewerActivity, "CK_ACCOUNT_GIFT_DETAIL_BACK", mapOf(
            "resource_id" to id,
            "type" to "3"
        ))
    }

    override fun onClickLeft() {
        onBackPressed()
    }

    /**
     * Reachable only after a file is displayed and downloadable is true, because the button is
     * hidden until then.
     */
    override fun onClickRight() {
        DataCollect.onClickEvent(this@PDFViewerActivity, "CK_ACCOUN_GIFT_DETAIL_DOWN", mapOf(
            "resource_id" to id
        ))
        AppLog.debug("PDFViewerActivity -> 点击了下载，id=$id")
       checkAndRequestStoragePermission { viewModel.download(this,pdfUrl) }
    }

    /**
     * Runs onGranted at once on Android 10 and later, or when the permission check already passes.
     * Otherwise it shows an explanation dialog before asking the system.
     */
    private fun checkAndRequestStoragePermission(onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+不需要WRITE_EXTERNAL_STORAGE权限
            onGranted()
        } else if (PermissionUtils.checkPermissionType(this, 4)) {
            onGranted()
        } else {
            PermissionUtil.showPermissionDialogWithTitle(
                WeakReference(this),
                ResUtils.getLocalizedString("sdcard_permission_title"),
                ResUtils.getLocalizedString("write_external_storage_pdf_desc"),
                false,
                object : PermissionUtil.PermissionDialogListener {
                    override fun btn1Onclick() {
                        try {
                            // Only one permission is requested, so only the first grant result
                            // decides the outcome. A denial shows a toast and the storage
                            // permission dialog.
                            PermissionRequester.request(this@PDFViewerActivity, { permission: Array<String?>?, grantResults: BooleanArray? ->
                                if (grantResults?.firstOrNull() == true) {
                                    onGranted()
                                } else {
                                    showDefaultToast(ResUtils.getLocalizedString("sdcard_permission_tips"))
                                    GiftImageUtils.showStoragePermissionDialog(this@PDFViewerActivity)
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } catch (e: Exception) {
                            showDefaultToast(ResUtils.getLocalizedString("sdcard_permission_tips"))
                            GiftImageUtils.showStoragePermissionDialog(this@PDFViewerActivity)
                        }
                    }

                    // Declining the explanation dialog never reaches the system prompt.
                    override fun btn2Onclick() {
                        showDefaultToast(ResUtils.getLocalizedString("sdcard_permission_tips"))
                        GiftImageUtils.showStoragePermissionDialog(this@PDFViewerActivity)
                    }
                })
        }
    }

    /**
     * Two channels are used. viewState is LiveData bound to this activity's lifecycle, while
     * downloadEvents is a flow collected only while the activity is STARTED, with collection
     * restarted each time it returns to that state.
     */
    private fun setupObserver() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is PDFViewerViewModel.ViewState.LoadingState -> {
                    // Builds and attaches the overlay only on first use, then sets state 4 with
                    // the downloaded and total values.
                    downloadProgressView =
                        downloadProgressView ?: DownloadProgressView(this).apply {
                            attachTo(binding.root)
                        }
                    downloadProgressView?.setState(4)
                    downloadProgressView?.updateProgress(state.downloaded, state.total)
                }

                is PDFViewerViewModel.ViewState.SuccessState -> {
                    // Switches the overlay to state 3, the same value the idle state uses, before
                    // rendering the file.
                    downloadProgressView?.setState(3)
                    displayPdfFromFile(state.file)
                    if (downloadable) {
                        mTitlebar.getRightView()?.visibility=View.VISIBLE
                    }
                }

                is PDFViewerViewModel.ViewState.ErrorState -> {
                    downloadProgressView =
                        downloadProgressView ?: DownloadProgressView(this).apply {
                            attachTo(binding.root)
                        }
                    downloadProgressView?.setState(2)
                    // Each error installs a new listener. Tapping the overlay retries the load
                    // with the same URL.
                    downloadProgressView?.setLayerClickListener { v ->
                        NBSActionInstrumentation.onClickEventEnter(v)
                        viewModel.load(pdfUrl)
                        NBSActionInstrumentation.onClickEventExit()
                    }
                }

                is PDFViewerViewModel.ViewState.IdleState -> {
                    downloadProgressView?.setState(3)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only success and failure produce a toast, and DownloadIdle is ignored.
                viewModel.downloadEvents().collect{ result ->
                    // 根据下载结果，弹出相应的toast提示
                    when(result){
                        PDFViewerViewModel.DownloadEvent.DownloadSucceeded -> showDefaultToast(getRString("gift_package_resource_download_success"))
                        PDFViewerViewModel.DownloadEvent.DownloadFailed -> showDefaultToast(getRString("gift_package_resource_download_failed"))
                        PDFViewerViewModel.DownloadEvent.DownloadIdle -> {}
                    }
                }
            }
        }
    }


    private fun displayPdfFromFile(file: File) {
        // Opens at the first page, with swiping off and 10 units of spacing between pages. The
        // counter stays hidden until the first page-change callback and is shown 1-based, so page
        // 0 of 5 reads "1/5".
        binding.pdfView.fromFile(file)
            .defaultPage(0)
            .onPageChange { page, pageCount ->
                binding.tvPageNum.visibility=View.VISIBLE
                binding.tvPageNum.text = "${page+1}/${pageCount}"
            }
            .enableSwipe(false)
            .spacing(10)
            .load()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override calls its instrumentation begin hook before super and its end
        // hook after. onStop makes a single call before super.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

}
