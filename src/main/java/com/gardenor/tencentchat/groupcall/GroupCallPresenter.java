/*
 * Drives the group call member picker. It loads members once through GroupCallMemberRepository,
 * tracks at most one selected id, and pushes members and selection to the view. Each entry point
 * goes through isViewAttached, which detaches and closes the view as soon as the view reports that
 * its session is no longer current. detach cancels any load in flight and clears members and
 * selection. After that, view is null and later calls return early.
 */
package com.gardenor.tencentchat.groupcall;

import java.util.Collections;
import java.util.List;

/**
 * 群通话成员的加载、选择和取消状态机。
 */
public final class GroupCallPresenter {
    public interface GroupCallView {
        boolean isSessionCurrent();

        void close();

        void showLoading();

        void showLoadFailure();

        void showMembers(List<GroupCallMember> members, String selectedId);
    }

    private final GroupCallMemberRepository repository = new GroupCallMemberRepository();
    private GroupCallView view;
    private GroupCallMemberRepository.CancelHandle pendingRequest;
    private List<GroupCallMember> members = Collections.emptyList();
    private String selectedId;
    private boolean loading;
    /**
     * Set on the first accepted loadMembers call and never reset, so a presenter loads at most
     * once, even after a failure.
     */
    private boolean requested;

    public GroupCallPresenter(GroupCallView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = null;
        members = Collections.emptyList();
        selectedId = null;
    }

    /**
     * Returns null while loading or once detached, so callers cannot act on a selection made
     * against stale or absent data.
     */
    public String getActiveSelectedId() {
        if (loading || !isViewAttached()) {
            return null;
        }
        return selectedId;
    }

    public boolean isSelectedOffline() {
        String targetId = getActiveSelectedId();
        if (targetId == null) {
            return false;
        }
        for (GroupCallMember member : members) {
            if (member.userId.equals(targetId)) {
                return !member.isOnline();
            }
        }
        // Also returns false when the selected id is not among the loaded members.
        return false;
    }

    public void loadMembers(String groupId, String chatContextId, String selfId, String excludedPrefix) {
        if (requested || !isViewAttached()) {
            return;
        }
        requested = true;
        loading = true;
        view.showLoading();
        GroupCallMemberRepository.CancelHandle request = repository.loadGroupMembers(
                groupId, chatContextId, selfId, excludedPrefix,
                new GroupCallMemberRepository.MemberCallback() {
                    @Override
                    public void onSuccess(List<GroupCallMember> loadedMembers) {
                        if (!isViewAttached()) {
                            return;
                        }
                        pendingRequest = null;
                        loading = false;
                        members = loadedMembers;
                        view.showMembers(members, selectedId);
                    }

                    @Override
                    public void onFailure() {
                        if (!isViewAttached()) {
                            return;
                        }
                        pendingRequest = null;
                        loading = false;
                        view.showLoadFailure();
                    }
                });
        // The repository may already have answered synchronously, or the view may have closed
        // during its callback. In either case loading is false or view is null, so the returned
        // handle is cancelled instead of kept.
        if (loading && view != null) {
            pendingRequest = request;
        } else {
            request.cancel();
        }
    }

    public void selectMember(String userId) {
        if (loading || !isViewAttached()) {
            return;
        }
        for (GroupCallMember member : members) {
            if (member.userId.equals(userId)) {
                // Tapping the selected member again clears the selection, and tapping another
                // member switches to it. Ids not in members are ignored.
                String nextSelectedId = member.userId.equals(selectedId) ? null : member.userId;
                selectedId = nextSelectedId;
                view.showMembers(members, nextSelectedId);
                return;
            }
        }
    }

    /**
     * Lets the view trigger the session check, which may close it.
     */
    public void checkViewAttached() {
        isViewAttached();
    }

    private boolean isViewAttached() {
        if (view == null) {
            return false;
        }
        if (view.isSessionCurrent()) {
            return true;
        }
        // detach nulls view, so the view is held in a local variable first and then closed.
        GroupCallView closingView = view;
        detach();
        closingView.close();
        return false;
    }
}
