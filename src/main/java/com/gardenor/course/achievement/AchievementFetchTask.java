/*
 * Fetches one user's achievements on a worker thread and reports to a Handler: what 1001 with the
 * parsed list, or 1002 on failure. The DAO is called only while GlobalParams.isSyncing is true and
 * GlobalParams.lastMessage matches the user id, ignoring case. In any other case 1002 is sent at
 * once.
 */
package com.gardenor.course.achievement;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.course.dao.AchieveDao;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AchievementFetchTask implements Runnable {
    private static final String TAG = "g";

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private String mUserId;
    private Handler mHandler;

    public AchievementFetchTask(String uid, Handler handler) {
        this.mUserId = uid;
        mHandler = handler;
    }


    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (GlobalParams.isSyncing && GlobalParams.lastMessage.equalsIgnoreCase(mUserId)) {
            JSONObject obj;
            String ret = AchieveDao.fetchUserAchieves(mUserId, AppDeviceInfo.getAppContext());
            ArrayList<Achievement> list = null;
            // Stays 1002 unless code is 1 and parsing completes. A JSONException at any step
            // leaves 1002 and a null list.
            int ok = 1002; // 失败
            try {
                obj = new JSONObject(ret);
                int code = obj.optInt("code");
                // res is read before code is checked, so a reply without res is handled as a parse
                // failure whatever its code.
                JSONObject res = obj.getJSONObject("res");
                if (code == 1) { // 成功
                    list = Achievement.parseList(res.getJSONArray("userAchieve"), mUserId);
                    ok = 1001;
                } else
                    Log.e(TAG, res.getString("remindMsg"));
            } catch (JSONException e) {
            }

            Message msg = Message.obtain();
            msg.what = ok;
            msg.obj = list;
            // A 1001 message can still carry null, because parseList returns null for an empty
            // array.
            mHandler.sendMessage(msg);
            NBSRunnableInstrumentation.sufRunMethod(this);
        } else {
            mHandler.sendEmptyMessage(1002);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
