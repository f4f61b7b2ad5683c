/*
 * Shows a centred, non-cancelable dialog about a substitute teacher, built from a SubstituteBean
 * plus a status and a sub-code passed in the arguments. initParam hands these to showByStatus,
 * which picks one of three layouts (consent prompt, teacher-change notice with countdown, or
 * absent-teacher notice) or dismisses the dialog. Each layout stores an integer action in the tag
 * of the Yes button or the time label. onClick dismisses the dialog before handleBtnClick acts on
 * that tag. Consent choices go to SubstituteViewModel and are reported to the host through
 * SubstituteFragmentListener, while the countdown runs through handler and handleMsg.
 */
package com.gardenor.youthclass.substitute.ui;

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

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;
import com.gardenor.youthclass.substitute.data.Substitute;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel;

/**
 * 调代提示弹窗
 */
@NBSInstrumented
public class SubstituteFragment extends BaseDialogFragment implements View.OnClickListener, WeakHandler.MessageCallback {


    /**
     * Argument keys read back in initParam: EXTRA_DATA holds the SubstituteBean, EXTRA_STATUS the
     * layout choice, and EXTRA_NEED_SUBSTITUTE the sub-code that picks a message variant.
     */
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_NEED_SUBSTITUTE = "extra_isNeedSubstitute";
    public static final String EXTRA_STATUS = "extra_status";
    /**
     * Same value as the tag showHasTeacher puts on mTvTime when a restart is needed, and as the
     * handleBtnClick case that calls onRestart.
     */
    private static final int ACTION_RESTART = 4;
    /**
     * One countdown step. With countdownMillis at 3000, the label shows 3, 2, 1 and the dialog
     * closes on the third step.
     */
    private static final int COUNTDOWN_INTERVAL_MS = 1000;
    private static final int MSG_COUNTDOWN = 1001;

    /**
     * Values of the status argument as switched on in showByStatus: 1 is the teacher-change
     * notice, 2 the consent prompt, 3 the absent-teacher notice, and 0 closes the dialog.
     */
    private static final int STATUS_ABSENT = 3;
    private static final int STATUS_ALLOW_PROMPT = 2;
    private static final int STATUS_HAS_TEACHER = 1;
    private static final int STATUS_NONE = 0;
    @BindView(R2.id.button_no)
    Button mBtnNo;
    @BindView(R2.id.button_yes)
    Button mBtnYes;
    @BindView(R2.id.layout_auto_substitute)
    View mAutoSubstitute;

    @BindView(R2.id.iv_arraw)
    ImageView mIvArraw;
    @BindView(R2.id.iv_check)
    ImageView mIvAutoSubstitute;

