/*
 * Base for list adapters that keeps a context, its LayoutInflater and the item list, while
 * subclasses supply getView. getCount, getItem and getItemAt treat a null list as empty and return
 * 0 or null, so an out-of-range position yields null instead of throwing. Item ids are simply the
 * position.
 */
package com.gardenor.daltenix.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基础适配器类，统一管理数据源和布局渲染
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;
    protected Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // Created once here, so subclasses can inflate rows without looking up the inflater on
        // every call.
        this.inflater = LayoutInflater.from(context);
    }

    // 获取指定位置的项目数据
    public T getItemAt(int position) {
        // items may be null here; like getItem, this method then returns null.
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
