/*
 * Wraps a native SDK switch event holding an error code and a switch type. Both are stored
 * natively as ints and exposed as the SDKAutoSwitchErrorCode and SDKAutoSwitchType enums.
 */
package com.gardenor.blitz;

public class EngineSdkSwitchEvent extends EngineEvent {
	private long nativePtr;

	protected EngineSdkSwitchEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineSdkSwitchEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineSdkSwitchEvent() {
		this(ACMEJNI.new_EngineSdkSwitchEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineSdkSwitchEvent_TypeName();
	}

	protected static long getCPtr(EngineSdkSwitchEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineSdkSwitchEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineSdkSwitchEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineSdkSwitchEvent(nativePtr);
			}
			nativePtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Reads the stored int and maps it with swigToEnum; setErrorCode writes the constant's
	 * swigValue(), which is the int form this getter expects.
	 */
	public SDKAutoSwitchErrorCode getErrorCode() {
		return SDKAutoSwitchErrorCode.swigToEnum(ACMEJNI.EngineSdkSwitchEvent_ErrorCode_get(nativePtr, this));
	}

	public SDKAutoSwitchType getType() {
		return SDKAutoSwitchType.swigToEnum(ACMEJNI.EngineSdkSwitchEvent_Type_get(nativePtr, this));
	}

	/**
	 * A null code throws NullPointerException from swigValue() before any native call, leaving the
	 * stored value unchanged.
	 */
	public void setErrorCode(SDKAutoSwitchErrorCode code) {
		ACMEJNI.EngineSdkSwitchEvent_ErrorCode_set(nativePtr, this, code.swigValue());
	}

	public void setType(SDKAutoSwitchType type) {
		ACMEJNI.EngineSdkSwitchEvent_Type_set(nativePtr, this, type.swigValue());
	}

}
