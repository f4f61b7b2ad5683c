/*
 * Lets the user type or pick an English nickname and submit it. On start it fills the field with
 * the current name from the launching intent and requests suggested names for the boy category.
 * Suggestions come back to onPostExecute under task id 1002 and are drawn as tappable tags.
 * Tapping a tag copies its English name into the field. The boy/girl buttons and the refresh
 * button request the list again, and save checks the text and submits it as task 1001. currentType
 * picks the colour scheme and the category requested, while lastSelIndex records which tag is
 * highlighted so it can be restored later.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.R;
import com.gardenor.appstub.account.bean.EngLishNameBean;
import com.gardenor.appstub.account.bean.EngLishNameBean.NameBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

import account.dao.AccountDao;

@NBSInstrumented
public class UpdateEnNickActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {
	private static final String TAG = UpdateEnNickActivity.class.getName();
	private EditText mNickEdit;
	private TextView mNickSave;
	/**
	 * Trimmed text from the last save attempt; onPostExecute sends it back to the caller after a
	 * successful save, so it must be set before the save task starts.
	 */
	private String newname;
	// 老用户名称
	private String username;


	/** 排版文本的控件 */
	private RecommendLayout mLayoutTags;

	private View mLayoutMan;
	private View mLayoutWoman;
	// 换一换
	private TextView mTvChangeTags;
	// 当前选中类型：男生或女生  1：男 2：女
	private int currentType = SEL_MAN;

	private TextView mTvManName;
	private TextView mTvWoManName;
	private LinearLayout mLlChooseName;
	private ImageView mIvBoyArrow;
	private ImageView mIvGirlArrow;

	// 男生模式
	private static final int SEL_MAN = 1;
	// 女生模式
	private static final int SEL_WOMAN = 2;

	@Override
	public void setLayout() {
		super.setLayout();
		View view = initLayout(R.layout.activity_update_en_nick);
		setContentView(view);

		// The prompt above the suggestion tags is localized once, when the layout is inflated.
		ResUtils.setText(view.findViewById(R.id.tv_think_sel), "account_xml_nick_choose_one");

	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResUtils.getLocalizedString("tab_account_desc_name_title"));

		mNickEdit = (EditText) findViewById(R.id.et_en_nick);
		mNickSave = (TextView) findViewById(R.id.en_save);
		mNickSave.setOnClickListener(this);

		mLayoutTags = (RecommendLayout) findViewById(R.id.en_name_tags);
		// The watcher is attached before any text is set in the field, so every text set later
		// already enables or disables the save button.
		mNickEdit.addTextChangedListener(watcher);

		// 男生
		mLayoutMan = findViewById(R.id.rl_men_sel);
		mLayoutMan.setOnClickListener(this);
		// 女生
		mLayoutWoman = findViewById(R.id.rl_women_sel);
		mLayoutWoman.setOnClickListener(this);

		// 换一换
		mTvChangeTags = (TextView) findViewById(R.id.tv_change_tags);
		mTvChangeTags.setOnClickListener(this);

		mTvManName = (TextView) findViewById(R.id.tv_man_name);
		mTvWoManName = (TextView) findViewById(R.id.tv_woman_name);
		mLlChooseName = (LinearLayout) findViewById(R.id.ll_choose_name);//进入页面默认选中男生
		mIvBoyArrow = (ImageView) findViewById(R.id.iv_boy_arrow);
		mIvGirlArrow = (ImageView) findViewById(R.id.iv_girl_arrow);

		mNickEdit.setHint(ResUtils.getLocalizedString("tab_account_desc_name_tips"));
		mTvChangeTags.setText(ResUtils.getLocalizedString("tab_account_desc_name_refresh_btn"));
		mNickSave.setText(ResUtils.getLocalizedString("tab_account_desc_name_save"));

	}

	@Override
	public void initData() {
		super.initData();

		// The current name arrives in the extra "requestparameters"; when it is null or empty the
		// field stays blank and the save button is left in its layout state.
		username = getIntent().getStringExtra("requestparameters");
		if (!TextUtils.isEmpty(username)) {
			mNickEdit.setText(username);
			mNickEdit.setSelection(username.length());
			mNickSave.setEnabled(true);
		}

		// No name list has arrived yet, so mTvList is still null and this call only applies the
		// boy-mode colours to the refresh button before returning early.
		resetlastSelIndex(currentType);
		// 加载数据
		getEnglishNames(SEL_MAN);
	}

	//根据传过来的男孩/女孩状态 取 男/女孩  姓名列表
	private void getEnglishNames(int type) {
		// The dialog opened here is closed by cancelDialog in onPostExecute case 1002; each call
		// starts a new task, even while an earlier one is running.
		PromptManager.showProgressDialog(this);
		EnglishNamesTask task = new EnglishNamesTask(this, this, 1002);
		task.type = type;
		task.userId = GlobalParams.lastMessage;
		task.execute();
	}

	/** 创建Textview对象 */
	private List<TextView> mTvList = null;

	/**
	 * Fills mLayoutTags with one tag per bean, colouring each by currentType. Views are reused by
	 * position: with 3 cached views and a 5-item list, indexes 0 to 2 reuse cached views, and 3
	 * and 4 are created and appended to mTvList, which never shrinks.
	 */
	private void buildTextViews(List<NameBean> list) {
		final int size = list == null ? 0 : list.size();
		final int cacheCount = mTvList == null ? 0 : mTvList.size();
		for (int i = 0; i < size; i++) {
			TextView tv;
			if (cacheCount > i) {
				tv = mTvList.get(i);
			} else {
				tv = new BaseTextView(this);
				// Every tag shares the id tag_first, which is how onClick recognizes a tag tap;
				// the data for each tag is kept in the view tags set below.
				tv.setId(R.id.tag_first);
				int px_H = DensityUtil.dipToPx(17.0F);
				int px_V = DensityUtil.dipToPx(7.0F);
				tv.setPaddingRelative(px_H, px_V, px_H, px_V);
				tv.setBackgroundResource(R.drawable.bg_choose_name);
				tv.setSingleLine();
				tv.setEllipsize(TruncateAt.END);
				tv.setOnClickListener(this);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				if (mTvList == null) {
					mTvList = new LinkedList<TextView>();
				}
				mTvList.add(tv);
			}
			if (currentType == SEL_MAN) {
				tv.setTextColor(getResources().getColor(R.color.color_0097FF));
			} else {
				tv.setTextColor(getResources().getColor(R.color.color_FF4758));
			}
			NameBean bean = list.get(i);
			// A null bean is skipped after its view has been cached and recoloured, so it is not
			// added to the layout but still takes up its index in mTvList.
			if (bean == null) {
				continue;
			}
			tv.setText(bean.enName + " " + bean.cnName);
			// tag_secend holds the list index, which equals the view's position in mTvList, so
			// resetlastSelIndex can find it again; tag_third holds the bean whose English name a
			// tap copies.
			tv.setTag(R.id.tag_secend, i);
			tv.setTag(R.id.tag_third, bean);
			int px_H = DensityUtil.dipToPx(10.0F);
			int px_V = DensityUtil.dipToPx(20.0F);
			mLayoutTags.setSpacing(px_H, px_V);
			// The only caller clears mLayoutTags just before this loop, so a reused view is no
			// longer attached when it is added here.
			mLayoutTags.addView(tv);


		}

	}

	// 上一次选中的位置
	private int lastSelIndex = -1;

	/**
	 * 重置上次选中项
	 * @param index
	 */
	private void resetlastSelIndex(int index) {
		mTvChangeTags.setTextColor(currentType == SEL_MAN ? getResources().getColor(R.color.color_0097FF) : getResources().getColor(R.color.color_FF4758));
		mTvChangeTags.setBackgroundDrawable(currentType == SEL_MAN ? getResources().getDrawable(R.drawable.ciecle_line_blue)
				: getResources().getDrawable(R.drawable.ciecle_line_red));
		mTvChangeTags.setCompoundDrawablesRelativeWithIntrinsicBounds(currentType == SEL_MAN ? R.drawable.icon_fresh_flue : R.drawable.icon_fresh_red, 0, 0,
				0);

		int size = mTvList != null ? mTvList.size() : 0;
		if (index == -1 || size == 0) {
			return;
		}
		TextView tv = mTvList.get(index);
		tv.setBackgroundResource(R.drawable.bg_choose_name);
		tv.setTextColor(currentType == SEL_MAN ? getResources().getColor(R.color.color_0097FF) : getResources().getColor(R.color.color_FF4758));
		mLlChooseName.setBackgroundDrawable(currentType == SEL_MAN ? getResources().getDrawable(R.drawable.bg_name_man) : getResources().getDrawable(
		        R.drawable.bg_name_woman));
	}

	// 显示选中的大按钮
	private void showSelBtns(int type) {
		// Swaps the selected and normal icons of the two gender buttons, shows the arrow under the
		// chosen one and sets the matching panel background; any other type changes nothing.
		switch (type) {
			case SEL_MAN:
				mTvManName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_testcourse_man_selected, 0, 0);
				mTvWoManName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_testcourse_woman_normal, 0, 0);
				mIvGirlArrow.setVisibility(View.GONE);
				mIvBoyArrow.setVisibility(View.VISIBLE);
				mLlChooseName.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_name_man));
				break;

			case SEL_WOMAN:
				mTvManName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_testcourse_man_normal, 0, 0);
				mTvWoManName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_testcourse_woman_selected, 0, 0);
				mIvGirlArrow.setVisibility(View.VISIBLE);
				mIvBoyArrow.setVisibility(View.GONE);
				mLlChooseName.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_name_woman));
				break;

			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each early return below also calls onClickEventExit, so every enter is matched by one
		// exit.
		NBSActionInstrumentation.onClickEventEnter(v);
		int nId = v.getId();
		if (nId == R.id.en_save) {
			// 保存
			MobclickAgent.onEvent(this,"Nickname","用户点击保存");
			newname = mNickEdit.getEditableText().toString().trim();
			if (TextUtils.isEmpty(newname)) {
				PromptManager.showToast(this, getRString("userinfo_nickname_empty"));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (TextUtils.equals(newname, username)) {// 如果新老昵称相同，不允许发送请求
				PromptManager.showToast(this, getRString("userinfo_nickname_not_changed"));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			int container = newname.length();
			// Length is checked after trimming: "  Al " becomes "Al", length 2, and passes, while
			// "A" fails. The text watcher already stops the field from going over 20 characters.
			if (container < 2 || container > 20) {
				PromptManager.showToast(this,getRString("userinfo_nickname_length_tips"));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			PromptManager.showProgressDialog(this);
			// 设置英文名
			UpdateBirthdayActivity.SaveBirthdayTask task = new UpdateBirthdayActivity.SaveBirthdayTask(this, this, 1001, "0", newname);
			task.execute();

		} else if (nId == R.id.rl_men_sel) {
			//男生
			MobclickAgent.onEvent(this,"Nickname","用户切换男孩/女孩");
			currentType = SEL_MAN;
			getEnglishNames(currentType);
			// 重置上一次选中
			resetlastSelIndex(lastSelIndex);

			showSelBtns(currentType);

			// Cleared after the reset, because the old index points into a list that the new
			// request will replace.
			lastSelIndex = -1;
		} else if (nId == R.id.rl_women_sel) {
			//女生
			MobclickAgent.onEvent(this,"Nickname","用户切换男孩/女孩");
			currentType = SEL_WOMAN;
			getEnglishNames(currentType);
			// 重置上一次选中
			resetlastSelIndex(lastSelIndex);

			showSelBtns(currentType);

			lastSelIndex = -1;
		} else if (nId == R.id.tag_first) {
			MobclickAgent.onEvent(this,"Nickname","用户点击推荐姓名");
			DensityUtil.hideSoftInputUnlessHidden(this);

			// This is the index that buildTextViews stored. A tap on the tag that is already
			// highlighted does nothing; otherwise the old tag must be restored before lastSelIndex
			// is overwritten, or it would stay highlighted.
			int pos = (Integer) v.getTag(R.id.tag_secend);
			if (pos == lastSelIndex) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			// 重置上一次选中
			resetlastSelIndex(lastSelIndex);

			lastSelIndex = pos;
			if (currentType == SEL_MAN) {
				v.setBackgroundResource(R.drawable.bg_choose_name_man_sel);
			} else {
				v.setBackgroundResource(R.drawable.bg_choose_name_woman_sel);
			}
			((TextView) v).setTextColor(getResources().getColor(R.color.white));

			// Only the English part goes into the field, not the combined text shown on the tag;
			// setText fires the watcher, which enables the save button.
			NameBean nameBean = (NameBean) v.getTag(R.id.tag_third);
			String enStr = nameBean.enName;
			// 设置 英文昵称
			mNickEdit.setText(enStr);
			mNickEdit.setSelection(enStr.trim().length());

		} else if (nId == R.id.tv_change_tags) {
			//点击换一换
			MobclickAgent.onEvent(this,"Nickname","用户点击换一换");
			// With no network only a toast is shown; the request below is still sent.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				PromptManager.showToast(getApplicationContext(),getRString("net_error_again"));
			}
			// 再重新请求 一次数据
			getEnglishNames(currentType);

			resetlastSelIndex(lastSelIndex);
			lastSelIndex = -1;
		} else if (nId == R.id.root_en_name) {
			// 隐藏软键盘
			DensityUtil.hideSoftInputUnlessHidden(this);

		} else {
			super.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}



	/**
	 * Enables save only while the field has text, and holds the text to 20 characters.
	 */
	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence cs, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			int nnn = mNickEdit.getText().toString().length();
			mNickSave.setEnabled(nnn > 0); // 当字符串长度大于0的时候，设置保存按钮可点击
			if (nnn > 20) {
				// Removes the last character, not necessarily the one just typed. The edit calls
				// afterTextChanged again, so pasting up to 23 characters goes 23, 22, 21, 20
				// before it stops.
				editable.delete(nnn - 1, nnn);
			}
		}
	};

	/**
	 * 根据姓名类型获取姓名列表
	 */
	@NBSInstrumented
	public static class EnglishNamesTask extends AsyncTaskBase {
		/**
		 * Name category for the request: SEL_MAN (1) or SEL_WOMAN (2), set by getEnglishNames.
		 */
		public int type;
		/** 当前用户Id */
		public String userId;

		public EnglishNamesTask(Activity mActivity, AsyncTaskBase.TaskCallback callback, int mTaskId) {
			super(mActivity, callback, mTaskId);
		}

		@Override
		protected EngLishNameBean doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			EngLishNameBean beanList = null;
			try {
				// A JSONException leaves the result null, and onPostExecute handles that by hiding
				// the tag area.
				beanList = AccountDao.getEnglishNames(mAppContext, type, userId);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			NBSRunnableInstrumentation.sufRunMethod(this);
			return beanList;
		}

	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive after finish() has been called are dropped.
		if (isFinishing()) {
			return;
		}
		switch (taskId) {
			case 1001:
				// 设置英文名
				String tips = (String) result;
				PromptManager.closeProgressDialog();
				if (TextUtils.isEmpty(tips)) {
					PromptManager.showToast(getApplicationContext(),getRString("common_modification_failed_again"));
					// An empty reply counts as failure: the screen stays open and no result is
					// set.
					PromptManager.toPostErrorActivity(getApplicationContext());
				} else {
					PromptManager.showToast(getApplicationContext(),tips);
					Intent intent = new Intent();
					// The caller gets the trimmed name that passed validation, not the raw field
					// text.
					intent.putExtra("resultparameters", newname);
					setResult(RESULT_OK, intent);
					finish();
				}

				break;
			case 1002:
				// 取 姓名列表
				PromptManager.cancelDialog();
				final EngLishNameBean beanList = (EngLishNameBean) result;
				if (null == beanList) {
					mLayoutTags.setVisibility(View.GONE);
					break;
				}
				mLayoutTags.setVisibility(View.VISIBLE);
				// Old tags are removed before rebuilding; buildTextViews depends on this because
				// it adds cached views again.
				mLayoutTags.removeAllViews();

				buildTextViews(beanList.nameList);


				break;

			default:
				break;
		}

	}

	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();
		MobclickAgent.onEvent(this,"Nickname","用户点击返回");
	}

	/**
	 * This override and the lifecycle and key overrides below only wrap the superclass call in
	 * instrumentation hooks; onResume also logs a page view.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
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
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		// Logged on every resume, including a return from another screen, not only on the first
		// display.
		DataCollect.onPvEvent(this, "PG_English_name");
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
}
