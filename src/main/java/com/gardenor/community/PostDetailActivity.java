/*
 * Shows one community post. The post id comes in as an intent extra, a background task loads the
 * post, and the result builds a header view with the post content, whose audio blocks play through
 * the shared AudioPlayer. init wires the back and share controls, initData reads the extras and
 * starts the load, and onPostExecute passes the loaded bean to the view builder; the share dialog
 * is built from that same bean when it is first tapped. When the screen was opened with
 * enterHomeOnExit, leaving it posts a JumpEvent on EventBus. onDestroy cancels the load and
 * releases the share helper and the audio player, and the NBS calls bracket lifecycle and input
 * callbacks.
 */
package com.gardenor.community;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.account.bean.JumpEvent;
import com.gardenor.baseclass.bean.ModuleInfoBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.community.dao.CommunityDao;
import com.gardenor.community.data.PostInfoBean;
import com.gardenor.community.view.PostContentLayoutView;
import com.gardenor.community.view.PostDetailHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Reachable through the router path given here. As the task callback, it receives the load result
 * in onPostExecute, tagged with the task id.
 */
@NBSInstrumented
@Route(path = "/community/PostDetail")
public class PostDetailActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {

    /**
     * extra 参数 评论id
     */
    public final static String COMMENT_ID = "comment_id";

    /**
     * extra 参数 回复id
     */
    public final static String REPLY_ID = "reply_id";
    /**
     * Read from the post_id extra in initData; it is sent to the query task and also appended to
     * the page-view name in onResume.
     */
    public String mPostId;

    private TextView mTvLeftBack, mTvTitle;
    private View mLayoutRight;
    private ImageView mTvRightShare;
    private PostInfoBean mPostInfoBean;
    private RelativeLayout mRootContent;
    private QueryPostDetailTask mQueryPostDetailTask;
    private ShareDialog mShareDialog;
    /**
     * Set from the enterHomeOnExit extra and false by default; both the toolbar back and the
     * system back check it.
     */
    private boolean isEnterHomeOnExit;
    /**
     * The player of the post's clip once it is prepared, for seeking; null again when the clip stops.
     */
    private MediaPlayer mAudioPlayer;
    /** The audio block last started; shown stopped when another starts, as the shared player moves on. */
    private PostContentLayoutView.AudioPlayView mPlayingAudioView;

    /**
     * Cancels the load only while it is still running, passing true so a busy background thread
     * may be interrupted.
     */
    private void clearTasks() {
        if (null != mQueryPostDetailTask && !mQueryPostDetailTask.isCancelled()) {
            mQueryPostDetailTask.cancel(true);
            mQueryPostDetailTask = null;
        }
    }

    /**
     * Shares the loaded post. Before a successful load, or when the post has no postsInfo, it only
     * shows a retry toast.
     */
    private void handleSharePost(PostInfoBean postInfoBean) {
        if (null == postInfoBean || null == postInfoBean.postsInfo) {
            PromptManager.showToast(this, getRString("community_share_date_error_again"));
            return;
        }
        // The dialog is built once, on the first tap that has data, and later taps show that same
        // content again.
        if (null == mShareDialog) {
            mShareDialog = new ShareDialog(this, 0.3f);
            ShareBean shareContent = new ShareBean();
            PostInfoBean.PostsInfo postsInfo = postInfoBean.postsInfo;
            shareContent.id = postsInfo.id;
            shareContent.title = ResourceUtil.getString("app_name");
            shareContent.imageUrl = postsInfo.pic;
            shareContent.text = ResourceUtil.getString("app_name") + ":" + postsInfo.title;
            // An empty or missing webUrl falls back to a fixed default target.
            shareContent.targetUrl = TextUtils.isEmpty(postsInfo.webUrl) ? "www.edu-app.example" : postsInfo.webUrl;
            shareContent.shareType = 0;
            mShareDialog.setShareParams(shareContent);
        }
        mShareDialog.show();
    }

    /**
     * Finds the views and registers this activity as click listener for the back text, the right
     * area and the share icon, which onClick then tells apart. initData and the result handler use
     * the views found here.
     */
    @Override
    public void init() {
        super.init();
        mTvLeftBack = (TextView) findViewById(R.id.tv_post_back);
        mTvTitle = (TextView) findViewById(R.id.post_title);
        mTvRightShare = (ImageView) findViewById(R.id.post_share);
        mLayoutRight = findViewById(R.id.post_right_rl);

        mLayoutRight.setOnClickListener(this);
        mTvLeftBack.setOnClickListener(this);
        mTvRightShare.setOnClickListener(this);
        mRootContent = (RelativeLayout) findViewById(R.id.root_content);
    }

