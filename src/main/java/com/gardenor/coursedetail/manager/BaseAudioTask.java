/*
 * Gives audio-based tasks a ReadAloudController tagged with the appointment and content ids. The
 * constructor stores the context first because initPlayer builds the controller from it.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;

public abstract class BaseAudioTask extends BaseTask
{
    
    public ReadAloudController audioPlayer;
    
    public BaseAudioTask(Context context, String appointmentId, String contentId)
    {
        this.context = context;
        initPlayer(appointmentId, contentId);
    }
    
    public void initPlayer(String appointmentId, String contentId)
    {
        audioPlayer = new ReadAloudController(context);
        audioPlayer.setAppointmentId(appointmentId);
        audioPlayer.setContentId(contentId);
    }
    
}
