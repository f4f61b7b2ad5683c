/*
 * Shows an in-class problem-report dialog with live network, microphone and camera status, plus
 * checkbox options fetched from the server. The options come in three groups (voice, video, chat),
 * and the user can also type free text. On submit, the checked option ids are collected into a
 * JSON string and handed to RoomStatusReporter. Its ReportCallback then swaps the form for a
 * result panel whose buttons and phone number are parsed from the response. The call-back time is
 * fetched each time the dialog is shown and read later when the user opens the call-back view.
 * Requests are tagged with the class so onStop can cancel them together.
 */
package com.gardenor.baseclass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.bean.CallBackTimeResp;
import com.gardenor.baseclass.bean.QuesOptionsRes;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.baseclass.view.UploadProCallBackView;
import com.gardenor.baseclass.view.UploadResultView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

/**
 * 上课过程反馈页面
 */

@NBSInstrumented
public class ClassFeedbackDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * 中间滚动部分的root
     */
    private View scrollContent;
    /**
     * 关闭
     */
    private ImageButton closeButton;
    /**
     * 麦克风
     */
    private TextView micStatusText;
    /**
     * 网络
     */
    private TextView networkStatusText;
    /**
     * 摄像头
     */
    private TextView cameraStatusText;
    /**
     * 语音项
     */
    private LinearLayout voiceOptionsLayout;
    /**
     * 视频项
     */
    private LinearLayout videoOptionsLayout;
    /**
     * 消息项
     */
    private LinearLayout msgOptionsLayout;
    /**
     * 内容输入框
     */
    private EditText inputContent;
    /**
     * 提交按钮
     */
    private Button submitButton;
    /**
     * 提示信息
     */
    private TextView hintText;
    /**
     * Inflated by either upload outcome; it holds the status icon, the status text and the
     * customer-service button.
     */
    private ViewStub successStub;
    private UploadResultView uploadResultView;
    /**
     * Shown in place of uploadResultView when the user picks the will-call-back entry, and filled
     * with phoneNumber and callBackTime at that moment.
     */
    private UploadProCallBackView callBackView;

    // 各个option分组
    private ViewGroup[] optionGroups;
    // 预约回电时间
    private CallBackTimeResp callBackTime;
    // 客服电话号码
    private String phoneNumber;
    /**
     * Cast from the constructor's context, so that context must be an Activity; it is used for the
     * progress dialog and toasts.
     */
    private Activity activity;
    // 标记是否显示了troubleTips，提交时需要阻止点击
    private boolean troubleTipsShown = false;

    /**
     * Drives the submit lifecycle: onStart locks the options and shows progress, and both outcomes
     * unlock them, hide the form and show the result panel. Each method returns early when the
     * dialog is no longer showing, so a late response after dismiss touches no views.
     */
    private RoomStatusReporter.ReportCallback uploadCallback = new RoomStatusReporter.ReportCallback() {
        @Override
        public void onStart() {
            if (!isShowing()) {
                return;
            }

            // Passing true disables every checkbox; see setGroupEnabled, whose second argument
            // means disable.
            setLoading(true);
            submitButton.setEnabled(false);
            PromptManager.showProgressDialog(activity);
        }

        @Override
        public void onSuccess(String data) {
            if (!isShowing()) {
                return;
            }

            setLoading(false);
            submitButton.setEnabled(true);
            PromptManager.closeProgressDialog();
            scrollContent.setVisibility(View.INVISIBLE);

            // successStub is never cleared here, so each call inflates it again.
            if (successStub != null) {
                View inflate = successStub.inflate();
                inflate.findViewById(R.id.fl_connect_kefu).setOnClickListener(ClassFeedbackDialog.this);
                MobclickAgent.onEvent(getContext(), "chclick", "上报成功页面展示量");
            }
            uploadResultView.setVisibility(View.VISIBLE);
            // parseUploadButtons also overwrites phoneNumber from the response, so phoneNumber is
            // already updated when it is passed here.
            uploadResultView.bindResult(true, parseUploadButtons(data), phoneNumber);
            updateCallBackVisibility();
        }

        // Besides reporter failures, onClick calls this directly with null when there is no
        // connection; parseUploadButtons(null) then returns null, so bindResult receives no button
        // list.
        @Override
        public void onFailure(String msg) {
            if (!isShowing()) {
                return;
            }
            setLoading(false);
            submitButton.setEnabled(true);
            PromptManager.closeProgressDialog();
            scrollContent.setVisibility(View.INVISIBLE);
            if (successStub != null) {
                View inflate = successStub.inflate();
                inflate.findViewById(R.id.fl_connect_kefu).setOnClickListener(ClassFeedbackDialog.this);
                ImageView statusIcon = (ImageView) inflate.findViewById(R.id.im_upload_status);
                TextView statusText = (TextView) inflate.findViewById(R.id.tv_success_text);
                // The inflated layout shows success by default; this branch swaps the icon, the
                // text and a red text color to show failure.
                statusIcon.setImageResource(R.drawable.icon_upload_fail);
                statusText.setText(ResourceUtil.getString("net_error_again"));
                statusText.setTextColor(Color.parseColor("#FD7476"));
            }
            uploadResultView.setVisibility(View.VISIBLE);
            uploadResultView.bindResult(false, parseUploadButtons(msg), phoneNumber);
            updateCallBackVisibility();
        }
    };

    // 是否显示客服电话和回拨按钮
    private void updateCallBackVisibility() {
        // callBackTime stays null until fetchCallBackTime succeeds with code 1, so a quick submit
        // after showing, or a failed fetch, hides the call-back entry.
        if (callBackTime == null || callBackTime.mDate == null || callBackTime.mDate.size() == 0) {
            uploadResultView.setTvWillCallBackVisibility(View.GONE);
        } else {
            uploadResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The content view is set here rather than in onCreate, so findViewById already works in the
     * constructor and in adjustWindowSize. Touching outside does not cancel the dialog.
     */
    public ClassFeedbackDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        setContentView(R.layout.dialog_upload_issue);
        setCanceledOnTouchOutside(false);
        adjustWindowSize();
        ResourceUtil.setText(findViewById(R.id.tv_success_text), "baseclass_xml_report_problem_success");
        ResourceUtil.setText(findViewById(R.id.tv_call_customer_servic), "baseclass_xml_call_customer_servic");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first: initNetworkStatus writes into the status TextViews it looks
        // up, and buildOptions needs optionGroups.
        initViews();
        initNetworkStatus();
        HttpClientManager
            .newParamRequest(ApiConfig.baseUrl + "/ReportQuestion/getClassQuestionOptions")
            .addParam("userId", GlobalParams.lastMessage)
            .setTag(getClass())
            .enqueue(new ParsedCallback<ApiResponse<QuesOptionsRes>>() {
                @Override
                public void onSuccessBiz(ApiResponse<QuesOptionsRes> resp) {
                    // Only code 1 counts as success; any other code, or a transport error, is just
                    // logged, and the option groups stay empty.
                    if (resp.code == 1) {
                        buildOptions(resp.data);
                    } else {
                        LevelLogger.logFileOnly("question", "请求问题类型失败");
                    }
                }

                @Override
                public void onErrorBiz(int code, String error) {
                    LevelLogger.logFileOnly("question", "请求问题类型失败");
                }
            });
    }

    @Override
    protected void onStop() {
        super.onStop();
        PromptManager.closeProgressDialog();
        // Both the options request and the call-back-time request use getClass() as their tag, so
        // both are cancelled here.
        HttpClientManager.getShared().cancelByTag(getClass());
    }

    @Override
    public void onClick(View v) {
        // Every return path calls onClickEventExit to pair with this enter call, including the two
        // early returns below.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (v == submitButton) {
            // The connectivity check comes before validation, so offline users see the failure
            // panel even when nothing is selected.
            if (!NetworkUtils.isConnected(getContext())) {
                uploadCallback.onFailure(null);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String otherText = inputContent.getText().toString().trim();
            // 如果用户没有填写其他选项，并且没有选择任何一个问题，提示
            if (TextUtils.isEmpty(otherText) && !hasAnyOptionChecked()) {
                PromptManager.showToast(activity, ResourceUtil.getString("class_upload_question_type_desc"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                String userSelect = collectSelectedOptions();
                LevelLogger.logFileOnly("wh", "userSelect = " + userSelect);

                // 提交数据
                RoomStatusReporter.submitReport(
                    getContext(),
                    userSelect,
                    otherText,
                    GlobalParams.bannerText,
                    "",
                    uploadCallback
                );
                MobclickAgent.onEvent(getContext(), "classfeedback", "点击提交量");
            }
        } else if (v.getId() == R.id.fl_connect_kefu) {  // 联系客服
            FileUriUtils.callPhone(getContext(), UserPrefs.getHotlineNumber());
            // 客服热线点击量
            MobclickAgent.onEvent(getContext(), "chclick", "客服热线点击量");
            // The arguments are passed as given; their meaning is defined by SocketManager2.
            SocketManager2.getInstance().sendUserLog(2, 0,0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checkbox toggle and every text edit funnels into updateSubmitState, so the button
        // tracks the current form contents.
        updateSubmitState();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    /**
     * 初始化各个控件
     */
    private void initViews() {
        scrollContent = findViewById(R.id.scroll_content);
        closeButton = (ImageButton)findViewById(R.id.btn_close);
        micStatusText = (TextView)findViewById(R.id.tv_mic_status);
        networkStatusText = (TextView)findViewById(R.id.tv_network_status);
        cameraStatusText = (TextView)findViewById(R.id.tv_camera_status);
        voiceOptionsLayout = (LinearLayout)findViewById(R.id.gv_voice);
        videoOptionsLayout = (LinearLayout)findViewById(R.id.gv_video);
        msgOptionsLayout = (LinearLayout)findViewById(R.id.gv_msg);
        inputContent = (EditText)findViewById(R.id.et_input_content);
        submitButton = (Button)findViewById(R.id.btn_submit);
        hintText = (TextView)findViewById(R.id.tv_hint);
        // ResourceUtil.setText is used here for the EditText, with a resource key rather than
        // literal text.
        ResourceUtil.setText(inputContent, "tab_account_setting_investigation_talk");
        ResourceUtil.setText(submitButton, "class_upload_question_btn");

        TextView voiceTitle = (TextView)findViewById(R.id.tv_voice_title);
        TextView videoTitle = (TextView)findViewById(R.id.tv_video_title);
        TextView msgTitle = (TextView)findViewById(R.id.tv_msg_title);

        voiceTitle.setText(ResourceUtil.getString("class_upload_question_audio") + ":");
        videoTitle.setText(ResourceUtil.getString("class_upload_question_video") + ":");
        msgTitle.setText(ResourceUtil.getString("class_msg_title") + ":");

        // The button starts disabled; buildOptions or updateSubmitState enables it later.
        submitButton.setEnabled(false);
        inputContent.addTextChangedListener(this);

        // The order voice, video, msg must match the order of lists in buildOptions and of keys in
        // collectSelectedOptions, because all three index by the same j.
        optionGroups = new ViewGroup[] {
            voiceOptionsLayout,
            videoOptionsLayout,
            msgOptionsLayout
        };

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        successStub = (ViewStub)findViewById(R.id.vs_upload_success);
        uploadResultView = (UploadResultView)findViewById(R.id.v_upload_result);
        callBackView = (UploadProCallBackView)findViewById(R.id.v_call_back);
        uploadResultView.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Only the will-call-back entry is handled here. It hides the result panel, then
                // passes callBackTime to the call-back view, and that value may still be null.
                if (v.getId() == R.id.tv_will_call_back) {
                    uploadResultView.setVisibility(View.GONE);
                    callBackView.setmPhoneNum(phoneNumber);
                    callBackView.setData(callBackTime);
                    callBackView.setVisibility(View.VISIBLE);
                    UploadProCallBackView.UploadCallBackListener cbListener = new UploadProCallBackView.UploadCallBackListener() {
                        // A successful call-back booking closes both the progress dialog and this
                        // dialog, while an error only closes the progress dialog and leaves the
                        // call-back view open.
                        @Override
                        public void onSuccess() {
                            PromptManager.closeProgressDialog();
                            ClassFeedbackDialog.this.dismiss();
                        }

                        @Override
                        public void onError() {
                            PromptManager.closeProgressDialog();
                        }

                        @Override
                        public void onStart() {
                            PromptManager.showProgressDialog(activity);
                        }
                    };
                    callBackView.setmUploadCallBackListener(cbListener);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 请求预约回电时间
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog2) {
                // This fires on every show, so re-showing the same dialog refreshes callBackTime.
                fetchCallBackTime();
            }
        });

        // 埋点：浏览量
        DataCollect.onPvEvent(getContext().getApplicationContext(), "PG_class_feedback_page");
    }

    /**
     * 调整window的尺寸占比
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        if (window == null) {
            return ;
        }
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置生效字段
        WindowManager.LayoutParams params = window.getAttributes();
        final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Height is 620/750 of the screen height, and width keeps a 1060:620 ratio to that height.
        // For heightPixels 1080, height is (int)892.8 = 892 and width is (int)(892*1060/620) =
        // (int)1525.03 = 1525.
        int mDialogHeight = (int) (dm.heightPixels * 620 * 1.0f / 750);
        params.height = mDialogHeight;
        params.width = (int) (mDialogHeight * 1060 * 1.0f / 620);
        window.setAttributes(params);
    }

    /**
     * 解析Json数据，获取提交按钮信息
     * @param result json数据
     * @return 提交按钮信息
     */
    private List<UploadResultView.ResultItem> parseUploadButtons(String result) {
        // Null or empty input yields null rather than an empty list; a malformed JSON string also
        // yields null through the catch below.
        if (result == null || TextUtils.isEmpty(result)) {
            return null;
        }
        List<UploadResultView.ResultItem> iResult = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // This is a side effect: phoneNumber is replaced on every successful parse, and
            // optString gives an empty string when the key is absent.
            phoneNumber = jsonObject.optString("phoneNumber");
            JSONArray buttons = jsonObject.optJSONArray("buttons");
            int btnCount = buttons == null ? 0 : buttons.length();
            for (int i = 0; i < btnCount; i++) {
                JSONObject btn = buttons.getJSONObject(i);
                UploadResultView.ResultItem item = new UploadResultView.ResultItem();
                // The JSON keys map crosswise: "enable" goes into type, "title" into value and
                // "type" into name.
                item.type = btn.optInt("enable");
                item.value = btn.optString("title");
                item.name = btn.optString("type");
                iResult.add(item);
            }
            return iResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 检验各个选项，是否有任何选项被选中，有的话返回true
     *
     * @return 是否有选项被选中
     */
    private boolean hasAnyOptionChecked() {
        for (ViewGroup option : optionGroups) {
            for (int i = 0, count = option.getChildCount(); i < count; i++) {
                // Every child of the three groups is cast to CheckBox, so the groups must contain
                // nothing else.
                CheckBox checkBox = (CheckBox)option.getChildAt(i);
                if (checkBox.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 创建问题选项
     * @param data 服务器返回的问题类型数据
     */
    private void buildOptions(QuesOptionsRes data) {
        int leftPadding = ScreenUtils.dipToPx(10);
        int checkboxHeight = ScreenUtils.dipToPx(40);
        int textSize = 14;

        // j indexes both this array and optionGroups, so data.voice, data.video and data.chat fill
        // the voice, video and msg layouts in that order. Each list must be non-null, because the
        // for-each loop below dereferences it.
        List<QuesOptionsRes.OptionBean>[] optionsArr = new List[] { data.voice, data.video, data.chat };
        for (int j = 0, len1 = optionsArr.length; j < len1; j++) {
            List<QuesOptionsRes.OptionBean> options = optionsArr[j];
            for (QuesOptionsRes.OptionBean option : options) {
                CheckBox item = new CheckBox(getContext());
                item.setButtonDrawable(R.drawable.red_cb_selector);
                item.setTextColor(Color.parseColor("#1e1e1e"));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                item.setEllipsize(TextUtils.TruncateAt.END);
                item.setSingleLine(true);
                item.setPaddingRelative(leftPadding, 0, 0, 0);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setCompoundDrawablePadding(leftPadding);
                item.setOnCheckedChangeListener(this);

                item.setText(option.text);
                // 把checkbox的Tag赋值为id，提交时使用
                item.setTag(option.id);

                // Zero width with weight 1 gives each checkbox in a group an equal share of the
                // row's width.
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(0, checkboxHeight, 1);
                optionGroups[j].addView(item, layout);
            }
        }

        // troubleTips非空的时候，显示提示文字，disable文本框和提交按钮，更新状态标记
        // 隐藏输入框和提交按钮
        if (!TextUtils.isEmpty(data.troubleTips)) {
            // While this flag is set, updateSubmitState returns early, so later toggles cannot
            // re-enable the hidden button.
            troubleTipsShown = true;
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(data.troubleTips);
            submitButton.setEnabled(false);
            inputContent.setEnabled(false);
            // 隐藏输入框和提交按钮
            inputContent.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        } else {
            // 更新troubleTips显示状态标记
            troubleTipsShown = false;
            hintText.setVisibility(View.GONE);
            // The button is enabled even with nothing selected; onClick still rejects an empty
            // submission with a toast.
            submitButton.setEnabled(true);
            inputContent.setEnabled(true);
            // 显示输入框和提交按钮
            inputContent.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求预约时间
     */
    private void fetchCallBackTime() {
        HttpClientManager
            .newParamRequest(ApiConfig.baseUrl + "/ReportQuestion/getDateAndTime")
            .addParam("userId", GlobalParams.lastMessage)
            .setTag(getClass())
            .enqueue(new ParsedCallback<ApiResponse<CallBackTimeResp>>() {
                @Override
                public void onSuccessBiz(ApiResponse<CallBackTimeResp> resp) {
                    if (resp.code == 1) {
                        // On failure, or on a code other than 1, callBackTime keeps its previous
                        // value.
                        callBackTime = resp.data;
                    }
                }

                @Override
                public void onErrorBiz(int code, String error) {
                }
            });
    }

    /**
     * 收集各个选项按钮数据，生成后台需要的 userSelect 字段值。
     *
     * @return 转化成Json字符串的选项数据
     */
    private String collectSelectedOptions() {
        // 三组数据：voice、video、chat，每组选中项的id逐组复用此列表
        List<Integer> list = new ArrayList<>(3);
        String[] keys = new String[] { "voice", "video", "chat" };
        JSONObject json = new JSONObject();
        // The fixed 3 assumes optionGroups has exactly three entries. For example, with voice
        // boxes tagged 3 and 5 checked, "voice" gets CollectionUtils.join([3, 5]). A group with no
        // checked boxes still gets its key, holding the join of an empty list.
        for (int j = 0; j < 3; j++) {
            // 收集一组中被选中的选项id
            ViewGroup option = optionGroups[j];
            for (int i = 0, count = option.getChildCount(); i < count; i++) {
                CheckBox checkBox = (CheckBox)option.getChildAt(i);
                if (checkBox.isChecked()) {
                    // Unboxing the tag requires every checkbox to carry an Integer tag, as
                    // buildOptions sets.
                    int id = (Integer)checkBox.getTag();
                    list.add(id);
                }
            }

            // 将选中的数据放入json中
            try {
                json.put(keys[j], CollectionUtils.join(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing here keeps one group's ids from leaking into the next group's key.
            list.clear();
        }

        return json.toString();
    }

    // 初始化网络，麦克风，摄像头状态
    private void initNetworkStatus() {
        // 1.网络
        if (NetworkUtils.isWifiConnected(AppDeviceInfo.getAppContext())) {
            // Wi-Fi is checked before mobile, so a device with both connected shows Wi-Fi.
            networkStatusText.setText("Wi-Fi");
            networkStatusText.setTextColor(Color.parseColor("#1e1e1e"));
            Drawable drawable = AppDeviceInfo.getAppContext().getResources().getDrawable(R.drawable.icon_network_wifistatus);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to a
            // 26dp square first.
            drawable.setBounds(0, 0, ScreenUtils.dipToPx(26), ScreenUtils.dipToPx(26));
            networkStatusText.setCompoundDrawables(drawable, null, null, null);
        } else if (NetworkUtils.isMobileConnected(AppDeviceInfo.getAppContext())) {
            networkStatusText.setText("3G/4G");
            networkStatusText.setTextColor(Color.parseColor("#1e1e1e"));
            Drawable drawable = AppDeviceInfo.getAppContext().getResources().getDrawable(R.drawable.icon_network_4gstatus);
            drawable.setBounds(0, 0, ScreenUtils.dipToPx(26), ScreenUtils.dipToPx(26));
            networkStatusText.setCompoundDrawables(drawable, null, null, null);
        } else {
            ResourceUtil.setText(networkStatusText, "class_upload_question_notopen");
            networkStatusText.setTextColor(Color.parseColor("#ff7373"));
        }

        // 2.麦克风
        PermissionUtils.checkAudioPermission(AppDeviceInfo.getAppContext(), new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void onResult(boolean hasPermission) {
                if (hasPermission) {
                    ResourceUtil.setText(micStatusText, "class_upload_question_normal");
                    micStatusText.setTextColor(Color.parseColor("#1e1e1e"));
                } else {
                    ResourceUtil.setText(micStatusText, "class_upload_question_notopen");
                    micStatusText.setTextColor(Color.parseColor("#ff7373"));
                }
            }
        });

        // 3.摄像头
        if (PermissionUtils.hasCameraPermission(AppDeviceInfo.getAppContext())) {
            ResourceUtil.setText(cameraStatusText, "class_upload_question_normal");
            cameraStatusText.setTextColor(Color.parseColor("#1e1e1e"));
        } else {
            ResourceUtil.setText(cameraStatusText, "class_upload_question_notopen");
            cameraStatusText.setTextColor(Color.parseColor("#ff7373"));
        }
    }

    /**
     * 提交中禁用option部分的控件，结束后恢复
     * @param loading 是否提交中
     */
    private void setLoading(boolean loading) {
        // The loading flag is passed straight through as setGroupEnabled's disable argument: true
        // disables every checkbox and false re-enables them.
        for (ViewGroup group : optionGroups) {
            setGroupEnabled(group, loading);
        }
    }

    /**
     * 启用/禁用option中的某一个group，group名称为voiceOptionsLayout、videoOptionsLayout或msgOptionsLayout
     * @param group 某一个group
     * @param disable 是否禁用
     */
    private void setGroupEnabled(ViewGroup group, boolean disable) {
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            CheckBox checkBox = (CheckBox)group.getChildAt(i);
            if (disable) {
                // When disabled, checked boxes keep dark text with a disabled-checked drawable and
                // unchecked boxes turn grey, so the user can still see the choices being
                // submitted.
                if (checkBox.isChecked()) {
                    checkBox.setButtonDrawable(R.drawable.cb_bg_disable);
                    checkBox.setTextColor(Color.parseColor("#1e1e1e"));
                } else {
                    checkBox.setButtonDrawable(R.drawable.bg_cb_unselect);
                    checkBox.setTextColor(Color.parseColor("#b7b7b7"));
                }
                checkBox.setEnabled(false);
            } else {
                // Re-enabling restores the same selector drawable and text color that buildOptions
                // applied.
                checkBox.setButtonDrawable(R.drawable.red_cb_selector);
                checkBox.setTextColor(Color.parseColor("#1e1e1e"));
                checkBox.setEnabled(true);
            }
        }
    }

    /**
     * 更新提交按钮的状态。
     *
     * 其他反馈中填写内容或者任意选项被选中后才能提交。
     *
     * 如果选中或者文字框有内容的时候，使提交按钮可点。
     */
    private void updateSubmitState() {
        // When troubleTips are shown, the input and button stay disabled and hidden regardless of
        // form contents.
        if (troubleTipsShown) { // 显示troubleTips的时候，不需要改提交按钮的状态
            return;
        }
        // 检测文本框的内容
        boolean hasText = !TextUtils.isEmpty(inputContent.getText().toString().trim());
        // 检测是否有选中项
        boolean hasChecked = hasAnyOptionChecked();
        // 如果有文本框或者是有选中项，就允许提交
        boolean shouldEnable = hasText || hasChecked;
        submitButton.setEnabled(shouldEnable);
    }
}
