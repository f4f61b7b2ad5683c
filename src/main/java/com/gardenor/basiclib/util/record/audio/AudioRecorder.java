/*
 * Exposes audio recording as one shared object that holds no state of its own. Every getter and
 * setter passes straight to the AudioRecordController singleton. The lifecycle methods init,
 * start, stop and release each map to a status value that changeStatus hands to the matching
 * controller method. Callers configure the controller through the setters, then move it through
 * prepare, start, stop and release. Pause and cancel are reached only by calling changeStatus
 * directly.
 */
package com.gardenor.basiclib.util.record.audio;

import bytes.BytesDataListener;
import app.bytes.BytesReceiver;
import app.bytes.BytesSender;

import com.gardenor.basiclib.util.record.BaseRecorder;
import com.gardenor.basiclib.util.record.RecordListener;
import com.gardenor.basiclib.util.record.audio.state.AudioRecordStatus;
import com.gardenor.basiclib.util.record.audio.state.RecordConfig;

/**
 * 音频录制器
 * <p/>
 * 对外的录音功能类
 * 对外的实例单例模式
 * <p/>
 * 要录制声音，需要设置RecordConfig，需要一个存储路径，录音状态监听RecordListener，录音数据监听BytesDataListener，FFT数据监听BytesSender
 * <p/>
 * 调用顺序：AudioRecorder.getInstance().init()		->		AudioRecorder.getInstance().changeStatus(AUDIO_RECORD_START)		->		....		->		AudioRecorder.getInstance().release()
 */
public class AudioRecorder extends BaseRecorder {

    /**
     * 日志TAG
     */
    private static final String TAG = "a";

    /**
     * 单例
     */
    public static class SingletonHolder {
        /**
         * The JVM initializes the holder class once, the first time it is accessed, so the
         * instance is created lazily on the first getInstance without explicit locking.
         */
        public static AudioRecorder instance = new AudioRecorder();
    }

    /**
     * 构造函数
     */
    private AudioRecorder() {

    }

    /**
     * 单例
     */
    public static AudioRecorder getInstance() {

        return SingletonHolder.instance;
    }

    @Override
    public void init() {
        super.init();

        // Moving to the prepare status makes the controller run prepare before any recording
        // starts.
        changeStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
    }

    /**
     * 停止音频录制，释放资源
     */
    @Override
    public void release() {
        super.release();

        // The release status hands teardown to the controller's release; the base release called
        // before it does nothing.
        changeStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
    }

    @Override
    public void start(String outputFilePath, RecordListener listener) {
        super.start(outputFilePath, listener);

        // The path is stored on the controller before the start status is set, so startRecord can
        // read it.
        setFilePath(outputFilePath);
        changeStatus(AudioRecordStatus.AUDIO_RECORD_START);
    }


    @Override
    public void stop() {
        super.stop();

        changeStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
    }

    /**
     * 获取录音储存文件
     */
    public String getFilePath() {
        // Getters read the controller's current state, so values set here or directly on the
        // controller both show up.
        return AudioRecordController.getInstance().getFilePath();
    }

    /**
     * 获取录音配置
     */
    public RecordConfig getConfig() {
        return AudioRecordController.getInstance().getConfig();
    }

    /**
     * 获取当前录音状态
     */
    public AudioRecordStatus getStatus() {
        return AudioRecordController.getInstance().getStatus();
    }

    /**
     * 设置配置
     *
     * @param recordConfig
     */
    public void setConfig(RecordConfig recordConfig) {
        AudioRecordController.getInstance().setConfig(recordConfig);
    }

    /**
     * 设置录音停止后回调
     *
     * @param listener
     */
    public void setOnCompleteListener(BytesReceiver listener) {
        AudioRecordController.getInstance().setOnCompleteListener(listener);
    }

    /**
     * 设置FFT数据监听
     *
     * @param recordFftDataListener
     */
    public void setFftDataListener(BytesSender recordFftDataListener) {
        AudioRecordController.getInstance().setFftDataListener(recordFftDataListener);
    }

    /**
     * 设置filePath
     *
     * @param filePath
     */
    public void setFilePath(String filePath) {
        AudioRecordController.getInstance().setFilePath(filePath);
    }

    /**
     * 设置录音数据监听
     *
     * @param dataListener
     */
    public void setDataListener(BytesDataListener dataListener) {
        AudioRecordController.getInstance().setDataListener(dataListener);
    }

    /**
     * 设置录音相关状态监听
     *
     * @param recordListener
     */
    public void setRecordListener(RecordListener recordListener) {
        AudioRecordController.getInstance().setRecordListener(recordListener);
    }

    /**
     * 根据录音状态执行录音操作
     * @param curAudioRecordStatus
     */
    public void changeStatus(AudioRecordStatus curAudioRecordStatus) {
        // Switching on a null status throws NullPointerException, and a status with no case here
        // is ignored; each case only delegates to one controller method.
        switch (curAudioRecordStatus) {

            case AUDIO_RECORD_PREPARE:  //准备录音
                AudioRecordController.getInstance().prepare();
                break;

            case AUDIO_RECORD_START:  //开始录音
                AudioRecordController.getInstance().startRecord();
                break;

            case AUDIO_RECORD_PAUSE:  //暂停录音
                AudioRecordController.getInstance().pause();
                break;

            case AUDIO_RECORD_STOP:  //停止录音
                AudioRecordController.getInstance().stopRecord();
                break;

            case AUDIO_RECORD_CANCEL:  //取消录音
                AudioRecordController.getInstance().cancel();
                break;

            case AUDIO_RECORD_RELEASE:  //释放录音资源
                AudioRecordController.getInstance().release();
                break;

        }

    }

}
