/*
 * Requests one group's info from the IM SDK and hands the caller either that info or null. Null is
 * delivered on an SDK error or when no successful result matches the group id. The returned handle
 * can cancel delivery: cancel only drops the callback, and the SDK request still completes and is
 * ignored.
 */
package com.gardenor.tencentchat.groupcall;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * 群信息异步读取器，不阻塞调用方线程。
 */
public final class GroupInfoFetcher {
    public interface GroupInfoCallback {
        /** SDK 回调线程的群信息；失败时为 null。 */
        void onGroupInfo(V2TIMGroupInfo info);
    }

    public interface Cancelable {
        void cancel();
    }

    public Cancelable fetchGroupInfo(String groupId, GroupInfoCallback listener) {
        CancellableGroupInfoCallback cancellableCallback = new CancellableGroupInfoCallback(listener);
        V2TIMManager.getGroupManager().getGroupsInfo(
                Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                        if (groupResultList != null) {
                            for (V2TIMGroupInfoResult result : groupResultList) {
                                // Only results with code 0 whose group id equals the requested id
                                // count. The first match is delivered, and info for any other
                                // group is skipped.
                                if (result != null && result.getResultCode() == 0) {
                                    V2TIMGroupInfo group = result.getGroupInfo();
                                    if (group != null && groupId.equals(group.getGroupID())) {
                                        cancellableCallback.deliver(group);
                                        return;
                                    }
                                }
                            }
                        }
                        cancellableCallback.deliver(null);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        cancellableCallback.deliver(null);
                    }
                });
        return cancellableCallback;
    }

    private static final class CancellableGroupInfoCallback implements Cancelable {
        /**
         * volatile so a cancel on the caller's thread is visible to the SDK callback thread that
         * calls deliver.
         */
        private volatile GroupInfoCallback callback;

        private CancellableGroupInfoCallback(GroupInfoCallback listener) {
            this.callback = listener;
        }

        /**
         * Reading and then clearing the field means a later deliver, or one after cancel, finds
         * null and does nothing.
         */
        private void deliver(V2TIMGroupInfo info) {
            GroupInfoCallback currentCallback = callback;
            callback = null;
            if (currentCallback != null) {
                currentCallback.onGroupInfo(info);
            }
        }

        @Override
        public void cancel() {
            callback = null;
        }
    }
}
