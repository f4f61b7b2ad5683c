/*
 * Highlights the tag that matches a playback time in a CustomTagGroup. The constructor maps each
 * SingleWordInfo's hash key to its list index. highlightAtDuration then builds a key from the
 * given time and, on an exact key match, selects the tag at that index. The other methods forward
 * clearing, word marking and text size changes to the same tag group.
 */
package com.gardenor.daltenix.customview.tag;

import android.view.View;

import com.gardenor.raccoon.common.businesscommon.daltenix.detail.SingleWordInfo;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordHighlighter  {
    /**
     * Key to list index; after the constructor this is never null.
     */
    private HashMap<String, Integer> map = null;
    private float textSize;
    private CustomTagGroup tagGroup;
    private List<SingleWordInfo> wordInfos;

    public WordHighlighter(List<SingleWordInfo> wordInfos, CustomTagGroup tagGroup, float textSize) {
        this.tagGroup = tagGroup;
        this.wordInfos = wordInfos;
        this.textSize = textSize;
        buildKeyIndex();
    }

    /**
     * Only a time whose key equals a stored key matches; any other time returns -1.
     */
    private int indexForDuration(long time) {
        SingleWordInfo wi = new SingleWordInfo();
        wi.cue_start_ms = String.valueOf(time);
        String key = wi.getHashKey();
        if (!map.containsKey(wi.getHashKey())) {
            return -1;
        }
        int index = map.get(wi.getHashKey());
        RaccoonLog.warnTagged("AudioTrack","通知变换字幕高亮 getWordInfoByDuration AudioTrack  keyHash="+key+",index="+index);
        return index;
    }

    private void highlightTag(int index) {
        if (tagGroup != null) {
            tagGroup.selectTag(index);
        }
    }

    /**
     * When two words share a key, the later index overwrites the earlier one.
     */
    private void buildKeyIndex() {
        if (map == null) {
            map = new HashMap<>();
        }
        if (wordInfos==null){
            return ;
        }
        for (int i = 0; i < wordInfos.size(); ++i) {
            SingleWordInfo wi = wordInfos.get(i);
            map.put(wi.getHashKey(), i);
        }
        if (!map.isEmpty()) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                RaccoonLog.warnTagged("AudioTrack","字幕key集合 setupTotalMs AudioTrack:key="+entry.getKey()+",value="+entry.getValue());
            }
        }
    }
    /**
     * After this, highlightAtDuration finds no index until the object is rebuilt.
     */
    public void clearIndex(){
        map.clear();
    }

    public View findTagView(String scrWord) {
        if (tagGroup!=null){
            return tagGroup.findTag(scrWord);
        }
        return null;
    }

    /**
     * A time with no match leaves the current highlight as it is.
     */
    public void highlightAtDuration(long time) {
        if (wordInfos==null){
            return ;
        }
        int index = indexForDuration(time);
        if (index != -1) {
            highlightTag(index);
        }
    }

    public void clearHighlight() {
        if (wordInfos==null){
            return ;
        }
        if (tagGroup!=null){
            tagGroup.clearSelection();
        }
    }

    public void markWord(String word) {
        if (tagGroup != null) {
            tagGroup.markMatchingTag(word);
        }
    }

    /**
     * A non-zero textSize gains 2 in large mode, so 15 becomes 17. A zero textSize uses 19 in
     * large mode and 17 otherwise.
     */
    public void setLargeText(boolean largeText) {
        float defaultSize = largeText?19f:17f;
        float selectSize = textSize;
        if (selectSize != 0){
            selectSize += largeText?2:0;
        }else {
            // 未设置字号时使用默认字号
            selectSize = defaultSize;
        }
        tagGroup.setTextSize2(selectSize);
    }
}
