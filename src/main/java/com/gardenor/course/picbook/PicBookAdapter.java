/*
 * Backs the book list with Picbook items and binds each row's cover, title, unit name and finished
 * tag. setData only appends, so paging works by passing null to reset and then passing each page
 * in turn. Rows are recycled through a holder kept in each view's tag.
 */
package com.gardenor.course.picbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.RecPicBookRes;

import java.util.ArrayList;
import java.util.List;

public class PicBookAdapter extends BaseAdapter {

    /**
     * Stays null until the first setData call, and getCount reports 0 while it is null.
     */
    private List<RecPicBookRes.Picbook> items;

    /**
     * Appends the given items; a null list clears all items.
     */
    public void setData(List<RecPicBookRes.Picbook> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (data == null) {
            items.clear();
        } else {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so position must lie between 0 and getCount() - 1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id names a slot rather than a book and changes
        // after a reset.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // A new row is inflated only when nothing is recycled; its child lookups are cached in the
        // holder so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_book_list, parent, false);
            holder.cover = view.findViewById(R.id.iv_module_hui_ben);
            holder.title = view.findViewById(R.id.tv_module_hui_ben_name);
            holder.unit = view.findViewById(R.id.tv_module_hui_ben_unit);
            holder.finishedTag = view.findViewById(R.id.tv_finish);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        RecPicBookRes.Picbook item = (RecPicBookRes.Picbook) getItem(position);
        holder.title.setText(item.picbookTitle);
        holder.unit.setText(item.bookFullName);
        // Only the value 1 shows the tag. Both branches set visibility because a recycled row
        // keeps whatever state its last item left.
        if (item.isCompleted == 1) {
            holder.finishedTag.setVisibility(View.VISIBLE);
        } else {
            holder.finishedTag.setVisibility(View.GONE);
        }
        holder.cover.displayImage2(item.picbookCover, 0);
        return view;
    }

    static class ViewHolder {
        WebImageView cover;
        TextView title;
        TextView unit;
        TextView finishedTag;
    }
}
