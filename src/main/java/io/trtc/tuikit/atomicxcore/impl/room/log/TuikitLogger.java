/*
 * Sends each writeLog call as a JSON command named "TuikitLog" to TRTCCloud.callExperimentalAPI.
 * Each command is tagged with module "AtomicXCore" and the file name given at construction. It
 * needs an application context from ContextUtils, and it drops the line when none can be obtained.
 */
package io.trtc.tuikit.atomicxcore.impl.room.log;

import android.content.Context;
import android.util.Log;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards log lines to the TRTC SDK through its experimental "TuikitLog" API.
 */
public final class TuikitLogger {
    public final String fileName;

    public TuikitLogger(String fileName) {
        this.fileName = fileName;
    }

    public final void writeLog(int level, String message) {
        String file = fileName;
        // If no context is set yet, initContextFromNative is tried once and the context is read
        // again. A context that is still null returns without logging and without any error.
        Context context = ContextUtils.getApplicationContext();
        if (null == context) {
            ContextUtils.initContextFromNative("liteav");
            context = ContextUtils.getApplicationContext();
        }
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("level", level);
            jsonParams.put("message", message);
            jsonParams.put("module", "AtomicXCore");
            jsonParams.put("file", file);
            // The line number is always sent as 0, so only the file name locates the caller.
            jsonParams.put("line", 0);

            JSONObject api = new JSONObject();
            api.put("api", "TuikitLog");
            // The command has the shape {"api":"TuikitLog","params":{level, message, module, file,
            // line}}.
            api.put("params", jsonParams);

            TRTCCloud.sharedInstance(context).callExperimentalAPI(api.toString());
        } catch (JSONException e) {
            Log.e("Logger", e.toString());
        }
    }
}
