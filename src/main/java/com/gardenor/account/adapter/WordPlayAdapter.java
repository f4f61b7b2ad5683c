/*
 * Shows a word list where only the row at playingPosition expands its play area. Tapping play
 * either starts the word's audio or stops playback that is already running; tapping remember
 * reports the word to a listener and logs a click event. The adapter passes itself to AudioPlayer
 * as the AudioPlayerControl, so the setPlayer, pause and stop callbacks move the play icon between
 * loading, playing and idle. currentHolder, playing and animator are shared: bindHolder sets
 * currentHolder for the expanded row, and every animation method acts only on that holder.
 */
package com.gardenor.account.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.account.R;
import com.gardenor.account.bean.Word;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 背单词adapter
 */
public class WordPlayAdapter extends BaseAdapter implements AudioPlayerControl {
    private List<Word> words;
    private Context context;
    /**
     * The rotating loading spinner; startLoadingAnimation creates it, and it is cancelled when
     * playback starts or stops.
     */
    private ObjectAnimator animator;
    /**
     * Adapter-wide flag that decides whether a tap on the play icon stops or starts audio.
     */
    private boolean playing;
    // 正在播放holder
    private WordItemHolder currentHolder;
    // 播放哪个
    private int playingPosition = -1;
    // 记住哪个
    private RememberWordListener rememberListener;
    /**
     * No row has index -1, so passing -1 leaves every row collapsed.
     */
    public WordPlayAdapter(Context context, int playingPos, List<Word> words){
        new ArrayList<Word>();
        this.words = words;
        this.context = context;
        this.playingPosition = playingPos;
    }

