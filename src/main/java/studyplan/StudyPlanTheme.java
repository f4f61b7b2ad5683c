/*
 * Bundles the Android color and drawable resource ids that style the study plan screens, with one
 * subclass per theme. Each subclass constructor sets all sixteen fields to its own palette; the
 * base class leaves them all 0. Only the submit background depends on GlobalParams.isArabic(),
 * which chooses a "_ar" drawable. That check runs once at construction, so a theme built before a
 * language change keeps its earlier choice.
 */
package studyplan;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.course.R;

public class StudyPlanTheme {
    /**
     * Theme ids are the strings "1" to "3", not ints.
     */
    public static final String THEME_GREEN = "1";
    public static final String THEME_YELLOW = "2";
    public static final String THEME_RED = "3";

    /**
     * Fields hold R.color and R.drawable ids, not resolved colors, so callers must resolve them
     * through resources before use.
     */
    public int mainColor;
    public int secondaryColor;
    public int accentColor;
    public int backgroundColor;

    public int submitBackground;

    public int cardBackground;
    public int cardBorder;

    public int progressDrawable;

    public int tipColor;

    public int gradientDrawable;

    public int habitPreDrawable;
    public int habitReviewDrawable;

    public int warningGradientDrawable;
    public int warningBackground;

    public int infoGradientDrawable;
    public int infoBackground;

    /**
     * Yellow palette; its warning uses the red gradient, while the other two themes use the yellow
     * gradient for warnings.
     */
    public static class GodTheme extends StudyPlanTheme {

        public GodTheme() {
            mainColor = R.color.color_FF9E17;
            secondaryColor = R.color.color_FF9C29;
            accentColor = R.color.color_FF8B26;
            backgroundColor = R.color.color_FFF7EB;

            // Chooses the "_ar" submit background when isArabic() is true at construction.
            submitBackground = GlobalParams.isArabic() ?
                    R.drawable.bg_study_plan_submit_yellow_ar : R.drawable.bg_study_plan_submit_yellow;

            cardBackground = R.drawable.rectangle_white_16;
            cardBorder = R.drawable.rectangle_yellow_fff7eb_16;

            progressDrawable = R.drawable.ic_study_plan_submit_progress_yellow;

            // All three themes use the same tip color resource.
            tipColor = R.color.color_FFF3E;

            gradientDrawable = R.drawable.rectangle_yellow_gradient_ffb812;

            habitPreDrawable = R.drawable.ic_study_plan_submit_habit_pre_yellow;
            habitReviewDrawable = R.drawable.ic_study_plan_submit_habit_review_yellow;

            // Warning and info take gradients from other palettes, red and green here, and
            // warningBackground is the same yellow drawable in all three themes.
            warningGradientDrawable = R.drawable.rectangle_red_gradient_ffccb2;
            warningBackground = R.drawable.rectangle_yellow_fff7de_200;

            infoGradientDrawable = R.drawable.rectangle_greed_gradient_79efbf;
            infoBackground = R.drawable.rectangle_greed_200;
        }

    }

    /**
     * Green palette; it is the only theme whose info block uses the blue gradient and blue
     * background.
     */
    public static class ExcellentTheme extends StudyPlanTheme {

        /**
         * secondaryColor and accentColor share one resource here.
         */
        public ExcellentTheme() {
            mainColor = R.color.color_28E09A;
            secondaryColor = R.color.color_04BB86;
            accentColor = R.color.color_04BB86;
            backgroundColor = R.color.color_EDFCF3;

            submitBackground = GlobalParams.isArabic() ?
                    R.drawable.bg_study_plan_submit_greed_ar : R.drawable.bg_study_plan_submit_greed;

            cardBackground = R.drawable.rectangle_white_16;
            cardBorder = R.drawable.rectangle_greed_edfcf3_16;

            progressDrawable = R.drawable.ic_study_plan_submit_progress_greed;

            tipColor = R.color.color_FFF3E;

            gradientDrawable = R.drawable.rectangle_greed_gradient_79efbf;

            habitPreDrawable = R.drawable.ic_study_plan_submit_habit_pre_greed;
            habitReviewDrawable = R.drawable.ic_study_plan_submit_habit_review_greed;

            warningGradientDrawable = R.drawable.rectangle_yellow_gradient_ffb812;
            warningBackground = R.drawable.rectangle_yellow_fff7de_200;

            infoGradientDrawable = R.drawable.rectangle_blue_gradient_b2deff;
            infoBackground = R.drawable.rectangle_blue_200;
        }

    }

    /**
     * Red palette; its backgroundColor is the same resource as tipColor.
     */
    public static class OverlordTheme extends StudyPlanTheme {

        public OverlordTheme() {
            mainColor = R.color.color_FD5956;
            secondaryColor = R.color.color_FF7171;
            accentColor = R.color.color_FF7171;
            backgroundColor = R.color.color_FFF3E;

            submitBackground = GlobalParams.isArabic() ? R.drawable.bg_study_plan_submit_red_ar
                    : R.drawable.bg_study_plan_submit_red;

            cardBackground = R.drawable.rectangle_white_16;
            cardBorder = R.drawable.rectangle_red_fff3ef_16;

            progressDrawable = R.drawable.ic_study_plan_submit_progress_red;

            tipColor = R.color.color_FFF3E;

            gradientDrawable = R.drawable.rectangle_red_gradient_ffccb2;

            habitPreDrawable = R.drawable.ic_study_plan_submit_habit_pre_red;
            habitReviewDrawable = R.drawable.ic_study_plan_submit_habit_review_red;

            warningGradientDrawable = R.drawable.rectangle_yellow_gradient_ffb812;
            warningBackground = R.drawable.rectangle_yellow_fff7de_200;

            infoGradientDrawable = R.drawable.rectangle_greed_gradient_79efbf;
            infoBackground = R.drawable.rectangle_greed_200;
        }

    }
}
