/*
 * Shows a bottom-sheet dialog where a user rates a trial lesson, first with a 1 to 5 face score
 * for the course and then with a 1 to 5 star score for the teacher, with optional difficulty,
 * labels and free text, and then posts the rating to the server. onCreateView finds the views,
 * wires the listeners and starts two requests that fill the high-rating and low-rating label
 * lists. Each first rating click slides the sheet further up by a translationY animation, and the
 * star click also swaps the label adapter. setEntryInfo must be called before the dialog is shown,
 * because submitting reads the course detail without a null check. The submitting flag decides
 * whether closing needs a confirm dialog.
 */
package com.gardenor.coursedetail.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.EvaluationLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import bridge.message.JsBridgeEvent;
import network.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体验课评价弹窗
 */
@NBSInstrumented
public class EvaluationDialog extends DialogFragment {
    /**
     * Entry mode in which the face score and the teacher score are both shown; the first slide-in
     * is measured to the bottom of the face tip text.
     */
    public static final int TYPE_NONE = 0;
    /**
     * Entry mode in which only the teacher score is shown: init hides the child area and makes the
     * teacher area fully opaque.
     */
    public static final int TYPE_DEFAULT = 1;
    /**
     * Read by init and animateSheetIn, so it must be set through setEntryInfo before onCreateView
     * runs.
     */
    private int entryMode = TYPE_NONE;
    private View rootView;

    private LottieAnimationView faceAnimation;
    private ImageView starImage;
    private TextView tipText;
    private TextView teacherTipText;
    private View teacherLayout;

    private Course1v1DetailBean courseDetail;

    private ScrollViewExtend scrollView;
    private ImageView closeButton;
    private LinearLayout submitLayout;
    private LinearLayout labelLayout;
    private LinearLayout starButtons;
    private LinearLayout faceButtons;

    private ObjectAnimator translateUpAnimator;
    private ObjectAnimator translateDownAnimator;

    private LinearLayout childLayout;
    /**
     * Converted to pixels when the dialog object is built. For example, at a density of 3 it is
     * 339 px. It is part of the distance the sheet first rises to.
     */
    final int bottomOffset = ScreenUtils.dipToPx(113);//面板初始状态偏移量

    /**
     * Extra lift, in pixels, added to the face-score position so that the star row is fully
     * exposed after the first face click.
     */
    final float sheetOffset = ScreenUtils.dipToPx(96);//面板小孩评分状态偏移量

    private TagFlowLayout evaluationLabelFlow;//标签流式布局
    private EditText contentEdit;

    /**
     * Face score from 1 to 5, taken from the tag of the tapped view. It stays 0 until a face is
     * tapped, and then submitComment leaves out nps_score.
     */
    private int npsScore;//nps评分
    /**
     * Teacher score from 1 to 5. It also chooses the label list: above 3 uses the high list, 3 or
     * below uses the low list.
     */
    private int starScore;//老师打分
    /**
     * Set only from the tag position (0 gives 1, 1 gives 3, 2 gives 5), not from the id of the
     * label bean. A value of 0 means no difficulty was sent.
     */
    private int difficultyScore;//课程难度

    /**
     * Positions of the selected tags in the current label adapter, not label ids. submitComment
     * maps them to ids through the list that matches starScore.
     */
    private Set<Integer> selectedLabelIds;
    /**
     * The same list object is handed to the adapter and is filled later by loadLabels. Positions
     * in the adapter only match this list while it is not reordered.
     */
    private List<EvaluationLabelBean> highRatingLabels;//4-5星评级标签
    private List<EvaluationLabelBean> lowRatingLabels;//3分及以下评论标签
    private TagFlowLayout difficultyFlow;
    /**
     * Starts true, so closing before any rating dismisses without asking. Any rating click sets it
     * false, and submitComment sets it true again.
     */
    private boolean submitting = true;


