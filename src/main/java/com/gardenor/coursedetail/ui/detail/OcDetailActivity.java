/*
 * Shows an open-class detail page where the user picks a date and time slot and books it.
 * initParam creates the view model and registers its LiveData observers, initView wires the views
 * and scrolling, and loadData and onRetry request the opening times. The opening-times response
 * fills both date pickers and the time picker. Picking a time stores its class id in mClassId. The
 * follow button then starts a chain: the follow-status result triggers submitAppoint, and the
 * booking result closes the progress dialog and finishes the activity.
 */
package com.gardenor.coursedetail.ui.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.bean.OcAppointSucBean;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.coursedetail.view.OcTimePickerView;
import com.gardenor.coursedetail.viewmodel.OpenClassViewModel;

@Route(path = "/coursedetail/OcDetail")
public class OcDetailActivity extends AbsLifecycleActivity implements View.OnClickListener {
    /**
     * Passed to every loadOpenTime call, from both loadData and onRetry.
     */
    public static final int DAY = 7;
    private OpenClassViewModel mOdVm;

    @BindView(R2.id.sc_oc_top)
    MyVerticalScrollView mScOcTop;
    @BindView(R2.id.activity_detail_oc_top)
    View mLayoutOcTop;
    @BindView(R2.id.sc_oc_date_picker_view)
    MyHorizontalScrollView mScOcDatePickerView;
    @BindView(R2.id.tv_oc_conntent)
    TextView mTvOcContent;
    @BindView(R2.id.tv_oc_expand)
    TextView mTvOcExpand;
    @BindView(R2.id.oc_date_picker_view)
    OcDatePickerView mLayoutDatePickerView;
    @BindView(R2.id.oc_time_picker_view)
    OcTimePickerView mLayoutTimePickerView;
    @BindView(R2.id.sc_oc_date_picker_bar)
    MyHorizontalScrollView mScOcDatePickerBar;
    @BindView(R2.id.oc_date_picker_bar)
    OcDatePickerView mLayoutDatePickerBar;

