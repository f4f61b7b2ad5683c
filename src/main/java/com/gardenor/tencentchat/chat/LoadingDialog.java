/*
 * A loading dialog that cannot be dismissed by touching outside it; its Lottie animation plays
 * only between onStart and onStop.
 */
package com.gardenor.tencentchat.chat;

import android.app.Activity;
import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.util.ResourceUtil;

public final class LoadingDialog extends Dialog {

    private final LottieAnimationView animationView;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.MyBlackBgLoadingDialog);
        setContentView(R.layout.loading_blackdialog_round);
        setCanceledOnTouchOutside(false);
        ResourceUtil.setText(findViewById(R.id.tv_loding), "common_loading");
        animationView = findViewById(R.id.iv_loading_anim);
    }

    @Override
    protected void onStart() {
        super.onStart();
        animationView.playAnimation();
    }

    @Override
    protected void onStop() {
        // The animation is cancelled before the superclass stops the dialog.
        animationView.cancelAnimation();
        super.onStop();
    }
}
