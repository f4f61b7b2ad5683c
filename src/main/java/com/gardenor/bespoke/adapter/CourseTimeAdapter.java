/*
 * Adapter over an array of time range strings for a teacher's bookable class times, with at most
 * one highlighted row. setSelectedIndex stores the choice and redraws; getView passes each item
 * and whether its position equals the selection to the holder's static bind, which splits the
 * range on a dash and styles the row.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;

/**
 * 老师可约的上课时间适配器
 *
 */
public class CourseTimeAdapter extends BaseAdapter{
	
	private String[] times; 
	
	private Context context;

	/**
	 * Integer.MAX_VALUE means no selection, since no valid position can equal it.
	 */
	private int selectedIndex = Integer.MAX_VALUE;
	
	public CourseTimeAdapter(Context context, String[] times){
		this.context = context;
		this.times = times;
	}
	
	private static class CourseTimeViewHolder {
		ImageView tagIcon;
		View divider;
		TextView startTimeView;
		TextView endTimeView;
		ViewGroup flagContainer;
		TextView flagView;
		
		static void initViews(CourseTimeViewHolder holder, View view) {
			holder.findViews(view);
		}

		static void bind(CourseTimeViewHolder holder, String item, boolean select) {
			holder.render(item, select);
		}

		private void findViews(View view) {
			divider = view.findViewById(R.id.v_tag);
			startTimeView = (TextView) view.findViewById(R.id.tv_start_time);
			endTimeView = (TextView) view.findViewById(R.id.tv_end_time);
			flagContainer = (ViewGroup) view.findViewById(R.id.ll_flag);
			flagView = (TextView) view.findViewById(R.id.tv_flag);
			tagIcon = (ImageView) view.findViewById(R.id.iv_tag);
		}

		/**
		 * For "09:00-09:30" the start view shows 09:00 and the end view shows 09:30 followed by
		 * the localized end suffix. Selected rows get the yellow background with the tag icon
		 * visible; others get the white background with the booking label instead.
		 */
		private void render(String time, boolean select) {
			flagView.setText(ResourceUtil.getLocalizedString("tab_subscribe_subscribe_btn"));
			// An empty item returns before styling, so the row keeps whatever background and icons
			// it had before.
			if (TextUtils.isEmpty(time)) {
				return;
			}
			String[] times = time.split("-");
			int id = select ? R.drawable.btn_bg_yellow_large_radius : R.drawable.btn_bg_white_large_radius;
			flagContainer.setBackground(flagContainer.getResources().getDrawable(id));
			flagView.setVisibility(select ? View.INVISIBLE : View.VISIBLE);
			tagIcon.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
			// split drops trailing empty strings, so an item made only of dashes, such as "-",
			// yields an empty array.
			if (times.length == 0) {
				return;
			}
			String start = times[0];
			startTimeView.setText(start);
		    // Without a dash the end view is not set and keeps its earlier text.
		    if(times.length > 1){
		        endTimeView.setText(times[1] + " " + ResourceUtil.getLocalizedString("course_time_end"));
		    }
		}
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public int getCount() {
		return times == null ? 0 : times.length;
	}

	@Override
	public String getItem(int position) {
		return times == null ? "" : times[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        CourseTimeViewHolder holder;
        
		if (convertView == null) {
			holder = new CourseTimeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_testcourse_list, parent, false);
			CourseTimeViewHolder.initViews(holder, convertView);
			convertView.setTag(holder);
			
		} else {
            holder = (CourseTimeViewHolder) convertView.getTag();
        }
		
		CourseTimeViewHolder.bind(holder, getItem(position), position == selectedIndex);
		return convertView;
	}
	
	public void setSelectedIndex(int index){
		this.selectedIndex = index;
		notifyDataSetChanged();
	}
	
}
