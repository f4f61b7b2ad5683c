/*
 * Binds a list of strings to a list-style AdapterView, one text row per string, with the row width
 * stretched to the parent's width. Rows are recycled: a layout is inflated and tagged with a
 * holder only when no convertView is passed, and every bind sets the text and width again.
 */
package com.gardenor.daltenix.customview.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.raccoon.business.daltenix.R;

import java.util.List;

public class ReportWordAdapter extends BaseAdapter{
    /**
     * The adapter keeps the list it was given and reads it on every call, so getCount and getView
     * follow later changes to that list.
     */
    private List<String> words;

    public ReportWordAdapter(List<String> words) {
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WordViewHolder holder;

        // A fresh row is tagged with its holder so that later binds of a recycled row can skip the
        // findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_report_word_text, parent, false);
            holder = new WordViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.report_word_tv);

            convertView.setTag(holder);
        } else {
            holder = (WordViewHolder) convertView.getTag();
        }

        String s = words.get(position);

        holder.textView.setText(s);

        ViewGroup.LayoutParams lp = holder.textView.getLayoutParams();

        // Set on every bind because a recycled row keeps its old params; parent.getWidth() is 0
        // until the parent has been laid out.
        lp.width = parent.getWidth();

        holder.textView.setLayoutParams(lp);

        return convertView;
    }

    private static class WordViewHolder {
        TextView textView;
    }

}
