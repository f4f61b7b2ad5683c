/*
 * Runs one exercise task as a sequence of topics, each handled by a controller. initParam reads
 * the task id, task type and appointment id, fills a per-task, per-user answer cache with earlier
 * answers and binds a shared TaskAnswerStore. loadData then shows the topic at mCurrTopicIndex.
 * For each topic, getTopicData picks a controller by topic type, with TaskUndefinedCtrl as the
 * fallback, writes the topic, its cached answer and a praise style into the store, and mounts the
 * controller's view. Answers arrive in handleAction as key 20001, are saved to the cache, and
 * start a score animation or a delayed advance. On the last topic, nextTopic submits the earned
 * beans, and the view model observer posts ExpTaskDoneEvent and opens the result page.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.manager.BaseAudioTask;
import com.gardenor.coursedetail.manager.BaseTask;
import com.gardenor.coursedetail.manager.GopherHammerFragment;
import com.gardenor.coursedetail.manager.ReadAloudController;
import com.gardenor.coursedetail.manager.TaskAnswerStore;
import com.gardenor.coursedetail.manager.TaskCtrlMap;
import com.gardenor.coursedetail.manager.TaskUndefinedCtrl;
import com.gardenor.coursedetail.util.ConfigStore;
import com.gardenor.coursedetail.util.PreviewFragmentContract;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.viewmodel.TaskResultViewModel;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 人机交互课任务管理类
 */
@NBSInstrumented
public class TaskManageFragment extends AbsActionFragment implements PreviewFragmentContract {
    public static final String TAG = "TaskManageFragment";

    /**
     * Forms part of the cache file name, mTaskId + "answerCache" + userId, so each task and user
     * pair keeps its own answer cache.
     */
    public static final String CACHE_ANSWER = "answerCache";
    /**
     * Base for the action keys sent through commitAction and handled in handleAction:
     * IA_SCORE_ANIM is 20301, IA_LIGHT_BEAN 20303, IA_NEXT_TOPIC 20304 and IA_ANIM_FINISH 20310.
     */
    public static final int FID = 20300;
    public static final int IA_SCORE_ANIM = FID + 1; // 加分动画流程
    public static final int IA_LIGHT_BEAN = FID + 3; // 按开始播放动画的次序点亮成就中的小星星
    public static final int IA_NEXT_TOPIC = FID + 4; // 展示完本题得分后自动进入下一题
    public static final int IA_ANIM_FINISH = FID + 10; // 动画结束

    public static final int CARD_GROUP_MEMBER_NUM = 2;
    /**
     * Delay in milliseconds that autoNext passes to commitAction before IA_NEXT_TOPIC fires.
     */
    public static final int AUTO_NEXT_TIMES = 3000;    // 展示完本题得分后自动进入下一题时间
    /**
     * Start offset in milliseconds of the star and praise scale animation, so it begins after the
     * monkey has started growing.
     */
    public static final int GAP_EACH_BEAN_ANIM = 200;

    /**
     * Serves as the lower bound of the topic index, and as the base of bean counts, where
     * FIRST_INDEX + 1 means one bean earned.
     */
    private static final int FIRST_INDEX = 0;

    public static final long MONKEY_SCALE_TIME = 500;
    public static final long PERFECT_SCALE_TIME = 400;
    public static final int RT_SCALE_TIME = 300;
    /**
     * The center bean pops in over 10 ms, then flies to the score bean over 600 ms; the flight
     * animations use the 10 ms as their start offset.
     */
    public static final long TIME_ANIM_SCALE = 10L;
    public static final long TIME_ANIM_TRANSLATE = 600L;

    private String mTaskId;
    private String mAppointId;
    /**
     * Value 1 gives previous and next arrows, auto-advance and result fragment 20400. Any other
     * value gives the submit button, achievement extras and result fragment 20600.
     */
    private int mTaskType; // 课前预习（课后复习）

    private TalkAlertDialog mDialogBuilder;
    private View mRoot;
    private TaskResultViewModel mViewModel;
    private BaseTask mCurrController;
    private TaskUndefinedCtrl mUndefineController;

