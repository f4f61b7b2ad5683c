/*
 * Wraps a native no-audio event that carries no fields of its own; it only exposes the names
 * reported by native code and manages the lifetime of the native object.
 */
package com.gardenor.blitz;

public class EngineNoAudioEvent extends EngineEvent {
	private long nativePtr;

	protected EngineNoAudioEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineNoAudioEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	/**
	 * Creates a new native event and owns it, so delete or finalization frees it.
	 */
	public EngineNoAudioEvent() {
		this(ACMEJNI.new_EngineNoAudioEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineNoAudioEvent_TypeName();
	}

	protected static long getCPtr(EngineNoAudioEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineNoAudioEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineNoAudioEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineNoAudioEvent(nativePtr);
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
