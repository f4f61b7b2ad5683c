/*
 * Shows the conversation lines of a lesson as rows of speaker name, sentence and a
 * PrepareReadView, and keeps only one row's read view visible at a time through playingHolder. A
 * single tap on a row's text, or a click on the row, plays that row and cancels play-all mode.
 * Play-all mode chains rows: when the playing row reports DEMO_SOUND_PAUSE, onStateChanged starts
 * the next one, wrapping to the first row when looping is on. setConversations must run before
 * onActivityCreated, because that is the only point where rows are built. onPause stops audio
 * either at once or three seconds later, depending on the host activity.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PopupHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.gardenor.coursedetail.view.PrepareReadView.OnReadViewStateChangeListener;
import com.gardenor.coursedetail.view.PrepareReadView.ViewState;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预习界面-情景对话
 */
@NBSInstrumented
public class PrepareDialogFragment extends PrepareBaseFragment implements OnReadViewStateChangeListener {

    /**
     * Cached across view re-creation: onCreateView reuses it and onDestroyView detaches it from
     * its old parent.
     */
    private View rootView;
    private ScrollView scrollView;
    private LinearLayout itemContainer;

    private View playAllLayout;
    private ImageView playAllImage;
    private ImageView loopImage;
    private boolean wholePlaying;   // 全部播放
    private boolean loopEnabled = false; // 自动循环播放
    // 全部播放时当前要播放的条目索引
    private int playingIndex;
    /**
     * Screen y of the scroll view, measured on the first scroll while it is not yet positive; it
     * turns the middle-of-screen target into scroll coordinates.
     */
    private int scrollOffset;
    /**
     * Row that last reported a state change; when another row reports, this one is set back to
     * UN_FOCUS.
     */
    private int currentIndex;
    /**
     * Row whose read view is visible; bindItem starts it at row 0 and playHolder and
     * updateItemState move it.
     */
    private ItemHolder playingHolder;
    /**
     * Set by a row's touch listener before the event reaches the gesture detector, so
     * onSingleTapConfirmed knows which row was tapped.
     */
    private ItemHolder touchedHolder;
    private GestureDetectorCompat gestureDetector;

    private String courseId;
    private String currentTitle;

    private List<ConversationBean> conversations;

    /**
     * Rows are built from this list only in onActivityCreated, so a list set later is not shown.
     */
    public void setConversations(List<ConversationBean> conversations) {
        this.conversations = conversations;
    }

    /**
     * Anchors the tip popup at the loop button; onPause dismisses it.
     */
    public void showLoopHint() {

        PopupHelper.showPrepareTip(getActivity(), loopImage, 0);
    }


    /**
     * Both buttons route to onClick, and refreshItems needs gestureDetector, which
     * onActivityCreated creates just before this call.
     */
    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        itemContainer = (LinearLayout) findViewById(R.id.ll_container);
        playAllLayout = findViewById(R.id.play_whole_layout);
        playAllImage = (ImageView) findViewById(R.id.play_whole_img);
        loopImage = (ImageView) findViewById(R.id.iv_loop);
        ResourceUtil.setText(findViewById(R.id.mTvPrePareState), "tab_select_desc_listen_full_text");
        playAllLayout.setOnClickListener(this);
        loopImage.setOnClickListener(this);

