/*
 * Shows the unfinished-class prompt as an app-wide singleton built on ElfBasePopup, whose hooks
 * these overrides fill in. onViewCreated looks up the views from the inflated layout,
 * bindDismissListener wires the two ways to close the popup, and bindData offsets the tip image
 * and sets localized button and title text.
 */
package com.gardenor.ecstudy.view.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.ElfIslandBean

/*
* 未完结课程弹窗
* */
@NBSInstrumented
class ElfUnendClassPop private constructor(context: Context) : ElfBasePopup(context) {
    private var rootView: View? = null;
    private var tipView: View? = null
    private var confirmButton: TextView? = null
    private var titleView: TextView? = null

    companion object {
        @Volatile
        private var instance: ElfUnendClassPop? = null

        /**
         * Uses the same double-checked singleton pattern, keeping only the application context so
         * no activity is retained.
         */
        fun obtain(context: Context): ElfUnendClassPop {
            return instance ?: synchronized(this) {
                instance ?: ElfUnendClassPop(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    // 布局文件
    override fun getLayoutRes(): Int = R.layout.pop_elf_unend_class

    // 视图创建回调
    override fun onViewCreated(popupView: View) {
        super.onViewCreated(popupView)
        rootView =  popupView.findViewById(R.id.cl_elf_pop_root)
        // 初始化控件
        tipView = popupView.findViewById(R.id.iv_tmp_tip)

        confirmButton = popupView.findViewById(R.id.tv_pop_one_btn)

        titleView = popupView.findViewById(R.id.tv_invite_class)
    }

/*
* 绑定关闭监听
* */
    override fun bindDismissListener() {
        super.bindDismissListener()
        // The button reports onCancel before closing, while a tap on the root area closes the
        // popup without it.
        confirmButton?.setOnClickListener {
            getListener()?.onCancel()
            dismiss()
        }
        rootView?.setOnClickListener { dismiss() }
    }

    override fun bindData(elfIslandBean: ElfIslandBean) {
        super.bindData(elfIslandBean)
        // 处理阿拉伯兼容问题
        val offsetValue = DensityUtils.dpToPxExact(context, elfIslandBean.offset.toFloat())
        tipView?.translationX = if (GlobalParams.isArabic()) -offsetValue else offsetValue

        confirmButton?.text = ResUtils.getLocalizedString("elf_island_go_to_appoint_button")
        titleView?.text  =  ResUtils.getLocalizedString("elf_island_go_to_appoint_title")
    }
}
