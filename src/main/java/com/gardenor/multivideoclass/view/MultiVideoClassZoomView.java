/*
 * A toggle button that flips between two zoom states on each tap. Each flip reports a different
 * item code to a BottomBarCallback and changes the selector icon's selected state. A ClickFilter
 * is checked first, and a tap is dropped whenever accept() returns true.
 */
package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.multivideoclass.R;
import com.gardenor.multivideoclass.util.ClickFilter;

import callback.BottomBarCallback;

/**
 * <br/>功能简述:放大、缩小切换按钮
 */
@NBSInstrumented
public class MultiVideoClassZoomView extends RelativeLayout implements View.OnClickListener {

	private ClickFilter throttle = new ClickFilter();

	private BottomBarCallback callback;
	
	public ImageView zoomIcon;

	public MultiVideoClassZoomView(Context context) {
		super(context);
		initView(context);
	}
	
	public MultiVideoClassZoomView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MultiVideoClassZoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	// 1:选中状态 2:未选中状态
	private int zoomState = 1;
	
	private void initView(Context context) {
		
		zoomIcon = new ImageView(context);
		zoomIcon.setImageResource(R.drawable.selector_multivideo_zoom);
		zoomIcon.setId(R.id.tag_secend);
		RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		zoomIcon.setLayoutParams(zoomParams);
		addView(zoomIcon);
		
		zoomIcon.setSelected(true);
		
		// The listener is on the whole layout, so onClick only acts when v is this view.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (throttle.accept()) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (v == this) {
			// State 1 sends item code 7 and clears the selection; state 2 sends 12 and selects
			// again. The state flips even when no callback is set.
			if (zoomState == 1) {
				zoomState = 2;
				if (callback != null) {
					callback.onItemClick(7);
				}
				zoomIcon.setSelected(false);
			} else if (zoomState == 2) {
				zoomState = 1;
				if (callback != null) {
					callback.onItemClick(12);
				}
				zoomIcon.setSelected(true);
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	
	public void setCallback(BottomBarCallback callback) {
		this.callback = callback;
	}

}
