/*
 * Registers the coursedetail group's 16 routes: loadInto puts one RouteMeta per "/coursedetail/"
 * key into the caller's map and keeps no state. Only "/coursedetail/CourseDetailService" is a
 * PROVIDER, and the other 15 start activities, including one whose key ends in "Service".
 * CapImgActivity's entry is the only one that declares parameters. WebGamesActivity is reachable
 * both here and through the common group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.coursedetail.CourseDetailServiceImpl;
import com.gardenor.coursedetail.devicedetection.DeviceDetectionActivity;
import com.gardenor.coursedetail.ui.card.AttendCardActivity;
import com.gardenor.coursedetail.ui.detail.CapImgActivity;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.GachaponGameActivity;
import com.gardenor.coursedetail.ui.detail.HLLDetailActivity;
import com.gardenor.coursedetail.ui.detail.OcDetailActivity;
import com.gardenor.coursedetail.ui.detail.ShareGrowthRecordActivity;
import com.gardenor.coursedetail.ui.detail.StarRewardsActivity;
import com.gardenor.coursedetail.ui.pdf.MuPDFActivity;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.ui.video.PortraitVideoActivity;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.coursedetail.ui.video.WonderfulDetailActivity;
import com.gardenor.coursedetail.ui.webgames.WebGamesActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$coursedetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coursedetail/AttendCard", RouteMeta.build(RouteType.ACTIVITY, AttendCardActivity.class, "/coursedetail/attendcard", "coursedetail", null, -1, Integer.MIN_VALUE));
    // The parameter map is an anonymous HashMap subclass rebuilt on each call. It lists three
    // names, "mUpyunPath" and "mLocalPath" with the number 8 and "isCanUpHomeWork" with 3, each
    // stored as written, and it keeps no insertion order.
    atlas.put("/coursedetail/CapImgActivity", RouteMeta.build(RouteType.ACTIVITY, CapImgActivity.class, "/coursedetail/capimgactivity", "coursedetail", new HashMap<String, Integer>() {{put("mUpyunPath", 8); put("isCanUpHomeWork", 3); put("mLocalPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/CourseDetail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/coursedetail/coursedetail", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/CourseDetailService", RouteMeta.build(RouteType.PROVIDER, CourseDetailServiceImpl.class, "/coursedetail/coursedetailservice", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/DeviceDetectionActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDetectionActivity.class, "/coursedetail/devicedetectionactivity", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/GachaponGameActivity", RouteMeta.build(RouteType.ACTIVITY, GachaponGameActivity.class, "/coursedetail/gachapongameactivity", "coursedetail", null, -1, Integer.MIN_VALUE));
    // Despite the "Service" in its key, this entry is registered as ACTIVITY. Navigating to
    // "/coursedetail/HLLDetailService" starts HLLDetailActivity and returns no provider object.
    atlas.put("/coursedetail/HLLDetailService", RouteMeta.build(RouteType.ACTIVITY, HLLDetailActivity.class, "/coursedetail/hlldetailservice", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/OcDetail", RouteMeta.build(RouteType.ACTIVITY, OcDetailActivity.class, "/coursedetail/ocdetail", "coursedetail", null, -1, Integer.MIN_VALUE));
    // The key "/coursedetail/OpenPdf" names an action while its target is MuPDFActivity, so
    // searching for the class name will not turn up the key callers use.
    atlas.put("/coursedetail/OpenPdf", RouteMeta.build(RouteType.ACTIVITY, MuPDFActivity.class, "/coursedetail/openpdf", "coursedetail", null, -1, Integer.MIN_VALUE));
    // The two video keys map to different classes: "PlayPortraitVideo" to PortraitVideoActivity
    // and "PlayVideo" to VideoActivity.
    atlas.put("/coursedetail/PlayPortraitVideo", RouteMeta.build(RouteType.ACTIVITY, PortraitVideoActivity.class, "/coursedetail/playportraitvideo", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/PlayVideo", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/coursedetail/playvideo", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/ShareGrowthRecord", RouteMeta.build(RouteType.ACTIVITY, ShareGrowthRecordActivity.class, "/coursedetail/sharegrowthrecord", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/StarRewardsActivity", RouteMeta.build(RouteType.ACTIVITY, StarRewardsActivity.class, "/coursedetail/starrewardsactivity", "coursedetail", null, -1, Integer.MIN_VALUE));
    // This key and "/common/WebGameActivity" differ, so putting both leaves two separate entries
    // that start the same WebGamesActivity class.
    atlas.put("/coursedetail/WebGames", RouteMeta.build(RouteType.ACTIVITY, WebGamesActivity.class, "/coursedetail/webgames", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/WonderfulDetail", RouteMeta.build(RouteType.ACTIVITY, WonderfulDetailActivity.class, "/coursedetail/wonderfuldetail", "coursedetail", null, -1, Integer.MIN_VALUE));
    atlas.put("/coursedetail/YuXi", RouteMeta.build(RouteType.ACTIVITY, YuXiActivity.class, "/coursedetail/yuxi", "coursedetail", null, -1, Integer.MIN_VALUE));
  }
}
