/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): a
 * layout around one content view that the user pulls down (when the content is at its top) to
 * refresh, or up (at its end, when load more is on) to load more. Past the trigger distance,
 * letting go holds the content open with a spinner and tells the OnRefreshListener or
 * OnLoadMoreListener; finishRefresh / finishLoadMore close it again. Refresh is on and load more
 * off until a load-more listener is set; the layout attributes srlEnableRefresh and
 * srlEnableLoadMore (read by name) override that.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, this layout takes no part in nested scrolling. A pull is found only by
 * intercepting touches, and no srl attribute other than the two enable flags is read.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_MS = 250;

    private final int touchSlop;
    private final int triggerDistance;
    private final ProgressBar header;
    private final ProgressBar footer;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetInLayout;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;

    private float startY;
    private boolean dragging;
    /** The drag pulls the top down (refresh) rather than the end up (load more). */
    private boolean pullingDown;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (64 * density);
        int spinnerSize = (int) (32 * density);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("srlEnableRefresh".equals(name)) {
                    enableRefresh = attrs.getAttributeBooleanValue(i, true);
                } else if ("srlEnableLoadMore".equals(name)) {
                    enableLoadMore = attrs.getAttributeBooleanValue(i, false);
                    loadMoreSetInLayout = true;
                }
            }
        }
        header = new ProgressBar(context);
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(spinnerSize, spinnerSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(context);
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(spinnerSize, spinnerSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    // ---- RefreshLayout

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetInLayout = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetInLayout) {
            // Setting a null listener here turns load more off unless it was set by hand or in the
            // layout. The library only ever turns it on from a listener and never off.
            enableLoadMore = listener != null;
        }
        return this;
    }

    /** Ends a refresh: the content slides back. Does nothing when not refreshing. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.RefreshFinish;
            animateTo(0, () -> state = RefreshState.None);
        }
        return this;
    }

    /** Ends a load: the content slides back. Does nothing when not loading. */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.LoadFinish;
            animateTo(0, () -> state = RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- content and dragging

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a shown view inside it, can still scroll in this direction. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startsDrag(float dy) {
        if (state != RefreshState.None || Math.abs(dy) <= touchSlop) {
            return false;
        }
        View content = content();
        if (dy > 0) {
            return enableRefresh && !canScroll(content, -1);
        }
        return enableLoadMore && !canScroll(content, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY() - startY)) {
                    dragging = true;
                    pullingDown = ev.getY() > startY;
                    startY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (startsDrag(ev.getY() - startY)) {
                        dragging = true;
                        pullingDown = ev.getY() > startY;
                        startY = ev.getY();
                    }
                    return true;
                }
                // The pull is half the finger travel and has no limit here. The library also damps
                // it so that it tends towards a maximum (the header height times
                // srlHeaderMaxDragRate).
                float dy = (ev.getY() - startY) * DRAG_RATE;
                if (pullingDown) {
                    setOffset(Math.max(0, dy));
                    state = offset >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                } else {
                    setOffset(Math.min(0, dy));
                    state = -offset >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            // This goes straight to Refreshing, so the listener runs as the content starts to
            // settle. The library first reports RefreshReleased while the content settles, and
            // only then Refreshing.
            state = RefreshState.Refreshing;
            animateTo(triggerDistance, null);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else if (state == RefreshState.ReleaseToLoad) {
            state = RefreshState.Loading;
            animateTo(-triggerDistance, null);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        } else {
            state = RefreshState.None;
            animateTo(0, null);
        }
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        float size = header.getLayoutParams().height;
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        header.setAlpha(Math.min(1f, value / triggerDistance));
        header.setTranslationY((value - size) / 2f);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        footer.setAlpha(Math.min(1f, -value / triggerDistance));
        footer.setTranslationY((value + size) / 2f);
    }

    private void animateTo(float target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }
}
