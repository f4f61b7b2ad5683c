/*
 * Shows each type bean's title in a list row, with the check icon visible only for beans that have
 * children.
 */
package com.gardenor.account.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.TypeBean;

import java.util.List;

public class TypeListAdapter extends BaseAdapter {

	private List<TypeBean> types = null;

	public TypeListAdapter(List<TypeBean> types) {
		this.types = types;
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids do not follow a bean when the list changes.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TypeBean bean = types.get(position);
		
		TypeViewHolder holder = null;
		if (convertView == null) {
			holder = new TypeViewHolder();
			// Inflated with the parent's context, so the adapter keeps no Context of its own.
			convertView = View.inflate(parent.getContext(), R.layout.activity_service_center_item,
					null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.txtView_yueke_ItemWhat);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.checkBox_yueke_Item);
			convertView.setTag(holder);
		} else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		
		// 绑定数据
		holder.titleView.setText(bean.itemTitle);
		// Both branches set visibility because a recycled row still shows the icon state of the
		// previous bean.
		if(bean.hasChildren){
			holder.checkIcon.setVisibility(View.VISIBLE);
		}else{
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	private class TypeViewHolder{
		
		TextView titleView;
		ImageView checkIcon;
	}
}
