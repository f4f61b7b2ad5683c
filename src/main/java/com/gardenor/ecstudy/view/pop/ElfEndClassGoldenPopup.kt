/*
 * Fills the golden-challenge island popup on top of the shared base popup. One instance is kept
 * per process and created with the application context, so every caller shares the same window,
 * views and listener, and the last setListener call wins. The titles are fixed localized strings;
 * only the pointer offset and the button label change per item.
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

class ElfEndClassGoldenPopup private constructor(context: Context) : ElfBasePopup(context) {

    private var rootView: View? = null
    private var tipView: View? = null
    private var primaryButton: TextView? = null
    private var subtitleView: TextView? = null
    private var nameView: TextView? = null

    companion object {
        @Volatile
        private var instance: ElfEndClassGoldenPopup? = null

        fun getInstance(context: Context): ElfEndClassGoldenPopup {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock keeps two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: ElfEndClassGoldenPopup(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.pop_elf_end_class_golden

    override fun onViewCreated(popupView: View) {
        super.onViewCreated(popupView)
        rootView = popupView.findViewById(R.id.cl_elf_pop_root)
        tipView = popupView.findViewById(R.id.iv_tmp_tip)
        primaryButton = popupView.findViewById(R.id.tv_pop_one_btn)
        subtitleView = popupView.findViewById(R.id.tv_island_text)
        nameView = popupView.findViewById(R.id.tv_island_name)
    }

    override fun bindDismissListener() {
        super.bindDismissListener()
        // A button tap reports onCancel and then dismisses, which also fires onConfirm through the
        // base listener; a tap elsewhere in the content only dismisses.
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
        // The offset is given in dp; for example, 20 dp at density 2 moves the pointer 40 px
        // right, or 40 px left in Arabic.
        val offset = DensityUtils.dpToPx(context, elfIslandBean.offset.toFloat()).toFloat()
        tipView?.translationX = if (GlobalParams.isArabic()) -offset else offset

        nameView?.text = ResUtils.getLocalizedString("elf_island_golden_challenge_button")
        subtitleView?.text = ResUtils.getLocalizedString("elf_island_golden_challenge_subtitle")

        // The checks run in order, so a type 6 or 5 island with status 2 shows its check label
        // even when node_exp is set. Otherwise a null, blank or "0" node_exp gives the plain start
        // label.
        primaryButton?.text = when {
            elfIslandBean.island_type == "6" && elfIslandBean.status == 2 -> ResUtils.getLocalizedString("elf_island_unittest_check_button")
            elfIslandBean.island_type == "5" && elfIslandBean.status == 2 -> ResUtils.getLocalizedString("elf_island_record_check_button")
            elfIslandBean.node_exp.isNullOrBlank() || elfIslandBean.node_exp == "0" -> ResUtils.getLocalizedString("elf_island_start_learn_button")
            else -> ResUtils.formatString("elf_island_start_study_plus_golden_experience",elfIslandBean.node_exp)
        }
    }
}
