/*
 * Plain data holder with public count, timestamp, sequence and message fields, plus Mode flag
 * constants.
 */
package app.report;

public class ReportInfo {

    public interface Mode {
        int MODE_NONE = 0;
        int MODE_FIRST = 0x1;
        int MODE_SECOND = 0x2;
    }

    public int count;

    public long timestamp;

    public long sequence;

    public String message;
}
