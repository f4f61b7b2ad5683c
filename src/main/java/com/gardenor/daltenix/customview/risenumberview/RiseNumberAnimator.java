package com.gardenor.daltenix.customview.risenumberview;

/**
 * 数字上升 view 的动画实现接口
 */
public interface RiseNumberAnimator{
    /**
     * 设置进度
     * @param progress the progress
     */
    void setProgress(float progress);

    /**
     * 设置结束的数字
     * @param num the num
     */
    void setEndNum(int num);

    /**
     * 设置开始的数字
     * @param num the num
     */
    void setStartNum(int num);

    /**
     * 设置动画时长
     * @param duration the duration
     */
    void setDuration(long duration);

    /**
     * 启动动画
     */
    void start();

    /**
     * 设置结束回调
     * @param endListener the end listener
     */
    void setOnEndListener(RiseNumberTextView.OnEndListener endListener);

}
