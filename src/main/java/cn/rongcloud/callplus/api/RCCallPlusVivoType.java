package cn.rongcloud.callplus.api;

/**vivo 推送消息类型*/
public enum  RCCallPlusVivoType {
    /**运营消息*/
    OPERATE,
    /**系统消息*/
    SYSTEM
}
