/*
 * Maps native state codes 0 to 6 to constants; EdgeEngine.getState and state events decode ints
 * through fromValue.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeTaskState 枚举定义引擎的各种状态。
 */
public enum EdgeTaskState {
    INIT(0),        // 初始化状态
    PREPARED(1),    // 已准备状态
    STARTED(2),     // 已启动状态
    STOPPED(3),     // 已停止状态
    CANCELED(4),    // 已取消状态
    UNINIT(5),      // 未初始化状态
    ERROR(6);       // 错误状态
    
    private final int value;
    
    EdgeTaskState(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    public static EdgeTaskState fromValue(int value) {
        for (EdgeTaskState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        // The fallback for unmatched values, so 7 or -1 both decode as INIT.
        return INIT;
    }
}
