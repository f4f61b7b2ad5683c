/*
 * Extends LinearLayoutManager with a LinearSnapHelper: attachToRecyclerView installs this manager,
 * the snap helper and a scroll listener, then scrolls to the start position. After every layout
 * pass and every scroll step, it measures each child's centre against the list's centre and passes
 * that offset to the transformer. When scrolling stops, the snapped view becomes the current
 * position and the listener is told; moveToPosition sets the position directly and centres the
 * item on the next frame.
 */
package com.gardenor.daltenix.customview.level;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery of cards in one row: the card nearest the list's centre snaps there and becomes the
 * current item; every card on screen is handed to the transformer with its distance from the centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        /** fraction: distance of the card's centre from the list's centre, in card sizes (0 = centred). */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /**
     * Decides where flings come to rest and finds the view nearest the centre, both for selection
     * after a scroll and for centring in moveToPosition.
     */
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private ItemTransformer mTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Changes only in attachToRecyclerView, moveToPosition and selectSnapped, so it can lag behind
     * the list while a scroll is still moving.
     */
    private int mCurrentPosition = 0;

    public GalleryLayoutManager(int orientation) {
        // Items are laid out in order, not reversed, along the given orientation.
        super(null, orientation, false);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView, 0);
    }

    public void attachToRecyclerView(RecyclerView recyclerView, int selectedPosition) {
        mRecyclerView = recyclerView;
        // A negative start position falls back to 0; a value past the item count is not clamped
        // here.
        mCurrentPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Selection happens only once the list is idle, so dragging or flinging past
                    // cards does not fire the listener until the list settles.
                    selectSnapped();
                }
            }
        });
        scrollToPosition(mCurrentPosition);
    }

    public void setTransformer(ItemTransformer transformer) {
        mTransformer = transformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Makes position the current item and centres it once the list has laid it out. */
    public void moveToPosition(RecyclerView recyclerView, int position) {
        // Positions outside the adapter's range are ignored and leave the current item unchanged.
        if (position < 0 || position >= getItemCount()) return;
        mCurrentPosition = position;
        scrollToPosition(position);
        // This is posted because the view for position exists only after the scroll's layout pass;
        // if it is still not laid out, the item becomes current but is not centred and no listener
        // fires.
        recyclerView.post(() -> {
            View view = findViewByPosition(position);
            if (view == null) return;
            int[] distance = mSnapHelper.calculateDistanceToFinalSnap(this, view);
            if (distance != null) recyclerView.scrollBy(distance[0], distance[1]);
            notifySelected(view, position);
        });
    }

    private void selectSnapped() {
        View view = mSnapHelper.findSnapView(this);
        if (view == null) return;
        int position = getPosition(view);
        // The listener fires only on a change, so settling again on the same card is silent,
        // whereas moveToPosition notifies even when the position is unchanged.
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            notifySelected(view, position);
        }
    }

    private void notifySelected(View view, int position) {
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mRecyclerView, view, position);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (mTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Example: in a list 1000 px wide with 400 px cards, a card spanning 700 to 1100 has its
        // centre at 900, so the fraction is (900 - 500) / 400 = 1.0, one card right of centre;
        // negative values lie to the left or above.
        float centre = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Children that haven't been measured yet have zero size and are skipped, which keeps
            // the division below away from zero.
            if (size <= 0) continue;
            float childCentre = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            mTransformer.transformItem(this, child, (childCentre - centre) / size);
        }
    }
}
