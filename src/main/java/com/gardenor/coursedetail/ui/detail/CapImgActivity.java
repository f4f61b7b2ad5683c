/*
 * Shows a captured image from a local path and lets the user upload it. setLayout reads the path,
 * the upload key and the upload flag from the launching intent, then initViews decodes a
 * downsampled bitmap sized to the screen. Tapping upload re-encodes the displayed bitmap over the
 * local file on a background thread and starts an OssUploadTask. onUploadComplete receives the
 * result, closes the progress dialog, and finishes with RESULT_OK only on success.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask.UploadCallback;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.internal.Util;

@Route(path = "/coursedetail/CapImgActivity")
public class CapImgActivity extends AbsBaseActivity implements UploadCallback  {
    
    private ImageView  mImg;
    private View  mCancel;
    private View       mUpload;
    
    /**
     * These injected fields are overwritten in setLayout from the intent extras "key_path",
     * "key_savepath" and "isCanUpHomeWork".
     */
    @Autowired
    String       mLocalPath;
    @Autowired
    String       mUpyunPath;
    /**
     * A value of 0 hides the upload button; any other value shows it.
     */
    @Autowired
    int          isCanUpHomeWork;
    
    @Override
    public void setLayout() {
        setTitleState(false);
        View contentView = initLayout(R.layout.upload_homework_layout);
        setContentView(contentView);
        
        Intent intent = getIntent();
        if (null != intent) {
            mLocalPath = intent.getStringExtra("key_path");
            mUpyunPath = intent.getStringExtra("key_savepath");
            isCanUpHomeWork = intent.getIntExtra("isCanUpHomeWork", 0);
        }
        
        // Without a path there is nothing to decode, so the activity closes before initViews
        // touches the views.
        if (TextUtils.isEmpty(mLocalPath)) {
            PromptManager.showToast(getApplicationContext(),
                                    getRString("coursedetail_cap_image_not_existent"));
            finish();
            return;
        }
        
        initViews(contentView);
    }
    
    private void initViews(View contentView) {
        mImg = (ImageView) contentView.findViewById(R.id.img);
        mCancel = contentView.findViewById(R.id.cancel);
        mUpload = contentView.findViewById(R.id.upload);
        ResourceUtil.setText(mUpload, "coursedetail_xml_upload_photo");
        
        int w = (int) AppDeviceInfo.screenShortSide;
        // The target height is the long screen side minus 86dp, presumably room for the button
        // bar.
        int h = (int) AppDeviceInfo.screenLongSide - ScreenUtils.dipToPx(86.0F);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(options, mLocalPath, w, h);
        // calculateInSampleSize leaves the options in bounds-only mode, so this must be reset or
        // decodeFile returns no pixels.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mLocalPath, options);
        if (null == bitmap) {
            PromptManager.showToast(getApplicationContext(), getRString("coursedetail_cap_image_fail_again"));
            finish();
            return;
        }
        
        mImg.setImageBitmap(bitmap);
        
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        
        
        // For example, a 750x1000 bitmap on a 1080-wide screen gives fitH 1440. If h is 1834, the
        // view becomes 1080x1440 with FIT_XY; a taller result leaves the layout params as they
        // were.
        int fitH = (int) (((float) bh / (float) bw) * w);
        
        if (fitH <= h) {
            ViewGroup.LayoutParams params = mImg.getLayoutParams();
            params.width = w;
            params.height = fitH;
            mImg.setScaleType(ImageView.ScaleType.FIT_XY);
            mImg.setLayoutParams(params);
        } 
        
        mCancel.setOnClickListener(this);
        mUpload.setOnClickListener(this);
        if (isCanUpHomeWork == 0) {
            mUpload.setVisibility(View.INVISIBLE);
        } else {
            mUpload.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.upload) {
            // The progress dialog opened here stays up until onUploadComplete closes it.
            String path = mLocalPath;
            MobclickAgent.onEvent(this, "Uploadjob", "上传点击");
            PromptManager.showProgressDialog(CapImgActivity.this);
            
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    
                    // The file at the local path is replaced with the sampled, re-encoded bitmap
                    // before upload, so the uploaded file matches what was shown.
                    saveBitmap(((BitmapDrawable) mImg.getDrawable()).getBitmap(), path);
                    
                    OssUploadTask task = new OssUploadTask();
                    task.setCallback(CapImgActivity.this);
                    task.localFilePath = mLocalPath;
                    task.objectKey = mUpyunPath;
                    task.dispatch();
                }
            }).start();
        } else {
            super.onClick(v);
        }
    }
    
    /**
     * Halves both dimensions until the image fits within both limits. For example, 3000 wide by
     * 4000 high against 1080x1834 goes 4000→2000→1000 and returns 4. The result is always a power
     * of two, and 1 if the image already fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, String localPath, int reqWidth, int reqHeight) {
        // Raw height and width of image
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        
        while (height > reqHeight || width > reqWidth) {
            height >>>= 1;
            width >>>= 1;
            inSampleSize <<= 1;
        }
        
        return inSampleSize;
    }

    private static void saveBitmap(Bitmap bitmap, String localPath) {
        compressOutputFile(bitmap,localPath);
    }
    
    private static void compressOutputFile(Bitmap bitmap, String path)
    {
        // Writing to a sibling ".tmp" file and renaming only after a full write means the original
        // file is replaced only when the new bytes are complete. Any leftover temp file is removed
        // first.
        File file = new File(path + ".tmp");
        file.delete();
        FileOutputStream fileos = null;
        boolean written = false;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole image is encoded in memory before the file is opened. A failed write is only
        // logged and the original file is kept, and the upload still goes ahead.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        
        try {
            
            fileos = new FileOutputStream(file);
            
            fileos.write(byteArray);
            written = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(fileos);
        }
        if (written) {
            file.renameTo(new File(path));
        } else {
            file.delete();
        }

    }
    
    @Override
    public void onUploadComplete(OssUploadTask task, boolean success, String url) {
        // The dialog is closed before the isFinishing check so it is dismissed even if the
        // activity is already closing.
        PromptManager.closeProgressDialog();
        
        if (isFinishing()) {
            return;
        }
        
        if (success) {
            PromptManager.showToast(getApplicationContext(), getRString("coursedetail_cap_image_upload_success"));
            // After a successful upload the local copy is deleted. On failure it is kept, and the
            // activity stays open so the user can tap upload again.
            new File(mLocalPath).delete();
            MobclickAgent.onEvent(this, "Uploadjob", "上传成功");
            
            setResult(RESULT_OK);
            finish();
        } else {
            PromptManager.showToast(getApplicationContext(), getRString("coursedetail_cap_image_upload_fail"));
        }
    }

    
}
