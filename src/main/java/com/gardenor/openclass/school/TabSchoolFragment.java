/*
 * Shows a paged, filterable list of open classes under a header built from top data, and handles
 * signing up for a class from that list. A first-page load, a pull-to-refresh, a filter change or
 * a flagged resume sets mCurrentPage to 1 and requests top data. The top-data observer builds or
 * updates the header and then requests the resource list. Load-more requests later pages directly,
 * and the resource observer uses mCurrentPage to decide whether to replace or append the list.
 * signUp remembers the tapped item and chooses a direct follow, a confirm dialog or the order
 * page; the follow observer then shows a share dialog and updates the item's count, or shows a pay
 * dialog or a toast.
 */
package com.gardenor.openclass.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.appstub.openclass.util.OrderUtil;
import com.gardenor.baseclass.bean.OpenClassListItemBean;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.baseclass.bean.SchoolBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.adapter.OpenClassAdapter;
import com.gardenor.openclass.dialog.ShareDialog;
import com.gardenor.openclass.school.view.OpenClassFilterView;
import com.gardenor.openclass.school.view.OpenClassHeaderView;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;
import com.umeng.analytics.MobclickAgent;

import modules.ModuleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the school tab's open-class list; it is the adapter's sign-up listener and the
 * filter view's callback target, and it handles clicks from both sticky headers.
 */
