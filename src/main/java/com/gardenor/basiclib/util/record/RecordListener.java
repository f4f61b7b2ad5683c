package com.gardenor.basiclib.util.record;

import android.media.MediaRecorder;

import com.gardenor.basiclib.util.record.audio.state.AudioRecordStatus;

import java.io.File;

/**
 *录音状态监听类
 *
 */
public interface RecordListener {
	/**
	 * 当录音状态改变时，回调该方法，进行相应的处理
	 * 
	 * @param status
	 */
	void onStatusChanged(AudioRecordStatus status);
	
	/**
	 * 当录音保存失败再次入队列时回调该方法，进行相应处理
	 * 
	 * @param reason
	 * @param isDequeueAgain
	 */
	void onSaveResult(String reason, boolean isDequeueAgain);
	
	/**
	 * 当录音完成生成了完整的录音包时，回调该方法，进行相应处理
	 * 
	 * @param audioFile
	 */
	void onComplete(File audioFile);

	/**
	 * 当录音时发生异常时回调返回错误信息
	 */
	void onError(String errorMsg);

	/**
	 * 录音错误时回调错误信息
	 *
	 * @param mr
	 * @param what
	 * @param extra
	 */
	void onError(MediaRecorder mr, int what, int extra);

	/**
	 * 录音信息回调
	 *
	 * @param mr
	 * @param what
	 * @param extra
	 */
	void onInfo(MediaRecorder mr, int what, int extra);

}
