package cn.rongcloud.callplus.api;

/**
 * 呼叫状态变更具体原因
 *
 *
 */
public enum RCCallPlusReason {
    /**
     * 默认值
     */
    NONE(-1),
    /**
     * 空闲态
     */
    IDLE(0),
    /**
     * 开始呼叫之后，到收到信令之间，或者收到被呼之后，接听/挂断前
     */
    CALLING(100),
    /**
     * 仅发起方可用，当被叫设备收到呼叫邀请，激活设备耗时较久时会返回
     */
    INVITED(101),
    /**
     * 仅接收端可以收到，收到呼叫邀请时回调
     */
    RINGING(102),
    /**
     * 仅发起方可用，当运营商返回对面忙状态时触发通知
     */
    BUSY_LINE_RINGING(103),
    /**
     * 仅发起方可用，当被叫用户离线时候触发通知
     */
    BUSY_LINE_WAIT(104),
    /**
     * 正在连接
     */
    CONNECTING(200),
    /**
     * 正常通话
     */
    ON_CALL(300),
    /**
     * 来电提醒
     */
    ON_PHONE(301),
    /**
     * 本地通话被挂起
     */
    ON_PHONE_ENDED(302),
    /**
     * 设备掉线
     */
    ON_DEVICE_DISABLE(303),
    /**
     * 设备重连成功
     */
    ON_DEVICE_ENABLE(304),
    /**
     * 呼叫超时：
     * 1.被叫设备入会超时，未入会则超时挂断
     * 2.被叫用户长时间无动作，超时无响应则挂断
     */
    BOUNDARY_ENDED(999),
    /**
     * 已结束
     */
    ENDED(1000),
    /**
     * 无人接听
     * 被呼叫方无人接听（超时取消）
     */
    NO_ANSWER(1001), MISSED(1002),
    /**
     * 已取消
     * 自己取消通话
     */
    CANCELED(1003),
    /**
     * 已拒绝
     * 自己拒绝对方邀请（仅接收方可用）
     */
    DECLINED(1004),
    /**
     * 其它设备处理中。
     * 被呼叫方已在别的设备上通话（对端设备状态相同机理）
     */
    OTHER_CLIENT_CALLING(1010),
    /**
     * 已接听。
     * 已在其它设备上接听
     */
    ACCEPT_BY_OTHER_CLIENT(1011),
    /**
     * RTCLib 加入房间失败
     */
    JOIN_RTC_ERROR(1105),
    /**
     * RTCLib 发流失败
     */
    PUBLISH_ERROR(1106),
    /**
     * RTCLib 订阅失败
     */
    SUBSCRIBE_ERROR(1107),
    /**
     * 被踢出房间
     */
    KICKED_BY_SERVER(1109),
    /**
     * IM 断开连接（触发异常挂断）
     */
    CONNECTION_ERROR(1110),
    /**
     * IM 断开连接（触发正常挂断）
     */
    LOGOUT(1111),
    /**
     * 已在其它设备登录
     */
    OTHER_CLIENT_LOGIN(1112),
    /**
     * 允许多端登录，其它设备加入房间
     */
    OTHER_JOINED_RTC(1113),
    /**
     * 允许多端登录，已在房间其它端
     */
    OTHER_CLIENT_IN_RTC(1114),

    /**
     * 已在其它设备挂断
     */
    HANGUP_BY_OTHER_CLIENT(1151),

    /**
     * 远端 RTCLib 加入房间失败
     */
    REMOTE_JOIN_RTC_ERROR(1205),
    /**
     * RTCLib 发流失败
     */
    REMOTE_PUBLISH_ERROR(1206),
    /**
     * RTCLib 订阅失败
     */
    REMOTE_SUBSCRIBE_ERROR(1207),
    /**
     * 被踢出房间
     */
    REMOTE_KICKED_BY_SERVER(1209),
    /**
     * IM 断开连接（触发异常挂断）
     */
    REMOTE_CONNECTION_ERROR(1210),
    /**
     * IM 断开连接（触发正常挂断）
     */
    REMOTE_LOGOUT(1211),
    /**
     * 已在其它设备登录
     */
    REMOTE_OTHER_CLIENT_LOGIN(1212),
    /**
     * 允许多端登录，其它设备加入房间
     */
    REMOTE_OTHER_JOINED_RTC(1213),
    /**
     * 允许多端登录，已在房间其它端
     */
    REMOTE_OTHER_CLIENT_IN_RTC(1214),

    /**
     * 当前通话设置了端到端加密 对端不支持加密
     */
    NOT_SUPPORT_ENCRYPT(1215),

    /**
     * 当设置了端到端加密后 对端解密数据失败
     */
    ENCRYPT_FAILED(1216),;

    /**
     * 适用于主动挂断的原因
     */
    public static final RCCallPlusReason[] ACTIVE_HANGUP_REASON = new RCCallPlusReason[]{
            CANCELED, DECLINED, ENDED, RCCallPlusReason.BUSY_LINE_RINGING};

    /**
     * 开始创建一个映射值
     *
     * @param reason 原因值
     */
    RCCallPlusReason(int reason) {
        // Codes 1105 to 1114 describe local faults, and 1205 to 1214 describe the same faults at
        // the remote end, 100 higher.
        value = reason;
    }

    private int value;


    /**
     * 获取原因值
     *
     * @return 原因
     */
    public int getValue() {
        // For NONE this is the number stored by the last unmatched valueOf call, so it is not
        // necessarily -1.
        return value;
    }

    /**
     * Enum constants are single shared instances, so this changes the number for every holder of
     * the constant.
     */
    public void setValue(int val) {
        value = val;
    }

    // 未匹配的值记录在 NONE 上返回
    public static RCCallPlusReason valueOf(int value) {
        // Linear scan on the stored numbers in declaration order, with NONE checked first. A
        // matching code such as 1001 returns NO_ANSWER.
        for (RCCallPlusReason typeIns : RCCallPlusReason.values()) {
            if (typeIns.value == value) {
                return typeIns;
            }
        }
        NONE.setValue(value);
        return NONE;
    }
}
