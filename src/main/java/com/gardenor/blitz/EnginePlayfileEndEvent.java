/*
 * Wraps a native play-file end event carrying an error code, the played file's path and its file
 * format, each read or written on the held pointer. The format travels as an int and is turned
 * back into FileFormats on read.
 */
package com.gardenor.blitz;

public class EnginePlayfileEndEvent extends EngineEvent {
	private long nativePtr;

	protected EnginePlayfileEndEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EnginePlayfileEndEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EnginePlayfileEndEvent() {
		this(ACMEJNI.new_EnginePlayfileEndEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EnginePlayfileEndEvent_TypeName();
	}

	protected static long getCPtr(EnginePlayfileEndEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EnginePlayfileEndEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EnginePlayfileEndEvent_ToString(nativePtr, this);
	}

	/**
	 * Frees the native object only when this wrapper owns it and the pointer is still set; the
	 * base class delete runs in every case.
	 */
	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EnginePlayfileEndEvent(nativePtr);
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
	 * 错误码
	 */
	public int getCode() {
		return ACMEJNI.EnginePlayfileEndEvent_Code_get(nativePtr, this);
	}

	/**
	 * 播放文件地址
	 */
	public String getPlayPath() {
		return ACMEJNI.EnginePlayfileEndEvent_PlayPath_get(nativePtr, this);
	}

	/**
	 * 文件类型
	 */
	public FileFormats getType() {
		return FileFormats.swigToEnum(ACMEJNI.EnginePlayfileEndEvent_Type_get(nativePtr, this));
	}

	/**
	 * 错误码
	 */
	public void setCode(int code) {
		ACMEJNI.EnginePlayfileEndEvent_Code_set(nativePtr, this, code);
	}

	/**
	 * 播放文件地址
	 */
	public void setPlayPath(String playPath) {
		ACMEJNI.EnginePlayfileEndEvent_PlayPath_set(nativePtr, this, playPath);
	}

	/**
	 * 文件类型
	 */
	public void setType(FileFormats formats) {
		ACMEJNI.EnginePlayfileEndEvent_Type_set(nativePtr, this, formats.swigValue());
	}

}
