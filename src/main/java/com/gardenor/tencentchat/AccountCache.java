package com.gardenor.tencentchat;

import java.util.Objects;

/**
 * Account cache handing out {@link AccountInfo} tickets (userId + generation).
 * A ticket is valid only if its generation matches the cache's current generation
 * and, when both the ticket and the cache carry a userId, the two are equal.
 */
public final class AccountCache {
    private long generation;
    private String userId;

    /**
     * A null or empty ID gives a userless ticket and leaves the cache unchanged. A different ID
     * bumps the generation first, so older tickets become invalid.
     */
    public synchronized AccountInfo issueTicket(String userId) {
        String id = (userId == null || userId.isEmpty()) ? null : userId;
        if (id != null) {
            setAccountId(id);
        }
        return new AccountInfo(id, generation);
    }

    public synchronized void clearAccount() {
        setAccountId(null);
    }

    public synchronized void invalidateTickets() {
        generation++;
    }

    public synchronized boolean isValid(AccountInfo ticket) {
        return ticket != null
                && (ticket.generation == generation)
                && (ticket.userId == null || userId == null || Objects.equals(ticket.userId, userId));
    }

    public synchronized void setAccountId(String userId) {
        // Only replacing a non-null ID with another value, null included, bumps the generation.
        // "a"→"b" bumps it; null→"a" does not.
        if (this.userId != null && !Objects.equals(this.userId, userId)) {
            generation++;
        }
        this.userId = userId;
    }

    /**
     * Ticket returned by {@link AccountCache#issueTicket}.
     */
    public static final class AccountInfo {
        public final String userId;
        private final long generation;

        private AccountInfo(String userId, long generation) {
            this.userId = userId;
            this.generation = generation;
        }

        static long getGeneration(AccountInfo info) {
            return info.generation;
        }

        /**
         * Adds a user only to a userless ticket and keeps its generation. Otherwise it returns
         * this.
         */
        public AccountInfo withUser(String userId) {
            return (this.userId == null && userId != null)
                    ? new AccountInfo(userId, generation)
                    : this;
        }

        public boolean matches(AccountInfo other) {
            return other != null
                    && generation == other.generation
                    && Objects.equals(userId, other.userId);
        }
    }
}
