/*
 * Lists selected leave dates as text rows in an AdapterView, each showing one date string under a
 * label set from the account_xml_leave_requested resource key. Rows are recycled through a
 * LeaveTimeViewHolder kept in the view's tag.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.List;

// 已选择请假日期的adapter
public class LeaveTimeAdapter extends BaseAdapter {

    private static final String TAG = "LeaveTimeAdapter";
    private Context context;
    private List<String> dates;

    public LeaveTimeAdapter(Context context, List<String> dates) {
        super();
        this.context = context;
        this.dates = dates;
    }

    public int getCount() {
        // dates must not be null, since its size is read directly.
        return dates.size();
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        LeaveTimeViewHolder holder;

        if (view != null) {
            holder = (LeaveTimeViewHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.item_askforleave, null);

            holder = new LeaveTimeViewHolder();
            holder.dateText = (TextView) view.findViewById(R.id.tv_askforleave_date);

            // The label is set only when a row is first inflated; a recycled row keeps it.
            ResourceUtil.setText(view.findViewById(R.id.tv_askfolea_time), "account_xml_leave_requested");
            view.setTag(holder);
        }

        // 设置数据
        String item = dates.get(position);
        // A null date leaves the text that a recycled row already had.
        if (item != null) {
            holder.dateText.setText(item);
        }
        return view;
    }

    private static class LeaveTimeViewHolder {
        TextView dateText;
    }

}
