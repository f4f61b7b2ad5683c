/*
 * Produces 64-bit IDs in the snowflake layout: milliseconds since the twepoch offset in the high
 * bits, then a 5-bit datacenter ID, a 5-bit worker ID and a 12-bit per-millisecond counter. The
 * constructor fixes the datacenter ID from the last two MAC bytes of the interface bound to the
 * given or local address. It fixes the worker ID from a hash of that ID joined with the user ID.
 * nextId is synchronized and rides out a backward clock step of up to 5 ms by waiting, and it
 * returns -1 in every other failure case, so callers must check for -1.
 */
package cn.rongcloud.callplus.utils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;

/**
 * 唯一主键生成工具
 */
public final class Sequence {
    /**
     * Epoch offset in milliseconds, subtracted from the current time before shifting, so the time
     * field counts from this offset rather than from 1970.
     */
    private final long twepoch = 1288834974657L;
    private InetAddress inetAddress;
    private long sequence = 0L;
    /**
     * Starts at -1, so the first nextId call always takes the new-millisecond branch.
     */
    private long lastTimestamp = -1l;

    /**
     * 生成工具
     * 注意: 初始化参数为空时，生成的 ID 唯一性会下降
     *
     * @param inetAddress 网络地址
     * @param userId 用户 ID
     */
    public Sequence(InetAddress inetAddress, String userId) {
        this.inetAddress = inetAddress;
        // Field initializers such as maxDatacenterId run before this constructor body even though
        // they are declared lower in the class, so the limits are already 31 here. datacenterId
        // must be set first because the worker hash uses it.
        this.datacenterId = getDatacenterId(maxDatacenterId);
        this.workerId = getMaxWorkerId(datacenterId, maxWorkerId, userId);
    }

