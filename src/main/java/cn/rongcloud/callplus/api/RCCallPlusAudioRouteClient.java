package cn.rongcloud.callplus.api;

import android.content.Context;

import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioRouteListener;
import cn.rongcloud.callplus.impl.CallPlusAudioRouteImpl;

/**
 * Audio route entry point. hasInit reports whether init has run, and unInit releases what init set
 * up.
 */
public abstract class RCCallPlusAudioRouteClient {

    public static RCCallPlusAudioRouteClient getInstance() {
        return CallPlusAudioRouteImpl.getInstance();
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public abstract void init(Context context);

    /**
     * 设置音频路由变化的监听
     *
     * @param listener 音频路由监听事件
     * @see IRCCallPlusAudioRouteListener
     */
    public abstract void setOnAudioRouteChangedListener(IRCCallPlusAudioRouteListener listener);

    /**
     * 获取是否初始化
     *
     * @return 结果
     */
    public abstract boolean hasInit();


    /**
     * 资源释放
     */
    public abstract void unInit();

    /**
     * 是否有耳机，包括有线耳机和蓝牙耳机
     *
     * @return 结果
     */
    public abstract boolean hasHeadSet();

    /**
     * 是否有连接A2DP蓝牙耳机
     *
     * @return 结果
     */
    public abstract boolean hasBluetoothA2dpConnected();

    /**
     * 当前音频路由
     *
     * @return 类型
     */
    public abstract RCCallPlusAudioRouteType getCurrentRouteType();

    /**
     * 根据当前连接的设备重置音频路由状态
     */
    public abstract void resetAudioRouteState();
}
