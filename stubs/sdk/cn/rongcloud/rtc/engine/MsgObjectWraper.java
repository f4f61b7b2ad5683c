/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the reader of a state machine message's payload: a single
 * object, or an array read by position.
 */
package cn.rongcloud.rtc.engine;

public class MsgObjectWraper {

    private final Object data;

    public MsgObjectWraper(Object data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    /**
     * The element at the index of an array payload; a single object is its own element 0. Out of
     * range gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(int index) {
        if (data instanceof Object[]) {
            Object[] array = (Object[]) data;
            return index >= 0 && index < array.length ? (T) array[index] : null;
        }
        return index == 0 ? (T) data : null;
    }
}
