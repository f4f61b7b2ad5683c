/*
 * Shows the second-level entries of one feedback category, which arrives in the intent, as a
 * single-choice list and returns the chosen entry to the caller. The entry whose id equals the
 * incoming childItemId starts out checked. Tapping an ordinary entry returns its title and id at
 * once. Tapping an entry with lessonLabel set first opens ChooseCourseListActivity, and only when
 * that screen reports success is the tapped entry returned, together with the course screen's
 * extras. mLastClickPosition links the tap to that later result. The lifecycle, key and touch
 * overrides wrap the superclass calls with instrumentation hooks.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.adapter.TypeListAdapter;
import com.gardenor.account.bean.ServiceCenterTypeBean;
import com.gardenor.account.bean.TypeBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class OpinionChildTypeActivity extends AbsBaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView listView;
	private TypeListAdapter adapter;
	// 点击的位置
	private int mLastClickPosition = -1;
	private ServiceCenterTypeBean typeBean;
	/**
	 * Id of the child entry to preselect, taken from the intent; -1 when the extra is absent.
	 */
	private int mChildItemId = -1;

	@Override
	public void setLayout() {
		View view = initLayout(R.layout.activity_service_center_type);
		setContentView(view);
	}

	@Override
	public void init() {
		listView = (ListView) findViewById(R.id.listView_tousu_type);
		typeBean = (ServiceCenterTypeBean) getIntent().getSerializableExtra(
				"typelistchild");
		mChildItemId = getIntent().getIntExtra("childItemId", -1);
		// mChildItemId is read on the line above because initData compares each child id against
		// it while building the rows.
		adapter = new TypeListAdapter(initData(typeBean));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Without a category the page falls back to the generic localized title.
		if (typeBean != null) {
			initTitle(getResources().getDrawable(R.drawable.ic_back_black),
					typeBean.title);
		} else {
			initTitle(getResources().getDrawable(R.drawable.ic_back_black),
					ResourceUtil.getLocalizedString("account_opinion_select_classification"));
		}
	}

	/**
	 * Builds one TypeBean per child, in order, so adapter positions match child indexes. For
	 * example, children with ids 5, 7 and 9 and a childItemId of 7 give three rows, with row 1
	 * checked and mLastClickPosition set to 1. A null category yields a null list.
	 */
	private List<TypeBean> initData(ServiceCenterTypeBean type) {
		if (type == null) {
			return null;
		}
		List<ServiceCenterTypeBean> typelist = type.childItems;
		List<TypeBean> types = new ArrayList<TypeBean>();
		for (int i = 0; i < typelist.size(); i++) {
			ServiceCenterTypeBean sType = typelist.get(i);
			TypeBean bean = new TypeBean();
			bean.itemId = sType.id;
			bean.itemTitle = sType.title;
			bean.isChecked = bean.itemId == mChildItemId;
			if (bean.isChecked) {
				mLastClickPosition = i;
			}
			// A lessonLabel of 1 maps to true, and any other value maps to false.
			bean.lessonLabel = sType.lessonLabel == 1 ? true : false;
			types.add(bean);
		}
		return types;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position);
		if (isFinishing()) {
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		if (null != adapter && adapter.getCount() != 0) {
			TypeBean stype = (TypeBean) adapter.getItem(position);
			// The previously checked row is cleared first, so at most one row is checked after
			// each tap.
			if (mLastClickPosition != -1) {
				TypeBean ltype = (TypeBean) adapter.getItem(mLastClickPosition);
				ltype.isChecked = false;
			}
			stype.isChecked = true;
			adapter.notifyDataSetChanged();
			// The position is remembered because onActivityResult reads the tapped entry from it
			// after the course screen returns.
			mLastClickPosition = position;
			// The page stays open here, and the selection is completed in onActivityResult under
			// request code 261.
			if (stype.lessonLabel) {// 如果是可编辑课程列表项，则不关闭当前页面
				startActivityForResult(new Intent(this,
						ChooseCourseListActivity.class),
						261);
			} else {
				Intent it = new Intent();
				// 二级类型标题
				it.putExtra("childTitle", stype.itemTitle);
				it.putExtra("childId", stype.itemId);
				setResult(Activity.RESULT_OK, it);
				finish();
			}
		}
		
		NBSActionInstrumentation.onItemClickExit();
	}

	private void setResultData(String title, int id) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with the same request code that the tap used completes the
		// selection; any other result leaves the page open.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 261) {
			if (mLastClickPosition != -1) {
				TypeBean stype = (TypeBean) adapter.getItem(mLastClickPosition);
				Intent it = new Intent();
				it.putExtra("childTitle", stype.itemTitle);
				it.putExtra("childId", stype.itemId);
				// The course screen's extras are merged after childTitle and childId, so a key
				// with the same name in that bundle replaces the value written above.
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					it.putExtras(bundle);
				}
				setResult(Activity.RESULT_OK, it);
				finish();
			}
		}
	}
    /**
     * Each touch event is reported to instrumentation before normal dispatch.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
       return super.dispatchTouchEvent(event);
    }@Override
	public void onResume() {
		// Each lifecycle override brackets the superclass call with instrumentation begin and end
		// hooks.
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}@Override
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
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


}
