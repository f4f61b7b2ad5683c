/*
 * Tracks connectivity changes for any number of listeners. registerNetReceiver adds the listener
 * to a shared set and registers one CONNECTIVITY_ACTION receiver that holds that same set. On each
 * broadcast the receiver sorts the network into none, mobile or wifi and calls every listener.
 * unRegisterNetReceiver removes the listener and unregisters the receiver only after the set is
 * empty.
 */
package com.gardenor.appstub.openclass.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakElementSet;
import com.gardenor.basiclib.util.ReceiverUtil;

/**
 * 处理网络的帮助类
 */
public class NetworkHelper {

    /**
     * These three values are the only ones passed to onNetworkChange.
     */
    public static final int NO_NETORK = 0;      // 无网络
    public static final int MOBILE_NETWORK = 1; // 移动网络
    public static final int WIFI = 2;           // WIFI网络


    /**
     * Created on the first register call and reused afterwards, so every listener shares one
     * receiver.
     */
    private NetWorkReceiver mReceiver;

    /**
     * 网络状态变化监听器，包括的网络状态如下：
     * {@value #MOBILE_NETWORK}
     * {@value #NO_NETORK}
     * {@value #WIFI}
     */
    public interface NetWorkChangeListener {
        void onNetworkChange(int type);
    }

    /**
     * Created lazily. The receiver is handed this very set object, so a listener added later is
     * seen without handing it over again.
     */
    private WeakElementSet<NetWorkChangeListener> mListeners;

    private void addSdkCallback(NetWorkChangeListener cb) {
        if (mListeners == null) {
            mListeners = new WeakElementSet<>();
        }

        mListeners.add(cb);
    }

    /**
     * A remove made before any register has no set to change and returns early.
     */
    private void removeSdkCallback(NetWorkChangeListener cb) {
        if (mListeners == null) {
            return;
        }

        mListeners.remove(cb);
    }

    /**
     * 注册网络监听
     */
    public void registerNetReceiver(Context mContext, NetWorkChangeListener cb) {
        // The listener is added before the receiver exists, so the set is never null when it is
        // handed to the receiver.
        addSdkCallback(cb);
        // 添加网络监听
        if (mReceiver == null) {
            mReceiver = new NetWorkReceiver();
        }
        mReceiver.setListener(mListeners);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration goes through ReceiverUtil.registerReceiverCompat, which receives the
        // context, receiver and filter.
        ReceiverUtil.registerReceiverCompat(mContext, mReceiver, filter);
    }

    /**
     * 反注册网络监听
     */
    public void unRegisterNetReceiver(Context mContext, NetWorkChangeListener cb) {
        // The listener is removed first, so the size check below already counts it as gone.
        removeSdkCallback(cb);
        if (mReceiver == null) {
            return;
        }
        // Other listeners are still registered, so the receiver keeps running for them.
        if (mListeners != null && mListeners.size() > 0) {
            return;
        }
        // No listener remains, so the listener set is cleared until the next register call.
        mReceiver.setListener(null);
        // Unregistered through the given context, so it should be the same context that registered
        // it.
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * 获取网络状态信息的广播BroadcastReceiver
     */
    private static class NetWorkReceiver extends BroadcastReceiver {
        private static final String TAG = "NetWorkReceiver";

        private WeakElementSet<NetWorkChangeListener> mListeners;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored.
            if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {

                //获取切换之后的网络状态
                int state = NO_NETORK;
                // Mobile is checked before wifi, so when both checks report true the listeners get
                // MOBILE_NETWORK.
                if (NetworkUtils.isMobileNetwork(context)) {
                    // 监听连接手机网络
                    state = MOBILE_NETWORK; // 通过MOBILE_NETWORK标记

                } else if (NetworkUtils.isWifiNetwork(context)) {

                    // 监听连接WIFI网络
                    state = WIFI;   // 通过WIFI标记

                }

                // A set of null, after unregistering, or an empty set means the broadcast only
                // computes the state.
                if (mListeners != null && mListeners.size() > 0) {
                    for (NetWorkChangeListener listener : mListeners) {
                        if (listener != null) {
                            listener.onNetworkChange(state);
                        }
                    }
                }

            }
        }

        public void setListener(WeakElementSet<NetWorkChangeListener> listeners) {
            mListeners = listeners;
        }
    }

}
