/*
 * Shows the photo just taken after a dress-up game next to a share card built from the user's
 * avatar, name, app QR code, knowledge-point tags and up to three learning statistics, and lets
 * the user share that card, retake or leave. initView binds both layouts, sets localized labels
 * and reads the photo path from the intent; loadData then runs initData, which decodes the stored
 * game result and fills four parallel TextView lists, before fillData writes the content. A share
 * click opens a dialog whose callbacks wait 100 ms, report an event and call share, which captures
 * the card view as a bitmap once and reuses it. onDestroy deletes the photo file, so leaving
 * through any path discards the picture.
 */
package com.gardenor.daltenix.changeskin.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.utils.GameDataHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.bean.GameBean;
import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.PermissionDialog;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.shareandpay.share.ShareDialog;
import com.gardenor.raccoon.common.shareandpay.share.ShareManager;
import com.gardenor.raccoon.common.shareandpay.share.UMShareBean;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ViewBitmapUtil;
import com.gardenor.raccoon.common.utils.statusbar.StatusBarUtil;
import com.gardenor.raccoon.common.widget.RunnableHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import config.GlobalConfigProvider;
import com.gardenor.raccoon.business.daltenix.databinding.ActivityTakePictureShareBinding;
import com.gardenor.raccoon.business.daltenix.databinding.ChangeSkinShareBinding;
import textutils.TextHelper;

/**
 * description: 换装拍照分享界面
 */
@NBSInstrumented
@Route(path = "/changeskin/TakePictureShareActivity")
public class TakePictureShareActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {

    private static final String TAG = "TakePictureShareActivity";
    private ActivityTakePictureShareBinding mViewBinding;
    private ChangeSkinShareBinding mLayoutChangeSkinShareBinding;
    private ShareDialog mShareDialog;
    private ShareManager mShareManager;
    private UMShareBean mUmShareBean;
    private GameAwardBean mGameAwardBean;
    private GameAwardBean.ShareDataBean mShareBean;
    /**
     * These four lists are parallel: initData adds read days, word count and speaking count in the
     * same order to each, so index i in every list refers to the same statistic, and fillData
     * relies on that alignment.
     */
    private final List<TextView> mTvContentList = new ArrayList<>(3);
    private final List<TextView> mShareListTvName = new ArrayList<>(3);
    private final List<TextView> mShareListTvValue = new ArrayList<>(3);
    private final List<TextView> mShareListTvSuffix = new ArrayList<>(3);
    /**
     * Local file path from the "localPicPath" intent extra; it is shown in both the preview and
     * the share card and deleted in onDestroy, and stays null when the extra is absent.
     */
    private String mPicPath;

