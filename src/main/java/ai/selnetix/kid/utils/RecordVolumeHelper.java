package ai.selnetix.kid.utils;

/**
 * The volume of the latest 16-bit PCM frame: its mean absolute sample, 0..32767.
 */
public class RecordVolumeHelper {

    private int volume;

    public void onStart() {
        volume = 0;
    }

    public void onFrame(byte[] buffer, int len) {
        int n = Math.min(len, buffer.length) / 2;
        if (n == 0) {
            return;
        }
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += Math.abs((short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8)));
        }
        volume = (int) (sum / n);
    }

    public int getVolume() {
        return volume;
    }
}
