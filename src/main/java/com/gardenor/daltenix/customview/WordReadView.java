/*
 * Shows one word page by inflating a layout that holds a BookWordView and passing it a
 * WordResObj's picture, text and playback state. Before an image is shown, the picture reference
 * is first resolved to a local file through DalteNixHelper and falls back to the original
 * reference when no local file exists. Taps on the tone and word buttons inside BookWordView are
 * forwarded to the public ReadPageClickListener. release drops the inner view reference.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;
import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 绘本单词用
 */
@NBSInstrumented
public class WordReadView extends FrameLayout {
    private static final String TAG = "DalteNix-WordReadView";
    /**
     * After release this is null. setImage checks for that, but getPageWordEnTv and setWordView do
     * not.
     */
    private BookWordView bookWordView;

    public WordReadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as the parent, so the page layout becomes this frame's child.
        View rootLayout = inflater.inflate(R.layout.layout_word_page_item, this);
        bookWordView = rootLayout.findViewById(R.id.book_word_base_view);
    }

    /*点击喇叭播放单独的音*/
    private void onToneClick(View v) {
        // Both click handlers forward to readPageClickListener only when one is set; otherwise the
        // tap is ignored.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (readPageClickListener != null) {
            readPageClickListener.onToneClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*单词点击播放*/
    private void onWordClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (readPageClickListener != null) {
            readPageClickListener.onWordClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*释放*/
    public void release() {
        // Only clears the reference; the inflated child stays attached to this frame.
        bookWordView = null;
    }

    public View getPageWordEnTv() {
        return bookWordView.getPageWordEnTv();
    }

    /*设置图片*/
    public void setImage(String coverPicture) {
        // Returns quietly after release instead of drawing into a dropped view.
        if (bookWordView == null) {
            return;
        }
        /*检测本地图片*/
        String coverLocalPath = DalteNixHelper.getInstance().getExistingPath(coverPicture);
        RaccoonLog.warnTagged(TAG, "coverLocalPath=" + coverLocalPath);
        // An empty or null local path means no local copy was found, so the original picture
        // reference is passed through unchanged.
        String path = !TextUtils.isEmpty(coverLocalPath) ? coverLocalPath : coverPicture;
        bookWordView.setImage(path);
    }

    /*绘本点击播放*/
    public interface ReadPageClickListener {
        void onToneClick();//播放单音

        void onWordClick();//播放单词
    }

    /**
     * Public and replaced by the setter; null means taps are dropped.
     */
    public ReadPageClickListener readPageClickListener;

    public void setReadPageClickListener(ReadPageClickListener readPageClickListener) {
        this.readPageClickListener = readPageClickListener;
    }

    /*设置单词布局的View*/
    public void setWordView(WordResObj wordResObj) {
        /*检测本地图片*/
        String coverLocalPath = DalteNixHelper.getInstance().getExistingPath(wordResObj.picture);
        RaccoonLog.warnTagged(TAG, "coverLocalPath=" + coverLocalPath);
        // Same local-first choice as setImage, with the ternary written the other way round.
        String path = TextUtils.isEmpty(coverLocalPath) ? wordResObj.picture : coverLocalPath;
        bookWordView.setImage(path);
        bookWordView.setText(wordResObj);
        // The first argument is fixed at true; the second comes from the word's soloIsPlaying
        // flag, so the icon follows that object's playback state.
        bookWordView.updatePlayIcon(true, wordResObj.soloIsPlaying);
        // The click listeners are set again on each call, replacing the ones from any earlier word
        // bound to this view.
        bookWordView.setToneBtnClickListener(v -> onToneClick(v));
        bookWordView.setWordBtnClickListener(v -> onWordClick(v));
    }
}
