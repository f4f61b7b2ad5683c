/*
 * Shows one picture-book reading page. Construction inflates a horizontal or vertical layout,
 * chosen by a styled attribute. setText stores a PictureResObj and splits its English sentence
 * into styled word tags, with paragraph line breaks, inside a CustomTagGroup; it also builds a
 * WordHighlighter over the sentence's audio track. Highlighting is then driven by seekTo (playback
 * time) or highlightWords (explicit words), and each text change reported by the tag group scrolls
 * that tag to the middle of the scroll view. The translation text and its icon follow the Chinese
 * sentence and the text view's visibility. release nulls three views, so methods guarded on them
 * return early afterwards.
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

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.gardenor.daltenix.customview.tag.CustomTagGroup;
import com.gardenor.daltenix.customview.tag.TagBean;
import com.gardenor.daltenix.customview.tag.TagGroup;
import com.gardenor.daltenix.customview.tag.WordHighlighter;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.SingleWordInfo;
import com.gardenor.raccoon.common.utils.FileUtils;
import com.gardenor.raccoon.common.utils.ImageLoader;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 故事详情page，自定义view
 */
public class BookReadView extends FrameLayout {

    public static final String TAG = "BookReadView";

    /**
     * 默认
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * 横版
     */
    public static final int TYPE_HOR = 0;
    /**
     * 竖版
     */
    public static final int TYPE_VER = 1;

    /**
     * 显示句子/段落
     */
    private CustomTagGroup tagGroup = null;
    /**
     * 单词高亮
     */
    private WordHighlighter player = null;
    /**
     * 底部显示第几页
     */
    private TextView pageNumView = null;
    /**
     * 文本内容滚动区域
     */
    private ScrollView scrollView;
    /**
     * 播放动画
     */
    private ImageView playIcon = null;
    /**
     * 文本内容翻译
     */
    private TextView translationTextView;
    /**
     * 翻译按钮
     */
    private ImageView translationIcon;
    /**
     * 记录是否显示英文，true显示
     */
    private boolean showEnglish;
    /**
     * 记录当前布局类型
     */
    private int layoutType = TYPE_DEFAULT;
    /**
     * 图片
     */
    private RoundImageView picView = null;
    /**
     * 背景图
     */
    private ImageView bgView = null;
    /**
     * 记录故事信息
     */
    private PictureResObj pictureData;

    /**
     * Every constructor ends in readAttributes, which also inflates the layout, so the view fields
     * are bound once construction finishes.
     */
    public BookReadView(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public BookReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public BookReadView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        readAttributes(context, set, defStyleAttr);
    }

