/*
 * Shows the description tab of an open class: it reads an OpenClassDetailBean from the arguments
 * bundle, fills the course, teacher, time and price views, and drives a bottom bar that offers a
 * subscribe button or a cancel button. initParam renders the HTML description and inflates the bar
 * from its ViewStub. loadData later fills the text views and calls checkBottomBarState, which
 * returns early unless the bar has already been inflated. When a reserved class has not yet
 * started, a day timer and then a minute timer rewrite the bar's countdown text, and the bar is
 * hidden when time runs out. Bar button clicks and share-icon clicks are reported through the
 * ReserveListener that the host sets.
 */
package com.gardenor.openclass.frag.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.util.CountDownTimerUtil;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.view.StrikeThroughTextView;
import com.umeng.analytics.MobclickAgent;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

@NBSInstrumented
public class OpenClassDescFragment extends BaseFragment {

    /**
     * Durations in milliseconds. DAY is 86,400,000, which still fits in an int, and each constant
     * is widened to long before it is compared with remaining times.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;
    private static final int HOUR = 60 * 60 * 1000;
    private static final int MINUTE = 60 * 1000;

    @BindView(R2.id.course_name_detail)
    TextView mTvCoureName;
    @BindView(R2.id.course_person_detail)
    TextView mTvCourePerson;
    @BindView(R2.id.iv_teapic)
    WebImageView mTeaAvatar;
    @BindView(R2.id.mTvTeaName)
    TextView mTeaName;
    @BindView(R2.id.tv_tea_desc)
    TextView mTeaDesc;
    @BindView(R2.id.mTvTeaCrit)
    TextView mTeaCrit;
    @BindView(R2.id.course_summary_detail)
    HtmlTextView mCourseDesc;
    @BindView(R2.id.course_plan_detail)
    TextView mCoursePlan;
    @BindView(R2.id.tv_course_price)
    TextView mCoursePrice;
    @BindView(R2.id.mTvTitle5)
    TextView mTvTitlePrice;

    /**
     * Receiver for buy, cancel-reserve and share actions. Every call site checks it for null, so
     * clicks do nothing but log when it is unset.
     */
    private ReserveListener mReserveListener;
    @BindView(R2.id.rl_bottom_buy)
    ViewStub mViewBottomBuy;
    private OpenClassDetailBean mData;
    @BindView(R2.id.scrollview)
    ScrollView mScrollView;
    @BindView(R2.id.iv_course_share)
    ImageView mIvShareOpenClass;

    //底部购买栏的Views
    private View mLayoutBottomBuy;
    /**
     * Views of the inflated bottom bar. They stay null until initBottomBuyLayout inflates the
     * stub, and the countdown callbacks check mTvHasBuy for null before writing to it.
     */
    private TextView mTvHasBuy;
    private TextView mTvOriginPrice;
    private TextView mTvNowPrice;
    private Button mBtnBuy;

    /**
     * Two-stage countdown: the day timer ticks once a day until less than a day remains, then
     * hands over to the minute timer. Each timer is built only while its field is null, and
     * onDestroy cancels both.
     */
    private CountDownTimerUtil mCountDownTimerDay;
    private CountDownTimerUtil mCountDownTimerMinute;

    ///////////////////////////////////////////////////////////////////////////
    // override
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_class_desc;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        // The bundle key "openClassBean" must hold a serialized OpenClassDetailBean; this stored
        // bean is what loadData later renders.
        OpenClassDetailBean openClassDetailBean = (OpenClassDetailBean) bundle
                .getSerializable("openClassBean");
        mData = openClassDetailBean;
        // 课程详细介绍
        HtmlHttpImageGetter htmlImgGetter = new HtmlHttpImageGetter(mCourseDesc, null, true);
        // Any failure while parsing or rendering the HTML is caught and printed, so a malformed
        // description does not stop the bottom bar from being set up.
        try {
            mCourseDesc.setHtml(openClassDetailBean.classDesc, htmlImgGetter);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // 底部购买按钮的状态设置
        initBottomBuyLayout(openClassDetailBean);
    }

