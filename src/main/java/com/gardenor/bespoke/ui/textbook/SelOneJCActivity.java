/*
 * Loads a list of first-level textbook entries in the background, shows them with a check mark on
 * the entry whose id matches GlobalParams.sessionToken, and handles a tap on an entry. An entry
 * with a next level opens SelSecCActivity. Other entries may first show a confirm dialog or a tip
 * dialog, then either go to the server through ChangeMaterialTask (when GlobalParams.deviceId is
 * "courmanager") or write the choice into GlobalParams and post ChangeMaterialEvent. jcBeanList
 * and mapChecked are shared by the load task, the adapter and the click listener, and are indexed
 * by the same position.
 */
package com.gardenor.bespoke.ui.textbook;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.JiaocaiBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.dao.TextbookDao;
import com.umeng.analytics.MobclickAgent;

import app.api.RemindResult;
import bridge.message.JsBridgeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择教材分类的activity
 */
@NBSInstrumented
public class SelOneJCActivity extends AbsBaseActivity {
    /**
     * Used as the context for the Umeng page calls and for the server request in
     * ChangeMaterialTask.
     */
    private Context mContext = this;
    private JcAdapter myAdapter;
    /**
     * Holds one flag per entry of jcBeanList, at the same index, and is rebuilt together with the
     * list by LoadJcDataTask. The adapter reads it by position, so its length must match the list.
     */
    private boolean[] mapChecked = null;
    /**
     * Comes from the intent and is normalised to "" in init. It is passed to the loader and to
     * SelSecCActivity, and is copied into GlobalParams.appChannel on a local selection.
     */
    private String strJcType = "";
    private String selOneJcID = ""; // 选中的一级教材id
    private String selOneJcName = ""; // 选中的一级教材名称
    public ListView lv_jc_one;
    /**
     * Starts empty, so the adapter shows no rows before the first load. LoadJcDataTask replaces
     * the whole list from a background thread.
     */
    private List<JiaocaiBean> jcBeanList = new ArrayList<>();
    private TalkJuniorDialog mDialog;

    public static final String TAG = "SelOneJCActivity";

    /**
     * Defaults to 0 when absent from the extras. It is passed to checkNeedShowDialog and forwarded
     * to the second-level page.
     */
    private int originSupportH5;
    private String mTeaId; // 老师id
    private View mTailer;

    /**
     * Only forwarded to SelSecCActivity; nothing else in this page reads it.
     */
    private boolean mIsFromModify = false;
    private String mAppointID;

    private TalkJuniorDialog mLevelKDialog;
    /**
     * Defaults to 0. It decides, through canShowLevelKDialog, whether a tapped entry only shows a
     * tip instead of being applied.
     */
    private int isLevelKTeacher;

    /**
     * Set in init and cleared in onDestroy only while it still points at the same instance.
     */
    public static SelOneJCActivity oneInstace;

