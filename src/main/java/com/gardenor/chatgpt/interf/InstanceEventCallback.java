package com.gardenor.chatgpt.interf;

import com.gardenor.chatgpt.data.AvatarInstanceResponse;

// 实例启动默认事件回调
public interface InstanceEventCallback {
    // 实例启动事件
    void onStartInstance(AvatarInstanceResponse ret);
    // 实例停止事件
    void onStopInstance(AvatarInstanceResponse ret);
    // 获取实例状态信息
    void onQueryInstance(AvatarInstanceResponse ret);
}
