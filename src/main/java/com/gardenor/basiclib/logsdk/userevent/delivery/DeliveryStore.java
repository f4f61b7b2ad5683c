/*
 * Keeps a durable SQLite outbox of event payloads for delivery to destinations, with row, byte and
 * age limits. Producers call enqueue; a sender calls claim to lease the oldest due row, then
 * either finish with the response code or releaseUnsent, and may check owned while the lease is
 * live. Every write path except releaseUnsent and setPaused runs in a transaction that first
 * adjusts stored times through transactionTime, so clock jumps shift queued rows. Expiry runs at
 * the start of enqueue, claim and maintain, and maintain may also compact the file. Totals are
 * kept in the counters table, and clock anchors and the paused flag in metadata.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.provider.Settings;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@NBSInstrumented
public final class DeliveryStore extends SQLiteOpenHelper {
    /**
     * Snapshot of a claimed row. owner is the random lease token written at claim time, and
     * finish, owned and releaseUnsent act only while the stored owner still equals it.
     */
    public static final class Record {
        public final String id;
        public final String destination;
        public final String payload;
        public final int attempts;
        public final String owner;

        Record(String id, String destination, String payload, int attempts, String owner) {
            this.id = id;
            this.destination = destination;
            this.payload = payload;
            this.attempts = attempts;
            this.owner = owner;
        }
    }

    /**
     * Capacity limits checked before each insert; eviction removes the oldest rows until both
     * hold.
     */
    private final int maxRows;
    private final long maxBytes;
    /**
     * Age in milliseconds after which rows are deleted by expire and which nextWake adds to
     * enqueued_at.
     */
    private final long ttl;
    private final java.io.File databaseFile;
    private final Compactor compactor;
    private final Clock clock;
    private final DeliveryDiagnostics.Scope diagnostics;
    /**
     * Seven days in milliseconds (604,800,000).
     */
    public static final long TTL = 7L * 24L * 60L * 60L * 1000L;
    /**
     * Two-minute lease given to a claimed row; an unfinished claim becomes claimable again once it
     * passes.
     */
    public static final long LEASE = 2L * 60L * 1000L;
    /**
     * Minimum spacing, measured on elapsed realtime, between compaction attempts.
     */
    static final long VACUUM_INTERVAL = 6L * 60L * 60L * 1000L;
    private final Object maintenanceLock = new Object();
    /**
     * Starts one interval in the past so the first maintain call passes the spacing check.
     */
    private long lastVacuumAttempt = -VACUUM_INTERVAL;

    /**
     * Default store: 20,000 rows and 20 MiB (20,971,520 bytes).
     */
    public DeliveryStore(Context context) {
        this(
                context,
                "datacollect-outbox.db",
                20_000,
                20L * 1024L * 1024L
        );
    }

    DeliveryStore(Context context, String name, int maxRows, long maxBytes) {
        this(context, name, maxRows, maxBytes, DeliveryDiagnostics.legacy());
    }

    DeliveryStore(
            Context context,
            String name,
            int maxRows,
            long maxBytes,
            DeliveryDiagnostics.Scope diagnostics
    ) {
        // The file goes in the no-backup files directory. The real Clock reports wall time,
        // elapsed realtime and the global boot count (-1 if the setting is absent), and
        // reconcileClock uses the boot count to tell reboots apart.
        this(context, new java.io.File(context.getNoBackupFilesDir(), name), maxRows, maxBytes, TTL, database -> {
            if (database != null) {
                NBSSQLiteInstrumentation.execSQL(database, "VACUUM");
            } else {
                database.execSQL("VACUUM");
            }
        }, new Clock() {
            @Override
            public long wall() {
                return System.currentTimeMillis();
            }

            @Override
            public long elapsed() {
                return SystemClock.elapsedRealtime();
            }

            @Override
            public long boot() {
                return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
            }
        }, diagnostics);
    }

    /**
     * Reaches the full constructor with a null clock, so transactionTime returns the caller's now
     * unchanged.
     */
    public DeliveryStore(Context context, File file, int maxRows, long maxBytes, long ttl) {
            this(context, file, maxRows, maxBytes, ttl, database -> {
                if (database != null) {
                    NBSSQLiteInstrumentation.execSQL(database,"VACUUM");
                } else {
                    database.execSQL("VACUUM");
                }
            });
    }

    DeliveryStore(
            Context context,
            File file,
            int maxRows,
            long maxBytes,
            long ttl,
            DeliveryDiagnostics.Scope diagnostics
    ) {
        this(context, file, maxRows, maxBytes, ttl, database -> {
                    if (database != null) {
                        NBSSQLiteInstrumentation.execSQL(database,"VACUUM");
                    } else {
                        database.execSQL("VACUUM");
                    }
                },
                null,
                diagnostics
        );
    }

    /**
     * Also passes a null clock, so stored times are never rebased.
     */
    DeliveryStore(Context context, File file, int maxRows, long maxBytes, long ttl, Compactor compactor) {
            this(context, file, maxRows, maxBytes, ttl, compactor, null);
    }

    DeliveryStore(
            Context context,
            File file,
            int maxRows,
            long maxBytes,
            long ttl,
            Compactor compactor,
            Clock clock
    ) {
        this(
                context,
                file,
                maxRows,
                maxBytes,
                ttl,
                compactor,
                clock,
                DeliveryDiagnostics.legacy()
        );
    }

    DeliveryStore(
            Context context,
            File file,
            int maxRows,
            long maxBytes,
            long ttl,
            Compactor compactor,
            Clock clock,
            DeliveryDiagnostics.Scope diagnostics
    ) {
        // Schema version 1. The corruption handler does not delete the file: it records the
        // failure and throws, so the open fails and the data stays on disk.
        super(context, file.getAbsolutePath(), null, 1, database -> {
            diagnostics.failure("database_corrupt");
            throw new SQLiteException("DataCollect database corruption; preserved for recovery");
        });
        this.maxRows = maxRows;
        this.maxBytes = maxBytes;
        this.ttl = ttl;
        this.databaseFile = file;
        this.compactor = compactor;
        this.clock = clock;
        this.diagnostics = diagnostics;
    }

    /**
     * Runs outside any transaction, because SQLite refuses VACUUM inside one. It skips when under
     * 4 MiB is free in pages (for example 900 free pages of 4096 bytes is about 3.5 MiB) without
     * stamping the attempt, so the next call checks again. Otherwise the attempt is stamped first,
     * so a low-space skip or a failure waits the full interval. It needs twice the file size plus
     * 1 MiB free: a 20 MiB file needs 41 MiB usable.
     */
    private void compactIfNeeded(SQLiteDatabase database, long now) {
        synchronized (maintenanceLock) {
            if (now - lastVacuumAttempt < VACUUM_INTERVAL) {
                return;
            }
            try {
                if (DatabaseUtils.longForQuery(database, "PRAGMA freelist_count", null)
                        * DatabaseUtils.longForQuery(database, "PRAGMA page_size", null)
                        < 4L * 1024L * 1024L) {
                    return;
                }
                lastVacuumAttempt = now;
                if (databaseFile.length() * 2L + 1024L * 1024L > databaseFile.getParentFile().getUsableSpace()) {
                    diagnostics.failure("vacuum_skipped_low_space");
                    return;
                }
                compactor.run(database);
            } catch (RuntimeException exception) {
                lastVacuumAttempt = now;
                diagnostics.failure("vacuum_failed");
                diagnostics.record("vacuum", null, 0, 0, exception);
            }
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        // FULL syncing makes each committed enqueue or finish durable across power loss.
        database.execSQL("PRAGMA synchronous=FULL");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // state takes the values 'pending', 'in_flight' and 'quarantined'. next_at is when a
        // pending row is due again. lease_until is 0 unless a row is in flight.
        db.execSQL("CREATE TABLE events(id TEXT PRIMARY KEY, schema_version INTEGER NOT NULL, destination TEXT NOT NULL, payload TEXT NOT NULL, captured_at INTEGER NOT NULL, enqueued_at INTEGER NOT NULL, bytes INTEGER NOT NULL, state TEXT NOT NULL, attempts INTEGER NOT NULL DEFAULT 0, next_at INTEGER NOT NULL, owner TEXT, lease_until INTEGER NOT NULL DEFAULT 0, http_code INTEGER NOT NULL DEFAULT 0, error TEXT)");
        // Serves the claim query, which filters on state and next_at and orders by enqueued_at.
        db.execSQL("CREATE INDEX events_due ON events(state,next_at,enqueued_at)");
        db.execSQL("CREATE TABLE counters(name TEXT PRIMARY KEY, value INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE metadata(name TEXT PRIMARY KEY, value INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so opening a file from any other version fails instead of
        // guessing a migration.
        throw new SQLiteException("Explicit DataCollect schema migration required");
    }

    /**
     * Must run inside the caller's transaction, because reconciling rewrites event rows and
     * metadata. Returns the clock's wall time, or now when no clock is set.
     */
    private long transactionTime(SQLiteDatabase database, long now) {
        Clock clock = this.clock;
        if (clock == null) {
            return now;
        }
        long wall = clock.wall();
        reconcileClock(database, wall, clock.elapsed(), clock.boot());
        return wall;
    }

    /**
     * Each previous anchor is read with the current value as fallback, so the first call sees zero
     * skew. Example on the same boot: wall moves from 1,000,000 to 1,200,000 while elapsed moves
     * from 500,000 to 520,000, so skew is 200,000 - 20,000 = 180,000. After a reboot, or if
     * elapsed went backwards, only a backward wall jump counts.
     */
    private void reconcileClock(SQLiteDatabase database, long wall, long elapsed, long boot) {
        long previousWall = metadata(database, "wall", wall);
        long previousElapsed = metadata(database, "elapsed", elapsed);
        boolean continuous = boot == metadata(database, "boot", boot) && elapsed >= previousElapsed;
        // Wall-clock jump not explained by elapsed time; after a reboot only backward jumps count
        long skew = continuous
                ? wall - previousWall - (elapsed - previousElapsed)
                : Math.min(0L, wall - previousWall);
        // Jumps of a minute or less are ignored. SQLite evaluates the SET expressions on the old
        // row, so next_at is first capped at the old expiry time, then every timestamp moves by
        // the same skew. Ages and pending delays therefore survive the jump, and a zero lease
        // stays zero.
        if (Math.abs(skew) > 60_000L) {
            database.execSQL("UPDATE events SET next_at=MIN(next_at,enqueued_at+?)+?, enqueued_at=enqueued_at+?, lease_until=CASE WHEN lease_until=0 THEN 0 ELSE lease_until+? END", new Object[]{ttl, skew, skew, skew});
            count(database, "clock_adjustment", 1);
        }
        // After a discontinuity no live lease may run longer than one LEASE from the new wall
        // time.
        if (!continuous) database.execSQL("UPDATE events SET lease_until=MIN(lease_until,?) WHERE state='in_flight'", new Object[]{wall + LEASE});
        putMetadata(database, "wall", wall);
        putMetadata(database, "elapsed", elapsed);
        putMetadata(database, "boot", boot);
    }

    /**
     * Returns true only if a row was inserted. Every outcome commits, so expiry, eviction and
     * counters persist even when it returns false.
     */
    public boolean enqueue(String destination, String payload, long capturedAt, long now) {
        SQLiteDatabase database = getWritableDatabase();
        // A string over 65,536 chars encodes to at least that many UTF-8 bytes, so encoding is
        // skipped and a value over the cap is used instead.
        long bytes = payload.length() > 64 * 1024
                ? 64L * 1024L + 1L
                : payload.getBytes(StandardCharsets.UTF_8).length;
        database.beginTransaction();
        try {
            now = transactionTime(database, now);
            expire(database, now);
            // Payloads over the store budget or the 64 KiB per-row cap are counted as failures and
            // never inserted.
            if (bytes > maxBytes || bytes > 64 * 1024) {
                count(database, "enqueue_failed", 1);
            } else {
                while (true) {
                    long rows = DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM events", null);
                    long stored = DatabaseUtils.longForQuery(database, "SELECT COALESCE(SUM(bytes),0) FROM events", null);
                    // Both limits are checked with the new row included. For example, with maxRows
                    // 20,000 and 20,000 rows stored, one row is evicted before insertion.
                    if (rows < maxRows && stored + bytes <= maxBytes) break;
                    int evicted = database.delete(
                            "events",
                            "id IN (SELECT id FROM events WHERE state!='in_flight' OR lease_until<=? ORDER BY enqueued_at,rowid LIMIT 1)",
                            new String[]{Long.toString(now)}
                    );
                    // Only live-leased rows remain, so nothing more can be freed.
                    if (evicted == 0) {
                        count(database, "enqueue_failed", 1);
                        database.setTransactionSuccessful();
                        return false;
                    }
                    count(database, "capacity_dropped", evicted);
                }
                ContentValues row = new ContentValues();
                row.put("id", UUID.randomUUID().toString());
                row.put("schema_version", 1);
                row.put("destination", destination);
                row.put("payload", payload);
                row.put("captured_at", capturedAt);
                row.put("enqueued_at", now);
                row.put("bytes", bytes);
                row.put("state", "pending");
                // Due immediately, with attempts 0 and no owner, by the column defaults.
                row.put("next_at", now);
                NBSSQLiteInstrumentation.insertOrThrow(database,"events", null, row);
                count(database, "enqueued", 1);
                database.setTransactionSuccessful();
                return true;
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return false;
    }

    /**
     * Returns the oldest due pending row, now leased to a fresh owner token, or null when none is
     * due. Expired leases are first returned to pending, so abandoned claims become eligible again
     * in the same call.
     */
    public Record claim(long now) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            now = transactionTime(database, now);
            expire(database, now);
            database.execSQL("UPDATE events SET state='pending',owner=NULL,lease_until=0 WHERE state='in_flight' AND lease_until<=?", new Object[]{now});
            // At most 50 unreadable rows are quarantined per call before giving up with null. Each
            // quarantine changes the row's state, so the next pass selects a different row.
            for (int attempt = 0; attempt < 50; attempt++) {
                String id;
                int attempts;
                long bytes;
                try (Cursor due = NBSSQLiteInstrumentation.rawQuery(database,
                        "SELECT id,attempts,length(CAST(payload AS BLOB)) FROM events WHERE state='pending' AND next_at<=? ORDER BY enqueued_at,rowid LIMIT 1",
                        new String[]{Long.toString(now)}
                )) {
                    if (!due.moveToFirst()) break;
                    id = due.getString(0);
                    attempts = due.getInt(1);
                    bytes = due.getLong(2);
                }
                if (bytes > 64 * 1024L) {
                    quarantineUnreadable(database, id, attempts, "oversize", null);
                    continue;
                }
                try (Cursor row = NBSSQLiteInstrumentation.rawQuery(database,"SELECT destination,payload FROM events WHERE id=?", new String[]{id})) {
                    // The row may have vanished between the two queries; the loop then looks
                    // again.
                    if (!row.moveToFirst()) continue;
                    String owner = UUID.randomUUID().toString();
                    Record result = new Record(
                            id, row.getString(0), row.getString(1), attempts, owner
                    );
                    // The state='pending' guard keeps the update from changing a row that is not
                    // pending.
                    NBSSQLiteInstrumentation.execSQL(database,
                            "UPDATE events SET state='in_flight',owner=?,lease_until=? WHERE id=? AND state='pending'", new Object[]{owner, now + LEASE, id}
                    );
                    database.setTransactionSuccessful();
                    return result;
                } catch (SQLiteBlobTooBigException exception) {
                    quarantineUnreadable(database, id, attempts, "unreadable_row", exception);
                }
            }
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }

    private void quarantineUnreadable(
            SQLiteDatabase database,
            String id,
            int attempts,
            String reason,
            Throwable cause
    ) {
        // Clearing owner and lease means finish and owned no longer match the row, and claim skips
        // it because it is not pending.
        database.execSQL("UPDATE events SET state='quarantined',owner=NULL,lease_until=0,error=? WHERE id=?", new Object[]{reason, id});
        count(database, "quarantined", 1);
        diagnostics.record(reason, id, attempts, -1, cause);
    }

    /**
     * True only when the token still matches, the row is in flight and the lease ends strictly
     * after now.
     */
    private static boolean owned(SQLiteDatabase database, Record event, long now) {
        return DatabaseUtils.longForQuery(
                database,
                "SELECT COUNT(*) FROM events WHERE id=? AND owner=? AND state='in_flight' AND lease_until>?",
                new String[]{event.id, event.owner, Long.toString(now)}
        ) == 1L;
    }

    public boolean owned(Record event, long now) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            boolean result = owned(database, event, transactionTime(database, now));
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Puts the row back as pending without a transaction or time rebasing. attempts and next_at
     * are left as they were, so it is due again at once. The owner check makes it do nothing after
     * the lease was lost.
     */
    public void releaseUnsent(Record event) {
        NBSSQLiteInstrumentation.execSQL(getWritableDatabase(),"UPDATE events SET state='pending',owner=NULL,lease_until=0 WHERE id=? AND owner=?", new Object[]{event.id, event.owner});
    }

    public void reconcileClock(long wall, long elapsed, long boot) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            reconcileClock(database, wall, elapsed, boot);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Does nothing if the caller no longer holds a live lease. The delay is measured against the
     * caller's now but applied to the rebased time: now 1,000, retryAt 31,000 and transactionTime
     * 1,500 give next_at 31,500. The sum saturates at Long.MAX_VALUE instead of overflowing.
     */
    public void finish(Record event, int code, long retryAt, long now) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            long transactionTime = transactionTime(database, now);
            long delay = retryAt <= now ? 0L : retryAt - now;
            long scheduledAt = transactionTime <= Long.MAX_VALUE - delay ? transactionTime + delay : Long.MAX_VALUE;
            if (!owned(database, event, transactionTime)) {
                database.setTransactionSuccessful();
                return;
            }
            String[] key = {event.id, event.owner};
            // Any 2xx acknowledges the event by deleting it.
            if (code >= 200 && code < 300) {
                database.delete("events", "id=? AND owner=?", key);
                count(database, "acknowledged", 1);
            } else {
                // Retryable codes go back to pending with the delay. Others are quarantined, which
                // claim never picks up, while expire and nextWake still apply to them.
                boolean retry = RetryPolicy.retryable(code);
                ContentValues row = new ContentValues();
                row.put("state", retry ? "pending" : "quarantined");
                row.putNull("owner");
                row.put("lease_until", 0);
                // Widened to long so an attempt count at Integer.MAX_VALUE stays there instead of
                // wrapping.
                row.put("attempts", Math.min((long) Integer.MAX_VALUE, (long) event.attempts + 1L));
                row.put("http_code", code);
                // Code 0 marks a failure whose outcome is unknown, and -1 a request error; every
                // other code is stored as an HTTP failure.
                row.put("error", code == 0 ? "io_ambiguous" : code == -1 ? "invalid_request" : "http");
                row.put("next_at", scheduledAt);
                database.update("events", row, "id=? AND owner=?", key);
                count(database, retry ? "retried" : "quarantined", 1);
                if (code == 0) {
                    count(database, "ambiguous_failure", 1);
                }
                diagnostics.record(
                        retry ? "retry" : "quarantine",
                        event.id,
                        event.attempts == Integer.MAX_VALUE ? Integer.MAX_VALUE : event.attempts + 1,
                        code,
                        null
                );
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void maintain(long now) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            expire(database, transactionTime(database, now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Compaction runs after the transaction ends and is timed on elapsed realtime, so
        // wall-clock jumps do not affect its spacing.
        compactIfNeeded(database, SystemClock.elapsedRealtime());
    }

    /**
     * Merges every stored counter with live gauges. pending_count includes in-flight rows, since
     * it counts everything not quarantined.
     */
    public Map<String, Long> diagnostics(long wall) {
        Map<String, Long> values = new HashMap<>();
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = NBSSQLiteInstrumentation.rawQuery(database,
                "SELECT name,value FROM counters", null
        )) {
            while (cursor.moveToNext()) values.put(cursor.getString(0), cursor.getLong(1));
        }
        values.put("pending_count", DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM events WHERE state!='quarantined'", null));
        values.put("quarantine_count", DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM events WHERE state='quarantined'", null));
        values.put("payload_bytes", DatabaseUtils.longForQuery(database, "SELECT COALESCE(SUM(bytes),0) FROM events", null));
        // With no live rows the minimum falls back to wall, giving age 0. The max() clamps
        // negative ages caused by timestamps ahead of wall.
        values.put("oldest_pending_age_ms", Math.max(0L, wall - DatabaseUtils.longForQuery(database, "SELECT COALESCE(MIN(enqueued_at),?) FROM events WHERE state!='quarantined'", new String[]{Long.toString(wall)})));
        values.put("paused", paused() ? 1L : 0L);
        return values;
    }

    public boolean paused() {
        // A missing key reads as 0, so a new store reports not paused.
        return metadata(getReadableDatabase(), "paused", 0L) != 0L;
    }

    public void setPaused(boolean paused) {
        putMetadata(getWritableDatabase(), "paused", paused ? 1L : 0L);
    }

    private static void putMetadata(SQLiteDatabase database, String key, long value) {
        database.execSQL("INSERT OR REPLACE INTO metadata(name,value) VALUES(?,?)", new Object[]{key, value});
    }

    /**
     * Returns fallback when the key has no row.
     */
    private static long metadata(SQLiteDatabase database, String key, long fallback) {
        try (Cursor cursor = NBSSQLiteInstrumentation.rawQuery(database,
                "SELECT value FROM metadata WHERE name=?", new String[]{key}
        )) {
            return cursor.moveToFirst() ? cursor.getLong(0) : fallback;
        }
    }

    /**
     * Deletes rows whose enqueued_at is at least ttl old, unless the row is in flight with a live
     * lease. Such a row waits for its lease to end.
     */
    private void expire(SQLiteDatabase database, long now) {
        int deleted = database.delete(
                "events",
                "enqueued_at<=? AND (state!='in_flight' OR lease_until<=?)",
                new String[]{Long.toString(now - ttl), Long.toString(now)}
        );
        if (deleted > 0) count(database, "expired", deleted);
    }

    /**
     * Creates the counter at 0 if absent, then adds delta, so the first use of a name starts from
     * zero.
     */
    private static void count(SQLiteDatabase database, String name, long delta) {
        NBSSQLiteInstrumentation.execSQL(database,"INSERT OR IGNORE INTO counters(name,value) VALUES(?,0)", new Object[]{name});
        NBSSQLiteInstrumentation.execSQL(database,"UPDATE counters SET value=value+? WHERE name=?", new Object[]{delta, name});
    }

    /**
     * Earliest time any row needs attention: lease end for in-flight rows, the earlier of retry
     * time and expiry for pending rows, and expiry for the rest. An empty table yields now plus
     * one minute.
     */
    public long nextWake(long now) {
        return DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COALESCE(MIN(due),?) FROM ("
                        + "SELECT CASE WHEN state='in_flight' THEN lease_until "
                        + "WHEN state='pending' THEN MIN(next_at,enqueued_at+?) "
                        + "ELSE enqueued_at+? END AS due FROM events)",
                new String[]{Long.toString(now + 60_000L), Long.toString(ttl), Long.toString(ttl)}
        );
    }

    /**
     * Receives the open database after the maintenance transaction has ended.
     */
    interface Compactor {
        void run(SQLiteDatabase database);
    }

    /**
     * boot must stay the same within one boot and change across reboots; reconcileClock relies on
     * this to decide whether elapsed time can explain a wall-clock change.
     */
    interface Clock {
        long wall();

        long elapsed();

        long boot();
    }
}