    public SelOneJCActivity() {
        super();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        // The static field keeps a reference to the most recently initialised instance until it
        // is destroyed.
        oneInstace = this;

        // Keys missing from the extras give null for strings, the given default for ints and false
        // for the boolean.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bu = intent.getExtras();
            if (bu != null) {
                // 课程教材类型strJcType
                strJcType = bu.getString("strJcType");
                mTeaId = bu.getString("teacher_id");//老师id
                originSupportH5 = bu.getInt("originSupportH5", 0);
                isLevelKTeacher = bu.getInt("isLevelKTeacher", 0);
                mIsFromModify = bu.getBoolean("isFromModify", false);
                mAppointID = bu.getString("appointID");
            }
        }
        // Bundle.getString returns null for an absent key, so this keeps strJcType non-null for
        // the loader and the intents.
        if (strJcType == null) {
            strJcType = "";
        }
        lv_jc_one = (ListView) findViewById(R.id.lv_jc_one);
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("other_course_teaching_material_title"), "");
		// The footer is inflated against the list for its layout params but is not attached. Only
		// the zx channel adds it, as a non-selectable, disabled row. Its position equals
		// jcBeanList.size(), which the click guard rejects.
		mTailer = LayoutInflater.from(this).inflate(R.layout.wait_for_more_tailer, lv_jc_one, false);
		setRText(mTailer.findViewById(R.id.wait_for_more), "other_course_tips");
		if ("zx".equals(GlobalParams.appChannel)) { // 仅zx类型显示该尾部提示
			lv_jc_one.addFooterView(mTailer, null, false);
			mTailer.setEnabled(false);
		}
	}

    @Override
    public void initData() {
        super.initData();
        // An AsyncTask instance can run only once, so initData and refresh each create a new
        // LoadJcDataTask.
        new LoadJcDataTask().execute();
    }

    @Override
    protected void refresh() {
        new LoadJcDataTask().execute();
    }

    @Override
    public void setEventListener() {
        super.setEventListener();

        lv_jc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // Every return path in this listener calls onItemClickExit to pair with this enter
                // call.
                NBSActionInstrumentation.onItemClickEnter(itemView, position);
                // Rejects the footer row and any position past the loaded list.
                if (position >= jcBeanList.size()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                JiaocaiBean jiaocaiBean = jcBeanList.get(position);
                selOneJcID = jiaocaiBean.getJcID();
                selOneJcName = jiaocaiBean.getJcName();
                // A non-blank displayName replaces the plain name as the name used for the
                // selection.
                if (!StringUtils.isWhitespaceString(jiaocaiBean.displayName)) {
                    selOneJcName = jiaocaiBean.displayName;
                }
                // An empty id is treated as a failed load: the user gets a retry toast and nothing
                // is selected.
                if (!"".equals(selOneJcID)) {
                    // Keeps a single selection: all flags are cleared, the tapped one is set, and
                    // the list is redrawn. This happens before any dialog, so the check mark moves
                    // even if the choice is later not applied.
                    Arrays.fill(mapChecked, false);
                    mapChecked[position] = true;
                    myAdapter.notifyDataSetChanged();
                    // 存在二级教材
                    if ("y".equals(jiaocaiBean.getIsNext())) {
                        // The id and name are written into GlobalParams before the second-level
                        // page opens; the intent carries the id again as strOneJcID.
                        GlobalParams.sessionToken = selOneJcID;
                        GlobalParams.userName = selOneJcName;
                        Intent i = new Intent(SelOneJCActivity.this,
                                SelSecCActivity.class);
                        i.putExtra("strJcType", strJcType);
                        i.putExtra("strOneJcID", selOneJcID);
                        i.putExtra("teacher_id", mTeaId);
                        i.putExtra("originSupportH5", originSupportH5);
                        i.putExtra("isLevelKTeacher", isLevelKTeacher);
                        i.putExtra("isFromModify", mIsFromModify);
                        startActivity(i);
                    } else {
                        // The confirm dialog takes precedence over the level-K tip. After confirm,
                        // handleOnItemClick runs directly, so the level-K check is not applied on
                        // that path.
                        if (jiaocaiBean.checkNeedShowDialog(originSupportH5)) {
                            showTalkDialog(jiaocaiBean);
                            // 统计弹窗UI展示次数
                            Map<String, String> map = new HashMap<String, String>();
                            // oldcourseid still holds the previous selection, because nothing on
                            // this path has written sessionToken yet.
                            map.put("appointid", GlobalParams.classId);
                            map.put("oldcourseid", GlobalParams.sessionToken);
                            map.put("newcourseid", jiaocaiBean.jcID);
                            DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", map);
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }

                        if (jiaocaiBean.canShowLevelKDialog(isLevelKTeacher)) {
                            showLevelKDialog(jiaocaiBean);
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }

                        handleOnItemClick(jiaocaiBean);
                    }
                } else {
                    PromptManager.showToast(SelOneJCActivity.this, getRString("net_error_again"));
                }

                // Logged for every tap that passes the position guard and shows no dialog,
                // including the error-toast case and the second-level case.
                MobclickAgent.onEvent(getApplicationContext(), "changebook", "点击修改教材");
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * 处理教材item点击逻辑
     */
    private void handleOnItemClick(JiaocaiBean jiaocaiBean) {
        // Two outcomes: "courmanager" sends selOneJcID to the server and ignores the bean; any
        // other value applies the selection locally and closes the page.
        if ("courmanager".equals(GlobalParams.deviceId)) {
            // 提交更换教材请求
            new ChangeMaterialTask().execute();
        } else {
            if (jiaocaiBean == null) {
                return;
            }
            // The chained assignment sets both jcId and GlobalParams.sessionToken to selOneJcID.
            // The next four fields are reset to "" before id 29 may refill some of them.
            String jcId = GlobalParams.sessionToken = selOneJcID;
            GlobalParams.userName = selOneJcName;
            GlobalParams.phoneNumber = "";
            GlobalParams.countryCode = "";
            GlobalParams.nickName = "";
            GlobalParams.avatarUrl = "";
            // loginState is 1 when the entry is finished and 0 otherwise.
            GlobalParams.loginState = jiaocaiBean.finish ? 1 : 0;
            GlobalParams.orderId = "one";
            GlobalParams.appChannel = strJcType;
            // For example, id "29" gives phoneNumber "29", orderId "sec" and a localized
            // countryCode. Any other id leaves phoneNumber and countryCode as "" and orderId as
            // "one".
            if (jcId.equals("29")) { // 教材id为29时按二级教材处理
                GlobalParams.countryCode = ResUtils.getLocalizedString("bespoke_sel_one_jc_name");
                GlobalParams.phoneNumber = "29";
                GlobalParams.orderId = "sec";
            }
            GlobalParams.unreadCount = jiaocaiBean.supportH5;
            // The page finishes first, then ChangeMaterialEvent is posted to its subscribers,
            // onChangeMaterial among them.
            finish();
            EventBus.getDefault().post(new ChangeMaterialEvent());
        }
    }

    /**
     * One dialog is kept and rebuilt on each call, so its message and listeners always refer to
     * the bean passed in. Confirm is wired to the negative button and cancel to the positive one.
     */
    private void showTalkDialog(final JiaocaiBean jiaocaiBean) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(this);
        }
        mDialog.withTitle(ResUtils.getLocalizedString("material_dialog_title"))
                .withMessage(jiaocaiBean.dialogMessage)
                .withTitleColor("#534440")
                .setNegativeButton(ResUtils.getLocalizedString("material_dialog_confirm"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Skips all work if the activity is already closing when the button is
                        // pressed.
                        if (isFinishing()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mDialog.dismiss();
                        String oldCourseId = GlobalParams.sessionToken;
                        handleOnItemClick(jiaocaiBean);

                        // 点击修改教材按钮提示弹窗体验按钮次数
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("appointid", GlobalParams.classId);
                        // The old id is read before handleOnItemClick, which on the local path
                        // sets sessionToken to selOneJcID.
                        map.put("oldcourseid", oldCourseId);
                        map.put("newcourseid", jiaocaiBean.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", map);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setPositiveButton(ResUtils.getLocalizedString("material_dialog_cancel"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (isFinishing()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mDialog.dismiss();
                        // 点击修改教材的取消取消按钮点击次数
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("appointid", GlobalParams.classId);
                        // Cancel changes nothing, so sessionToken still holds the previous
                        // selection here.
                        map.put("oldcourseid", GlobalParams.sessionToken);
                        map.put("newcourseid", jiaocaiBean.jcID);
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", map);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        mDialog.show();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_seljc_one));
    }

    @NBSInstrumented
    class LoadJcDataTask extends AsyncTask<String, Void, String> {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startLoadingAnim();
        }

        LoadJcDataTask() {
            super();
        }

        @Override
        protected String doInBackground(String... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            String result = "error";
            try {
                // The list is assigned from the background thread; the adapter only reads it after
                // onPostExecute installs a new adapter.
                jcBeanList = TextbookDao.getTextbookList(GlobalParams.lastMessage,
                        "0", strJcType, mTeaId, SelOneJCActivity.this, mAppointID);
                result = null;
                int size = jcBeanList.size();
                // Marks the entry whose id equals sessionToken. For example, sessionToken "29"
                // with ids ["12","29","30"] gives {false, true, false}.
                mapChecked = new boolean[size];
                for (int i = 0; i < size; i++) {
                    mapChecked[i] = (GlobalParams.sessionToken)
                            .equals(jcBeanList.get(i).getJcID());
                }
            } catch (Exception e) {
                LogUtil.logInfo(TAG, "一级教材数据获取错误的原因为...  "
                        + e.toString());
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // A fresh adapter is installed even after a failure, so the list shows whatever
            // jcBeanList holds at that point.
            myAdapter = new JcAdapter();
            lv_jc_one.setAdapter(myAdapter);
            stopLoadingAnim();
            if (result != null) {
                showDefaultErrorHint();
            }
        }
    }

    /**
     * 提交更换教材请求
     */
    @NBSInstrumented
    private class ChangeMaterialTask extends AsyncTask<String, Void, RemindResult> {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PromptManager.closeProgressDialog();
        }

        /**
         * Sends the change request with GlobalParams.classId and selOneJcID, which is passed in
         * three argument positions. A caught exception leaves the result null.
         */
        @Override
        protected RemindResult doInBackground(String... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RemindResult data = null;
            try {
                data = MyCourseDao.updateCourseExecute(GlobalParams.classId, selOneJcID,
                        selOneJcID, selOneJcID, mContext, GlobalParams.lastMessage);
            } catch (Exception e) {
                LogUtil.logInfo(TAG, "修改教材时错误的原因为...  " + e.toString());
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return data;
        }

        @Override
        protected void onPostExecute(RemindResult result) {
            // A null result shows the error hint and returns early.
            if (result == null) {// 请求失败
                showDefaultErrorHint();
                return;
            } else {
                // Code 1 means success. Clearing deviceId means later selections take the local
                // path in handleOnItemClick. Both events are posted after finish; any other code
                // only shows the server's message.
                if (result.code == 1) {
                    PromptManager.showToast(SelOneJCActivity.this,
                            result.remindMsg);
                    GlobalParams.isNetworkOk = true;
                    GlobalParams.materialChanged = true;
                    GlobalParams.deviceId = "";
                    GlobalParams.classId = "";
                    finish();
                    // 发送更换教材成功广播
                    EventBus.getDefault().post(new ChangeMaterialEvent());
                    EventBus.getDefault().post(new JsBridgeEvent(10001));
                } else {
                    PromptManager.showToast(SelOneJCActivity.this,
                            result.remindMsg);
                }
            }
            PromptManager.closeProgressDialog();
        }
    }

    /**
     * Reads jcBeanList and mapChecked by the same position, so both must come from the same load.
     */
    private class JcAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return jcBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the entry's id string rather than the bean.
            return jcBeanList.get(position).getJcID();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        // 绘制每个课程名称、状态
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JiaocaiBean jcbean = jcBeanList.get(position);
            JcViewHolder vh = null;
            // Only RelativeLayout views are reused, with their holder taken from the tag; anything
            // else gets a fresh view and holder.
            if (convertView != null && convertView instanceof RelativeLayout) {
                vh = (JcViewHolder) convertView.getTag();
            } else {
                AppLog.info(TAG, "创建新的view对象,getview:" + position);
                convertView = View.inflate(getApplicationContext(),
                        R.layout.item_activity_seljc, null);
                vh = new JcViewHolder();
                vh.textName = (TextView) convertView
                        .findViewById(R.id.txtView_seljc_name);
                vh.checkIcon = (ImageView) convertView
                        .findViewById(R.id.checkBox_seljc_Item);
                vh.newTag = convertView.findViewById(R.id.txtView_seljc_new);
                convertView.setTag(vh);
                // The divider is looked up after setTag but is stored on the same holder object,
                // so reused views still have it.
                vh.divider = convertView.findViewById(R.id.line);
            }

            // INVISIBLE keeps the tag's space in the row, so names line up whether or not an entry
            // is new.
            if (jcbean.topNew) {
                vh.newTag.setVisibility(View.VISIBLE);
            } else {
                vh.newTag.setVisibility(View.INVISIBLE);
            }

            vh.textName.setText(jcbean.getJcName());
            vh.checkIcon.setVisibility(View.VISIBLE);
            // The check icon is always visible; only its selected state follows the entry's flag.
            if (mapChecked[position]) {
                vh.checkIcon.setSelected(true);
            } else {
                vh.checkIcon.setSelected(false);
            }

            // The last row hides its divider.
            if (position == jcBeanList.size() - 1) {
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    private static class JcViewHolder {
        TextView textName;
        ImageView checkIcon;
        View newTag;
        View divider;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This and the lifecycle and key overrides below report to the NBS instrumentation around
        // the call to super.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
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

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Starts the Umeng page timing for this class name; onPause ends it with the same name.
        MobclickAgent.onPageStart(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced the static reference, so it is cleared only
        // if it still points here.
        if (oneInstace == this) {
            oneInstace = null;
        }
        super.onDestroy();
    }

    /**
     * 教材更换后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent e) {
        // Closes this page whenever a ChangeMaterialEvent reaches the main thread, whether it was
        // posted here or elsewhere.
        finish();
    }

    /**
     * The tip dialog's only button just dismisses it. The selection is not applied and the user
     * stays on the list, though the check mark has already moved.
     */
    private void showLevelKDialog(JiaocaiBean jiaocaiBean) {
        if (mLevelKDialog == null) {
            mLevelKDialog = new TalkJuniorDialog(this);
        }
        mLevelKDialog.withMessage(jiaocaiBean.levelKTips).setPositiveButton(ResUtils.getLocalizedString("common_dialog_go_it_btn"), new View.OnClickListener() {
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
