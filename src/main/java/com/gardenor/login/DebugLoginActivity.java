/*
 * Lists the account sessions held by SessionStore as rows of account and password joined by
 * DELIMITOR, each row keeping that same string as its tag. A click splits the tag and returns
 * ACCOUNT and PASSWORD extras with RESULT_OK, then finishes. Callers open it through
 * openDebugLogin and receive the result under REQUEST_CODE. A null or empty session map shows the
 * empty page instead.
 */
package com.gardenor.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;

import java.util.Map;
import java.util.Set;

import app.login.SessionStore;

/**
 * 列出已保存的账号，点击后将账号和密码返回给调用方
 */
@NBSInstrumented
public class DebugLoginActivity extends BaseActivity {


    /**
     * ACCOUNT and PASSWORD are the extra keys the caller reads from the result intent.
     */
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    /**
     * initView joins with it and onClick splits on it, so both must keep using this constant;
     * String.split treats it as a regular expression, so a changed value must avoid regex
     * metacharacters or be quoted.
     */
    private static final String DELIMITOR = "&c@34~";
    public static final String AREA_CODE_DELIMITER = "-";
    /**
     * Passed to startActivityForResult; the caller matches it in onActivityResult.
     */
    public static final int REQUEST_CODE = 10001;

    private ColumnLayout mAccounts;

    /**
     * Needs an Activity because the result goes back to that activity's onActivityResult.
     */
    public static void openDebugLogin(Activity activity) {
        Intent intent = new Intent(activity, DebugLoginActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_debug;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable View rootView) {

        initTitle("已有账号");
        // The layout root is cast to ColumnLayout, so activity_login_debug must have one as its
        // root; rows get 1 dp spacing.
        mAccounts = (ColumnLayout) rootView;
        mAccounts.setSpacing(0, ScreenUtils.dipToPx(1.0F));//设置 行、列的空隙

        Map<String, String> sessions = SessionStore.getAccountSession();
        // A null map is treated like an empty one, and rows follow the map's own iteration order.
        int listSize = sessions != null ? sessions.size() : 0;
        if (listSize > 0) {
            Set<Map.Entry<String, String>> sets = sessions.entrySet();
            for ( Map.Entry<String, String> entry : sets ) {
                String account = entry.getKey() + DELIMITOR + entry.getValue();
                if (TextUtils.isEmpty(account))
                    continue;
                TextView tv = buildItem(account);
                mAccounts.addView(tv);
            }
        }   else {
            showPageEmptyDefault();
        }

    }

    /**
     * Every row shares the id login_tag_first so onClick recognises any of them, and the tag
     * carries the full joined string.
     */
    private TextView buildItem( String account) {

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView view = new BaseTextView(this);
        view.setLayoutParams(params);

        int vController = ScreenUtils.dipToPx(12.0F);
        int hController = ScreenUtils.dipToPx(16.0F);
        view.setPadding(hController,vController,hController,vController);
        view.setTextColor(0xFF1E1E1E);
        // Forcing LTR keeps account and password in their order under RTL locales.
        view.setTextDirection(View.TEXT_DIRECTION_LTR);
        view.setTextSize(16);// 单位是Sp
        view.setText(account);
        view.setId(R.id.login_tag_first);
        view.setOnClickListener(this);
        view.setBackgroundColor(0xFFFFFFFF);

        view.setTag(account);

        return view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.login_tag_first) {
            String account = (String) v.getTag();
            if (TextUtils.isEmpty(account)) {
                // Each early return calls onClickEventExit itself so the NBS enter and exit calls
                // stay paired.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // For key "user1" and value "pw", the tag "user1" + DELIMITOR + "pw" splits into
            // ["user1", "pw"]; fewer than two parts returns nothing to the caller.
            String[] accounts = account.split(DELIMITOR);
            if (accounts == null || accounts.length < 2) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }


            Intent intent = new Intent();
            intent.putExtra(ACCOUNT, accounts[0]);
            intent.putExtra(PASSWORD,accounts[1]);
            // The result is set before finish so the caller receives it.
            setResult(RESULT_OK, intent);
            finish();

        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This and the lifecycle overrides below report to the NBS instrumentation and then defer to
     * BaseActivity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
