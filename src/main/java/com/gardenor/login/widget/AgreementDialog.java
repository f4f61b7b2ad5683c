/*
 * Shows a modal dialog with the user agreement text, an agree button and an exit button, and
 * reports which button was pressed to an AgreementListener. On creation, setupView inflates the
 * layout, binds the views and sets localized labels, then fills the content through loadAgreement
 * and showAgreement; configureWindow sizes the window after that. loadAgreement takes the
 * agreement config from the account service when it has one and otherwise from a per-language
 * asset file. showAgreement turns each linked entry into a bold, clickable line and splices those
 * lines into the template text, and tapping a line opens its URL and records click and page-view
 * events.
 */
package com.gardenor.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AssetFileCopier;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.login.R;
import com.gardenor.login.R2;

import app.statusbar.StatusBarUtil;

import java.util.List;

/**
 * @Description: 用户协议弹窗
 */
@NBSInstrumented
public class AgreementDialog extends Dialog implements View.OnClickListener {

    @BindView(R2.id.tv_exit)
    TextView tvExit;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;
    // 弹窗内容
    @BindView(R2.id.dialog_content)
    TextView tvContent;
    /**
     * Receives the agree and exit taps; it may stay null, in which case both buttons do nothing.
     */
    private AgreementListener listener;

    // 遍历协议列表时的下标
    int agreementIndex = 0;

