/*
 * Shows a list of time entries, each row holding a date and a formatted count sentence with one
 * character colored red. Rows are recycled through a holder stored in the view's tag, so each call
 * only looks up views when it has to inflate.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ColTeaInfoBean.TimeInfoBean;

import java.util.List;

public class TeaTimeAdapter extends BaseAdapter {
    private Context context;

    private List<TimeInfoBean> timeInfos;

    public TeaTimeAdapter(Context context, List<TimeInfoBean> timeInfos) {
        this.context = context;
        this.timeInfos = timeInfos;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called without a check.
        return this.timeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so an item lookup through the adapter yields no bean.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeViewHolder holder;
        View contentView = convertView;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_tea_times, null);
            holder = new TimeViewHolder();
            holder.dateText = contentView.findViewById(R.id.tv_teatime_date);
            holder.openNumText = contentView.findViewById(R.id.tv_teatime_opennum);
            contentView.setTag(holder);
        } else {
            holder = (TimeViewHolder) contentView.getTag();
        }

        // A null entry leaves a recycled row showing the previous entry's text.
        TimeInfoBean timeInfoBean = timeInfos.get(position);
        if (timeInfoBean != null) {
            holder.dateText.setText(timeInfoBean.date);

            try {
                // The red span covers only the character at index 1 of the formatted text. A
                // result shorter than two characters makes setSpan throw, and the catch prints the
                // error and leaves the count text unchanged.
                String num = ResourceUtil.formatString("tab_subscribe_tab_collection_tch_course_num", timeInfoBean.num);
                SpannableStringBuilder builder = new SpannableStringBuilder(num);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
                builder.setSpan(fcs, 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.openNumText.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return contentView;
    }


    private static class TimeViewHolder {
        TextView dateText;
        TextView openNumText;
    }

}
