/*
 * Keeps two in-memory stores in a single static instance, so every caller shares the same lists
 * and all rows are lost when the process ends. The Context arguments are ignored. Each Manager
 * guards its list with its own lock, and QueryBuilder reads a copy of the first rows through that
 * lock.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.EventTrack;
import ai.selnetix.kid.data.NetRequest;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * The stores of the Unity lessons' request log and of the event tracks waiting for upload, kept
 * for the life of the process.
 */
public final class ManagerFactory {

    private static final ManagerFactory INSTANCE = new ManagerFactory();

    private final Manager<NetRequest> netRequests = new Manager<>(NetRequest::getId);
    /**
     * Event tracks are keyed by the row itself, so saveOrUpdate replaces a row only when
     * Objects.equals holds for the two rows.
     */
    private final Manager<EventTrack> eventTracks = new Manager<>(t -> t);

    public static ManagerFactory getInstance() {
        return INSTANCE;
    }

    public Manager<NetRequest> getNetRequestManager(Context context) {
        return netRequests;
    }

    public Manager<EventTrack> getEventTrackManager(Context context) {
        return eventTracks;
    }

    /** Rows in the order saved; saveOrUpdate replaces the row with the same key. */
    public static final class Manager<T> {

        private final List<T> rows = new ArrayList<>();
        private final Function<T, Object> key;

        Manager(Function<T, Object> key) {
            this.key = key;
        }

        public synchronized void save(T row) {
            rows.add(row);
        }

        public synchronized void saveOrUpdate(T row) {
            // Linear scan that applies the key once per stored row; with 3 rows and no match, the
            // new row is appended as the fourth.
            Object k = key.apply(row);
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(key.apply(rows.get(i)), k)) {
                    rows.set(i, row);
                    return;
                }
            }
            rows.add(row);
        }

        public synchronized T query(Object k) {
            for (T row : rows) {
                if (Objects.equals(key.apply(row), k)) {
                    return row;
                }
            }
            return null;
        }

        public synchronized void delete(Collection<T> remove) {
            // removeAll compares with equals, not with the key function, and removes every equal
            // row, duplicates included.
            rows.removeAll(remove);
        }

        public QueryBuilder<T> queryBuilder() {
            return new QueryBuilder<>(this);
        }

        synchronized List<T> first(int limit) {
            // Copies the slice so callers can iterate after the lock is released. A limit of 0
            // gives an empty list, and a negative limit makes subList throw.
            return new ArrayList<>(rows.subList(0, Math.min(limit, rows.size())));
        }
    }

    public static final class QueryBuilder<T> {

        private final Manager<T> manager;
        /**
         * Integer.MAX_VALUE means no limit, because Math.min in first clamps it to the row count.
         */
        private int limit = Integer.MAX_VALUE;

        QueryBuilder(Manager<T> manager) {
            this.manager = manager;
        }

        public QueryBuilder<T> limit(int limit) {
            this.limit = limit;
            return this;
        }

        public List<T> list() {
            return manager.first(limit);
        }
    }
}