    /**
     * Clears the title and reads both extras. With no post id it shows a toast and finishes
     * without loading; otherwise it starts the loading animation and the query.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("");
        Intent intent = getIntent();
        if (intent != null) {
            mPostId = intent.getStringExtra("post_id");

            isEnterHomeOnExit = intent.getBooleanExtra("enterHomeOnExit", false);
        }
        if (TextUtils.isEmpty(mPostId)) {
            PromptManager.showToast(this, getRString("community_post_id_empty"));
            finish();
            return;
        }
        startLoadingAnim();
        queryPostDetail();

    }

    /**
     * Every activity result is also forwarded to ShareHelper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    // 需要时退出后回到首页
    private void onBack() {
        // Used by the toolbar back; it posts the event before finish, just as onBackPressed does
        // for the system back.
        if (isEnterHomeOnExit) {
            EventBus.getDefault().post(new JumpEvent(true));
        }
        finish();
    }

    /**
     * The event goes out before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isEnterHomeOnExit) {
            EventBus.getDefault().post(new JumpEvent(true));
        }
        super.onBackPressed();
    }

    /**
     * Turns off the base title bar and sets the post detail layout as the content view.
     */
    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        View rootView = initLayout(R.layout.activity_post_detail);
        setContentView(rootView);
    }

    /**
     * Both the right area and the share icon start sharing. Each tap also logs an event under
     * "Forumdetail" with a label for the action.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int viewID = v.getId();
        if (viewID == R.id.tv_post_back) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Forumdetail", "返回");
            onBack();
        } else if (viewID == R.id.post_right_rl || viewID == R.id.post_share) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Forumdetail", "分享按钮");
            handleSharePost(mPostInfoBean);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the model even when null, so a later share tap sees the same state. A null model
     * shows the network toast, and only code "1" builds content; any other code leaves the page
     * empty with no message. The title comes from the first module entry, and falls back to the
     * app name when the list is empty or that entry is null.
     */
    private void queryContentAndConment(PostInfoBean model) {
        mPostInfoBean = model;
        if (model != null) {
            if (TextUtils.equals(model.code, "1")) {
                List<ModuleInfoBean> moduleInfoBeans = model.moduleInfo;
                String title;
                if (moduleInfoBeans != null && moduleInfoBeans.size() > 0) {
                    ModuleInfoBean bean = moduleInfoBeans.get(0);
                    title = bean == null ? ResourceUtil.getString("app_name") : bean.title;
                } else {
                    title = ResourceUtil.getString("app_name");
                }
                mTvTitle.setText(title);
                PostDetailHeaderView headerView = new PostDetailHeaderView(this);
                headerView.setData(model);
                // An audio block's tap plays its clip through the shared AudioPlayer (the same clip
                // resumes) and the next tap pauses it, or ends it while it still prepares; the block
                // shows stopped when the clip ends or another block starts.
                headerView.setListener(new PostDetailHeaderView.PostDetailHeaderViewListener() {
                    // A pause tap on a clip that is still preparing resets the player, while a
                    // pause tap on a started clip pauses it; a play tap first shows any other
                    // block as stopped.
                    @Override
                    public void onContentAudioClicked(PostContentLayoutView.AudioPlayView audioPlayView, boolean isPause) {
                        if (isPause) {
                            if (mAudioPlayer == null) {
                                // Not started yet: reset ends the preparing clip, so it stays silent.
                                AudioPlayer.getInstance().reset();
                            } else {
                                AudioPlayer.getInstance().pause();
                            }
                            return;
                        }
                        if (mPlayingAudioView != null && mPlayingAudioView != audioPlayView) {
                            mPlayingAudioView.setPlaying(false);
                        }
                        mPlayingAudioView = audioPlayView;
                        // Set again by setPlayer once the clip is prepared (at once when it resumes).
                        mAudioPlayer = null;
                        // The control is new for each play. Its stop clears the player reference
                        // and shows this block as stopped, the block captured here rather than
                        // mPlayingAudioView. Its pause does nothing, so a paused clip keeps its
                        // player reference for seeking.
                        AudioPlayer.getInstance().play(PostDetailActivity.this, audioPlayView.getAudioUrl(), new AudioPlayerControl() {
                            @Override
                            public void setPlayer(MediaPlayer mp) {
                                mAudioPlayer = mp;
                            }

                            @Override
                            public void pause() {
                            }

                            @Override
                            public void stop() {
                                mAudioPlayer = null;
                                // Refers to the block this play was started for, even if another
                                // block has become mPlayingAudioView since.
                                audioPlayView.setPlaying(false);
                            }
                        });
                    }

                    @Override
                    public void onContentAudioSeekTo(PostContentLayoutView.AudioPlayView audioPlayView) {
                        // Only the playing block's bar moves the shared player.
                        if (mAudioPlayer != null && audioPlayView == mPlayingAudioView) {
                            // Progress is in seconds and seekTo takes milliseconds, so a progress
                            // of 12 seeks to 12000 ms.
                            mAudioPlayer.seekTo(audioPlayView.getProgress() * 1000);
                        }
                    }
                });
                // Added once per successful load, and initData starts only one load.
                mRootContent.addView(headerView);
            }
        } else {
            PromptManager.showToast(this, getRString("net_error_again"));
        }
    }

    /**
     * 查询帖子详情
     */
    private void queryPostDetail() {
        // Cancels an earlier query first, so only one result reaches onPostExecute. Offline, it
        // shows a toast and starts no task.
        if (null != mQueryPostDetailTask && !mQueryPostDetailTask.isCancelled()) {
            mQueryPostDetailTask.cancel(true);
            mQueryPostDetailTask = null;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Id 1001 is the only case onPostExecute handles.
            mQueryPostDetailTask = new QueryPostDetailTask(this, this, 1001, mPostId);
            mQueryPostDetailTask.execute();
        } else {
            PromptManager.showToast(this, getRString("net_error_again"));
        }
   }

    /**
     * Results that arrive while the activity is finishing are dropped and touch no views.
     */
    @Override
    public void onPostExecute(Object object, int taskId) {
        if (isFinishing()) {
            return;
        }
        // A null result, as from a JSON parse failure, still stops the animation and reaches
        // the handler, which shows the network-error toast.
        stopLoadingAnim();
        // Any other task id still stops the animation but is otherwise ignored.
        switch (taskId) {
            case 1001:
                queryContentAndConment((PostInfoBean) object);
                break;
        }
    }

    /**
     * Cancels the load so no result arrives after teardown, then releases the share helper and the
     * shared player singleton before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        clearTasks();
        ShareHelper.release2(this);
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    /**
     * Static, so the task holds no hidden reference to the activity and gets its context and
     * callback only through the constructor.
     */
    @NBSInstrumented
    private static class QueryPostDetailTask extends AsyncTaskBase {
        private String postId;

        /**
         * Keeps the post id for the background call; the context, callback and task id go to the
         * base task.
         */
        public QueryPostDetailTask(Activity context, AsyncTaskBase.TaskCallback callback, int taskId, String postId) {
            super(context, callback, taskId);
            this.postId = postId;
        }

        /**
         * Runs the data-access call off the main thread. A JSON failure returns null, which the
         * activity treats as a network error; both paths make the closing instrumentation call
         * before returning.
         */
        @Override
        protected PostInfoBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            try {
                PostInfoBean result = CommunityDao.getPostDetailModel(postId);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
                NBSRunnableInstrumentation.sufRunMethod(this);
                return null;
            }
        }
    }

    /**
     * Reports the key code to the instrumentation, then keeps the normal key handling and its
     * result.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i);
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * The begin and end calls bracket super.onCreate, which covers the base class setup, including
     * init and initData if the base class runs them there.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Same bracketing around the base restart handling.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * The page-view event is named after the post id and is sent on every resume, so coming back
     * to the screen logs another view.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // 页面浏览统计
        String pageName = "PG_Post_details_" + mPostId;
        DataCollect.onPvEvent(this, pageName);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Same bracketing around the base start handling.
     */
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stop takes a single instrumentation call before the base handling.
     */
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Every touch is passed to the gesture instrumentation before normal dispatch, whose result is
     * returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

}
