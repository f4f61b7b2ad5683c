package app.media

import android.util.Log
import com.tencent.imsdk.v2.V2TIMValueCallback

/** Logs the answer to the album picker's feature-usage report. */
class UsageReportCallback : V2TIMValueCallback<Any> {
    override fun onSuccess(result: Any?) {
        Log.i("AlbumPickerReport", "reportTUIFeatureUsage success")
    }

    override fun onError(code: Int, desc: String?) {
        Log.e("AlbumPickerReport", "reportTUIFeatureUsage failed: $code $desc")
    }
}
