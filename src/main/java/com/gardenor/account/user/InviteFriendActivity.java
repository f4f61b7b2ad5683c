/*
 * Shows an invite screen with a QR code and text loaded in the background, plus one share button
 * for each installed app among WeChat and QQ. setLayout builds the buttons and tags each with a
 * share type: 100 for WeChat friend, 101 for WeChat moments, 102 for QQ. loadData starts
 * LoadInviteTask, whose result arrives in onPostExecute, is kept in mBean and is drawn by fill. A
 * button click reads mBean, so sharing is ignored until a load has succeeded. The ShareHelper is
 * built on the first accepted click and reused, and onActivityResult and onDestroy pass lifecycle
 * events back to it.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import account.dao.AccountDao;
import qrcode.QrCodeUtils;

@NBSInstrumented
public class InviteFriendActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {
    /**
     * Receives the QR bitmap in fill; if generation returns null it keeps whatever image the
     * layout gave it.
     */
    private ImageView mCodeImg;
    private LinearLayout mShareIconParent;
    /**
     * Invite data from the last successful load; it stays null until then, which turns share
     * clicks into no-ops.
     */
    private InviteBean mBean;
    /**
     * Created lazily on the first share click together with mShareBean; both then stay set for the
     * life of the activity.
     */
    private ShareHelper mShareManager;
    private ShareBean mShareBean;

    @Override
    public void setLayout() {
        super.setLayout();
        View v = initLayout(R.layout.account_invite_layout);
        setContentView(v);
        mCodeImg = (ImageView) v.findViewById(R.id.code);
        mShareIconParent = (LinearLayout) v.findViewById(R.id.share_icon_parent);

        // Only apps found installed get a button, always in the order WeChat friend, WeChat
        // moments, QQ.
        boolean qqInstalled = AppInstallChecker.isQqInstalled(getApplicationContext());
        boolean wxInstalled = ShareHelper.isWeChatInstalled();

        List<ShareIconItem> shareIcons = new ArrayList<>();
        if (wxInstalled) {
            ShareIconItem wxItem = new ShareIconItem();
            shareIcons.add(wxItem);
            wxItem.iconRes = R.drawable.invite_friend_share_wx;
            wxItem.shareType = 100;

            ShareIconItem wxPyqItem = new ShareIconItem();
            shareIcons.add(wxPyqItem);
            wxPyqItem.iconRes = R.drawable.invite_friend_share_wx_quan;
            wxPyqItem.shareType = 101;
        }
        if (qqInstalled) {
            ShareIconItem qqItem = new ShareIconItem();
            shareIcons.add(qqItem);
            qqItem.iconRes = R.drawable.invite_friend_share_qq;
            qqItem.shareType = 102;
        }
        int count = shareIcons.size();
        int margin;
        if (count == 1) {
            margin = 0;
        } else {
            // Spreads the buttons over a 250dp row of 44dp icons. At density 1 with three icons
            // the gap is (250 - 3*44) / 2 = 59px, and with two it is 162px. A single icon needs no
            // gap, and with no app installed the loop below adds nothing.
            margin = (DensityUtil.dipToPx(250.0F) - DensityUtil.dipToPx(44.0F) * count) / (count - 1);
        }
        for (int i = 0; i < count; i++) {
            ImageView iconView = new ImageView(getContext());
            iconView.setImageResource(shareIcons.get(i).iconRes);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            // The first icon gets no start margin, so the gaps fall only between icons.
            if (i > 0) {
                lp.setMarginStart(margin);
            }
            mShareIconParent.addView(iconView, lp);
            // The tag carries the share type that onClick switches on; this activity is the click
            // listener.
            iconView.setTag(shareIcons.get(i).shareType);
            iconView.setOnClickListener(this);
        }
    }

    /**
     * Pairs a button drawable with the share type stored as that button's tag.
     */
    static class ShareIconItem {
        int iconRes;
        int shareType;
    }

    @Override
    public void initData() {
        super.initData();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResUtils.getLocalizedString("account_invite_friend_title"));
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        // Request code 1001 is checked in onPostExecute to pick out this task's result.
        new LoadInviteTask(this, this, 1001).execute();
    }

    /**
     * Runs only after a successful load has set mBean. Draws qrUrl as a 140dp square QR code and
     * shows the content text.
     */
    private void fill() {
        Bitmap qrCode = QrCodeUtils.createQrBitmap(mBean.qrUrl,
                DensityUtil.dipToPx(140.0F), DensityUtil.dipToPx(140.0F));
        if (qrCode != null) {
            mCodeImg.setImageBitmap(qrCode);
        }
        ((TextView) findViewById(R.id.content)).setText(mBean.content);
    }

    @NBSInstrumented
    private static class LoadInviteTask extends AsyncTaskBase<Void, Void, Object> {

        LoadInviteTask(Activity act, TaskCallback callback, int requestCode) {
            super(act, callback, requestCode);
        }

        /**
         * Runs off the main thread. A JSONException becomes a null result, which onPostExecute
         * shows as the default error hint; the instrumentation pre and suf calls stay paired on
         * both paths because the exception is caught.
         */
        @Override
        protected Object doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            Object result;
            try {
                result = AccountDao.getInviteInfo(GlobalParams.userId, mAppContext);
            } catch (JSONException e) {
                result = null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // A result that arrives after the activity began finishing is dropped, so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (requestCode == 1001) {
            if (result == null) {
                showDefaultErrorHint();
                return;
            }
            mBean = (InviteBean) result;
            fill();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            int type = (Integer) tag;
            // The share setup below reads mBean fields, so the three share types are ignored until
            // the invite data has loaded. onClickEventExit is called before returning to keep it
            // paired with the enter call.
            if (mBean == null && type >= 100 && type <= 102) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Built once, so later reloads of mBean do not change mShareBean: the share card keeps
            // the title, description and image from the first share click. The thumbnail is the
            // bundled drawable, not the QR code.
            if (mShareManager == null) {
                Bitmap icon = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.invite_friend_share_meixiao);

                mShareManager = new ShareHelper(this);
                ShareBean bean = new ShareBean();
                bean.type = 0;
                bean.title = mBean.shareTitle;
                bean.description = mBean.shareDesc;
                bean.imageUrl = mBean.imageUrl;
                bean.thumbBitmap = icon;
                mShareManager.setShareListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onError2(SHARE_MEDIA share_media, Throwable throwable) {
                        super.onError2(share_media, throwable);
                        PromptManager.showToast(InviteFriendActivity.this.getApplicationContext(), ResUtils.getLocalizedString("common_share_fail"));
                    }

                    @Override
                    public void onResult2(SHARE_MEDIA share_media) {
                        super.onResult2(share_media);
                        PromptManager.showToast(InviteFriendActivity.this.getApplicationContext(), ResUtils.getLocalizedString("common_share_success"));
                    }
                });
                mShareBean = bean;
            }
            // Maps each tag to its platform and logs the chosen target as a ShareQRcode analytics
            // event before sharing.
            if (type == 102) {//qq好友
                MobclickAgent.onEvent(this, "ShareQRcode", "qq好友");
                mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
            } else if (type == 101) {//微信朋友圈分享
                MobclickAgent.onEvent(this, "ShareQRcode", "微信朋友圈");
                mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
            } else if (type == 100) {
                MobclickAgent.onEvent(this, "ShareQRcode", "微信好友");
                mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
            } else {
                // Integer tags outside 100 to 102 and views without an Integer tag go to the base
                // class handler.
                super.onClick(v);
            }

        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets ShareHelper release what it holds for this activity, after the base teardown.
        ShareHelper.release2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results that come back as an activity result are passed on to ShareHelper after
        // the base class has seen them.
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in the instrumentation begin and end pair
        // so the agent can time it.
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Invite data returned by the background task: qrUrl and content feed fill, and the share
     * fields feed the share card.
     */
    public static class InviteBean {
        public String shareTitle;
        public String shareDesc;
        public String imageUrl;
        public String qrUrl;
        public String content;
    }
}
