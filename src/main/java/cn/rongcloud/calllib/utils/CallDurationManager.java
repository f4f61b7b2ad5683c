/*
 * Counts a call's elapsed time in whole seconds on a dedicated HandlerThread and hands each value
 * to the listener wrapper. start() creates the thread, posts a START message stamped with the
 * local clock, and enqueues a CallDurationWork on RetryClient. Success of that work feeds its
 * returned start time into update() to rebase the count, while failure sets the flag read by
 * needToRequestAgain(). An EXECUTE message then reschedules itself every second until release()
 * removes pending messages, quits the looper and resets state so start() can run again. init()
 * must supply the call engine before setCallDurationListener() can forward its request.
 */
package cn.rongcloud.calllib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.impl.CallDurationListenerWrapper;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.CallDurationWork;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

public final class CallDurationManager implements Handler.Callback {

  private static final String TAG = "CallDuration";

  private static final long PERIOD = 1000;

  private static final int[] INTERVAL = {2, 10, 15, 20, 25, 30};
  private static final int WHAT_START = 0;
  private static final int WHAT_RELEASE = 3;
  private static final int WHAT_EXECUTE = 1;
  private static final int WHAT_UPDATE = 2;

  private Handler mHandler;
  private HandlerThread mHandlerThread;
  private Message mMessage;
  private long mStartTimeMillis;
  private long mDuration = 0;
  private boolean mNeedToRequestAgain = false;

  private AbstractCallEngineImpl mCallClient;

  /**
   * 监听器包装类
   */
  private CallDurationListenerWrapper mCallDurationListenerWrapper;

  private CallDurationManager() {
  }

  /**
   * Synchronized so concurrent start() calls create only one HandlerThread. Returns early while a
   * handler still exists.
   */
  private synchronized void createThread() {
    if (mHandler != null) {
      return;
    }
    mHandlerThread = new HandlerThread("CallDurationThread");
    mHandlerThread.start();
    mHandler = new Handler(mHandlerThread.getLooper(), this);
  }

  public static CallDurationManager getInstance() {
    return Holder.manager;
  }

  /**
   * 通话时长更新
   *
   * @param duration 通话时长
   */
  private void onDuration(long duration) {
    if (mCallDurationListenerWrapper != null) {
      mCallDurationListenerWrapper.onDuration(duration);
    }
  }

  /**
   * send message
   *
   * @param method 异步执行方法
   * @param objs 不定参数
   */
  private void sendMessage(int method, Object... objs) {
    if (mCallClient == null) {
      CallReportUtil.libError(TAG, "desc", "mCallClient is empty");
    } else {
      mCallClient.sendMessage(method, objs);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case WHAT_START:
        // START reports 0 and begins ticking only when isPrivateChat() is true. Otherwise nothing
        // is scheduled until an UPDATE arrives, and that UPDATE starts the tick chain by itself.
        if (RCCallClientImpl.getInstance().isPrivateChat()) {
          mStartTimeMillis = (long) msg.obj;
          mDuration = 0;
          onDuration(mDuration);
          mMessage = Message.obtain();
          mMessage.what = WHAT_EXECUTE;
          sendMessageDelayed(mMessage, PERIOD);
        }
        break;
      case WHAT_EXECUTE:
        // The count is recomputed from the wall clock instead of incremented, so late tick
        // delivery never accumulates. Integer division truncates: a start of 10,000 ms and a
        // current time of 12,999 ms give 2.
        mDuration = (System.currentTimeMillis() - mStartTimeMillis) / 1000;
        onDuration(mDuration);
        mMessage = Message.obtain();
        mMessage.what = WHAT_EXECUTE;
        sendMessageDelayed(mMessage, PERIOD);
        break;
      case WHAT_UPDATE:
        if (mHandler != null) {
          // Removing the pending tick before rescheduling below keeps a single EXECUTE chain.
          // Without it, every UPDATE would add another chain of ticks.
          mHandler.removeMessages(WHAT_EXECUTE);
        }
        mStartTimeMillis = (long) msg.obj;
        long duration = (System.currentTimeMillis() - mStartTimeMillis) / 1000;
        CallReportUtil.libStatus(TAG,
            "duration|currentDuration|mStartTimeMillis|desc",
            duration, mDuration, mStartTimeMillis, "update");
        // Only a changed value is reported. If the count stood at 5 and the new base gives 7, then
        // 7 is sent; if it gives 5, nothing is sent.
        if (duration != mDuration) {
          mDuration = duration;
          onDuration(mDuration);
        }
        mMessage = Message.obtain();
        mMessage.what = WHAT_EXECUTE;
        sendMessageDelayed(mMessage, PERIOD);
        break;
      default:
        break;
    }
    return true;
  }

