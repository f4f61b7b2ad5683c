/*
 * Runs the red-packet (hongbao) reward flow. It shares a link to the WEIXIN_CIRCLE target through
 * ShareHelper, and when the share succeeds it starts a UserTask thread and sends a signed reward
 * request. Each request runs as an AsyncTaskBase subclass that reports to the one shared
 * resultCallback, keyed by task type 1001, 1002 or 1003. Reward results end in
 * handleHongbaoResult, which shows a delayed custom toast, opens a web page, or shows a modal
 * dialog. Signatures come from buildSign, which reads GlobalParams.userId and the current date
 * each time a signed request is built.
 */
package com.gardenor.course.hongbao;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.HongBaoToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.BoolPrefUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.PopupHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;

import org.json.JSONException;

import app.api.RemindResult;
import app.user.task.UserTask;

public class HongbaoHelper {
    /**
     * Host screen for dialogs, inflation and task construction. The callback drops any result
     * while this is null or finishing, so results that arrive after the screen closes are ignored.
     */
    private Activity activity = null;

    /**
     * Created in the constructor and reused by every share call; its listener is replaced on each
     * share.
     */
    private ShareHelper shareHelper = null;

    // 1001/1003: 领取红包结果, 1002: 上传微信信息结果
    private final AsyncTaskBase.TaskCallback resultCallback = new AsyncTaskBase.TaskCallback() {
        @Override
        public void onPostExecute(Object result, int what) {
            if (activity == null) {
                return;
            }

            if (activity.isFinishing()) {
                return;
            }

            // Only the upload result returns early on null. A null reward result (1001 or 1003)
            // still reaches handleHongbaoResult, which shows the failure toast.
            if (result == null && what == 1002) {
                return;
            }

            if (what == 1001) {
                handleHongbaoResult(result);
            } else if (what == 1002) {
                RemindResult lRemindResult = (RemindResult) result;
                // Stores the server's code under "upWechatInfoState" so later code can read the
                // outcome of the upload.
                BoolPrefUtil.put("upWechatInfoState", lRemindResult.code);
            } else if (what == 1003) {
                handleHongbaoResult(result);
            }
        }
    };