    /**
     * Used only to delay the share callbacks by 100 ms.
     */
    private final RunnableHandler mHandler = new RunnableHandler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_picture_share;
    }

    @Override
    public void initView(@NonNull View view) {
        mViewBinding = ActivityTakePictureShareBinding.bind(view);
        mViewBinding.btnShare.setText(TextHelper.getLocalizedText("common_pb_share_photo"));
        mViewBinding.tvTip.setText(TextHelper.getLocalizedText("common_pb_just_finished"));
        mViewBinding.btnTakeAgain.setText(TextHelper.getLocalizedText("common_pb_retake"));

        // This nested binding is the card that share() later captures as the shared bitmap, so
        // every text set on it here becomes part of the shared image.
        mLayoutChangeSkinShareBinding = ChangeSkinShareBinding.bind(mViewBinding.layoutTakePicShare.getRoot());
        mLayoutChangeSkinShareBinding.tvShareReadName.setText(TextHelper.getLocalizedText("common_pb_total_read_days"));
        mLayoutChangeSkinShareBinding.tvShareNameSay.setText(TextHelper.getLocalizedText("common_pb_total_spoken"));
        mLayoutChangeSkinShareBinding.tvSharesayssuffix.setText(TextHelper.getLocalizedText("common_pb_unit_time"));
        mLayoutChangeSkinShareBinding.tvShareWordName.setText(TextHelper.getLocalizedText("common_pb_total_vocab"));
        mLayoutChangeSkinShareBinding.tvShareReadSuffix.setText(TextHelper.getLocalizedText("common_pb_unit_day"));
        mLayoutChangeSkinShareBinding.tvShareWordSuffix.setText(TextHelper.getLocalizedText("common_pb_unit_ge"));
        mLayoutChangeSkinShareBinding.tvPointTitle.setText(TextHelper.getLocalizedText("common_pb_mastered_knowledge"));
        mLayoutChangeSkinShareBinding.slogan.setText(TextHelper.getLocalizedText("common_pb_start_with_reading"));
        mLayoutChangeSkinShareBinding.tvDownload.setText(TextHelper.getLocalizedText("common_pb_scan_download"));
        // With no intent or no extra, mPicPath stays null, the image loads get a null path and
        // onDestroy skips deletion.
        Intent intent = getIntent();
        if (intent != null) {
            mPicPath = intent.getStringExtra("localPicPath");
        }
        mViewBinding.viewClose.setOnClickListener(this);
        mViewBinding.btnShare.setOnClickListener(this);
        mViewBinding.btnTakeAgain.setOnClickListener(this);
        fullscreen();
    }

    /**
     * Formats the template key in value with str as its argument, then colours the first
     * occurrence of str; for example, if str is "Amy" and the result is "Hi Amy!", index is 3 and
     * the span covers 3 to 6. An empty name or empty formatted text leaves the view unchanged.
     */
    private void setTextContent(TextView tv, String str, String value) {
        String content = TextHelper.formatText(value, str);
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(content)) {
            return;
        }
        int index = content.indexOf(str);
        SpannableString spannableString = new SpannableString(content);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the name take the same colour.
        spannableString.setSpan(new ForegroundColorSpan(0xFF8170FE), index, index + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Builds the sentence from the fixed "common_share_content" template and styles only the
     * value. indexOf finds the first match, so if the name text also contains the value string,
     * the style lands on that earlier occurrence instead.
     */
    private void setTextContent(TextView tv, String name, String value, String suffix) {
        String content = TextHelper.formatText("common_share_content", name, value, suffix);
        int index = content.indexOf(value);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(0xFF8170FE), index, index + value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 26 a dip size, so the number scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(26, true), index, index + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Splits the comma list after trimming only the outer string, so each piece keeps its own
     * spaces. Java's split drops trailing empty pieces, but "a,,b" still produces an empty chip.
     * Chip colour depends on position: "a,b,c,d" gives three chips in the first colour and "d" in
     * the second, and from the seventh piece on the third colour applies.
     */
    private void buildTagView(String coreKnowledgePoint) {
        if (TextUtils.isEmpty(coreKnowledgePoint)) {
            return;
        }
        String[] strings = coreKnowledgePoint.trim().split(",");
        for (int i = 0; i < strings.length; i++) {
            // This initial value is always overwritten by one of the branches below.
            int bgRes = R.drawable.common_shape_ccabff_5;
            if (i < 3) {
                bgRes = R.drawable.common_shape_ccabff_5;
            } else if (i < 6) {
                bgRes = R.drawable.common_shape_ffbd41_5;
            } else {
                bgRes = R.drawable.common_shape_50d3ff_5;
            }
            String content = strings[i];
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(content);
            textView.setTextColor(Color.parseColor("#ffffff"));
            // Padding is 8dp on the start and end, 1dp on top and 2dp on the bottom, converted to
            // rounded pixels for this screen.
            textView.setPaddingRelative(DisplayUtil.dpToPxRounded(this, 8), DisplayUtil.dpToPxRounded(this, 1), DisplayUtil.dpToPxRounded(this, 8), DisplayUtil.dpToPxRounded(this, 2));
            // The single-argument setTextSize is in sp.
            textView.setTextSize(14);
            textView.setBackground(getDrawable(bgRes));
            mLayoutChangeSkinShareBinding.shareWordGv.addView(textView);
        }
    }

    /**
     * Left empty: nothing from the view model is observed, and all data comes from local storage
     * and globals.
     */
    @Override
    public void startObserve() {

    }

    @Override
    public void loadData() {
        // initData must run first, because fillData reads mGameAwardBean and indexes the lists
        // initData fills.
        initData();
        fillData();
    }

    private void fillData() {
        // The placeholder shows while the avatar loads and remains if GlobalParams.avatarUrl fails
        // to load.
        ImageLoader2.loadImageWithPlaceholder(this, GlobalParams.avatarUrl, (mLayoutChangeSkinShareBinding.sharePhoto), R.drawable.share_circle_phote_bg);

        // Arguments map to setTextContent(tv, str, value): the user name is the highlighted text
        // and "common_share_name" is the template key.
        setTextContent(mViewBinding.tvName, GlobalParams.userName, "common_share_name");
        ImageLoader2.loadImage(this, mPicPath, mViewBinding.ivPic);

        // 高亮"阅读"两个字
        String content = mLayoutChangeSkinShareBinding.tvDownload.getText().toString().trim();
        // index is -1 when the word is absent, for example in a translated label, and the span is
        // then skipped; the end offset of index + 2 matches the two characters searched.
        int index = content.indexOf("阅读");
        SpannableString spannableString = new SpannableString(content);
        if (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(0xFF8170FE), index, index + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mLayoutChangeSkinShareBinding.tvDownload.setText(spannableString);

        // A config slogan replaces the localized slogan set in initView, and an empty one falls
        // back to a fixed string.
        GlobalConfigBean appConfigBean = GlobalConfigProvider.getConfig();
        ImageLoader2.loadImageWithPlaceholder(this, appConfigBean.app_downlod_qr_code, mLayoutChangeSkinShareBinding.ivShareAppQrcode, R.drawable.common_download_default_icon);
        ImageLoader2.loadImage(this, mPicPath, mLayoutChangeSkinShareBinding.sharePic);
        mLayoutChangeSkinShareBinding.tvShareName.setText(GlobalParams.userName);
        mLayoutChangeSkinShareBinding.slogan.setText(TextUtils.isEmpty(appConfigBean.slogan) ? "英语学习，就读BookBee" : appConfigBean.slogan);
        // The assignment inside the condition caches shareData in mShareBean. On an early return
        // the photo, name, QR code and slogan are already set, but the tags and statistics keep
        // their layout defaults.
        if (mGameAwardBean == null || (mShareBean = mGameAwardBean.shareData) == null) {
            RaccoonLog.warnTagged(TAG, "mGameAwardBean 为null");
            return;
        }

        mLayoutChangeSkinShareBinding.shareWordGv.setGravityStatus(0);
        // Horizontal and vertical spacing between the tag chips is 10dp, converted to pixels.
        mLayoutChangeSkinShareBinding.shareWordGv.setHorizontalSpace(DisplayUtil.dpToPxRounded(this, 10));
        mLayoutChangeSkinShareBinding.shareWordGv.setVerticalSpace(DisplayUtil.dpToPxRounded(this, 10));
        buildTagView(mShareBean.coreKnowledgePoint);
        List<GameAwardBean.UserStatisticsBean> list = mShareBean.userStatisticsInfo;
        // The count is clamped to the three prepared rows: five statistics fill three rows, while
        // two fill only the first two, leaving the third row with its localized label and suffix.
        int size = list == null ? 0 : list.size();
        if (size > mShareListTvName.size()) {
            size = mShareListTvName.size();
        }
        for (int i = 0; i < size; i++) {
            if (i < mShareListTvName.size()) {
                GameAwardBean.UserStatisticsBean userStatisticsBean = list.get(i);
                mShareListTvName.get(i).setText(userStatisticsBean.name);
                mShareListTvValue.get(i).setText(userStatisticsBean.value);
                mShareListTvSuffix.get(i).setText(userStatisticsBean.suffix);
                // Each statistic also writes a styled sentence into the matching text view on the
                // main screen, not only into the card.
                setTextContent(mTvContentList.get(i), userStatisticsBean.name, userStatisticsBean.value, userStatisticsBean.suffix);
            }
        }
    }

    private void initData() {
        // With the empty default, Gson returns null, which fillData handles; malformed stored JSON
        // makes fromJson throw here, and the exception is not caught.
        String json = MmkvHelper.getString2("game_share", "game_json_data", "");
        mGameAwardBean = new Gson().fromJson(json, GameAwardBean.class);
        // The order days, words, speaking count must match the three lists below, because fillData
        // pairs them by index.
        mTvContentList.add(mViewBinding.tvDays);
        mTvContentList.add(mViewBinding.tvWordNum);
        mTvContentList.add(mViewBinding.tvSayCount);

        mShareListTvName.add(mLayoutChangeSkinShareBinding.tvShareReadName);
        mShareListTvName.add(mLayoutChangeSkinShareBinding.tvShareWordName);
        mShareListTvName.add(mLayoutChangeSkinShareBinding.tvShareNameSay);

        mShareListTvValue.add(mLayoutChangeSkinShareBinding.tvShareReadDays);
        mShareListTvValue.add(mLayoutChangeSkinShareBinding.tvShareWordNums);
        mShareListTvValue.add(mLayoutChangeSkinShareBinding.tvSharesayscount);

        mShareListTvSuffix.add(mLayoutChangeSkinShareBinding.tvShareReadSuffix);
        mShareListTvSuffix.add(mLayoutChangeSkinShareBinding.tvShareWordSuffix);
        mShareListTvSuffix.add(mLayoutChangeSkinShareBinding.tvSharesayssuffix);
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, which keeps each enter call paired with
        // one exit.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Rapid repeat taps are dropped before the click sound plays.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        SoundPlayer.playSound(getApplicationContext(), R.raw.common_clickpop_new, 0);

        int id = v.getId();
        if (id == R.id.view_close) {
            showExitDialog();
        } else if (id == R.id.btn_share) {
            // The analytics event is sent only when game data exists, but the share dialog opens
            // either way.
            GameBean gameBean = GameDataHelper.getGameData();
            if (gameBean != null) {
                UserEventReporter.reportOcEventPairs(getApplicationContext(), "CK_GAME_END_PAGE_SHARE_PHOTO"
                        , Pair.create("game_id", gameBean.gameId)
                        , Pair.create("level_id", gameBean.levelId)
                        , Pair.create("course_package_id", gameBean.packageId)
                        , Pair.create("suit_id", GlobalParams.suitId));
            }
            showShareDialog();
        } else if (id == R.id.btn_take_again) {
            // Retaking needs settlementData for the suit passed to the camera screen; without it
            // the tap does nothing.
            if (mGameAwardBean == null || mGameAwardBean.settlementData == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            GameBean gameBean = GameDataHelper.getGameData();
            if (gameBean != null) {
                UserEventReporter.reportOcEventPairs(this, "CK_GAME_END_PAGE_NEXT_PHOTO"
                        , Pair.create("game_id", gameBean.gameId)
                        , Pair.create("level_id", gameBean.levelId)
                        , Pair.create("course_package_id", gameBean.packageId)
                        , Pair.create("suit_id", GlobalParams.suitId));
            }

            // finish() after navigating ends this screen, and its onDestroy deletes the current
            // photo.
            ARouter.getInstance().build("/changeskin/TakePictureActivity").withSerializable("AttireSuitBean", mGameAwardBean.settlementData.attireSuitBean).navigation();
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showExitDialog() {
        // The left button does nothing beyond what the dialog itself does; only the right button
        // closes the screen.
        PermissionDialog dialog = new PermissionDialog(this, new BaseDialog.LeftRightListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                finish();
            }
        });
        dialog.show();
    }

    private void showShareDialog() {
        // Each share tap creates a new dialog and replaces mShareDialog, so share() dismisses the
        // most recent one.
        mShareDialog = new ShareDialog(TakePictureShareActivity.this, new ShareDialog.OnShareClickListener() {
            @Override
            public void onMomentsClick() {
                // Inside the anonymous listener, this::shareToFriendCircle refers to the
                // listener's private helper; the 100 ms delay runs before the report and the
                // share.
                mHandler.postDelayed(this::shareToFriendCircle, 100);
            }

            private void shareToFriendCircle() {
                GameBean gameBean = GameDataHelper.getGameData();
                if (gameBean != null) {
                    UserEventReporter.reportOcEventPairs(getApplicationContext(), "CK_GAME_END_PAGE_SHARE_PHOTO_MONENT"
                            , Pair.create("game_id", gameBean.gameId)
                            , Pair.create("level_id", gameBean.levelId)
                            , Pair.create("course_package_id", gameBean.packageId)
                            , Pair.create("suit_id", GlobalParams.suitId));
                }

                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onWechatClick() {
                mHandler.postDelayed(this::shareToWechat, 100);
            }

            private void shareToWechat() {
                GameBean gameBean = GameDataHelper.getGameData();
                if (gameBean != null) {
                    UserEventReporter.reportOcEventPairs(getApplicationContext(), "CK_GAME_END_PAGE_SHARE_PHOTO_WECHAT"
                            , Pair.create("game_id", gameBean.gameId)
                            , Pair.create("level_id", gameBean.levelId)
                            , Pair.create("course_package_id", gameBean.packageId)
                            , Pair.create("suit_id", GlobalParams.suitId));
                }

                share(SHARE_MEDIA.WEIXIN);
            }
        });
        mShareDialog.setImageShare(true);
        mShareDialog.show();
    }

    /**
     * The parameter receives either share target, despite its name. The bean and bitmap are built
     * only on the first share and reused for later shares in either target, so the card is
     * captured once per screen instance.
     */
    private void share(SHARE_MEDIA weixin) {
        mShareDialog.dismiss();
        if (mShareManager == null) {
            mShareManager = new ShareManager(TakePictureShareActivity.this);
            mUmShareBean = new UMShareBean();
            mUmShareBean.shareType = 3;
            mUmShareBean.shareTitle = "BookBee倾情上线，万本绘本限时免费";
            mUmShareBean.shareText = "快来探索BookBee app吧，让我们一起走进绘本的世界，为孩子打开成功之门！";
            // The whole share-content layout is rendered into the bitmap, which is sent as
            // thumbPng.
            Bitmap bitmap = ViewBitmapUtil.captureViewBitmap(mLayoutChangeSkinShareBinding.layoutShareContent);
            mUmShareBean.thumbPng = bitmap;
        }

        mShareManager.share(weixin, mUmShareBean);
    }

    /**
     * Returning false tells the base activity this screen needs no event bus.
     */
    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null path means there is no file to remove, and the return value of delete is ignored.
        if (mPicPath == null) {
            return;
        }
        File file = new File(mPicPath);
        if (file.exists()) {
            RaccoonLog.warnTagged(TAG, "退出时将图片删除");
            file.delete();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported to the instrumentation before normal dispatch, and the result of
        // normal dispatch is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on each focus change, for example after the share or exit
        // dialog closes.
        StatusBarUtil.applyImmersive(this, hasFocus);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end instrumentation calls wrap super.onCreate so the agent can time
        // creation; the same pattern repeats for restart, resume and start.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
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
        // onStop only records the event before super, with no matching end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
