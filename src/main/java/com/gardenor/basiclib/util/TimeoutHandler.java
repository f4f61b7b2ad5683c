/*
 * Delivers the timeout outcome for a SensitiveWordChecker. When the delayed MSG_CHECK_TIMEOUT
 * message queued by checkText() comes due, it marks the checker as timed out and passes null to
 * the checker's stored callback. Other message codes go only to the base Handler.
 */
package com.gardenor.basiclib.util;

import android.os.Handler;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class TimeoutHandler extends Handler {
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
   /**
    * The checker is held strongly for as long as this handler exists, including while a timeout
    * message waits in the queue.
    */
   final SensitiveWordChecker checker;

		TimeoutHandler(final SensitiveWordChecker checker) {
			this.checker = checker;
		}

		@Override
		public void handleMessage(Message msg) {
			NBSRunnableInstrumentation.preRunMethod(this);
			super.handleMessage(msg);

			// The flag is set before the callback so that a response arriving later is recognised
			// as late and dropped.
			if (msg.what == SensitiveWordChecker.MSG_CHECK_TIMEOUT) {

				// 超时未收到响应，标记超时并回调null
				SensitiveWordChecker.setTimedOut(checker,true);
				SensitiveWordChecker.getCallback(checker).onFiltered(null);
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
		}
	}
