/*
 * Registers the bespoke group's 17 routes with ARouter, putting one RouteMeta per "/bespoke/" key
 * into the caller's map. One entry, "/bespoke/BespokeService", is a PROVIDER backed by
 * BespokeServiceImpl, and the other 16 start activities. No entry declares parameters, so each
 * paramsType argument is null. loadInto holds no state, so repeated calls only replace equal
 * entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.bespoke.ui.AppointLeaveMsgActivity;
import com.gardenor.bespoke.ui.CNPreClassReserveActivity;
import com.gardenor.bespoke.ui.CourseHistoryActivity;
import com.gardenor.bespoke.ui.CourseListActivity;
import com.gardenor.bespoke.ui.OcAppointSuccessActivity;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.TmkWeChatActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.bespoke.ui.teacher.recommend.TeacherRecListActivity;
import com.gardenor.bespoke.ui.testcourse.LanguageSpokenAct;
import com.gardenor.bespoke.ui.testcourse.ReceiveExperienceCourseActivity;
import com.gardenor.bespoke.ui.testcourse.RegisterPurposeActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseCustomActivity;
import com.gardenor.bespoke.ui.textbook.SelJCTypeActivity;
import com.gardenor.bespoke.ui.textbook.SelSecCActivity;
import com.gardenor.bespoke.util.BespokeServiceImpl;

import java.util.Map;

/**
 * Lookups reach this table through the "bespoke" path segment. A route whose path began with
 * another segment would not be found here, even if its class lives in a bespoke package.
 */
public class ARouter$$Group$$bespoke implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bespoke/AppointLeaveMsgActivity", RouteMeta.build(RouteType.ACTIVITY, AppointLeaveMsgActivity.class, "/bespoke/appointleavemsgactivity", "bespoke", null, -1, Integer.MIN_VALUE));
    // The key names the service ("BespokeService") while the registered class is the
    // implementation BespokeServiceImpl. A caller asks by key and receives a BespokeServiceImpl
    // object from navigation, not a screen.
    atlas.put("/bespoke/BespokeService", RouteMeta.build(RouteType.PROVIDER, BespokeServiceImpl.class, "/bespoke/bespokeservice", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/CNPreClassReserve", RouteMeta.build(RouteType.ACTIVITY, CNPreClassReserveActivity.class, "/bespoke/cnpreclassreserve", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/CourseHistory", RouteMeta.build(RouteType.ACTIVITY, CourseHistoryActivity.class, "/bespoke/coursehistory", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/CourseList", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/bespoke/courselist", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/EvaluateTeacher", RouteMeta.build(RouteType.ACTIVITY, EvaluateTeacherActivity.class, "/bespoke/evaluateteacher", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/EvaluateTeacherResult", RouteMeta.build(RouteType.ACTIVITY, EvaluateTeacherResultActivity.class, "/bespoke/evaluateteacherresult", "bespoke", null, -1, Integer.MIN_VALUE));
    // The key keeps the class's own Act suffix, and its lowercased path is
    // "/bespoke/languagespokenact".
    atlas.put("/bespoke/LanguageSpokenAct", RouteMeta.build(RouteType.ACTIVITY, LanguageSpokenAct.class, "/bespoke/languagespokenact", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/OcAppointSuccess", RouteMeta.build(RouteType.ACTIVITY, OcAppointSuccessActivity.class, "/bespoke/ocappointsuccess", "bespoke", null, -1, Integer.MIN_VALUE));
    // Short keys such as "/bespoke/Plan" and, further down, "/bespoke/TMK" do not follow their
    // class names (PlanBookBespokeActivity, TmkWeChatActivity). The key has to be copied from this
    // table rather than derived from the class.
    atlas.put("/bespoke/Plan", RouteMeta.build(RouteType.ACTIVITY, PlanBookBespokeActivity.class, "/bespoke/plan", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/ReceiveExperienceCourse", RouteMeta.build(RouteType.ACTIVITY, ReceiveExperienceCourseActivity.class, "/bespoke/receiveexperiencecourse", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/RegisterPurpose", RouteMeta.build(RouteType.ACTIVITY, RegisterPurposeActivity.class, "/bespoke/registerpurpose", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/SelJCType", RouteMeta.build(RouteType.ACTIVITY, SelJCTypeActivity.class, "/bespoke/seljctype", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/SelSecC", RouteMeta.build(RouteType.ACTIVITY, SelSecCActivity.class, "/bespoke/selsecc", "bespoke", null, -1, Integer.MIN_VALUE));
    // Map keys are case-sensitive, so "/bespoke/TMK" and a key differing only in case would be two
    // separate entries. The lowercased third argument here is "/bespoke/tmk".
    atlas.put("/bespoke/TMK", RouteMeta.build(RouteType.ACTIVITY, TmkWeChatActivity.class, "/bespoke/tmk", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/TeacherRecList", RouteMeta.build(RouteType.ACTIVITY, TeacherRecListActivity.class, "/bespoke/teacherreclist", "bespoke", null, -1, Integer.MIN_VALUE));
    atlas.put("/bespoke/TestCourseCustom", RouteMeta.build(RouteType.ACTIVITY, TestCourseCustomActivity.class, "/bespoke/testcoursecustom", "bespoke", null, -1, Integer.MIN_VALUE));
  }
}
