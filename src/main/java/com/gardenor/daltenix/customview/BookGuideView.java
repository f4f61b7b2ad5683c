/*
 * Shows one picture-book page: image, background, page number, play button, and the sentence as a
 * group of word tags that a WordHighlighter lights up. The layout is chosen once at construction
 * from the layoutType attribute and, for vertical pages, the tablet flag. setText stores the page
 * data and splits the English sentence on spaces. buildTagBeans then styles the words by
 * paragraph; they are added with line breaks to the tag group, and a new highlighter is built from
 * the page's audio track. The highlight methods delegate to that highlighter, and each text change
 * reported by the tag group scrolls that tag to the middle of the scroll view. Most other methods
 * return early when their view is absent from the inflated layout or was cleared by release.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.gardenor.daltenix.customview.tag.CustomTagGroup;
import com.gardenor.daltenix.customview.tag.TagBean;
import com.gardenor.daltenix.customview.tag.TagGroup;
import com.gardenor.daltenix.customview.tag.WordHighlighter;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj.Paragraphs;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj.TagStyle;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.SingleWordInfo;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.FileUtils;
import com.gardenor.raccoon.common.utils.ImageLoader;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;
import java.util.List;

public class BookGuideView extends FrameLayout {
    public static final String TAG = "BookGuideView";

    // 图书整个 ViewGroup 容器中内容的布局方向，绘本横向类型的
    public static final int LAYOUT_TYPE_HORIZONTAL = 0;
    // 图书整个 ViewGroup 容器中内容的布局方向，绘本竖向类型的
    public static final int LAYOUT_TYPE_VERTICAL = 1;
    /**
     * The default has the same value as the horizontal type.
     */
    public static final int LAYOUT_TYPE_DEFAULT = 0;

    private ScrollView scrollView;
    private CustomTagGroup tagGroup = null;
    private ImageView readPicView = null;
    private ImageView bgImageView = null;
    private ImageView playView = null;
    /**
     * Built in setupContent and replaced on each setText; null before the first page is set.
     */
    private WordHighlighter highlighter = null;
    private TextView pageNumView = null;

    /**
     * 绘本数据
     */
    private PictureResObj pictureRes;

    /**
     * 是否为英文
     */
    private boolean english;

    /**
     * 布局类型
     */
    private int layoutType = LAYOUT_TYPE_HORIZONTAL;

    public BookGuideView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public BookGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public BookGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Every word first becomes a "normal" tag; with paragraphs present, only words inside a
     * paragraph range are kept, styled per range, and each paragraph is followed by a "\n" tag.
     */
    private List<TagBean> buildTagBeans(List<Paragraphs> paragraphList, List<String> strings) {
        List<TagBean> tagBeans = new ArrayList<>();
        for (String item : strings) {
            TagBean tagBean = new TagBean();
            tagBean.style = "normal";
            tagBean.text = item;
            tagBeans.add(tagBean);
        }
        if (paragraphList != null && paragraphList.size() != 0) {
            // 按照每个段落，执行对应的样式逻辑
            List<TagBean> resultTagBeans = new ArrayList<>();
            for (Paragraphs paragraph : paragraphList) {
                // CollUtil.sub takes an exclusive end, hence to + 1, so paragraph from/to are
                // inclusive indices into the whole sentence, e.g. from 3, to 4 takes words 3 and
                // 4.
                List<TagBean> paragraphTags = CollUtil.sub(tagBeans, paragraph.from, paragraph.to + 1);
                RaccoonLog.warnTagged(TAG, "每个段落的内容 >>>>>>> " + paragraphTags.toString());
                List<TagStyle> styleList = paragraph.styleList;
                for (TagStyle itemStyle : styleList) {
                    int from = itemStyle.from;
                    int to = itemStyle.to;
                    String style = itemStyle.style;
                    for (int i = 0; i < paragraphTags.size(); i++) {
                        // Style ranges are inclusive and counted from the paragraph's first word,
                        // not from the sentence start.
                        if (i < from || i > to) {
                            continue;
                        }
                        TagBean itemChild = paragraphTags.get(i);
                        // The style is written into the TagBean objects taken from tagBeans.
                        itemChild.style = style;
                    }
                }
                resultTagBeans.addAll(paragraphTags);
                // This break tag gets text only; setupContent recognises it by the newline and
                // adds a line break.
                TagBean newLine = new TagBean();
                newLine.text = "\n";
                resultTagBeans.add(newLine);
            }
            return resultTagBeans;
        }
        // Without paragraphs, every word keeps the "normal" style and no breaks are added.
        return tagBeans;
    }

    private void initViews(Context context) {
        int layoutId = getLayoutId();
        View view = LayoutInflater.from(context).inflate(layoutId, this);
        // 获取整个ViewGroup容器view
        rootLayout = view.findViewById(R.id.mClBg);
        bgImageView = view.findViewById(R.id.read_view_bg_iv);
        // 绘本对应配图
        readPicView = view.findViewById(R.id.read_pic_iv);
        // 当前页码
        pageNumView = view.findViewById(R.id.page_num_tv);
        // 点击事件触发按钮，例如：朗读按钮
        playView = view.findViewById(R.id.daltenix_play_iv);
        //绘本内容
        wordContainer = view.findViewById(R.id.word_container_cl);
        scrollView = view.findViewById(R.id.scroll_view);
        tagGroup = view.findViewById(R.id.word_container);
        // The tag group reports each text change with a view, which scrollToView centres.
        if (tagGroup != null) {
            tagGroup.setOnTextChangeListener(this::scrollToView);
        }
    }

    private int getLayoutId() {
        // Anything other than vertical gets the horizontal layout; vertical pages use the tablet
        // variant when AppGlobals.isPad is set.
        if (layoutType != LAYOUT_TYPE_VERTICAL) {
            return R.layout.view_read_follow_page_hor_guide;
        }
        if (AppGlobals.isPad) {
            return R.layout.view_read_follow_page_ver_guide_tab;
        } else {
            return R.layout.view_read_follow_page_ver_guide;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // layoutType must be read before initViews, because getLayoutId picks the layout from it.
        if (attrs != null || defStyle != 0) {
            // 拿到上下文Context，以及TypedArray，存储着XML属性里的数据
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CommonBaseReadBook, 0, 0);
            try {
                layoutType = typedArray.getInt(R.styleable.CommonBaseReadBook_layoutType, LAYOUT_TYPE_HORIZONTAL);
            } finally {
                typedArray.recycle();
            }
        }
        initViews(context);
    }


    private ConstraintLayout rootLayout;
    private ConstraintLayout wordContainer;

    /**
     * 滚动到指定的View并居中显示
     *
     * @param scrollTarget 目标View
     */
    private void scrollToView(View scrollTarget) {
        if (scrollView == null) { // 如果没有滚动能力，直接返回
            return;
        }
        if (tagGroup == null) { // 如果没有标签组，直接返回
            return;
        }
        int containerHeight = scrollView.getHeight();
        // If the tag group fits inside the scroll view, there is nothing to scroll.
        if (containerHeight >= tagGroup.getHeight()) {
            return;
        }
        // 1. 获取目标view在父布局中的位置
        int viewTop = scrollTarget.getTop();
        int viewBottom = scrollTarget.getBottom();
        int viewCenterY = (viewBottom + viewTop) / 2;
        int scrollY = scrollView.getScrollY();
        // Offset that puts the target's centre at the viewport's middle. E.g. top 500 and bottom
        // 560 give centre 530; with scrollY 100 and height 400, y = 530 - 100 - 200 = 230.
        int y = viewCenterY - scrollY - containerHeight / 2;
        // 2. 平滑滚动ScrollView以将目标view居中显示
        scrollView.smoothScrollBy(0, y);
    }

    private void setupContent(List<Paragraphs> paragraphList, String sentenceEn) {
        if (tagGroup == null) {
            return;
        }
        // Both the child views and the group's own tag state are cleared before the new page is
        // added.
        tagGroup.removeAllViews();
        tagGroup.resetTags();
        String spaces = " ";

        // Padding each newline with spaces makes it a separate token, e.g. "Hi\nyou" becomes "Hi
        // \n you" and splits into "Hi", "\n", "you".
        if (sentenceEn.contains("\n")) {
            sentenceEn = sentenceEn.replaceAll("\n", " \n ");
        }
        List<String> strings = CharSequenceUtil.split(sentenceEn, spaces);

        List<TagBean> tagBeans = buildTagBeans(paragraphList, strings);
        for (int i = 0; i < tagBeans.size(); i++) {
            TagBean data = tagBeans.get(i);
            // Empty tokens from repeated spaces add no tag.
            if (TextUtils.isEmpty(data.text) || TextUtils.equals(data.text, " ")) {
                continue;
            }
            if (data.text.contains("\n")) {
                // 换行
                tagGroup.addLineBreak(tagGroup.getChildCount());
            } else {
                tagGroup.addTag(data);
            }
        }

        // pictureRes must already be assigned here, which setText does; the track entries are only
        // logged before going to the highlighter as they are.
        List<SingleWordInfo> originAudioTrack = pictureRes.originAudioTrack;
        if (originAudioTrack != null && !originAudioTrack.isEmpty()) {
            for (int i = 0; i < originAudioTrack.size(); i++) {
                SingleWordInfo singleWordInfo = originAudioTrack.get(i);
                RaccoonLog.warnTagged("AudioTrack", "装载字幕 setupContent AudioTrack:" + singleWordInfo.toString());
            }
        }

        // A new highlighter is built over the rebuilt tag group, with large text off until
        // setHighlightEnabled changes it.
        highlighter = new WordHighlighter(originAudioTrack, tagGroup, 20f);
        highlighter.setLargeText(false);
    }

    /**
     * After release, the view-based methods return early.
     */
    public void release() {
        // Only the picture, tag group and scroll view references are cleared; methods that check
        // one of these return early afterwards.
        readPicView = null;
        tagGroup = null;
        scrollView = null;
    }


    /**
     * highlighter exists only after setText has run; before that no view is found.
     */
    public View findWordView(String name) {
        if (highlighter == null) {
            return null;
        }
        return highlighter.findTagView(name);
    }


    public boolean hasChineseSentence() {
        if (pictureRes == null) {
            return false;
        }
        return !TextUtils.isEmpty(pictureRes.sentenceCh);
    }


    /**
     * Window coordinates of the scroll view's left edge at its vertical middle, e.g. a view at
     * (40, 300) with height 200 gives (40, 400).
     */
    @Nullable
    public int[] getTextCenterLeftLocation() {
        if (scrollView == null) {
            return null;
        }
        int[] location = new int[2];
        scrollView.getLocationInWindow(location);
        int height = scrollView.getHeight();
        location[1] += height / 2;
        return location;
    }

    public String getWords() {
        // english becomes true only in setText, so before any page is set the Chinese branch runs
        // and returns "" while there is no data.
        if (english) {
            return pictureRes != null ? pictureRes.sentenceEn : "";
        } else {
            return pictureRes != null ? pictureRes.sentenceCh : "";
        }
    }

    // 此播放词亮起
    public void highlightWords(String[] words) {
        if (pictureRes == null) {
            return;
        }
        if (highlighter == null) {
            return;
        }
        // Each word is marked in turn; a null or empty array clears all highlights instead.
        if (words != null && words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                highlighter.markWord(word);
            }
        } else {
            highlighter.clearHighlight();
        }
    }

    public void stopHighlight() {
        // Unlike clearHighlight, this also does nothing while no page data is set.
        if (pictureRes == null) {
            return;
        }
        if (highlighter == null) {
            return;
        }
        highlighter.clearHighlight();
    }

    /**
     * 清除高亮
     */
    public void clearHighlight() {
        if (highlighter != null) {
            highlighter.clearHighlight();
        }
    }

    public void scrollToTop() {
        if (scrollView == null) {
            return;
        }
        scrollView.smoothScrollTo(0, 0);
    }

    // 适配横板时需要修改添加margin
    public void adjustRootMargin() {
        if (rootLayout != null) {
            // Posting defers the change to the root's message queue; the cast requires a
            // ConstraintLayout parent, and the start margin is 110 dp converted to pixels.
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) rootLayout.getLayoutParams();
                    mlp.setMarginStart(DisplayUtil.dpToPxApp(110f));
                    rootLayout.setLayoutParams(mlp);
                }
            });
        }
    }