    /**
     * 构建文本内容
     */
    private List<TagBean> buildTagBeans(List<PictureResObj.Paragraphs> paragraphsList, List<String> words) {
        //将单词转换成标签
        List<TagBean> tagBeans = new ArrayList<>();
        // Each token becomes a tag with the "normal" style, in split order, so index i here is
        // token i of the sentence; the paragraph ranges below are indexes into this list.
        for (String word : words) {
            TagBean bean = new TagBean();
            bean.style = "normal";
            bean.text = word;
            tagBeans.add(bean);
        }

        // Without paragraph data the flat token list is returned as is, with no line breaks and no
        // styles beyond "normal".
        if (paragraphsList == null || paragraphsList.size() == 0) return tagBeans;

        //根据段落对象样式，给每段文本添加结束符，和样式
        List<TagBean> paragraphList = new ArrayList<>();
        for (PictureResObj.Paragraphs mDataParagraphsBean : paragraphsList) {
            int paragraphsFrom = mDataParagraphsBean.from;
            int paragraphsTo = mDataParagraphsBean.to;
            // Paragraph from/to are inclusive token indexes, while sub's end is exclusive, hence
            // the +1; from 4 to 9 takes tokens 4 through 9.
            List<TagBean> paragraphsContentList = CollUtil.sub(tagBeans, paragraphsFrom, paragraphsTo + 1);

            RaccoonLog.warnTagged(TAG, "每个段落的内容 >>>>>>> "+paragraphsContentList.toString());

            List<PictureResObj.TagStyle> tagStyleList = mDataParagraphsBean.styleList;
            // Style ranges are inclusive and counted from the start of the paragraph, not of the
            // sentence. For a paragraph spanning tokens 4–9, a style from 0 to 1 restyles tokens 4
            // and 5. Where ranges overlap, the later style in the list wins.
            for (PictureResObj.TagStyle mTagStyle : tagStyleList) {
                int tagStyleFrom = mTagStyle.from;
                int tagStyleTo = mTagStyle.to;
                String tagStyle = mTagStyle.style;
                for (int i = 0; i < paragraphsContentList.size(); i++) {
                    if (i >= tagStyleFrom && i <= tagStyleTo) {
                        paragraphsContentList.get(i).style = tagStyle;
                    }
                }
            }

            //添加至总的段落类列表
            paragraphList.addAll(paragraphsContentList);
            //添加段落结束符
            TagBean tagBean = new TagBean();
            // This break tag has no style; setupContent turns any text containing a newline into a
            // line break rather than a word tag.
            tagBean.text = "\n";
            paragraphList.add(tagBean);
        }
        // Only tokens covered by some paragraph range reach the result; tokens outside every range
        // are dropped.
        return paragraphList;
    }


