/*
 * Holds typed references to the views of R.layout.layout_picture_book_list, so callers can reach
 * them without repeated id lookups. Both inflate overloads produce the layout's root view and hand
 * it to bind. bind finds each required child by id, stops at the first one that is absent, and
 * reports that view's resource name in a NullPointerException. When every view is present, bind
 * passes them all to the private constructor, which stores them in final fields, so a binding
 * never exists with a view unset. The root is not looked up by id: it is cast to ConstraintLayout
 * and exposed both through getRoot and through the rootContentLayout field.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.daltenix.customview.SettingView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.MultipleStatusView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance,
 * whether it is called directly or reached through inflate.
 */
public final class DalteNixListBinding implements ViewBinding {
  /**
   * Private, so callers read the root through getRoot. bind fills it with the same object that it
   * stores in rootContentLayout, so the two references never differ.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each public field below is final and marked non-null. bind returns no binding unless the
   * matching child was found, so callers can use these references without null checks for the life
   * of the binding.
   */
  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final TextView levelEndTagText;

  @NonNull
  public final LottieAnimationView topLevelAnim;

  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final ConstraintLayout goFirstLayout;

  @NonNull
  public final ImageView goFirstIcon;

  @NonNull
  public final ConstraintLayout goFirstLeftLayout;

  @NonNull
  public final ConstraintLayout goFirstRightLayout;

  @NonNull
  public final TextView goFirstText;

  @NonNull
  public final ConstraintLayout goNextLevelLayout;

  @NonNull
  public final LottieAnimationView nextLevelAnim;

  @NonNull
  public final ImageView rankingListIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ConstraintLayout titleRightLayout;

  @NonNull
  public final ConstraintLayout taskBottomLayout;

  @NonNull
  public final ConstraintLayout taskRootLayout;

  @NonNull
  public final ConstraintLayout taskTopLayout;

  /**
   * The nine Guideline fields are looked up and stored like any other child. A layout edit that
   * removes one of them makes bind throw, even if no caller ever reads that field.
   */
  @NonNull
  public final Guideline horizontal015Guideline;

  @NonNull
  public final Guideline horizontal08Guideline;

  @NonNull
  public final Guideline horizontal085Guideline;

  @NonNull
  public final Guideline horizontalHalfGuideline;

  @NonNull
  public final Guideline vertical005Guideline;

  @NonNull
  public final Guideline vertical028Guideline;

  /**
   * vertical06Guideline and vertical060Guideline come from two distinct ids, mGlVertical06 and
   * mGlVertical060, so each one refers to its own view despite the similar names.
   */
  @NonNull
  public final Guideline vertical06Guideline;

  @NonNull
  public final Guideline vertical060Guideline;

  @NonNull
  public final Guideline vertical08Guideline;

  /**
   * Twelve ImageView fields follow, bound from ids in the range mIvBottomBean to mIvTaskArrow.
   * Because each has its own id, to find the view behind a field such as bottomBeanBgIcon, trace
   * it through the lookups in bind rather than reading the field name.
   */
  @NonNull
  public final ImageView bottomBeanIcon;

  @NonNull
  public final ImageView bottomBeanBgIcon;

  @NonNull
  public final ImageView bottomRightGoCurIcon;

  @NonNull
  public final ImageView expandTaskPanelIcon;

  @NonNull
  public final ImageView myAchievementIcon;

  @NonNull
  public final ImageView pbLvBeanIcon;

  @NonNull
  public final ImageView pbTaskBookBeanIcon;

  @NonNull
  public final ImageView pbTaskDailyBeanIcon;

  @NonNull
  public final ImageView pbTaskModifyIcon;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final ImageView rightBottomBeanItemBgIcon;

  @NonNull
  public final ImageView taskArrowIcon;

  /**
   * The seven LinearLayout fields are containers, but bind looks them up exactly like leaf views.
   * Each one must be present even though its children are also bound separately.
   */
  @NonNull
  public final LinearLayout myAchievementLayout;

  @NonNull
  public final LinearLayout pbLvBeanLayout;

