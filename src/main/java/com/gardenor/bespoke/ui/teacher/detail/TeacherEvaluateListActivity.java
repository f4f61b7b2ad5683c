/*
 * Shows a teacher's score summary and a paged list of good or bad reviews, switched by two tabs.
 * initData starts a score request and the first list page, and both replies return through
 * onPostExecute, which branches on the request code. The score reply fills the tag cloud, the two
 * tab counts and, on the bad tab, a tips header. The list reply replaces or extends mList, which
 * the adapter shares. Tab clicks and load-more both go through load, which records mPageIndex
 * before each request so the reply knows whether to clear or append.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AsyncTaskBase.TaskCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.adapter.ReviewAdapter;
import com.gardenor.bespoke.bean.CommentInfoBean;
import com.gardenor.bespoke.bean.TeacherPinJiaBean;
import com.gardenor.bespoke.bean.TeacherScoreBean;
import com.gardenor.bespoke.dao.TeacherDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 老师评价界面
 **/
@NBSInstrumented
public class TeacherEvaluateListActivity extends AbsBaseActivity implements TaskCallback,
        PullRefreshListView.PullRefreshListener {

    protected Context mContext = null;
    private PullRefreshListView mListView;
    private ReviewAdapter mAdapter;
    /**
     * Owned here and handed to ReviewAdapter in init; it is only cleared or appended in place and
     * then followed by notifyDataSetChanged, so the adapter's reference stays valid.
     */
    private List<TeacherPinJiaBean> mList;
    /**
     * Filled from the reply's totalPageNum and compared with mPageIndex, so it counts pages, not
     * reviews.
     */
    private int mTotalNum = 0;
    private int mPageSize = 20;//页面容量
    /**
     * Also builds the list request code 1002 + 10 * mType, which is 1012 for good and 1022 for
     * bad.
     */
    private int mType = 1; // 好评:1 差评:2
    /**
     * Page of the most recent list request; page 1 means the reply replaces the list, higher pages
     * append to it.
     */
    private int mPageIndex = 1;
    /**
     * Read from the "teacherId" intent extra in initData and sent with every request and click
     * event.
     */
    private String mTeacherId = "";
    private TextView mTvOpen, mTvBad, mTvGoog, mTvNoresult;
    private SequentialLayout mTags;
    private View mLayoutGradeType;
    /**
     * Arguments for whichLinePress; their values match the mType codes 1 and 2.
     */
    public static final int PRESS_GOOD_LINE = 1;
    public static final int PRESS_BAD_LINE = 2;
    private TextView mLineBadPress;
    private TextView mLineGoodPress;
    private TextView tv_tipstousu;
    private TextView tv_tipsquexi;
    /**
     * Inflated without a parent in init and used only as an extra list header on the bad tab.
     */
    private View mTvTipsLayout;
    /**
     * Latest score reply; setCheckCATips reads its complaint text, so tips cannot appear until the
     * 1001 reply has arrived.
     */
    private TeacherScoreBean bean;
    /**
     * Lets the score reply add the tips header when the bad tab was chosen before that reply came
     * back.
     */
    private boolean isSelGoodLable = true;

    @Override
    public void init() {
        mContext = this;
        mListView = (PullRefreshListView) findViewById(R.id.plv_teaGrade_pinjianote_new);
        mList = new ArrayList<TeacherPinJiaBean>();

        mTvOpen = (TextView) findViewById(R.id.iv_teatags_open);
        mTvOpen.setOnClickListener(this);
        mTags = (SequentialLayout) findViewById(R.id.teacher_tags_grade);
        mTvGoog = (TextView) findViewById(R.id.tv_teafrade_pinjiaGood_new);
        mTvBad = (TextView) findViewById(R.id.tv_teafrade_pinjiaBad_new);

        mLineBadPress = (TextView) findViewById(R.id.tv_line_bad_press);
        mLineGoodPress = (TextView) findViewById(R.id.tv_line_good_press);

        mTvTipsLayout = getLayoutInflater().inflate(R.layout.tea_grade_tips, null);
        tv_tipstousu =  (TextView) mTvTipsLayout.findViewById(R.id.tv_tipstousu);
        tv_tipsquexi = (TextView)mTvTipsLayout.findViewById(R.id.tv_tipsquexi);

        mTvNoresult = (TextView) findViewById(R.id.tv_no_result);

        this.mTvGoog.setOnClickListener(this);
        this.mTvBad.setOnClickListener(this);

        mListView.setPullRefreshListener(this);
        mAdapter = new ReviewAdapter(this, mList);
        mListView.setAdapter(mAdapter);

        mLayoutGradeType = findViewById(R.id.rl_teachergrade_type_new);

        // The tag cloud starts collapsed, so the toggle first offers to open it.
        mTvOpen.setText(ResourceUtil.getLocalizedString("tch_detail_open"));
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        // Read before either task is built, since both requests send it.
        mTeacherId = getIntent().getStringExtra("teacherId");
        // 老师评价接口（老师评分信息）
        new TeacherScoreTask(TeacherEvaluateListActivity.this, mTeacherId, this, 1001).execute();
        // 加载老师评价列表
        ResourceUtil.setText(mTvNoresult, "common_loading");
            // Both requests run at once and their replies may arrive in either order. Request
            // code 1001 and the list code built from mType tell them apart in onPostExecute.
            load(1);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        // The good tab reloads page 1 of type 1 and drops the tips header if it is showing.
        if (v.getId() == R.id.tv_teafrade_pinjiaGood_new) {
            whichLinePress(PRESS_GOOD_LINE);
            // Closed at the top of onPostExecute by whichever reply arrives next.
            PromptManager.showProgressDialog(this);
            // 点击显示好评
            mType = 1;
            load(1);
            isSelGoodLable = true;
            // A count of two means setCheckCATips has added the tips header on top of the single
            // header already there.
            if (mListView.getHeaderViewsCount() == 2) {
                mListView.removeHeaderView(mTvTipsLayout);
            }
            Map<String, String> map = new HashMap<>(1);
            map.put("teacherid", mTeacherId);
            DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_COMMENT_GOOD", map);
        } else if (v.getId() == R.id.tv_teafrade_pinjiaBad_new) {
            whichLinePress(PRESS_BAD_LINE);
            // mType must change before load so the request goes out with type 2 and code 1022.
            mType = 2;
            PromptManager.showProgressDialog(this);
            load(1);
            isSelGoodLable = false;
            // Adds the tips header at once if the score reply is already here; otherwise
            // onPostExecute adds it later.
            setCheckCATips();
            Map<String, String> map = new HashMap<>(1);
            map.put("teacherid", mTeacherId);
            DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_COMMENT_BAD", map);
        } else if (v.getId() == R.id.iv_teatags_open) {
            // Two lines is the collapsed state set in buildTags and 17 serves as expanded; the
            // click event is logged only when expanding.
            if (mTags.getMaxLines() == 2) {
                mTags.setMaxLines(17);
                mTvOpen.setText(ResourceUtil.getLocalizedString("tch_detail_close"));
                mTvOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                Map<String, String> map = new HashMap<>(1);
                map.put("teacherid", mTeacherId);
                DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_STU_COMMENT", map);
            } else {
                mTags.setMaxLines(2);
                mTvOpen.setText(ResourceUtil.getLocalizedString("tch_detail_open"));
                mTvOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to the instrumentation library before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the super call with the instrumentation library's begin
        // and end hooks; onStop reports once before it.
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

    /**
     * Adds one padded 13sp label per tag and shows the open/close toggle only when the labels
     * overflow the two-line cap.
     */
    private void buildTags(List<String> tags) {
        // A null or empty tag list hides both the cloud and its toggle.
        if (tags == null || tags.size() <= 0) {
            mTags.setVisibility(View.GONE);
            mTvOpen.setVisibility(View.GONE);
            return;
        }
        mTags.setSpacing(DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F));
        // Collapsed to two lines each time tags are built.
        mTags.setMaxLines(2);// 初始2行
        int vPadding = DensityUtil.dipToPx(4.0F);
        int hPadding = DensityUtil.dipToPx(6.0F);
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            TextView textView = new BaseTextView(this);
            textView.setPaddingRelative(hPadding, vPadding, hPadding, vPadding);
            // Passes the index i to TeacherDetailActivity.createMutiColorTv to style this label.
            TeacherDetailActivity.createMutiColorTv(textView, i);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(tags.get(i));
            mTags.addView(textView);
        }
        // Deferred with post so the truncation check runs after the labels have been added and
        // laid out, not during this call.
        mTags.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mTags.isTruncated()) {
                    mTvOpen.setVisibility(View.VISIBLE);
                } else {
                    mTvOpen.setVisibility(View.GONE);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * 老师评分信息
     */
    @NBSInstrumented
    public static class TeacherScoreTask extends AsyncTaskBase {

        private String myTeaId;

        public TeacherScoreTask(Activity context, String teaId, TaskCallback callback, int requestCode) {
            super(context, callback, requestCode);
            this.myTeaId = teaId;
        }

        /**
         * Runs off the UI thread; a JSONException is printed and yields null, which onPostExecute
         * treats as failure and opens the error screen.
         */
        @Override
        protected TeacherScoreBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            TeacherScoreBean obj = null;
            try {
                obj = TeacherDao.getCommentScore(GlobalParams.lastMessage, myTeaId, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NBSRunnableInstrumentation.sufRunMethod(this);
            return obj;

        }
    }

    /**
     * 评价列表（老师个人的）
     */
    @NBSInstrumented
    public static class CommentListTask extends AsyncTaskBase {

        private String myUserId;
        private String myTeaId;
        private int myType;
        private int myPage;
        private int myPageSize;

        /**
         * The activity passes 1002 + 10 * type as requestCode so each reply can be matched to its
         * tab.
         */
        public CommentListTask(Activity context, String userId, String teaId, int type, int page, int pageSize, TaskCallback callback, int requestCode) {
            super(context, callback, requestCode);
            this.myUserId = userId;
            this.myTeaId = teaId;
            this.myType = type;
            this.myPage = page;
            this.myPageSize = pageSize;
        }

        /**
         * Fetches one page of reviews of type myType, myPageSize entries long; as in the score
         * task, a parse failure returns null.
         */
        @Override
        protected CommentInfoBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            CommentInfoBean commentInfo = null;
            try {
                commentInfo = TeacherDao.getCommentList(myUserId, myTeaId, myType, myPage, myPageSize, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return commentInfo;
        }
    }

    /**
     * 加载评价列表
     * @param pageIndex
     */
    private void load(int pageIndex) {
        // Stored before the request so onPostExecute can tell whether the reply is page 1.
        mPageIndex = pageIndex;
        getTeaPinJiaListTask(pageIndex);
    }

    /**
     * 获取评价列表
     *
     * @param pageIndex
     */
    private void getTeaPinJiaListTask(int pageIndex) {
        // The code is taken from mType at send time and compared with mType at reply time, so a
        // reply for a tab the user has since left matches nothing and is dropped.
        new CommentListTask(TeacherEvaluateListActivity.this, GlobalParams.lastMessage, mTeacherId, mType,
                pageIndex, mPageSize, this, 1002 + 10 * mType).execute();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested; the list offers this only while
        // setCanLoadMore is true.
        load(mPageIndex + 1);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Picks the empty text for the current tab when the list reply's code is not 1; any other
     * mType leaves the text unchanged.
     */
    private void setTextViewNoResult() {
        switch (mType) {
            case 1:
                mTvNoresult.setText(ResourceUtil.getLocalizedString("tch_evaluate_first"));
                break;
            case 2:
                mTvNoresult.setText(ResourceUtil.getLocalizedString("tch_evaluate_bay_empty"));
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Replies that arrive after the activity starts finishing are dropped before any view is
        // touched.
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        if (requestCode == 1001) { // 老师评分信息
            stopLoadingAnim();
            bean = (TeacherScoreBean) result;
            // A null score reply means the task failed; the error screen opens and nothing else is
            // updated.
            if (null == bean) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            // Only code 1 counts as success; other codes leave the tags and counts as they were.
            if (1 == bean.code) {
                buildTags(bean.tags);
                mTvGoog.setText(ResourceUtil.formatString("tch_evaluate_good", bean.good + ""));
                mTvBad.setText(ResourceUtil.formatString("tch_evaluate_bad", bean.bad + ""));
                // Covers the bad tab being picked before this reply, when setCheckCATips returned
                // early because bean was still null.
                if(!isSelGoodLable){
                    setCheckCATips();
                }
            }
        }

        // Matches only the current tab's code, e.g. 1022 while mType is 2; a late 1012 reply from
        // the good tab falls through.
        if (requestCode == 1002 + 10 * mType) { // 评价列表
            stopLoadingAnim();
            mListView.postInvalidate();
            // This local shadows the bean field, so the stored score reply is not overwritten.
            CommentInfoBean bean = (CommentInfoBean) result;

            if (null == bean) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            if (1 == bean.code) {
                mTotalNum = bean.totalPageNum;
                if (mTotalNum > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mTvNoresult.setVisibility(View.GONE);
                    // Page 1 replaces the old contents, as after a tab switch; later pages append.
                    if ((mPageIndex == 1) && (mList.size() > 0)) {
                        mList.clear();
                    }
                    List<TeacherPinJiaBean> temp = bean.list;
                    int size = temp.size();
                    for (int i = 0; i < size; i++) {
                        mList.add(temp.get(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Example: with totalPageNum 3, loading page 3 turns load-more off, while page
                    // 2 leaves it on.
                    mListView.setCanLoadMore(mPageIndex >= mTotalNum ? false : true);
                    mListView.onRefreshComplete(null);
                    mListView.onLoadMoreComplete();
                } else {
                    mListView.setVisibility(View.GONE);
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    mListView.onRefreshComplete(null);
                    mListView.onLoadMoreComplete();
                    mListView.setCanLoadMore(false);
                    mTvNoresult.setVisibility(View.VISIBLE);
                    mTvNoresult.setText(ResourceUtil.getLocalizedString("tch_evaluate_empty"));
                }
            } else {
                mListView.setVisibility(View.GONE);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete(null);
                mListView.onLoadMoreComplete();
                mListView.setCanLoadMore(false);
                mTvNoresult.setVisibility(View.VISIBLE);
                setTextViewNoResult();
            }
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.activity_teachergrade_new);
        initTitle(ResourceUtil.getLocalizedString("tch_evaluate_title"));
        setContentView(view);
    }

    /**
     * Shows the chosen tab's text in dark gray and its underline, and greys the other tab; values
     * other than the two constants change nothing.
     */
    private void whichLinePress(int type) {
        switch (type) {
            case PRESS_BAD_LINE:
                mTvGoog.setTextColor(0xff999999);
                mTvBad.setTextColor(0xff1e1e1e);
                mLineBadPress.setVisibility(View.VISIBLE);
                mLineGoodPress.setVisibility(View.GONE);
                break;

            case PRESS_GOOD_LINE:
                mTvBad.setTextColor(0xff999999);
                mTvGoog.setTextColor(0xff1e1e1e);
                mLineGoodPress.setVisibility(View.VISIBLE);
                mLineBadPress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 填充查查提示
     */
    public void setCheckCATips(){
        // Without a score reply there is nothing to show; onPostExecute calls this again once the
        // reply arrives.
        if(bean == null){
            return;
        }

        if(TextUtils.isEmpty(bean.complaint)){
            tv_tipstousu.setVisibility(View.GONE);
        }else {
            tv_tipstousu.setVisibility(View.VISIBLE);
            tv_tipstousu.setText(bean.complaint);
        }
        // The second tip line is always hidden here, whatever the reply holds.
        tv_tipsquexi.setVisibility(View.GONE);
        // The header is added only when complaint text exists and the list holds exactly one
        // header, so repeated calls never add it twice; false makes it non-selectable.
        if(!TextUtils.isEmpty(bean.complaint)) {
            if (mListView.getHeaderViewsCount() == 1) {
                mListView.addHeaderView(mTvTipsLayout, null, false);
            }
        }
    }
}
