/*
 * Shows a dialog about swapping a class's teacher, in one of three layouts chosen by a status
 * code: a request asking the student to allow a substitute, a success notice naming the new
 * teacher, or a notice that no teacher will attend and what happens to the fee. initParam reads
 * the status, a SubstituteBean and a substitute flag from the arguments and hands them to
 * updateDialog, which picks the layout. Each layout sets which views are visible and stores an
 * integer tag on the clickable views. A click dismisses the dialog, and handleBtnClick dispatches
 * on that tag, saves the answer through the view model and reports to the Callback. The success
 * layout also starts a three-second countdown whose handler messages handleMsg re-posts each
 * second until it dismisses the dialog.
 */
package com.gardenor.cocosclass.substitute.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.ui.base.BaseDialogFragment;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.R2;
import com.gardenor.youthclass.substitute.data.Substitute;
import com.gardenor.cocosclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.cocosclass.substitute.viewmodel.SubstituteViewModel;

@NBSInstrumented
public class SubstituteFragment extends BaseDialogFragment implements View.OnClickListener, WeakHandler.MessageCallback {

    /**
     * Argument keys read in initParam: an int status, a serializable SubstituteBean, and an int
     * flag telling whether the student allows a substitute.
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_NEED_SUBSTITUTE = "extra_isNeedSubstitute";

    // UI层操作类型
    private static final int TAG_NO = 0;        // 暂不调整
    /**
     * These values are stored as view tags by the layout methods and read back in handleBtnClick;
     * any tag not handled there falls into the dismiss branch, like TAG_CLOSE_DIALOG.
     */
    private static final int TAG_YES = 1;       // 切换换老师
    private static final int TAG_KNOW = 2;      // 知道了
    private static final int TAG_CLOSE_DIALOG = 3;   // 关闭弹窗
    private static final int TAG_RESTART_CLASS = 4; // 重启上课

    /**
     * Length of one countdown tick: handleMsg subtracts it from timer on each tick and also uses
     * it as the delay before the next tick.
     */
    private static final int ONE_SECONDS = 1 * 1000; // 1s
    private static final int MSG_TIMER = 1001;

    View mLayoutTopBg;
    ImageView mIvOriginTeaAvatar;
    ImageView mIvArraw;
    // 新老师 图片和状态
    ImageView mIvNewTeaAvatar;
    ImageView mIvNewTeaCheck;
    // 主信息
    TextView mTvMessage;
    // 底部按钮 或 弹窗倒计时
    View mLayoutBottomBg;
    Button mBtnNo;
    Button mBtnYes;
    // 底部默认提示
    TextView mTvTipBottom;
    // 默认弹窗隐藏的倒计时
    TextView mTvTime;

    View mAutoSubstitute;
    /**
     * Its selected state is the auto-substitute checkbox value; the listener in showConfirmLayout
     * toggles it and setAutoSubstitue saves it.
     */
    ImageView mIvAutoSubstitute;
    TextView mTvTipsAutoSubstitute;

