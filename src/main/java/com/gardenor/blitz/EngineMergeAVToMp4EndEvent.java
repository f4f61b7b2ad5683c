/*
 * Wraps a native merge-end event with an int code and an output path, each read and written
 * through native calls on the held pointer.
 */
package com.gardenor.blitz;

public class EngineMergeAVToMp4EndEvent extends EngineEvent {
	private long nativePtr;

	protected EngineMergeAVToMp4EndEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineMergeAVToMp4EndEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineMergeAVToMp4EndEvent() {
		this(ACMEJNI.new_EngineMergeAVToMp4EndEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineMergeAVToMp4EndEvent_TypeName();
	}

	/**
	 * Returns 0 for a null event, so callers can hand a null reference to native code as a null
	 * pointer without a separate check.
	 */
	protected static long getCPtr(EngineMergeAVToMp4EndEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineMergeAVToMp4EndEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineMergeAVToMp4EndEvent_ToString(nativePtr, this);
	}

	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineMergeAVToMp4EndEvent(nativePtr);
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
		return ACMEJNI.EngineMergeAVToMp4EndEvent_Code_get(nativePtr, this);
	}

	public String getOutputPath() {
		return ACMEJNI.EngineMergeAVToMp4EndEvent_OutputPath_get(nativePtr, this);
	}

	public void setCode(int code) {
		ACMEJNI.EngineMergeAVToMp4EndEvent_Code_set(nativePtr, this, code);
	}

	public void setOutputPath(String outputPath) {
		ACMEJNI.EngineMergeAVToMp4EndEvent_OutputPath_set(nativePtr, this, outputPath);
	}

}
