/*
 * Share card for a lesson's growth record that inflates a fixed layout, binds its views and fills
 * them from a ShareGrowthRecordBean. setData sets the texts and hides the word or sentence block
 * that is empty. It also registers a layout listener that, once the views are measured, turns
 * their heights into max line counts so the text fits the content block. setTextSize and
 * setViewScale are separate calls that rescale text sizes and layout dimensions by 2 divided by
 * the display density. Label texts are looked up by string key through ResourceUtil at
 * construction.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.ShareGrowthRecordBean;

import app.statusbar.StatusBarUtil;

/**
 * 课后分享的图片（用于分享）
 */

public class ShareGrowthView extends FrameLayout {
    private ShareGrowthRecordBean recordBean;

    public ShareGrowthView(Context context) {
        super(context);
        init(context);
    }

    public ShareGrowthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareGrowthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the root adds the layout as a child and returns this view,
        // so ButterKnife binds the fields against it.
        View view = View.inflate(context, R.layout.activity_share_content, this);
        ButterKnife.bind(view);
        // The 10sp size replaces the size of the three total labels only; all other text keeps its
        // layout size.
        if (AppDeviceInfo.screenShortSide <= 480) {
            // 手机屏幕短边小于等于480px(800*480,320*480等)，文字大小改为10sp
            int textSizePx = ScreenUtils.spToPxFromApp(10);
            mTvTotalWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            mTvTotalSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            mTvTotalChat.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        setLabelTexts();
    }

    private void setLabelTexts() {
        ResourceUtil.setText(mTvTotalWord, "attend_card_word_sum_split");
        ResourceUtil.setText(mTvTotalSentence, "share_growth_sentence_sum");
        ResourceUtil.setText(mTvTotalChat, "share_growth_talk_sum");
    }

    @BindView(R2.id.iv_student_avatar)
    WebImageView mIvStudentAvatar;

    @BindView(R2.id.tv_total_course)
    TextView mTvTotalCourse;

    @BindView(R2.id.tv_course_name)
    TextView mTvCourseName;

    @BindView(R2.id.iv_matter)
    ImageView mIvMather;

    @BindView(R2.id.tv_word_title)
    TextView mTvWordTitle;

    @BindView(R2.id.tv_word)
    TextView mTvWord;

    @BindView(R2.id.tv_sentence_title)
    TextView mTvSentenceTitle;

    @BindView(R2.id.tv_sentence)
    TextView mTvSentence;

    @BindView(R2.id.ll_total)
    View mLayoutTotal;

    @BindView(R2.id.tv_total_word)
    TextView mTvTotalWord;

    @BindView(R2.id.tv_total_sentence)
    TextView mTvTotalSentence;

    @BindView(R2.id.tv_total_chat)
    TextView mTvTotalChat;

    @BindView(R2.id.iv_share_top)
    ImageView mIvShareTop;

    @BindView(R2.id.iv_share_bottom)
    ImageView mIvShareBottom;

    @BindView(R2.id.ll_course_content)
    View mLayoutCourseContent;

    @BindView(R2.id.ll_new_content)
    View mLayoutNewContent;

    @BindView(R2.id.v_triangle)
    View mTriangleView;