    /**
     * 更改播放状态
     * @param playing
     */
    private void updatePlayView(boolean playing) {
        // With no expanded row bound yet, nothing changes, and that includes the playing flag.
        if(currentHolder != null) {
            this.playing = playing;
            currentHolder.loadingIcon.setVisibility(View.GONE);
            if(this.playing) {
                currentHolder.playIcon.setImageDrawable(this.context.getResources()
                        .getDrawable(R.drawable.frame_play_anim));
                // The cast assumes the frame_play_anim resource is an AnimationDrawable.
                AnimationDrawable keyFrameAnim = (AnimationDrawable) currentHolder.playIcon.getDrawable();
                if ((keyFrameAnim != null)) {
                    keyFrameAnim.start();
                }
            } else {
                currentHolder.playIcon.setImageResource(R.drawable.ic_play_customer);
                if(animator != null) {
                    try {
                        animator.cancel();
                    } catch (AndroidRuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 下载音频
     * @param url
     * @param audioFile
     */
    private void downloadAudio(String url, File audioFile){
        // A null file means no local path could be derived from the URL, so no download is queued.
        if(audioFile == null) {
            return;
        }
        AudioDownloadTask task = new AudioDownloadTask();
        task.url = url;
        task.type = 1;
        task.saveFile = audioFile;
        AudioDownloadTask.addTask(task);
    }

    /**
     * 开始播放
     * @param word
     */
    private void playWord(Word word){
        // Set before any player callback arrives, so a second tap on the icon stops playback
        // instead of starting it again.
        this.playing = true;
        String url = word.mp3Url;
        File audioFile = AudioDownloadTask.parseUrl(url);
        // If there is no local copy, the download is queued and the spinner shown, but the remote
        // URL still goes to the player; otherwise the local file path is played.
        if (audioFile == null || !audioFile.exists()) {
            downloadAudio(url, audioFile);
            startLoadingAnimation();
        } else {
            url = audioFile.getAbsolutePath();
        }
        // Passing this makes AudioPlayer report back through setPlayer, pause and stop.
        AudioPlayer.getInstance().play(context, url, this);
    }

    /**
     * 绑定item
     * @param holder
     * @param word
     */
    private void bindHolder(WordItemHolder holder, final Word word, boolean playing){
        if(holder == null || word == null){
            return;
        }
        holder.word.setText(word.eContent);
        String content = word.cContent;
        if(!TextUtils.isEmpty(word.pron)){
            content = word.pron+"  "+content;
        }
        holder.explain.setText(content);
        holder.exampleEnglish.setText(word.eSentence);
        holder.exampleChinese.setText(word.cSentence);
        // Only the expanded row becomes currentHolder; until that row is bound again,
        // currentHolder keeps pointing at the last expanded holder.
        if(playing){
            currentHolder = holder;
            holder.playLayout.setVisibility(View.VISIBLE);
        } else {
            holder.playLayout.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on each bind so that they capture the word the recycled row now
        // shows.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The playing state is shared by all rows, so while audio plays, tapping any row's
                // icon stops it.
                if(isPlaying()){
                    AudioPlayer.getInstance().stop();
                    updatePlayView(false);
                } else {
                    playWord(word);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.rememberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if(rememberListener != null) {
                    rememberListener.rememberWord(word);
                }
                // Logs the click under "CK_ACCOUNT_WORD" with the word's id as the only parameter.
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("wordid", word.id);
                DataCollect.onClickEvent(context, "CK_ACCOUNT_WORD", params);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ViewUtils.setBorderRoundedBackground(holder.rememberButton,
                context.getResources().getColor(R.color.color_999999),
                        ScreenUtils.dipToPx(1.0F),
                        ScreenUtils.dipToPx(15.0F));
    }

    /**
     * 移除单词
     * @param word
     */
    public void removeWord(Word word){
        if(this.words != null && this.words.contains(word)){
            this.words.remove(word);
            // 播放position越界
            if(playingPosition >= this.words.size()){
                playingPosition--;
            }
            // Stops audio and clears the flag without touching the icons; the rebind that follows
            // redraws the rows.
            AudioPlayer.getInstance().stop();
            playing = false;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 播放时加载动画
     */
    private void startLoadingAnimation(){
        if(currentHolder == null) {
            return;
        }
        currentHolder.loadingIcon.setVisibility(View.VISIBLE);
        currentHolder.playIcon.setImageResource(R.drawable.ic_oval_yellow);
        // Spins 0 to 360 degrees each second; 30 repeats after the first run give up to 31 seconds
        // of spinning.
        animator = ObjectAnimator.ofFloat(currentHolder.loadingIcon, "rotation",
                0.0F, 360.0F);
        animator.setDuration(1000);
        animator.setRepeatCount(30);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * 播放动画
     */
    private void showPlayingAnimation(){
        if(currentHolder == null) {
            return;
        }
        // The spinner is cancelled before the playing icon is shown, so the two never run
        // together.
        if(animator != null) {
            try {
                animator.cancel();
            } catch (AndroidRuntimeException e) {
                e.printStackTrace();
            }
        }
        updatePlayView(true);
    }

    @Override
    public void setPlayer(MediaPlayer player){
        // Reached through AudioPlayerControl; the shown code treats this call as the sign that
        // playback has begun and switches from loading to playing.
        showPlayingAnimation();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        WordItemHolder holder;
        if(view == null){
            holder = new WordItemHolder();
            view = View.inflate(this.context, R.layout.item_word_list, null);
            holder.word = (TextView)view.findViewById(R.id.tv_word);
            holder.explain = (TextView)view.findViewById(R.id.tv_explain);
            holder.exampleEnglish = (TextView)view.findViewById(R.id.tv_example_english);
            holder.exampleChinese = (TextView)view.findViewById(R.id.tv_example_chinese);
            holder.playLayout = (RelativeLayout)view.findViewById(R.id.rl_play);
            holder.playIcon = (ImageView)view.findViewById(R.id.iv_play);
            holder.loadingIcon = (ImageView)view.findViewById(R.id.iv_loading);
            holder.rememberButton = (TextView) view.findViewById(R.id.tv_remember);
            // The localized label is set once when the row is inflated, because it is the same for
            // every word.
            ResourceUtil.setText(holder.rememberButton, "tab_word_remember");
            view.setTag(holder);
        } else {
            holder = (WordItemHolder)view.getTag();
        }
        bindHolder(holder, getItem(i), i == playingPosition);
        return view;
    }

    @Override
    public void pause(){
        // Pause and stop both return the current row to the idle icon.
        updatePlayView(false);
    }

    @Override
    public void stop(){
        updatePlayView(false);
    }

    @Override
    public int getCount() {
        return this.words != null ? this.words.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Word getItem(int i){
        // There is no bounds check, so an index outside the list throws.
        return this.words != null ? this.words.get(i) : null;
    }

    private boolean isPlaying(){
        return playing;
    }

    public void setRememberListener(RememberWordListener listener) {
        this.rememberListener = listener;
    }

    public void setPlayingPosition(int playingPosition) {
        // Choosing the same position again does nothing. Otherwise audio stops and the old row's
        // icon is reset before the position moves and the list rebinds.
        if(this.playingPosition != playingPosition){
            AudioPlayer.getInstance().stop();
            updatePlayView(false);
            this.playingPosition = playingPosition;
            this.notifyDataSetChanged();
        }
    }

    private static class WordItemHolder{
        TextView word;
        TextView explain;
        TextView exampleEnglish;
        TextView exampleChinese;
        RelativeLayout playLayout;
        ImageView playIcon;
        ImageView loadingIcon;
        TextView rememberButton;
    }

    public interface RememberWordListener{
        void rememberWord(Word word);
    }
}
