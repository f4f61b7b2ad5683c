/*
 * Registers the five changeskin routes, each an activity with no declared parameters. Navigating
 * to one of these keys starts a screen from the daltenix.changeskin packages, and loadInto keeps
 * no state between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenor.daltenix.changeskin.changeskinfinish.ChangeSkinFinishActivity;
import com.gardenor.daltenix.changeskin.choiceskin.ChoiceSkinActivity;
import com.gardenor.daltenix.changeskin.showskin.ShowSkinActivity;
import com.gardenor.daltenix.changeskin.share.TakePictureShareActivity;
import com.gardenor.daltenix.changeskin.takepicture.TakePictureActivity;

import java.util.Map;

public class ARouter$$Group$$changeskin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/changeskin/ChangeFinishActivity" leaves out the "Skin" in
    // ChangeSkinFinishActivity. The other four keys repeat their class's simple name unchanged.
    atlas.put("/changeskin/ChangeFinishActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeSkinFinishActivity.class, "/changeskin/changefinishactivity", "changeskin", null, -1, Integer.MIN_VALUE));
    atlas.put("/changeskin/ChoiceSkinActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceSkinActivity.class, "/changeskin/choiceskinactivity", "changeskin", null, -1, Integer.MIN_VALUE));
    atlas.put("/changeskin/ShowSkinActivity", RouteMeta.build(RouteType.ACTIVITY, ShowSkinActivity.class, "/changeskin/showskinactivity", "changeskin", null, -1, Integer.MIN_VALUE));
    // TakePictureActivity and TakePictureShareActivity come from different packages (takepicture
    // and share) yet share this table, because the group is taken from the path segment alone.
    atlas.put("/changeskin/TakePictureActivity", RouteMeta.build(RouteType.ACTIVITY, TakePictureActivity.class, "/changeskin/takepictureactivity", "changeskin", null, -1, Integer.MIN_VALUE));
    atlas.put("/changeskin/TakePictureShareActivity", RouteMeta.build(RouteType.ACTIVITY, TakePictureShareActivity.class, "/changeskin/takepictureshareactivity", "changeskin", null, -1, Integer.MIN_VALUE));
  }
}
