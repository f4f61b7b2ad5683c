package cn.rongcloud.calllib.retry.api.callback;

/**
 * Told before each attempt of a fixed-count strategy: the attempt number, the total passed by the
 * executor and the strategy's tag.
 */
public interface IFixedCountRetryCountCallBack {

    void execute(int count, int total, String tag);
}
