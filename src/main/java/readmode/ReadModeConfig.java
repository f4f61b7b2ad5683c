package readmode;

import com.gardenor.basiclib.common.utils.SpUtil;

/**
 * The picture-book reading settings that the setting panel (SettingView) changes: automatic page
 * turning, pronunciation correction and how a reading is rated ("STAR" or "SCORE"). Kept in the
 * app's preferences.
 */
public class ReadModeConfig {

    private static final String KEY_AUTO_FLIP_PAGE = "daltenix_auto_flip_page";
    private static final String KEY_AUTO_CORRECT = "daltenix_auto_correct";
    private static final String KEY_EVALUATE_MODE = "daltenix_evaluate_mode";

    private static final ReadModeConfig INSTANCE = new ReadModeConfig();

    public static ReadModeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAutoFlipPage() {
        return SpUtil.getBoolean(KEY_AUTO_FLIP_PAGE);
    }

    public void setAutoFlipPage(boolean autoFlipPage) {
        SpUtil.putBoolean(KEY_AUTO_FLIP_PAGE, autoFlipPage);
    }

    public boolean isAutoCorrect() {
        return SpUtil.getBoolean(KEY_AUTO_CORRECT);
    }

    public void setAutoCorrect(boolean autoCorrect) {
        SpUtil.putBoolean(KEY_AUTO_CORRECT, autoCorrect);
    }

    /** "STAR" (the default) or "SCORE". */
    public String getEvaluateMode() {
        return SpUtil.getStringOrDefault(KEY_EVALUATE_MODE, "STAR");
    }

    public void setEvaluateMode(String mode) {
        SpUtil.putString(KEY_EVALUATE_MODE, mode);
    }
}