////------------------上面的是业务方法---------------------------------


    public void setImageClickListener(int index, OnClickListener listener) {
        if (readPicView == null) {
            return;
        }
        readPicView.setOnClickListener(listener);
    }

    /**
     * With isAnimating false the button is hidden; otherwise isPlaying picks between the animated
     * and the static icon.
     */
    public void updatePlayState(boolean isAnimating, boolean isPlaying) {
        if (playView == null) {
            return;
        }
        if (isAnimating) {
            playView.setVisibility(VISIBLE);
            if (isPlaying) {
                playView.setImageResource(R.drawable.daltenix_animation_content_play);
                // The drawable is read back after setImageResource and started only if the
                // resource is a frame animation.
                Drawable drawable = playView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            } else {
                // A running frame animation is stopped before the static icon replaces it.
                Drawable drawable = playView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                playView.setImageResource(R.drawable.daltenix_little_icon_play_default);
            }
        } else {
            playView.setVisibility(GONE);
        }
    }

    public void loadReadPic(String localPath, int small) {
        if (readPicView == null) {
            return;
        }
        Context context = readPicView.getContext();
        // Image loading is skipped when the picture view's context is no longer usable.
        if (FileUtils.isInvalidContext(context)) {
            return;
        }
        ImageLoader.loadRoundImage(context, localPath, readPicView, R.drawable.course_intro_default, small);
    }

    public void setTagClickListener(int index, TagGroup.OnTagClickListener onTagClickListener) {
        if (tagGroup == null) {
            return;
        }
        tagGroup.setOnTagClickListener(onTagClickListener);
    }

    public void setImage(String string) {
        if (readPicView == null) {
            return;
        }
        Context context = readPicView.getContext();
        if (FileUtils.isInvalidContext(context)) {
            return;
        }
        ImageLoader.loadImageDefault(context, string, readPicView);
    }

    public void setImageBg(String string) {
        if (bgImageView == null) {
            return;
        }
        Context context = bgImageView.getContext();
        if (FileUtils.isInvalidContext(context)) {
            return;
        }
        ImageLoader.loadRoundedImage(context, string, bgImageView);
    }

    public void setPageNum(String pageNumString) {
        if (pageNumView == null) {
            return;
        }
        pageNumView.setText(pageNumString);
    }

    public void setText(PictureResObj current) {
        if (current == null) {
            return;
        }
        // pictureRes is assigned before setupContent, which reads its audio track; english is set
        // only after the tags are built.
        pictureRes = current;
        setupContent(current.paragraphs, current.sentenceEn);
        english = true;
    }

    public void setToneBtnClickListener(OnClickListener clickListener) {
        if (playView != null) {
            playView.setOnClickListener(clickListener);
        }
    }

    public void setHighlightDuration(long millis) {
        // Does nothing until setText has built a highlighter.
        if (highlighter != null) {
            highlighter.highlightAtDuration(millis);
        }
    }

    public void setHighlightEnabled(boolean largeText) {
        // Like setHighlightDuration, this has no effect before setText; the next setText resets
        // large text to off.
        if (highlighter != null) {
            highlighter.setLargeText(largeText);
        }
    }
}
