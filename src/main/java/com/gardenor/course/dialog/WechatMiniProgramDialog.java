/*
 * DialogFragment that invites the user to open a WeChat mini program described by a
 * MiniProgramInfo. The info comes from the constructor, or after recreation from the arguments
 * Bundle in onCreate. onCreateView then fills in the title, subtitle, three steps and button label
 * from it. The apply button logs an event and launches the mini program through the WeChat
 * OpenSDK, while the close icon logs an event and calls the DismissListener set from outside. The
 * remaining lifecycle overrides keep the base behaviour and report to the performance agent.
 */
package com.gardenor.course.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 微信小程序导流
 */
@NBSInstrumented
public class WechatMiniProgramDialog extends DialogFragment {

    public static final String TAG = "a";
    /**
     * 服务器下发的接口资料
     */
    private MiniProgramInfo miniProgramInfo;

    /**
     * 立即提交
     */
    private Button applyButton;
    private Button submitButton;
    /**
     * 关闭
     */
    private ImageView closeImage;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 副标题
     */
    private TextView subtitleText;

    private TextView step1Text;
    private TextView step2Text;
    private TextView step3Text;
    /**
     * Set from outside through setDismissListener. This is the only way the close icon takes
     * effect.
     */
    private DismissListener dismissListener;

    /**
     * Used by the system to recreate the dialog; onCreate then restores miniProgramInfo from the
     * arguments.
     */
    public WechatMiniProgramDialog() {
    }

    /**
     * miniProgramInfo must be non-null, since onCreateView dereferences it for every text. It is
     * also kept in the arguments, so a recreated dialog gets it back.
     */
    public WechatMiniProgramDialog(MiniProgramInfo miniProgramInfo) {
        this.miniProgramInfo = miniProgramInfo;
        Bundle args = new Bundle();
        args.putSerializable("miniProgramInfo", miniProgramInfo);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is null only after the no-argument constructor. The Serializable copy is then
        // read back from the arguments, and requireArguments throws if none were set.
        if (miniProgramInfo == null) {
            miniProgramInfo = (MiniProgramInfo) requireArguments().getSerializable("miniProgramInfo");
        }
        // 无标题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The performance-agent begin and end calls wrap the view creation, and the end call has
        // to run before the return.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View root = inflater.inflate(R.layout.dialog_apply_for_wechat_mini_program_assistant,
                container);
        applyButton = root.findViewById(R.id.apply_for);
        closeImage = root.findViewById(R.id.im_close);
        titleText = root.findViewById(R.id.tv_title);
        subtitleText = root.findViewById(R.id.tv_subtitle);
        step1Text = root.findViewById(R.id.text1);
        step2Text = root.findViewById(R.id.text2);
        step3Text = root.findViewById(R.id.text3);
        submitButton = root.findViewById(R.id.apply_for);
        // 渲染页面标题
        titleText.setText(miniProgramInfo.title);
        // 渲染副标题
        subtitleText.setText(miniProgramInfo.subTitle);
        // 渲染步骤
        step1Text.setText(miniProgramInfo.getStep(0));
        // getStep returns an empty string when the list is null. Otherwise the index goes straight
        // to List.get, so a list with fewer than three entries throws IndexOutOfBoundsException.
        step2Text.setText(miniProgramInfo.getStep(1));
        step3Text.setText(miniProgramInfo.getStep(2));
        // 按钮显示内容
        submitButton.setText(miniProgramInfo.btnName);
        // 设置监听
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // With no DismissListener set, tapping the close icon neither logs an event nor
                // closes the dialog.
                if (dismissListener == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                DataCollect.onClickEvent(getContext(), "CK_APP_ASSISTANT_WINDOW_CLOSE");
                dismissListener.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 跳转微信小程序
                DataCollect.onClickEvent(getContext(), "CK_APP_ASSISTANT_WINDOW_ADD");
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", true);
                // 将应用的appId注册到微信
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                // userName carries the mini program id and path the page inside it. The release
                // type opens the published build rather than a test or preview build.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniProgramInfo.appId;
                req.path = miniProgramInfo.path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);// 拉起小程序页面
                // The dialog stays open after the request is sent.
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root;
    }

    /**
     * This override and the ones below keep the base behaviour and add performance-agent tracking
     * around it.
     */
    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 微信小程序导流信息接口封装
     */
    public static class MiniProgramInfo implements ResParser, Serializable {
        /**
         * Tag passed to LogUtil.logFileOnly when parseRes logs the raw JSON.
         */
        public static final String TAG = "a$c";
        // APPID
        public String appId;
        // 路径
        public String path;
        // app 标题
        public String title;
        // 副标题
        public String subTitle;
        // 提交按钮名称
        public String btnName;
        /**
         * Maps the step_list key when fastjson builds the object directly. parseRes reads the same
         * key by hand.
         */
        @JSONField(name = "step_list")
        public List<String> stepList;

        public String getStep(int index) {
            if (this.stepList == null) {
                return "";
            }
            return this.stepList.get(index);
        }

        @Override
        public void parseRes(JSONObject jsonObject) throws JSONException {
            // Every field is read with optString, so a missing key yields an empty string instead
            // of an exception. step_list is read as its JSON text and parsed again by fastjson
            // into a list of strings.
            LogUtil.logFileOnly(TAG, jsonObject.toString());
            path = jsonObject.optString("path");
            title = jsonObject.optString("title");
            subTitle = jsonObject.optString("sub_title");
            btnName = jsonObject.optString("btn_name");
            appId =  jsonObject.optString("wx_mini_app_id");
            stepList = JSON.parseArray(jsonObject.optString("step_list"), String.class);
        }
    }

    /**
     * Implemented by the host to close the dialog, since the close icon does nothing else.
     */
    public interface DismissListener {
        void dismiss();
    }
    /**
     * Must be set before the user taps the close icon, or that tap is ignored.
     */
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }
}
