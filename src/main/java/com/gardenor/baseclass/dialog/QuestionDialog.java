/*
 * Modal answer dialog with three choices and a give-up button, each reporting to AnswerListener
 * with the stored question and page ids. Every button dismisses the dialog and then calls onAnswer
 * with 0, 1 or 2 for answers A to C, or -1 for give up. Cancelling with back also reports -1.
 * setIds must be called before the user answers, otherwise both ids are 0.
 */
package com.gardenor.baseclass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;

@NBSInstrumented
public class QuestionDialog extends Dialog implements View.OnClickListener {

    private AnswerListener listener;
    private Activity activity;
    private long questionId;
    private long pageId;

    public QuestionDialog(Activity context, AnswerListener listener) {
        super(context, R.style.share_dialog);

        this.listener = listener;
        this.activity = context;
        // requestWindowFeature has to run before setContentView, and the order here keeps that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // Back cancels the dialog, but a touch outside does not.
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        w.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = w.getAttributes();
        // Dims whatever lies behind the dialog with a dim amount of 0.7.
        lp.dimAmount = 0.7f;
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setAttributes(lp);

        setContentView(R.layout.question_dlg_layout);

        View addBtn = findViewById(R.id.answerA);
        addBtn.setOnClickListener(this);

        addBtn = findViewById(R.id.answerB);
        addBtn.setOnClickListener(this);

        addBtn = findViewById(R.id.answerC);
        addBtn.setOnClickListener(this);

        addBtn = findViewById(R.id.giveup);
        addBtn.setOnClickListener(this);

        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                dismiss();
                // Cancel reports the same -1 as the give-up button. The listener is called with no
                // null check, so it must be non-null.
                listener.onAnswer(questionId, pageId, -1);
            }
        });
    }

    public void setIds (long questionId, long pageId) {
        this.questionId = questionId;
        this.pageId = pageId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Ids other than the four buttons do nothing beyond the instrumentation calls.
        int id = v.getId();
        if (id == R.id.answerA) {
            dismiss();
            listener.onAnswer(questionId, pageId, 0);
        } else if (id == R.id.answerB) {
            dismiss();
            listener.onAnswer(questionId, pageId, 1);
        } else if (id == R.id.answerC) {
            dismiss();
            listener.onAnswer(questionId, pageId, 2);
        } else if (id == R.id.giveup) {
            dismiss();
            listener.onAnswer(questionId, pageId, -1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface AnswerListener {
        void onAnswer(long category, long id, int answer);
    }
}
