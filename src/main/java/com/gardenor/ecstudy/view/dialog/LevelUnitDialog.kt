/*
 * Shows an ElfLevelFragment in a full-size, bottom-anchored dialog and passes its cancel and
 * confirm callbacks on to a LevelUnitDialogListener. A bean given to setData is kept in
 * levelUnitBean and goes to the child fragment at once if the child already exists, or later when
 * onViewCreated calls setupFragment, so setData may be called before the dialog is shown. The
 * dialog registers itself as the child's listener. Both the child reference and the outer listener
 * are cleared in onDestroyView, so setListener has to be called again for a dialog whose view is
 * recreated.
 */
package com.gardenor.ecstudy.view.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.LevelUnitBean
import com.gardenor.ecstudy.fragment.ElfLevelFragment

/**
 * Description: 等级课程单元弹框
 */
class LevelUnitDialog : DialogFragment(), ElfLevelFragment.LevelUnitDialogListener {
    /**
     * Created or looked up in setupFragment and dropped in onDestroyView, so it exists only while the view
     * does.
     */
    private var levelFragment: ElfLevelFragment? = null
    private var levelUnitBean: LevelUnitBean? = null
    private var listener: LevelUnitDialogListener? = null
    private var needsTopMargin = false

    private fun setupFragment() {
        LevelLogger.logInfo(TAG, "setupFragment")
        if (levelFragment == null) {
            // Reuses a child that childFragmentManager already holds under the tag before creating
            // a new one, so a restored dialog does not get a second instance.
            levelFragment = childFragmentManager.findFragmentByTag("ec_level_unit_dialog") as? ElfLevelFragment
                ?: ElfLevelFragment()
            levelFragment?.setOnLevelUnitDialogListener(this)
        }
        // commitNow attaches the child synchronously, so it is in place before the stored bean is
        // passed on below.
        if (childFragmentManager.findFragmentByTag("ec_level_unit_dialog") == null) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fl_level_container,
                    levelFragment!!,
                    "ec_level_unit_dialog"
                )
                .commitNow()
        }
        levelUnitBean?.let {
            levelFragment?.setData(it)
        }
    }

    override fun onLevelUnitCancel() {
        Log.i(TAG, "onLevelUnitDialogDismiss")
        listener?.onDismiss()
        dismiss()
    }

    override fun dismiss() {
        // super.dismiss() runs only while the fragment is added; otherwise the call does nothing.
        if (isAdded) {
            super.dismiss()
        }
    }

    override fun onLevelUnitConfirm(levelUnitBean: LevelUnitBean?) {
        Log.i(TAG, "onLevelUnitDialogConfirm: $levelUnitBean")
        // A null bean is not passed on, but the dialog is still dismissed.
        levelUnitBean?.let {
            listener?.onConfirm(it)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LevelLogger.logInfo(TAG, "onCreate")
        setStyle(STYLE_NORMAL, R.style.level_unit_dialog)
        needsTopMargin = ScreenUtils.isLargeScreen(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LevelLogger.logInfo(TAG, "onCreateView")
        return inflater.inflate(R.layout.layout_level_unit_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LevelLogger.logInfo(TAG, "onViewCreated")
        // Sizes the window to match its parent, anchors it to the bottom with the
        // dialog_ec_bottom_anim animation, and dims what lies behind it; a click on
        // root_level_unit_top also dismisses.
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.dialog_ec_bottom_anim
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // On large screens the container gets a 46dp top margin, converted to pixels, and only if
        // its layout params support margins.
        if (needsTopMargin) {
            view.findViewById<View>(R.id.fl_level_container)?.let { levelContainer ->
                (levelContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = DensityUtils.dpToPx(levelContainer.context, 46f)
                    levelContainer.layoutParams = params
                }
            }
        }
        view.findViewById<View>(R.id.root_level_unit_top)?.setOnClickListener {
            dismiss()
        }
        setupFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        levelFragment = null
        listener = null
    }

    fun setData(levelUnitBean: LevelUnitBean?) {
        LevelLogger.logInfo(TAG, "setData")
        this.levelUnitBean = levelUnitBean
        levelUnitBean?.let { levelFragment?.setData(it) }
    }

    fun setListener(listener: LevelUnitDialogListener) {
        this.listener = listener
    }

    interface LevelUnitDialogListener {
        fun onDismiss()
        fun onConfirm(bean: LevelUnitBean?)
    }

    companion object {
        const val TAG = "ElfLevelUnitDialog"
    }
}
