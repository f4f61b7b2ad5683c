/*
 * Holds one shared notifier that keeps type-change listeners in a WeakElementSet and calls each
 * entry with the new type, synchronously on the calling thread.
 */
package com.gardenor.basiclib.common.utils;

import java.util.Iterator;

public class TypeChangeNotifier {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ACTIVE = 1;

    //类型改变的监听
    public interface TypeChangeListener {
        void onTypeChanged(int type);
    }
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static TypeChangeNotifier INSTANCE = new TypeChangeNotifier();

    public static TypeChangeNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Created lazily on the first non-null addListener; before that, notifyListeners and
     * removeListener do nothing.
     */
    private WeakElementSet<TypeChangeListener> listeners = null;

    public void addListener(TypeChangeListener l) {
        if (l != null) {
            if (listeners == null) {
                listeners = new WeakElementSet<>();
            }
            listeners.add(l);
        }
    }

    //类型改变时，通知各个监听界面
    public void notifyListeners(int type) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        // Elements that come back null during iteration are removed through the iterator, so the
        // set can be modified while it is walked.
        Iterator<TypeChangeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            TypeChangeListener element = iterator.next();
            if (element == null) {//如果有已经销毁的界面，就删除
                iterator.remove();
            } else {
                element.onTypeChanged(type);
            }
        }
    }

    /**
     * Removing a listener that was never added or before any add is a no-op.
     */
    public void removeListener(TypeChangeListener l) {
        if (listeners != null) {
            listeners.remove(l);
        }
    }
}
