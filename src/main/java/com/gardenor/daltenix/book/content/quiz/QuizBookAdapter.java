/*
 * Binds a list of quiz pages (QuizResObj) to one of three layouts, chosen by each item's type:
 * picture with sentence answers, picture with voice answers, or stem audio above picture answers.
 * onCreateViewHolder works out one answer row height for each kind of answer group from the usable
 * height of the first parent it sees. convert then fills each row's title, stem picture, stem play
 * icon and answer group. Taps are passed to the ItemListener with the page position read at click
 * time, and only while mClickable is true. Every bind goes through bindPayloads, and
 * updatePlayIcon switches between the animated and the static play icon according to
 * isVoicePlaying.
 */
package com.gardenor.daltenix.book.content.quiz;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.customview.quiz.PicGroup;
import com.gardenor.daltenix.customview.quiz.SentenceGroup;
import com.gardenor.daltenix.customview.quiz.VoiceGroup;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@NBSInstrumented
public class QuizBookAdapter extends BaseMultiItemQuickAdapter<QuizResObj, BaseViewHolder> {
    private static final String TAG = "DalteNix-QuizBookAdapter";

    /*控制页面是否可以点击状态*/
    private boolean mClickable = true;
    //跟读的句子答案item项的高度
    private int mSentenceItemHeight = -1;
    //图文答案item项的高度
    private int mPicItemHeight = -1;
    //语音答案item项的高度
    private int mVoiceItemHeight = -1;

