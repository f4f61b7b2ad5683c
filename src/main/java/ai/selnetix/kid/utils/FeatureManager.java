/*
 * Supplies a device-specific feature configuration, keeping one copy in memory and a JSON copy in
 * shared preferences. getFeature first fills the memory copy from storage, or with an empty
 * configuration when nothing readable is stored. Online, it then fetches a fresh configuration
 * through the Unity repository, saves it to both places and passes it to the listener. Offline,
 * the listener gets the cached copy at once. needEchoCancelling reads the current copy.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.FeatureReq;
import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.unity.TransferFeature;
import ai.selnetix.kid.unity.UnityRepo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.LogUtil;

public class FeatureManager {

    static final private String TAG = "FeatureManager";

    private volatile static FeatureManager instance;

    /**
     * Describes this device from Build fields, with the SDK level as a string: level 30 becomes
     * "30".
     */
    public static FeatureReq getFeatureReq() {
        FeatureReq req = new FeatureReq();
        req.setManufacturer(Build.MANUFACTURER);
        req.setBrand(Build.BRAND);
        req.setModel(Build.MODEL);
        req.setVersion(Build.VERSION.SDK_INT + "");
        return req;
    }

    public static FeatureManager getInstance() {
        if (instance == null) {
            synchronized (FeatureManager.class) {
                if (instance == null) {
                    instance = new FeatureManager();
                }
            }
        }
        return instance;
    }


    private FeatureRsp featureRsp = null;


    /**
     * Never returns null. It prefers the memory copy, then the stored JSON, and falls back to a
     * new empty FeatureRsp when the JSON is missing or malformed.
     */
    private FeatureRsp getLocalFeature(Context context) {
        if (featureRsp != null) {
            return featureRsp;
        }
        FeatureRsp feature = null;
        //查看是否存在本地存储的机型匹配配置
        String json = SharedPreferencesHelper.getString(context, "featureRspJson", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                feature = new Gson().fromJson(json, FeatureRsp.class);
            } catch (JsonSyntaxException e) {
                LogUtil.logError(TAG, e.getMessage());
            }
        }
        if (feature != null) {
            return feature;
        } else {
            return new FeatureRsp();
        }
    }

    private void saveLocalFeature(Context context, FeatureRsp featureRsp) {
        String json = new Gson().toJson(featureRsp);
        SharedPreferencesHelper.saveString(context, "featureRspJson", json);
    }

    /**
     * Becomes true only after a successful network fetch in this process.
     */
    boolean downloaded = false;

    /**
     * After an earlier download, an online call notifies the listener twice: first with the old
     * copy, then with the new one. Online before any download, a failed request means the listener
     * is never called.
     */
    public synchronized void getFeature(Context context, FeatureListener listener) {
        if (featureRsp != null && downloaded) {
            if (null != listener) {
                listener.onGetFeature(featureRsp);
            }
        }
        if (featureRsp == null) {
            featureRsp = getLocalFeature(context);
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            UnityRepo.getInstance().getFeature(new DataCallBack<TransferFeature>() {
                @Override
                public void onSuc(TransferFeature result) {
                    downloaded = true;
                    featureRsp = result.getFeatureRsp();
                    saveLocalFeature(context, featureRsp);
                    if (null != listener) {
                        listener.onGetFeature(featureRsp);
                    }
                }

                @Override
                public void onError(String msg) {
                    Log.d(TAG, "getFeature onError:" + msg);
                }
            });
        } else if (null != listener) {
            listener.onGetFeature(featureRsp);
        }
    }

    public FeatureRsp getFeatureRsp() {
        return featureRsp;
    }

    /**
     * Returns false before any getFeature call, because the memory copy is still null. Otherwise
     * it returns true only when no_echo equals 0.
     */
    public boolean needEchoCancelling() {
        if (featureRsp == null) return false;
        return featureRsp.getNo_echo() == 0;
    }

    public interface FeatureListener {
        void onGetFeature(FeatureRsp featureRsp);
    }

}
