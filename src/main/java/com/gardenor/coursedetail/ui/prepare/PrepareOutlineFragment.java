/*
 * Renders a course outline as up to four titled sections: objectives, core words, grammar points
 * and a preview video. The data comes from an OutlineBean handed in through setOutline. init binds
 * the section views, and initData then fills or hides each section depending on whether its Pair
 * in the outline is null, so the outline must be set before initData runs. Core words arrive as
 * one string split on newlines and commas, and are laid out as rounded tags in rows that wrap by
 * measured width. Tapping the video entry logs a click event and opens VideoActivity with the
 * Pair's second value as the URL.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.OutlineBean;
import com.gardenor.coursedetail.ui.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PrepareOutlineFragment extends PrepareBaseFragment {

    /**
     * Pixel value of ScreenUtils.dipToPx(1.0F), used as the unit for tag padding, margins, corner
     * radius and the row width budget; if it is 3, a 9-unit padding is 27 px.
     */
    private static final int dividerWidth = ScreenUtils.dipToPx(1.0F);

    /**
     * 大纲信息
     */
    OutlineBean outline;

    //**********  学习目标 start
    private TextView scoreTitle;
    private TextView scoreContent;
    //**********  核心语汇 start
    private TextView wordsTitle;
    private LinearLayout wordsContainer;
    //**********  知识要点
    private TextView grammarTitle;
    private TextView grammarContent;
    //**********  观看预习视频
    private TextView videoTitle;
    private View videoEntry;

    /**
     * 创建词语标签View
     *
     * @param content String
     * @return TextView
     */
    private TextView createWordTag(String content) {
        // Each tag is a new selectable TextView with 9 units of horizontal and 3 units of vertical
        // padding and a filled background rounded by 4 units; its width is not fixed here but
        // estimated later by measureTagWidth.
        BaseTextView wordTag = new BaseTextView(mActivity);
        wordTag.setText(content);
        wordTag.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        wordTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        wordTag.setGravity(Gravity.CENTER);
        wordTag.setPaddingRelative(dividerWidth * 9, dividerWidth * 3, dividerWidth * 9, dividerWidth * 3);
        wordTag.setLayoutParams(layoutParams);
        wordTag.setTextIsSelectable(true);
        ViewUtils.setSolidRoundedBackground(wordTag, getResources().getColor(R.color.color_f6f6f6),
                dividerWidth * 4);
        return wordTag;
    }

    /**
     * 预估文本的View宽度
     *
     * @param view    view
     * @param content String
     * @return float
     */
    private float measureTextWidth(TextView view, String content) {
        // Returns the width the view's paint needs to draw the whole string on one line, or 0 when
        // either argument is null.
        if (view != null && content != null) {
            TextPaint paint = view.getPaint();
            return Layout.getDesiredWidth(content, 0, content.length(), paint);
        }
        return 0f;
    }

    /**
     * 计算bg的最终宽度
     *
     * @param view    TextView
     * @param content String
     * @return int
     */
    private int measureTagWidth(TextView view, String content) {

        // Adds 20 units to the text width; with 3 px units, a word whose text is 150 px wide is
        // counted as 210 px.
        int measureTagWidth = (int) (measureTextWidth(view, content) + dividerWidth * (9 + 11));
        return measureTagWidth;
    }

    /**
     * 计算词语标签
     *
     * @param words String
     */
    private void addWordTags(String words) {
        // A null or empty string adds nothing; initData has already cleared the container.
        if (words == null || words.length() == 0)
            return;
        // Newlines and commas both separate words, so a,b followed by a newline and c yields a, b
        // and c; an empty piece between two adjacent commas becomes an empty tag, while
        // String.split drops trailing empty pieces.
        String[] wordArray = words.split("\n");

        List<String> wordList = new ArrayList<>();
        for (int j = 0; j < wordArray.length; j++) {
            String[] items = wordArray[j].split(",");
            for (int i = 0; i < items.length; i++) {
                wordList.add(items[i]);
            }
        }

        LinearLayout lineLayout = new LinearLayout(mActivity);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every tag, giving each a 10-unit top and start margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dividerWidth * 10, dividerWidth * 10, 0, 0);
        layoutParams.setMarginStart(dividerWidth * 10);

        // Running width of the current row: tag widths plus gaps.
        float realWidth = 0;
        for (int i = 0; i < wordList.size(); i++) {
            String word = wordList.get(i);
            TextView textView = createWordTag(word);
            float tagWidth = measureTagWidth(textView, word);
            realWidth += tagWidth;
            // Adds a 10-unit gap for every tag after the first in the row.
            if (lineLayout.getChildCount() > 0) {
                realWidth += dividerWidth * 10;
            }
            // Rows are limited to the screen's short side minus 30 units. With 3 px units and a
            // 1080 px short side the limit is 990: tags of 210, 400 and 300 px give 210 + 30 + 400
            // + 30 + 300 = 970 and share a row, while a further 100 px tag makes 1100 and starts a
            // new row.
            if (realWidth < AppDeviceInfo.screenShortSide - dividerWidth * (15 + 15)) {
                lineLayout.addView(textView, layoutParams);
            } else {
                // The full row is attached and a fresh one begins with the current tag, its width
                // reset to that tag alone with no gap; a tag wider than the limit ends up alone on
                // a row.
                wordsContainer.addView(lineLayout, llParam);
                lineLayout = new LinearLayout(mActivity);
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                realWidth = measureTagWidth(textView, word);
                lineLayout.addView(textView, layoutParams);
            }
        }
        // The last row is attached only here, and only when it holds at least one tag.
        if (lineLayout.getParent() != wordsContainer) {
            if (lineLayout.getChildCount() > 0) {
                wordsContainer.addView(lineLayout, llParam);
            }
        }
    }

    @Override
    public void init() {
        super.init();

        // initData reads these fields, so init must run first.
        scoreTitle = (TextView) findViewById(R.id.tv_study_score_title);
        scoreContent = (TextView) findViewById(R.id.tv_study_score_content);

        wordsTitle = (TextView) findViewById(R.id.tv_study_words_title);
        wordsContainer = (LinearLayout) findViewById(R.id.ll_container);

        grammarTitle = (TextView) findViewById(R.id.tv_study_grammar_title);
        grammarContent = (TextView) findViewById(R.id.tv_study_grammar_content);

        videoTitle = (TextView) findViewById(R.id.tv_study_video_title);
        videoEntry = findViewById(R.id.rl_prepare_image);
    }

    @Override
    public void initData() {
        super.initData();
        // Section titles are first set through ResourceUtil with these keys; when the matching
        // outline Pair is present the title is then replaced by its first value.
        ResourceUtil.setText(findViewById(R.id.tv_study_score_title), "tab_select_desc_learning_objectives");
        ResourceUtil.setText(findViewById(R.id.tv_study_words_title), "tab_select_desc_master_vocabulary");
        ResourceUtil.setText(findViewById(R.id.tv_study_grammar_title), "tab_select_desc_master_vocabulary_master_grammar");

        // With no outline only these titles change, and the sections keep their layout visibility.
        if (null != outline) {
            // Each section follows the same rule: a null Pair hides its title and body, otherwise
            // first becomes the title and second the body.
            if (null != outline.teachingTarget) {
                scoreTitle.setVisibility(View.VISIBLE);
                scoreContent.setVisibility(View.VISIBLE);
                scoreTitle.setText(outline.teachingTarget.first);
                scoreContent.setText(outline.teachingTarget.second);
            } else {
                scoreTitle.setVisibility(View.GONE);
                scoreContent.setVisibility(View.GONE);
            }

            if (null != outline.coreWords) {
                wordsTitle.setVisibility(View.VISIBLE);
                wordsContainer.setVisibility(View.VISIBLE);
                wordsTitle.setText(outline.coreWords.first);
                // Old tags are removed before new ones are added, so running initData again does
                // not duplicate them.
                wordsContainer.removeAllViews();
                addWordTags(outline.coreWords.second);
            } else {
                wordsTitle.setVisibility(View.GONE);
                wordsContainer.setVisibility(View.GONE);
            }

            if (null != outline.grammarPoints) {
                grammarTitle.setVisibility(View.VISIBLE);
                grammarContent.setVisibility(View.VISIBLE);
                grammarTitle.setText(outline.grammarPoints.first);
                grammarContent.setText(outline.grammarPoints.second);
            } else {
                grammarTitle.setVisibility(View.GONE);
                grammarContent.setVisibility(View.GONE);
            }

            if (null != outline.video) {
                videoTitle.setVisibility(View.VISIBLE);
                videoEntry.setVisibility(View.VISIBLE);
                videoTitle.setText(outline.video.first);
                // The click listener is attached only when a video exists. onClick reads
                // outline.video.second and relies on this.
                videoEntry.setOnClickListener(this);
            } else {
                videoTitle.setVisibility(View.GONE);
                videoEntry.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        // Only the video entry is handled here; other clicks reach only the base class.
        if (v == videoEntry) {
            Pair<String, String>[] data = new Pair[]{
                    new Pair<String, String>("appointment_id", getAppointmentId())
            };
            DataCollect.onClickEvent(getContext(), "CK_OLD_PREPARE_PLAY", data);
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            // The player gets the URL from outline.video.second and a localized title, under the
            // extras url and title.
            intent.putExtra("url", outline.video.second);
            intent.putExtra("title", getRString("tab_select_desc_class_preview_video"));
            startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The NBS begin and end calls bracket the inflation so the instrumentation can time it.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View layout = initLayout(R.layout.fragment_prepare_outline);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return layout;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * 设置大纲数据
     *
     * @param outline OutlineBean
     */
    public void setOutline(OutlineBean outline) {
        // Stores the bean read by initData and onClick; views already filled are not refreshed.
        this.outline = outline;
    }
}
