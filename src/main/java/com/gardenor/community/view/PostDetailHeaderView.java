/*
 * Fills the header of a post detail screen from a PostInfoBean: title, author avatar and name, a
 * formatted post time, a row of tag chips, a capped view count and the post body. Every
 * constructor runs init, which inflates the layout and looks up the child views once, so setData
 * can be called again and simply overwrites them, rebuilding the tag row each time. Audio clicks
 * and seeks raised by the embedded PostContentLayoutView arrive here and are passed on to an
 * optional PostDetailHeaderViewListener. notifyDataSetChanged only asks the content view to
 * refresh its audio status.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.community.R;
import com.gardenor.community.data.ContentBean;
import com.gardenor.community.data.PostInfoBean;
import com.gardenor.community.data.TagBean;

import java.util.Calendar;
import java.util.List;

/**
 * 帖子详情头部view
 */
public class PostDetailHeaderView extends FrameLayout implements PostContentLayoutView.PostContentLayoutViewListener, View.OnClickListener {
    /**
     * Counts above this show the fixed text "99999+", so "100000" shows "99999+" while "99999" is
     * shown as given.
     */
    private static final int MAX_PV = 99999;//最大展示浏览量为99999+
    private TextView mPostTitleTV;//帖子标题
    private WebImageView mAuthorAvatarIV;//作者头像
    private TextView mAuthorNameTV;//作者昵称
    private TextView mPostTimeTV;//发布时间
    private LinearLayout mTagLL;//标签布局
    private TextView mLookNumberTV;//浏览量
    private PostContentLayoutView mPostContentView;//帖子内容

    /**
     * Optional target for forwarded audio events; while it is null, onAudioClicked and seekTo drop
     * the event.
     */
    private PostDetailHeaderViewListener listener;

    public PostDetailHeaderView(Context context) {
        super(context);
        init(context);
    }

