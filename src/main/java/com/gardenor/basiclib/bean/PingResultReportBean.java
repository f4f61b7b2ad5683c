/*
 * Groups ping results by category: audio-video engine speeds, H5, media and PDF hosts, plus media
 * quality values.
 */
package com.gardenor.basiclib.bean;

import java.util.List;

public class PingResultReportBean
{
    public List<EnginSpeedBean> audio_video_list;
    public List<PingResultBean> h5_list;
    public List<PingResultBean> media_list;
    public MediaQualityBean media_quality;
    public List<PingResultBean> pdf_list;
    
    @Override
    public String toString() {
        // audio_video_list is left out of this text form, so it does not appear in any text
        // produced by toString.
        return "PingResultReportBean{media_list=" + this.media_list + ", h5_list=" + this.h5_list + ", pdf_list=" + this.pdf_list + ", media_quality=" + this.media_quality + '}';
    }
    
    public static class MediaQualityBean
    {
        public String blitz;
        public String svc;
        
        @Override
        public String toString() {
            return "MediaQualityBean{svc='" + this.svc + '\'' + ", blitz='" + this.blitz + '\'' + '}';
        }
    }
}
