/*
 * Snaps the dragged video view to whichever of the four parent edges is nearest when it is
 * released, instead of only to the left or right. getPoint works out the target corner position.
 * onDragFinish animates the view there and rewrites its layout params, so the position holds after
 * a relayout.
 */
package com.gardenor.appstub.openclass.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DragAroundLayout extends MyDragLayout {
	
	/**
	 * Reused by every getPoint call, so the returned Point is overwritten by the next release.
	 */
	private Point mDragFinishPoint = null;
	
	public DragAroundLayout(Context context) {
		super(context);
	}

	public DragAroundLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragAroundLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private Point getPoint(View releasedChild) {
		
		int finishLeft, finishTop;
		
		int left = releasedChild.getLeft();
		int top = releasedChild.getTop();
		int width = releasedChild.getWidth();
		int height = releasedChild.getHeight();
		
		// Gaps to the right and bottom edges; for a parent 1000 wide and a child at left 700 with
		// width 200, rightDistance is 100.
		int rightDistance = getWidth() - (left + width);
		int bottomDistance = getHeight() - (top + height);
		
		// Ties are settled in the order left, top, right, bottom. With left 50, top 300, right 750
		// and bottom 400, the view goes to x 0 and keeps top 300.
		if (left <= bottomDistance && left <= top && left <= rightDistance ) {
			//left
			finishLeft = 0;
			finishTop = top;
		} else if (top <= rightDistance && top <= left && top <= bottomDistance) {
			//top
			finishLeft = left;
			finishTop = 0;
		} else if (rightDistance <= bottomDistance && rightDistance <= top && rightDistance <= left) {
			//right
			finishLeft = getWidth() - width;
			finishTop = top;
		} else if (bottomDistance <= top && bottomDistance <= left && bottomDistance <= rightDistance) {
			//bottom
			finishLeft = left;
			finishTop = getHeight() - height;
		} else {
			finishLeft = left;
			finishTop = top;
		}
        
		if (mDragFinishPoint == null) {
			mDragFinishPoint = new Point();
		}
		mDragFinishPoint.x = finishLeft;
		mDragFinishPoint.y = finishTop;
		
		return mDragFinishPoint;
	}
	
	@Override
	protected void onDragFinish(View releasedChild, int dragVideoId, View mYyTeaVideoView) {
		// Releases of any other child are ignored.
		if (releasedChild.getId() != dragVideoId) {
			return;
		}
		
		Point point = getPoint(releasedChild);
		final int finishLeft = point.x;
		final int finishTop = point.y;
		
		// 重置
		mViewDragHelper.settleCapturedViewAt(finishLeft, finishTop);
		invalidate();

		// Alignment rules are replaced by a left alignment with margins equal to the snapped
		// position, so the next layout pass keeps the view where it settled.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mYyTeaVideoView.getLayoutParams();
		lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
		lp.removeRule(RelativeLayout.ALIGN_PARENT_START);
		lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.leftMargin = finishLeft;
		lp.topMargin = finishTop;
		mYyTeaVideoView.setLayoutParams(lp);
	}
}
