/*
 * Abstract result of a time query: a duration and a flag asking for the request to be repeated.
 */
package cn.rongcloud.calllib.api;

public abstract class RCCallTimeInfo {

    /**
     * @return 获取时间接口是否需要再次请求
     */
    public abstract boolean getNeedToRequestAgain();

    /**
     * @return 获取时长
     */
    public abstract long getDuration();
}
