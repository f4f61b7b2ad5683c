/*
 * A RelativeLayout that lets the user drag one child, the view with id yy_tea_video, using a
 * ViewDragHelper. Touch events are passed through the helper, computeScroll steps its settle
 * animation, and the callback limits dragging to that child within the padded bounds. On release
 * onDragFinish snaps the view to the nearer side edge. Subclasses can override onDragFinish, which
 * receives the drag id and the view found in onFinishInflate.
 */
package com.gardenor.appstub.openclass.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.gardenor.appstub.R;
import com.gardenor.appstub.openclass.util.MyAnimatorListener;

public class MyDragLayout extends RelativeLayout {

	/**
	 * Found in onFinishInflate; stays null if the inflated layout has no yy_tea_video child.
	 */
	private View mView;
	
	private int mDragViewId;
	
	/**
     * 初始位置
     */
    private final Point mPoint = new Point();
	
	protected ViewDragHelper mViewDragHelper;

	public MyDragLayout(Context context) {
		super(context);
		init();
	}

	public MyDragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyDragLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mViewDragHelper = ViewDragHelper.create(this, 1.f, new mViewGragCallback());
		// 15 combines the left, right, top and bottom edge flags of ViewDragHelper, so edge
		// tracking is on for every edge.
		mViewDragHelper.setEdgeTrackingEnabled(15);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// continueSettling returns true while the view is still moving, and invalidate asks for
		// another frame to continue it.
		if (mViewDragHelper.continueSettling(true)) {
			invalidate();
		}
	}

	private final class mViewGragCallback extends ViewDragHelper.Callback {

		public mViewGragCallback() {
		}

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Whether the drag view is captured depends on the result of
			// MyAnimatorListener.zoomVideoView; every other child is refused.
			if (child.getId() == mDragViewId) {
				return MyAnimatorListener.zoomVideoView(child); 
			}
			return child.getId() == mDragViewId;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			final int leftBound = getPaddingLeft();
			// For a parent 1000 wide, a child 200 wide and left padding 16, left is kept within 16
			// to 784.
			final int rightBound = getWidth() - child.getWidth() - leftBound;

			return Math.min(Math.max(left, leftBound), rightBound);
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			final int topBound = getPaddingTop();
			final int bottomBound = getHeight() - child.getHeight() - topBound;

			return Math.min(Math.max(top, topBound), bottomBound);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			// A non-zero range tells the helper this child can be dragged even when it handles its
			// own clicks.
			if (child.getId() == mDragViewId) {
				return getWidth();
			}
			return 0;
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			if (child.getId() == mDragViewId) {
				return getHeight();
			}
			return 0;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {

			// Passes the drag id and the stored view so an override can work with them.
			onDragFinish(releasedChild, mDragViewId, mView);
		}
	}

	protected void onDragFinish(View releasedChild, int dragVideoId, View mYyTeaVideoView) {
		if (releasedChild.getId() != mDragViewId) {
			return;
		}
		int left = releasedChild.getLeft();
		int top = releasedChild.getTop();
		int width = releasedChild.getWidth();
		int finishLeft = 0;

		// Compares the child's center with the parent's center; for a parent 1000 wide, left 450
		// and width 200 give a center of 550, so the view snaps to 800.
		if ((left + width / 2) > getWidth() / 2) {
			finishLeft = getWidth() - width;

		} else {
			finishLeft = 0;
		}

		// 重置
		mViewDragHelper.settleCapturedViewAt(finishLeft, top);
		invalidate();

		// The settled position is written into the layout params so a later layout does not put
		// the view back at its XML position.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mView.getLayoutParams();
		lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
		lp.removeRule(RelativeLayout.ALIGN_PARENT_START);
		lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.removeRule(RelativeLayout.BELOW);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.leftMargin = finishLeft;
		lp.topMargin = top;
		mView.setLayoutParams(lp);
	}
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The draggable child is fixed to this id, whatever the layout contains.
        mDragViewId = R.id.yy_tea_video;
		mView = findViewById(mDragViewId);
		if (mView == null) {
			return;
		}
        mPoint.x = mView.getLeft();
        mPoint.y = mView.getTop();
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		final int action = event.getAction();
		// The helper is reset at the end of a gesture, and returning false lets the child receive
		// the up or cancel event.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mViewDragHelper.cancel();
			return false;
		}

		boolean interceptTap = mViewDragHelper.shouldInterceptTouchEvent(event);

		return interceptTap;
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mViewDragHelper.processTouchEvent(event);

		// Returning true keeps the rest of the gesture coming here so the helper sees every move.
		return true;
	}

}