    @Override
    public void initView(View rootView) {
        // Binding must come first, because every @BindView field used below and in loadData is
        // null until this call.
        ButterKnife.bind(this, rootView);
        MobclickAgent.onEvent(getContext(), "openclassRedpacket", "banner展示次数");
        // 设置讲师信息
        ResourceUtil.setText(rootView.findViewById(R.id.tv_course_tea), "openclass_tch");
        // 课程概述
        ResourceUtil.setText(rootView.findViewById(R.id.course_summary), "openclass_course_desc");
        // 上课时间
        ResourceUtil.setText(rootView.findViewById(R.id.mTvTitle4), "openclass_course_desc_time");
        // 其他内容
        ResourceUtil.setText(rootView.findViewById(R.id.course_other), "openclass_xml_no_course_introduction");
        // 课程费用
        ResourceUtil.setText(mTvTitlePrice, "openclass_xml_course_price");
        // 无讲师介绍
        ResourceUtil.setText(rootView.findViewById(R.id.mTvTeaNull), "openclass_xml_no_teacher_introduction");
    }

    @Override
    public void loadData() {
        OpenClassDetailBean detail = mData;
        // 展示课程名
        mTvCoureName.setText(detail.title);
        // 展示课程适合人群
        mTvCourePerson.setText(detail.fitPeople);
        // 展示课程开课时间
        StringBuffer sb = new StringBuffer();
        // The opening time is shown as given, prefixed with the device's default time zone name as
        // a label.
        sb.append(TimeZoneUtils.getDefaultTimeZoneName()).append(" ").append(detail.showOpenTime);
        mCoursePlan.setText(sb.toString());
        // 展示分享icon
        mIvShareOpenClass.setVisibility(checkIfHongBao(detail) ? View.VISIBLE : View.GONE);
        // 展示课程费用
        if (TextUtils.equals(detail.isMoney, "1")) {
            // isMoney equal to "1" shows the localized free label. Any other value shows number
            // plus unit, e.g. nowPriceNum "99" and unit "USD" give "99USD".
            mCoursePrice.setText(ResourceUtil.getLocalizedString("tab_select_price_free"));
        } else {
            mCoursePrice.setText(String.format("%s%s", detail.nowPriceNum, detail.nowPriceUnit));
        }
        // 展示讲师描述、讲师名字、讲师头像
        if (mTeaDesc != null) {
            mTeaDesc.setText(detail.teaDesc);
        }
        if (mTeaName != null) {
            mTeaName.setText(detail.teaName);
        }
        // The certificate label and teaCert are joined with a full-width colon.
        mTeaCrit.setText(ResourceUtil.getLocalizedString("openclass_course_certificate") + "：" + detail.teaCert);
        if (mTeaAvatar != null) {
            mTeaAvatar.displayImage2(detail.teaPic, R.drawable.tea);
            // The lambda captures detail, so the click event reports the teacher and class ids of
            // the bean rendered here.
            mTeaAvatar.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 点击讲师头像打点
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PUBLIC_CLASS_TEACHER",
                        new Pair<>("teacher_id", detail.teaId), new Pair<>("class_id", detail.id));
                NBSActionInstrumentation.onClickEventExit();
            });
        }
        // 底部购买按钮的状态设置
        checkBottomBarState(detail);
    }

    /**
     * Bound to the share icon. Any other id goes to BaseFragment's handler. The share click logs
     * its analytics event even when no listener is set.
     */
    @OnClick({R2.id.iv_course_share})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.iv_course_share) {
            if (mReserveListener != null) {
                mReserveListener.onShare();
            }
            MobclickAgent.onEvent(getActivity(), "openclassRedpacket", "banner点击次数");
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops tick callbacks from updating views of a fragment that is being
        // destroyed.
        if (mCountDownTimerDay != null) {
            mCountDownTimerDay.cancel();
        }
        if (mCountDownTimerMinute != null) {
            mCountDownTimerMinute.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing is reported only when the fragment is both resumed and marked visible.
        // onPause and onResume cover lifecycle changes, and setUserVisibleHint covers tab
        // switches, each checking the other condition before calling onVisibilityChangedToUser.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
        //开放课公共打点
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "简介");
    }

    public void onVisibilityChangedToUser(boolean isVisible) {
        if (isVisible) {
            MobclickAgent.onPageStart("简介");
        } else {
            MobclickAgent.onPageEnd("简介");

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While not resumed the new hint is only stored, and onResume reads it later.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // inner methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 设置底部购买栏信息
     */
    private void initBottomBuyLayout(final OpenClassDetailBean bean) {
        // 如果已经加载过，则不必加载
        if (mLayoutBottomBuy == null) {
            // ViewStub.inflate() replaces the stub and cannot run twice, so the inflated root is
            // kept in mLayoutBottomBuy and later calls only make it visible again.
            mLayoutBottomBuy = mViewBottomBuy.inflate();
            mTvHasBuy = (TextView) mLayoutBottomBuy.findViewById(R.id.tv_has_buy);
            mTvOriginPrice = (StrikeThroughTextView) mLayoutBottomBuy.findViewById(R.id.tv_originPrice);
            mTvNowPrice = (TextView) mLayoutBottomBuy.findViewById(R.id.tv_nowPrice);
            mBtnBuy = (Button) mLayoutBottomBuy.findViewById(R.id.btn_to_buy);
            // The listener is attached only at first inflation, so it keeps the bean from that
            // call. isReserved "1" routes to onCancelReserve, and anything else routes to onBuy.
            mBtnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (TextUtils.equals(bean.isReserved, "1")) {
                        if (mReserveListener != null) {
                            mReserveListener.onCancelReserve();
                        }
                    } else {
                        if (mReserveListener != null) {
                            mReserveListener.onBuy();
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            mLayoutBottomBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查底部预约或者购买的显示状态(隐藏或者显示)
     */
    public void checkBottomBarState(OpenClassDetailBean bean) {
        // Returns without changes when the bar is not inflated yet or the bean has no startTime,
        // leaving the bar as initBottomBuyLayout left it.
        if (bean == null || mLayoutBottomBuy == null) {
            return;
        }
        String lessonDate = bean.startTime;
        if (TextUtils.isEmpty(lessonDate)) {
            return;
        }
        long serviceTimeStamp = TimeZoneUtils.serviceTimeToMillis(bean.serviceTime);
        // startTime is parsed as seconds and scaled to milliseconds to match the server time. An
        // unparseable value becomes 0, which counts as already started.
        long lessonStartDateMillis = ScoreUtils.parseLongOrDefault(lessonDate, 0L) * 1000L;
        // Not started: the bar is shown, and for a reserved class a countdown also begins.
        // Started: the bar is hidden when isMoney is "1" or isReserved is anything but "0";
        // otherwise it stays shown.
        if (lessonStartDateMillis > serviceTimeStamp) {
            if (TextUtils.equals(bean.isReserved, "1")) {
                // 开始倒计时，倒计时完隐藏布局
                startCountDown(lessonDate, serviceTimeStamp);
            }
            // 未开课，显示底部栏
            mLayoutBottomBuy.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(bean.isMoney, "1") || !TextUtils.equals(bean.isReserved, "0")) {
                hideBottomBar();
            } else {
                mLayoutBottomBuy.setVisibility(View.VISIBLE);
            }
        }
        // Content is set only when the bar ended up visible. Reserved shows the cancel-style
        // button with no prices. Unreserved shows the subscribe button, with prices only on the
        // paid branch.
        if (mLayoutBottomBuy.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals(bean.isReserved, "1")) { // 已预约
                mTvOriginPrice.setVisibility(View.GONE);
                mTvNowPrice.setVisibility(View.GONE);
                mBtnBuy.setBackgroundResource(R.drawable.bg_rectange_cancel);
                mBtnBuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_1E1E1E));
                mBtnBuy.setText(ResourceUtil.getLocalizedString("course_detail_cancel_btn"));
                MobclickAgent.onEvent(getContext().getApplicationContext(), "disappointmentInclass", "展示次数");
            } else {
                mBtnBuy.setBackgroundResource(R.drawable.selector_rectange_allbtn);
                mBtnBuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.skin_main_text_color));
                if (TextUtils.equals(bean.isMoney, "1")) {// 免费
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvNowPrice.setVisibility(View.GONE);
                    mBtnBuy.setText(ResourceUtil.getLocalizedString("tch_detail_subscribe_btn"));
                    // 已经约x.x万人
                    ResourceUtil.setFormattedText(mTvHasBuy, "openclass_course_many_subscribe", bean.appointNum);
                } else { // 收费
                    mTvOriginPrice.setVisibility(View.VISIBLE);
                    mTvNowPrice.setVisibility(View.VISIBLE);
                    mBtnBuy.setText(ResourceUtil.getLocalizedString("tch_detail_subscribe_btn"));
                    // With no nowPriceNum, originPrice moves into the now-price view; e.g.
                    // originPrice "199" shows there. Otherwise the view shows number plus unit.
                    // The next check decides the struck-through view on its own, so an empty
                    // nowPriceNum with a non-empty originPrice shows the original price in both
                    // views.
                    if (TextUtils.isEmpty(bean.nowPriceNum)) { // 只显示原价
                        mTvOriginPrice.setVisibility(View.GONE);
                        mTvNowPrice.setText(bean.originPrice);
                    } else { // 显示现价和原价
                        mTvNowPrice.setText(String.format("%s%s", bean.nowPriceNum, bean.nowPriceUnit));
                    } //原价
                    if (TextUtils.isEmpty(bean.originPrice)) { // 不显示原价
                        mTvOriginPrice.setVisibility(View.GONE);
                    } else { // 显示原价
                        mTvOriginPrice.setVisibility(View.VISIBLE);
                        mTvOriginPrice.setText(bean.originPrice);
                    }
                    // 已经约x.x万人
                    ResourceUtil.setFormattedText(mTvHasBuy, "openclass_course_many_subscribe", bean.appointNum);
                }
                MobclickAgent.onEvent(getContext().getApplicationContext(), "appointmentInclass", "展示次数");
            }
        }
    }

    /**
     * The listener is read only when a click happens, so it can be set at any point before the
     * user taps.
     */
    public void setmReserveListener(ReserveListener l) {
        this.mReserveListener = l;
    }

    /**
     * Turns remaining milliseconds into a label. More than a day gives whole days only; e.g.
     * 302,400,000 (3.5 days) formats the day string with 3. Otherwise hours come first, then
     * minutes; e.g. 9,000,000 gives 2 plus the hour unit, leaving 1,800,000, then the minute
     * string with 30. Under a minute with nothing appended yet gives the one-minute string, and
     * zero or less gives the start label.
     */
    public String getLeftTimeStr(long leftTime) {
        StringBuffer sb = new StringBuffer();
        if (leftTime > (long) DAY) {
            return ResourceUtil.formatString("course_detail_day_attend_class", (int) (leftTime / (long) DAY));
        } else {
            if (leftTime > (long) HOUR) {
                int hourLeft = (int) (leftTime / (long) HOUR);
                sb.append(hourLeft).append(getRString("common_hour"));
                // Removing the whole hours leaves the remainder for the minute part.
                leftTime -= hourLeft * HOUR;
            }
            if (leftTime > (long) MINUTE) {
                sb.append(ResourceUtil.formatString("course_detail_m_attend_class", "" + (int) (leftTime / (long) MINUTE)));
            } else if (leftTime > 0 && leftTime < (long) MINUTE) {
                if (TextUtils.isEmpty(sb)) {
                    sb.append(ResourceUtil.formatString("classroom_class_starts_in_minutes", "1"));
                }
            } else {
                sb.append(getRString("openclass_start_class"));
            }
        }
        return sb.toString();
    }

    public void startCountDown(String lessonDateStr, long serviceTime) {
        // startTime may be in seconds or milliseconds. A 10-character value gets three zeros
        // appended, so both forms are compared with the server time as milliseconds.
        if (lessonDateStr.length() == 10) {//判断时间戳是13位还是10位，10位需要加000，全部转换为13位
            lessonDateStr = lessonDateStr + "000";
        }
        long totalLeftTime = ScoreUtils.parseLongOrDefault(lessonDateStr, 0L) - serviceTime;
        // More than a day left starts the daily timer, up to a day starts the minute timer, and
        // nothing left shows the in-class label.
        if (totalLeftTime > (long) DAY) {
            startCountDownDay(totalLeftTime);
        } else if (totalLeftTime > 0) {
            startCountDownMinute(totalLeftTime);
        } else {
            mTvHasBuy.setText(ResourceUtil.getLocalizedString("tab_square_item_classing"));
        }
    }

    /**
     * Shows the label at once, then builds the daily timer only if none exists, so repeated calls
     * only refresh the text.
     */
    public void startCountDownDay(final long totalLeftTime) {
        if (mTvHasBuy != null) {
            mTvHasBuy.setText(getLeftTimeStr(totalLeftTime));
        } else {
            mCountDownTimerDay.cancel();
        }
        if (mCountDownTimerDay == null) {
            mCountDownTimerDay = new CountDownTimerUtil(totalLeftTime, (long) DAY) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // When a tick finds less than a day remaining, the day timer stops and the
                    // minute timer takes over with that exact remainder.
                    if (millisUntilFinished < DAY) {
                        mCountDownTimerDay.cancel();
                        startCountDownMinute(millisUntilFinished);
                    } else {
                        if (mTvHasBuy != null) {
                            mTvHasBuy.setText(getLeftTimeStr(millisUntilFinished));
                        } else {
                            mCountDownTimerDay.cancel();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // If the day timer reaches its end without that handover, the minute timer
                    // starts with the original total.
                    startCountDownMinute(totalLeftTime);
                }
            };
            mCountDownTimerDay.start();
        }
    }

    public void startCountDownMinute(long totalLeftTime) {
        if (mTvHasBuy != null) {
            mTvHasBuy.setText(getLeftTimeStr(totalLeftTime));
        } else {
            if (mCountDownTimerMinute != null) {
                mCountDownTimerMinute.cancel();
            }
        }
        if (mCountDownTimerMinute == null) {
            // Ticks every minute to refresh the label. When it finishes, the bar is hidden.
            mCountDownTimerMinute = new CountDownTimerUtil(totalLeftTime, MINUTE) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mTvHasBuy != null) {
                        mTvHasBuy.setText(getLeftTimeStr(millisUntilFinished));
                    } else {
                        mCountDownTimerMinute.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    if (mLayoutBottomBuy != null) {
                        hideBottomBar();
                    }
                }
            };
            mCountDownTimerMinute.start();
        }
    }

    /**
     * 隐藏底部预约或购买
     */
    private void hideBottomBar() {
        if (mLayoutBottomBuy != null) {
            mLayoutBottomBuy.setVisibility(View.GONE);
            // Besides hiding the bar, this sets the scroll view's bottom margin to 0 so content
            // fills the space the bar left. The cast requires the scroll view's parent to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            params.bottomMargin = 0;
            mScrollView.setLayoutParams(params);
        }
    }

    /**
     * 判断是否有红包
     */
    private boolean checkIfHongBao(OpenClassDetailBean bean) {
        // Decides the share icon: only hongbao equal to 1 shows it, and a null bean hides it.
        if (bean != null && bean.hongbao == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 回调接口
     */
    public interface ReserveListener {
        /**
         * Called from the bottom button when isReserved is not "1".
         */
        void onBuy();

        /**
         * Called from the bottom button when isReserved is "1".
         */
        void onCancelReserve();

        /**
         * Called when the share icon is clicked.
         */
        void onShare();
    }
}
