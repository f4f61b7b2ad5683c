package com.gardenor.basiclib.common.utils;

import android.media.MediaPlayer;

/**
 * 中间人模式
 * 课上，听力播放音频控制
 * 
 */
public interface AudioPlayerControl {

	/**
	 * 设置音频播放器
	 * @param mp
	 */
	void setPlayer(MediaPlayer mp);

	/**
	 * 暂停
	 */
	void pause();
	
	/**
	 * 停止
	 */
	void stop();
	
}
