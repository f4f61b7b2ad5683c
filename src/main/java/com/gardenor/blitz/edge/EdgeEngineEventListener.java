package com.gardenor.blitz.edge;

/**
 * EdgeEngineEventListener接口为边缘计算引擎事件处理提供标准方法。
 * 应用通过实现此接口来接收来自引擎的事件通知。
 */
public interface EdgeEngineEventListener {
    /**
     * 接收来自边缘计算引擎的事件。
     * 
     * @param event 事件对象，包含事件类型和相关数据
     */
    void onEvent(EdgeEngineEvent event);
}
