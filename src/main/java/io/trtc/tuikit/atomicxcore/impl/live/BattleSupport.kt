/*
 * Translates room-engine battle objects into the store's SeatUserInfo and BattleInfo types and
 * replaces each null text field with an empty string. The two notifier classes are functions of a
 * BattleListener: each captures one event's engine data and converts it into a callback on
 * whatever listener it is invoked with. AcceptBattleCallback logs the engine's answer to
 * acceptBattle through the store's logger and then passes that answer on to the caller's handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

/** Engine battle users and battles as the store shows them. */
internal object BattleUserConverter {
    fun convert(user: TUILiveBattleManager.BattleUser?): SeatUserInfo =
        if (user == null) SeatUserInfo()
        else SeatUserInfo(userID = user.userId ?: "", userName = user.userName ?: "", avatarURL = user.avatarUrl ?: "", liveID = user.roomId ?: "")

    fun convert(info: TUILiveBattleManager.BattleInfo): BattleInfo = BattleInfo(
        info.battleId ?: "",
        BattleConfig(info.config.duration, info.config.needResponse, info.config.extensionInfo ?: ""),
        info.startTime,
        info.endTime
    )
}

internal fun TUILiveBattleManager.BattleUser?.toSeatUserInfo(): SeatUserInfo = BattleUserConverter.convert(this)

internal class BattleEndedNotifier(private val battleInfo: TUILiveBattleManager.BattleInfo) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // The battle info is converted on each invocation, and the second argument to
        // onBattleEnded is always null here.
        listener.onBattleEnded(BattleUserConverter.convert(battleInfo), null)
    }
}

internal class BattleAcceptNotifier(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val inviter: TUILiveBattleManager.BattleUser?,
    private val invitee: TUILiveBattleManager.BattleUser?
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // A null battle ID becomes an empty string. A null inviter or invitee becomes a default
        // SeatUserInfo.
        listener.onBattleRequestAccept(battleInfo.battleId ?: "", inviter.toSeatUserInfo(), invitee.toSeatUserInfo())
    }
}

internal class AcceptBattleCallback(
    private val store: BattleStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        // Logs before calling the handler, and passes on the engine error's numeric value rather
        // than the enum.
        store.logger.log(2, "Response: acceptBattle failed code=${error.value}, message=$message")
        completionHandler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        store.logger.log(0, "Response: acceptBattle success")
        completionHandler?.onSuccess()
    }
}
