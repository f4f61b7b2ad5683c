/*
 * Centered, non-cancelable dialog with an optional top title, a title, a confirm button and a
 * close icon; the left button and the check row are hidden in onCreate. Confirm reads the
 * selection state of mobileTip, logs it, stores it through RaccoonSettings.setBookUse5gDownload,
 * dismisses and then calls onClick. The close icon calls onCancel and then dismisses. Views are
 * looked up in onCreate, so mobileTip is null until the first show.
 */
package com.gardenor.raccoon.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import app.settings.RaccoonSettings;

@NBSInstrumented
public class TwoButtonCheckDialog extends BaseDialog implements View.OnClickListener {

    private String titleTop;
    private String title;
    private String extraText;
    private String rightText;

    private BaseDialog.TwoButtonListener listener;
    /**
     * Its selected state is the value confirm saves; the check-row branch of onClick flips it.
     */
    TextView mobileTip;
    public TwoButtonCheckDialog(Context context, String titleTop,  String title, String rightText, BaseDialog.TwoButtonListener listener) {
        super(context);
        this.titleTop = titleTop;
        this.title = title;
        this.extraText = extraText;
        this.rightText = rightText;
        this.listener = listener;
    }

    /**
     * Leaves titleTop null, so the top title is hidden.
     */
    public TwoButtonCheckDialog(Context context,  String title, String rightText, BaseDialog.TwoButtonListener listener) {
        super(context);
        this.title = title;
        this.extraText = extraText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.rightTv) {
            // The logs record the selection and its negation, the latter being whether the prompt
            // should show again.
            boolean checkState = mobileTip.isSelected();
            RaccoonLog.warnTagged("NewTitleTwoButtonUse5GDialog","确认-是否选中="+checkState);
            RaccoonLog.warnTagged("NewTitleTwoButtonUse5GDialog","流量弹框是否提示："+!checkState);
            // The state is persisted before the dialog closes and before the listener runs.
            RaccoonSettings.getInstance().setBookUse5gDownload(checkState);
            dismiss();
            if (listener != null){
                listener.onClick();
            }
        }

        // A separate if rather than else-if, so after the confirm branch the id is checked again;
        // no id matches more than one branch.
        if (id == R.id.mIvClose) {
            //点击叉的事件
            if (listener != null){
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.use_mobile_is_tip_cl) {
            if (mobileTip != null){
                boolean isTip = mobileTip.isSelected();
                // Each tap flips the selection; an odd number of taps from unselected leaves it
                // selected.
                mobileTip.setSelected(!isTip);
            }
        }
        NBSActionInstrumentation.onClickEventExit();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_new_two_button_layout);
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
        ImageView mIvClose = (ImageView) findViewById(R.id.mIvClose);
        mobileTip = findViewById(R.id.use_mobile_is_tip_tv);
        // An empty or null top title sets its view to GONE so it takes no space.
        if(!TextUtils.isEmpty(titleTop)){
            title_top_tv.setText(titleTop);
            title_top_tv.setVisibility(View.VISIBLE);
        }else {
            title_top_tv.setVisibility(View.GONE);
        }
        tv.setText(title);
        rightTv.setText(rightText);
        rightTv.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // Only the confirm button and the close icon get click handlers; the check row and left
        // button are hidden.
        use_mobile_is_tip_cl.setVisibility(View.GONE);
        leftTv.setVisibility(View.GONE);
    }
}