    private View mViewMonkey; // 猴子
    private View mRlAnimation; // 动画总体容器
    private ImageView mIvPerfect; // 星星+perfect
    private View mViewFlower;  // 花朵
    /**
     * Each bean array has one slot. handleAction only accepts bean number 1 and maps it to slot 0.
     */
    private View[] mIvCenterBeans = new ImageView[1]; // 最中间的豆豆
    private View[] mIvScoreBeans = new ImageView[1]; // 积分成就下方的ImageView
    private View[] mIvRtAnimBeans = new ImageView[1]; //对应答对时点亮顶部成就的ImageView
    private View[] mIvRtBeans = new ImageView[1]; //对应答对时顶部成就静满星的ImageView
    private RecycleImageView mRivTaskBg; // 背景图
    private TaskTopicBean mTopicBean; // 当前题目信息
    private int mCurrTopicIndex = 0; // 当前是第几题
    private TextView mTvTopicIndex;
    private RelativeLayout mTopicLayoutGroup; // 题目容器
    private RelativeLayout.LayoutParams mRlParams;
    /**
     * Maps a topic type to its controller; loadData initialises it with the shared store before
     * the first topic is shown.
     */
    private TaskCtrlMap mControllerMap = new TaskCtrlMap(); // 任务的所有控制器
    private ArrayList<TaskTopicBean> mTopicList = new ArrayList<>();
    /**
     * getTopicData writes topic, answer and perfectMode into this store before the controller
     * reads it through setTaskHost and prepareView.
     */
    private TaskAnswerStore mBaseDataManager; // 任务过程里公用的数据管理类
    private ConfigStore mAnswers; // 答案
    /**
     * Read by startScoreAnim so the score animation plays at most once per topic: a count of 1 or
     * more skips straight to autoNext.
     */
    private int mCurrentBeanCount; // 当前题目已获得的豆豆数
    private String mExercisesBizId = "";
    /**
     * Cleared when a submit request starts and set again by the taskStatusReport observer, so
     * repeated taps cannot send duplicate submissions while a request is pending.
     */
    private boolean isSubmitAnswerEnabled = true; // 提交答案状态

    private View mRlTask;
    private View mRlBeforeClassBottom;
    private ImageView mTvBeforeClassLast;
    private ImageView mTvBeforeClassNext;
    private Button mBtnAfterClassSubmit;
    private View mViewBottomLine;
    private View mViewTopShade;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_base;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Stays empty when there are no arguments, and is then passed to initAnswer unchanged.
        String todoData = "";
        Bundle args = getArguments();

        if (args != null) {
            mTaskId = args.getString("taskId");
            mTaskType = args.getInt("taskType");
            mAppointId = args.getString("appointId");
            todoData = args.getString("data", "");
        }
        DataCollect.onPvEvent(getContext(), "PG_NEW_PREPARE_IMMEDIATELY"
                , new Pair<>("appointment_id", mAppointId)
                , new Pair<>("identity", GlobalParams.identity));


        // The cache is loaded before initAnswer so that earlier answers from the arguments are
        // written on top of it, keyed by answer id.
        mAnswers = new ConfigStore(StoragePaths.getCacheFileDir(), mTaskId + CACHE_ANSWER + GlobalParams.userId, true);
        mAnswers.load();
        initAnswer(todoData);

        // Must be bound before loadData, because getAllData reads the topic list JSON from this
        // store.
        mBaseDataManager = new TaskAnswerStore();
        mBaseDataManager.bind(this, mTaskId, mTaskType, mAppointId);

