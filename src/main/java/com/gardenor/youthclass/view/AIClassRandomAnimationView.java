package com.gardenor.youthclass.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.gardenor.youthclass.R;

import java.util.Random;

/**
 * The random pick animation: the boxes of the four colours take turns until stop, which leaves
 * the one reached last on screen for a moment and takes the layer off.
 */
public class AIClassRandomAnimationView extends AIClassLayerView {

    private static final int[] BOXES = {R.drawable.icon_box_blue, R.drawable.icon_box_purple,
            R.drawable.icon_box_black, R.drawable.box_close_green};
    private final ImageView box;
    private final Random random = new Random();
    private boolean running;
    private final Runnable dismissTask = this::dismiss;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            box.setImageResource(BOXES[random.nextInt(BOXES.length)]);
            postDelayed(this, 150);
        }
    };

    public AIClassRandomAnimationView(Context context) {
        super(context);
        setClickable(false);
        box = new ImageView(context);
        addView(box, new LayoutParams(dp(140), dp(140), Gravity.CENTER));
    }

    public void start() {
        running = true;
        removeCallbacks(dismissTask);
        removeCallbacks(next);
        post(next);
    }

    public void stop() {
        running = false;
        removeCallbacks(next);
        postDelayed(dismissTask, 500);
    }
}
