package com.gardenor.youthclass.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.gardenor.basiclib.util.GemCounter;
import com.gardenor.youthclass.R;

/**
 * The reward shown when the student earns a gem: the open box pops up and the gem is counted.
 */
public class AIClassRewardGifView extends AIClassLayerView {

    private final ImageView reward;

    public AIClassRewardGifView(Context context) {
        super(context);
        setClickable(false);
        reward = new ImageView(context);
        reward.setImageResource(R.drawable.img_box_open);
        addView(reward, new LayoutParams(dp(160), dp(160), Gravity.CENTER));
    }

    public void play(GemCounter counter) {
        counter.increment();
        reward.setScaleX(0f);
        reward.setScaleY(0f);
        reward.animate().scaleX(1f).scaleY(1f).setDuration(400).start();
    }
}
