/*
 * Defines the recorder lifecycle (init, start, stop and release) with empty bodies, so subclasses
 * override them and their super calls do nothing.
 */
package com.gardenor.basiclib.util.record;

public class BaseRecorder {

    /**
     * 初始化，包括init，进行录音前需要做的一些准备工作
     */
    public void init() {
    }

    /**
     * 释放，包括release，销毁录音相关的一些服务，断开一些连接通道
     */
    public void release() {
    }

    /**
     * 开始录音
     *
     * @param outputFilePath
     * @param listener
     */
    public void start(String outputFilePath, RecordListener listener) {
    }

    /**
     * 停止录音
     */
    public void stop() {
    }
}