    /**
     * 初始化view
     */
    private void initViews(Context context) {
        int layoutId = getLayoutId();
        // Inflating with this as the root attaches the layout as children of this view, so the
        // lookups below search this view.
        View mView = LayoutInflater.from(context).inflate(layoutId, this);


        // An id missing from the chosen layout leaves its field null; the public methods
        // null-check these fields before using them.
        bgView = mView.findViewById(R.id.read_view_bg_iv_left);
        picView = mView.findViewById(R.id.read_pic_iv);
        pageNumView = mView.findViewById(R.id.page_num_tv);
        playIcon = mView.findViewById(R.id.daltenix_play_iv);
        //文本内容区
        scrollView = mView.findViewById(R.id.scroll_view);
        tagGroup = mView.findViewById(R.id.word_container);
        //翻译文本内容区
        translationTextView = mView.findViewById(R.id.mTvLocalContent);
        translationIcon = mView.findViewById(R.id.mIvTranslation);

        //文本内容自己带的回调
        if (tagGroup != null) {
            // 监听 CustomTagGroup 状态变化，添加滚动
            tagGroup.setOnTextChangeListener(tag -> scrollToView(tag));
        }


    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs != null || defStyle != 0) {
            // Attributes are read only when a set or a style is given; otherwise layoutType stays
            // TYPE_DEFAULT.
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CommonBaseReadBook, 0, 0
            );
            try {
                // Set values from attributes
                layoutType = a.getInt(R.styleable.CommonBaseReadBook_layoutType, TYPE_DEFAULT);
            } finally {
                a.recycle();
            }
        }

        // Must run after layoutType is read, because getLayoutId picks the layout from it.
        initViews(context);
    }

    /**
     * 获取布局文件
     */
    private int getLayoutId() {
        // TYPE_HOR and TYPE_DEFAULT are both 0, so they share the first case. Any other unknown
        // value also falls back to the horizontal layout.
        switch (layoutType) {
            case TYPE_HOR:
                return R.layout.view_read_follow_page_hor;
            case TYPE_VER:
                return R.layout.view_read_follow_page_ver;
            default:
                return R.layout.view_read_follow_page_hor;
        }
    }

    /**
     * 自定义滚动，将当前单词滚动到文本区域中间
     */
    private void scrollToView(View currentEditText) {
        if (scrollView == null) {
            return;
        }
        if (tagGroup == null) {
            return;
        }
        // 获取scrollView的高
        int scrollViewHeight = scrollView.getHeight();
        // tagGroup 实际高度
        int contentHeight = tagGroup.getHeight();
        // When the whole tag group fits inside the viewport there is nothing to scroll.
        if (scrollViewHeight >= contentHeight) {
            // 不需要滚动
            return;
        }
        // textView顶部到tagGroup顶部的高度
        int textViewTop = currentEditText.getTop();
        // textView底部到tagGroup顶部的高度
        int textViewBottom = currentEditText.getBottom();
        // 当前滚动位置
        final int scrollViewTop = scrollView.getScrollY();
        final int center = (textViewBottom + textViewTop) / 2;
        // Distance from the tag's center to the viewport's center. For example, tag top 300 and
        // bottom 340 give center 320; with scrollY 100 and height 200, dis = 320 − 100 − 100 =
        // 120, so the view scrolls down 120.
        int dis = center - scrollViewTop - scrollViewHeight / 2;
        scrollView.smoothScrollBy(0, dis);
    }

    //========================================外部调用===========================================//


    private void updateTranslationIcon() {
        if (translationIcon == null) {
            return;
        }
        // 根据翻译文本的状态和数据对翻译图标进行更新
        int textViewVisibility = translationTextView.getVisibility();

        // Three states: gray when data is loaded but has no Chinese sentence; the plain icon when
        // the translation text is GONE; otherwise the "show" icon. A missing translation takes
        // priority over visibility, and INVISIBLE counts as shown.
        int vectorImage = R.drawable.ic_pb_listing_translation_show;
        if (pictureData != null
                && (TextUtils.isEmpty(pictureData.sentenceCh))) {
            vectorImage = R.drawable.ic_pb_listing_translation_gray;
        } else if (textViewVisibility == View.GONE) {
            vectorImage = R.drawable.ic_pb_listing_translation;
        }
        translationIcon.setImageResource(vectorImage);
    }

    /**
     * 绘制阅读内容，并高亮显示
     */
    private void setupContent(List<PictureResObj.Paragraphs> paragraphs, String sentenceEn) {
        // Both the child views and the tag state are cleared, so a second setText replaces the
        // content instead of appending to it.
        if (tagGroup == null) {
            return;
        }
        //清空所有子 Tag
        tagGroup.removeAllViews();
        //清空所有的对象信息
        tagGroup.resetTags();
        // 将句子按照空格分割为单词
        String content = sentenceEn;
        //以下方式可以兼容\n的方式
        if (content.contains("\n")) {
            // Padding each newline with spaces makes it a token of its own: "Hi.\nBye" becomes
            // "Hi. \n Bye" and splits into "Hi.", "\n", "Bye". These newline tokens count toward
            // the paragraph indexes.
            content = content.replaceAll("\n", " \n ");
        }
        List<String> words = CharSequenceUtil.split(content, " ");

        //设置具体内容
        List<TagBean> tagBeans = buildTagBeans(paragraphs, words);


        //循环添加标签
        for (int i = 0; i < tagBeans.size(); i++) {
            TagBean tagBean = tagBeans.get(i);
            //过滤null值与空格
            if (TextUtils.isEmpty(tagBean.text) || TextUtils.equals(tagBean.text, " ")) continue;
            if (tagBean.text.contains("\n")) {
                //换行
                tagGroup.addLineBreak(tagGroup.getChildCount());
            } else {
                //必须使用 addTag 方法,而不是addView
                tagGroup.addTag(tagBean);
            }
        }

        // Reads pictureData, which setText assigns just before calling this method.
        List<SingleWordInfo> audioTrack = pictureData.originAudioTrack;
        if (audioTrack != null && !audioTrack.isEmpty()) {
            for (int i = 0; i < audioTrack.size(); i++) {
                RaccoonLog.warnTagged("AudioTrack", "装载字幕 setupContent AudioTrack:" + audioTrack.get(i).toString());
            }
        }


        //构建高亮器
        player = new WordHighlighter(audioTrack, tagGroup, 20.0F);
        // A new highlighter replaces any earlier one on each call and starts with large-text mode
        // off; setAutoPlay switches that mode later.
        player.setLargeText(false);

    }

    /**
     * 释放资源
     */
    public void release() {
        // Only these three views are cleared. The highlighter and the other views stay, so seekTo
        // and findTagView keep working against the old tag group.
        picView = null;
        tagGroup = null;
        scrollView = null;
    }

    /**
     * 查询绘制的textContainer中的词汇对象View
     */
    public View findTagView(String wordText) {
        // The highlighter exists only after setText, so this returns null before then.
        if (player == null) {
            return null;
        }
        return player.findTagView(wordText);
    }

    /**
     * 是否存在翻译
     */
    public boolean hasTranslation() {
        if (pictureData == null) {
            return false;
        }
        return !TextUtils.isEmpty(pictureData.sentenceCh);
    }

    //================ 以下是对外提供的 ===============//

    /**
     * 获取文本区域最中间左边位置信息
     */
    @Nullable
    public int[] getTextCenterLeftLocation() {
        if (scrollView == null) {
            return null;
        }

        // x stays at the scroll view's left edge in window coordinates, and y becomes its vertical
        // center; a top of 500 with height 400 gives y = 700.
        int[] location = new int[2];

        // 获取相对于 Window 的位置
        scrollView.getLocationInWindow(location);

        int centerY = scrollView.getHeight() / 2;
        int textCenterY = location[1] + centerY;

        // 左边中轴位置
        location[1] = textCenterY;

        return location;
    }

    /**
     * 获取文本内容，显示英文时返回英文，否则返回翻译
     */
    public String getWords() {
        // setText sets showEnglish to true, and no method in this class sets it to false.
        if (showEnglish) {
            return pictureData != null ? pictureData.sentenceEn : "";
        } else {
            return pictureData != null ? pictureData.sentenceCh : "";
        }
    }

    /**
     * 高亮显示选中的词组
     */
    public void highlightWords(String[] wordTexts) {
        if (pictureData == null) {
            return;
        }
        if (player != null) {
            // Each given word is marked in turn; a null or empty array clears all highlighting
            // instead.
            if (wordTexts != null && wordTexts.length > 0) {
                for (int i = 0; i < wordTexts.length; i++) {
                    String text = wordTexts[i];
                    player.markWord(text);
                }
            } else {
                //清理选中状态
                player.clearHighlight();
            }
        }
    }

    /**
     * 重置单词高亮为初始颜色
     */
    public void resetHighlight() {
        // Unlike clearHighlight, this does nothing until setText has stored data.
        if (pictureData == null) {
            return;
        }
        if (player != null) {
            //清理选中状态
            player.clearHighlight();
        }
    }

    /**
     * 清理高亮
     */
    public void clearHighlight() {
        if (player != null) {
            //清理选中状态
            player.clearHighlight();
        }
    }

    /**
     * 向上滚动到顶部
     */
    public void scrollToTop() {
        if (scrollView == null) {
            return;
        }
        // 设置滚动位置为顶部
        scrollView.smoothScrollTo(0, 0);
    }

    //********************************以下是点击事件*********************************//

    /**
     * 设置图片点击事件
     *
     * @param resId    点击视图的资源id
     * @param listener 点击事件的监听器
     */
    public void setPicClickListener(int resId, final View.OnClickListener listener) {
        if (picView == null) {
            return;
        }
        picView.setOnClickListener(listener);
    }

    /**
     * 控制动画状态
     *
     * @param isShow        显示
     * @param isClipDrawble 播放
     */
    public void updatePlayIcon(boolean isShow, boolean isClipDrawble) {
        if (playIcon == null) {
            return;
        }
        if (isShow) {
            playIcon.setVisibility(View.VISIBLE);
            if (isClipDrawble) {
                playIcon.setImageResource(R.drawable.daltenix_animation_content_play);
                Drawable clipDrawable = playIcon.getDrawable();
                // The animation starts only if the new resource really inflates to an
                // AnimationDrawable; any other drawable is just shown as is.
                if (clipDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) clipDrawable;
                    animationDrawable.start();
                }
            } else {
                // Stops the currently running animation before its drawable is replaced by the
                // static icon.
                Drawable clipDrawable = playIcon.getDrawable();
                if (clipDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) clipDrawable;
                    animationDrawable.stop();
                }

                playIcon.setImageResource(R.drawable.daltenix_little_icon_play_default);
            }
        } else {
            // Hiding leaves the current drawable in place; an animation is stopped only on the
            // show-but-not-playing branch.
            playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击单词播放
     *
     * @param resourceId 点击单词的资源 ID
     * @param listener   点击该资源时需要执行的监听器
     */
    public void setTagClickListener(int resourceId, TagGroup.OnTagClickListener listener) {
        if (tagGroup != null) {
            tagGroup.setOnTagClickListener(listener);
        }
    }

    /**
     * 按播放时间高亮
     */
    public void seekTo(long time) {
        if (player != null) {
            // Does nothing until setText has built the highlighter.
            player.highlightAtDuration(time);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        if (player != null) {
            player.setLargeText(autoPlay);
        }
    }

    /**
     * 加载图片
     */
    public void setImage(String url) {
        if (picView == null) {
            return;
        }
        Context context = picView.getContext();
        // 页面已销毁时不再加载
        if (FileUtils.isInvalidContext(context)) {
            return;
        }

        ImageLoader.loadImageDefault(context, url, picView);
    }

    /**
     * 设置背景图
     */
    public void setImageBg(String url) {
        if (bgView == null) {
            return;
        }
        Context context = bgView.getContext();
        // Same context check as setImage, but the background goes through the rounded-image
        // loader.
        if (FileUtils.isInvalidContext(context)) {
            return;
        }
        ImageLoader.loadRoundedImage(context, url, bgView);
    }

    /**
     * 设置底部页码显示
     */
    public void setPageNum(String str) {
        if (pageNumView == null) {
            return;
        }
        pageNumView.setText(str);
    }

    /**
     * 设置文本数据
     *
     * @param object 实体类
     */
    public void setText(PictureResObj object) {
        if (object == null) {
            return;
        }
        //存储故事对象信息
        pictureData = object;
        //绘制阅读内容
        setupContent(object.paragraphs, object.sentenceEn);

        // Reset on every new page, so getWords returns the English sentence.
        showEnglish = true;

        // 设置翻译文本
        if (translationTextView != null) {
            translationTextView.setText(object.sentenceCh);
        }

        // Runs after the data and text are set, so the icon reflects this page's translation.
        updateTranslationIcon();

    }

    /**
     * 设置播放点击事件监听器
     *
     * @param listener 要设置的播放点击事件监听器
     */
    public void setToneBtnClickListener(View.OnClickListener listener) {
        if (playIcon != null) {
            playIcon.setOnClickListener(listener);
        }
    }

    /**
     * 设置翻译按钮的点击监听器
     *
     * @param listener 需要设置的点击事件监听器
     */
    public void setTranslationBtnClickListener(View.OnClickListener listener) {
        if (translationIcon != null) {
            translationIcon.setOnClickListener(listener);
        }
    }

    /**
     * 设置翻译文本视图的可见性
     *
     * @param visibility 设置可见性的值
     */
    public void setTranslationTextView(int visibility) {
        if (translationTextView != null) {
            translationTextView.setVisibility(visibility);
        }
        // The icon's state depends on the text view's visibility, so it is refreshed right after
        // that visibility changes.
        updateTranslationIcon();
    }

    /**
     * 设置翻译视图的可见性
     *
     * @param visibility 翻译视图的可见性
     */
    public void setTranslationView(int visibility) {
        // Sets both views to the same visibility but does not refresh the icon image.
        if (translationIcon != null) {
            translationIcon.setVisibility(visibility);
        }

        if (translationTextView != null) {
            translationTextView.setVisibility(visibility);
        }
    }
}
