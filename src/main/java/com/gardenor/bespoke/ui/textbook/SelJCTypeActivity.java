/*
 * Lists the textbook categories that a background task fetches for the current appointment and
 * opens the chosen category's first-level page. setLayout reads the appointment extras from the
 * starting intent. loadData passes them to JcLoadTask, and onPostExecute binds the returned list
 * through JcAdapter. Rows whose jcID equals GlobalParams.appChannel (ignoring case) get a checked
 * mark. A click writes the row's jcID into that global and starts SelOneJCActivity with the same
 * extras. A ChangeMaterialEvent finishes the screen.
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
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.JcInfoBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择教材类型，界面是根据接口动态生成的，选择教材类型后进入此教材一级页面
 */
@NBSInstrumented
@Route(path = "/bespoke/SelJCType")
public class SelJCTypeActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback, AdapterView.OnItemClickListener {

    public static final String KEY_APPOINT_ID = "appointID";
    public static final String KEY_TEACHER_ID = "teaId";
    private static final String TAG = SelJCTypeActivity.class.getSimpleName();
    /**
     * These values are compared with JcInfoBean.jcID. The zx key also serves as the fallback icon,
     * and zx and enterprise_b2b rows get highlighted percent text.
     */
    public static final String TYPE_MAIJOR = "zx";        //专项
    public static final String TYPE_PROFESSION = "zy";    //专业
    public static final String TYPE_OPTION = "xx";        //选修
    public static final String TYPE_DOUBLE_TEA = "1v1_1v1";            //一对一 / 1v1
    public static final String TYPE_ENTERPRISE_B2B = "enterprise_b2b";  //B2B教材

    private Context mContext = this;
    private String mTeaId;
    private ListView mListView;
    // 唯一标识单次预约的id
    private String mAppointID;
    private int originSupportH5;
    private int isLevelKTeacher;

    // 预约类型
    private int mAppointType = -1;
    // 是否从修改预约进入
    private boolean mIsFromModify = false;

    // 用来存储上次选择的教材种类和图标
    private JcInfoBean mLastSelectedItem;
    /**
     * Holds the check view of the row last marked as current, so the next marked row can clear it.
     */
    private ImageView mLastSelectedView;
    /**
     * Filled lazily on the first setIcon call.
     */
    private HashMap<String, Integer> mIcons = new HashMap<>(4);

    /**
     * 绑定控件
     */
    private void initViews(View root) {
        mListView = (ListView) root.findViewById(R.id.listview);
        mListView.setOnItemClickListener(this);
    }

    private static class ViewHolder {
        public View rootView;
        public TextView nameView;
        public TextView promotionView;
        public TextView percentView;
        public ImageView checkView;
        public ImageView classPicView;
    }

    private class JcAdapter extends BaseAdapter {
        private List<JcInfoBean> items;

        public JcAdapter() {
            items = new ArrayList<>();
        }

        /**
         * A null list keeps the current rows. Otherwise the rows are copied into the adapter's own
         * list and the view is refreshed.
         */
        public void setItems(List<JcInfoBean> list) {
            if (list == null) {
                return;
            }
            items.clear();
            items.addAll(list);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions yield null instead of throwing.
            if (position < 0 || position >= items.size()) {
                return null;
            } else {
                return items.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View rootView;
            // Only a newly inflated row looks up its child views. A recycled row reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                rootView = LayoutInflater.from(SelJCTypeActivity.this).inflate(
                        R.layout.jc_type_layout, parent, false);
                rootView.setTag(holder);
                holder.nameView = (TextView) rootView.findViewById(R.id.name);
                holder.promotionView = (TextView) rootView.findViewById(R.id.promotion);
                holder.percentView = (TextView) rootView.findViewById(R.id.percent);
                holder.checkView = (ImageView) rootView.findViewById(R.id.iv_check);
                holder.classPicView = (ImageView) rootView.findViewById(R.id.iv_class_pic);
            } else {
                rootView = convertView;
                holder = (ViewHolder) rootView.getTag();
            }

