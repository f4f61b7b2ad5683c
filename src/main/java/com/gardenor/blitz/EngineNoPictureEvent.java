/*
 * Wraps a native no-picture event with no fields beyond its base event; the class adds only name
 * lookups and lifetime handling of the native object.
 */
package com.gardenor.blitz;

public class EngineNoPictureEvent extends EngineEvent {
	private long nativePtr;

	protected EngineNoPictureEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineNoPictureEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineNoPictureEvent() {
		this(ACMEJNI.new_EngineNoPictureEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineNoPictureEvent_TypeName();
	}

	/**
	 * Gives native calls the derived pointer rather than the upcast base pointer, or 0 when the
	 * event is null.
	 */
	protected static long getCPtr(EngineNoPictureEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineNoPictureEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineNoPictureEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineNoPictureEvent(nativePtr);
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
