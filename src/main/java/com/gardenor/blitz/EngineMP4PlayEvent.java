/*
 * Wraps a native MP4 playback event so Java code can read and write its code, event kind and URL,
 * and every accessor forwards the held pointer to the matching native call. The object either owns
 * the native memory or only borrows it, and delete, called directly or from finalize, frees it at
 * most once.
 */
package com.gardenor.blitz;

public class EngineMP4PlayEvent extends EngineEvent {
	private long nativePtr;

	/**
	 * Keeps the derived pointer for this class's own calls while the base class gets the upcast
	 * pointer; memoryOwn decides whether delete frees it.
	 */
	protected EngineMP4PlayEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineMP4PlayEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineMP4PlayEvent() {
		this(ACMEJNI.new_EngineMP4PlayEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineMP4PlayEvent_TypeName();
	}

	protected static long getCPtr(EngineMP4PlayEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineMP4PlayEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineMP4PlayEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineMP4PlayEvent(nativePtr);
			}
			nativePtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public int getCode() {
		return ACMEJNI.EngineMP4PlayEvent_Code_get(nativePtr, this);
	}

	public MP4PlayEvent getEvent() {
		return MP4PlayEvent.swigToEnum(ACMEJNI.EngineMP4PlayEvent_Event_get(nativePtr, this));
	}

	public String getUrl() {
		return ACMEJNI.EngineMP4PlayEvent_url_get(nativePtr, this);
	}

	public void setCode(int code) {
		ACMEJNI.EngineMP4PlayEvent_Code_set(nativePtr, this, code);
	}

	public void setEvent(MP4PlayEvent event) {
		ACMEJNI.EngineMP4PlayEvent_Event_set(nativePtr, this, event.swigValue());
	}

	public void setUrl(String url) {
		ACMEJNI.EngineMP4PlayEvent_url_set(nativePtr, this, url);
	}

}
