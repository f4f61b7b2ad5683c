/*
 * Image view that loads an image by URI through the shared ImageLoader, skips reloading an
 * unchanged URI, and shows the options' empty-URI image when the URI is empty. The attached flag
 * gates loading: while it is false, a new URI is only recorded with pendingDisplay set.
 * setWindowVisible starts that deferred load when the view becomes visible and drops the drawable
 * when it leaves. Because the static block sets debug to false, the window lifecycle hooks only
 * call super, and displayImage3 marks the view attached itself, so each display call loads at
 * once.
 */
package com.gardenor.coursedetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

/**
 * 当图片在移出屏幕之后自动清除图片，否则重新显示
 *
 * 注意：对图片高度有要求,如果图片尺寸大于ListView或者
 * 者GirdView的高度，但是却设定为warp_content,则无法使
 *     用
 */
@SuppressLint("AppCompatCustomView")
public class RecycleImageView extends ImageView {
    private DisplayImageOptions displayOptions;
    private boolean logEnabled=false;
    /**
     * Set true by its initializer, then false by the static block; it decides whether window
     * callbacks track attachment or display calls assume it.
     */
    public static boolean debug=true;
    static{
        debug=false;
    }
    private boolean attached=false;
    private String imageUri;
    private boolean pendingDisplay=false;
    public RecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RecycleImageView(Context context) {
        super(context);
    }
    public void log(String msg){
        if(logEnabled)
            Log.e("RecycleImageView@"+hashCode(), msg);
    }
    public RecycleImageView setLogEnabled(boolean enalbed){
        this.logEnabled=enalbed;
        return this;
    }
    public RecycleImageView displayResource(int resId){
        return displayResourceWithOptions(resId, displayOptions);
    }
    public RecycleImageView displayResourceWithOptions(int resId, DisplayImageOptions options){
        return displayImage3("drawable://" + resId +
                '?' + AppDeviceInfo.versionName
                , options);
    }

    public RecycleImageView displayUri(String uri){
        return displayImage3(uri, displayOptions);
    }
    public RecycleImageView displayImage3(String imageUri, DisplayImageOptions options){
        if(!debug) {
            attached = true;
            //调用了display方法，而不是显示的表明明确告知了该控件是显示状态
        }
        // Takes the load path unless all three hold: the URI is empty, options exist, and those
        // options ask for an empty-URI image.
        if(!TextUtils.isEmpty(imageUri) || options == null || !options.shouldShowImageForEmptyUri()){
            // Reference equality also covers two nulls; an equal URI returns without reloading, so
            // a view rebound to the same address keeps its current image.
            if(this.imageUri==imageUri||(this.imageUri!=null&&imageUri!=null&&imageUri.equals(this.imageUri))) {
                this.imageUri = imageUri;
                return this;
            }
            this.imageUri = imageUri;
            this.displayOptions=options;
            pendingDisplay=true;
            // When not attached, the load waits for setWindowVisible(true).
            if(attached)
                ImageLoader.getInstance().displayImage(this.imageUri, this, displayOptions);
            return this;
        }
        int emptyResId = options.getImageForEmptyUri();
        // Zero means the options set no empty-URI image, so the current drawable is left as is.
        if(emptyResId!=0){
            setImageResource(emptyResId);
        }
        Drawable drawable=getDrawable();
        // Starts the empty-URI image when it is an animation, which otherwise would not run on its
        // own.
        if(drawable!=null&&drawable instanceof AnimationDrawable){
            ((AnimationDrawable) drawable).start();
        }
        this.imageUri=imageUri;
        return this;
    }

    protected void setWindowVisible(boolean visible){
        if(visible) {
            if (!attached) {
                attached = true;
                if (pendingDisplay&&!TextUtils.isEmpty(imageUri)) {
                    ImageLoader.getInstance().displayImage(imageUri, this, displayOptions);
                }
            }
        }else{
            if(attached) {
                attached = false;
                // Only a view that had a URI is blanked and marked pending, so its image reloads
                // on the next visible call.
                if(!TextUtils.isEmpty(imageUri)){
                    pendingDisplay=true;
                    setImageDrawable(null);//从屏幕移除时置为空图片，这样可以释放内存
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(debug) {
            log("onAttachedToWindow");
            setWindowVisible(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(debug) {
            log("onDetachedFromWindow");
            setWindowVisible(false);
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if(debug) {
            setWindowVisible(false);
            log("onStartTemporaryDetach");
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if(debug) {
            setWindowVisible(true);
            log("onFinishTemporaryDetach");
        }
    }
}
