/*
 * ViewGroup that stacks a header directly above one content child and shifts both down by mOffset
 * pixels. dispatchTouchEvent takes over vertical drags once the content cannot scroll further up,
 * moves the offset with resistance, and on release onRelease starts a refresh, settles at header
 * height, or animates back to zero. Status runs INIT, then PREPARE when a drag or autoRefresh
 * starts, LOADING in startRefresh, COMPLETE in refreshComplete, and INIT again in tryReset once
 * the offset is back at zero. The PtrUIHandler hears each step and every offset change, the
 * refresh listener hears only refresh begin, and the reset listener hears only the return to idle.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Description: 下拉刷新容器。头部 View 藏在内容上方，内容（xml 里的子 View）不能再向上滚时下拉会把头部拉出来，
 * 超过头部高度松手即开始刷新并回调 {@link OnPtrRefreshListener#onRefreshBegin(PtrFrameLayout)}，
 * 调用 {@link #refreshComplete()} 后收回。
 */
public class PtrFrameLayout extends ViewGroup {

    /** 空闲 */
    public static final byte PTR_STATUS_INIT = 1;
    /** 正在下拉，未到刷新位置或未松手 */
    public static final byte PTR_STATUS_PREPARE = 2;
    /** 刷新中 */
    public static final byte PTR_STATUS_LOADING = 3;
    /** 刷新完成，头部收回中 */
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * Finger travel is divided by this: a 34 px drag moves the header 20 px.
     */
    private static final float RESISTANCE = 1.7f;
    /**
     * A release refreshes only past this multiple of the header height: with a 100 px header the
     * offset must reach 120.
     */
    private static final float RATIO_OF_HEADER_HEIGHT_TO_REFRESH = 1.2f;
    /**
     * Milliseconds for settling after a release; the next constant is the slower collapse after
     * refreshComplete.
     */
    private static final int DURATION_TO_CLOSE = 200;
    private static final int DURATION_TO_CLOSE_HEADER = 1000;

    /**
     * 刷新结束、头部完全收回后回调
     */
    public interface OnUIResetListener {
        void onUIReset();
    }

    /**
     * 头部 View 随下拉状态更新
     */
    public interface PtrUIHandler {
        void onUIReset(PtrFrameLayout frame);

        void onUIRefreshPrepare(PtrFrameLayout frame);

        void onUIRefreshBegin(PtrFrameLayout frame);

        void onUIRefreshComplete(PtrFrameLayout frame);

