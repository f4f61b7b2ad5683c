/*
 * Plain mutable holder pairing a timestamp and type code with raw bytes.
 */
package media;

public class MediaFrame {
    public long timestamp;
    public byte[] data;
    public int type;
}
