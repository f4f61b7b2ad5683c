/*
 * Collects a partial or full payment amount for an existing order and passes it to
 * PayResultController. initData reads the order id, total and remaining amount from the launch
 * intent. The remaining amount, parsed into mLeftAmount, caps what afterTextChanged lets the user
 * type and decides whether the confirm button may pay. onClick checks the amount and the selected
 * method, registers this activity as the static pay callback and starts payment. The onPayStart,
 * onSdkPayStart and onPayResult callbacks then drive the progress dialog and the outcome prompts,
 * and the callback registration is cleared again in onPayResult and onDestroy.
 */
package com.gardenor.purchase.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.purchase.R;
import com.gardenor.purchase.controller.PayResultController;
import com.gardenor.purchase.dao.PurchaseDao;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
@Route(path = "/purchase/PayOrder")
public class PayOrderActivity extends AbsBaseActivity implements TextWatcher, PayResultController.PayCallback {

    /**
     * Intent extra keys read in initData; all three values are read as strings.
     */
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_ALL_AMOUNT = "all_number";
    public static final String KEY_LEFT_AMOUNT = "left_number";

    private Button mBtnOk;
    private ImageView mIvAliPay, mIvWxPay;
    private EditText mEditPayAmount;

    private TextView mTvRestAmount, mTvSelectedAllAmount, mTvAllAmount;
    private View mRlAliPAy, mRlWxPAy;

    private TalkAlertDialog mDialogBuilder;
    private String mOrderId, mAllAmount, mLeftAmountStr;
    /**
     * Remaining amount as an int. It stays 0 when the extras are missing or the value can't be
     * parsed, and with 0 the confirm button only shows a load-failure toast and the pay-all label
     * only shows a retry toast.
     */
    private int mLeftAmount = 0;

    /**
     * Shows the payment-succeeded dialog. Any earlier dialog is dismissed first so that
     * mDialogBuilder tracks only one, and nothing is shown once the activity is finishing.
     */
    private void showDialog() {
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
            mDialogBuilder = null;
        }
        if (isFinishing()) {
            return;
        }
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle(ResourceUtil.getString("common_title_reminder")).withTitleColor("#020202")
                .withMessage(getRString("purchase_payment_succeeded")).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text(getRString("common_dialog_go_it_btn")).setButton1Click(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0);
                // The button acts only while the dialog is showing, so a tap after dismissal does
                // nothing.
                if (null != mDialogBuilder && mDialogBuilder.isShowing()) {
                    mDialogBuilder.dismiss();

                    // The global flags are set and the user-info fetch is started before finish(),
                    // so they take effect even though this screen closes.
                    GlobalParams.isRecording = true;
                    GlobalParams.isDebug = true;
                    GlobalParams.isPaymentDone = true;

                    PurchaseDao.fetchUserInfoAsync();

                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Binds the views, shows the WeChat row only when WeChat is installed, preselects the Alipay
     * icon and registers this activity as click listener and text watcher.
     */
    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("purchase_order_fail") + " ");

        mIvAliPay = (ImageView) findViewById(R.id.iv_alipay);
        mIvWxPay = (ImageView) findViewById(R.id.iv_wx_pay);
        mEditPayAmount = (EditText) findViewById(R.id.editTxt_pay_amount);
        mIvAliPay = (ImageView) findViewById(R.id.iv_alipay);
        mTvRestAmount = (TextView) findViewById(R.id.tv_rest_amount);
        mRlAliPAy = findViewById(R.id.rl_ali_pay);
        mRlWxPAy = findViewById(R.id.rl_wx_pay);
        mTvSelectedAllAmount = (TextView) findViewById(R.id.tv_payall_amount);
        mTvAllAmount = (TextView) findViewById(R.id.tv_order_amount);
        mBtnOk = (Button) findViewById(R.id.btn_ok);

        ShareHelper.registerWeChat(this);
        // 微信支付可用则显示
        if(ShareHelper.isWeChatInstalled()) {
            mRlWxPAy.setVisibility(View.VISIBLE);
        } else {
            mRlWxPAy.setVisibility(View.GONE);
        }

        // Preselecting the Alipay icon means btn_ok has a method even if the user never taps a
        // row.
        mIvAliPay.setSelected(true);
        mBtnOk.setOnClickListener(this);
        mRlWxPAy.setOnClickListener(this);
        mRlAliPAy.setOnClickListener(this);
        mEditPayAmount.addTextChangedListener(this);
        mTvSelectedAllAmount.setOnClickListener(this);

