/*
 * Adds four teacher-related activity routes to the router's path map when the teacher group is
 * first requested. ARouter$$Root$$bespoke maps the name "teacher" here, alongside its own
 * "bespoke" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.bespoke.ui.teacher.CollectTeacherActivity;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.ui.teacher.recommend.RecommendTeacherTagActivity;

import java.util.Map;

/**
 * Route table for the "teacher" group, loaded the first time a /teacher/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$teacher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are listed alphabetically, not by package. The classes come from the teacher,
    // teacher.detail, teacher.evaluate and teacher.recommend packages.
    atlas.put("/teacher/CollectTeacher", RouteMeta.build(RouteType.ACTIVITY, CollectTeacherActivity.class, "/teacher/collectteacher", "teacher", null, -1, Integer.MIN_VALUE));
    // Every entry passes null params, priority -1 and extra Integer.MIN_VALUE, so none of them
    // declares parameter types.
    atlas.put("/teacher/LessonRemark", RouteMeta.build(RouteType.ACTIVITY, LessonRemarkActivity.class, "/teacher/lessonremark", "teacher", null, -1, Integer.MIN_VALUE));
    atlas.put("/teacher/RecommendTeacherTag", RouteMeta.build(RouteType.ACTIVITY, RecommendTeacherTagActivity.class, "/teacher/recommendteachertag", "teacher", null, -1, Integer.MIN_VALUE));
    atlas.put("/teacher/TeacherDetail", RouteMeta.build(RouteType.ACTIVITY, TeacherDetailActivity.class, "/teacher/teacherdetail", "teacher", null, -1, Integer.MIN_VALUE));
  }
}
