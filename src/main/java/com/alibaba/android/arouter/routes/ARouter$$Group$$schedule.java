/*
 * Fills the router's path map with nine activity routes for the schedule group, covering course
 * lists, course history, lessons, tasks, achievements and a study center. ARouter$$Root$$course
 * maps the group name "schedule" to this class. Each put stands alone, so their order has no
 * effect on lookup. A put whose key is already in the map replaces the earlier value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.course.achievement.MyAchievementActivity;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.course.magic.activity.TreasureRecordActivity;
import com.gardenor.course.picbook.StudyCenterDownLoadInstallActivity;
import com.gardenor.course.schedule.ui.CourseHistoryActivity;
import com.gardenor.course.schedule.ui.CourseHistoryV2Activity;
import com.gardenor.course.schedule.ui.CourseListActivity;
import com.gardenor.course.schedule.ui.CourseListV2Activity;
import com.gardenor.course.schedule.ui.MoreLessonsActivity;

import java.util.Map;

/**
 * Route table for the "schedule" group, loaded the first time a /schedule/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$schedule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta keeps the group "schedule" and a lowercased copy of its key as the path, so
    // /schedule/CourseHistory is stored with the path /schedule/coursehistory.
    atlas.put("/schedule/CourseHistory", RouteMeta.build(RouteType.ACTIVITY, CourseHistoryActivity.class, "/schedule/coursehistory", "schedule", null, -1, Integer.MIN_VALUE));
    // The V2 routes sit beside the originals under separate keys, so both stay reachable and a
    // caller picks a version by the path it passes.
    atlas.put("/schedule/CourseHistoryV2", RouteMeta.build(RouteType.ACTIVITY, CourseHistoryV2Activity.class, "/schedule/coursehistoryv2", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/CourseList", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/schedule/courselist", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/CourseListV2", RouteMeta.build(RouteType.ACTIVITY, CourseListV2Activity.class, "/schedule/courselistv2", "schedule", null, -1, Integer.MIN_VALUE));
    // MagicTask, MyAchievement, StudyCenter and TreasureRecord open classes from packages outside
    // course.schedule, yet they share this group and load with it.
    atlas.put("/schedule/MagicTask", RouteMeta.build(RouteType.ACTIVITY, MagicTaskActivity.class, "/schedule/magictask", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/MoreLessons", RouteMeta.build(RouteType.ACTIVITY, MoreLessonsActivity.class, "/schedule/morelessons", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/MyAchievement", RouteMeta.build(RouteType.ACTIVITY, MyAchievementActivity.class, "/schedule/myachievement", "schedule", null, -1, Integer.MIN_VALUE));
    // The key StudyCenter maps to StudyCenterDownLoadInstallActivity. Callers pass the key text,
    // not the class name.
    atlas.put("/schedule/StudyCenter", RouteMeta.build(RouteType.ACTIVITY, StudyCenterDownLoadInstallActivity.class, "/schedule/studycenter", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/TreasureRecord", RouteMeta.build(RouteType.ACTIVITY, TreasureRecordActivity.class, "/schedule/treasurerecord", "schedule", null, -1, Integer.MIN_VALUE));
  }
}
