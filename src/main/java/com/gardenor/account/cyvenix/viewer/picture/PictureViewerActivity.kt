/*
 * Shows one remote picture full-width for a gift resource and can save it to the gallery.
 * initParam reads the title, URL, id and download flag from the launch bundle; initView then
 * configures the image view and starts collecting the view model's flows, and loadData asks the
 * view model to fetch the image. Each file the view model emits is shown in the image view and, if
 * download is allowed, reveals the title bar's right button. Tapping that button checks storage
 * permission and then hands the currently held file to the view model, whose save result comes
 * back as a toast.
 */
package com.gardenor.account.cyvenix.viewer.picture

import android.Manifest
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.gardenor.account.cyvenix.util.GiftImageUtils
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.utils.PermissionUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.WebUrlUtils
import com.gardenor.account.databinding.GiftPictureViewerBinding
import permission.PermissionRequester
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PictureViewerActivity : AbsLifecycleActivity() {
    /**
     * Created on first access through createStateful, so the collectors in setupObserver and the
     * calls in loadData and onClickRight all share one instance.
     */
    private val viewModel: PictureViewerViewModel by lazy {
        createStateful(PictureViewerViewModel::class.java)
    }

    /**
     * Holds the URL from the bundle, rewritten by WebUrlUtils.toHttps only when it is non-empty; a
     * null or empty value makes initView show the error page.
     */
    private var pictureUrl: String? = null
    private var id: String? = null


    /**
     * Read from the bundle; it only decides whether the right title button appears once a file
     * arrives, and defaults to false when the extra is missing.
     */
    private var downloadable = false

    private lateinit var binding: GiftPictureViewerBinding
    /**
     * Reports the touch to the instrumentation first, then lets normal dispatch decide the return
     * value.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int {
        return com.gardenor.account.R.layout.activity_account_gift_picture_viewer
    }

    /**
     * With a null bundle, initTitle is skipped and every field keeps its default, so pictureUrl
     * stays null and initView goes to the error page.
     */
    override fun initParam(bundle: Bundle?) {
        if (null == bundle) return

        initTitle(com.gardenor.account.R.drawable.ic_back_black, bundle.getString(EXTRA_TITLE), com.gardenor.account.R.drawable.download_button)
        // The download button stays hidden until imageFileFlow delivers a non-null file.
        mTitlebar.getRightView()?.visibility = View.GONE
        pictureUrl = bundle.getString(EXTRA_PICTURE_URL)

        if (!pictureUrl.isNullOrEmpty()) {
            pictureUrl = WebUrlUtils.toHttps(pictureUrl)
        }
        id = bundle.getString(EXTRA_ID)
        downloadable = bundle.getBoolean(EXTRA_DOWNLOADABLE)
    }

    override fun initView(contentView: View) {
        binding = GiftPictureViewerBinding.bind(contentView)

        // Returning here skips both the image view setup and the flow collectors, so no image or
        // save result is ever handled on this screen.
        if (pictureUrl.isNullOrEmpty()) {
            showPageErrorDefault()
            return
        }

        setupImageView()
        setupObserver()
    }

    private fun setupImageView() {
        val imageView = binding.image

        imageView.setZoomEnabled(false)
        imageView.setPanLimit(2)
        imageView.setMinimumScaleType(3)

        imageView.setOnImageEventListener(object :
            SubsamplingScaleImageView.OnImageEventListener {
            // Worked example: a 1080×1920 view showing a 540×1200 source gives scale 2.0. The
            // center is (270, 960/2 = 480) in source pixels, so source row 0 sits at the top edge.
            // Scaled height is 1200×2 = 2400, which is above 1920, so panning stays enabled.
            override fun onReady() {
                // 1. 计算让图片宽度撑满控件的缩放比例
                val scale = imageView.width.toFloat() / imageView.sWidth

                // 2. 该缩放比例下，水平居中、顶部对齐时的中心点
                val targetCenter = PointF(
                    (imageView.sWidth / 2f),
                    (imageView.height / 2f) / scale
                )

                // 3. 设置缩放比例和中心点
                imageView.setScaleAndCenter(scale, targetCenter)

                // 4. 设置最小缩放比例，防止缩小到该比例以下
                imageView.minScale = scale

                // 5. 根据缩放后的高度决定是否允许拖动
                if (imageView.sHeight * scale <= imageView.height) {
                    // 高度未超出控件，禁止拖动
                    imageView.setPanEnabled(false)
                } else {
                    // 高度超出控件，允许拖动
                    imageView.setPanLimit(1)
                }
            }

            // The remaining callbacks are left empty, so load and tile errors trigger no reaction
            // from this listener.
            override fun onImageLoaded() {}
            override fun onPreviewLoadError(e: Exception?) {}
            override fun onImageLoadError(e: Exception?) {}
            override fun onTileLoadError(e: Exception?) {}
            override fun onPreviewReleased() {}
        })
    }

    private fun setupObserver() {
        // repeatOnLifecycle cancels both child collectors when the activity falls below STARTED
        // and relaunches them on each return to STARTED. The two launches let each flow be
        // collected independently.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.imageFileFlow.collect { file ->
                        file?.let {
                            // Null emissions are skipped, so the image and button only change once
                            // a real file exists.
                            binding.image.setImage(ImageSource.uri(it.absolutePath))

                            if (downloadable) {
                                mTitlebar.getRightView()?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                launch {
                    viewModel.saveResultFlow.collect { success ->
                        if (success) {
                            // One toast per emitted result; the text comes from string resources
                            // looked up by name.
                            showDefaultToast(getRString("gift_package_resource_download_success"))
                        } else {
                            showDefaultToast(getRString("gift_package_resource_download_failed"))
                        }
                    }
                }
            }
        }
    }

    /**
     * loadData passes pictureUrl through unchanged, and onRetry runs it again.
     */
    override fun loadData() {
        viewModel.loadImage(this, pictureUrl)
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * The click event is recorded after super.onBackPressed returns. Its id may be null when the
     * bundle had no EXTRA_ID.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DataCollect.onClickEvent(this, "CK_ACCOUNT_GIFT_DETAIL_BACK", mapOf("resource_id" to id, "type" to "4"))
    }

    override fun onClickLeft() {
        onBackPressed()
    }

    /**
     * The save acts on whatever file imageFileFlow holds at the moment permission is granted, not
     * on the file that was on screen when the button was tapped.
     */
    override fun onClickRight() {
        DataCollect.onClickEvent(this, "CK_ACCOUN_GIFT_DETAIL_DOWN", mapOf("resource_id" to id))
        AppLog.debug("PictureViewerActivity -> 点击了下载，id=$id")

        checkAndRequestStoragePermission {
            viewModel.saveImageToGallery(this, viewModel.imageFileFlow.value)
        }
    }

    /**
     * The instrumentation begin and end calls bracket the super call so that its time is measured;
     * the same pattern repeats in onRestart, onResume and onStart.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported before super.onStop runs.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * On Android Q and above, and below Q when the permission check already passes, onGranted runs
     * at once. Otherwise an explanation dialog comes first. Its first button requests
     * WRITE_EXTERNAL_STORAGE and calls onGranted only when the first result is true. A denial, a
     * thrown exception or the second button each show a tip toast followed by GiftImageUtils'
     * storage permission dialog.
     */
    private fun checkAndRequestStoragePermission(onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!PermissionUtils.checkPermissionType(this, 4)) {
                PermissionUtil.showPermissionDialogWithTitle(WeakReference(this), ResourceUtil.getRString("sdcard_permission_title"), ResourceUtil.getRString("sdcard_permission_pic_desc"), false, object : PermissionUtil.PermissionDialogListener {
                    override fun btn1Onclick() {
                        try {
                            PermissionRequester.request(this@PictureViewerActivity, { _, results ->
                                if (results?.firstOrNull() == true) {
                                    onGranted()
                                } else {
                                    showDefaultToast(ResourceUtil.getRString("sdcard_permission_tips"))
                                    GiftImageUtils.showStoragePermissionDialog(this@PictureViewerActivity)
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } catch (e: Exception) {
                            showDefaultToast(ResourceUtil.getRString("sdcard_permission_tips"))
                            GiftImageUtils.showStoragePermissionDialog(this@PictureViewerActivity)
                        }
                    }

                    override fun btn2Onclick() {
                        showDefaultToast(ResourceUtil.getRString("sdcard_permission_tips"))
                        GiftImageUtils.showStoragePermissionDialog(this@PictureViewerActivity)
                    }
                })
            } else {
                onGranted()
            }
        } else {
            onGranted()
        }
    }

    /**
     * These are the bundle keys that initParam reads; a caller must use the same strings when it
     * starts this activity.
     */
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_PICTURE_URL = "pictureUrl"
        const val EXTRA_ID = "id"
        const val EXTRA_DOWNLOADABLE = "downloadable"
    }
}
