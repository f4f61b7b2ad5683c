/*
 * Shows one achievement full screen. The constructor sizes the window to the display's pixel width
 * and height, sets the detail layout, and binds the achievement's condition, its name, and the
 * share image found by index in the AchievementManager singleton. Locked entries also get the
 * share image here, while the grid shows their disabled image.
 */
package com.gardenor.course.achievement;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.global.AppConstants;
import com.gardenor.course.R;

/**
 * 成就对话框
 *
 */
public class AchievementDialog extends Dialog {

    public AchievementDialog(Context context, Achievement achieve) {
        // The title feature is requested before setContentView further down; Android requires that
        // order for window features.
        super(context, AppConstants.shareDialogStyle);
        // 去掉默认的标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        Window window = getWindow();
        // 获取当前分辨率
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Stretches the window to the full display size in pixels.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = dm.widthPixels;
        wl.height = dm.heightPixels;
        window.setAttributes(wl);
        setContentView(R.layout.achievement_detail);
        bindAchievement(achieve);
    }

    private void bindAchievement(Achievement achievement) {
        findViewById(R.id.detail_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 关闭窗口
                AchievementDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView condition = (TextView) findViewById(R.id.detail_condition);
        condition.setText(achievement.condition);
        TextView title = (TextView) findViewById(R.id.detail_title);
        title.setText(achievement.name);
        ImageView thumbnail = (ImageView) findViewById(R.id.detail_thumbnail);
        // getShareImageRes indexes its table directly, so an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        thumbnail.setImageResource(AchievementManager.getInstance().getShareImageRes(achievement.index));
    }

}
