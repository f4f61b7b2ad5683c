/*
 * Shows a list of second-level textbooks under the first-level textbook ID passed in the launching
 * intent, lets the user pick one and applies the pick. init reads the extras, setEventListener
 * wires row clicks, and initData calls fillData, which either posts a course-list request for the
 * "freeCourse" type or runs LoadJcSecTask. Both paths rebuild mJcSecBeanList, the index-aligned
 * mapChecked flags and a fresh JcSecAdapter. A tap opens SelThirJCActivity for rows marked "y",
 * shows one of two dialogs, or calls handleChangeJc, which runs ChangeJcTask or writes the choice
 * into GlobalParams fields and posts ChangeMaterialEvent. Task results return through
 * onPostExecute, keyed by the codes 1001 and 1002.
 */
package com.gardenor.bespoke.ui.textbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.CourseMaterialListResp;
import com.gardenor.bespoke.bean.JiaocaiBean;
import com.gardenor.bespoke.bean.Material;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.dao.TextbookDao;
import com.umeng.analytics.MobclickAgent;

import app.api.ApiResponse;
import app.api.RemindResult;
import bridge.message.JsBridgeEvent;
import network.callback.ParsedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:二级教材页面
 */
@NBSInstrumented
@Route(path = "/bespoke/SelSecC")
public class SelSecCActivity extends AbsBaseActivity implements View.OnClickListener, AsyncTaskBase.TaskCallback {
    /**
     * Log tag used by the activity and by both static background tasks.
     */
    public static final String TAG = "SelJcActivity";
    public ListView mLvJcSec;// 二级教材列表
    /**
     * Holds the activity itself; used for the error page, toasts and analytics calls.
     */
    private Context mContext = this;
    /**
     * One flag per entry of mJcSecBeanList at the same index, where true draws that row as
     * selected. It stays null until a load finishes, and each load replaces it.
     */
    private boolean[] mapChecked = null;
    private JcSecAdapter mAdapter;
    private String mStrJcType = "";// 教材类型
    private String mSelOneJcID = "";// 选择的一级教材ID
    private String mSelSecJcID = "";// 选择的二级教材ID
    private String mSelSecJcName = "";// 选择的二级教材名
    private List<JiaocaiBean> mJcSecBeanList = new ArrayList<JiaocaiBean>();// 二级教材列表
    private String mCourseId;
    private String mTeaId;// 老师id
    /**
     * Defaults to 0 when the extra is absent. It is passed to checkNeedShowDialog and forwarded to
     * the third-level screen.
     */
    private int originSupportH5;// 更换前是否是H5
    private TalkJuniorDialog mDialog;
    private TalkJuniorDialog mLevelKDialog;
    private boolean mIsFromModify = false;
    private int isLevelKTeacher;
    private String mAppointId;

    /**
     * @Description:组件初始化
     */
    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // Without an intent or extras, nothing below runs, including the list view lookup and the
        // footer setup.
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        mStrJcType = bundle.getString("strJcType");
        // Replaces a missing type with an empty string, so the extras forwarded later and the type
        // written into GlobalParams are never null.
        mStrJcType = (null == mStrJcType) ? "" : mStrJcType;

        // 获取上页面传递的一级教材ID
        mSelOneJcID = bundle.getString("strOneJcID");

        mLvJcSec = (ListView) findViewById(R.id.lv_jc_sec);

