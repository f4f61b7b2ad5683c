/*
 * Loads the user's daily task and credit list through AccountDao and reports the outcome to a
 * Handler. The result is message 1001 with the bean when data is returned, or an empty message
 * 1002 when it is null.
 */
package com.gardenor.account.setting.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gardenor.account.bean.DailyTaskInfoBean;

import account.dao.AccountDao;

public class DailyTaskInfoTask implements Runnable {

	private Handler mHandler;
	private String mUserId;
	private Context mContext;
	
	public DailyTaskInfoTask(Handler handler, String userId, Context context) {
		mHandler = handler;
		mUserId = userId;
		mContext = context;
	}

	@Override
	public void run() {
		// The DAO call runs synchronously on whatever thread executes this Runnable.
		DailyTaskInfoBean dailyTask = AccountDao.getCreditList(mUserId, mContext);
		// A null result is reported as 1002 with no payload.
		if(null == dailyTask) {
			mHandler.sendEmptyMessage(1002);
		} else {
			// Message.obtain reuses a pooled Message; obj carries the bean to the handler's
			// thread.
			Message message = Message.obtain();
			message.what = 1001;
			message.obj = dailyTask;
			mHandler.sendMessage(message);
		}
	}

}
