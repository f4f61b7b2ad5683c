package com.gardenor.login.bean;

/**
 * Base of the typed infos a push can carry (NotiBean.setInfo / getInfo), such as
 * NotificationAccountBindingWeChatInfo.
 */
public class NotificationInfo {
}
