/*
 * Sends a ShareBean to a platform and reports the outcome through ShareCallback and
 * ShareFinishListener. WeChat friend and timeline shares are built into an SDK message on a
 * background thread and sent through the static wxApi. Other platforms get an ACTION_SEND intent,
 * aimed at the app's package or wrapped in a chooser, and started for result. A static weak
 * reference to the helper that launched the last system share lets the static onActivityResult
 * route the result to that instance's pendingMedia, so the host Activity must forward
 * onActivityResult and call release. Gallery downloads and WeChat authorization are also handled
 * here.
 */
package com.gardenor.basiclib.ushare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.gardenor.basiclib.util.ResUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 分享：微信好友/朋友圈走微信 SDK，其余平台走系统分享（ACTION_SEND 指定到平台的 App）。
 * 一个 Activity 一个实例；结果通过 {@link ShareCallback} 和 {@link ShareFinishListener} 回调。
 */
public class ShareHelper {

    /** 微信开放平台的 AppId */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 系统分享的 requestCode，结果在 {@link #onActivityResult} 里处理 */
    public static final int REQUEST_CODE_SYSTEM_SHARE = 0x5348;
    /**
     * Thumbnail width in pixels; thumbBytes scales the height to keep the source's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Byte cap, 32768, that the compression loop in thumbBytes works toward.
     */
    private static final int WX_THUMB_MAX_BYTES = 32 * 1024;

    /** 微信 API，{@link #registerWeChat(Context)} 之后可用 */
    public static IWXAPI wxApi;

    /** 等待系统分享结果的实例 */
    private static WeakReference<ShareHelper> sPendingSystemShare;

    /**
     * 分享完成（已交给目标 App）
     */
    public interface ShareFinishListener {
        void onShareFinish();
    }

    /**
     * 分享结果回调。各版本的回调名都在这里：onResult2 默认转给 onResult，再转给 onShareSuccess；
     * onError2 默认转给 onShareFailed。
     */
    public abstract static class ShareCallback {
        /**
         * Every hook has an empty or forwarding body, so subclasses override only the ones they
         * need; onStart2 fires before any platform-specific work.
         */
        public void onStart2(SHARE_MEDIA platform) {
        }

        public void onResult2(SHARE_MEDIA platform) {
            onResult(platform);
        }

        public void onResult(SHARE_MEDIA platform) {
            onShareSuccess(platform);
        }

        public void onShareSuccess(SHARE_MEDIA platform) {
        }

        public void onError2(SHARE_MEDIA platform, Throwable t) {
            onShareFailed(platform, t);
        }

        public void onShareFailed(SHARE_MEDIA platform, Throwable t) {
        }

        public void onCancel2(SHARE_MEDIA platform) {
        }
    }

    /**
     * 平台授权/获取用户信息回调
     */
    public static class AuthListenerAdapter {
        /**
         * Action code passed to every AuthListenerAdapter callback that fetchPlatformInfo makes.
         */
        public static final int ACTION_GET_INFO = 2;

        public void onStart(SHARE_MEDIA media) {
        }

        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        }

        public void onError(SHARE_MEDIA media, int action, Throwable t) {
        }

        public void onCancel(SHARE_MEDIA media, int action) {
        }
    }

    private final Activity activity;
    /**
     * Background threads post callbacks and UI updates through this handler, so those reach
     * listeners, toasts and the progress dialog on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShareCallback callback;
    private ShareFinishListener finishListener;
    /** 当前系统分享对应的平台，结果回来时回调给 callback */
    private SHARE_MEDIA pendingMedia;

