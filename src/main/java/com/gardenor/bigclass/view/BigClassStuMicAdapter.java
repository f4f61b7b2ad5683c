/*
 * Adapts a list of students on the microphone to rows that show a nickname and a speaker icon. The
 * current user's row also gets a "Me" tag and a bold name. getView inflates each row once and
 * stores a ViewHolder as its tag. bindItem resets a recycled row before filling it.
 * setSpeakingForUid and setSpeakingForUids walk only the visible rows, find those whose student id
 * matches and start or stop the speaker animation through the stored ViewHolder.
 */
package com.gardenor.bigclass.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.bigclass.R;
import com.gardenor.bigclass.bean.BigClassStuMicBean;

import java.util.ArrayList;
import java.util.List;

public class BigClassStuMicAdapter extends BaseAdapter {
    private Context context;

    public BigClassStuMicAdapter(Context ctx, List<BigClassStuMicBean> infoList) {
        this.context = ctx;
        // The list is held as passed in, so later changes to it appear after the ListView
        // refreshes.
        this.stuMics = infoList;
    }

    private List<BigClassStuMicBean> stuMics = null;

    private View lastView;

    private static class ViewHolder {
        TextView nameText;
        ImageView ivSpeaker;
        TextView teCurrentUser;
    }

    private void bindItem(ViewHolder holder,BigClassStuMicBean xy) {

        holder.nameText.setText(xy.stuNickName);
        // The current user's id comes from GlobalParams.lastMessage and falls back to 0 when it
        // does not parse.
        long currentUid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0);
        // Rows are recycled, so the tag, bold style and animation are reset before the current
        // user's values are applied.
        holder.teCurrentUser.setVisibility(View.GONE);
        FontManager.INSTANCE.updateTypeface(holder.nameText, Typeface.defaultFromStyle(Typeface.NORMAL));

        stopMicAnim(holder.ivSpeaker);
        holder.ivSpeaker.setImageDrawable(context.getResources().getDrawable(R.drawable.bigclass_stumic_lowest));

        if (currentUid == xy.stuLongUID) {
            holder.teCurrentUser.setVisibility(View.VISIBLE);
            holder.teCurrentUser.setText("Me");
            FontManager.INSTANCE.updateTypeface(holder.nameText, Typeface.defaultFromStyle(Typeface.BOLD));

        }

        /**
         * 打开喇叭
         */
        startMicAnim(holder.ivSpeaker);
    }

    /**
     * 设置麦克风
     */
    private void startMicAnim(ImageView ivMic) {
        if (ivMic == null) return;
        // A fresh AnimationDrawable is fetched on each start; stopping the old one first keeps a
        // previous animation from being left running.
        AnimationDrawable speakingAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_bigclass_stumic);
        stopMicAnim(ivMic);
        ivMic.setImageDrawable(speakingAnim);
        speakingAnim.start();
    }

    /**
     * 关闭麦克风
     */
    private void stopMicAnim(ImageView ivMic) {
        if (ivMic == null) return;
        Drawable drawable = ivMic.getDrawable();
        // 关闭麦克风
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable speakingAnim = (AnimationDrawable) drawable;
            if (speakingAnim.isRunning()) {
                speakingAnim.stop();
            }
        }
        // Always leaves the static lowest icon in place, whether or not an animation was running.
        ivMic.setImageResource(R.drawable.bigclass_stumic_lowest);
    }

    @Override
    public BigClassStuMicBean getItem(int i) {
        // Returns null when no list was supplied; the speaking methods call methods on the result
        // without checking it.
        return stuMics != null ? stuMics.get(i) : null;
    }

    public void setSpeakingForUid(final ListView mPeopleLv, final Long uid, boolean state) {
        int first = mPeopleLv.getFirstVisiblePosition(); // ListView第一个可见Item的索引
        int last = mPeopleLv.getLastVisiblePosition();   // 最后一个可见Item的索引

        // 防止 ListView 没有初始化
        if (last < first) {
            // With no laid-out rows, the last visible position comes before the first, so there is
            // nothing to update.
            return;
        }

        for (int i = first; i <= last; i++) {
            BigClassStuMicBean entity = getItem(i);
            if (entity.stuLongUID == uid) {
                // 计算出所在的下标
                int position = i - first;
                View view = mPeopleLv.getChildAt(position);

                if (view == null) {
                    // One missing child ends the whole scan, not just this row.
                    return;
                }
                if (state) {
                    startMicAnim(((BigClassStuMicAdapter.ViewHolder) view.getTag()).ivSpeaker);
                } else {
                    stopMicAnim(((BigClassStuMicAdapter.ViewHolder) view.getTag()).ivSpeaker);
                }
            }
        }

    }

    public void setSpeakingForUids(ListView mPeopleLv, List<Long> uid,boolean state) {
        int first = mPeopleLv.getFirstVisiblePosition(); // ListView第一个可见Item的索引
        int last = mPeopleLv.getLastVisiblePosition();   // 最后一个可见Item的索引
        List<Long> list = new ArrayList<>();
        // The ids are copied before scanning, so the scan uses the ids as they were when it began.
        list.addAll(uid);
        int len = list.size();
        if (len == 0) return;
        // 防止 ListView 没有初始化
        if (last < first) {
            return;
        }

        for (int i = first; i <= last; i++) {
            // Each visible row is checked against every id, so a row whose id appears twice is
            // toggled twice.
            for (int j = 0; j < len; j++) {
                BigClassStuMicBean entity =getItem(i);
                if (entity.stuLongUID == list.get(j)) {
                    // 计算出所在的下标
                    View view = mPeopleLv.getChildAt(i - first);

                    if (view == null) {
                        // Returns from the whole method, so later rows and ids are not updated.
                        return;
                    }
                    if (state) {
                        startMicAnim(((BigClassStuMicAdapter.ViewHolder) view.getTag()).ivSpeaker);
                    } else {
                        stopMicAnim(((BigClassStuMicAdapter.ViewHolder) view.getTag()).ivSpeaker);
                    }
                }
            }

        }

    }

    @Override
    public int getCount() {
        return stuMics != null ? stuMics.size() : 0;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_big_class_stu_mic_item, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) ViewUtils.findViewInView(view, R.id.tv_name);
            holder.ivSpeaker = (ImageView) ViewUtils.findViewInView(view, R.id.iv_mic);
            holder.teCurrentUser = (TextView) ViewUtils.findViewInView(view, R.id.tv_me_tag);
            // The holder tag is what the speaking methods read back through
            // getChildAt(...).getTag().
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        this.bindItem(holder, getItem(pos));
        // Records the row most recently returned by getView.
        lastView = view;
        return view;
    }
}
