/*
 * Backs the achievement grid. It keeps its own copy of the list, binds each item's image, title
 * and count into a recycled row view, and opens an AchievementDialog for the tapped item. The
 * activity fills it through setData and registers it as both the grid's adapter and its item click
 * listener, so one list serves both drawing and clicks. Every return path of onItemClick closes
 * the NBSActionInstrumentation enter call with an exit call.
 */
package com.gardenor.course.achievement;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

import java.util.ArrayList;

/**
 * 成就列表的适配器类
 * 
 */
@NBSInstrumented
public class AchievementAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	/**
	 * Stores the row's child views in the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	private static class ViewHolder {
		public ImageView thumbnail;
		public TextView titleView;
		public TextView countView;
	}

	private ArrayList<Achievement> achievements = new ArrayList<Achievement>();
	private Context context;
	private Resources resources;

	public AchievementAdapter(Context context) {
		this.context = context;
		this.resources = context.getResources();

	}

	/**
	 * Copies the caller's elements instead of keeping that list, so later changes to it show only
	 * after another setData call. A null argument throws in addAll.
	 */
	public void setData(ArrayList<Achievement> achieves) {
		achievements.clear();
		achievements.addAll(achieves);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return achievements.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions out of range instead of throwing.
		int last = achievements.size() - 1;
		if (position < 0 || position > last) {
			return null;
		}
		return achievements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.achieve_list_item, parent, false);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.achieve_thumbnail);
			holder.titleView = (TextView) convertView.findViewById(R.id.achieve_title);
			holder.countView = (TextView) convertView.findViewById(R.id.achieve_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Achievement achieve = achievements.get(position);
		// Visibility is set in both branches because a recycled row may still carry the other
		// state. Any count other than 0, such as 1000+, gets the localized tab_wealth_time suffix.
		if ("0".equals(achieve.count)) {
			holder.countView.setVisibility(View.GONE);
		} else {
			holder.countView.setVisibility(View.VISIBLE);
			holder.countView.setText(achieve.count + ResourceUtil.getLocalizedString("tab_wealth_time"));
		}
		// In the grid, imageRes is either the share image or the disabled image, as chosen in
		// fillAchievement.
		holder.thumbnail.setImageDrawable(resources.getDrawable(achieve.imageRes));
		holder.titleView.setText(achieve.name);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int index, long arg3) {
		NBSActionInstrumentation.onItemClickEnter(v, index);

		// Bad positions return early, still closing the instrumentation bracket.
		if (index < 0 || index >= achievements.size()) {
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		Achievement achievement = achievements.get(index);
		if (achievement == null) {
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		AchievementDialog dialog = new AchievementDialog(context, achievement);
		dialog.show();
		NBSActionInstrumentation.onItemClickExit();
	}
}
