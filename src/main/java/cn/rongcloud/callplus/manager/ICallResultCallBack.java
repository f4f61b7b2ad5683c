package cn.rongcloud.callplus.manager;

/**
 * Told when a step that may fail or succeed has finished, whichever the outcome.
 */
interface ICallResultCallBack {

    void onComplete();
}
