/*
 * Shows a paged, pull-to-refresh list of remembered words fetched by POST, and lets a row be reset
 * through the adapter's ResetWordListener callback. initData builds a fresh mWords list and
 * adapter and requests page 1. getWordList stores the page in mCurrentPage, and its success
 * callback clears on page 1, appends otherwise, and sets load-more from totalPageNum. resetWord
 * posts the word id, removes the row on code 1, reports RESULT_OK, and rebuilds the screen once
 * the adapter is empty.
 */
package com.gardenor.account.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.adapter.RememberWordAdapter;
import com.gardenor.account.bean.RememberWordsBean;
import com.gardenor.account.bean.Word;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import network.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class RememberWordBookActivity extends AbsBaseActivity implements RememberWordAdapter.ResetWordListener{
	
	private PtrClassicFrameLayout mPtrLayout;
	private ListViewFinal mListView;
	private RememberWordAdapter mAdapter;
	/**
	 * Word being reset, read in the success callback to remove it from the adapter.
	 */
	private Word mWord;
	
	/**
	 * Replaced in initData, and the new adapter is built around that new list.
	 */
	private List<Word> mWords = new ArrayList<>();
	/**
	 * Page last requested; getWordList sets it, and load-more and the error callback move it.
	 */
	private int mCurrentPage = 1;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_word_rememberedWord"));

        mPtrLayout = (PtrClassicFrameLayout) ViewUtils.findViewInActivity(this, R.id.ptr_rv_layout);
        mListView = (ListViewFinal) ViewUtils.findViewInActivity(this, R.id.lv_words);

        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts from page 1, which makes the success callback clear the
                // list.
                getWordList(1);
            }
        });
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before the request and decremented by onErrorBiz on failure; for
                // example, 2 becomes 3, the request fails, and it returns to 2.
                mCurrentPage++;
                getWordList(mCurrentPage);
            }
        });
    }

	@Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.activity_course_rememberbook));
    }

	@Override
	public void initData() {
        super.initData();

        // A new list and adapter on each call, so refresh also replaces the adapter.
        mWords = new ArrayList<>();
        mAdapter = new RememberWordAdapter(this, mWords);
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);

        startLoadingAnim();
		getWordList(1);
    }

    @Override
    public void refresh() {
        // Reruns view lookup, listener setup and the page 1 load, rebuilding the screen from
        // scratch.
        init();
        setEventListener();
        initData();
    }

    private void getWordList(int page) {
        // Recorded so the callbacks know which page answered.
        mCurrentPage = page;
	    Map<String, String> params = new HashMap<>();
	    params.put("page", "" + mCurrentPage);
	    postRequest(ApiConfig.BASE_URL + "/User/getRemeberWord", params, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
		        // Stops the spinner and closes both the refresh header and the load-more footer,
		        // whichever started the request.
		        stopLoadingAnim();

		        mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();

		        RememberWordsBean wordsBean = RememberWordsBean.parse(result);
		        // An unparsable response shows the error hint when nothing is listed; otherwise
		        // the rows stay and load-more stops.
		        if (wordsBean == null) {
                    if (mWords == null || mWords.size() == 0) {
                        showDefaultErrorHint();
                    } else {
                        mListView.setHasLoadMore(false);
                    }
                    return;
                }

                // Page 1 replaces the rows; later pages append.
                if (mCurrentPage == 1) {
                    mWords.clear();
                }
                if (wordsBean.words != null) {
                    mWords.addAll(wordsBean.words);
                }

                // No words at all shows the empty-content hint and stops load-more.
                if (mWords.size() == 0) {
                    showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                    mListView.setHasLoadMore(false);
                    return;
                }

                mAdapter.notifyDataSetChanged();

                // For example, page 1 of 3 keeps load-more on, and page 3 of 3 turns it off.
                mListView.setHasLoadMore(mCurrentPage < wordsBean.totalPageNum);
            }

            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                stopLoadingAnim();

                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();

                // Page 1 is never rolled back below 1; a later page is stepped back so a retry
                // asks for it again.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }

                showDefaultErrorHint();
            }
        });
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        MobclickAgent.onPageStart(RememberWordBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Wordbook_remembered");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(RememberWordBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/**
     * 重置已记住的单词
     * @param word 对应点击的单词
     */
    @Override
    public void resetWord(Word word) {
        // A null word is ignored: no dialog, request or click event.
        if (word == null) {
            return;
        }

        // Kept in a field because the success callback removes it later.
        mWord = word;

	    // Both callbacks close this dialog.
	    PromptManager.showProgressDialog(this);

	    Map<String, String> params = new HashMap<>();
	    params.put("id", word.id);
	    postRequest(ApiConfig.BASE_URL + "/User/updateMyNewWordTime", params, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
            	PromptManager.cancelDialog();
            	// A response that parses to null gets the same retry toast as a failure.
            	JSONObject object = JSON.parseObject(result);
            	if (object == null) {
            		PromptManager.showToast(getRString("net_error_again"));
            		return;
            	}
            	
            	// 返回成功
            	if (object.getIntValue("code") == 1) {
            		// RESULT_OK tells the activity that started this screen that a word was reset.
            		mAdapter.removeWord(mWord);
            		setResult(RESULT_OK);
            		// When the last shown row is removed, the screen is rebuilt from page 1, so
            		// the next page can fill it or the empty hint can appear.
            		if (mAdapter.getCount() == 0) {
            			refresh();
            		}
            	} else {
            		PromptManager.showToast(getRString("net_error_again"));
            	}
            }

            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
            	PromptManager.cancelDialog();
            	PromptManager.showToast(getRString("net_error_again"));
            }
        });

	    // The click is logged as soon as the request is sent, before its outcome is known, with
	    // the id under "wordid".
	    Map<String, String> map = new HashMap<String, String>(1);
        map.put("wordid", word.id);
	    DataCollect.onClickEvent(this, "PG_ACCOUNT_WORD_RESUME", map);
    }
}
