/*
 * A main-thread handler that turns message code 1 into Course1v1DetailFragment.loadData; the
 * fragment creates it with the main looper and removes pending messages in onPause.
 */
package com.gardenor.coursedetail.ui.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.jetbrains.annotations.NotNull;

@NBSInstrumented
class LoadDataHandler extends Handler {
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
   final Course1v1DetailFragment fragment;

   LoadDataHandler(Course1v1DetailFragment fragment, Looper looper) {
      super(looper);
      this.fragment = fragment;
   }

   @Override
   public void handleMessage(@NotNull Message msg) {
      NBSRunnableInstrumentation.preRunMethod(this);
      super.handleMessage(msg);
      // Code 1 equals MSG_LOADDATA; other codes reach only the base handler.
      if (msg.what == 1) {
         this.fragment.loadData();
      }

      NBSRunnableInstrumentation.sufRunMethod(this);
   }
}