  @NonNull
  public final LinearLayout pbTaskBookBeanLayout;

  @NonNull
  public final LinearLayout pbTaskDailyBeanLayout;

  @NonNull
  public final LinearLayout pbTaskTotalBooksLayout;

  @NonNull
  public final LinearLayout pbTaskTotalDaysLayout;

  @NonNull
  public final LinearLayout pbTaskTotalWordsLayout;

  /**
   * This is one of four LottieAnimationView references, together with topLevelAnim, nextLevelAnim
   * and payVipAnim. The binding only stores them; nothing here starts, stops or loads an
   * animation.
   */
  @NonNull
  public final LottieAnimationView libraryAnim;

  /**
   * The binding sets no range or progress on its three ProgressBar references. Their values come
   * from the layout or from whoever later updates them.
   */
  @NonNull
  public final ProgressBar dailyProgressBar;

  @NonNull
  public final ProgressBar lvProgressBar;

  @NonNull
  public final ProgressBar taskBookProgressBar;

  @NonNull
  public final RelativeLayout beanLayout;

  @NonNull
  public final TextView bottomBeanText;

  @NonNull
  public final TextView bottomRightGoCurText;

  @NonNull
  public final TextView curLvText;

  @NonNull
  public final TextView lvPbText;

  /**
   * This field is typed as BaseTextView rather than TextView, as is pbLibraryText. The view found
   * under mTvMyAchievement must therefore be that class or a subclass; otherwise the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final BaseTextView myAchievementText;

  @NonNull
  public final TextView nextLvText;

  @NonNull
  public final BaseTextView pbLibraryText;

  @NonNull
  public final TextView pbLvBeanText;

  @NonNull
  public final TextView pbTaskBookText;

  @NonNull
  public final TextView pbTaskBookBeanText;

  @NonNull
  public final TextView pbTaskBookTitleText;

  @NonNull
  public final TextView pbTaskDailyText;

  @NonNull
  public final TextView pbTaskDailyBeanText;

  @NonNull
  public final TextView pbTaskDailyTitleText;

  @NonNull
  public final TextView pbTaskTitleText;

  @NonNull
  public final TextView taskBottomTitleText;

  @NonNull
  public final TextView taskTotalBooksText;

  @NonNull
  public final TextView taskTotalBooksUnitText;

  @NonNull
  public final TextView taskTotalDaysText;

  @NonNull
  public final TextView taskTotalDaysUnitText;

  @NonNull
  public final TextView taskTotalWordsText;

  @NonNull
  public final TextView taskTotalWordsUnitText;

  @NonNull
  public final TextView weekPlanText;

  /**
   * This is not a child view. bind assigns the root view itself here, so this field holds the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContentLayout;

  /**
   * This field is declared as a CoordinatorLayout, so the view with id picturebooklist_cl_content
   * must be one, or bind fails at the cast.
   */
  @NonNull
  public final CoordinatorLayout contentCoordinatorLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout levelLayout;

  /**
   * bgListView and listView are separate RecyclerView references, bound from
   * picturebooklist_rl_bg_list and picturebooklist_rl_list. The binding attaches no adapter or
   * layout manager to either of them.
   */
  @NonNull
  public final RecyclerView bgListView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * For SettingView and MultipleStatusView, bind checks only that a view with the id exists and
   * can be cast to the declared type. It configures neither view.
   */
  @NonNull
  public final SettingView settingView;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final LottieAnimationView payVipAnim;