    public PostDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A null or empty list hides and clears the row. Entries that are null or have an empty name
     * are skipped, so the row can end up visible with no chips.
     */
    private void buildTags(List<TagBean> tags) {
        if (tags == null || tags.size() == 0) {
            mTagLL.setVisibility(View.GONE);
            mTagLL.removeAllViews();
            return;
        }
        mTagLL.setVisibility(View.VISIBLE);
        // Clearing first keeps chips from an earlier setData call from piling up next to the new
        // ones.
        mTagLL.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagBean tagBean = tags.get(i);
            if (tagBean != null && !TextUtils.isEmpty(tagBean.name)) {
                BaseTextView textView = new BaseTextView(getContext());
                textView.setText(tagBean.name);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setBackgroundResource(R.drawable.tag_shape);
                int topAndBottomPadding = ScreenUtils.dipToPx(2);
                int leftAndRightPadding = ScreenUtils.dipToPx(4);
                textView.setPaddingRelative(leftAndRightPadding, topAndBottomPadding, leftAndRightPadding, topAndBottomPadding);
                // The 10dp end margin goes on every entry but the last by list position, so if the
                // final entry is skipped the last chip shown still keeps its margin; the final
                // entry gets its layout params from addView.
                if (i != tags.size() - 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMarginEnd(ScreenUtils.dipToPx(10));
                    textView.setLayoutParams(params);
                }
                mTagLL.addView(textView);
            }
        }
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children straight into this FrameLayout, so
        // the findViewById calls below must follow it.
        View.inflate(context, R.layout.post_detail_header_view, this);
        mPostTitleTV = findViewById(R.id.postTitle);
        mAuthorAvatarIV = findViewById(R.id.authorAvatar);
        mAuthorNameTV = findViewById(R.id.authorName);
        mPostTimeTV = findViewById(R.id.postTime);
        mTagLL = findViewById(R.id.tagLL);
        mLookNumberTV = findViewById(R.id.lookNumber);
        mPostContentView = findViewById(R.id.postContentView);
        // Routes the content view's audio callbacks into onAudioClicked and seekTo below.
        mPostContentView.setListener(this);
    }

    /**
     * Treats the string as seconds, multiplies by 1000 for milliseconds and formats it as
     * year-month-day hour:minute in the device's default time zone, with month, day, hour and
     * minute padded to two digits. Text that does not parse, zero or a negative value yields an
     * empty string.
     */
    public String getTimeStr(String s_time) {
        long l_time = ScoreUtils.parseLongOrDefault(s_time, 0) * 1000;// 秒

        StringBuilder stringBuilder = new StringBuilder();
        if (l_time > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(l_time);

            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the +1 gives 1 to 12; month 3 is then written as
            // "03".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            stringBuilder.append(year);
            stringBuilder.append("-");
            if (month >= 10) {
                stringBuilder.append(month);
            } else {
                stringBuilder.append("0").append(month);
            }
            stringBuilder.append("-");
            if (day >= 10) {
                stringBuilder.append(day);
            } else {
                stringBuilder.append("0").append(day);
            }
            stringBuilder.append(" ");
            if (hour >= 10) {
                stringBuilder.append(hour);
            } else {
                stringBuilder.append("0").append(hour);
            }
            stringBuilder.append(":");
            // Gives the same two-digit padding as the branches above: minute 0 becomes "00" and 7
            // becomes "07".
            if (minute < 10) {
                if (minute == 0) {
                    stringBuilder.append("00");
                } else {
                    stringBuilder.append("0").append(minute);
                }
            } else {
                stringBuilder.append(minute);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Refreshes only the audio status of the content view; title, tags and the other header fields
     * are not re-bound.
     */
    public void notifyDataSetChanged() {
        mPostContentView.updateAudioStatus();
    }

    @Override
    public void onAudioClicked(PostContentLayoutView.AudioPlayView audioPlayView, boolean isPause) {
        if (listener != null) {
            listener.onContentAudioClicked(audioPlayView, isPause);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void seekTo(PostContentLayoutView.AudioPlayView audioPlayView) {
        if (listener != null) {
            listener.onContentAudioSeekTo(audioPlayView);
        }
    }

    /**
     * A null bean or null postsInfo returns without touching any view, so the previous post's data
     * stays on screen. Null or empty title and name are shown as "".
     */
    public void setData(PostInfoBean postInfoBean) {
        if (postInfoBean != null) {
            PostInfoBean.PostsInfo postsInfo = postInfoBean.postsInfo;
            if (postsInfo != null) {
                //标题
                String title = postsInfo.title;
                mPostTitleTV.setText(TextUtils.isEmpty(title) ? "" : title);
                //头像
                String avatar = postsInfo.avatar;
                mAuthorAvatarIV.displayImage2(avatar, R.drawable.tea);
                //昵称
                String userName = postsInfo.userName;
                mAuthorNameTV.setText(TextUtils.isEmpty(userName) ? "" : userName);
                //时间
                String addTime = postInfoBean.postsInfo.addTime;
                mPostTimeTV.setText(!TextUtils.isEmpty(addTime) ? getTimeStr(addTime) : "");
                //标签
                buildTags(postsInfo.tags);
                //浏览量
                String pageViews = postsInfo.pageViews;
                // Text that does not parse counts as 0, which fails the cap check, so the raw
                // string is shown unchanged; "123456" shows "99999+" while "abc" shows "abc".
                int pv = ScoreUtils.parseIntOrDefault(pageViews, 0);
                mLookNumberTV.setText(pv > MAX_PV ? "99999+" : pageViews);
                //帖子内容
                List<ContentBean> contents = postsInfo.content;
                // Null or empty content hides the content view without clearing the data it
                // already holds.
                if (contents != null && contents.size() > 0) {
                    mPostContentView.setVisibility(VISIBLE);
                    mPostContentView.setData(contents);
                } else {
                    mPostContentView.setVisibility(GONE);
                }
            }
        }
    }

    public void setListener(PostDetailHeaderViewListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the header forwards from the audio controls inside its content view.
     */
    public interface PostDetailHeaderViewListener {
        void onContentAudioClicked(PostContentLayoutView.AudioPlayView audioPlayView, boolean isPause);

        void onContentAudioSeekTo(PostContentLayoutView.AudioPlayView audioPlayView);
    }

}
