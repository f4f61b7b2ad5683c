/*
 * Renders one booked lesson as a list card and routes taps on it to the matching page. bindData
 * fills the views from a Course1v1Info, then calls updateClassStatus for the status badge and date
 * line and updateButtons for the action button and the rebooking row. Each clickable view carries
 * the lesson or a ButtonBean in its tags, and onClick reads those tags to pick a route. Lesson
 * type 6 enters the class directly, while other types open the course detail page.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.constants.LessonType.LessonTypeMapper;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.TextViewUtil;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.testcourse.bean.ButtonBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;

/**
 * 一节课的View
 */
public class ExpCourseItemView extends BaseItemView implements View.OnClickListener {

    @BindView(R2.id.btn_enter_class)
    TextView mBtnEnterClass;
    @BindView(R2.id.iv_teacher_avatar)
    WebImageView mIvTeaPic;
    @BindView(7251)
    TextView mTvTeaName;
    @BindView(7055)
    TextView mTvCourseName;
    @BindView(7057)
    TextView mTvCourseNameEn;
    @BindView(7060)
    TextView mTvCourseStatus;
    @BindView(7045)
    TextView mTvCourseDate;
    @BindView(7066)
    TextView mTvCourseType;
    @BindView(7068)
    TextView mTvCourseUnit;
    @BindView(7046)
    TextView mTvCourseDatePlanB;
    @BindView(R2.id.fl_continue_appoint)
    FrameLayout mLayoutContinueAppoint;
    @BindView(R2.id.tv_change_class_start)
    TextView mTvContinueAppoint;

    @BindView(R2.id.fl_course_cover)
    View mFlCourseCover;
    @BindView(R2.id.iv_course_pic)
    ImageView mIvCoursePic;

    /**
     * Built once in init and reused by every bindData call to load the course cover with fallback
     * images and rounded corners.
     */
    private DisplayImageOptions displayOptions;
    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBaddeviceTip;
    @BindView(R2.id.tv_baddevice_tips)
    TextView mTvBaddeviceTips;


    public ExpCourseItemView(Context context) {
        super(context);
    }

    public ExpCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // Inflating with this as the root attaches the layout to the item and returns the item
        // itself, so binding the returned view binds the fields declared here.
        View view = View.inflate(getContext(), R.layout.itemview_couse_1v1, this);

        ButterKnife.bind(view);

        ResourceUtil.setText(mBtnEnterClass, "appointment_success_preview");

