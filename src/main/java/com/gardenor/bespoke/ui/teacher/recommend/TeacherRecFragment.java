/*
 * Shows one recommended teacher as a card. The host hands in an item through setRecItem, and
 * onCreateView binds the layout and then fills it through refreshViews. The card shows avatar,
 * name, star rating, voice introduction, liking degree, comment tags, collect state and count, and
 * the first evaluation. One click handler serves four views: it opens the teacher detail page,
 * adds or removes the teacher from the collected list through a request, or shows the liking
 * explanation dialog. The collect callbacks write the new state back into the same item, so a
 * later refresh shows it.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TeacherRecResBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.LikeExplainDialog;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.api.ApiResponse;
import app.api.RemindResult;
import network.callback.ParsedCallback;

@NBSInstrumented
public class TeacherRecFragment extends AbsNoTitleBaseFragment {
    @BindView(R2.id.iv_teacher_photo)
    WebImageView mTeacherAvatar;
    @BindView(R2.id.tv_teadetail_name)
    TextView     mTvName;
    @BindView(R2.id.iv_bookClass_star)
    StarView     mStarView;
    @BindView(R2.id.tv_teadtail_like)
    TextView     mTvLikes;
    @BindView(R2.id.tv_tags)
    SequentialLayout mTags;
    @BindView(R2.id.iv_teadetail_introduce)
    PlayVoiceView    mImIntroduce;
    @BindView(R2.id.iv_tea_collect)
    LottieAnimationView mCollectIv;
    @BindView(R2.id.tv_collect_num)
    TextView            mTvCollectNum;
    @BindView(R2.id.tv_bespoke)
    TextView            mTvBespoke;
    @BindView(R2.id.tv_user_comment)
    TextView            mTvFirstComment;
    @BindView(R2.id.iv_evalute_photo)
    WebImageView        mEvaluationAvatar;
    @BindView(R2.id.tv_evalute_info)
    TextView            mEvaluationInfo;


    /**
     * Data for the card; while null, refreshViews fills only the two static labels. The collect
     * callbacks change its isCollected and collectNum in place.
     */
    private TeacherRecResBean.TeacherRecItem recItem;

    /**
     * Only stores the item; the views are filled when onCreateView calls refreshViews, so a call
     * after that needs an explicit refreshViews to show the new data.
     */
    public void setRecItem(TeacherRecResBean.TeacherRecItem item) {
        recItem = item;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery.
        View view = inflater.inflate(R.layout.fragment_teacher_rec, container, false);
        // Binding must come before refreshViews, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        refreshViews();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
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

    public void refreshViews() {
        // The static labels are set before the null check so they appear even when there is no
        // item.
        ResourceUtil.setText(findViewById(R.id.tv_selected_evalute_title), "beapoke_xml_quality_evaluation");
        ResourceUtil.setText(mTvBespoke, "beapoke_xml_view_details_foreign_teachers");
        if (recItem == null) return;
        mTeacherAvatar.displayImage2(recItem.teaPic, R.drawable.tea);
        mTvName.setText(recItem.teaName);
        // The parse call is given 0.0 as its fallback value. Total stars take the ceiling and
        // filled stars the floor, so a rounded 3.5 gives total 4.0 with 3.0 filled, while 4.0
        // gives 4.0 and 4.0.
        double star = BespokeUtils.roundToHalf(ScoreUtils.parseDoubleOrDefault(recItem.star, 0.0));
        mStarView.setTotalStar(Math.ceil(star));
        mStarView.setCurrentStar(Math.floor(star));
        mStarView.setVisibility(View.VISIBLE);
        // 语音介绍
        if (TextUtils.isEmpty(recItem.teaMp3)) {
            // INVISIBLE rather than GONE keeps the player's space in the layout when there is no
            // audio.
            mImIntroduce.setVisibility(View.INVISIBLE);
        } else {
            mImIntroduce.bindVoice(recItem.teaMp3, recItem.teaId);
        }

        String like = recItem.degreeOfLike;
        mTvLikes.setText(like);
        renderTags(recItem.commentTags, mTags);

        // Progress is set directly, without playing the animation: 1.0 is the final frame, shown
        // for a collected teacher, and 0.0 the first frame.
        if (recItem.isCollected()) {
            mCollectIv.setProgress(1.0f);
        } else {
            mCollectIv.setProgress(0.0f);
        }
        mTvCollectNum.setText(recItem.collectNum);

        // An empty evaluation hides the comment view entirely.
        if (!TextUtils.isEmpty(recItem.evaluate)) {
            mTvFirstComment.setText(recItem.evaluate);
        } else {
            mTvFirstComment.setVisibility(View.GONE);
        }

        mEvaluationAvatar.displayImage2(recItem.avatar, R.drawable.tea);
        mEvaluationInfo.setText(recItem.nickName);

    }

    @Override
    public void init() {
        super.init();
        ResourceUtil.setText(findViewById(R.id.tv_teadtail_like_text), "tch_detail_liking_degree");
    }

    /**
     * Builds one outlined chip per tag inside the SequentialLayout, capped at two lines; an empty
     * list hides the container instead.
     */
    private void renderTags(List<TeacherRecResBean.TeacherCommentTag> tags, SequentialLayout container) {
        if (CollectionUtils.isEmpty(tags)) {
            container.setVisibility(View.GONE);
            return;
        }
        // The same 8dp value serves as the gap between chips in both directions, the corner radius
        // and the horizontal padding.
        int border = ScreenUtils.dipToPx(8.0f);
        container.setSpacing(border, border);
        container.setMaxLines(2);
        int count = tags.size();
        int paddingVertical = ScreenUtils.dipToPx(6.0f);
        for (int i = 0; i < count; i++) {
            BaseTextView tagView = new BaseTextView(mActivity);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setTextColor(0xFF26B7FF);

            GradientDrawable label = new GradientDrawable();
            label.setCornerRadius(border);
            label.setColor(Color.TRANSPARENT);
            label.setStroke(ScreenUtils.dipToPx(0.5f), 0xFF26B7FF);
            tagView.setBackground(label);
            tagView.setPaddingRelative(border, paddingVertical, border, paddingVertical);
            // A tag "Patient" with num 5 shows as "Patient(5)".
            tagView.setText(tags.get(i).tag + "(" + tags.get(i).num + ")");
            container.addView(tagView);
        }
    }

    /**
     * All four views share this handler, so it branches on the clicked view's id.
     */
    @OnClick({R2.id.tv_bespoke, R2.id.iv_tea_collect, R2.id.tv_collect_num, R2.id.iv_question_mark})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.tv_bespoke) {
            // The detail page opens only with a non-empty teacher id, and the page-view event is
            // sent only when teaExpands is non-empty; the Umeng event below is sent on every tap
            // of this button, even with no item.
            if (recItem != null && !TextUtils.isEmpty(recItem.teaId)) {
                PageRouterUtil.openTeacherDetail(recItem.teaId);
                // 首页推荐-点击
                String teaLabel = recItem.teaExpands;
                if (!TextUtils.isEmpty(teaLabel)) {
                    DataCollect.onPvEvent(AppDeviceInfo.getAppContext()
                            , "FIRST_PAGE_REC_CLICK", teaLabel);
                }
            }
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "MoreRecommendBook", "更多推荐点击预约");
        } else if (id == R.id.iv_tea_collect || id == R.id.tv_collect_num) {
            if (recItem == null) {
                return;
            } else {
                // The count is read once, at tap time, with 0 as the fallback, and the callbacks
                // write this value plus or minus one: with "12", removing shows "11" and adding
                // shows "13".
                int collectNum = ScoreUtils.parseIntOrDefault(recItem.collectNum, 0);
                // The current state picks the request: a collected teacher is removed through
                // delStuBestList, otherwise added through addStuBestList; both send the user id
                // and the teacher id.
                if (recItem.isCollected()) {
                    HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Teacher/delStuBestList")
                            .params("userId", GlobalParams.lastMessage)
                            .params("tid", recItem.teaId)
                            .execute(new ParsedCallback<ApiResponse<RemindResult>>() {
                                @Override
                                public void onSuccessBiz(ApiResponse<RemindResult> response) {
                                    PromptManager.cancelDialog();
                                    if (response.isSuccess()) {
                                        // State changes only after the server reports success, so
                                        // a failed request leaves both item and views as they
                                        // were.
                                        recItem.isCollected = 0;
                                        // Any running animation is cancelled before progress is
                                        // reset to 0.0, so the uncollected frame shows at once.
                                        mCollectIv.cancelAnimation();
                                        mCollectIv.setProgress(0.0f);
                                        recItem.collectNum = String.valueOf(collectNum - 1);
                                        mTvCollectNum.setText(recItem.collectNum);
                                    } else {
                                        // A rejected request shows the message the server
                                        // returned; errors reported through onErrorBiz show a
                                        // fixed localized message instead.
                                        PromptManager.showToast(response.data.remindMsg);
                                    }
                                }

                                @Override
                                public void onErrorBiz(int status, String msg) {
                                    PromptManager.showToast(getRString("tab_subscribe_tch_cancel_collection_fail"));
                                }
                            });
                } else {
                    HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Teacher/addStuBestList")
                            .params("userId", GlobalParams.lastMessage)
                            .params("tid", recItem.teaId)
                            .execute(new ParsedCallback<ApiResponse<RemindResult>>() {
                                @Override
                                public void onSuccessBiz(ApiResponse<RemindResult> response) {
                                    PromptManager.cancelDialog();
                                    if (response.isSuccess()) {
                                        recItem.isCollected = 1;
                                        // Adding plays the animation forward instead of jumping
                                        // straight to progress 1.0.
                                        mCollectIv.playAnimation();
                                        recItem.collectNum = String.valueOf(collectNum + 1);
                                        mTvCollectNum.setText(recItem.collectNum);
                                    } else {
                                        PromptManager.showToast(response.data.remindMsg);
                                    }
                                }

                                @Override
                                public void onErrorBiz(int status, String msg) {
                                    PromptManager.showToast(getRString("bespoke_collect_fail"));
                                }
                            });
                }
            }
        } else if (id == R.id.iv_question_mark) {
            // The dialog is shown through the child fragment manager under the tag
            // "explain_dialog".
            new LikeExplainDialog()
                    .show(getChildFragmentManager(), "explain_dialog");
        }

    }

}