            JcInfoBean itemData = items.get(position);
            SelJCTypeActivity.this.setIcon(holder.checkView, holder.classPicView, itemData);
            holder.nameView.setText(itemData.jcName);
            holder.promotionView.setText(itemData.promotion);
            holder.percentView.setText(itemData.percent);
            // Percent text uses the color_ff3900 resource for zx and enterprise_b2b rows and
            // color_999999 for all others.
            if (!TextUtils.isEmpty(itemData.jcID) && ("zx".equals(itemData.jcID) || "enterprise_b2b".equals(itemData.jcID))) {
                holder.percentView.setTextColor(getContext().getResources().getColor(R.color.color_ff3900));
            } else {
                holder.percentView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            }
            return rootView;
        }

    }

    /**
     * 设置选中状态和教材图标
     */
    private void setIcon(ImageView imgChecked, ImageView imgClass, JcInfoBean item) {
        // Called both while binding rows and on click, so the check state always follows
        // GlobalParams.appChannel at that moment.
        if (item == null) {
            return;
        }
        if (mIcons.size() == 0) {
            mIcons.put(TYPE_MAIJOR, R.drawable.icon_jc_zx);
            mIcons.put(TYPE_PROFESSION, R.drawable.icon_jc_zy);
            mIcons.put(TYPE_OPTION, R.drawable.icon_jc_xx);
            mIcons.put(TYPE_DOUBLE_TEA, R.drawable.icon_jc_dz);
            mIcons.put(TYPE_ENTERPRISE_B2B, R.drawable.icon_jc_dz);
        }
        String jcId = item.jcID;
        // A null jcID is turned into "" so the equalsIgnoreCase call and the icon lookup work on a
        // string.
        if (TextUtils.isEmpty(jcId)) {
            jcId = "";
        }
        // Marking a row clears the previously marked view first, then records this row's view and
        // item as the latest selection.
        if (jcId.equalsIgnoreCase(GlobalParams.appChannel)) {
            if (mLastSelectedView != null) {
                mLastSelectedView.setSelected(false);
            }
            imgChecked.setSelected(true);
            mLastSelectedView = imgChecked;
            mLastSelectedItem = item;
        } else {
            imgChecked.setSelected(false);
        }

        if (imgClass != null) {
            // Ids missing from the table fall back to the zx icon. For example, an unknown id
            // "abc" shows icon_jc_zx, while both 1v1_1v1 and enterprise_b2b show icon_jc_dz.
            if (mIcons.containsKey(jcId)) {
                imgClass.setBackgroundResource(mIcons.get(jcId));
            } else {
                imgClass.setBackgroundResource(mIcons.get(TYPE_MAIJOR));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResourceUtil.getLocalizedString("other_course_title"), "");
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        // Request code 1001 is the only code onPostExecute acts on.
        JcLoadTask task = new JcLoadTask(this, this, 1001);
        task.appointType = mAppointType;
        task.appointId = mAppointID;
        task.teaId = mTeaId;
        task.execute();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent ev) {
        // Any ChangeMaterialEvent received by this screen closes it.
        finish();
    }

    @NBSInstrumented
    private static class JcLoadTask extends AsyncTaskBase<Void, Void, List<JcInfoBean>> {
        String appointId;
        String teaId;
        int appointType;

        public JcLoadTask(Activity context, AsyncTaskBase.TaskCallback callback, int requestCode) {
            super(context, callback, requestCode);
        }

        @Override
        protected List<JcInfoBean> doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            List<JcInfoBean> list = null;
            try {
                list = MyCourseDao.getTopCourses(this.mAppContext, GlobalParams.lastMessage,
                        appointType, appointId, teaId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return list;
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position);
        // Without a network connection, the click shows a prompt and neither the global channel
        // nor the check marks change.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(this);
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        JcInfoBean itemData = (JcInfoBean) mListView.getItemAtPosition(position);
        // The global is set before setIcon so that the clicked row matches and gets the check, and
        // the previously marked row is unchecked.
        GlobalParams.appChannel = itemData.jcID;
        setIcon((ImageView) view.findViewById(R.id.iv_check), (ImageView) view.findViewById(R.id.iv_class_pic),
                itemData);

        // Forwards the appointment extras under the keys this screen reads, except
        // key_appoint_type. The chosen jcID travels as strJcType.
        Intent intent = new Intent(this, SelOneJCActivity.class);
        intent.putExtra("strJcType", itemData.jcID);
        intent.putExtra("teacher_id", mTeaId);
        intent.putExtra("originSupportH5", originSupportH5);
        intent.putExtra("isLevelKTeacher", isLevelKTeacher);
        intent.putExtra("isFromModify", mIsFromModify);
        intent.putExtra("appointID", mAppointID);
        startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Page tracking ends here, pairing with the onPageStart and onResume calls in onResume
        // under the same TAG.
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // A result arriving after finish is dropped before any view is touched.
        if (isFinishing()) {
            return;
        }
        // The loading animation stops for any request code and for null results, so a failed load
        // leaves an empty list with no spinner.
        stopLoadingAnim();
        if (requestCode == 1001) {
            if (result == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            List<JcInfoBean> list = (List<JcInfoBean>) result;
            // Each successful load binds a fresh adapter, replacing the rows instead of merging
            // them.
            JcAdapter adapter = new JcAdapter();
            mListView.setAdapter(adapter);
            adapter.setItems(list);
        }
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
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(mContext);
        // A page-view event is recorded on every resume, not just the first.
        DataCollect.onPvEvent(this, "PG_choose_Teaching_materials");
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

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.activity_seljc_type);
        // The list view is bound before the extras are read, so the fields loadData and
        // onPostExecute depend on come from this method.
        initViews(view);
        setContentView(view);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to -1 for the appointment type, 0 for the two int flags,
            // false for isFromModify, and null for the strings.
            SelJCTypeActivity.this.mAppointType = intent.getIntExtra("key_appoint_type", -1);
            mTeaId = intent.getStringExtra("teacher_id");
            originSupportH5 = intent.getIntExtra("originSupportH5", 0);
            isLevelKTeacher = intent.getIntExtra("isLevelKTeacher", 0);
            mIsFromModify = intent.getBooleanExtra("isFromModify", false);
            mAppointID = intent.getStringExtra(KEY_APPOINT_ID);
        }
    }
}
