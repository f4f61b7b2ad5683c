/*
 * Implements every method FullRefreshListener declares, together with onRefresh, onLoadMore and
 * onStateChanged, each with an empty body that returns at once. Subclassing it lets a caller
 * override only the events it cares about while still having a complete implementation; any event
 * left alone is silently ignored. Header and footer callbacks come in matching pairs with the same
 * arguments, header and headerHeight on one side and footer and footerHeight on the other, so
 * handling both ends of the layout means overriding both members of a pair.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import d6.DetectionConfig;
import d6.RefreshFooter;
import d6.RefreshHeader;

/**
 * 简单刷新事件监听器
 */
public class SimpleRefreshListener implements FullRefreshListener {

    ///////////////////////////////////////////////////////////////////////////
    // FullRefreshListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    /**
     * Overriding a header callback leaves its footer twin empty; each end needs its own override.
     */
    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean isSuccess) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean isSuccess) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    /**
     * The default ignores the drag state, percent and offset, so a subclass that follows pull
     * progress must override this.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }


    ///////////////////////////////////////////////////////////////////////////
    // OnRefreshListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRefresh(@NonNull DetectionConfig refreshLayout) {

    }

    ///////////////////////////////////////////////////////////////////////////
    // OnLoadMoreListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onLoadMore(@NonNull DetectionConfig refreshLayout) {

    }

    ///////////////////////////////////////////////////////////////////////////
    // OnStateChangedListener
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 状态改变
     * @param refreshLayout 刷新布局
     * @param oldState 改变前的状态
     * @param newState 改变后的状态
     */
    @Override
    public void onStateChanged(@NonNull DetectionConfig refreshLayout
            , @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
