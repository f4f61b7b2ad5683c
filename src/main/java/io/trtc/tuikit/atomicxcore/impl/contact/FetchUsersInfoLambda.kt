/*
 * Suspends until the SDK's getUsersInfo delivers full user profiles for the given IDs.
 * ContactListCallback is cast to the value-callback type that getUsersInfo expects, and it resumes
 * the continuation with the list.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun fetchUsersInfoLambda(
    repository: ContactStoreImpl,
    userIds: List<String>,
): List<V2TIMUserFullInfo> =
    suspendCancellableCoroutine<List<V2TIMUserFullInfo>> { continuation ->
        V2TIMManager.getInstance().getUsersInfo(
            userIds,
            ContactListCallback(continuation) as V2TIMValueCallback<List<V2TIMUserFullInfo>>,
        )
    }
