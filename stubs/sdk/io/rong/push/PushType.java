/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the push channels.
 */
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, VIVO, OPPO, HONOR, GOOGLE_FCM, UNKNOWN
}