    @BindView(R2.id.iv_new_tea_avater)
    ImageView mIvNewTeaAvatar;
    /**
     * Corner check mark over the new teacher's avatar, shown only in the plain teacher-change
     * variant of showHasTeacher.
     */
    @BindView(R2.id.dlg_sub_corner)
    ImageView mIvNewTeaCheck;
    @BindView(R2.id.iv_origin_tea_avater)
    ImageView mIvOriginTeaAvatar;
    @BindView(R2.id.layout_bottom_bg)
    View mLayoutBottomBg;
    // top background
    @BindView(R2.id.layout_top_bg)
    View mLayoutTopBg;
    @BindView(R2.id.tv_dialog_msg)
    TextView mTvMessage;

    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_bottom_tip)
    TextView mTvTipBottom;
    @BindView(R2.id.tv_auto_substitute)
    TextView mTvTipsAutoSubstitute;
    private SubstituteFragmentListener listener;
    private SubstituteViewModel viewModel;
    /**
     * Circle-cropped, memory-cached avatar options that show the same placeholder while loading,
     * on an empty URL and on failure; newTeaOptions below differs only in its placeholder.
     */
    private DisplayImageOptions originTeaOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_substitute_origin_tea)
            .showImageOnFail(R.drawable.icon_substitute_origin_tea).cacheInMemory(true)
            .showImageOnLoading(R.drawable.icon_substitute_origin_tea).circle(true).build();
    private DisplayImageOptions newTeaOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_substitute_new_tea)
            .showImageOnFail(R.drawable.icon_substitute_new_tea).cacheInMemory(true)
            .showImageOnLoading(R.drawable.icon_substitute_new_tea).circle(true).build();
    /**
     * Remaining countdown time. handleMsg subtracts one interval per tick and sets it back to 3000
     * when the dialog closes.
     */
    private int countdownMillis = 3000;

    /**
     * Carries the delayed countdown messages, which arrive in handleMsg through the
     * MessageCallback this fragment implements.
     */
    private final WeakHandler handler = new WeakHandler(this);

    /**
     * Dispatches on the Integer tag the show methods store on the clicked view: 0 declines, 1
     * accepts, 2 acknowledges, 4 restarts, and any other value, such as 3, just dismisses. The
     * consent cases also read the bean stored under R.id.tag_first.
     */
    private void handleBtnClick(View view) {
        switch ((Integer) view.getTag()) {
            case 0:
                // 不同意调代
                SubstituteBean beanNo = (SubstituteBean) view.getTag(R.id.tag_first);
                // Declining sends "0" and then calls the listener's onLoading with STATUR_UNKNOW,
                // which is 0.
                viewModel.saveSubstituteData(beanNo.appointId, String.valueOf(beanNo.lessonType), "0");
                if (listener != null) {
                    listener.onLoading(SubstituteBean.STATUR_UNKNOW);
                }
                // 不同意调代点击埋点
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_disallowed_substitute_in_classroom", new Pair<>("appointid", beanNo.appointId));
                // Same user-log code 18 as the accept branch; the second argument is 0 here and 1
                // there.
                SocketManager2.getInstance().sendUserLog(18, 0, 0, "");
                break;
            case 1:
                // 同意调代
                SubstituteBean beanYes = (SubstituteBean) view.getTag(R.id.tag_first);
                viewModel.saveSubstituteData(beanYes.appointId, String.valueOf(beanYes.lessonType), "1");
                // The auto-substitute preference is saved only on accept, after the save request
                // has been started.
                setAutoSubstitue();
                if (listener != null) {
                    listener.onLoading(SubstituteBean.STATUR_SUC);
                }
                // 同意调代点击埋点
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_Allow_substitute_in_classroom", new Pair<>("appointid", beanYes.appointId));
                SocketManager2.getInstance().sendUserLog(18, 1, 0, "");
                break;
            case 2:
                // go it 调代失败 确认按钮
                if (listener != null) {
                    listener.onFinished();
                }
                break;
            case 4:
                // Stops the pending countdown so handleMsg cannot later call onRestart a second
                // time or dismiss again.
                handler.removeMessages(MSG_COUNTDOWN);
                // restart
                if (listener != null) {
                    listener.onRestart();
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Sends the check box state only when showAllowPrompt made the auto-substitute row visible,
     * that is, when the bean had substituteTips.
     */
    private void setAutoSubstitue() {
        if (mAutoSubstitute.getVisibility() == View.VISIBLE) {
            viewModel.setAutoSubstitute(mIvAutoSubstitute.isSelected());
        }
    }


    /**
     * The event name is chosen from the state before the flip: a selected box logs the deselect
     * event, and then the selection is inverted. The instrumentation enter and exit calls bracket
     * the whole handler.
     */
    private static void toggleAutoSubstitute(SubstituteBean bean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), view.isSelected() ? "CK_deselect__substitute_in_classroom" : "CK_checked_substitute_in_classroom", new Pair<>("appointid", bean.appointId));
        view.setSelected(!view.isSelected());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Consent layout: no avatars or countdown, both buttons visible, Yes tagged 1 and No tagged 0,
     * and each button carries the bean for handleBtnClick.
     */
    private void showAllowPrompt(SubstituteBean bean) {
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mIvNewTeaCheck.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        mBtnNo.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.VISIBLE);

        SubstituteTeaInfoBean original = bean.originalTeaInfo;
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg);
        // Falls back to GlobalParams.teacherName when the bean has no original teacher info.
        mTvMessage.setText(ResUtils.formatString("classroom_change_teacher_tips", original == null ? GlobalParams.teacherName : original.teaNickName));
        mBtnYes.setTag(1);
        mBtnYes.setText(ResUtils.getLocalizedString("youthclass_allow"));
        mBtnYes.setTag(R.id.tag_first, bean);
        mBtnNo.setTag(R.id.tag_first, bean);
        mBtnNo.setTag(0);

        // Monthly plans get the one-day extension text; other plans get the refusal tip followed
        // by costTypeText.
        if (TextUtils.equals(bean.costType, "month")) {
            mTvTipBottom.setText(ResUtils.formatString("youthclass_extended_num_day", "1"));
        } else {
            mTvTipBottom.setText(ResUtils.getLocalizedString("youthclass_not_allowed_tips") + bean.costTypeText);
        }

        // The auto-substitute row appears only when the server sent tips. A strategy value of "1"
        // pre-selects the box; any other value leaves its current selection unchanged.
        if (!TextUtils.isEmpty(bean.substituteTips)) {
            mAutoSubstitute.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", StrategyConfig.getInstance().getStrategyValue("substitute_allow_default"))) {
                mIvAutoSubstitute.setSelected(true);
            }
            mIvAutoSubstitute.setOnClickListener(view -> toggleAutoSubstitute(bean, view));
            mTvTipsAutoSubstitute.setText(bean.substituteTips);
        } else {
            mAutoSubstitute.setVisibility(View.GONE);
        }
    }

    private void showHasTeacher(SubstituteBean bean, int subCode) {

        // A subCode of STATUR_SUC means the student already agreed, so only the new teacher is
        // shown; any other code shows the change from the old teacher to the new one.
        Substitute substitute = subCode == SubstituteBean.STATUR_SUC ? Substitute.STU_ALLOW_HAS_TEA : Substitute.HAS_TEA;

        mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
        mIvArraw.setVisibility(View.VISIBLE);
        mIvNewTeaAvatar.setVisibility(View.VISIBLE);

        mLayoutBottomBg.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTipBottom.setVisibility(View.GONE);
        mAutoSubstitute.setVisibility(View.GONE);

        final SubstituteTeaInfoBean teaNew = bean.nowTeaInfo;
        // Without nowTeaInfo, no avatar image is requested and the message uses an empty name.
        if (teaNew != null) {
            ImageLoader.getInstance().displayImage(teaNew.teaPicUrl, mIvNewTeaAvatar, newTeaOptions);
        }
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_1);
        StringBuilder builder = new StringBuilder();
        // Each branch sets the avatar, arrow and corner visibility itself, overriding the defaults
        // set above.
        switch (substitute) {
            case STU_ALLOW_HAS_TEA:
                mIvNewTeaCheck.setVisibility(View.GONE);
                mIvOriginTeaAvatar.setVisibility(View.GONE);
                mIvArraw.setVisibility(View.GONE);

                builder.append(ResUtils.getLocalizedString("openclass_tch")).append((teaNew != null) ? teaNew.teaNickName : "").append(ResUtils.getLocalizedString("youthclass_continue_class"));
                break;
            default:
                mIvNewTeaCheck.setVisibility(View.VISIBLE);
                mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
                mIvArraw.setVisibility(View.VISIBLE);

                SubstituteTeaInfoBean teaOrigin = bean.originalTeaInfo;
                if (teaOrigin != null) {
                    ImageLoader.getInstance().displayImage(teaOrigin.teaPicUrl, mIvOriginTeaAvatar, originTeaOptions);
                }

                // The message joins localized pieces around the original teacher's name (or
                // GlobalParams.teacherName when there is none) and the new teacher's name (or an
                // empty string).
                String niName = teaOrigin == null ? GlobalParams.teacherName : teaOrigin.teaNickName;
                String niName2 = teaNew != null ? teaNew.teaNickName : "";
                builder.append(ResUtils.getLocalizedString("openclass_tch")).append(niName)
                        .append(ResUtils.getLocalizedString("youthclass_unable_attend_class")).append(niName2)
                        .append(ResUtils.getLocalizedString("youthclass_continue_class"));
                break;
        }
        mTvMessage.setText(builder);

        // The label's tag decides the click result: 4 restarts through the listener and 3 only
        // dismisses. The first label shows 3 seconds before any tick has run.
        if (bean.needRestartClass()) {
            ResUtils.setFormattedText(mTvTime, "youthclass_xml_restart", "3");
            mTvTime.setTag(4);
        } else {
            mTvTime.setText("3s " + ResUtils.getLocalizedString("youthclass_close_window"));// 获取国际化key
            mTvTime.setTag(3);
        }

        // The bean rides in msg.obj so each tick can check needRestartClass again without a field.
        Message msg = Message.obtain();
        msg.what = MSG_COUNTDOWN;
        msg.obj = bean;
        handler.sendMessageDelayed(msg, COUNTDOWN_INTERVAL_MS);
    }

    private void showAbsentTeacher(SubstituteBean bean, int subCode) {
        // A subCode of 1 (STATUR_SUC) selects the allowed-but-no-teacher text, 0 the not-allowed
        // text, and any other value the teacher-absent text.
        Substitute subStatus = subCode == SubstituteBean.STATUR_SUC ? Substitute.STU_ALLOW_NO_TEA : subCode == 0 ? Substitute.STU_NOT_ALLOW : Substitute.STU_ALLOW_TEA_ABSENT;
        mIvNewTeaCheck.setVisibility(View.GONE);
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);


        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        // Only the Yes button stays, relabelled as an acknowledgement and tagged 2 so that a click
        // calls onFinished.
        mBtnNo.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.GONE);
        mAutoSubstitute.setVisibility(View.GONE);

        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_2);


        String teaOriName = GlobalParams.teacherName;
        StringBuilder builder = new StringBuilder();
        switch (subStatus) {
            case STU_ALLOW_NO_TEA:
                // Monthly plans use fixed strings; every other costType has costTypeText formatted
                // into the message.
                if (TextUtils.equals(bean.costType, "month")) {
                    builder.append(ResUtils.getLocalizedString("youthclass_delay_tips1"));
                } else {
                    builder.append(ResUtils.formatString("youthclass_delay_tips2", bean.costTypeText));
                }
                break;
            case STU_NOT_ALLOW:
                if (TextUtils.equals(bean.costType, "month")) {
                    builder.append(ResUtils.getLocalizedString("youthclass_delay_tips4"));
                } else {
                    builder.append(ResUtils.formatString("youthclass_consumed_tips", bean.costTypeText));
                }
                break;
            // The teacher-absent text first names GlobalParams.teacherName rather than
            // originalTeaInfo, then adds the same cost text as the not-allowed case.
            default:
                builder.append(ResUtils.getLocalizedString("openclass_tch")).append(teaOriName).append(ResUtils.getLocalizedString("youthclass_unable_attend_class"));
                if (TextUtils.equals(bean.costType, "month")) {
                    builder.append(ResUtils.getLocalizedString("youthclass_delay_tips4"));
                } else {
                    builder.append(ResUtils.formatString("youthclass_consumed_tips", bean.costTypeText));
                }
                break;
        }

        mTvMessage.setText(builder);
        mBtnYes.setText(ResUtils.getLocalizedString("common_dialog_go_it_btn"));
        mBtnYes.setTag(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_substitute_dialog;
    }

    /**
     * Removes any queued tick first so that only one countdown chain runs. Example: from 3000, the
     * first tick leaves 2000 and shows 2, and the second leaves 1000 and shows 1. The third leaves
     * 0, which is below 1000, so the listener restarts if needed, the counter resets and the
     * dialog closes.
     */
    @Override
    public void handleMsg(Message msg) {
        handler.removeMessages(MSG_COUNTDOWN);
        final SubstituteBean to = (SubstituteBean) msg.obj;
        countdownMillis -= COUNTDOWN_INTERVAL_MS;
        if (countdownMillis < COUNTDOWN_INTERVAL_MS) {
            if (to.needRestartClass() && listener != null) {
                // need to restart
                listener.onRestart();
            }
            countdownMillis = 3000;
            // Closing this way does not throw if the host has already saved its state.
            dismissAllowingStateLoss();
        } else {
            if (to.needRestartClass()) {
                // need to restart
                ResUtils.setFormattedText(mTvTime, "youthclass_xml_restart", countdownMillis / 1000 + "");
            } else {
                mTvTime.setText(countdownMillis / 1000 + "s " + ResUtils.getLocalizedString("youthclass_close_window"));
            }
            Message msg2 = Message.obtain();
            msg2.what = MSG_COUNTDOWN;
            msg2.obj = to;
            handler.sendMessageDelayed(msg2, COUNTDOWN_INTERVAL_MS);
        }
    }

    /**
     * args must be non-null, and the views must already be bound by initView, because showByStatus
     * writes to them at once.
     */
    @Override
    public void initParam(@Nullable Bundle args) {
        viewModel = createStateful(SubstituteViewModel.class);
        int status = args.getInt(EXTRA_STATUS);
        SubstituteBean bean = (SubstituteBean) args.getSerializable(EXTRA_DATA);
        int subCode = args.getInt(EXTRA_NEED_SUBSTITUTE);
        showByStatus(bean, status, subCode);
    }

    /**
     * Makes the dialog non-cancelable, so back presses and outside taps do not close it. Also
     * gives No its tag 0 and Yes its default label.
     */
    @Override
    public void initView(@Nullable View v) {
        ButterKnife.bind(this, v);
        setCancelable(false);
        mBtnNo.setTag(0);
        ResUtils.setText(mBtnYes, "youthclass_allow");
    }

    @Override
    public void loadData() {

    }

    /**
     * Every handled click first dismisses the dialog and then runs the tagged action, so each
     * action runs on a dialog that is already closing.
     */
    @OnClick({R2.id.button_no, R2.id.button_yes, R2.id.tv_time})
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.tv_time || id == R.id.button_no || id == R.id.button_yes) {
            dismiss();
            handleBtnClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Sizes the window to 600/750 of the shorter screen side, centred, with content height and a
     * transparent background; e.g. a 1080 x 1920 screen gives 1080 * 600 / 750 = 864 pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            // getDialog() 可能为空
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics metrics = AppDeviceInfo.getAppContext().getResources().getDisplayMetrics();
        int widthTemp = metrics.widthPixels;
        int heightTemp = metrics.heightPixels;
        int width = widthTemp > heightTemp ? heightTemp : widthTemp;
        params.width = width * 600 / 750;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setListener(SubstituteFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Unknown status values close the dialog just as status 0 does.
     */
    public void showByStatus(SubstituteBean bean, int status, int subCode) {
        switch (status) {
            case STATUS_NONE:
                dismiss();
                break;
            case STATUS_HAS_TEACHER:
                showHasTeacher(bean, subCode);
                break;
            case STATUS_ALLOW_PROMPT:
                showAllowPrompt(bean);
                break;
            case STATUS_ABSENT:
                showAbsentTeacher(bean, subCode);
                break;
            default:
                dismiss();
                break;
        }
    }


    /**
     * Host callbacks: onLoading gets 0 after a decline or 1 after an accept, onFinished follows
     * the acknowledge button, and onRestart follows the restart label or the end of a restart
     * countdown.
     */
    public interface SubstituteFragmentListener {

        void onFinished();

        void onLoading(int from);

        void onRestart();
    }


}
