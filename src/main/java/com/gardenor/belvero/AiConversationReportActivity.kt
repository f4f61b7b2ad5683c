/*
 * Shows the report page for one finished scenario conversation. It reads the conversation id from
 * the launch bundle and closes the screen if that id is blank. Otherwise it places an
 * AiConversationFragment in page mode inside the layout's container. The appointment and course
 * ids are only logged. Pressing back posts a bridge event and closes the screen.
 */
package com.gardenor.belvero

import android.os.Bundle
import android.view.View
import bridge.message.JsBridgeEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.belvero.data.AiConversationJumpBean
import com.gardenor.belvero.fragment.AiConversationFragment
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.LevelLogger
import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen by this path, so callers must put the bundle keys read in initParam.
 */
@Route(path = "/chatgpt/AiConversationReportActivity")
class AiConversationReportActivity : AbsLifecycleActivity() {

    companion object {
        const val TAG = "AiConversationReportActivity"
    }

    private var conversationId:String = ""
    private var appointId:String = ""
    private var courseId:String = ""
    override fun getLayoutId(): Int {
        return R.layout.ai_conversation_report_layout
    }


    /**
     * A null bundle leaves all three ids empty, so the blank check below closes the screen.
     */
    override fun initParam(bundle: Bundle?) {
        bundle?.let {
            conversationId = it.getString("gpt_conversation_id", "")
            appointId = it.getString("key_appoint_id", "")
            courseId = it.getString("key_course_id", "")
        }
        AppLogger.logTagged(TAG, "-->进入情景对话详情页 AiConversationReportActivity 对话ID conversationId = $conversationId ,约课ID appointId = $appointId ,教材ID courseId = $courseId")
        if (conversationId.isBlank()) {
            AppLogger.logClass("传参有误")
            // finish() does not return from this method, which is why initView checks the id
            // again.
            finish()
        }
    }

    override fun initView(contentView: View) {
        // Stops a fragment transaction from running on a screen that is already finishing.
        if (conversationId.isBlank()) return
        showTitle(false)
        // The fragment gets only the id and the TAG_PAGE page type; no root bean is passed in.
        val fragment = AiConversationFragment.newInstance(AiConversationJumpBean(id = this@AiConversationReportActivity.conversationId, pageType = AiConversationJumpBean.TAG_PAGE, aiConversationRootBean = null))
        supportFragmentManager.beginTransaction().replace(R.id.fl_ai_conversation_container,fragment).commit()
    }

    override fun loadData() {
        LevelLogger.logInfo(TAG, "情景对话 loadData")
    }

    /**
     * This turns off EventBus registration for receiving only; onBackPressed still posts to the
     * default bus.
     */
    override fun needEventBus(): Boolean = false

    override fun onBackPressed() {
        LevelLogger.logInfo(TAG, "情景对话 onBackPressed")
        // Code 10002 is posted as it is, before finish(), so subscribers hear about it while the
        // screen is closing.
        EventBus.getDefault().post(JsBridgeEvent(10002))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
