package com.gardenor.basiclib.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes over the given view: a gap of more
 * than a quarter of the root height between the visible frame and the root counts as a keyboard.
 */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View rootView;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private boolean shown;

    public SoftKeyboardWatcher(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = rootView.getRootView().getHeight();
        int gap = rootHeight - r.bottom;
        if (!shown && gap > rootHeight / 4) {
            shown = true;
            for (KeyboardListener l : new ArrayList<>(listeners)) {
                l.onKeyboardShown(gap);
            }
        } else if (shown && gap <= rootHeight / 4) {
            shown = false;
            for (KeyboardListener l : new ArrayList<>(listeners)) {
                l.onKeyboardHidden();
            }
        }
    }
}
