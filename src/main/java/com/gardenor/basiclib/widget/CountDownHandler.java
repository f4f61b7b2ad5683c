package com.gardenor.basiclib.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Each MSG_TICK is one step: finish, wait out the final partial interval, or tick and schedule the
 * next step.
 */
class CountDownHandler extends Handler {
    final PausableCountDownTimer timer;

    CountDownHandler(PausableCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Locks the same monitor as start, pause and resume, so a step cannot interleave with
        // them.
        synchronized (timer) {
            if (timer.isCancelled()) {
                return;
            }

            // Example: a deadline of 10,000 and a current time of 7,500 leave 2,500.
            final long millisLeft = timer.getStopTimeMillis() - System.currentTimeMillis();

            if (millisLeft <= 0) {
                // No further message is sent after this, so onFinish runs once per start.
                timer.onFinish();
                timer.setRunning(false);
            } else if (millisLeft < timer.getCountDownInterval()) {

                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(PausableCountDownTimer.MSG_TICK), millisLeft);

            } else {
                long lastTickStart = System.currentTimeMillis();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.getCountDownInterval() - System.currentTimeMillis();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) {
                    // Example: interval 1000 and an onTick taking 2300 give -1300, then -300, then
                    // a delay of 700.
                    delay += timer.getCountDownInterval();
                }

                sendMessageDelayed(obtainMessage(PausableCountDownTimer.MSG_TICK), delay);
            }
        }
    }
}
