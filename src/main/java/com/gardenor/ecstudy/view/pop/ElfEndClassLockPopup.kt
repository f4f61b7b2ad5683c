/*
 * Fills the locked-island popup and shares one process-wide instance and its views in the same way
 * as the other end-class popups. The title and button label are fixed localized strings, and only
 * the island name and pointer offset come from the item.
 */
package com.gardenor.ecstudy.view.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.ElfIslandBean

class ElfEndClassLockPopup private constructor(context: Context) : ElfBasePopup(context) {

    private var rootView: View? = null
    private var tipView: View? = null
    private var primaryButton: TextView? = null
    private var nameView: TextView? = null
    private var titleView: TextView? = null

    companion object {
        @Volatile
        private var instance: ElfEndClassLockPopup? = null

        fun getInstance(context: Context): ElfEndClassLockPopup {
            // The second null check inside the lock stops concurrent first calls from creating two
            // instances.
            return instance ?: synchronized(this) {
                instance ?: ElfEndClassLockPopup(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.pop_elf_end_class_lock

    override fun onViewCreated(popupView: View) {
        super.onViewCreated(popupView)
        rootView = popupView.findViewById(R.id.cl_elf_pop_root)
        tipView = popupView.findViewById(R.id.iv_tmp_tip)
        primaryButton = popupView.findViewById(R.id.tv_pop_one_btn)
        nameView = popupView.findViewById(R.id.tv_island_name)
        titleView = popupView.findViewById(R.id.tv_island_name_tip)
    }

    override fun bindDismissListener() {
        super.bindDismissListener()
        // A button tap reports onCancel, and the dismissal that follows also reports onConfirm
        // through the base listener.
        primaryButton?.setOnClickListener {
            getListener()?.onCancel()
            dismiss()
        }
        rootView?.setOnClickListener {
            dismiss()
        }
    }

    override fun bindData(elfIslandBean: ElfIslandBean) {
        super.bindData(elfIslandBean)
        val offset = DensityUtils.dpToPx(context, elfIslandBean.offset.toFloat()).toFloat()
        // The pointer shift is mirrored for Arabic, so a positive dp offset becomes a leftward
        // move there.
        tipView?.translationX = if (GlobalParams.isArabic()) -offset else offset
        // When btn_name is null or blank, the name view keeps the text from the previous bind,
        // because the views are reused across items.
        if (!elfIslandBean.btn_name.isNullOrBlank()) {
            nameView?.text = elfIslandBean.btn_name
        }
        titleView?.text = ResUtils.getLocalizedString("elf_island_go_to_unlock_title")
        primaryButton?.text = ResUtils.getLocalizedString("elf_island_go_to_unlock_button")
    }
}
