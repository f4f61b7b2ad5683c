/*
 * Runs a post-lesson teacher rating screen. The learner first picks continue (yes) or stop (no),
 * then picks tags grouped under titles, may write a comment, and submits. initData reads the
 * intent extras, and getData fetches the options. setUIData then binds the yes/no buttons and
 * builds the tag groups through setTagsData, setGroupData and addTags. Tapping yes or no swaps in
 * that choice's tag list, plays its animation and moves the arrow line; tag taps go through
 * checkSelect, which updates the shared selectTagCount that updateSubmit uses to enable the
 * button. evaluate gathers the selections with getRecommendParams and getGroupData, then either
 * posts addEvaluate or opens the result page. Views carry state in tags: tag_third holds a
 * SelectInfo, tag_secend holds a tip text, and the plain tag on each yes/no button holds its
 * parameter list.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.callback.ParsedCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.bean.SelectInfo;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.EvaluateStateEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.bean.RecommendTeaResp;
import com.gardenor.bespoke.bean.TeacherEvaluateBean;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.ArrowLine;
import com.gardenor.bespoke.view.ScrollListenerView;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiResponse;
import com.gardenor.basiclib.common.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
* 界面默认无数据，请求成功后渲染数据，
* 请求失败提示数据有异常错误
* */
@NBSInstrumented
public class EvaluateTeacherNewActivity extends AbsBaseActivity implements View.OnClickListener {
    /** 头图的宽高比 */
    static final float HEADER_SCALE = 2.69f;
    @BindView(R2.id.topbar)
    BaseTalkTopBar topbar;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Not bound by ButterKnife; checkTeacherTag points it at the tag layout of the group whose
     * param is "tags", and it stays null until such a group has been built.
     */
    RecommendLayout mrlTeacher;
    @BindView(R2.id.rl_header)
    ViewGroup rlHeader;
    @BindView(R2.id.iv_tea_avatar)
    WebImageView ivTeaAvatar;

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_collect_num)
    TextView tvCollectNum;

    @BindView(R2.id.ll_container)
    LinearLayout llContainer;
    @BindView(R2.id.ll_tag_container)
    LinearLayout llTagContainer;
    @BindView(R2.id.tv_tag_tip)
    TextView tvTagTip;
    @BindView(R2.id.tv_no)
    TextView tvNo;
    @BindView(R2.id.ani_no)
    LottieAnimationView aniNo;
    @BindView(R2.id.arrow_line)
    ArrowLine arrowLine;
    @BindView(R2.id.ani_yes)
    LottieAnimationView aniYes;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    /**
     * Submit button; initView disables it and only updateSubmit enables it again.
     */
    @BindView(R2.id.btn_go_pay)
    Button btSubmit;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_tea_collect)
    ImageView ivTeaCollect;
    /**
     * Its scroll callback drives the top bar fade set up in addScrollViewListener.
     */
    @BindView(R2.id.scrollview)
    ScrollListenerView scrollview;
    /**
     * Its tag_third carries a SelectInfo whose param is the request key for the free text;
     * setTagsData sets it from a "textarea" entry.
     */
    @BindView(R2.id.et_comment)
    EditText etComment;
    @BindView(R2.id.tv_feedbak)
    TextView tvFeedbak;
    @BindView(R2.id.fl_title)
    FrameLayout flTitle;
    @BindView(R2.id.ll_right)
    LinearLayout llRight;
    @BindView(R2.id.image_share)
    ImageView imageShare;
    @BindView(R2.id.ll_ani_yes)
    LinearLayout llAniYes;

    /**
     * Set from the options response even when that data is null; evaluate refuses to continue
     * while it is null.
     */
    private TeacherEvaluateBean mData;
    /**
     * Request key for the yes/no answer, taken from continusClass.param; addEvaluate sends "1" or
     * "0" under it.
     */
    String mSelectKey = "";
    String teacherId;
    String appointId;
    String courseId;
    /**
     * Running count of selected tags across all groups; reset to 0 whenever yes/no changes,
     * because the tag views are rebuilt unselected.
     */
    int selectTagCount;
    /**
     * Compared case-insensitively with SelectInfo.selectType in checkSelect: "radio" allows one
     * tag per group.
     */
    private static String SELECT_ONE = "radio";
    /**
     * "select" allows up to SelectInfo.maxNum tags per group.
     */
    private static String SELECT_MANY = "select";

    /**
     * The extras are read back in initData under these keys, and a missing or empty teacher id
     * closes the screen there.
     */
    public static void openEvaluateTeacherNew(Context context, String teacherId, String appointId, String courseId, int requestCode) {
        Intent intent = new Intent(context, EvaluateTeacherNewActivity.class);
        intent.putExtra("mTeaID", teacherId);
        intent.putExtra("appointId", appointId);
        intent.putExtra("courseId", courseId);
        // Only an Activity caller gets the RESULT_OK set by addEvaluate, so requestCode has no
        // effect for other contexts.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * Binds listeners and static texts; the bound fields must already be set, so this runs after
     * ButterKnife.bind in onCreate.
     */
    private void initView() {
        ((LinearLayout) findViewById(R.id.ll_right)).setVisibility(View.INVISIBLE);
        aniYes.setOnClickListener(this);
        aniNo.setOnClickListener(this);
        addScrollViewListener();
        ResourceUtil.setText(tvTagTip, "xml_foreign_teachers_tips");
        ResourceUtil.setText(tvTip, "xml_want_ask_teacher");
        ResourceUtil.setText(tvNo, "bespoke_evaluate_teacher_result_no");
        ResourceUtil.setText(findViewById(R.id.tv_yes), "bespoke_evaluate_teacher_result_yes");
        // Tapping the content area moves focus to the container and hides the keyboard, which
        // takes focus away from the comment box; returning false lets the touch continue to child
        // views.
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                llContainer.setFocusable(true);
                llContainer.setFocusableInTouchMode(true);
                llContainer.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        btSubmit.setOnClickListener(this);
        // Disabled until a yes/no choice exists; see updateSubmit.
        btSubmit.setEnabled(false);
        ivBack.setOnClickListener(this);
        // With "no" selected, typed text alone can enable submit, so every edit re-runs
        // updateSubmit with the current tag count.
        etComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmit(selectTagCount);
            }
        });
        // Replaces the bound title with the top bar's own title view; it starts fully transparent
        // and the scroll listener fades it in.
        tvTitle = (TextView) topbar.findViewById(R.id.tv_title);
        tvTitle.setText(ResourceUtil.getLocalizedString("course_detail_evaluate"));
        tvTitle.setAlpha(0);
        // During down and move the parent is asked not to intercept, so dragging inside the
        // comment box scrolls its text instead of the outer scroll view; up releases that.
        // Returning false leaves normal EditText handling intact.
        etComment.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event is reported to the instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Posts the teacher id and GlobalParams.lastMessage as userId to the evaluation options
     * endpoint. Success with code 1 and non-null data renders the page; any other outcome shows
     * the same retry hint. The loading animation stops in both callbacks.
     */
    private void getData(String teacherId) {
        final PostRequest request = HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Evaluation/getEvaluationOptions")
                .addParam("teacherId", teacherId)
                .addParam("userId", GlobalParams.lastMessage)
                .tag(getClass());
        request.execute(new ParsedCallback<ApiResponse<TeacherEvaluateBean>>() {

            @Override
            public void onSuccessBiz(ApiResponse<TeacherEvaluateBean> response) {
                stopLoadingAnim();
                if (response.code == 1) {
                    TeacherEvaluateBean t = response.data;
                    mData = t;
                    if (t != null) {
                        setUIData(t);
                        return;
                    }
                }
                showErrorHint(ResourceUtil.getLocalizedString("net_error_data_again"));
            }

            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                stopLoadingAnim();
                showErrorHint(ResourceUtil.getLocalizedString("net_error_data_again"));
            }
        });

    }

    /**
     * 设置UI上的数据渲染
     */
    private void setUIData(TeacherEvaluateBean t) {
        // Each missing level (options, continusClass, its list) shows the default error hint and
        // stops, leaving the rest of the page unrendered.
        TeacherEvaluateBean.OptionsBean optionsBean = t.options;
        if (optionsBean == null) {
            showDefaultErrorHint();
            return;
        }
        ivTeaAvatar.displayImage2(optionsBean.teaPic, R.drawable.tea);
        tvName.setText(optionsBean.teaName);
        tvTip.setText(optionsBean.showText);

        TeacherEvaluateBean.OptionsBean.ContinusClassBean continusClass = t.options.continusClass;
        if (continusClass == null) {
            showDefaultErrorHint();
            return;
        }
        //排课状态选项
        mSelectKey = continusClass.param;
        // Entries with value 1 fill the yes side and any other value fills the no side; a later
        // entry with the same side overwrites an earlier one.
        List<TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean> continusList = continusClass.getList();
        if (continusList == null) {
            showDefaultErrorHint();
            return;
        }
        for (int i = 0; i < continusList.size(); i++) {
            TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean item = continusList.get(i);
            if (item == null)
                continue;
            if (item.value == 1) {
                tvYes.setText(item.showText);
                tvYes.setTag(item);
                // This select text becomes the tag tip in onClick when yes is chosen.
                aniYes.setTag(R.id.tag_secend, item.selectText);
            } else {
                tvNo.setText(item.showText);
                tvNo.setTag(item);
                aniNo.setTag(R.id.tag_secend, item.selectText);
            }
        }
        // The plain tags hold each choice's parameter list; onClick casts v.getTag() back to that
        // list to rebuild the groups.
        aniNo.setTag(t.options.paramsStop);//选择否，对象的绑定
        aniYes.setTag(t.options.paramsContinue);
        //默认tags的赋值
        setTagsData(t.options.paramsContinue, false);
        setComplaintText(getRString("bespoke_evaluate_teacher_result_service_satisfied") + "，");
    }

    /**
     * 投诉跳转
     */
    private void setComplaintText(String content) {
        // The clickable span covers only the appended complaint text: for content "AB，" (3 chars)
        // and a 2-char complaint string, show has 5 chars and the span runs from 3 to 5. Clicking
        // it opens the opinion page in the accent colour without underline.
        if (TextUtils.isEmpty(content))
            return;
        String second = getRString("bespoke_evaluate_teacher_complain");
        String show = content + second;
        SpannableString spannableString = new SpannableString(show);
        try {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    PageRouterUtil.openOpinion(getContext());
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.color_FD9209));
                    ds.setUnderlineText(false);
                }
            }, show.length() - second.length(), show.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvFeedbak.setText(spannableString);
        // ClickableSpan only receives taps when a LinkMovementMethod is set on the TextView.
        tvFeedbak.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //默认tags的赋值
    private void setTagsData(List<TeacherEvaluateBean.OptionsBean.ParamsBean> data, boolean isAniTag) {
        // A null list leaves the current groups in place. Otherwise the container is cleared;
        // "textarea" entries configure the comment box, and every other entry becomes a group
        // view. If the new list has no textarea entry, the comment key from an earlier list stays
        // on etComment.
        if (data == null)
            return;
        llTagContainer.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TeacherEvaluateBean.OptionsBean.ParamsBean item = data.get(i);
            if (!TextUtils.isEmpty(item.type) && item.type.equals("textarea")) {
                etComment.setHint(item.defaultValue);
                SelectInfo selectInfo = new SelectInfo();
                selectInfo.param = item.param;
                etComment.setTag(R.id.tag_third,selectInfo);
            } else {
                setGroupData(item, isAniTag);
            }
        }
    }

    //添加不同的分组数据到父容器中
    private void setGroupData(TeacherEvaluateBean.OptionsBean.ParamsBean item, boolean isAniTag) {
        if (item == null)
            return;
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_evaluate_new, null);
        llTagContainer.addView(itemView);
        itemView.findViewById(R.id.line);
        TextView tvTeacherTitle = (TextView) itemView.findViewById(R.id.tv_title);
        RecommendLayout rlTeacher = (RecommendLayout) itemView.findViewById(R.id.rl_tags);
        tvTeacherTitle.setText(item.title);
        addTags(item.list, rlTeacher, itemView, isAniTag);
    }

    //动态添加tag到父容器view当中
    private void addTags(List<TeacherEvaluateBean.ExtraBean> extraData, RecommendLayout rlTeacher, View itemView, boolean isAniTag) {
        if (extraData == null) {
            return;
        }
        for (int i = 0; i < extraData.size(); i++) {
            TeacherEvaluateBean.ExtraBean item = extraData.get(i);
            if (item == null || item.list == null)
                continue;
            checkTeacherTag(itemView, isAniTag, item.param);
            for (int j = 0; j < item.list.size(); j++) {
                TeacherEvaluateBean.OptionsBean.ParamsBean.ItemBean model = item.list.get(j);
                if (model == null)
                    continue;
                // Tags use 13dp horizontal and 11dp vertical padding; the plain tag keeps the item
                // model, while tag_third carries the selection rules.
                MyTextView tvTag = new MyTextView(this);
                int sPd13 = ScreenUtils.dipToPx(13f);
                int sPd11 = ScreenUtils.dipToPx(11f);
                tvTag.setCornerDrawables(0, 0, 0, R.drawable.icon_selected_radius);
                tvTag.setBackground(getResources().getDrawable(R.drawable.tea_filter_bg_new));
                tvTag.setPaddingRelative(sPd13, sPd11, sPd13, sPd11);
                tvTag.setTag(model);
                tvTag.setText(model.showText);
                LevelLogger.logFileOnly("wyl","添加的表现的文字：" + model.showText);
                rlTeacher.addView(tvTag);
                rlTeacher.setSpacing(ScreenUtils.dipToPx(10f), ScreenUtils.dipToPx(10f));
                // Copies the sub-group's rules (max count, radio/select type, group key, required
                // flag, title) plus this tag's value; checkSelect and getGroupData read only this
                // object.
                SelectInfo selectInfo = new SelectInfo();
                selectInfo.maxNum = item.maxNum;
                selectInfo.selectType = item.type;
                selectInfo.group = item.param;
                selectInfo.isRequired = item.isRequired;
                selectInfo.value = model.value;
                selectInfo.title = item.title;
                tvTag.setTag(R.id.tag_third, selectInfo);
                tvTag.setOnClickListener(this);
            }
        }
    }

    //验证是否是老师的标签
    private void checkTeacherTag(final View view, boolean isAniTag, String param) {
        View line = view.findViewById(R.id.line);
        TextView teacherTitle = (TextView) view.findViewById(R.id.tv_title);
        RecommendLayout rlTeacher = (RecommendLayout) view.findViewById(R.id.rl_tags);
        if (TextUtils.equals(param, "tags")) {
            line.setVisibility(View.GONE);
            teacherTitle.setVisibility(View.GONE);
            //获取老师标签的数据
            mrlTeacher = rlTeacher;
            if (shouldShowTeacherTags()) {
                if (isAniTag) {
                    // INVISIBLE rather than GONE keeps the row in layout, so it gets a real height
                    // for the expand animation to target.
                    view.setVisibility(View.INVISIBLE);
                    setVisibleWithAni(view);
                } else {
                    rlTeacher.setVisibility(View.VISIBLE);
                    setTeacherView(View.VISIBLE);
                }
            } else {
                rlTeacher.setVisibility(View.GONE);
                setTeacherView(View.GONE);
            }
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    //布局完成后执行展开动画
    private void setVisibleWithAni(final View view) {
        // Waits for the first layout pass that gives the view a positive height, removes itself so
        // it fires once, then starts the expansion.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    expandAni(view);
                }
            }
        });
    }

    //执行属性动画
    private void expandAni(final View view) {
        // Animates the layout height from 0 to the measured height over 300 ms. For a measured 240
        // px, frames set heights rising to 240, and the frame equal to 240 shows the arrow line,
        // the tip and the view. The height stays fixed at that pixel value afterward.
        final int height2 = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(0, height2);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = currentHeight;
                view.setLayoutParams(layoutParams);
                if (currentHeight == height2) {
                    setTeacherView(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.start();
    }

    /**
     * The arrow line and tag tip are always shown or hidden together.
     */
    private void setTeacherView(int visibility) {
        arrowLine.setVisibility(visibility);
        tvTagTip.setVisibility(visibility);
    }

    @Override
    public void initData() {
        super.initData();
        teacherId = getIntent().getStringExtra("mTeaID");
        appointId = getIntent().getStringExtra("appointId");
        courseId = getIntent().getStringExtra("courseId");
        if (TextUtils.isEmpty(teacherId)) {
            finish();
            return;
        }
        startLoadingAnim();
        getData(teacherId);
        DataCollect.onPvEvent(this, "PG_Course_Evaluation");
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, so each enter call is paired with one
        // exit call.
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        // Tag taps are handled here; tags without a SelectInfo, or outside a RecommendLayout, do
        // nothing.
        if (v instanceof MyTextView) {
            SelectInfo selectInfo = (SelectInfo) v.getTag(R.id.tag_third);
            if (selectInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (v.getParent() instanceof RecommendLayout) {
                RecommendLayout parent = (RecommendLayout) v.getParent();
                checkSelect(selectInfo, parent, v, selectInfo.maxNum);
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_go_pay) {
            evaluate();

        } else if (i == R.id.ani_yes || i == R.id.ani_no) {
            // Tapping the choice that is already selected is a no-op, so the tag groups are not
            // rebuilt.
            if (v == aniNo && aniNo.isSelected()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (v == aniYes && aniYes.isSelected()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The groups are about to be rebuilt unselected, so the count restarts at 0;
            // updateSubmit then enables submit at once for yes, and for no only when the comment
            // box already has text.
            selectTagCount = 0;
            aniNo.setSelected(false);
            aniYes.setSelected(false);
            v.setSelected(true);
            updateSubmit(selectTagCount);
            String tagMsg = "";
            // The chosen animation plays, the other is stopped and reset to its first frame, and
            // the complaint link shows only for "no".
            if (aniYes.isSelected()) {
                aniYes.playAnimation();
                if (aniNo.isAnimating()) {
                    aniNo.cancelAnimation();
                }
                aniNo.setFrame(0);
                tagMsg = (String) aniYes.getTag(R.id.tag_secend);
                tvFeedbak.setVisibility(View.GONE);
            } else if (aniNo.isSelected()) {
                aniNo.playAnimation();
                if (aniYes.isAnimating()) {
                    aniYes.cancelAnimation();
                }
                aniYes.setFrame(0);
                tagMsg = (String) aniNo.getTag(R.id.tag_secend);
                tvFeedbak.setVisibility(View.VISIBLE);
            }
            tvTagTip.setText(tagMsg);
            List<TeacherEvaluateBean.OptionsBean.ParamsBean> list = (List<TeacherEvaluateBean.OptionsBean.ParamsBean>) v.getTag();
            // Animate when the current "tags" layout is not visible; setTagsData may point
            // mrlTeacher at the new list's layout.
            boolean isAni = mrlTeacher != null && mrlTeacher.getVisibility() != View.VISIBLE;
            setTagsData(list, isAni);
            // mrlTeacher can still refer to a layout from an earlier list when the new list has no
            // "tags" group.
            if (mrlTeacher != null && mrlTeacher.getVisibility() == View.GONE) {
                mrlTeacher.setVisibility(View.VISIBLE);
                expandAni(mrlTeacher);
            }
            // Points the arrow at the button that is now selected.
            setLineArrow();
        } else if (i == R.id.iv_back) {
            finish();

        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Returns the button's horizontal centre as a fraction of the arrow line's width, measured
     * from the line's start margin. A button at x=100 with width 200 has centre 200; with margin
     * 20 and width 900 this gives (200−20)/900 = 0.2. It returns 0 before the arrow line has been
     * laid out.
     */
    private float getAniPer(View aniYes) {
        if (arrowLine.getWidth() == 0)
            return 0;
        int[] location = new int[2];
        aniYes.getLocationOnScreen(location);
        float w = (float) (location[0] + aniYes.getWidth() / 2 - ((LinearLayout.LayoutParams) arrowLine.getLayoutParams()).getMarginStart()) / arrowLine.getWidth();
        return w;
    }

    private void setLineArrow() {
        if (aniYes.isSelected()) {
            arrowLine.setmPos(getAniPer(aniYes));
        }
        if (aniNo.isSelected()) {
            arrowLine.setmPos(getAniPer(aniNo));

        }
    }

    //按头图宽高比计算头部尺寸
    private void caculateSize(float scale) {
        if (scale <= 0) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = rlHeader.getLayoutParams();
        layoutParams.height = (int) (screenWidth / scale) + ScreenUtils.dipToPx(29f);
        layoutParams.width = screenWidth;
        rlHeader.setLayoutParams(layoutParams);
    }

    /**
     * Pushes the scroll view below the status bar; the cast requires the scroll view's parent to
     * be a LinearLayout.
     */
    private void setScrollviewMagin() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollview.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        scrollview.setLayoutParams(layoutParams);
    }

    //验证三级结构的标签被选择的状态
    private void checkSelect(SelectInfo selectInfo, RecommendLayout parent, View v, int maxChoose) {
        boolean isSelected = v.isSelected();
        int countChoose = 0;
        for (int j = 0; j < parent.getChildCount(); j++) {
            View itemView = parent.getChildAt(j);
            SelectInfo childTag = (SelectInfo) itemView.getTag(R.id.tag_third);
            if (childTag != null) {
                if (selectInfo.selectType.equalsIgnoreCase(SELECT_ONE) && selectInfo.group.equals(childTag.group)) {
                    if (v != itemView) {
                        if (selectInfo.group.equals(childTag.group)) {
                            if (itemView.isSelected()) {
                                itemView.setSelected(false);
                                --selectTagCount;
                            }
                        }
                    } else {
                        v.setSelected(!v.isSelected());
                        if (v.isSelected()) {
                            ++selectTagCount;
                        } else {
                            --selectTagCount;
                        }
                    }
                }
                if (selectInfo.selectType.equalsIgnoreCase(SELECT_MANY)) {
                    if (selectInfo.group.equals(childTag.group)) {
                        if (v != itemView && itemView.isSelected()) {
                            countChoose++;
                        }
                    }
                }
            }
        }
        // Deselecting is always allowed; selecting needs fewer than maxChoose other picks. With
        // maxNum 3, two other picks let this tag be selected, while three show the limit toast.
        if (selectInfo.selectType.equalsIgnoreCase(SELECT_MANY)) {
            if (v.isSelected()) {
                v.setSelected(false);
                --selectTagCount;
            } else {
                if (countChoose < maxChoose) {
                    v.setSelected(true);
                    ++selectTagCount;
                } else {
                    PromptManager.showToast(this, ResourceUtil.formatString("bespoke_evaluate_teacher_label_tips", maxChoose + ""));
                }
            }

        }
        LevelLogger.logFileOnly("wyl", "选择的标签的额总数：" + selectTagCount);
        updateSubmit(selectTagCount);
    }

    /**
     * No choice keeps submit disabled and yes always enables it. No enables it only with at least
     * one tag or non-empty comment text.
     */
    private void updateSubmit(int selectTagCount) {
        if (aniYes.isSelected() || aniNo.isSelected()) {
            if (aniYes.isSelected()) {
                btSubmit.setEnabled(true);
            } else {
                if (aniNo.isSelected()) {
                    if (selectTagCount > 0 || etComment.getText().length() > 0) {
                        btSubmit.setEnabled(true);
                    } else {
                        btSubmit.setEnabled(false);
                    }
                }
            }
        } else {
            btSubmit.setEnabled(false);
        }
    }

    /**
     * Order matters: the selections are validated first, then the network is checked, then the
     * comment is added under its key, and finally mData is required. When no group row exists,
     * params stays null and this returns without a message.
     */
    public void evaluate() {
        HashMap<String, String> params = getRecommendParams();
        if (params == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {//网络连接错误
            PromptManager.showToast(this, ResourceUtil.getLocalizedString("net_error_again"));
            return;
        }
        SelectInfo selectInfo = (SelectInfo) etComment.getTag(R.id.tag_third);
        if (selectInfo != null && !TextUtils.isEmpty(etComment.getText()))
            params.put(selectInfo.param, etComment.getText().toString());
        if (mData == null) {
            PromptManager.showToast(getRString("net_error_again"));
            return;
        }
        // When payState is "free", the evaluation is posted directly for either choice.
        if (TextUtils.equals("free", GlobalParams.payState)) {
            addEvaluate(params, GlobalParams.lastMessage, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
        } else {
            // Otherwise "no" opens the result page with "0" and closes this screen without posting
            // from here.
            if (!aniYes.isSelected()) {
                BespokeUtils.openEvaluateResultPage(this, teacherId, "0", appointId, params, mSelectKey,
                        courseId, mData.isCol, mData.history, selectInfo == null ? "" : selectInfo.param);
                finish();
            } else {
                // For yes with isCol "n", the evaluation is posted and the result page opened
                // right away; the request callback runs after this screen has been asked to
                // finish.
                if (TextUtils.equals(mData.isCol, "n")) {
                    addEvaluate(params, GlobalParams.lastMessage, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
                    BespokeUtils.openEvaluateResultPage(this, teacherId, "1", appointId, params, mSelectKey,
                            courseId, mData.isCol, mData.history, selectInfo == null ? "" : selectInfo.param);
                    finish();
                    return;
                }
                // For yes with history "n", only the result page opens. Any other history value
                // posts the evaluation and waits for its callback.
                if (TextUtils.equals(mData.history, "n")) {
                    BespokeUtils.openEvaluateResultPage(this, teacherId, "1", appointId, params, mSelectKey,
                            courseId, mData.isCol, mData.history, selectInfo == null ? "" : selectInfo.param);
                    finish();
                } else {
                    addEvaluate(params, GlobalParams.lastMessage, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
                }
            }
        }
    }

    //设置滚动监听的变换效果
    private void addScrollViewListener() {
        // The top bar starts transparent with its divider hidden. Scrolling sets progress to
        // scrollY / (header height − top bar height), clamped to 0..1. With a 500 px header, a 150
        // px top bar and a 175 px scroll, progress is 0.5: title alpha 0.5, divider alpha 0.5,
        // background alpha 127.
        final View divider = topbar.getDivider();
        topbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        if (divider != null) {
            divider.setAlpha(0f);
        }
        scrollview.setScrollViewListener(new ScrollListenerView.ScrollViewListener() {
            @Override
            public void onScrolled(ScrollView scrollView, int l, int t, int oldL, int oldT) {
                float per = Math.abs(t) / ((float) rlHeader.getHeight() - topbar.getHeight());
                if (per < 0) {
                    per = 0;
                } else if (per > 1) {
                    per = 1;
                }
                tvTitle.setAlpha(per);
                if (divider != null) {
                    divider.setAlpha(per);
                }
                topbar.setBackgroundColor(Color.argb((int) (255 * per), 255, 255, 255));
            }
        });
    }

    //获取提交的数据
    private HashMap<String, String> getRecommendParams() {
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            PromptManager.showToast(this, getRString("bespoke_evaluate_teacher_continue_choose"));
            return null;
        }
        int childCount = llTagContainer.getChildCount();
        HashMap<String, String> params = null;

        for (int i = 0; i < childCount; i++) {
            View child = llTagContainer.getChildAt(i);
            View rl_tags = child.findViewById(R.id.rl_tags);
            //设置分组的数据
            if (rl_tags instanceof RecommendLayout) {
                if (params == null) {
                    params = new HashMap<>();
                }
                RecommendLayout recommendLayout = (RecommendLayout) rl_tags;
                HashMap<String, String> data = getGroupData(recommendLayout, params);
                if (data == null)
                    return null;
            }

        }
        return params;
    }

    /**
     * Selected tag values are appended per group key, each followed by a comma, so values 3 and 5
     * give "3,5,". The required flag and title per group come from the last tag read. Required
     * groups left empty produce "<title> + required" and null. An empty title skips the check for
     * that group. The return value is the same map that was passed in.
     */
    private HashMap<String, String> getGroupData(RecommendLayout rl_tags, HashMap<String, String> params) {
        HashMap<String, Boolean> isRequiredMap = new HashMap<>();
        HashMap<String, String> titlesMap = new HashMap<>();

        int childCount = rl_tags.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = rl_tags.getChildAt(j);
            if (view instanceof MyTextView) {
                MyTextView myTextView = (MyTextView) view;
                boolean isSelected = myTextView.isSelected();
                SelectInfo selectInfo = (SelectInfo) myTextView.getTag(R.id.tag_third);
                isRequiredMap.put(selectInfo.group, selectInfo.isRequired);
                titlesMap.put(selectInfo.group, selectInfo.title);
                if (isSelected) {
                    String res = params.get(selectInfo.group);
                    if (res == null) {
                        res = "";
                    }
                    res += selectInfo.value + ",";
                    params.put(selectInfo.group, res);
                    titlesMap.put(selectInfo.group, selectInfo.title);
                }
            }
        }
        Set<Map.Entry<String, Boolean>> entrySet = isRequiredMap.entrySet();
        for (Map.Entry<String, Boolean> entry : entrySet) {
            String res = params.get(entry.getKey());
            Boolean required = isRequiredMap.get(entry.getKey());
            // Unboxes the stored Boolean, which addTags copied from the sub-group's isRequired.
            if (required && TextUtils.isEmpty(res)) {
                String title = titlesMap.get(entry.getKey());
                if (!TextUtils.isEmpty(title)) {
                    PromptManager.showToast(this, title + getRString("bespoke_evaluate_teacher_required"));
                    return null;
                }
            }

        }
        return params;
    }

    //验证是否应该显示老师标签
    private boolean shouldShowTeacherTags() {
        return aniNo.isSelected() || aniYes.isSelected();
    }

    /**
     * Shows a progress dialog and posts user, teacher and appointment ids, the yes/no answer under
     * mSelectKey, and the collected tag and comment params. The dialog closes in both callbacks.
     */
    private void addEvaluate(HashMap<String, String> params, final String userId, final String
            teacherId, final String appointId, String mIsContinue) {
        PromptManager.showProgressDialog(this);
        final PostRequest request = HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Evaluation/addEvaluation")
                .addParam("userId", userId)
                .addParam("teacherId", teacherId)
                .addParam("appointId", appointId)
                .addParam(mSelectKey, aniYes.isSelected() ? "1" : "0");
        request.addParams(params).execute(new ParsedCallback<ApiResponse<RecommendTeaResp>>() {
            @Override
            public void onSuccessBiz(ApiResponse<RecommendTeaResp> response) {
                PromptManager.closeProgressDialog();
                // Success needs code 1 and a non-null recommendTeacher. It then posts an
                // EvaluateStateEvent, sets GlobalParams.isEvaluated, returns RESULT_OK with
                // isEvaluate=true and closes. Anything else shows the commit-failed toast and
                // keeps the screen open.
                if (response.code == 1) {
                    RecommendTeaResp dataInfo = response.data;
                    if (dataInfo != null && dataInfo.recommendTeacher != null) {
                        PromptManager.showToast(EvaluateTeacherNewActivity.this, getRString("bespoke_evaluate_success"));
                        EventBus.getDefault().post(new EvaluateStateEvent(appointId, courseId, teacherId, true));
                        GlobalParams.isEvaluated = true;
                        Intent data = new Intent();
                        data.putExtra("isEvaluate", true);
                        setResult(RESULT_OK, data);
                        finish();
                        return;
                    }
                }
                PromptManager.showToast(EvaluateTeacherNewActivity.this, ResourceUtil.getLocalizedString("evaluate_commit_failed"));
            }

            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                PromptManager.closeProgressDialog();
                // Transport or business errors show the server's message as is.
                PromptManager.showToast(EvaluateTeacherNewActivity.this, errorMsg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // These lifecycle overrides wrap the super call between instrumentation begin and end
        // markers.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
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
        // Stop has a single instrumentation call placed before super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_evaluate_new));

    }
}
