/*
 * Package-private constants: return codes 0 for success and -1 for failure, two engine type ids,
 * and two timeout values.
 */
package com.gardenor.asr;

class Constant {
	/**
	 * 引擎连接超时
	 */
	static final int ENGINE_CONNECT_TIMEOUT = 3;
	
	/**
	 * 引擎服务器返回超时
	 */
	static final int ENGINE_SERVER_TIMEOUT = 3;
	
	/**
	 * 失败
	 */
	static final int FAILED = -1;
	
	/**
	 * 成功
	 */
	static final int SUCCESSED = 0;
	
	/**
	 * Blitz识别引擎
	 */
	static final int TYPE_BLITZ = 1;
	
	/**
	 * SkEgn识别引擎
	 */
	static final int TYPE_SKEGN = 2;
}
