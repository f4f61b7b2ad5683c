/*
 * Turns an IM group search callback into the result of a suspended coroutine. On success it
 * converts each V2TIMGroupInfo with SearchStoreImpl.toGroupSearchInfo, then publishes the list,
 * the count and a false has-more flag on the store before resuming. On error it resumes with an
 * OperationException. The generation captured when the request was made is compared with the
 * store's groupSearchGeneration, so a stale answer resumes without touching the results.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo;
import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class GroupSearchCallback implements V2TIMValueCallback<List<V2TIMGroupInfo>> {
    public final SearchStoreImpl searchStore;
    public final Continuation continuation;
    /**
     * Holds the value of groupSearchGeneration at the moment the request was issued.
     */
    public final int generation;

    public GroupSearchCallback(SearchStoreImpl searchStoreImpl, Continuation continuation, int generation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
        this.generation = generation;
    }

    @Override
    public void onError(int code, String desc) {
        Continuation continuation = this.continuation;
        // A null description falls back to "Group search failed", and the store's results are left
        // as they were.
        continuation.resumeWith(ResultKt.createFailure(new OperationException(code, desc == null ? "Group search failed" : desc)));
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfo> groups) {
        // An answer to a request sent before search() last reset the group results writes nothing.
        if (this.generation != this.searchStore.groupSearchGeneration) {
            this.continuation.resumeWith(Unit.INSTANCE);
            return;
        }
        SearchStoreImpl store = this.searchStore;
        List<GroupSearchInfo> results = new ArrayList<>();
        if (groups != null) {
            for (V2TIMGroupInfo info : groups) {
                // Infos that convert to null are dropped, so the count covers only converted
                // entries. For example, 5 groups with one null conversion give groupCount 4.
                GroupSearchInfo groupSearchInfo = SearchStoreImpl.toGroupSearchInfo(info);
                if (groupSearchInfo != null) {
                    results.add(groupSearchInfo);
                }
            }
        } else {
            // A null list publishes an empty result and a count of 0.
            results = CollectionsKt.emptyList();
        }
        this.searchStore.groupResults.setValue(results);
        this.searchStore.groupCount.setValue(results.size());
        // Has-more is always false, because the whole answer is treated as one complete page.
        this.searchStore.groupHasMore.setValue(Boolean.FALSE);
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
