/*
 * Callback that receives the value pushed by ObservableData.
 */
package app.data.observable;

public interface ValueObserver<T> {
    void onChanged(T value);
}