    public HongbaoHelper(Activity activity) {
        this.activity = activity;
        // The field initializer has already set this to null, so each new helper builds its own
        // ShareHelper.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
        }
    }

    /**
     * The toast view is inflated on the first showToast call and reused by every later toast; its
     * layout params are built at the same moment and also reused.
     */
    private View toastView = null;
    private LinearLayout.LayoutParams toastLayoutParams;

    /**
     * 请求课程红包
     */
    private void requestClassHongbao(String classId, String openid, String sign, String simpleType, String hongbaoId) {
        // Reports under 1003, which resultCallback sends to the same handler as 1001.
        ClassHongbaoTask mTask = new ClassHongbaoTask(activity, resultCallback, 1003);
        mTask.classId = classId;
        mTask.hongbaoId = hongbaoId;
        mTask.openid = openid;
        mTask.sign = sign;
        mTask.simpleType = simpleType;
        mTask.execute();
    }

    /**
     * Picks the UI by server code: code 1 shows a toast after 1.5 s, 103001 opens a web page, and
     * any other code shows a modal dialog with toastContent.
     */
    private void handleHongbaoResult(Object result) {
        HongBaoToastBean mHongbaoToast = (HongBaoToastBean) result;
        if (mHongbaoToast == null) {
            PromptManager.showToast(activity.getApplicationContext(), ResourceUtil.getLocalizedString("course_hongbao_get_fail"));
        } else {
            if (mHongbaoToast.code == 1) {// 在toast里显示内容
                showToastDelayed(mHongbaoToast.toastContent, mHongbaoToast.type);
            } else if (mHongbaoToast.code == 103001) {// 未关注公众号
                // With code 103001 and an empty url, nothing is shown to the user.
                if (!TextUtils.isEmpty(mHongbaoToast.url)) {
                    H5Params h5Params = new H5Params();
                    h5Params.url = mHongbaoToast.url;
                    h5Params.title = ResourceUtil.getLocalizedString("course_hongbao_get_success");
                    h5Params.addShareParamOnEntry = true;// 进入页面时添加分享参数
                    PageRouterUtil.openWebPage(activity, h5Params);
                    // 弹出webview, 关注公众号页面
                    MobclickAgent.onEvent(activity, "Weixindisplay", "关注公众号");
                }
            } else {
                showHongbaoDialog(activity, mHongbaoToast.toastContent);
            }
        }
    }

    /**
     * 调用领取红包接口
     */
    private void dispatchHongbaoRequest(String classId, String openid, String simpleType,
                                        String class_hongbao_id, String reward_id) {
        // One signature is built per dispatch and handed to whichever task runs.
        String sign1 = buildSign();
        // A null or empty classId picks the plain reward path, which uses reward_id and drops
        // class_hongbao_id. Otherwise the class path runs, using class_hongbao_id and dropping
        // reward_id. shareHongbao passes "" here, so it always takes the plain path.
        if (TextUtils.isEmpty(classId)) {
            requestWechatHongbao(openid, sign1, simpleType, reward_id);
        } else {
            requestClassHongbao(classId, openid, sign1, simpleType, class_hongbao_id);
        }
    }

    private void showToast(String content, int type) {
        // The fallback context is used only to measure the screen; inflation and Toast creation
        // below still call activity directly.
        Context mContext = activity;
        if (mContext == null) {
            mContext = AppDeviceInfo.getAppContext();
        }

        // The screen width becomes the text view's width, so the toast text spans the whole screen
        // width.
        int statuBarHeight = PopupHelper.getScreenWidth(mContext);
        //创建view
        if (toastView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            toastLayoutParams = new LinearLayout.LayoutParams(statuBarHeight, LinearLayout.LayoutParams.MATCH_PARENT);
            toastLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            toastView = inflater.inflate(R.layout.my_toast, null);
        }
        // 设置背景
        ImageView iv_toast_bg = (ImageView) toastView.findViewById(R.id.iv_toast_bg);
        int[] bgId = {
                R.drawable.toast_cika, // 0 toast背景
                R.drawable.toast_xuedou, // 1 学豆背景
                R.drawable.toast_hongbao}; // 2 红包背景
        // Only types 1 and 2 select their own background. Type 0, any negative value, or 3 and
        // above fall back to index 0; for example, type 5 shows toast_cika.
        if (type > 0 && type < 3) {
            iv_toast_bg.setImageResource(bgId[type]);
        } else {
            iv_toast_bg.setImageResource(bgId[0]);
        }

        TextView tv_toast = (TextView) toastView.findViewById(R.id.tv_toast);
        tv_toast.setLayoutParams(toastLayoutParams);
        tv_toast.setText(content);

        // Each call creates a new Toast, but they all share the same view, so each new toast sets
        // that view's image and text again before showing it.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * 红包的 sign 按照 userId + cur_date + salt
     */
    private String buildSign() {
        // Uses the device's local calendar, so the signature changes at local midnight and two
        // requests on the same local day share it.
        String curDate = (String) DateFormat.format("yyyy-MM-dd", Calendar.getInstance()); // 获取当前日期
        String str = GlobalParams.userId + curDate + "YOUR_SIGN_SALT";
        // Produces upper-case hex MD5 of userId, date and the fixed salt. For example, user id 42
        // on 2000-01-02 hashes the string "422000-01-02" followed by the salt.
        return Md5Util.md5Hex(str).toUpperCase();
    }

    private void showToastDelayed(final String content, final int type) {
        // A Handler made this way binds to the Looper of the thread that calls this method, and
        // the Runnable runs on that thread.
        Handler handler = new Handler();
        // 包含要延时执行的代码内容Runnable对象
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(content, type);
            }
        }, 1500);// 1.5秒后执行Runnable中的run方法
    }

    private void requestHongbao(final String simpleType, final String hongbaoId, final String classId,
                               final String classHongbaoId) {
        // Runs on a plain thread and is not awaited; the reward request below goes ahead without
        // its result.
        UserTask task = new UserTask(GlobalParams.userId, activity);
        new Thread(task).start();

        // 领取红包接口
        dispatchHongbaoRequest(classId, "", simpleType, classHongbaoId, hongbaoId);
    }

    // 显示对话框
    TalkAlertDialog alertDialog;

    /**
     * The parameter shadows the field. Any open dialog is dismissed first, so at most one reward
     * dialog is shown from this helper.
     */
    private void showHongbaoDialog(Activity activity, String message) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        alertDialog = new TalkAlertDialog(activity, R.style.dialog_untran);
        alertDialog
                .withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withTitleColor("#020202")
                .withMessage(message)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false) // 只能点击确定
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_go_it_btn"))
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clearing the field lets the next showHongbaoDialog skip the dismiss
                        // step.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }
                });
        alertDialog.show();
    }

    /**
     * 请求领取红包接口
     */
    private void requestWechatHongbao(String openid, String sign, String simpleType, String hongbaoId) {
        // Reports under 1001, which resultCallback sends to handleHongbaoResult.
        WechatHongbaoTask task = new WechatHongbaoTask(activity, resultCallback, 1001);
        task.mOpenId = openid;
        task.hongbaoId = hongbaoId;
        task.mSign = sign;
        task.simpleType = simpleType;
        task.execute();
    }

    /**
     * 上传微信信息
     */
    private void uploadWechatInfo(String unionid, String nickname, String headimgurl, String country, String province,
                                  String city, String sex) {
        // Reports under 1002. resultCallback ignores a null result and otherwise casts it to
        // RemindResult.
        UploadWechatInfoTask task = new UploadWechatInfoTask(activity, resultCallback, 1002);
        task.wUnionid = unionid;
        task.wNickname = nickname;
        task.wHeadimgurl = headimgurl;
        task.wCountry = country;
        task.wProvince = province;
        task.wCity = city;
        task.wSex = sex;
        task.execute();
    }

    /**
     * 领取红包
     */
    public void receiveOpenHongbao(String userId, String currentOrderId, String hongbaoId) {
        // currentOrderId is sent as the class id. The user id comes from the caller, not
        // GlobalParams, though buildSign still hashes GlobalParams.userId.
        String sign = buildSign();
        OpenClassHongbaoTask task = new OpenClassHongbaoTask(activity, resultCallback, 1001);
        task.classId = currentOrderId;
        task.userId = userId;
        task.sign = sign;
        task.hongbaoId = hongbaoId;
        task.execute();
    }

    /**
     * 分享红包
     */
    public void shareHongbao(String shareUrl, final String content, String shareImgUrl, final String simpleType,
                             final String hongbaoId) {
        // Empty classId and classHongbaoId make the success path take the plain reward request.
        shareHongbaoWithCallback(shareUrl, content, shareImgUrl, simpleType, hongbaoId, "", "");
    }

    public void shareHongbaoWithCallback(String shareUrl, final String content, String shareImgUrl,
                                         final String simpleType,
                                         final String hongbaoId, final String classId, final String classHongbaoId) {
        // shareUrl is a format string, and the user id fills its first %s; for example, "a?u=%s"
        // with user id 42 becomes "a?u=42". A pattern with no specifier ignores the extra
        // argument.
        String share_url = String.format(shareUrl, GlobalParams.userId);

        // Setting a new listener on each call means the reward request uses this call's
        // parameters. It fires only after a successful share, and a failed share only shows a
        // toast.
        shareHelper.setShareListener(new ShareHelper.ShareCallback() {
            @Override
            public void onShareFailed(SHARE_MEDIA share_media, Throwable throwable) {
                super.onShareFailed(share_media, throwable);
                PromptManager.showToast(activity, ResourceUtil.getLocalizedString("common_share_fail"));
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                super.onShareSuccess(share_media);
                PromptManager.showToast(activity, ResourceUtil.getLocalizedString("common_share_success"));
                requestHongbao(simpleType, hongbaoId, classId, classHongbaoId);
            }
        });

        ShareBean shareBean = new ShareBean();
        shareBean.title = content;
        shareBean.type = 0;
        shareBean.content = content;
        // No bitmap is passed; the share image comes only from imageUrl.
        shareBean.image = null;
        shareBean.imageUrl = shareImgUrl;
        shareBean.url = share_url;


        // The target is fixed to WEIXIN_CIRCLE whatever the caller passes.
        shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
    }


    /**
     * 红包
     *
     */
    @NBSInstrumented
    private class WechatHongbaoTask extends AsyncTaskBase {
        /**
         * All fields are set by requestWechatHongbao before execute. mSign must not be null,
         * because doInBackground calls toUpperCase on it.
         */
        public String mOpenId;
        public String mSign;
        public String simpleType;
        public String hongbaoId;

        public WechatHongbaoTask(Activity context, AsyncTaskBase.TaskCallback lsn, int taskType) {
            super(context, lsn, taskType);
        }

        @Override
        protected HongBaoToastBean doInBackground(Void... parms) {
            HongBaoToastBean result = null;
            try {
                // A JSONException leaves result null, which handleHongbaoResult turns into the
                // failure toast.
                result = HongBaoDao.pickHongbao(mAppContext, GlobalParams.userId, mOpenId, mSign.toUpperCase(),
                        simpleType, hongbaoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * 上传微信信息
     *
     */
    @NBSInstrumented
    private class UploadWechatInfoTask extends AsyncTaskBase {
        public String wUnionid;   //union id
        public String wNickname;    //昵称
        public String wHeadimgurl; //头像
        public String wCountry;    //国家
        public String wProvince;    //省份
        public String wCity;        //城市
        public String wSex;            //性别


        public UploadWechatInfoTask(Activity context, AsyncTaskBase.TaskCallback lsn, int taskType) {
            super(context, lsn, taskType);
        }

        @Override
        protected RemindResult doInBackground(Void... parms) {
            RemindResult result = null;
            try {
                // On a JSONException the error is logged and null is returned, which
                // resultCallback drops for task type 1002.
                result = HongBaoDao.uploadWxAuthUser(mAppContext, GlobalParams.userId, wUnionid,
                        wNickname,
                        wHeadimgurl,
                        wCountry,
                        wProvince,
                        wCity,
                        wSex);
            } catch (JSONException e) {
                LevelLogger.logError("tkq", "上传wechat info 接口返回数据 失败的原因为 >>>>>> " + e.toString());
            }
            return result;
        }
    }

    @NBSInstrumented
    private class ClassHongbaoTask extends AsyncTaskBase {
        public String openid;
        public String classId;
        public String sign;
        public String simpleType;
        public String hongbaoId;

        public ClassHongbaoTask(Activity context, AsyncTaskBase.TaskCallback lsn, int taskType) {
            super(context, lsn, taskType);
        }

        @Override
        protected HongBaoToastBean doInBackground(Void... parms) {
            HongBaoToastBean result = null;
            try {
                // The parameter order here differs from pickHongbao: class id and hongbao id come
                // before openid and sign. This sign is passed as given, without the extra
                // toUpperCase.
                result = HongBaoDao.grabHongbao(mAppContext, GlobalParams.userId, classId, hongbaoId,
                        openid, sign, simpleType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * 领取公开课微信奖励红包
     *
     */
    @NBSInstrumented
    private class OpenClassHongbaoTask extends AsyncTaskBase {
        public String userId;
        public String classId;
        public String sign;
        public String hongbaoId;

        public OpenClassHongbaoTask(Activity context, AsyncTaskBase.TaskCallback lsn, int taskType) {
            super(context, lsn, taskType);
        }

        @Override
        protected HongBaoToastBean doInBackground(Void... parms) {
            HongBaoToastBean result = null;
            try {
                // Uses the userId field set by receiveOpenHongbao, not GlobalParams.userId; a
                // JSONException is logged and yields null.
                result = HongBaoDao.openClassPick(userId, classId, sign, mAppContext, hongbaoId);
            } catch (JSONException e) {
                LevelLogger.logError("pmr", "领取公开课微信奖励红包失败： " + e.toString());
            }
            return result;
        }
    }
}
