/*
 * Wraps a native picture-recovered event with no fields of its own, offering only its names and
 * the release of the native object.
 */
package com.gardenor.blitz;

public class EngineRecoverPictureEvent extends EngineEvent {
	private long nativePtr;

	protected EngineRecoverPictureEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineRecoverPictureEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	/**
	 * Calls the protected constructor with memoryOwn true, so this wrapper is responsible for
	 * freeing the native event it just created.
	 */
	public EngineRecoverPictureEvent() {
		this(ACMEJNI.new_EngineRecoverPictureEvent(), true);
	}

	/**
	 * Static, so it needs no instance and still works after delete has zeroed the pointer.
	 */
	public static String TypeName() {
		return ACMEJNI.EngineRecoverPictureEvent_TypeName();
	}

	protected static long getCPtr(EngineRecoverPictureEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineRecoverPictureEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineRecoverPictureEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineRecoverPictureEvent(nativePtr);
			}
			nativePtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

}
