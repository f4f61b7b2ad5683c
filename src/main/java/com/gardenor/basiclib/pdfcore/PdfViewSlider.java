/*
 * Shows a vertical slider: a FrameLayout holding one thumb ImageView that ViewDragHelper lets the
 * user drag up and down while it stays horizontally centered. Each move reports the thumb's offset
 * below the top padding, together with the full drag range, to the ProgressListener. Both touch
 * overrides route events through the drag helper.
 */
package com.gardenor.basiclib.pdfcore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.customview.widget.ViewDragHelper;

import com.gardenor.basiclib.R;

public class PdfViewSlider extends FrameLayout {

	private ViewDragHelper dragHelper;
	private ImageView thumbView;

	private ProgressListener progressListener;

    public interface ProgressListener {
    	
    	void onProgress(int progress, int max);
    }
	
	public PdfViewSlider(Context context) {
		this(context, null);
	}
	
	public PdfViewSlider(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public PdfViewSlider(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The thumb_src attribute, when set, supplies the thumb image; the array is recycled after
		// reading.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PdfViewSlider);
		Drawable drawable = typedArray.getDrawable(R.styleable.PdfViewSlider_thumb_src);
		
		// 添加滑动按钮
		ensureThumbView();
		if (drawable != null) {
			thumbView.setImageDrawable(drawable);
		}
		typedArray.recycle();
		
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			 
			 @Override
			 public boolean tryCaptureView(View child, int pointerId) {
				 return child == thumbView;
			 }
			 
			 @Override
			 public int getViewVerticalDragRange(View child) {
				 // The range is the travel between the paddings: height 500, thumb 50 and paddings
				 // of 10 and 10 give 430.
				 return getHeight()  - child.getHeight() - getPaddingTop() - getPaddingBottom();
			 }
			 
			 @Override
			 public int clampViewPositionVertical(View child, int top, int dy) {
				 int topBound = getPaddingTop();
				 int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
				 // Keeps the thumb's top between the two paddings, so reported progress stays
				 // between 0 and the range.
				 return Math.min(Math.max(top, topBound), bottomBound);
			 }
			 
			 @Override
			 public int clampViewPositionHorizontal(View child, int left, int dx) {
				 // Ignores horizontal motion and pins the thumb at the center.
				 return (getWidth() - child.getWidth()) / 2;
			 }
			 
			 @Override
			 public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				 if (null != progressListener) {
					 int range = getViewVerticalDragRange(changedView);
					 // With the numbers above, a top of 10 reports 0 of 430 and a top of 440
					 // reports 430 of 430.
					 progressListener.onProgress(top - getPaddingTop(), range);
				 }
			 }
		});
	}

	/**
	 * 保证可拖动视图
	 */
	private void ensureThumbView() {
		if (thumbView == null) {
			// Existing children are cleared before the thumb is added.
			removeAllViews();
			thumbView = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			addView(thumbView, params);
		}
	}

	public void release() {

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Always consumes the event so the drag helper receives the rest of the gesture.
		return true;
	}

    public void setProgressListener(ProgressListener progressListener) {
    	this.progressListener = progressListener;
    }
}
