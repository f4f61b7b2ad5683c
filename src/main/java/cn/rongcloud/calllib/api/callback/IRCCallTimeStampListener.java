package cn.rongcloud.calllib.api.callback;

/**
 * Both values arrive from the server as long timestamps, and implementors must handle both.
 */
public interface IRCCallTimeStampListener {

    /**
     * 从服务器获取的通话首帧时间
     * @param timeStamp 时间戳
     */
    public void onCallFirstFrameTimeFromServer(long timeStamp) ;

    /**
     * 从服务器获取的通话开始时间
     * @param callTime 时间戳
     */
    public void onCallStartTimeFromServer(long callTime) ;
}
