/*
 * Base fragment that holds an appointment id and hands it back as an empty string when it was
 * never set or set to null, so callers never get null.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.text.TextUtils;

import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

public class PrepareBaseFragment extends AbsNoTitleBaseFragment {

    private String appointmentId;

    public String getAppointmentId() {
        return TextUtils.isEmpty(appointmentId) ? "" : appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
