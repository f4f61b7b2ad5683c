/*
 * Runs a latency test screen: it sends one of two fixed English sentences through the ChatGPT view
 * model's dialog stream, then shows how many milliseconds pass until an AIClassEvent with cmd 12
 * arrives on the main thread. Each click sends whatever the input box holds, then moves on to the
 * other sentence. The button label shows the word count of the next sentence. The lifecycle
 * overrides only wrap the base calls with instrumentation hooks.
 */
package com.gardenor.youthclass.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.data.PlayBean;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.ChatGPTVMFactory;
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel;

import res.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class AIGCActivity extends BaseActivity {
    public static final  String APPLICATION_MANAGER = "ApplicationManager";
    // 类名
    public static final String TAG = "AIGCActivity";
    private EditText mEtInput;
    private Button mBtnStar;
    private TextView mTvAsr;
    private TextView mTvTime;
    private FrameLayout container;
    /**
     * Records the wall-clock time of the last send; onAIClassEvent subtracts it to get the elapsed
     * time it shows.
     */
    private long mCurTime;
    private ChatGPTViewModel chatGPTViewModel;
    /**
     * The two sample texts that index alternates between; getWorkLen only allows index values 0
     * and 1, so adding a third entry also means changing that bound.
     */
    private String[] mDatas = new String[]{"You won‘t believe the date i went on last night.",
            "I was walking to the subway, and I saw this guy playing guitar. And when I stopped to listen, we just kind of struck up a conversation."
    };
    private int index = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_aigc;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {}

    @SuppressLint("WrongViewCast")
    @Override
    public void initView(@NonNull View view) {
        // mEtInput must be found before getWorkLen is called below, because getWorkLen writes into
        // it.
        mEtInput = view.findViewById(R.id.mEtInput);
        mBtnStar = view.findViewById(R.id.mBtnStar);
        mTvAsr = view.findViewById(R.id.mTvAsr);
        mTvTime = view.findViewById(R.id.mTvTime);
        container = view.findViewById(R.id.surface_container);
        mBtnStar.setOnClickListener(this);
        // On first display index is 0, so the input holds the first sentence and the label shows
        // 10 words.
        mBtnStar.setText("生成数字人("+getWorkLen()+"个单词)");
        ChatGPTVMFactory factory = new ChatGPTVMFactory(this, this);
        chatGPTViewModel = factory.create(ChatGPTViewModel.class);
    }

    @Override
    public void loadData() {

    }

    /**
     * Wraps index back to 0 once it passes 1, puts that sentence into the input box, and returns
     * its word count by splitting on single spaces. For example, index 2 becomes 0, giving 10
     * words, and index 1 gives 27. Punctuation stays attached to words, and double spaces would
     * produce empty entries that are also counted.
     */
    private int getWorkLen(){
        if (index >1){
            index = 0;
        };
        mEtInput.setText(mDatas[index]);
        return mDatas[index].split(" ").length;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (view.getId() == R.id.mBtnStar) {
            // Resets the shown time and starts the clock before the request is made, so the
            // measured time includes sending the request.
            mTvTime.setText("0/毫秒");
            mCurTime = System.currentTimeMillis();
            // Sends the text as it is now, including any user edits, trimmed of surrounding
            // spaces.
            String workJson = mEtInput.getText().toString().trim();
            PlayBean playBean = new PlayBean(workJson, 0, false);
            chatGPTViewModel.getGptViewModel().onDialogStream(playBean);
            // Advances to the next sentence only after sending; getWorkLen then replaces the input
            // text, so the next click sends that sentence.
            index = index+1;
            mBtnStar.setText("生成数字人("+getWorkLen()+"个单词)");
        }
        super.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIClassEvent(AIClassEvent aiEvent) {
        AILog.INSTANCE.Log_i(TAG, "onAIClassEvent  event=" + aiEvent.cmd);
        switch (aiEvent.cmd) {
            // Only cmd 12 is handled; it shows the time since the last click. Other commands are
            // logged and ignored.
            case 12:
                mTvTime.setText((System.currentTimeMillis()-mCurTime)+"/毫秒");
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override places its super call between instrumentation begin and end
        // hooks, and keeps the base behaviour unchanged.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
    @Override
        public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i);
        return super.onKeyDown(i, keyEvent);
    }
}
