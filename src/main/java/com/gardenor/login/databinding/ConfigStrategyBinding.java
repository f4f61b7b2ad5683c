/*
 * Gives typed access to the views of the activity_config_strategy layout, whose root is a
 * ScrollView. The inflate overloads build that layout and hand its root to bind. bind looks up
 * eighteen children in a fixed order: fifteen BaseEditText inputs, one BaseButtonView and two
 * MySwitchButton switches. Several fields have names that differ from their ids, and bind is the
 * only place that pairs each id with its field. The first lookup that returns null ends the
 * search, and the thrown NullPointerException names that id; otherwise every field is set once and
 * never reassigned.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.login.R;

/**
 * 策略管理
 */
public final class ConfigStrategyBinding implements ViewBinding {
    /**
     * The ScrollView root; it is cast rather than looked up, so it is never reported missing.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Filled from the view with id downloadPacketLossWarninGrate.
     */
    @NonNull
    public final BaseEditText downloadLossWarningRate;

    /**
     * Filled from id downloadPacketLossWarningTimes.
     */
    @NonNull
    public final BaseEditText downloadLossWarningTimes;

    /**
     * Filled from id downloadPacketNoconnectTimes.
     */
    @NonNull
    public final BaseEditText downloadNoconnectTimes;

    /**
     * Filled from id downloadPacketNoconnectValue.
     */
    @NonNull
    public final BaseEditText downloadNoconnectValue;

    /**
     * Filled from id getDerviceCount.
     */
    @NonNull
    public final BaseEditText getDeviceCount;

    /**
     * Filled from id getDerviceTime.
     */
    @NonNull
    public final BaseEditText getDeviceTime;

    @NonNull
    public final BaseEditText micUpLoss;

    @NonNull
    public final BaseEditText p2sDelay;

    @NonNull
    public final BaseEditText p2sDelayWarningTimes;

    /**
     * Only located by this binding; no click listener is attached here.
     */
    @NonNull
    public final BaseButtonView saveStrategy;

    /**
     * sbItem and sbSdkItem share a type, so their order in bind's constructor call decides which
     * switch each field holds.
     */
    @NonNull
    public final MySwitchButton sbItem;

    @NonNull
    public final MySwitchButton sbSdkItem;

    @NonNull
    public final BaseEditText speakerAudioDelay;

    @NonNull
    public final BaseEditText speakerDownLoss;

    /**
     * Filled from id uploadPacketLossWarninGrate.
     */
    @NonNull
    public final BaseEditText uploadLossWarningRate;

    /**
     * Filled from id uploadPacketLossWarningTimes.
     */
    @NonNull
    public final BaseEditText uploadLossWarningTimes;

    /**
     * Filled from id uploadPacketNoconnectTimes.
     */
    @NonNull
    public final BaseEditText uploadNoconnectTimes;

    /**
     * Filled from id uploadPacketNoconnectValue.
     */
    @NonNull
    public final BaseEditText uploadNoconnectValue;