    /**
     * True when either string is null or empty.
     */
    private boolean anyEmpty(String str1,String str2){
        return TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2);
    }

    public void setData(ShareGrowthRecordBean bean) {
        recordBean = bean;
        // A null bean is stored, and every view is left unchanged.
        if (recordBean == null) {
            return;
        }

        mTvTotalCourse.setText(recordBean.title);
        mTvCourseName.setText(recordBean.coursName);
        boolean wordEmpty = anyEmpty(recordBean.wordTitle, recordBean.words);
        boolean senEmpty = anyEmpty(recordBean.sentenceTitle, recordBean.sentences);

        // When both blocks are empty, nothing is hidden and no line cap is set. When only one is
        // empty, that block's title and body are hidden. When both have content, words start
        // capped at 2 lines and sentences at 5 until the layout listener recomputes the caps.
        if (!wordEmpty || !senEmpty) {
            if (wordEmpty) {
                mTvWordTitle.setVisibility(GONE);
                mTvWord.setVisibility(GONE);
            } else if (senEmpty) {
                mTvSentenceTitle.setVisibility(GONE);
                mTvSentence.setVisibility(GONE);
            } else {
                mTvWord.setMaxLines(2);
                mTvSentence.setMaxLines(5);
            }
        }

        // Texts are set even for hidden blocks, so the views always hold the bean's values.
        mTvWordTitle.setText(recordBean.wordTitle);
        mTvWord.setText(recordBean.words);
        mTvSentenceTitle.setText(recordBean.sentenceTitle);
        mTvSentence.setText(recordBean.sentences);

        mTvTotalWord.setText(recordBean.wordTotal);

        // The sentence total is shown only when present, while the word and chat totals are always
        // set.
        if (TextUtils.isEmpty(recordBean.sentenceTotal)) {
            mTvTotalSentence.setVisibility(GONE);
        } else {
            mTvTotalSentence.setVisibility(VISIBLE);
            mTvTotalSentence.setText(recordBean.sentenceTotal);
        }

        mTvTotalChat.setText(recordBean.chatTotal);

        // Measured heights exist only after layout, so the line caps are computed in the listener;
        // each setData call registers the same listener instance.
        mIvMather.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener unregisters itself only when this build check passes; otherwise it runs
            // again on later layout passes.
            if (BuildUtils.experimentalVersionGE(16)) {
                mIvMather.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            int heightWordTitle = mTvWordTitle.getMeasuredHeight();
            int heightSentenceTitle = mTvSentenceTitle.getMeasuredHeight();
            int heightWord = mTvWord.getMeasuredHeight();
            int heightSentence = mTvSentence.getMeasuredHeight();
            Paint.FontMetrics fontMetrics = mTvSentence.getPaint().getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent; // 单行文字的高度（字体基本高度）
            // A block hidden with GONE measures 0 height, which is how these branches tell which
            // blocks are shown.
            if (heightWordTitle > 0 && heightWord > 0) { // 单词和句子
                if (heightSentenceTitle > 0 && heightSentence > 0) {

                    // The 20dp and 24dp vertical paddings are subtracted along with both title
                    // heights.
                    int paddingAll = ScreenUtils.dipToPx(20) + ScreenUtils.dipToPx(24); // 上下的padding
                    int heightRemain = mLayoutNewContent.getMeasuredHeight() - heightWordTitle
                            - heightSentenceTitle - paddingAll; // 计算出所有的剩余高度

                    // 按照2比5的比例分配剩余高度给单词和句子
                    int heightRemainWord = heightRemain * 2 / 7;
                    int heightRemainSentence = heightRemain * 5 / 7;
                    // Example: a content height of 600 px, titles of 40 px each and padding of 88
                    // px leave 432 px. Words get 432 * 2 / 7 = 123 px and sentences 432 * 5 / 7 =
                    // 308 px, so at 30 px per line they are capped at 4 and 10 lines.
                    mTvWord.setMaxLines((int) (heightRemainWord / textHeight));
                    mTvSentence.setMaxLines((int) (heightRemainSentence / textHeight));
                } else { // 只有单词
                    // With only words, the cap is the number of whole lines that fit the height
                    // the word view has already measured.
                    mTvWord.setMaxLines((int) Math.floor(heightWord / textHeight));
                }
            } else { // 只有句子
                // Also reached whenever the word title or body measured 0, not only when the word
                // block was hidden.
                mTvSentence.setMaxLines((int) Math.floor(heightSentence / textHeight));
            }
        }
    };

    public void setImageAvatar(Bitmap bitmap) {
        mIvStudentAvatar.setImageBitmap(bitmap);
    }

    public void setAvatarUrl(String avatarUrl) {

        mIvStudentAvatar.displayImage2(avatarUrl, R.drawable.tea);
    }

    public void setTextSize(int textSize) {
        // Uses scaledDensity, so the factor follows the font scale: at scaledDensity 3 the factor
        // is 2/3, and 45 px text becomes 30 px.
        float density = AppDeviceInfo.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        float scale = 2 /density;

        // Each call multiplies the current size again, so calling this twice shrinks the text
        // twice.
        mTvTotalCourse.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalCourse.getTextSize() * scale);
        mTvCourseName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvCourseName.getTextSize() * scale);
        mTvWordTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvWordTitle.getTextSize() * scale);
        mTvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvWord.getTextSize() * scale);
        mTvSentenceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSentenceTitle.getTextSize() * scale);
        mTvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSentence.getTextSize() * scale);
        mTvTotalWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalWord.getTextSize() * scale);
        mTvTotalSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalSentence.getTextSize() * scale);
        mTvTotalChat.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTotalChat.getTextSize() * scale);

    }

    public void setViewScale(int scaleWidth) {
        float density = AppDeviceInfo.getAppContext().getResources().getDisplayMetrics().density;
        // Uses density rather than scaledDensity: at density 3 the factor is 2/3, so a dimension
        // converted to 177 px is set to 118 px.
        float scale = 2 / density;

        //设置头像
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvStudentAvatar.getLayoutParams();
        // The cast before this line requires the avatar's layout params to be margin params, and
        // the same holds for each cast below; the top and bottom images also need a RelativeLayout
        // parent.
        params.width = params.height = (int) (scale * ScreenUtils.dipToPx(59));
        // The status bar height is subtracted before scaling, so the avatar's top margin shrinks
        // by the scaled status bar height.
        params.topMargin = (int)((ScreenUtils.dipToPx(54) - StatusBarUtil.getStatusBarHeight(AppDeviceInfo.getAppContext())) * scale);
        mIvStudentAvatar.setLayoutParams(params);

        //设置"已学会"统计区域与底部灰框的距离
        ViewGroup.MarginLayoutParams paramsLayoutTotal = (ViewGroup.MarginLayoutParams) mLayoutTotal.getLayoutParams();
        paramsLayoutTotal.topMargin = (int)(ScreenUtils.dipToPx(40) * scale);
        mLayoutTotal.setLayoutParams(paramsLayoutTotal);

        //设置孩子image
        ViewGroup.LayoutParams paramsMather = mIvMather.getLayoutParams();
        paramsMather.width = (int) (ScreenUtils.dipToPx(72) * scale);
        paramsMather.height = (int)(ScreenUtils.dipToPx(87) * scale);
        mIvMather.setLayoutParams(paramsMather);

        //设置上方粉色背景图
        RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) mIvShareTop.getLayoutParams();
        // The width is fixed at 720 px and not scaled, while the height scales.
        paramsTop.width = 720;
        paramsTop.height = (int)(250 * scale);
        mIvShareTop.setLayoutParams(paramsTop);

        //设置底部灰色背景图
        RelativeLayout.LayoutParams paramsBottom = (RelativeLayout.LayoutParams) mIvShareBottom.getLayoutParams();
        paramsBottom.width = 720;
        paramsBottom.height = (int) (151 * scale);
        // Pins the bottom image to the parent's bottom edge.
        paramsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mIvShareBottom.setLayoutParams(paramsBottom);

        //设置灰色背景与白色背景的距离
        ViewGroup.MarginLayoutParams paramsCourseContent = (ViewGroup.MarginLayoutParams) mLayoutCourseContent.getLayoutParams();
        // Uses the same status bar subtraction as the avatar's top margin.
        paramsCourseContent.topMargin = (int)((ScreenUtils.dipToPx(85) - StatusBarUtil.getStatusBarHeight(AppDeviceInfo.getAppContext())) * scale);
        paramsCourseContent.bottomMargin = (int)(ScreenUtils.dipToPx(27) * scale);
        paramsCourseContent.setMarginStart((int) (ScreenUtils.dipToPx(10) * scale));
        paramsCourseContent.setMarginEnd((int) (ScreenUtils.dipToPx(10) * scale));
        mLayoutCourseContent.setLayoutParams(paramsCourseContent);

        // The padding is relative, so start and end follow the layout direction.
        mLayoutNewContent.setPaddingRelative((int)(ScreenUtils.dipToPx(25) * scale), (int)(ScreenUtils.dipToPx(12) * scale),
                (int)(ScreenUtils.dipToPx(25) * scale), (int)(ScreenUtils.dipToPx(12) * scale));
        ViewGroup.MarginLayoutParams paramsNewContent = (ViewGroup.MarginLayoutParams) mLayoutNewContent.getLayoutParams();
        paramsNewContent.setMarginStart((int)(ScreenUtils.dipToPx(22) * scale));
        paramsNewContent.setMarginEnd((int)(ScreenUtils.dipToPx(22) * scale));
        mLayoutNewContent.setLayoutParams(paramsNewContent);

        // 设置三角形和新课程的距离
        ViewGroup.MarginLayoutParams triangleParams = (ViewGroup.MarginLayoutParams) mTriangleView.getLayoutParams();
        triangleParams.width = (int)(ScreenUtils.dipToPx(15) * scale);
        triangleParams.height = (int)(ScreenUtils.dipToPx(15) * scale);
        triangleParams.setMarginStart((int)(ScreenUtils.dipToPx(22) * scale));
        mTriangleView.setLayoutParams(triangleParams);

    }

}
