/*
 * Shows one purchasable package: loadData starts LoadBeimeiGoodsTask, which fetches a
 * BeimeiGoodsInfo through PurchaseDao off the main thread and hands it to onPostExecute.
 * onPostExecute then fills the title, description, goods rows and two feature lists into the views
 * bound in setLayout. Tapping a goods row goes through openOrderPage to goToOrderPage, which
 * builds a signed, form-encoded order request and opens it as a web page. The lifecycle and input
 * overrides only wrap the super calls with NBS instrumentation hooks.
 */
package com.gardenor.purchase.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.util.WebUrlUtils;
import com.gardenor.purchase.R;
import com.gardenor.purchase.bean.GoodsItem;
import com.gardenor.purchase.dao.PurchaseDao;
import com.umeng.analytics.MobclickAgent;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Route(path = "/purchase/PurchaseBeimei")
public class PurchaseBeimeiActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {
	
	/**
	 * Holds the goods info from the most recent non-null load result.
	 */
	BeimeiGoodsInfo mItem;

	TextView mTitle;
	TextView mDesc;
    TextView mFeature1Title;
    TextView mFeature2Title;
    /**
     * These containers are emptied and refilled on every load result.
     */
    ViewGroup mFeature1Root;
    ViewGroup mFeature2Root;
    ViewGroup mItemRoot;
    
	
    /**
     * Logs a Umeng click event with the item title and registers WeChat. It then builds the order
     * parameters, signs them against the resolved URL and form-encodes them into the body of a web
     * page request.
     */
    private void goToOrderPage(GoodsItem item) {
    	MobclickAgent.onEvent(getApplicationContext(), "Northpackageclick", item.title);
    	ShareHelper.registerWeChat(this);
    	
    	AppLogger.logPay("goToOrderPage:" + item.toString());

		Map<String, String> postMap = new HashMap<String, String>();
		// The user id is taken from GlobalParams.lastMessage.
		postMap.put("userId", GlobalParams.lastMessage);
		postMap.put("goodsId", item.id);
		
		// 设备是否安装微信，1=安装，0=未安装
		boolean isWechat = ShareHelper.isWeChatInstalled();
		int installWe = isWechat ? 1: 0;
		postMap.put("is_wechat", String.valueOf(installWe));
		
		// 是否有支付宝，1=有，0=没有
		int installAlipay = 1;
		// Reported as 1 whatever the device has installed.
		postMap.put("is_alipay", String.valueOf(installAlipay));

		postMap.put("talk_token", TokenUtil.getToken(this));
		// Whole seconds: integer division drops the milliseconds, so 1234567 ms becomes "1234".
		postMap.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		
		String url = ApiConfig.baseUrl + "/Pay/naOrder";
		
		String appUrl = WebUrlUtils.buildUrl(this, HttpClientUtil.resolveUrl(url));
		// Signing runs before the body is built, so any entries it places in postMap are also
		// sent.
		HttpClientUtil.signWithUrl(postMap, appUrl);
		
		StringBuilder sb = new StringBuilder();
		// Entries come out in HashMap order, not insertion order, e.g. goodsId=7&time=1234&… in
		// whatever order the map yields.
		for (Map.Entry<String, String> entry: postMap.entrySet()) {
			sb.append(entry.getKey());
			sb.append('=');
			// Only values are percent-encoded; keys are appended as they are.
			sb.append(Uri.encode(entry.getValue()));
			sb.append('&');
		}
		// Removes the trailing '&'. postMap always holds at least the entries put above, so the
		// builder is never empty here.
		sb.setLength(sb.length() - 1);
		String content = sb.toString();
		
		// Uses the default charset; the encoded values and literal keys are plain ASCII.
		byte[] formData = content.getBytes();
		
		H5Params params = new H5Params();
		params.url = appUrl;
		params.formData = formData;
		// The URL and form data together make the web page submit the order as a POST body.
		PageRouterUtil.openWebPage(this, params);
	}

	@Override
    protected void onTopRightClicked() {
	    super.onTopRightClicked();
	    // The right-hand title action opens the order list.
	    PageRouterUtil.openOrderList();
    }

    @Override
	public void initData() {
	    super.initData();
	    // Sets a back icon, the page title and the right-hand "order" action.
	    initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_account_bug_class"), getRString("tab_account_order"));
	}

