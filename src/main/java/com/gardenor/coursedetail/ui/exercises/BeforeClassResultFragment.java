/*
 * Shows a task result screen. loadData reads the homework id, appointment id and target URL from
 * the arguments, plays a completion sound and asks TaskResultViewModel for the result. When the
 * LiveData delivers a bean, a loading animation plays once. Its end callback fills a list header
 * with counts, letters and word labels, gives SentenceAdapter its sentences through the shared
 * mSentences array, and fades the list in. The completed button logs a click, opens the URL from
 * the arguments as a web page and finishes the host activity.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.BeforeResultBean;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.FlowLabelLayout;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.viewmodel.TaskResultViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class BeforeClassResultFragment extends AbsLifecycleFragment implements View.OnClickListener, ShareDialog.ShareClickListener {
    /**
     * Fragment id the host activity's onJumpFragment switch matches to create this fragment and
     * lock portrait orientation.
     */
    public static final int FID = 20400;
    private RecycleImageView mIvPhoto;
    private View mViewStatusBarPlaceHolder;
    private View mHead, mFoot;
    private TextView mTvFoot;
    private LottieAnimationView mAnimLoading;
    private CustomTextView mTvWordNum, mTvSentenceNum, mTvLettersNum, mTvLetters;
    private FlowLabelLayout mFlow;
    private ListView mLv;
    private SentenceAdapter mAdapter;
    private String mHomeWorkId, mAppointId;
    private int previewStatus;
    private String bizUrl;
    /**
     * Arrays from the latest result; SentenceAdapter reads mSentences on every call, and null
     * there means an empty list.
     */
    private String[] mWords, mSentences;
    private View mBtnCom;
    /**
     * Latest bean from the view model; while it is null, fillData only zeroes the counters.
     */
    private BeforeResultBean mInfo;
    private CustomTextView mTvHintCount;
    private TaskResultViewModel mViewModel;
    private View mRoot;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_before_class_result;
    }

    @Override
    public void initParam(@Nullable Bundle cache) {
        mViewModel = createStateful(TaskResultViewModel.class);
    }

    @Override
    public void initView(@Nullable View cache) {

        // View fields are bound only when a root view is passed in.
        if (cache == null) {
            return;
        }
        mRoot = cache;
        mIvPhoto = mRoot.findViewById(R.id.mIvPhoto);
        mViewStatusBarPlaceHolder = mRoot.findViewById(R.id.view_status_bar_place_holder);
        mLv = mRoot.findViewById(R.id.mLv);
        mAnimLoading = mRoot.findViewById(R.id.anim_loading);
        // Counts, letters and word labels sit in a header view attached to the list, so they
        // scroll with the sentences and share the list's visibility.
        mHead = View.inflate(mRoot.getContext(), R.layout.item_task_result_head, null);
        mFlow = mHead.findViewById(R.id.mFlow);
        mTvWordNum = mHead.findViewById(R.id.mTvWordNum);
        mTvSentenceNum = mHead.findViewById(R.id.mTvSentenceNum);
        mTvLetters = mHead.findViewById(R.id.mTvLetters);
        mTvLettersNum = mHead.findViewById(R.id.mTvLettersNum);
        mLv.addHeaderView(mHead);
        // The footer holds the completion summary text and is also part of the list, after the
        // last sentence row.
        mFoot = View.inflate(mRoot.getContext(), R.layout.item_task_result_foot, null);
        mTvFoot = mFoot.findViewById(R.id.tv_task_result_foot);
        mBtnCom = mRoot.findViewById(R.id.mBtnCom);
        mLv.addFooterView(mFoot);

        // Button and title text come from keyed localized strings, not from the layout.
        ResourceUtil.setTextById(mRoot, R.id.mBtnCom, "course_detail_completed");
        ResourceUtil.setTextById(mRoot, R.id.tv_title, "course_task_pre_tips_title");
        EdgeToEdgeUtil.initStatusBarPlaceholder(mViewStatusBarPlaceHolder);
    }

    @Override
    public void loadData() {
        Bundle ext = getArguments();
        if (ext == null) {
            return;
        }
        // Missing string arguments come back null and a missing previewStatus reads as 0, per
        // Bundle defaults.
        mHomeWorkId = ext.getString("id");
        mAppointId = ext.getString("appointId");
        previewStatus = ext.getInt("previewStatus");
        bizUrl = ext.getString("bizUrl");

        PlayUtil.play(getActivity(), R.raw.complete);
        // The adapter is attached before any data arrives; while mSentences is still null it
        // reports zero rows, so only the header and footer show.
        mAdapter = new SentenceAdapter();
        mLv.setAdapter(mAdapter);

        // Shows the globally stored lastRoom image with options built from a default drawable and
        // a 200 dp value.
        mIvPhoto.displayImage3(GlobalParams.lastRoom, ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_task_default_photo, ScreenUtils.dipToPx(200f)));

        DataCollect.onPvEvent(getContext(), "PG_NEW_PREPARE_COMPLETE", new Pair<>("appointment_id", mAppointId));


        // When offline, a toast is shown and no request is made, so fillData never runs and the
        // header counters stay unset.
        if (!NetworkUtils.isNetworkConnected(AppDeviceInfo.getAppContext())) {
            PromptManager.showToast(getRString("net_error_again"));
            return;
        }

        // The request starts before observing; LiveData hands the observer its latest value once
        // the fragment is active, so a quick response is still delivered.
        mViewModel.loadBeforeResult(mHomeWorkId);
        mViewModel.beforeResult.observe(this, beforeResultBean -> {
            // A null bean is treated as a failed load and replaces the page with an error state.
            if (beforeResultBean == null) {
                showPageError(R.drawable.icon_no_internet, getRString("net_error_data_again"));
            } else {
                mInfo = beforeResultBean;
                mInfo.isShare = 1;
                // Data is not shown at once: fillData waits until the loading animation has
                // finished playing.
                mAnimLoading.setVisibility(View.VISIBLE);
                mAnimLoading.playAnimation();
                mAnimLoading.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        /**
                         * fade_in fade_out anim
                         */
                        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
                        animation2.setDuration(500);
                        // setFillAfter keeps the final alpha after the animation ends, so the
                        // loading view stays transparent though its visibility is still VISIBLE.
                        animation2.setFillAfter(true);
                        mAnimLoading.startAnimation(animation2);

                        // fillData runs between the two animations, so the list is already
                        // populated when it starts its 2000 ms fade-in.
                        fillData();

                        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                        animation1.setDuration(2000);
                        animation1.setFillAfter(true);
                        mLv.startAnimation(animation1);

                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
            }
        });

    }

    /**
     * Counters are reset to 0 first, so a type missing from studyInfo still shows zero. Each entry
     * is then handled by its type: 1 sets the letter count and letter text, 2 the word count and
     * word labels, 3 the sentence count and adapter data. Other types are ignored, and a null
     * entry ends the loop, so later entries are not applied.
     */
    private void fillData() {
        ResourceUtil.setFormattedText(mTvLettersNum, "course_task_pre_tips_letter", 0);
        ResourceUtil.setFormattedText(mTvWordNum, "course_task_pre_tips_word", 0);
        ResourceUtil.setFormattedText(mTvSentenceNum, "course_task_pre_tips_sentence", 0);
        if (mInfo == null) {
            return;
        }

        ResourceUtil.setTextById(mRoot, R.id.tv_subtitle, "course_task_pre_tips_subtitle");
        // With completedNum 3, the footer is the subtitle string, then 3, then the tab_wealth_time
        // string, then a full-width exclamation mark, joined with no spaces.
        String foot = getRString("course_task_pre_tips_subtitle") + mInfo.completedNum + getRString("tab_wealth_time") + "！";
        mTvFoot.setText(foot);

        ArrayList<BeforeResultBean.StudyInfo> tempList = mInfo.studyInfo;
        if (tempList == null || tempList.size() == 0) {
            return;
        }

        for (int i = 0; i < mInfo.studyInfo.size(); i++) {
            BeforeResultBean.StudyInfo info = mInfo.studyInfo.get(i);
            if (info == null) {
                return;
            }
            if (info.type == 1) {
                ResourceUtil.setFormattedText(mTvLettersNum, "course_task_pre_tips_letter", info.num);
                // Letter row visibility follows num, not the array: num 2 with a null info array
                // shows the row with its previous text.
                if (info.num > 0) {
                    ViewUtils.findViewAndSetVisibility(mHead, R.id.ll_Letters, View.VISIBLE);
                    mTvLetters.setVisibility(View.VISIBLE);
                    if (info.info != null) {
                        StringBuilder letter = new StringBuilder();

                        // Letters are joined with four spaces between them and none at the ends,
                        // so a, b, c becomes "a    b    c".
                        for (int count = 0; count < info.info.length; count++) {
                            if (count == 0) {
                                letter.append(info.info[count]);
                            } else {
                                letter.append("    " + info.info[count]);
                            }
                        }
                        mTvLetters.setText(letter.toString());
                    }
                } else {
                    ViewUtils.findViewAndSetVisibility(mHead, R.id.ll_Letters, View.GONE);
                    mTvLetters.setVisibility(View.GONE);
                }
            } else if (info.type == 2) {
                ResourceUtil.setFormattedText(mTvWordNum, "course_task_pre_tips_word", info.num);
                // Word labels are built only when num is positive; a non-empty array with num 0
                // keeps the row hidden.
                if (info.num > 0) {
                    mWords = info.info;
                    ViewUtils.findViewAndSetVisibility(mHead, R.id.ll_words, View.VISIBLE);
                    // With isSentence false, each label is added with the flow layout's default
                    // layout params.
                    buildLabelView(mFlow, mWords, false);
                    mFlow.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.findViewAndSetVisibility(mHead, R.id.ll_words, View.GONE);
                    mFlow.setVisibility(View.GONE);
                }
            } else if (info.type == 3) {
                ResourceUtil.setFormattedText(mTvSentenceNum, "course_task_pre_tips_sentence", info.num);
                // Unlike letters and words, sentence visibility depends on the array length, not
                // num. Hiding mLv also hides the header and footer, because both live inside the
                // list.
                if (info.info != null && info.info.length > 0) {
                    mSentences = info.info;
                    // Makes the adapter re-read mSentences, which was just replaced.
                    mAdapter.notifyDataSetChanged();
                    ViewUtils.findViewAndSetVisibility(mHead, R.id.ll_sentence, View.VISIBLE);
                    mLv.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.findViewAndSetVisibility(mHead, R.id.ll_sentence, View.GONE);
                    mLv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adds one 15 dp text view per string to the group, with 5 dp padding on each side, a fixed
     * color and the same id on every view. With isSentence true, all views share one LayoutParams
     * object with centered gravity; otherwise the group supplies defaults. A null root, or a null
     * or empty array, adds nothing.
     */
    private void buildLabelView(ViewGroup group, String[] texts, boolean isSentence) {
        if (mRoot == null) {
            return;
        }

        if (texts == null || texts.length == 0) {
            return;
        }

        int paddingV5 = ScreenUtils.dipToPx(5f);
        int paddingH5 = ScreenUtils.dipToPx(5f);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomTextView textView;
        for (String text : texts) {
            textView = new CustomTextView(getContext());
            textView.setId(R.id.tv_english_name);
            textView.setPaddingRelative(paddingH5, paddingV5, paddingH5, paddingV5);
            textView.setTextColor(0xFF666666);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);//更改字体大小
            textView.setText(text);  //设置文字
            if (isSentence) {
                textParams.gravity = Gravity.CENTER;
                group.addView(textView, textParams);
            } else {
                group.addView(textView);
            }
            // This gravity centers the text inside each view, while the LayoutParams gravity
            // places the view within its parent.
            textView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Logs the click with the appointment id, opens the URL from the arguments, then finishes
        // the host activity; the activity finishes even when no URL was given.
        if (id == R.id.mBtnCom) {

            DataCollect.onClickEvent(getContext(), "CK_NEW_PREPARE_COMPLETE", new Pair<>("appointment_id", mAppointId));
            jump2PreLoadH5();
            Activity ac = getActivity();
            if (ac != null) {
                ac.finish();
            }
        } else {
            // Other ids go to the base fragment's handler.
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Rows are the strings in mSentences. The header and footer are not counted here, because
     * ListView wraps this adapter and offsets positions itself.
     */
    public class SentenceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mSentences == null ? 0 : mSentences.length;
        }

        @Override
        public Object getItem(int position) {
            return mSentences == null ? null : mSentences[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View cache, ViewGroup parent) {
            SentenceAdapter.SentenceHolder holder;
            // A new row is inflated and its holder stored as the view tag; a recycled row gets the
            // holder back from its tag, so init runs before the first bind.
            if (cache == null) {
                cache = View.inflate(parent.getContext(), R.layout.item_task_result, null);
                holder = new SentenceAdapter.SentenceHolder();
                holder.init(cache);
            } else {
                holder = (SentenceAdapter.SentenceHolder) cache.getTag();
            }
            holder.bind(position);
            return cache;
        }

        class SentenceHolder {
            private CustomTextView tvSentence;

            public void init(View root) {
                root.setTag(this);
                tvSentence = root.findViewById(R.id.mTvSentens);
            }

            public void bind(int pos) {
                tvSentence.setText(mSentences[pos]);
            }
        }
    }

    @Override
    public void onShareClick(int typeIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("appointment_id", mAppointId);
        // The channel is the index as a decimal string; typeIndex 2 gives "2".
        params.put("channel", typeIndex + "");
        DataCollect.onClickEvent(getContext(), "CK_NEW_PREPARE_SHARE", params);
    }

    private void jump2PreLoadH5() {
        AppLog.info("课前预习， 跳转至精灵乐园排行榜 >>>> " + bizUrl);
        // A null or empty URL opens nothing. Otherwise the page opens with fullScreenDisableBack
        // and fromTaskSettlement set.
        if (TextUtils.isEmpty(bizUrl)) {
            return;
        }
        H5Params h5Params = new H5Params();
        h5Params.url = bizUrl;
        h5Params.fullScreenDisableBack = true;
        h5Params.fromTaskSettlement = true;
        PageRouterUtil.openWebPage(getContext(), h5Params);
    }
}
