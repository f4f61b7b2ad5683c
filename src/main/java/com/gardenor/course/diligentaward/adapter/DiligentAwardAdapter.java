/*
 * Feeds a ListView with award entries; each row is inflated once and then reused through a holder
 * stored in the row's tag. setData appends to a list it creates on first use, and a null argument
 * clears that list, so a caller that wants to replace the content passes null first and then the
 * new list. The award type given at construction picks the row background, and it is passed with
 * the activity to the row view on every bind.
 */
package com.gardenor.course.diligentaward.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardView;

import java.util.ArrayList;
import java.util.List;

// 全勤奖
public class DiligentAwardAdapter extends BaseAdapter {

    /**
     * Stays null until the first setData call; getCount reports 0 until then, so getItem is not
     * reached on an empty adapter.
     */
    private List<DiligentAwardBean> items;
    private Activity activity;
    private int awardType; // 1、当前，2 历史

    public DiligentAwardAdapter(Activity activity, int awardType) {
        this.awardType = awardType;
        this.activity = activity;
    }

    public void setData(List<DiligentAwardBean> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (data == null) {
            items.clear();
        } else {
            // Appends rather than replaces: two calls with lists of 5 and 3 leave 8 rows.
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
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        View contentView;
        if (convertView == null) {
            holder = new ItemHolder();
            contentView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_diligent_student_ward, parent, false);
            holder.bindViews(contentView);
        } else {
            contentView = convertView;
            // A recycled row already carries its holder in the tag, which bindViews set when the
            // row was first inflated.
            holder = (ItemHolder) contentView.getTag();
        }
        holder.bind(position);
        return contentView;
    }

    private class ItemHolder {
        private FrameLayout root; // 整项
        private ItemDiligentStudentAwardView awardView; // 被鼓励列表

        public void bindViews(View contentView) {
            contentView.setTag(this);
            root = contentView.findViewById(R.id.mFlRoot);
            awardView = contentView.findViewById(R.id.mDiligentStudentAwardView);
        }

        public void bind(int position) {
            DiligentAwardBean item = (DiligentAwardBean) getItem(position);
            if (item == null) return;
            // Type 2 gets one background color and every other type gets the other.
            root.setBackgroundColor(root.getResources().getColor(awardType == 2 ? R.color.color_F4F4F4 : R.color.color_FFEE33));
            awardView.bind(activity, position, awardType, item);
        }
    }
}