	@Override
	public void loadData() {
		startLoadingAnim();
		// Passes this activity both as the owner and as the callback. The request id 1001 comes
		// back as taskId in onPostExecute.
		new LoadBeimeiGoodsTask(this, this, 1001).execute();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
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

	@Override
	public void onPostExecute(Object result, int taskId) {
		// The animation stops on both success and failure.
		stopLoadingAnim();
		
		// Null means the DAO threw (already logged) or returned nothing. The error hint shows and
		// the views keep their previous content.
		if (result == null) {
			showDefaultErrorHint();
			return;
		}
		
		if (isFinishing())
			return;
		
		BeimeiGoodsInfo info = (BeimeiGoodsInfo)result;
		mItem = info;
		
		mTitle.setText(info.title);
		mDesc.setText(info.description);
		mFeature1Title.setText(info.feature1Title);
		mFeature2Title.setText(info.feature2Title);
		
		// Clearing first keeps a refresh from appending duplicate rows.
		mItemRoot.removeAllViews();
		mFeature1Root.removeAllViews();
		mFeature2Root.removeAllViews();
		// Gets the divider of the last row only, which is hidden after the loop. With three items
		// it is the row at pos 2; with none it stays null.
		View bottomLine = null;
		
		int pos = 0;
		int size = info.goodsList.size();
		for (GoodsItem item : info.goodsList) {
			View itemView = LayoutInflater.from(this).inflate(R.layout.beimei_purchase_item, mItemRoot, false);
			final TextView title = (TextView)itemView.findViewById(R.id.title);

			// The item travels on the view's tag, so the shared listener reads it back from the
			// clicked view.
			itemView.setTag(item);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					GoodsItem item = (GoodsItem)v.getTag();
					openOrderPage(PurchaseBeimeiActivity.this, item);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			
			title.setText(item.title);
			// setTextSize without a unit is in sp.
			title.setTextSize(14);		// sp
			
			if (pos == size - 1) {
				bottomLine = itemView.findViewById(R.id.bottom_line);
			}
			
			View strike = itemView.findViewById(R.id.strike);
			TextView newPrice = (TextView)itemView.findViewById(R.id.new_price);
			TextView oldPrice = (TextView)itemView.findViewById(R.id.old_price);
			
			newPrice.setText("￥" + item.newPrice);
			title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.combo_na, 0, 0, 0);
			
			// The struck-through old price appears only when one is given. INVISIBLE rather than
			// GONE keeps the row layout the same either way.
			if (!TextUtils.isEmpty(item.oldPrice)) {
				oldPrice.setText("￥" + item.oldPrice);
				oldPrice.setVisibility(View.VISIBLE);
				strike.setVisibility(View.VISIBLE);
			} else {
				oldPrice.setVisibility(View.INVISIBLE);
				strike.setVisibility(View.INVISIBLE);
			}
			
			mItemRoot.addView(itemView);
			pos++;
		}
		if (bottomLine != null) {
			bottomLine.setVisibility(View.GONE);
		}

		// Reset for the second list. The first list never advances pos, so numbering there always
		// starts at 1.
		pos = 0;
		
		for (String item : info.feature1Items) {
			if (TextUtils.isEmpty(item))
				continue;
			
			View featureItem = LayoutInflater.from(this).inflate(R.layout.beimei_feature_item, mFeature1Root, false);
			TextView number = (TextView)featureItem.findViewById(R.id.number);
			// The first list uses a bullet, not a number.
			number.setText("·  ");
			
			TextView name = (TextView)featureItem.findViewById(R.id.name);
			name.setText(item);
			
			mFeature1Root.addView(featureItem);
		}
	    for (String item : info.feature2Items) {
	        // Empty entries are skipped and take no number: ["a", "", "b"] shows "1. a" and "2.
	        // b".
	        if (TextUtils.isEmpty(item)) 
	            continue;
	        
            View featureItem = LayoutInflater.from(this).inflate(R.layout.beimei_feature_item, mFeature2Root, false);
            TextView number = (TextView)featureItem.findViewById(R.id.number);
            number.setText((pos + 1) + ". ");
            
            TextView name = (TextView)featureItem.findViewById(R.id.name);
            name.setText(item);
            
            mFeature2Root.addView(featureItem);
            pos++;
	    }
	}

	@Override
	public void setLayout() {
		// Builds the root view, then binds every field that onPostExecute fills.
		View rooView = initLayout(R.layout.purchase_item_beimei);
		setContentView(rooView);
		
		mTitle = (TextView)rooView.findViewById(R.id.title);
		mDesc = (TextView)rooView.findViewById(R.id.description);
		mFeature1Title = (TextView)rooView.findViewById(R.id.feature_title1);
		mFeature2Title = (TextView)rooView.findViewById(R.id.feature_title2);
		mFeature2Root = (ViewGroup)rooView.findViewById(R.id.feature2_root);
		mItemRoot = (ViewGroup)rooView.findViewById(R.id.item_root);
		mFeature1Root = (ViewGroup)rooView.findViewById(R.id.feature1_root);
	}
	
	@Override
    protected void refresh() {
		// Refreshing repeats the full load, including the loading animation.
		loadData();
	}
	
	@NBSInstrumented
	private static class LoadBeimeiGoodsTask extends AsyncTaskBase<Void, Void, Object> {
		
		public LoadBeimeiGoodsTask(Activity activity, TaskCallback callBack, int requestId) {
			super(activity, callBack, requestId);
		}
	
		@Override
		protected Object doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			BeimeiGoodsInfo result = null;
			try {
				// Any exception is caught and logged, leaving result null, which sends
				// onPostExecute down its error path.
				result = PurchaseDao.getBeimeiProducts(AppDeviceInfo.getAppContext());
			} catch (Exception e) {
				AppLogger.logPay("get beimei goods list error:" + e.toString());
			}
			
			NBSRunnableInstrumentation.sufRunMethod(this);
			return result;
		}
	
	}
	
	/**
	 * Plain holder for one load result. goodsList starts empty, but the feature arrays start null
	 * until filled.
	 */
	public static class BeimeiGoodsInfo {
		public String title;
		public String description;
		public List<GoodsItem> goodsList = new LinkedList<GoodsItem>();			// list of product
		public String[] feature1Items;
		public String[] feature2Items;
		public String feature1Title;
		public String feature2Title;
	}
	
	/**
	 * Static bridge the row click listener uses to reach the private goToOrderPage on the given
	 * activity.
	 */
	static void openOrderPage(PurchaseBeimeiActivity activity, GoodsItem item) {
		activity.goToOrderPage(item);
	}
	
}
