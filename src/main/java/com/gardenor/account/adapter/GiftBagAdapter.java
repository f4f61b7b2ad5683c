/*
 * Adapts a list of gift bags for an AdapterView, showing each bag's title and cover image. getView
 * reuses an offered recycled row and its tagged GiftBagViewHolder. Otherwise it inflates a new row
 * and caches its two views in the tag.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.GiftBagResp.GiftBagBean;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

/**
 * 我的礼包列表适配器
 */
public class GiftBagAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<GiftBagBean> beans;

	public GiftBagAdapter(Context context, List<GiftBagBean> beans) {
		this.inflater = LayoutInflater.from(context);
		this.beans = beans;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id follows the row's place in the list rather than the
		// bag itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftBagViewHolder holder = null;
		View ret = null;
		if (convertView == null) {
			holder = new GiftBagViewHolder();
			ret = inflater.inflate(R.layout.item_giftbag, null);
			holder.nameText = (TextView) ret.findViewById(R.id.giftbag_name);
			holder.coverImage = (WebImageView) ret.findViewById(R.id.giftbag_bg);
			// The holder is stored in the row's tag so a later call with this recycled row can
			// skip the id lookups.
			ret.setTag(holder);
		} else {
			ret = convertView;
			holder = (GiftBagViewHolder) convertView.getTag();
		}
		GiftBagBean bean = beans.get(position);
		holder.nameText.setText(bean.title);
		holder.coverImage.displayImage2(bean.cover_img, R.drawable.giftbag_bgdefult);
		return ret;
	}

	static class GiftBagViewHolder {
		public TextView nameText;
		public WebImageView coverImage;
	}
}
