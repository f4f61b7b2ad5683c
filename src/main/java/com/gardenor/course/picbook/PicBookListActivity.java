/*
 * Shows a user's picture-book page: a header of reading stats and subscription state above a
 * paged, pull-to-refresh list of books. loadData requests the user detail and page 1, and two
 * observers set up in initParam render the header and merge each page into the adapter.
 * mCurrentPage is the shared state: load-more raises it before requesting, while refresh and the
 * class event reset it to 1. The list observer clears the adapter only when the page is 1. Tapping
 * a book opens it through a course-detail service looked up by route.
 */
package com.gardenor.course.picbook;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.RecPicBookRes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 用户绘本列表页
 */
@NBSInstrumented
public class PicBookListActivity extends AbsLifecycleActivity {

    /**
     * Tags the file-only log line written when the subscribe button opens its web page.
     */
    private static final String TAG = PicBookListActivity.class.getSimpleName();

    /**
     * Both are assigned in initView by findViewById, not through view binding.
     */
    PtrClassicFrameLayout mPtrLayout;
    ListViewFinal mRecycler;
    private PicBookListViewModel mViewModel;
    private PicBookAdapter mAdapter;
    private View mHeaderView;
    /**
     * These bound fields live in the header view, and initHeaderView binds them against it, not
     * against the activity's root.
     */
    @BindView(R2.id.tv_readed_time)
    TextView mTvReadedTime;
    @BindView(R2.id.tv_readed_count)
    TextView mTvReadedCount;
    @BindView(R2.id.tv_go_sub)
    TextView mTvGoSub;
    @BindView(R2.id.tv_last_days)
    TextView mTvLastDays;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.avatar)
    WebImageView mIvAvatar;
    private ICourseDetailService mService;

    /**
     * The page index starts at 1; the value 1 tells the list observer to replace the list rather
     * than append to it.
     */
    private int mCurrentPage = 1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picbook_list;
    }

    @Override
    public void initParam(@Nullable Bundle intent) {
        // May be null if the route does not resolve; the item click checks for null before using
        // it.
        mService = (ICourseDetailService) ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation();

        mViewModel = createStateful(PicBookListViewModel.class);
        mViewModel.getUserDetail().observe(this, res -> {
            // A null detail is treated as a failed load and shows the page error.
            if (res == null) {
                showPageErrorDefault();
                return;
            }
            // Example: subscribeStatus 1 with validSurplusDays 4 takes this branch, while 3 days
            // falls to the else. INVISIBLE keeps the space the hidden views took up.
            if (res.subscribeStatus == 1 && res.validSurplusDays > 3) {
                //已订阅且有效剩余天数大于3时
                mTvGoSub.setVisibility(View.INVISIBLE);
                mTvLastDays.setVisibility(View.INVISIBLE);

                ImageView iv = new ImageView(this);
                iv.setImageResource(R.drawable.ic_titlebar_tips);
                setTitleBarRight(iv);
                iv.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    PageRouterUtil.openWebPage(this, SpUtil.getString("receive_h5_page"), null);
                    NBSActionInstrumentation.onClickEventExit();
                });
            } else {
                mTvGoSub.setVisibility(View.VISIBLE);
                // The remaining-days text appears only when trailStatus is exactly 1.
                // setTitleBarRight(null) clears a tips icon left by an earlier emission.
                if (res.trailStatus != 1) {
                    mTvLastDays.setVisibility(View.INVISIBLE);
                } else {
                    mTvLastDays.setVisibility(View.VISIBLE);
                    mTvLastDays.setText(ResUtils.formatString("course_picbook_remaining_days", res.trailSurplusDays));
                }
                setTitleBarRight(null);
            }

            mTvName.setText(GlobalParams.userRole);
            // A level of "-1" is shown as "S"; any other value is shown as it is.
            mTvLevel.setText("Level  " + (TextUtils.equals("-1", res.stuLevel) ? "S" : res.stuLevel));

            String s = ResUtils.formatString("course_picbook_red_book", res.readTotalCount);
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            try {
                // Enlarges, bolds and darkens everything from index 3 to the end. If the formatted
                // text is shorter than 3 characters, setSpan throws, the catch logs it, and the
                // plain text is still set.
                builder.setSpan(new RelativeSizeSpan(1.5f), 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(0xFF1E1E1E), 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvReadedCount.setText(builder);

            s = getRString("course_picbook_total_time") + "\n" + DateTimeUtils2.formatDuration(res.readTotalTime);
            builder = new SpannableStringBuilder(s);
            try {
                // Same styling as the count above, but starting at index 4 of the
                // label-plus-duration text.
                builder.setSpan(new RelativeSizeSpan(1.5f), 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(0xFF1E1E1E), 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvReadedTime.setText(builder);

            mIvAvatar.displayImage2(res.stuPic, R.drawable.icon_book_list_avatar);
        });
        mViewModel.getPicBookList().observe(this, res -> {
            // All spinners and the page loader stop before the result is checked, so a failed load
            // does not leave any indicator running.
            mPtrLayout.refreshComplete();
            mRecycler.loadMoreComplete();
            hidePageLoading();

            if (res == null) {
                showPageErrorDefault();
                return;
            }
            // setData appends, so page 1 clears first. Example: after pages 1 and 2, a refresh
            // resets to 1, the list is emptied, and only the new page 1 is added.
            if (mCurrentPage == 1) {
                mAdapter.setData(null);
            }

            mAdapter.setData(res);
            // Load-more stays on after any non-empty page and turns off only when a page comes
            // back empty.
            mRecycler.setHasLoadMore(!res.isEmpty());
        });

        // Logs the page view once, when parameters are set up.
        DataCollect.onPvEvent(this, "PG_LEVELEDREADERS_HP");
    }

    @Override
    public void initView(@Nullable View parent) {
        initTitle(getRString("tab_course_bookshelf"));

        mPtrLayout = findViewById(R.id.ptr_rv_layout);
        mRecycler = findViewById(R.id.rv_course_list);

        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh goes through the same refreshPage used by the class event.
                refreshFromActivity(PicBookListActivity.this);
            }
        });
        // Pre-increment moves the page forward before the request, so the observer sees a page
        // above 1 and appends.
        mRecycler.setOnLoadMoreListener(() -> mViewModel.loadUserPicList(++mCurrentPage));
        mRecycler.setLoadMoreView(new Logo51LoadMoreView(this));

        // The header is added before the adapter is attached, which shifts every list position by
        // one; the click listener undoes this shift.
        initHeaderView();

        mAdapter = new PicBookAdapter();
        mRecycler.setAdapter(mAdapter);
        mRecycler.setOnItemClickListener((parent1, view, position, id) -> {
            // position 0 is the header view
            if (position == 0) return;

            // Subtracts one for the header to get the adapter index.
            RecPicBookRes.Picbook r = (RecPicBookRes.Picbook) mAdapter.getItem(position - 1);
            // Books without an id or a number are ignored, and no click event is logged for them.
            if (r == null || TextUtils.isEmpty(r.bookId) || TextUtils.isEmpty(r.picbookNumber)) return;

            if (mService != null) {
                mService.openHLL(r.picbookNumber, r.bookId, this, 2);
            }

            DataCollect.onClickEvent(this, "CK_LEVELEDREADERS_HP");
        });
    }

    private void initHeaderView() {
        // The list is passed only so the header gets fitting layout params; addHeaderView does the
        // actual attaching.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.v_header_user_picbook, mRecycler, false);
        mRecycler.addHeaderView(mHeaderView);
        // Must run after inflation, because the bound fields are looked up inside mHeaderView.
        ButterKnife.bind(this, mHeaderView);

        // tv_go_sub is the same view as mTvGoSub; its text is set from a resource key.
        ResUtils.setText(mHeaderView.findViewById(R.id.tv_go_sub), "course_xml_go_to_subscribe");
        mTvGoSub.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The URL is read on each click, so the latest stored value is used.
            String url = SpUtil.getString("receive_h5_page");
            LevelLogger.logFileOnly(TAG, "url: " + url);
            PageRouterUtil.openWebPage(this, url, null);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void loadData() {
        // Only the list observer hides the page loader, so it stays up until the first list result
        // arrives.
        showPageLoading();
        mViewModel.loadUserPicDetail();
        mViewModel.loadUserPicList(mCurrentPage);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassInfoEvent(TalkClassEvent event) {
        // Only cmd 2023 triggers a refresh; the handler runs on the main thread.
        if (event.cmd == 2023){
            refreshPage();
        }
    }


    /**
     * Unlike loadData, this shows no page loader; resetting the page to 1 makes the next result
     * replace the list.
     */
    private void refreshPage() {
        mViewModel.loadUserPicDetail();

        mCurrentPage = 1;
        mViewModel.loadUserPicList(mCurrentPage);
    }

    /**
     * Lets the anonymous refresh listener reach the private refreshPage.
     */
    static void refreshFromActivity(PicBookListActivity activity) {
        activity.refreshPage();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Instrumentation begin and end calls wrap super, so the measured span includes the
        // superclass's lifecycle work; onRestart, onResume and onStart follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
        // Only a single stop notification is made here, before super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