    /**
     * True for null, empty or whitespace-only text, testing each char with Character.isWhitespace.
     */
    private boolean isBlank(final CharSequence cs) {
        final int strLen = cs == null ? 0 : cs.length();
        if (strLen == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 基于网络 Mac 地址计算 datacenterId 的值
     *
     * @param maxDatacenterId 数据中心 ID 最大值
     * @return {@link Long}
     */
    protected long getDatacenterId(long maxDatacenterId) {
        long id = 0L;
        try {
            // Falls back to the local host address when none was given, and stores it in the
            // field.
            if (null == this.inetAddress) {
                this.inetAddress = InetAddress.getLocalHost();
            }
            NetworkInterface network = NetworkInterface.getByInetAddress(inetAddress);
            if (null == network) {
                // When no interface owns the address the ID is 1. A null MAC leaves it at 0, and
                // so does any exception, including a MAC shorter than two bytes.
                id = 1L;
            } else {
                byte[] mac = network.getHardwareAddress();
                if (null != mac) {
                    // The 0xFF and 0xFF00 masks undo the sign extension of the byte casts.
                    // Together they join the second-last MAC byte (low) and the last byte (high),
                    // then drop 6 bits and reduce mod 32. For example, bytes 0x12 and 0x34 give
                    // 0x3412 = 13330, which >> 6 is 208, and 208 % 32 = 16.
                    id = ((0x000000FF & (long)mac[mac.length - 2]) | (0x0000FF00
                            & (((long)mac[mac.length - 1]) << 8))) >> 6;
                    id = id % (maxDatacenterId + 1);
                }
            }

        } catch (Exception e) {
        }

        return id;
    }

    /**
     * 基于数据中心 ID 和用户 ID 计算 workerId
     *
     * @param datacenterId 数据中心 ID
     * @param maxWorkerId workerId 最大值
     * @param userId 用户 ID
     * @return {@link Long}
     */
    protected long getMaxWorkerId(long datacenterId, long maxWorkerId, String userId) {
        // Hashes the datacenter digits followed by the user ID up to its first @. It keeps the low
        // 16 bits so the value is non-negative, then reduces mod 32. With datacenter 16 and a
        // blank user ID the string is "16", whose hashCode is 1573, and 1573 % 32 = 5.
        StringBuilder mpid = new StringBuilder();
        mpid.append(datacenterId);
        if (isNotBlank(userId)) {
            String name = userId.split("@")[0];
            mpid.append(name);
        }
        return (mpid.toString().hashCode() & 0xffff) % (maxWorkerId + 1);
    }

    public boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * 生成唯一编码
     *
     * @return {@link Long}
     */
    public synchronized long nextId() {
        long timestamp = timeGen();
        // A clock that moved back by at most 5 ms is waited out. A larger step, a clock still
        // behind after the wait, or an interruption is reported and returns -1 without touching
        // lastTimestamp or sequence.
        if (timestamp < lastTimestamp){
            long offset = lastTimestamp - timestamp;
            if (offset <= 5) {
                try {
                    // Waits twice the gap, so a 3 ms step waits 6 ms. wait releases this object's
                    // lock, so other threads may run nextId meanwhile, and the recheck compares
                    // against whatever lastTimestamp holds afterwards.
                    wait(offset << 1);
                    timestamp = timeGen();
                    if (timestamp < lastTimestamp) {
                        CallReportUtil.libError(CallPlusTag.GENERATE_CALL_ID, "desc", "nextId().Clock moved backwards");
                        return -1;
                    }
                } catch (InterruptedException e) {
                    CallReportUtil.libError(CallPlusTag.GENERATE_CALL_ID, "desc", "nextId().InterruptedException." + e.getMessage());
                    return -1;
                } catch (Exception e) {
                    CallReportUtil.libError(CallPlusTag.GENERATE_CALL_ID, "desc", "nextId().Exception." + e.getMessage());
                    return -1;
                }
            } else {
                CallReportUtil.libError(CallPlusTag.GENERATE_CALL_ID, "offset|desc", offset, "nextId().Invalid offset");
                return -1;
            }
        }

        if (lastTimestamp == timestamp) {
            // Within the same millisecond the counter advances in 12 bits. After 4095 it wraps to
            // 0 and the method spins to the next millisecond, keeping 0 as that millisecond's
            // counter.
            sequence = (sequence + 1) & sequenceMask;
            if (sequence == 0) {
                timestamp = tilNextMillis(lastTimestamp);
            }
        } else {
            // A new millisecond starts the counter at a random 1, 2 or 3 instead of 0, using a new
            // SecureRandom each time.
            sequence = new SecureRandom().nextInt(3) + 1;
        }
        lastTimestamp = timestamp;

        // For example, 1000 ms after twepoch with datacenter 16, worker 5 and counter 2 gives
        // (1000 << 22) | (16 << 17) | (5 << 12) | 2 = 4196421634.
        return ((timestamp - twepoch) << timestampLeftShift) | (datacenterId << datacenterIdShift)
                | (workerId << workerIdShift) | sequence;
    }

    /**
     * 等待下一个毫秒的到来, 保证返回的毫秒数在参数lastTimestamp之后
     *
     * @param lastTimestamp 上次返回值
     * @return {@link Long}
     */
    protected long tilNextMillis(long lastTimestamp) {
        // Busy-waits without sleeping until the clock passes lastTimestamp, and it keeps looping
        // for as long as the clock does not advance.
        long timestamp = timeGen();
        while (timestamp <= lastTimestamp) {
            timestamp = timeGen();
        }

        return timestamp;
    }

    /**
     * 返回以毫秒为单位的当前时间
     *
     * @return 当前时间(毫秒)
     */
    protected long timeGen() {
        // Every time reading in nextId and tilNextMillis goes through here.
        return System.currentTimeMillis();
    }

    // 数据中心 ID
    private final long datacenterId;

    // 机器 ID
    private final long workerId;

    // 毫秒内自增位
    private final long sequenceBits = 12L;

    // 机器 ID 所占的位数
    private final long workerIdBits = 5L;

    // 数据中心标记位数
    private final long datacenterIdBits = 5L;

    // 机器Id 最大值
    private final long maxWorkerId = -1L ^ (-1L << workerIdBits);

    // 机器ID 左移位数
    private final long workerIdShift = sequenceBits;

    // 数据中心Id 最大值
    private final long maxDatacenterId = -1L ^ (-1L << datacenterIdBits);

    // 数据中心ID 中移位数
    private final long datacenterIdShift = sequenceBits + workerIdBits;

    // 时间戳左移位数
    private final long timestampLeftShift = sequenceBits + workerIdBits + datacenterIdBits;

    // 毫秒内自增掩码
    private final long sequenceMask = -1L ^ (-1L << sequenceBits);
}
