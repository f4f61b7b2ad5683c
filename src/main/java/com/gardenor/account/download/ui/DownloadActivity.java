/*
 * Hosts two download pages, in-progress and completed, in a ViewPager with sliding tabs, and
 * serves as their DownloadDialogs host. Pages ask it to show mobile-data, delete and tip dialogs,
 * and a confirmed action is passed back to every page through startTask or deleteTask. It also
 * listens for network changes: when the state is not 1 or 2, all downloads are paused through the
 * DownloadManager singleton and a no-network dialog may be shown. Each dialog-showing method first
 * dismisses the other two kinds, and onDestroy dismisses any that are still showing.
 */
package com.gardenor.account.download.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.appstub.openclass.helper.NetworkHelper;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.FileSizeFormatter;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.util.ResUtils;

import app.download.ui.DownloadDialogs;

public class DownloadActivity extends AbsBaseActivity implements NetworkHelper.NetWorkChangeListener, DownloadDialogs {

    /**
     * These fields are filled by ButterKnife.bind in init, so they are null before init runs.
     */
    @BindView(R2.id.download_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R2.id.vp_download)
    ViewPager mVpDownload;

    /**
     * Both pages are created once with the activity, and replaced by any page the fragment manager
     * restores. getItem hands back these same instances:
     * index 0 is downloading and index 1 is completed.
     */
    private final DownloadFragment[] PAGES = new DownloadFragment[]{new DownloadingFragment(),
            new DownloadCompletedFragment()};
    private Downloader mDownloader;
    /**
     * Registered in init and unregistered in onDestroy, so network callbacks arrive only between
     * the two.
     */
    private final NetworkHelper mNetHelper = new NetworkHelper();

    // 删除提示dialog
    private TalkJuniorDialog mDeleteDialog;

    // 不是wifi
    private TalkJuniorDialog mMobileDialog;

    // 断网提示
    private TalkJuniorDialog mNoNetDialog;

    /**
     * Only the first disconnected network event of this activity skips the dialog; the flag is
     * never set back to true.
     */
    private boolean mNeedShowNoNetDialog = true;

    /**
     * The title count sets the pager's page count (2), so it must stay equal to the length of
     * PAGES.
     */
    private final String[] TITLES = {ResUtils.getLocalizedString("account_download_downing"),
            ResUtils.getLocalizedString("account_download_downloaded")};

    public DownloadActivity() {
        this.mDownloader = DownloadManager.getInstance();
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        mNetHelper.registerNetReceiver(getApplicationContext(), this);
        initTitle(ResUtils.getLocalizedString("account_gitf_bag_my_down"));
        showTitleBottomLine();
        mVpDownload.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the same instance created with the activity, and sets its position
                // argument each time it is asked for.
                Fragment fragment = PAGES[position];
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base class may return a fragment already held by the fragment manager
                // instead of calling getItem. Storing it back keeps the notifyPages loops and
                // PAGES[0].getTotalSize pointed at the fragments actually shown.
                Object item = super.instantiateItem(container, position);
                PAGES[position] = (DownloadFragment) item;
                return item;
            }
        });
        mTabLayout.setViewPager(mVpDownload, TITLES);

        // With no network at start, the completed page (index 1) is opened first.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            mVpDownload.setCurrentItem(1);
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setNeedNetwork(false);
        setContentView(initLayout(R.layout.activity_download));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so no dialog window outlives the activity.
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
        if (mMobileDialog != null && mMobileDialog.isShowing()) {
            mMobileDialog.dismiss();
        }
        if (mNoNetDialog != null && mNoNetDialog.isShowing()) {
            mNoNetDialog.dismiss();
        }
        super.onDestroy();
        mNetHelper.unRegisterNetReceiver(getApplicationContext(), this);
    }

    @Override
    public void onNetworkChange(int networkState) {
        // States 1 and 2 are ignored; any other value pauses every download. For example, a first
        // event with state 0 only pauses and clears the flag, and a second one also shows the
        // net_error_check_setting dialog.
        if (networkState == 1 || networkState == 2) {
            return;
        }
        mDownloader.pauseAll();
        if (mNeedShowNoNetDialog) {
            mNeedShowNoNetDialog = false;
            return;
        }
        showNoNetDialog(getRString("net_error_check_setting"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMobileDialog(final DownloadEntity task) {
        if (mNoNetDialog != null) {
            mNoNetDialog.dismiss();
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        String size;
        // A null task stands for the downloading page as a whole. The message then uses
        // PAGES[0].getTotalSize(), and the same null is passed on to each page's startTask.
        if (task == null) {
            size = FileSizeFormatter.formatFileSize(AppDeviceInfo.getAppContext(), PAGES[0].getTotalSize());
        } else {
            size = FileSizeFormatter.formatFileSize(AppDeviceInfo.getAppContext(), task.totalSize);
        }
        String message = ResUtils.formatString("net_not_wifi_tips_size", size);
        final TalkJuniorDialog dialog = new TalkJuniorDialog(this, R.style.NormalDialog);
        dialog.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                .withMessage(message)
                .setPositiveButton(getRString("common_tips_continue"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        notifyPagesStartItem(task);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setNegativeButton(ResUtils.getLocalizedString("common_dialog_cancel_btn"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
        // The reference is kept so later dialogs and onDestroy can dismiss it; a previous mobile
        // dialog's reference is simply replaced.
        mMobileDialog = dialog;
    }

    @Override
    public void showDeleteDialog(final DownloadEntity task) {
        if (mNoNetDialog != null) {
            mNoNetDialog.dismiss();
        }
        if (mMobileDialog != null) {
            mMobileDialog.dismiss();
        }

        final TalkJuniorDialog dialog = new TalkJuniorDialog(this, R.style.NormalDialog);
        dialog.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                .withMessage(ResUtils.getLocalizedString("account_dialog_title_delete"))
                .setPositiveButton(ResUtils.getLocalizedString("account_dialog_btn_delete"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Deletion runs only after the user confirms, and every page gets the same
                        // task.
                        notifyPagesDeleteItem(task);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setNegativeButton(ResUtils.getLocalizedString("common_dialog_cancel_btn"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
        mDeleteDialog = dialog;
    }

    /**
     * Only one no-network dialog is ever created. Later calls update its message and show it again
     * if hidden, then return before building a new one.
     */
    protected void showNoNetDialog(String message) {
        if (mMobileDialog != null) {
            mMobileDialog.dismiss();
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        if (mNoNetDialog != null) {
            if (mNoNetDialog.isShowing()) {
                mNoNetDialog.withMessage(message);
            } else {
                mNoNetDialog.withMessage(message).show();
            }
            return;
        }
        final TalkJuniorDialog dialog = new TalkJuniorDialog(this, R.style.NormalDialog);
        dialog.withMessage(message).setPositiveButton(ResUtils.getLocalizedString("common_dialog_confirm_btn"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
        mNoNetDialog = dialog;
    }

    private void notifyPagesStartItem(DownloadEntity task) {
        for (DownloadFragment page : PAGES) {
            // Null slots are skipped, so a page that does not exist yet is not notified.
            if (page != null) {
                page.startTask(task);
            }
        }
    }

    private void notifyPagesDeleteItem(DownloadEntity task) {
        for (DownloadFragment page : PAGES) {
            if (page != null) {
                page.deleteTask(task);
            }
        }
    }

    @Override
    public void showTipDialog(String msg) {
        // Tips reuse the no-network dialog, so a tip and a network error replace each other's
        // message.
        showNoNetDialog(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end instrumentation calls bracket the super lifecycle call, so its time is
        // measured.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
