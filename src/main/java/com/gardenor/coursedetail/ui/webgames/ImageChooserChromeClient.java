/*
 * Lets pages in a WebView pick image or video files through the system content chooser, and
 * reports each page title on the EventBus. onShowFileChooser or openChooserWithCallback stores the
 * page's callback, then launchImageChooser starts the chooser from the held Activity under request
 * code 10000. The host must forward its onActivityResult here. That method delivers the picked
 * URIs to whichever callback is pending and clears it, so each callback is answered once.
 */
package com.gardenor.coursedetail.ui.webgames;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.gardenor.basiclib.util.ResourceUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import event.WebInfoEvent;

public final class ImageChooserChromeClient extends WebChromeClient {
    /**
     * Request code that onActivityResult matches; results with any other code are ignored here.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Weak so this client does not keep the Activity alive; if it has been collected,
     * launchImageChooser starts nothing and the stored callback stays pending.
     */
    private WeakReference<Activity> mActivityRef;

    public ImageChooserChromeClient(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    @TargetApi(21)
    private void handleFileChooserResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        // Stays null when the user cancels or no intent comes back, which WebView reads as no file
        // chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A single data URI replaces any clip list built above, e.g. two clip items plus a
            // data string give an array of length 1.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    private void launchImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        i.setType("*/*");
        if (null == mActivityRef) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (null == activity) {
            return;
        }
        Intent finalIntent = Intent.createChooser(i, ResourceUtil.getLocalizedString("coursecourse_detail_select_file"));
        activity.startActivityForResult(finalIntent, FILE_CHOOSER_RESULT_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        if (null == mValueCallback && null == mFilePathCallback) {
            return;
        }
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

        // The array callback takes precedence; the single-Uri callback is answered only when no
        // array callback is pending.
        if (mFilePathCallback != null) {
            handleFileChooserResultAboveL(requestCode, resultCode, intent);
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue(result);
            mValueCallback = null;
        }
    }

    public void openChooserWithCallback(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mValueCallback = uploadMsg;
        launchImageChooser();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Posts event type 1001 carrying the page title to EventBus subscribers.
        EventBus.getDefault().post(new WebInfoEvent(1001, title));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mFilePathCallback = filePathCallback;
        launchImageChooser();
        // Returning true tells WebView this client will answer filePathCallback itself, later
        // through onActivityResult.
        return true;
    }
}
