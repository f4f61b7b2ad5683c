/*
 * Adapts a list of selectable class dates for a list or grid view, one text cell per date.
 * setClassTimes stores the list, caches its size and triggers a refresh. getView binds each date,
 * shrinking the text when more than seven dates are shown and colouring weekends differently.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;

import java.util.ArrayList;

/** 
 * 搜索时可上课时间Adapter
 */
public class SearchClassTimeAdapter extends BaseAdapter {
	private ArrayList<SearchClassTimeBean> classTimes;
	private Context context;
	/**
	 * The size is captured in setClassTimes and passed to every bind to choose the text size.
	 */
	private int itemCount = 0;

	public SearchClassTimeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public SearchClassTimeBean getItem(int position) {
		// A null list gives null, and bindData then leaves the cell unchanged.
		if (classTimes == null)
			return null;
		return classTimes.get(position);
	}

	public void setClassTimes(ArrayList<SearchClassTimeBean> classTimes) {
		this.classTimes = classTimes;
		itemCount = classTimes == null ? 0 : classTimes.size();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return classTimes == null ? 0 : classTimes.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateViewHolder holder;
		if(convertView == null) {
			holder = new DateViewHolder();
			// Inflated with no parent, so the layout's root layout parameters are not applied.
			convertView = View.inflate(context, R.layout.item_testcourse_date, null);
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DateViewHolder) convertView.getTag();
		}
		holder.bindData(getItem(position), itemCount);
		return convertView;
	}

	private static class DateViewHolder {
		TextView dateView;

		public void bindViews(View parent) {
			dateView = (TextView) parent.findViewById(R.id.tv_date);
		}

		public void bindData(SearchClassTimeBean data, int itemCount) {
			if (data == null) return;
			// More than seven dates use 12 sp text, otherwise 14 sp. For example, eight dates give
			// 12 sp and seven give 14 sp.
			dateView.setTextSize(itemCount > 7 ? 12 : 14);
			dateView.setText(data.week);
			// A date with is_weekend equal to 1 gets the amber colour; every other value gets
			// grey.
			dateView.setTextColor(data.is_weekend == 1 ? 0xffC38700 : 0xff999999);
		}
	}
}
