/*
 * Shows the teachers recommended to the user as a swipeable pager of cards. initData reads an
 * optional push parameter from the launching intent and sends one POST request. Its callback
 * either shows the empty view or builds a RecommendPagerAdapter over the returned list, sizes the
 * page indicator and shows the first teacher's recommendation text. The page-change listener reads
 * that same list through mAdapter, so the text under the cards follows the selected page. refresh
 * reruns initData, so each retry rereads the intent, restarts the loading animation and logs
 * another page view.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.rd.PageIndicatorView;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.TeacherRecResBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.view.ScalePageTransformer;
import com.umeng.analytics.MobclickAgent;
import network.callback.FastBaseRespCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
@Route(path = "/bespoke/TeacherRecList")
public class TeacherRecListActivity extends AbsBaseActivity {

    /**
     * Value of the response's isShowTip flag that makes the page pop up the tip dialog; any other
     * value skips the dialog.
     */
    private static final int IS_SHOW = 1;
    @BindView(R2.id.im_empty_view)
    View mEmptyView;
    @BindView(R2.id.vp)
    ViewPager mPager;
    @BindView(R2.id.vp_indicator)
    PageIndicatorView mDotContainor;
    @BindView(R2.id.tv_tips)
    TextView mTvRecommendTips;

    /**
     * Optional value from the "rec_tea_param" intent extra; when non-empty it is sent as the
     * "param" field of the recommendation request.
     */
    private String mPushRecTeaParam;
    /**
     * Null until the first non-empty response arrives, and replaced by a new adapter on each later
     * one; the page listener checks it before reading its list.
     */
    private RecommendPagerAdapter mAdapter;

    @Override
    public void setLayout() {
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_teacher_rec_list));

    }


    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        // Must come after the content view is in place, because the binding finds the four views
        // under the window's decor view; the fields used below are null before this call.
        ButterKnife.bind(this);
        // 数据为空提示语
        ResourceUtil.setText(mEmptyView, "xml_please_come_back_later");
        // 推荐时间文案设置
        ResourceUtil.setText(findViewById(R.id.tv_recommend_time), "xml_foreign_teachers_recommended_babies");

        // The transformer is applied to each page as it scrolls; false keeps the default drawing
        // order of the pages.
        mPager.setPageTransformer(false, new ScalePageTransformer(this, 0));
        // Keeps up to five pages on each side of the current one alive, so nearby teacher
        // fragments are not torn down and rebuilt while swiping.
        mPager.setOffscreenPageLimit(5);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes the adapter's list directly, which holds because getCount
                // returns that same list's size; for example, swiping to the third card (position
                // 2) shows teachers.get(2).recommendDesc.
                if (mAdapter != null) {
                    if (!CollectionUtils.isEmpty(mAdapter.teachers)) {
                        TeacherRecResBean.TeacherRecItem item = mAdapter.teachers.get(position);
                        mTvRecommendTips.setText(item.recommendDesc);
                    }
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initData() {
        super.initData();

        mPushRecTeaParam = getIntent().getStringExtra("rec_tea_param");
        startLoadingAnim();
        sendRequest();

        DataCollect.onPvEvent(getContext(), "PG_More_recommended");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed has started closing the page; the back button in
        // onClick also goes through here, so both exits record the event.
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "MoreRecommendExit", "更多推荐点击返回退出页面");
    }

    @Override
    @OnClick({R2.id.im_back})
    public void onClick(View v) {
        // Instrumentation enter and exit hooks bracket the handler; im_back is the only id bound
        // to it.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.im_back) {
            onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void sendRequest() {
        // userId always comes from GlobalParams.lastMessage; the push parameter is added only when
        // present, so a plain launch sends a single field.
        Map<String, String> mapParams = new HashMap<>(1);
        mapParams.put("userId", GlobalParams.lastMessage);
        if (!TextUtils.isEmpty(mPushRecTeaParam))
            mapParams.put("param", mPushRecTeaParam);
        postRequest(ApiConfig.BASE_URL + "/Teacher/getRecommendTeacher", mapParams, new FastBaseRespCallback<FastBaseResp<TeacherRecResBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TeacherRecResBean> resp) {
                // The loading animation is stopped before any branch, so the error hint or the
                // empty view does not appear under a running loader.
                stopLoadingAnim();
                if (!resp.isSuccessful()) {
                    showDefaultErrorHint();
                    return;
                }
                List<TeacherRecResBean.TeacherRecItem> teachers = resp.res.teachers;
                // A null or empty list counts as no data and switches to the empty view instead of
                // building a pager.
                if (CollectionUtils.isEmpty(teachers)) {
                    showEmpty();
                    return;
                }
                // Reverses showEmpty, so a retry that succeeds after an empty result brings the
                // pager, dots and tips back.
                mEmptyView.setVisibility(View.GONE);
                mPager.setVisibility(View.VISIBLE);
                mDotContainor.setVisibility(View.VISIBLE);
                mTvRecommendTips.setVisibility(View.VISIBLE);
                int size = teachers.size();
                // A fresh adapter replaces any previous one, and the page listener reads its list,
                // so the tips text matches the data now on screen.
                mAdapter = new RecommendPagerAdapter(getSupportFragmentManager(), teachers);
                mPager.setAdapter(mAdapter);
                // The indicator gets one dot per teacher and starts on the first, matching the
                // pager's first page.
                mDotContainor.setCount(size);
                mDotContainor.setSelection(0);

                // The first card is on screen without any swipe, so its text is set directly here
                // rather than by the page listener.
                if (size > 0) {
                    TeacherRecResBean.TeacherRecItem item = teachers.get(0);
                    mTvRecommendTips.setText(item.recommendDesc);
                }

                // The dialog appears only when the flag equals IS_SHOW (1) and tipMsg is
                // non-empty; its single button uses the localized "got it" label and a null
                // listener.
                if (resp.res.isShowTip == IS_SHOW && !TextUtils.isEmpty(resp.res.tipMsg)) {
                    showOptionDialog(resp.res.tipMsg, ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), null);
                }

                // expands is forwarded as the extra of a page-view event only when the server
                // sends a non-empty value.
                String expands = resp.res.expands;
                if (!TextUtils.isEmpty(expands)) {
                    DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "FIRST_PAGE_REC_PAGE", expands);
                }
            }

            @Override
            public void onErrorBiz(int status, String msg) {
                // A network or business failure shows the default error hint; refresh then reruns
                // the whole request.
                showDefaultErrorHint();
            }
        });
    }

    private void showEmpty() {
        // INVISIBLE rather than GONE keeps the pager, dots and tips in the layout while hiding
        // them, and the empty view takes their place.
        mEmptyView.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.INVISIBLE);
        mDotContainor.setVisibility(View.INVISIBLE);
        mTvRecommendTips.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refresh() {
        // Reuses initData, so a retry also rereads the intent extra and logs the page view again.
        initData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This and the remaining lifecycle and input overrides report to performance
        // instrumentation, then defer to the superclass unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Pager adapter that turns each teacher record into its own TeacherRecFragment; as a state
     * adapter, it can destroy fragments for far-off pages and later rebuild them through getItem.
     */
    private static class RecommendPagerAdapter extends FragmentStatePagerAdapter {
        List<TeacherRecResBean.TeacherRecItem> teachers;

        private RecommendPagerAdapter(FragmentManager fm, List<TeacherRecResBean.TeacherRecItem> teachers) {
            super(fm);
            this.teachers = teachers;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created on every call and handed its record through setRecItem, so
            // position must be within the list.
            TeacherRecFragment fragment = new TeacherRecFragment();
            TeacherRecResBean.TeacherRecItem item = teachers.get(position);
            fragment.setRecItem(item);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return teachers != null ? teachers.size() : 0;
        }
    }
}
