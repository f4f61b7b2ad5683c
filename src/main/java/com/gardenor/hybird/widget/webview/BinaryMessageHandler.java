/*
 * Single-method callback taking a URL and byte payload, returning a boolean.
 */
package com.gardenor.hybird.widget.webview;

/**
 * 二进制消息处理器
 */
public interface BinaryMessageHandler {
    boolean handleBinary(String url, byte[] payload);
}
