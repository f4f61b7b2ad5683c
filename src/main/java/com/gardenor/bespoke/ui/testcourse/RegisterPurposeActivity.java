/*
 * Lets the user pick one registration purpose from a server-provided list. initData shows a loader
 * and queries the list, and handleBuildLayout inflates one styled text item per entry into
 * mLayoutContent, with the activity as click listener. A click marks that item, plays a scale
 * animation on it and a shared hide animation on the others and the description. When the hide
 * animation ends, the choice is posted as "1000" plus the item id. The reply either finishes the
 * page or opens the test-course page for a result, and an OK result for request 3018 finishes this
 * page too.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.bean.PurposeBean;
import com.gardenor.bespoke.bean.PurposeBean.PurposeItemBean;
import com.gardenor.bespoke.bean.UserPurposeInfoBean;
import com.umeng.analytics.MobclickAgent;
import app.api.ApiResponse;
import network.callback.FastBaseRespCallback;
import network.callback.ParsedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
@Route(path = "/bespoke/RegisterPurpose")
public class RegisterPurposeActivity extends AbsBaseActivity {
    public static final String EXTRA_PURPOSE = "purpose";
    /**
     * Gap under each item: 20 dp converted to pixels once, when the class loads; TOP_MARGIN below
     * is zero, so only this gap separates items.
     */
    private static final int ITEM_SPACE = ScreenUtils.dipToPx(20.0F);
    private static final int TOP_MARGIN = ScreenUtils.dipToPx(0.0F);
    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.ll_content)
    ViewGroup mLayoutContent;
    /**
     * Entries from the last successful response, replaced on each load.
     */
    List<PurposeItemBean> mList = null;
    private Animation mScaleAnim;
    /**
     * Item selected by the previous click, kept so the next click can deselect it and stop its
     * animation.
     */
    private View mLastItemView;
    /**
     * One Animation instance is shared by every view being hidden, so the listener set in
     * handleClickItem covers all of them, and each click replaces that listener.
     */
    private Animation mHideAnim;

    private MyTextView buildItem(PurposeItemBean itemBean) {
        // Inflated with no parent, so any layout params in the item layout are dropped;
        // handleBuildLayout supplies LinearLayout params afterwards.
        MyTextView textView = (MyTextView) LayoutInflater.from(this).inflate(R.layout.activty_purpose_item, null);
        // With the activity as listener, item taps reach onClick, which recognizes them by the
        // item layout's id.
        textView.setOnClickListener(this);
        textView.setText(itemBean.text);
        // The tag carries the whole entry, so the animation-end callback can read its id later.
        textView.setTag(itemBean);
        textView.setTextColor(itemBean.textColor);
        return textView;
    }

    private void handleBuildLayout(PurposeBean bean) {
        if (bean == null) {
            return;
        }

        mTvDesc.setText(bean.title);

        mList = bean.list;
        // A null or empty list shows the default error hint instead of an empty page.
        if (mList != null && mList.size() > 0) {
            // Items are appended in list order after any children the container already holds;
            // handleClickItem casts every child to MyTextView, so the container must hold only
            // these items.
            for (PurposeItemBean item : mList) {
                MyTextView myTextView = buildItem(item);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = ITEM_SPACE;
                params.topMargin = TOP_MARGIN;
                myTextView.setLayoutParams(params);
                myTextView.setBackgroundResource(item.bg);
                // Arabic layouts pass the left-pointing tag in the third slot and others pass the
                // standard tag in the fourth; MyTextView decides where each slot is drawn.
                if (GlobalParams.isArabic()) {
                    myTextView.setCornerDrawables(0, 0, R.drawable.purpose_group_tag_left, 0);
                } else {
                    myTextView.setCornerDrawables(0, 0, 0, R.drawable.purpose_group_tag);
                }
                // The relative variant puts the icon at the start edge, which is the right side in
                // right-to-left layouts.
                myTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);

                mLayoutContent.addView(myTextView);
            }
            // The page-view event is logged only when at least one item was built.
            DataCollect.onPvEvent(this, "PG_CHOOSE_IDENTITY");
        } else {
            showDefaultErrorHint();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored on this page
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3018 with RESULT_OK closes this page; a cancelled or other result
        // leaves the list up for another choice.
        if (requestCode == 3018 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.tv_purpose_item) {
            // Rapid repeat taps are dropped, and the exit hook is called before returning so it
            // stays paired with the enter hook.
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            handleClickItem(v);
        } else {
            // Any other view falls back to the base activity's click handling.
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //处理点击item事件
    private void handleClickItem(final View clicked) {
        // Only one item stays selected: the previous one is deselected and its scale animation
        // cleared before the new one takes over.
        if (mLastItemView != null) {
            mLastItemView.setSelected(false);
            mLastItemView.clearAnimation();
        }
        mLastItemView = clicked;
        clicked.setSelected(true);
        MyTextView myTextView = (MyTextView) clicked;
        myTextView.fadeInCorner(myTextView.getBottomRightDrawable());
        clicked.startAnimation(mScaleAnim);

        // With a single item the loop hides nothing, but the description still runs the hide
        // animation, so its end still sends the choice.
        int count = mLayoutContent == null ? 0 : mLayoutContent.getChildCount();
        for (int i = 0; i < count; i++) {
            MyTextView itemView = (MyTextView) mLayoutContent.getChildAt(i);
            if (itemView == clicked) {
                continue;
            }
            itemView.clearAnimation();
            itemView.startAnimation(mHideAnim);
        }

        mTvDesc.clearAnimation();
        mTvDesc.startAnimation(mHideAnim);

        // The listener is attached after the animations were started; they begin on the next
        // frame, so it is already in place when they end.
        mHideAnim.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                final PurposeItemBean itemBean = (PurposeItemBean) clicked.getTag();
                // Skips the request if the activity is already finishing when the animation ends.
                if (isFinishing()) return;
                mTvDesc.setVisibility(View.INVISIBLE);
                mLayoutContent.setVisibility(View.INVISIBLE);
                // The description and list stay invisible until onResume or a failed request shows
                // them again. Example: an entry with id 3 is sent as "10003".
                sendSelected("1000" + itemBean.id);
            }
        });

    }

    private void queryData() {
        Map<String, String> map = new HashMap<>();
        String tokenS;
        // The token and userId are posted together to fetch the purpose list.
        tokenS = TokenUtil.getToken(getApplicationContext());
        map.put("userId", GlobalParams.lastMessage);
        map.put("talk_token", tokenS);
        String url = ApiConfig.BASE_URL + "/Experience/getOccupList";
        postRequest(url, map, new ParsedCallback<ApiResponse<PurposeBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<PurposeBean> response) {
                stopLoadingAnim();
                // A null response, a failed status and missing data all lead to the same default
                // error hint.
                if (response == null) {
                    showDefaultErrorHint();
                } else {
                    if (response.isSuccess()) {
                        PurposeBean purpose = response.data;
                        if (purpose != null) {
                            handleBuildLayout(purpose);
                        } else {
                            showDefaultErrorHint();
                        }
                    } else {
                        showDefaultErrorHint();
                    }
                }
            }

            @Override
            public void onErrorBiz(int status, String msg) {
                // Transport errors stop the loader and show a distinct network-error message with
                // the empty-content icon.
                stopLoadingAnim();
                showErrorHint(getRString("net_error_data_again"), R.drawable.icon_empty_content);
            }
        });
    }

    private void sendSelected(final String id) {
        HttpClientManager.newParamRequest(ApiConfig.BASE_URL + "/Experience/confirmPurposeInfo")
                .params("id", id).tag(getClass()).execute(new FastBaseRespCallback<FastBaseResp<UserPurposeInfoBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<UserPurposeInfoBean> resp) {
                // When the server reports bypass, the page simply closes; otherwise the chosen id
                // and the server's flag are passed to the test-course page, which is opened for a
                // result.
                if (resp.res.getBypass()) {
                    finish();
                } else {
                    PageRouterUtil.openTestCourseCustomForResult(RegisterPurposeActivity.this, false, id, resp.res.shouldGoHomeToShowTMK());
                }
            }

            @Override
            public void onErrorBiz(int status, String msg) {
                // On failure the hidden description and list are shown again, so the user can
                // choose once more, and an analytics event is logged.
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_task_complete_fail"));
                if (mTvDesc != null) {
                    mTvDesc.setVisibility(View.VISIBLE);
                }
                if (mLayoutContent != null) {
                    mLayoutContent.setVisibility(View.VISIBLE);
                }
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "130peoplechosen404", "人群选择错误404");
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        super.init();
        // Views are bound before mTvDesc gets its localized text; both animations are loaded once
        // here and reused for every click.
        ButterKnife.bind(this);
        ResourceUtil.setText(mTvDesc, "xml_receive_test_class");
        mScaleAnim = AnimationUtils.loadAnimation(this, R.anim.register_purpose_anim);
        mHideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_view_anim);

        MobclickAgent.onEvent(this, "RegistrationPurposes");
    }

    @Override
    public void initData() {
        super.initData();
        // The loader runs until queryData's callback stops it on either outcome.
        startLoadingAnim();
        queryData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
        // Restores the description and list that a choice hid, so returning from the test-course
        // page shows them again.
        if (mTvDesc != null) {
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.VISIBLE);
        }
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

    @Override
    protected void refresh() {
        // Reloads the list through the same loader and query path as initData.
        super.refresh();
        startLoadingAnim();
        queryData();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_purpose_register));
    }
}
