/*
 * Centered, non-cancelable dialog with an optional top title, a title, left and right buttons and
 * a check row that toggles mobileTip. The right button saves mobileTip's selected state through
 * RaccoonSettings.setBookUse5gDownload, dismisses and calls onRight; the left button dismisses and
 * calls onLeft without saving. Views are looked up in onCreate, which Dialog runs on the first
 * show, so mobileTip is null before that.
 */
package com.gardenor.raccoon.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import app.settings.RaccoonSettings;

@NBSInstrumented
public class UseMobileDialog extends BaseDialog implements View.OnClickListener {

    private String title;
    private String leftText;
    private String rightText;
    private String titleTop;
    private BaseDialog.LeftRightListener listener;
    /**
     * Selected state of the check row; the right button persists it.
     */
    TextView mobileTip;
    /**
     * Leaves titleTop null, so the top title view keeps its layout text.
     */
    public UseMobileDialog(Context context, String title, String leftText, String rightText, BaseDialog.LeftRightListener listener) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    public UseMobileDialog(Context context, String titleTop, String title, String leftText, String rightText, BaseDialog.LeftRightListener listener) {
        super(context);
        this.titleTop = titleTop;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.rightTv) {
            // Example: one tap on the check row from unselected makes it selected, so true is
            // saved and the two logs show true and then false.
            boolean checkState = mobileTip.isSelected();
            RaccoonLog.warnTagged("NewTitleTwoButtonUse5GDialog","确认-是否选中="+checkState);
            RaccoonLog.warnTagged("NewTitleTwoButtonUse5GDialog","流量弹框是否提示："+!checkState);
            RaccoonSettings.getInstance().setBookUse5gDownload(checkState);
            // Dismissing before the callback lets the listener open another dialog at once.
            dismiss();
            listener.onRight();
        } else if (id == R.id.leftTv) {
            // The left path leaves the stored setting unchanged.
            dismiss();
            listener.onLeft();
        } else if (id == R.id.use_mobile_is_tip_cl) {
            if (mobileTip != null){
                // Toggles, so repeated taps switch the check on and off.
                boolean isTip = mobileTip.isSelected();
                mobileTip.setSelected(!isTip);
            }
        }
        NBSActionInstrumentation.onClickEventExit();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_new_two_button_usemobile_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        TextView tv = findViewById(R.id.titleTv);
        TextView leftTv = findViewById(R.id.leftTv);
        TextView rightTv = findViewById(R.id.rightTv);

        TextView title_top_tv = (TextView) findViewById(R.id.title_top_tv);
        View use_mobile_is_tip_cl = findViewById(R.id.use_mobile_is_tip_cl);
        mobileTip = findViewById(R.id.use_mobile_is_tip_tv);
        // Visibility is not changed here; with an empty top title the view keeps the layout's own
        // text.
        if(!TextUtils.isEmpty(titleTop)){
            title_top_tv.setText(titleTop);
        }
        tv.setText(title);
        leftTv.setText(leftText);
        rightTv.setText(rightText);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // All three views route to onClick, which tells them apart by id.
        use_mobile_is_tip_cl.setOnClickListener(this);
    }
}
