/*
 * Runs the loudspeaker check item (type 2): bind plays a test sound through SpeakerDetector while
 * a Lottie animation runs, and the user answers yes or no. startSpeakerTest sets playing, prepares
 * the player, and drives the animation from the playback callbacks; completion or error clears
 * playing. Tapping the animation replays the sound only when nothing is playing and the detector
 * still exists. Either answer reports to the callback and then releases the detector, which also
 * ends replays.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.SpeakerDetector;

import com.gardenor.coursedetail.databinding.DetectionLoudspeakerBinding;

import detection.DetectionCallback;
import detection.DetectionItemView;

@NBSInstrumented
public class DetectionLoudSpeakView extends FrameLayout implements DetectionItemView, View.OnClickListener{
    private DetectionLoudspeakerBinding binding;
    /**
     * Created once in initView and nulled by release, so null marks the item as finished.
     */
    private SpeakerDetector speakerDetector;
    /**
     * Set before preparing and cleared in onCompletion and onError, so a tap during playback does
     * not restart the sound.
     */
    private boolean playing = false;
    private DetectionCallback callback;

    public DetectionLoudSpeakView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DetectionLoudSpeakView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetectionLoudSpeakView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化喇叭检测布局
     */
    private void initView(Context context){
        binding = DetectionLoudspeakerBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // 绑定子控件
        binding.tvDetectionType.setText(ResourceUtil.getLocalizedString("device_detection_list_sound_title"));
        binding.tvDetectionSpeakerTip.setText(ResourceUtil.getLocalizedString("device_detection_list_sound_doing"));
        binding.tvReplayTip.setText(ResourceUtil.getLocalizedString("device_detection_list_sound_tips"));
        binding.btnDetectionSpeakerNo.setText(ResourceUtil.getLocalizedString("device_detection_error_button"));
        binding.btnDetectionSpeakerYes.setText(ResourceUtil.getLocalizedString("device_detection_ok_button"));
        // 绑定事件
        binding.lottieDetectionSpeaker.setOnClickListener(this);
        binding.btnDetectionSpeakerYes.setOnClickListener(this);
        binding.btnDetectionSpeakerNo.setOnClickListener(this);

        speakerDetector = new SpeakerDetector();
    }

    /**
     * 执行喇叭检测
     */
    private void startSpeakerTest() {
        playing = true;
        // setupPlayer runs before prepareAudio on every start, replays included.
        speakerDetector.setupPlayer(getContext());
        speakerDetector.prepareAudio(getContext(), new SpeakerDetector.PlaybackCallback() {
            @Override
            public void onPrepared() {
                // The animation starts only once the audio is prepared, so the picture and the
                // sound begin together.
                binding.lottieDetectionSpeaker.playAnimation();
            }

            @Override
            public void onCompletion() {
                playing = false;
                // Jumps to the final frame before pausing, so the finished animation shows its end
                // state instead of wherever it stopped.
                binding.lottieDetectionSpeaker.setProgress(1.0f);
                binding.lottieDetectionSpeaker.pauseAnimation();
            }

            @Override
            public void onError(String message) {
                playing = false;
                // On error the animation only pauses where it is, and clearing playing lets a tap
                // retry.
                binding.lottieDetectionSpeaker.pauseAnimation();
            }
        });
    }

    /**
     * 释放资源
     */
    @Override
    public void release(){
        // The null check makes a repeated release harmless.
        if(null != speakerDetector) {
            speakerDetector.release();
            speakerDetector = null;
        }
        // Runs even when the detector is already gone, stopping any animation that is still
        // playing.
        binding.lottieDetectionSpeaker.cancelAnimation();
    }
    @Override
    public int getDetectionType() {
        return 2;
    }
    @Override
    public void bind(Context context,int index,DetectionCallback callback) {
        binding.tvIndex.setText(index+1+"");
        // Set before the test starts; onClick uses it to report the answer.
        this.callback = callback;
        startSpeakerTest();
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.btn_detection_speaker_yes) {
            // Here the result is reported before release, with 1 for yes and 0 for no.
            callback.onDetectionResult(getDetectionType(),1);
            release();
        }else if(v.getId() == R.id.btn_detection_speaker_no){
            callback.onDetectionResult(getDetectionType(),0);
            release();
        }else if(v.getId() == R.id.lottie_detection_speaker){
            // After release speakerDetector is null, so tapping the animation does nothing once an
            // answer is given.
            if(!playing && null != speakerDetector){
                startSpeakerTest();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
