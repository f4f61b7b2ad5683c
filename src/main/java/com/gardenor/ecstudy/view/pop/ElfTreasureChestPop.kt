/*
 * Shows a full-screen, focusable treasure-chest popup over an activity as an app-wide singleton.
 * show() acts as a toggle: if the popup is visible it is dismissed; otherwise it is built on first
 * use, shown centred on the activity's decor view, filled from a TreasureChestBean by bindContent,
 * and given an endlessly spinning background by startRotateAnimation. Any dismissal reports
 * onConfirm to the listener, and the button reports onCancel first. release() tears everything
 * down and drops the shared instance.
 */
package com.gardenor.ecstudy.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import android.widget.PopupWindow
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.TreasureChestBean
import com.gardenor.ecstudy.databinding.ElfTreasureChestBinding

/*
* 宝箱弹窗
* 
* */
@NBSInstrumented
class ElfTreasureChestPop private constructor(private val context: Context) {
    /**
     * Kept after a dismissal so a later show() reuses it. It is set to null only by release(), by
     * closing it through show(), or by a failed show, and each of these makes the next show()
     * rebuild it.
     */
    private var popupWindow: PopupWindow? = null
    private lateinit var binding: ElfTreasureChestBinding
    /**
     * Created once by startRotateAnimation and re-targeted by createPopup, so one animator drives
     * whichever background image the current popup holds.
     */
    private var rotationAnimator: ObjectAnimator? = null
    private var listener: PopActionListener? = null

    fun setListener(listener: PopActionListener) {
        this.listener = listener
    }

    companion object {
        @Volatile
        private var instance: ElfTreasureChestPop? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock stops two threads from each constructing one. Only the
         * application context is stored, so the singleton does not hold the first caller's
         * activity.
         */
        fun obtain(context: Context): ElfTreasureChestPop {
            return instance ?: synchronized(this) {
                instance ?: ElfTreasureChestPop(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * 创建 PopupWindow
     * 
     * 创建并配置 PopupWindow 实例，
     * 以及设置其属性和事件监听器。
     *
     * @param activity 当前的 Activity
     */
    private fun createPopup(activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        val popupView = inflater.inflate(R.layout.pop_elf_treasure_chest, null)
        binding = ElfTreasureChestBinding.bind(popupView)
        // A rebuilt popup has a new image view, so an animator left from an earlier popup is
        // pointed at it here. On first creation the animator is still null and this does nothing.
        rotationAnimator?.setTarget(binding.ivTreasureBg)
        binding.tvPopOneBtn.text = ResUtils.getLocalizedString("elf_island_receive_reward_next")
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            setBackgroundDrawable(null)
            isOutsideTouchable = false
            isFocusable = true
            // Fires on every dismissal, including the button path and release(), so listeners get
            // onConfirm even after onCancel.
            setOnDismissListener {
                listener?.onConfirm()
            }
        }

        // onCancel runs before dismiss, so the listener sees onCancel and then onConfirm from the
        // dismiss listener.
        binding.tvPopOneBtn?.setOnClickListener {
            listener?.onCancel()
            popupWindow?.dismiss()
        }
    }

    /**
     * 开始旋转动画
     */
    private fun startRotateAnimation() {
        // Cancelling first means the running check below is always false for an existing animator,
        // so it always restarts from 0 degrees.
        rotationAnimator?.cancel()
        if (rotationAnimator != null) {
            if (!rotationAnimator!!.isRunning) {
                rotationAnimator?.start()
            }
            return
        }
        // 创建旋转动画
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivTreasureBg, View.ROTATION, 0f, 360f).apply {
            // One full turn every 5000 ms at constant speed, repeated until cancelled.
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * 绑定数据
     * @param bean
     */
    private fun bindContent(bean: TreasureChestBean) {
        // A null learn_beans shows just "+".
        binding.tvTreasureBeanNum?.text = "+${bean.learn_beans ?: ""}"

        // 解析 tip 中的 "$s" 占位符，并应用样式
        val tipRaw = bean.tip
        // Only the first "$s" is replaced. For the tip "Get $s now" the index is 4, so the prefix
        // is "Get ", tip_beans is inserted in blue, and the suffix starts at index 6 as " now".
        val placeholderIndex = tipRaw.indexOf("\$s")
        if (placeholderIndex == -1) {
            // 无占位符，直接设置普通文本
            binding.tvName?.text = tipRaw
            return
        }

        // 构建富文本
        val spannable = SpannableStringBuilder().apply {
            // 前半部分文本（白色）
            val prefix = tipRaw.substring(0, placeholderIndex)
            append(prefix, ForegroundColorSpan(Color.WHITE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 替换占位符为蓝色文本
            append(
                bean.tip_beans,
                ForegroundColorSpan(Color.parseColor("#26B7FF")), // 蓝色
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 后半部分文本（白色）
            val suffix = tipRaw.substring(placeholderIndex + 2) // 跳过 "$s"
            append(suffix, ForegroundColorSpan(Color.WHITE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置富文本到 TextView
        binding.tvName?.text = spannable
    }

    fun release() {
        rotationAnimator?.cancel()
        // The lateinit binding exists only after createPopup has run, so this check avoids an
        // UninitializedPropertyAccessException when the popup was never shown.
        if (::binding.isInitialized) binding.lottieTreasure.cancelAnimation()
        // Dismiss runs while the listener is still set, so a popup that is showing still reports
        // onConfirm.
        popupWindow?.dismiss()
        popupWindow = null
        // Clearing the shared instance makes the next obtain() construct a fresh popup.
        instance = null
        listener = null
    }
/**
 * 显示 PopupWindow
 * 
 * 显示或隐藏 PopupWindow，取决于当前的显示状态。
 *
 * @param bean 宝箱信息
 * @param activity 当前的 Activity
 */
    fun show(bean: TreasureChestBean, activity: Activity?) {
        activity?.let {
            if (it.isFinishing || it.isDestroyed || it.window == null) {
                return
            }
            val targetActivity = it // 创建 val 变量绕过智能转换限制

            // Calling show() while the popup is visible closes it instead. The popup is then
            // dropped, so the following show() builds a new one.
            if (popupWindow?.isShowing == true) {
                try {
                    popupWindow?.dismiss()
                } catch (e: Exception) {
                    LogUtil.logError("ElfTreasureChestPop", "Dismiss popup failed")
                } finally {
                    popupWindow = null
                }
                return
            }

            if (popupWindow == null) {
                createPopup(targetActivity)
            }

            val safeHint = popupWindow ?: run {
                // 整个分支作为表达式返回值
                LogUtil.logError("ElfTreasureChestPop", "PopupWindow 初始化失败")
                return // 直接返回，不继续执行
            }

            try {
                safeHint.showAtLocation(
                    targetActivity.window.decorView,
                    Gravity.CENTER,
                    0,
                    0
                )

                // Content and animation are applied after showing. Any exception they throw is
                // also caught below, which clears the popup so the next show() recreates it.
                bindContent(bean)
                startRotateAnimation()
            } catch (e: WindowManager.BadTokenException) {
                LogUtil.logError("ElfTreasureChestPop", "捕获BadTokenException 异常")
                popupWindow = null
            } catch (e: IllegalStateException) {
                LogUtil.logError("ElfTreasureChestPop", "IllegalStateException 异常")
                popupWindow = null
            } catch (e: Exception) {
                LogUtil.logError("ElfTreasureChestPop", "未知异常")
                popupWindow = null
            }
        }
    }
}
