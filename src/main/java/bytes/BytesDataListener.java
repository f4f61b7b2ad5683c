/*
 * Delivers bytes as an array together with a separate length value.
 */
package bytes;

/**
 * 录音数据监听
 */
public interface BytesDataListener {
    void onData(byte[] data, int length);
}
