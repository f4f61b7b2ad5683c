package app.refresh;

import d6.RefreshFooter;
import d6.RefreshHeader;

/**
 * 包含刷新、加载、状态回调以及头部、底部的全部事件。
 * 为防止漏写实现方法，建议继承 {@link SimpleRefreshListener}。
 */
public interface FullRefreshListener extends MultiPurposeListener, OnStateChangedListener {

    /**
     * 头部开始动画
     */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * 底部开始动画
     */
    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);


    /**
     * 头部结束
     */
    void onHeaderFinish(RefreshHeader header, boolean isSuccess);

    /**
     * 底部结束
     */
    void onFooterFinish(RefreshFooter footer, boolean isSuccess);

    /**
     * 头部释放
     */
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * 底部释放
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * 头部移动
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 底部移动
     */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);
}