        //#region Implementation of multiple languages
        ResourceUtil.setText(findViewById(R.id.tv_total_price), "purchase_xml_total_price");
        // Labels are filled from resource keys through ResourceUtil, not from the layout text.
        ResourceUtil.setText(findViewById(R.id.tv_surplus_price), "purchase_xml_residue_cost");
        ResourceUtil.setText(findViewById(R.id.tv_payall_amount), "purchase_xml_pay_all_residue");
        ResourceUtil.setText(findViewById(R.id.tv_pay_leftall_title), "purchase_xml_current_pay:");
        ResourceUtil.setText(findViewById(R.id.tv_price_unit), "(purchase_xml_currency_yuan)");
        ResourceUtil.setText(findViewById(R.id.tv_pay_type_title), "purchase_xml_mode_of_payment:");
        ResourceUtil.setText(findViewById(R.id.tv_pay_type), "purchase_xml_alipay");
        ResourceUtil.setText(findViewById(R.id.tv_wxpay), "purchase_xml_wechat_pay");
        ResourceUtil.setText(mBtnOk, "purchase_xml_confirm_pay");
        //#endregion Implementation of multiple languages
    }

    @Override
    public void initData() {
        super.initData();

        // Without extras the method returns after the hint, so mOrderId stays null and mLeftAmount
        // stays 0, which btn_ok then rejects.
        Bundle bun = getIntent().getExtras();
        if (bun == null) {
            showErrorHint(getRString("common_data_load_fail_try_again"));
            return;
        }

        mOrderId = bun.getString(KEY_ORDER_ID);
        mAllAmount = bun.getString(KEY_ALL_AMOUNT);
        mLeftAmountStr = bun.getString(KEY_LEFT_AMOUNT);
        // For example "150" gives 150; a value that can't be parsed falls back to the default 0.
        mLeftAmount = ScoreUtils.parseIntOrDefault(mLeftAmountStr, 0);
        // The labels show the raw extra strings behind a currency sign, so the remaining amount
        // shown is the unparsed text, not mLeftAmount.
        mTvAllAmount.setText("￥" + mAllAmount);
        mTvRestAmount.setText("￥" + mLeftAmountStr);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int id = v.getId();
        // The two rows toggle their icons' selected state, and btn_ok reads only that state to
        // pick the method.
        if (id == R.id.rl_ali_pay) {
            mIvAliPay.setSelected(true);
            mIvWxPay.setSelected(false);
        } else if (id == R.id.rl_wx_pay) {
            mIvAliPay.setSelected(false);
            mIvWxPay.setSelected(true);
        } else if (id == R.id.tv_payall_amount) {
            if (mLeftAmount > 0) {
                mEditPayAmount.setText("" + mLeftAmount);
            } else {
                PromptManager.showToast(getApplicationContext(),
                        ResourceUtil.getString("media_load_fail_try_again"));
            }
        } else if (id == R.id.btn_ok) {
            // Each early return calls onClickEventExit itself so that every enter call is matched
            // by an exit.
            if (mLeftAmount == 0) {
                PromptManager.showToast(getApplicationContext(),
                        getRString("common_data_load_fail_try_again"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            boolean aliSelected = mIvAliPay.isSelected();
            boolean wxSelected = mIvWxPay.isSelected();
            String payAmount = mEditPayAmount.getText().toString().trim();
            // Rejects empty text and anything that parses to 0 or less. For example "0", or "abc"
            // with its default 0, shows the amount prompt.
            if (TextUtils.isEmpty(payAmount) || ScoreUtils.parseIntOrDefault(payAmount, 0) <= 0) {
                PromptManager.showToast(getApplicationContext(), getRString("purchase_payment_amount"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            AppLogger.logPay("everything is fine, pay start");

            // 注册微信支付
            ShareHelper.registerWeChat(this);
            // The callback is set before pay() so that the controller's progress and result calls
            // reach this activity.
            PayResultController.setCallback(this);

            if (aliSelected) {
                MobclickAgent.onEvent(this, "Spinpay", "支付宝支付");
                // The Alipay row sends pay type 2 and the WeChat row sends 1. The amount goes as
                // the trimmed string, not as the parsed int.
                PayResultController.getInstance().pay(mOrderId, payAmount, 2, this);
            } else if (wxSelected) {
                MobclickAgent.onEvent(this, "Spinpay", "微信支付");
                PayResultController.getInstance().pay(mOrderId, payAmount, 1, this);
            } else {
                PromptManager.showToast(getApplicationContext(), getRString("purchase_payment_method"));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_pay_order));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Clamps the typed amount to mLeftAmount. Empty or unparsable text gives -1 and is left alone.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String currentPayAmount = s.toString().trim();
        int amount = ScoreUtils.parseIntOrDefault(currentPayAmount, -1);
        if (amount > mLeftAmount) {

            // For example, with mLeftAmount 150, typing "200" is replaced by "150" and the cursor
            // moves to the end. The setText calls this method again with 150, which is not above
            // the cap, so it stops there.
            mEditPayAmount.setText(mLeftAmount + "");
            mEditPayAmount.setSelection(mEditPayAmount.getText().length());
        }
    }

    /**
     * Shows a progress dialog until onSdkPayStart or onPayResult closes it.
     */
    @Override
    public void onPayStart(int payType) {
        // 显示加载弹窗
        AppLogger.logPay("onPayStart callback, type:" + payType);
        PromptManager.showProgressDialog(this);
    }

    @Override
    public void onSdkPayStart(int payType) {
        // 跳转到第三方支付sdk界面
        AppLogger.logPay("onSdkPayStart callback, type:" + payType);
        // Closes the progress dialog when payment hands over to the payment SDK's screen.
        PromptManager.closeProgressDialog();
    }

    @Override
    public void onPayResult(int payState, int payType, String msg) {
        // Clearing the callback first makes one result end this payment's registration; the next
        // btn_ok tap registers it again.
        PayResultController.setCallback(null);

        AppLogger.logPay("PurchaseDetailActivity, onPayResult: " + payState +
                "," + payType + "," + msg);
        PromptManager.closeProgressDialog();
        // 0 shows the success dialog and -2 shows the cancel toast. Any other state shows msg, or
        // a generic failure text when msg is empty.
        if (payState == 0) {
            showDialog();
        } else if (payState == -2) {
            PromptManager.showToast(getApplicationContext(), getRString("purchase_cancel_payment"));
        } else {
            PromptManager.showToast(getApplicationContext(),
                    TextUtils.isEmpty(msg) ? ResourceUtil.getString("common_operation_failed_try") : msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so the controller no longer holds this destroyed activity.
        PayResultController.setCallback(null);
    }

    /**
     * The lifecycle overrides wrap each super call between the instrumentation begin and end
     * hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
