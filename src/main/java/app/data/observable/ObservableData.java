/*
 * Holds one value, usually a List or Set, and pushes it to registered ValueObserver instances when
 * it is replaced or its contents change. Observers live in a CopyOnWriteArrayList, so a callback
 * may add or remove observers while a notification loop is running. The collection helpers
 * dispatch on the runtime type of the value. While the value is null, every helper, forceNotify
 * and the initial push in addObserver do nothing, so no callback fires until a non-null value is
 * assigned.
 */
package app.data.observable;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableData<T> {
    /**
     * Stored as Object so the collection helpers can cast it freely; volatile so a value assigned
     * on one thread is visible to readers on another.
     */
    private volatile Object value;
    private List<ValueObserver<? super T>> listeners = new CopyOnWriteArrayList<>();

    public ObservableData(T value) {
        this.value = value;
    }

    public ObservableData() {
    }

    private void notifyObservers() {
        if (value == null) {
            return;
        }

        for (ValueObserver<? super T> listener : listeners) {
            listener.onChanged((T) value);
        }
    }

    public void addItem(Object item) {
        if (value == null) {
            return;
        }

        // HashSet is tested before List and Set so that a duplicate add, which leaves the size
        // unchanged, stays silent. For example, adding 3 to {3} keeps the size at 1 and no
        // callback fires. A List, or another Set type, notifies even when nothing changed.
        if (value instanceof HashSet) {
            HashSet hashSet = (HashSet) value;
            int oldCnt = hashSet.size();
            hashSet.add(item);
            int newCnt = hashSet.size();
            if (oldCnt != newCnt) {
                notifyObservers();
            }
        } else if (value instanceof List) {
            ((List) value).add(item);
            notifyObservers();
        } else if (value instanceof Set) {
            ((Set) value).add(item);
            notifyObservers();
        }
    }

    public void addAll(Collection items) {
        if (value == null) {
            return;
        }

        if (value instanceof List) {
            ((List) value).addAll(items);
            notifyObservers();
        } else if (value instanceof Set) {
            ((Set) value).addAll(items);
            notifyObservers();
        }
    }

    public void clear() {
        if (value == null) {
            return;
        }

        if (value instanceof List) {
            ((List) value).clear();
            notifyObservers();
        } else if (value instanceof Set) {
            ((Set) value).clear();
            notifyObservers();
        }
    }

    public T getValue() {
        return (T) value;
    }

    // 强制刷新
    public void forceNotify() {
        notifyObservers();
    }

    /**
     * A null or already registered observer is ignored. A new observer receives the current value
     * at once unless that value is null.
     */
    public void addObserver(ValueObserver<? super T> listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
        if (value == null) {
            return;
        }

        listener.onChanged((T) value);
    }

    public void removeItem(Object item) {
        if (value == null) {
            return;
        }

        // As in addItem, a HashSet notifies only when its size drops, while a List or another Set
        // notifies even if the item was absent.
        if (value instanceof HashSet) {
            HashSet hashSet = (HashSet) value;
            int oldCnt = hashSet.size();
            hashSet.remove(item);
            int newCnt = hashSet.size();
            if (oldCnt != newCnt) {
                notifyObservers();
            }
        } else if (value instanceof List) {
            ((List) value).remove(item);
            notifyObservers();
        } else if (value instanceof Set) {
            ((Set) value).remove(item);
            notifyObservers();
        }
    }

    public void removeAllObservers() {
        listeners.clear();
    }

    public void removeObserver(ValueObserver<? super T> listener) {
        listeners.remove(listener);
    }

    public void setValue(T value) {
        assignValue(value, true);
    }

    /**
     * A null argument is ignored and the old value stays. With notify true the value is always
     * replaced and pushed. With notify false it is stored and pushed only when it differs, by
     * equals, from the current value.
     */
    public void assignValue(T value, boolean notify) {
        if (value == null) {
            return;
        }

        if (notify || !value.equals(this.value)) {
            this.value = value;
            notifyObservers();
        }
    }
}
