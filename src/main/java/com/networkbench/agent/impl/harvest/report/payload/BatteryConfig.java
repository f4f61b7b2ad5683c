/*
 * Holds battery thresholds for GPS use, wake locks and alarms, each starting from a built-in
 * positive default. Every setter guards its field the same way, so no field can end up zero or
 * negative. toString prints all eight values followed by the base class's own text.
 */
package com.networkbench.agent.impl.harvest.report.payload;

public class BatteryConfig extends BaseConfig {

    /**
     * Each initial value equals the fallback its setter uses, so a fresh object and one given a
     * non-positive value report the same number.
     */
    private int gpsUseTimePer = 120;
    private int gpsUseCount10m = 4;
    private int gpsUseTime10m = 240;

    private int wakeLockHeldTimePer = 5;
    private int wakeLockHeldTime10m = 120;
    private int wakeLockAcquiredCount10m = 240;

    private int wakeupAlarmCount10m = 5;
    private int alarmCount10m = 10;

    public int getGpsUseTimePer() {
        return gpsUseTimePer;
    }

    public int getGpsUseCount10m() {
        return gpsUseCount10m;
    }

    public int getGpsUseTime10m() {
        return gpsUseTime10m;
    }

    public int getWakeLockHeldTimePer() {
        return wakeLockHeldTimePer;
    }

    public int getWakeLockHeldTime10m() {
        return wakeLockHeldTime10m;
    }

    public int getWakeLockAcquiredCount10m() {
        return wakeLockAcquiredCount10m;
    }

    public int getWakeupAlarmCount10m() {
        return wakeupAlarmCount10m;
    }

    public int getAlarmCount10m() {
        return alarmCount10m;
    }

    // non-positive values fall back to the default
    public void setGpsUseTimePer(int gpsUseTimePer) {
        // For example, 0 or -3 yields 120, while 1 keeps 1. There is no upper bound, so large
        // values pass through unchanged.
        this.gpsUseTimePer = gpsUseTimePer <= 0 ? 120 : gpsUseTimePer;
    }

    public void setGpsUseCount10m(int gpsUseCount10m) {
        this.gpsUseCount10m = gpsUseCount10m <= 0 ? 4 : gpsUseCount10m;
    }

    public void setGpsUseTime10m(int gpsUseTime10m) {
        this.gpsUseTime10m = gpsUseTime10m <= 0 ? 240 : gpsUseTime10m;
    }

    public void setWakeLockHeldTimePer(int wakeLockHeldTimePer) {
        // This field's fallback is 5, so setWakeLockHeldTimePer(-1) stores 5 and
        // setWakeLockHeldTimePer(8) stores 8.
        this.wakeLockHeldTimePer = wakeLockHeldTimePer <= 0 ? 5 : wakeLockHeldTimePer;
    }

    public void setWakeLockHeldTime10m(int wakeLockHeldTime10m) {
        this.wakeLockHeldTime10m = wakeLockHeldTime10m <= 0 ? 120 : wakeLockHeldTime10m;
    }

    public void setWakeLockAcquiredCount10m(int wakeLockAcquiredCount10m) {
        this.wakeLockAcquiredCount10m = wakeLockAcquiredCount10m <= 0 ? 240 : wakeLockAcquiredCount10m;
    }

    public void setWakeupAlarmCount10m(int wakeupAlarmCount10m) {
        this.wakeupAlarmCount10m = wakeupAlarmCount10m <= 0 ? 5 : wakeupAlarmCount10m;
    }

    public void setAlarmCount10m(int alarmCount10m) {
        this.alarmCount10m = alarmCount10m <= 0 ? 10 : alarmCount10m;
    }

    @Override
    public String toString() {
        // The label printed here differs from the class name, and the base class text is appended
        // after the closing brace.
        return "NBSBatteryConfig{" +
                "gpsUseTimePer=" + gpsUseTimePer +
                ", gpsUseCount10m=" + gpsUseCount10m +
                ", gpsUseTime10m=" + gpsUseTime10m +
                ", wakeLockHeldTimePer=" + wakeLockHeldTimePer +
                ", wakeLockHeldTime10m=" + wakeLockHeldTime10m +
                ", wakeLockAcquiredCount10m=" + wakeLockAcquiredCount10m +
                ", wakeupAlarmCount10m=" + wakeupAlarmCount10m +
                ", alarmCount10m=" + alarmCount10m +
                "} " + super.toString();
    }
}
