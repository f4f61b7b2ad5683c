/*
 * Enumerates call-library errors, each pairing an English reason text with an int code: UNKNOWN is
 * -1 and the rest run from 59000 to 59025. Two static lookups, one by code and one by reason text,
 * scan values() in declaration order and fall back to UNKNOWN, copying the unmatched input into
 * that constant. Because the fields have public setters, a constant's reason and value are state
 * shared by every holder of that constant.
 */
package cn.rongcloud.calllib.api;

import android.text.TextUtils;

public enum CallErrorCode {
	/**
	 * 未知错误 请查看错误码或内部异常栈!!!
	 */
	UNKNOWN("unknown error, please check the error code",-1),
	/**
	 * 通话尚未建立
	 */
	CALL_NOT_ESTABLISHED("call not established",59000),
	/**
	 * 用户列表不能为空
	 */
	USER_LIST_CANNOT_BE_EMPTY("user list cannot be empty",59001),
	/**
	  * callId 不能为空
	  */
	CALL_ID_CANNOT_BE_EMPTY("callId cannot be empty",59002),
	/**
	  * transactionId 不能为空
	  */
	TRANSACTION_ID_CANNOT_BE_EMPTY("transactionId cannot be empty",59003),
	/**
	  * 参数错误
	  */
	PARAMETER_ERROR("parameter error",59004),
	/**
	  * 用户ID不能为空
	  */
	USER_ID_CANNOT_BE_EMPTY("user ID cannot be empty",59005),
	/**
	 * 尚未初始化
	 */
	CALL_NOT_INIT("not initialization",59006),
	/**
	 * JSON 解析异常
	 */
	JSON_EXCEPTION("JSONException",59007),
	/**
	 * callId is not the current call
	 */
	CALL_ID_NOT_THE_CURRENT_CALL("callId is not the current call",59008),
	/**
	  * illegalState
	  */
	CALL_ILLEGAL_STATE("illegalState",59009),
	/**
	 * invalid server response data
	 */
	INVALID_SERVER_RESPONSE_DATA("invalid server response data",59010),

	ROUND_TRIP_TIME_NOT_AVAILABLE("the round-trip time is not available",59011),
	CANNOT_SET_CONFIG_DURING_A_CALL("cannot set config during a call",59012),
	CONTEXT_OR_CONFIG_CANNOT_BE_EMPTY("context or RCRTCConfig cannot be empty",59013),
	ENGINE_NOT_FOUND("the activated audio and video service does not take effect in time or the audio and video service is closed",59014),
	CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL("the current user is on a call and cannot start a new call",59015),
	THERE_IS_A_CALL_AND_CANNOT_START_AGAIN("there is a call and cannot start again",59016),
	THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP("the call has been actively hung up",59017),
	EXECUTION_METHOD_INTERRUPTED("Other operations cause the method to be interrupted",59018),
	DEVICE_ID_NOT_EQUALS("deviceId not equals",59019),
	CALL_SESSION_USERS_IS_EMPTY("call session users is empty",59020),
	PARSE_INVITE_CALL_SIGNAL_FAILED("parse invite call signal failed",59021),
	CALL_LISTENER_IS_NULL("call listener is null",59022),
	PARSE_PULL_KV_SIGNAL_FAILED("parse pull kv signal failed",59023),
	PULL_KV_SIGNAL_ILLEGAL("pull kv signal illegal",59024),
	USER_STATUS_ILLEGAL_STATE("The current user is not in invited or ringing status",59025)
	;
	private String reason;
	private int value;

	/**
	 * Finds the constant whose current value equals errorCode, so 59004 gives PARAMETER_ERROR;
	 * with no match UNKNOWN is returned instead.
	 */
	public static CallErrorCode valueOf(int errorCode) {

		for (CallErrorCode callError : CallErrorCode.values()) {
			if (callError.value == errorCode) {
				return callError;
			}
		}
		// Writing the code into UNKNOWN lets the caller still read the original number, so
		// valueOf(12345).getValue() returns 12345 rather than -1.
		UNKNOWN.setValue(errorCode);
		return UNKNOWN;
	}
	CallErrorCode(String reason,int value){

		this.reason = reason;
		this.value = value;
	}

	/**
	 * Matches the reason text exactly through TextUtils.equals, so any difference in case or
	 * spacing misses; on a miss UNKNOWN comes back with its reason replaced by the given text.
	 */
	public static CallErrorCode getCallError(String reason) {

		for (CallErrorCode callError : CallErrorCode.values()) {
			if (TextUtils.equals(callError.reason,reason)) {
				return callError;
			}
		}
		UNKNOWN.setReason(reason);
		return UNKNOWN;
	}

	public String getReason() {
		return reason;
	}

	public int getValue() {
		return value;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Renders, for example, CallErrorCode{code: 59004, reason: 'parameter error'}.
		return "CallErrorCode{code: "+value+", reason: '"+reason+"'}";
	}
}
