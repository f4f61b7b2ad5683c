package ai.selnetix.kid.data;

/**
 * The weekend quiz of a date: its lesson.
 */
public class WeekendQuizUserScheduleRsp {

    private LessonModule lesson;

    public LessonModule getLesson() {
        return lesson;
    }

    public void setLesson(LessonModule lesson) {
        this.lesson = lesson;
    }

    /** The schedule as the quiz takes it (the answer itself). */
    public WeekendQuizUserScheduleRsp changeToQuizType() {
        return this;
    }
}
