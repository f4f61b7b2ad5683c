/*
 * Blocks an action behind a small arithmetic puzzle: a random expression is shown, the user taps
 * two digit keys, and the two-character answer is compared with the stored result. On a match the
 * dialog dismisses and notifies the OnPassListener. On a mismatch both entered digits turn red and
 * an error tip appears, and after 2000 ms the inputs are cleared so the user can try the same
 * expression again. Every constructor calls setupView, which inflates the layout, registers this
 * dialog as the keys' click listener and picks the question before setContentView. A Handler
 * carries the delayed clear, and its queue is emptied when the dialog is dismissed.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

/**
 * 直接输入数学谜题
 */
@NBSInstrumented
public class MathCaptchaDialog extends Dialog implements View.OnClickListener {

    /**
     * Expressions mapped to their answers; the LinkedHashMap keeps insertion order, so the key
     * list built in pickQuestion indexes them in a stable order. Every answer here is two
     * characters long, which the two-slot input relies on.
     */
    private static LinkedHashMap<String, String> questions = new LinkedHashMap<>();

    static {
        questions.put("9 + 7 =", "16");
        questions.put("6+10-4 =", "12");
        questions.put("7 + 6 =", "13");
        questions.put("1+2+9=", "12");
        questions.put("8 + 9 =", "17");
        questions.put("5-2+10 =", "13");
        questions.put("3+8=", "11");
        questions.put("10+9-1=", "18");
    }

    private OnPassListener listener;
    private TextView expressionView;
    private TextView firstAnswerView;
    private TextView secondAnswerView;
    private TextView errorView;
    /**
     * Answer string for the expression currently shown, compared with the two tapped keys joined
     * together.
     */
    String expectedAnswer;

    public MathCaptchaDialog(@NonNull Context context) {
        super(context);

        setupView(context);
    }

