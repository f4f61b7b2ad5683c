/*
 * Wraps a native audio-recovered event with no fields of its own, offering only its names and the
 * release of the native object.
 */
package com.gardenor.blitz;

public class EngineRecoverAudioEvent extends EngineEvent {
	private long nativePtr;

	/**
	 * The base class is given the upcast pointer, while nativePtr keeps the derived one used by
	 * this class's calls and by delete.
	 */
	protected EngineRecoverAudioEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineRecoverAudioEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineRecoverAudioEvent() {
		this(ACMEJNI.new_EngineRecoverAudioEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineRecoverAudioEvent_TypeName();
	}

	protected static long getCPtr(EngineRecoverAudioEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineRecoverAudioEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineRecoverAudioEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineRecoverAudioEvent(nativePtr);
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
