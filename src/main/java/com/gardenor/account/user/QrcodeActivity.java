/*
 * Shows a QR code for a URL passed in the intent, together with a name and an avatar, and lets the
 * user share or save a picture of the whole screen. createBitmap captures that picture once from
 * the root view; the lazily built share dialog and the save path both reuse it. Saving goes
 * through the system document creator: pickQRCodeIntent asks for a PNG location, onActivityResult
 * receives the chosen Uri, and saveMyBitmap writes the PNG there. Button taps and share choices
 * are also reported as analytics events.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.IoUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewCapture;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.OutputStream;

import qrcode.QrCodeUtils;

/**
 * 二维码分享
 */
@NBSInstrumented
public class QrcodeActivity extends AbsBaseActivity implements ShareDialog.ShareClickListener {
    /**
     * Request code that ties the create-document result in onActivityResult back to
     * pickQRCodeIntent.
     */
    public static final int RQ_CREATE_QRCODE = 101;

    private ImageView mCode, mIvCancle;

    /**
     * Built on the first share tap and kept, so later taps reopen the same dialog with the same
     * image.
     */
    private ShareDialog mDlg;

    /**
     * Screen capture cached after the first successful createBitmap call. Share and save both use
     * this same image.
     */
    private Bitmap mBitmap;

    @Override
    public void setLayout() {
        // 二维码分享不显示标题
        setTitleState(false);

        // Views are looked up right after setContentView. This activity handles clicks on save,
        // share and the close icon, which onClick dispatches by id.
        setContentView(initLayout(R.layout.qrcode_activity_layout));
        mCode = (ImageView) findViewById(R.id.code);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        mIvCancle = (ImageView) findViewById(R.id.iv_cancle);
        mIvCancle.setOnClickListener(this);

        // Button and caption texts come from resource keys rather than from the layout.
        ResUtils.setText(findViewById(R.id.share), "account_xml_order_share_friends");
        ResUtils.setText(findViewById(R.id.save), "account_xml_order_save_album");
        ResUtils.setText(findViewById(R.id.tv_order_get_gift), "account_xml_order_get_gift");
    }

    @Override
    protected void refresh() {
        stopLoadingAnim();
    }

    @Override
    public void initData() {
        Intent it = getIntent();
        if (it != null) {
            fill(it.getStringExtra("key_text"), it.getStringExtra("key_img"), it.getStringExtra("key_url"),
                    it.getStringExtra("key_name"));
        } else {
            // With no intent there is nothing to draw, so the screen closes.
            finish();
        }
    }

    private void fill(String text, String img, String url, String name) {
        // The QR code is drawn 200 dp square in pixels. The url becomes its content, name the
        // caption and img the avatar, loaded with a corner radius of 500.
        int square = ScreenUtils.dipToPx(200.0F);
        ((TextView) findViewById(R.id.name)).setText(name);
        mCode.setImageBitmap(QrCodeUtils.createQrCode(url, square, square));
        ImageLoader.getInstance().displayImage(img, (ImageView) findViewById(R.id.avatar),
                new DisplayImageOptions.Builder().showCornerRadius(500).build());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.share) {
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "点击分享给好友");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "展示分享的底部bar");
            // The dialog and bitmap are prepared only once. A failed capture returns early and
            // leaves mDlg null, so the next tap tries again. The exit hook is called before that
            // return so each enter hook stays paired with an exit.
            if (mDlg == null) {
                final Bitmap bitmap = createBitmap();
                if (bitmap == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                final ShareDialog dlg = new ShareDialog(this, 0.8f);
                dlg.setClickListener(this);
                dlg.setShareListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onCancel2(SHARE_MEDIA platform) {
                        super.onCancel2(platform);
                        PromptManager.showToast(QrcodeActivity.this, ResUtils.getString("common_share_fail"));
                    }

                    @Override
                    public void onResult2(SHARE_MEDIA platform) {
                        super.onResult2(platform);
                        PromptManager.showToast(QrcodeActivity.this, ResUtils.getString("common_share_success"));
                        dlg.dismiss();
                    }
                });
                ShareBean sb = new ShareBean();
                sb.type = 3;
                // The dialog shares the captured screen picture carried in this bean.
                sb.bitmap = bitmap;// 打包bitmap参数数据
                dlg.setShareParams(sb);
                mDlg = dlg;
            }
            mDlg.show();
        } else if (id == R.id.save) {
            DataCollect.onClickEvent(getApplicationContext(), "点击保存二维码到相册");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "点击保存到本地");
            // Only asks for a location here. The write happens in onActivityResult once the user
            // picks one.
            pickQRCodeIntent();
        } else if (id == R.id.iv_cancle) {
            finish();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share helper first so share flows receive theirs. Only after
        // that is the save request handled.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK && requestCode == RQ_CREATE_QRCODE) {
            Uri uri = data.getData();
            // No Uri came back, so nothing is written and a toast explains it.
            if (uri == null) {
                PromptManager.showToast(ResUtils.getString("account_qrcode_save"));
                return;
            }
            // Reuses the cached capture when one exists.
            Bitmap bitmap = createBitmap();
            if (bitmap == null) {
                PromptManager.showToast(ResUtils.getString("account_qrcode_create_fail"));
                return;
            }
            saveMyBitmap(bitmap, uri);
        }
    }

    private Bitmap createBitmap() {
        // Captures only when no image is cached. A failed capture shows a toast and returns null,
        // and the next call tries again.
        if (mBitmap == null) {
            mBitmap = ViewCapture.captureView(findViewById(R.id.root));
            if (mBitmap == null) {
                PromptManager.showToast(getApplicationContext(), ResUtils.getString("account_qrcode_save_fail"));
            }
        }
        return mBitmap;
    }

    private void pickQRCodeIntent() {
        // Lets the user choose where the PNG is created, with a suggested file name. The new
        // document's Uri comes back under RQ_CREATE_QRCODE.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TITLE, "myapp_qrcode.png");
        intent.setType("image/png");
        startActivityForResult(intent, RQ_CREATE_QRCODE);
    }

    /**
     * Writes the bitmap to the Uri as a PNG and reports the outcome with a toast. Returns true
     * only when the stream opened and compress reported success. Any exception leaves the result
     * false, and the finally block closes the stream on every path, including when compress
     * throws.
     */
    private boolean saveMyBitmap(Bitmap bitmap, Uri uri) {
        OutputStream os = null;
        boolean success = false;
        try {
            os = getContentResolver().openOutputStream(uri);
            // 图片压缩
            if (os != null) {
                // The return value of compress is kept, so a failed encode still counts as a
                // failure after the stream is flushed and closed.
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                os.close();
                success = compressed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(os);
        }

        if (success) {
            PromptManager.showToast(getApplicationContext(), ResUtils.getString("account_qrcode_save_success"));
        } else {
            PromptManager.showToast(getApplicationContext(), ResUtils.getString("account_qrcode_save_fail"));
        }
        return success;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper's hold on this activity after the base teardown.
        ShareHelper.release(this);
    }

    @Override
    public void onShareClick(int type) {
        // Each known type code logs two events whose labels name the chosen share target. Any
        // other code logs nothing.
        switch (type) {
            case 0:
                MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击QQ好友分享");
                DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给QQ好友");
                break;
            case 2:
                DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码到微信朋友圈");
                MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微信朋友圈分享");
                break;
            case 1:
                DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给微信好友");
                MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微信好友分享");
                break;
            case 3:
                DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给微博好友");
                MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微博分享");
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Logs the page-shown event once per creation, after the base setup.
        MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "展示页面");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the remaining overrides only wrap their super calls in the instrumentation hooks.
     */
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