    /*添加多布局类型设置*/
    public QuizBookAdapter(List<QuizResObj> data) {
        // The numbers 1, 2 and 3 registered here are the values that getItemViewType returns from
        // QuizResObj.getItemType and that convert switches on; any other type has no layout in
        // this adapter.
        super(data);
        //左图右文
        addItemType(1, R.layout.layout_quiz_page_pic_word_item);
        //左图右音
        addItemType(2, R.layout.layout_quiz_page_pic_voice_item);
        //上音下图
        addItemType(3, R.layout.layout_quiz_page_voice_pic_item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //子item高度按父窗体可用高度的比例计算
        if (mPicItemHeight < 0) {
            // Usable height is the parent's height minus its top and bottom padding; each height
            // is computed once from the first parent seen and then reused for every later holder.
            int realHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            // Picture answers take 34.13% of that height: a parent 1000 px tall with 20 px padding
            // at top and bottom leaves 960, so (int)(0.3413f * 960) truncates 327.648 to 327 px.
            mPicItemHeight = (int) (0.3413f * realHeight);
        }
        // Only a negative value triggers the computation, so a result of 0 from a parent that has
        // not been laid out yet is kept for all later rows.
        if (mSentenceItemHeight < 0) {
            int realHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            // Sentence answers take 19.46%: with the same 960 px this gives (int) 186.816 = 186
            // px.
            mSentenceItemHeight = (int) (0.1946f * realHeight);
        }
        if (mVoiceItemHeight < 0) {
            int realHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            // Voice answers take 12.80%: 960 px gives (int) 122.88 = 122 px.
            mVoiceItemHeight = (int) (0.1280f * realHeight);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RaccoonLog.warnTagged(TAG, "onViewAttachedToWindow:" + holder.getLayoutPosition());
        if (holder.getLayoutPosition() == mData.size() - 1) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bounds check stops an out-of-range position from throwing; such a position gets type
        // 0, which matches none of the layouts added in the constructor.
        if (position >= 0 && position < getData().size()) {
            QuizResObj bean = getData().get(position);
            return bean.getItemType();
        }
        return 0;
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, @NotNull final QuizResObj item) {
        if (item == null) {
            return;
        }
        // Any exception while filling the views, such as a null sections list reaching size(), is
        // caught and logged here, and the row keeps whatever was bound before the failure.
        try {
            RaccoonLog.warnTagged(TAG, "convert execute!!!,helper.getItemViewType:" + helper.getItemViewType());
            RaccoonLog.warnTagged(TAG, "convert execute!!!,helper.getItemViewType:" + item.toString());
            // The type chosen by getItemViewType decides which layout's view IDs each case looks
            // up.
            switch (helper.getItemViewType()) {
                case 1://左图右文
                    RaccoonLog.warnTagged(TAG, "左图音文-->右文");
                    //题目标题
                    if (item.title != null && !TextUtils.isEmpty(item.title)) {
                        helper.setText(R.id.quiz_left_name, item.title);
                    } else {
                        helper.setText(R.id.quiz_left_name, "");
                    }
                    //左下部的题目封面图片
                    ImageView quiz_pic_iv = helper.getView(R.id.quiz_pic_iv);
                    //左下图片
                    if (item.content != null && item.content.picture != null && !TextUtils.isEmpty(item.content.picture)) {
                        // Type 1 shows the picture only when a local cached copy exists; if the
                        // lookup returns empty, the picture container is hidden and the remote
                        // address is not loaded.
                        String coverLocalPath = DalteNixHelper.getInstance().getExistingPath(item.content.picture);
                        RaccoonLog.warnTagged(TAG, "题干底图coverLocalPath=" + coverLocalPath);
                        if (!TextUtils.isEmpty(coverLocalPath)) {
                            // setGone gets true when an image is about to be loaded and false in
                            // both fallback branches, so the container's visibility follows
                            // whether a path was found.
                            helper.setGone(R.id.quiz_left_center_cl, true);
                            ImageLoader2.loadImageWithPlaceholder(mContext, coverLocalPath, quiz_pic_iv, R.drawable.common_default_img);
                        } else {
                            helper.setGone(R.id.quiz_left_center_cl, false);
                        }
                    } else {
                        helper.setGone(R.id.quiz_left_center_cl, false);
                    }
                    //听读整题,左边提干播放图标
                    ImageView ivPlayAll = helper.getView(R.id.quiz_page_title_play_iv);
                    // The play icon is shown and given a listener only when there is stem audio;
                    // otherwise it is hidden and so cannot be tapped.
                    if (item.content != null && item.content.audio != null && !TextUtils.isEmpty(item.content.audio)) {
                        ivPlayAll.setVisibility(View.VISIBLE);
                        //根据语音状态开启动画
                        updatePlayIcon(ivPlayAll, item.isVoicePlaying);
                        //语音提干的播放事件
                        ivPlayAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                // A click is passed on only when a listener is set and
                                // setClickable has not turned clicks off; the position is read
                                // from the holder at click time, so it reflects the row's current
                                // place, not its place at bind time.
                                if (mListener != null && mClickable) {
                                    mListener.onPlayClick(helper.getLayoutPosition());
                                }
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    } else {
                        //没有音频的话，不显示音频播放的ICON
                        ivPlayAll.setVisibility(View.GONE);
                    }
                    //设置answer 答案列表
                    SentenceGroup answer_voice_group = helper.getView(R.id.quiz_right_sentence_group);
                    // The height cached in onCreateViewHolder is handed to the group on every
                    // bind; holders are always created before convert runs, so the value is
                    // already computed here.
                    answer_voice_group.setItemHeight(mSentenceItemHeight);
                    // The listener is replaced on every bind because the holder is recycled across
                    // pages; onItemClicked adds the page position and applies the same mClickable
                    // check.
                    answer_voice_group.setOnItemClickListener((v, position) -> {
                        onItemClicked(helper, v, position);
                    });
                    final List<QuizResObj.QuestionObj> answerList1 = item.sections;
                    // The count is taken from the same list, so a null sections list throws here
                    // and ends in the catch block below.
                    answer_voice_group.setItems(answerList1.size(), answerList1);
                    break;
                case 2://左图右音
                    RaccoonLog.warnTagged(TAG, "----右音");
                    //题目标题
                    if (item.title != null && !TextUtils.isEmpty(item.title)) {
                        helper.setText(R.id.quiz_left_name, item.title);
                    } else {
                        helper.setText(R.id.quiz_left_name, "");
                    }
                    //左下部的题目封面图片
                    quiz_pic_iv = helper.getView(R.id.quiz_pic_iv);
                    //左下图片
                    if (item.content != null && item.content.picture != null && !TextUtils.isEmpty(item.content.picture)) {
                        String iconPictureLocalPath = DalteNixHelper.getInstance().getExistingPath(item.content.picture);
                        RaccoonLog.warnTagged(TAG, "题干底图 coverLocalPath=" + iconPictureLocalPath);
                        // Unlike type 1, type 2 falls back to the picture string itself when there
                        // is no cached copy, so a non-empty picture value always leads to an image
                        // load.
                        if (TextUtils.isEmpty(iconPictureLocalPath))
                            iconPictureLocalPath = item.content.picture;
                        if (!TextUtils.isEmpty(iconPictureLocalPath)) {
                            helper.setGone(R.id.quiz_left_center_cl, true);
                            ImageLoader2.loadImageWithPlaceholder(mContext, iconPictureLocalPath, quiz_pic_iv, R.drawable.common_default_img);
                        } else {
                            helper.setGone(R.id.quiz_left_center_cl, false);
                        }
                    } else {
                        helper.setGone(R.id.quiz_left_center_cl, false);
                    }
                    //听读整题,左边图片下面的提干播放图标
                    ivPlayAll = helper.getView(R.id.quiz_page_title_play_iv);
                    if (item.content != null && item.content.audio != null && !TextUtils.isEmpty(item.content.audio)) {
                        ivPlayAll.setVisibility(View.VISIBLE);
                        updatePlayIcon(ivPlayAll, item.isVoicePlaying);
                        // onPlayClick applies the same listener and mClickable checks as the
                        // inline listeners of types 1 and 3.
                        ivPlayAll.setOnClickListener((v) -> {
                            onPlayClick(helper,v);
                        });
                    } else {
                        //没有音频的话，不显示音频播放的ICON
                        ivPlayAll.setVisibility(View.GONE);
                    }
                    //设置answer 答案列表
                    VoiceGroup imageVoiceGroup = helper.getView(R.id.quiz_right_voice_group);
                    imageVoiceGroup.setItemHeight(mVoiceItemHeight);
                    final List<QuizResObj.QuestionObj> answerList2 = item.sections;
                    // VoiceGroup reports two kinds of tap: a tap on an answer goes to onItemClick
                    // together with its view, and a tap on that answer's voice control goes to
                    // onItemVoiceClick; both carry the page position read at click time.
                    imageVoiceGroup.setOnItemClickListener(new VoiceGroup.VoiceItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            RaccoonLog.warnTagged(TAG, "onItemClick,第几页: " + helper.getLayoutPosition() + " ,onItemClick: " + position + " ,是否允许点击：" + mClickable);
                            if (mListener != null && mClickable) {
                                mListener.onItemClick(v, helper.getLayoutPosition(), position);
                            }
                        }

                        @Override
                        public void onVoiceClick(int position) {
                            RaccoonLog.warnTagged(TAG, "onItemVoiceClick,第几页: " + helper.getLayoutPosition() + " ,onItemClick: " + position + " ,是否允许点击：" + mClickable);
                            if (mListener != null && mClickable) {
                                mListener.onItemVoiceClick(helper.getLayoutPosition(), position);
                            }
                        }
                    });
                    imageVoiceGroup.setItems(answerList2.size(), answerList2);
                    break;
                case 3://上音下图
                    RaccoonLog.warnTagged(TAG, "上音下图");
                    //提干播放图标
                    ivPlayAll = helper.getView(R.id.quiz_page_title_play_iv);
                    //根据语音状态开启动画
                    updatePlayIcon(ivPlayAll, item.isVoicePlaying);
                    //语音提干的播放事件
                    ivPlayAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            if (mListener != null && mClickable) {
                                mListener.onPlayClick(helper.getLayoutPosition());
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    // There is no separate null check on audio here; TextUtils.isEmpty treats null
                    // as empty, so the result matches the other cases.
                    if (item.content != null && !TextUtils.isEmpty(item.content.audio)) {
                        ivPlayAll.setVisibility(View.VISIBLE);
                    } else {
                        //没有音频的话，不显示音频播放的ICON
                        ivPlayAll.setVisibility(View.GONE);
                    }
                    //题目标题，有标题时播放图标位置上移
                    TextView tvTitle = helper.getView(R.id.quiz_left_name);
                    float playIconPosition;
                    if (item.title != null && !TextUtils.isEmpty(item.title)) {
                        helper.setGone(R.id.quiz_top_name_sv, true);
                        tvTitle.setText(item.title);
                        // With a title, the title block is shown and the play icon moves left to a
                        // horizontal bias of 0.3191; without one, the block is hidden and the icon
                        // sits at 0.5319, close to the middle of its constraints.
                        playIconPosition = 0.3191f;
                    } else {
                        helper.setGone(R.id.quiz_top_name_sv, false);
                        playIconPosition = 0.5319f;
                    }
                    // The cast expects the icon's parent in this layout to be a ConstraintLayout,
                    // and setLayoutParams is called so the changed bias takes effect; a failed
                    // cast ends in the catch block.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPlayAll.getLayoutParams();
                    layoutParams.horizontalBias = playIconPosition;
                    ivPlayAll.setLayoutParams(layoutParams);
                    //设置answer 答案列表
                    final PicGroup imageGroup = helper.getView(R.id.quiz_right_pic_group);
                    final List<QuizResObj.QuestionObj> answerList3 = item.sections;
                    // PicGroup receives its answers through setData rather than the
                    // setItems(count, list) call used by the other two groups.
                    imageGroup.setItemHeight(mPicItemHeight);
                    imageGroup.setOnItemClickListener((v, position) -> {
                        // onItemClickedWithLog passes the tap on the same way as onItemClicked,
                        // but writes its log line through android.util.Log under its own local
                        // tag.
                        onItemClickedWithLog(helper, v, position);
                    });
                    imageGroup.setData(answerList3);
                    break;
            }
        } catch (Exception e) {
            RaccoonLog.warnTagged(TAG, "练习环节数据错误");
            e.printStackTrace();
        }
    }

    /**
     * Used by the type 2 play icon; it wraps the call to the listener in the same instrumentation
     * enter and exit calls that the inline listeners use.
     */
    private void onPlayClick(@NotNull BaseViewHolder helper ,View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (mListener != null && mClickable) {
            mListener.onPlayClick(helper.getLayoutPosition());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 答案item的点击事件入口
     */
    private void onItemClicked(@NotNull BaseViewHolder helper ,View v, int pos) {
        RaccoonLog.warnTagged(TAG, "第几页: " + helper.getLayoutPosition() + " ,onItemClick: " + pos + " ,是否允许点击：" + mClickable);
        if (mListener != null && mClickable) {
            mListener.onItemClick(v, helper.getLayoutPosition(), pos);
        }
    }

    /**
     * 答案item的点击事件入口，使用系统日志输出
     */
    private void onItemClickedWithLog(@NotNull BaseViewHolder helper, View v, int pos) {
        String TAG = "tag";
        Log.i(TAG, "onItemClick,第几页: " + helper.getLayoutPosition() + " ,onItemClick: " + pos + " ,是否允许点击：" + mClickable);
        if (mListener != null && mClickable) {
            mListener.onItemClick(v, helper.getLayoutPosition(), pos);
        }
    }


    /**
     * 画面刷新
     */
    public void bindPayloads(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, so the two-argument onBindViewHolder runs,
        // which leads to convert; a non-empty list only reads its first element as an Integer,
        // swallows any cast failure and leaves the row's views unchanged.
        if (payloads.size() == 0 && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            try {
                ((Integer) payloads.get(0)).intValue();
            } catch (Exception e) {

            }
        }
    }

    /*是否允许点击*/
    public void setClickable(boolean cliclable) {
        // The flag is read on every click, so turning clicks off applies to rows that are already
        // bound without rebinding them.
        mClickable = cliclable;
    }

    /**
     * Receives every tap that is passed on; while it is null, the checks in each handler drop the
     * taps.
     */
    private ItemListener mListener;

    public void setItemListener(ItemListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List payloads) {
        // Every bind, with or without payloads, is tagged for instrumentation and then routed
        // through bindPayloads.
        NBSActionInstrumentation.setRowTagForList(holder,position);
        bindPayloads(holder, position, payloads);
    }

    /**
     * quizPosition is the adapter row of the page, and questionPosition is the position reported
     * by that page's answer group.
     */
    public interface ItemListener {
        /*答案item点击*/
        void onItemClick(View v, int quizPosition, int questionPosition);

        /*答案item的语音点击*/
        void onItemVoiceClick(int quizPosition, int questionPosition);

        /*播放*/
        void onPlayClick(int quizPosition);
    }

    /**
     * @param imageView
     * @param voicePlaying true:根据语音状态开启动画，false:停止动画
     */
    private void updatePlayIcon(ImageView imageView, boolean voicePlaying) {
        // When playing, the animated drawable is set first and then started if it really is an
        // AnimationDrawable; when not playing, the current drawable is stopped before the static
        // icon replaces it, because after that the animation is no longer reachable from the view.
        if (voicePlaying) {
            imageView.setImageResource(R.drawable.daltenix_animation_tigan_voice_play);
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            imageView.setImageResource(R.drawable.daltenix_little_icon_play_default);
        }
    }
}
