package syvotix.h5;

import com.gardenor.basiclib.baseui.mvp.IBaseView;

/**
 * 答题器 view
 */
public interface SyvoTixH5View extends IBaseView {

    /**
     * h5初始化完成
     */
    void h5Init(SyvoTixWebHelper helper);

    /**
     * 网页加载完成
     */
    void h5LoadFinished();

    /**
     * 网页加载异常
     *
     * @param desp 异常描述
     */
    void h5LoadError(String desp);
}
