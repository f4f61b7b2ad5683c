/*
 * List adapter for teacher reviews with two row types selected by each bean's mItemType: type 0 is
 * a review with name, text, relative time and avatar, and any other type is a centered tip row
 * built in code. Tapping a tip row calls the public OnTipClickListener, if one is set. Holders are
 * stored as view tags, and ListView recycles views per type, so each holder matches its row's
 * layout.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.TeacherPinJiaBean;
import com.gardenor.bespoke.util.BespokeUtils;

import java.util.List;

/**
 * 老师评价
 *
 */
public class ReviewAdapter extends BaseAdapter{

	@SuppressWarnings("unused")
	private static final String TAG = "com.gardenor.bespoke.adapter.v";
	
	private Context context;
	
	private List<TeacherPinJiaBean> reviews;
	
	public ReviewAdapter(Context context, List<TeacherPinJiaBean> reviews){
		this.context = context;
		this.reviews = reviews;
	}
	
	@Override
	public int getCount() {
		return reviews == null ? 0 : reviews.size();
	}

	@Override
	public TeacherPinJiaBean getItem(int position) {
		return  reviews == null ? null : reviews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * There are two types, so every bean's mItemType must be 0 or 1.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		return getItem(position).mItemType;
	}
	
	
	
	private static class ReviewViewHolder{
		TextView nameView;
		TextView timeView;
		TextView descView;
		WebImageView avatarView;
		int  itemType;
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder viewHolder = null;
		int type = getItemViewType(position);
		
		if (null == convertView) {
			viewHolder = new ReviewViewHolder();
			viewHolder.itemType = type;
			// Type 0 inflates the review layout; all four child views are looked up once here.
			if(type == 0){
				 convertView = LayoutInflater.from(context).inflate(R.layout.item_teagrade_pinjia, parent, false);
				 viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_itemteagrade_name);
				 viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_itemteagrade_time);
				 viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_itemteagrade_des);
				 viewHolder.avatarView = (WebImageView) convertView.findViewById(R.id.iv_stu_avatar);
			}else{	
				// Tip row: a FrameLayout holding one centered text view 50 dp tall, stored as
				// descView so binding can treat both types alike.
				FrameLayout layout = new FrameLayout(context);
				convertView = layout;
				TextView textView = new BaseTextView(context);
				textView.setGravity(Gravity.CENTER);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dipToPx(50.0F));
				params.gravity = Gravity.CENTER;
		        layout.addView(textView, params);
				viewHolder.descView = textView;
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ReviewViewHolder) convertView.getTag();
		}
		TeacherPinJiaBean review = getItem(position);
		
		// Binding uses the same type test as inflation, so a tip row never touches the name, time
		// or avatar views, which stay null for it.
		if(type == 0){
			viewHolder.nameView.setText(review.name);
			viewHolder.descView.setText(review.pinJiaDes);
			viewHolder.timeView.setText(BespokeUtils.formatRelativeTime(review.time));
			viewHolder.avatarView.displayImage2(review.avatar, R.drawable.img_stu_default);
		}else{
			viewHolder.descView.setText(review.mTipsDesc);
			// Places a down-arrow drawable at the end side of the tip text, which follows layout
			// direction.
			viewHolder.descView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
			convertView.setOnClickListener(tipClickListener);
		}
		return convertView;
	}
	
	/**
	 * Replaces the list without notifying; callers must call notifyDataSetChanged to redraw.
	 */
	public void setReviews(List<TeacherPinJiaBean> reviews){
		this.reviews = reviews;
	}
	
	/**
	 * Shared by every tip row; it reads listener at click time, so a listener set later is still
	 * used.
	 */
	private View.OnClickListener tipClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v);
			if (null != listener) {
				listener.onTipClick();
			}
			NBSActionInstrumentation.onClickEventExit();
		}
	};
	
	/**
	 * May stay null, in which case tip taps only record instrumentation.
	 */
	public OnTipClickListener listener;
	
	public interface OnTipClickListener{
		void onTipClick();
	}
	

	
	
}
