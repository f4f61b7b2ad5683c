/*
 * Response codes 0x81 and 0x82, named OK and ERROR.
 */
package app.report;

public class ResponseCode {
    public static final int CODE_OK = 0x81;

    public static final int CODE_ERROR = 0x82;
}