        mViewModel = createStateful(TaskResultViewModel.class);
        // Handles both outcomes of a submit. It always re-enables submission and closes the
        // progress dialog; a null bean counts as a network failure and lets the user try again.
        mViewModel.taskStatusReport.observe(this, new Observer<TaskStatusReportResultBean>() {
            @Override
            public void onChanged(TaskStatusReportResultBean bean) {
                isSubmitAnswerEnabled = true;
                PromptManager.cancelDialog();
                if (bean == null) {
                    PromptManager.showToast(getRString("net_error_again"));
                    return;
                }
                // 发送任务消息事件
                EventBus.getDefault().post(new ExpTaskDoneEvent(10016));
                // Navigation happens only after the done event is posted.
                gotoResultPage(bean);
            }
        });
    }

    /**
     * 跳转到结果页
     */
    private void gotoResultPage(TaskStatusReportResultBean bean) {
        if (bean == null) {
            return;
        }
        // The fragment id tells CourseExercisesActivity which result page to show.
        int fid = mTaskType == 1 ? 20400 : 20600;
        Bundle bundle = new Bundle();
        bundle.putString("id", mTaskId);
        bundle.putString("appointId", mAppointId);
        bundle.putString("bizUrl", bean.bizUrl);
        // Achievement data is passed only for tasks whose type is not 1 and only when the server
        // returned an achievement.
        if (mTaskType != 1 && bean.achievement != null) {
            bundle.putString("posterUrl", bean.achievement.shareUrl);
            bundle.putString("shareText", bean.achievement.shareText);
            bundle.putString("pageUrl", bean.achievement.pageUrl);
            bundle.putString("unlockAudio", bean.achievement.unlockAudio);

            // 激活ID
            bundle.putString("activationId", bean.achievement.activationId);
            // 维度名字
            bundle.putString("dimName", bean.achievement.dimName);
            // 点亮动画
            bundle.putString("unlockAnimation", bean.achievement.unlockAnimation);
            // 已点亮的状态
            bundle.putString("displayAnimation", bean.achievement.displayAnimation);
        }
        // Assumes the host activity is CourseExercisesActivity; when the fragment is detached
        // getActivity is null and no navigation happens.
        CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
        if (activity != null) {
            activity.onJumpFragment(fid, bundle);
        }

    }

    @Override
    public void initView(@Nullable View root) {
        if (root == null) {
            return;
        }
        mRoot = root;

        mRlTask = root.findViewById(R.id.rl_task);
        mTvTopicIndex = root.findViewById(R.id.tv_topic_index);
        mViewMonkey = root.findViewById(R.id.iv_monkey);
        mIvPerfect = root.findViewById(R.id.iv_perfect);
        mRivTaskBg = root.findViewById(R.id.riv_bg);
        mViewFlower = root.findViewById(R.id.iv_flower);
        mTvTopicIndex = root.findViewById(R.id.tv_topic_index);
        mRlBeforeClassBottom = root.findViewById(R.id.rl_before_class_bottom);
        mTvBeforeClassLast = root.findViewById(R.id.tv_before_class_last);
        mTvBeforeClassNext = root.findViewById(R.id.tv_before_class_next);
        mBtnAfterClassSubmit = root.findViewById(R.id.btn_after_class_submit);
        mTopicLayoutGroup = root.findViewById(R.id.rl_topic_layout);
        mViewBottomLine = root.findViewById(R.id.view_bottom_line);
        mViewTopShade = root.findViewById(R.id.view_top_shade);

        // Only slot 0 of each bean array is filled, matching the single-slot arrays.
        mIvScoreBeans[0] = root.findViewById(R.id.iv_score_bean1);

        mIvCenterBeans[0] = root.findViewById(R.id.iv_center_bean1);
        mIvRtAnimBeans[0] = root.findViewById(R.id.iv_rt_anim_bean3);
        mIvRtBeans[0] = root.findViewById(R.id.iv_rt_bean3);
        mRlAnimation = root.findViewById(R.id.rl_gray_anim);
    }

    @Override
    public void loadData() {
        // Returns null when the store has no topic JSON. In that case the bottom bar, button and
        // background keep their layout defaults and no topic is shown.
        mTopicList = getAllData();
        if (mTopicList == null) {
            return;
        }
        // Both bottom controls are hidden first and then only the one for this task type is shown.
        mRlBeforeClassBottom.setVisibility(View.GONE);
        mBtnAfterClassSubmit.setVisibility(View.GONE);
        if (mTaskType == 1) {
            mRlBeforeClassBottom.setVisibility(View.VISIBLE);
            mRivTaskBg.setImageResource(R.drawable.bg_task_base);
        } else {
            mBtnAfterClassSubmit.setVisibility(View.VISIBLE);
            mRivTaskBg.setImageResource(R.drawable.bg_task_review);
        }

        // One shared layout params object is reused for every controller view moved into the topic
        // container.
        mRlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mControllerMap.init(mBaseDataManager);
        // The previous arrow is hidden when starting at the first topic.
        mTvBeforeClassLast.setVisibility(mCurrTopicIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        getTopicData(mCurrTopicIndex);
    }

    /**
     * 获取题目列表
     */
    private ArrayList<TaskTopicBean> getAllData() {
        ArrayList<TaskTopicBean> beans = null;

        String json = mBaseDataManager.readAnswers();
        if (!TextUtils.isEmpty(json)) {
            beans = JsonHelper.parseList(json, TaskTopicBean.class);
        }
        // Gives each topic a 1-based index: because of the post-increment, a list of 3 topics gets
        // indices 1, 2 and 3. Statistics report this value as qid_id.
        int i = 0;
        int size = beans == null ? 0 : beans.size();
        while (i < size) {
            TaskTopicBean topic = beans.get(i++);
            topic.index = i;
        }

        return beans;
    }

    /**
     * 获取并处理结果参数
     */
    private JSONArray getAnswerJson() {
        if (mTopicList == null)
            return null;

        JSONArray jsonArray = new JSONArray();

        for (TaskTopicBean topic : mTopicList) {
            if (topic == null) {
                continue;
            }
            TaskAnswerBean answer = mAnswers.getObject(topic.id, TaskAnswerBean.class);
            // Only answers with at least one bean and isDone equal to 2 are submitted. Every other
            // topic is skipped, so the array can be empty.
            if (answer == null || answer.bean < 1 || answer.isDone != 2) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();

            // Each submitted entry has the form {"id": topicId, "bean": count}.
            jsonObject.put("id", topic.id);
            jsonObject.put("bean", answer.bean);
            jsonArray.add(jsonObject);
        }

        return jsonArray;
    }

    /**
     * 根据索引取得当前第几题的相关信息
     */
    private void getTopicData(int index) {
        int topicSize = mTopicList == null ? 0 : mTopicList.size();

        if (topicSize == 0) {
            return;
        }
        // Every caller passes mCurrTopicIndex itself, so this range check on the field also bounds
        // index.
        if (mCurrTopicIndex < FIRST_INDEX || mCurrTopicIndex >= topicSize) {
            return;
        }
        // Shows a 1-based position, e.g. index 0 of 5 topics displays "1/5".
        mTvTopicIndex.setText((index + 1) + "/" + topicSize);

        mTopicBean = mTopicList.get(index);
        if (mTopicBean == null) {
            return;
        }
        // The outgoing controller is reset before mCurrController is replaced, which stops
        // whatever it was running.
        if (mCurrController != null) {
            mCurrController.reset();
        }

        // order is 0 or 1 and picks the praise image. It is also stored as perfectMode so the
        // controller knows which style is in use.
        int order = new Random().nextInt(2); // 随机选择表扬样式
        int perfectId = order == 0 ? R.drawable.play_perfect :
                R.drawable.play_excellent;
        mIvPerfect.setBackgroundResource(perfectId);

        mCurrController = mControllerMap.get(mTopicBean.type);
        if (mCurrController == null) {
            // The fallback controller for unknown topic types is created once, bound to the store,
            // and reused after that.
            if (mUndefineController == null) {
                mUndefineController = new TaskUndefinedCtrl();
                mUndefineController.bind(mBaseDataManager);
            }
            mCurrController = mUndefineController;
        }
        TaskAnswerBean answer = mAnswers.getObject(mTopicBean.id, TaskAnswerBean.class);
        // The bean count comes from the cached answer. A count of 1 or more marks the score bean
        // as earned and stops startScoreAnim from replaying.
        int current = answer == null ? 0 : answer.bean;
        mCurrentBeanCount = current;
        initBeanStatus(current >= FIRST_INDEX + 1);
        mTopicLayoutGroup.removeAllViews();
        // Controllers of type GopherHammerFragment get transparent backgrounds with no bottom line
        // or top shade; all other controllers get the white card styling.
        if (mCurrController instanceof GopherHammerFragment){
            mRlTask.setBackgroundColor(Color.TRANSPARENT);
            mRlBeforeClassBottom.setBackgroundColor(Color.TRANSPARENT);
            mViewBottomLine.setVisibility(View.GONE);
            mViewTopShade.setVisibility(View.GONE);
        }else {
            mRlTask.setBackgroundResource(R.drawable.bg_rectangle_white_10dp);
            mRlBeforeClassBottom.setBackgroundResource(R.drawable.bg_rectangle_fff8d2_blr_10dp);
            mViewBottomLine.setVisibility(View.VISIBLE);
            mViewTopShade.setVisibility(View.VISIBLE);
        }
        // These store fields must be set before setTaskHost, setStatParam and prepareView, since
        // those read the current topic and answer from the store.
        mBaseDataManager.topic = mTopicBean;
        mBaseDataManager.answer = answer;
        mBaseDataManager.perfectMode = order;
        mCurrController.setTaskHost(mBaseDataManager);
        setStatParam();
        mCurrController.prepareView();
        ViewUtils.moveViewToGroup(mCurrController.view, mTopicLayoutGroup, mRlParams);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Any click cancels a pending auto-advance, so a manual move is not followed by a second,
        // scheduled one.
        removeActionById(IA_NEXT_TOPIC);
        int id = v.getId();
        if (id == R.id.tv_before_class_last) { // 上一题
            lastTopic();
        } else if (id == R.id.tv_before_class_next) { // 下一题
            nextTopic();
        } else if (id == R.id.btn_after_class_submit) { // 课后提交
            if (mCurrController == null) {
                nextTopic();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The button's label decides what it does. The submit label checks and saves the
            // answer; any other label moves on.
            String text = ((Button) v).getText().toString().trim();

            if (TextUtils.equals(text, getRString("course_task_submit_answers_btn"))) { // 提交答案
                if (!mCurrController.canSubmit()) { // can't commit
                    NBSActionInstrumentation.onClickEventExit(); // 埋点
                    return;
                }
                saveCurrentAnswer();
                // After saving, the label changes: on the last topic it shows the completed text,
                // and the next tap reaches nextTopic, which submits the task.
                if (mCurrTopicIndex == mTopicList.size() - 1) {
                    mBtnAfterClassSubmit.setText(getRString("course_detail_completed"));
                } else {
                    mBtnAfterClassSubmit.setText(getRString("course_task_last_btn"));
                }
            } else {                                      // 下一题
                nextTopic();
            }
        } else if (id == R.id.iv_back) { // 退出/取消
            dataCollection("CK_NEW_PREPARE_RETURN");
            showExitDialog();
        } else {
            // Clicks on views this fragment does not handle go to the current controller.
            if (mCurrController != null) {
                mCurrController.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit(); // 埋点
    }

    private void submitAnswer() {
        Context context = mRoot.getContext();

        // The network check comes before the flag, so an offline tap only shows a toast and leaves
        // submission enabled.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            PromptManager.showToast(getRString("net_error_again"));
            return;
        }
        if (!isSubmitAnswerEnabled) {
            return;
        }
        isSubmitAnswerEnabled = false;

        // Only topics already saved to the cache with a valid result are included, as filtered by
        // getAnswerJson.
        JSONArray jsonArray = getAnswerJson();
        PromptManager.showProgressDialog(getActivity());

        mViewModel.submitTaskStatus(mTaskId, 1, JsonHelper.toJsonString(jsonArray));
    }

    /**
     * 跳转至上一题
     */
    public void lastTopic() {
        // Statistics are recorded before the index changes, so they describe the topic being left.
        statSwitchQuestion("CK_NEW_PREPARE_ON_A_TOPIC");
        // 停掉asr
        AsrController.instance.cancelAsr();

        // Leaving the last topic swaps the done icon back to the next arrow.
        if (mCurrTopicIndex == mTopicList.size() - 1) {
            mTvBeforeClassNext.setImageResource(R.drawable.icon_task_next);
        }
        mCurrTopicIndex--;
        if (mCurrTopicIndex <= 0) {
            mTvBeforeClassLast.setVisibility(View.INVISIBLE);
        }
        getTopicData(mCurrTopicIndex);
    }

    /**
     * 跳转至下一题，最后一题时提交答案
     */
    public void nextTopic() {
        statSwitchQuestion("CK_NEW_PREPARE_NEXT_QUESTION");
        // 停掉asr
        AsrController.instance.cancelAsr();
        // On the last topic, next submits instead of advancing, and the index stays the same.
        if (mCurrTopicIndex == mTopicList.size() - 1) { // 已到达列表末尾
            submitAnswer();
            return;
        }

        mTvBeforeClassLast.setVisibility(View.VISIBLE);
        // Pre-increment: the index moves forward before the new topic is loaded.
        getTopicData(++mCurrTopicIndex);
        // Every newly shown topic starts with the submit label, so the after-class button asks for
        // an answer first.
        mBtnAfterClassSubmit.setText(getRString("course_task_submit_answers_btn"));
        if (mCurrTopicIndex == mTopicList.size() - 1) {
            mTvBeforeClassNext.setImageResource(R.drawable.icon_task_done);
        }
    }

    private void statSwitchQuestion(@NotNull String event) {
        // Skips the event when the index is out of range, or when the appointment id, topic or
        // topic id is missing.
        if (!CollectionUtils.isValidIndex(mTopicList, mCurrTopicIndex)) return;

        TaskTopicBean bean = mTopicList.get(mCurrTopicIndex);

        if (TextUtils.isEmpty(mAppointId) || bean == null) return;

        String id = bean.id;
        if (TextUtils.isEmpty(id)) return;

        Map<String, String> param = new HashMap<>();
        param.put("appointment_id", mAppointId);
        param.put("title_id", id);
        param.put("qid_id", String.valueOf(bean.index));
        DataCollect.onClickEvent(getContext(), event, param);
    }

    /**
     * 退出对话框
     */
    private void showExitDialog() {
        Activity activity = getActivity();
        // Does nothing if the activity is finishing, the view is not set up yet, or the dialog is
        // already showing, so it never stacks duplicate dialogs.
        if (activity == null || activity.isFinishing() || mRoot == null || (mDialogBuilder != null && mDialogBuilder.isShowing())) {
            return;
        }

        mDialogBuilder = new TalkAlertDialog(activity, R.style.dialog_untran);
        mDialogBuilder.withTitle(getRString("common_title_reminder"))
                .withMessage(getRString("course_task_tips_desc"))
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(getRString("course_task_tips_continue"))
                .withButton2Text(getRString("course_task_tips_leave"))
                .setButton1Click(new View.OnClickListener() { // 继续
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Clearing mDialogBuilder lets the next back press or back click build a
                        // new dialog.
                        if (!activity.isFinishing() && mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                            dataCollection("CK_NEW_PREPARE_CONTINUE");
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Leaving cancels speech recognition and any pending auto-advance before the
                // activity finishes, so no delayed action runs against a closing screen.
                if (!activity.isFinishing() && mDialogBuilder != null) {
                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                    // 离开
                    dataCollection("CK_NEW_PREPARE_RETURN_LEAVE");
                    AsrController.instance.cancelAsr();
                    removeActionById(IA_NEXT_TOPIC);
                    activity.finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    /**
     * Reports the current mTopicBean and leaves out any field whose value is missing.
     */
    private void dataCollection(String event) {
        Map<String,String> data = new HashMap<>();

        if (!TextUtils.isEmpty(mAppointId))
            data.put("appointment_id",mAppointId);

        if (mTopicBean != null && !TextUtils.isEmpty(mTopicBean.id))
            data.put("title_id",mTopicBean.id);

        if (mTopicBean != null)
            data.put("qid_id",String.valueOf(mTopicBean.index));

        DataCollect.onClickEvent(getContext(),event,data);
    }

    /**
     * 初始化答案
     *
     * @param todoStr 之前做答的信息
     */
    private void initAnswer(String todoStr) {
        // Earlier answers are stored under their own id, while later lookups use the topic id, so
        // an answer is found only when the two ids match. Null entries are skipped.
        ArrayList<TaskAnswerBean> beans = JsonHelper.parseList(todoStr, TaskAnswerBean.class);

        if (beans == null) {
            return;
        }

        for (TaskAnswerBean bean : beans) {
            if (bean == null) {
                continue;
            }
            mAnswers.putObject(bean.id, bean);
        }
    }

    /**
     * 保存当前答案
     */
    private void saveCurrentAnswer() {
        // Saves under the id of mTopicBean, the topic currently shown. Runs after each answer
        // notification and before an after-class submit.
        if (mCurrController == null) {
            return;
        }
        TaskAnswerBean answer = mCurrController.getAnswer();
        mAnswers.putObject(mTopicBean.id, answer);
    }

    /**
     * 每个豆豆显示前初始化
     */
    private void initBeanStatus(boolean isShowAll) {
        // Hides the flying and lit bean views, and shows the score bean as selected only when this
        // topic has already earned a bean.
        mIvCenterBeans[0].setVisibility(View.INVISIBLE);

        mIvRtBeans[0].setVisibility(View.INVISIBLE);

        mIvRtAnimBeans[0].clearAnimation();
        mIvRtAnimBeans[0].setVisibility(View.INVISIBLE);

        mIvScoreBeans[0].setSelected(isShowAll);
    }

    /**
     * 猴子、星星、花朵飞升动画
     */
    private void startScoreAnim() {
        // A topic that already has its bean skips the animation and goes straight to the
        // auto-advance step.
        if (mCurrentBeanCount >= 1) {
            autoNext();
            return;
        }
        // Set before animating, so a second answer notification for this topic does not replay the
        // animation.
        mCurrentBeanCount = FIRST_INDEX + 1;
        mRlAnimation.setVisibility(View.VISIBLE); // 动画区域可见

        int perfectTime; // 星星+PERFECT动画结束时间

        // 1.猴子处理
        Animation monkeyAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        monkeyAnim.setDuration(MONKEY_SCALE_TIME); // 持续时间
        monkeyAnim.setFillAfter(true); // 是否保持动画处理后的状态
        mViewMonkey.startAnimation(monkeyAnim);

        // 2.星星+PERFECT
        Animation starPerfectAnim = new ScaleAnimation(0f, 1.1f, 0.0f, 1.1f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        starPerfectAnim.setDuration(PERFECT_SCALE_TIME);
        starPerfectAnim.setStartOffset(GAP_EACH_BEAN_ANIM);
        starPerfectAnim.setFillAfter(false);
        mIvPerfect.startAnimation(starPerfectAnim);
        // perfectTime = 200 + 400 = 600 ms, when the star and praise scale ends.
        perfectTime = (int) (GAP_EACH_BEAN_ANIM + PERFECT_SCALE_TIME);


        // 3.花朵
        AnimationSet flowerSet = new AnimationSet(true);

        Animation flowerAlphaF = new AlphaAnimation(0.0f, 1.0f);
        flowerAlphaF.setDuration(100);
        // The flower fades in over 100 ms starting at 600 ms, moves from 700 ms to 2500 ms, and
        // fades out from 1900 ms to 2500 ms.
        flowerAlphaF.setStartOffset(perfectTime); // 星星+PERFECT动画结束后出现
        flowerAlphaF.setFillAfter(true);
        flowerSet.addAnimation(flowerAlphaF);


        // Moves only on Y, from 50dp above the view's position to 100dp below it.
        Animation flowerTanslate = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, -ScreenUtils.dipToPx(50),
                Animation.ABSOLUTE, ScreenUtils.dipToPx(100)); // Y变换-50-》100
        flowerTanslate.setDuration(1800);
        flowerTanslate.setStartOffset(100 + perfectTime);
        flowerTanslate.setFillAfter(true); // 是否保持动画处理后的状态, 区别于reset
        flowerSet.addAnimation(flowerTanslate);

        Animation flowerAlphaB = new AlphaAnimation(1.0f, 0.0f);
        flowerAlphaB.setDuration(600);
        flowerAlphaB.setStartOffset(1300 + perfectTime);
        flowerAlphaB.setFillAfter(true);
        flowerSet.addAnimation(flowerAlphaB);

        mViewFlower.startAnimation(flowerSet);

        // 4.重置
        int allTime = 910 + perfectTime;
        Animation allAlphaB = new AlphaAnimation(1.0f, 0.0f);
        allAlphaB.setStartOffset(allTime + 800);
        allAlphaB.setDuration(500);
        allAlphaB.setFillAfter(true); // 保持动画处理后的状态
        mRlAnimation.startAnimation(allAlphaB);
        // handleAction ignores the value 3; on IA_ANIM_FINISH it resets the views and then calls
        // autoNext.
        commitAction(IA_ANIM_FINISH, 3, null, allTime + 1100);
    }

    /**
     * 设置asr需要的属性
     */
    private void setStatParam() {
        // Applies only to audio controllers with a player. The session id and title id are both
        // set to the topic id, and the qid is the 0-based mCurrTopicIndex, unlike the 1-based
        // index in click statistics.
        if (mCurrController instanceof BaseAudioTask) {
            BaseAudioTask controller = (BaseAudioTask) mCurrController;
            ReadAloudController audioPlayer = controller.audioPlayer;
            if (audioPlayer == null) {
                return;
            }

            if (!TextUtils.isEmpty(mTaskId)) {
                audioPlayer.setContentId(mTaskId);
            }
            if (!TextUtils.isEmpty(mAppointId)) {
                audioPlayer.setAppointmentId(mAppointId);
            }
            TaskTopicBean topic = mBaseDataManager.topic;

            if (topic != null) {
                String id = topic.id;
                if (!TextUtils.isEmpty(id)) {
                    audioPlayer.setSessionId(id);
                    audioPlayer.setTitleId(id);
                }
            }
            audioPlayer.setQidId(mCurrTopicIndex);
        }
    }

    @Override
    public void handleAction(int key, int value, Object object) {
        switch (key) {
            case IA_SCORE_ANIM: // 加分动画
                // Accepts only value 1, the single bean, and turns it into array slot 0.
                if (value > FIRST_INDEX && value < 2) {
                    value -= 1;
                    eachBeanAnim(mIvCenterBeans[value], mIvScoreBeans[value]);
                }
                break;
            case IA_LIGHT_BEAN:
                if (value > FIRST_INDEX && value < 2) { // 点亮一个成就
                    lightBean(value - 1);
                }
                break;
            case IA_ANIM_FINISH:
                animFinish();
                autoNext();
                break;
            // Every answer notification saves the answer. Value 2 only schedules an advance, value
            // 1 runs the score animation (which also ends in autoNext), and any other value only
            // saves.
            case 20001: // 当前题目作答后的通知
                saveCurrentAnswer();
                if (value == 2) {
                    autoNext();
                } else if (value == 1) {
                    startScoreAnim();
                }
                break;
            case IA_NEXT_TOPIC:
                // The scheduled advance is ignored on the last topic, so the task is never
                // submitted automatically.
                if (mCurrTopicIndex != mTopicList.size() - 1) {
                    nextTopic();
                }
                break;
            default:
                // Unknown keys go first to the current controller and then to the parent class.
                if (mCurrController != null) {
                    mCurrController.onResult(key, value, object);
                }
                super.handleAction(key, value, object);
                break;
        }
    }

    /**
     * Only task type 1 auto-advances; other types wait for the submit button.
     */
    private void autoNext() {
        if (mTaskType == 1) {
            commitAction(IA_NEXT_TOPIC, 0, null, AUTO_NEXT_TIMES);
        }
    }

    /**
     * 结束动画恢复初始状态
     */
    private void animFinish() {
        // Clears the filled-after animation state and hides the animation views. The score bean
        // stays selected to show the bean was earned.
        mRlAnimation.clearAnimation();
        mRlAnimation.setVisibility(View.GONE);
        mViewFlower.clearAnimation();
        mViewFlower.setVisibility(View.INVISIBLE);
        mIvRtAnimBeans[0].clearAnimation();
        mIvRtAnimBeans[0].setVisibility(View.INVISIBLE);
        mIvRtBeans[0].setVisibility(View.INVISIBLE);
        mIvScoreBeans[0].setSelected(true);
    }

    /**
     * 点亮成就的动画效果
     *
     * @param value 点亮第几个成就
     */
    private void lightBean(int value) {
        // value is the 0-based slot of the bean to light.
        mIvScoreBeans[value].setSelected(true); // 顶部成就点亮
        mIvCenterBeans[value].clearAnimation();
        mIvCenterBeans[value].setVisibility(View.INVISIBLE); // 最中间一个豆子消失
        mIvRtAnimBeans[value].setVisibility(View.VISIBLE);
        mIvRtBeans[value].setVisibility(View.VISIBLE);

        AnimationSet set = new AnimationSet(true);

        Animation scale = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(RT_SCALE_TIME);
        scale.setFillAfter(true);

        Animation alpha = new AlphaAnimation(1.0f, 0.1f);
        alpha.setDuration(RT_SCALE_TIME);
        alpha.setFillAfter(true);

        set.addAnimation(scale);
        set.addAnimation(alpha);

        mIvRtAnimBeans[value].startAnimation(set);
    }

    /**
     * 最中间的豆子做动画->点亮顶部成就星星
     * 平移动画不能set.reset()即重置及消失，所以需要setVisibility(View.INVISIBLE)
     *
     * @param bCenter 最中间的豆子
     * @param bScore  顶部成就中对应的豆子
     */
    private void eachBeanAnim(View bCenter, View bScore) {

        AnimationSet set = new AnimationSet(true);

        Animation scale = new ScaleAnimation(0, 1.2f, 0, 1.2f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(TIME_ANIM_SCALE);
        scale.setFillAfter(true);
        bCenter.setVisibility(View.VISIBLE);
        set.addAnimation(scale);

        int frmPos[] = new int[2];
        int toPos[] = new int[2];

        // The offset is taken in window coordinates. For example, a center bean at (500, 800) and
        // a score bean at (900, 100) give a translation of (400, -700).
        bCenter.getLocationInWindow(frmPos);
        bScore.getLocationInWindow(toPos);

        float fx = frmPos[0];
        float fy = frmPos[1];

        float tx = toPos[0] - fx;
        float ty = toPos[1] - fy;

        Animation translateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, tx,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, ty);
        translateAnim.setDuration(TIME_ANIM_TRANSLATE);
        translateAnim.setStartOffset(TIME_ANIM_SCALE); // 设置开始动画播放前的延迟
        translateAnim.setFillAfter(false); // 用于保持动画执行完后始终的状态

        // After the 10 ms pop to 1.2x, the bean shrinks back to 1.0x and fades to half opacity
        // over the same 600 ms it spends flying.
        scale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(TIME_ANIM_TRANSLATE);
        scale.setStartOffset(TIME_ANIM_SCALE);
        scale.setFillAfter(false);

        Animation alphaAnim = new AlphaAnimation(1.0f, 0.5f);
        alphaAnim.setDuration(TIME_ANIM_TRANSLATE);
        alphaAnim.setStartOffset(TIME_ANIM_SCALE);
        alphaAnim.setFillAfter(false);

        set.addAnimation(translateAnim);
        set.addAnimation(scale);
        set.addAnimation(alphaAnim);

        bCenter.startAnimation(set);

    }

    /**
     * 返回时保存答案并弹出退出对话框
     */
    @Override
    public boolean onBackPressed() {
        // The current answer is cached before the dialog opens, so it is kept even if the user
        // leaves. Returning true consumes the back press.
        if (mCurrController != null && mTopicBean != null) {
            TaskAnswerBean answer = mCurrController.getAnswer();
            mAnswers.putObject(mTopicBean.id, answer);
        }
        showExitDialog();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the active controller so its work ends with the fragment.
        if (mCurrController != null) {
            mCurrController.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all audio playback and speech recognition whenever the fragment leaves the
        // foreground.
        PlayUtil.stopPlayback(false);
        AudioPlayerManager.getInstance().stopUrlPlayer();
        AudioPlayerManager.getInstance().stopFilePlayback();
        AsrController.instance.stopAsr();
    }
}