    /**
     * A null activity skips registration, leaving it to initSdk or registerWeChat.
     */
    public ShareHelper(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            registerWeChat(activity);
        }
    }

    // region 回调设置

    public void setCallback(ShareCallback callback) {
        // The three setters for each listener all write the same field, so the last call wins, and
        // passing null stops those notifications.
        this.callback = callback;
    }

    public void setShareCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void setShareListener(ShareCallback callback) {
        this.callback = callback;
    }

    public void setFinishListener(ShareFinishListener listener) {
        this.finishListener = listener;
    }

    public void setFinishCallback(ShareFinishListener listener) {
        this.finishListener = listener;
    }

    public void setShareFinishListener(ShareFinishListener listener) {
        this.finishListener = listener;
    }

    // endregion

    // region 平台分享（SDK）

    /**
     * 分享到平台：微信好友/朋友圈用微信 SDK，其他平台用系统分享指定到平台 App
     */
    public void shareToPlatform(SHARE_MEDIA media, ShareBean bean) {
        // A null media produces no callback at all, because every notify method skips null media;
        // a null bean reports onError2 without onStart2.
        if (media == null || bean == null) {
            notifyError(media, new IllegalArgumentException("no share media or content"));
            return;
        }
        notifyStart(media);
        // WeChat shares take the SDK path and never set pendingMedia, so onActivityResult reports
        // nothing for them.
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareToWeChat(media, bean);
            return;
        }
        // Other platforms need their app, found by SHARE_MEDIA's package name; the intent is then
        // always aimed at that package.
        if (!isPlatformInstalled(activity, media)) {
            notifyError(media, new IllegalStateException(media.name() + " is not installed"));
            return;
        }
        // Remembered so onSystemShareReturned can report this platform's result; a later share
        // overwrites it.
        pendingMedia = media;
        startSystemShare(buildSendIntent(bean), media.getPackageName(), true);
    }

    /**
     * This and the next three methods delegate unchanged to shareToPlatform.
     */
    public void share(SHARE_MEDIA media, ShareBean bean) {
        shareToPlatform(media, bean);
    }

    public void shareTo(SHARE_MEDIA media, ShareBean bean) {
        shareToPlatform(media, bean);
    }

    public void shareToUmeng(SHARE_MEDIA media, ShareBean bean) {
        shareToPlatform(media, bean);
    }

    public void shareByMedia(SHARE_MEDIA media, ShareBean bean) {
        shareToPlatform(media, bean);
    }

    private void shareToWeChat(SHARE_MEDIA media, ShareBean bean) {
        if (!isWeChatInstalled()) {
            notifyError(media, new IllegalStateException("WeChat is not installed"));
            return;
        }
        // A WEIXIN share whose bean.scene holds WXSceneTimeline still goes to the timeline.
        final boolean timeline = media == SHARE_MEDIA.WEIXIN_CIRCLE || bean.scene == SendMessageToWX.Req.WXSceneTimeline;
        // Built off the main thread because buildWeChatMessage may decode files or download images
        // through loadBitmap.
        runInBackground(() -> {
            WXMediaMessage msg = buildWeChatMessage(bean);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The time-stamped tag distinguishes requests sent in different milliseconds.
            req.transaction = "share" + System.currentTimeMillis();
            req.message = msg;
            req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // True only means WeChat accepted the request; success and onShareFinish are reported
            // then, not when the user finishes in WeChat.
            boolean sent = wxApi.sendReq(req);
            mainHandler.post(() -> {
                if (sent) {
                    notifyResult(media);
                    notifyHandedOver();
                } else {
                    notifyError(media, new IllegalStateException("WeChat refused the request"));
                }
            });
        });
    }

    /**
     * Picks the SDK object by share type. Image types with an obtainable image become an image
     * message, and video with a media URL a video message. TEXT, or any other type without a URL,
     * becomes text, and the rest becomes a webpage. Example: VIDEO with no media URL but a page
     * URL becomes a webpage message.
     */
    private WXMediaMessage buildWeChatMessage(ShareBean bean) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = bean.resolveTitle();
        msg.description = bean.resolveDescription();
        int type = bean.resolveShareType();
        if (type == ShareBean.TYPE_IMAGE || type == ShareBean.TYPE_LOCAL_IMAGE || type == ShareBean.TYPE_BITMAP) {
            // An in-memory bitmap wins; the image URL is loaded only when both bitmap fields are
            // null.
            Bitmap image = bean.resolveBitmap();
            if (image == null) {
                image = loadBitmap(bean.resolveImageUrl());
            }
            // Without an image the else-if chain is skipped, and the method builds a webpage
            // message below.
            if (image != null) {
                msg.mediaObject = new WXImageObject(image);
                msg.thumbData = thumbBytes(image);
                return msg;
            }
        } else if (type == ShareBean.TYPE_VIDEO && !TextUtils.isEmpty(bean.resolveMediaUrl())) {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = bean.resolveMediaUrl();
            msg.mediaObject = video;
            msg.thumbData = thumbBytes(thumbOf(bean));
            return msg;
        } else if (type == ShareBean.TYPE_TEXT || TextUtils.isEmpty(bean.resolveUrl())) {
            WXTextObject text = new WXTextObject();
            text.text = joinText(bean);
            msg.mediaObject = text;
            // The description is replaced by the joined text, so the text message carries
            // description or title plus link as one string.
            msg.description = text.text;
            return msg;
        }
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = bean.resolveUrl();
        msg.mediaObject = web;
        msg.thumbData = thumbBytes(thumbOf(bean));
        return msg;
    }

    /**
     * Thumbnail for video and webpage messages: the bean's thumbnail or full bitmap first, then
     * the image URL; a null result makes thumbData null.
     */
    private Bitmap thumbOf(ShareBean bean) {
        Bitmap thumb = bean.resolveThumb();
        if (thumb == null) {
            thumb = loadBitmap(bean.resolveImageUrl());
        }
        return thumb;
    }

    /**
     * 获取平台用户信息（微信授权）。结果由微信回调到 App 的微信回调页面
     */
    public void fetchPlatformInfo(Activity activity, SHARE_MEDIA media, AuthListenerAdapter listener) {
        // onStart runs even when the request then fails at once.
        if (listener != null) {
            listener.onStart(media);
        }
        // Authorization needs a WeChat platform with WeChat installed; everything else ends in
        // onError below.
        if ((media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) && isWeChatInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // The state tag is what onResp matches to recognize the answer to this request.
            req.scope = "snsapi_userinfo";
            req.state = "share_info";
            if (wxApi.sendReq(req)) {
                // WeChat answers on its callback page (WXCallbackActivity); the code stands for the
                // WeChat account, whose profile comes with no more than that here
                WXCallbackActivity.umengHandler = new IWXAPIEventHandler() {
                    @Override
                    public void onReq(BaseReq baseReq) {
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        // Other responses, or auth answers with a different state, are ignored and
                        // leave the handler installed.
                        if (!(baseResp instanceof SendAuth.Resp) || !"share_info".equals(((SendAuth.Resp) baseResp).state)) {
                            return;
                        }
                        // Uninstalled on the first matching answer, before the listener check, so
                        // later answers reach nothing here.
                        WXCallbackActivity.umengHandler = null;
                        if (listener == null) {
                            return;
                        }
                        // OK, user cancel and any other code map to onComplete, onCancel and
                        // onError, all with ACTION_GET_INFO.
                        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                            Map<String, String> info = new java.util.HashMap<>();
                            info.put("openid", ((SendAuth.Resp) baseResp).code);
                            info.put("unionid", ((SendAuth.Resp) baseResp).code);
                            info.put("name", "");
                            info.put("gender", "");
                            info.put("profile_image_url", "");
                            listener.onComplete(media, AuthListenerAdapter.ACTION_GET_INFO, info);
                        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            listener.onCancel(media, AuthListenerAdapter.ACTION_GET_INFO);
                        } else {
                            listener.onError(media, AuthListenerAdapter.ACTION_GET_INFO, new IllegalStateException(baseResp.errStr));
                        }
                    }
                };
                return;
            }
        }
        // Reached for a non-WeChat platform, WeChat not installed, or sendReq returning false.
        if (listener != null) {
            listener.onError(media, AuthListenerAdapter.ACTION_GET_INFO,
                    new IllegalStateException((media == null ? "platform" : media.name()) + " is not available"));
        }
    }

    // endregion

    // region 系统分享

    /**
     * 系统分享
     *
     * @param direct true：直接打开目标 App；false：弹出系统分享面板
     */
    public void shareToSystemApp(SYSTEM_SHARE_MEDIA media, ShareBean bean, boolean direct) {
        // Only a failure toast is shown; no callback runs because nothing has started.
        if (media == null || bean == null) {
            toast("common_share_fail");
            return;
        }
        // toShareMedia gives null for platforms without a SHARE_MEDIA counterpart, so those shares
        // skip every callback and only onShareFinish can fire.
        pendingMedia = toShareMedia(media);
        notifyStart(pendingMedia);
        // packageOf gives null for unlisted platforms, and startSystemShare then shows the chooser
        // even when direct is true.
        startSystemShare(buildSendIntent(bean), packageOf(media), direct);
    }

    public void shareToSystemApp(SYSTEM_SHARE_MEDIA media, ShareBean bean) {
        shareToSystemApp(media, bean, true);
    }

    public void shareToSystemPlatform(SYSTEM_SHARE_MEDIA media, ShareBean bean) {
        shareToSystemApp(media, bean, true);
    }

    public void shareToSystem(SYSTEM_SHARE_MEDIA media, ShareBean bean, boolean direct) {
        shareToSystemApp(media, bean, direct);
    }

    /**
     * An image stream is attached only for image share types whose image could be written to the
     * media store; otherwise the intent is plain text. Subject and text are added only when
     * non-empty.
     */
    private Intent buildSendIntent(ShareBean bean) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String text = joinText(bean);
        int type = bean.resolveShareType();
        Uri imageUri = null;
        if (type == ShareBean.TYPE_IMAGE || type == ShareBean.TYPE_LOCAL_IMAGE || type == ShareBean.TYPE_BITMAP) {
            imageUri = imageUriOf(bean);
        }
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Lets the receiving app read the content URI without storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (!TextUtils.isEmpty(bean.resolveTitle())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, bean.resolveTitle());
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }

    private Uri imageUriOf(ShareBean bean) {
        String path = bean.resolveImageUrl();
        if (path != null && !path.startsWith("http")) {
            File file = new File(path.startsWith("file://") ? path.substring(7) : path);
            if (file.exists()) {
                Bitmap local = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (local != null) {
                    return insertImage(local);
                }
            }
        }
        Bitmap bitmap = bean.resolveBitmap();
        return bitmap == null ? null : insertImage(bitmap);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into a new media store image row and returns its
     * URI. A null URI or stream, or any exception, gives null, and the caller then shares text.
     */
    private Uri insertImage(Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return null;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns without any callback when there is no activity or it is finishing.
     */
    private void startSystemShare(Intent intent, String packageName, boolean direct) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent launch = intent;
        // The package is set only when direct is asked and the app is installed; otherwise the
        // untitled system chooser wraps the intent.
        if (direct && !TextUtils.isEmpty(packageName) && isPackageInstalled(activity, packageName)) {
            intent.setPackage(packageName);
        } else {
            launch = Intent.createChooser(intent, null);
        }
        try {
            // Set before launching so the static onActivityResult can find this instance, and weak
            // so a destroyed Activity's helper can still be collected.
            sPendingSystemShare = new WeakReference<>(this);
            activity.startActivityForResult(launch, REQUEST_CODE_SYSTEM_SHARE);
            // onShareFinish fires once the activity has been started, before any result returns.
            notifyHandedOver();
        } catch (ActivityNotFoundException e) {
            // No result will come back, so the pending reference is dropped and the failure
            // reported.
            sPendingSystemShare = null;
            toast("common_share_fail");
            notifyError(pendingMedia, e);
        }
    }

    /**
     * Maps each system-share platform to the package name the intent is aimed at; unlisted values
     * give null, and both WeChat values share one package.
     */
    private static String packageOf(SYSTEM_SHARE_MEDIA media) {
        switch (media) {
            case SNAPCHAT:
                return "com.snapchat.android";
            case INSTAGRAM:
                return "com.instagram.android";
            case TWITTER:
                return "com.twitter.android";
            case ZALO:
                return "com.zing.zalo";
            case WHATSAPP:
                return "com.whatsapp";
            case WECHAT:
            case WECHAT_CIRCLE:
                return "com.tencent.mm";
            case FACEBOOK:
                return "com.facebook.katana";
            case LINE:
                return "jp.naver.line.android";
            case TIKTOK:
                return "com.zhiliaoapp.musically";
            default:
                return null;
        }
    }

    /**
     * Only these five platforms map to SHARE_MEDIA; the rest give null, which silences callbacks
     * for that share.
     */
    private static SHARE_MEDIA toShareMedia(SYSTEM_SHARE_MEDIA media) {
        switch (media) {
            case WHATSAPP:
                return SHARE_MEDIA.WHATSAPP;
            case WECHAT:
                return SHARE_MEDIA.WEIXIN;
            case WECHAT_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case FACEBOOK:
                return SHARE_MEDIA.FACEBOOK;
            case LINE:
                return SHARE_MEDIA.LINE;
            default:
                return null;
        }
    }

    // endregion

    // region 保存图片/视频

    /**
     * 下载文件并保存到相册，过程中显示进度
     */
    public void downloadWithProgress(String url) {
        // With no activity, the toast call shows nothing either.
        if (activity == null || TextUtils.isEmpty(url)) {
            toast("common_save_fail");
            return;
        }
        // A 0 to 100 dialog that can't be cancelled, staying up until the worker posts its
        // dismissal.
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.show();
        final Context app = activity.getApplicationContext();
        runInBackground(() -> {
            boolean saved = false;
            HttpURLConnection conn = null;
            Uri target = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int total = conn.getContentLength();
                String mime = conn.getContentType();
                // Saved as video when the content type starts with "video" or the lowercased URL
                // contains ".mp4" anywhere; everything else is saved as a JPEG image.
                boolean video = (mime != null && mime.startsWith("video")) || url.toLowerCase().contains(".mp4");
                ContentValues values = new ContentValues();
                String name = "save_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg");
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
                // RELATIVE_PATH is set only from API level Q; earlier levels leave the folder to
                // the media store.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                }
                Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // A null row leaves saved false with nothing to delete, giving the failure toast.
                target = app.getContentResolver().insert(collection, values);
                if (target != null) {
                    try (InputStream in = conn.getInputStream();
                         OutputStream out = app.getContentResolver().openOutputStream(target)) {
                        if (out != null) {
                            byte[] buf = new byte[8192];
                            long done = 0;
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                done += n;
                                // getContentLength is -1 when the server sends no length, and
                                // progress then stays at 0. Example: total 200000, after one
                                // 8192-byte read 819200 / 200000 = 4 percent; done is a long, so
                                // the product can't overflow.
                                if (total > 0) {
                                    final int percent = (int) (done * 100 / total);
                                    mainHandler.post(() -> progress.setProgress(percent));
                                }
                            }
                            saved = true;
                        }
                    }
                    // Removes the empty row when no output stream could be opened.
                    if (!saved) {
                        app.getContentResolver().delete(target, null, null);
                    }
                }
            } catch (Exception e) {
                // Any exception deletes the partly written row; a failure while deleting is
                // ignored.
                saved = false;
                if (target != null) {
                    try {
                        app.getContentResolver().delete(target, null, null);
                    } catch (Exception ignored) {
                    }
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            final boolean ok = saved;
            mainHandler.post(() -> {
                // The dialog is dismissed only while showing and the activity is alive; the
                // outcome toast follows either way.
                if (progress.isShowing() && activity != null && !activity.isFinishing()) {
                    progress.dismiss();
                }
                toast(ok ? "common_save_success" : "common_save_fail");
            });
        });
    }

    // endregion

    // region 回调

    private void notifyStart(SHARE_MEDIA media) {
        // Each notify method drops the event when no callback is set or media is null.
        if (callback != null && media != null) {
            callback.onStart2(media);
        }
    }

    private void notifyResult(SHARE_MEDIA media) {
        if (callback != null && media != null) {
            callback.onResult2(media);
        }
    }

    /** The share is handed to the target app (ShareFinishListener), before the user goes there. */
    private void notifyHandedOver() {
        if (finishListener != null) {
            finishListener.onShareFinish();
        }
    }

    private void notifyError(SHARE_MEDIA media, Throwable t) {
        if (callback != null && media != null) {
            callback.onError2(media, t);
        }
    }

    private void notifyCancel(SHARE_MEDIA media) {
        if (callback != null && media != null) {
            callback.onCancel2(media);
        }
    }

    /**
     * 系统分享回来：RESULT_OK 算成功；多数 App 不回传结果，RESULT_CANCELED 也当作已交给目标 App
     */
    private void onSystemShareReturned(int resultCode) {
        // pendingMedia is cleared before notifying, so a later result can't report this platform
        // again.
        SHARE_MEDIA media = pendingMedia;
        pendingMedia = null;
        // Any other result code counts as a cancellation.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            notifyResult(media);
        } else {
            notifyCancel(media);
        }
    }

    // endregion

    // region 静态方法

    /**
     * 初始化分享（隐私协议同意后调用）
     */
    public static void initSdk(Context context) {
        // Registering WeChat is its only work.
        registerWeChat(context);
    }

    /**
     * 注册微信，之后 {@link #wxApi} 可用
     */
    public static void registerWeChat(Context context) {
        if (context == null) {
            return;
        }
        // Created once, with the application context so it outlives any Activity; registerApp runs
        // on every call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        }
        wxApi.registerApp(WX_APP_ID);
    }

    public static boolean isWeChatInstalled() {
        // False until registerWeChat has created wxApi, whatever is installed.
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    /**
     * 平台 App 是否安装
     */
    public static boolean isPlatformInstalled(Context context, SHARE_MEDIA media) {
        if (media == null) {
            return false;
        }
        // WeChat is checked through the SDK after registering so wxApi exists; other platforms
        // through the package manager.
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (context != null) {
                registerWeChat(context);
            }
            return isWeChatInstalled();
        }
        return isPackageInstalled(context, media.getPackageName());
    }

    /**
     * 平台 App 是否安装，未安装时 toast 提示
     */
    public static boolean checkInstalledOrToast(Activity activity, int messageRes, SHARE_MEDIA media) {
        if (!isPlatformInstalled(activity, media)) {
            if (activity != null) {
                // messageRes is a string resource id shown as the toast.
                Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * 复制一份分享内容，分享时修改字段不影响原对象
     */
    public static ShareBean copyBean(ShareBean src) {
        // Strings and bitmaps are copied as references, so both beans share the same Bitmap
        // objects.
        if (src == null) {
            return null;
        }
        ShareBean dst = new ShareBean();
        dst.id = src.id;
        dst.shareId = src.shareId;
        dst.shareType = src.shareType;
        dst.type = src.type;
        dst.scene = src.scene;
        dst.title = src.title;
        dst.defaultTitle = src.defaultTitle;
        dst.content = src.content;
        dst.description = src.description;
        dst.text = src.text;
        dst.shareText = src.shareText;
        dst.url = src.url;
        dst.targetUrl = src.targetUrl;
        dst.pageUrl = src.pageUrl;
        dst.imageUrl = src.imageUrl;
        dst.picUrl = src.picUrl;
        dst.pic = src.pic;
        dst.previewImgUrl = src.previewImgUrl;
        dst.downloadUrl = src.downloadUrl;
        dst.mediaUrl = src.mediaUrl;
        dst.videoUrl = src.videoUrl;
        dst.bitmap = src.bitmap;
        dst.image = src.image;
        dst.thumb = src.thumb;
        dst.thumbBitmap = src.thumbBitmap;
        return dst;
    }

    /**
     * 按链接分享的默认设置
     */
    public static void applyPlatformDefaults(ShareBean bean) {
        if (bean == null) {
            return;
        }
        // Both type fields are set so resolveShareType gives TYPE_WEB either way; the scene
        // becomes the friend chat.
        bean.shareType = ShareBean.TYPE_WEB;
        bean.type = ShareBean.TYPE_WEB;
        bean.scene = SendMessageToWX.Req.WXSceneSession;
        // resolveUrl skips the empty url, so this copies targetUrl or pageUrl, or leaves null when
        // both are empty.
        if (TextUtils.isEmpty(bean.url)) {
            bean.url = bean.resolveUrl();
        }
    }

    /**
     * 在 Activity.onActivityResult 里调用，处理系统分享的结果
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes, or no pending share, are ignored.
        if (requestCode != REQUEST_CODE_SYSTEM_SHARE || sPendingSystemShare == null) {
            return;
        }
        ShareHelper helper = sPendingSystemShare.get();
        // Only a helper built for this same Activity gets the result; the static reference is
        // cleared first, so a repeated call delivers nothing.
        if (helper != null && helper.activity == activity) {
            sPendingSystemShare = null;
            helper.onSystemShareReturned(resultCode);
        }
    }

    public static void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Activity 销毁时调用，丢掉它未完成的分享
     */
    public static void release(Activity activity) {
        if (sPendingSystemShare == null) {
            return;
        }
        ShareHelper helper = sPendingSystemShare.get();
        // Also drops a reference whose helper was collected, but keeps a pending share belonging
        // to another Activity.
        if (helper == null || helper.activity == activity) {
            sPendingSystemShare = null;
        }
    }

    public static void release2(Activity activity) {
        release(activity);
    }

    // endregion

    // region 工具

    private static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // NameNotFoundException means the package isn't visible to this app, reported as
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Joins the description, or the title when it is empty, and a link, with a newline between.
     * Example: description "Hello" and url U give "Hello\nU"; a video bean with a media URL links
     * that instead. Empty when everything is missing.
     */
    private static String joinText(ShareBean bean) {
        StringBuilder sb = new StringBuilder();
        String desc = bean.resolveDescription();
        if (!TextUtils.isEmpty(desc)) {
            sb.append(desc);
        } else if (!TextUtils.isEmpty(bean.resolveTitle())) {
            sb.append(bean.resolveTitle());
        }
        String link = bean.resolveShareType() == ShareBean.TYPE_VIDEO && !TextUtils.isEmpty(bean.resolveMediaUrl())
                ? bean.resolveMediaUrl() : bean.resolveUrl();
        if (!TextUtils.isEmpty(link)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(link);
        }
        return sb.toString();
    }

    private static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!path.startsWith("http")) {
            return BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring(7) : path);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 微信要求缩略图不超过 32K
     */
    private static byte[] thumbBytes(Bitmap source) {
        if (source == null) {
            return null;
        }
        // Example: a 600x400 source becomes 150 by 150*400/600 = 100; Math.max keeps a zero width
        // from dividing by zero.
        Bitmap thumb = Bitmap.createScaledBitmap(source, THUMB_SIZE, THUMB_SIZE * source.getHeight() / Math.max(1, source.getWidth()), true);
        int quality = 90;
        byte[] bytes;
        // Quality steps 90, 75, 60, 45, 30, 15; after the 15 attempt quality is 0 and the loop
        // stops, returning that result even if it is still above the cap.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 15;
        } while (bytes.length > WX_THUMB_MAX_BYTES && quality > 10);
        return bytes;
    }

    private static void runInBackground(Runnable task) {
        // Each call starts a new thread named "share-helper".
        new Thread(task, "share-helper").start();
    }

    private void toast(String key) {
        if (activity != null) {
            // The key is resolved through ResUtils.getLocalizedString, and nothing shows without
            // an activity.
            Toast.makeText(activity, ResUtils.getLocalizedString(key), Toast.LENGTH_SHORT).show();
        }
    }

    // endregion
}
