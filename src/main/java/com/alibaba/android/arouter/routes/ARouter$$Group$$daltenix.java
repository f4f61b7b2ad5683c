/*
 * Fills the router's path-to-destination map with the daltenix pages and one service, each entry a
 * RouteMeta naming the kind of target, its class, its path and its group. The router calls
 * loadInto with its shared map and then resolves a requested path by looking it up there, so
 * callers must use the keys exactly as written, mixed case included. The entries are independent
 * of one another, so their order matters only if two of them share a key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.book.booklist.DalteNixListActivity;
import com.gardenor.daltenix.book.detail.BookDetailActivity;
import com.gardenor.daltenix.book.guidstudy.GuidStudyActivity;
import com.gardenor.daltenix.book.settlement.SettlementPageActivity;
import com.gardenor.daltenix.book.library.LibraryDalteNixDescPortraitActivity;
import com.gardenor.daltenix.book.library.LibraryDalteNixDescActivity;
import com.gardenor.daltenix.book.content.guide.GuideDalteNixActivity;
import com.gardenor.daltenix.book.content.introduction.GuidVideoActivity;
import com.gardenor.daltenix.book.content.listen.ListenDalteNixActivity;
import com.gardenor.daltenix.book.content.quiz.QuizDalteNixActivity;
import com.gardenor.daltenix.book.content.report.BookReportActivity;
import com.gardenor.daltenix.book.content.read.ReadDalteNixActivity;
import com.gardenor.daltenix.book.content.word.WordDalteNixActivity;
import com.gardenor.daltenix.services.IDalteNixServiceImp;

import java.util.Map;

/**
 * Route table for the "daltenix" group, loaded the first time a /daltenix/ path is requested. Every key
 * here must keep that first segment.
 */
public class ARouter$$Group$$daltenix implements IRouteGroup {
  /**
   * Each put replaces any entry already stored under the same key, so a repeated key, here or in
   * another group's table, silently takes over the earlier route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes the same tail: null for parameter types, -1 as priority and
    // Integer.MIN_VALUE as the extra value. A new route should copy that tail unless it needs
    // different values.
    atlas.put("/daltenix/BookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BookDetailActivity.class, "/daltenix/bookdetailactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/DalteNixListActivity", RouteMeta.build(RouteType.ACTIVITY, DalteNixListActivity.class, "/daltenix/daltenixlistactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    // This key names a library activity, but the class it opens is the portrait description page,
    // and the next key opens the non-portrait one; keep the two pairings apart when renaming
    // either class.
    atlas.put("/daltenix/DalteNixLibraryActivity", RouteMeta.build(RouteType.ACTIVITY, LibraryDalteNixDescPortraitActivity.class, "/daltenix/daltenixlibraryactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/DalteNixLibraryDescActivity", RouteMeta.build(RouteType.ACTIVITY, LibraryDalteNixDescActivity.class, "/daltenix/daltenixlibrarydescactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/GuidStudyActivity", RouteMeta.build(RouteType.ACTIVITY, GuidStudyActivity.class, "/daltenix/guidstudyactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/GuideDalteNixActivity", RouteMeta.build(RouteType.ACTIVITY, GuideDalteNixActivity.class, "/daltenix/guidedaltenixactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    // Key and class differ here: IntroduceBookActivity opens GuidVideoActivity.
    atlas.put("/daltenix/IntroduceBookActivity", RouteMeta.build(RouteType.ACTIVITY, GuidVideoActivity.class, "/daltenix/introducebookactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/ListenDalteNixActivity", RouteMeta.build(RouteType.ACTIVITY, ListenDalteNixActivity.class, "/daltenix/listendaltenixactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/QuizDalteNixActivity", RouteMeta.build(RouteType.ACTIVITY, QuizDalteNixActivity.class, "/daltenix/quizdaltenixactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    // The key ReadReportActivity opens BookReportActivity, so a search by class name will not find
    // this path.
    atlas.put("/daltenix/ReadReportActivity", RouteMeta.build(RouteType.ACTIVITY, BookReportActivity.class, "/daltenix/readreportactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/ReadDalteNixActivity", RouteMeta.build(RouteType.ACTIVITY, ReadDalteNixActivity.class, "/daltenix/readdaltenixactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/SettlementPageActivity", RouteMeta.build(RouteType.ACTIVITY, SettlementPageActivity.class, "/daltenix/settlementpageactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    atlas.put("/daltenix/WordDalteNixActivity", RouteMeta.build(RouteType.ACTIVITY, WordDalteNixActivity.class, "/daltenix/worddaltenixactivity", "daltenix", null, -1, Integer.MIN_VALUE));
    // This is a PROVIDER entry, so asking for this path returns an instance of the service class
    // instead of starting a page. It is the only non-activity route in this group.
    atlas.put("/daltenix/service", RouteMeta.build(RouteType.PROVIDER, IDalteNixServiceImp.class, "/daltenix/service", "daltenix", null, -1, Integer.MIN_VALUE));
  }
}
