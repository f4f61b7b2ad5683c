/*
 * Wraps a native session message event with four fields: the message content, its sender, the
 * session ID it belongs to and an int message type. Each getter and setter passes the held pointer
 * and this wrapper to a native accessor. Reads and writes therefore go straight to the native
 * object, and no field is kept on the Java side.
 */
package com.gardenor.blitz;

public class EngineSessionMessageEvent extends EngineEvent {
	private long nativePtr;

	protected EngineSessionMessageEvent(long ptr, boolean memoryOwn) {
		super(ACMEJNI.EngineSessionMessageEvent_SWIGUpcast(ptr), memoryOwn);
		nativePtr = ptr;
	}

	public EngineSessionMessageEvent() {
		this(ACMEJNI.new_EngineSessionMessageEvent(), true);
	}

	public static String TypeName() {
		return ACMEJNI.EngineSessionMessageEvent_TypeName();
	}

	protected static long getCPtr(EngineSessionMessageEvent event) {
		return (event == null) ? 0 : event.nativePtr;
	}

	@Override
	public String EventName() {
		return ACMEJNI.EngineSessionMessageEvent_EventName(nativePtr, this);
	}

	@Override
	public String ToString() {
		return ACMEJNI.EngineSessionMessageEvent_ToString(nativePtr, this);
	}

	/**
	 * Zeroing nativePtr means any later accessor hands native code a 0 pointer, so fields must be
	 * read before delete.
	 */
	@Override
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				ACMEJNI.delete_EngineSessionMessageEvent(nativePtr);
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
	 * 消息内容
	 */
	public String getContent() {
		return ACMEJNI.EngineSessionMessageEvent_Content_get(nativePtr, this);
	}

	/**
	 * 消息发送者
	 */
	public String getFrom() {
		return ACMEJNI.EngineSessionMessageEvent_From_get(nativePtr, this);
	}

	/**
	 * 消息对应的会话ID
	 */
	public String getSessionId() {
		return ACMEJNI.EngineSessionMessageEvent_SessionId_get(nativePtr, this);
	}

	/**
	 * 消息类型
	 */
	public int getType() {
		// The type is a plain int, not an enum, so no conversion happens and any value passes
		// through unchecked.
		return ACMEJNI.EngineSessionMessageEvent_Type_get(nativePtr, this);
	}

	/**
	 * 消息内容
	 */
	public void setContent(String content) {
		ACMEJNI.EngineSessionMessageEvent_Content_set(nativePtr, this, content);
	}

	/**
	 * 消息发送者
	 */
	public void setFrom(String from) {
		ACMEJNI.EngineSessionMessageEvent_From_set(nativePtr, this, from);
	}

	/**
	 * 消息对应的会话ID
	 */
	public void setSessionId(String sessionId) {
		ACMEJNI.EngineSessionMessageEvent_SessionId_set(nativePtr, this, sessionId);
	}

	/**
	 * 消息类型
	 */
	public void setType(int type) {
		ACMEJNI.EngineSessionMessageEvent_Type_set(nativePtr, this, type);
	}

}
