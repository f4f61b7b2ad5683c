/*
 * Shared base for the download list screens. It binds the layout, shows free storage and holds the
 * task list behind a RecyclerView adapter. It also turns the pause-all, start-all and delete-all
 * buttons into downloader calls or dialogs on the hosting activity. Subclasses choose which tasks
 * belong through loadTasks and keep the list current from downloader callbacks with addTask,
 * removeTaskFromList and updateTaskInList. They then call showTaskList or updateEmptyView to
 * switch between the list and the empty view. A null task passed to deleteTask, startTask or the
 * dialogs stands for all tasks.
 */
package com.gardenor.account.download.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.download.adapter.DownloadListAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.FileSizeFormatter;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.util.ResUtils;

import app.download.ui.DownloadDialogs;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("NullableProblems")
@NBSInstrumented
public abstract class DownloadFragment extends AbsNoTitleBaseFragment {

    @BindView(9570)
    TextView mTvDeleteAll;
    @BindView(9897)
    TextView mTvPauseAll;
    @BindView(10047)
    TextView mTvStartAll;
    @BindView(10038)
    TextView mTvSpace;
    @BindView(7005)
    View mViewDivider;
    @BindView(7008)
    RecyclerView mDownloadList;
    @BindView(7006)
    ViewStub mViewStubEmpty;
    View emptyView;
    protected DownloadListAdapter adapter;
    /**
     * Every change to taskList is followed by an adapter notify call, so the rows stay in step
     * with the list.
     */
    protected List<DownloadEntity> taskList = new ArrayList<>();
    protected Downloader downloader;
    /**
     * Set in onAttach only when the activity implements DownloadDialogs and cleared in onDetach,
     * so every use checks it for null.
     */
    protected DownloadDialogs callback;

    public DownloadFragment() {
        downloader = DownloadManager.getInstance();
    }

    @Override
    public void init() {
        mDownloadList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DownloadListAdapter();
        adapter.setData(taskList);
        mDownloadList.setAdapter(adapter);
        // Item animations are off, so inserts, removals and payload changes apply without
        // animation.
        mDownloadList.setItemAnimator(null);
    }

    @Override
    public void initData() {
        super.initData();
        long availableSizes = getActivity().getFilesDir().getFreeSpace();
        // 1024 * 1024 * 1024 is 1,073,741,824 bytes: with 800 MB free the text takes the first
        // color, and with 2 GB free it takes the second.
        if (availableSizes < 1024 * 1024 * 1024) {
            mTvSpace.setTextColor(0xFFFF7171);
        } else {
            mTvSpace.setTextColor(0xFF999999);
        }
        String format = FileSizeFormatter.formatFileSize(AppDeviceInfo.getAppContext(), availableSizes);
        mTvSpace.setText(ResUtils.getLocalizedString("account_phone_memory") + format);
        // Tasks are loaded before the empty-view check, so an empty result shows the empty view
        // right away.
        loadTasks(downloader.getAllTasks());
        updateEmptyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DownloadDialogs) {
            this.callback = (DownloadDialogs) activity;
        }
    }

    @Override
    @OnClick({9897, 10047, 9570})
    public void onClick(View v) {
        // Every return path calls onClickEventExit, which keeps the instrumentation enter and exit
        // calls paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_pause_all) {
            // 全部暂停
            if (CollectionUtils.isEmpty(taskList)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            downloader.pauseAll();
        } else if (id == R.id.tv_start_all) {
            // 全部开始
            if (CollectionUtils.isEmpty(taskList)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                if (callback != null) {
                    callback.showTipDialog(getRString("net_error_check_setting"));
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // On mobile data nothing starts here; the activity's dialog gets a null task, meaning
            // all tasks.
            if (NetworkUtils.isMobileNetwork(AppDeviceInfo.getAppContext())) {
                if (callback != null) {
                    callback.showMobileDialog(null);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            startTask(null);
        } else if (id == R.id.tv_delete_all) {
            // 全部删除
            if (CollectionUtils.isEmpty(taskList)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (callback != null) {
                callback.showDeleteDialog(null);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        // Binding fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @SuppressWarnings("ConstantConditions")
    protected long getTotalSize() {
        long totalSize = 0;
        // Sums totalSize, not the bytes still to download; an empty list gives 0.
        for (DownloadEntity task : taskList) {
            totalSize += task.totalSize;
        }
        return totalSize;
    }

    /**
     * Implementations add the tasks that belong on their screen to taskList; this is called from
     * initData.
     */
    protected abstract void loadTasks(List<DownloadEntity> tasks);

    protected void showTaskList() {
        // Only reveals the list; hiding it when the list is empty is left to updateEmptyView.
        if (!CollectionUtils.isEmpty(taskList)) {
            mDownloadList.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    protected void addTask(DownloadEntity task) {
        if (!taskList.contains(task)) {
            taskList.add(task);
        }
        adapter.notifyItemInserted(adapter.getItemCount() + 1);
    }

    /**
     * A null task calls removeCompleted; otherwise a single task is removed by its url.
     */
    protected void deleteTask(DownloadEntity task) {
        if (task == null) {
            downloader.removeCompleted();
        } else {
            downloader.remove(task.url);
        }
    }

    protected void removeTaskFromList(DownloadEntity updated) {
        int size = taskList.size();
        for (int i = 0; i < size; i++) {
            DownloadEntity task = taskList.get(i);
            // Matched by url rather than by identity; TextUtils.equals treats two null urls as
            // equal.
            if (TextUtils.equals(task.url, updated.url)) {
                // Copy the new data into the listed task, then remove it.
                task.state = updated.state;
                task.downloadedSize = updated.downloadedSize;
                task.totalSize = updated.totalSize;

                taskList.remove(task);
                adapter.notifyItemRemoved(i);
                // The break is required: after the removal, size is stale and further indexing
                // would run past the end of the list.
                break;
            }
        }
    }

    protected void updateEmptyView() {
        if (CollectionUtils.isEmpty(taskList)) {
            mDownloadList.setVisibility(View.GONE);
            if (emptyView == null) {
                // A ViewStub can be inflated only once, so the inflated view is kept and reused.
                emptyView = mViewStubEmpty.inflate();
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void startTask(DownloadEntity task) {
        // A null task starts all tasks; otherwise the one task is re-added using its url,
        // directory and group fields.
        if (task == null) {
            downloader.startAll();
        } else {
            downloader.addTask(task.url, task.directory, task.groupId, task.groupName);
        }
    }

    protected void updateTaskInList(DownloadEntity updated) {
        int size = taskList.size();
        for (int i = 0; i < size; i++) {
            DownloadEntity task = taskList.get(i);
            if (TextUtils.equals(task.url, updated.url)) {
                task.state = updated.state;
                task.downloadedSize = updated.downloadedSize;
                task.totalSize = updated.totalSize;
                // The "payload" argument asks for a partial rebind of row i; an updated task whose
                // url is not in the list changes nothing.
                adapter.notifyItemChanged(i, "payload");
                break;
            }
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
