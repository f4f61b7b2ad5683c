package com.gardenor.basiclib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Background task of an activity: the work runs in doInBackground(Void...) and its result goes
 * back to the caller's TaskCallback with the id the task was started with.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected Activity mActivity;
    protected Context mAppContext;
    protected TaskCallback mTaskCallback;
    protected int mTaskId;

    public AsyncTaskBase(Activity activity) {
        this(activity, null, 0);
    }

    public AsyncTaskBase(Activity activity, TaskCallback callback, int taskId) {
        mActivity = activity;
        mAppContext = activity != null ? activity.getApplicationContext() : AppDeviceInfo.getAppContext();
        mTaskCallback = callback;
        mTaskId = taskId;
    }

    /**
     * The tasks take no parameters: the generic entry point hands over to the Void overload.
     */
    @Override
    protected Result doInBackground(Params... params) {
        return doInBackground(new Void[params == null ? 0 : params.length]);
    }

    protected abstract Result doInBackground(Void... params);

    @Override
    protected void onPostExecute(Result result) {
        if (mTaskCallback != null) {
            mTaskCallback.onPostExecute(result, mTaskId);
        }
    }

    public interface TaskCallback {
        void onPostExecute(Object result, int taskId);
    }
}
