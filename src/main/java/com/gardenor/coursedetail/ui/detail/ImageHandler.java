/*
 * Applies each background decoded by BitmapLoader on the Looper it was created with. Message codes
 * 1 to 4 select view1 to view4 of the held activity, and the Bitmap in obj goes to that page's
 * iv_bg image; any other code is ignored.
 */
package com.gardenor.coursedetail.ui.detail;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.gardenor.coursedetail.R;

/**
 * 将后台解码好的背景图设置到对应的引导页
 */
class ImageHandler extends Handler {

    ImageHandler(HLLDetailGuideActivity activity){
        this.activity = activity;// 构造器注入activity
    }

    final HLLDetailGuideActivity activity;// 通过外部类的引用,获得外部类的非静态(成员)方法的引用

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int msgKey = msg.what;
        ImageView iv;
        switch (msgKey) {
            case 1: // 相当于 case IMAGE_COMPRESS_SUCCESS1:
                // iv_bg is looked up inside the page view, so every guide page layout must contain
                // that id.
                iv = activity.view1.findViewById(R.id.iv_bg);
                iv.setImageBitmap((Bitmap) msg.obj);
                break;
            case 2:
                iv = activity.view2.findViewById(R.id.iv_bg);
                iv.setImageBitmap((Bitmap) msg.obj);
                break;
            case 3:
                iv = activity.view3.findViewById(R.id.iv_bg);
                iv.setImageBitmap((Bitmap) msg.obj);
                break;
            case 4:
                iv = activity.view4.findViewById(R.id.iv_bg);
                iv.setImageBitmap((Bitmap) msg.obj);
                break;
            default:
                break;
        }
    }
}
