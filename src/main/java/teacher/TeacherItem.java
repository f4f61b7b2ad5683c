package teacher;

/**
 * One teacher of a "more teachers" page (MoreTeacherInfo's list).
 */
public class TeacherItem {
}
