/*
 * Shows a course menu as a full-width dialog whose layout is animated in each time the dialog
 * appears. init inflates the binding, sets the cancel text and wires the show listener and the tap
 * handler. onCreate then stretches the window to full width and makes it translucent fullscreen.
 * The fluent setters change the effect and duration, which are read on the next show, and
 * setMenuList fills the recycler view with a HarmonyMenuAdapter that also receives this dialog.
 */
package com.gardenor.harmony.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.baseui.dialog.BaseEffects;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.harmony.adapter.HarmonyMenuAdapter;
import com.gardenor.harmony.bean.CourseDetail;
import com.gardenor.harmony.bean.HarmonyMenuListBean;

import app.statusbar.StatusBarUtil;
import com.gardenor.harmony.databinding.HarmonyMenuDialogBinding;

import java.util.ArrayList;

/**
* 课程菜单弹窗
*/
public class HarmonyMenuDialog extends Dialog implements DialogInterface {
    private Context context;
    protected HarmonyMenuDialogBinding binding;
    protected HarmonyMenuAdapter adapter;

    private View rootView;

    /**
     * Used for the show animation; a null value is replaced with FadeIn when the dialog is shown.
     */
    private Effectstype effectType = Effectstype.FadeIn;

    /**
     * -1 keeps the animator's own duration; any other value is used as its absolute value, so -300
     * gives 300.
     */
    private int duration = -1;

    /**
     * When true, a tap on the dialog layout dismisses the dialog.
     */
    private boolean cancelable = true;

    public HarmonyMenuDialog(Context context){
        super(context);
        init(context);
    }

    public HarmonyMenuDialog(Context context, int themeResId){
        super(context,themeResId);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        binding = HarmonyMenuDialogBinding.inflate(getLayoutInflater());
        // The inflated root is both the dialog content and the value kept in rootView.
        setContentView(rootView = binding.getRoot());

        ResourceUtil.setText(binding.tvCancel, "common_dialog_cancel_btn");

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (effectType == null) {
                    effectType = Effectstype.FadeIn;
                }
                playEffect(effectType);
            }
        });

        // The instrumentation enter and exit calls bracket the handler, so both run whether or not
        // the dialog is dismissed.
        binding.dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (cancelable) {
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window exists only after super.onCreate; width is set to fill the screen and height
        // follows the content.
        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        StatusBarUtil.setTranslucentFullscreen(this.getWindow());
    }

    private void playEffect(Effectstype type){
        BaseEffects animator = type.getAnimator();
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(binding.dialogLayout);
    }

    public HarmonyMenuDialog setDuration(int duration) {
        this.duration = duration;
        return this;
    }

   public HarmonyMenuDialog setEffectType(Effectstype effectType) {
        this.effectType = effectType;
        return this;
    }


   /**
    * Each call builds a new adapter and layout manager, replacing any earlier list; the adapter
    * receives the detail, the list and this dialog.
    */
   public HarmonyMenuDialog setMenuList(CourseDetail detail, ArrayList<HarmonyMenuListBean> list) {
       adapter = new HarmonyMenuAdapter(context, detail, list, this);
       binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
       binding.recyclerView.setAdapter(adapter);
       adapter.notifyDataSetChanged();
       return this;
    }
}
