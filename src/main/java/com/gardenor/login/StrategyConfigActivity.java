/*
 * Edits the sense strategy settings that SenseStrategy reads and saves. init fills two switches
 * and fifteen integer fields from SenseStrategy.readInt, each call passing a default for when no
 * value is stored. saveSenseStrategy reads the same views back into a new SenseStrategy, saves it
 * and finishes. A read key in init and the object field written on save are linked only through
 * the view they share, so adding a setting means changing init, saveSenseStrategy and the layout
 * together.
 */
package com.gardenor.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.strategy.SenseStrategy;

@Route(path = "/login/StrategyConfig")
public class StrategyConfigActivity extends AbsBaseActivity {

    /**
     * Each EditText holds one integer setting; init assigns and fills it, and saveSenseStrategy
     * reads it back.
     */
    private EditText mGetDerviceCount, mGetDerviceTime, mUploadPacketLossWarninGrate, mUploadPacketLossWarningTimes, mUploadPacketNoconnectValue;
    private EditText mUuploadPacketNoconnectTimes, mDownloadPacketLossWarninGrate, mDownloadPacketLossWarningTimes, mDownloadPacketNoconnectValue;
    private EditText mDownloadPacketNoconnectTimes, mP2sDelay, mP2sDelayWarningTimes;
    /**
     * The switches map to 1 when checked and 0 when not, both on load and on save.
     */
    private MySwitchButton mSwitchButton, mSdkSwitchButton;
    private EditText mMicUpLoss, mSpeakerDownLoss, mSpeakerAudioDelay;
    private Button mBtnStrategy;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch event goes to the gesture instrumentation first; the base dispatch result is
        // returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        super.init();
        // The title bar gets a back icon and the localized configuration title.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("login_intelliSense_configuration_options"));
        // The casts assume the layout ids are those widget types; an id missing from the layout
        // gives null, and the next setChecked or setText call throws.
        mSwitchButton = (MySwitchButton) findViewById(R.id.sb_item);
        // Only a stored 1 checks the switch: a stored 2 leaves it unchecked, and saving then
        // writes 0.
        mSwitchButton.setChecked(SenseStrategy.readInt("enable", 0) == 1);

        mGetDerviceCount = (EditText) findViewById(R.id.getDerviceCount);
        // Appending "" turns the int into text; setText(int) would instead look up a string
        // resource with that id.
        mGetDerviceCount.setText(SenseStrategy.readInt("getdervicecount", 6) + "");

        mGetDerviceTime = (EditText) findViewById(R.id.getDerviceTime);
        mGetDerviceTime.setText(SenseStrategy.readInt("getdervicetime", 5000) + "");

        mUploadPacketLossWarninGrate = (EditText) findViewById(R.id.uploadPacketLossWarninGrate);
        mUploadPacketLossWarninGrate.setText(SenseStrategy.readInt("uploadpacketlosswarningrate", 30) + "");

        mUploadPacketLossWarningTimes = (EditText) findViewById(R.id.uploadPacketLossWarningTimes);
        mUploadPacketLossWarningTimes.setText(SenseStrategy.readInt("uploadpacketlosswarningtimes", 4) + "");

        mUploadPacketNoconnectValue = (EditText) findViewById(R.id.uploadPacketNoconnectValue);
        mUploadPacketNoconnectValue.setText(SenseStrategy.readInt("uploadpacketnoconnectvalue", 80) + "");

        mUuploadPacketNoconnectTimes = (EditText) findViewById(R.id.uploadPacketNoconnectTimes);
        mUuploadPacketNoconnectTimes.setText(SenseStrategy.readInt("uploadpacketnoconnecttimes", 2) + "");

        mDownloadPacketLossWarninGrate = (EditText) findViewById(R.id.downloadPacketLossWarninGrate);
        mDownloadPacketLossWarninGrate.setText(SenseStrategy.readInt("downloadpacketlosswarningrate", 30) + "");

        mDownloadPacketLossWarningTimes = (EditText) findViewById(R.id.downloadPacketLossWarningTimes);
        mDownloadPacketLossWarningTimes.setText(SenseStrategy.readInt("downloadpacketlosswarningtimes", 4) + "");

        mDownloadPacketNoconnectValue = (EditText) findViewById(R.id.downloadPacketNoconnectValue);
        mDownloadPacketNoconnectValue.setText(SenseStrategy.readInt("downloadpacketnoconnectvalue", 80) + "");

        mDownloadPacketNoconnectTimes = (EditText) findViewById(R.id.downloadPacketNoconnectTimes);
        mDownloadPacketNoconnectTimes.setText(SenseStrategy.readInt("downloadpacketnoconnecttimes", 2) + "");

