/*
 * Singleton holding the string names of nine chat stores, one public constant per name, plus a set
 * of all nine. The constants are compile-time strings that callers can use directly, while the set
 * is read through INSTANCE.getChatStoreNames().
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class ChatHybridStores {
    @NotNull
    public static final String CONTACT = "Contact";
    @NotNull
    public static final String GROUP = "Group";
    @NotNull
    public static final String GROUP_MEMBER = "GroupMember";
    @NotNull
    public static final String CONVERSATION_GROUP = "ConversationGroup";
    @NotNull
    public static final String CONVERSATION_LIST = "ConversationList";
    @NotNull
    public static final String MESSAGE_ACTION = "MessageAction";
    @NotNull
    public static final String MESSAGE_INPUT = "MessageInput";
    @NotNull
    public static final String MESSAGE_LIST = "MessageList";
    @NotNull
    public static final String SEARCH = "Search";

    @NotNull
    public static final ChatHybridStores INSTANCE = new ChatHybridStores();

    @NotNull
    private static final Set<String> chatStoreNames;

    private ChatHybridStores() {}

    @NotNull
    public final Set<String> getChatStoreNames() {
        return chatStoreNames;
    }

    static {
        // Built once at class load from every name constant above; a new constant stays out of the
        // set until it is added here too.
        chatStoreNames = SetsKt.setOf(new String[]{CONTACT, GROUP, GROUP_MEMBER, CONVERSATION_GROUP, CONVERSATION_LIST, MESSAGE_ACTION, MESSAGE_INPUT, MESSAGE_LIST, SEARCH});
    }
}
