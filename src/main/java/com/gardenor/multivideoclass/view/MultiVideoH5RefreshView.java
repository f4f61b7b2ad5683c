/*
 * A plain layout holding one image: the refresh icon for the H5 courseware. It sets no listener of
 * its own, so callers handle taps, either on this view or on the public refreshIcon field, which
 * every constructor creates through initView.
 */
package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.multivideoclass.R;

/**
 * <br/>功能简述:H5课件刷新按钮
 */
public class MultiVideoH5RefreshView extends RelativeLayout {

	public ImageView refreshIcon;
	
	
	public MultiVideoH5RefreshView(@NonNull Context context) {
		super(context);
		initView(context);
		
	}

	public MultiVideoH5RefreshView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MultiVideoH5RefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		// The icon uses wrap-content params and is the layout's only child.
		refreshIcon = new ImageView(context);
		refreshIcon.setImageResource(R.drawable.ic_multivideo_h5_refresh);
		RelativeLayout.LayoutParams starParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		refreshIcon.setLayoutParams(starParams);
		
		addView(refreshIcon);
		
	}



}
