/*
 * Rebuilds the post body from a list of ContentBean blocks on every setData call: image blocks
 * become Glide-loaded ImageViews, audio blocks become AudioPlayView rows, and everything else is
 * inflated as a text block. The audio rows are also kept in audioViews so updateAudioStatus can
 * refresh their buttons after the owner changes them with setPlaying. Every row reports play/pause
 * taps and finished seeks to the one listener held by the outer view.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.gardenor.community.data.ContentBean;
import com.gardenor.community.databinding.AudioPlayViewBinding;
import com.gardenor.community.databinding.PostContentTextLayoutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A post's body: its text, picture and audio blocks one under the other. Audio clicks and seeks
 * go to the listener, which plays the clip.
 */
public class PostContentLayoutView extends LinearLayout {

    /**
     * The row itself is passed so the owner can read getAudioUrl and getProgress from it.
     */
    public interface PostContentLayoutViewListener {
        /**
         * isPause is true when the tap turned playback off.
         */
        void onAudioClicked(AudioPlayView audioPlayView, boolean isPause);

        void seekTo(AudioPlayView audioPlayView);
    }

    /**
     * Only the audio rows of the current data, in content order; cleared together with the child
     * views.
     */
    private final List<AudioPlayView> audioViews = new ArrayList<>();
    private PostContentLayoutViewListener listener;

    public PostContentLayoutView(Context context) {
        this(context, null);
    }

    public PostContentLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(PostContentLayoutViewListener listener) {
        this.listener = listener;
    }

    public void setData(List<ContentBean> contents) {
        // Old blocks and rows are dropped first so that repeated calls do not stack content.
        removeAllViews();
        audioViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ContentBean bean : contents) {
            // Null entries are skipped rather than shown as empty blocks.
            if (bean == null) {
                continue;
            }
            if (ContentBean.TYPE_IMAGE.equals(bean.type)) {
                ImageView image = new ImageView(getContext());
                // Adjusting bounds lets the wrap_content height follow the loaded picture's shape
                // at full width.
                image.setAdjustViewBounds(true);
                addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                Glide.with(image).load(bean.content).into(image);
            } else if (ContentBean.TYPE_AUDIO.equals(bean.type)) {
                AudioPlayView audio = new AudioPlayView(getContext(), bean);
                audioViews.add(audio);
                addView(audio, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else {
                // Inflated with attachToRoot false so the layout params passed to addView are the
                // ones used.
                PostContentTextLayoutBinding text = PostContentTextLayoutBinding.inflate(inflater, this, false);
                text.tvContent.setText(bean.content);
                addView(text.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /** Shows each clip's play or pause state again. */
    public void updateAudioStatus() {
        for (AudioPlayView audio : audioViews) {
            audio.showState();
        }
    }

    /** One audio clip: its length, play/pause and position. */
    public class AudioPlayView extends LinearLayout {
        private final AudioPlayViewBinding binding;
        private final ContentBean bean;
        private boolean playing;

        AudioPlayView(Context context, ContentBean bean) {
            super(context);
            this.bean = bean;
            binding = AudioPlayViewBinding.inflate(LayoutInflater.from(context), this, true);
            // The duration is followed by a double quote, so a duration of 15 shows as 15".
            binding.audioTime.setText(String.format(Locale.ENGLISH, "%d\"", bean.duration));
            // The bar counts in the same units as duration; the floor of 1 keeps a zero duration
            // from giving a max of 0.
            binding.seekBar.setMax(Math.max(bean.duration, 1));
            binding.playPause.setOnClickListener(v -> {
                // The flag flips locally before the listener hears of it, so the button changes at
                // once; the listener gets !playing, which is true when the tap paused.
                playing = !playing;
                showState();
                if (listener != null) {
                    listener.onAudioClicked(this, !playing);
                }
            });
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Seeks are reported only when the finger lifts, not on every progress change.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.seekTo(AudioPlayView.this);
                    }
                }
            });
            // Starts with the not-playing look, since playing is false.
            showState();
        }

        public String getAudioUrl() {
            return bean.content;
        }

        /** The position chosen on the bar, in seconds. */
        public int getProgress() {
            return binding.seekBar.getProgress();
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            // Lets the owner set the state from outside; the button is refreshed right away.
            this.playing = playing;
            showState();
        }

        void showState() {
            // The button's selected state stands for playing.
            binding.playPause.setSelected(playing);
        }
    }
}