  /**
   * Takes one argument per field, in the same order as the call at the end of bind. Many
   * neighbouring parameters share a type, so swapping two TextView arguments in that call would
   * still compile, but each field would then point at the other's view.
   */
  private DalteNixListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView changeIcon,
      @NonNull TextView levelEndTagText, @NonNull LottieAnimationView topLevelAnim,
      @NonNull TextView levelNameText, @NonNull ConstraintLayout goFirstLayout,
      @NonNull ImageView goFirstIcon, @NonNull ConstraintLayout goFirstLeftLayout,
      @NonNull ConstraintLayout goFirstRightLayout, @NonNull TextView goFirstText,
      @NonNull ConstraintLayout goNextLevelLayout, @NonNull LottieAnimationView nextLevelAnim,
      @NonNull ImageView rankingListIcon, @NonNull ImageView settingIcon,
      @NonNull ConstraintLayout titleRightLayout, @NonNull ConstraintLayout taskBottomLayout,
      @NonNull ConstraintLayout taskRootLayout, @NonNull ConstraintLayout taskTopLayout,
      @NonNull Guideline horizontal015Guideline, @NonNull Guideline horizontal08Guideline,
      @NonNull Guideline horizontal085Guideline, @NonNull Guideline horizontalHalfGuideline,
      @NonNull Guideline vertical005Guideline, @NonNull Guideline vertical028Guideline,
      @NonNull Guideline vertical06Guideline, @NonNull Guideline vertical060Guideline,
      @NonNull Guideline vertical08Guideline, @NonNull ImageView bottomBeanIcon,
      @NonNull ImageView bottomBeanBgIcon, @NonNull ImageView bottomRightGoCurIcon,
      @NonNull ImageView expandTaskPanelIcon, @NonNull ImageView myAchievementIcon,
      @NonNull ImageView pbLvBeanIcon, @NonNull ImageView pbTaskBookBeanIcon,
      @NonNull ImageView pbTaskDailyBeanIcon, @NonNull ImageView pbTaskModifyIcon,
      @NonNull ImageView ratingIcon, @NonNull ImageView rightBottomBeanItemBgIcon,
      @NonNull ImageView taskArrowIcon, @NonNull LinearLayout myAchievementLayout,
      @NonNull LinearLayout pbLvBeanLayout, @NonNull LinearLayout pbTaskBookBeanLayout,
      @NonNull LinearLayout pbTaskDailyBeanLayout, @NonNull LinearLayout pbTaskTotalBooksLayout,
      @NonNull LinearLayout pbTaskTotalDaysLayout, @NonNull LinearLayout pbTaskTotalWordsLayout,
      @NonNull LottieAnimationView libraryAnim, @NonNull ProgressBar dailyProgressBar,
      @NonNull ProgressBar lvProgressBar, @NonNull ProgressBar taskBookProgressBar,
      @NonNull RelativeLayout beanLayout, @NonNull TextView bottomBeanText,
      @NonNull TextView bottomRightGoCurText, @NonNull TextView curLvText, @NonNull TextView lvPbText,
      @NonNull BaseTextView myAchievementText, @NonNull TextView nextLvText,
      @NonNull BaseTextView pbLibraryText, @NonNull TextView pbLvBeanText,
      @NonNull TextView pbTaskBookText, @NonNull TextView pbTaskBookBeanText,
      @NonNull TextView pbTaskBookTitleText, @NonNull TextView pbTaskDailyText,
      @NonNull TextView pbTaskDailyBeanText, @NonNull TextView pbTaskDailyTitleText,
      @NonNull TextView pbTaskTitleText, @NonNull TextView taskBottomTitleText,
      @NonNull TextView taskTotalBooksText, @NonNull TextView taskTotalBooksUnitText,
      @NonNull TextView taskTotalDaysText, @NonNull TextView taskTotalDaysUnitText,
      @NonNull TextView taskTotalWordsText, @NonNull TextView taskTotalWordsUnitText,
      @NonNull TextView weekPlanText, @NonNull ConstraintLayout rootContentLayout,
      @NonNull CoordinatorLayout contentCoordinatorLayout, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout levelLayout, @NonNull RecyclerView bgListView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView listView,
      @NonNull RelativeLayout titleLayout, @NonNull SettingView settingView,
      @NonNull MultipleStatusView statusView, @NonNull LottieAnimationView payVipAnim) {
    // Plain assignments only. The constructor does no null checks of its own and relies on bind
    // having already rejected any missing view.
    this.rootLayout = rootLayout;
    this.changeIcon = changeIcon;
    this.levelEndTagText = levelEndTagText;
    this.topLevelAnim = topLevelAnim;
    this.levelNameText = levelNameText;
    this.goFirstLayout = goFirstLayout;
    this.goFirstIcon = goFirstIcon;
    this.goFirstLeftLayout = goFirstLeftLayout;
    this.goFirstRightLayout = goFirstRightLayout;
    this.goFirstText = goFirstText;
    this.goNextLevelLayout = goNextLevelLayout;
    this.nextLevelAnim = nextLevelAnim;
    this.rankingListIcon = rankingListIcon;
    this.settingIcon = settingIcon;
    this.titleRightLayout = titleRightLayout;
    this.taskBottomLayout = taskBottomLayout;
    this.taskRootLayout = taskRootLayout;
    this.taskTopLayout = taskTopLayout;
    this.horizontal015Guideline = horizontal015Guideline;
    this.horizontal08Guideline = horizontal08Guideline;
    this.horizontal085Guideline = horizontal085Guideline;
    this.horizontalHalfGuideline = horizontalHalfGuideline;
    this.vertical005Guideline = vertical005Guideline;
    this.vertical028Guideline = vertical028Guideline;
    this.vertical06Guideline = vertical06Guideline;
    this.vertical060Guideline = vertical060Guideline;
    this.vertical08Guideline = vertical08Guideline;
    this.bottomBeanIcon = bottomBeanIcon;
    this.bottomBeanBgIcon = bottomBeanBgIcon;
    this.bottomRightGoCurIcon = bottomRightGoCurIcon;
    this.expandTaskPanelIcon = expandTaskPanelIcon;
    this.myAchievementIcon = myAchievementIcon;
    this.pbLvBeanIcon = pbLvBeanIcon;
    this.pbTaskBookBeanIcon = pbTaskBookBeanIcon;
    this.pbTaskDailyBeanIcon = pbTaskDailyBeanIcon;
    this.pbTaskModifyIcon = pbTaskModifyIcon;
    this.ratingIcon = ratingIcon;
    this.rightBottomBeanItemBgIcon = rightBottomBeanItemBgIcon;
    this.taskArrowIcon = taskArrowIcon;
    this.myAchievementLayout = myAchievementLayout;
    this.pbLvBeanLayout = pbLvBeanLayout;
    this.pbTaskBookBeanLayout = pbTaskBookBeanLayout;
    this.pbTaskDailyBeanLayout = pbTaskDailyBeanLayout;
    this.pbTaskTotalBooksLayout = pbTaskTotalBooksLayout;
    this.pbTaskTotalDaysLayout = pbTaskTotalDaysLayout;
    this.pbTaskTotalWordsLayout = pbTaskTotalWordsLayout;
    this.libraryAnim = libraryAnim;
    this.dailyProgressBar = dailyProgressBar;
    this.lvProgressBar = lvProgressBar;
    this.taskBookProgressBar = taskBookProgressBar;
    this.beanLayout = beanLayout;
    this.bottomBeanText = bottomBeanText;
    this.bottomRightGoCurText = bottomRightGoCurText;
    this.curLvText = curLvText;
    this.lvPbText = lvPbText;
    this.myAchievementText = myAchievementText;
    this.nextLvText = nextLvText;
    this.pbLibraryText = pbLibraryText;
    this.pbLvBeanText = pbLvBeanText;
    this.pbTaskBookText = pbTaskBookText;
    this.pbTaskBookBeanText = pbTaskBookBeanText;
    this.pbTaskBookTitleText = pbTaskBookTitleText;
    this.pbTaskDailyText = pbTaskDailyText;
    this.pbTaskDailyBeanText = pbTaskDailyBeanText;
    this.pbTaskDailyTitleText = pbTaskDailyTitleText;
    this.pbTaskTitleText = pbTaskTitleText;
    this.taskBottomTitleText = taskBottomTitleText;
    this.taskTotalBooksText = taskTotalBooksText;
    this.taskTotalBooksUnitText = taskTotalBooksUnitText;
    this.taskTotalDaysText = taskTotalDaysText;
    this.taskTotalDaysUnitText = taskTotalDaysUnitText;
    this.taskTotalWordsText = taskTotalWordsText;
    this.taskTotalWordsUnitText = taskTotalWordsUnitText;
    this.weekPlanText = weekPlanText;
    this.rootContentLayout = rootContentLayout;
    this.contentCoordinatorLayout = contentCoordinatorLayout;
    this.backIcon = backIcon;
    this.levelLayout = levelLayout;
    this.bgListView = bgListView;
    this.bottomLayout = bottomLayout;
    this.listView = listView;
    this.titleLayout = titleLayout;
    this.settingView = settingView;
    this.statusView = statusView;
    this.payVipAnim = payVipAnim;
  }

  /**
   * Returns the view that was passed to bind. After the one-argument inflate, this view has no
   * parent; after the three-argument form with attachToParent set to true, it is already a child
   * of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params derived
   * from a parent; use the three-argument overload when a parent's params are needed.
   */
  @NonNull
  public static DalteNixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even though
   * attaching is deferred. If attachToParent is true, parent must be non-null, because
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static DalteNixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. This makes inflate return the layout's own root rather
    // than parent, and bind needs that root to search for the children beneath it.
    View root = inflater.inflate(R.layout.layout_picture_book_list, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent. The binding is
    // built only after that step, so if bind throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout that lacks any required id throws here as well, after any
    // attaching has already happened.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one produced by inflate. Every id checked
   * below must be present beneath the view, and the view itself must be a ConstraintLayout, or the
   * cast further down throws a ClassCastException.
   */
  @NonNull
  public static DalteNixListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // The labeled block avoids one exception per view. Each null result breaks out, skipping the
    // return and falling through to the throw after the block. Example: if only mTvCurLv is
    // absent, every earlier lookup succeeds, id equals R.id.mTvCurLv at the break, and the message
    // names that resource.
    missingId: {
      // The id is written to the local before the lookup, not after it. If the order were
      // reversed, a failure would report the id of the previous view instead of the one that was
      // missing.
      id = R.id.book_list_iv_change_icon;
      // findChildViewById infers its return type from the variable it is assigned to. A view that
      // has this id but is of another class therefore fails the assignment with a
      // ClassCastException instead of yielding null.
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.book_list_level_end_tag;
      TextView levelEndTagText = ViewBindings.findChildViewById(rootView, id);
      if (levelEndTagText == null) {
        break missingId;
      }

      id = R.id.book_list_top_level_anim;
      LottieAnimationView topLevelAnim = ViewBindings.findChildViewById(rootView, id);
      if (topLevelAnim == null) {
        break missingId;
      }

      id = R.id.book_list_tv_level_name;
      TextView levelNameText = ViewBindings.findChildViewById(rootView, id);
      if (levelNameText == null) {
        break missingId;
      }

      // The ids mix several naming styles: book_list_, booklist_, an m prefix, picturebooklist_,
      // and a few unprefixed names. The field names do not follow these styles, so match a field
      // to its view through the id assigned just before its lookup.
      id = R.id.booklist_go_first_cl;
      ConstraintLayout goFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (goFirstLayout == null) {
        break missingId;
      }

      id = R.id.booklist_go_first_iv;
      ImageView goFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (goFirstIcon == null) {
        break missingId;
      }

      id = R.id.booklist_go_first_left_cl;
      ConstraintLayout goFirstLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (goFirstLeftLayout == null) {
        break missingId;
      }

      id = R.id.booklist_go_first_right_cl;
      ConstraintLayout goFirstRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (goFirstRightLayout == null) {
        break missingId;
      }

      id = R.id.booklist_go_first_tv;
      TextView goFirstText = ViewBindings.findChildViewById(rootView, id);
      if (goFirstText == null) {
        break missingId;
      }

      id = R.id.booklist_go_next_level_cl;
      ConstraintLayout goNextLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (goNextLevelLayout == null) {
        break missingId;
      }

      id = R.id.booklist_next_level_anim;
      LottieAnimationView nextLevelAnim = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelAnim == null) {
        break missingId;
      }

      id = R.id.booklist_ranking_list_iv;
      ImageView rankingListIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingListIcon == null) {
        break missingId;
      }

      id = R.id.booklist_setting_iv;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.booklist_title_right_rl;
      ConstraintLayout titleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayout == null) {
        break missingId;
      }

      id = R.id.mClPbTaskBottom;
      ConstraintLayout taskBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskBottomLayout == null) {
        break missingId;
      }

      id = R.id.mClPbTaskRoot;
      ConstraintLayout taskRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRootLayout == null) {
        break missingId;
      }

      id = R.id.mClPbTaskTop;
      ConstraintLayout taskTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTopLayout == null) {
        break missingId;
      }

      id = R.id.mGlHorizontal015;
      Guideline horizontal015Guideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontal015Guideline == null) {
        break missingId;
      }

      id = R.id.mGlHorizontal08;
      Guideline horizontal08Guideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontal08Guideline == null) {
        break missingId;
      }

      id = R.id.mGlHorizontal085;
      Guideline horizontal085Guideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontal085Guideline == null) {
        break missingId;
      }

      id = R.id.mGlHorizontalHalf;
      Guideline horizontalHalfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHalfGuideline == null) {
        break missingId;
      }

      id = R.id.mGlVertical005;
      Guideline vertical005Guideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical005Guideline == null) {
        break missingId;
      }

      id = R.id.mGlVertical028;
      Guideline vertical028Guideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical028Guideline == null) {
        break missingId;
      }

      id = R.id.mGlVertical06;
      Guideline vertical06Guideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical06Guideline == null) {
        break missingId;
      }

      id = R.id.mGlVertical060;
      Guideline vertical060Guideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical060Guideline == null) {
        break missingId;
      }

      id = R.id.mGlVertical08;
      Guideline vertical08Guideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical08Guideline == null) {
        break missingId;
      }

      // The lookups run in sorted order of their id names, not in screen order. When several views
      // are missing, only the first in that sorted order is reported. Example: with both mIvRating
      // and mTvWeekPlan absent, the break happens at mIvRating, and mTvWeekPlan is never checked.
      id = R.id.mIvBottomBean;
      ImageView bottomBeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomBeanIcon == null) {
        break missingId;
      }

      id = R.id.mIvBottomBeanBg;
      ImageView bottomBeanBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomBeanBgIcon == null) {
        break missingId;
      }

      id = R.id.mIvBottomRightGoCur;
      ImageView bottomRightGoCurIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightGoCurIcon == null) {
        break missingId;
      }

      id = R.id.mIvExpandTaskPanel;
      ImageView expandTaskPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandTaskPanelIcon == null) {
        break missingId;
      }

      id = R.id.mIvMyAchievement;
      ImageView myAchievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (myAchievementIcon == null) {
        break missingId;
      }

      id = R.id.mIvPbLvBean;
      ImageView pbLvBeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (pbLvBeanIcon == null) {
        break missingId;
      }

      id = R.id.mIvPbTaskBookBean;
      ImageView pbTaskBookBeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskBookBeanIcon == null) {
        break missingId;
      }

      id = R.id.mIvPbTaskDailyBean;
      ImageView pbTaskDailyBeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskDailyBeanIcon == null) {
        break missingId;
      }

      id = R.id.mIvPbTaskModify;
      ImageView pbTaskModifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskModifyIcon == null) {
        break missingId;
      }

      id = R.id.mIvRating;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.mIvRightBottomBeanItemBg;
      ImageView rightBottomBeanItemBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomBeanItemBgIcon == null) {
        break missingId;
      }

      id = R.id.mIvTaskArrow;
      ImageView taskArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskArrowIcon == null) {
        break missingId;
      }

      id = R.id.mLlMyAchievement;
      LinearLayout myAchievementLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAchievementLayout == null) {
        break missingId;
      }

      id = R.id.mLlPbLvBean;
      LinearLayout pbLvBeanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbLvBeanLayout == null) {
        break missingId;
      }

      id = R.id.mLlPbTaskBookBean;
      LinearLayout pbTaskBookBeanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskBookBeanLayout == null) {
        break missingId;
      }

      id = R.id.mLlPbTaskDailyBean;
      LinearLayout pbTaskDailyBeanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskDailyBeanLayout == null) {
        break missingId;
      }

      id = R.id.mLlPbTaskTotalBooks;
      LinearLayout pbTaskTotalBooksLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskTotalBooksLayout == null) {
        break missingId;
      }

      id = R.id.mLlPbTaskTotalDays;
      LinearLayout pbTaskTotalDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskTotalDaysLayout == null) {
        break missingId;
      }

      id = R.id.mLlPbTaskTotalWords;
      LinearLayout pbTaskTotalWordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskTotalWordsLayout == null) {
        break missingId;
      }

      id = R.id.mLottiePbLibrary;
      LottieAnimationView libraryAnim = ViewBindings.findChildViewById(rootView, id);
      if (libraryAnim == null) {
        break missingId;
      }

      id = R.id.mPbDailyProgress;
      ProgressBar dailyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressBar == null) {
        break missingId;
      }

      id = R.id.mPbLvProgress;
      ProgressBar lvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lvProgressBar == null) {
        break missingId;
      }

      id = R.id.mPbTaskBookProgress;
      ProgressBar taskBookProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskBookProgressBar == null) {
        break missingId;
      }

      id = R.id.mRlBeanLayout;
      RelativeLayout beanLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.mTvBottomBean;
      TextView bottomBeanText = ViewBindings.findChildViewById(rootView, id);
      if (bottomBeanText == null) {
        break missingId;
      }

      id = R.id.mTvBottomRightGoCur;
      TextView bottomRightGoCurText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightGoCurText == null) {
        break missingId;
      }

      id = R.id.mTvCurLv;
      TextView curLvText = ViewBindings.findChildViewById(rootView, id);
      if (curLvText == null) {
        break missingId;
      }

      id = R.id.mTvLvPb;
      TextView lvPbText = ViewBindings.findChildViewById(rootView, id);
      if (lvPbText == null) {
        break missingId;
      }

      id = R.id.mTvMyAchievement;
      BaseTextView myAchievementText = ViewBindings.findChildViewById(rootView, id);
      if (myAchievementText == null) {
        break missingId;
      }

      id = R.id.mTvNextLv;
      TextView nextLvText = ViewBindings.findChildViewById(rootView, id);
      if (nextLvText == null) {
        break missingId;
      }

      id = R.id.mTvPbLibrary;
      BaseTextView pbLibraryText = ViewBindings.findChildViewById(rootView, id);
      if (pbLibraryText == null) {
        break missingId;
      }

      id = R.id.mTvPbLvBean;
      TextView pbLvBeanText = ViewBindings.findChildViewById(rootView, id);
      if (pbLvBeanText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskBook;
      TextView pbTaskBookText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskBookText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskBookBean;
      TextView pbTaskBookBeanText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskBookBeanText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskBookTitle;
      TextView pbTaskBookTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskBookTitleText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskDaily;
      TextView pbTaskDailyText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskDailyText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskDailyBean;
      TextView pbTaskDailyBeanText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskDailyBeanText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskDailyTitle;
      TextView pbTaskDailyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskDailyTitleText == null) {
        break missingId;
      }

      id = R.id.mTvPbTaskTitle;
      TextView pbTaskTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskTitleText == null) {
        break missingId;
      }

      id = R.id.mTvTaskBottomTitle;
      TextView taskBottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (taskBottomTitleText == null) {
        break missingId;
      }

      id = R.id.mTvTaskTotalBooks;
      TextView taskTotalBooksText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalBooksText == null) {
        break missingId;
      }

      id = R.id.mTvTaskTotalBooksUnit;
      TextView taskTotalBooksUnitText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalBooksUnitText == null) {
        break missingId;
      }

      id = R.id.mTvTaskTotalDays;
      TextView taskTotalDaysText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalDaysText == null) {
        break missingId;
      }

      id = R.id.mTvTaskTotalDaysUnit;
      TextView taskTotalDaysUnitText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalDaysUnitText == null) {
        break missingId;
      }

      id = R.id.mTvTaskTotalWords;
      TextView taskTotalWordsText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalWordsText == null) {
        break missingId;
      }

      id = R.id.mTvTaskTotalWordsUnit;
      TextView taskTotalWordsUnitText = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalWordsUnitText == null) {
        break missingId;
      }

      id = R.id.mTvWeekPlan;
      TextView weekPlanText = ViewBindings.findChildViewById(rootView, id);
      if (weekPlanText == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById searches below the
      // root rather than the root itself. Because the cast sits after the mTv lookups, a root of
      // the wrong class surfaces as a ClassCastException only once all the earlier views have been
      // found.
      ConstraintLayout rootContentLayout = (ConstraintLayout) rootView;

      // The lookups resume after the root cast. A view missing from this point on is reported only
      // if the root already proved to be a ConstraintLayout.
      id = R.id.picturebooklist_cl_content;
      CoordinatorLayout contentCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.picturebooklist_iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.picturebooklist_level_cl;
      ConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.picturebooklist_rl_bg_list;
      RecyclerView bgListView = ViewBindings.findChildViewById(rootView, id);
      if (bgListView == null) {
        break missingId;
      }

      id = R.id.picturebooklist_rl_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.picturebooklist_rl_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.picturebooklist_rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.status_content_msv;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This is the last required view. If it is found, control reaches the return, and the block
      // is never left through a break.
      id = R.id.title_pay_vip_anim;
      LottieAnimationView payVipAnim = ViewBindings.findChildViewById(rootView, id);
      if (payVipAnim == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast a second time for the
      // private rootLayout field; this cast cannot fail, because the same cast already succeeded
      // above, so rootLayout and rootContentLayout are one object.
      return new DalteNixListBinding((ConstraintLayout) rootView, changeIcon, levelEndTagText,
          topLevelAnim, levelNameText, goFirstLayout, goFirstIcon, goFirstLeftLayout,
          goFirstRightLayout, goFirstText, goNextLevelLayout, nextLevelAnim, rankingListIcon,
          settingIcon, titleRightLayout, taskBottomLayout, taskRootLayout, taskTopLayout,
          horizontal015Guideline, horizontal08Guideline, horizontal085Guideline,
          horizontalHalfGuideline, vertical005Guideline, vertical028Guideline, vertical06Guideline,
          vertical060Guideline, vertical08Guideline, bottomBeanIcon, bottomBeanBgIcon,
          bottomRightGoCurIcon, expandTaskPanelIcon, myAchievementIcon, pbLvBeanIcon,
          pbTaskBookBeanIcon, pbTaskDailyBeanIcon, pbTaskModifyIcon, ratingIcon,
          rightBottomBeanItemBgIcon, taskArrowIcon, myAchievementLayout, pbLvBeanLayout,
          pbTaskBookBeanLayout, pbTaskDailyBeanLayout, pbTaskTotalBooksLayout,
          pbTaskTotalDaysLayout, pbTaskTotalWordsLayout, libraryAnim, dailyProgressBar,
          lvProgressBar, taskBookProgressBar, beanLayout, bottomBeanText, bottomRightGoCurText,
          curLvText, lvPbText, myAchievementText, nextLvText, pbLibraryText, pbLvBeanText,
          pbTaskBookText, pbTaskBookBeanText, pbTaskBookTitleText, pbTaskDailyText,
          pbTaskDailyBeanText, pbTaskDailyTitleText, pbTaskTitleText, taskBottomTitleText,
          taskTotalBooksText, taskTotalBooksUnitText, taskTotalDaysText, taskTotalDaysUnitText,
          taskTotalWordsText, taskTotalWordsUnitText, weekPlanText, rootContentLayout,
          contentCoordinatorLayout, backIcon, levelLayout, bgListView, bottomLayout, listView,
          titleLayout, settingView, statusView, payVipAnim);
    }
    // Reached only through a break, so id holds the view that was absent. getResourceName turns
    // that number into a package:type/entry string for the message, for example a name ending in
    // id/mTvCurLv.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate overloads are not forced to
    // catch it. Any views found before the failure are simply dropped along with the locals, and
    // no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
