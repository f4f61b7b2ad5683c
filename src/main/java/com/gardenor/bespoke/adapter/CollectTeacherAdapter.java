/*
 * List adapter for favourited teachers: each row shows avatar, name, formatted score, age, an
 * optional label, AI tags, the first activity tag and a strip of bookable times. Tapping the times
 * strip routes back through onTimeClick, which opens the teacher detail page when the network is
 * up. Row views are cached in a holder stored as the view tag, and the bean itself is also stored
 * under R.id.tag_first. The first row's times strip slides in once, controlled by shouldAnimate
 * and slideAnimation.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ColTeaInfoBean.CtItemBean;
import com.gardenor.bespoke.view.MyTeaTimesView;

import java.util.List;

/**
 * 收藏老师列表适配器
 *
 */
public class CollectTeacherAdapter extends BaseAdapter implements MyTeaTimesView.OnTimeClickListener{

    private static final String TAG = "i";

    private Context context;
    private List<CtItemBean> teachers;
	/**
	 * Public so the host can re-arm the one-time slide of row 0; getView clears it as soon as it
	 * starts the animation.
	 */
	public boolean shouldAnimate = true;
	/**
	 * Holds the pending slide so a recycled row can drop it; null when no slide is pending.
	 */
	private TranslateAnimation slideAnimation = null;
	
    public CollectTeacherAdapter(Activity context, List<CtItemBean> lists, View.OnClickListener listener){
        this.teachers = lists;
        this.context = context;
        
    }
    
    @Override
    public void onTimeClick(int position, CtItemBean item) {
		// Called from MyTeaTimesView with the row position and bean; without a connection it only
		// shows the no-network prompt.
		if(NetworkUtils.isNetworkConnected(context)) {
			// 跳转老师详情页
			PageRouterUtil.openTeacherDetail(item.teaID, position, "FAVOR");
		} else {
			PromptManager.showNoNetWork(context);
		}
	}

    /**
     * Cached child views of item_collect_teacher, looked up once per inflated row.
     */
    static class CollectTeacherViewHolder {
    	MyHorizontalScrollView scrollView;
        WebImageView avatarView;
        TextView nameView;
        TextView scoreView;
        
        MyTeaTimesView timesView;
        TextView firstItemView;
        RelativeLayout activityTagLayout;
        TextView activityTagView;
        SequentialLayout tagsLayout;
        TextView ageView;
        TextView oumeiView;
    }

    @Override
    public int getCount() {
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectTeacherViewHolder holder;

        // getCount returns 0 for a null list, so getView is only reached with a non-null list and
        // an in-range position.
        CtItemBean ctItemBean = teachers.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_teacher, parent, false);

            holder = new CollectTeacherViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_seateacher_name);
            holder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.scroll_tea_times);
            holder.scoreView = (TextView) convertView.findViewById(R.id.tv_seateacher_score);
            holder.avatarView = (WebImageView) convertView.findViewById(R.id.iv_seateacher_img);
            holder.timesView = (MyTeaTimesView) convertView.findViewById(R.id.hl_seateacher_time);
            holder.firstItemView = (TextView) convertView.findViewById(R.id.seateacher_first_item);
            holder.tagsLayout = (SequentialLayout) convertView.findViewById(R.id.sl_collect_teacher_tags);
            holder.ageView = (TextView) convertView.findViewById(R.id.tv_tea_age);
            holder.oumeiView = (TextView) convertView.findViewById(R.id.iv_is_oumei);
            holder.activityTagLayout = (RelativeLayout) convertView.findViewById(R.id.rl_activity_tag);
            holder.activityTagView = (TextView) convertView.findViewById(R.id.tv_activity_tag);

            convertView.setTag(holder);
        } else {
            holder = (CollectTeacherViewHolder) convertView.getTag();
            // A recycled view may still carry the first row's slide; clearing it stops the
            // animation from showing on another row.
            if (slideAnimation != null) {
		    	holder.timesView.clearAnimation();
		    	slideAnimation = null;
		    }
        }
        // Stores the bean under a separate key so it does not replace the holder tag.
        convertView.setTag(R.id.tag_first, ctItemBean);

        holder.avatarView.displayImageWithError(ctItemBean.teaPic,
                R.drawable.tea, R.drawable.tea);
        holder.nameView.setText(ctItemBean.teaName);
        // A null or empty score is formatted as an empty string rather than passed on as null.
        String score = TextUtils.isEmpty(ctItemBean.teaScore) ? "" : ctItemBean.teaScore;
        score = ScoreUtils.formatScore(score);
        holder.scoreView.setText(score);
        holder.ageView.setText(ctItemBean.teaAge);
		holder.timesView.setTimes(ctItemBean.TimeInfoList);
		// 第一个展示动画
		if (position == 0 && shouldAnimate) {
			shouldAnimate = false;
			slideAnimation = new TranslateAnimation(-500, 0, 0, 0);
			slideAnimation.setDuration(1000);
			slideAnimation.setRepeatCount(0);
			slideAnimation.setRepeatMode(Animation.RESTART);
			holder.timesView.setAnimation(slideAnimation);
		}
		// The strip is its own click listener and forwards to onTimeClick with this row's bean.
		holder.timesView.setOnClickListener(holder.timesView);
		holder.timesView.setClickListener(this, ctItemBean);

        if (!TextUtils.isEmpty(ctItemBean.teaLabel)) {
            holder.oumeiView.setText(ctItemBean.teaLabel);
            holder.oumeiView.setVisibility(View.VISIBLE);
        } else {
            holder.oumeiView.setVisibility(View.GONE);
        }

        // Tag binding uses the static helper of BookTeaAdapter.
        BookTeaAdapter.bindAiLabels(context, ctItemBean.aiLabels, holder.tagsLayout);

        // Only the first activity is shown; a null or empty list, or a null first entry, hides the
        // tag.
        if (ctItemBean.activityLists != null && !ctItemBean.activityLists.isEmpty()
                && ctItemBean.activityLists.get(0) != null) {
            holder.activityTagLayout.setVisibility(View.VISIBLE);
            holder.activityTagView.setText(ctItemBean.activityLists.get(0).activityShortName);
        } else {
            holder.activityTagLayout.setVisibility(View.GONE);
        }

        RtlUtils.flipViewIfRtl(holder.timesView);
        RtlUtils.flipViewIfRtl(holder.scrollView);

        return convertView;
    }
}
