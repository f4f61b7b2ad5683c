/*
 * Shows a list of TreasureRecordItemBean rows, with each row's name, date and credit in three text
 * views of an inflated layout. Recycled rows are rebound through a holder kept in the view's tag
 * instead of being inflated again. The activity-only constructor leaves the list null, so the
 * adapter shows nothing until the public items field is assigned.
 */
package com.gardenor.course.magic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.course.R;
import com.gardenor.course.magic.activity.TreasureRecordActivity;
import com.gardenor.course.magic.bean.TreasureRecordBean;

import java.util.List;

public class TreasureRecordAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<TreasureRecordBean.TreasureRecordItemBean> items;

	public TreasureRecordAdapter(Context context,List<TreasureRecordBean.TreasureRecordItemBean> items){
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	/**
	 * This constructor does not set items, so getCount returns 0 until a list is assigned to the
	 * public field.
	 */
	public TreasureRecordAdapter(TreasureRecordActivity treasureRecordActivity) {
		inflater = LayoutInflater.from(treasureRecordActivity);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TreasureRecordViewHolder holder = null;
		if(convertView == null){
			holder = new TreasureRecordViewHolder();
			convertView = this.inflater.inflate(R.layout.item_treasure_record, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.timeView = (TextView)convertView.findViewById(R.id.time);
			holder.creditView = (TextView)convertView.findViewById(R.id.credit);
			// The holder is kept on the row so the recycle branch can fetch the three text views
			// without looking them up again.
			convertView.setTag(holder);
		} else {
			holder = (TreasureRecordViewHolder)convertView.getTag();
		}
		// The date goes to the time view, and name and credit go to the title and credit views.
		TreasureRecordBean.TreasureRecordItemBean item = items.get(position);
		holder.titleView.setText(item.name);
		holder.timeView.setText(item.date);
		holder.creditView.setText(item.credit);
		return convertView;
	}
	
	class TreasureRecordViewHolder {
		public TextView titleView;
		public TextView timeView;
		public TextView creditView;
	}

}
