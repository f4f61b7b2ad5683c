/*
 * Shows the user's word book as a paged, pull-to-refresh list whose rows play audio, and lets the
 * user mark a word as remembered. initData builds a fresh list and adapter and requests page 1.
 * Pull-down also requests page 1, and reaching the end requests mCurrentPage + 1. All three go
 * through getWordList, which merges each page into mWords, the list the adapter was given, and
 * switches between the list, an empty view and an error view. rememberWord posts the word id,
 * removes the word on success and reloads once nothing is left. An OK result from the
 * remembered-words screen, or any call to refresh, repeats initData.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.adapter.WordPlayAdapter;
import com.gardenor.account.bean.Word;
import com.gardenor.account.bean.WordListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import network.TinyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 单词本
 */
@NBSInstrumented
public class WordsBookActivity extends AbsBaseActivity implements WordPlayAdapter.RememberWordListener {
    // 下拉刷新控件
    private PtrClassicFrameLayout mPtrLayout;
    // 上拉加载listview
    private ListViewFinal mListView;
    /**
     * Created in initData over mWords and replaced on every refresh; it reports remembered words
     * back to this activity through rememberWord.
     */
    private WordPlayAdapter mAdapter;
    /**
     * Backing list of the adapter. This LinkedList is replaced by a new ArrayList in initData
     * before any request, so getWordList and the adapter work on that ArrayList.
     */
    private List<Word> mWords = new LinkedList<Word>();
    /**
     * 1-based page number of the most recently loaded page; getWordList stores the page here when
     * its response succeeds.
     */
    private int mCurrentPage = 1;

