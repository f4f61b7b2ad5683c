/*
 * Adapter over an ArrayList for a ListView, with list-style insert, add, remove, retain and set
 * methods. Each mutator changes items and then calls notifyDataSetChanged so attached views
 * redraw, and subclasses supply getView. Index arguments follow ArrayList rules and throw
 * IndexOutOfBoundsException when out of range.
 */
package com.gardenor.baseclass.view.listviewanimations;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ListDataAdapter<T> extends BaseAdapter {

	/**
	 * Subclasses that change this list directly must call notifyDataSetChanged themselves.
	 */
	protected ArrayList<T> items = new ArrayList<T>();

	// 构造函数,初始化时没元素
	public ListDataAdapter() {
		this(null);
	}
	
	// 构造函数,用给定集合初始化
	public ListDataAdapter(List<T> items) {
		if (items != null) {
			// Copies the elements into the adapter's own list, so later changes to the passed list
			// do not affect it.
			this.items.addAll(items);
		}
	}

	// 通过索引,在指定位置插入元素
	public void insert(int index, T item) {
		items.add(index, item);
		notifyDataSetChanged();
	}

	// 直接添加到数据源一个元素
	public void add(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	/**
	 * 插入的是 foobar 数组的集合
	 * insertAll(1,Arrays.asList(foobar));
	 * @param index index
	 * @param collection collection
	 */
	// 通过索引,在指定位置插入数据源,如果超出范围,则会报角标越界异常。
	public void insertAll(int index, Collection<? extends T> collection) {
		items.addAll(index, collection);
		notifyDataSetChanged();
	}
	/**
	 insertItems(1,fooBarArray);
	 * 在指定位置,插入角标递增的数据源
	 * @param index index
	 * @param items items
	 */
	public void insertItems(int index, T... items) {
		// Each element goes one slot after the previous one, keeping array order: index 1 with (a,
		// b) on [x, y] gives [x, a, b, y].
		for (int i = index; i < items.length + index; i++) {
			this.items.add(i, items[i - index]);
		}
		notifyDataSetChanged();
	}

	//添加整个集合到数据源集合中
	public void addAll(Collection<? extends T> collection) {
		items.addAll(collection);
		notifyDataSetChanged();
	}

	//addItems(fooBarArray);
	//同样是添加一个集合到数据源,但是这个集合类型是数组的形式
	public void addItems(T... items) {
		Collections.addAll(this.items, items);
		notifyDataSetChanged();
	}

	// 清空集合数据源
	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	// 返回集合中信息的数量
	@Override
	public int getCount() {
		return items.size();
	}

	// 根据索引,返回指定位置的元素
	@SuppressWarnings("unchecked")
	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	// 根据索引,返回 position
	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it are inserted or removed.
		return position;
	}

	// 根据元素,获取元素的索引
	public int indexOf(T item) {
		return items.indexOf(item);
	}

	// 根据索引,移除数据
	public void removeAt(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}
	
	// 移除指定的数据
	public void remove(T item) {
		// Removes only the first element equal to item. An Integer T still goes through
		// remove(Object), not removal by index.
		items.remove(item);
		notifyDataSetChanged();
	}

	// 移除所有集合和集合中相同的items
	// 例子:  
    // cars.removeAll(Arrays.asList(skoda));//Arrays.asList(skoda)返回了一个skoda数组的集合。
	// 类型和T相同
	public void removeAll(Collection<T> items) {
		this.items.removeAll(items);
		notifyDataSetChanged();
	}
	
	
	// 移除指定的position
	public void removePositions(Collection<Integer> positions) {
		// A repeated position is removed twice, the second time taking the element that shifted
		// into that slot.
		ArrayList<Integer> list = new ArrayList<Integer>(positions);
		// Sorting then reversing removes the highest index first, so earlier removals do not shift
		// later ones: {1, 3} on [a, b, c, d] removes d, then b, giving [a, c].
		Collections.sort(list);
		Collections.reverse(list);
		for (Integer i : list) {
			items.remove(i.intValue());
		}
		notifyDataSetChanged();
	}

	//删除集合相同的其他数据
	public void retainAll(Collection<T> items) {
		this.items.retainAll(items);
		notifyDataSetChanged();
	}

	//根据 position 修改 对应数据源数据元素的 值
	public void setItem(int position, T item) {
		items.set(position, item);
		notifyDataSetChanged();
	}

}