    /**
     * Original-teacher avatar drawn as a circle and cached in memory, with the same placeholder
     * while loading, for an empty URL and on failure; mNowOpt below does the same with the
     * new-teacher placeholder.
     */
    private DisplayImageOptions mOriginOpt = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_substitute_origin_tea)
            .showImageOnFail(R.drawable.icon_substitute_origin_tea)
            .cacheInMemory(true)
            .showImageOnLoading(R.drawable.icon_substitute_origin_tea)
            .circle(true)
            .build();

    private DisplayImageOptions mNowOpt = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_substitute_new_tea)
            .showImageOnFail(R.drawable.icon_substitute_new_tea)
            .cacheInMemory(true)
            .showImageOnLoading(R.drawable.icon_substitute_new_tea)
            .circle(true)
            .build();

    /**
     * Created in initParam; handleBtnClick and setAutoSubstitue save the student's answers through
     * it.
     */
    private SubstituteViewModel mStvm;

    private Callback mCallback;

    /**
     * Built with this fragment as its message callback, so the MSG_TIMER messages it delivers
     * arrive in handleMsg.
     */
    private final WeakHandler mUIHandler = new WeakHandler(this);
    /**
     * Milliseconds left on the success countdown; it is reset to 3000 whenever a countdown ends or
     * is cut short, so the next success layout counts from three again.
     */
    private int timer = 3 * 1000; // 3s

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_substitute_dialog;
    }

    @Override
    public void initView(@Nullable View rootView) {
        mLayoutTopBg = rootView.findViewById(R.id.title_template);
        mIvOriginTeaAvatar = rootView.findViewById(R.id.iv_origin_tea_avatar);
        mIvArraw = rootView.findViewById(R.id.iv_substitute_arrow);
        mIvNewTeaAvatar = rootView.findViewById(R.id.iv_new_tea_avatar);
        mIvNewTeaCheck = rootView.findViewById(R.id.iv_substitute_check);
        mTvMessage = rootView.findViewById(R.id.message);
        mLayoutBottomBg = rootView.findViewById(R.id.bottom_template);
        mBtnNo = rootView.findViewById(R.id.button_no);
        mBtnYes = rootView.findViewById(R.id.button_yes);
        mTvTipBottom = rootView.findViewById(R.id.tv_tips_bottom);
        mTvTime = rootView.findViewById(R.id.tv_time);
        mAutoSubstitute = rootView.findViewById(R.id.layout_auto_substitute);
        mIvAutoSubstitute = rootView.findViewById(R.id.cb_auto_substitue);
        mTvTipsAutoSubstitute = rootView.findViewById(R.id.tv_tips_auto_substitule);

        // Back presses and outside touches do not close the dialog; it closes only through its own
        // buttons, the countdown, or updateDialog.
        setCancelable(false);
        // Default tag, so the unboxing cast in handleBtnClick has an Integer to read;
        // showConfirmLayout sets it again together with the bean.
        mBtnNo.setTag(TAG_NO); // 0
        ResUtils.setText(mBtnYes, "youthclass_allow");
    }

    @Override
    public void initParam(@Nullable Bundle extras) {
        // updateDialog below writes to the views found in initView, so initView must already have
        // run; extras is dereferenced directly, so the arguments must be present.
        mStvm = createStateful(SubstituteViewModel.class);
        int status = extras.getInt(EXTRA_STATUS);
        SubstituteBean data = (SubstituteBean) extras.getSerializable(EXTRA_DATA);
        int isNeedSubstitute = extras.getInt(EXTRA_NEED_SUBSTITUTE);

        updateDialog(data, status, isNeedSubstitute);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R2.id.tv_time, R2.id.button_no, R2.id.button_yes})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the three bound views are handled; the dialog is dismissed first, so every branch
        // of handleBtnClick runs after the dismiss call.
        if (v.getId() == R.id.tv_time || v.getId() == R.id.button_no || v.getId() == R.id.button_yes) {
            dismiss();
            handleBtnClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the layout fills the whole dialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        int dialogWidth = 0;

        Dialog dialog = getDialog();
        // Before the dialog and its window exist there is nothing to size, so the window is left
        // unchanged.
        if (dialog == null || dialog.getWindow() == null)
            return;

        final Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // 计算dialog大小
        DisplayMetrics dm = AppDeviceInfo.getAppContext().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        int minEdge = (w > h ? h : w);// 获取屏幕宽、高用于计算
        // The width is 600/750 (80%) of the shorter screen edge. For example, a 1080x1920 screen
        // gives 1080 * 600 / 750 = 864 px. Multiplying before dividing keeps integer division from
        // losing precision.
        dialogWidth = minEdge * 600 / 750;

        wlp.width = dialogWidth;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        // A transparent window background, so only the layout's own backgrounds are drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 更新弹窗内容
     */
    public void updateDialog(SubstituteBean data, int status, int isNeedSubstitute) {
        // Status 0 and any unknown value close the dialog, while 1, 2 and 3 select the success,
        // request and refund layouts. Because the method is public, it can also switch the layout
        // of a dialog that is already showing.
        switch (status) {
            case 0:
                dismiss();
                break;
            case 1:
                // 切换成功
                showSucLayout(data, isNeedSubstitute);
                break;
            case 2:
                // 申请换老师
                showConfirmLayout(data);
                break;
            case 3:
                // 提示退费
                showTuiFeiLayout(data, isNeedSubstitute);
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * 按钮点击情况
     */
    private void handleBtnClick(View v) {
        // The cast unboxes the Integer tag, so every clickable view must carry one of the TAG_
        // values before it is tapped.
        switch ((int) v.getTag()) {
            case TAG_NO:
                // The bean was attached under tag_first by showConfirmLayout. Saving "0" records a
                // refusal; the host is then told an answer is pending, and a click event and user
                // log are sent.
                SubstituteBean bean = (SubstituteBean) v.getTag(R.id.tag_first);
                mStvm.saveSubstituteData(bean.appointId, String.valueOf(bean.lessonType), "0");
                if (mCallback != null) {
                    mCallback.onLoading(TAG_NO);
                }

                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_disallowed_substitute_in_classroom",
                        new Pair<String, String>("appointid", bean.appointId));
                SocketManager2.getInstance().sendUserLog(18, 0, 0, "");
                break;
            case TAG_YES:
                SubstituteBean bean1 = (SubstituteBean) v.getTag(R.id.tag_first);
                // Saving "1" records consent; setAutoSubstitue then stores the auto-substitute
                // checkbox if it was shown.
                mStvm.saveSubstituteData(bean1.appointId, String.valueOf(bean1.lessonType), "1");
                setAutoSubstitue();
                if (mCallback != null) {
                    mCallback.onLoading(TAG_YES);
                }

                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_Allow_substitute_in_classroom",
                        new Pair<String, String>("appointid", bean1.appointId));
                SocketManager2.getInstance().sendUserLog(18, 1, 0, "");
                break;
            // Only the refund layout puts TAG_KNOW on the yes button; the host is told the notice
            // was acknowledged.
            case TAG_KNOW:
                if (mCallback != null) {
                    mCallback.onFinished();
                }
                break;
            case TAG_RESTART_CLASS:
                // Stopping the countdown here keeps handleMsg from calling onRestart a second time
                // when it would reach zero, and the timer is reset for the next success layout.
                mUIHandler.removeMessages(MSG_TIMER);
                timer = 3 * 1000;
                if (mCallback != null) {
                    mCallback.onRestart();
                }
                break;
            case TAG_CLOSE_DIALOG:
            default:
                dismiss();
                break;
        }
    }

    /**
     * 自动切换的设置
     */
    private void setAutoSubstitue() {
        // The checkbox row is visible only when the request carried substituteTips, so otherwise
        // no preference is written.
        if (mAutoSubstitute.getVisibility() == View.VISIBLE) {
            mStvm.setAutoSubstitute(mIvAutoSubstitute.isSelected());
        }
    }

    /**
     * 处于申请界面
     */
    private void showConfirmLayout(SubstituteBean data) {
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mIvNewTeaCheck.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        mBtnNo.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.VISIBLE);

        // When the original teacher info is missing, the message falls back to the generic teacher
        // role name.
        SubstituteTeaInfoBean originTeaInfoBean = data.originalTeaInfo;

        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg);
        // 设置主信息
        mTvMessage.setText(ResUtils.formatString("classroom_change_teacher_tips", originTeaInfoBean != null ? originTeaInfoBean.teaNickName : GlobalParams.teacherRole));
        // 设置按钮信息
        mBtnYes.setTag(TAG_YES);

        mBtnYes.setText(ResUtils.getLocalizedString("youthclass_allow"));
        // Both buttons carry the bean so that handleBtnClick can still read appointId and
        // lessonType after the dialog is dismissed.
        mBtnYes.setTag(R.id.tag_first, data);
        mBtnNo.setTag(R.id.tag_first, data);

        mBtnNo.setTag(TAG_NO);
        // 设置底部默认提示消息
        if (TextUtils.equals(data.costType, "month")) {
            // Monthly plans are told they are extended by one day; other plans get the not-allowed
            // tip followed by costTypeText.
            mTvTipBottom.setText(ResUtils.formatString("youthclass_extended_num_day", "1"));
        } else {
            mTvTipBottom.setText(ResUtils.getLocalizedString("youthclass_not_allowed_tips") + data.costTypeText);
        }

        if (!TextUtils.isEmpty(data.substituteTips)) {
            mAutoSubstitute.setVisibility(View.VISIBLE);
            // The checkbox starts selected when the strategy value "substitute_allow_default"
            // equals "1".
            if (TextUtils.equals("1", StrategyConfig.getInstance().getStrategyValue("substitute_allow_default"))) {
                mIvAutoSubstitute.setSelected(true);
            }
            mIvAutoSubstitute.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The event name reflects the state before the toggle on the next line: a selected
                // box logs a deselect, and an unselected one logs a check.
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), v.isSelected() ? "CK_deselect__substitute_in_classroom" : "CK_checked_substitute_in_classroom",
                        new Pair<String, String>("appointid", data.appointId));
                v.setSelected(!v.isSelected());
                NBSActionInstrumentation.onClickEventExit();
            });
            mTvTipsAutoSubstitute.setText(data.substituteTips);
        } else {
            mAutoSubstitute.setVisibility(View.GONE);
        }
    }

    /**
     * 切换成功界面
     *
     * @param isNeedSubstitute 1：允许
     */
    private void showSucLayout(SubstituteBean data, int isNeedSubstitute) {
        Substitute type;
        // A flag of 1 means the student allowed a substitute, so only the new teacher's avatar is
        // shown. Any other value uses HAS_TEA, which shows the original avatar, the arrow, the new
        // avatar and the check mark.
        if (isNeedSubstitute == 1) {
            type = Substitute.STU_ALLOW_HAS_TEA;
        } else {
            type = Substitute.HAS_TEA;
        }
        // These visibilities are defaults that the switch below adjusts for each type.
        mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
        mIvArraw.setVisibility(View.VISIBLE);
        mIvNewTeaAvatar.setVisibility(View.VISIBLE);
        mLayoutBottomBg.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTipBottom.setVisibility(View.GONE);
        mAutoSubstitute.setVisibility(View.GONE);
        // 设置新老师头像
        SubstituteTeaInfoBean nowTeaInfoBean = data.nowTeaInfo;
        // Without new teacher info, the avatar keeps the mNowOpt placeholder and the name in the
        // message is empty.
        if (nowTeaInfoBean != null) {
            ImageLoader.getInstance().displayImage(nowTeaInfoBean.teaPicUrl, mIvNewTeaAvatar, mNowOpt);
        }

        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_1);
        // 设置主信息内容
        StringBuilder message = new StringBuilder();
        // 设置按钮信息
        switch (type) {
            case STU_ALLOW_HAS_TEA:
                // 隐藏对号、原老师头像和相关标识
                mIvNewTeaCheck.setVisibility(View.GONE);
                mIvOriginTeaAvatar.setVisibility(View.GONE);
                mIvArraw.setVisibility(View.GONE);

                message.append(ResUtils.getLocalizedString("openclass_tch"))
                        .append(nowTeaInfoBean != null ? nowTeaInfoBean.teaNickName : "")
                        .append(ResUtils.getLocalizedString("youthclass_continue_class"));
                break;
            default:
                mIvNewTeaCheck.setVisibility(View.VISIBLE);
                mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
                mIvArraw.setVisibility(View.VISIBLE);
                // 设置原老师头像
                SubstituteTeaInfoBean originTeaInfoBean = data.originalTeaInfo;
                if (originTeaInfoBean != null) {
                    ImageLoader.getInstance().displayImage(originTeaInfoBean.teaPicUrl, mIvOriginTeaAvatar, mOriginOpt);
                }

                // The original name falls back to the teacher role, and the message reads as the
                // original teacher being unable to attend, followed by the new teacher continuing
                // the class.
                String originTeaName = originTeaInfoBean == null ? GlobalParams.teacherRole : originTeaInfoBean.teaNickName;
                String nowTeaName = nowTeaInfoBean != null ? nowTeaInfoBean.teaNickName : "";
                message.append(ResUtils.getLocalizedString("openclass_tch")).append(originTeaName).append(ResUtils.getLocalizedString("youthclass_unable_attend_class"))
                        .append(nowTeaName).append(ResUtils.getLocalizedString("youthclass_continue_class"));
                break;
        }
        mTvMessage.setText(message);
        // needRestartClass decides what the countdown ends in. With the restart label and tag,
        // both a tap and the end of the countdown call onRestart; otherwise they only close the
        // window.
        if (data.needRestartClass()) {
            ResUtils.setFormattedText(mTvTime, "youthclass_xml_restart", "3");
            mTvTime.setTag(TAG_RESTART_CLASS);
        } else {
            mTvTime.setText("3s " + ResUtils.getLocalizedString("youthclass_close_window"));
            mTvTime.setTag(TAG_CLOSE_DIALOG);
        }
        // The first tick comes after one second, and handleMsg continues from there; the bean
        // travels in msg.obj so each tick can check needRestartClass.
        Message msg = Message.obtain();
        msg.what = MSG_TIMER;
        msg.obj = data;
        mUIHandler.sendMessageDelayed(msg, ONE_SECONDS);

    }

    /**
     * 退费状态界面
     *
     * @param isNeedSubstitute 0-否，1-是
     */
    private void showTuiFeiLayout(SubstituteBean data, int isNeedSubstitute) {
        Substitute type;
        // A flag of 1 gives STU_ALLOW_NO_TEA and 0 gives STU_NOT_ALLOW; any other value, such as
        // -1, gives STU_ALLOW_TEA_ABSENT.
        if (isNeedSubstitute == 1) {
            type = Substitute.STU_ALLOW_NO_TEA;
        } else {
            if (isNeedSubstitute == 0) {
                type = Substitute.STU_NOT_ALLOW;
            } else {
                type = Substitute.STU_ALLOW_TEA_ABSENT;
            }
        }
        mIvNewTeaCheck.setVisibility(View.GONE);
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        // Only the yes button stays visible; at the end it is relabelled and tagged TAG_KNOW, so a
        // tap calls onFinished.
        mBtnNo.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.GONE);
        mAutoSubstitute.setVisibility(View.GONE);

        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_2);

        // The absent-teacher message uses the generic role name, not a nickname from the bean.
        String teaName = GlobalParams.teacherRole;
        // 设置主信息内容
        StringBuilder message = new StringBuilder();
        // In each case a monthly costType gets a fixed text, and other plans get a text that
        // includes costTypeText.
        switch (type) {
            case STU_NOT_ALLOW:
                // 学生不允许换老师
                if (TextUtils.equals(data.costType, "month")) {
                    message.append(ResUtils.getLocalizedString("youthclass_delay_tips4"));
                } else {
                    message.append(ResUtils.formatString("youthclass_consumed_tips", data.costTypeText));
                }
                break;
            case STU_ALLOW_NO_TEA:
                // 学生允许换老师，但无老师
                if (TextUtils.equals(data.costType, "month")) {
                    message.append(ResUtils.getLocalizedString("youthclass_delay_tips1"));
                } else {
                    message.append(ResUtils.formatString("youthclass_delay_tips2", data.costTypeText));
                }
                break;
            default:
                // 学生允许换老师，且有老师，但是老师不出勤 （老师不在直播间算不出勤）
                message.append(ResUtils.getLocalizedString("openclass_tch")).append(teaName)
                        .append(ResUtils.getLocalizedString("youthclass_unable_attend_class"));
                if (TextUtils.equals(data.costType, "month")) {
                    message.append(ResUtils.getLocalizedString("youthclass_delay_tips4"));
                } else {
                    message.append(ResUtils.formatString("youthclass_consumed_tips", data.costTypeText));
                }
                break;
        }
        mTvMessage.setText(message);
        // 设置按钮信息
        mBtnYes.setText(ResUtils.getLocalizedString("common_dialog_go_it_btn"));
        mBtnYes.setTag(TAG_KNOW);
    }

    @Override
    public void handleMsg(Message msg) {
        // Clearing any pending tick first keeps a single chain of timer messages running.
        mUIHandler.removeMessages(MSG_TIMER);
        SubstituteBean obj = (SubstituteBean) msg.obj;
        // Trace from 3000: after 1 s the timer is 2000 and "2" is shown; after 2 s it is 1000 and
        // "1" is shown; after 3 s it is 0, below ONE_SECONDS, so the dialog closes. The "3" set by
        // showSucLayout fills the first second.
        timer -= ONE_SECONDS;
        if (timer < ONE_SECONDS) {
            // onRestart fires only for beans that need a restart, and the timer is reset before
            // the dialog closes.
            if (obj.needRestartClass()) {
                if (mCallback != null) {
                    mCallback.onRestart();
                }
            }
            timer = 3 * 1000;
            // The state-loss-allowing dismiss avoids an exception if the tick arrives after the
            // host's state was saved.
            dismissAllowingStateLoss();
        } else {
            if (obj.needRestartClass()) {
                ResUtils.setFormattedText(mTvTime, "youthclass_xml_restart", (timer / 1000) + "");
            } else {
                mTvTime.setText((timer / 1000 + "") + "s " + ResUtils.getLocalizedString("youthclass_close_window"));
            }
            Message message = Message.obtain();
            message.what = MSG_TIMER;
            message.obj = obj;
            mUIHandler.sendMessageDelayed(message, ONE_SECONDS);
        }
    }

    /**
     * Holds a single listener, so a later call replaces it; null is accepted because every call
     * site checks for it.
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * onLoading receives TAG_NO or TAG_YES after the answer is saved; onFinished follows the
     * refund notice; onRestart follows a restart tap or the end of a restart countdown.
     */
    public interface Callback {
        void onLoading(int type);

        void onFinished();

        void onRestart();
    }
}
