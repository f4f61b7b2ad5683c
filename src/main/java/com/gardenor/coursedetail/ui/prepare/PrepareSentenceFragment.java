/*
 * Builds a scrollable list of sentence rows, each showing English text, Chinese text and a
 * PrepareReadView, and plays them either one at a time or in sequence with optional looping.
 * setSentences must supply the list before initData builds the rows. The index stored on each bean
 * ties read-view callbacks back to container children. Read views report progress through
 * onStateChanged and onBeforeStateChange, which move focus, advance playIndex during play-all and
 * reset the play-all button. scrollToSentence centres the chosen row. onPause stops audio at once,
 * or re-checks after 3 seconds whether the activity has come back.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PopupHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.SentenceBean;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新版预习单：句型
 */
public class PrepareSentenceFragment extends PrepareBaseFragment implements PrepareReadView.OnReadViewStateChangeListener
    {

	private View rootView;
	private ScrollView scrollView;
	private LinearLayout sentenceContainer;
	private RelativeLayout playWholeLayout;
	private ImageView playWholeImage;
	private ImageView loopImage;

	/** 全部播放时,播放的句子的index */
	private int playIndex;
	/** 当前句子的index */
	private int currentIndex;
	private List<SentenceBean> sentences;
	private String courseId;
	private String titleId;
	private boolean isPlayingAll = false;
	private boolean isLoopPlay = false;
	/**
	 * A value of -1 means not yet measured; scrollToSentence measures whenever the value is 0 or
	 * less.
	 */
	private int scrollOffset = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
		// The view is kept across view recreation; onDestroyView removes it from its old parent so
		// it can be returned to a new container.
		if (rootView == null)
			rootView = initLayout(R.layout.fragment_pre_sentence_new);
		return rootView;
        }

	@Override
	public void onAttach(Context context)
		{
		super.onAttach(context);
		Bundle bundle = getArguments();
		if (bundle != null)
			courseId = bundle.getString("courseId", "");
        }

	@Override
	public void init()
		{
		super.init();
		scrollView = findViewById(R.id.scroll_view);
		sentenceContainer = findViewById(R.id.ll_sentence_container);
		playWholeLayout = findViewById(R.id.play_whole_layout);
		playWholeImage = findViewById(R.id.play_whole_img);
		loopImage = findViewById(R.id.iv_loop);
		ResourceUtil.setText(findViewById(R.id.mTvPlayStart), "coursedetail_xml_play_all");

		playWholeLayout.setOnClickListener(this);
		loopImage.setOnClickListener(this);

		// A confirmed single tap plays touchedHolder, which the English text's touch listener sets
		// before forwarding each event here.
		gestureHelper = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener()
			{
				@Override
				public boolean onSingleTapConfirmed(MotionEvent e)
					{
					playSentence(touchedHolder);
					return false;
                    }

				@Override
				public boolean onDoubleTap(MotionEvent e)
					{
					return false;
                    }

				@Override
				public boolean onDoubleTapEvent(MotionEvent e)
					{
					return false;
                    }
            });
        }

	@Override
	public void initData()
		{
		initSentences();
        }

	@Override
	public void onClick(View v)
		{
		super.onClick(v);
		if (!isActivityValid())
			return;

		// 句子播放
		if (v != null && v.getTag() != null && v.getTag() instanceof SentenceViewHolder)
			{
			SentenceViewHolder holder = (SentenceViewHolder) v.getTag();
			playSentence(holder);
            }
		// 整体播放
		else if (v == playWholeLayout)
			{
			// Resuming starts at playIndex, which still holds the sentence that was paused.
			isPlayingAll = !isPlayingAll;
			if (isPlayingAll)
				{
				MobclickAgent.onEvent(
				        getActivity(), "Prepsentence",
                        "\u5168\u90e8\u64ad\u653e");
				resumePlayWhole();
            }
			else
				pausePlayWhole();
            }
		// 开启循环
		else if (v == loopImage)
			{
			isLoopPlay = !isLoopPlay;
			if (isLoopPlay)
				{
				MobclickAgent.onEvent(
				        mActivity, "UseLoopplay",
                        "\u4f7f\u7528\u81ea\u52a8\u5faa\u73af\u64ad\u653e");
				DataCollect.onClickEvent(mActivity, "CK_use_loop_play");
				loopImage.setImageResource(R.drawable.ic_loop_play);
            }
			else
				loopImage.setImageResource(R.drawable.ic_play_once);
            }
        }

	private void playSentence(SentenceViewHolder holder)
		{
		// Playing one sentence cancels play-all and resets playIndex to 0, so the next play-all
		// starts from the first sentence.
		holder.readView.setState(PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
		playIndex = 0;
		isPlayingAll = false;
		playWholeImage.setImageResource(R.drawable.ic_play_black);
		scrollToSentence(holder.readView.getIndex());
        }

	private void resumePlayWhole()
		{
		playWholeImage.setImageResource(R.drawable.ic_pause_black);
		setSentenceState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
		scrollToSentence(playIndex);
        }

	private void pausePlayWhole()
		{
		playWholeImage.setImageResource(R.drawable.ic_play_black);
		setSentenceState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PAUSE);
        }

	private void scrollToSentence(int index)
		{
		// location[1] is the scroll view's top edge on screen. It is measured once and then
		// cached.
		if (scrollOffset <= 0)
			{
			int[] location = new int[2];
			scrollView.getLocationOnScreen(location);
			scrollOffset = location[1];
            }

		if (index >= 0 && index < sentenceContainer.getChildCount())
			{
			View view = sentenceContainer.getChildAt(index);
			// This places the row's centre at mid-screen: with a long side of 1920 and a top of
			// 200, screenOffset is 760. A row at top 1000 with height 200 gives viewTop 1100, so
			// the scroll goes to 340. The row centre then lands at screen y 200 + 1100 - 340 =
			// 960.
			int viewTop = view.getTop() + view.getHeight() / 2;
			int screenOffset = (int) AppDeviceInfo.screenLongSide / 2 - scrollOffset;
			scrollView.smoothScrollTo(0, (viewTop - screenOffset));
            }
        }

	/**
	 * 初始化所有句子
	 */
	private void initSentences()
		{
		// The list is null until setSentences is called.
		if (sentences == null)
			return;

		// When the row count already matches the list size, the existing rows are kept rather than
		// rebuilt.
		if (sentenceContainer.getChildCount() == sentences.size())
			{
			return;
            }

		sentenceContainer.removeAllViews();
		for (int i = 0, size = sentences.size(); i < size; i++)
			{
			View view = View.inflate(mActivity, R.layout.ui_prepare_sentence, null);
			SentenceViewHolder holder = new SentenceViewHolder();

			holder.divider = view.findViewById(R.id.view_divider);
			holder.chineseText = view.findViewById(R.id.tv_chinese);
			holder.englishText = view.findViewById(R.id.tv_english);
			holder.readView = view.findViewById(R.id.v_read);

			view.setTag(holder);
			view.setOnClickListener(this);
			sentenceContainer.addView(view);

			SentenceBean sentence = sentences.get(i);
			// The index is passed to the read view, which reports it back as index or section in
			// its callbacks.
			sentence.index = i;
			bindSentence(holder, sentences.get(i));
            }
        }

	/**
	 * 绑定数据
	 * 
	 * @param holder
	 *            view holder
	 * @param sentence
	 *            data
	 */
	private void bindSentence(final SentenceViewHolder holder, SentenceBean sentence)
		{
		if (holder == null || sentence == null)
			return;

		holder.englishText.setText(sentence.eSentence);
		holder.englishText.setTextIsSelectable(true);
		// The id is the current time modulo 1,000,000, which puts it in the range 0 to 999999.
		holder.englishText.setId((int) (System.currentTimeMillis() % 1000000));

		holder.chineseText.setText(sentence.cSentence);

		holder.readView.setReadDataSimple(sentence.sentenceUrl, sentence.eSentence, courseId,
		        sentence.index);
		holder.readView.setOnReadViewStateChangeListener(this);

		holder.englishText.setOnTouchListener(new View.OnTouchListener()
            {
				@Override
				public boolean onTouch(View view, MotionEvent event)
					{
					touchedHolder = holder;
					gestureHelper.onTouchEvent(event);
					// Returning false lets the TextView still handle the touch, so text selection
					// keeps working.
					return false;
                    }
            });
        }

	private void setSentenceState(int index, PrepareReadView.ViewState state)
		{
		if (index >= 0 && index < sentenceContainer.getChildCount())
			{
			View view = sentenceContainer.getChildAt(index);
			SentenceViewHolder holder = (SentenceViewHolder) view.getTag();
			if (holder != null)
				{
				holder.readView.setState(state);
            }
        }
        }

	public void setSentences(List<SentenceBean> sentences)
		{
		if (sentences == null)
			this.sentences = new ArrayList<>();
		else
			this.sentences = sentences;
        }

	private static class SentenceViewHolder
		{
		View divider;
		TextView chineseText;
		TextView englishText;
		PrepareReadView readView;
        }

	@Override
	public void onRecordResult(int section, String[] path, int[] duration)
		{
		// The section number is a container child index, which matches the sentence index set in
		// initSentences.
		if (section < 0 || section >= sentenceContainer.getChildCount())
			return;

		View sentenceView = sentenceContainer.getChildAt(section);
		SentenceViewHolder holder = (SentenceViewHolder) sentenceView.getTag();
		if (holder != null)
			ConversationBean.setColorResult(holder.englishText, sentences.get(section).eSentence,
			        path, duration);
        }

	@Override
	public void onStateChanged(int index, PrepareReadView.ViewState state)
		{
		if (!isActivityValid())
			return;

		// When focus moves to another sentence, the previously focused one is set to UN_FOCUS.
		if (currentIndex != index)
			{
			setSentenceState(currentIndex, PrepareReadView.ViewState.UN_FOCUS);
			currentIndex = index;
		}

		if (index >= 0 && index < sentences.size())
			{
			// The English text of the sentence that changed last becomes the title_id event
			// parameter.
			titleId = sentences.get(index).eSentence;
		}

		// Play-all advances when the current sentence pauses. With 3 sentences, a pause on index 2
		// gives playIndex 3. With looping, 3 % 3 = 0 and play continues from the first sentence;
		// without looping, 3 >= 3 ends play-all and resets the index.
		if (isPlayingAll && state == PrepareReadView.ViewState.DEMO_SOUND_PAUSE)
			{
			playIndex = index + 1;
			if (isLoopPlay)
				playIndex = playIndex % sentences.size();

			if (playIndex >= sentences.size())
				{
				playIndex = 0;
				isPlayingAll = false;
				playWholeImage.setImageResource(R.drawable.ic_play_black);
				}
			else
				{
				scrollToSentence(playIndex);
				setSentenceState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
                }
        }
        }

	@Override
    public void onBeforeStateChange(int position, PrepareReadView.ViewState state) {
        // Any read view announcing a state change cancels play-all and resets its position to the
        // first sentence.
        isPlayingAll = false;
		playIndex = 0;
		playWholeImage.setImageResource(R.drawable.ic_play_black);
	}

	@Override
	public Map<String, String> getEventParams()
		{
		Map<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(getAppointmentId()))
			{
			params.put("appointment_id", getAppointmentId());
        }
		params.put("type", "word");
		if (!TextUtils.isEmpty(titleId))
			{
			params.put("title_id", titleId);
		}
		return params;
        }

	@Override
	public void onDestroyView()
		{
		super.onDestroyView();
		// Detaching the kept rootView lets onCreateView reuse it without it still having a parent.
		if (rootView != null && rootView.getParent() != null
		        && rootView.getParent() instanceof ViewGroup)
			{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			parent.removeView(rootView);
		}
        }

	@Override
	public void onDetach()
		{
		super.onDetach();
		// The detector is recreated in init.
		gestureHelper = null;
        }

	@Override
	public void onPause()
		{
		super.onPause();

		if (getActivity() instanceof YuXiActivity)
			{
			final YuXiActivity yuXiActivity = (YuXiActivity) getActivity();

			// When the activity reports this fragment as paused, playback stops at once.
			if(yuXiActivity.isNowPause(this)){
				stopAllPlayback();
			} else {
				// Otherwise playback stops after 3000 ms, unless by then the screen is off or the
				// activity has resumed.
				new Handler().postDelayed(new Runnable()
				    {

					    @Override
					    public void run()
						    {
							// 锁屏时就不自动暂停
							if (yuXiActivity.mIsScreenOff)
								return;

							if (yuXiActivity.isResume())
							     return;

							stopAllPlayback();
						}
				},
			        3000);
			}
        }
	}

	private void stopAllPlayback()
		{
		// The shared player is stopped even when no view exists yet.
		AudioPlayer.getInstance().stop();
		if (rootView == null)
			return;

		// playIndex can differ from currentIndex during play-all, so both rows are set to
		// UN_FOCUS.
		if (isPlayingAll)
			{
			setSentenceState(playIndex, PrepareReadView.ViewState.UN_FOCUS);
			}
		isPlayingAll = false;
		playWholeImage.setImageResource(R.drawable.ic_play_black);
		setSentenceState(currentIndex, PrepareReadView.ViewState.UN_FOCUS);
        }

	public void showLoopHint()
		{
		PopupHelper.showPrepareTip(getActivity(), loopImage, 0);
        }

	/**
	 * gestureHelper is created in init and cleared in onDetach. touchedHolder is the holder of the
	 * English text touched most recently.
	 */
	private GestureDetectorCompat gestureHelper;
	private SentenceViewHolder touchedHolder;
    }
