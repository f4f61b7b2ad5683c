package cn.rongcloud.calllib.api;

/**
 * Describes the inviter of a call by user ID and nickname.
 */
public abstract class RCInviteUser {

    /**
     * @return 获取邀请人的 UserId
     */
    public abstract String getInviteUserId();

    /**
     * @return 邀请人的昵称
     */
    public abstract String getInviteUserNickName();
}
