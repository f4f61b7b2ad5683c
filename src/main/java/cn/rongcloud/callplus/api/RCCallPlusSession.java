package cn.rongcloud.callplus.api;

import java.util.List;

/**
 * Declares only getters, so holders can read call state through this type but cannot change it.
 * Caller and inviter ids are returned separately.
 */
public abstract class RCCallPlusSession {
    /**
     * @return 通话状态，参考{@link RCCallPlusSessionStatus}
     */
    public abstract RCCallPlusSessionStatus getState();

    /**
     * @return 呼叫类型, 参考{@link RCCallPlusType}
     */
    public abstract RCCallPlusType getCallType();

    /**
     * @return 媒体类型, 参考{@link RCCallPlusMediaType}
     */
    public abstract RCCallPlusMediaType getMediaType();

    /**
     * 获取呼叫用户列表
     *
     * @return 通话用户列表
     */
    public abstract List<RCCallPlusUser> getRemoteUserList();

    /**
     * 获取当前通话 Id
     *
     * @return callId 通话 Id
     */
    public abstract String getCallId();

    /**
     * 获取同步数据
     *
     * @return 数据
     */
    public abstract String getSyncData();

    /**
     * 返回主叫用户 id
     *
     * @return 用户 id
     */
    public abstract String getCallerUserId();

    /**
     * 获取邀请人用户 Id
     *
     * @return 用户 id
     */
    public abstract String getInvitorUserId();

    /**
     * 返回当前对象的字符串表示
     *
     * @return 当前对象的字符串表示
     */
    @Override
    public abstract String toString();

    /**
     * 获取加密数据
     *
     * @return {@link RCCallPlusEncryption} 加密数据
     */
    public abstract RCCallPlusEncryption getEncryption();
}
