/*
 * Shared constants for the app: extra and preference key strings, numeric codes, a teacher-facing
 * message, a document URL, and two nested helpers.
 */
package app.constants;

import com.gardenor.basiclib.R;

/**
 * 常量字段
 */
public interface AppConstants {
    String KEY_CAN_SHOW_VIDEO = "key_can_show_video";
    String KEY_CAN_SHOW_STU_VIDEO = "key_can_show_stu_video";
    String KEY_MATERIAL_TYPE = "material_type";

    int CODE_1234 = 1234;

    int CODE_1237 = 1237;
    int CODE_10 = 10;
    int CODE_4 = 4;

    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_5 = 5;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
    int CODE_108 = 108;
    int CODE_144 = 144;
    int CODE_145 = 145;

    int CODE_6 = 6;

    int CODE_2001 = 2001;

    int CODE_2002 = 2002;

    int CODE_2003 = 2003;

    int CODE_2004 = 2004;

    String LESSON_KIND_SHANGKE = "shangke";

    int CODE_300 = 300;

    int CODE_12 = 12;

    int CODE_1 = 1;

    int CODE_3000 = 3000;
    /**
     * CODE_2B, CODE_5B and CODE_6B have the same values as CODE_1-style siblings elsewhere (2,
     * CODE_5 and CODE_6). Two of them cannot both be case labels in one switch, because duplicate
     * case constants do not compile.
     */
    int CODE_2B = 2;
    int CODE_90001 = 90001;
    int CODE_1303 = 1303;
    int CODE_90002 = 90002;
    int CODE_1304 = 1304;
    int CODE_90003 = 90003;
    int CODE_1305 = 1305;

    String KEY_APPOINT_ID_CAMEL = "key_appointId";
    int CODE_1307 = 1307;

    String KEY_FROM = "key_from";

    int CODE_1308 = 1308;

    String KEY_LESSON_NAME = "lesson_name";
    int CODE_1314 = 1314;
    int CODE_1316 = 1316;
    /**
     * Preferences file name, used with the key in VIDEO_GUIDE_SP_KEY.
     */
    String VIDEO_GUIDE_SP_NAME = "video_guide_sp_name";
    int CODE_1317 = 1317;
    String VIDEO_GUIDE_SP_KEY = "video_guide_sp_key";

    int CODE_1318 = 1318;
    String KEY_APPOINT_ID = "key_appoint_id";

    int CODE_1319 = 1319;
    String KEY_COURSE_ID = "key_course_id";

    int CODE_1320 = 1320;

    int CODE_5B = 5;

    int CODE_1321 = 1321;

    /**
     * 提示老师该功能不可用
     */
    String MSG_HIGHLIGHT_UNAVAILABLE = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \n" +
            "However, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";

    int CODE_1322 = 1322;

    String EMPTY_STRING = "";

    int CODE_6B = 6;
    int CODE_30001 = 30001;
    int CODE_16 = 16;
    int CODE_30002 = 30002;

    String FREE_TALK_PDF_URL = "https://docs.example/text/FreeTalk.pdf";
    String KEY_IS_ATONCE = "key_is_atonce";
    String KEY_PDF_PAGE_LIST = "key_pdf_page_list";

    /**
     * Two mode values, 0 and 1.
     */
    class ViewMode {
        public static final int MODE_FIRST = 0;

        public static final int MODE_SECOND = 1;

    }

    /**
     * Maps an index from 0 to 9 to its matching icon_last drawable.
     */
    class LastIconResolver {
        private static final int[] ICON_RES_IDS = {
                R.drawable.icon_last_0,
                R.drawable.icon_last_1,
                R.drawable.icon_last_2,
                R.drawable.icon_last_3,
                R.drawable.icon_last_4,
                R.drawable.icon_last_5,
                R.drawable.icon_last_6,
                R.drawable.icon_last_7,
                R.drawable.icon_last_8,
                R.drawable.icon_last_9
        };

        public static int getIconRes(int index) {
            // Any index outside 0 to 9 falls back to the index-0 icon, so getIconRes(12) returns
            // icon_last_0 instead of throwing.
            if (index < 0 || index > 9) {
                return ICON_RES_IDS[0];
            }
            return ICON_RES_IDS[index];
        }

    }


}
