/*
 * Runs a refresh action when the app language changes or when the translation preferences for the
 * current language change, but only while the enabled supplier returns true. Language events
 * arrive through EventBus on the main thread. They switch the watched preference file to the new
 * language before refreshing. release unregisters the preference listener and the EventBus
 * subscription once.
 */
package com.gardenor.tencentchat.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.tencentchat.i18n.CardTranslationSource;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LanguageChangeWatcher {

    private final Context context;
    private final BooleanSupplier enabledSupplier;
    private final Runnable refreshAction;
    /**
     * SharedPreferences holds its listeners weakly, so this field keeps the listener alive for as
     * long as the watcher exists.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
        this::onPreferenceChanged;

    private String currentLanguage;
    private SharedPreferences prefs;
    private boolean released;

    LanguageChangeWatcher(
        @NonNull ChatPageCoordinator chatPresenter,
        @NonNull Context context) {
        this(context, chatPresenter::isSessionValid, chatPresenter::scheduleRefresh);
    }

    public LanguageChangeWatcher(
        @NonNull Context context,
        @NonNull BooleanSupplier enabledSupplier,
        @NonNull Runnable refreshAction) {
        this.enabledSupplier = enabledSupplier;
        this.refreshAction = refreshAction;
        // The application context is kept, so the watcher does not hold on to an activity.
        this.context = context.getApplicationContext();
        updateLanguagePrefs();
        EventBus.getDefault().register(this);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        prefs = null;
        EventBus.getDefault().unregister(this);
    }

    private void onPreferenceChanged(SharedPreferences preferences, String key) {
        // Ignores changes from a preference file that is no longer watched, changes while
        // disabled, and changes after the language has moved on but the file has not yet been
        // switched.
        if (released
            || preferences != prefs
            || !enabledSupplier.getAsBoolean()
            || !TextUtils.equals(currentLanguage, LocalManageUtil.getCurrentLanguageApi())) {
            return;
        }
        // A null key is delivered when the preferences are cleared, so that case refreshes too.
        if (key == null || "app_local_lang".equals(key)) {
            refreshAction.run();
        }
    }

    // Listens to the translation preferences of the current language only.
    private void updateLanguagePrefs() {
        String language = LocalManageUtil.getCurrentLanguageApi();
        // The watched file is switched only when the language really changed.
        if (TextUtils.equals(currentLanguage, language)) {
            return;
        }
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        currentLanguage = language;
        prefs = CardTranslationSource.getTranslationPrefs(context, language);
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageBean bean) {
        if (released) {
            return;
        }
        // Only events with this cmd value are handled.
        if (bean.cmd == 10001
            && enabledSupplier.getAsBoolean()) {
            // The file is switched first, so the refresh and later listener calls see the new
            // language.
            updateLanguagePrefs();
            refreshAction.run();
        }
    }
}
