/*
 * Replays a bean's H5 template action instructions in list order. Because the function suspends,
 * each delay pauses the calling coroutine and each instruction waits for the one before it. Each
 * instruction is wrapped into ActionData, held back for its execute time and then posted as event
 * 5. Authorization-open and end-page sources post extra events before it.
 */
package com.gardenor.chatgpt.player.queue

import com.gardenor.basiclib.network.utils.JsonUtils
import android.text.TextUtils
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * H5 模板动作顺序执行：按 h5TemplateActionInstructionList 的顺序，每条先延迟 delayExecuteTime，再通过 EventBus 分发。
 */
internal suspend fun runH5Actions(
    controller: TTSQueueController,
    bean: PlayBean,
    isDelayCallback: Boolean
) {
    // A null list returns without posting anything, and an empty list posts nothing.
    val list = bean.h5TemplateActionInstructionList ?: return
    list.forEach { action ->
        controller.Log_i(controller.TAG, "h5TemplateActionInstructionList=${JsonHelper.toJsonString(action)}")
        val data = ActionData(
            action.type,
            JsonUtils().apply { json = action.action },
            action.delayJoinQueueTime,
            action.delayExecuteTime,
            action.delayTakeNextTime.toLong()
        )
        // Delays add up: instructions of 200 and 300 ms post at about 200 and 500 ms from the
        // start. Zero or negative values do not wait.
        delay(data.delayExecuteTime.toLong())
        // The branch depends only on bean.source, so it repeats for every instruction, closing the
        // mic once per instruction.
        if (TextUtils.equals(bean.source, ActionName.AUTHORIZATION_OPEN.label)) {
            controller.setMicClose()
            // The finger event is posted only on these device checks. isDelayCallback is used only
            // here.
            if (GptConstant.isDollMachine() || GptConstant.isTOV0002AI()) {
                val fingerData = ActionFactory.createFingerDome(isDelayCallback)
                EventBus.getDefault()
                    .post(AIClassEvent(5, fingerData, ""))
            }
        } else if (TextUtils.equals(ActionName.TEMPLATE_ENDPAGE.label, bean.source)) {
            EventBus.getDefault().post(
                AIClassEvent(
                    48,
                    controller.mCurPlayBean?.nextPageNo,
                    ""
                )
            )
        }
        // Posted for every instruction whichever branch ran, after any extra event.
        EventBus.getDefault()
            .post(AIClassEvent(5, data, ""))
    }
}
