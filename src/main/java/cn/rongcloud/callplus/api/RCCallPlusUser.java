package cn.rongcloud.callplus.api;

/**
 * <div class="detail">该类代表加入频道用户对象</div>
 */
public abstract class RCCallPlusUser {
    /**
     * <div class="en">获取用户唯一 id</div>
     */
    public abstract String getUserId();

    /**
     * <div class="en">获取用户Video开启状态</div>
     */
    public abstract boolean cameraEnable();

    /**
     * <div class="en">获取用户Audio开启状态</div>
     */
    public abstract boolean microphoneEnable();

    /**
     * <div class="en">获取用户音视频状态详细信息</div>
     */
    public abstract RCCallPlusUserSessionStatus getUserSessionStatus();

    /**
     * <div class="en">获取用户信息描述对象</div>
     */
    @Override
    public abstract String toString();
}
