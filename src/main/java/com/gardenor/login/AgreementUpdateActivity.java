/*
 * Shows an updated privacy agreement and makes the user either accept it or leave. initView binds
 * the views, sets the button labels and calls initAgreement. initAgreement picks an agreement
 * config from the account service, the localized asset or the English asset, then builds clickable
 * titled links into the subtitle and a bottom summary line. Accepting, directly or from the dialog
 * opened by rejecting, goes through finishWithResultOk, which records consent and returns
 * RESULT_OK. Exiting from the dialog posts QuitAppEvent and returns RESULT_CANCELED. Page views
 * and clicks go to DataCollect, and lifecycle methods are wrapped by NBS instrumentation calls.
 */
package com.gardenor.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AssetFileCopier;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.login.R2;
import com.gardenor.login.bean.QuitAppEvent;
import com.gardenor.login.widget.AgreementDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@NBSInstrumented
@Route(path = "/login/AgreementUpdate")
public class AgreementUpdateActivity extends AbsLifecycleActivity {
    // region ViewBinders
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_reject)
    TextView tvReject;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_full_agreement)
    TextView mTvFullAgreement;
    @BindView(R2.id.ll_submit)
    View llSubmitBtn;
    // endregion

    // region other variables
    public final static String FILE_AGREEMENT = "agreement.txt";
    private AgreementDialog mDialog;
    /**
     * Position in the agreement list used by initAgreement's loop; it starts at 0 and ends at the
     * list size, and each item's policy_id is its index plus one.
     */
    private int agreementIndex;
    // endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_update;
    }

    @Override
    public void initParam(@Nullable Bundle extras) {
        // The page-view event is reported when the extras are read, once per creation of the
        // screen.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PRIVACY_UPDATE");
    }

    @Override
    public void initView(@Nullable View rootView) {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        showTitle(false);
        tvReject.setText(ResourceUtil.getLocalizedString("tab_account_setting_policy_dialog_disagree"));
        tvAgree.setText(ResourceUtil.getLocalizedString("protocol_agree_use"));

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        tvReject.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        initAgreement();
        // 适配边到边显示
        EdgeToEdgeUtil.applyBottomInsetListener(llSubmitBtn);
    }

    @Override
    public void loadData() {

    }

    /**
     * Agree logs opinion 0 and finishes with consent; reject first opens the confirmation dialog
     * and then logs opinion 1. Any other id only reaches super.onClick.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        if (v.getId() == R.id.tv_agree) {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_UPDATE",
                    Pair.create("opinion", "0"));
            finishWithResultOk();
        } else if (v.getId() == R.id.tv_reject) {
            showDialog();
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_UPDATE",
                    Pair.create("opinion", "1"));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sets the UI flag, stores 1 under privacy_agreed/is_privacy_agreed, then finishes with
     * RESULT_OK. When either the phone-state or the storage permission is missing, the exit
     * transition animation is suppressed.
     */
    private void finishWithResultOk() {
        GlobalParams.useNewUi = true;
        SpUtil.putInt("privacy_agreed", "is_privacy_agreed", 1);
        setResult(RESULT_OK);
        finish();
        if (!PermissionUtils.hasPhoneStatePermission(this) || !PermissionUtils.hasStoragePermission(this)) {
            overridePendingTransition(0, 0);//不播放动画
        }
    }

    private void showDialog() {
        // A dialog still held is dismissed before a new one replaces it, so at most one
        // confirmation dialog is tracked.
        if (mDialog != null)
            mDialog.dismiss();
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PRIVACY_UPDATE_SURE");
        mDialog = new AgreementDialog(this, R.style.MyFullDialog);
        mDialog.setListener(new AgreementDialog.AgreementListener() {
            @Override
            public void onAgreeClick() {
                mDialog.dismiss();
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_UPDATE_SURE",
                        Pair.create("opinion", "0"));
                finishWithResultOk();
            }

            @Override
            public void onExitClick() {
                // Quitting is posted on EventBus before the screen closes with RESULT_CANCELED.
                mDialog.dismiss();
                EventBus.getDefault().post(new QuitAppEvent());
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_UPDATE_SURE",
                        Pair.create("opinion", "1"));
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mDialog.show();
    }

    private void initAgreement() {
        // This may be null when the route is unavailable; every use below checks for that first.
        IAccountService mAccountService = (IAccountService) ARouter.getInstance()
                .build("/account/AccountService").navigation();
        String countryCode = LocalManageUtil.getCurrentLanguageApi();
        // A language code such as fr gives agreement_fr.txt; a missing or empty asset makes
        // getConfigBean return null.
        String file = "agreement" + "_" + countryCode + ".txt";
        LevelLogger.logInfo("initAgreement", file);
        String agreement = AssetFileCopier.readAssetFile(this, file, 10240);
        String agreementEn = AssetFileCopier.readAssetFile(this, "agreement_en.txt", 10240);
        UserAgreementConfigBean agreementConfigBean = getConfigBean(agreement);
        UserAgreementConfigBean.CommonAgreement unLogin = null;
        // Config from the account service wins only when the locale is forced and it has an
        // unLogin section; otherwise the localized asset is used. In both cases
        // agreementConfigBean still holds the local asset's bean for the contents fallback below.
        if (GlobalParams.isLocaleForced
                && mAccountService != null
                && mAccountService.getUserAgreementConfigBean() != null
                && mAccountService.getUserAgreementConfigBean().getUserAgreement().getUnLogin() != null) {
            unLogin = mAccountService.getUserAgreementConfigBean().getUserAgreement().getUnLogin();
        } else {
            if (agreementConfigBean != null) {
                unLogin = agreementConfigBean.getUserAgreement().getUnLogin();
            }
        }
        // The English asset is the last resort, and it also replaces agreementConfigBean, so the
        // contents fallback then reads from English.
        if (unLogin == null) {
            agreementConfigBean = getConfigBean(agreementEn);
            if (agreementConfigBean != null) {
                unLogin = agreementConfigBean.getUserAgreement().getUnLogin();
            }
        }
        // Without any unLogin section, the title and texts keep their layout values.
        if (unLogin == null) {
            return;
        }
        tvTitle.setText(unLogin.getTitle());
        List<UserAgreementConfigBean.Agreement> agreements = unLogin.getAgreement();
        if (agreements == null) {
            return;
        }
        String strContent = unLogin.getContents();
        // Empty contents from the chosen section fall back to the contents of
        // agreementConfigBean's unLogin section.
        if (TextUtils.isEmpty(strContent) && agreementConfigBean != null
                && agreementConfigBean.getUserAgreement() != null
                && agreementConfigBean.getUserAgreement().getUnLogin() != null) {
            strContent = agreementConfigBean.getUserAgreement().getUnLogin().getContents();
        }
        // 子标题用户协议，替换合并
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        SpannableStringBuilder builderFull = new SpannableStringBuilder("");
        // Items that are null or have no url are skipped but still advance agreementIndex. For
        // titles A, B and C where B has no url, builder becomes "\nA\nC", builderFull becomes "A
        // 、C", and C keeps policy_id 3.
        while (true) {
            if (agreementIndex >= agreements.size()) {
                break;
            }
            UserAgreementConfigBean.Agreement agreementItem = agreements.get(agreementIndex);
            if (null == agreementItem) {
                agreementIndex++;
                continue;
            }
            String title = agreementItem.getTitle();
            final String url = agreementItem.getUrl();
            //没有url不展示在协议内
            if (!TextUtils.isEmpty(url)) {
                builder.append("\n");
                SpannableString spannableString = new SpannableString(title);
                final int policyId = agreementIndex + 1;
                // Clicking opens the url as a web page and logs both a click and a page-view event
                // with the policy id. The text is drawn grey and without an underline.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget);
                        PageRouterUtil.openWebPage(AppDeviceInfo.getAppContext(), url, null);
                        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_POLICY",
                                Pair.create("policy_id", String.valueOf(policyId)));
                        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PRIVACY_POLICY_DETAILS",
                                Pair.create("policy_id", String.valueOf(policyId)));
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#666666"));
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, 0, spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#00000000"));
                spannableString.setSpan(backgroundColorSpan, 0, spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The same SpannableString is appended to both builders, and each copy keeps its
                // clickable and bold spans.
                builder.append(spannableString);
                // 用户协议底部和其它内容
                if (builderFull.length() > 0) {
                    builderFull.append(" 、");
                }
                builderFull.append(spannableString);
            }
            agreementIndex++;
        }

        builder.append("\n");
        if (!TextUtils.isEmpty(strContent)) {
            try {
                // With contents "Read {useragreement} now", the link block "\nA\nC\n" is spliced
                // between "Read " and " now". Without the placeholder, indexOf gives -1, substring
                // throws, and the catch shows the raw contents without links.
                int index = strContent.indexOf("{useragreement}");
                String preContent = strContent.substring(0, index);
                String endContent = strContent.substring(index + "{useragreement}".length());
                // 合并后内容
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                spannableStringBuilder.append(preContent);
                spannableStringBuilder.append(builder);
                spannableStringBuilder.append(endContent);
                tvSubTitle.setText(spannableStringBuilder);
                // LinkMovementMethod is what lets taps reach the ClickableSpan objects.
                tvSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception ex) {
                tvSubTitle.setText(strContent);
            }
        }
        SpannableStringBuilder agreementFull = new SpannableStringBuilder("");
        // The bottom line is the localized prefix, the joined links and the localized suffix,
        // separated by spaces; it is set even when no link was added.
        agreementFull.append(ResourceUtil.getLocalizedString("agreement_update_full_bottom01"))
                .append(" ").append(builderFull).append(" ")
                .append(ResourceUtil.getLocalizedString("agreement_update_full_bottom02"));
        mTvFullAgreement.setText(agreementFull);
        mTvFullAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    private UserAgreementConfigBean getConfigBean(String agreement) {
        // Empty or null text returns null instead of being passed to the JSON parser.
        if (!TextUtils.isEmpty(agreement)) {
            return JsonHelper.parseBean(agreement, UserAgreementConfigBean.class);
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // The back press is consumed, so the screen cannot be dismissed without a choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev) ;
    } 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the superclass call with instrumentation begin and end
        // hooks; onStop only reports before the call.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
