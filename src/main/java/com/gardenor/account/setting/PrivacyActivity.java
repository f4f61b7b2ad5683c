/*
 * Shows a page of agreement links loaded through UserAgreementViewModel and a switch that needs
 * confirmation before it can stay off. In initView the activity binds its views, sets the title
 * and text, observes the agreement config and then asks the view model to load it. Each agreement
 * with a non-empty title becomes a clickable row followed by a divider in llWhole. A row click
 * opens the agreement URL and logs events tagged with the row's 1-based position. The lifecycle,
 * touch and key overrides wrap the matching super calls with NBS instrumentation calls.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.setting.viewmodel.UserAgreementViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.global.FeatureFlags;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

import httputil.AgreementEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @描述 隐私政策行动类
 */
@Route(path = "/account/Privacy")
public class PrivacyActivity extends BaseActivity {

    /**
     * Container that the observer in initView fills with agreement rows and dividers; it is set by
     * ButterKnife.bind, so it is null until initView runs.
     */
    @BindView(R2.id.ll_whole)
    LinearLayout llWhole;

    /**
     * ViewModelProvider scoped to this activity returns the same instance for a given class while
     * the activity's ViewModelStore lives, including across configuration changes.
     */
    protected final <T extends ViewModel> T createStateless(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The instrumentation sees every touch before normal dispatch, and the result from super
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        // Logs a page view each time the activity is set up; the bundle itself is not read.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PRIVACY_POLICY");
    }

    @Override
    public void initView(@NonNull View view) {
        // Must run before the observer below can add rows, because llWhole is assigned here.
        ButterKnife.bind(this);
        this.initTitle(ResourceUtil.getLocalizedString("tab_account_setting_policy"));
        ResourceUtil.setText(findViewById(R.id.tv_privacy), "tab_account_setting_policy_allowed");

        UserAgreementViewModel viewModel = createStateless(UserAgreementViewModel.class);
        // With this activity as lifecycle owner, updates reach the observer only while the
        // activity is at least started, and it is removed on destroy.
        viewModel.getAgreementConfig().observe(this, new Observer<UserAgreementConfigBean>() {
            @Override
            public void onChanged(UserAgreementConfigBean userAgreementConfigBean) {
                // A null config or any missing level of the nested path adds no rows.
                if (userAgreementConfigBean == null) return;
                if (userAgreementConfigBean.getUserAgreement() != null
                        && userAgreementConfigBean.getUserAgreement().getUserCenter() != null
                        && userAgreementConfigBean.getUserAgreement().getUserCenter().getAgreement() != null) {
                    List<UserAgreementConfigBean.Agreement> agreements =
                            userAgreementConfigBean.getUserAgreement().getUserCenter().getAgreement();
                    for (int i = 0; i < agreements.size(); i++) {
                        UserAgreementConfigBean.Agreement agreement = agreements.get(i);
                        // The id is the list position plus one, so the third agreement logs
                        // policy_id 3. An entry with an empty title returns null and is skipped,
                        // and it adds no divider, but later entries keep their position-based ids.
                        View view = getItem(agreement.getTitle(), agreement.getUrl(), i + 1);
                        if (view != null) {
                            llWhole.addView(view);
                            // A divider follows every added row, including the last one.
                            View divider = LayoutInflater.from(getApplicationContext())
                                    .inflate(R.layout.v_divider, llWhole, false);
                            llWhole.addView(divider);
                        }
                    }
                }
            }
        });
        // Called after observe so the loaded config is delivered to the observer above.
        viewModel.loadUserAgreement();

        SwitchView switchView = (SwitchView) findViewById(R.id.sb_item);
        // The switch starts in the state held in GlobalParams.useNewUi.
        switchView.setOpened(GlobalParams.useNewUi);

        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Turning the switch on is accepted without any prompt.
                view.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // The switch stays off while the dialog is open. The dialog cannot be cancelled by
                // touch or back, so one of its two buttons must be pressed.
                view.toggleSwitch(false);
                // Ask for confirmation; agreeing switches back on, disagreeing posts an agreement event
                final TalkAlertDialog dialog1 = new TalkAlertDialog(PrivacyActivity.this, R.style.dialog_untran);
                dialog1.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                        .withMessage(ResourceUtil.getLocalizedString("tab_account_setting_policy_dialog_desc"))
                        .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).isCancelable(false)
                        .withButton1Text(ResourceUtil.getLocalizedString("tab_account_setting_policy_dialog_agree"))
                        .setButton1Click(view1 -> {
                            NBSActionInstrumentation.onClickEventEnter(view1);
                            // This is the switch from toggleToOff, not the clicked button view1,
                            // so agreeing puts it back on.
                            view.toggleSwitch(true);
                            dialog1.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }).withButton2Text(ResourceUtil.getLocalizedString("tab_account_setting_policy_dialog_disagree"))
                        .setButton2Click(view12 -> {
                            NBSActionInstrumentation.onClickEventEnter(view12);
                            // Disagreeing leaves the switch off.
                            dialog1.dismiss();
                            AgreementEvent event = new AgreementEvent("");
                            // The event type is 2 when FeatureFlags.featureEnabled is set and 1
                            // otherwise, and it is built with an empty string.
                            event.type = FeatureFlags.featureEnabled ? 2 : 1;
                            // Delivered to subscribers registered on the default EventBus; this
                            // activity does not handle it itself.
                            EventBus.getDefault().post(event);
                            NBSActionInstrumentation.onClickEventExit();
                        }).show();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end calls bracket super.onCreate, so the instrumentation times the base
        // class setup, including the layout and initView work it triggers.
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
        // Same begin and end bracketing as onCreate, here around the restart.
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
        // Unlike the other lifecycle methods, stop is reported by a single call made before super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Returns null when text is null or empty. Otherwise it inflates a row using llWhole only for
     * its layout params, without attaching it, so the caller decides where it is added.
     */
    private View getItem(String text, final String url, final int id) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        View itemV = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_privacy_item, llWhole, false);
        TextView tvName = (TextView) itemV.findViewById(R.id.tv_name);
        tvName.setText(text);
        itemV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the URL with no extra argument, then logs a click event and a details page
                // view, both carrying the same policy_id.
                PageRouterUtil.openWebPage(PrivacyActivity.this, url, null);
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_POLICY",
                        Pair.create("policy_id", String.valueOf(id)));
                DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PRIVACY_POLICY_DETAILS",
                        Pair.create("policy_id", String.valueOf(id)));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return itemV;
    }
}