@NBSInstrumented
public class TabSchoolFragment extends AbsLifecycleFragment implements
        OpenClassAdapter.SignUpListener, OpenClassFilterView.FilterBackListener {
    /**
     * Argument key; when true, the fragment shows its own title bar with a back button and hides
     * the top column and the header title.
     */
    public static final String ARG_SHOW_BACK_BUTTON = "square_show_back_button";
    /**
     * Pull-to-refresh container; it must be bound by ButterKnife in initView before any observer
     * calls refreshComplete on it.
     */
    @BindView(R2.id.ptr_root)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.recycler_view)
    RecyclerViewFinal mRecycler;
    /**
     * Copy of the sticky filter header that overlays the list once the list scrolls past its first
     * position; its buttons route to onClick like the in-list header.
     */
    @BindView(R2.id.adhome_fake_header)
    View mFakeHeader;
    /**
     * Filter button inside the in-list sticky header; it stays null until the first top data
     * arrives, so changeFilterTextColor checks it.
     */
    private TextView headerFilterOpenClass;
    private List<OpenClassBean> mOpenClassList = new ArrayList<>();
    private OpenClassAdapter mAdapter;
    /**
     * One-based page counter shared by every load path; 1 means reload the top data and replace
     * the list, and any higher value means append.
     */
    private int mCurrentPage = 1;
    private OpenClassHeaderView mOpenClassHeaderView;
    private OpenClassViewModel mOpenClassViewModel = null;
    private OpenClassFilterView mFilterView;
    private View mLayoutContent;
    /**
     * Filter selections from the filter view; null until the first callback, and passed as-is to
     * every resource request.
     */
    private Map<String, String> mFilterOptions;
    private View mEmptyView;
    /**
     * Item from the most recent signUp call; the follow observer updates its count and flag when
     * the follow succeeds.
     */
    private OpenClassBean mLastSavedItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_new_school;
    }

    /**
     * Sets up the optional title bar and subscribes to the three view-model results; subscribing
     * here means the results arriving after loadData in initView's flow are handled.
     */
    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

        if (isBackButtonVisible()) {
            // 需要时显示返回按钮
            showTitle(true);
            initTitle(R.drawable.ic_back_black, getRString("tab_square"), 0);
            getTitleBar().setHasBottomLine(false);
            getTitleBar().getLeftView()
                    .setContentDescription(getRString("userinfo_dialog_name_return"));
        }

        // createStateful ties the view model to this fragment so the observers below receive its
        // LiveData results.
        mOpenClassViewModel = createStateful(OpenClassViewModel.class);
        // Top data always rebuilds the header and then triggers the resource request, so a page-1
        // load is a two-step chain: loadTop, then loadResource.
        mOpenClassViewModel.topResult.observe(this, new Observer<OpenClassTopBean>() {
            @Override
            public void onChanged(OpenClassTopBean topBean) {
                createHeaderView(topBean);
            }
        });
        // Follow results belong to mLastSavedItem, which signUp sets before any follow request is
        // made.
        mOpenClassViewModel.followResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(OpenClassFollowBean openClassFollowBean) {
                if (dealFollow(openClassFollowBean, mLastSavedItem, getActivity())) {
                    if (mLastSavedItem == null) {
                        return;
                    }

                    // Adds one to the displayed appointment count; a missing or unparsable count
                    // counts as 0, so for example "" becomes "1" and "12" becomes "13".
                    int appointNum = ScoreUtils.parseIntOrDefault(mLastSavedItem.appointNum, 0);
                    mLastSavedItem.appointNum = "" + (appointNum + 1);
                    mLastSavedItem.appointFlag = 1;

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Every resource result ends the loading page, the pull-to-refresh animation and the
        // load-more footer first, so none of them stays active after a failure.
        mOpenClassViewModel.resourceResult.observe(this, new Observer<SchoolBean.ResourceModel>() {
            @Override
            public void onChanged(SchoolBean.ResourceModel resourceModel) {
                hidePageLoading();
                mPtrLayout.refreshComplete();
                mRecycler.onLoadMoreComplete();

                // A null first page leaves nothing to show, so the whole page switches to the
                // error state; a null later page keeps the loaded items and only shows a toast.
                if (mCurrentPage == 1) {
                    if (resourceModel == null) {
                        showPageErrorDefault();
                    } else {
                        // 更新资源列表
                        dealOpenList(resourceModel, false);
                    }
                } else {
                    if (resourceModel == null) {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                    } else {
                        // 更新开放课列表
                        dealOpenList(resourceModel, true);
                    }
                }
            }
        });
    }


    /**
     * Builds the header views once, on the first top result; later calls only refresh the header
     * data. Both the first-time and repeat paths then request the resource list with the current
     * page, filters and module string.
     */
    private void createHeaderView(OpenClassTopBean bean) {
        if (mOpenClassHeaderView == null) {
            mOpenClassHeaderView = new OpenClassHeaderView(getContext());
            // With the fragment's own title bar shown, the header's title would duplicate it, so
            // it is hidden.
            if (isBackButtonVisible()) {
                View title = mOpenClassHeaderView.findViewById(R.id.open_class_title);
                title.setVisibility(View.GONE);
            }
            // The main header is added before initHeaderView adds the sticky filter header, so the
            // filter header sits below it in the list.
            mRecycler.addHeaderView(mOpenClassHeaderView);
            initHeaderView();
        }
        mOpenClassHeaderView.setData(bean);
        mOpenClassViewModel.loadResource(mCurrentPage, mFilterOptions, combineModuleId());
    }

    /**
     * Reads the show-back-button argument; missing arguments mean false.
     */
    private boolean isBackButtonVisible() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(ARG_SHOW_BACK_BUTTON, false);
    }

    /**
     * Binds the views and wires the adapter, load-more, refresh and scroll handling; a null root
     * shows the error page and skips all setup, leaving the bound fields null.
     */
    @Override
    public void initView(@Nullable View rootView) {
        if (rootView == null) {
            showPageErrorDefault();
            return;
        }

        mLayoutContent = rootView;

        // 返回按钮存在时，隐藏顶部栏目
        if (isBackButtonVisible()) {
            mLayoutContent.findViewById(R.id.open_class_top_column).setVisibility(View.GONE);
        }

        // Binding must happen before any of the bound fields below are used.
        ButterKnife.bind(this, rootView);

        mPtrLayout.setHorizontalFadingEdgeEnabled(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OpenClassAdapter(getActivity(), mOpenClassList);
        mAdapter.setListener(this);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setHasLoadMore(true);
        // Load-more advances the page and asks for it with an empty module string, since queryData
        // passes the string on only for pages above 1.
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mCurrentPage++;
                queryData(mCurrentPage, "");
            }
        });

        // Refresh restarts at page 1, which goes through loadTop, so the header is reloaded as
        // well as the list.
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                queryData(mCurrentPage, combineModuleId());
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                // Position 0 is the first list entry; once it has scrolled out, the fake header
                // appears so the filter and appointed buttons stay reachable.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    mFakeHeader.setVisibility(View.VISIBLE);
                } else {
                    mFakeHeader.setVisibility(View.GONE);
                }
            }
        });

        // Both fake-header buttons share the in-list header's click ids, so onClick treats the two
        // headers the same way.
        mFakeHeader.findViewById(R.id.btn_filter_openclass).setOnClickListener(this);
        mFakeHeader.findViewById(R.id.tv_appointed).setOnClickListener(this);
    }

    /**
     * Initial load: shows the full-page loading state, which the resource observer hides, and
     * starts with the page counter's current value.
     */
    @Override
    public void loadData() {
        showPageLoading();
        queryData(mCurrentPage, combineModuleId());
    }

    /**
     * Inflated with the list as parent but not attached, so it gets list layout params and is then
     * added as a header; its filter button is kept for recoloring.
     */
    private void initHeaderView() {
        // 初始化一个粘性列表头
        View headView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_openclass_sticky_header, mRecycler, false);
        mRecycler.addHeaderView(headView);
        headerFilterOpenClass = headView.findViewById(R.id.btn_filter_openclass);
        headView.findViewById(R.id.tv_appointed).setOnClickListener(this);
        headerFilterOpenClass.setOnClickListener(this);
    }

    /**
     * Merges one page of results into the adapter's backing list, which the adapter was created
     * with, and updates paging and the empty state. A result without a list shows the error page
     * instead.
     */
    private void dealOpenList(SchoolBean.ResourceModel resourceModel, boolean addToExisting) {
        OpenClassListItemBean openClassListBean = resourceModel.openClass;
        if (openClassListBean == null || openClassListBean.list == null) {
            showPageErrorDefault();
            return;
        }

        // The user info is ensured before lastMessage is read, because lastMessage forms part of
        // the preference key that stores the server's lastTime.
        GlobalParams.ensureUserInfo();
        SpUtil.put("school", GlobalParams.lastMessage + "school_lastTime", resourceModel.lastTime);

        // Only a first-page result clears the list; later pages append to what is already shown.
        if (!addToExisting) {
            mOpenClassList.clear();
        }

        mOpenClassList.addAll(openClassListBean.list);

        // Paging continues while the current page is below totalPage: page 2 of 3 keeps load-more
        // on, page 3 of 3 turns it off.
        mRecycler.setNoLoadMoreHideView(mOpenClassList.isEmpty());
        mRecycler.setHasLoadMore(mCurrentPage < openClassListBean.totalPage);
        showEmptyView(mOpenClassList.isEmpty());
        mAdapter.setServerTime(resourceModel.serviceTime);
    }

    private void queryCourseListData(int currentPage, String moduleId) {
        if (mOpenClassViewModel != null) {
            mOpenClassViewModel.loadResource(currentPage, mFilterOptions, moduleId);
        }
    }

    /**
     * 第一页查询顶部数据，其余页查询课程列表
     */
    private void queryData(int currentPage, String moduleId) {
        // Branches on the field mCurrentPage, not the parameter, so each caller sets the field
        // first; the moduleId argument is used only for pages above 1, because page 1 gets its
        // resource request through the top-data chain.
        if (mOpenClassViewModel == null) {
            return;
        }
        if (mCurrentPage == 1) {
            mOpenClassViewModel.loadTop();
        } else {
            mOpenClassViewModel.loadResource(currentPage, mFilterOptions, moduleId);
        }
    }

    /**
     * Handles the header buttons and the picture-book button; every return path calls
     * onClickEventExit once, matching the enter call.
     */
    @Override
    public void onClick(View v) {
        // The instrumentation enter call comes first, so every branch below must reach an exit
        // call.
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        if (viewId == R.id.btn_filter_openclass) {
            if (mFilterView == null) {
                mFilterView = new OpenClassFilterView(v.getContext(),
                        this,
                        this);
            }
            mFilterView.showIn((ViewGroup) mLayoutContent);
            DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASSFILTER");
        } else if (viewId == R.id.tv_appointed) {
            startActivity(new Intent(getContext(), OpenClassAppointedActivity.class));
        } else if (viewId == R.id.id_btn_huibei) {
            // The picture-book button carries its content URL in its view tag; an empty or missing
            // tag does nothing.
            String contentUrl = (String) v.getTag();
            if (TextUtils.isEmpty(contentUrl)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PageRouterUtil.openWebPage(getContext(), contentUrl, "");
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Schooltab", "绘本课");
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The title's left button acts as back only when this fragment shows its own back button.
     */
    @Override
    public void onClickLeft() {
        if (!isBackButtonVisible()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Applies new filters: it recolors the filter button, resets to page 1 and reloads through
     * loadTop, so the header and the filtered first page both refresh.
     */
    @Override
    public void onFilterBack(Map<String, String> filterOptions) {
        this.mFilterOptions = filterOptions;
        // Null and empty maps both count as unfiltered.
        if (mFilterOptions == null || mFilterOptions.isEmpty()) {
            changeFilterTextColor(false);
        } else {
            changeFilterTextColor(true);
        }
        mCurrentPage = 1;
        queryData(1, combineModuleId());
    }

    /**
     * Switches the sticky header's filter button between its filtered and unfiltered text color
     * and icon; before the header exists it does nothing.
     */
    private void changeFilterTextColor(boolean filtered) {
        if (headerFilterOpenClass != null) {
            headerFilterOpenClass.setTextColor(filtered ? 0xFFFFA300 : 0xFF1E1E1E);
            headerFilterOpenClass.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    filtered ? R.drawable.icon_screened : R.drawable.icon_screen,
                    0,
                    0, 0);
        }
    }

    /**
     * Joins the module ids and their values into "id:value" pairs separated by semicolons, using 0
     * for a missing value; for example ids a and b with values "3" and "" give "a:3;b:0". No ids
     * give an empty string.
     */
    private String combineModuleId() {
        StringBuilder sb = new StringBuilder();
        List<String> moduleIds = ModuleManager.getInstance().getModuleIds();
        String moduleId;
        if (moduleIds != null && moduleIds.size() > 0) {
            for (int i = 0; i < moduleIds.size(); i++) {
                moduleId = moduleIds.get(i);
                sb.append(moduleId).append(":");
                String s = ModuleManager.getInstance().getModuleValue(moduleId);
                if (!TextUtils.isEmpty(s)) {
                    sb.append(s);
                } else {
                    sb.append("0");
                }
                // No separator after the last pair, so the string never ends in a semicolon.
                if (i != moduleIds.size() - 1) {
                    sb.append(";");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void recommentOrder(ScheduleCourListBean.ScheduleCourBean bean) {

    }

    /**
     * Reloads page 1 when another screen has set the global refresh flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (GlobalParams.needRefreshSchool) {
            // The flag is cleared only when a reload actually starts; if a refresh is already
            // running or the layout is not bound, the flag stays set for the next resume.
            if (mPtrLayout != null && !mPtrLayout.isRefreshing()) {
                mCurrentPage = 1;
                queryData(mCurrentPage, combineModuleId());
                GlobalParams.needRefreshSchool = false;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Retrying from the error page repeats the initial load, including the loading page.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * 处理报名返回
     */
    private boolean dealFollow(Object baseResponse, OpenClassBean bean, Activity activity) {
        // Reads the follow result: code "1" means success, "101" means payment is needed, and
        // anything else is a failure. A null result takes the failure branch.
        OpenClassFollowBean followBean = (OpenClassFollowBean) baseResponse;
        String code = followBean == null ? "" : followBean.code;

        if (TextUtils.equals(code, "1")) {
            // 报名成功
            if (bean != null) {
                // Success needs the item to build the share dialog's arguments; without an item
                // the method returns false, so the caller changes no count.
                GlobalParams.followSuccess = true;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                bundle.putString("img_url", bean.pic);
                bundle.putString("open_course_name", bean.title);
                bundle.putString("teach_name", bean.teaName);
                bundle.putString("share_url", bean.shareUrl);
                bundle.putInt("hongbao", bean.hongbao);
                bundle.putString("hongbaoId", bean.hongbaoId);
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.setArgs(bundle);
                shareDialog.show();
                return true;
            } else {
                return false;
            }
        } else if (TextUtils.equals(code, "101")) {
            // 需要付费
            String textMsg = followBean == null || TextUtils.isEmpty(followBean.remindMsg) ?
                    ResourceUtil.getLocalizedString("openclass_please_pay") : followBean.remindMsg;

            // 可购买时显示购买按钮
            if (TextUtils.equals(GlobalParams.purchaseFlag, "y")) {
                // With purchase allowed, the dialog offers a purchase button and a later button
                // and passes showPurchase true; otherwise it has a single acknowledge button.
                showPayDialog(textMsg, getRString("openclass_purchase_secondary_card"),
                        getRString("course_no_appointment_for_the_time_being"), true);
            } else {
                showPayDialog(textMsg, ResourceUtil.getLocalizedString("common_dialog_go_it_btn"),
                        null, false);
            }
            // A payment prompt is not a successful follow, so the caller leaves the item's count
            // unchanged.
            return false;
        } else {
            // 其他失败情况
            String message = followBean == null ?
                    ResourceUtil.getLocalizedString("tab_square_subscribe_fail") :
                    followBean.remindMsg;
            // The toast falls back to the generic subscribe-failed text only when the whole result
            // is null.
            PromptManager.showToast(activity, message);
            return false;
        }
    }

    /**
     * Chooses the sign-up path from the charge type, the price and the start time after rejecting
     * ended courses. Times are in seconds and converted to milliseconds; for example a start time
     * two hours from now sets oneHoursLater to true. The position argument is not used.
     */
    @Override
    public void signUp(final OpenClassBean bean, final int position) {
        // Saved before any branch, so a later follow result updates this item.
        mLastSavedItem = bean;

        // 实际开课时间
        long startTimeMillis = ScoreUtils.parseLongOrDefault(bean.time, 0L) * 1000;
        // 是否超过一个小时
        boolean oneHoursLater = startTimeMillis > System.currentTimeMillis() + 60 * 60 * 1000;

        // An ended course stops here, after mLastSavedItem is set but before any dialog or
        // request.
        if (!validateCourseTime(bean)) {
            return;
        }

        // Charge type 3 always asks for confirmation; the message uses the tips0 text when the
        // start is more than an hour away and tips1 otherwise, and confirming follows directly.
        if (bean.is_charge == 3) {
            String msg1 = ResourceUtil.formatString("tab_square_item_subscribe_tips1", bean.nowPriceNum,
                    bean.nowPriceUnit);
            // 是否超过一个小时
            if (oneHoursLater) {
                msg1 = ResourceUtil.formatString("tab_square_item_subscribe_tips0", bean.nowPriceNum,
                        bean.nowPriceUnit);
            }

            showConfirmDialog(bean, msg1);
        } else if (bean.is_charge == 2) {//课程收费
            // A paid course priced exactly "0" is followed without the order page; any other price
            // string, including "0.00", goes to ordering.
            if (TextUtils.equals("0", bean.nowPriceNum)) {//课程收费，但是价格为0
                requestFollow(bean.id);
            } else {//课程收费但是价格不为0的时候，跳转到付费页面
                // More than an hour ahead goes straight to the order page; within the hour, a
                // confirm dialog with the tips1 text comes first, and its confirm button also
                // opens the order page.
                if (oneHoursLater) {
                    // 超过一小时可直接跳转
                    OrderUtil.goToOrderPage(bean.id, getActivity());
                } else {
                    // 一小时内需要弹窗提示
                    String msg1 = ResourceUtil.formatString("tab_square_item_subscribe_tips1", bean.nowPriceNum,
                            bean.nowPriceUnit);
                    showConfirmDialog(bean, msg1);
                }
            }
        } else {//其他情况直接报名
            requestFollow(bean.id);
        }
    }

    /**
     * Rejects a course whose end time has passed and shows a toast; an unparsable end_time becomes
     * 0, which is always in the past, so such a course is rejected.
     */
    private boolean validateCourseTime(OpenClassBean bean) {
        // 当前时间大于截止时间
        long endTime = ScoreUtils.parseLongOrDefault(bean.end_time, 0L) * 1000;
        // Only the end time is checked; a course that has started but not ended still passes.
        if (System.currentTimeMillis() > endTime) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("tab_square_course_end"));
            return false;
        }

        return true;
    }

    /**
     * 提示框
     */
    private void showConfirmDialog(final OpenClassBean bean, String message) {
        // The dialog cannot be closed by touching outside it, so the user must choose confirm or
        // cancel, and both choices are logged.
        final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
        dialog.withTitle(ResourceUtil.getLocalizedString("confirm_appointment_title"))
                .withTitleColor("#020202")
                .withMessage(message)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"));
        dialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Confirm follows for every charge type except 2, which goes to the order page
                // instead of a follow request.
                if (bean.is_charge != 2) {
                    requestFollow(bean.id);
                } else {
                    // 需要购买
                    OrderUtil.goToOrderPage(bean.id, getActivity());
                }
                MobclickAgent.onEvent(getContext(), "Onehourwanr", "确认预约");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                MobclickAgent.onEvent(getContext(), "Onehourwanr", "取消");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    /**
     * Starts a follow on the view model; the result comes back through the followResult observer
     * set up in initParam.
     */
    private void requestFollow(String courseId) {
        mOpenClassViewModel.follow(courseId);
    }

    /**
     * Shows the sign-up-failed dialog for courses that need payment; the first button opens
     * purchasing only when showPurchase is true and otherwise just closes.
     */
    private void showPayDialog(String msg, String textHint, String purchaseHint, final boolean showPurchase) {
        final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
        dialog.withTitle(ResourceUtil.getLocalizedString("tab_square_subscribe_fail"))
                .withTitleColor("#020202")
                .withMessage(msg)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(textHint);
        // A second button label is set only for a non-empty purchaseHint; its click handler is
        // attached in every case.
        if (!TextUtils.isEmpty(purchaseHint)) {
            dialog.withButton2Text(purchaseHint);
        }
        // Both button handlers dismiss the dialog after their analytics event, inside an
        // enter/exit instrumentation pair.
        dialog.setButton1Click((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (showPurchase) {
                MobclickAgent.onEvent(getContext(), "Paydialog", "购买");
                PageRouterUtil.getBespokeService().goPurchaseByUserType(getContext());
            }
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }).setButton2Click((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            MobclickAgent.onEvent(getContext(), "Paydialog", "稍后");
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        dialog.show();
    }

    /**
     * Shows or hides an empty-state view as a list header. The view is inflated once and reused,
     * and hiding removes it only if it was ever created.
     */
    private void showEmptyView(boolean show) {
        if (show) {
            // Inflated with the list as parent but not attached, so its layout params are the
            // list's type and the cast below holds.
            if (mEmptyView == null) {
                mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error,
                        mRecycler, false);
                mEmptyView.findViewById(R.id.link_error).setBackgroundColor(0xFFFFFFFF);
                ImageView img = mEmptyView.findViewById(R.id.error_hint_img);
                TextView text = mEmptyView.findViewById(R.id.error_hint);
                // The hint text set here is replaced a few lines later by the empty-list text, so
                // the later call decides what is shown.
                ResourceUtil.setText(mEmptyView.findViewById(R.id.error_hint), "net_error_check_setting");
                img.setImageResource(R.drawable.img_empty_common);
                text.setText(ResourceUtil.getLocalizedString("tab_square_empty"));

                // A fixed height of 500 dp makes the empty view fill the list area instead of
                // wrapping its content.
                ViewGroup.LayoutParams params = mEmptyView.getLayoutParams();
                ((RecyclerView.LayoutParams) params).height = ScreenUtils.dipToPx(500.0F);
                mEmptyView.requestLayout();
            }
            // Each call with true adds the view as a header again.
            mRecycler.addHeaderView(mEmptyView);
        } else {
            if (mEmptyView != null) {
                mRecycler.removeHeaderView(mEmptyView);
            }
        }
    }

    /**
     * 关闭过滤弹窗
     *
     * @return 是否真的有窗口关闭
     */
    public boolean closeFilterView() {
        // Only a filter view that is currently attached counts; a created but hidden one returns
        // false.
        if (mFilterView != null) {
            if (mFilterView.attached) {
                mFilterView.dismiss();
                return true;
            }
        }
        return false;
    }

}
