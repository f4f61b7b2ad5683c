/*
 * Shows the outcome of a problem report: bindResult picks the success or failure icon, title and
 * message, logs a page view and wires two buttons. One button dials the hotline number read from
 * user preferences. The other logs a click and forwards it to the listener given through
 * setmOnClickListener. initViews sets a failure title as the default until bindResult replaces it.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 上传结果界面
 */
public class UploadResultView extends FrameLayout {

    TextView tipText; // 标题
    TextView resultTip; // 结果文案
    TextView actionTip;

    TextView callNowView; // 拨打客服
    TextView willCallBackView; // 预约回电
    ImageView iconView; // 结果图标
    /**
     * Read at click time, so it can be set either before or after bindResult.
     */
    View.OnClickListener actionListener; // 预约回电点击监听
    String phoneNumber;

    public UploadResultView(@NonNull Context context) {
        this(context, null);
    }

    public UploadResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadResultView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.dialog_upload_pro_result, this);

        iconView = view.findViewById(R.id.iv_tip_icon);
        tipText = view.findViewById(R.id.tv_tip_text);
        actionTip = view.findViewById(R.id.tv_upload_action_tip);
        resultTip = view.findViewById(R.id.tv_upload_result_tip);
        callNowView = view.findViewById(R.id.tv_now_call_back);
        willCallBackView = view.findViewById(R.id.tv_will_call_back);

        // The failure title is what shows until bindResult runs.
        ResUtils.setText(tipText, "baseclass_xml_report_problem_fail");
        ResUtils.setText(willCallBackView, "baseclass_xml_appointment_call_back");
        ResUtils.setText(callNowView, "baseclass_xml_call_customer");
    }

    /**
     * 绑定数据
     */
    public void bindResult(boolean isSuccess, List<ResultItem> resultItems, String phone) {
        // Each call logs one page view and sets both click listeners again, so binding twice
        // counts twice and replaces the earlier listeners.
        MobclickAgent.onEvent(getContext(), "chclick", "上报结果页面展示量");
        DataCollect.onPvEvent(getContext().getApplicationContext(), "PG_class_feedback_result");
        if (isSuccess) { // 结果成功
            // The success and failure branches set the icon, title and message from different
            // resources; the message comes from a localised lookup rather than a fixed resource.
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_succ));
            ResUtils.setText(tipText, "class_upload_result_suc");
            this.resultTip.setText(ResUtils.getLocalizedString("class_upload_result_tips"));
        } else { // 结果失败
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_fault));
            ResUtils.setText(tipText, "class_upload_result_fail");
            this.resultTip.setText(ResUtils.getLocalizedString("net_error_check_setting"));
        }

        // The hotline tip is set for both outcomes.
        ResUtils.setText(actionTip, "common_service_hotline_tips");

        // 拨打客服点击事件
        callNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from preferences on each click, not captured when the view is
                // bound.
                FileUriUtils.callPhone(getContext(), UserPrefs.getHotlineNumber());
                MobclickAgent.onEvent(getContext(), "chclick", "拨打客服点击量");
                DataCollect.onClickEvent(getContext(), "CK_class_feedback_call");
            }
        });

        // 预约回电
        willCallBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "chclick", "预约回电点击量");
                DataCollect.onClickEvent(getContext(), "CK_class_feedback_recall");
                // The analytics events are logged even when no listener is set.
                if (actionListener != null) {
                    actionListener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置预约回电按钮的显示状态
     */
    public void setTvWillCallBackVisibility(int visibility) {
        if (willCallBackView != null) {
            // Takes the standard View visibility constants, such as VISIBLE or GONE; a missing
            // view is ignored.
            willCallBackView.setVisibility(visibility);
        }
    }

    /**
     * 设置事件监听
     */
    public void setmOnClickListener(View.OnClickListener onCombainListener) {
        this.actionListener = onCombainListener;
    }

    public void setmPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 用于展示的结果item类
     */
    public static class ResultItem {
        /**
         * Plain public fields with no behaviour of their own.
         */
        public String name;
        public String value;
        public int type;

    }
}