        // An empty cover URI and a failed load both show the same fallback drawable, and a
        // different one shows while loading; the corners are rounded by 5dp converted to pixels.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.course1v1_img_load_fail)// 空uri时加载图
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.course1v1_img_load_fail)// 设置图片加载/解码过程中错误时候显示的图片
                .showCornerRadius(ScreenUtils.dipToPx(5))
                .build();

        // Makes the whole card clickable; such taps reach the final branch of onClick, which reads
        // the lesson that bindData stored with setTag.
        setOnClickListener(this);

        ResourceUtil.setText(view.findViewById(R.id.tv_classing_cover_state), "tab_square_item_classing");
    }

    /**
     * ButterKnife routes the rebooking row and the avatar here, init registers the card itself,
     * and bindData registers the enter button, so all four views share this dispatcher and are
     * told apart by view id.
     */
    @OnClick({R2.id.fl_continue_appoint, R2.id.iv_teacher_avatar})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tag_first) {
            PageRouterUtil.openCourseList(getContext());
        } else if (v.getId() == R.id.iv_teacher_avatar) {
            // The avatar's tag is the lesson set in bindData; the teacher page opens only for a
            // positive teaId.
            ExpClassBean.Course1v1Info module = (ExpClassBean.Course1v1Info) v.getTag();
            int teaId = module.teaId;
            if (teaId > 0) {
                PageRouterUtil.openTeacherDetail(String.valueOf(teaId));
            }
        } else if (v.getId() == R.id.btn_enter_class || v.getId() == R.id.fl_continue_appoint) {
            // For the two action views, tag_first holds the lesson and the default tag holds the
            // ButtonBean; both are set together in updateButtons, and a view without a ButtonBean
            // does nothing.
            ExpClassBean.Course1v1Info module = (ExpClassBean.Course1v1Info) v.getTag(R.id.tag_first);
            ButtonBean buttonBean = (ButtonBean) v.getTag();
            if (buttonBean == null) {
                return;
            }
            handleButtonAction(buttonBean.buttonType, buttonBean.buttonUrl, module);

        } else {
            ExpClassBean.Course1v1Info module = (ExpClassBean.Course1v1Info) v.getTag();

            if (module == null) {
                return;
            }
            trackAndOpenCourse(module);
        }
    }

    /**
     * Dispatches on the server-given button type; any type not listed here is ignored, as is a
     * null context or an empty type.
     */
    private void handleButtonAction(String buttonType, String buttonUrl, ExpClassBean.Course1v1Info module) {
        if (getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(buttonType)) {
            return;
        }
        switch (buttonType) {
            // startAttendClass and enterClassRoom fall through to preview, so all three open the
            // lesson the same way.
            case "startAttendClass":
            case "enterClassRoom":
                //去预习
            case "preview": {
                if (module == null) {
                    return;
                }
                trackAndOpenCourse(module);
            }
            break;
            // Needs a non-empty URL but then opens the lesson, not the URL; updateButtons always
            // fills buttonUrl for this type, so the check passes for buttons it prepared.
            case "work": {
                //去作业
                if (TextUtils.isEmpty(buttonUrl)) {
                    return;
                }
                trackAndOpenCourse(module);
            }
            break;
            case "guide": {
                // Falls back to a fixed page when the button carries no URL, and always uses the
                // localized guide title.
                H5Params h5Params = new H5Params();
                if (TextUtils.isEmpty(buttonUrl)) {
                    h5Params.url = "wap.site.example";
                } else {
                    h5Params.url = buttonUrl;
                }
                h5Params.title = ResourceUtil.getLocalizedString("course_more_lesson_guide");
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), h5Params);
            }
            break;
            case "download": {
                H5Params h5Params = new H5Params();
                h5Params.url = buttonUrl;
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), h5Params);
            }
            break;
            case "evaluate": {
                String appointId = "" + module.appointId;
                PageRouterUtil.openCourseDetail(getContext(), appointId, module.lessonType, 0, true);
            }
            break;
            // Logs the click every time, but opens a page only when GlobalParams.mainCode is
            // non-empty, using it as the page URL.
            case "againReservationByCs":
                DataCollect.onClickEvent(getContext(), "CK_STABSENCE_CONTACT_CUSTOMER");
                if (!TextUtils.isEmpty(GlobalParams.mainCode)) {
                    H5Params params = new H5Params();
                    params.url = GlobalParams.mainCode;
                    PageRouterUtil.openWebPage(getContext(), params);
                }
                break;
            case "againReservation":
                PageRouterUtil.openTestCustom(getContext());
                break;
            case "dalteNix":
                // Reads the ButtonBean from the enter button's tag, not from the clicked view, and
                // logs its book, unit and course ids after opening the lesson.
                ButtonBean buttonBean = (ButtonBean) mBtnEnterClass.getTag();
                if (buttonBean == null) {
                    return;
                }
                openCourse(module);
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(),
                        "CK_FREEHOME_AFTER_CLASS",
                        new Pair<>("book_id", buttonBean.dalteNixId),
                        new Pair<>("unit_id", buttonBean.unitId),
                        new Pair<>("course_id", buttonBean.courseId)
                );
                break;
            case "classEnd":
            case "courseManage":
            case "classDetails":
                // These types open the lesson only when one was attached; a missing lesson does
                // nothing.
                if (module != null) {
                    trackAndOpenCourse(module);
                }
                break;
            case "nowBuy":
                //去购买
                PageRouterUtil.getAppService().goPurchaseByUserType(getContext());
                break;

            case "acHowAttendClass": {
                H5Params params = new H5Params();
                params.url = buttonUrl;
                PageRouterUtil.openWebPage(getContext(), params);
            }
            break;
        }
    }

    /**
     * Logs a learning click keyed by the appointment id for every lesson type except 6, then opens
     * it through openCourse.
     */
    private void trackAndOpenCourse(ExpClassBean.Course1v1Info module) {
        if (module.lessonType != 6) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING", new Pair<>("appointment_id", module.appointId));
        }
        openCourse(module);
    }

    /**
     * Both buttons only dismiss the dialog; the second is added only when its text is non-empty,
     * and the dialog cannot be cancelled by an outside touch.
     */
    protected void showAlertDialog(String msg, String btn1Text, String btn2Text, String title, final int viewId, final Object obj) {
        final TalkAlertDialog dialog = new TalkAlertDialog(getContext(), com.gardenor.basiclib.R.style.dialog_untran);
        dialog.withTitle(title).withTitleColor("#020202").withMessage(msg).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(btn1Text)
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        if (!TextUtils.isEmpty(btn2Text)) {
            dialog.withButton2Text(btn2Text).setButton2Click(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * The badge branches are checked in order: an absence value of t_absent or s_absent wins over
     * any timing.
     */
    private void updateClassStatus(ExpClassBean.Course1v1Info module) {
        // 上课状态
        final long count = (module.startTimestamp - module.serviceTime);
        // Integer division by 6000, so this is positive only while endTimestamp is at least 6000
        // ms after serviceTime.
        long countEndTime = (module.endTimestamp - module.serviceTime) / (1000 * 6);
        // Whole minutes until the start, truncated; for example a start 30 minutes ahead gives
        // count 1,800,000 ms and min 30.
        long min = count / (1000 * 60);

        if (TextUtils.equals("t_absent", module.absent) || TextUtils.equals("s_absent", module.absent)) {
            mTvCourseStatus.setVisibility(View.VISIBLE);
            mTvCourseStatus.setText(module.absentText);
            mTvCourseStatus.setTextColor(Color.WHITE);
            mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ff7171_5dp);
        } else {
            // More than an hour ahead, such as min 90, hides the badge and stops the ongoing
            // animation.
            if (min > 60) {
                mTvCourseStatus.setText("");
                mTvCourseStatus.setVisibility(View.GONE);
                stopOnGoingAnim();
            } else if (count <= 60 * 60 * 1000 && min > 0) {
                mTvCourseStatus.setVisibility(View.VISIBLE);

                ResourceUtil.setFormattedText(mTvCourseStatus, "tab_course_item_start_time", min + "");
                // 设置上课开始文字颜色
                mTvCourseStatus.setTextColor(Color.WHITE);
                // 设置时间文案背景色
                mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ff7171_5dp);
                stopOnGoingAnim();
            } else if (min <= 0 && countEndTime > 0) {
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseStatus.setTextColor(Color.WHITE);
                mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ff7171_5dp);
                mTvCourseStatus.setText(ResourceUtil.getLocalizedString("tab_square_item_classing"));
                startOnGoingAnim();
            } else {
                // Otherwise falls back to the server's status text in a lighter style, or hides
                // the badge when there is none.
                if (TextUtils.isEmpty(module.classStatusText)) {
                    mTvCourseStatus.setVisibility(View.GONE);
                } else {
                    mTvCourseStatus.setTextColor(0xFFFF7171);
                    mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ffe8e8_5dp);
                    mTvCourseStatus.setText(module.classStatusText);
                    mTvCourseStatus.setVisibility(View.VISIBLE);
                }
                stopOnGoingAnim();
            }
        }

        // 展示时间
        mTvCourseDate.setText(module.showOpenTime);
        // Both date views get the same text; adjustTitleHeight then decides which one stays
        // visible.
        mTvCourseDatePlanB.setText(module.showOpenTime);

        adjustTitleHeight();
    }

    private void adjustTitleHeight() {
        // Posted so the badge has been laid out and getWidth returns its real width rather than
        // zero.
        mTvCourseStatus.post(new Runnable() {
            @Override
            public void run() {
                int statusLeft = 24;
                int statusRight = 12;
                // The badge width plus 24, 12 and 25 dp of margins; for example a 100 px badge at
                // density 2 gives 100 + 48 + 24 + 50 = 222 px, so a 1080 px screen leaves 858 px
                // for the date.
                int occupies = mTvCourseStatus.getWidth() + ScreenUtils.dipToPx(statusLeft) + ScreenUtils.dipToPx(statusRight) + ScreenUtils.dipToPx(25);
                int available = ScreenUtils.getScreenWidth(mTvCourseStatus.getContext()) - occupies;
                int lineCount = 1;
                // If measuring throws, lineCount stays 1 and the single-line layout is used.
                try {
                    lineCount = TextViewUtil.getLineCount(mTvCourseDatePlanB, available);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTitleHeight(lineCount == 1);
            }
        });
    }

    /**
     * One line keeps the primary date view; a wrapped date switches to the plan-B view and hides
     * the primary one.
     */
    private void setTitleHeight(boolean hasOneLine) {
        if (hasOneLine) {
            mTvCourseDatePlanB.setVisibility(GONE);
            mTvCourseDate.setVisibility(VISIBLE);
        } else {
            mTvCourseDatePlanB.setVisibility(VISIBLE);
            mTvCourseDate.setVisibility(GONE);
        }
    }

    /**
     * Lesson type 6 enters the class through the class service; any other type opens the course
     * detail page by appointment id.
     */
    public void openCourse(ExpClassBean.Course1v1Info module) {
        if (module.lessonType == 6) {
            enterClassFromBean(module);
        } else {
            PageRouterUtil.openCourseDetail(getContext(), module.appointId, module.lessonType);
        }
    }

    /**
     * Copies the lesson into a ClassInfoItem for the class service; the room id reuses the
     * appointment id, and the teacher id is passed as text.
     */
    private void enterClassFromBean(ExpClassBean.Course1v1Info item) {
        ClassInfoItem classInfoItem = new ClassInfoItem();
        classInfoItem.classTypeId = LessonTypeMapper.toLessonType(item.lessonType);
        classInfoItem.teaPic = item.teaPic;
        classInfoItem.appointId = item.appointId;
        classInfoItem.courseId = item.courseId;
        classInfoItem.roomId = item.appointId;
        classInfoItem.teaName = item.teaName;
        classInfoItem.courseName = item.courseName;
        classInfoItem.bbsIsVideo = item.bbsIsVideo;
        classInfoItem.courseTimeStart = item.startTime;
        classInfoItem.endTime = item.endTime;
        classInfoItem.pdfUrl = item.courseUrl;
        classInfoItem.lessonType = item.lessonType;
        classInfoItem.teacherId = String.valueOf(item.teaId);
        PageRouterUtil.getClassService().enterClass(classInfoItem, mContext);
    }

    /**
     * An empty or missing button list hides both the enter button and the rebooking row.
     */
    private void updateButtons(ExpClassBean.Course1v1Info model) {
        if (CollectionUtils.isEmpty(model.newButtons)) {
            mBtnEnterClass.setVisibility(View.GONE);
            mLayoutContinueAppoint.setVisibility(View.GONE);
            return;
        }
        String classStatus = model.classStatus;
        // The rebooking row is hidden up front and shown again only by a rebooking button; buttons
        // are applied in list order, so a later button of the same kind overwrites the text and
        // tags of an earlier one.
        mLayoutContinueAppoint.setVisibility(View.GONE);
        for (ButtonBean buttonBean : model.newButtons) {
            switch (buttonBean.buttonType) {
                // Only for a student or teacher absence; any other status skips this button with
                // continue, which moves to the next list entry and leaves the row hidden.
                case "againReservationByCs": {
                    mBtnEnterClass.setVisibility(View.INVISIBLE);
                    SpannableStringBuilder ssb;
                    if (TextUtils.equals(classStatus, "s_absent")) {
                        ssb = new SpannableStringBuilder(ResourceUtil.getLocalizedString("tab_course_claim_again_stu"));
                    } else if (TextUtils.equals(classStatus, "t_absent")) {
                        ssb = new SpannableStringBuilder(ResourceUtil.getLocalizedString("tab_course_claim_again_tch"));
                    } else {
                        continue;
                    }

                    // Highlights only the appended contact-service text; for example a
                    // 10-character prefix followed by 6 characters colours the range 10 to 16.
                    int start = ssb.length();
                    ssb.append(ResourceUtil.getLocalizedString("tab_course_contact_service"));
                    int end = ssb.length();
                    try {
                        ssb.setSpan(new ForegroundColorSpan(0xFFFF7171), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLayoutContinueAppoint.setVisibility(View.VISIBLE);
                    mLayoutContinueAppoint.setTag(R.id.tag_first, model);
                    mLayoutContinueAppoint.setTag(buttonBean);
                    mTvContinueAppoint.setText(ssb);
                }
                break;
                case "classEnd":
                    mBtnEnterClass.setVisibility(View.INVISIBLE);
                    break;
                // Unlike the customer-service variant, every status gets a message, using a
                // generic one when no absence matches.
                case "againReservation": {
                    mBtnEnterClass.setVisibility(View.INVISIBLE);
                    SpannableStringBuilder ssb;
                    if (TextUtils.equals(classStatus, "s_absent")) {
                        ssb = new SpannableStringBuilder(ResourceUtil.getLocalizedString("tab_course_claim_again_self"));
                    } else if (TextUtils.equals(classStatus, "t_absent")) {
                        ssb = new SpannableStringBuilder(ResourceUtil.getLocalizedString("tab_course_claim_again_tch"));
                    } else {
                        ssb = new SpannableStringBuilder(ResourceUtil.getLocalizedString("tab_course_claim_again"));
                    }
                    // Both tags are set here because onClick reads the lesson from tag_first and
                    // the button from the default tag.
                    mLayoutContinueAppoint.setVisibility(View.VISIBLE);
                    mLayoutContinueAppoint.setTag(R.id.tag_first, model);
                    mLayoutContinueAppoint.setTag(buttonBean);
                    mTvContinueAppoint.setText(ssb);
                }
                break;
                case "dalteNix":
                case "preview":
                case "evaluate":
                case "enterClassRoom":
                case "startAttendClass":
                    mBtnEnterClass.setVisibility(View.VISIBLE);
                    mBtnEnterClass.setTag(R.id.tag_first, model);
                    mBtnEnterClass.setTag(buttonBean);
                    mBtnEnterClass.setText(buttonBean.buttonName);
                    break;
                case "work":
                    mBtnEnterClass.setVisibility(View.VISIBLE);

                    // Null ids become empty strings so the built URL never contains the text null
                    // and is always non-empty, which the work case in handleButtonAction requires.
                    buttonBean.homeWorkId = buttonBean.homeWorkId == null ? "" : buttonBean.homeWorkId;
                    buttonBean.packageUrl = buttonBean.packageUrl == null ? "" : buttonBean.packageUrl;
                    buttonBean.buttonUrl = "talk51://activity/jump?homeWorkId=" + buttonBean.homeWorkId
                            + "&packageUrl=" + buttonBean.packageUrl;

                    mBtnEnterClass.setTag(R.id.tag_first, model);
                    mBtnEnterClass.setTag(buttonBean);
                    mBtnEnterClass.setText(buttonBean.buttonName);
                    break;

            }
        }
    }


    /**
     * Does nothing for a null lesson. The order matters: setTag makes the card's own click work,
     * and updateButtons must follow the enter button's listener setup so its tags are fresh when
     * it is tapped.
     */
    @SuppressWarnings("ConstantConditions")
    public void bindData(ExpClassBean.Course1v1Info model, boolean canShowBadDeviceHint) {
        if (model == null) {
            return;
        }

        setTag(model);
        updateClassStatus(model);
        // 编辑课程名字
        if ((model.lessonType == 1 || model.lessonType == 3) && !TextUtils.isEmpty(model.courseNameCn) && !TextUtils.isEmpty(model.courseNameEn)) {
            mTvCourseName.setTypeface(Typeface.DEFAULT_BOLD);
            mTvCourseName.setText(model.courseNameCn);
            mTvCourseNameEn.setText(model.courseNameEn);
            mTvCourseNameEn.setVisibility(View.VISIBLE);
        } else {
            mTvCourseName.setTypeface(Typeface.DEFAULT);
            mTvCourseName.setText(model.courseName);
            mTvCourseNameEn.setVisibility(View.GONE);
        }

        mTvTeaName.setText(model.teaName);
        // 课程老师头像
        mIvTeaPic.displayImage2(model.teaPic, R.drawable.tea);

        // Uses the lesson text for the type label and falls back to courseNameTop when it is
        // empty.
        if (!TextUtils.isEmpty(model.lessonText)) {
            mTvCourseType.setText(model.lessonText);
        } else {
            mTvCourseType.setText(model.courseNameTop);
        }
        mTvCourseUnit.setText("");

        // 课程内容图
        if (TextUtils.equals(model.classStatus, "end")) {
            mFlCourseCover.setVisibility(GONE);
        } else {
            mFlCourseCover.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(model.courseCover, mIvCoursePic, displayOptions);
        }

        // The avatar's tag is the lesson, which onClick reads to find the teacher id.
        mIvTeaPic.setTag(model);
        mBtnEnterClass.setOnClickListener(this);
        updateButtons(model);

        // The device hint shows only when the experimental flag is on and the caller allows it;
        // otherwise it is hidden so a reused item does not keep it.
        if (BuildUtils.experimentalFeatureGE() && canShowBadDeviceHint) {
            mLlBaddeviceTip.setBackgroundResource(R.drawable.shape_baddevice_hint);
            mLlBaddeviceTip.setVisibility(VISIBLE);
            mTvBaddeviceTips.setText(BadDeviceUtils.getBadDeviceTips());
        } else {
            mLlBaddeviceTip.setVisibility(GONE);
        }
    }
}
