/*
 * Supplies the page views of a picture book to a list-backed pager. It inflates a horizontal or
 * vertical page layout based on each item's layout field, and reuses convertView when its tag
 * holds the matching holder type. Binding a page loads the image, page number, tag, tone and
 * translation click handlers into a BookReadView, then shows or hides the AI microphone, record
 * icon and score views according to the mode fixed at construction. Afterwards, callers drive a
 * visible page through a FlipPageLayout.PageItem: the update methods recover the PageViewHolder
 * from the item's view tag and change highlights, progress, recording animation, score and
 * translation in place. The translation flag is shared across pages and persisted through
 * RaccoonSettings, except that listen mode starts with it off.
 */
package com.gardenor.daltenix.book.content;

import app.settings.RaccoonSettings;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.customview.BookAiView;
import com.gardenor.daltenix.customview.BookReadView;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.customview.tag.TagGroup;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.widget.BaseListAdapter;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.StringUtil;
import com.gardenor.raccoon.common.utils.ToastUtils;
import readmode.ReadModeConfig;
import textutils.TextHelper;

import java.util.List;

@NBSInstrumented
public class BookContentAdapter extends BaseListAdapter<PictureResObj> {
	public static final String LOG_TAG = "DalteNix-BookContentAdapter";

	private Context context2;
	/**
	 * Two layouts exist, horizontal (type 0) and vertical (type 1), so the list keeps a separate
	 * recycle pool for each; getItemViewType must only return values below this count.
	 */
	private final int viewTypes = 2;

	/**
	 * Mode values are compared with == against mode; only PRACTICE and LISTEN change how a page is
	 * bound, while DEFAULT and REVIEW take the same path.
	 */
	public static int MODE_DEFAULT = 1;
	public static int MODE_PRACTICE = 2;
	public static int MODE_LISTEN = 3;
	public static int MODE_REVIEW = 4;

	private int mode;

	/**
	 * This is a single flag for all pages, not one per page: toggling it on one page writes it to
	 * settings, and refreshTranslationState reloads it when a page is shown again.
	 */
	private boolean showTranslation;

	/**
	 * Caches the four child views found by id in a page layout and is stored as the root view's
	 * tag, so getView and getHolder can recover it; both layouts need these ids or the fields are
	 * null.
	 */
	public static class PageViewHolder {
		BookReadView bookReadView;
		BookAiView aiView;
		ImageView recordIcon;
		TextView scoreView;

		public PageViewHolder(View itemView) {
			bookReadView = (BookReadView) itemView.findViewById(R.id.book_read_base_view);
			aiView = (BookAiView) itemView.findViewById(R.id.book_ai_view);
			recordIcon = (ImageView) itemView.findViewById(R.id.book_record_iv);
			scoreView = (TextView) itemView.findViewById(R.id.book_record_score_tv);
		}
	}

	/**
	 * The subclasses add no fields; their types only let getView tell a recycled horizontal page
	 * from a vertical one by using instanceof on the tag.
	 */
	public static class HorizontalViewHolder extends PageViewHolder {

