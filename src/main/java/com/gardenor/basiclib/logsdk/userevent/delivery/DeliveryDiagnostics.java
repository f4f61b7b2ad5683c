/*
 * Records delivery failures for two destinations, "mercury" and "legacy", each in its own Scope.
 * The static helpers all forward to the legacy scope, so mercury callers must go through
 * mercury(). A Scope counts failures per category in a concurrent map of atomic counters. It also
 * keeps a bounded deque of recent Failure records guarded by its own monitor, and writes each
 * entry to the Android log.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

public final class DeliveryDiagnostics {
    public static Scope mercury() { return MERCURY; }
    public static Scope legacy() { return LEGACY; }
    /**
     * Static fields initialise in class-init order before any static method can run, so the
     * accessors above never return null.
     */
    private static final Scope MERCURY = new Scope("mercury");
    private static final Scope LEGACY = new Scope("legacy");
    private DeliveryDiagnostics() {}
    public static void record(String stage, String id, int attempt, int http, Throwable error) {
        LEGACY.record(stage, id, attempt, http, error);
    }
    static void recordType(String stage, String id, int attempt, int http, String type) {
        LEGACY.recordType(stage, id, attempt, http, type);
    }
    public static void failure(String category) { LEGACY.failure(category); }
    public static java.util.Map<String, Long> volatileSnapshot() {
        return LEGACY.volatileSnapshot();
    }
    public static java.util.List<Failure> recentFailures() {
        return LEGACY.recentFailures();
    }
    /**
     * An immutable record; its private constructor means only Scope creates instances.
     */
    public static final class Failure {
        public final long timestamp;
        public final String destination, stage, eventId;
        public final int attempts, httpCode;
        public final String exceptionType;
        private Failure(long t, String d, String s, String id, int a, int h, String e) {
            timestamp = t; destination = d; stage = s; eventId = id;
            attempts = a; httpCode = h; exceptionType = e;
        }
    }
    public static final class Scope {
        private final String destination;
        /**
         * Counters are updated without the scope's monitor; computeIfAbsent ensures a category
         * gets a single shared counter even under concurrent first use.
         */
        private final java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.atomic.AtomicLong> failures = new java.util.concurrent.ConcurrentHashMap<>();
        /**
         * ArrayDeque is not thread-safe, so every access happens inside a synchronized method.
         */
        private final java.util.ArrayDeque<Failure> recent = new java.util.ArrayDeque<>();
        private Scope(String destination) { this.destination = destination; }
        public void failure(String category) {
            failures.computeIfAbsent(category, k -> new java.util.concurrent.atomic.AtomicLong()).incrementAndGet();
            android.util.Log.w("DataCollectDelivery", "destination=" + destination + " " + category);
        }
        public synchronized java.util.List<Failure> recentFailures() {
            // Returns a read-only copy, so later records do not change a list a caller already
            // holds.
            return java.util.Collections.unmodifiableList(new java.util.ArrayList<>(recent));
        }
        public void record(String stage, String eventId, int attempt, int http, Throwable error) {
            recordType(stage, eventId, attempt, http,
                    error == null ? "" : error.getClass().getSimpleName());
        }
        // Keeps the last 50 failures; ids that are not UUID-shaped are blanked.
        synchronized void recordType(String stage, String eventId, int attempt, int http, String type) {
            // The oldest entry is removed before adding, so the deque never exceeds 50; the 51st
            // record evicts the first.
            if (recent.size() == 50) recent.removeFirst();
            // The pattern checks only the length and the character set, not where hyphens sit;
            // null ids also become "".
            String id = eventId != null && eventId.matches("[0-9a-fA-F-]{36}") ? eventId : "";
            Failure failure = new Failure(System.currentTimeMillis(), destination, stage, id, attempt, http, type);
            recent.addLast(failure);
            android.util.Log.w("DataCollectDelivery", "destination=" + destination + " "
                    + stage + " id=" + id + " attempts=" + attempt + " http=" + http
                    + " exception=" + failure.exceptionType);
        }
        public java.util.Map<String, Long> volatileSnapshot() {
            java.util.Map<String, Long> snapshot = new java.util.HashMap<>();
            // Keys gain a prefix, e.g. "country_cache_invalid" becomes
            // "volatile_country_cache_invalid"; counters are read one by one, so the map is not an
            // atomic cut across categories.
            failures.forEach((key, value) -> snapshot.put("volatile_" + key, value.get()));
            return snapshot;
        }
    }
}
