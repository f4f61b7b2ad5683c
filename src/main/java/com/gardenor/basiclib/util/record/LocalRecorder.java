/*
 * Records microphone audio to a file through one Android MediaRecorder encoding AAC. getInstance
 * builds a shared, initialized object. start creates the file if missing, stores the listener,
 * sets the output and callbacks, then prepares and starts; stop ends the take and release frees
 * the recorder. Caught exceptions reach the listener through onError(String), and the inner
 * classes forward the recorder's own events.
 */
package com.gardenor.basiclib.util.record;

import android.media.MediaRecorder;

import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;
import java.io.IOException;

/**
 * 本地录音类
 * 调用顺序： init() 初始化录音状态		-》start(file) 开始录音			-》stop()		停止录音		-》release()	释放MediaRecorder资源
 * 接口回调	RecordListener
 * <p/>
 */
public class LocalRecorder extends BaseRecorder{

	public static String TAG = "a";
	public static LocalRecorder instance;
	private MediaRecorder recorder = null;// 系统录音
	private RecordListener listener;


	/**
	 * The inner listener classes read the listener field through this at event time, so they see
	 * whatever start stored last.
	 */
	static RecordListener getListener(LocalRecorder mainActivity) {
		return mainActivity.listener;
	}

	/**
	 * 单例
	 */
	public static LocalRecorder getInstance() {
		// Only the first call creates and initializes the recorder; later calls return that same
		// object, and start re-runs init after release has nulled the recorder.
		if (instance == null) {
			instance = new LocalRecorder();
			instance.init();
		}
		return instance;
	}

	@Override
	public void init() {
		super.init();

		AppLog.info(TAG, "initRecorder ");
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
	}


	@Override
	public void release() {
		super.release();

		AppLog.info(TAG, "releaseRecord ");
		if (recorder == null) {
			return;
		}
		try {
			// releases the resources
			recorder.release();
			// With the field null, later stop and release calls return early and the next start
			// builds a fresh recorder.
			recorder = null;
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onError("releaseRecord error");
			}
		}
	}

	@Override
	public void start(String outputFilePath, RecordListener listener) {
		super.start(outputFilePath, listener);

		AppLog.info(TAG, "startRecord outputFilePath=" + outputFilePath);
		if (recorder == null) {
			init();
		}

		try {

			// 创建文件
			File file = new File(outputFilePath);
			if (!file.exists()) {
				file.getParentFile().mkdir();// 创建文件夹
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			this.listener = listener; // 设置监听

			// 配置mediaRecorder相应参数
			recorder.setOutputFile(outputFilePath);
			recorder.setOnErrorListener(new RecorderErrorListener());
			recorder.setOnInfoListener(new RecorderInfoListener());

			// prepare() must follow setOutputFile() and precede start(). Any exception from this
			// block is reported through onError(String).
			recorder.prepare();// 配置完成后调用这个方法
			recorder.start();// Recording is now started

		} catch (Exception e) {
			e.printStackTrace();
			// This listener is the parameter, which shadows the field, so failures reach the
			// caller even when thrown before the field is assigned.
			if (listener != null) {
				listener.onError("startRecord error");
			}
		}

	}

	@Override
	public void stop() {
		super.stop();

		AppLog.info(TAG, "stopRecord ");

		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
			// stop returns the MediaRecorder to its initial state, so source, format and encoder
			// must be set again, in this order, before the next setOutputFile and prepare.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onError("stopRecord error");
			}
		}

	}

	public class RecorderErrorListener implements MediaRecorder.OnErrorListener {

		@Override
		public void onError(MediaRecorder mr, int what, int extra) {
			String msg = "LocalRecord onError  mErrorListener= what=" + what
					+ ", extra=" + extra;
			AppLog.info(TAG, msg);

			if (getListener(LocalRecorder.this) == null) {
				return;
			}

			getListener(LocalRecorder.this).onError(mr, what, extra);
		}

	}

	public class RecorderInfoListener implements MediaRecorder.OnInfoListener {

		@Override
		public void onInfo(MediaRecorder mr, int what, int extra) {
			String msg = "LocalRecord onInfo "
					+ " mErrorListener= what=" + what + ", extra=" + extra;
			AppLog.info(TAG, msg);

			if (getListener(LocalRecorder.this) == null) {
				return;
			}

			getListener(LocalRecorder.this).onInfo(mr, what, extra);
		}

	}
}
