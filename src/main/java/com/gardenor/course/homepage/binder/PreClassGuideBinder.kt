/*
 * Binds the pre-class preparation card, which has three tappable steps: device check, class
 * instructions and course preview. Each step shows either a go button or a pass icon. Device-check
 * progress is read from preferences on every bind. The instructions flag and the previewed
 * appointment ID are read once, when the binder is created, and kept in fields that the save
 * methods update together with preferences. Each step's click logs an event and opens its page;
 * steps 2 and 3 also record completion, and the card shows the new state only when it is bound
 * again.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Color
import android.view.View
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.BoolPrefUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.databinding.PreClassGuideBinding as ItemPreClassGuideBinding
import com.gardenor.course.databinding.ItemPreClassGuideStepBinding
import com.gardenor.course.homepage.model.PreClassGuideItem

class PreClassGuideBinder :
    BaseBinder<PreClassGuideItem, ItemPreClassGuideBinding>(ItemPreClassGuideBinding::inflate) {

    override fun getLayoutId(): Int = 5

    /**
     * The three bar colors are parsed once per binder instance and applied one per step through
     * bindStep.
     */
    private val step1Color = Color.parseColor("#FFB400")
    private val step2Color = Color.parseColor("#01E581")
    private val step3Color = Color.parseColor("#00B9FF")

    /**
     * 课前准备进度从本地存储读取：
     * - 课堂说明：首次跳转课堂说明页后保存
     * - 课程预览：首次进入课程预览页后保存
     * - 设备检测：读取设备检测是否已完成
     */
    private var instructionsCompleted = BoolPrefUtil.getBoolean(
        "common_classroom_instructions_completed"
    )
    // 保存已完成课程预览的预约ID
    private var completedAppointId = BoolPrefUtil.getString(
        "preview_course_completed_appoint_id", ""
    )

    override fun bindView(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        binding: ItemPreClassGuideBinding,
        item: PreClassGuideItem
    ) {
        bindItemTitle(binding.layoutItemTitle, item)

        // Read fresh on every bind, unlike the two cached flags, so a detection finished elsewhere
        // shows as passed the next time this card binds.
        val step1Completed = isDeviceDetectDone()
        bindStep(
            itemView = binding.itemStep1,
            number = "1.",
            text = ResourceUtil.getRString("pre_class_step_equipment_check"),
            colorBar = step1Color,
            completed = step1Completed,
            onClick = { _ ->
                DataCollect.onClickEvent(
                    AppDeviceInfo.getAppContext(),
                    "CK_HOME_PREP_DEVICE_CLICK"
                )
                PageRouterUtil.openDeviceDetection("3")
            }
        )

        val step2Completed = isInstructionsCompleted()
        // step2Completed is captured by the click lambda, so the flag is written only on the first
        // click after a bind that saw it incomplete; later clicks just reopen the web page.
        bindStep(
            itemView = binding.itemStep2,
            number = "2.",
            text = ResourceUtil.getRString("pre_class_step_class_instructions"),
            colorBar = step2Color,
            completed = step2Completed,
            onClick = { _ ->
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_PREP_COMMAND_CLICK")
                PageRouterUtil.openWebPage(
                    binding.root.context,
                    item.commendUrl,
                    null
                )
                if (!step2Completed) saveInstructionsCompleted(true)
            }
        )

        // Counts as completed only when the stored appointment ID equals this item's ID. Only one
        // ID is stored, so previewing a different appointment replaces it, and the earlier one
        // reads as incomplete again.
        val step3Completed = isPreviewCompleted(item.appointId)
        // Clicking records this appointment as previewed right after opening the course detail
        // page, not when that page reports anything back.
        bindStep(
            itemView = binding.itemStep3,
            number = "3.",
            text = ResourceUtil.getRString("pre_class_step_course_preview"),
            colorBar = step3Color,
            completed = step3Completed,
            onClick = { _ ->
                DataCollect.onClickEvent(
                    AppDeviceInfo.getAppContext(),
                    "CK_HOME_PREP_PREVIEW_CLICK"
                )
                PageRouterUtil.openCourseDetail(
                    binding.root.context,
                    item.appointId,
                    1,
                    item.isVC,
                    false,
                    item.courseType
                )
                if (!step3Completed) savePreviewAppointId(item.appointId)
            }
        )

        binding.tvTitle.text = ResourceUtil.getRString("pre_class_guide_title")
    }

    /**
     * Fills one step row and wires its click. The completed value handed to onClick is the one
     * read at bind time; the lambdas passed in ignore it and use their own captured copy.
     */
    private fun bindStep(
        itemView: ItemPreClassGuideStepBinding,
        number: String,
        text: String,
        colorBar: Int,
        completed: Boolean,
        onClick: (Boolean) -> Unit
    ) {
        itemView.tvStepNumber.text = number
        itemView.tvContent.text = text
        itemView.vColorBar.setBackgroundColor(colorBar)
        updateStepState(itemView, completed)
        itemView.root.setOnClickListener { onClick(completed) }
    }

    private fun updateStepState(
        itemView: ItemPreClassGuideStepBinding,
        completed: Boolean
    ) {
        // The go button and the pass icon are mutually exclusive, so exactly one of them is
        // visible in either state.
        itemView.cvGoBtn.visibility = if (completed) View.GONE else View.VISIBLE
        itemView.ivPass.visibility = if (completed) View.VISIBLE else View.GONE
    }

    override fun onItemShown(item: PreClassGuideItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_PREP_CARD_VIEW")
    }

    private fun isInstructionsCompleted(): Boolean {
        return instructionsCompleted
    }

    /**
     * An empty appointment ID never counts as previewed, whatever value is stored.
     */
    private fun isPreviewCompleted(appointId: String): Boolean {
        return appointId.isNotEmpty() && completedAppointId == appointId
    }

    /**
     * No field caches this flag, so the value comes straight from preferences each time it is
     * checked.
     */
    private fun isDeviceDetectDone(): Boolean {
        return BoolPrefUtil.getBoolean("device_detect_is_done")
    }

    private fun saveInstructionsCompleted(value: Boolean) {
        // The cached field is updated along with preferences, so later binds on this instance see
        // the change without reading storage again.
        instructionsCompleted = value
        BoolPrefUtil.putBoolean("common_classroom_instructions_completed", value)
    }

    private fun savePreviewAppointId(appointId: String) {
        // Overwrites any previously stored appointment ID in both the field and preferences.
        completedAppointId = appointId
        BoolPrefUtil.putString("preview_course_completed_appoint_id", appointId)
    }
}
