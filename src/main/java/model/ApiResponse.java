package model;

/**
 * The server's answer envelope: code, message and timestamp, with the "res" object bound to data.
 */
public class ApiResponse<T> {
    public int code;
    public String message;
    public long timestamp;
    public T data;

    /**
     * The server's success codes are 1 and 10000.
     */
    public boolean isSuccess() {
        return code == 1 || code == 10000;
    }
}
