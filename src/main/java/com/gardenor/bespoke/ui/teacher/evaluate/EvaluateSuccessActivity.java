/*
 * Shows a confirmation screen after a teacher has been rated, filling its views from an
 * EvaluateShareBean and a teacher id passed in the launching Intent. From there the user can
 * follow that teacher or share a link about the rating. Following runs CollectTeacherTask off the
 * main thread with task id 1001, and its result comes back through onPostExecute, which updates
 * the follow icon and posts a CollectEvent. Sharing builds one ShareBean lazily on the first share
 * click and reuses it for WeChat moments, WeChat friends or QQ through ShareHelper, whose success
 * callback closes the screen.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.CollectEvent;
import com.gardenor.bespoke.bean.EvaluateShareBean;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.RemindResult;
import app.user.task.UserTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 评价后分享的页面
 *
 */
@NBSInstrumented
public class EvaluateSuccessActivity extends AbsBaseActivity implements View.OnClickListener, AsyncTaskBase.TaskCallback {

    /**
     * Set at construction to the activity itself; used as the context for prompts, network checks
     * and analytics.
     */
    private Context mContext = this;
    private TextView mTvContent;
    private ImageView mIvTeaImg, mIvStar;
    private TextView mTvTeaName, mTvScore;
    private ImageLoader mImageLoader;
    /**
     * Rating summary read from the Intent; if the extra is absent it stays null, setData leaves
     * the views as laid out and sharing shows a failure toast.
     */
    private EvaluateShareBean mBean;
    /**
     * Must consist only of decimal digits, because encryptTeacherId maps each character to a
     * letter by its digit value.
     */
    private String mTeacherId;
    private RelativeLayout relShareClass; //分享上课按钮
    /**
     * Built together with mShareManager on the first share click and reused for later clicks.
     */
    private ShareBean mShareBean;
    private ShareHelper mShareManager;
    private TextView mTvDes;
    /**
     * Follow icon; it accepts clicks only while the teacher is not yet followed.
     */
    private ImageView imageFavorite;

    @Override
    public void onCreate(Bundle bundle) {
        // The instrumentation begin and end calls bracket the superclass call; the other lifecycle
        // overrides below follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("bespoke_evaluate_success"), "");
        mTvContent = (TextView) findViewById(R.id.iv_evashare_content);
        mIvTeaImg = (ImageView) findViewById(R.id.iv_evashare_teaimg);
        mTvTeaName = (TextView) findViewById(R.id.tv_evashare_teaName);
        mIvStar = (ImageView) findViewById(R.id.iv_evashare_star);
        mTvScore = (TextView) findViewById(R.id.iv_evashare_score);
        imageFavorite = (ImageView) findViewById(R.id.image_favorite);
        mTvDes = (TextView) findViewById(R.id.iv_evashare_des);
        relShareClass = (RelativeLayout) findViewById(R.id.rel_share_class);
        mImageLoader = ImageLoader.getInstance();
        // 暂不需要分享上课
        relShareClass.setVisibility(View.GONE);
        ResourceUtil.setText(findViewById(R.id.tv_share_class), "share_class");
    }


    @Override
    public void initData() {
        super.initData();
        // Both extras are read here, and setData depends on them, so it has to run after this
        // method.
        mBean = (EvaluateShareBean) getIntent().getSerializableExtra("AC_EvaToEvaShare");
        mTeacherId = getIntent().getStringExtra("AC_EvaToEvaShare_teacherId");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the base class and is then also handed to ShareHelper.
        super.onActivityResult(requestCode, resultCode, data);
        // 分享结果回调
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Without a network the click is dropped with a prompt, and the exit hook is still called
        // before returning so enter and exit calls stay paired.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            PromptManager.showNoNetWork(mContext);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the follow icon is handled here; any other view is passed to the base class.
        if (v.getId() == R.id.image_favorite) {
            CollectTeacherMethod();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 关注方法
     */
    private void CollectTeacherMethod() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showProgressDialog(this);
            // Task id 1001 is the value onPostExecute switches on, and the progress dialog shown
            // here is closed there.
            new CollectTeacherTask(this, mTeacherId, this, 1001).execute();
        } else {
            PromptManager.showNoNetWork(this);
            return;
        }
    }

