/*
 * Shows a list of prepared words as one inflated row per NewPrepareWord. Each row holds phonetic
 * text, an explanation, up to two example sentences with images, and read views for the word and
 * each sentence. setWords hands in the list, and renderWords draws it once onActivityCreated has
 * found the content layout. Every read view gets an index of row position times three plus a slot
 * (0 word, 1 first sentence, 2 second sentence). currentIndex keeps the slot last reported through
 * onStateChanged and is used to unfocus the previous read view and to colour recognition results.
 * The add button posts a collection toggle and flips its label on success.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.RatioImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.NewPrepareWord;
import com.gardenor.coursedetail.bean.NewPrepareWordContent;
import com.gardenor.coursedetail.view.PrepareReadView;
import network.callback.StringCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PrepareWordFragment extends PrepareBaseFragment implements PrepareReadView.OnReadViewStateChangeListener {

    /**
     * Holds one row's child views; it is stored as the row view's tag so callbacks can reach them
     * through contentLayout.getChildAt(row).getTag().
     */
    private static class WordHolder {
        TextView wordText; // 单词
        TextView addButton; // 添加为词汇
        TextView symbolText; // 音标
        LinearLayout explainLayout;
        TextView wordTypeText; // 词性
        TextView chineseText; // 解释
        LinearLayout wordLayout;
        TextView descText; // 单词描述
        PrepareReadView readWordView; // 单词朗读

        LinearLayout sentenceOneLayout; // 例句1
        TextView exampleEnglishOne; // 例句1英文
        TextView exampleChineseOne; // 例句1中文
        RatioImageView exampleImageOne; // 例句image
        PrepareReadView readOneView; // 例句1朗读

        LinearLayout sentenceTwoLayout; // 例句2
        TextView exampleEnglishTwo; // 例句2英文
        TextView exampleChineseTwo; // 例句2中文
        RatioImageView exampleImageTwo; // 例句image
        PrepareReadView readTwoView; // 例句2朗读
    }


    private View rootView;
    private LinearLayout contentLayout;


    private List<NewPrepareWord> words;
    private String courseId;
    /**
     * Slot last reported to onStateChanged, encoded as row times 3 plus 0, 1 or 2; it starts at 0,
     * the first row's word read view.
     */
    private int currentIndex;
    /**
     * Id of the word owning the last reported slot, added to event params when non-empty.
     */
    private String currentWordId;

    /**
     * Built on the first image bind and then shared by both image views of every row.
     */
    private DisplayImageOptions imageOptions;


    ///////////////////////////////////////////////
    private void addWordToCollection(final NewPrepareWord wordInfo, final int pos, final boolean add) {
        // The request type is 1 when add is true and 0 otherwise.
        Map<String, String> params = new HashMap<String, String>();
        params.put("courseId", wordInfo.courseId);
        params.put("preId", wordInfo.getId());
        boolean mAdd = add;
        if (mAdd) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
        }
        // After this inversion the logged state is the opposite of add, so add true logs state
        // false.
        mAdd = !mAdd;


        Map<String, String> data = new HashMap<>();
        data.put("appointment_id", getAppointmentId());
        data.put("type", "word");
        data.put("title_id", wordInfo.getId());
        data.put("state", String.valueOf(mAdd));
        DataCollect.onClickEvent(getContext(), "CK_OLD_PREPARE_COLLECTION", data);

        postRequest(ApiConfig.baseUrl + "/User/addNewWord", params, new StringCallback() {

            @Override
            public void onSuccessBiz(String resp) {
                // Skips all view work if the activity is no longer valid when the reply arrives.
                if (!isActivityValid()) {
                    return;
                }
                JSONObject respJson = JSON.parseObject(resp);
                // A reply that parses to null is reported as the generic network error.
                if (respJson == null) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                    return;
                }
                int state = respJson.getIntValue("code");
                String shownText = respJson.getString("remindMsg");
                // The server's remindMsg is shown whatever the code; only code 1 changes the
                // button.
                PromptManager.showToast(mActivity, shownText);
                // pos is the row's index in contentLayout; the bound check keeps a position from
                // going past the rows now present.
                if (state == 1 && pos < contentLayout.getChildCount()) {
                    View parentView = contentLayout.getChildAt(pos);
                    if (parentView == null) {
                        return;
                    }
                    WordHolder holder = (WordHolder) parentView.getTag();
                    if (holder == null) {
                        return;
                    }
                    String text;
                    // The label flips by comparing with its current text rather than by using add,
                    // so each successful reply swaps it to the other of the two texts.
                    if (TextUtils.equals(getRString("tab_select_desc_word_add"), holder.addButton.getText())) {
                        text = "+ " + getRString("tab_account_word");
                    } else {
                        text = getRString("tab_select_desc_word_add");
                    }
                    holder.addButton.setText(text);
                }
            }

            @Override
            public void onErrorBiz(int code, String errMsg) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
            }
        });
    }


    ////////////////////////////////////////////////////
    // 单词内容
    private View createWordView(final NewPrepareWord word, final int pos) {
        if (word == null) {
            return null;
        }
        // Inflates a parentless row, binds it and stores the holder as its tag; a null word yields
        // no view, which renderWords skips.
        View view = View.inflate(mActivity, R.layout.ui_prepare_word, null);
        final WordHolder holder = new WordHolder();
        holder.wordText = (TextView) ViewUtils.findViewInView(view, R.id.tv_word);
        holder.addButton = (TextView) ViewUtils.findViewInView(view, R.id.tv_add_word);
        holder.symbolText = (TextView) ViewUtils.findViewInView(view, R.id.tv_symbol);
        holder.explainLayout = (LinearLayout) ViewUtils.findViewInView(view, R.id.ll_explain);
        holder.wordTypeText = (TextView) ViewUtils.findViewInView(view, R.id.tv_word_type);
        holder.chineseText = (TextView) ViewUtils.findViewInView(view, R.id.tv_chinese);
        holder.wordLayout = (LinearLayout) ViewUtils.findViewInView(view, R.id.ll_word);
        holder.descText = (TextView) ViewUtils.findViewInView(view, R.id.tv_desc);
        holder.sentenceOneLayout = (LinearLayout) ViewUtils.findViewInView(view, R.id.ll_sentence_one);
        holder.readWordView = (PrepareReadView) ViewUtils.findViewInView(view, R.id.v_read_word);
        holder.exampleChineseOne = (TextView) ViewUtils.findViewInView(view, R.id.tv_example_chinese_one);
        holder.exampleEnglishOne = (TextView) ViewUtils.findViewInView(view, R.id.tv_example_english_one);
        holder.exampleImageOne = (RatioImageView) ViewUtils.findViewInView(view, R.id.iv_example_one);
        holder.readOneView = (PrepareReadView) ViewUtils.findViewInView(view, R.id.v_read_one);
        holder.sentenceTwoLayout = (LinearLayout) ViewUtils.findViewInView(view, R.id.ll_sentence_two);
        holder.exampleChineseTwo = (TextView) ViewUtils.findViewInView(view, R.id.tv_example_chinese_two);
        holder.exampleEnglishTwo = (TextView) ViewUtils.findViewInView(view, R.id.tv_example_english_two);
        holder.exampleImageTwo = (RatioImageView) ViewUtils.findViewInView(view, R.id.iv_example_two);
        holder.readTwoView = (PrepareReadView) ViewUtils.findViewInView(view, R.id.v_read_two);
        //赋值
        bindWord(holder, word, pos);
        view.setTag(holder);
        return view;
    }

    // 添加或者刷新单词界面
    private void renderWords() {
        if (this.words == null || words.size() == 0) {
            return;
        }
        if (contentLayout == null) {
            return;
        }
        // Rows are rebuilt only when their count differs from the list size; an equal count, as
        // when the cached root view is reused, keeps the existing rows untouched.
        if (contentLayout.getChildCount() != this.words.size()) {
            contentLayout.removeAllViews();
        } else {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list index doubles as the row position passed to createWordView.
        for (int i = 0; i < words.size(); i++) {
            NewPrepareWord word = words.get(i);
            View v = createWordView(word, i);
            if (v != null) {
                contentLayout.addView(v, layoutParams);
            }
        }
    }


    private void unfocusCurrentRead() {
        // Stops the shared player first, then sets the read view at currentIndex to unfocused;
        // currentIndex 7 means row 2, slot 1, the first sentence's read view.
        AudioPlayer.getInstance().stop();
        if (contentLayout == null) {
            return;
        }
        View lastWordItemView = contentLayout.getChildAt(currentIndex / 3);
        if (lastWordItemView == null) {
            return;
        }
        WordHolder holder = (WordHolder) lastWordItemView.getTag();
        if (holder == null) {
            return;
        }
        int sentenceIndex = currentIndex % 3;
        if (sentenceIndex == 0) {
            holder.readWordView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
        } else if (sentenceIndex == 1) {
            holder.readOneView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
        } else {
            holder.readTwoView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
        }
    }

    // 绑定信息
    private void bindWord(final WordHolder holder, final NewPrepareWord word, final int pos) {
        if (holder == null || word == null) {
            return;
        }
        holder.wordText.setText(word.getTitle());
        //add button
        ViewUtils.setBorderRoundedBackground(holder.addButton, Color.parseColor("#9b9b9b"), ScreenUtils.dipToPx(1.0F), ScreenUtils.dipToPx(15.0F));
        // word content
        NewPrepareWordContent content = word.content;
        if (content != null) {
            if (!TextUtils.isEmpty(content.getYinb())) {
                holder.symbolText.setVisibility(View.VISIBLE);
                holder.symbolText.setText(word.content.getYinb());
            } else {
                holder.symbolText.setVisibility(View.GONE);
            }
            // With content present the explanation row is always shown, while its part-of-speech
            // label and the description are each hidden when empty.
            holder.explainLayout.setVisibility(View.VISIBLE);
            holder.descText.setVisibility(View.VISIBLE);
            holder.chineseText.setText(word.content.getExplain());
            if (TextUtils.isEmpty(word.content.getCix())) {
                holder.wordTypeText.setVisibility(View.GONE);
            } else {
                holder.wordTypeText.setVisibility(View.VISIBLE);
                holder.wordTypeText.setText(word.content.getCix());
            }
            if (TextUtils.isEmpty(word.content.getYinj())) {
                holder.descText.setVisibility(View.GONE);
            } else {
                holder.descText.setVisibility(View.VISIBLE);
                holder.descText.setText(word.content.getYinj());
                holder.descText.setTextIsSelectable(true);
                holder.descText.setId((int) (System.currentTimeMillis() % 1000000));
            }
        } else {
            // Without content the phonetic text keeps whatever visibility it has.
            holder.explainLayout.setVisibility(View.GONE); // 内容为空，单词内容列也隐藏
            holder.descText.setVisibility(View.GONE); // 内容为空，单词描述也隐藏
        }
        // The label depends on isMyNewWords being exactly y, and the click handler reads the label
        // back to decide add.
        if (TextUtils.equals("y", word.getIsMyNewWords())) {
            holder.addButton.setText(getRString("tab_select_desc_word_add"));
        } else {
            holder.addButton.setText("+" + getRString("tab_account_word"));
        }
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // add is true when the button currently shows the text chosen for words marked y.
                addWordToCollection(word, pos, TextUtils.equals(holder.addButton.getText(), getRString("tab_select_desc_word_add")));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 单词朗读
        holder.readWordView.setReadData(word.mp3Url, word.title, word.symbol, courseId, pos * 3);
        holder.readWordView.setOnReadViewStateChangeListener(this);
        holder.readWordView.setVisibility(TextUtils.isEmpty(word.mp3Url) ? View.GONE : View.VISIBLE);
        // 例句1
        holder.sentenceOneLayout.setVisibility(TextUtils.isEmpty(word.eSentence1) ? View.GONE : View.VISIBLE);
        holder.readOneView.setVisibility(TextUtils.isEmpty(word.sentence1Url) ? View.GONE : View.VISIBLE);
        // 例句1朗读
        holder.readOneView.setReadDataSimple(word.sentence1Url, word.geteSentence1(), courseId, pos * 3 + 1);
        holder.readOneView.setOnReadViewStateChangeListener(this);
        holder.exampleChineseOne.setText(word.cSentence1);
        holder.exampleEnglishOne.setText(word.eSentence1);
        holder.exampleEnglishOne.setTextIsSelectable(true);
        holder.exampleEnglishOne.setId((int) (System.currentTimeMillis() % 1000000));
        // The image is shown at a 3:2 ratio only when a URL is present.
        if (!TextUtils.isEmpty(word.sentence1ImgUrl)) {
            if (imageOptions == null) {
                imageOptions = new DisplayImageOptions.Builder().build();
            }
            holder.exampleImageOne.setVisibility(View.VISIBLE);
            holder.exampleImageOne.setRatio(3, 2);
            ImageLoader.getInstance().displayImage(word.sentence1ImgUrl, holder.exampleImageOne, imageOptions);
        } else {
            holder.exampleImageOne.setVisibility(View.GONE);
        }
        // 例句2
        holder.sentenceTwoLayout.setVisibility(TextUtils.isEmpty(word.eSentence2) ? View.GONE : View.VISIBLE);
        holder.readTwoView.setVisibility(TextUtils.isEmpty(word.sentence2Url) ? View.GONE : View.VISIBLE);
        // 例句2朗读
        holder.readTwoView.setReadDataSimple(word.sentence2Url, word.geteSentence2(), courseId, pos * 3 + 2);
        holder.readTwoView.setOnReadViewStateChangeListener(this);
        holder.exampleChineseTwo.setText(word.cSentence2);
        holder.exampleEnglishTwo.setText(word.eSentence2);
        holder.exampleEnglishTwo.setTextIsSelectable(true);
        holder.exampleEnglishTwo.setId((int) (System.currentTimeMillis() % 1000000));
        if (!TextUtils.isEmpty(word.sentence2ImgUrl)) {
            if (imageOptions == null) {
                imageOptions = new DisplayImageOptions.Builder().build();
            }
            holder.exampleImageTwo.setVisibility(View.VISIBLE);
            holder.exampleImageTwo.setRatio(3, 2);
            ImageLoader.getInstance().displayImage(word.sentence2ImgUrl, holder.exampleImageTwo, imageOptions);
        } else {
            holder.exampleImageTwo.setVisibility(View.GONE);
        }
    }


    /**
     * Must be called before onActivityCreated, whose renderWords call returns at once on a null or
     * empty list.
     */
    public void setWords(List<NewPrepareWord> words) {
        this.words = words;
    }


    @Override
    public void onBeforeStateChange(int index, PrepareReadView.ViewState state) {
    }

    @Override
    public Map<String, String> getEventParams() {
        // Empty appointment or word ids are left out rather than sent empty; type is always word.
        Map<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(getAppointmentId())) {
            data.put("appointment_id", getAppointmentId());
        }
        data.put("type", "word");
        if (!TextUtils.isEmpty(currentWordId)) {
            data.put("title_id", currentWordId);
        }
        return data;
    }

    /**
     * 评测结果回调
     *
     * @param index index
     * @param texts 识别文本数组
     * @param tones 结果数组
     */
    @Override
    public void onRecordResult(int index, String[] texts, int[] tones) {
        Log.d("asr", "onRecordScored view index:" + index + " words :" + Arrays.toString(texts) + " " + "" +
                "" + Arrays.toString(tones));
        if (this.contentLayout == null) {
            return;
        }
        // The row and text are chosen from currentIndex, the slot last reported to onStateChanged,
        // and not from the index argument; slots 1 and 2 pick the sentence texts, and anything
        // else picks the word.
        View parentView = contentLayout.getChildAt(currentIndex / 3);
        if (parentView == null) {
            return;
        }
        WordHolder holder = (WordHolder) parentView.getTag();
        if (holder == null) {
            return;
        }
        int subIndex = currentIndex % 3;

        TextView textView;
        String text;
        if (subIndex == 1) {
            textView = holder.exampleEnglishOne;
            text = holder.exampleEnglishOne.getText().toString();
        } else if (subIndex == 2) {
            textView = holder.exampleEnglishTwo;
            text = holder.exampleEnglishTwo.getText().toString();
        } else {
            textView = holder.wordText;
            text = holder.wordText.getText().toString();
        }
        // Colours the chosen TextView from the recognised texts and their tone results.
        ConversationBean.setColorResult(textView, text, texts, tones);
    }

    @Override
    public void onStateChanged(int index, PrepareReadView.ViewState state) {
        if (!isActivityValid()) {
            return;
        }
        // index / 3 gives the row, so index 7 maps to words.get(2); currentWordId changes only
        // when that row lies inside the list.
        int newWordIndex = index / 3;
        if (newWordIndex < words.size()) {
            currentWordId = words.get(newWordIndex).getId();
        }
        // On a change of slot the previously focused read view is unfocused before currentIndex
        // moves; going from 4 to 6 unfocuses row 1's first-sentence view. A repeated report for
        // the same slot changes nothing.
        if (currentIndex != index) {
            if (this.contentLayout == null) {
                return;
            }
            View lastWordItemView = contentLayout.getChildAt(currentIndex / 3);
            if (lastWordItemView != null) {
                WordHolder holder = (WordHolder) lastWordItemView.getTag();
                if (holder != null) {
                    int sentenceIndex = this.currentIndex % 3;
                    if (sentenceIndex == 0) {
                        holder.readWordView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                    } else if (sentenceIndex == 1) {
                        holder.readOneView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                    } else {
                        holder.readTwoView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                    }
                }
            }
            currentIndex = index;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content layout is looked up once the view exists, then the list from setWords is
        // rendered.
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        renderWords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // courseId defaults to an empty string and is passed to every read view in bindWord.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.courseId = bundle.getString("courseId", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // 第一次初始化RootView
        if (rootView == null) {
            rootView = initLayout(R.layout.fragment_prepare_words);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only under YuXiActivity: if it reports this fragment itself as paused, the current read
        // stops at once; otherwise the reset waits 3 seconds.
        if (getActivity() instanceof YuXiActivity) {
            final YuXiActivity yuXiActivity = (YuXiActivity) getActivity();
            if (yuXiActivity.isNowPause(this)) {
                unfocusCurrentRead();
            } else {
                new Handler().postDelayed(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        // After the delay the reset runs only if the screen is still on and the
                        // activity has not resumed; otherwise the current read state is kept.
                        if (!yuXiActivity.mIsScreenOff) {//屏幕没有灭屏
                            if (yuXiActivity.isResume()) {
                                //如果已经回到了界面上来，就不清空界面内容了
                                NBSRunnableInstrumentation.sufRunMethod(this);
                                return;
                            }
                            unfocusCurrentRead();
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 3 * 1000);
            }
        }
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
}
