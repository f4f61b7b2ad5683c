package com.gardenor.coursedetail.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The page-router configuration the picture-book part reads: the guide's content key and the
 * switches of the app's tips (appConfig), and which devices can't open picture books or AI
 * lessons (andrKid).
 */
public class HLLSupportPhone implements Serializable {
    public AppConfig appConfig;
    public AndrKid andrKid;

    public static class AppConfig implements Serializable {
        public GkidCourse gkidCourse;
        public List<Tips> tips;

        public static class GkidCourse implements Serializable {
            public AppGuide appGuide;
        }

        public static class AppGuide implements Serializable {
            public String contentKey;
        }

        public static class Tips implements Serializable {
            public String tipType;
            public Integer isOpenCode;
        }
    }

    public static class AndrKid implements Serializable {
        public ArrayList<String> picbookMachineFilter;
        public int gkidMinSysVersion;
        public List<String> gkidMachineFilter;
    }
}
