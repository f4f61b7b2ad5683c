/*
 * Checks that the OSS credentials reach their callers, with three Robolectric tests against a
 * local stub server whose base URL goes into a system property before the class runs and is
 * cleared after it. fetch() drives AliyunInfoRepository and then pumps the main looper until one
 * of its two callbacks fills the shared result array. The first two tests blank the global
 * AppGlobals.appKey so that the server refuses, and they restore it in finally. The third test
 * builds the credentials by hand and points them at a host that cannot resolve, so the upload task
 * has to report failure.
 */
package com.gardenor.raccoon.common.aliyunupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.daltenix.ShadowMMKV;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.AliyunInfoBean;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.OssSignedUploader;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.UploadTask;
import com.gardenor.raccoon.common.mvvm.callback.ResultCallback;
import com.gardenor.raccoon.common.network.ServerUrlConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.ref.Reference;

import stubserver.AppServer;

/**
 * The picture-book upload rests on this: FileUploadManager asks AliyunInfoRepository for the OSS credentials,
 * through raccoon's HttpClient and ApiResultCallback's envelope parsing, from the picture-book
 * server (ServerUrlConfig, set up by AppGlobals.init as the screens do).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AliyunInfoRepositoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed and the address is then read back from AppServer.baseUrl(), so the
        // property always carries whatever address the running server reports.
        AppServer.start(0);
        // Set before any test body runs, so every request built from ApiConfig in this class goes
        // to the stub server.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Cleared so that later test classes in the same JVM do not inherit this server's address.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Slot 0 receives the bean from onSuc and slot 1 the message from onError; a finished fetch
     * fills exactly one of them.
     */
    private final Object[] result = new Object[2];

    private void fetch() {
        // Reset first, so a value left by the previous fetch cannot end the polling loop early or
        // satisfy an assertion.
        result[0] = result[1] = null;
        new AliyunInfoRepository().fetchAliyunInfo(new ResultCallback<AliyunInfoBean>() {
            @Override
            public void onSuc(AliyunInfoBean bean) {
                result[0] = bean;
            }

            @Override
            public void onError(String msg) {
                result[1] = msg;
            }
        });
        // Idling the main looper runs the callbacks that were posted to it, and yielding lets the
        // request thread make progress. The loop ends at the first callback or after 10 s; after a
        // timeout both slots stay null.
        long end = SystemClock.uptimeMillis() + 10_000;
        while (result[0] == null && result[1] == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void credentialsComeFromServerAndRefusalIsAnError() {
        AppGlobals.init();
        // init runs once per JVM: an earlier test class's app may have pointed it at its own server.
        ServerUrlConfig.loadServerUrl(RuntimeEnvironment.getApplication());
        // appKey is a static shared by the whole JVM, so it is saved here and put back in finally
        // whatever the outcome.
        String appKey = AppGlobals.appKey;
        try {
            fetch();
            AliyunInfoBean bean = (AliyunInfoBean) result[0];
            assertNull(result[1]);
            assertEquals("picture-book", bean.mBucketName);
            // The key id is built around the appKey that was sent, so an appKey of "abc" is
            // expected to give "STS.abc.picture_book".
            assertEquals("STS." + appKey + ".picture_book", bean.mKeyId);
            // The endpoint only has to be a substring of the stub server's base URL, not equal to
            // it.
            assertTrue(AppServer.baseUrl().contains(bean.mEndpoint));

            // With an empty appKey the server refuses, so onError must fire with the fixed message
            // and onSuc must not fire.
            AppGlobals.appKey = "";
            fetch();
            assertNull(result[0]);
            assertEquals("接口获取阿里云参数失败", result[1]);
        } finally {
            AppGlobals.appKey = appKey;
        }
    }

    // A refused credentials request ends the photo upload with onFailed, not with silence
    @Test
    public void refusedCredentialsEndTheUploadAsFailed() throws Exception {
        AppGlobals.init();
        ServerUrlConfig.loadServerUrl(RuntimeEnvironment.getApplication());
        String appKey = AppGlobals.appKey;
        // Blanked before the upload starts, so that the credentials request made on the upload's
        // behalf is refused.
        AppGlobals.appKey = "";
        try {
            String[] outcome = new String[1];
            // An empty temporary .png is enough, because the upload is expected to stop at the
            // refused credentials. Either callback writes outcome[0], and a null value there means
            // no answer yet.
            AliyunUploader.getInstance().upload(File.createTempFile("photo", ".png").getPath(),
                    new OssSignedUploader.UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            outcome[0] = url;
                        }

                        @Override
                        public void onFailed() {
                            outcome[0] = "failed";
                        }
                    });
            // Polls every 20 ms for up to 10 s, idling the main looper so that a callback posted
            // there can run.
            long end = System.currentTimeMillis() + 10_000;
            while (outcome[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("failed", outcome[0]);
        } finally {
            AppGlobals.appKey = appKey;
        }
    }

    // An STS upload of a picture-book page that cannot reach OSS tells its task's listener it failed
    @Test
    public void stsUploadThatCannotReachOssTellsItsListener() throws Exception {
        // Credentials are filled in by hand, so this test does not depend on the server.
        AliyunInfoBean bean = new AliyunInfoBean();
        bean.mKeyId = "STS.key";
        bean.mKeySecret = "secret";
        bean.mSecuToken = "token";
        bean.mBucketName = "picture-book";
        bean.mEndpoint = "oss.invalid"; // a host no name server knows
        UploadTask task = new UploadTask();
        task.filePath = File.createTempFile("page", ".png").getPath();
        task.objectKey = "picture_book/page.png";
        Boolean[] success = new Boolean[1];
        // success stays null until the listener runs, so null means no answer yet, while FALSE is
        // the expected failure.
        UploadTask.UploadListener listener = (t, suc, message) -> success[0] = suc;
        task.setListener(listener);
        task.uploadWithSts(bean);
        // Allows up to 15 s for the failed host lookup and the failure report to arrive.
        long end = System.currentTimeMillis() + 15_000;
        while (success[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.FALSE, success[0]);
        Reference.reachabilityFence(listener); // the task holds its listener weakly
    }
}
