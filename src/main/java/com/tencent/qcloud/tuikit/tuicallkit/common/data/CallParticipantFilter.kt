/*
 * Turns a list of possibly null user IDs into a de-duplicated, order-preserving list without empty
 * IDs, the logged-in user, or IDs starting with "@RBT#".
 */
package com.tencent.qcloud.tuikit.tuicallkit.common.data

import io.trtc.tuikit.atomicxcore.api.login.LoginStore

internal object CallParticipantFilter {

    fun filter(userIds: Iterable<String?>): List<String> {
        val selfUserId = LoginStore.shared.loginState.loginUserInfo.value?.userID

        // A linked set drops repeats but keeps first-seen order.
        val filteredIds = linkedSetOf<String>()
        for (userId in userIds) {
            if (userId.isNullOrEmpty() || userId == selfUserId || userId.startsWith("@RBT#")) {
                continue
            }
            filteredIds.add(userId)
        }
        return filteredIds.toList()
    }
}