        mCourseId = bundle.getString("courseId");
        initTitle(getRString("other_course_unit_title"));
        // These extras come straight from getIntent() rather than from the bundle, and they fall
        // back to null, 0, 0 and false.
        mTeaId = getIntent().getStringExtra("teacher_id");
        originSupportH5 = getIntent().getIntExtra("originSupportH5", 0);
        isLevelKTeacher = getIntent().getIntExtra("isLevelKTeacher", 0);
        mIsFromModify = getIntent().getBooleanExtra("isFromModify", false);
        mAppointId = bundle.getString("appointId", "");
        // The footer is added only for the "zx" channel and is not selectable. Its position equals
        // the list size, which is why the click handler checks bounds.
        if ("zx".equals(GlobalParams.appChannel)) {
            // 列表底部提示
            View view = LayoutInflater.from(this).inflate(R.layout.wait_for_more_tailer, mLvJcSec, false);
            setRText(view.findViewById(R.id.wait_for_more), "other_course_tips");
            mLvJcSec.addFooterView(view, null, false);
        }
    }

    /**
     * @Description:组件事件响应注册及事件响应执行处理
     */
    @Override
    public void setEventListener() {
        super.setEventListener();

        // 注册二级教材列表项的选定事件
        mLvJcSec.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each return path below calls onItemClickExit first, so every enter call is
                // paired with exactly one exit.
                NBSActionInstrumentation.onItemClickEnter(view, position);
                // Positions at or past the data size belong to the footer view, so they are
                // ignored.
                if (position >= mJcSecBeanList.size()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }

                JiaocaiBean jc = mJcSecBeanList.get(position);
                mSelSecJcID = jc.getJcID();
                mSelSecJcName = jc.getJcName();

                // An empty ID is treated as a bad entry: no row is marked, and a retry toast is
                // shown instead.
                if (!"".equals(mSelSecJcID)) {// 选择了教材
                    // Keeps a single selection. All flags are cleared, the tapped row is marked,
                    // and the list is redrawn from mapChecked.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true;
                    mAdapter.notifyDataSetChanged();

                    // 教材有分支，到三级教材界面做更进一步的筛选选择
                    if ("y".equals(jc.getIsNext())) {
                        GlobalParams.phoneNumber = mSelSecJcID;
                        GlobalParams.countryCode = mSelSecJcName;
                        GlobalParams.unreadCount = jc.supportH5;
                        Intent intent = new Intent(SelSecCActivity.this, SelThirJCActivity.class);
                        intent.putExtra("strJcType", mStrJcType);
                        intent.putExtra("strOneJcID", mSelOneJcID);
                        intent.putExtra("strSecJcID", mSelSecJcID);
                        intent.putExtra("originSupportH5", originSupportH5);
                        intent.putExtra("isLevelKTeacher", isLevelKTeacher);
                        intent.putExtra("isFromModify", mIsFromModify);
                        intent.putExtra("teacher_id", mTeaId);
                        startActivity(intent);
                    } else {
                        // A confirmation dialog is shown only when checkNeedShowDialog is true for
                        // the original H5 flag and the type is not "freeCourse". The change itself
                        // then waits for the confirm button in showTalkDialog. The page event
                        // logged here records the current GlobalParams.phoneNumber as the old ID.
                        if (jc.checkNeedShowDialog(originSupportH5)
                                && !TextUtils.equals(mStrJcType, "freeCourse")) {
                            showTalkDialog(jc);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("appointid", GlobalParams.classId);
                            map.put("oldcourseid", GlobalParams.phoneNumber);
                            map.put("newcourseid", jc.jcID);
                            DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", map);
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }

                        // The level dialog only shows a tip, and its single button only dismisses
                        // it, so returning here means no change is applied.
                        if (jc.canShowLevelKDialog(isLevelKTeacher)){
                            showLevelKDialog(jc);
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }

                        // With no dialog needed, the change is applied at once.
                        handleChangeJc(jc);
                    }
                } else {
                    PromptManager.showToast(SelSecCActivity.this, getRString("net_error_again"));
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * @Description:组件关联的布局设置
     */
    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_seljc_sec));
    }

    /**
     * @Description:数据的填充
     */
    @Override
    public void initData() {
        super.initData();
        fillData();
    }

    @Override
    protected boolean needEventBus() {
        // onChangeMaterial is this class's event subscriber, so the activity asks for event bus
        // handling.
        return true;
    }

    /**
     * @Description:异步求数据的获取任务类
     */
    @NBSInstrumented
    private static class LoadJcSecTask extends AsyncTaskBase<Void, Void, List<JiaocaiBean>> {
        private String mySelOneJcID;
        private String myStrJcType;
        private String mTeaId;
        private String mAppointId;

        /**
         * Only stores the request arguments; the work runs in doInBackground.
         */
        public LoadJcSecTask(Activity cxt, String selOneJcID, String strJcType, TaskCallback eventCallback, int tag,
                             String teaId, String appointId) {
            super(cxt, eventCallback, tag);

            mySelOneJcID = selOneJcID;
            myStrJcType = strJcType;
            mTeaId = teaId;
            mAppointId = appointId;
        }

        @Override
        protected List<JiaocaiBean> doInBackground(Void... params) {
            // The pre and post instrumentation calls bracket the work, and the post call runs
            // whether or not the query threw.
            NBSRunnableInstrumentation.preRunMethod(this);

            List<JiaocaiBean> jcSecBeanList = null;
            try {
                // 加载对应的二级教材列表信息
                jcSecBeanList = TextbookDao.getTextbookList(GlobalParams.lastMessage, mySelOneJcID, myStrJcType,
                        mTeaId, mAppContext, mAppointId);
            } catch (Exception e) {
                LevelLogger.logInfo(TAG, "二级教材数据获取错误的原因为...  " + e.toString());
                jcSecBeanList = null;
            }

            NBSRunnableInstrumentation.sufRunMethod(this);

            return jcSecBeanList;
        }
    }

    /**
     * @Description:二级教材列表项适配器
     */
    private class JcSecAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads mJcSecBeanList each time it is called. Each load swaps in a new list and
            // creates a new adapter.
            return mJcSecBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the ID string rather than the bean itself.
            return mJcSecBeanList.get(position).getJcID();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the click handler works from the position instead.
            return 0;
        }

        @Override
        public View getView(int index, View contentView, ViewGroup parent) {
            JcSecViewHolder viewHolder = null;
            JiaocaiBean tmpJiaocaiBean = mJcSecBeanList.get(index);
            // A recycled view is reused only if it is a RelativeLayout. Its tag is expected to be
            // the holder attached when it was inflated below.
            if (null != contentView && contentView instanceof RelativeLayout) {
                viewHolder = (JcSecViewHolder) contentView.getTag();// 复用已有的viewholder
            } else {
                AppLog.info(TAG, "创建新的view对象,getview:" + index);
                // Inflated with the application context and no parent. The holder caches the child
                // lookups, so later rebinds skip findViewById.
                contentView = View.inflate(getApplicationContext(), R.layout.item_activity_seljcsec, null);

                // 初始化列表项的相关组件
                viewHolder = new JcSecViewHolder();
                viewHolder.tvSecName = (TextView) contentView.findViewById(R.id.tv_seljc_secname);// 二级教材名
                viewHolder.tvSecNameCn = (TextView) contentView.findViewById(R.id.tv_seljc_secname_cn);// 二级教材英文名
                viewHolder.checkView = (ImageView) contentView.findViewById(R.id.cb_selsecjc_Item);// 选择
                viewHolder.courseFlagView = (TextView) contentView.findViewById(R.id.course_flag);// 课程标识
                viewHolder.nextArrowView = contentView.findViewById(R.id.iv_secjc_next);//右侧箭头
                viewHolder.dividerView = contentView.findViewById(R.id.line);//分割线
                viewHolder.sealView = (ImageView) contentView.findViewById(R.id.iv_seal);//教材标记，预约、完结
                contentView.setTag(viewHolder);
            }

            // The first text view gets the bean's getJcNameCn value and the second its
            // getCourseNameEn value.
            viewHolder.tvSecName.setText(tmpJiaocaiBean.getJcNameCn());
            viewHolder.tvSecNameCn.setText(tmpJiaocaiBean.getCourseNameEn());// 设置二级教材的英文名

            // 设置其是否为更换前或是当前教材
            viewHolder.checkView.setVisibility(View.VISIBLE);
            // Reads the flag at the same index, so mapChecked must be at least as long as the
            // list.
            if (mapChecked[index]) {
                viewHolder.checkView.setSelected(true);
            } else {
                viewHolder.checkView.setSelected(false);
            }

            // A finished entry takes priority over an appointed one. INVISIBLE keeps the seal's
            // space in the row layout.
            if (tmpJiaocaiBean.finish) {
                viewHolder.sealView.setImageResource(R.drawable.icon_seal_done);
                viewHolder.sealView.setVisibility(View.VISIBLE);
            } else if (tmpJiaocaiBean.appoint) {
                viewHolder.sealView.setImageResource(R.drawable.icon_seal_appoint);
                viewHolder.sealView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.sealView.setVisibility(View.INVISIBLE);
            }

            // Only the last row hides its divider. For example, with 4 entries lastItem is 3, and
            // just index 3 gets GONE. Both branches set visibility because recycled views keep
            // their old state.
            int lastItem = mJcSecBeanList.size() - 1;

            if(index == lastItem){
                viewHolder.dividerView.setVisibility(View.GONE);
            }else{
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            return contentView;
        }

    }

    /**
     * Caches the row's child views. It is stored as the view tag and read back when a view is
     * recycled.
     */
    static class JcSecViewHolder {
        TextView tvSecName;// 二级教材名
        TextView tvSecNameCn;// 二级教材英文名
        ImageView checkView;// 选择
        TextView courseFlagView;// 课程标识
        View nextArrowView;
        View dividerView;
        ImageView sealView;
    }

    /**
     * Background task that applies a second-level textbook choice on the server. Its result
     * returns to onPostExecute with code 1002.
     */
    @NBSInstrumented
    private static class ChangeJcTask extends AsyncTaskBase<Void, Void, RemindResult> {

        private String mySelOneJcID;
        private String mySelSecJcID;

        /**
         * The caller passes the first-level textbook ID as oldJcID, which is kept in mySelOneJcID.
         */
        public ChangeJcTask(Activity cxt, String oldJcID, String jcID, TaskCallback eventCallback, int tag) {
            super(cxt, eventCallback, tag);
            mySelOneJcID = oldJcID;
            mySelSecJcID = jcID;
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);

            RemindResult reminder = null;
            try {

                // Sends GlobalParams.classId, the first-level ID, the selected ID twice, the
                // context and GlobalParams.lastMessage. Any exception becomes a null result, which
                // opens the error page.
                reminder = MyCourseDao.updateCourseExecute(GlobalParams.classId, mySelOneJcID,
                        mySelSecJcID, mySelSecJcID, mAppContext, GlobalParams.lastMessage);

            } catch (Exception e) {
                LevelLogger.logInfo(TAG, "修改二级教材时错误的原因为...  " + e.toString());
                reminder = null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);

            return reminder;
        }

    }

    /**
     * @Description:数据填充
     */
    private void fillData() {
        // The loading animation stops in onPostExecute or, for the request path, in onSuccessBiz
        // once a non-empty list arrives.
        startLoadingAnim();

        // The "freeCourse" type loads over an HTTP request. Every other type uses LoadJcSecTask,
        // whose result is routed by task code 1001.
        if (TextUtils.equals(mStrJcType, "freeCourse")) {
            fetchList();
        } else {
            // 加载二级教材列表数据
            new LoadJcSecTask(SelSecCActivity.this, mSelOneJcID, mStrJcType, SelSecCActivity.this, 1001, mTeaId,mAppointId).execute();
        }
    }

    /**
     * Posts userId from GlobalParams.lastMessage and appointId from GlobalParams.classId to the
     * course-list path under ApiConfig.baseUrl.
     */
    private void fetchList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("appointId", GlobalParams.classId);
        postRequest(ApiConfig.baseUrl + "/Experience/getCourseList", params, new ParsedCallback<ApiResponse<CourseMaterialListResp>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseMaterialListResp> response) {
                // The title is updated whenever data is present, even if the list then turns out
                // to be empty.
                if (response.data != null) {
                    initTitle(response.data.title);
                }
                // A missing or empty list is handled the same way as a request error, with the
                // default error hint.
                if (response.data == null || response.data.list == null || response.data.list.size() == 0) {
                    showDefaultErrorHint();
                    return;
                }
                stopLoadingAnim();
                freshListView(response.data.list);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                showDefaultErrorHint();
            }
        });
    }

    /**
     * Converts each Material into a JiaocaiBean and skips null entries. Flags are written at
     * beanList.size(), so they stay aligned with the kept entries.
     */
    private void freshListView(List<Material> courseBeanList) {
        List<JiaocaiBean> beanList = new ArrayList<>();
        int arrSize = courseBeanList.size();
        mapChecked = new boolean[arrSize];

        for (int i = 0; i < arrSize; i++) {
            Material bean = courseBeanList.get(i);
            if (bean == null) {
                continue;
            }
            // A row is marked when its numeric courseId, turned into a string, equals mCourseId.
            // For example, courseId 42 gives "42", and the input [A, null, B] leaves flags at
            // indexes 0 and 1 of a length-3 array.
            mapChecked[beanList.size()] = TextUtils.equals(mCourseId, bean.courseId + "");

            JiaocaiBean jcBean = new JiaocaiBean();
            jcBean.setJcID(bean.courseId + "");
            jcBean.setJcNameCn(bean.courseName);
            jcBean.setCourseNameEn(bean.courseNameEn);
            jcBean.setJcName(bean.courseName);
            jcBean.setCourseNameEn(bean.courseNameEn);
            beanList.add(jcBean);
        }
        mJcSecBeanList = beanList;
        mAdapter = new JcSecAdapter();
        mLvJcSec.setAdapter(mAdapter);
    }


    /**
     * 处理更换教材
     */
    private void handleChangeJc(JiaocaiBean jc) {
        // When GlobalParams.deviceId is "courmanager", the change goes to the server through
        // ChangeJcTask with code 1002, and jc is not used. Otherwise the choice is only written
        // into GlobalParams.
        if ("courmanager".equals(GlobalParams.deviceId)) {
            new ChangeJcTask(SelSecCActivity.this, mSelOneJcID, mSelSecJcID, SelSecCActivity.this, 1002).execute();
        } else {
            if (jc == null) {
                return;
            }
            GlobalParams.phoneNumber = mSelSecJcID;
            GlobalParams.countryCode = mSelSecJcName;
            GlobalParams.nickName = "";
            // Set to 1 for a finished textbook and 0 otherwise.
            GlobalParams.loginState = jc.finish ? 1 : 0;
            GlobalParams.avatarUrl = "";
            GlobalParams.orderId = "sec";
            GlobalParams.appChannel = mStrJcType;
            GlobalParams.unreadCount = jc.supportH5;
            // Closes this screen, then posts ChangeMaterialEvent so any other subscribed screens
            // close or react as well.
            finish();
            EventBus.getDefault().post(new ChangeMaterialEvent());
        }
    }

    @Override
    protected void refresh() {
        // Reloads through the same path as the first load, so the list, the flags and the adapter
        // are all rebuilt.
        fillData();
    }

    @Override
    public void onPostExecute(Object data, int taskCode) {
        // Results that arrive after the screen has begun closing are dropped without touching the
        // views.
        if (isFinishing()) {// 页面销毁时，不进行数据业务处理
            return;
        }

        // 关闭加载动画
        stopLoadingAnim();

        // 获取到数据后，更新二级教材列表
        if (taskCode == 1001) {// 二级教材数据加载结束
            @SuppressWarnings("unchecked")
            List<JiaocaiBean> jcSecBeanList = (ArrayList<JiaocaiBean>) data;
            if (jcSecBeanList == null) {// 如果出现没数据的情况，就显示网络连接失败的页面
                PromptManager.toPostErrorActivity(mContext);
                return;
            }

            // Replaces the list and then rebuilds the flags to the new length, so the adapter
            // never indexes past mapChecked.
            mJcSecBeanList = jcSecBeanList;

            int arrSize = mJcSecBeanList.size();
            mapChecked = new boolean[arrSize];

            for (int i = 0; i < arrSize; i++) {
                // A row is marked when its ID equals GlobalParams.phoneNumber, which the click
                // handler and handleChangeJc set to the selected ID.
                mapChecked[i] = GlobalParams.phoneNumber
                        .equals(mJcSecBeanList.get(i).getJcID());
            }
            mAdapter = new JcSecAdapter();
            mLvJcSec.setAdapter(mAdapter);

        }

        // 处理更换二级教材的结果
        if (taskCode == 1002) {// 修改二级教材结束
            RemindResult reminder = (RemindResult) data;
            if (reminder == null) {// 如果出现没数据的情况，就显示网络连接失败的页面
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            // Code 1 means success. The screen closes, and clearing deviceId and classId makes
            // later handleChangeJc calls take the local path. Two events are then posted. Any
            // other code only shows the server message and leaves the screen open.
            if (reminder.code == 1) {
                PromptManager.showToast(SelSecCActivity.this,reminder.remindMsg);
                finish();
                GlobalParams.isNetworkOk = true;
                GlobalParams.materialChanged = true;
                GlobalParams.deviceId = "";
                GlobalParams.classId = "";
                EventBus.getDefault().post(new ChangeMaterialEvent());
                EventBus.getDefault().post(new JsBridgeEvent(10001));

            } else {
                PromptManager.showToast(SelSecCActivity.this, reminder.remindMsg);
            }
        }
    }

    /**
     * Closes this screen when any ChangeMaterialEvent is posted, including the ones this class
     * posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent event) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to the instrumentation before normal dispatch; the other
        // lifecycle overrides below wrap their super calls the same way.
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
    public void onPause() {
        super.onPause();
        // The page-tracking start in onResume and end in onPause both use the class's simple name,
        // so each visit is recorded as one page.
        MobclickAgent.onPageEnd(SelSecCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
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
        MobclickAgent.onPageStart(SelSecCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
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
     * Creates the dialog once and reuses it. Each call rebinds the message and both buttons to the
     * bean passed in. The negative button carries the confirm label and the positive button
     * carries the cancel label.
     */
    private void showTalkDialog(final JiaocaiBean jcBean) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(this);
        }
        mDialog.withTitle(ResourceUtil.getLocalizedString("material_dialog_title")).withMessage(jcBean.dialogMessage)
                .withTitleColor("#534440").setNegativeButton(ResourceUtil.getLocalizedString("material_dialog_confirm"), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Taps that arrive after the screen has begun closing are ignored, with the
                // instrumentation exit still paired.
                if (isFinishing()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mDialog.dismiss();
                // The old course ID is read before the change runs, since handleChangeJc may
                // overwrite it.
                String oldCourseId = GlobalParams.phoneNumber;
                handleChangeJc(jcBean);
                Map<String, String> map = new HashMap<String, String>();
                // handleChangeJc on the "courmanager" path only starts a task, so classId has not
                // yet been cleared when it is read here.
                map.put("appointid", GlobalParams.classId);
                map.put("oldcourseid", oldCourseId);
                map.put("newcourseid", jcBean.jcID);
                DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", map);
                NBSActionInstrumentation.onClickEventExit();
            }
        }).setPositiveButton(ResourceUtil.getLocalizedString("material_dialog_cancel"), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (isFinishing()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mDialog.dismiss();
                // Cancel only dismisses the dialog and logs the choice; no change is applied.
                Map<String, String> map = new HashMap<String, String>();
                map.put("appointid", GlobalParams.classId);
                map.put("oldcourseid", GlobalParams.phoneNumber);
                map.put("newcourseid", jcBean.jcID);
                DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", map);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDialog.show();
    }


    /**
     * Single-button tip dialog that shows the bean's levelKTips. It is created once and rebound on
     * each call.
     */
    private void showLevelKDialog(final JiaocaiBean jcBean) {
        if (mLevelKDialog == null) {
            mLevelKDialog = new TalkJuniorDialog(this);
        }
        mLevelKDialog.withMessage(jcBean.levelKTips)
                .setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (isFinishing()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mLevelKDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLevelKDialog.show();
    }
}
