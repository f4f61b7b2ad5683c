/*
 * Debug settings screen, opened by route, where a tester picks or types server addresses, H5
 * controller and source pages, an open-class id, a load-balance host list and a set of feature
 * switches. setLayout finds the views and wires their listeners, and initData then fills the
 * fields from ApiConfig, DebugConfig and SpUtil preferences and adds one tappable row per preset
 * address. Each switch writes its DebugConfig flag and the matching "debugOpenClass" preference as
 * soon as it changes. The text fields are stored only when Save passes the checks in saveConfig.
 * onClick routes Save, Reset, preset rows and the VOIP button, and hands every other click to the
 * base class.
 */
package com.gardenor.baseclass.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import app.socket.message.LoadBalanceRequest;

/**
 * debug配置
 */
@Route(path = "/baseclass/ConfigDebug")
public class ConfigDebugActivity extends AbsBaseActivity {

    private EditText etServerUrl;
    private EditText etJavaServerUrl;
    private EditText etAcUrl;
    private EditText etOpenClassId;
    private EditText mEtLoadBalance;
    private LinearLayout llServerUrl;
    private LinearLayout llH5ContorllerUrl;
    private LinearLayout llSvcUrl;
    private Button btnSaveConfig;
    private Button btnResetConfig;
    private EditText mEtSdk;
    /**
     * Preset PHP server addresses. initData turns each one into a row under llServerUrl whose tag
     * holds the string, and tapping that row copies the tag into etServerUrl.
     */
    private static String[] SERVER_URLS = {
            "https://api-prod-main.example",
            "https://pre.example/Kid",
            "https://t4.example/Kid",
            "https://t37.example/Kid",
            "https://172.16.0.90/Kid",
            "https://172.16.0.44/Kid",
    };

    private static String[] JAVA_SERVER_URLS = {
            "https://gateway-test.example/",
    };

    /**
     * Preset addresses listed under llSvcUrl; tapping one fills etAcUrl, which saveConfig stores
     * through ApiConfig.setAcUrl.
     */
    private static String[] SVC_URLS = {
            "172.16.0.115",
            "172.16.16.41",
            "svc.dev.example",

    };

    /**
     * Preset H5 controller pages listed under llH5ContorllerUrl; index 0 is also the value Reset
     * puts back into mEtH5Controller.
     */
    private static String[] H5_CONTROLLER_URLS = {
            "https://ccs.example/text/ccs/controllers/ctrl/3.1.1/h5course.html",
            "https://ccs.example/text/ccs/ctrl_test-3.0.9/h5course.html",
            "https://h5course.example/ctrl/h5course.html",
    };
    private MySwitchButton mSwitchDebug;
    private MySwitchButton mVOIPSwitchDebug;
    private MySwitchButton mSwitchEnterClass;
    private MySwitchButton mSwitchEnterHomework;
    private MySwitchButton mSwitchExitClass;
    private MySwitchButton mBlitzTestBtn;
    private EditText mEtH5Controller;
    private EditText mEtH5Source;
    private EditText mEtOpenTest;
    private Button mBtnOpenTest;

