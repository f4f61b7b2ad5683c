/*
 * Declares the abstract speech-recognition engine: subclasses implement init, start, stop, cancel
 * and deInit. The volatile flags track whether the engine is initialised and started. CallBack
 * returns audio data, recognition results and engine events to the caller.
 */
package com.gardenor.asr;

import android.content.Context;

abstract class ASRManager {

	Context mContext = null;

	CallBack mCallBack;

	/**
	 * Volatile so that a write on one thread is seen by readers on another; only isStarted has a
	 * setter here.
	 */
	volatile boolean isInited = false;
	volatile boolean isStarted = false;

	static final int STATE_INIT		= 0;
	static final int STATE_ENTERED	= 1;
	static final int STATE_LEAVE	= 2;
	static final int STATE_ERROR	= 3;

	public abstract int init(Context context, CallBack callback);

	public abstract int start(ASRRecordConfig config);

	public abstract int stop();

	public abstract int cancel();

	public abstract void deInit();

	/**
	 * Does nothing by default, so pushing audio has no effect unless a subclass overrides it.
	 */
	public void feed(short[] data, int dataSize) {
	}

	boolean isInited() {
		return isInited;
	}

	boolean isStarted() {
		return isStarted;
	}

	void setStart(boolean value) {
		this.isStarted = value;
	}

	public interface CallBack {
		/**
		 * 实时音频数据返回
		 */
		void onData(int type, int value, short[] data, int dataSize) ;

		/**
		 * 识别结果返回
		 * @param type 引擎类型
		 * @param script 识别结果
		 */
		void onResult(int type, String script);

		/**
		 * 底层事件回调
		 * @param type 引擎类型
		 * @param event 事件值
		 */
		void onALREvent(int type, int event);

		void onMergeAvToMp4Ended(int avRet, String destPath);

		void onPlayFileEnded();
	}

}
