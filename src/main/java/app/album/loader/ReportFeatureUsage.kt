/*
 * Sends a JSON object holding a UIComponentType number to V2TIMManager's experimental
 * "reportTUIFeatureUsage" call, passing a new UsageReportCallback.
 */
package app.album.loader

import app.media.UsageReportCallback
import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONObject

internal fun ReportFeatureUsage() {
    val callbackJson = JSONObject().apply {
        put("UIComponentType", 1121L)
    }

    V2TIMManager.getInstance().callExperimentalAPI(
        "reportTUIFeatureUsage",
        callbackJson.toString(),
        UsageReportCallback(),
    )
}
