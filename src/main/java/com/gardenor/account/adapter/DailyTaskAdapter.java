/*
 * Backs a list with the records of one daily task, and later addTask calls append their records
 * after the ones already held. Rows are recycled through a holder stored in the view tag. Each row
 * shows a record's description, time and new score, and the divider is hidden on the last row. The
 * score's colour and trailing icon depend on the held task's type.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.DailyTaskInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskAdapter extends BaseAdapter {
    private Context context;
    // 需要显示数据
    private DailyTaskInfoBean.Task task;
    private int position;

    public DailyTaskAdapter(Context context) {
        super();
        this.context = context;
    }

    // 追加任务记录
    public void addTask(DailyTaskInfoBean.Task task) {
        // The first call keeps the given task object itself, including its type; later calls keep
        // the first task's type and only merge records.
        if (this.task == null) {
            this.task = task;
        } else {
            // The new list holds the old records first, then the new ones. For example, 3 held
            // records plus 2 new ones give 5 rows, with the new records at index 3 and 4.
            ArrayList<DailyTaskInfoBean.TaskRecord> newList = new ArrayList<>(task.records.size() + this.task.records.size());
            newList.addAll(this.task.records);
            newList.addAll(task.records);
            // The argument's own record list is emptied after its items are copied, so the
            // caller's task object ends up with no records.
            task.records.clear();
            this.task.records = newList;
        }
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        this.position = position;
    }


    @Override
    public int getCount() {
        // Returns zero when no task has been added yet or when its record list is null.
        if (task != null) {
            List<DailyTaskInfoBean.TaskRecord> records = task.records;
            if (records != null) {
                return records.size();
            }
        }

        return 0;
    }

    @Override
    public Object getItem(int i) {
        Object obj = null;

        // An index outside the record list, or missing data, yields null instead of throwing.
        if (task != null && task.records != null && i >= 0 && i < task.records.size()) {
            obj = task.records.get(i);
        }

        return obj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup parent) {
        TaskRecordHolder holder = null;
        if (convertView == null) {
            holder = new TaskRecordHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.task_record_item, parent, false);
            convertView.setTag(holder);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.credit = (TextView) convertView.findViewById(R.id.credit);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.divider = convertView.findViewById(R.id.line1);
        } else {
            holder = (TaskRecordHolder) convertView.getTag();
        }

        // Reads the records without null checks, so this relies on the count being non-zero, which
        // means a task with records is held.
        DailyTaskInfoBean.TaskRecord record = task.records.get(arg0);

        holder.title.setText(record.description);
        holder.time.setText(record.time);
        holder.credit.setText(record.newScore);
        // INVISIBLE hides the divider on the last row but still keeps its space in the layout.
        holder.divider.setVisibility(arg0 == task.records.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // type 21 的记录特别处理
        if (task.type == 21) {
            // Both branches set the icon and the colour on every bind, because a recycled row
            // still carries the previous row's style.
            holder.credit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.icon_task_xuedou_publish), null);
            holder.credit.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.credit.setTextColor(Color.parseColor("#FF7B82"));
            holder.credit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.task_xuedou_img), null);
        }
        return convertView;
    }

    private static class TaskRecordHolder {
        public TextView title;
        public TextView time;
        public TextView credit;
        public View divider;
    }
}