    /**
     * Posts the 1-based page, sent as a decimal string, to /User/readWords. Both callbacks first
     * stop the pull-down, load-more and loading indicators, so none stays spinning whatever the
     * outcome.
     */
    private void getWordList(final int page) {
        Map<String, String> handlerParams = new HashMap<String, String>();
        handlerParams.put("page", page + "");
        String url = ApiConfig.baseUrl + "/User/readWords";
        postRequest(url, handlerParams, new TinyCallback() {
            @Override
            public void onSuccessBiz(String t) {
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();

                stopLoadingAnim();
                WordListBean wordsBean = WordListBean.parse(t);
                // A null parse result takes the error route only when nothing is shown yet. With
                // rows already on screen it keeps them and only turns off further load-more.
                if (wordsBean == null) {
                    if (mWords == null || mWords.size() == 0) {
                        // 显示错误
                        showDefaultNoDataView(true, "");
                    } else {
                        mListView.setHasLoadMore(false);
                    }
                    return;
                }
                // Code 1 is the success case. Page 1 replaces the list and later pages append to
                // it, so a pull-down refresh discards rows from earlier pages.
                if (wordsBean.code == 1) {
                    mCurrentPage = page;
                    if (page == 1) {
                        mWords.clear();
                    }
                    // A missing words array counts as an empty page, not as an error.
                    if (wordsBean.words != null) {
                        mWords.addAll(wordsBean.words);
                    }

                    // An empty list after a successful response shows the empty-content view
                    // rather than the error view.
                    if (mWords.size() == 0) {
                        // 显示空数据页
                        showDefaultNoDataView(false, wordsBean.remindMsg);
                        mListView.setHasLoadMore(false);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        // More pages remain while the loaded page is below the server's total:
                        // page 2 of 3 leaves load-more on, and page 3 of 3 turns it off.
                        mListView.setHasLoadMore(page < wordsBean.totalPageNum);
                    }
                } else {
                    // Any other code shows the error view, even when earlier pages are on screen.
                    showDefaultNoDataView(true, "");
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // Failure only stops the indicators; the list keeps its content and mCurrentPage
                // stays at the last loaded page.
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();

                stopLoadingAnim();
            }
        });
    }

    /**
     * isError selects the base class's default error hint; otherwise the localized empty-content
     * text is shown with its icon.
     */
    private void showDefaultNoDataView(boolean isError, String msg) {
        if (isError) {
            showDefaultErrorHint();
        } else {
            showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
        }
    }

    /**
     * Passes every touch to the NBS gesture instrument before normal dispatch; the return value
     * comes unchanged from the framework.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sets up the title bar, finds the pull-to-refresh frame and the list, and wires three
     * listeners. mAdapter, which the refresh and item-click listeners use, is set only in
     * initData.
     */
    @Override
    public void init() {
        super.init();
        initTitle(
                getResources().getDrawable(R.drawable.ic_back_black),
                ResourceUtil.getLocalizedString("tab_account_word"),
                getContext().getResources().getDrawable(R.drawable.icon_word_book_remember));

        mPtrLayout = ViewUtils.findViewInActivity(this, R.id.ptr_rv_layout);
        mListView = ViewUtils.findViewInActivity(this, R.id.lv_items);

        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the playing row to position 0 before reloading page 1.
                mAdapter.setPlayingPosition(0);
                getWordList(1);
            }
        });

        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Request the next page; getWordList advances mCurrentPage only on success.
                getWordList(mCurrentPage + 1);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The enter and exit calls bracket the handler for the click instrumentation; the
                // tapped row becomes the adapter's playing position.
                NBSActionInstrumentation.onItemClickEnter(view, position);
                mAdapter.setPlayingPosition(position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Each call starts from scratch: it starts the loading animation, binds a new empty list and
     * adapter to the ListView, requests page 1 and logs a page-view event. refresh reuses this
     * method, so every refresh also logs PG_ACCOUNT_WORDBOOK again.
     */
    @Override
    public void initData() {
        super.initData();

        // 显示加载loading
        startLoadingAnim();

        // Because a new list and adapter are bound instead of clearing the old ones, the ListView
        // shows no rows from the moment the adapter is swapped until the page-1 response arrives.
        mWords = new ArrayList<Word>();
        mAdapter = new WordPlayAdapter(this, 0, mWords);
        mAdapter.setRememberListener(this);
        mListView.setAdapter(mAdapter);

        getWordList(1);
        DataCollect.onPvEvent(this, "PG_ACCOUNT_WORDBOOK");
    }

    /**
     * Any RESULT_OK reloads the list. requestCode is not checked, so the request 100 from
     * onTopRightClicked is only one possible source. Nothing is reloaded while the activity is
     * finishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (isFinishing()) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * The begin and end calls bracket the super call for the NBS agent. onRestart, onStart and
     * onResume use the same pattern.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * After teardown, releases the shared AudioPlayer instance and calls
     * AudioDownloadTask.deleteAudioFile.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止播放音频释放播放器对象
        AudioPlayer.getInstance().release();
        AudioDownloadTask.deleteAudioFile();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume, both keyed by the class's simple name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        MobclickAgent.onPageStart(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        // PG_Wordbook is logged on every resume, separately from the PG_ACCOUNT_WORDBOOK event
        // that initData logs on each load.
        DataCollect.onPvEvent(this, "PG_Wordbook");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Vocab", "返回");
        onBackPressed();
    }

    /**
     * Opens the remembered-words screen for a result; an OK result leads to refresh in
     * onActivityResult.
     */
    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Vocab", "已记住的单词");
        Intent intent = new Intent(this, RememberWordBookActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void refresh() {
        initData();
    }

    /**
     * Called by the adapter when a word is marked remembered; a null word is ignored. A progress
     * dialog stays up until either callback closes it.
     */
    @Override
    public void rememberWord(final Word word) {
        if (word == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", word.id);

        PromptManager.showProgressDialog(this);

        String url = ApiConfig.baseUrl + "/User/updateMyNewWordTime";
        postRequest(url, params, new TinyCallback() {

            @Override
            public void onSuccessBiz(String t) {
                PromptManager.closeProgressDialog();

                JSONObject jsonObject = JSON.parseObject(t);
                // A null parse result gets the same network-error toast as onErrorBiz.
                if (jsonObject == null) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_check_setting"));
                    return;
                }
                int code = jsonObject.getIntValue("code");
                String remindMsg = jsonObject.getString("remindMsg");
                if (code == 1) {
                    // On success the word leaves the adapter. Once no rows remain, refresh reloads
                    // from page 1, so words on later pages can fill the emptied list.
                    mAdapter.removeWord(word);
                    if (mAdapter.getCount() == 0) {
                        refresh();
                    }
                } else {
                    // Any other code shows the server's remindMsg as a toast and keeps the word in
                    // the list.
                    PromptManager.showToast(remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                PromptManager.closeProgressDialog();

                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_check_setting"));
            }
        });
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // Wraps the word-book layout with the base class's initLayout before setting it as the
        // content view.
        setContentView(initLayout(R.layout.activity_course_wordsbook_main));
    }
}