    /**
     * 从账号服务配置或本地asset读取用户协议内容
     */
    private UserAgreementConfigBean.CommonAgreement loadAgreement() {
        // The account service is looked up by route on every call and may come back null, in which
        // case only the asset config can supply the answer.
        IAccountService mAccountService = (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
        String language = LocalManageUtil.getCurrentLanguageApi();
        // If the language value is "fr", the file read is agreement_fr.txt.
        String fileName = "agreement_" + language + ".txt";
        LogUtil.logInfo("getAgreement", fileName);
        String config = AssetFileCopier.readAssetFile(getContext(), fileName, 10 * 1024);
        UserAgreementConfigBean configBean = null;
        // An empty read falls back to the English asset, so configBean stays null only when
        // parsing gives null.
        if (!TextUtils.isEmpty(config)) {
            configBean = JsonHelper.parseBean(config, UserAgreementConfigBean.class);
        } else {
            config = AssetFileCopier.readAssetFile(getContext(), "agreement_en.txt", 10 * 1024);
            configBean = JsonHelper.parseBean(config, UserAgreementConfigBean.class);
        }
        // The service config wins whenever its whole chain down to getUnLogin is non-null; the
        // asset file has still been read and parsed either way.
        if (mAccountService != null && mAccountService.getUserAgreementConfigBean() != null && mAccountService.getUserAgreementConfigBean().getUserAgreement() != null && mAccountService.getUserAgreementConfigBean().getUserAgreement().getUnLogin() != null) {
            return mAccountService.getUserAgreementConfigBean().getUserAgreement().getUnLogin();
        } else {
            return configBean != null && configBean.getUserAgreement() != null ? configBean.getUserAgreement().getUnLogin() : null;
        }
    }

    /**
     * Reads the agreement list straight from the account service config, with no asset fallback;
     * any null link in the chain gives null.
     */
    private List<UserAgreementConfigBean.Agreement> getAgreementList() {
        IAccountService mAccountService = (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
        UserAgreementConfigBean configBean = mAccountService.getUserAgreementConfigBean();
        if (configBean != null && configBean.getUserAgreement() != null
                && configBean.getUserAgreement().getUnLogin() != null
                && configBean.getUserAgreement().getUnLogin().getAgreement() != null) {
            return configBean.getUserAgreement().getUnLogin().getAgreement();
        }
        return null;
    }

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    private void setupView() {
        // Must run before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agreement, null);
        // Fills the @BindView fields from the inflated root; the listeners and texts set below
        // need them non-null, so this must stay ahead of them.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        tvAgree.setOnClickListener(this);
        tvExit.setOnClickListener(this);

        // Labels come from string keys resolved at run time rather than from fixed text.
        ResourceUtil.setTextById(rootView, R.id.mTvAgreementTitle, "protocal_agreement_title");
        ResourceUtil.setText(tvAgree, "tab_account_setting_policy_dialog_agree");
        ResourceUtil.setText(tvExit, "protocol_checkout");

        // A null agreement leaves the content view with whatever text the layout holds.
        UserAgreementConfigBean.CommonAgreement agreement = loadAgreement();
        showAgreement(agreement);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    private void configureWindow() {
        if (getWindow() == null) {
            return;
        }
        // Full width minus the 38dp side padding set on the decor view below, with the height
        // following the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(ScreenUtils.dipToPx(38.0F), 0, ScreenUtils.dipToPx(38.0F), 0);
        // 沉浸式状态栏
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }

    /**
     * Every entry with a non-empty URL becomes "\n" + title styled as a link; then "\n" is
     * appended and the result replaces the first "{useragreement}" in contents. Example: contents
     * "Read{useragreement}ok" with entries [Terms with url, Notes without url] gives
     * "Read\nTerms\nok". A null agreement, an empty list, null contents or a missing placeholder
     * leaves the text unset.
     */
    private void showAgreement(UserAgreementConfigBean.CommonAgreement agreement) {
        if (agreement == null) {
            return;
        }
        List<UserAgreementConfigBean.Agreement> agreements = agreement.getAgreement();
        if (agreements == null || agreements.isEmpty()) {
            return;
        }
        String contents = agreement.getContents();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        for(;agreementIndex < agreements.size(); agreementIndex++) {
            final UserAgreementConfigBean.Agreement agreementItem = agreements.get(agreementIndex);
            // Null entries are skipped but still advance the index, so policy ids keep their list
            // positions.
            if (agreementItem == null) {
                continue;
            }
            String linkTxt = agreementItem.getTitle();
            final String url = agreementItem.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // One-based policy id for analytics: the third list entry reports 3.
                final int policyIndex = agreementIndex + 1;
                SpannableString linkTxtSpannable = new SpannableString("\n" + linkTxt);
                linkTxtSpannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget);
                        PageRouterUtil.openWebPage(AppDeviceInfo.getAppContext(), url, null);
                        //打点
                        int index = policyIndex;
                        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PRIVACY_POLICY", Pair.create("policy_id", String.valueOf(index)));
                        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PRIVACY_POLICY_DETAILS", Pair.create("policy_id", String.valueOf(index)));
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The super call applies the default link colour and underline, which the
                        // two lines below then override.
                        super.updateDrawState(ds);
                        //设置文字颜色
                        ds.setColor(Color.parseColor("#666666"));
                        ds.setUnderlineText(false); // 去除下划线
                    }
                }, 0, linkTxtSpannable.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置粗体
                linkTxtSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, linkTxtSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置背景颜色
                linkTxtSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#00000000")), 0, linkTxtSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(linkTxtSpannable);
            }
        }
        // Ends the last link line so the text after the placeholder starts on a new line.
        spannableStringBuilder.append("\n");
        if (contents != null) {
            // Only the first placeholder is replaced; any later text is kept as it is.
            int index = contents.indexOf("{useragreement}");
            if (index == -1) {
                return;
            }
            String preString = contents.substring(0, index);
            String endString = contents.substring(index + "{useragreement}".length());
            SpannableStringBuilder finalSpannableStringBuilder = new SpannableStringBuilder("");
            finalSpannableStringBuilder.append(preString);
            finalSpannableStringBuilder.append(spannableStringBuilder);
            finalSpannableStringBuilder.append(endString);
            tvContent.setText(finalSpannableStringBuilder);
            // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Routes taps by view id to the listener; the dialog is not dismissed here, so the
        // listener decides what happens next.
        if (v.getId() == R.id.tv_agree) {
            if (listener != null) {
                listener.onAgreeClick();
            }
        } else if (v.getId() == R.id.tv_exit) {
            if (listener != null) {
                listener.onExitClick();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击协议回调
     */
    public interface AgreementListener {
        void onAgreeClick();
        void onExitClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupView runs before configureWindow; both run once per creation.
        super.onCreate(savedInstanceState);
        setupView();
        configureWindow();
    }

}
