/*
 * Sizes a SurfaceView so that a video of a given pixel size fits a container under one of three
 * scale modes. resizeVideo checks the sizes and derives the target width and height from the two
 * aspect ratios. It then writes them through a ConstraintSet when the parent is a
 * ConstraintLayout, or straight into the LayoutParams otherwise. resizeToParent only supplies the
 * parent's current size as the container; no state is kept between calls.
 */
package com.gardenor.coursedetail.util

import android.util.Log
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * 视频尺寸计算工具类
 * 用于根据视频真实尺寸和容器尺寸，计算出合适的 SurfaceView 尺寸
 */
object VideoSizeHelper {

    private const val TAG = "VideoSizeHelper"

    /**
     * 根据视频真实尺寸和容器尺寸，计算出合适的 SurfaceView 尺寸
     *
     * @param surfaceView 要调整的 SurfaceView
     * @param videoWidth 视频真实宽度
     * @param videoHeight 视频真实高度
     * @param containerWidth 容器宽度
     * @param containerHeight 容器高度
     * @param scaleType 缩放类型：FIT_CENTER(等比例缩放，完整显示，可能有黑边)、CENTER_CROP(等比例缩放，填充容器，可能裁剪) 或 FILL(拉伸填充)
     */
    @JvmStatic
    fun resizeVideo(
        surfaceView: SurfaceView,
        videoWidth: Int,
        videoHeight: Int,
        containerWidth: Int,
        containerHeight: Int,
        scaleType: ScaleType = ScaleType.FIT_CENTER
    ) {
        // Any zero or negative size returns before sizing, which also keeps the ratio divisions
        // below from dividing by zero; a parent not yet laid out reports 0 x 0 and ends here.
        if (videoWidth <= 0 || videoHeight <= 0 || containerWidth <= 0 || containerHeight <= 0) {
            Log.w(TAG, "Invalid dimensions: video($videoWidth x $videoHeight), container($containerWidth x $containerHeight)")
            return
        }

        // 计算视频宽高比
        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        // 计算容器宽高比
        val containerRatio = containerWidth.toFloat() / containerHeight.toFloat()

        // The when over the enum is exhaustive, so both targets are assigned on every path.
        var targetWidth: Int
        var targetHeight: Int

        when (scaleType) {
            ScaleType.FIT_CENTER -> {
                // 等比例缩放，完整显示视频，可能有黑边
                if (videoRatio > containerRatio) {
                    // 视频更宽，根据宽度适配
                    targetWidth = containerWidth
                    // Truncated by toInt. Example: a 1920x1080 video (ratio about 1.778) in a
                    // 1080x1920 container (0.5625) takes this branch and gives 1080 x 607, leaving
                    // bars above and below.
                    targetHeight = (containerWidth / videoRatio).toInt()
                } else {
                    // 视频更高或相等，根据高度适配
                    targetHeight = containerHeight
                    targetWidth = (containerHeight * videoRatio).toInt()
                }
            }

            ScaleType.CENTER_CROP -> {
                // 等比例缩放，填充整个容器，可能裁剪部分内容
                if (videoRatio > containerRatio) {
                    // 视频更宽，根据高度适配
                    targetHeight = containerHeight
                    // Same example: height 1920 and width 1920 * 1.778 = 3413, wider than the
                    // container, so the sides fall outside it.
                    targetWidth = (containerHeight * videoRatio).toInt()
                } else {
                    // 视频更高或相等，根据宽度适配
                    targetWidth = containerWidth
                    targetHeight = (containerWidth / videoRatio).toInt()
                }
            }

            ScaleType.FILL -> {
                // 拉伸填充，不考虑宽高比
                targetWidth = containerWidth
                targetHeight = containerHeight
            }
        }

        Log.d(TAG, "Adjusting video size: $targetWidth x $targetHeight (ratio: $videoRatio)")

        // Any exception from the layout calls is logged and swallowed, leaving the view at its
        // previous size.
        try {
            // 修改 SurfaceView 的 LayoutParams
            val layoutParams = surfaceView.layoutParams
            // The view's layout size becomes the target, but the holder's fixed size is then set
            // to the raw video size, so the buffer keeps the video resolution and is scaled to the
            // view.
            if (layoutParams != null) {
                // 适配 ConstraintLayout
                val parent = surfaceView.parent
                if (parent is androidx.constraintlayout.widget.ConstraintLayout &&
                    layoutParams is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                ) {
                    // Cloning the parent's current constraints and applying them back changes only
                    // this view's width and height, keyed by its id.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(parent)
                    constraintSet.constrainWidth(surfaceView.id, targetWidth)
                    constraintSet.constrainHeight(surfaceView.id, targetHeight)
                    constraintSet.applyTo(parent)
                    Log.d(TAG, "Applied ConstraintLayout sizing")
                } else {
                    // 标准 LayoutParams
                    layoutParams.width = targetWidth
                    layoutParams.height = targetHeight
                    surfaceView.layoutParams = layoutParams
                    Log.d(TAG, "Applied standard LayoutParams sizing")
                }

                // Surface 缓冲区尺寸设为视频真实尺寸
                surfaceView.holder?.setFixedSize(videoWidth, videoHeight)

            } else {
                Log.e(TAG, "LayoutParams is null")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error adjusting video size", e)
        }
    }

    /**
     * 使用父 View 的 width 和 height 作为容器尺寸
     */
    fun resizeToParent(
        surfaceView: SurfaceView,
        videoWidth: Int,
        videoHeight: Int,
        scaleType: ScaleType = ScaleType.FIT_CENTER
    ) {
        // Returns silently if the parent is absent or not a View; before layout the parent's width
        // and height are 0, which resizeVideo rejects.
        val parent = surfaceView.parent as? View ?: return
        resizeVideo(
            surfaceView,
            videoWidth,
            videoHeight,
            parent.width,
            parent.height,
            scaleType
        )
    }

    /**
     * 缩放类型
     */
    enum class ScaleType {
        FIT_CENTER,
        CENTER_CROP,
        FILL
    }
}
