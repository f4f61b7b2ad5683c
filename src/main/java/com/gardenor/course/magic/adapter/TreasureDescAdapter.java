/*
 * Shows a list of TreasureDescItemBean rows in an AdapterView, with each item's name and credit in
 * one inflated row. The adapter keeps the list reference it is given and reports zero rows while
 * that reference is null. Rows are recycled by storing a holder in each view's tag, so a reused
 * view is only rebound and not inflated again.
 */
package com.gardenor.course.magic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.course.R;
import com.gardenor.course.magic.bean.TreasureRecordBean;

import java.util.List;

public class TreasureDescAdapter extends BaseAdapter {
	
	public LayoutInflater inflater;
	public List<TreasureRecordBean.TreasureDescItemBean> items;
	
	public TreasureDescAdapter(Context context,List<TreasureRecordBean.TreasureDescItemBean> items){
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
		// The row id is simply the position, so ids do not stay with an item if the list is
		// reordered.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TreasureDescViewHolder holder = null;
		if(convertView == null){
			holder = new TreasureDescViewHolder();
			convertView = this.inflater.inflate(R.layout.iteam_credit_explain, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.creditView = (TextView)convertView.findViewById(R.id.credit);
			// Storing the holder in the tag lets the else branch below get the cached text views
			// back from a recycled row.
			convertView.setTag(holder);
		} else {
			holder = (TreasureDescViewHolder)convertView.getTag();
		}
		// Binding runs on both paths, so a recycled row always shows the item at the current
		// position and never its old data.
		TreasureRecordBean.TreasureDescItemBean item = items.get(position);
		holder.titleView.setText(item.name);
		holder.creditView.setText(item.credit);
		return convertView;
	}

	/**
	 * Caches the two text views of one row so recycled rows skip findViewById.
	 */
	class TreasureDescViewHolder {
		public TextView titleView;
		public TextView creditView;
	}

}