    /**
     * 检测文本框内容是否超出最大行
     * @param editText
     * @return
     */
    private boolean isContentOverflow(EditText editText) {
        // True when the text wraps to more lines than the view's max line count. The touch
        // listener uses this to decide whether the EditText should keep the scroll gesture.
        return editText.getLineCount() > editText.getMaxLines();
    }


    /**
     * 随机排序
     * @param list
     */
    private void shuffleList(List<EvaluationLabelBean> list){
        // Shuffles in place by growing a shuffled prefix. At step i, element i swaps with a random
        // index in 0..i, and swapping with itself is allowed. Empty and single-item lists are left
        // unchanged.
        int length = list.size();
        Random random = new Random();
        for(int i = 0; i < length; i++){
            // nextInt(i+1) includes i itself. For example, at i=0 the only choice is 0, so the
            // first step never moves anything.
            int index = random.nextInt(i+1);
            swapLabels(list,i,index);
        }
    }


    /**
     * 交换数据
     * @param list
     * @param i
     * @param j
     */
    private void swapLabels(List<EvaluationLabelBean> list, int i, int j){
        // Swaps through a temporary so that both set calls see the old values. This needs a List
        // that supports set, such as an ArrayList.
        EvaluationLabelBean label = list.get(i);
        list.set(i,list.get(j));
        list.set(j,label);
    }

