/*
 * Pairs a user id with a yes/no support flag decoded from an int; both stay final after
 * construction.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

public class RCUserVersionSupportInfoImpl extends RCUserVersionSupportInfo {
    private final String mUserId;
    private final boolean mSupport;

    /**
     * support becomes true only for exactly 1; 0, -1 or any other value gives false.
     */
    public RCUserVersionSupportInfoImpl(String id, int support) {
        this.mUserId = id;
        this.mSupport = support == 1;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public boolean isSupport() {
        return mSupport;
    }

    @Override
    public String toString() {
        return "RCUserVersionSupportInfo{" +
                "UserId='" + mUserId + '\'' +
                ", Support=" + mSupport +
                '}';
    }
}
