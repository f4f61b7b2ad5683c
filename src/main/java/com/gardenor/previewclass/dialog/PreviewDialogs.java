/*
 * Static helpers that build and show the preview class's popups: a report result, an evaluation
 * form, an exit prompt and an issue report. Each popup sizes its width from the screen width,
 * picks a content holder, and sets its header and footer from the given layout ids through the
 * SelfDialog builder. The evaluation and issue paths check the network, refuse an empty answer and
 * throttle fast clicks before submitting. They then pass the holder's data to EvaluateUploader or
 * RoomStatusReporter with a callback that reports the outcome.
 */
package com.gardenor.previewclass.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.baseclass.util.RoomStatusReporter.ReportCallback;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnCancelListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnItemClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.SelfDialog;
import com.gardenor.basiclib.baseui.dialog.selfdialog.SelfDialogBuilder;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.previewclass.R;
import com.gardenor.previewclass.evaluate.EvaluateUploader;

import callback.BottomBarCallback;

import java.util.List;

/**
 * 自定义dialog
 */
public final class PreviewDialogs {
    /**
     * Multiplies screen width in pixels to scale a base size. For example, 1080 px wide gives 1080
     * × 420 × WIDTH_RATIO ≈ 680.06 for a dialog width.
     */
    protected static final float WIDTH_RATIO = 0.0014992504f;

