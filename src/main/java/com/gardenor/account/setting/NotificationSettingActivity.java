/*
 * Shows and edits the user's push-notification preferences. Each onResume first checks whether the
 * system lets this app post notifications, showing a permission banner when it does not. It then
 * posts the user id to getPushSet and rebuilds the list from the response: a header and one switch
 * row per entry, for the items section and for the notice section. The shared map
 * updateSettingParams holds the user id and a y/n value per item type. Every switch change updates
 * one entry and posts the whole map to setPushSet. While system notifications are blocked, switch
 * taps only open a dialog, and the top button opens the system settings page.
 */
package com.gardenor.account.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import ch.ielse.view.SwitchView;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import notification.NotificationSettings;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.NotificationSettingResp;
import com.gardenor.account.dlg.NotificationSettingDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class NotificationSettingActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback, SwitchView.OnStateChangedListener {

    /**
     * refreshView keeps this container's child at index 0 and rebuilds every child after it.
     */
    private LinearLayout llContainer;
    /**
     * Permission banner, visible only while the system blocks this app's notifications.
     */
    private LinearLayout notiAuthority;
    private TextView mAllSwitch;
    private boolean isChanged = false;
    /**
     * Request body for setPushSet, holding "userId" plus one "y"/"n" entry per item type. It is
     * never cleared, so each post carries every type seen so far, including types that came only
     * in earlier responses.
     */
    private Map<String,String> updateSettingParams;
    /**
     * Created on first need and then reused; the isShowing check keeps repeated taps from showing
     * it twice.
     */
    private NotificationSettingDialog mNotNotifyDialog;
    /**
     * Cached result of the system check. Row creation and both toggle handlers read it, so it must
     * be refreshed before rows are built.
     */
    private boolean isNotiOpen = false;

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                ResourceUtil.getString("tab_account_setting_msg"),
                "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * super writes the framework's view and fragment state into a fresh Bundle that is then
     * dropped. On API 33 and later outState gets nothing from super, so recreated views start
     * empty; onResume fetches and rebuilds the list in any case.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // On Android 13 and later an empty bundle is saved instead of the activity state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.onSaveInstanceState(new Bundle());
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.notification_setting_activity);
        setContentView(view);
        llContainer = findViewById(R.id.ll_container);
        notiAuthority = findViewById(R.id.noti_authority);
        // Looked up inside llContainer by the same id, sb_item, that the row switches use. onClick
        // matches on that id, but row switches only get a state listener and no click listener, so
        // they never reach that branch.
        mAllSwitch = llContainer.findViewById(R.id.sb_item);
        ResourceUtil.setText(findViewById(R.id.tv_msg_switch),"tab_account_setting_msg_new");
        ResourceUtil.setText(mAllSwitch,"noti_setting_to_open_btn");
        mAllSwitch.setOnClickListener(this);
        View ivArrow = findViewById(R.id.sb_item_end_img);
        ivArrow.setOnClickListener(this);
        DataCollect.onPvEvent(this, "PG_APP_MESSAGEPAG");
    }

    @Override
    public void onPostExecute(Object result, int action) {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Check whether the app is allowed to post notifications
        checkNotificationsEnabled();
        // Runs after the check above so that rows built from the response see the current
        // isNotiOpen. Because this runs on every resume, coming back from the system settings page
        // refreshes both the banner and the list.
        getNotificationSettingInfo();
        DataCollect.onPvEvent(this, "PG_set_notice");
        NBSAppInstrumentation.activityResumeEndIns();
    }


    private void checkNotificationsEnabled() {
        isNotiOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        notiAuthority.setVisibility(isNotiOpen ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts the loading animation and stops it on every path: success, a business failure
     * (isSuccess false shows the default error hint) and a request error. Only a successful
     * response reaches refreshView.
     */
    private void getNotificationSettingInfo() {
        startLoadingAnim();
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.userId);
        postRequest(ApiConfig.baseUrl + "/UserCenter/getPushSet", map, new ParsedCallback<ApiResponse<NotificationSettingResp>>() {
            @Override
            public void onSuccessBiz(ApiResponse<NotificationSettingResp> result) {
                stopLoadingAnim();
                if (!result.isSuccess()) {
                    showDefaultErrorHint();
                    return;
                }
                refreshView(result.data);
            }

            @Override
            public void onErrorBiz(int errCode, String msg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    /**
     * Builds one row: the title comes from the item text, and the switch is on exactly when status
     * == 1. A shadow covers the switch when the item is on but notifications are blocked; status 1
     * with isNotiOpen false shows it, and status 0 never does. The item is stored as the switch
     * tag so the toggle handlers can read its type.
     */
    private View createNotifyItemView(NotificationSettingResp.NotificationSettingItem itemInfo) {
        View itemView = View.inflate(this, R.layout.item_notify_setting, null);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(itemInfo.text);
        View vShadow = itemView.findViewById(R.id.v_switch_shadow);
        SwitchView switchView = itemView.findViewById(R.id.sb_item);
        switchView.setOpened(itemInfo.status == 1);
        if (!isNotiOpen && itemInfo.status == 1) {
            vShadow.setVisibility(View.VISIBLE);
        } else {
            vShadow.setVisibility(View.GONE);
        }
        switchView.setOnStateChangedListener(this);
        switchView.setTag(itemInfo);
        return itemView;
    }

    /**
     * super.onClick runs first for every view. Only the top button and its arrow log the two click
     * events and open the system notification settings.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.sb_item || viewId == R.id.sb_item_end_img) {
            DataCollect.onClickEvent(this,"CK_SET_PUSHOPEN");
            DataCollect.onClickEvent(this, "CK_APP_MESSAGE");
            NotificationSettings.openNotificationSettings(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The switch moves only when toggleSwitch is called here. With notifications blocked, the
     * method just shows the dialog. Otherwise it commits the switch to on, sets this item's type
     * to "y" in the shared map, logs an event named from the type (type "abc" gives
     * CK_APP_MESSAGE_ABC with status 1) and posts the whole map. The post has no callback, so the
     * switch stays on whatever the server answers.
     */
    @Override
    public void toggleToOn(SwitchView switchView) {
        if (!isNotiOpen) {
            // App notifications are off: show the dialog and leave the switch unchanged
            if (mNotNotifyDialog == null) {
                mNotNotifyDialog = new NotificationSettingDialog(this);
            }
            if (!mNotNotifyDialog.isShowing()) {
                mNotNotifyDialog.show();
            }
        } else {
            switchView.toggleSwitch(true);
            // refreshView normally builds the map first. This branch covers a toggle before any
            // list has loaded, leaving a map that holds only userId.
            if (updateSettingParams == null) {
                initUpdateSettingParams(null);
            }
            NotificationSettingResp.NotificationSettingItem tag = (NotificationSettingResp.NotificationSettingItem) switchView.getTag();
            if (tag != null) {
                updateSettingParams.put(tag.type, "y");
                JSONObject dataParam = new JSONObject();
                try {
                    dataParam.put("status", 1);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                DataCollect.onClickEvent(this, "CK_APP_MESSAGE_" + tag.type.toUpperCase(),dataParam);
                postRequest(ApiConfig.baseUrl + "/UserCenter/setPushSet", updateSettingParams, null);
            }
        }
    }

    /**
     * Mirrors toggleToOn: it commits the switch to off, records "n" for the item's type and logs
     * status 0.
     */
    @Override
    public void toggleToOff(SwitchView switchView) {
        if (!isNotiOpen) {
            // App notifications are off: show the dialog and leave the switch unchanged
            if (mNotNotifyDialog == null) {
                mNotNotifyDialog = new NotificationSettingDialog(this);
            }
            if (!mNotNotifyDialog.isShowing()) {
                mNotNotifyDialog.show();
            }
        } else {
            switchView.toggleSwitch(false);
            if (updateSettingParams == null) {
                initUpdateSettingParams(null);
            }
            NotificationSettingResp.NotificationSettingItem tag = (NotificationSettingResp.NotificationSettingItem) switchView.getTag();
            if (tag != null) {
                updateSettingParams.put(tag.type, "n");
                JSONObject dataParam = new JSONObject();
                try {
                    dataParam.put("status", 0);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                DataCollect.onClickEvent(this, "CK_APP_MESSAGE_" + tag.type.toUpperCase(),dataParam);
                postRequest(ApiConfig.baseUrl + "/UserCenter/setPushSet", updateSettingParams, null);
            }
        }
    }

    /**
     * Creates the map on first use, seeded with userId. Given an item, it stores "y" for status 1
     * and "n" for any other status. Items that share a type overwrite each other, so the later one
     * wins; passing null only makes sure the map exists.
     */
    private void initUpdateSettingParams(NotificationSettingResp.NotificationSettingItem tag) {
        if(updateSettingParams == null){
            updateSettingParams = new HashMap<>();
            updateSettingParams.put("userId", GlobalParams.userId);
        }

        if (tag != null) {
            updateSettingParams.put(tag.type, tag.status == 1 ? "y":"n");
        }
    }

    /**
     * A null response or null items leaves the current rows in place. Otherwise every child after
     * index 0 is removed, walking backwards so that a removal never shifts an index still to be
     * visited; with 5 children it removes 4, 3, 2 and 1.
     */
    private void refreshView(NotificationSettingResp resp) {
        if(resp == null ||  resp.items == null){
            return;
        }
        for (int i = llContainer.getChildCount() -1 ; i >= 1; i--) {
            llContainer.removeViewAt(i);
        }

        List<NotificationSettingResp.NotificationSettingItem> items = resp.items;
        // Adds a header and then one row per item. Each item also seeds the map with its server
        // status, so the next setPushSet sends every type.
        if (items != null && !items.isEmpty()) {
            llContainer.addView(createDividerView("noti_setting_hint_type", 16, (int) getResources().getDimension(R.dimen.dp_39)));
            for (NotificationSettingResp.NotificationSettingItem notificationSettingItem :
                    resp.items) {
                View itemView = createNotifyItemView(notificationSettingItem);
                initUpdateSettingParams(notificationSettingItem);
                llContainer.addView(itemView);
            }
        }

        // The notice section adds a second header and a smaller tips line of wrapped height. It
        // can appear even when items is empty, but not when items is null, because of the early
        // return above.
        items = resp.noticeItemList;
        if (items != null && !items.isEmpty()) {
            llContainer.addView(createDividerView("noti_setting_hint_mode", 16, (int) getResources().getDimension(R.dimen.dp_39)));
            llContainer.addView(createDividerView("noti_setting_hint_mode_tips", 14, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (NotificationSettingResp.NotificationSettingItem notificationSettingItem : resp.noticeItemList) {
                View itemView = createNotifyItemView(notificationSettingItem);
                initUpdateSettingParams(notificationSettingItem);
                llContainer.addView(itemView);
            }
        }

    }

    /**
     * Builds a section header: text from a resource key, textSize in sp (TextView's default unit),
     * grey and aligned bottom-start. It fills a full-width box of the given pixel height or
     * WRAP_CONTENT, with start and bottom padding taken from dimension resources.
     */
    private View createDividerView(String message, int textSize, int height) {
        BaseTextView tvType = new BaseTextView(this);
        setRText(tvType,message);
        tvType.setTextSize(textSize);
        tvType.setTextColor(getResources().getColor(R.color.color_666666));
        tvType.setGravity(Gravity.BOTTOM | Gravity.START);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        tvType.setLayoutParams(params);
        tvType.setPaddingRelative((int) getResources().getDimension(R.dimen.dp_13), 0, 0, (int) getResources().getDimension(R.dimen.dp_3));
        return tvType;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes the touch to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
