/*
 * Shows one picture-book recording card: a cover image, title, course name, and share and
 * record-again controls whose visibility follows a status code. Construction inflates the layout
 * and binds its views. setData then stores the bean, loads the cover, and switches the views and
 * click listeners by mVideoStatus. onClick reads that stored bean to open the share dialog or a
 * web page and to log a click event. setData must run with a usable bean before any click, because
 * listeners are only attached there and onClick dereferences data without a null check.
 */
package com.gardenor.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.IURDalteNixBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 云互动英语绘本分享，录制 ， 重录 UI
 **/

public class IURdetailDalteNixView extends FrameLayout implements View.OnClickListener {
    @BindView(R2.id.picture_book_recagain_iv)
    ImageView mIvRecordAgain;
    @BindView(R2.id.picture_book_recagain_tv)
    TextView mTvRecordAgain;

    @BindView(R2.id.picture_book_share_iv)
    ImageView mIvShare;
    @BindView(R2.id.picture_book_share_tv)
    TextView mTvShare;

    @BindView(R2.id.fl_picture_book_cover)
    FrameLayout mFlCover;
    @BindView(R2.id.picture_book_cover)
    ImageView mIvCover;
    @BindView(R2.id.picture_book_cover_ing)
    TextView mIvCoverIng;

    @BindView(R2.id.picture_book_cover_playicon)
    ImageView mIvPlayIcon;

    @BindView(R2.id.picture_book_title)
    TextView mTvTitle;

    @BindView(R2.id.picture_book_desc)
    TextView mTvCourseName;

    /**
     * Values of mVideoStatus matched in setData. STATUS_NONE makes setData return before touching
     * data or any view, so the previous card stays as it was.
     */
    public static final int STATUS_NONE = 0;// 无

    public static final int STATUS_READY = 1;// 点击查看

    public static final int STATUS_GENERATING = 2;// 生成中

    public static final int STATUS_SHARABLE = 3;// 可分享

    public static final int STATUS_EXPIRED = 4;// 已失效

