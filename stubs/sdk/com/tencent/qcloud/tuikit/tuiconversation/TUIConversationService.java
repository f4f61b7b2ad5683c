// Stand-in for Tencent TUIConversation's service: the state of the conversation sync with the server; in process the list is there once the IM user is logged in.
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuicore.TUILogin;

public final class TUIConversationService {
    public enum SyncState {
        NOT_STARTED,
        STARTED,
        FINISHED,
        FAILED
    }

    private static final TUIConversationService INSTANCE = new TUIConversationService();

    private TUIConversationService() {
    }

    public static TUIConversationService getInstance() {
        return INSTANCE;
    }

    public SyncState getSyncState() {
        return TUILogin.isUserLogined() ? SyncState.FINISHED : SyncState.NOT_STARTED;
    }
}
