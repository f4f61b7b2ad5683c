/*
 * Hosts a WebGamesFragment that shows an H5 page described by the H5Params passed in the extras
 * under "key_params", reachable through the route /coursedetail/WebGames. getLayoutId, initParam
 * and initView are BaseActivity hooks. initParam picks the orientation and title mode from the
 * params, then adds the fragment into web_container. While the page runs, EventBus events can
 * close it or switch its orientation, and onConfigurationChanged sets fullscreen to match.
 * Activity results are passed on to the fragment. The remaining lifecycle and input overrides wrap
 * their super calls in NBS instrumentation calls.
 */
package com.gardenor.coursedetail.ui.webgames;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.WebInfoEvent;

/**
 * 游戏H5页
 *
 */

@Route(path = "/coursedetail/WebGames")
public class WebGamesActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView. The fragment is placed by the container id, not
     * through this field.
     */
    @BindView(R2.id.web_container)
    View mLayoutContainer;

    /**
     * Null when initParam received no bundle. When the params are missing, the fragment is created
     * but never attached.
     */
    private WebGamesFragment mWebViewFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity first. The guard covers the case where initParam returned
        // before creating the fragment.
        if (mWebViewFragment != null) {
            mWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are reported to the gesture instrumentation before normal dispatch. The result
        // of super is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Without extras, no fragment is created and no error page is shown.
        if (bundle == null) {
            return;
        }

        // get h5params
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mWebViewFragment = new WebGamesFragment();
        // The fragment's arguments below use the same "key_params" key, so the fragment reads its
        // params under that name.
        H5Params p = (H5Params) bundle.getSerializable("key_params");
        if (p == null) {
            // Missing params show the base error page and leave web_container empty.
            showPageErrorDefault();
            return;
        }
        // Only SCREEN_ORIENTATION_LANDSCAPE is applied here. Any other value keeps the current
        // orientation, and the two branches differ only in the second showTitle argument.
        if (p.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(p.orientation);
            this.showTitle(false, false);
        } else {
            this.showTitle(false, true);
        }

        // A fresh Bundle passes the fragment only the params, not the rest of the activity's
        // extras.
        Bundle wb = new Bundle();
        wb.putSerializable("key_params", p);
        mWebViewFragment.setArguments(wb);
        // The fragment is tagged with its simple class name so it can be found by that tag later.
        // commitAllowingStateLoss lets the commit go through even after state was saved, but then
        // the transaction can be lost on restore.
        ft.add(R.id.web_container, mWebViewFragment, WebGamesFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initView(@Nullable View containerView) {
        // Without a root view, nothing is bound and mLayoutContainer stays null.
        if (containerView == null) {
            return;
        }
        ButterKnife.bind(this, containerView);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so no fragment back stack is popped first.
        finish();
    }

    @Override
    public void onClickLeft() {
        onBackPressed();
    }

    @Override
    public boolean needEventBus() {
        // Returning true asks BaseActivity for EventBus registration, which onWebInfoEvent needs
        // in order to receive anything.
        return true;
    }

    /**
     * Runs on the main thread because it finishes the activity or changes its orientation. Type
     * 1003 closes the page. Type 1005 carries an int in data: 4112 requests portrait, 4113
     * requests landscape, and any other mode is only logged. All other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebInfoEvent(WebInfoEvent event) {
        switch (event.type) {
            case 1003:
                finish();
                break;
            case 1005: {
                int mode = (int) event.data;
                AppLog.i("WebGamesActivity竖屏切换 >>>>> " + mode);
                if (mode == 4112) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (mode == 4113) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sets FLAG_FULLSCREEN in landscape and clears it in portrait, touching only that bit so
        // other window flags stay as they were. Any other orientation value changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {    //横屏
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {    //竖屏
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This override and those for onRestart, onResume and onStart all place their super call
        // between a begin and an end instrumentation call.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported before normal handling, and the result of super is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle overrides, onStop makes a single instrumentation call, and
        // makes it before super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