        mP2sDelay = (EditText) findViewById(R.id.p2sDelay);
        mP2sDelay.setText(SenseStrategy.readInt("p2sdelay", 800) + "");

        mP2sDelayWarningTimes = (EditText) findViewById(R.id.p2sDelayWarningTimes);
        mP2sDelayWarningTimes.setText(SenseStrategy.readInt("p2sdelaywarningtimes", 3) + "");

        mSdkSwitchButton = (MySwitchButton) findViewById(R.id.sb_sdk_item);
        // The SDK switch follows the same rule, using the "sdk_enable" key.
        mSdkSwitchButton.setChecked(SenseStrategy.readInt("sdk_enable", 0) == 1);
        mMicUpLoss = (EditText) findViewById(R.id.mic_up_loss);
        // The last three settings default to 0 when nothing is stored.
        mMicUpLoss.setText(SenseStrategy.readInt("mic_up_loss", 0) + "");
        mSpeakerDownLoss = (EditText) findViewById(R.id.speaker_down_loss);
        mSpeakerDownLoss.setText(SenseStrategy.readInt("speaker_down_loss", 0) + "");
        mSpeakerAudioDelay = (EditText) findViewById(R.id.speaker_audio_delay);
        mSpeakerAudioDelay.setText(SenseStrategy.readInt("speaker_audio_delay", 0) + "");

        mBtnStrategy = (Button) findViewById(R.id.save_strategy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end instrumentation hooks bracket the base call; keep super.onCreate
        // between them.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported to instrumentation, and the base result decides whether the key
        // was handled.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart hooks wrap the base call in the same way as onCreate.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume hooks wrap the base call.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start hooks wrap the base call.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop has only one hook, called before the base method.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The id lookups in init need this layout, activity_config_strategy, to contain every id
        // they cast.
        setContentView(initLayout(R.layout.activity_config_strategy));
    }

    /**
     * 保存配置
     */
    public void saveSenseStrategy(View view) {

        // The View argument is never read. A new SenseStrategy is filled field by field from the
        // screen's current state; stored values are not merged in.
        SenseStrategy strategy = new SenseStrategy();
        strategy.enable = mSwitchButton.isChecked() ? 1 : 0;
        // Each text is converted by ScoreUtils.parseIntOrDefault, which is passed a fallback value
        // for that field alongside the text.
        strategy.deviceCount = ScoreUtils.parseIntOrDefault(mGetDerviceCount.getText().toString(), 6);
        strategy.deviceTime = ScoreUtils.parseIntOrDefault(mGetDerviceTime.getText().toString(), 5);
        strategy.uploadLossRate = ScoreUtils.parseIntOrDefault(mUploadPacketLossWarninGrate.getText().toString(), 30);
        strategy.uploadLossTimes = ScoreUtils.parseIntOrDefault(mUploadPacketLossWarningTimes.getText().toString(), 4);
        strategy.uploadNoConnectValue = ScoreUtils.parseIntOrDefault(mUploadPacketNoconnectValue.getText().toString(), 80);
        strategy.uploadNoConnectTimes = ScoreUtils.parseIntOrDefault(mUuploadPacketNoconnectTimes.getText().toString(), 2);
        strategy.downloadLossRate = ScoreUtils.parseIntOrDefault(mDownloadPacketLossWarninGrate.getText().toString(), 30);
        strategy.downloadLossTimes = ScoreUtils.parseIntOrDefault(mDownloadPacketLossWarningTimes.getText().toString(), 4);
        strategy.downloadNoConnectValue = ScoreUtils.parseIntOrDefault(mDownloadPacketNoconnectValue.getText().toString(), 80);
        strategy.downloadNoConnectTimes = ScoreUtils.parseIntOrDefault(mDownloadPacketNoconnectTimes.getText().toString(), 2);
        strategy.p2sDelay = ScoreUtils.parseIntOrDefault(mP2sDelay.getText().toString(), 800);
        strategy.p2sDelayWarningTimes = ScoreUtils.parseIntOrDefault(mP2sDelayWarningTimes.getText().toString(), 3);
        // The SDK switch is stored as 1 or 0, like the main switch.
        strategy.sdkEnable = mSdkSwitchButton.isChecked() ? 1 : 0;
        strategy.micUpLoss = ScoreUtils.parseIntOrDefault(mMicUpLoss.getText().toString(), 0);
        strategy.speakerDownLoss = ScoreUtils.parseIntOrDefault(mSpeakerDownLoss.getText().toString(), 0);
        strategy.speakerAudioDelay = ScoreUtils.parseIntOrDefault(mSpeakerAudioDelay.getText().toString(), 0);

        // save runs before finish, and the screen closes with no confirmation shown.
        strategy.save();
        finish();
    }
}