    /**
     * Scroll distance in pixels over which the title bar fades from yellow to white; it stays 0
     * until the first scroll event, when initDeltaY fills it in, because the title bar height
     * reads as 0 before layout.
     */
    private int mDeltaY = 0;
    /**
     * Cached maximum height for the time picker; a value of 0 or less makes initTimePickerHeight
     * measure again.
     */
    private int timeHeight = 0;
    /**
     * Class id of the selected time slot; it is null until the time picker reports a selection,
     * and the follow button refuses to proceed while it is empty.
     */
    String mClassId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_oc;
    }

    @Override
    public void initParam(@Nullable Bundle paramBundle) {
        // Registers the observers that drive the booking flow as soon as the view model exists.
        mOdVm = createStateful(OpenClassViewModel.class);
        dataObserver();
    }

    @Override
    public void initView(@Nullable View paramView) {
        ButterKnife.bind(this);
        initTitle(ResourceUtil.getLocalizedString("experience_subscribe_course_title"));
        showBottomLine(false);
        setTitlebarColor(0xFFFFDD23);
        ResourceUtil.setText(findViewById(R.id.tv_subscribe), "tch_detail_subscribe_btn");
        ResourceUtil.setText(findViewById(R.id.tv_course_time), ResourceUtil.formatString("openclass_course_many_minute", "25") + "/" + getRString("tab_course_last_times"));
        ResourceUtil.setText(findViewById(R.id.tv_title), "coursedetail_xml_couse_introduction");
        ResourceUtil.setText(findViewById(R.id.tv_course_desc), "coursedetail_xml_smart_parent");
        ResourceUtil.setText(mTvOcContent, "oc_detail_intro");
        mLayoutTimePickerView.setOnClickListener(mLayoutTimePickerView);
        // The header view is the part that collapses; when it reports the mini state the sticky
        // date bar appears, otherwise it is hidden with INVISIBLE, so it keeps its layout space.
        mScOcTop.setHeadLayout(mLayoutOcTop);
        mScOcTop.setLayoutListener(new MyVerticalScrollView.ILayoutListener() {
            @Override
            public void changeLayoutState(boolean isMini) {
                if (isMini) {
                    mScOcDatePickerBar.setVisibility(View.VISIBLE);
                } else {
                    mScOcDatePickerBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The sticky bar and the in-page date picker are linked in both directions, so scrolling
        // either one moves the other to the same offset.
        mScOcDatePickerBar.addScrollListener(new ScrollSync(mScOcDatePickerView));
        mScOcDatePickerView.addScrollListener(new ScrollSync(mScOcDatePickerBar));
        mScOcTop.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            initDeltaY();
            // Example: with mDeltaY 300 px and scrollY 150, fraction is 0.5, so green becomes 17 +
            // 220 = 237 and blue 110 + 35 = 145; at fraction 0 the colour is 0xFFFFDC23 and at 1
            // it reaches white 0xFFFFFFFF.
            float fraction = scrollY * 1.0f / mDeltaY;
            // Past the fade distance the title bar's bottom line is shown and the fraction is
            // clamped, so the colour channels never exceed 255.
            if (fraction > 1.0f) {
                showBottomLine(true);
                fraction = 1.0f;
            } else {
                showBottomLine(false);
            }
            setTitlebarColor(Color.argb(0xff, 0xff, (int) (0x23 * fraction) + 0xdc, (int) (0xdc * fraction) + 0x23));
        });
        mLayoutTimePickerView.setOnItemSelectedListener(new OcTimePickerView.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String classId) {
                // Only remembers the selection; booking starts when the follow button is tapped.
                mClassId = classId;
            }
        });
    }

    @Override
    public void loadData() {
        mOdVm.loadOpenTime(DAY);
    }


    private void initDeltaY() {
        // Computed once as 155 dp of header minus the title bar height; later scroll events reuse
        // the cached value.
        if (mDeltaY == 0) {
            mDeltaY = ScreenUtils.dipToPx(155.0f) - getTitleBar().getHeight();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_oc_expand) {
            // A maxLines of 1 or less means the text is collapsed, so this toggles between fully
            // expanded and a single line and swaps the label and arrow to match.
            if (mTvOcContent.getMaxLines() <= 1) {
                mTvOcContent.setMaxLines(Integer.MAX_VALUE);
                mTvOcExpand.setText(getRString("tch_detail_close"));
                mTvOcExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            } else {
                mTvOcContent.setMaxLines(1);
                mTvOcExpand.setText(getRString("tch_detail_open"));
                mTvOcExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            }
        } else if (id == R.id.btn_do_follow) {
            // Without a selected slot there is nothing to book, so a toast asks the user to pick a
            // time and no request is sent.
            if (TextUtils.isEmpty(mClassId)) {
                PromptManager.showToast(getRString("xml_select_one_time"));
                return;
            }
            // The dialog stays open through loadFollowStatus and submitAppoint and is closed only
            // by the appointSuccess observer.
            PromptManager.showProgressDialog(this, true);
            mOdVm.loadFollowStatus(mClassId);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Re-requests the opening times after the base class has handled the retry.
        mOdVm.loadOpenTime(DAY);
    }

    /**
     * Mirrors scroll positions reported by one horizontal scroll view onto the view it holds.
     */
    private static class ScrollSync implements MyHorizontalScrollView.IScrollListener {
        MyHorizontalScrollView scrollView;

        public ScrollSync(MyHorizontalScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void relateOtherScrollView(int l, int t, int oldl, int oldt) {
            // Two ScrollSync instances point at each other, so moving the second view echoes back
            // to the first; this equality check stops the echo once both sit at the same offset.
            if (scrollView.getScrollX() != l || scrollView.getScrollY() != t) {
                scrollView.scrollTo(l, t);
            }
        }
    }

    private void dataObserver() {
        // openTimeResp
        mOdVm.openTimeResp.observe(this, new Observer<OCOpenTimeResp>() {
            @Override
            public void onChanged(@Nullable OCOpenTimeResp timeResp) {
                // The height cap is worked out and set before the time data arrives in the picker;
                // the same slot list feeds both date pickers, so the sticky bar and the in-page
                // picker show identical dates.
                int timeMaxHeight = initTimePickerHeight();
                mLayoutDatePickerBar.setSlots(timeResp.mSlotList);
                mLayoutDatePickerView.setSlots(timeResp.mSlotList);
                mLayoutTimePickerView.setMaxHeight(timeMaxHeight);
                mLayoutTimePickerView.setData(timeResp.mSlotTimeList);
            }
        });

        // loadFollowStatus
        mOdVm.openClassFollow.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(@Nullable OpenClassFollowBean openClassFollowBean) {
                // Any follow-status result, including null, moves straight on to booking the
                // stored class id.
                mOdVm.submitAppoint(mClassId);
            }
        });

        // 预约结果
        mOdVm.appointSuccess.observe(this, new Observer<OcAppointSucBean>() {
            @Override
            public void onChanged(@Nullable OcAppointSucBean tryClassSuccessBean) {
                // A null booking result closes the dialog and leaves without opening the success
                // page; a non-null one opens the success page first, and both paths finish this
                // activity.
                if (tryClassSuccessBean == null) {
                    PromptManager.closeProgressDialog();
                    finish();
                    return;
                }
                PromptManager.closeProgressDialog();
                PageRouterUtil.openOcAppointSuccess(OcDetailActivity.this,tryClassSuccessBean);
                finish();
            }
        });
    }

    private int initTimePickerHeight() {
        // The time picker gets the vertical space left in the content view after the title bar,
        // the 72 dp subscribe bar and the date bar (44 dp plus 7 dp above and below). Example at
        // density 2: content 1600 px minus title bar 96, subscribe 144 and date bar 88 + 28 = 116
        // leaves 1244 px. If the views are not laid out yet, the result can be 0 or negative, and
        // the next call measures again.
        if (timeHeight <= 0) {
            int titleBarHeight = getTitleBar().getHeight();
            int dateBarHeight = ScreenUtils.dipToPx(44.0f) + ScreenUtils.dipToPx(7.0f) * 2;
            int subscribeBarHeight = ScreenUtils.dipToPx(72.0f);
            timeHeight = findViewById(android.R.id.content).getHeight() - titleBarHeight - subscribeBarHeight - dateBarHeight;
        }
        return timeHeight;
    }
}
