/*
 * Mirrors each emitted applicant list into the legacy co-guest state, converting every entry with
 * LiveUserInfoMapper and replacing applicantList as a whole.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

/** Mirrors the emitted applicant list into the legacy co-guest state's applicantList. */
internal class ApplicantListCollector(private val outer: LegacyStateBridge) : FlowCollector<List<LiveUserInfo>> {
    /**
     * Each emission overwrites the previous set, and an empty list clears it. LiveData value
     * assignment must happen on the main thread.
     */
    override suspend fun emit(value: List<LiveUserInfo>) {
        (outer.coreState.coGuestState.applicantList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value =
            value.map { LiveUserInfoMapper.toUserInfo(it) }.toSet()
    }
}
