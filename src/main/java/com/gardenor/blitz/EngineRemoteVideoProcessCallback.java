/*
 * Wraps a native video-process callback whose Process method receives a frame as a name, a byte
 * pointer, width, height and a format int. The public constructor creates the native callback and
 * connects it to this Java object. The ownership methods move responsibility for freeing it
 * between Java and native code.
 */
package com.gardenor.blitz;

public class EngineRemoteVideoProcessCallback {
	private long nativePtr;
	protected boolean swigCMemOwn;

	protected EngineRemoteVideoProcessCallback(long ptr, boolean memoryOwn) {
		swigCMemOwn = memoryOwn;
		nativePtr = ptr;
	}

	public EngineRemoteVideoProcessCallback() {
		this(ACMEJNI.new_EngineRemoteVideoProcessCallback(), true);
		ACMEJNI.EngineRemoteVideoProcessCallback_director_connect(this, nativePtr, swigCMemOwn, true);
	}

	protected static long getCPtr(EngineRemoteVideoProcessCallback callback) {
		return (callback == null) ? 0 : callback.nativePtr;
	}

	public void Process(String name, SWIGTYPE_p_unsigned_char data, int width, int height, int format) {
		ACMEJNI.EngineRemoteVideoProcessCallback_Process(nativePtr, this, name, SWIGTYPE_p_unsigned_char.getCPtr(data),
				width, height, format);
	}

	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineRemoteVideoProcessCallback(nativePtr);
			}
			nativePtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Drops ownership before delete, so the native callback is left alone and only the Java
	 * pointer is cleared.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		ACMEJNI.EngineRemoteVideoProcessCallback_change_ownership(this, nativePtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		ACMEJNI.EngineRemoteVideoProcessCallback_change_ownership(this, nativePtr, true);
	}

}
