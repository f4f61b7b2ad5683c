package com.gardenor.cocosclass.ui.base;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the Cocos screens outside class (preview, homework): the layout from getLayoutId() is
 * the content, then initParam (the Intent's extras) → initView → loadData, as BaseActivity does.
 * The Cocos view itself is moved into the layout with groupViewAddCocosUI.
 */
public abstract class CocosBaseActivity extends CocosActivity {

    public abstract int getLayoutId();

    public abstract void initParam(Bundle bundle);

    public abstract void initView(View contentView);

    public abstract void loadData();

    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initParam(getIntent().getExtras());
        initView(contentView);
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (needEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void showTitle(boolean visible) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /** Leaves the screen; the screens go back to the course detail page in their own way. */
    protected void onExitClass() {
        finish();
    }

    /** First button of an option dialog shown over the screen. */
    protected void onOptionDlgBtn1Clicked() {
    }
}