    /**
     * 获取手机的屏幕尺寸
     */
    public static DisplayMetrics getDisplayMetrics2() {
        // Reads the application context's metrics, so the result does not depend on which activity
        // is showing.
        return AppDeviceInfo.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * 上传课堂问题
     *
     * @param activity activity
     * @param callback  服务器调用结果反馈
     * @param holder   报告内容
     */
    static void submitIssue(Activity activity, ReportCallback callback, ReportIssueHolder holder) {
        submitIssueIfOnline(activity, callback, holder);
    }

    private static void submitIssueIfOnline(Activity activity, ReportCallback callback, ReportIssueHolder holder) {
        // Offline, no request is sent and the callback gets onFailure(null) straight away, if a
        // callback was given.
        boolean isOnline = NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext());
        if (isOnline) {
            RoomStatusReporter.submitReport(activity, holder.buildResultJson(), "", GlobalParams.bannerText, "",
                    callback);
        } else {
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }


    /**
     * 显示上传结果
     *
     * @param whichTask 头部布局
     * @param whichTip  底部布局
     * @param isSuccess
     *            是否为成功
     */
    public static void showReportResult(final Context context, int whichTask, int whichTip, boolean isSuccess) {
        // 420 is used unchanged when no metrics are available. Otherwise it is scaled to the
        // screen width and then converted to dip for setContentWidth.
        float widthPx = 420;
        DisplayMetrics dm = getDisplayMetrics2();
        if (dm != null) {
            widthPx = dm.widthPixels * 420 * WIDTH_RATIO;
        }
        int width = DensityUtil.pxToDip(widthPx);
        ExitClassDialogHolder holder = new ExitClassDialogHolder(R.layout.selfdialog_reportissueresult_content);
        SelfDialog
                .newDialog(context)
                .setContentHolder(holder)// custom content
                .setHeader(whichTask, true)// custom header
                .setFooter(whichTip, true)// custom footer
                .setCancelable(false)// if dialog can canceled
                .setGravity(Gravity.CENTER)// gravity
                .setContentWidth(width).setOnClickListener(new OnClickListener() {

            @Override
            public boolean onClick(@NonNull SelfDialog dialog, @NonNull View view) {
                // Returns true for every click; the dialog has no submit logic.
                return true;
            }
        }).setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull SelfDialog dialog, @NonNull Object item, @NonNull View view, int position) {
            }
        }).setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(@NonNull SelfDialog dialog) {

            }
        }).create().show();

        //标题根据上传结果设置
        TextView textTitle = (TextView) holder.headerContainer.findViewById(R.id.title_tv);
        TextView tvTips = (TextView) holder.footerContainer.findViewById(R.id.tv_tips);
        // Only the title depends on the result; the tips line is the same either way.
        if (isSuccess) {
            tvTips.setText(ResUtils.getLocalizedString("common_service_hotline_tips"));
            textTitle.setText(ResUtils.getLocalizedString("course_task_complete_success"));
        } else {
            tvTips.setText(ResUtils.getLocalizedString("common_service_hotline_tips"));
            textTitle.setText(ResUtils.getLocalizedString("course_task_complete_fail"));
        }
    }

    /**
     * 显示评分弹层
     *
     * @param activity activity
     * @param callback 底部栏回调
     * @param whichTask 头部布局
     * @param whichTip  底部布局
     * @param courseBean 课程数据
     */
    public static void showEvaluateDialog(final Activity activity, int whichTask, int whichTip,
                                          final CourseBean courseBean, final BottomBarCallback callback) {
        float widthPx = 420;
        DisplayMetrics dm = getDisplayMetrics2();
        if (dm != null) {
            widthPx = dm.widthPixels * 420 * WIDTH_RATIO;
        }
        int width = DensityUtil.pxToDip(widthPx);
        // The activity serves as the holder's context, which its progress dialog casts to
        // Activity.
        final EvaluateDialogHolder holder = new EvaluateDialogHolder(R.layout.selfdialog_evaluation_content, activity);
        SelfDialogBuilder builder = SelfDialog.newDialog(activity).setContentHolder(holder)// custom content
                .setHeader(whichTask, true)// custom header
                .setFooter(whichTip, true)// custom footer
                .setCancelable(false)// if dialog can canceled
                //设置标题可点击
                .setHeaderOnclicEnable(true).setGravity(Gravity.CENTER)// gravity
                .setContentWidth(width).setOnClickListener(new OnClickListener() {

                    @Override
                    public boolean onClick(@NonNull SelfDialog dialog, @NonNull View view) {
                        if (view.getId() == R.id.btn_close) {
                            // The close button passes 3 to the bottom bar callback, so that
                            // callback must not be null.
                            callback.onAction(3);
                        } else if (view.getId() == R.id.title_tv) {
                            return false;
                        } else if (view.getId() == R.id.btn_submit) {
                            // Blocks submission until one choice is made, with a toast. Text alone
                            // is not enough.
                            if (!holder.hasAnswer()) {// 没有选择满意或不满意
                                PromptManager.showToast(AppDeviceInfo.getAppContext(),
                                        ResUtils.getLocalizedString("previewclass_continue_preview_class"));
                                return false;
                            }
                            // Checked after the answer check, so a rejected submit without an
                            // answer does not count toward the throttle.
                            if (ClickThrottle.isFastClick()) {// 防止点击过快
                                return false;
                            }
                            // The holder's commitCallback handles the progress dialog and result
                            // toasts, and the bottom bar callback goes on to EvaluateUploader.
                            submitEvaluation(holder, courseBean, holder.getCommitCallback(), callback);
                        }
                        return true;
                    }
                });
        // getHeader and getInflatedView are null until addHeader and getView have run on the
        // holder, so these lines rely on the builder chain having done both already.
        ResUtils.setText(holder.getHeader().findViewById(R.id.title_tv),"previewclass_continue_preview_class2");
        ResUtils.setText(holder.getInflatedView().findViewById(R.id.evaluate_edittext),"trunk_xml_suggestion_tips");
        ResUtils.setText(holder.getInflatedView().findViewById(R.id.tv_no),"trunk_xml_unwilling");
        ResUtils.setText(holder.getInflatedView().findViewById(R.id.tv_yes),"trunk_xml_willing");
        SelfDialog selfDialog = builder.create();
        selfDialog.show();
    }

    /**
     * 提交评价
     *
     * @param holder 评价内容
     * @param data 课程数据
     * @param callback 网络回调
     */
    private static void submitEvaluation(EvaluateDialogHolder holder, CourseBean data,
                                         EvaluateUploader.UploadCallback callback,
                                         BottomBarCallback callbackBottomBar) {
        if (!NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
            // Offline, the holder's callback closes any progress dialog and shows the
            // commit-failed toast, and nothing is uploaded or logged.
            if (callback != null) {
                callback.onSubmitFailure(null);
            }
            return;
        }
        String suggestion = holder.getSuggestion();
        String satisfaction = holder.getSatisfaction();
        // Concatenation turns the numeric id into text for the analytics pair.
        String appointId = "" + data.appointId;
        // 满意为 1，其他为 2
        String reviewType = TextUtils.equals(satisfaction, "satisfactory") ? "1" : "2";
        Pair[] pairs = {new Pair<>("appoint_id", appointId), new Pair<>("review_contents", suggestion),
                new Pair<>("review_type", reviewType)};
        // The analytics event is logged before the upload starts, so it is recorded even if the
        // upload later fails.
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CTP_REVIEWED", pairs);
        EvaluateUploader.submitEvaluation(AppDeviceInfo.getAppContext(), satisfaction, suggestion, data, callback,
                callbackBottomBar);
    }

    /**
     * 显示结束课程的弹窗提醒
     *
     * @param activity activity
     * @param whichTask 头部布局
     * @param whichTip  底部布局
     */
    public static void showExitClassDialog(Activity activity, int whichTask, int whichTip,
                                           final BottomBarCallback callback) {
        float widthPx = 420;
        DisplayMetrics dm = getDisplayMetrics2();
        if (dm != null) {
            widthPx = dm.widthPixels * 420 * WIDTH_RATIO;
        }
        int width = DensityUtil.pxToDip(widthPx);
        final ExitClassDialogHolder holder = new ExitClassDialogHolder(R.layout.selfdialog_exitclass_content);
        SelfDialog
                .newDialog(activity)
                .setContentHolder(holder)// custom content
                .setHeader(whichTask, true)// custom header
                .setFooter(whichTip, true)// custom footer
                .setCancelable(false)// if dialog can canceled
                .setHeaderOnclicEnable(true)
                .setGravity(Gravity.CENTER)// gravity
                .setContentWidth(width).setOnClickListener(new OnClickListener() {

            @Override
            public boolean onClick(@NonNull SelfDialog dialog, @NonNull View view) {
                // Only the exit button triggers an action, passing 3 to the callback. Every click
                // returns true.
                if (view.getId() == R.id.exit_class_btn) {// 退出教室
                    callback.onAction(3);
                }
                return true;
            }
        }).create().show();
        // Reads the header through the holder's public container, which exists only after the
        // dialog's views are built.
        FrameLayout header = (FrameLayout) holder.headerContainer.findViewById(R.id.exitclass_header_layout);
        ResUtils.setText(holder.footerContainer.findViewById(R.id.continue_learn_btn),"trunk_xml_learn_more");
        ResUtils.setText(holder.footerContainer.findViewById(R.id.exit_class_btn),"trunk_xml_no_more");
        // The header height scales like the dialog width. For example, 1080 px gives 1080 × 80 ×
        // WIDTH_RATIO ≈ 129.5, which the int cast truncates to 129 px.
        float headerHeightPx = 80;
        DisplayMetrics dm2 = getDisplayMetrics2();
        if (dm2 != null) {
            headerHeightPx = dm2.widthPixels * 80 * WIDTH_RATIO;
        }
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        // This is set as raw pixels, unlike the width, which goes through pxToDip.
        layoutParams.height = (int) headerHeightPx;
        header.setLayoutParams(layoutParams);
    }

    /**
     * 显示课堂问题弹窗
     *
     * @param activity     activity
     * @param whichTask  头部布局
     * @param whichTip   底部布局
     *  @param questions  tag列表
     * @param courseJson 数据
     */
    public static void showReportIssueDialog(final Activity activity, int whichTask, int whichTip,
                                             List<PreviewClassInfoBean.QuestionBean> questions, String courseJson) {
        float widthPx = 420;
        DisplayMetrics dm = getDisplayMetrics2();
        if (dm != null) {
            widthPx = dm.widthPixels * 420 * WIDTH_RATIO;
        }
        int width = DensityUtil.pxToDip(widthPx);
        final ReportIssueHolder holder = new ReportIssueHolder(R.layout.selfdialog_reportissue_content, questions,
                activity, courseJson);
        SelfDialog
                .newDialog(activity)
                .setContentHolder(holder)// custom content
                .setHeader(whichTask, true)// custom header
                .setFooter(whichTip, true)// custom footer
                .setCancelable(false)// if dialog can canceled
                .setHeaderOnclicEnable(true)
                .setGravity(Gravity.CENTER)// gravity
                .setContentWidth(width).setOnClickListener(new OnClickListener() {

            @Override
            public boolean onClick(@NonNull SelfDialog dialog, @NonNull View view) {
                if (view.getId() == R.id.btn_close) {// 关闭
                    return true;
                } else if (view.getId() == R.id.btn_submit) {// 提交
                    // Refuses submission with a toast until the holder reports a selected
                    // question.
                    if (!holder.hasSelection()) {// 没有选择问题
                        PromptManager.showToast(AppDeviceInfo.getAppContext(),
                                ResUtils.getLocalizedString("previewclass_question_tag_tips"));
                        return false;
                    }
                    if (ClickThrottle.isFastClick()) { // 防止点击过快
                        return false;
                    }
                    // Submission goes through the network check in submitIssueIfOnline, with the
                    // holder's own callback.
                    submitIssue(activity, holder.getCallback(), holder);
                } else if (view.getId() == R.id.title_tv) {
                    return false;
                }
                return true;
            }
        }).create().show();
    }

}
