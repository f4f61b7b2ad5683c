/*
 * Displays one open-class card. init inflates a phone or locked-mode layout and binds its views,
 * setItemData fills them from an OpenClassBean, and onClick opens that class. setItemData stores
 * the bean in openClassBean, which onClick later reads. setItemData is also where the content
 * area's click listener is attached, so taps before any data arrive do nothing. The fromHome flag
 * is set only by the two-argument constructor; it makes setItemData fix the card's width and makes
 * onClick send a tracking event.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.R2;

@NBSInstrumented
public class ExpCourseAfterExcept1V1ViewV2 extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    @BindView(R2.id.ll_time_hint)
    LinearLayout mLLTimeHint;
    @BindView(R2.id.v_line)
    View mVLine;
    @BindView(R2.id.ll_teacher_info)
    LinearLayout mLLTeacherInfo;
    @BindView(R2.id.ll_course_content)
    LinearLayout mLLCourseContent;
    @BindView(R2.id.tv_course_time)
    TextView mTVTime;//课程时间
    @BindView(R2.id.sl_class_label)
    SequentialLayout mSLCourseLabel;//课程标签
    @BindView(R2.id.tv_course_type)
    TextView mTVCourseType;//课程类型
    @BindView(R2.id.tv_course_name_ch)
    TextView mTVCourseNameCH;//中文名
    @BindView(R2.id.wiv_course_icon)
    WebImageView mIVCourseIcon;
    @BindView(R2.id.wiv_course_teacher_icon)
    WebImageView mIVTeacherIcon;// 老师头像
    @BindView(R2.id.tv_course_teacher_name)
    TextView mTVTeacherName;// 老师姓名
    @BindView(R2.id.tv_course_enter)
    TextView mTVEnter;// 进入教室
    /**
     * The last bean accepted by setItemData. It stays null until then, and onClick skips opening a
     * class while it is null.
     */
    private OpenClassBean openClassBean;

    /**
     * Assigned only after this(context) returns, so code running inside the constructor chain
     * still sees false.
     */
    boolean fromHome = false;

    public ExpCourseAfterExcept1V1ViewV2(Context context, boolean fromHome) {
        this(context);
        this.fromHome = fromHome;
    }

    public ExpCourseAfterExcept1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseAfterExcept1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseAfterExcept1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // GlobalParams.isLocked selects the pad layout, and both layouts must carry every id bound
        // below.
        inflate(context, GlobalParams.isLocked ? R.layout.item_open_class_after_view_v2_pad : R.layout.item_open_class_after_view_v2, this);
        // Binding has to follow inflate because it looks the ids up among the children just added.
        ButterKnife.bind(this);

        // Sets the enter label from a string key, though setItemData hides this view on every
        // call.
        ResourceUtil.setText(mTVEnter, "appointment_success_preview");
        // Keeps the tag labels on one line of the SequentialLayout.
        mSLCourseLabel.setMaxLines(1);
        mSLCourseLabel.setSpacing(ScreenUtils.dipToPx(5), -1);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the content area gets this listener (in setItemData), so other ids fall straight
        // through to the exit hook.
        if (v.getId() == R.id.ll_course_content) {
            if(openClassBean!=null) {
                PageRouterUtil.getCourseService().startOpenClass(mContext, openClassBean.id);
                // The appointment id is paired with its event key for the tracking call. The class
                // is opened whether or not the event is sent.
                Pair appointId = new Pair("appointment_id", openClassBean.appointId);
                if (fromHome) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", appointId);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean scheduleCourBean) {
        // Null input returns early and leaves the previously shown data in place, as does any bean
        // that is not an OpenClassBean.
        if (scheduleCourBean == null) return;
        if(!(scheduleCourBean instanceof OpenClassBean)) return;
        if (fromHome){
            // On home the card width is fixed: 480 dp in locked mode, otherwise the screen width
            // less 13 dp. For example, if dipToPx yields 3 px per dp, a 1080 px screen gives 1080
            // − 39 = 1041 px.
            int w = GlobalParams.isLocked ? ScreenUtils.dipToPx(480) : (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(13));
            this.setLayoutParams(new LinearLayout.LayoutParams(w, LayoutParams.WRAP_CONTENT));
        }
        openClassBean = (OpenClassBean)scheduleCourBean;
        String[] mLabelArrays = null;
        // Tags are split on single spaces, so "A  B" becomes "A", "", "B", and the loop below
        // drops the empty pieces. An empty or null tag leaves mLabelArrays null, so no labels are
        // shown.
        if(!TextUtils.isEmpty(openClassBean.tag)){
            mLabelArrays = openClassBean.tag.split(" ");
        }
        // The enter button is hidden for every bound item.
        mTVEnter.setVisibility(View.GONE);
        mTVTime.setText(DateTimeUtils.formatTimeRange(scheduleCourBean.startTimestamp, scheduleCourBean.endTimestamp));
        mTVCourseType.setText(openClassBean.lessonTypeText);
        int defaultImg = GlobalParams.isLocked ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg;
        mIVCourseIcon.displayImageWithError(openClassBean.courseCover, defaultImg, defaultImg);
        // Clearing first keeps labels from piling up when the same view is bound again.
        mSLCourseLabel.removeAllViews();
        if (mLabelArrays != null) {
            for (int i = 0, len = mLabelArrays.length; i < len; i++) {
                if(!TextUtils.isEmpty(mLabelArrays[i]) && !mLabelArrays[i].equals(" ")) {
                    TextView label = new BaseTextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each label is rebuilt from scratch with locked-mode sizes (6 dp margin, 15
                    // sp text) or phone sizes (4 dp margin, 12 sp text).
                    layoutParams.setMarginEnd(ScreenUtils.dipToPx(GlobalParams.isLocked ? 6 : 4));
                    label.setBackgroundResource(R.drawable.bg_class_type);
                    label.setPaddingRelative(ScreenUtils.dipToPx(3), ScreenUtils.dipToPx(1), ScreenUtils.dipToPx(3), ScreenUtils.dipToPx(1));
                    label.setTextColor(0xff666666);
                    label.setText(mLabelArrays[i]);
                    label.setSingleLine(true);
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, GlobalParams.isLocked ? 15 : 12);
                    label.setLayoutParams(layoutParams);
                    mSLCourseLabel.addView(label);
                }
            }
        }
        mTVCourseNameCH.setText(openClassBean.title);
        // The teacher photo and name come from the BaseCMInfo part of the bean, and R.drawable.tea
        // fills both fallback image slots.
        mIVTeacherIcon.displayImageWithError(((BaseCMInfo) openClassBean).teaPic, R.drawable.tea, R.drawable.tea);
        mTVTeacherName.setText(((BaseCMInfo) openClassBean).teaName);
        // Clicks reach onClick only after the first accepted bind, since the listener is set here.
        mLLCourseContent.setOnClickListener(this);
    }
}
