/*
 * Wraps a native audio queue identified by the handle that jniInit returns. Each public method
 * passes that handle to its native counterpart, catches any Exception, logs it and goes on. For
 * int methods, a failure yields 0.
 */
package com.gardenor.blitz.pub;

import android.util.Log;

//对native层音频队列的Java封装
public class AudioQueue {
	private static String TAG = "AudioQueue";
	//audioqueue native层的变量的地址
	private long mQueueHandler;
	public AudioQueue() {
		// If jniInit throws, the handle stays 0, and every later call still passes 0 to native
		// code.
		mQueueHandler = 0;
		try
		{
			mQueueHandler = jniInit();
		}
		catch(Exception e)
		{
			Log.d(TAG,"jniInit Exception-------------------");
		}
		Log.d(TAG,"jniInit-------------------");
	}
	public int DeQueueAudio(byte[] bytes,int length,int pts,int streamID)
	{
		int len = 0;
		// Only Exception is caught, so an Error such as UnsatisfiedLinkError from a missing native
		// method still propagates.
		try
		{
			len = jniDeQueueAudio(mQueueHandler,bytes,length,pts,streamID);
		}
		catch(Exception e)
		{
			Log.d(TAG,"jniInit Exception-------------------");
		}
		Log.d(TAG,"jniInit-------------------");
		// This is 0 both when native code returns 0 and when it throws, so callers cannot tell the
		// two apart.
		return len;
	}
	public int QueueAudio(byte[] bytes,int length,int pts,int streamID) {
		int len = 0;
		try
		{
			len = jniQueueAudio(mQueueHandler,bytes,length,pts,streamID);		
		}
		catch(Exception e)
		{
			Log.d(TAG,"jniInit Exception-------------------");
		}
		Log.d(TAG,"jniInit-------------------");
		return len;
	}

	public void release()
	{
		try
		{
			// mQueueHandler keeps its value after jniUnInit returns.
			jniUnInit(mQueueHandler);
		}
		catch(Exception e)
		{
			Log.d(TAG,"jniInit Exception-------------------");
		}
		Log.d(TAG,"jniInit-------------------");
	}

	public int MixQueueAudio(byte[] bytes,int frameCount,int pts,int streamID)
	{
		int len = 0;
		try
		{
			len = jniMixQueueAudio(mQueueHandler,bytes,frameCount,pts,streamID);
		}
		catch(Exception e)
		{
			Log.d(TAG,"jniInit Exception-------------------");
		}
		Log.d(TAG,"jniInit-------------------");
		return len;
	}
	/**
	 * Overloads the private native jniFlushAudio by parameter list, and the native int result is
	 * discarded.
	 */
	public void jniFlushAudio()
	{
		try
		{
			jniFlushAudio(mQueueHandler);
		}
		catch(Exception e)
		{
			Log.d(TAG,"jniInit Exception-------------------");
		}
		Log.d(TAG,"jniInit-------------------");
	}
	private native long jniInit();
	private native int jniQueueAudio(long queueVal,byte[] bytes,int length,int pts,int streamID);

	private native int jniDeQueueAudio(long queueVal,byte[] bytes,int length,int pts,int streamID);
	private native int jniMixQueueAudio(long queueVal,byte[] bytes,int frameCount,int pts,int streamID);

	private native int jniFlushAudio(long queueval);

	private native void jniUnInit(long queueval);
}
