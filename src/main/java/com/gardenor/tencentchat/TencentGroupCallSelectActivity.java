/*
 * Lets the user pick one group member for a call from a bottom sheet and returns the choice as the
 * activity result. onCreate snapshots the account, SDK login, app id, gateway and server, and
 * isSessionCurrent compares them with the live values; the header callback checks it before
 * touching the UI. GroupCallPresenter loads members and drives the view through showLoading,
 * showMembers, showLoadFailure and close. This class sizes the member area from the member count
 * and window insets. The activity's own window holds only an empty frame, and dismissing the sheet
 * finishes it.
 */
package com.gardenor.tencentchat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.tencentchat.groupcall.GroupCallMember;
import com.gardenor.tencentchat.groupcall.GroupCallMemberAdapter;
import com.gardenor.tencentchat.groupcall.GroupCallPresenter;
import com.gardenor.tencentchat.groupcall.GroupInfoFetcher;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class TencentGroupCallSelectActivity extends AppCompatActivity implements GroupCallPresenter.GroupCallView {

    private GroupCallPresenter presenter;
    private AccountCache.AccountInfo account;
    private String sdkUserId;
    private int sdkAppId;
    private String gateway;
    private String server;
    private GroupCallMemberAdapter adapter;
    private ProgressBar progress;
    private TextView message;
    private View memberArea;
    private View sheetContent;
    private RecyclerView list;
    private View confirmButton;
    private RequestManager images;
    /**
     * Pending group-info request, kept so onDestroy can cancel it.
     */
    private GroupInfoFetcher.Cancelable headerRequest;
    private BottomSheetDialog sheet;
    /**
     * Upper bound for the member area in pixels, taken from window insets; it stays 0 until insets
     * arrive, which updateMemberHeight treats as no limit.
     */
    private int maximumMemberHeight;
    /**
     * Row count used to size the member area, clamped to 1–3 in updateMemberHeight; starts at
     * three so the sheet opens at full list height.
     */
    private int displayedMemberCount = 3;

    /**
     * Padding is read once, so repeated inset passes add bars to the original padding instead of
     * piling up. The member cap is the screen height minus both bars and a fixed 192 dp, but never
     * less than one row: a 2400 px screen with 100 px and 60 px bars at density 3 gives 2240 − 576
     * = 1664 px.
     */
    private void configureInsets() {
        int paddingStart = sheetContent.getPaddingLeft();
        int paddingTop = sheetContent.getPaddingTop();
        int paddingBottom = sheetContent.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(sheetContent, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // The right edge reuses the left padding.
            view.setPadding(paddingStart + bars.left, paddingTop, paddingStart + bars.right, paddingBottom + bars.bottom);
            int availableHeight = getResources().getDisplayMetrics().heightPixels - bars.top - bars.bottom;
            int fixedContentHeight = Math.round(getResources().getDisplayMetrics().density * 192);
            maximumMemberHeight = Math.max(
                    getResources().getDimensionPixelSize(R.dimen.tencent_chat_call_sheet_member_height),
                    availableHeight - fixedContentHeight);
            updateMemberHeight();
            return insets;
        });
        // Requests a new insets pass so the listener above computes the padding and height cap.
        ViewCompat.requestApplyInsets(sheetContent);
    }

    /**
     * Returns a one-element list under "ContactGroupMemberSelectDataList" with RESULT_OK. It
     * proceeds only when presenter.isSelectedOffline() is true, the same check that enables the
     * button, and a member id is selected; otherwise the click does nothing and the sheet stays
     * open.
     */
    private void confirm() {
        if (!presenter.isSelectedOffline()) {
            return;
        }
        String userId = presenter.getActiveSelectedId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(userId);
        Intent data = new Intent();
        data.putStringArrayListExtra("ContactGroupMemberSelectDataList", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows the group id and a default icon at once, then replaces them with the fetched name and
     * avatar; with an empty id no fetch starts and the placeholder stays.
     */
    private void loadGroupHeader(String groupId) {
        TextView name = sheetContent.findViewById(R.id.group_call_group_name);
        ImageView avatar = sheetContent.findViewById(R.id.group_call_group_avatar);
        avatar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        avatar.setClipToOutline(true);
        name.setText(groupId);
        int placeholder = TUIUtil.getDefaultGroupIconResIDByGroupType(this, null);
        images.load(placeholder).circleCrop().into(avatar);
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // The result is posted to the UI thread, where isSessionCurrent is checked again so a
        // stale session or ended activity leaves the views untouched.
        headerRequest = new GroupInfoFetcher().fetchGroupInfo(groupId, info -> runOnUiThread(() -> {
            if (!isSessionCurrent() || info == null) {
                return;
            }
            // An empty group name falls back to the id; the group-type icon serves as both
            // placeholder and error image for the face URL.
            name.setText(TextUtils.isEmpty(info.getGroupName()) ? groupId : info.getGroupName());
            int iconRes = TUIUtil.getDefaultGroupIconResIDByGroupType(this, info.getGroupType());
            images.load(info.getFaceUrl())
                    .placeholder(iconRes)
                    .error(iconRes)
                    .circleCrop()
                    .into(avatar);
        }));
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        // Dims the button to 40% opacity as its visible disabled state.
        confirmButton.setAlpha(enabled ? 1F : 0.4F);
    }

    /**
     * Height is rows × row height, capped by maximumMemberHeight when set: with 64 px rows, 2
     * members give 128 px and 5 members 192 px, and a cap of 150 turns 192 into 150. Layout params
     * are re-applied only on change.
     */
    private void updateMemberHeight() {
        int rows = Math.max(1, Math.min(3, displayedMemberCount));
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.tencent_chat_call_sheet_member_height);
        int desiredHeight = rows * itemHeight;
        if (maximumMemberHeight > 0) {
            desiredHeight = Math.min(desiredHeight, maximumMemberHeight);
        }
        ViewGroup.LayoutParams params = memberArea.getLayoutParams();
        if (params.height == desiredHeight) {
            return;
        }
        params.height = desiredHeight;
        memberArea.setLayoutParams(params);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LoginSessionManager.wrapContext(newBase));
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Returns false once the activity is finishing or destroyed, the account is missing or not
     * ready, or the SDK user, app id, gateway or server differ from the values captured in
     * onCreate.
     */
    @Override
    public boolean isSessionCurrent() {
        return !isFinishing()
                && !isDestroyed()
                && account != null
                && LoginSessionManager.isAccountReady(account)
                && TextUtils.equals(sdkUserId, TUILogin.getLoginUser())
                && sdkAppId == TUILogin.getSdkAppId()
                && TextUtils.equals(gateway, ApiConfig.gateway)
                && TextUtils.equals(server, ApiConfig.server);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity window shows only an empty frame; all visible UI lives in the sheet dialog.
        setContentView(new FrameLayout(this));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        account = LoginSessionManager.getAccount(GlobalParams.userId);
        sdkUserId = TUILogin.getLoginUser();
        sdkAppId = TUILogin.getSdkAppId();
        gateway = ApiConfig.gateway;
        server = ApiConfig.server;
        // Finishing here leaves presenter, sheet and list null, which is why onDestroy and
        // onResume null-check them.
        if (!isSessionCurrent()) {
            finish();
            return;
        }
        presenter = new GroupCallPresenter(this);
        sheet = new BottomSheetDialog(this, R.style.TencentChatCallSheetDialog);
        sheetContent = getLayoutInflater().inflate(R.layout.tencent_chat_group_call_select, null);
        sheet.setContentView(sheetContent);
        sheet.setCanceledOnTouchOutside(true);
        // Any dismissal of the sheet, including a touch outside it, ends the activity.
        sheet.setOnDismissListener(dialog -> finish());
        sheet.getBehavior().setFitToContents(true);
        sheet.getBehavior().setSkipCollapsed(true);
        sheet.getBehavior().setMaxWidth(getResources().getDisplayMetrics().widthPixels);
        list = sheetContent.findViewById(R.id.group_call_members);
        list.setLayoutManager(new LinearLayoutManager(this));
        images = Glide.with(this);
        adapter = new GroupCallMemberAdapter(images, presenter::selectMember);
        list.setAdapter(adapter);
        // Without an item animator, adapter updates appear immediately.
        list.setItemAnimator(null);
        progress = sheetContent.findViewById(R.id.group_call_loading);
        message = sheetContent.findViewById(R.id.group_call_message);
        memberArea = sheetContent.findViewById(R.id.group_call_member_area);
        confirmButton = sheetContent.findViewById(R.id.group_call_confirm);
        confirmButton.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            confirm();
            NBSActionInstrumentation.onClickEventExit();
        });
        TextView confirmText = sheetContent.findViewById(R.id.group_call_confirm_text);
        confirmText.setText(TUIKitI18n.get("invite"));
        TextView subtitle = sheetContent.findViewById(R.id.group_call_subtitle);
        subtitle.setText(TUIKitI18n.get("tencent_chat_call_select_member"));
        configureInsets();
        sheet.show();
        // Opens the sheet fully expanded; with skipCollapsed set, it does not rest in the
        // collapsed state.
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = sheet.getWindow();
        if (window != null) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            // setNavigationBarContrastEnforced exists only from API 29, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setNavigationBarContrastEnforced(false);
            }
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
        }
        String groupId = getIntent().getStringExtra("ContactGroupMemberSelectGroupID");
        loadGroupHeader(groupId);
        // The group id and excluded prefix come from the launching intent; both user ids come from
        // the onCreate snapshot.
        presenter.loadMembers(
                groupId,
                account.userId,
                sdkUserId,
                getIntent().getStringExtra("ContactGroupMemberSelectExcludedUserIDPrefix"));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        if (headerRequest != null) {
            headerRequest.cancel();
        }
        if (list != null) {
            list.setAdapter(null);
        }
        if (sheet != null) {
            // The dismiss listener is removed first so dismissing here does not call finish()
            // again on an activity already being destroyed.
            sheet.setOnDismissListener(null);
            sheet.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.checkViewAttached();
        }
    }

    @Override
    public void showLoadFailure() {
        progress.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(TUIKitI18n.get("common_data_load_fail_try_again"));
        list.setVisibility(View.GONE);
        setConfirmEnabled(false);
    }

    @Override
    public void showLoading() {
        // Reserves three rows while loading, the same height used for an empty result.
        displayedMemberCount = 3;
        updateMemberHeight();
        progress.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        message.setText(TUIKitI18n.get("common_loading"));
        list.setVisibility(View.GONE);
        setConfirmEnabled(false);
    }

    @Override
    public void showMembers(List<GroupCallMember> members, String activeId) {
        // An empty result keeps three rows for the empty message; otherwise the count is clamped
        // later, so 7 members still size to three rows and the list scrolls.
        displayedMemberCount = members.isEmpty() ? 3 : members.size();
        updateMemberHeight();
        progress.setVisibility(View.GONE);
        // The empty-list text is set every time but shown only when there are no members.
        message.setText(TUIKitI18n.get("tencent_chat_call_members_empty"));
        message.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(members.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.updateData(members, activeId);
        // Confirm is enabled by the same presenter check that confirm() requires.
        setConfirmEnabled(presenter.isSelectedOffline());
    }
}
