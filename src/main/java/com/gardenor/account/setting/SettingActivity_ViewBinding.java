/*
 * Binds the settings screen's views to fields of a SettingActivity, sends clicks on fifteen rows
 * to that activity's single onClick method, and undoes both in unbind. The constructor looks up
 * each id in a source view tree and stores typed views into the activity's fields. For each
 * clickable row it also keeps the view in a private field, so that unbind can detach the listener
 * later. Each listener is a ButterKnife debouncing listener that wraps the activity call in NBS
 * instrumentation enter and exit calls. Binding must run on the UI thread after the layout is in
 * place, and unbind may run only once.
 */
package com.gardenor.account.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.account.R;

/**
 * Holds the bound activity and one reference per clickable view; a non-null target means the
 * binding is still live.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses a null value here to detect a
     * second call.
     */
    private SettingActivity target;
    /**
     * This and the following view fields exist only so unbind can remove the click listeners the
     * constructor installed; the activity never sees them.
     */
    private View viewPermissions;
    private View viewPrivacy;
    private View viewLogoff;
    private View viewUserAddress;
    private View viewClassSetting;
    private View viewNotification;
    private View viewLessonType;
    private View viewChangePassword;
    private View viewAbout;
    private View viewClearCache;
    private View viewAddScore;
    private View viewLogout;
    private View viewHongbao;
    private View viewLanguage;
    private View viewDeviceDetection;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must be somewhere in
        // the activity's content, and the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView fails with an error that quotes this description when the id is
        // missing, so a layout lacking any of these ids crashes at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.rl_permissions, "field 'rlPermissions' and method 'onClick'");
        // castView checks that the found view really is a RelativeLayout before the activity field
        // receives it.
        activity.rlPermissions = Utils.castView(view, R.id.rl_permissions, "field 'rlPermissions'", RelativeLayout.class);
        viewPermissions = view;
        // The debouncing listener drops repeat clicks that arrive before the next frame, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation enter and exit calls wrap the activity handler; exit is
                // reached only if onClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(p0);
                // Every bound row shares this one handler, so SettingActivity.onClick has to tell
                // the rows apart by view id.
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
        activity.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These views are only assigned to fields and get no listener, so unbind nulls their
        // fields but has nothing to detach.
        activity.mTvSettingTips = Utils.findRequiredViewAsType(source, R.id.tv_setting_new_tips, "field 'mTvSettingTips'", TextView.class);
        // The rl_hongbao view is bound here as mRlDebug and again further down as a click target,
        // so the field and the listener refer to the same view.
        activity.mRlDebug = Utils.findRequiredViewAsType(source, R.id.rl_hongbao, "field 'mRlDebug'", RelativeLayout.class);
        activity.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'mTvCacheSize'", TextView.class);
        activity.mTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mTvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_logoff, "field 'rlLogoff' and method 'onClick'");
        activity.rlLogoff = Utils.castView(view, R.id.rl_logoff, "field 'rlLogoff'", RelativeLayout.class);
        viewLogoff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_user_address, "field 'mSettingUserAddress' and method 'onClick'");
        activity.mSettingUserAddress = Utils.castView(view, R.id.setting_user_address, "field 'mSettingUserAddress'", RelativeLayout.class);
        viewUserAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_class_setting, "field 'mRlClassSetting' and method 'onClick'");
        activity.mRlClassSetting = Utils.castView(view, R.id.rl_class_setting, "field 'mRlClassSetting'", RelativeLayout.class);
        viewClassSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a plain View because no cast type is asked for.
        activity.mViewClassSettingLine = Utils.findRequiredView(source, R.id.view_line_class_setting, "field 'mViewClassSettingLine'");
        activity.mTvSettingClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvSettingClassRoom'", TextView.class);
        activity.mLlRoot = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        // Rows bound only for 'method onClick' get a listener but no activity field; the activity
        // reaches them only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.setting_notification, "method 'onClick'");
        viewNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_lesson_type, "method 'onClick'");
        viewLessonType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_change_password, "method 'onClick'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onClick'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_add_score, "method 'onClick'");
        viewAddScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Second lookup of rl_hongbao; this one attaches the listener, while the earlier lookup
        // only filled mRlDebug.
        view = Utils.findRequiredView(source, R.id.rl_hongbao, "method 'onClick'");
        viewHongbao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_language, "method 'onClick'");
        viewLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_device_detection, "method 'onClick'");
        viewDeviceDetection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                activity.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the binding is marked dead
        // first and the activity's fields can still be nulled below.
        SettingActivity target = this.target;
        // A second unbind throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released even if the activity
        // object lives on; any code that reads these fields after unbind gets null.
        target.rlPermissions = null;
        target.rlPrivacy = null;
        target.mTvSettingTips = null;
        target.mRlDebug = null;
        target.mTvCacheSize = null;
        target.mTvVersion = null;
        target.rlLogoff = null;
        target.mSettingUserAddress = null;
        target.mRlClassSetting = null;
        target.mViewClassSettingLine = null;
        target.mTvSettingClassRoom = null;
        target.mLlRoot = null;

        // Removing each listener drops the anonymous class that captures the activity. Every one
        // of these fields is non-null at this point, because the constructor assigned each from
        // findRequiredView, which fails rather than return null.
        viewPermissions.setOnClickListener(null);
        viewPermissions = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewLogoff.setOnClickListener(null);
        viewLogoff = null;
        viewUserAddress.setOnClickListener(null);
        viewUserAddress = null;
        viewClassSetting.setOnClickListener(null);
        viewClassSetting = null;
        viewNotification.setOnClickListener(null);
        viewNotification = null;
        viewLessonType.setOnClickListener(null);
        viewLessonType = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewAddScore.setOnClickListener(null);
        viewAddScore = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewHongbao.setOnClickListener(null);
        viewHongbao = null;
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
        viewDeviceDetection.setOnClickListener(null);
        viewDeviceDetection = null;
    }
}
