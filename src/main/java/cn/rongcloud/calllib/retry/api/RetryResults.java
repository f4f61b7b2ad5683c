/*
 * Outcome of one RetryWork.call(): whether another attempt is wanted, plus an optional payload
 * object.
 */
package cn.rongcloud.calllib.retry.api;

public class RetryResults {
    /**
     * Defaults to false, so a result that never gets setNeedRetry(true) asks for no retry.
     */
    private boolean mNeedRetry;

    private Object mObject;

    public Object getObject() {
        return mObject;
    }

    public boolean isNeedRetry() {
        return mNeedRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        this.mNeedRetry = needRetry;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }
}