    /**
     * 点击关闭
     * @param view
     */
    private void onCloseClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        tryDismiss();
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Shared by the close button and the back key. It closes right away if nothing was rated or a
     * submit has started, and otherwise asks first.
     */
    private void tryDismiss() {
        if (submitting) {
            dismiss();
        }else{
            // Only onConfirm dismisses; onCancel does nothing, so the rating dialog stays open
            // with its state kept.
            final ExitConfirmDialog dialog = new ExitConfirmDialog(getContext());
            dialog.show();
            dialog.setCallback(new ExitConfirmDialog.Callback() {
                @Override
                public void onConfirm() {
                    dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Runs from rootView.post in init so that the view heights are already measured. It slides the
     * sheet from fully hidden (translationY equal to its own height) up just far enough to show
     * the first prompt.
     */
    private void animateSheetIn() {
        ObjectAnimator alertDialogAnimator;
        // The end value leaves the prompt's bottom plus bottomOffset visible. For example, height
        // 2000, tipText bottom 400 and offset 339 give 2000-400-339 = 1261. In teacher-only mode
        // the teacher tip text is used instead.
        if (entryMode == TYPE_NONE) {
            alertDialogAnimator = ObjectAnimator.ofFloat(rootView, "translationY",
                    rootView.getHeight(), rootView.getHeight() - tipText.getBottom() - bottomOffset);
        } else {
            alertDialogAnimator = ObjectAnimator.ofFloat(rootView, "translationY", rootView.getHeight(),
                    rootView.getHeight() - teacherTipText.getBottom() - bottomOffset);
        }
        // The length matches the 500 ms of the later slide and fade steps.
        alertDialogAnimator.setDuration(500);
        alertDialogAnimator.start();
    }

    /**
     * 提交评论
     *
     * @param view
     */
    private void onSubmitClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Reports the click with the appointment id before submitting. Like submitComment, this
        // needs courseDetail to be set.
        Pair comment_pair = Pair.create("appointment_id", courseDetail.appointId);
        DataCollect.onClickEvent(getContext(), "CK_EXPERIENCE_EVALUATION_SUBMIT", comment_pair);
        submitComment();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 重试提交评论
     * @param view
     */
    private void onRetryClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Sends the same request again with the current field values. The fail layout is not
        // hidden here; it is hidden only when a response arrives.
        submitComment();
        NBSActionInstrumentation.onClickEventExit();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        //暂时禁止滑动
        scrollView.setScrollEnabled(false);

        // 添加评分星级布局
        for (int i = 1; i <= 5; i++) {
            // Builds five equal-weight invisible hit areas over the rating artwork. Each view's
            // tag holds its score from 1 to 5, which the click listeners read back as an int.
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            view.setTag(i);
            // Views in starButtons get the face listener, so these set npsScore.
            view.setOnClickListener(faceClickListener);
            starButtons.addView(view, layoutParams);

            // Views in faceButtons get the star listener, so these set starScore. They use the
            // same layout params, with weight 1.
            View starView = new View(getContext());
            layoutParams.weight = 1;
            starView.setTag(i);
            starView.setOnClickListener(starClickListener);
            faceButtons.addView(starView, layoutParams);
        }

        //仅老师评分模式
        if (entryMode == TYPE_DEFAULT) {
            // Teacher-only mode hides the child row and shows the teacher row at once, because the
            // face click that would fade it in never happens.
            childLayout.setVisibility(View.GONE);
            teacherLayout.setAlpha(1);
        }

        // The bean ids 5, 3 and 1 are only for display. The score sent is taken from the tapped
        // position in onDifficultyTagSelected.
        List<EvaluationLabelBean> difficultyData = new ArrayList<>();//课程难度标签数据
        difficultyData.add(new EvaluationLabelBean(5, ResourceUtil.getLocalizedString("additional_think_difficulty")));
        difficultyData.add(new EvaluationLabelBean(3, ResourceUtil.getLocalizedString("additional_think_middle")));
        difficultyData.add(new EvaluationLabelBean(1, ResourceUtil.getLocalizedString("additional_think_easy")));

        LabelTagAdapter difficultyAdapter = new LabelTagAdapter(difficultyData);
        difficultyFlow.setAdapter(difficultyAdapter);

        // 标签点击监听
        difficultyFlow.setOnTagClickListener(this::onDifficultyTagSelected);
        evaluationLabelFlow.setOnTagClickListener(this::onEvaluationTagSelected);

        // Creates the lists before initData runs, so the network callbacks can always add to them
        // and the star click always has an adapter source, even if loading fails.
        if(highRatingLabels == null){
            highRatingLabels = new ArrayList<>();
        }

        if(lowRatingLabels == null){
            lowRatingLabels = new ArrayList<>();
        }

        closeButton.setOnClickListener(this::onCloseClicked);

        // Puts the sheet below the screen before its first frame, so the posted slide-in starts
        // from out of view.
        rootView.setTranslationY(ScreenUtils.getDisplayHeight(getContext()));
        // Posting delays the animation until after layout; getHeight and getBottom would be 0 if
        // read here.
        rootView.post(this::animateSheetIn);

        //监听表单内容输入
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //限制最大文字数
                String editString = editable.toString();
                // Cuts the text back to its first 100 chars. The setText call below fires this
                // watcher again, but the new length is 100, so the cut does not repeat.
                if(editString.length() > 100){
                    String newString = editString.substring(0,100);
                    //设置新的字符串
                    contentEdit.setText(newString);
                    //新的光标所在位置
                    contentEdit.setSelection(newString.length());
                }
            }
        });

        // Lets the EditText scroll its own text inside the scroll view. The parent is told not to
        // steal the gesture only while the text overflows its max lines.
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the content field is handled; for any other id the touch passes through
                // unchanged.
                if(v.getId() == R.id.edit_content){
                    if(isContentOverflow(contentEdit)){
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if(event.getAction() == MotionEvent.ACTION_UP){
                            // Hands touch interception back to the parent when the finger lifts,
                            // so the outer scroll view works again on the next gesture.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false keeps the EditText's own touch handling (cursor, focus,
                // scrolling) in place.
                return false;
            }
        });

        submitButton.setOnClickListener(this::onSubmitClicked);
        retryButton.setOnClickListener(this::onRetryClicked);
    }

    private TextView submitButton;
    private ConstraintLayout successLayout;
    private ConstraintLayout failLayout;
    private TextView retryButton;

    /**
     * NPS评分按钮点击监听
     */
    private final View.OnClickListener faceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Any face click marks the form as changed, so closing now asks for confirmation.
            submitting = false ;
            // The tag was set as an Integer in init, so this unboxes to the 1 to 5 score.
            npsScore = (int) v.getTag();
            //更新图标与文案
            String animationName = "smiley_" + npsScore + ".json";//动画name
            // Loads the Lottie animation for the score from assets, for example smiley_3.json for
            // a score of 3, and then calls update on this listener.
            LottieComposition.Factory.fromAssetFileName(AppDeviceInfo.getAppContext(), animationName, this::update);
            tipText.setTextColor(Color.parseColor("#1e1e1e"));

            String tips = "";
            // Tags are only 1 to 5, so the default case keeps the generic prompt if another value
            // ever arrives.
            switch (npsScore) {
                case 1://非常不推荐
                    tips = ResourceUtil.getLocalizedString("coursedetail_exp_evaluated_very_dislike");
                    break;
                case 2://不推荐
                    tips = ResourceUtil.getLocalizedString("coursedetail_exp_evaluated_dislike");
                    break;
                case 3://一般
                    tips = ResourceUtil.getLocalizedString("bespoke_evaluate_teacher_general");
                    break;
                case 4://比较推荐
                    tips = ResourceUtil.getLocalizedString("coursedetail_exp_evaluated_like");
                    break;
                case 5://非常推荐
                    tips = ResourceUtil.getLocalizedString("coursedetail_exp_evaluated_very_like");
                    break;
                default://评价这节课
                    tips = ResourceUtil.getLocalizedString("coursedetail_grade_lesson");
                    break;
            }

            tipText.setText(tips);

            // translateUpAnimator is created only on the first face click, so later face clicks
            // change the icon and text but never move the sheet again.
            if (translateUpAnimator == null) {

                //面板上移，露出老师评分区域
                int rootViewTrans;

                // Distance that leaves the teacher row's bottom at the screen edge; sheetOffset is
                // then subtracted to lift the sheet higher still.
                rootViewTrans = rootView.getHeight() - teacherLayout.getBottom();
                // Starts from the value that animateSheetIn ended on, so the sheet goes on
                // smoothly from the first resting position.
                translateUpAnimator = ObjectAnimator.ofFloat(rootView, "translationY",
                        rootView.getHeight() - tipText.getBottom() - bottomOffset, rootViewTrans - sheetOffset);
                translateUpAnimator.setDuration(500);
                translateUpAnimator.start();

                // Fades in the teacher row at the same time as the slide.
                ObjectAnimator titleFadeAnimator = ObjectAnimator.ofFloat(teacherLayout, "alpha", 0.f, 1.f);
                titleFadeAnimator.setDuration(500);
                titleFadeAnimator.start();
                //监听动画
                translateUpAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        // If loading failed (null composition), the last composition is played again instead of
        // being cleared.
        private void update(LottieComposition composition) {
            if (composition != null) {
                faceAnimation.setComposition(composition);
            }
            faceAnimation.playAnimation();
        }
    };

    //老师打分监听

    /**
     * 星星评分点击监听
     */
    private final View.OnClickListener starClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            submitting = false ;
            // Tag value from 1 to 5, as set in init.
            starScore = (int) v.getTag();
            //初始化已选择的标签
            selectedLabelIds = new HashSet<>();
            //刷新创建标签
            LabelTagAdapter labelAdapter = null;
            // For example, starScore 4 or 5 shows the high list, and 1, 2 or 3 shows the low list.
            // submitComment uses the same test to turn positions into ids.
            if(starScore > 3){
                labelAdapter = new LabelTagAdapter(highRatingLabels);
            }else{
                labelAdapter = new LabelTagAdapter(lowRatingLabels);
            }

            //刷新Adapter
            evaluationLabelFlow.setAdapter(labelAdapter);
            teacherTipText.setTextColor(Color.parseColor("#1e1e1e"));

            //更新图标与文案
            String tips = "";
            // Kept as the default image for a tag outside 1 to 5, which the switch never changes.
            int starId = R.drawable.star_default;
            switch (starScore) {
                case 1:
                    starId = R.drawable.star_1;
                    tips = ResourceUtil.getLocalizedString("bespoke_evaluate_teacher_unusual_dissatisfied");
                    break;
                case 2:
                    starId = R.drawable.star_2;
                    tips = ResourceUtil.getLocalizedString("bespoke_evaluate_teacher_dissatisfied");
                    break;
                case 3:
                    starId = R.drawable.star_3;
                    tips = ResourceUtil.getLocalizedString("bespoke_evaluate_teacher_general");
                    break;
                case 4:
                    starId = R.drawable.star_4;
                    tips = ResourceUtil.getLocalizedString("bespoke_evaluate_teacher_commonly");
                    break;
                case 5:
                    starId = R.drawable.star_5;
                    tips = ResourceUtil.getLocalizedString("bespoke_evaluate_teacher_unusual_commonly");
                    break;
                default:
                    tips = ResourceUtil.getLocalizedString("xml_stars_for_teachers");
            }

            teacherTipText.setText(tips);
            //切换相应图标
            starImage.setImageResource(starId);

            // Created only on the first star click. Later star clicks swap labels and text but do
            // not move the sheet.
            if (translateDownAnimator == null) {
                //面板完全展开
                int rootViewTrans;

                rootViewTrans = rootView.getHeight() - teacherLayout.getBottom();
                // Goes from the face-score position to 0, so the whole sheet is shown.
                translateDownAnimator = ObjectAnimator.ofFloat(rootView, "translationY",
                        rootViewTrans - sheetOffset, 0);
                translateDownAnimator.setDuration(500);
                translateDownAnimator.start();

                //标签与提交区域渐显
                ObjectAnimator starFadeCnt = ObjectAnimator.ofFloat(labelLayout, "alpha", 0.f, 1.f);
                ObjectAnimator starFadeBtn = ObjectAnimator.ofFloat(submitLayout, "alpha", 0.f, 1.f);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                animatorSet.playTogether(starFadeCnt,starFadeBtn);
                animatorSet.start();

                // Scrolling stays off until the full sheet is open. init turned it off so that
                // partly shown states cannot be scrolled.
                scrollView.setScrollEnabled(true);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private boolean onDifficultyTagSelected(View view, int position, FlowLayout parent) {
        // Positions follow the order in difficultyData. For example, tapping position 0 sends
        // course_difficulty 1, not the bean's id 5. Other positions leave the score as it was.
        if(position == 0){//有难度
            difficultyScore = 1;
        }else if(position == 1){//适中
            difficultyScore = 3;
        }else if(position == 2){//太简单
            difficultyScore = 5;
        }
        return true;
    }

    /**
     * 标签点击事件
     * @param view
     * @param position
     * @param parent
     * @return
     */
    private boolean onEvaluationTagSelected(View view, int position, FlowLayout parent) {
        // Copies the flow layout's current selection of positions after each tap, so it stays in
        // step when tags are selected or deselected.
        selectedLabelIds = evaluationLabelFlow.getSelectedList();
        return true;
    }

    /**
     * Must run before init, which uses every field looked up here.
     */
    private void initView() {
        faceAnimation = rootView.findViewById(R.id.face);
        starImage = rootView.findViewById(R.id.iv_star);
        tipText = rootView.findViewById(R.id.tv_tip);
        teacherTipText = rootView.findViewById(R.id.tv_teacher_tip);
        teacherLayout = rootView.findViewById(R.id.ll_tea);
        childLayout = rootView.findViewById(R.id.ll_child);
        scrollView = rootView.findViewById(R.id.sv_content);
        starButtons = rootView.findViewById(R.id.ll_btn);
        faceButtons = rootView.findViewById(R.id.ll_star_btn);
        labelLayout = rootView.findViewById(R.id.ll_label);
        submitLayout = rootView.findViewById(R.id.ll_submit);
        closeButton = rootView.findViewById(R.id.iv_close);
        difficultyFlow = rootView.findViewById(R.id.difficulty_label);
        evaluationLabelFlow = rootView.findViewById(R.id.evaluation_label);
        contentEdit = rootView.findViewById(R.id.edit_content);
        submitButton = rootView.findViewById(R.id.btn_submit);
        successLayout = rootView.findViewById(R.id.cl_success);
        failLayout = rootView.findViewById(R.id.cl_fail);
        retryButton = rootView.findViewById(R.id.tv_fail_retry);

        //设置文字
        View successTips = rootView.findViewById(R.id.tv_success_tips);
        // Sets localized text by key on the static labels. tipText is set too, so the first prompt
        // matches the default case of the face switch.
        ResourceUtil.setText(successTips, "coursedetail_xml_continue_hard");
        View successThanks = rootView.findViewById(R.id.tv_success_thank);
        ResourceUtil.setText(successThanks, "coursedetail_xml_thanks_evaluate2");
        View submitView = rootView.findViewById(R.id.btn_submit);
        ResourceUtil.setText(submitView, "coursedetail_xml_submit_evaluate");
        View contentView = rootView.findViewById(R.id.edit_content);
        ResourceUtil.setText(contentView, "coursedetail_xml_want2say_more");
        View labelView = rootView.findViewById(R.id.tv_label);
        ResourceUtil.setText(labelView, "coursedetail_xml_course_difficulty_suitable");
        View childView = rootView.findViewById(R.id.tv_parent);
        ResourceUtil.setText(childView, "coursedetail_xml_satisfaction_teacher");
        View parentView = rootView.findViewById(R.id.tv_like);
        ResourceUtil.setText(parentView, "coursedetail_xml_child_like_course");
        View expView = rootView.findViewById(R.id.tv_exp);
        ResourceUtil.setText(expView, "coursedetail_xml_after_class_evaluate");
        ResourceUtil.setText(tipText, "coursedetail_grade_lesson");
    }


    /**
     * 点击返回
     * @param dialogInterface
     * @param keyCode
     * @param keyEvent
     * @return
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Handles only the back key on ACTION_DOWN, so one press calls tryDismiss once. Returning
        // true stops the dialog's default cancel. Other keys and the ACTION_UP of back return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            tryDismiss();
            return true;
        }
        return false;
    }


    /**
     * 提交评论
     */
    private void submitComment() {
        // Builds the form parameters. courseDetail fields are read directly, so setEntryInfo must
        // have supplied a non-null bean.
        String url = ApiConfig.BASE_URL + "evaluate/stu_experience_comment/add_comment";
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacher_id", courseDetail.teaId);// 教师id
        params.put("appkey", GlobalParams.T0);
        params.put("app_type", "andr");// 客户端类型
        params.put("course_id", courseDetail.courseId);// 课程id
        params.put("course_type", String.valueOf(courseDetail.course_type));// 课程类型
        params.put("ip", EventHelper.getIpAddress(getContext()));// IP地址
        params.put("start_time", courseDetail.startTime);// 课程开始时间
        params.put("appoint_id", courseDetail.appointId);
        params.put("user_id", GlobalParams.lastMessage);// 用户id

        // Empty text is left out, not sent as an empty value.
        if (!TextUtils.isEmpty(contentEdit.getText())) {// 评论内容
            params.put("content", contentEdit.getText().toString());
        }

        // Scores are scaled to 0 to 100. For example, npsScore 3 is sent as 60.
        if (npsScore != 0) {
            params.put("nps_score",
                    String.valueOf(npsScore * 20));//nps_score:1:20,2:40,3:60,4:80,5:100
        }

        // Always sent, even with no star tapped: starScore 0 is sent as score 0.
        params.put("score", String.valueOf(starScore * 20));//score老师评分：1:20,2:40,3:60,4:80,5:100
        params.put("occup", GlobalParams.X0);

        //课程难度
        if (difficultyScore != 0) {
            params.put("course_difficulty", String.valueOf(difficultyScore));
        }

        //课程标签id
        if (selectedLabelIds != null && !selectedLabelIds.isEmpty()) {
            // Joins the ids with commas between them. flag counts the items written, so there is
            // no trailing comma. For example, positions {0, 2} with ids 7 and 9 give "7,9" in the
            // set's iteration order.
            StringBuilder sb = new StringBuilder();
            int flag = 0;
            Iterator iterator = selectedLabelIds.iterator();

            while(iterator.hasNext()){
                Integer o = (Integer) iterator.next();
                if(starScore>3){
                    // Each selected position indexes the list that matches starScore, the same
                    // test the star listener used to pick the adapter.
                    sb.append(highRatingLabels.get(o).id);
                }else{
                    sb.append(lowRatingLabels.get(o).id);
                }
                if(flag < selectedLabelIds.size() -1){
                    sb.append(",");
                }
                flag++;
            }

           params.put("label_id",sb.toString());
        }

      
        // Set before the request so that closing during or after a submit no longer asks for
        // confirmation.
        submitting = true ;
        HttpClientManager.newParamRequest(url)
                .params(params)
                .enqueue(new StringCallback() {
                             @Override
                             public void onSuccessBiz(String response) {

                                 JSONObject obj = null;
                                 try {
                                     obj = new JSONObject(response);
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                                 // A parse failure leaves obj null and goes to the fail view. Only
                                 // code 10000 or 1 counts as success.
                                 if (obj != null && (obj.optInt("code") == 10000
                                         || obj.optInt("code") == 1)) {
                                     // Tells EventBus listeners about the new evaluation through a
                                     // bridge event with code 10008.
                                     EventBus.getDefault().post(new JsBridgeEvent(10008));

                                     failLayout.setVisibility(View.GONE);
                                     successLayout.setVisibility(View.VISIBLE);
                                     // Shows the success view for 3000 ms and then closes. The
                                     // check skips dismiss if the dialog was already closed in
                                     // that time.
                                     new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                         if (getDialog() != null && getDialog().isShowing()) {
                                             dismiss();
                                         }
                                     }, 3000);
                                 }else{
                                     // Shows the fail view, whose retry button sends the request
                                     // again.
                                     successLayout.setVisibility(View.GONE);
                                     failLayout.setVisibility(View.VISIBLE);
                                 }
                             }

                             @Override
                             public void onErrorBiz(int errorCode, String errorMsg) {
                                 // A transport or business error shows the same fail view as an
                                 // unaccepted code.
                                 successLayout.setVisibility(View.GONE);
                                 failLayout.setVisibility(View.VISIBLE);
                             }
                         }
                );
    }


    /**
     * 拉取评价标签
     */
    private void initData() {
        //4-5星课程评论标签
        loadLabels(true);
        //3星及以下课程评论标签
        loadLabels(false);
    }

    /**
     * One request per list. The callback adds to the list given by isHighRating, so init must have
     * created both lists first. Errors are ignored, which leaves that list empty.
     */
    private void loadLabels(boolean isHighRating){
        String url = ApiConfig.BASE_URL + "evaluate/v2/teacher_grading_label/query_teacher_grading_label_list";
        Map<String, String> params = new HashMap();
        params.put("appkey", GlobalParams.T0);
        params.put("comment_type", "3");
        // Chooses which set of labels the server returns: satisfactory for the high list,
        // unsatisfactory for the low list.
        params.put("type", isHighRating ? "satisfactory" : "unsatisfactory");
        HttpClientManager.newRequest(url)
                .params(params)
                .enqueue(
                        new StringCallback() {
                            @Override
                            public void onErrorBiz(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onSuccessBiz(String responseString) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(responseString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Returns without changing the list when the body is not JSON or
                                // has no res object. A missing list array is treated as zero
                                // items.
                                if (jsonObject == null) {
                                    return;
                                }
                                JSONObject resObj = jsonObject.optJSONObject("res");
                                if (resObj == null) {
                                    return;
                                }
                                JSONArray list = resObj.optJSONArray("list");

                                // Each array item is parsed into a new bean by init; the fields it
                                // reads are defined in the bean class.
                                int size = 0;
                                if (list != null) {
                                    size = list.length();
                                }
                                JSONObject item;
                                EvaluationLabelBean evaluationLabel;
                                for (int i = 0; i < size; i++) {
                                    item = list.optJSONObject(i);
                                    evaluationLabel = new EvaluationLabelBean();
                                    evaluationLabel.init(item);
                                    if(isHighRating){
                                        highRatingLabels.add(evaluationLabel);
                                    }else{
                                        lowRatingLabels.add(evaluationLabel);
                                    }
                                }

                                // Only the list this response filled is shuffled, so a list
                                // loaded earlier keeps its order. The order is still random.
                                shuffleList(isHighRating ? highRatingLabels : lowRatingLabels);
                            }
                        }
                );
    }


    /**
     * 设置展开模式
     *
     * @param type
     * @param courseDetail
     */
    public void setEntryInfo(int type, Course1v1DetailBean courseDetail) {
        // Must be called before the dialog's view is created, because init, the animations and
        // submitComment all read these values.
        this.entryMode = type;
        this.courseDetail = courseDetail;
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // Sets rootView first, because initView, init and the animations all read it.
        rootView = inflater.inflate(R.layout.dialog_evaluation_layout, container);
        // The order matters: views are found, listeners and empty label lists are set up, and only
        // then are the label requests started.
        initView();
        init();
        initData();
        // Reports the page view with an empty appointment id if courseDetail is missing, so this
        // step works without it.
        Pair comment_pair = Pair.create("appointment_id", courseDetail == null ? "" : courseDetail.appointId);
        DataCollect.onPvEvent(getContext(), "PG_EXPERIENCE_EVALUATION", comment_pair);
        View viewroot= rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return viewroot;
    }

    /**
     * Builds one styled TextView per label from the list it is given. The same class serves the
     * difficulty tags and both rating label lists.
     */
    private static class LabelTagAdapter extends TagAdapter<EvaluationLabelBean> {

        public LabelTagAdapter(List<EvaluationLabelBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, EvaluationLabelBean data) {
            TextView labelTextView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.evaluation_label_item, parent, false);

            // Size and color set in code override those in the item layout.
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            labelTextView.setTextColor(0xFF1E1E1E);
            labelTextView.setText(data.label_name);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);

            // 4 dp of space above and after each tag separates tags in the flow layout.
            layoutParams.topMargin = ScreenUtils.dipToPx(4);
            layoutParams.setMarginEnd(ScreenUtils.dipToPx(4));
            labelTextView.setLayoutParams(layoutParams);

            return labelTextView;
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
        // Reads the dialog window. getDialog is non-null here because the base onStart has already
        // run.
        final Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        // Back presses go through onDialogKey, and outside touches do not cancel, so both the back
        // key and the close button pass the confirmation check.
        getDialog().setOnKeyListener(this::onDialogKey);
        window.setWindowAnimations(R.style.evaluationDialogWindowAnim);

        final WindowManager.LayoutParams params = window.getAttributes();
        // A full-size window with a transparent background, pinned to the bottom. The sheet's
        // position then comes from rootView's translationY.
        params.gravity = Gravity.BOTTOM;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View decorView = window.getDecorView();
        // Leaves 13 dp of window space above the sheet even when it is fully open.
        decorView.setPaddingRelative(0, ScreenUtils.dipToPx(13), 0, 0);
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        // Reports pause to the instrumentation helper after the base class has handled it.
        FragmentTrackHelper.trackFragmentPause(EvaluationDialog.this);
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(EvaluationDialog.this, hidden);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(EvaluationDialog.this, isVisibleToUser);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(EvaluationDialog.this, view, savedInstanceState);
    }
}
