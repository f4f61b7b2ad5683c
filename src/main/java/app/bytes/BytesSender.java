/*
 * Single-method callback contract that passes a byte array to onBytesSent.
 */
package app.bytes;

public interface BytesSender {

    void onBytesSent(byte[] bytes);

}
