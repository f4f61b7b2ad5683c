/*
 * Shows the community message list in a RecyclerView backed by a MessageDataHelper, which owns the
 * messages and is shared with the adapter. The first page arrives through refresh's completion
 * callback in loadData. Scrolling to the end pulls further pages from loadMore, and each scroll
 * also reports the visible range back to the helper. The helper's state is written to the database
 * on every pause. A banner inviting the user to enable notifications is shown or hidden on every
 * resume, and the screen's lifecycle, touch, click and key events are reported to an
 * instrumentation agent.
 */
package com.gardenor.community.message;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.community.R;
import com.gardenor.community.R2;
import com.gardenor.community.adapter.InnerMessageAdapter;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.message.common.MessageCenter;

import java.util.List;

import notification.NotificationSettings;

/**
 * 功能：社区消息列表
 *
 */
@Route(path = "/community/InnerMsg")
@NBSInstrumented
public class InnerMessageActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initView; this and the other bound views are null before that
     * call.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.noti_setting_entrance)
    LinearLayout mNotificationSettingEntrance;
    @BindView(R2.id.openNotiSetting)
    TextView mOpenNotificationSetting;
    @BindView(R2.id.close_entrance)
    ImageView mCloseEntrance;

    /**
     * Built in initView from mDataHelper, so the adapter and the scroll listener read the same
     * helper.
     */
    private InnerMessageAdapter mAdapter;
    private MessageDataHelper mDataHelper;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public void initParam(@Nullable Bundle ext) {
        // Records a page-view event under the application context whenever parameters are
        // initialized.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_MAIL");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inner_message;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 统计需要
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);

        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void initView(@Nullable View rootView) {
        // Has to run before any bound view is used below, or recyclerView and the banner views are
        // still null.
        ButterKnife.bind(this);

        mDataHelper = new MessageDataHelper();
        mAdapter = new InnerMessageAdapter(mDataHelper);
        // Passing true reverses the layout: adapter position 0 sits at the bottom and the highest
        // position at the top, so scrolling toward the top reaches the end of the data.
        mLinearLayoutManager = new LinearLayoutManager(getApplication(),
                LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        initTitle(R.drawable.ic_back_black, getRString("msg_title"), 0);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 20 items the check passes once position 19 is visible. With an empty
                // adapter findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 -
                // 1, so the check also passes and hasMore alone decides.
                if (mLinearLayoutManager.findLastVisibleItemPosition() == mAdapter
                        .getItemCount() - 1) {
                    if (mDataHelper.hasMore()) {
                        LevelLogger.logFileOnly("wyl", "开始加载更多");
                        showPageLoading();
                        // loadMore returns its list directly, so the loading indicator is shown
                        // and hidden around the call within this one scroll callback, and the
                        // returned list replaces the adapter's data.
                        List<InnerMessageBean> data = mDataHelper.loadMore();
                        hidePageLoading();
                        mAdapter.setData(data);
                    }
                }
                // Runs on every scroll whether or not a page was loaded. The helper gets the
                // visible range, for example 3 to 9, and returns true when rows must be redrawn,
                // in which case notifyDataSetChanged rebinds every row.
                boolean update = mDataHelper.onScroll(
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition());
                if (update) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Opens the system notification settings; when the user comes back, onResume re-runs
        // checkNotificationEntrance and hides the banner if notifications are now enabled.
        mOpenNotificationSetting.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            DataCollect.onClickEvent(InnerMessageActivity.this, "CK_MAIL_PUSHOPEN");
            NotificationSettings.open(InnerMessageActivity.this);
            NBSActionInstrumentation.onClickEventExit();
        });
        mCloseEntrance.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Hiding lasts only until the next onResume, because checkNotificationEntrance sets
            // the visibility again from the notification setting.
            if (mNotificationSettingEntrance != null) {
                mNotificationSettingEntrance.setVisibility(View.GONE);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void loadData() {
        // The indicator is cleared in onComplete, which also shows the default empty page when the
        // list has no items.
        showPageLoading();
        mDataHelper.refresh(new MessageDataHelper.OnCompleteListener() {
            @Override
            public void onComplete(List<InnerMessageBean> msgList) {
                LevelLogger.logFileOnly("wyl", "开始刷新");
                hidePageLoading();
                mAdapter.setData(msgList);
                if (CollectionUtils.isEmpty(msgList)) {
                    showPageEmptyDefault();
                }
                // A null list is logged as a count of 0.
                Log.d("wyl", "请求到的数据：" + (msgList == null ? 0 : msgList.size()));
                // The event carries "unread" as "1" or "0" from MessageCenter and "quantity" as
                // the unread count turned into a string, for example 5 becomes "5".
                DataCollect.onClickEvent(InnerMessageActivity.this, "CK_PAYHOME_MESSAGE",
                        new Pair<>("unread", MessageCenter.getInstance().hasNewMsg() ? "1" :
                                "0"), new Pair<>("quantity", PageRouterUtil.getMsgCenterService
                                ().getUnreadMsgNum() + ""));
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper's state is written to the database on every pause, so leaving the screen or
        // sending the app to the background persists it.
        mDataHelper.updateDBData();
    }

    /**
     * Shows the banner only while app notifications are disabled, and logs a page-view event each
     * time it is left visible.
     */
    private void checkNotificationEntrance() {
        if (mNotificationSettingEntrance != null) {
            boolean isSettingsOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
            mNotificationSettingEntrance.setVisibility(isSettingsOpen ? View.GONE : View.VISIBLE);
            if (mNotificationSettingEntrance.getVisibility() == View.VISIBLE) {
                DataCollect.onPvEvent(this, "PG_MAIL_PUSHOPEN");
            }
        }
    }

    @Override
    protected void onResume() {
        // The begin and end calls bracket the super call so the instrumentation agent can time it.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        checkNotificationEntrance();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 统计需要
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /** {@inheritDoc} */
    @Override
    public void onStart() {
        // 统计需要
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /** {@inheritDoc} */
    @Override
    public void onRestart() {
        // 统计需要
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /** {@inheritDoc} */
    @Override
    public void onStop() {
        // 统计需要
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /** {@inheritDoc} */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The key code is reported before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
