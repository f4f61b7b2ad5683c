/*
 * Adapter for a teacher's daily time slots: each row shows a slot's date and its formatted
 * open-lesson count, with the second character of the count text in red. The row count is fixed
 * rather than taken from the list.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ColTeaInfoBean.TimeInfoBean;

import java.util.List;

/**
 * 老师时间列表适配器
 *
 */
public class TimeSlotAdapter extends BaseAdapter {
	
	 private String[] labels;

	 private List<TimeInfoBean> timeSlots;
	 
	 private Context context;
	 
	 public TimeSlotAdapter(Context context, List<TimeInfoBean> timeSlots) {
		 this.context = context;
		 this.timeSlots = timeSlots;
	}

	private static class TimeSlotViewHolder {
		TextView dateView;
		TextView openNumView;
	}
	
	@Override
	public int getCount() {
		// Always 14 rows, so timeSlots must hold at least 14 entries or getView throws on the
		// missing index.
		return 14;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeSlotViewHolder viewHolder;
	       TimeInfoBean bean = timeSlots.get(position);
	       if (null == convertView) {
	           // Inflated with no parent, so the layout root's layout parameters are not applied.
	           convertView = LayoutInflater.from(context).inflate(R.layout.item_tea_times, null);
	           viewHolder = new TimeSlotViewHolder();
	       	   viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_teatime_date);
	       	   viewHolder.openNumView = (TextView) convertView.findViewById(R.id.tv_teatime_opennum);
	           convertView.setTag(viewHolder);
	        } else {
	            viewHolder = (TimeSlotViewHolder) convertView.getTag();
	        }
	       viewHolder.dateView.setText(bean.date);
	       try {
	    	// 第二个字符标红
	    		String opentime = ResourceUtil.formatString("tab_subscribe_tab_collection_tch_course_num", bean.num);
	    		SpannableStringBuilder style = new SpannableStringBuilder(opentime);
		       	// The span covers the range [1, 2), exactly the character at index 1.
		       	style.setSpan(new ForegroundColorSpan(Color.RED), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		       	viewHolder.openNumView.setText(style);
			} catch (Exception e) {
				e.printStackTrace();
			}
	       
	       return convertView;
	}

}