        void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, int offset, int headerHeight);
    }

    private View mHeaderView;
    private View mContent;
    private PtrUIHandler mUIHandler;
    private OnPtrRefreshListener mRefreshListener;
    private OnUIResetListener mOnUIResetListener;
    private byte mStatus = PTR_STATUS_INIT;
    private boolean mRefreshEnabled = true;
    private boolean mDisableWhenHorizontalMove;
    private float mDownX;
    private int mHeaderHeight;
    /**
     * Pixels the header and content are pushed down; 0 hides the header. Drags clamp it at 0 and
     * animations target 0 or the header height.
     */
    private int mOffset;
    /**
     * Previous event's y, used for per-move deltas, while mDownY measures slop from the start of
     * the gesture.
     */
    private float mLastY;
    private float mDownY;
    /**
     * True once this view owns the gesture and the children have been sent a cancel.
     */
    private boolean mBeingDragged;
    private final int mTouchSlop;
    /**
     * At most one animation runs; animateTo replaces it, and a new touch or detaching cancels it.
     */
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is the first child that is not the header; the header is then moved last in
        // child order so it draws over the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
                break;
            }
        }
        if (mHeaderView != null) {
            mHeaderView.bringToFront();
        }
    }

    /**
     * 设置头部 View
     */
    public void setHeaderView(View header) {
        // Replacing the header removes the old one; setting the same header again keeps it.
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        // A header already inside this frame is not added twice.
        if (header.getParent() != this) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    protected void setPtrUIHandler(PtrUIHandler handler) {
        mUIHandler = handler;
    }

    /**
     * Recomputed when the cached content has been removed from this frame, so a swapped content
     * child is found on the next use.
     */
    private View getContentView() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mHeaderView != null) {
            // The header gets the inner width exactly and its own natural height, which becomes
            // mHeaderHeight; the content always fills the inner area.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        View content = getContentView();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            // The header sits right above the content: with a 100 px header and offset 40, the
            // header top is -60 and the content top is 40; at offset 100 the header is fully
            // shown.
            int headerTop = top + mOffset - mHeaderHeight;
            mHeaderView.layout(left, headerTop, left + mHeaderView.getMeasuredWidth(), headerTop + mHeaderHeight);
        }
        View content = getContentView();
        if (content != null) {
            int contentTop = top + mOffset;
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
    }

    private boolean canChildScrollUp() {
        View content = getContentView();
        // Pulling can start only when this is false, that is when the content is already at its
        // top.
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With any of these missing or turned off, touches pass straight to the children.
        if (!isEnabled() || !mRefreshEnabled || getContentView() == null || mHeaderView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation so the finger picks the header up where
                // it is.
                cancelAnimation();
                mDownY = mLastY = ev.getY();
                mDownX = ev.getX();
                mBeingDragged = false;
                // Children still get the down so taps and their own scrolling work; returning true
                // keeps the rest of the gesture coming here even if no child takes it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - mLastY;
                mLastY = y;
                if (!mBeingDragged) {
                    // Pulling down needs more than the slop and content at its top; pushing up
                    // needs the header partly shown; with the horizontal option on, a move more
                    // sideways than vertical since the down never starts a drag.
                    boolean pullingDown = y - mDownY > mTouchSlop && !canChildScrollUp();
                    boolean pushingUp = mOffset > 0 && mDownY - y > mTouchSlop;
                    boolean horizontal = mDisableWhenHorizontalMove && Math.abs(ev.getX() - mDownX) > Math.abs(y - mDownY);
                    // No drag starts while loading.
                    if (mStatus != PTR_STATUS_LOADING && !horizontal && (pullingDown || pushingUp)) {
                        mBeingDragged = true;
                        // Children get a cancel copy so they drop pressed states and scrolls once
                        // the frame takes over; the copy is recycled.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mBeingDragged) {
                    // Only a drag from idle enters PREPARE; a drag during COMPLETE keeps that
                    // status.
                    if (mStatus == PTR_STATUS_INIT) {
                        changeStatus(PTR_STATUS_PREPARE);
                    }
                    // Example: offset 50 and dy 17 give 50 + round(10.0) = 60; dy -170 gives 50 -
                    // 100, clamped to 0.
                    moveTo(Math.max(0, mOffset + Math.round(dy / RESISTANCE)), true);
                    // Consumed, so children see none of the drag moves.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    onRelease();
                    return true;
                }
                // The header was left partly out without a drag, for example after a down stopped
                // its animation, so it is settled now.
                if (mOffset > 0 && mAnimator == null) {
                    onRelease();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onRelease() {
        // With a 100 px header, a release at offset 120 refreshes and one at 119 falls back to 0.
        if (mStatus == PTR_STATUS_PREPARE && mOffset >= mHeaderHeight * RATIO_OF_HEADER_HEIGHT_TO_REFRESH) {
            startRefresh();
        } else if (mStatus == PTR_STATUS_LOADING) {
            animateTo(mHeaderHeight, DURATION_TO_CLOSE, null);
        } else {
            // A short pull, or a release during COMPLETE, closes the header and resets at the end.
            animateTo(0, DURATION_TO_CLOSE, this::tryReset);
        }
    }

    private void startRefresh() {
        // Status is set before the callbacks so isRefreshing is already true inside them; the UI
        // handler is told before the refresh listener.
        changeStatus(PTR_STATUS_LOADING);
        animateTo(mHeaderHeight, DURATION_TO_CLOSE, null);
        if (mUIHandler != null) {
            mUIHandler.onUIRefreshBegin(this);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshBegin(this);
        }
    }

    private void tryReset() {
        // Reset only at zero offset and outside LOADING, so a refresh that started while the
        // header was closing is kept.
        if (mOffset == 0 && mStatus != PTR_STATUS_LOADING) {
            changeStatus(PTR_STATUS_INIT);
            if (mUIHandler != null) {
                mUIHandler.onUIReset(this);
            }
            if (mOnUIResetListener != null) {
                mOnUIResetListener.onUIReset();
            }
        }
    }

    private void changeStatus(byte status) {
        mStatus = status;
        // Only PREPARE notifies here; the other transitions call their handler methods in their
        // callers.
        if (status == PTR_STATUS_PREPARE && mUIHandler != null) {
            mUIHandler.onUIRefreshPrepare(this);
        }
    }

    private void moveTo(int offset, boolean underTouch) {
        // An unchanged offset skips the relayout and the duplicate position callback.
        if (offset == mOffset) {
            return;
        }
        mOffset = offset;
        // onLayout reads mOffset to place both children, so every move needs a new layout.
        requestLayout();
        if (mUIHandler != null) {
            mUIHandler.onUIPositionChange(this, underTouch, mStatus, mOffset, mHeaderHeight);
        }
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancelling an Animator also calls
            // onAnimationEnd, which would otherwise run the end action, such as tryReset, for a
            // move that was abandoned.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void animateTo(int target, int duration, Runnable end) {
        cancelAnimation();
        // Already at the target: the end action runs at once and no animator is created.
        if (mOffset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(duration);
        // Animated frames report isUnderTouch false.
        mAnimator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        if (end != null) {
            mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    end.run();
                }
            });
        }
        mAnimator.start();
    }

    /**
     * 设置刷新监听
     */
    public void setOnRefreshListener(OnPtrRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * 头部完全收回、回到空闲状态时回调
     */
    public void setmOnUIResetListener(OnUIResetListener listener) {
        mOnUIResetListener = listener;
    }

    /**
     * 不经下拉直接进入刷新
     */
    public void autoRefresh() {
        // Only from idle; calls while pulling, loading or closing are ignored.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        if (mHeaderHeight == 0 && mHeaderView != null) {
            // Not measured yet: run once the first layout has sized the header.
            post(this::autoRefresh);
            return;
        }
        // Passing through PREPARE lets the UI handler show its prepare look before refresh begin.
        changeStatus(PTR_STATUS_PREPARE);
        startRefresh();
    }

    /**
     * @param atOnce 立即开始刷新；这里头部总是立即展开，两者相同
     */
    public void autoRefresh(boolean atOnce) {
        autoRefresh();
    }

    /**
     * 刷新结束，收回头部
     */
    public void refreshComplete() {
        // Only while loading, so repeated calls do nothing.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        changeStatus(PTR_STATUS_COMPLETE);
        if (mUIHandler != null) {
            mUIHandler.onUIRefreshComplete(this);
        }
        // While the user holds the header, the collapse waits for the release, where onRelease
        // closes it because the status is COMPLETE.
        if (mBeingDragged) {
            return;
        }
        animateTo(0, DURATION_TO_CLOSE_HEADER, this::tryReset);
    }

    public void onRefreshComplete() {
        refreshComplete();
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /**
     * @return {@link #PTR_STATUS_INIT} ... {@link #PTR_STATUS_COMPLETE}
     */
    public byte getRefreshStatus() {
        return mStatus;
    }

    /**
     * 是否可以下拉刷新
     */
    /** With true, a move more sideways than up or down never starts a pull (for horizontal lists inside). */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer moves the offset after detaching.
        cancelAnimation();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children must carry MarginLayoutParams; addView turns any other params into them through
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
