/*
 * A list footer that stacks the course-bottom layout above the library's default loading footer,
 * and switches the footer's spinner and message between loading, network-error, no-more and hidden
 * states. All three constructors go through initLayout, which fills progressBar and loadingMsg, so
 * those fields are set before any show or hide call can reach them.
 */
package com.gardenor.course.picbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.LoadMoreView;
import com.gardenor.course.R;

public class Logo51LoadMoreView extends LinearLayout implements LoadMoreView {

	protected TextView loadingMsg;
	protected ProgressBar progressBar;
	private View contentView;

	public Logo51LoadMoreView(Context context) {
		super(context);
		initLayout(context);
	}

	public Logo51LoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public Logo51LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout(context);
	}

	private void initLayout(Context context) {
		setOrientation(VERTICAL);

		// Inflated without attaching and then added by hand, so it becomes the first child and
		// sits above the footer that is appended later.
		contentView = LayoutInflater.from(context).inflate(R.layout.v_pay_course_bottom, this, false);
		addView(contentView);

		// Adds a 12dp top gap, keeps the inflated side padding and forces the bottom padding to 0.
		contentView.setPaddingRelative(
				contentView.getPaddingLeft(),
				DensityUtil.dipToPx(12.0F), contentView.getPaddingRight(), 0);

		// This overload attaches to this layout, so the default footer follows contentView, and
		// the lookups below search both parts.
		inflate(context, com.gardenor.basiclib.R.layout.loading_view_final_footer_default, this);
		progressBar = findViewById(com.gardenor.basiclib.R.id.pb_loading);
		loadingMsg = findViewById(com.gardenor.basiclib.R.id.tv_loading_msg);
	}

	@Override
	public void showLoading() {
		loadingMsg.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		ResUtils.setText(loadingMsg, "common_loading");
	}

	@Override
	public void showNetError() {
		loadingMsg.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		ResUtils.setText(loadingMsg, "net_error_click_again");
	}

	@Override
	public void showNoMore() {
		progressBar.setVisibility(View.GONE);
		loadingMsg.setVisibility(View.VISIBLE);
		ResUtils.setText(loadingMsg, "common_loading_no_more");
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
		loadingMsg.setVisibility(View.GONE);
	}

	@Override
	public View getFooterView() {
		// Returns the whole layout, so the list shows the course-bottom section together with the
		// loading row.
		return this;
	}
}