  public void init(AbstractCallEngineImpl client) {
    mCallClient = client;
  }

  public boolean needToRequestAgain() {
    return mNeedToRequestAgain;
  }

  public void release() {
    CallReportUtil.libStatus(TAG, "release", "release");
    if (mHandler != null) {
      // Pending ticks and updates are removed before the looper quits. quitSafely still delivers
      // messages already due and then ends the thread.
      mHandler.removeMessages(WHAT_EXECUTE);
      mHandler.removeMessages(WHAT_UPDATE);
      mHandler.sendEmptyMessage(WHAT_RELEASE);
      try {
        if (mHandler.getLooper() != null) {
          mHandler.getLooper().quitSafely();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // With the handler gone, sendMessageDelayed() returns false, so later ticks and updates are
    // dropped until start() builds a new thread.
    mHandler = null;
    try {
      if (mHandlerThread != null) {
        if (mHandlerThread.getLooper() != null) {
          mHandlerThread.getLooper().quitSafely();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    mHandlerThread = null;
    mDuration = 0;
    mNeedToRequestAgain = false;
  }

  public boolean sendMessageDelayed(Message message, long delayMillis) {
    // Reading the field once into a local makes the null check and the send use the same handler,
    // even if release() clears the field in between.
    Handler handler = mHandler;
    if (handler == null) {
      return false;
    }
    return handler.sendMessageDelayed(message, delayMillis);
  }

  public void setCallDurationListener(RCCallDurationListener listener) {
    CallReportUtil.libStatus(TAG, "setCallDurationListener", listener);
    if (listener == null) {
      if (mCallDurationListenerWrapper != null) {
        mCallDurationListenerWrapper.setCallDurationListener(null);
        mCallDurationListenerWrapper.release();
      }
      mCallDurationListenerWrapper = null;
    } else {
      if (mCallDurationListenerWrapper == null) {
        mCallDurationListenerWrapper = new CallDurationListenerWrapper();
      }
      mCallDurationListenerWrapper.setCallDurationListener(listener);
      sendMessage(20073);
    }
  }

  public void start(String callId) {
    CallReportUtil.libStatus(TAG,
        "callId|handlerThread|desc",
        callId, mHandlerThread, "start");
    if (mHandlerThread != null) {
      CallReportUtil.libWarn(TAG,
          "callId|desc",
          callId, "the CallDurationThread already exists");
      return;
    }
    createThread();
    Message message = Message.obtain();
    message.what = WHAT_START;
    // The local clock gives a provisional base until CallDurationWork succeeds and update()
    // rebases the count on the returned time.
    message.obj = System.currentTimeMillis();
    mHandler.sendMessage(message);
    TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(
        new CallDurationWork(callId, new IRCCallResultDataCallback<Long>() {
          @Override
          public void onSuccess(Long aLong) {
            // Clearing the flag on success and setting it on failure leaves needToRequestAgain()
            // reporting the outcome of the latest attempt.
            mNeedToRequestAgain = false;
            update(aLong);
          }

          @Override
          public void onFailed(CallErrorCode errorCode) {
            mNeedToRequestAgain = true;
          }
        }))
        .setTag("CallDurationWork")
        .setTimeInterval(INTERVAL)
        .build();
    RetryClient.getInstance().enqueueOnNewThread(strategy, "CallDurationWorkThread", false);
  }

  public void update(long startTimeMillis) {
    // An update after release() finds no handler and is dropped; only start() counts again.
    Message message = Message.obtain();
    message.what = WHAT_UPDATE;
    message.obj = startTimeMillis;
    // A zero delay still queues the update behind messages already waiting on the handler thread,
    // which is where all count state is written.
    sendMessageDelayed(message, 0);
  }

  public static class Holder {
    static CallDurationManager manager = new CallDurationManager();
  }
}
