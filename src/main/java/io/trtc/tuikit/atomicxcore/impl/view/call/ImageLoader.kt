/*
 * Loads pictures from absolute local file paths into ImageViews. loadImage checks the path and
 * file, then sends names ending in .gif to loadGif and everything else to decodeBitmap. loadGif
 * animates through GifDrawable and falls back to a static bitmap. loadAvatar decodes, blurs with
 * blurBitmap and darkens with a tint, and it tints even when loading fails. Failures are logged at
 * level 2 and exceptions are caught rather than passed to callers.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Movie
import android.graphics.PorterDuff
import android.widget.ImageView
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import java.io.File

@NBSInstrumented
internal class ImageLoader(context: Context) {
    private val logger: TuikitLogger = LoggerFactory.createLogger(
        "ImageLoader",
        "file",
        "AtomicXCore-Call",
        "ImageLoader"
    )

    /**
     * Only a non-null Movie with positive duration is animated, since a zero-duration movie would
     * never advance. Otherwise the static decode runs, and if that also fails the view keeps its
     * current content.
     */
    fun loadGif(imageView: ImageView, file: File) {
        try {
            // use() closes the stream even if decoding throws.
            val movie = file.inputStream().use { stream ->
                Movie.decodeStream(stream)
            }

            if (movie != null && movie.duration() > 0) {
                val gifDrawable = GifDrawable(movie, imageView)
                imageView.setImageDrawable(gifDrawable)
                // Returning here skips the static fallback below.
                return
            } else {
                logger.logWithLevel(2, "Failed to decode GIF or GIF has no duration: ${file.absolutePath}")
            }
        } catch (e: Exception) {
            logger.logWithLevel(2, "Error loading GIF from: ${file.absolutePath} e=${e.message}")
        }

        // 回退为静态图
        val bitmap = decodeBitmap(file)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * The ImageView may be null. The path must start with "/" and name an existing regular file;
     * otherwise it logs and returns without touching the view.
     */
    fun loadImage(imageView: ImageView?, imagePath: String) {
        if (imageView == null) {
            logger.logWithLevel(2, "ImageView is null")
            return
        }

        try {
            if (!imagePath.startsWith("/")) {
                logger.logWithLevel(2, "image path must be absolute path: $imagePath")
                return
            }

            val file = File(imagePath)
            if (!file.exists() || !file.isFile) {
                logger.logWithLevel(2, "image file not found: ${file.absolutePath}")
                return
            }

            // The type is chosen only by extension, case-insensitively, so "a.GIF" takes the GIF
            // path and file content is not inspected.
            val isGif = imagePath.endsWith(".gif", ignoreCase = true)

            if (isGif) {
                loadGif(imageView, file)
            } else {
                val bitmap = decodeBitmap(file)
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                } else {
                    logger.logWithLevel(2, "Failed to decode bitmap from: ${file.absolutePath}")
                }
            }
        } catch (e: Exception) {
            logger.logWithLevel(2, "Error loading image from: $imagePath e=${e.message}")
        }
    }

    /**
     * Always leaves a dark tint on the view. On success it sets the blurred bitmap and tints with
     * OVERLAY mode. On any failure it applies only the tint, so the previous image stays,
     * darkened.
     */
    fun loadAvatar(imageView: ImageView, avatarPath: String, blurRadius: Int) {
        try {
            if (!avatarPath.startsWith("/")) {
                logger.logWithLevel(2, "Avatar path must be absolute path: $avatarPath")
                imageView.setColorFilter(DARK_COLOR_FILTER)
                return
            }

            val bitmap = if (avatarPath.startsWith("/")) {
                val file = File(avatarPath)
                if (file.exists() && file.isFile) decodeBitmap(file) else null
            } else null

            if (bitmap != null) {
                val blurredBitmap = blurBitmap(bitmap, blurRadius)
                imageView.setImageBitmap(blurredBitmap)
                imageView.setColorFilter(DARK_COLOR_FILTER, PorterDuff.Mode.OVERLAY)
            } else {
                imageView.setColorFilter(DARK_COLOR_FILTER)
            }
        } catch (e: Exception) {
            logger.logWithLevel(2, "Error loading background avatar from: $avatarPath e=${e.message}")
            imageView.setColorFilter(DARK_COLOR_FILTER)
        }
    }

    /**
     * ARGB_8888 decoding matches the channel extraction in blurBitmap. OutOfMemoryError is an
     * Error, not an Exception, so it needs its own catch; both failure paths return null.
     */
    fun decodeBitmap(file: File): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            NBSBitmapFactoryInstrumentation.decodeFile(file.absolutePath, options)
        } catch (e: OutOfMemoryError) {
            logger.logWithLevel(2, "OutOfMemoryError when decoding bitmap: ${file.absolutePath}")
            null
        } catch (e: Exception) {
            logger.logWithLevel(2, "Error decoding bitmap: ${file.absolutePath} e=${e.message}")
            null
        }
    }

    companion object {
        /** 缩小后做水平、垂直两次均值模糊，再放大回原尺寸 */
        @JvmStatic
        fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
            // Downsampling to 15% shrinks the blur work. For example, 1080x1920 becomes 162x288. A
            // 5-pixel width gives 0.75, which truncates to 0, and coerceAtLeast(1) lifts it back
            // to 1.
            val smallWidth = (bitmap.width * DOWNSAMPLE_SCALE).toInt().coerceAtLeast(1)
            val smallHeight = (bitmap.height * DOWNSAMPLE_SCALE).toInt().coerceAtLeast(1)
            var smallBitmap = Bitmap.createScaledBitmap(bitmap, smallWidth, smallHeight, true)

            // The radius is capped at 10. Zero or negative skips both passes, leaving only the
            // down- and up-scaling.
            val effectiveRadius = radius.coerceAtMost(MAX_BLUR_RADIUS)

            if (effectiveRadius > 0) {
                val width = smallBitmap.width
                val height = smallBitmap.height
                val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The pixels are read once; the horizontal pass writes its results back into this
                // same array.
                val pixels = IntArray(width * height)
                smallBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

                // Horizontal pass: each pixel becomes the mean of 2r+1 samples along its row.
                // Indices are clamped to the edges, so border pixels repeat and count is always
                // 2r+1.
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        var r = 0
                        var g = 0
                        var b = 0
                        var count = 0
                        for (dx in -effectiveRadius..effectiveRadius) {
                            val px = (x + dx).coerceIn(0, width - 1)
                            val pixel = pixels[y * width + px]
                            r += (pixel shr 16) and 0xFF
                            g += (pixel shr 8) and 0xFF
                            b += pixel and 0xFF
                            count++
                        }
                        if (count > 0) {
                            // Alpha is forced to 0xFF, so transparent areas come out opaque.
                            pixels[y * width + x] = (0xFF shl 24) or 
                                ((r / count) shl 16) or 
                                ((g / count) shl 8) or 
                                (b / count)
                        }
                    }
                }

                // The vertical pass reads the horizontally averaged array column by column and
                // writes into output, leaving the array untouched.
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        var r = 0
                        var g = 0
                        var b = 0
                        var count = 0
                        for (dy in -effectiveRadius..effectiveRadius) {
                            val py = (y + dy).coerceIn(0, height - 1)
                            val pixel = pixels[py * width + x]
                            r += (pixel shr 16) and 0xFF
                            g += (pixel shr 8) and 0xFF
                            b += pixel and 0xFF
                            count++
                        }
                        if (count > 0) {
                            output.setPixel(x, y, 
                                (0xFF shl 24) or 
                                ((r / count) shl 16) or 
                                ((g / count) shl 8) or 
                                (b / count)
                            )
                        }
                    }
                }
                smallBitmap = output
            }

            // Scaling back to the source size with filtering smooths the blocky small blur. The
            // input bitmap is not modified.
            return Bitmap.createScaledBitmap(smallBitmap, bitmap.width, bitmap.height, true)
        }

        private const val DARK_COLOR_FILTER = 0x8022262E.toInt() // semi-transparent dark tint
        private const val MAX_BLUR_RADIUS = 10  // 最大模糊半径
        private const val DOWNSAMPLE_SCALE = 0.15f  // 下采样比例：缩小到15%
    }
}
