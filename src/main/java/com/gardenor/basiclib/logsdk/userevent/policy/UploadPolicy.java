package com.gardenor.basiclib.logsdk.userevent.policy;

import android.content.Context;

import com.gardenor.basiclib.logsdk.userevent.bean.EventBean;

import java.util.Map;

/**
 * How a user event is handed to the upload.
 */
public interface UploadPolicy {

    void uploadLogData(Map<String, String> headers, EventBean eventBean, Context context);
}
