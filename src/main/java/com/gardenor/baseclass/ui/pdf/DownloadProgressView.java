/*
 * A full-size overlay that shows download progress as a bar plus a percent label that slides along
 * with it. attachTo places it over a container, setState switches between start, loading, failed
 * and hidden looks, and updateProgress turns byte counts into a percent. On failure a transparent
 * mask covers the view; tapping it hides the mask and forwards the tap to the listener set through
 * setLayerClickListener.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.R2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.Locale;

@NBSInstrumented
public class DownloadProgressView extends RelativeLayout {
	@BindView(R2.id.tv_loading_txt)
	TextView mTvLoadingTxt;// 上方文案
	@BindView(R2.id.sb_downacpdf_custom)
	ProgressBar mSeekbar;// 滑动进度条
	@BindView(R2.id.tv_downacpdf_Pop)
	TextView mProgressText;// 百分比文字部分
	@BindView(R2.id.ll_downacpdf_pop)
	View mProgressLayout;// 百分比布局

	private View maskView;//下载失败后显示重新点击下载的层

	/**
	 * Pixels the percent label moves per percent, set once in init from the screen width.
	 */
	private int unitWidth;//seekBar每1个百分点长度

	private View.OnClickListener layerClickListener;//下载失败点击遮罩层的listener

	public DownloadProgressView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public DownloadProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DownloadProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Creates the mask once and adds it last, so it sits above the inflated layout and takes taps;
	 * later calls only make it visible again.
	 */
	private void showMask(){
		if(maskView == null){
			maskView = new View(getContext());
			maskView.setBackgroundColor(Color.TRANSPARENT);
			maskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			maskView.setOnClickListener(this::onMaskClick);
			addView(maskView);
		}

		maskView.setVisibility(VISIBLE);
	}

	private void init(Context context) {

		// Inflated without attaching, then added; ButterKnife.bind must follow addView because it
		// finds the bound views inside this view.
		View view = LayoutInflater.from(context).inflate(R.layout.download_pdf_progress, this, false);
		addView(view);
		ButterKnife.bind(this);
		int dx = ScreenUtils.dpToPx(context, 60.0f);
		// Integer division: on a 1080-pixel screen where 60dp is 180 pixels this gives (1080 -
		// 180) / 100 = 9 pixels per percent.
		unitWidth = (getResources().getDisplayMetrics().widthPixels - dx) / 100;//seekBar每1个百分点长度
		mSeekbar.setProgress(0);
		mProgressText.setText("0%");
		ResourceUtil.setText(view.findViewById(R.id.tv_loading_txt), "openclass_video_loading");

	}

	private void onMaskClick(View view) {
		// The enter and exit calls bracket the click for the NBS instrumentation agent.
		NBSActionInstrumentation.onClickEventEnter(view);
		maskView.setVisibility(GONE);

		if(layerClickListener != null){
			layerClickListener.onClick(view);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public void attachTo(ViewGroup root){
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// A view can have only one parent, so it is removed from any current one before being
		// added to root.
		if(getParent() != null){
			((ViewGroup)getParent()).removeView(this);
		}
		root.addView(this, params);
	}

	public void setState(int state){
		// Only case 3 changes this view's own visibility, so after hiding, none of these states
		// makes it visible again.
		switch (state){
			case 3://隐藏
				setVisibility(GONE);
				break;
			case 0://开始加载，进度归零
				mProgressLayout.setVisibility(VISIBLE);
				mSeekbar.setVisibility(View.VISIBLE);
				mSeekbar.setProgress(0);
				if(mTvLoadingTxt != null) {
					mTvLoadingTxt.setText(ResourceUtil.getLocalizedString("class_teaching_material_loading"));
				}
				mProgressText.setText("0%");
				mProgressLayout.scrollTo(0, 0);
				break;
			case 1://加载失败，显示可点击的遮罩层
			// Cases 1 and 2 reset the bar and label to zero, hide the label and show the tappable
			// mask.
			case 2:
				mProgressLayout.setVisibility(INVISIBLE);
				mProgressLayout.scrollTo(0, 0);
				mProgressText.setText("0%");

				mSeekbar.setVisibility(View.VISIBLE);
				mSeekbar.setProgress(0);

				mTvLoadingTxt.setText(ResourceUtil.getLocalizedString("class_teaching_material_error_click"));
				showMask();
				break;
			// Unlike case 0, this keeps the current progress and label position.
			case 4://加载中
				mProgressLayout.setVisibility(VISIBLE);
				mSeekbar.setVisibility(View.VISIBLE);
				if(mTvLoadingTxt != null) {
					mTvLoadingTxt.setText(ResourceUtil.getLocalizedString("class_teaching_material_loading"));
				}
				break;
		}
	}

	/**
	 * 更新下载进度
	 * @param total 总大小
	 * @param current 已下载大小
	 */
	public void updateProgress(long total, long current){
		// Non-positive totals are ignored. For total 200 and current 50, progress is 25 and, at 9
		// pixels per percent, scrollTo(-225, 0) shifts the label 225 pixels right so it moves
		// along with the bar.
		if(total > 0){
			int progress = (int) ((1.0f * current / total) * 100);
			int x = - unitWidth * progress;
			mProgressLayout.scrollTo(x, 0);
			mProgressText.setText(String.format(Locale.CHINESE, "%d%s",progress,"%"));
			mSeekbar.setProgress(progress);
		}
	}

	public void setLayerClickListener(View.OnClickListener l){
		layerClickListener = l;
	}
}
