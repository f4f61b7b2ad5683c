/*
 * Abstract accessor that gives a call its local capture streams: the SDK microphone stream and
 * this library's camera stream type.
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

public abstract class RCCallAudioVideoStream {
	/**
	 * 获取用户麦克风采集流
	 * @return   RCRTCMicOutputStream
	 */
	public  abstract RCRTCMicOutputStream getMicOutputStream();

	/**
	 * 获取用户摄像头采集流
	 * @return  RCCallCameraOutputStream
	 */
	public abstract RCCallCameraOutputStream getCameraOutputStream();

}
