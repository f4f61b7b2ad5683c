/*
 * Singleton that shows debug log lines in a floating, scrollable list. Every public method does
 * nothing unless debug logging was on when the instance was built. setVisible only records a flag,
 * and show and appendLog act only while that flag is set. show lazily builds the FloatContainer,
 * ListView and adapter and places a 250dp square near the top-start corner. appendLog hands each
 * line to the main thread, and hide releases the window and drops the views so the next show
 * rebuilds them.
 */
package com.gardenor.baseclass.view.floatpopview;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.baseclass.view.listviewanimations.ListDataAdapter;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * 悬浮日志窗口
 */

public class FloatPopup {
    /**
     * Read once from AppLogger.debugEnabled when the singleton is created, so later changes there
     * are not seen.
     */
    private boolean enabled = AppLogger.debugEnabled;
    private boolean visible;

    FloatOverlay container;
    ListView listView;
    LogAdapter adapter;
    private Handler handler;

    private FloatPopup() {
        // Bound to the main looper, so appendLog changes the adapter and list on the UI thread
        // whichever thread logs.
        handler = new Handler(Looper.getMainLooper());
    }

    private void ensureViews() {
        if (container == null) {
            container = new FloatContainer(AppDeviceInfo.getAppContext());
            listView = new ListView(AppDeviceInfo.getAppContext());
            adapter = new LogAdapter();
            listView.setAdapter(adapter);
        }
    }

    private static class SingletonHolder {
        /**
         * Created on first access to this holder class, which the JVM initializes once.
         */
        private static FloatPopup instance = new FloatPopup();

        static FloatPopup getInstance() {
            return instance;
        }
    }

    public static FloatPopup getInstance() {
        return SingletonHolder.getInstance();
    }

    public void setVisible(boolean visible) {
        if (!enabled) return;
        // Only stores the flag; it neither shows nor hides the window.
        if (this.visible == visible) return;
        this.visible = visible;
    }

    public void hide() {
        if (!enabled) return;
        // Nulling the fields lets ensureViews create fresh views on the next show. The adapter is
        // cleared first, which drops its log lines.
        if (container != null) {
            container.release();
            container = null;
            listView = null;
            if (adapter != null) {
                adapter.clear();
                adapter = null;
            }
        }
    }

    public void show() {
        if (!enabled) return;
        if (visible) {
            ensureViews();
            // A second show while the window is attached does nothing, because FloatContainer
            // skips a body that already has a parent.
            if (container != null && listView != null) {
                // Used for both width and height, giving a 250dp square placed 25dp below the top.
                int w = ScreenUtils.dipToPx(250f);
                container.show(listView, Gravity.START | Gravity.TOP, 0, ScreenUtils.dipToPx(25f), w, w);
            }
        }
    }

    public void appendLog(final String log) {
        if (!enabled) return;
        if (visible) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // hide may have dropped the adapter between posting and running, and in that
                    // case the line is discarded.
                    if (adapter != null) {
                        // Bounds memory by wiping the list: after the 1501st line is added, the
                        // next line clears everything and becomes the only entry.
                        if (adapter.getCount() > 1500) {
                            adapter.clear();
                        }
                        adapter.add(log);
                        listView.smoothScrollToPosition(adapter.getCount() - 1);
                    }
                }
            });
        }
    }

    private class LogAdapter extends ListDataAdapter<String> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new BaseTextView(parent.getContext());
                TextView textView = (TextView) convertView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(Color.parseColor("#f5f5f5"));
                // Padding here is in pixels, not dp.
                textView.setPaddingRelative(0, 5, 0, 5);
            }
            ((TextView) convertView).setText(getItem(position));
            return convertView;
        }
    }
}