    /**
     * Maps each digit of id to a letter by index, '0' to 'a' through '9' to 'j', and returns a
     * query string with that code as teacher_id and the UTF-8 URL-encoded class name as info. For
     * example, id "305" with class name "Math A" gives teacher_id=dfa&info=Math+A. A non-digit
     * character puts the index outside 0 to 9 and throws, and a null class name is encoded as the
     * text "null". If UTF-8 encoding fails, only the letter code is returned, without the key
     * names.
     */
    private String encryptTeacherId(final String id, final String class_name) {
        char[] dic = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j'};
        int len = id.length();
        StringBuilder nid = new StringBuilder();
        for (int i = 0; i < len; i++) nid.append(dic[(id.charAt(i) - '0')]);
        String info = nid.toString();
        try {
            return String.format("teacher_id=%s&info=%s", info, URLEncoder.encode(String.valueOf(class_name), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            return nid.toString();
        }
    }

    /**
     * Background task that asks TeacherCollectionDao to add the teacher to the favorites, using
     * GlobalParams.lastMessage and the application context kept by the base task.
     */
    @NBSInstrumented
    private static class CollectTeacherTask extends AsyncTaskBase<Void, Void, RemindResult> {
        private String myTeacherId;

        public CollectTeacherTask(Activity context, String teacherId, AsyncTaskBase.TaskCallback callback, int taskId) {
            super(context, callback, taskId);
            myTeacherId = teacherId;
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RemindResult result = null;
            // A JSONException is printed and swallowed, so the task returns null and onPostExecute
            // sends the user to the error screen.
            try {
                result = TeacherCollectionDao.addFavoriteTeacher(GlobalParams.lastMessage, myTeacherId, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results that arrive after the screen has started finishing are ignored.
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        switch (taskId) {
            case 1001:
                RemindResult rr = (RemindResult) result;
                // A null result covers both a failed request and the swallowed JSON error.
                if (rr == null) {
                    PromptManager.toPostErrorActivity(mContext);
                    return;
                }
                // 关注成功
                if (1 == rr.code) {
                    PromptManager.showToast(mContext, rr.remindMsg);
                    // On code 1 the icon switches to the followed state and stops taking clicks,
                    // the same state setData shows for an already followed teacher. Posting
                    // CollectEvent(true) on the default EventBus reports the change to any
                    // subscriber. Any other code only shows the server message.
                    imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
                    imageFavorite.setClickable(false);
                    EventBus.getDefault().post(new CollectEvent(true));
                } else {
                    // 关注失败
                    PromptManager.showToast(mContext, rr.remindMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to instrumentation before normal dispatch, and onKeyDown below
        // does the same for keys.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 分享
     */
    public void onClickShare(View v) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            PromptManager.showNoNetWork(mContext);
            return;
        }
        // The share content is built only on the first click that does not come from the
        // class-share button. If that button is clicked while nothing is built yet, the manager
        // stays null and none of the branches below match, so nothing happens.
        if (v.getId() != R.id.rel_share_class && mShareManager == null) {
            if (mBean == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_fail"));
                return;
            }
            // 实例化分享工具类
            mShareManager = new ShareHelper(this);
            Bitmap b = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.share_great_comment_share);
            mShareBean = new ShareBean();
            mShareBean.bitmap = b;
            mShareBean.title = ResourceUtil.getLocalizedString("bespoke_evaluate_come_class");
            mShareBean.content = ResourceUtil.formatString("bespoke_evaluate_share_tips", mBean.courseName);
            // The link is a fixed page followed by the query that encryptTeacherId builds from the
            // teacher id and the course name.
            mShareBean.url = "https://www.edu.example/app/appraise.php?" + encryptTeacherId(mTeacherId, mBean.courseName);
            mShareBean.shareType = 0;
            // 设置分享监听
            mShareManager.setShareCallback(new ShareHelper.ShareCallback() {
                @Override
                public void onError2(SHARE_MEDIA platform, Throwable error) {
                    super.onError2(platform, error);
                    PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_fail"));
                }

                @Override
                public void onResult2(SHARE_MEDIA platform) {
                    super.onResult2(platform);
                    // After a successful share, a UserTask runs on a new plain thread with the
                    // last message data, and the screen then closes.
                    UserTask task = new UserTask(GlobalParams.lastMessage,
                            EvaluateSuccessActivity.this);
                    new Thread(task).start();
                    PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_success"));
                    finish();
                }
            });
        }

        int id = v.getId();
        if (id == R.id.rel_share_wechat_group) { // 微信朋友圈
            mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
        } else if (id == R.id.rel_share_wechat_friend) { // 微信好友
            mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
        } else if (id == R.id.rel_share_qq) { // QQ
            // QQ sharing is attempted only when AppInstallChecker reports the app as installed;
            // otherwise a toast asks the user to install it. The WeChat branches make no such
            // check.
            if (AppInstallChecker.isInstalled(getApplicationContext())) {
                mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
            } else {
                PromptManager.showToast(getApplicationContext(), getRString("please_install_qq"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets ShareHelper clean up for this activity after the base teardown.
        ShareHelper.release2(this);
    }

    @Override
    public void setData() {
        super.setData();
        if (mBean != null) {
            // The bean's markCount and studentCount strings go straight into the content and
            // description text views.
            mTvContent.setText(mBean.markCount);// 评价内容
            mTvTeaName.setText(mBean.teaName);
            mTvScore.setText(ResourceUtil.getLocalizedString("tab_collection_score") + " " + mBean.teaGrade);//老师等级
            mTvDes.setText(mBean.studentCount);
            // The avatar loads only for a non-empty URL; otherwise the image set in the layout
            // stays. The tea drawable is used for an empty URI or a failed load, results are
            // cached in memory, and the corner radius of 500 rounds the picture.
            if (!TextUtils.isEmpty(mBean.teaImg)) {
                DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.tea).showImageOnFail(R.drawable.tea).cacheInMemory(true).showCornerRadius(500).build();
                mImageLoader.displayImage(mBean.teaImg, mIvTeaImg, displayOptions);
            }
            // Only the exact value "n" shows the follow icon as active. Any other value, including
            // null, is shown as already followed.
            if ("n".equals(mBean.isCollect)) {
                imageFavorite.setImageResource(R.drawable.fav_evaluate);
                imageFavorite.setClickable(true);
            } else {
                imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
                imageFavorite.setClickable(false);
            }

            String star = mBean.teaStart;
            if (!TextUtils.isEmpty(star)) {
                // The star string is parsed with 5 passed to ScoreUtils as the fallback, and the
                // resulting number is drawn by TeacherDetailActivity's star helper. An empty or
                // null string leaves the star image as laid out.
                int starNumber = ScoreUtils.parseIntOrDefault(star, 5);
                TeacherDetailActivity.setLevelStar(mIvStar, starNumber);
            }
        }
    }

    @Override
    public void setEventListener() {

        // The follow icon is wired to this activity's onClick, which then runs the follow task.
        imageFavorite.setOnClickListener(this);
        super.setEventListener();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_evaluate_success));
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /************************************************************************************
     * Umeng页面统计
     *
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // onPageStart and onResume here are matched by onPageEnd and onPause in onPause, using the
        // same page name, the class's simple name. A page-view event is also logged through
        // DataCollect.
        MobclickAgent.onPageStart(EvaluateSuccessActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        DataCollect.onPvEvent(this, "PG_Afer_class_teacher_share");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EvaluateSuccessActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
