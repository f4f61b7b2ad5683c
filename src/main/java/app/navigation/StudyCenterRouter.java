/*
 * Reports learning-center download clicks and closes as DataCollect page-view events, and opens
 * the study center as a web page with a fixed route path through PageRouterUtil.
 */
package app.navigation;

import android.content.Context;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.HashMap;
import java.util.Map;

/**
 * StudyCenter Router
 */
public class StudyCenterRouter {

    public static void reportDownloadClick(){
        Map<String, String> map = new HashMap<>();
        // "Pad" on large screens, otherwise "Phone"; use_point is "buy" or "free" from
        // GlobalParams.isBuyMode.
        map.put("client_name", ScreenUtils.isLargeScreen(AppDeviceInfo.getAppContext()) ? "Pad" : "Phone");
        map.put("use_point", GlobalParams.isBuyMode() ? "buy" : "free");
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "CK_learning_center_download", map);
    }


    public static void reportDownloadClose(){
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "CK_learning_center_download_close",map);
    }

    public static void openStudyCenter(Context context, String url) {
        H5Params params = new H5Params();
        params.routePath = "/schedule/StudyCenter";
        params.url = url;
        PageRouterUtil.openWebPage(context, params);
    }
}
