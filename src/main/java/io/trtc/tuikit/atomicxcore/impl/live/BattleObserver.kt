/*
 * Keeps the battle store's state flows in step with the live-battle engine and passes each engine
 * event on to the store's listeners. Start, end, join and exit events rewrite battleUsersFlow, and
 * start and end also rewrite battleInfoFlow. Score events rewrite battleCodesFlow without
 * notifying anyone. The request events (accept, cancel, receive, reject, timeout) only log and
 * notify. Where a handler changes state, it does so before notifying, so a listener that reads the
 * store sees the new values.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

internal class BattleObserver(private val store: BattleStoreImpl) : TUILiveBattleManager.Observer() {
    override fun onBattleEnded(
        battleInfo: TUILiveBattleManager.BattleInfo,
        reason: TUILiveBattleManager.BattleStoppedReason?
    ) {
        // Resets users to an empty list and info to a default BattleInfo before listeners hear of
        // the end; the score map in battleCodesFlow is left as it was.
        store.battleUsersFlow.value = emptyList()
        store.battleInfoFlow.value = BattleInfo()
        AILogHelper.log(store.logger, "Listener: onBattleEnded called", "message", 0, "Listener: onBattleEnded called")

        // The notifier gets the engine's BattleInfo, not the API one that was just reset.
        store.listeners.notify(BattleEndedNotifier(battleInfo))
    }

    override fun onBattleRequestAccept(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        AILogHelper.log(
            store.logger,
            "Listener: onBattleRequestAccept called",
            "message",
            0,
            "Listener: onBattleRequestAccept called"
        )

        store.listeners.notify(BattleAcceptNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestCancelled(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        AILogHelper.log(
            store.logger,
            "Listener: onBattleRequestCancelled called",
            "message",
            0,
            "Listener: onBattleRequestCancelled called"
        )

        store.listeners.notify(BattleRequestCancelledNotify(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestReceived(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        AILogHelper.log(
            store.logger,
            "Listener: onBattleRequestReceived called",
            "message",
            0,
            "Listener: onBattleRequestReceived called"
        )

        // Unlike the other request callbacks, inviter and invitee are non-null here.
        store.listeners.notify(BattleRequestReceivedNotify(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestReject(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        AILogHelper.log(
            store.logger,
            "Listener: onBattleRequestReject called",
            "message",
            0,
            "Listener: onBattleRequestReject called"
        )

        store.listeners.notify(BattleRequestRejectNotify(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestTimeout(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        AILogHelper.log(
            store.logger,
            "Listener: onBattleRequestTimeout called",
            "message",
            0,
            "Listener: onBattleRequestTimeout called"
        )

        store.listeners.notify(BattleRequestTimeoutNotify(battleInfo, inviter, invitee))
    }

    override fun onBattleScoreChanged(battleId: String?, users: List<TUILiveBattleManager.BattleUser>?) {
        // A null user list clears every score rather than keeping the old map.
        if (users == null) {
            store.battleCodesFlow.value = emptyMap()
            return
        }
        // Maps user ID to score; users A with 10 and B with 20 give {A=10, B=20}, and a repeated
        // user ID keeps its later score.
        val dict = users.associate{ it.userId to it.score }
        store.battleCodesFlow.value = dict
    }

    override fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {
        val tuiInviterInfo = battleInfo.inviter
        val inviterInfo = tuiInviterInfo.toSeatUserInfo()

        val battleUsers = arrayListOf<SeatUserInfo>()
        for (tuiInviteeInfo in battleInfo.inviteeList) {
            val inviteeInfo = tuiInviteeInfo.toSeatUserInfo()
            battleUsers.add(inviteeInfo)
        }

        // The inviter always comes first: inviter A with invitees B and C gives [A, B, C], while
        // listeners get the inviter and the invitee list separately.
        store.battleUsersFlow.value = listOf(inviterInfo) + battleUsers
        val tuiConfig = battleInfo.config
        // Copies the id, the config fields and the start and end times into an API BattleInfo,
        // replacing any earlier one.
        store.battleInfoFlow.value = BattleInfo(
            battleInfo.battleId,
            BattleConfig(tuiConfig.duration, tuiConfig.needResponse, tuiConfig.extensionInfo),
            battleInfo.startTime,
            battleInfo.endTime
        )
        AILogHelper.log(store.logger, "Listener: onBattleStarted called", "message", 0, "Listener: onBattleStarted called")


        store.listeners.notify(BattleStartedNotify(store, inviterInfo, battleUsers))
    }

    override fun onUserExitBattle(battleID: String, battleUser: TUILiveBattleManager.BattleUser) {
        // Removes every entry whose userID matches the leaving user, and the next line drops that
        // user's score, so both flows stay aligned.
        store.battleUsersFlow.value = store.battleUsersFlow.value.filterNot { info -> info.userID == battleUser.userId }
        store.battleCodesFlow.value = store.battleCodesFlow.value.filterKeys { key -> key != battleUser.userId }
        AILogHelper.log(store.logger, "Listener: onUserExitBattle called", "message", 0, "Listener: onUserExitBattle called")

        store.listeners.notify {
            onUserExitBattle(battleID = battleID, battleUser = battleUser.toSeatUserInfo())
        }
    }

    override fun onUserJoinBattle(battleID: String, battleUser: TUILiveBattleManager.BattleUser) {
        // Appends the joiner at the end without checking for an existing entry with the same ID;
        // the score map is not touched here.
        store.battleUsersFlow.value = store.battleUsersFlow.value + listOf(battleUser.toSeatUserInfo())
        AILogHelper.log(store.logger, "Listener: onUserJoinBattle called", "message", 0, "Listener: onUserJoinBattle called")

        store.listeners.notify {
            onUserJoinBattle(battleID = battleID, battleUser = battleUser.toSeatUserInfo())
        }
    }
}
