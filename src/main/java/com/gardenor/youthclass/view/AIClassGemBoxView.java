package com.gardenor.youthclass.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.youthclass.R;

/**
 * The gem box that opens over the material area once the title bar has collected all gems.
 */
public class AIClassGemBoxView {

    private final ImageView box;
    private RelativeLayout root;
    private ViewGroup materialArea;

    public AIClassGemBoxView(Context context, RelativeLayout root) {
        this.root = root;
        box = new ImageView(context);
        box.setImageResource(R.drawable.icon_box_opend);
        box.setVisibility(View.GONE);
    }

    public void init(Context context, RelativeLayout root, ViewGroup materialArea) {
        this.root = root;
        this.materialArea = materialArea;
    }

    /**
     * Opens the box in the middle of the material area (of the room when there is none).
     */
    public void show() {
        if (box.getParent() == null) {
            int size = AIClassLayerView.dp(180);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            root.addView(box, lp);
        }
        if (materialArea != null && materialArea.getWidth() > 0) {
            box.setX(materialArea.getX() + (materialArea.getWidth() - box.getLayoutParams().width) / 2f);
            box.setY(materialArea.getY() + (materialArea.getHeight() - box.getLayoutParams().height) / 2f);
        }
        box.setVisibility(View.VISIBLE);
        box.setScaleX(0f);
        box.setScaleY(0f);
        box.animate().scaleX(1f).scaleY(1f).setDuration(400).start();
    }
}
