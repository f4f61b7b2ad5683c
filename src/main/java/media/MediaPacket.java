package media;

/**
 * Plain mutable holder for a timestamped byte payload with length and flag fields.
 */
public class MediaPacket {
    public long timestamp;
    public byte[] payload;
    public int length;
    public int flags;
}
