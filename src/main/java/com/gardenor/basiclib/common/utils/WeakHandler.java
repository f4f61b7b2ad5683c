/*
 * Handler that holds its MessageCallback only through a WeakReference, so pending messages do not
 * keep the callback reachable. Once the callback is collected, incoming messages are dropped. The
 * caller must keep its own strong reference for delivery to continue. Each dispatch sits between
 * NBSRunnableInstrumentation pre and post calls.
 */
package com.gardenor.basiclib.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler，防止出现内存泄漏
 */
@NBSInstrumented
public class WeakHandler extends Handler {
	public transient NBSRunnableInspect nbsHandler =  new NBSRunnableInspect() ;
	WeakReference<MessageCallback> callbackRef;
	
	public WeakHandler(MessageCallback callback) {
		super();
		this.callbackRef = new WeakReference<MessageCallback>(callback);
	}

	public WeakHandler(Looper looper, MessageCallback callback) {
		super(looper);
		this.callbackRef = new WeakReference<MessageCallback>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		NBSRunnableInstrumentation.preRunMethod(this);
		// Read once into a local, so the referent cannot be cleared between the null check and the
		// call.
		MessageCallback callback = callbackRef.get();
		if (callback != null && msg!=null) {
			callback.handleMsg(msg);
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
	
	/**
	 * Sub handle message.
	 */
	public interface MessageCallback {
		void handleMsg(Message msg);
	}
	
	
}
