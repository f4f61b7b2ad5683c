package com.gardenor.basiclib.logsdk.self.logs;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * CPU and memory figures of the device and of this process.
 */
public class CpuUsage {

    private static long lastCpuTime;
    private static long lastWallTime;

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Number of CPU cores (what the device check reports as "cpu").
     */
    public static int getUsage() {
        return getCpuCoreCount();
    }

    /**
     * Highest frequency of the CPU in kHz, 0 when it can't be read.
     */
    public static int getCpuFrequency() {
        int max = 0;
        for (int i = 0; i < getCpuCoreCount(); i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line != null) {
                    max = Math.max(max, Integer.parseInt(line.trim()));
                }
            } catch (Exception ignored) {
                // not readable on this device
            }
        }
        return max;
    }

    /**
     * Share (0-100) of one CPU that this process used since the previous call; 0 on the first.
     */
    public static synchronized float getCpuUsage() {
        long cpuTime = Process.getElapsedCpuTime();
        long wallTime = SystemClock.elapsedRealtime();
        float usage = 0f;
        if (lastWallTime > 0 && wallTime > lastWallTime) {
            usage = (cpuTime - lastCpuTime) * 100f / (wallTime - lastWallTime) / getCpuCoreCount();
        }
        lastCpuTime = cpuTime;
        lastWallTime = wallTime;
        return usage;
    }

    /**
     * The CPU's instruction set (first supported ABI).
     */
    public static String getInstruction() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    /**
     * Total memory of the device in bytes.
     */
    public static long getUsedMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }
}
