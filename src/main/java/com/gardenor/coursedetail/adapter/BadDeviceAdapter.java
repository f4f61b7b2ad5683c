/*
 * Feeds a ListView with one row per ListViewBean, describing a suggested device. getView inflates
 * a row only when no recycled view is given, keeps its child views in a ViewHolder stored as the
 * view's tag, and then bindItemView fills the name, description, icon and recommend tag from the
 * bean at that position. The placeholder drawable is chosen from the teach type text, while the
 * image itself is loaded from the bean's icon address by the shared ImageLoader.
 */
package com.gardenor.coursedetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ListViewBean;

import java.util.List;

public class BadDeviceAdapter extends BaseAdapter {

	/**
	 * Used to get a LayoutInflater when a new row is inflated.
	 */
	private Context context;
	/**
	 * Kept as the same list object the caller passed in, and count, items and rows all read it
	 * directly.
	 */
	private List<ListViewBean> beans;
	private boolean enabledFlag;

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// children are looked up once. Otherwise the holder saved in the tag is reused, which
		// avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.baddevice_selfdialog_listview_item, parent, false);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_baddevice_suggest_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_baddevice_suggest_name);
			holder.recommendView = (TextView) convertView.findViewById(R.id.tv_baddevice_best_recommended);
			// The recommend label text is set only when the row is created, because every row
			// shows the same localized text.
			holder.recommendView.setText(ResourceUtil.getLocalizedString("basiclib_asr_recommend"));
			holder.descView = (TextView) convertView.findViewById(R.id.tv_baddevice_suggest_desc);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bindItemView(position, holder);
		return convertView;
	}

	private void bindItemView(int position, ViewHolder holder) {
		// A null entry returns early and leaves the row's views unchanged.
		ListViewBean model = beans.get(position);
		if (null == model) {
			return;
		}
		loadTypeIcon(holder, model);
		holder.nameView.setText(model.teach_type);
		holder.descView.setText(model.desc);
		updateRecommendTag(holder, model.isRecommend());
	}

	private void loadTypeIcon(ViewHolder holder, ListViewBean model) {
		// Matching is by substring of teach_type, tried in the order of the pad, pc and phone
		// drawables; the first match supplies the loading, empty and failure image. Any other type
		// falls back to the pad drawable. teach_type must be non-null here.
		if (model.teach_type.contains("平板")) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.baddevice_icon_pad).showImageOnLoading(R.drawable.baddevice_icon_pad).showImageOnFail(R.drawable.baddevice_icon_pad)
					.build();
			ImageLoader.getInstance().displayImage(model.icon, holder.iconView, options);
		} else if (model.teach_type.contains("电脑")) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.baddevice_icon_pc).showImageOnLoading(R.drawable.baddevice_icon_pc).showImageOnFail(R.drawable.baddevice_icon_pc).build();
			ImageLoader.getInstance().displayImage(model.icon, holder.iconView, options);
		} else if (model.teach_type.contains("手机")) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.baddevice_icon_phone).showImageOnLoading(R.drawable.baddevice_icon_phone).showImageOnFail(R.drawable.baddevice_icon_phone)
					.build();
			ImageLoader.getInstance().displayImage(model.icon, holder.iconView, options);
		} else {
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.baddevice_icon_pad).showImageOnLoading(R.drawable.baddevice_icon_pad).showImageOnFail(R.drawable.baddevice_icon_pad)
					.build();
			ImageLoader.getInstance().displayImage(model.icon, holder.iconView, options);
		}
	}

	private void updateRecommendTag(ViewHolder holder, boolean flag) {
		// The tag is shown with its background only for recommended beans and set to GONE
		// otherwise, so a recycled row does not keep the tag from an earlier item.
		if (flag) {
			holder.recommendView.setVisibility(View.VISIBLE);
			holder.recommendView.setBackgroundResource(R.drawable.shape_badevice_recommend_tag);
			return;
		}
		holder.recommendView.setVisibility(View.GONE);
	}

	/**
	 * Stores references to the context and the list exactly as given.
	 */
	public BadDeviceAdapter(Context mContext, boolean enabledFlag, List<ListViewBean> beans) {
		super();
		this.enabledFlag = enabledFlag;
		this.context = mContext;
		this.beans = beans;
	}

	/**
	 * Holds the four child views of one row so that rebinding a recycled row needs no lookups.
	 */
	static class ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView recommendView;
        TextView descView;
    }
}
