// Stand-in for Tencent TUIChat's ShortcutMenuConfig: the items of the shortcut bar above a chat's input.
package com.tencent.qcloud.tuikit.tuichat.config;

import android.view.View;

public final class ShortcutMenuConfig {
    private ShortcutMenuConfig() {
    }

    public interface ShortcutLoadingListener {
        void onShown(View view);

        void onHidden(View view);
    }

    public static class TUIChatShortcutMenuData {
        public String text;
        public String iconUrl;
        public boolean enabled = true;
        public boolean loading;
        public ShortcutLoadingListener loadingListener;
        public View.OnClickListener onClickListener;
    }
}
