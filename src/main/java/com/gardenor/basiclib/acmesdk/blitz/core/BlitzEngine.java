/*
 * Declares the engine calls used for live sessions. These cover setup, joining a session or
 * channel, local and remote video views, publishing audio and video, encryption, beautify
 * settings, camera switching, and playback of music, effects and audio files. No method keeps
 * state or calls anything else. Each void method returns at once, both view factories return null,
 * every int method except getVideoState returns -1, and getVideoState returns 0, so no call order
 * is required.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.content.Context;
import android.view.View;

import com.gardenor.basiclib.beauty.BeautifyParamBean;

public class BlitzEngine {

    /** 初始化 */
    public void init(Context context, boolean livemode, String uid, int useSdk) {
    }

    /**
     * Callers receive null here, so any view they add to a layout must be null-checked first.
     */
    public View createVideoView(Context context) {
        return null;
    }

    public View createPreviewView(Context context) {
        return null;
    }

    // subscribe

    public int setupRemoteVideo(String uid, View view) {
        return -1;
    }

    public void bindRemoteView(String uid, View view) {
    }

    public void setPublishVideo(final boolean publishSelfVideo) {
    }

    public int setPublishAudio(boolean enable) {
        return -1;
    }

    public void stopPreview() {

    }

    public void release() {
    }

    public void joinSession(String id) {
    }

    public void joinChannel(String id) {

    }

    /**
     * 禁止发布
     * @param enable 是否禁用
     * @return ret
     */
    public int enablePublish(boolean enable) {
        return -1;
    }

    public void setEncryptionKey(String key) {

    }


    public void setLiveMode(boolean isLiveMode) {

    }

    public int muteRemoteAudio(String uid ,boolean mute) {
        return -1;
    }

    public int getVideoState() {
        // Returns 0 rather than the -1 the other int methods return, so a check for a negative
        // result does not catch it.
        return 0;
    }

    public void setAudioBands(int[] audios) {

    }

    public void setBeautifyParams(BeautifyParamBean beautifyParamBean){

    }

    public void setBeautifyEnabled(boolean enabled){

    }

    public void switchCamera() {

    }

    public void playBackgroundMusic(String path, boolean loop) {

    }

    public void playEffect(String effectFilePath, boolean loopback) {

    }

    public void stopBackgroundMusic() {

    }

    public void pauseBackgroundMusic() {

    }

    public void playAudioFile(String audioFilePath) {

    }

    public void playAudioFile(String audioFilePath, boolean looping) {

    }

    public void playEncryptedAudioFile(String audioFilePath, boolean looping) {

    }

    public void pauseAudioFile() {

    }

    public void stopAudioFile(String audioFilePath) {

    }

    public void stopAllMedia() {
    }

    public void setPlayPaused(String key, boolean pause) {

    }

    public void seekTo(String url, int time) {

    }
}
