/*
 * Fetches one page of credit tasks through AccountDao and posts the result to a Handler. It uses
 * the same convention as DailyTaskInfoTask: 1001 with the Task object when data is returned, or an
 * empty 1002 when the result is null.
 */
package com.gardenor.account.setting.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gardenor.account.bean.DailyTaskInfoBean;

import account.dao.AccountDao;

public class TaskPageTask implements Runnable {

	public static final String DEFAULT_COUNT = "10";
	private Handler mHandler;
	private String mStart;
	private String mCount;
	private String mUserId;
	private String mType;
	private Context mContext;
	
	/**
	 * The argument order is userId, type, start, count, which differs from the field order, so
	 * callers must pass the values positionally in this order.
	 */
	public TaskPageTask(Handler handler, String userId, String type, String start, String count, Context context) {
		mHandler = handler;
		mStart = start;
		mCount = count;
		mUserId = userId;
		mType = type;
		mContext = context;
	}
	
	@Override
	public void run() {
		// Start and count stay strings and reach the DAO unparsed; any paging validation happens
		// there.
		DailyTaskInfoBean.Task task = AccountDao.getCreditTask(mUserId, mType, mStart, mCount, mContext);
		if(null == task) {
			// A null page is reported as 1002 with no payload.
			mHandler.sendEmptyMessage(1002);
		} else {
			// The handler receives the Task through obj and must cast it back to
			// DailyTaskInfoBean.Task.
			Message message = Message.obtain();
			message.what = 1001;
			message.obj = task;
			mHandler.sendMessage(message);
		}
	}

}
