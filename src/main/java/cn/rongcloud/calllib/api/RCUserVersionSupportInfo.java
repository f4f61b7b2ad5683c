package cn.rongcloud.calllib.api;

/**
 * Whether a user's client version supports the call features asked for, as reported with the
 * result of starting a call or inviting users.
 */
public abstract class RCUserVersionSupportInfo {

    public abstract String getUserId();

    public abstract boolean isSupport();
}