        refreshItems();
    }

    /**
     * 暂停播放
     * 退到后台的话等待三秒如果未回到前台则暂停播放
     */
    private void pausePlayback() {
        // If isNowPause reports this fragment, playback stops at once. Otherwise it waits 3000 ms
        // and stops only if the screen is not off and the activity has not resumed, so a
        // screen-off pause keeps the audio going.
        if (!(getActivity() instanceof YuXiActivity)) return;
        final YuXiActivity yuXiActivity = (YuXiActivity) getActivity();
        if (yuXiActivity.isNowPause(this)) {
            LevelLogger.logFileOnly("wd", "直接pause");
            stopPlayback();
        } else {
            LevelLogger.logFileOnly("wd", "等待3s pause");
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!yuXiActivity.mIsScreenOff) {
                        if (!yuXiActivity.isResume()) {
                            stopPlayback();
                        }
                    }
                }
            }, 3000);
        }
    }

    /**
     * Ends play-all mode, stops the shared AudioPlayer, resets the play-all icon and unfocuses the
     * last reported row.
     */
    private void stopPlayback() {
        wholePlaying = false;
        AudioPlayer.getInstance().stop();
        if (wholePlaying) {
            if (playingHolder.readView.getState() != ViewState.UN_FOCUS) {
                updateItemState(playingIndex, ViewState.UN_FOCUS);
            }
        }
        playAllImage.setImageResource(R.drawable.ic_play_black);
        updateItemState(currentIndex, ViewState.UN_FOCUS);
    }

    /**
     * 暂停当前
     */
    private void pauseCurrent() {
        // Leaves playingIndex as it is, so the next play-all click resumes from this row; onClick
        // has already cleared wholePlaying.
        playAllImage.setImageResource(R.drawable.ic_play_black);
        updateItemState(playingIndex, ViewState.DEMO_SOUND_PAUSE);
    }

    /**
     * Hides the previously visible read view and puts the chosen row into DEMO_SOUND_PLAYING.
     * Resetting playingIndex to 0 and wholePlaying means a single-row play always drops play-all
     * mode, and the next play-all starts from the top.
     */
    private void playHolder(ItemHolder holder) {
        if (playingHolder != holder) {
            playingHolder.readView.setVisibility(View.GONE);
        }
        playingHolder = holder;
        playingHolder.readView.setVisibility(View.VISIBLE);
        playingHolder.readView.setState(ViewState.DEMO_SOUND_PLAYING);
        playingIndex = 0;
        wholePlaying = false;
        playAllImage.setImageResource(R.drawable.ic_play_black);

        scrollToItem(playingHolder.readView.getIndex());
    }


    /**
     * Centres the row vertically on screen. Example: screen long side 1920 and scrollOffset 200
     * give h = 760; a row with top 1500 and height 200 has offset 1600, so the view scrolls to
     * 840. That places the row centre 760 px below the scroll view's top, at screen y 960.
     */
    private void scrollToItem(int index) {
        if (scrollOffset <= 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            scrollOffset = location[1];
        }
        // An out-of-range index still measures scrollOffset, but nothing scrolls.
        if (index < 0 || index >= itemContainer.getChildCount()) {

            return;
        }
        View itemView = itemContainer.getChildAt(index);
        int offset = itemView.getTop() + itemView.getHeight() / 2;
        // 屏幕高度1/2
        int h = (int) AppDeviceInfo.screenLongSide / 2 - scrollOffset;
        scrollView.smoothScrollTo(0, offset - h);
    }

    /**
     * Only row 0 keeps its read view visible and becomes playingHolder; every later row starts
     * hidden.
     */
    private void bindItem(ItemHolder holder, ConversationBean conversation, int index) {

        if (holder == null || conversation == null) {
            return;
        }
        holder.nameView.setText(conversation.name);
        holder.sentenceView.setText(conversation.text);
        holder.sentenceView.setTextIsSelectable(true);
        // The id comes from the clock modulo 1,000,000, so it lies in 0..999999.
        holder.sentenceView.setId((int) (System.currentTimeMillis() % 1000000));
        // The index given here is the row's child position in itemContainer, which the listener
        // callbacks use to look the row up.
        holder.readView.setReadDataSimple(conversation.url, conversation.text, courseId, index);
        holder.readView.setOnReadViewStateChangeListener(this);
        if (index > 0) {
            holder.readView.setVisibility(View.GONE);
        } else {
            playingHolder = holder;
        }
    }

    /**
     * 播放全部
     */
    private void playWhole() {
        // Starts from playingIndex: 0 after a reset, or the row where pauseCurrent left off.
        playAllImage.setImageResource(R.drawable.ic_pause_black);
        updateItemState(playingIndex, ViewState.DEMO_SOUND_PLAYING);
        scrollToItem(playingIndex);
    }

    /**
     * An equal child count is taken to mean the rows already exist, for example when the cached
     * rootView comes back after view re-creation. A list of the same size with other content is
     * therefore not rebuilt, and null entries add no row.
     */
    private void refreshItems() {
        if (conversations == null || conversations.size() == 0) {
            return;
        }
        if (itemContainer.getChildCount() == conversations.size()) {
            return;
        }
        itemContainer.removeAllViews();
        for (int i = 0; i < conversations.size(); i++) {
            View view = createItemView(conversations.get(i), i);
            if (view != null) {
                itemContainer.addView(view);
            }
        }
    }

    /**
     * Does nothing for an out-of-range index or an unchanged state. Moving a row to
     * DEMO_SOUND_PLAYING hides the old playing row's read view and makes this row the visible one.
     */
    private void updateItemState(int index, ViewState state) {
        if (index < 0 || index >= itemContainer.getChildCount()) {
            return;
        }
        LevelLogger.logFileOnly("wd", "changePrepareReadViewState  inedx:  " + index + " state:" + state);
        View itemView = itemContainer.getChildAt(index);
        ItemHolder holder = (ItemHolder) itemView.getTag();
        if (holder.readView.getState() == state) {
            return;
        }
        holder.readView.setState(state);
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            if (playingHolder != holder) {
                playingHolder.readView.setVisibility(View.GONE);
                playingHolder = holder;
            }
            playingHolder.readView.setVisibility(View.VISIBLE);
        }
    }


    private View createItemView(ConversationBean conversation, int index) {
        if (conversation == null) {
            return null;
        }
        View view = View.inflate(mActivity, R.layout.ui_prepare_dialog, null);
        final ItemHolder holder = new ItemHolder();
        holder.nameView = view.findViewById(R.id.tv_name);
        holder.sentenceView = view.findViewById(R.id.tv_sentence);
        holder.readView = view.findViewById(R.id.v_read);
        // The listeners return false, so the selectable text still gets the event; they only
        // record the row and feed the gesture detector.
        holder.nameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedHolder = holder;
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        holder.sentenceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedHolder = holder;
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        view.setTag(holder);
        bindItem(holder, conversation, index);
        // The ItemHolder tag lets onClick recognise a row click and play that row.
        view.setOnClickListener(this);
        return view;
    }

    private static class ItemHolder {
        TextView nameView;
        TextView sentenceView;
        PrepareReadView readView;
    }

    /**
     * Any row-initiated state change ends play-all mode and resets both its index and its icon.
     */
    @Override
    public void onBeforeStateChange(int index, ViewState state) {
        wholePlaying = false;
        playingIndex = 0;
        playAllImage.setImageResource(R.drawable.ic_play_black);
    }

    @Override
    public Map<String, String> getEventParams() {
        Map<String, String> eventValues = new HashMap<>();
        if (!TextUtils.isEmpty(getAppointmentId())) {
            eventValues.put("appointment_id", getAppointmentId());
        }
        eventValues.put("type", "dialogue");
        if (!TextUtils.isEmpty(currentTitle)) {
            eventValues.put("title_id", currentTitle);
        }
        return eventValues;
    }

    /**
     * Colours the row's sentence with the per-word scores; an index with no row is ignored.
     */
    @Override
    public void onRecordResult(int index, String[] words, int[] scores) {
        LevelLogger.logFileOnly("asr", "onRecordScored words:" + Arrays.toString(words) + "\nscores:"
                + Arrays.toString(scores));
        if (index < 0 || index >= itemContainer.getChildCount()) {
            return;
        }
        View itemView = itemContainer.getChildAt(index);
        ItemHolder holder = (ItemHolder) itemView.getTag();
        if (holder != null) {
            ConversationBean.setColorResult(holder.sentenceView, conversations.get(index).text, words, scores);
        }
    }

    @Override
    public void onStateChanged(int index, ViewState state) {
        if (!isActivityValid()) {
            return;
        }
        if (index >= 0 && index <= conversations.size()) {
            currentTitle = conversations.get(index).text;
        }


        if (currentIndex != index) {
            updateItemState(currentIndex, ViewState.UN_FOCUS);
            currentIndex = index;
        }

        // 自动加载下一条
        if (wholePlaying && state == ViewState.DEMO_SOUND_PAUSE) {
            playingIndex = index + 1;
            if (loopEnabled) {
                playingIndex = playingIndex % conversations.size();
            }

            if (playingIndex >= conversations.size()) {
                wholePlaying = false;
                playingIndex = 0;
                playAllImage.setImageResource(R.drawable.ic_play_black);
                return;
            }

            scrollToItem(playingIndex);
            updateItemState(playingIndex, ViewState.DEMO_SOUND_PLAYING);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built before initViews because row touch listeners call it. Only a confirmed single tap
        // plays the touched row, and double taps do nothing.
        gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                playHolder(touchedHolder);
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        initViews();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // courseId defaults to "" when the key is missing, and stays null when there are no
        // arguments.
        Bundle args = getArguments();
        if (args != null) {
            courseId = args.getString("courseId", "");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isActivityValid()) {
            return;
        }
        if (v != null) {
            if (v.getTag() != null && v.getTag() instanceof ItemHolder) {
                playHolder((ItemHolder) v.getTag());
            }
        }
        if (v == playAllLayout) {
            // Each click flips play-all mode: on starts or resumes playback, off pauses the
            // current row.
            wholePlaying = !wholePlaying;
            if (wholePlaying) {
                MobclickAgent.onEvent(getActivity(), "Prepsentence", "全部播放");
                playWhole();
            } else {
                pauseCurrent();
            }
        } else if (v == loopImage) {
            // Flipping the loop flag swaps the icon, and the analytics events are sent only when
            // looping is turned on.
            loopEnabled = !loopEnabled;
            if (loopEnabled) {
                MobclickAgent.onEvent(mActivity, "UseLoopplay", "使用自动循环播放");
                DataCollect.onClickEvent(mActivity, "CK_use_loop_play");
                loopImage.setImageResource(R.drawable.ic_loop_play);
            } else {
                loopImage.setImageResource(R.drawable.ic_play_once);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached root keeps the rows already built, and refreshItems then skips
        // rebuilding them.
        if (rootView == null) {
            rootView = initLayout(R.layout.fragment_prepare_dialog);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another one, so the cached root is
        // detached here for the next onCreateView.
        if (this.rootView != null) {
            if (this.rootView.getParent() != null) {
                if (this.rootView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
                }
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        gestureDetector = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no root view nothing was built or played, so there is nothing to pause.
        if (rootView == null) return;
        pausePlayback();
        PopupHelper.dismissPopup();
        LevelLogger.logFileOnly("wyl", "PrepareDialogFragment onpause");
    }
}
