// Stand-in for the selnetix VAD native library: voice detected by the frame's energy (16-bit PCM).
package com.selnetix.vadlib;

public final class VadJni {

    /** Mean absolute sample level that counts as voice, per mode 0..3 (higher mode, stricter). */
    private static final int[] LEVELS = {300, 500, 800, 1200};
    private static int level = LEVELS[0];

    private VadJni() {
    }

    public static void init(int mode) {
        level = LEVELS[Math.max(0, Math.min(LEVELS.length - 1, mode))];
    }

    /** 1 when the frame holds voice, else 0. */
    public static int putVoiceFrame(byte[] buffer, int len) {
        int n = Math.min(len, buffer == null ? 0 : buffer.length) / 2;
        if (n == 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < n; i++) {
            short s = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            sum += Math.abs(s);
        }
        return sum / n >= level ? 1 : 0;
    }
}
