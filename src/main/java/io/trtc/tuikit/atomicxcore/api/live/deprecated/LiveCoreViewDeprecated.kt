package io.trtc.tuikit.atomicxcore.api.live.deprecated

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreCallbackHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreStateCollector
import org.json.JSONObject

/**
 * The deprecated base of LiveCoreView (written from its callers): the view's live ID, the legacy
 * core state mirrored from the stores, and the live ID the legacy callbacks answer for.
 */
open class LiveCoreViewDeprecated @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @set:JvmName("setLiveIDValue")
    var liveID: String = ""

    internal val coreStateProvider = LiveCoreStateCollector()
    internal val callbackHandler = LiveCoreCallbackHandler()

    companion object {
        /** Sends the co-host layout template to the engine, as CoHostStoreImpl does. */
        @JvmStatic
        fun setCoHostTemplateId(templateId: Int) {
            val json = JSONObject().apply {
                put("api", "setCoHostLayoutTemplateId")
                put("params", JSONObject().apply { put("templateId", templateId) })
            }
            TUIRoomEngine.sharedInstance().callExperimentalAPI(json.toString(), null)
        }
    }
}
