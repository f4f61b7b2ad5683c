/*
 * Single-method callback contract that hands an implementer a byte array.
 */
package app.bytes;

public interface BytesReceiver {

    void onBytesReceived(byte[] bytes);

}
