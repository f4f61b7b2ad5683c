/*
 * Shows a caller-supplied list of remark beans, one row per bean, with the teacher's name and
 * picture, an unread tag, the class time range and the lesson text. Row views are recycled through
 * a holder kept in the view tag. getItem and getItemId return fixed values (null and 0) instead of
 * looking up the list.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.RemarkBean;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

public class RemarkListAdapter extends BaseAdapter {
	private final static String TAG = "RemarkListAdapter";
	private Context context;
	/**
	 * getCount calls size() on this list directly, so the list must not be null.
	 */
	private List<RemarkBean> remarks;

	public RemarkListAdapter(Context context, List<RemarkBean> remarks) {
		this.context = context;
		this.remarks = remarks;
	}

	@Override
	public int getCount() {
		return remarks.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemarkHolder holder;
		if (convertView != null) {
			holder = (RemarkHolder) convertView.getTag();
		} else {
			// Inflated without a parent; the holder is filled once here and reused on every
			// rebind.
			convertView = View.inflate(context, R.layout.item_remarklist, null);
			holder = new RemarkHolder();
			holder.divider = convertView.findViewById(R.id.view_divider);
			holder.userImage = (WebImageView) convertView.findViewById(R.id.img_itemRemark_userimg);
			holder.teaName = (TextView) convertView.findViewById(R.id.tv_itemCourse_teaName);
			holder.readTag = (TextView) convertView.findViewById(R.id.tv_remarklist_readtag);
			holder.classTime = (TextView) convertView.findViewById(R.id.tv_remarList_classTime);
			holder.lessonTitle = (TextView) convertView.findViewById(R.id.tv_remarList_lessionTitle);
			holder.lessonContent = (TextView) convertView.findViewById(R.id.tv_remarList_lessionContent);
			convertView.setTag(holder);
		}
		RemarkBean bean = remarks.get(position);
		// GONE removes the divider's space on the first row, so only the gaps between rows get a
		// line.
		holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		if (bean != null) {
			holder.teaName.setText(bean.teaName);
			// The tag shows only when the state text equals the localized unread string;
			// courseDescState must be non-null or this call throws.
			if (bean.courseDescState.equals(ResourceUtil.getLocalizedString("common_message_unread"))) {
				holder.readTag.setVisibility(View.VISIBLE);
				holder.readTag.setText(bean.courseDescState);
			} else {
				holder.readTag.setVisibility(View.GONE);
			}
			// Joins date, a space, start, a tilde and end; a start of 09:00 and an end of 09:45
			// give a date followed by "09:00~09:45".
			holder.classTime.setText(bean.appointDate + " " + bean.appointStart + "~" + bean.appointEnd);
			holder.lessonTitle.setText(bean.courseDesc);
			holder.lessonContent.setText(bean.appointLesson);
			holder.userImage.displayImage2(bean.teaPic, R.drawable.tea);
		}
		return convertView;
	}

	private static class RemarkHolder {
		WebImageView userImage;
		TextView teaName;
		TextView readTag;
		TextView classTime;
		TextView lessonTitle;
		TextView lessonContent;
		View divider;
	}

}
