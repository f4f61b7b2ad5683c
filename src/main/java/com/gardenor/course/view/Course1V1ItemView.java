/*
 * Binds one scheduled-course bean to a course card and decides what the card's single action
 * button shows and does. setItemData stores the bean in currentBean, fills images and texts, then
 * sets the unit, status, name and button state from the bean's timestamps. Times are measured
 * against the bean's serviceTime, not the device clock. The button's meaning is kept as an integer
 * tag under R.id.tag_secend. The shared onClick reads that tag back through onEnterButtonClick and
 * dispatchEnterAction and routes to a course, teacher or big-course page. When
 * GlobalParams.isHotUpdate is set, a hang-up dialog runs first.
 */
package com.gardenor.course.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.TextViewUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.schedule.ui.CourseHistoryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 有课 - 1v1类型课程
 */
@NBSInstrumented
public class Course1V1ItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    /**
     * Action codes stored as the enter button's tag under R.id.tag_secend. dispatchEnterAction has
     * cases only for ACTION_PREVIEW and ACTION_EVALUATE. Every other code, including 0 for a view
     * with no tag, goes to routeToCourseDetail.
     */
    private static final int ACTION_PREVIEW = 1;
    private static final int ACTION_ENTER_CLASS = 2;
    private static final int ACTION_EVALUATE = 3;
    private static final int ACTION_REVIEW = 4;
    /**
     * Set as the preview tag for lesson types 2, 5, 7 and 26, and TAG_UPGRADE for the upgrade
     * override. Both reach routeToCourseDetail through the default branch, so each opens its
     * lesson type's own detail page.
     */
    private static final int TAG_PREVIEW_ALT = 5;
    private static final int TAG_UPGRADE = 6;

    // 我的课程 - 课程封面
    @BindView(R2.id.home_course_cover_fl)
    View mFlCourseCover;
    // 我的课程 - 老师封面
    @BindView(R2.id.home_teacher_cover_iv)
    WebImageView mIvTeaPic;
    // 我的课程 - 老师名字
    @BindView(R2.id.tv_course_teacher_firstpage)
    TextView mTvTeaName;
    // 我的课程 - 课程名
    @BindView(R2.id.tv_schedule_first_course_name)
    TextView mTvCourseName;
    // 我的课程 - 课程英文名
    @BindView(R2.id.home_course_name_tv)
    TextView mTvCourseNameEn;
    // 我的课程 - 课程状态
    @BindView(R2.id.tv_card_status)
    TextView mTvCourseStatus;
    // 我的课程状态 - 时间
    @BindView(R2.id.tv_time_firstpage)
    TextView mTvCourseDate;
    /**
     * Second date view with the same showOpenTime text as mTvCourseDate. setTitleHeight shows
     * exactly one of the two, depending on whether the date needs more than one line.
     */
    @BindView(R2.id.tv_class_time)
    TextView mTvCourseDatePlanB;
    // 我的课程状态 - 按钮
    @BindView(R2.id.btn_enter_class)
    TextView mBtnEnterClass;
    // 我的课程 - 上课进度
    @BindView(R2.id.tv_schedule_sub_course_name)
    TextView mTvClassUnit;
    // 我的课程 - 课程类型
    @BindView(R2.id.tv_class_type)
    TextView mTvClassType;
    // 我的课程 - H5阅读封面
    @BindView(R2.id.home_h5_cover_tv)
    TextView mTvH5Tag;
    // 我的课程 - 课程封面
    @BindView(R2.id.home_course_cover_iv)
    WebImageView mIvCoursePic;
    /**
     * Its text is set once in init to the in-class label and is not changed by setItemData.
     */
    @BindView(R2.id.home_class_state_cover_tv)
    TextView mTvClassingCoverState;

    /**
     * The bean from the last setItemData call. onClick returns early while it is null, and
     * dispatchEnterAction reads it instead of taking a parameter.
     */
    ScheduleCourListBean.ScheduleCourBean currentBean;
    /**
     * At most one hang-up dialog is kept. showHangupDialog dismisses any previous one before
     * creating another, and both dialog buttons dismiss it and reset this field to null.
     */
    private TalkAlertDialog alertDialog;

    public Course1V1ItemView(Context context) {
        super(context);
    }

    public Course1V1ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Course1V1ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static accessors take the item view as an argument, giving code in the package access to the
     * private dialog field.
     */
    static TalkAlertDialog getAlertDialog(Course1V1ItemView itemView){
        return itemView.alertDialog;
    }

    static void setAlertDialog(Course1V1ItemView itemView,TalkAlertDialog dialog){
        itemView.alertDialog = dialog;
    }

    /**
     * Runs the same routing as an enter-button click that needs no confirmation. The hang-up
     * dialog's confirm button calls it after the call has been ended.
     */
    static void handleEnterClickConfirmed(Course1V1ItemView itemView, int lessonsType,
                                                 ScheduleCourListBean.ScheduleCourBean bean,
                                                 View v){
        itemView.onEnterButtonClick(lessonsType,bean,v);
    }

    /**
     * Static entry point to the private setTitleHeight, taking the item view explicitly.
     */
    static void applyTitleHeight(Course1V1ItemView itemView,boolean isTwoLine){
        itemView.setTitleHeight(isTwoLine);
    }

    /**
     * Lesson types 23 and 26 ignore the tag and open the big-course detail, subject to the
     * fast-click throttle. Other types read the tagged action code, using 0 when no tag is set.
     */
    private void onEnterButtonClick(int lessonType, ScheduleCourListBean.ScheduleCourBean bean, View v) {
        if (lessonType == 26 || lessonType == 23){
            openBigCourseDetail2(bean);
        }else {
            // The cast relies on every setTag(R.id.tag_secend, ...) in this class storing an
            // autoboxed int.
            Integer action = (Integer) v.getTag(R.id.tag_secend);
            dispatchEnterAction(action != null ? action : 0);
        }

    }

    /**
     * Picks the button for a finished lesson of type 1, 3, 10 or 26. The order of checks is:
     * sub-type 3204 hides it, then a recent free type-1 lesson gets enter-class, then commentEntry
     * "y" gets evaluate, then exercises with no absence get review, and otherwise it is hidden.
     */
    private void updateEnterButtonForEnded(ScheduleCourListBean.ScheduleCourBean bean){
        if (bean.lessonType == 26 && TextUtils.equals(bean.subClassType,"3204")){
            // 子类型 3204 不展示按钮
            mBtnEnterClass.setVisibility(GONE);
        }else if (bean.lessonType == 1
                && TextUtils.equals("free",bean.usePoint)
                && TextUtils.isEmpty(bean.absentText)
                && (bean.serviceTime - bean.endTimestamp) < bean.lessonEndTimeSplit){
            // serviceTime minus endTimestamp is the time since the lesson ended, compared directly
            // with lessonEndTimeSplit, so both must use the same unit. Example: ended 300000 ago
            // with a split of 600000 gives 300000 < 600000, so enter-class is shown.
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setTag(R.id.tag_secend,ACTION_ENTER_CLASS);
            mBtnEnterClass.setText(ResUtils.getLocalizedString("course_detail_enter_class"));
        }else {
            // Only the exact string "1" counts as having exercises; null or any other value does
            // not.
            boolean hasExercise = TextUtils.equals("1", bean.isHaveExercise);
            if (TextUtils.equals("y", bean.commentEntry)) {
                // 课程评价 - 去评价
                mBtnEnterClass.setVisibility(VISIBLE);
                mBtnEnterClass.setTag(R.id.tag_secend,ACTION_EVALUATE);
                mBtnEnterClass.setText(ResUtils.getLocalizedString("course_detail_evaluate"));
            } else if (hasExercise && TextUtils.isEmpty(bean.absentText)) {
                // 课程回顾 - 去回顾(有作业且未缺课的情况)
                mBtnEnterClass.setVisibility(VISIBLE);
                mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_review"));
                mBtnEnterClass.setTag(R.id.tag_secend,ACTION_REVIEW);
            } else {
                mBtnEnterClass.setVisibility(GONE);
            }
        }
    }

    /**
     * Chooses the title text by lesson type. Type 6 casts the bean to OpenClassBean without a
     * check, so a type-6 bean must be that subclass. The English name text is written only for
     * types 1 and 3 with both names set; setItemData controls whether it is visible.
     */
    private void bindCourseName(ScheduleCourListBean.ScheduleCourBean bean){
        switch (bean.lessonType) {
            case 2:
            case 5:
            case 7:
            case 11:
                mTvCourseName.setText(bean.courseName);
                break;

            case 6:// 公开课
                mTvCourseName.setText(((OpenClassBean) bean).title);
                break;

            case 1:
            case 3:
                if (!TextUtils.isEmpty(bean.courseNameCn) && !TextUtils.isEmpty(bean.courseNameEn)) {
                    mTvCourseName.setText(bean.courseNameCn);
                    mTvCourseNameEn.setText(bean.courseNameEn);
                    // The break is inside the if, so a type 1 or 3 bean missing either name falls
                    // through to default and shows courseNameLesson.
                    break;
                }
            default:
                mTvCourseName.setText(bean.courseNameLesson);
        }
        // The lesson type label is set for every lesson type, after the switch.
        mTvClassType.setText(bean.lessonTypeText);
    }

    /**
     * 进教室，预习，评价等跳转逻辑
     *
     * @param action 具体动作
     */
    private void dispatchEnterAction(int action) {
        // The evaluate branch reads bean fields directly, so it relies on onClick having already
        // rejected a null currentBean. The default and preview paths return on null themselves.
        final ScheduleCourListBean.ScheduleCourBean bean = currentBean;
        switch (action) {
            default:
                routeToCourseDetail(bean);
                break;

            case ACTION_PREVIEW:
                openCourseDetailPage(bean, false);
                break;

            case ACTION_EVALUATE:
                MobclickAgent.onEvent(mContext, "Curriculum evaluation", "课程评价");
                String id = bean.appointId;
                final Pair<String, String> pair = new Pair<>("appointment_id", id);
                // The analytics state is "1" when commentEntry is "y" and "2" otherwise. Both
                // following branches open the detail page with isToHistory true.
                String state = TextUtils.equals("y", bean.commentEntry) ? "1" : "2";
                Pair<String, String> stateKv = new Pair<>("state", state);
                DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_HISTORY", pair, stateKv);
                if (TextUtils.equals("y", bean.commentEntry)) {
                    // 未评价
                    openCourseDetailPage(bean, true);
                } else {
                    //已评价
                    openCourseDetailPage(bean, true);
                }
                break;
        }

    }

    /**
     * Maps each lesson type to its detail page. Types 1, 3, 10, 11 and 29 use openCourseDetailPage
     * without history. Types 23 and 26 use the throttled big-course page. Unlisted types do
     * nothing.
     */
    private void routeToCourseDetail(ScheduleCourListBean.ScheduleCourBean bean) {
        if (bean == null) {
            return;
        }
        switch (bean.lessonType) {
            case 1:
            case 3:
                openCourseDetailPage(bean, false);
                break;

            case 2:
                PageRouterUtil.getCourseService().openSmallCourseDetail(getContext(), bean.appointId, bean.lessonType, bean.courseID, bean.courState);
                break;
            case 5:
                PageRouterUtil.getCourseService().openFeatureCourseDetail(getContext(), bean.appointId, bean.roomId);
                break;

            case 6: // 公开课
                // Unlike bindCourseName, this type check means a type-6 bean that is not an
                // OpenClassBean simply does nothing.
                if (bean instanceof OpenClassBean) {
                    OpenClassBean openBean = (OpenClassBean) bean;
                    PageRouterUtil.getCourseService().startOpenClass(mContext, openBean.id);
                }
                break;

            case 7:
                PageRouterUtil.getCourseService().openUrCourseDetail(mContext, bean.appointId, bean.lessonType, bean.courseID, bean.courState);
                break;

            case 8:
                PageRouterUtil.getCourseService().openMultiCourseDetail(getContext(), bean.appointId, bean.lessonType);
                break;
            case 10:
            case 11:
                openCourseDetailPage(bean, false);
                break;
            case 23:
            case 26:
                openBigCourseDetail2(bean);
                break;
            case 29:
                openCourseDetailPage(bean, false);
                break;

            default:
                break;
        }

    }

    /**
     * timeDiff is the milliseconds until start. timeMinutes is the same value truncated to whole
     * minutes. complete is the milliseconds until end. An ended lesson (isEnd == 1) takes the
     * first branch whatever its times.
     */
    private void updateCourseStatusByTime(ScheduleCourListBean.ScheduleCourBean bean) {
        long start = bean.startTimestamp;
        long now = bean.serviceTime;
        long timeDiff = start - now;
        long timeMinutes = start - bean.serviceTime;
        timeMinutes = timeMinutes / 1000 / 60;

        long complete = bean.endTimestamp - bean.serviceTime;

        if (bean.isEnd == 1) {
            switch (bean.lessonType) {
                case 1:
                    updateEnterButtonForEnded(bean);
                    break;

                case 2:
                case 5:
                case 6: // 公开课
                case 7:
                case 8:
                    mBtnEnterClass.setVisibility(GONE);
                    break;

                case 10:
                    updateEnterButtonForEnded(bean);
                    break;
                case 11:
                case 23:
                    mBtnEnterClass.setVisibility(GONE);
                    break;
                case 26:
                    updateEnterButtonForEnded(bean);
                    break;
                case 29:
                    mBtnEnterClass.setVisibility(GONE);
                    break;
                case 3:
                    updateEnterButtonForEnded(bean);
                    break;
                default:
                    break;
            }
            // Ended lessons always hide the cover and stop the ongoing animation, after the
            // per-type button choice.
            mFlCourseCover.setVisibility(GONE);
            stopOnGoingAnim();
        } else {
            mFlCourseCover.setVisibility(VISIBLE);
            // Example: start 90000 ms ahead gives timeMinutes = 1 and timeDiff ≤ 3600000, so the
            // enter button is shown without animation. Start 30000 ms ahead truncates to 0 minutes
            // and takes the next branch instead.
            if (timeDiff <= 3600000 && timeMinutes > 0) {
                updateEnterButtonForClassroom(bean);
                stopOnGoingAnim();
            } else if (timeMinutes <= 0) {// 正在上课
                updateEnterButtonForClassroom(bean);
                if (!"t_absent".equals(bean.absent) && !"s_absent".equals(bean.absent)) {
                        startOnGoingAnim();

                }
            } else if (complete <= 0 && Math.abs(complete) < 30 * 60 * 1000 /*30分钟*/) {
                // In this window only type 11 changes the button; other types keep whatever state
                // the button already had.
                if (bean.lessonType == 11) {
                    updateEnterButtonForClassroom(bean);
                    if (!"t_absent".equals(bean.absent) && !"s_absent".equals(bean.absent)) {
                        startOnGoingAnim();
                    }
                }
            } else {
                // Reached when the start is more than an hour ahead. Most types show a preview
                // button, type 6 shows enter-class, and types 8, 11 and 29 hide it.
                stopOnGoingAnim();
                switch (bean.lessonType) {
                    case 1:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,ACTION_PREVIEW);
                        break;

                    case 2:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,TAG_PREVIEW_ALT);
                        break;

                    case 5:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,TAG_PREVIEW_ALT);
                        break;

                    case 7:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,TAG_PREVIEW_ALT);
                        break;

                    case 11:
                        mBtnEnterClass.setVisibility(GONE);
                        break;
                    case 10:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,ACTION_PREVIEW);
                        break;
                    case 6: // 公开课
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("course_detail_enter_class"));
                        mBtnEnterClass.setTag(R.id.tag_secend,ACTION_ENTER_CLASS);
                        break;
                    case 8:
                        mBtnEnterClass.setVisibility(GONE);
                        break;

                    case 3:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,ACTION_PREVIEW);
                        break;
                    case 23:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                        mBtnEnterClass.setTag(R.id.tag_secend,ACTION_PREVIEW);
                        break;
                    case 26:
                        // A null or any value other than "0" in isPreview shows preview, because
                        // TextUtils.equals(null, "0") is false.
                        if (TextUtils.equals(bean.subClassType, "3204")) {
                            // 子类型 3204 不展示按钮
                            mBtnEnterClass.setVisibility(GONE);
                        } else if (!TextUtils.equals(bean.isPreview, "0")) {
                            mBtnEnterClass.setVisibility(VISIBLE);
                            mBtnEnterClass.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
                            mBtnEnterClass.setTag(R.id.tag_secend,TAG_PREVIEW_ALT);
                        } else {
                            mBtnEnterClass.setVisibility(GONE);
                        }
                        break;

                    case 29:
                        mBtnEnterClass.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
            }
        }

        // Applied after every branch above, ended lessons included. With blitz 0 and a non-empty
        // upgradeInfo, the button shows that text and tag 6, replacing any earlier choice.
        if (bean.blitz == 0 && !TextUtils.isEmpty(bean.upgradeInfo)) {
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setText(bean.upgradeInfo);
            mBtnEnterClass.setTag(R.id.tag_secend,TAG_UPGRADE);
        }
    }


    /**
     * The enter-class button appears only when canUserAppInClass is exactly "1"; otherwise it is
     * hidden.
     */
    private void updateEnterButtonForClassroom(ScheduleCourListBean.ScheduleCourBean bean){
        if (TextUtils.equals(bean.canUserAppInClass, "1")) {
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setText(ResUtils.getLocalizedString("course_detail_enter_class"));
            mBtnEnterClass.setTag(R.id.tag_secend,ACTION_ENTER_CLASS);
        } else {
            mBtnEnterClass.setVisibility(GONE);
        }
    }

    private void resizeStatusTextLayout(final String status) {

        // Posted so the status view's width is read after layout. The space left for the date is
        // the screen width minus 61 dp of fixed margins minus the status width.
        mTvCourseStatus.post(new Runnable() {
            @Override
            public void run() {
                // 按状态栏剩余宽度计算时间文案行数，多于一行时切换到备用时间控件
                int statusLayoutWidth = mTvCourseStatus.getWidth();
                // Example: a 1080 px screen at density 3 loses 183 px for 61 dp, and a 200 px
                // status leaves 697 px for the date text.
                int targetWidth = DensityUtil.getScreenWidth(mTvCourseStatus.getContext()) - DensityUtil.dipToPx
                        (24.0F) - DensityUtil.dipToPx(12.0F) - DensityUtil.dipToPx(25.0F) - statusLayoutWidth;

                int titleLineCount = 1;
                // If measuring throws, the count stays 1, so the single-line date view is shown.
                try {
                    titleLineCount = TextViewUtil.getLineCount(mTvCourseDatePlanB, targetWidth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean isTwoLine = titleLineCount > 1;
                setTitleHeight(isTwoLine);
            }
        });

    }

    /**
     * 打开大课详情，快速重复点击时忽略
     */
    private void openBigCourseDetail2(ScheduleCourListBean.ScheduleCourBean b) {
        // A null bean or a click rejected by ClickThrottle as too fast returns without opening
        // anything.
        if (b == null || ClickThrottle.isFastClick()) {
            return;
        }
        PageRouterUtil.getCourseService().openBigCourseDetail(getContext(), b.appointId, b.lessonType, b.isVC, b.courseType);

    }

    /**
     * Opens the shared course detail, then logs a page view with the appointment id. "from" is
     * FIRSTPAGE when the Activity's local class name contains "Home" and HISTORY otherwise. It is
     * left out when the context is not an Activity.
     */
    private void openCourseDetailPage(ScheduleCourListBean.ScheduleCourBean bean, boolean isToHistory) {
        if (bean == null) {
            return;
        }
        PageRouterUtil.openCourseDetail(getContext(), bean.appointId, bean.lessonType, bean.isVC, isToHistory, bean.courseType);
        Map<String, String> map = new HashMap<>(2);
        map.put("appointid", bean.appointId);
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            String className = activity.getLocalClassName();
            if (className.contains("Home")) {
                map.put("from", "FIRSTPAGE");
            } else { // 课程历史页面
                map.put("from", "HISTORY");
            }
        }
        DataCollect.onPvEvent(mContext, "PG_CLASS_DETAIL", map);
    }

    /**
     * Asks for confirmation before leaving an active call. It cannot be dismissed by touching
     * outside. The captured lessonType, bean and clicked view are passed on to the normal enter
     * routing only on confirm.
     */
    private void showHangupDialog(final int lessonType, final ScheduleCourListBean.ScheduleCourBean bean, final View clickedView) {
        if (alertDialog != null){
            alertDialog.dismiss();
        }
        alertDialog = new TalkAlertDialog(getContext(), R.style.dialog_untran);
        alertDialog.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                .withTitleColor("#020202")
                .withMessage(ResUtils.getLocalizedString("voip_confirm_hangup"))
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                        PromptManager.showToast(ResUtils.getLocalizedString("voip_state_end"));
                        // The call is hung up and its overlay released before the enter routing
                        // runs, so the course page opens with no call still in progress.
                        RCCallPlusClient.getInstance().hangup();
                        CallOverlayManger.getInstance().release();
                        handleEnterClickConfirmed(Course1V1ItemView.this,lessonType, bean, clickedView);
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_ENTER");
                    }
                })
                .setButton2Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_CANCEL");
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }
                });
        alertDialog.show();
    }

    /**
     * Absence wins first and shows absentText, hidden when empty. Next an ended lesson hides the
     * status. Otherwise the status depends on minutes to start. statusStr stays "" whenever the
     * status is hidden, so the old text is cleared.
     */
    private void setClassStatusView(ScheduleCourListBean.ScheduleCourBean bean) {
        String statusStr = "";
        mTvCourseStatus.setTextColor(Color.WHITE);
        if ("t_absent".equals(bean.absent) || "s_absent".equals(bean.absent)) {
            // 缺课的场景下，展示缺课文案
            statusStr = bean.absentText;
            mTvCourseStatus.setVisibility(TextUtils.isEmpty(statusStr) ? GONE : VISIBLE);
        } else {
            if (bean.isEnd == 1) {
                // 课程结束的时候隐藏提示内容
                mTvCourseStatus.setVisibility(GONE);
            } else {
                long startTime = bean.startTimestamp;
                long nowTime = bean.serviceTime;

                long timeDiff = startTime - nowTime;
                timeDiff = timeDiff / 1000 / 60;

                // Example: start 2700000 ms ahead gives 45 minutes, shown as the formatted
                // start-time text. 3660000 ms ahead is over the hour, so the status is hidden.
                if (timeDiff > 0 && startTime - nowTime <= 3600000) {
                    mTvCourseStatus.setVisibility(VISIBLE);
                    statusStr = ResUtils.formatString("tab_course_item_start_time", "" + timeDiff);
                } else if (timeDiff <= 0) {// 正在上课
                    mTvCourseStatus.setVisibility(VISIBLE);
                    statusStr = ResUtils.getLocalizedString("tab_square_item_classing");
                } else {
                    mTvCourseStatus.setVisibility(GONE);
                }
            }
        }
        mTvCourseStatus.setText(statusStr);
        // Re-measures after every bind, because the status text and its width change which date
        // view fits.
        resizeStatusTextLayout(statusStr);
    }

    /**
     * Builds "top>unit", or either part alone with no separator when the other is empty. The unit
     * is blank for Chinese-kid beans and lesson type 11.
     */
    private void setCourseUnit(ScheduleCourListBean.ScheduleCourBean bean) {
        if (!bean.isChineseKid() && bean.lessonType != 11) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(bean.courseNameTop)) {
                sb.append(bean.courseNameTop);
            }
            if (!TextUtils.isEmpty(bean.courseNameTop) && !TextUtils.isEmpty(bean.courseNameUnit)) {
                sb.append(">");
            }
            if (!TextUtils.isEmpty(bean.courseNameUnit)) {
                sb.append(bean.courseNameUnit);
            }
            mTvClassUnit.setText(sb);
        } else {
            mTvClassUnit.setText("");
        }
    }

    /**
     * Shows the alternate date view for two-line text and the normal one otherwise. Exactly one of
     * the two is visible after each call.
     */
    private void setTitleHeight(boolean isTwoLine) {
        if (isTwoLine) {
            mTvCourseDatePlanB.setVisibility(VISIBLE);
            mTvCourseDate.setVisibility(GONE);
        } else {
            mTvCourseDatePlanB.setVisibility(GONE);
            mTvCourseDate.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout must be inflated into this view before ButterKnife.bind, or the bound fields
        // have nothing to attach to. The avatar, the whole card and the button all share onClick.
        View.inflate(context, R.layout.itemview_couse_1v1, this);
        ButterKnife.bind(this);
        mIvTeaPic.setOnClickListener(this);
        setOnClickListener(this);
        mBtnEnterClass.setOnClickListener(this);

        ResUtils.setText(mTvClassingCoverState, "tab_square_item_classing");
        ResUtils.setText(mBtnEnterClass, "appointment_success_preview");
    }

    @Override
    public void onClick(View v) {
        final ScheduleCourListBean.ScheduleCourBean entity = currentBean;
        if (entity == null) {
            return;
        }
        // Every click on a card with data is logged, before any routing or early return.
        DataCollect.onClickEvent(v.getContext(), "CK_PAYHOME_HISTORY_TIMATABLE");
        final int lessonType = entity.lessonType;
        final int id = v.getId();
        if (id == R.id.btn_enter_class) {
                // While isHotUpdate is set, routing waits for the dialog's confirm, and the item
                // listener is not notified for this click.
                if (GlobalParams.isHotUpdate){
                    showHangupDialog(lessonType,entity,v);
                    return;
                }
                onEnterButtonClick(lessonType, entity, v);
        } else if (id == R.id.iv_teacher_avatar) {
            {
                // The avatar opens the teacher page only for types 1 and 23. It stops with a toast
                // when the teacher is offline with text, or silently when teaID is empty or parses
                // to 0. Other types route to the course detail and return without notifying the
                // listener.
                if (lessonType == 1 || lessonType == 23) {
                    if (TextUtils.equals("off", entity.teaStatus) && !TextUtils.isEmpty(entity.teaOfflineText)) {
                        PromptManager.showToast(entity.teaOfflineText);
                        return;
                    }
                    String teaId = entity.teaID;
                    if (TextUtils.isEmpty(teaId) || ScoreUtils.parseIntOrDefault(teaId, 0) == 0) {
                        return;
                    }
                    // 跳转到老师简介页面，按来源页面带上来源标记
                    String source;
                    // The source tag is "FIRST_PAGE_APPOINT" when this view's tag is a
                    // PayCourseBean with scheduleType 1, and "LESSON_HISTORY" inside
                    // CourseHistoryActivity. Otherwise the overload without a source is used.
                    if (getTag() instanceof PayCourseBean
                            && ((PayCourseBean) getTag()).scheduleType == 1) {
                        source = "FIRST_PAGE_APPOINT";
                    } else if (getContext() instanceof CourseHistoryActivity) {// 课程历史
                        source = "LESSON_HISTORY";
                    } else {
                        source = "";
                    }

                    if (TextUtils.isEmpty(source)) {
                        PageRouterUtil.openTeacherDetail(teaId);
                    } else {
                        PageRouterUtil.openTeacherDetail(teaId, 0, source);
                    }
                } else {
                routeToCourseDetail(entity);
                return;
                }
            }

        } else {
                // Clicks on the card itself, or any other target, open the lesson type's detail
                // page.
                routeToCourseDetail(currentBean);
        }

        // Reached only after enter-button routing, a teacher-page open or card routing. The early
        // returns above skip notifying the listener.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(entity);
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean b) {
        // b must be non-null, since its fields are read immediately. Storing it first lets clicks
        // during or after binding see the new bean.
        currentBean = b;
        mIvCoursePic.displayImage2(b.courseCover, R.drawable.course1v1_img_load_fail);
        if (TextUtils.isEmpty(b.teaPic)) {
            mIvTeaPic.setImageResource(R.drawable.tea);
        } else {
            mIvTeaPic.displayImage2(b.teaPic, R.drawable.tea);
        }

        mTvTeaName.setText(b.teaName);
        mTvCourseDate.setText(b.showOpenTime);
        mTvCourseDatePlanB.setText(b.showOpenTime);
        // Type 29 shows materialH5Tag when it is non-empty. Other types show h5Tag only when
        // supportH5 is 1.
        if (29 == b.lessonType) {// 展示教材H5标签
            if (!TextUtils.isEmpty(b.materialH5Tag)) {
                mTvH5Tag.setVisibility(View.VISIBLE);
                mTvH5Tag.setText(b.materialH5Tag);
            } else {
                mTvH5Tag.setVisibility(GONE);
            }
        } else {// 其它类型课展示h5tag
            if (b.supportH5 == 1) {
                mTvH5Tag.setVisibility(VISIBLE);
                mTvH5Tag.setText(b.h5Tag);
            } else {
                mTvH5Tag.setVisibility(GONE);
            }
        }
        //更新课程数据
        setCourseUnit(b);
        // Status must be set before the time-based button update, because resizeStatusTextLayout
        // measures the new status text after layout.
        setClassStatusView(b);
        bindCourseName(b);
        updateCourseStatusByTime(b);
        // 有中英文课程名时中文名加粗并展示英文名
        if ((b.lessonType == 1 || b.lessonType == 3)
                && !TextUtils.isEmpty(b.courseNameCn) && !TextUtils.isEmpty(b.courseNameEn)) {
            // This repeats bindCourseName's rule for both names: such titles are bold with the
            // English line shown. Every other case resets the normal typeface and hides the
            // English line, which may still hold old text.
            mTvCourseName.setTypeface(Typeface.DEFAULT_BOLD);
            mTvCourseNameEn.setVisibility(View.VISIBLE);
        } else {
            mTvCourseName.setTypeface(Typeface.DEFAULT);
            mTvCourseNameEn.setVisibility(View.GONE);
        }
    }

}
