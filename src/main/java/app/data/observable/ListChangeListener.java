/*
 * Base callback for list changes. Every hook has an empty body, so a subclass overrides only the
 * events it needs.
 */
package app.data.observable;

import java.util.List;

/**
 * List 变化的监听器回调
 */
public abstract class ListChangeListener<T> {
    public void onItemChanged(int changedStartPos, T item) {
    }

    public void onItemInserted(int startPos, T item) {
    }

    public void onItemRemoved(int startPos, T item) {
    }

    public void onItemMoved(int fromIndex, int toIndex, T item) {
    }

    public void onDataChanged(List<T> list) {
    }
}
