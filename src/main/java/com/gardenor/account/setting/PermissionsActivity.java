/*
 * Lists permission groups, each with one row per permission showing its title, subtitle and an
 * allowed or setting label from PermissionUtils.checkPermissionType. initParam sets up the view
 * model observer and records a page view; the observer stores the groups in mGroups and redraws.
 * updateUI always rebuilds llWhole from mGroups, and onResume calls it as well so the labels are
 * rechecked each time the page comes back. Tapping a row opens the detail page for that permission
 * type and logs a click whose type_id goes through parseType.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.PermissionsResp;
import com.gardenor.account.setting.viewmodel.PermissionViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResUtils;

import java.util.List;

/**
 * 权限获取页
 */
@NBSInstrumented
@Route(path = "/account/Permissions")
public class PermissionsActivity extends AbsLifecycleActivity {

    @BindView(R2.id.ll_whole) LinearLayout llWhole;

    private LayoutInflater mInflater;
    private PermissionViewModel mPermissionsVM;
    // 请求的权限数据
    private List<PermissionsResp.PermissionGroup> mGroups;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permissions;
    }

    @Override
    public void initParam(@NonNull Bundle extra) {
        mPermissionsVM = createStateful(PermissionViewModel.class);
       // Only this observer writes mGroups; updateUI reads it on every redraw.
       mPermissionsVM.permissionGroups.observe(this, permissionGroups -> {
               hidePageLoading();

               mGroups = permissionGroups;
               updateUI();
       });
       DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_ACCOUNT_SET_IMPOWER");
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Redraws on every resume so labels reflect permissions changed while away; before data
        // arrives mGroups is null and the container is simply emptied.
        updateUI();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void initView(@NonNull View contentView) {
        ButterKnife.bind(this);
        initTitle(ResUtils.getLocalizedString("tab_account_setting_system_permission"));

        mInflater = LayoutInflater.from(this);
    }

    @Override
    public void loadData() {
        // Requires network; otherwise the default error page shows and no request goes out.
        // onRetry re-enters here.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showPageErrorDefault();
            return;
        }
        showPageLoading();
        mPermissionsVM.loadPermissions();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    private void updateUI() {
        if (llWhole == null) {
            return;
        }
        // Clearing first keeps repeated redraws from stacking duplicate groups.
        llWhole.removeAllViews();

        int size = 0;
        if (mGroups != null) {
            size = mGroups.size();
        }
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = getGroupView(mGroups.get(i));
                if (view != null) {
                    llWhole.addView(view);
                }
            }
        }
        // Runs after each rebuild so the freshly filled container gets the bottom window inset
        // handling.
        EdgeToEdgeUtil.applyBottomInsetListener(llWhole);
    }

    /**
     * Builds one group card, or returns null for a null group. The title starts as the localized
     * default and is replaced by the section title when that is non-empty. Each non-null entry
     * adds a divider and then its row, so three entries give six children in llItems.
     */
    private View getGroupView(PermissionsResp.PermissionGroup group) {
        if (group == null) {
            return null;
        }
        View itemView = mInflater.inflate(R.layout.v_permission_item, llWhole, false);
        TextView tvTitle = itemView.findViewById(R.id.tv_group_title);
        setRText(tvTitle, "tab_account_setting_system_permission_desc");
        LinearLayout llItems = itemView.findViewById(R.id.ll_item_whole);
        if (!TextUtils.isEmpty(group.getSectionTitle())) {
            tvTitle.setText(group.getSectionTitle());
        }
        if (group.getList() != null) {
            for (PermissionsResp.PermissionGroup.PermissionInfo info : group.getList()) {
                if (info == null) {
                    continue;
                }
                llItems.addView(mInflater.inflate(R.layout.v_divider, llItems, false));
                View descView = mInflater.inflate(R.layout.v_permission_desc, llItems, false);
                descView.setOnClickListener( view ->{
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // The detail page receives the raw type, while the click event gets the value
                    // mapped by parseType.
                    PageRouterUtil.openPermissionDetailActivity(PermissionsActivity.this, info.getType());
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(),
                            "CK_ACCOUNT_SET_IMPOWER_SETTING",
                            Pair.create("type_id",parseType(info.getType())+""));
                    NBSActionInstrumentation.onClickEventExit();
                });
                llItems.addView(descView);
                TextView tvPermission = descView.findViewById(R.id.tv_title);
                TextView tvDesc = descView.findViewById(R.id.tv_sub_title);
                TextView tvStatus = descView.findViewById(R.id.tv_permission_status);
                // The label is decided when the row is built, which is why a fresh updateUI is
                // needed to change it.
                if (PermissionUtils.checkPermissionType(this, info.getType())) {
                    tvStatus.setText(ResUtils.getLocalizedString("tab_account_setting_system_permission_already_allowed"));
                    tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    tvStatus.setText(ResUtils.getLocalizedString("tab_account_setting_system_permission_setting"));
                    tvStatus.setTextColor(getResources().getColor(R.color.color_FF9C29));
                }
                // An empty title or subtitle leaves the layout's own text in place.
                if (!TextUtils.isEmpty(info.getTitle())) {
                    tvPermission.setText(info.getTitle());
                }
                if (!TextUtils.isEmpty(info.getSubTitle())) {
                    tvDesc.setText(info.getSubTitle());
                }
            }
        }
        return itemView;
    }

    /**
     * Maps a permission type to the id reported with the click event. Types 3 and 5 swap, 1, 2, 4
     * and 6 to 8 pass through unchanged, and anything else gives -1; for example type 3 is logged
     * as "5".
     */
    private int parseType(int type) {
        int realType;
        switch (type) {
            case 1:
                realType = 1;
                break;
            case 2:
                realType = 2;
                break;
            case 3:
                realType = 5;
                break;
            case 4:
                realType = 4;
                break;
            case 5:
                realType = 3;
                break;
            case 6:
                realType = 6;
                break;
            case 7:
                realType = 7;
                break;
            case 8:
                realType = 8;
                break;
            default:
                realType = -1;
                break;
        }
        return realType;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the instrumentation hook before normal dispatch continues.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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

}