		public HorizontalViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static class VerticalViewHolder extends PageViewHolder {

		public VerticalViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Used from the anonymous tag listener in bindPage, so the listener is read when the tag is
	 * clicked, not when the page is bound.
	 */
	static AdapterListener getListener(BookContentAdapter adapter) {
		return adapter.listener;
	}

	/**
	 * The mode is fixed for the adapter's life; bindView, bindTranslation and
	 * refreshTranslationState branch on it.
	 */
	public BookContentAdapter(Context context, List<PictureResObj> list, int mode) {
		super(context, list);
		this.context2 = context;
		this.mode = mode;
		// 聆听模式默认隐藏翻译，其余模式读取保存的设置
		if (MODE_LISTEN == mode) {
			showTranslation = false;
		} else {
			showTranslation = RaccoonSettings.getInstance().isBookListenTranslation();
		}
	}

	/**
	 * These are host callbacks; every call site checks for null first, so the adapter works
	 * without a listener. If the same object also implements TranslationListener, it is told about
	 * translation toggles.
	 */
	public interface AdapterListener {

		void onTagClicked(View v, int position, String word); // callback tagview click

		void onToneClicked(); // 文案发音

		void onFollowReadClicked(); // 点击跟读播放

		void onRecordClicked(); // 点击播放录制音频

	}

	public interface TranslationListener {
		void onTranslationChanged(boolean isChecked);
	}

	/**
	 * Scrolls the leaving page's read view back to the top; it does nothing when the item has no
	 * view or its tag is not a holder.
	 */
	public void pausePage(FlipPageLayout.PageItem pageItem) {
		PageViewHolder holderP = getHolder(pageItem);
		if (holderP == null) {
			return;
		}
		holderP.bookReadView.scrollToTop();
	}

	/**
	 * A non-null errorwords array, even an empty one, takes the highlight path; only null clears
	 * the highlight. The joined string exists only for the log line and is null when clearing.
	 */
	private void highlightOrClear(PageViewHolder holder, String[] words, String[] errorwords) {
		StringBuilder sb = null;
		if (errorwords != null) {
			sb = new StringBuilder();
			// The last element is appended without a trailing comma and ends the loop, so
			// {"cat","dog"} logs as "cat,dog".
			for (int i = 0; i < errorwords.length; i++) {
				if (i == errorwords.length - 1) {
					sb.append(errorwords[i]);
					break;
				}
				sb.append(errorwords[i] + ",");
			}
			holder.bookReadView.highlightWords(errorwords);
		} else {
			holder.bookReadView.resetHighlight();
		}
		RaccoonLog.infoTagged(LOG_TAG, "字幕bindAnimText errorWords = " + sb);
	}

	/**
	 * @param position      页码
	 * @param holderP       页面视图
	 * @param pictureResObj 相关资源对象
	 */
	private void bindPage(final int position, final BookReadView holderP, PictureResObj pictureResObj) {
		// Prefers an existing local copy of recordUrl and falls back to the remote URL when the
		// helper returns an empty path; the same path feeds both the image and its background.
		String loadUrl = DalteNixHelper.getInstance().getExistingPath(pictureResObj.recordUrl);
		RaccoonLog.warnTagged(LOG_TAG, "绘本图片 coverLocalPath = " + loadUrl);
		if (TextUtils.isEmpty(loadUrl)) {
			loadUrl = pictureResObj.recordUrl;
		}
		holderP.setImage(loadUrl);
		holderP.setPicClickListener(position, v -> BookContentAdapter.onPageClick(position, v));
		holderP.setImageBg(loadUrl);

		// One-based label over the whole list, e.g. position 2 in a list of 10 items shows "3/10".
		String page = (position + 1) + "/" + getCount();
		RaccoonLog.warnTagged(LOG_TAG, "page=" + page);
		holderP.setPageNum(page);
		holderP.setTagClickListener(position, new TagGroup.OnTagClickListener() {
			@Override
			public void onTagChanged(String tag) {

			}

			// The index is the tag's index within the group, not the page position; the content
			// passes through StringUtil.stripNonWordEdges before it reaches the listener.
			@Override
			public void onTagClick(View v, int index, String content) {
				RaccoonLog.warnTagged("TAG", "position=" + position);
				if (getListener(BookContentAdapter.this) != null) {
					getListener(BookContentAdapter.this).onTagClicked(v, index,
							StringUtil.stripNonWordEdges(content));
				}
			}
		});

		holderP.setText(pictureResObj);
		if (mode == MODE_LISTEN) {
			holderP.updatePlayIcon(true, false);
		} else {
			holderP.updatePlayIcon(true, false);
		}
		holderP.setToneBtnClickListener(v -> onToneClick(v));
		holderP.setTranslationBtnClickListener(v -> toggleTranslation(holderP, v));
	}

	/**
	 * Flips the shared flag and persists it, then updates only this page's translation text; other
	 * pages that are already bound keep their old visibility until they are rebound or refreshed.
	 */
	private void toggleTranslation(BookReadView holderP, View v) {
		// Each click handler brackets its body with onClickEventEnter and onClickEventExit so the
		// instrumentation records the click; exit runs after the listener call.
		NBSActionInstrumentation.onClickEventEnter(v);
		showTranslation = !showTranslation;
		RaccoonLog.infoTagged(LOG_TAG, "更新翻译文案显示状态 isShowTranslation="
				+ showTranslation);
		RaccoonSettings.getInstance().setBookListenTranslation(showTranslation);
		holderP.setTranslationTextView(showTranslation ? View.VISIBLE : View.GONE);
		// The host hears about the toggle only when its AdapterListener also implements
		// TranslationListener.
		if (listener != null && listener instanceof TranslationListener) {
			((TranslationListener) listener).onTranslationChanged(showTranslation);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Shows the no-network toast but still forwards the click to onFollowReadClicked, so the
	 * listener decides what happens offline.
	 */
	private void onPlayClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
			ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
		}
		if (listener != null) {
			listener.onFollowReadClicked();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void onToneClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (listener != null) {
			listener.onToneClicked();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void onRecordClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (listener != null) {
			listener.onRecordClicked();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * pictureResObj is the list item for this page; pictureResObjR is the helper's resource for
	 * the same position, which carries the recording path and score. The method returns before
	 * touching the holder when the item is null.
	 */
	private void bindView(int position, PictureResObj pictureResObj, PictureResObj
			pictureResObjR,
						  PageViewHolder holder) {
		RaccoonLog.warnTagged(LOG_TAG, "bindView:position=" + position +
				", isShowTranslation=" + showTranslation);
		if (pictureResObj == null) {
			return;
		}

		bindPage(position, holder.bookReadView, pictureResObj);
		// Practice mode hides translation and shows the AI microphone idle; the record icon
		// appears only when a recording path exists, and the score appears only when, in addition,
		// the evaluate mode is "SCORE" and the score is not -1.
		if (mode == MODE_PRACTICE) {
			// 文案
			holder.bookReadView.setTranslationView(View.GONE);

			// Ai
			bindAiMicro(holder, true, false, 0);

			// When the helper has no resource for this page, the record and score views are not
			// touched here and keep the state of the recycled view.
			if (pictureResObjR != null) {
				// 录音 score
				boolean isShowRecord = !TextUtils.isEmpty(pictureResObjR.pcmFilePath);
				// 是否是评分练习
				boolean isPractice =
						"SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
				RaccoonLog.warnTagged(LOG_TAG, "bindView:isShowRecord=" + isShowRecord);
				bindRecord(holder, isShowRecord, false);
				bindRecordScore(holder, (isShowRecord && isPractice), pictureResObjR
						.score);
			}

			// Click handlers are set on every bind, replacing those left from the view's earlier
			// page.
			holder.aiView.setOnClickListener((View v) -> onPlayClick(v));
			holder.recordIcon.setOnClickListener(v -> onRecordClick(v));
		} else {
			// Modes other than practice hide the AI, record and score views and apply the shared
			// translation flag; listen mode also hides the translation view first.
			if (mode == MODE_LISTEN) {
				// 文案
				holder.bookReadView.setTranslationView(View.GONE);
			}
			bindAiMicro(holder, false, false, 0);

			holder.recordIcon.setVisibility(View.GONE);
			holder.scoreView.setVisibility(View.GONE);

			// 文案部分
			holder.bookReadView.setTranslationTextView(showTranslation ? View.VISIBLE
					: View.GONE);
		}
	}

	private static void onPageClick(int position, View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		RaccoonLog.warnTagged(LOG_TAG, "position=" + position);
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Out-of-range positions fall back to horizontal (0); any layout value other than exactly
	 * "HORIZONTAL", including null, gives vertical (1).
	 */
	@Override
	public int getItemViewType(int position) {
		if (position < 0 || position >= items.size()) {
			return 0;
		}
		return "HORIZONTAL".equals(items.get(position).layout) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypes;
	}

	private AdapterListener listener;

	/**
	 * Reuses convertView only when its tag is the holder class for this position's type; otherwise
	 * it inflates the matching layout and tags it with a new holder. Binding happens only for
	 * in-range positions.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vertical = null;
		PageViewHolder holder = null;
		int layoutId = getItemViewType(position);
		RaccoonLog.warnTagged(LOG_TAG, "getView:position=" + position
				+ ",getItemViewType(0左右，1上下)=" + layoutId);
		switch (layoutId) {
			case 0:
				if (convertView != null && (convertView.getTag() instanceof HorizontalViewHolder)) {
					vertical = convertView;
					holder = (HorizontalViewHolder) vertical.getTag();
					break;
				} else {
					vertical = inflater.inflate(R.layout.daltenix_view_content_page_hor, parent, false);
					holder = new HorizontalViewHolder(vertical);
					vertical.setTag(holder);
					break;
				}
			case 1:
				if (convertView != null && (convertView.getTag() instanceof VerticalViewHolder)) {
					vertical = convertView;
					holder = (VerticalViewHolder) vertical.getTag();
					break;
				} else {
					vertical = inflater.inflate(R.layout.daltenix_view_content_page_ver, parent, false);
					holder = new VerticalViewHolder(vertical);
					vertical.setTag(holder);
					break;
				}
			default:
		}

		if (position >= 0 && position < items.size()) {
			PictureResObj pictureResObj = getItemAt(position);
			// The helper's resource for the same position supplies the recording data that
			// practice mode shows.
			PictureResObj pictureRes = DalteNixHelper.getInstance().getPictureRes(position);
			bindView(position, pictureResObj, pictureRes, holder);
		}
		return vertical;
	}

	public void setListener(AdapterListener listener) {
		this.listener = listener;
	}

	public void onSubtitleChanged(FlipPageLayout.PageItem item, String result) {
	}

	/**
	 * When the view is shown and recording, the progress runs for the duration in seconds
	 * converted to milliseconds plus 700, e.g. 2.5 s gives 3200 ms; when the view is hidden, its
	 * progress is not changed.
	 */
	public void bindAiMicro(BookContentAdapter.PageViewHolder holder, boolean isShow,
							boolean isInRecord, float duration) {
		RaccoonLog.infoTagged(LOG_TAG, "bindAiMicro:isShow=" + isShow +
				",isAiWorking=" + isInRecord + ",duration=" + duration);
		holder.aiView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		if (isShow) {
			if (isInRecord) {
				holder.aiView.startProgress((int) (duration * 1000 + 700));
			} else {
				holder.aiView.stopProgress();
			}
		}
	}

	/**
	 * This always shows the AI view; the progress length is the helper's maximum duration for this
	 * page's original audio, found through the item's position.
	 */
	public void updateAiMicro(FlipPageLayout.PageItem item, boolean isAiWorking) {
		RaccoonLog.warnTagged(LOG_TAG, "***** 外面 bindAiMicro isAiWorking = "
				+ isAiWorking);
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		int pageIndex = getPageIndex(item);
		PictureResObj itemAt = getItemAt(pageIndex);
		float maxDurationForSentenceVoice =
				DalteNixHelper.getInstance()
						.getMaxDurationForSentenceVoice(itemAt.originAudioDuration);
		bindAiMicro(holder, true, isAiWorking, maxDurationForSentenceVoice);
	}

	/**
	 * Returns null when the item, its view or a holder tag is missing; each update method then
	 * returns early, so updates for pages without a bound view are dropped.
	 */
	public BookContentAdapter.PageViewHolder getHolder(FlipPageLayout.PageItem item) {
		if (item == null) {
			return null;
		}
		View p1 = item.getView();
		if (p1 == null) {
			return null;
		}
		if (p1.getTag() instanceof PageViewHolder) {
			return (PageViewHolder) p1.getTag();
		}

		return null;
	}

	/**
	 * A null item maps to page 0.
	 */
	public int getPageIndex(FlipPageLayout.PageItem item) {
		return item != null ? item.getPosition() : 0;
	}

	public void updateSubtitle(FlipPageLayout.PageItem item, String[] titleWords,
							   String[] errorWords) {
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		highlightOrClear(holder, titleWords, errorWords);
	}

	public void updateProgressAt(FlipPageLayout.PageItem item, long mProgress,
								 long totalDuration) {
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		updateProgress(holder, mProgress, totalDuration);
	}

	/**
	 * Ignores times below 1; while progress is below the total the read view seeks to it, and once
	 * progress reaches or passes the total the highlight is cleared, e.g. 5000 of 5000 clears.
	 */
	public void updateProgress(BookContentAdapter.PageViewHolder holder, long mProgress,
							   long totalDuration) {
		if (totalDuration < 1 || mProgress < 1) {
			return;
		}
		BookReadView bookReadView = holder.bookReadView;
		if (bookReadView == null) {
			return;
		}
		if (mProgress < totalDuration) {
			bookReadView.seekTo(mProgress);
		} else {
			bookReadView.clearHighlight();
		}
	}

	public void updateRecordScore(FlipPageLayout.PageItem item, boolean isScoring,
								  int score) {
		RaccoonLog.warnTagged(LOG_TAG, "***** 外面 bindRecord isShow = "
				+ isScoring);
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		bindRecordScore(holder, isScoring, score);
	}

	/**
	 * A score of -1 means there is no score, and the view is hidden; otherwise it shows the number
	 * followed by the localized "daltenix_score" text.
	 */
	public void bindRecordScore(BookContentAdapter.PageViewHolder holder,
								boolean isScoring, int score) {
		RaccoonLog.warnTagged(LOG_TAG, "bindRecordScore isShow=" + isScoring);
		if (isScoring) {
			if (score != -1) {
				holder.scoreView.setVisibility(View.VISIBLE);
				holder.scoreView.setText(score +
						TextHelper.getLocalizedText("daltenix_score"));
			} else {
				holder.scoreView.setVisibility(View.GONE);
			}
		} else {
			holder.scoreView.setVisibility(View.GONE);
		}
	}

	public void updateRecord(FlipPageLayout.PageItem item, boolean isShow,
							 boolean isRecording) {
		RaccoonLog.warnTagged(LOG_TAG, "***** 外面 bindRecord isShow = " + isShow
				+ ",isPlaying = " + isRecording + "*****");
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		bindRecord(holder, isShow, isRecording);
	}

	/**
	 * Playing swaps in the record animation drawable and starts it; stopping halts the current
	 * animation first, and only then puts back the default icon.
	 */
	public void bindRecord(BookContentAdapter.PageViewHolder holder, boolean isShow,
						   boolean isPlaying) {
		RaccoonLog.warnTagged(LOG_TAG, "bindRecord isShow=" + isShow +
				" ,isPlaying=" + isPlaying);
		if (isShow) {
			holder.recordIcon.setVisibility(View.VISIBLE);
			if (isPlaying) {
				holder.recordIcon.setImageResource(R.drawable.daltenix_animation_record_play);
				Drawable drawable = holder.recordIcon.getDrawable();
				if (drawable instanceof AnimationDrawable) {
					((AnimationDrawable) drawable).start();
				}
			} else {
				Drawable drawable = holder.recordIcon.getDrawable();
				if (drawable instanceof AnimationDrawable) {
					((AnimationDrawable) drawable).stop();
				}
				holder.recordIcon.setImageResource(R.drawable.daltenix_icon_record_play_default);
			}
		} else {
			holder.recordIcon.setVisibility(View.GONE);
		}
	}

	public void updateTranslation(FlipPageLayout.PageItem item, boolean isShow) {
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		bindTranslation(holder, isShow);
	}

	/**
	 * Passes isShow as the second argument of updatePlayIcon, with the first always true.
	 */
	public void bindTranslation(BookContentAdapter.PageViewHolder holder, boolean isShow) {
		if (mode == MODE_LISTEN) {
			holder.bookReadView.updatePlayIcon(true, isShow);
		} else {
			holder.bookReadView.updatePlayIcon(true, isShow);
		}
	}


	/**
	 * Skipped in practice mode, where translation stays hidden; otherwise it reloads the shared
	 * flag from settings, which another page may have toggled, and applies it to this page.
	 */
	public void refreshTranslationState(FlipPageLayout.PageItem item) {
		if (mode == MODE_PRACTICE) {
			return;
		}
		BookContentAdapter.PageViewHolder holder = getHolder(item);
		if (holder == null) {
			return;
		}
		showTranslation =
				RaccoonSettings.getInstance().isBookListenTranslation();
		holder.bookReadView.setTranslationTextView(showTranslation ? View.VISIBLE
				: View.GONE);
		RaccoonLog.warnTagged(LOG_TAG, "updateTranslationState isShowTranslation="
				+ showTranslation);
	}

	/**
	 * Looks up the tag view for wordLabel on the item's page through the holder that getHolder
	 * finds.
	 */
	public View findTargetView(FlipPageLayout.PageItem item, String wordLabel) {
		return getHolder(item).bookReadView.findTagView(wordLabel);
	}
}
