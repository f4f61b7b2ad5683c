/*
 * Abstract read-only result handed to querySingleCallPreParams callbacks: the caller's call
 * status, whether the invitee is blacklisted or supports the new call, and the device and room id
 * tied to an existing call.
 */
package cn.rongcloud.calllib.api;

abstract public class RCSingleCallPreParams {

    public abstract RCHasCallStatus getCurrentUserHasCallStatus();

    public abstract boolean invitedUserOnTheBlacklist();

    public abstract String getOnCallDeviceId();

    public abstract boolean invitedUserSupportsNewCall();

    public abstract boolean currentUserIsUsingOldCall();

    public abstract String getRoomIdOfOldCall();

}