    public MathCaptchaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setupView(context);
    }

    protected MathCaptchaDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        setupView(context);
    }

    /**
     * Restores the idle state after a wrong answer by emptying both slots, setting their color
     * back to black and clearing the error text; once the second slot is empty, taps are accepted
     * again.
     */
    private void clearInputs() {
        firstAnswerView.setText("");
        secondAnswerView.setText("");
        firstAnswerView.setTextColor(Color.parseColor("#000000"));
        secondAnswerView.setTextColor(Color.parseColor("#000000"));
        errorView.setText("");
    }

    /**
     * 设置对话框的视图
     *
     * @param context 上下文
     */
    private void setupView(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_unlock_num_hll_layout, null);
        bindViews(contentView);

        View tipView = contentView.findViewById(R.id.tv_title);
        ResUtils.setText(tipView, "course_detail_read_dialog_check_title");

        // Window settings are applied on the constructor path, before the dialog is ever shown.
        Window window = getWindow();
        //获取窗口参数，设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置显示方向，为中间显示
        window.setGravity(Gravity.CENTER);
        //设置透明背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        //为该对话框设置自定义视图
        setContentView(contentView);
    }

    /**
     * Red digits and an error tip mark a wrong answer and stay until the delayed clearInputs runs.
     */
    private void showErrorState() {
        errorView.setText(ResUtils.getLocalizedString("course_detail_read_dialog_check_tips"));
        firstAnswerView.setTextColor(Color.parseColor("#FE7174"));
        secondAnswerView.setTextColor(Color.parseColor("#FE7174"));
    }

    private void pickQuestion() {
        Random random = new Random();
        // The bound 8 equals the number of entries put in the static block, so every index maps to
        // a question.
        int index = random.nextInt(8);

        // Copies the keys into a list on each call so a question can be taken by position, which
        // the map itself does not allow.
        List<String> keys = new ArrayList<>(questions.keySet());
        String question = keys.get(index);
        expectedAnswer = questions.get(question);
        expressionView.setText(question);
    }

    /**
     * 绑定视图
     *
     * @param contentView 内容视图
     */
    private void bindViews(View contentView) {
        expressionView = contentView.findViewById(R.id.tv_num_add);

        firstAnswerView = contentView.findViewById(R.id.tv_num_result1);
        secondAnswerView = contentView.findViewById(R.id.tv_num_result2);
        errorView = contentView.findViewById(R.id.tv_error);

        // Runs before the key listeners are set, so the expression is visible from the start and
        // expectedAnswer is already set when a key is first tapped.
        pickQuestion();

        TextView numberView1 = contentView.findViewById(R.id.tv_num1);
        TextView numberView2 = contentView.findViewById(R.id.tv_num2);
        TextView numberView3 = contentView.findViewById(R.id.tv_num3);
        TextView numberView4 = contentView.findViewById(R.id.tv_num4);
        TextView numberView5 = contentView.findViewById(R.id.tv_num5);
        TextView numberView6 = contentView.findViewById(R.id.tv_num6);
        TextView numberView7 = contentView.findViewById(R.id.tv_num7);
        TextView numberView8 = contentView.findViewById(R.id.tv_num8);
        TextView numberView9 = contentView.findViewById(R.id.tv_num9);
        TextView numberView10 = contentView.findViewById(R.id.tv_num10);

        ImageView dismissIconView = contentView.findViewById(R.id.iv_dismiss);
        dismissIconView.setOnClickListener(this);


        numberView1.setOnClickListener(this);
        numberView2.setOnClickListener(this);
        numberView3.setOnClickListener(this);
        numberView4.setOnClickListener(this);
        numberView5.setOnClickListener(this);
        numberView6.setOnClickListener(this);
        numberView7.setOnClickListener(this);
        numberView8.setOnClickListener(this);
        numberView9.setOnClickListener(this);
        numberView10.setOnClickListener(this);

        // Removing pending callbacks on dismiss stops a queued clearInputs from running after the
        // dialog is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    /**
     * Field initializers run before any constructor body, so this Handler already exists when
     * bindViews installs the dismiss listener; it is bound to the Looper of the thread that
     * constructs the dialog.
     */
    Handler handler = new Handler();

    public void setOnPassListener(OnPassListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();

        // The dismiss icon closes the dialog without calling the listener.
        if (id == R.id.iv_dismiss) {
            dismiss();
        } else if (id == R.id.tv_num1 || id == R.id.tv_num2 || id == R.id.tv_num3 || id == R.id.tv_num4 || id == R.id.tv_num5 || id == R.id.tv_num6 || id == R.id.tv_num7 || id == R.id.tv_num8 || id == R.id.tv_num9 || id == R.id.tv_num10) {
            TextView textView = (TextView) v;
            CharSequence inputChars = textView.getText();
            CharSequence secondInput = secondAnswerView.getText();
            // A filled second slot means an answer is being judged or is shown as wrong, so taps
            // are ignored until clearInputs empties it; the early return still calls the exit hook
            // so enter and exit stay paired.
            if (!TextUtils.isEmpty(secondInput)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            CharSequence firstInput = firstAnswerView.getText();

            // The first tap fills the first slot, and the second tap fills the second slot and
            // triggers the check; for the expression 9 + 7 = the stored answer is 16, so tapping 1
            // and then 6 builds 16 and passes.
            if (TextUtils.isEmpty(firstInput)) {
                firstAnswerView.setText(inputChars);
            } else {
                if (TextUtils.isEmpty(secondInput)) {
                    secondAnswerView.setText(inputChars);
                    String answer = firstInput.toString() + inputChars;
                    // Compares strings built from the key labels, so each key's text has to be
                    // exactly the digit that appears in the answers.
                    if (answer.equals(expectedAnswer)) {
                        // Dismiss runs before the listener, so the listener is called while the
                        // dialog is already closing; the dismiss listener also drops any pending
                        // clear.
                        dismiss();
                        if (listener != null) {
                            listener.onPass();
                        }
                    } else {
                        showErrorState();
                        // Delays the reset by 2000 ms so the error state stays visible, and during
                        // that time the filled second slot blocks new input.
                        handler.postDelayed(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                clearInputs();
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        }, 2000);
                    }
                }
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnPassListener {
        void onPass();
    }
}
