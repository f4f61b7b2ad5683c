package com.gardenor.baseclass.socket.core;

/**
 * <p>
 * Socket :核心工具类
 * </p>
 *
 */
public final class SockCoreUtils {
}
