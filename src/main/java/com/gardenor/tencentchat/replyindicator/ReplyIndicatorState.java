package com.gardenor.tencentchat.replyindicator;

/**
 * 单会话占位状态机（纯逻辑，不持有 Android Handler/View）。
 *
 * <p>维护 (1) 最近 key / seq 去重；(2) 当前占位 owner；(3) 挂起的 pendingKey 及其时间。</p>
 */
public final class ReplyIndicatorState {

    /** 挂起项的最大有效时长。 */
    public static final long TIMEOUT_MS = 3 * 60 * 1000L;

    /** 挂起项进入延迟窗口前需等待的时长。 */
    public static final long SHOW_DELAY_MS = 2_000L;

    private String lastKey;
    private long lastSeen;
    private Object owner;
    private String pendingKey;
    private long pendingTime;

    private void clearPending() {
        pendingKey = null;
        pendingTime = 0L;
    }

    /** 清空 owner 与挂起项。 */
    public void clear() {
        owner = null;
        clearPending();
    }

    /**
     * 挂起项是否在延迟窗口内（即 SHOW_DELAY_MS ≤ gap < TIMEOUT_MS）。
     */
    public boolean isInDelayWindow(long now) {
        // Example: with pendingTime 10000, now 12000 is inside the window and now 190000 is not.
        return pendingKey != null && now - pendingTime >= SHOW_DELAY_MS && now - pendingTime < TIMEOUT_MS;
    }

    /**
     * 返回距下一个时间节点的剩余时长：未满 SHOW_DELAY_MS 时返回到达该点的时长，否则返回到超时的时长。
     *
     * <p>无挂起项时返回 -1；已超时则清除挂起项并返回 -1。</p>
     */
    public long remainingWindow(long now) {
        if (pendingKey == null) {
            return -1L;
        }
        long gap = now - pendingTime;
        if (gap >= TIMEOUT_MS) {
            clearPending();
            return -1L;
        }
        // Example: a gap of 500 returns 1500, and a gap of 5000 returns 175000.
        return gap < SHOW_DELAY_MS ? SHOW_DELAY_MS - gap : TIMEOUT_MS - gap;
    }

    /** 当前占位 owner（未显示时为 null）。 */
    public Object getOwner() {
        return owner;
    }

    /**
     * 登记新消息：重复 key 或 seq 不大于已见 seq 时跳过；否则更新去重游标并清除挂起项，
     * 可回复且未超时的消息成为新的挂起项。
     */
    public void update(String key, long seq, boolean isReplyable, long messageTime, long now) {
        if (key == null || key.isEmpty() || key.equals(lastKey)) {
            return;
        }
        // A seq of 0 or less skips the ordering check, so such messages are deduplicated by key
        // only.
        if (seq > 0 && seq <= lastSeen) {
            return;
        }
        lastKey = key;
        // max keeps the seq cursor from moving backwards.
        lastSeen = Math.max(lastSeen, seq);
        // Any accepted message, replyable or not, cancels the earlier pending item.
        clearPending();
        if (isReplyable && now - messageTime < TIMEOUT_MS) {
            pendingKey = key;
            // min stops a message stamped ahead of now from pushing the window later.
            pendingTime = Math.min(messageTime, now);
        }
    }

    /**
     * 带 owner 保护的 update：{@code isReplyable} 与 {@code insideTimeout} 均为 true 且已有 owner 时跳过，
     * 其他情况透传 {@link #update}。
     */
    public void updateIfAllowed(String key, long seq, boolean isReplyable, boolean insideTimeout, long messageTime, long now) {
        // While an owner is set, such messages are dropped without moving the dedup cursor.
        if (isReplyable && insideTimeout && owner != null) {
            return;
        }
        update(key, seq, isReplyable, messageTime, now);
    }

    /** 仅当 pendingKey 等于 key 时清除挂起项。 */
    public void clearForKey(String key) {
        if (key != null && key.equals(pendingKey)) {
            clearPending();
        }
    }

    /** 释放 owner；不影响挂起项。 */
    public void releaseOwner(Object releasedOwner) {
        // This is an identity check, so a release by a stale owner does nothing.
        if (releasedOwner == owner) {
            owner = null;
        }
    }

    /** 清空挂起项并设置新的 owner。 */
    public void setOwner(Object newOwner) {
        clearPending();
        this.owner = newOwner;
    }

    /**
     * owner 为 {@code updateOwner} 时释放 owner 并按新消息 update，否则 no-op。
     */
    public void releaseAndUpdate(Object updateOwner, String key, long seq, boolean isReplyable, long messageTime) {
        if (updateOwner == null || updateOwner != owner) {
            return;
        }
        owner = null;
        // now is messageTime here, so the timeout check always passes and the window starts at
        // messageTime.
        update(key, seq, isReplyable, messageTime, messageTime);
    }
}
