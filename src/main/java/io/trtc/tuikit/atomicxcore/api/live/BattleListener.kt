package io.trtc.tuikit.atomicxcore.api.live

/**
 * Battle 监听器
 */
abstract class BattleListener {

    // ==================== PK 生命周期回调 ====================

    /**
     * PK 开始
     */
    open fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {}

    /**
     * PK 结束
     */
    open fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {}

    // ==================== PK 请求回调 ====================

    /**
     * 收到 PK 请求
     */
    open fun onBattleRequestReceived(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    /**
     * PK 请求被取消
     */
    open fun onBattleRequestCancelled(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    /**
     * PK 请求超时
     */
    open fun onBattleRequestTimeout(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    /**
     * PK 请求被接受
     */
    open fun onBattleRequestAccept(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    /**
     * PK 请求被拒绝
     */
    open fun onBattleRequestReject(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    // ==================== PK 成员回调 ====================

    /**
     * 用户加入 PK
     */
    open fun onUserJoinBattle(battleID: String, battleUser: SeatUserInfo) {}

    /**
     * 用户离开 PK
     */
    open fun onUserExitBattle(battleID: String, battleUser: SeatUserInfo) {}
}
