/*
 * Holds the state of one slot: its owner, an optional call id and a lease number, all changed only
 * through synchronized methods. acquire fills the slot, bindCallId attaches an id, and the release
 * methods clear it through reset. Callers pass in a blocked flag they computed themselves; the
 * holder only obeys it.
 */
package com.gardenor.basiclib.common.call;

import java.util.Objects;

/**
 * 单槽位租约持有者的纯内存状态机。
 *
 * 记录当前持有 owner 是谁、持有租约号以及可选的 callId，用于 acquire/bind/release/rebind
 * 流程。各方法自身同步，释放后的通知由调用方负责。blocked=true 时拒绝 acquire。
 */
final class LeaseHolder<T> {

    /** 当前租约 owner 是谁，null 表示空闲。 */
    private T owner;
    /** 外部通话 id，可为空。 */
    private String callId;
    /** 当前租约号，0 表示空闲。 */
    private long lease;
    /** 已发放的最大租约号。 */
    private long leaseCounter;

    private void reset() {
        owner = null;
        callId = null;
        // leaseCounter is not reset, so numbers keep rising across holds and a lease value from an
        // earlier hold never matches again.
        lease = 0L;
    }

    private boolean matches(T who, long value) {
        return owner != null && Objects.equals(owner, who) && lease == value;
    }

    private static String nullIfEmpty(String id) {
        return id == null || id.isEmpty() ? null : id;
    }

    /**
     * blocked 或 who 为空时返回 -1；已被占用时，同一来源且 callId 相同返回现有租约号，否则返回 -1；
     * 空闲时占用并返回新租约号。
     */
    synchronized long acquire(T who, String sdkCallId, boolean blocked) {
        if (blocked || who == null) {
            return -1L;
        }
        if (owner != null) {
            // A repeat acquire by the same owner returns the current lease only when a non-empty
            // id equals the bound one. An empty id is stored as null, so it can never re-acquire.
            if (Objects.equals(owner, who) && sdkCallId != null && !sdkCallId.isEmpty()
                    && sdkCallId.equals(callId)) {
                return lease;
            }
            return -1L;
        }
        owner = who;
        callId = nullIfEmpty(sdkCallId);
        // Pre-increment starts numbering at 1. The first hold gets 1; after its release the next
        // hold gets 2, and releaseLease(who, 1) then fails.
        lease = ++leaseCounter;
        return lease;
    }

    /**
     * 为当前仍持有的租约绑定 SDK callId；已绑定其他 id 时失败。
     */
    synchronized boolean bindCallId(T who, long leaseValue, String sdkCallId) {
        if (!matches(who, leaseValue) || sdkCallId == null || sdkCallId.isEmpty()) {
            return false;
        }
        // Binding the id that is already bound returns true, so repeating the call does no harm.
        if (callId != null && !callId.equals(sdkCallId)) {
            return false;
        }
        callId = sdkCallId;
        return true;
    }

    synchronized boolean canUse(T who, String sdkCallId, boolean blocked) {
        if (blocked) {
            return false;
        }
        if (owner == null) {
            return true;
        }
        if (!Objects.equals(owner, who)) {
            return false;
        }
        // An unbound slot accepts any id from its owner. A bound slot needs an equal id, and an
        // empty argument, turned into null, fails.
        return callId == null || callId.equals(nullIfEmpty(sdkCallId));
    }

    synchronized long getLeaseFor(T who) {
        return owner != null && Objects.equals(owner, who) ? lease : -1L;
    }

    synchronized T getOwner() {
        return owner;
    }

    synchronized boolean isLeaseValid(T who, long leaseValue, boolean blocked) {
        return !blocked && matches(who, leaseValue);
    }

    synchronized boolean matchesCallId(T who, String sdkCallId) {
        return owner != null && Objects.equals(owner, who) && callId != null
                && callId.equals(nullIfEmpty(sdkCallId));
    }

    /** 按租约归还，若匹配则释放。 */
    synchronized boolean releaseLease(T who, long leaseValue) {
        if (!matches(who, leaseValue)) {
            return false;
        }
        reset();
        return true;
    }

    /** 仅当当前占用租约中保存的 callId 一致时释放。 */
    synchronized boolean releaseByCallId(T who, String sdkCallId) {
        if (!matchesCallId(who, sdkCallId)) {
            return false;
        }
        reset();
        return true;
    }

    /** 若 who 为当前占用者则无条件释放。 */
    synchronized void forceRelease(T who) {
        // No lease check: an owner that matches loses the slot whatever its lease number.
        if (Objects.equals(owner, who)) {
            reset();
        }
    }

    /**
     * 持锁确认 who 与 sdkCallId 匹配且非 blocked 后执行 action，参数：
     * - who：期望归属者
     * - sdkCallId：当前持有的通话 id（空值视为不匹配）
     * - blocked：blocked 时直接 false 且不执行 action
     * - action：非空 runnable，执行后才返回 true
     * 返回：动作是否被执行
     */
    synchronized boolean runIfMatches(T who, String sdkCallId, boolean blocked, Runnable action) {
        if (blocked || !matchesCallId(who, sdkCallId) || action == null) {
            return false;
        }
        // The action runs while this object's lock is held.
        action.run();
        return true;
    }
}
