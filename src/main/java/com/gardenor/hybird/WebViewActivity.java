/*
 * Hosts a WebViewFragment for the H5Params passed in the key_params extra and lets page events
 * drive the title bar. initParam sets the title and adds the fragment to web_container. Back
 * presses and activity results are forwarded to the fragment, and WebInfoEvent posts can retitle
 * the page, hide the title or finish the activity. The lifecycle overrides wrap the base calls in
 * begin and end instrumentation hooks.
 */
package com.gardenor.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.bean.H5Params;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.WebInfoEvent;

public class WebViewActivity extends BaseActivity {
    /**
     * Bound in initView to web_container, the same id the fragment is added into.
     */
    @BindView(R2.id.web_container)
    View mLayoutContainer;
    private WebViewFragment mWebViewFragment;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to the gesture instrumentation before normal dispatch; the base result
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        mWebViewFragment = new WebViewFragment();
        H5Params params = (H5Params) getIntent().getSerializableExtra("key_params");

        // When the extra is absent, this returns before setting a title or adding the fragment.
        if (null == params) {
            return;
        }
        initTitle(R.drawable.ic_back_black, params.title, 0);

        Bundle args = new Bundle();
        // The same params object is passed on under the same key, so the fragment reads it exactly
        // as the activity did.
        args.putSerializable("key_params", params);
        mWebViewFragment.setArguments(args);
        transaction.add(R.id.web_container, mWebViewFragment, WebViewFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the add go through even after state has been saved, but
        // then it may not be restored if the activity is recreated.
        transaction.commitAllowingStateLoss();

    }


    @Override
    public void initView(@Nullable View view) {
        ButterKnife.bind(this, view);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebInfoEvent(WebInfoEvent event) {
        switch (event.type) {
            case 1001:
                if (getTitleView() instanceof TextView) {
                    ((TextView) getTitleView()).setText(String.valueOf(event.data));
                }
                break;

            case 1004://用来控制H5传入的参数，使有不同的显示。
                boolean b = (boolean) event.data;
                showTitle(!b, true);

                break;

            case 1003:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the fragment, whatever its request code.
        if (mWebViewFragment != null) {
            mWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity directly; the fragment decides
        // what happens.
        if (mWebViewFragment != null) {
            mWebViewFragment.onBackPressed();
        }
    }

    @Override
    public void onClickLeft() {
        // The title bar's left button behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation begin and end calls bracket super.onCreate, as they do for restart,
        // resume and start below.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // onStop makes one instrumentation call before super, with no matching end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