    /**
     * All parameters are positional, and fifteen of them are BaseEditText. A wrong argument order
     * therefore compiles but binds a field to another input, so keep this order in step with
     * bind's final call.
     */
    private ConfigStrategyBinding(@NonNull ScrollView rootView,
            @NonNull BaseEditText downloadLossWarningRate, @NonNull BaseEditText downloadLossWarningTimes,
            @NonNull BaseEditText downloadNoconnectTimes, @NonNull BaseEditText downloadNoconnectValue,
            @NonNull BaseEditText getDeviceCount, @NonNull BaseEditText getDeviceTime,
            @NonNull BaseEditText micUpLoss, @NonNull BaseEditText p2sDelay,
            @NonNull BaseEditText p2sDelayWarningTimes, @NonNull BaseButtonView saveStrategy,
            @NonNull MySwitchButton sbItem, @NonNull MySwitchButton sbSdkItem,
            @NonNull BaseEditText speakerAudioDelay, @NonNull BaseEditText speakerDownLoss,
            @NonNull BaseEditText uploadLossWarningRate, @NonNull BaseEditText uploadLossWarningTimes,
            @NonNull BaseEditText uploadNoconnectTimes, @NonNull BaseEditText uploadNoconnectValue) {
        this.rootView = rootView;
        this.downloadLossWarningRate = downloadLossWarningRate;
        this.downloadLossWarningTimes = downloadLossWarningTimes;
        this.downloadNoconnectTimes = downloadNoconnectTimes;
        this.downloadNoconnectValue = downloadNoconnectValue;
        this.getDeviceCount = getDeviceCount;
        this.getDeviceTime = getDeviceTime;
        this.micUpLoss = micUpLoss;
        this.p2sDelay = p2sDelay;
        this.p2sDelayWarningTimes = p2sDelayWarningTimes;
        this.saveStrategy = saveStrategy;
        this.sbItem = sbItem;
        this.sbSdkItem = sbSdkItem;
        this.speakerAudioDelay = speakerAudioDelay;
        this.speakerDownLoss = speakerDownLoss;
        this.uploadLossWarningRate = uploadLossWarningRate;
        this.uploadLossWarningTimes = uploadLossWarningTimes;
        this.uploadNoconnectTimes = uploadNoconnectTimes;
        this.uploadNoconnectValue = uploadNoconnectValue;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: no parent, so no container layout params, and nothing is attached.
     */
    @NonNull
    public static ConfigStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the ScrollView root that bind
        // casts, not the parent.
        View root = inflater.inflate(R.layout.activity_config_strategy, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigStrategyBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its id.
        int id;
        // For example, if only speaker_down_loss is absent, thirteen lookups succeed and the
        // fourteenth breaks out. id then still equals R.id.speaker_down_loss.
        missingId: {
            // The order below sets reporting priority: when several views are missing, only the
            // earliest in this sequence is named.
            id = R.id.downloadPacketLossWarninGrate;
            BaseEditText downloadPacketLossWarninGrate = ViewBindings.findChildViewById(rootView, id);
            if (downloadPacketLossWarninGrate == null) {
                break missingId;
            }

            id = R.id.downloadPacketLossWarningTimes;
            BaseEditText downloadPacketLossWarningTimes = ViewBindings.findChildViewById(rootView, id);
            if (downloadPacketLossWarningTimes == null) {
                break missingId;
            }

            id = R.id.downloadPacketNoconnectTimes;
            BaseEditText downloadPacketNoconnectTimes = ViewBindings.findChildViewById(rootView, id);
            if (downloadPacketNoconnectTimes == null) {
                break missingId;
            }

            id = R.id.downloadPacketNoconnectValue;
            BaseEditText downloadPacketNoconnectValue = ViewBindings.findChildViewById(rootView, id);
            if (downloadPacketNoconnectValue == null) {
                break missingId;
            }

            // The id is spelled getDerviceCount while the field is getDeviceCount; the local
            // variable takes the id's spelling.
            id = R.id.getDerviceCount;
            BaseEditText getDerviceCount = ViewBindings.findChildViewById(rootView, id);
            if (getDerviceCount == null) {
                break missingId;
            }

            id = R.id.getDerviceTime;
            BaseEditText getDerviceTime = ViewBindings.findChildViewById(rootView, id);
            if (getDerviceTime == null) {
                break missingId;
            }

            // From here ids map directly to field names in camel case, for example mic_up_loss to
            // micUpLoss, until the upload packet ids at the end.
            id = R.id.mic_up_loss;
            BaseEditText micUpLoss = ViewBindings.findChildViewById(rootView, id);
            if (micUpLoss == null) {
                break missingId;
            }

            id = R.id.p2sDelay;
            BaseEditText p2sDelay = ViewBindings.findChildViewById(rootView, id);
            if (p2sDelay == null) {
                break missingId;
            }

            id = R.id.p2sDelayWarningTimes;
            BaseEditText p2sDelayWarningTimes = ViewBindings.findChildViewById(rootView, id);
            if (p2sDelayWarningTimes == null) {
                break missingId;
            }

            // The save button is found like the inputs; a missing button fails bind just as a
            // missing input would.
            id = R.id.save_strategy;
            BaseButtonView saveStrategy = ViewBindings.findChildViewById(rootView, id);
            if (saveStrategy == null) {
                break missingId;
            }

            id = R.id.sb_item;
            MySwitchButton sbItem = ViewBindings.findChildViewById(rootView, id);
            if (sbItem == null) {
                break missingId;
            }

            id = R.id.sb_sdk_item;
            MySwitchButton sbSdkItem = ViewBindings.findChildViewById(rootView, id);
            if (sbSdkItem == null) {
                break missingId;
            }

            id = R.id.speaker_audio_delay;
            BaseEditText speakerAudioDelay = ViewBindings.findChildViewById(rootView, id);
            if (speakerAudioDelay == null) {
                break missingId;
            }

            id = R.id.speaker_down_loss;
            BaseEditText speakerDownLoss = ViewBindings.findChildViewById(rootView, id);
            if (speakerDownLoss == null) {
                break missingId;
            }

            id = R.id.uploadPacketLossWarninGrate;
            BaseEditText uploadPacketLossWarninGrate = ViewBindings.findChildViewById(rootView, id);
            if (uploadPacketLossWarninGrate == null) {
                break missingId;
            }

            id = R.id.uploadPacketLossWarningTimes;
            BaseEditText uploadPacketLossWarningTimes = ViewBindings.findChildViewById(rootView, id);
            if (uploadPacketLossWarningTimes == null) {
                break missingId;
            }

            id = R.id.uploadPacketNoconnectTimes;
            BaseEditText uploadPacketNoconnectTimes = ViewBindings.findChildViewById(rootView, id);
            if (uploadPacketNoconnectTimes == null) {
                break missingId;
            }

            id = R.id.uploadPacketNoconnectValue;
            BaseEditText uploadPacketNoconnectValue = ViewBindings.findChildViewById(rootView, id);
            if (uploadPacketNoconnectValue == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The ScrollView cast throws
            // ClassCastException for any other root type, and the arguments follow the
            // constructor's parameter order exactly.
            return new ConfigStrategyBinding((ScrollView) rootView, downloadPacketLossWarninGrate,
                    downloadPacketLossWarningTimes, downloadPacketNoconnectTimes, downloadPacketNoconnectValue,
                    getDerviceCount, getDerviceTime, micUpLoss, p2sDelay, p2sDelayWarningTimes, saveStrategy, sbItem,
                    sbSdkItem, speakerAudioDelay, speakerDownLoss, uploadPacketLossWarninGrate,
                    uploadPacketLossWarningTimes, uploadPacketNoconnectTimes, uploadPacketNoconnectValue);
        }
        // getResourceName expands the int id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
