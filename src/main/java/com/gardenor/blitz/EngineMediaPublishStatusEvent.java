/*
 * Wraps a native media publish status event holding an action, an active flag and a media type,
 * each read or written through the held pointer. Enum values cross to native code as ints: setters
 * send swigValue() and getters map the returned int back with swigToEnum.
 */
package com.gardenor.blitz;

public class EngineMediaPublishStatusEvent extends EngineEvent {
	private long nativePtr;

	protected EngineMediaPublishStatusEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineMediaPublishStatusEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineMediaPublishStatusEvent() {
		this(ACMEJNI.new_EngineMediaPublishStatusEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineMediaPublishStatusEvent_TypeName();
	}

	protected static long getCPtr(EngineMediaPublishStatusEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineMediaPublishStatusEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineMediaPublishStatusEvent_ToString(nativePtr, this);
	}

	/**
	 * Synchronized so two threads cannot both free the object. Clearing the ownership flag before
	 * freeing, and zeroing the pointer after, makes a second call skip the native delete. A
	 * borrowed object (memoryOwn false) is only detached here and never freed.
	 */
	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineMediaPublishStatusEvent(nativePtr);
			}
			nativePtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public MediaPublishStatus getAction() {
		return MediaPublishStatus.swigToEnum(ACMEJNI.EngineMediaPublishStatusEvent_Action_get(nativePtr, this));
	}

	public boolean getActv() {
		return ACMEJNI.EngineMediaPublishStatusEvent_actv_get(nativePtr, this);
	}

	public MediaType getType() {
		return MediaType.swigToEnum(ACMEJNI.EngineMediaPublishStatusEvent_Type_get(nativePtr, this));
	}

	public void setAction(MediaPublishStatus status) {
		ACMEJNI.EngineMediaPublishStatusEvent_Action_set(nativePtr, this, status.swigValue());
	}

	public void setActv(boolean active) {
		ACMEJNI.EngineMediaPublishStatusEvent_actv_set(nativePtr, this, active);
	}

	public void setType(MediaType type) {
		ACMEJNI.EngineMediaPublishStatusEvent_Type_set(nativePtr, this, type.swigValue());
	}

}
