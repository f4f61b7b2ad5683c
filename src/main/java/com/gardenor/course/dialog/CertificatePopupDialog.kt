/*
 * Shows a certificate image and description in a full-screen dialog, revealing the design
 * container only after two separate events have both happened: the post-layout scaling pass and
 * the end of the image load (or the absence of any image). Construction inflates and sizes the
 * views, and bindData then stores the share fields and starts the first load. loadAnimation may
 * later swap in a second image. The share button turns whatever drawable is on screen into a
 * bitmap and opens a reused ShareDialog on the host activity, which dismiss also closes.
 */
package com.gardenor.course.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.statusbar.StatusBarUtil
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.ushare.ShareBean
import com.gardenor.basiclib.ushare.ShareDialog
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import com.gardenor.course.certificate.network.CertificateApi

@NBSInstrumented
class CertificatePopupDialog(
    context: Context
) : Dialog(context, R.style.share_dialog) {

    companion object {
        private const val TAG = "CertificatePopupDialog"
        private const val SHARE_DIALOG_RATIO = 0.6f
        private const val CERTIFICATE_ID_KEY = "certificate_id"
        private const val IMAGE_SCALE = 1.5f
        private const val PADDING_DP = 24
        private const val DESIGN_WIDTH = 375
        private const val DESIGN_HEIGHT = 186

        /**
         * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new
         * bitmap at its intrinsic size, with a non-positive size clamped to 1 so createBitmap does
         * not throw. Its bounds are restored afterwards so the on-screen drawable keeps its
         * layout.
         */
        private fun Drawable?.toBitmap(): Bitmap? {
            if (this == null) return null
            if (this is BitmapDrawable) return bitmap
            val width = if (intrinsicWidth > 0) intrinsicWidth else 1
            val height = if (intrinsicHeight > 0) intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val oldBounds = copyBounds()
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            bounds = oldBounds
            return bitmap
        }
    }

    /**
     * Set only by bindData; while it is null, sharing is skipped.
     */
    private var hostActivity: Activity? = null
    /**
     * Created on the first share and reused until dismiss clears it.
     */
    private var shareHelper: ShareDialog? = null
    private lateinit var certificateContentView: ImageView
    private lateinit var designContainer: View
    private var shareUrl = ""
    private var shareTitle = ""
    private var shareText = ""
    private var messageId = ""
    private var certificateId = ""
    /**
     * These two flags together gate visibility. Each is set by an independent path, so either may
     * finish first.
     */
    private var layoutReady = false
    private var imageLoaded = false

    init {
        initViews()
    }

    private fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(context, R.layout.dialog_certificate_popup, null)
        certificateContentView = view.findViewById(R.id.ivCertificateContent)
        designContainer = view.findViewById(R.id.certificateDesignContainer)
        // INVISIBLE rather than GONE keeps the container measured, so applyScale can read a real
        // width and height.
        designContainer.visibility = View.INVISIBLE
        val shareView = view.findViewById<TextView>(R.id.btnShare)
        val closeView = view.findViewById<ImageView>(R.id.ivClose)
        val animationView = view.findViewById<LottieAnimationView>(R.id.lavCertificateAnim)
        ResUtils.setText(view.findViewById(R.id.tvCertificateTitle), "certificate_share_title")
        ResUtils.setText(shareView, "certificate_share")
        animationView.repeatCount = 0
        shareView.setOnClickListener { view ->
            LogUtil.logInfo(TAG, "点击证书分享按钮 certId=$certificateId")
            DataCollect.onClickEvent(
                context,
                "CK_Certificate_POP_UP_SHARE",
                mapOf(CERTIFICATE_ID_KEY to certificateId)
            )
            shareCertificate()
        }
        closeView.setOnClickListener { view ->
            LogUtil.logInfo(TAG, "点击证书关闭按钮 certId=$certificateId")
            DataCollect.onClickEvent(
                context,
                "CK_Certificate_POP_UP_OK",
                mapOf(CERTIFICATE_ID_KEY to certificateId)
            )
            dismiss()
        }
        val window = window!!
        val metrics = context.resources.displayMetrics
        val params = window.attributes
        // Sizes the window to the full display in pixels, which is the area applyScale later fits
        // the design into.
        params.width = metrics.widthPixels
        params.height = metrics.heightPixels
        window.attributes = params
        StatusBarUtil.setTranslucentFullscreen(window)
        // Outside taps do nothing, while the back key still closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setContentView(view)
        // Must follow setContentView so the posted scaling runs against the attached view tree.
        scheduleScale(view)
    }

    private fun scheduleScale(root: View) {
        // Posting defers the work to the container's queue until it is attached, so the sizes read
        // are not the zero values seen before layout.
        designContainer.post { applyScale(root) }
    }

    // Scales the design container down so it fits inside the root view's padded area
    private fun applyScale(root: View) {
        // Locked mode adds padding on every side and allows enlarging up to IMAGE_SCALE. Otherwise
        // the design is only ever shrunk.
        val locked = GlobalParams.isLocked
        val paddingPx = if (locked) {
            (PADDING_DP * context.resources.displayMetrics.density).toInt()
        } else {
            0
        }
        val availableWidth = root.width - paddingPx * 2
        val availableHeight = root.height - paddingPx * 2
        val design = designContainer
        // If any size is still zero, scaling is skipped, but layoutReady is still set below so the
        // design can appear.
        if (design.width > 0 && design.height > 0 && availableWidth > 0 && availableHeight > 0) {
            val baseScale = if (locked) IMAGE_SCALE else 1f
            // For example, locked at density 2 gives 48px padding. A 1080x2340 root then leaves
            // 984x2244, and a 750x372 design gives ratios 1.312 and 6.03, so the scale is min(1.5,
            // 1.312, 6.03) = 1.312.
            val scale = minOf(
                baseScale,
                availableWidth / design.width.toFloat(),
                availableHeight / design.height.toFloat()
            )
            // Centre pivots keep the scaled design centred in place instead of shrinking toward
            // its top-left corner.
            design.pivotX = design.width / 2f
            design.pivotY = design.height / 2f
            design.scaleX = scale
            design.scaleY = scale
        }
        layoutReady = true
        showDesignIfReady()
    }

    // The design is shown only once both the layout has been scaled and the image load has finished
    private fun showDesignIfReady() {
        if (layoutReady && imageLoaded) {
            designContainer.visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        LogUtil.logInfo(TAG, "证书弹窗 dismiss certId=$certificateId")
        // Closes any open share sheet first so it does not outlive this dialog. A later share then
        // builds a new one.
        shareHelper?.dismiss()
        shareHelper = null
        super.dismiss()
    }

    fun bindData(
        activity: Activity,
        shareUrl: String,
        shareTitle: String,
        shareText: String,
        certDescribe: String,
        certificateImageSource: String,
        messageId: String,
        certificateId: String
    ) {
        hostActivity = activity
        this.shareUrl = shareUrl
        this.shareTitle = shareTitle
        this.shareText = shareText
        this.messageId = messageId
        this.certificateId = certificateId
        LogUtil.logInfo(
            TAG,
            "bindData certId=$certificateId hasImage=${certificateImageSource.isNotBlank()}"
        )
        // Runs after init's setContentView, so findViewById resolves here.
        findViewById<TextView>(R.id.tvCertificateDesc).text = certDescribe
        if (certificateImageSource.isNotBlank()) {
            loadImage(certificateImageSource, null, true)
        } else {
            // With no image to wait for, the load side counts as done at once.
            imageLoaded = true
            showDesignIfReady()
        }
    }

    fun loadAnimation(source: String) {
        if (source.isNotBlank() && isShowing) {
            // Only the first pending load would reveal the design. Glide cancels the earlier
            // request into the same ImageView, so this load takes over that job when the first one
            // has not finished. The current drawable is kept as placeholder.
            loadImage(source, certificateContentView.drawable, !imageLoaded)
            LogUtil.logInfo(TAG, "开始加载证书动态海报 certId=$certificateId")
        }
    }

    private fun loadImage(url: String, placeholder: Drawable?, updateLoadState: Boolean) {
        if (url.isBlank()) return
        var request = Glide.with(context)
            .load(url)
            .dontAnimate()
        if (GlobalParams.isLocked) {
            val density = context.resources.displayMetrics.density
            // At density 3 this gives 375·3·1.5 = 1687 by 186·3·1.5 = 837 pixels. dontTransform
            // keeps Glide from applying the ImageView's crop or fit to the result.
            val targetWidth = (DESIGN_WIDTH * density * IMAGE_SCALE).toInt()
            val targetHeight = (DESIGN_HEIGHT * density * IMAGE_SCALE).toInt()
            request = request.override(targetWidth, targetHeight).dontTransform()
        }
        if (placeholder != null) {
            // Using the current drawable for error too means a failed swap leaves the old image
            // showing.
            request = request.placeholder(placeholder).error(placeholder)
        }
        if (updateLoadState) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoaded = true
                    showDesignIfReady()
                    // Returning false lets Glide still set the drawable on the view.
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure also counts as loaded, so a bad URL never leaves the design hidden.
                    imageLoaded = true
                    showDesignIfReady()
                    return false
                }
            })
        }
        request.into(certificateContentView)
    }

    private fun shareCertificate() {
        val activity = hostActivity
        if (activity == null) {
            LogUtil.logError(TAG, "未设置 hostActivity，跳过分享")
            return
        }
        val shareBean = ShareBean().apply {
            shareType = 0
            url = shareUrl
            title = shareTitle
            text = this@CertificatePopupDialog.shareText
            // May be null when nothing has loaded into the view yet.
            bitmap = certificateContentView.drawable.toBitmap()
        }
        LogUtil.logInfo(TAG, "展示全渠道分享弹层")
        if (shareHelper == null) {
            shareHelper = ShareDialog(activity, SHARE_DIALOG_RATIO)
        }
        // The action name and parameters are reset on every click, since the helper is reused.
        shareHelper?.setActionNameAndParams(
            "CK_Certificate_POP_UP_SHARE_CHANNEL",
            mapOf(CERTIFICATE_ID_KEY to certificateId)
        )
        shareHelper?.setShareParams(shareBean)
        shareHelper?.hideDownloadButton()
        shareHelper?.show()
    }

    override fun show() {
        // The page-view event and the viewed report fire on every call to show, not only the
        // first.
        super.show()
        LogUtil.logInfo(
            TAG,
            "证书弹窗 show certId=$certificateId messageId=$messageId"
        )
        DataCollect.onPvEvent(
            context,
            "PG_Certificate_POP_UP",
            mapOf(CERTIFICATE_ID_KEY to certificateId)
        )
        if (messageId.isNotBlank()) {
            LogUtil.logInfo(TAG, "上报证书 viewed messageId=$messageId")
            // Skipped when bindData was not called or was given a blank messageId.
            CertificateApi().reportViewed(messageId, null)
        }
    }
}
