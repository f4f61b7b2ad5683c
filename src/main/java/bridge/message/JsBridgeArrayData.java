/*
 * Holds a result code with a names array and an ids array, keeping the array references passed in.
 */
package bridge.message;

public class JsBridgeArrayData {
    public int code;
    public String[] names;
    public int[] ids;

    public JsBridgeArrayData(int code, String names[], int[] ids) {
        this.code = code;
        this.names = names;
        this.ids = ids;
    }
}