    /**
     * Copies the four share fields from the bean into a new ShareBean. A null videoShare yields
     * null, which showShareDialog never passes on because it returns early on null.
     */
    public static ShareBean buildShareContent(IURDalteNixBean.VideoShare videoShare) {
        if (videoShare == null) {
            return null;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.picUrl = videoShare.mPic;
        shareBean.title = videoShare.mTitle;
        shareBean.content = videoShare.mContent;
        shareBean.url = videoShare.mUrl;

        return shareBean;
    }

    /**
     * Bean from the last accepted setData call; onClick reads its ids, status and urls from here.
     */
    private IURDalteNixBean data;

    /**
     * Created lazily on the first share and kept for later shares.
     */
    ShareDialog shareDialog;

    /**
     * getContext() must be an Activity, or the cast throws ClassCastException. The dialog is built
     * once and then reused, and its share params are refreshed from videoShare on every call.
     */
    private void showShareDialog(IURDalteNixBean.VideoShare videoShare) {
        if (videoShare == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog((Activity) getContext(), 0.8f);
            shareDialog.setShareListener(new ShareHelper.ShareCallback() {
                // On a failed share only a toast is shown and the dialog stays open. On success
                // the dialog is also dismissed.
                @Override
                public void onError2(SHARE_MEDIA platform, Throwable t) {
                    super.onError2(platform, t);

                    PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_fail"));
                }

                @Override
                public void onResult2(SHARE_MEDIA platform) {
                    super.onResult2(platform);

                    PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_success"));

                    shareDialog.dismiss();
                }
            });
            shareDialog.setClickListener(new ShareDialog.ShareClickListener() {
                @Override
                public void onShareClick(int platform) {

                }
            });
        }
        shareDialog.setShareParams(buildShareContent(videoShare));
        shareDialog.show();
    }

    public IURdetailDalteNixView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IURdetailDalteNixView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public IURdetailDalteNixView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Inflating with this as root adds the layout's views as children. ButterKnife.bind must come
     * after it because it looks the views up by id, and the generating label can only be set once
     * mIvCoverIng is bound.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_iur_detail_picture_book, this);
        ButterKnife.bind(this);
        ResourceUtil.setText(mIvCoverIng, "course_detail_record_generat");
    }

    /**
     * Removes listeners from all seven clickable views so setData starts each status with none.
     * mIvCoverIng is never given a listener again.
     */
    public void clearClickListeners() {
        mIvShare.setOnClickListener(null);
        mTvShare.setOnClickListener(null);
        mIvRecordAgain.setOnClickListener(null);
        mTvRecordAgain.setOnClickListener(null);
        mIvCoverIng.setOnClickListener(null);
        mIvPlayIcon.setOnClickListener(null);
        mIvCover.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The icon and the text of each control lead to the same action. Share shows the dialog
        // for data.mVideoShare first and then logs with type "1" and the current status.
        if (id == R.id.picture_book_share_iv || id == R.id.picture_book_share_tv) {
            showShareDialog(data.mVideoShare);

            DataCollect.onClickEvent(getContext(),
                                     "CK_PICTURE_IUR_SHARE",
                                     new Pair<String, String>("book_id", Integer.toString(data.mDalteNixId)),
                                     new Pair<String, String>("unit_id", Integer.toString(data.mUnitId)),
                                     new Pair<String, String>("type", "1"),
                                     new Pair<String, String>("state", Integer.toString(data.mVideoStatus)));

        } else if (id == R.id.picture_book_recagain_iv || id == R.id.picture_book_recagain_tv) {
            DataCollect.onClickEvent(getContext(),
                                     "CK_PICTURE_RECORDED_COURSE_DETAILS_AGAIN",
                                     new Pair<String, String>("book_id", Integer.toString(data.mDalteNixId)),
                                     new Pair<String, String>("unit_id", Integer.toString(data.mUnitId)));

            // Record-again logs first, then opens mRecordAgainUrl under the same route as the
            // cover tap.
            PageRouterUtil.openWebPage(getContext(), data.mRecordAgainUrl, "/purchase/DalteNixRecord");

        } else if (id == R.id.picture_book_cover_playicon || id == R.id.picture_book_cover) {

            // A cover or play-icon tap opens mJumpUrl and then logs. The cover only gets a
            // listener in STATUS_READY.
            PageRouterUtil.openWebPage(getContext(), data.mJumpUrl, "/purchase/DalteNixRecord");

            DataCollect.onClickEvent(getContext(),
                                     "CK_PICTURE_RECORDED_COURSE_DETAILS",
                                     new Pair<String, String>("book_id", Integer.toString(data.mDalteNixId)),
                                     new Pair<String, String>("unit_id", Integer.toString(data.mUnitId)),
                                     new Pair<String, String>("type", "1"),
                                     new Pair<String, String>("state", Integer.toString(data.mVideoStatus)));
        }
    }

    public void setData(IURDalteNixBean videoBean) {
        // A null bean or STATUS_NONE is ignored entirely: data, texts, image and listeners remain
        // from the previous call.
        if (videoBean == null || videoBean.mVideoStatus == STATUS_NONE) {
            return;
        }
        this.data = videoBean;

        String title = videoBean.mScheduleTitle;
        // A null title leaves whatever text was shown before.
        if (title != null) {
            mTvTitle.setText(title);
        }

        // The same default drawable covers an empty URL, loading and failure. The 12dp corner
        // radius is converted to pixels for the current screen density.
        DisplayImageOptions RoundOption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.picture_book_defalut_bg)
                .showImageOnLoading(R.drawable.picture_book_defalut_bg)
                .showImageOnFail(R.drawable.picture_book_defalut_bg)
                .showCornerRadius(ScreenUtils.dipToPx(12.0f))
                .build();
        ImageLoader.getInstance().displayImage(videoBean.mCoverUrl, mIvCover, RoundOption);

        // Listeners are dropped first so that the cover listener set by a STATUS_READY call does
        // not survive into another status.
        clearClickListeners();

        // Each case changes only the views it names. All other views keep the state left by
        // earlier calls.
        switch (videoBean.mVideoStatus) {
            case STATUS_READY:
                mIvShare.setVisibility(GONE);
                mTvShare.setVisibility(GONE);
                // The icon is INVISIBLE rather than GONE, so it keeps its layout space while
                // hidden, unlike the text beside it.
                mIvRecordAgain.setVisibility(INVISIBLE);
                mTvRecordAgain.setVisibility(GONE);
                mIvCoverIng.setVisibility(GONE);
                mIvPlayIcon.setVisibility(GONE);
                mIvCover.setAlpha(1f);
                mIvCover.setOnClickListener(this);
                break;
            case STATUS_GENERATING:
                mIvShare.setVisibility(GONE);
                mTvShare.setVisibility(GONE);
                mIvRecordAgain.setVisibility(INVISIBLE);
                mTvRecordAgain.setVisibility(GONE);
                mIvCoverIng.setVisibility(View.VISIBLE);
                mIvPlayIcon.setVisibility(GONE);
                // Half alpha dims the cover while the video is generating, and also in
                // STATUS_EXPIRED.
                mIvCover.setAlpha(0.5f);
                break;
            case STATUS_SHARABLE:
                mIvShare.setVisibility(View.VISIBLE);
                mTvShare.setVisibility(View.VISIBLE);
                mIvRecordAgain.setVisibility(View.VISIBLE);
                mTvRecordAgain.setVisibility(View.VISIBLE);
                mIvPlayIcon.setVisibility(View.VISIBLE);
                mIvCoverIng.setVisibility(GONE);
                mIvCover.setAlpha(1f);
                break;
            case STATUS_EXPIRED:
                mIvRecordAgain.setVisibility(View.VISIBLE);
                mTvRecordAgain.setVisibility(View.VISIBLE);
                mIvShare.setVisibility(GONE);
                mTvShare.setVisibility(GONE);
                mIvPlayIcon.setVisibility(GONE);
                mIvCoverIng.setVisibility(GONE);
                mIvCover.setAlpha(0.5f);
                break;
        }
        // These five listeners are set for every accepted status, including a status that matches
        // no case. Views that are GONE or INVISIBLE take no clicks, so only the visible controls
        // act.
        mIvRecordAgain.setOnClickListener(this);
        mTvRecordAgain.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mIvPlayIcon.setOnClickListener(this);

        // data was just set to videoBean, so this checks the same course name that is then shown.
        if (data.mCourseName != null) {
            mTvCourseName.setText(videoBean.mCourseName);
        }
    }
}
