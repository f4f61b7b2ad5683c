/*
 * Holds the code from a native initialize callback. The name given to the base constructor matches
 * the string that EdgeEngine.onNativeEvent switches on.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeEngineInitializeEvent类表示引擎初始化事件。
 * 包含初始化结果信息。
 */
public class EdgeEngineInitializeEvent extends EdgeEngineEvent {
    /**
     * Stays 0 until setCode stores the native code.
     */
    private int code = 0;

    public EdgeEngineInitializeEvent() {
        super("EdgeEngineInitializeEvent");
    }

    //------------- Getter和Setter方法 -------------
    
    public int getCode() {
        return code;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
}
