/*
 * Shows the current award list, with a header and a footer around the adapter rows. initView sets
 * up the ListView and a type 1 adapter. initParam binds the view model and observes jsonData, and
 * loadData shows a loading page and asks the view model to load using the installed share apps
 * string. Each result hides the loading page and reaches setData, which stores the bean in mBean
 * and then builds the header, footer and rows from it. Tapping the header's history button opens
 * the history screen; other clicks go to the base class. The remaining overrides wrap the base
 * calls with NBS instrumentation hooks.
 */
package com.gardenor.course.diligentaward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;
import com.gardenor.course.diligentaward.adapter.DiligentAwardAdapter;
import com.gardenor.course.diligentaward.view.ItemDiligentAwardAddTeacherView;
import com.gardenor.course.diligentaward.viewmodel.DiligentAwardViewModel;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import com.gardenor.course.databinding.DiligentWardHeadBinding;

@Route(path = "/diligentaward/DiligentStudyAwardListActivity")
@NBSInstrumented
public class DiligentStudyAwardListActivity extends AbsLifecycleActivity {

    private static final String TAG = "DiligentStudyAwardListActivity";
    /**
     * Reset to false on every initView; nothing else in this class reads it.
     */
    public static boolean isShowAnim;
    private DiligentAwardViewModel mViewModel;
    private DiligentWardHeadBinding mHeadBinding;

    private DiligentAwardListBean mBean;
    private ListView mListView;
    private DiligentAwardAdapter mAdapter;
    private View mHeadView;

    /**
     * 底部加老师
     */
    private void initFoodView() {
        // Relies on mBean, which setData assigns before calling this; with no bean, no footer is
        // added.
        if (mBean == null) return;
        ItemDiligentAwardAddTeacherView foodView = new ItemDiligentAwardAddTeacherView(this);
        // The footer is built from the bean's addHeadTeacher and cycleDesc values.
        foodView.bindData(mBean.addHeadTeacher, mBean.cycleDesc);
        mListView.addFooterView(foodView);
    }

    /**
     * 头部品牌描述
     */
    private void initHeadView() {
        mHeadBinding = DiligentWardHeadBinding.inflate(LayoutInflater.from(this));
        mHeadView = mHeadBinding.getRoot();
        mListView.addHeaderView(mHeadView);
        mHeadBinding.mBtnHistory.setOnClickListener(this);

        // 设置描述
        String headTitle = getRString("diligent_study_award_history");
        String descText = getRString("diligent_study_award_title");
        // The defaults come from string resources and are replaced by the bean's fields whenever a
        // bean is present; on setData's path the bean is always non-null by this point.
        if (mBean != null) {
            headTitle = mBean.historyButtonName;
            descText = mBean.backgroundTitle;
            mHeadBinding.tvDescHeadSubtitle.setText(mBean.backgroundDesc);
        }
        // The title size is 30 for Chinese and 24 otherwise, in the scaled-pixel units that
        // TextView.setTextSize(float) uses.
        int textSize = GlobalParams.isChinese() ? 30 : 24;
        mHeadBinding.tvDescHeadTitle.setTextSize(textSize);
        mHeadBinding.tvDescHeadTitle.setText(descText);
        mHeadBinding.mBtnHistory.setText(headTitle);
        // Arabic gets the rtb variant of the button background, and other languages get the
        // standard one.
        mHeadBinding.mBtnHistory.setBackgroundResource(GlobalParams.isArabic()
                ? R.drawable.rectangle_yellow_ffd43b_rtb_200 : R.drawable.rectangle_yellow_ffd43b_200
        );
    }

    private void setData(DiligentAwardListBean bean) {
        // mBean must be set first because initHeadView and initFoodView read it rather than the
        // argument.
        this.mBean = bean;

        // 没有数据 或 列表为空且无班主任时 显示空页面
        if (bean == null || bean.list == null || (bean.list.size() == 0 && bean.addHeadTeacher == null)) {
            initTitle(getRString("diligent_study_award_title"));
            showPageEmpty(com.gardenor.basiclib.R.drawable.icon_no_internet, getRString("net_error_data_again"));
            return;
        }

        // 修改标题
        if (!TextUtils.isEmpty(bean.backgroundHtmlTitle)) {
            // When backgroundHtmlTitle is empty, the title is left unchanged here.
            initTitle(bean.backgroundHtmlTitle);
        }
        // 初始化头 和 尾
        initHeadView();
        // With an empty list but an addHeadTeacher entry, the header and footer are still built
        // and the adapter stays empty.
        initFoodView();
        // 列表 数据
        mAdapter.setData(bean.list);
        // 获取第一条作为标题
        DiligentAwardBean firstBean = bean.list.isEmpty() ? null : bean.list.get(0);
        // The first row's name also labels the header; an empty list leaves that label unchanged.
        if (firstBean != null) {
            mHeadBinding.tvTagerTitle.setText(firstBean.name);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diligent_student_award_list;
    }

    // 绑定ViewModel
    @Override
    public void initParam(@Nullable Bundle params) {
        // loadData uses mViewModel, so it must be assigned here first.
        mViewModel = createStateful(DiligentAwardViewModel.class);

        mViewModel.jsonData.observe(this, diligentAwardListBean -> {
            hidePageLoading();
            setData(diligentAwardListBean);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initView(@Nullable View view) {
        DataCollect.onPvEvent(this, "PG_QXJ_DETAILPAGE");
        isShowAnim = false;
        mListView = findViewById(R.id.rv_list);
        mAdapter = new DiligentAwardAdapter(this, 1);
        mListView.setAdapter(mAdapter);
        EdgeToEdgeUtil.applyBottomInsetListener(mListView);
    }

    @Override
    public void loadData() {
        showPageLoading();
        // The installed share apps string from WebViewSetting is the only input passed to the view
        // model's load.
        mViewModel.loadFromJson(WebViewSetting.getInstalledShareApps(this));
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The header's history button is wired to this activity in initHeadView.
        if (v.getId() == R.id.mBtnHistory) {
            DataCollect.onClickEvent(this, "CK_QXJ_HISTORY");
            // 进入历史
            startActivity(new Intent(this, DiligentStudyAwardHistoryActivity.class));
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