    /**
     * Inflates the layout and assigns every view field the rest of the activity reads, so initData
     * and onClick depend on this running first. The activity itself is the click listener for
     * Save, Reset and the VOIP button.
     */
    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.activity_debug_config);
        setContentView(view);
        mEtSdk = (EditText) findViewById(R.id.et_sdk);
        // Falls back to "8,12" when the "debugOpenClass" store has no "sdks" entry; saveConfig
        // writes the field back under the same key.
        String dekSDKs = SpUtil.getStringOrDefault("debugOpenClass", "sdks", "8,12");
        mEtSdk.setText(dekSDKs);

        btnSaveConfig = view.findViewById(R.id.btn_save);
        btnResetConfig = view.findViewById(R.id.btn_reset);
        etServerUrl = view.findViewById(R.id.et_server_url);
        etJavaServerUrl = view.findViewById(R.id.et_java_server_url);
        llServerUrl = view.findViewById(R.id.server_layout);
        llH5ContorllerUrl = view.findViewById(R.id.h5_controller_layout);
        etAcUrl = view.findViewById(R.id.et_ac_url);
        llSvcUrl = view.findViewById(R.id.svc_layout);
        btnSaveConfig.setOnClickListener(this);
        btnResetConfig.setOnClickListener(this);
        view.findViewById(R.id.btn_voip).setOnClickListener(this);//打开融云主页面
        etOpenClassId = view.findViewById(R.id.et_openclass_id);
        mEtLoadBalance = view.findViewById(R.id.et_ac_loadbalance_url);
        // Starts with the current default host list; if the field is blank on save, that default
        // list is stored instead.
        mEtLoadBalance.setText(LoadBalanceRequest.getHostListString());

        mSwitchDebug = (MySwitchButton) findViewById(R.id.mSwitchDebug);
        // Each switch handler keeps the in-memory DebugConfig flag and its stored preference in
        // step, so a toggle takes effect without pressing Save.
        mSwitchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.isDebugOpen = isChecked;
                SpUtil.putBoolean("debugOpenClass", "isDebugOpen", DebugConfig.isDebugOpen);

            }
        });

        mVOIPSwitchDebug = (MySwitchButton) findViewById(R.id.mVOIPSwitchDebug);
        mVOIPSwitchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.isVoipDebug = isChecked;
                SpUtil.putBoolean("debugOpenClass", "key_voip_debug", DebugConfig.isVoipDebug);

            }
        });

        mSwitchEnterClass = (MySwitchButton) findViewById(R.id.mSwitchEnterclass);
        mSwitchEnterClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.isOneHourOpen = isChecked;
                SpUtil.putBoolean("debugOpenClass", "isOneHourOpen", DebugConfig.isOneHourOpen);
            }
        });

        mSwitchEnterHomework = (MySwitchButton) findViewById(R.id.mSwitchEnterHomework);
        mSwitchEnterHomework.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.isDebugEnterHomework = isChecked;
                SpUtil.putBoolean("debugOpenClass", "isDebugEnterHomework", DebugConfig.isDebugEnterHomework);
            }
        });

        mSwitchExitClass = (MySwitchButton) findViewById(R.id.mSwitchExitClass);
        mSwitchExitClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.isAutoExitClass = isChecked;
                SpUtil.putBoolean("debugOpenClass", "isAutoExitClass", DebugConfig.isAutoExitClass);
            }
        });

        final EditText etH5Url = (EditText) findViewById(R.id.et_h5_url);
        Button btnOpenUrl = (Button) findViewById(R.id.btn_open_url);
        btnOpenUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows a toast and opens nothing; otherwise the
                // trimmed URL goes to the web page router with an empty title.
                String url = etH5Url.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("basiclib_url_not_empty"));
                    return;
                }
                H5Params p = new H5Params();
                p.url = url;
                p.title = "";
                p.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(ConfigDebugActivity.this, p);
            }
        });

        mEtH5Controller = findViewById(R.id.et_h5_controller);
        mEtH5Source = findViewById(R.id.et_h5_source);

        mEtOpenTest = findViewById(R.id.et_open_test);
        mBtnOpenTest = findViewById(R.id.btn_open_test);
        mBtnOpenTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String scheme = mEtOpenTest.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("exampleapp://" + scheme));
                    startActivity(intent);
                } catch (Exception e) {
                    PromptManager.showToast("未找到该页面");
                }
            }
        });

        mBlitzTestBtn = (MySwitchButton) findViewById(R.id.blitz_mSwitchDebug);
        mBlitzTestBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.isBlitzTest = isChecked;
                SpUtil.putBoolean("debugOpenClass", "isblitztest", DebugConfig.isBlitzTest);
            }
        });
    }

    /**
     * The View parameter matches the signature an XML android:onClick handler needs; the method
     * ignores it and opens the strategy configuration page.
     */
    public void senseStrategy(View view) {
        PageRouterUtil.openStrategyConfig(getContext());
    }

    /**
     * Fills the views assigned in setLayout with the current configuration and builds the preset
     * rows.
     */
    @Override
    public void initData() {
        super.initData();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "调试配置");

        // Each preset list gets its rows from getView with no convertView, so every row is a new
        // view. The activity listens to each row, and the tag carries the address that onClick
        // copies into the matching field, found by the row's parent layout.
        ServerUrlAdapter adapter = new ServerUrlAdapter();
        adapter.urls = SERVER_URLS;
        View view = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            view = adapter.getView(i, null, llServerUrl);
            view.setOnClickListener(this);
            view.setTag(SERVER_URLS[i]);
            llServerUrl.addView(view);
        }
        etServerUrl.setText(ApiConfig.serverUrl);
        // Puts the cursor before the last character: a 29-character address gets position 28.
        etServerUrl.setSelection(ApiConfig.serverUrl.length() - 1);

        //java服务器域名
        etJavaServerUrl.setText("https://javagateway.example/");
        // The fixed gateway text is 28 characters long, so position 27 puts the cursor just before
        // its trailing slash.
        etJavaServerUrl.setSelection(27);

        ServerUrlAdapter svcAdapter = new ServerUrlAdapter();
        svcAdapter.urls = SVC_URLS;
        View svcView = null;
        for (int i = 0; i < svcAdapter.getCount(); i++) {
            svcView = svcAdapter.getView(i, null, llSvcUrl);
            svcView.setOnClickListener(this);
            svcView.setTag(SVC_URLS[i]);
            llSvcUrl.addView(svcView);
        }
        etAcUrl.setText(ApiConfig.getAcUrl(ConfigDebugActivity.this));

        ServerUrlAdapter h5Adapter = new ServerUrlAdapter();
        h5Adapter.urls = H5_CONTROLLER_URLS;
        View h5View = null;
        for (int i = 0; i < h5Adapter.getCount(); i++) {
            h5View = h5Adapter.getView(i, null, llH5ContorllerUrl);
            h5View.setOnClickListener(this);
            h5View.setTag(H5_CONTROLLER_URLS[i]);
            llH5ContorllerUrl.addView(h5View);
        }
        mEtH5Controller.setText(H5_CONTROLLER_URLS[0]);
        mEtH5Controller.setSelection(H5_CONTROLLER_URLS.length - 1);

        // loadConfig runs before openClassId and the last four flags are read, and those are shown
        // as DebugConfig holds them. The debug and VOIP flags are instead read straight from the
        // "debugOpenClass" preferences.
        DebugConfig.loadConfig();
        etOpenClassId.setText(DebugConfig.openClassId);

        DebugConfig.isDebugOpen = SpUtil.getBoolean("debugOpenClass", "isDebugOpen");
        mSwitchDebug.setChecked(DebugConfig.isDebugOpen);

        DebugConfig.isVoipDebug = SpUtil.getBoolean("debugOpenClass", "key_voip_debug");
        mVOIPSwitchDebug.setChecked(DebugConfig.isVoipDebug);

        mSwitchEnterClass.setChecked(DebugConfig.isOneHourOpen);
        mSwitchEnterHomework.setChecked(DebugConfig.isDebugEnterHomework);
        mSwitchExitClass.setChecked(DebugConfig.isAutoExitClass);
        mBlitzTestBtn.setChecked(DebugConfig.isBlitzTest);

        // The stored controller and source replace the preset text set above; when either is
        // empty, a fixed default page is shown instead.
        String debugHtmlKey = SpUtil.getString("debug_h5_key", "h5DebugController");
        String debugHtmlSource = SpUtil.getString("debug_h5_key", "h5DebugSource");
        if(TextUtils.isEmpty(debugHtmlKey)){
            debugHtmlKey = "https://ccs.example/text/ccs/controllers/ctrl/3.1.1/h5course.html";
        }
        if(TextUtils.isEmpty(debugHtmlSource)){
            debugHtmlSource = "https://ccs.example/text/ccs/1358891/01/index.html?v=1&v=1";
        }
        mEtH5Controller.setText(debugHtmlKey);
        mEtH5Source.setText(debugHtmlSource);

    }

    /**
     * Returns false and writes nothing when either the PHP or the Java server field is blank after
     * trimming. Otherwise it stores every text field and returns true so onClick closes the
     * screen. The AC address, open-class id, H5 fields and SDK list are stored even when empty.
     */
    private boolean saveConfig() {
        String serverUrl = etServerUrl.getText().toString().trim();
        String javaServerUrl = etJavaServerUrl.getText().toString().trim();
        if (TextUtils.isEmpty(serverUrl)) {
            PromptManager.showToast(ConfigDebugActivity.this, "php服务器地址不能为空");
            return false;
        }

        if (TextUtils.isEmpty(javaServerUrl)) {
            PromptManager.showToast(ConfigDebugActivity.this, "java服务器地址不能为空");
            return false;
        }

        ApiConfig.setServerUrl(ConfigDebugActivity.this, serverUrl);
        ApiConfig.setJavaServerUrl(ConfigDebugActivity.this, javaServerUrl);
        ApiConfig.setAcUrl(ConfigDebugActivity.this, etAcUrl.getText().toString().trim());
        DebugConfig.openClassId = etOpenClassId.getText().toString().trim();
        // Kept in the "debugOpenClass" store, the same store Reset clears.
        SpUtil.putString("debugOpenClass", "debugOpenClassId", DebugConfig.openClassId);

        String acLoadBalanceUrl = mEtLoadBalance.getText().toString().trim();
        // This blank check overlaps the one in setServerAcLoadBalanceIp, so both branches store
        // the default host list when the field is blank.
        if (TextUtils.isEmpty(acLoadBalanceUrl)) {
            setServerAcLoadBalanceIp(ConfigDebugActivity.this, LoadBalanceRequest.getHostListString());
        } else {
            setServerAcLoadBalanceIp(ConfigDebugActivity.this, acLoadBalanceUrl);
        }
        saveH5Material();

        String mSdk = mEtSdk.getText().toString().trim();
        SpUtil.putString("debugOpenClass", "sdks", mSdk);

        return true;
    }

    /**
     * Writes the trimmed controller and source text under "debug_h5_key", the keys initData reads.
     * An empty string stored here makes initData show its fixed default again.
     */
    private void saveH5Material() {
        String h5Controller = mEtH5Controller.getText().toString().trim();
        SpUtil.putString("debug_h5_key", "h5DebugController", h5Controller);

        String h5Source = mEtH5Source.getText().toString().trim();
        SpUtil.putString("debug_h5_key", "h5DebugSource", h5Source);

    }

    /**
     * 保存负载均衡地址，为空时使用默认地址
     */
    private void setServerAcLoadBalanceIp(Context context, String url) {
        // Stored in its own "server_loadbalance_ip" store, so Reset's clear of "debugOpenClass"
        // leaves it untouched.
        SpUtil.putString("server_loadbalance_ip", "server_loadbalance_ip", TextUtils.isEmpty(url) ? LoadBalanceRequest.getHostListString() : url);
    }

    /**
     * Checks Save and Reset by identity first, then preset rows by their parent layout, then the
     * VOIP button by id.
     */
    @Override
    public void onClick(View v) {
        // The screen closes only after a successful save; on failure it stays open with the toast
        // from saveConfig.
        if (v == btnSaveConfig) {
            boolean savaResult = saveConfig();
            if (savaResult) {
                finish();
            }
        } else if (v == btnResetConfig) {
            // Reset refills the address fields but stores none of them until Save. It clears the
            // "debugOpenClass" preferences at once, which removes the open-class id, the switch
            // flags and the stored SDK list, although mEtSdk keeps its text.
            etServerUrl.setText("https://api-prod-main.example");
            etServerUrl.setSelection(28);

            etJavaServerUrl.setText("https://javagateway.example/");

            etAcUrl.setText("svc.dev.example");
            etAcUrl.setSelection(14);

            mEtH5Controller.setText(H5_CONTROLLER_URLS[0]);
            mEtH5Controller.setSelection(H5_CONTROLLER_URLS[0].length() - 1);

            etOpenClassId.setText("");
            DebugConfig.openClassId = "";
            SpUtil.clear("debugOpenClass");
            mSwitchDebug.setChecked(false);
            mVOIPSwitchDebug.setChecked(false);
            mSwitchEnterClass.setChecked(false);
            mSwitchEnterHomework.setChecked(false);
            mSwitchExitClass.setChecked(false);
            mBlitzTestBtn.setChecked(false);
        } else if (v.getParent() == llServerUrl) {
            String url = (String) v.getTag();
            etServerUrl.setText(url);
            etServerUrl.setSelection(url.length() - 1);
        } else if (v.getParent() == llH5ContorllerUrl) {
            String url = (String) v.getTag();
            mEtH5Controller.setText(url);
            mEtH5Controller.setSelection(url.length() - 1);
        } else if (v.getParent() == llSvcUrl) {
            String url = (String) v.getTag();
            etAcUrl.setText(url);
            etAcUrl.setSelection(url.length() - 1);
        } else if (v.getId() == R.id.btn_voip) {
            PageRouterUtil.openRongYunMainActivity(getContext());
        } else {
            super.onClick(v);
        }
    }

    /**
     * Adapter over a plain string array, used only to build row views by hand. urls must be
     * assigned before getCount or getView is called. Each new row is a 16sp text view, 40dp high,
     * vertically centred, with 15dp start padding; a supplied convertView is reused and only gets
     * new text.
     */
    private class ServerUrlAdapter extends BaseAdapter {
        String[] urls;

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public String getItem(int position) {
            return urls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            TextView view;
            if (convertView == null) {
                view = new BaseTextView(context);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPaddingRelative(DensityUtil.dipToPx(15), 0, 0, 0);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(40)));
            } else {
                view = (TextView) convertView;
            }
            view.setText(getItem(position));
            return view;
        }
    }

    /**
     * Passes every key event to the base class unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

}
