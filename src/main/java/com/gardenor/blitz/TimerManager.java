/*
 * Schedules numbered timers and reports each firing to one TimerCallback by timer id. Repeating
 * timers are kept in mTimers by id, so stopTimer and stopAllTimer can cancel them, while the
 * one-shot timer cancels its own Timer after its single run. Each timer gets its own
 * java.util.Timer and so its own background thread, which means onTimerFired runs off the caller's
 * thread.
 */
package com.gardenor.blitz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {
	private HashMap<Integer, Timer> mTimers = new HashMap<Integer, Timer>();
	private TimerCallback mCallback;

	class MyTimerTask extends TimerTask {
		private int mTimerId;
		MyTimerTask(int id) {
			mTimerId = id;
		}
		@Override
		public void run() {
			// The null check matters because finalize clears mCallback before it stops the timers.
			if (mCallback != null)
				mCallback.onTimerFired(mTimerId);
		}
	};

	public interface TimerCallback {
		abstract void onTimerFired(int timerid);
	}

	public TimerManager(TimerCallback callback) {
		mCallback = callback;
		mTimers.clear();
	}

	protected void finalize() throws Throwable {
		super.finalize();
		mCallback = null;
		stopAllTimer();
	}

	public int startTimer(int timerid, int delay) {
		// An id that is already held leaves the existing timer alone and still returns 0.
		if (mTimers.containsKey(timerid))
			return 0;
		final Timer timer = new Timer();
		timer.schedule(new MyTimerTask(timerid) {
			@Override
			public void run() {
				super.run();
				timer.cancel();
			}
		}, delay);
		return 0;
	}

	public int startTimer(int timerid, int delay, int period) {
		if (mTimers.containsKey(timerid))
			return 0;
		Timer timer = new Timer();
		timer.schedule(new MyTimerTask(timerid), delay, period);
		mTimers.put(timerid, timer);
		return 0;
	}

	public int stopTimer(int timerid) {
		if (mTimers.containsKey(timerid)) {
			mTimers.get(timerid).cancel();
			mTimers.remove(timerid);
		}
		return 0;
	}

	public int stopAllTimer() {
		Iterator<Timer> iterator = mTimers.values().iterator();
		while (iterator.hasNext()) {
			Timer t = iterator.next();
			t.cancel();
		}
		mTimers.clear();
		return 0;
	}
}
