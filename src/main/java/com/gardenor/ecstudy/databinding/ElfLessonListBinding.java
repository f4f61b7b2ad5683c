/*
 * Gives typed references to the views of the fragment_elf_lesson_list layout, so callers reach
 * them without repeated lookups. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order and, at the first one not found, throws using that
 * id's resource name. Only when every lookup succeeds is the private constructor called with all
 * the views. The root is cast to ConstraintLayout, and every field is final and set once, so one
 * binding belongs to one inflated tree.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;
import com.gardenor.ecstudy.view.LoadingView;
import com.gardenor.ecstudy.view.TouchAnimationLayout;
import com.gardenor.ecstudy.view.sidebar.SideBarLayout;

/**
 * ViewBinding for layout R.layout.fragment_elf_lesson_list
 * 精灵课列表页面布局，包含单元标题卡片、侧边栏和列表
 */
public final class ElfLessonListBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts rootView to this type.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * 占位控件
   */
  @NonNull
  public final Space cardSpace;

  /**
   * 列表区域容器
   */
  @NonNull
  public final ConstraintLayout clRecyclerView;

  /**
   * 顶部标题区域容器
   */
  @NonNull
  public final ConstraintLayout clTitleTop;

  /**
   * 单元标题卡片区域容器
   */
  @NonNull
  public final ConstraintLayout clUnitTitleCard;

  /**
   * 单元标题卡片整体容器
   */
  @NonNull
  public final ConstraintLayout clUnitTitleCardAll;

  /**
   * 单元标题卡片左侧区域
   */
  @NonNull
  public final TouchAnimationLayout clUnitTitleCardLeft;

  /**
   * 单元标题卡片右侧区域
   */
  @NonNull
  public final TouchAnimationLayout clUnitTitleCardRight;

  /**
   * 任务入口区域容器
   */
  @NonNull
  public final FrameLayout flTaskEntry;

  /**
   * 精灵系统图标
   */
  @NonNull
  public final ImageView ivElfSystem;

  /**
   * Bound from R.id.iv_ran_win. It is required, so bind throws when the layout has no view under
   * that id.
   */
  @NonNull
  public final ImageView ivRanWin;

  /**
   * 等级信息容器
   */
  @NonNull
  public final LinearLayout llLevelContainer;

  /**
   * Bound from R.id.ll_rank_win and required in the same way as every other field.
   */
  @NonNull
  public final LinearLayout llRankWin;

  /**
   * 加载视图
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * 列表 RecyclerView
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 侧边栏
   */
  @NonNull
  public final SideBarLayout sidebar;

  /**
   * 去当前课文本
   */
  @NonNull
  public final TextView tvGoCur;

  /**
   * 等级文本
   */
  @NonNull
  public final TextView tvLevel;

  /**
   * 我的奖章文本
   */
  @NonNull
  public final TextView tvMymedal;

  /**
   * Bound from R.id.tv_rank_win. bind refuses to build the binding without it.
   */
  @NonNull
  public final TextView tvRankWin;

  /**
   * 排行榜文本
   */
  @NonNull
  public final TextView tvRankingList;

  /**
   * 任务入口文本
   */
  @NonNull
  public final TextView tvTaskEntry;

  /**
   * 任务入口横幅图片
   */
  @NonNull
  public final ImageView tvTaskEntryBanner;

  /**
   * 宝箱文本
   */
  @NonNull
  public final TextView tvTreasureBox;

  /**
   * 单元序号文本
   */
  @NonNull
  public final TextView tvUnitTitleCardIndex;

  /**
   * 单元标题文本
   */
  @NonNull
  public final TextView tvUnitTitleCardTitle;

  /**
   * 卡片左侧底部背景
   */
  @NonNull
  public final View viewCardLeftBottomBg;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null.
   */
  private ElfLessonListBinding(@NonNull ConstraintLayout root, @NonNull Space cardSpace,
      @NonNull ConstraintLayout clRecyclerView, @NonNull ConstraintLayout clTitleTop,
      @NonNull ConstraintLayout clUnitTitleCard, @NonNull ConstraintLayout clUnitTitleCardAll,
      @NonNull TouchAnimationLayout clUnitTitleCardLeft,
      @NonNull TouchAnimationLayout clUnitTitleCardRight, @NonNull FrameLayout flTaskEntry,
      @NonNull ImageView ivElfSystem, @NonNull ImageView ivRanWin,
      @NonNull LinearLayout llLevelContainer, @NonNull LinearLayout llRankWin,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SideBarLayout sidebar, @NonNull TextView tvGoCur, @NonNull TextView tvLevel,
      @NonNull TextView tvMymedal, @NonNull TextView tvRankWin, @NonNull TextView tvRankingList,
      @NonNull TextView tvTaskEntry, @NonNull ImageView tvTaskEntryBanner,
      @NonNull TextView tvTreasureBox, @NonNull TextView tvUnitTitleCardIndex,
      @NonNull TextView tvUnitTitleCardTitle, @NonNull View viewCardLeftBottomBg) {
    this.root = root;
    this.cardSpace = cardSpace;
    this.clRecyclerView = clRecyclerView;
    this.clTitleTop = clTitleTop;
    this.clUnitTitleCard = clUnitTitleCard;
    this.clUnitTitleCardAll = clUnitTitleCardAll;
    this.clUnitTitleCardLeft = clUnitTitleCardLeft;
    this.clUnitTitleCardRight = clUnitTitleCardRight;
    this.flTaskEntry = flTaskEntry;
    this.ivElfSystem = ivElfSystem;
    this.ivRanWin = ivRanWin;
    this.llLevelContainer = llLevelContainer;
    this.llRankWin = llRankWin;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
    this.tvGoCur = tvGoCur;
    this.tvLevel = tvLevel;
    this.tvMymedal = tvMymedal;
    this.tvRankWin = tvRankWin;
    this.tvRankingList = tvRankingList;
    this.tvTaskEntry = tvTaskEntry;
    this.tvTaskEntryBanner = tvTaskEntryBanner;
    this.tvTreasureBox = tvTreasureBox;
    this.tvUnitTitleCardIndex = tvUnitTitleCardIndex;
    this.tvUnitTitleCardTitle = tvUnitTitleCardTitle;
    this.viewCardLeftBottomBg = viewCardLeftBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElfLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes then have no container to produce
    // LayoutParams, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElfLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams from the
    // root's XML without adding the view. Adding, if requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_elf_lesson_list, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attaching needs it. A call with attachToParent true and a
      // null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // bind is public as well, so a tree obtained another way gets the same lookups and the same
    // failure on a missing view.
    return bind(root);
  }

  @NonNull
  public static ElfLessonListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below. When several views are absent, the order of the lookups decides which one is
    // reported.
    missingId: {
      id = R.id.card_space;
      // findChildViewById searches below rootView, and its generic result takes the variable's
      // type. A view of a different class under this id would fail with a ClassCastException at
      // this assignment rather than reach the null check.
      Space cardSpace = ViewBindings.findChildViewById(rootView, id);
      if (cardSpace == null) {
        break missingId;
      }

      id = R.id.cl_recycler_view;
      ConstraintLayout clRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_title_top;
      ConstraintLayout clTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (clTitleTop == null) {
        break missingId;
      }

      id = R.id.cl_unit_title_card;
      ConstraintLayout clUnitTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTitleCard == null) {
        break missingId;
      }

      id = R.id.cl_unit_title_card_all;
      ConstraintLayout clUnitTitleCardAll = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTitleCardAll == null) {
        break missingId;
      }

      id = R.id.cl_unit_title_card_left;
      // Custom view types are checked in the same way: the view under this id must be a
      // TouchAnimationLayout or a subclass of it.
      TouchAnimationLayout clUnitTitleCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTitleCardLeft == null) {
        break missingId;
      }

      id = R.id.cl_unit_title_card_right;
      TouchAnimationLayout clUnitTitleCardRight = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTitleCardRight == null) {
        break missingId;
      }

      id = R.id.fl_task_entry;
      FrameLayout flTaskEntry = ViewBindings.findChildViewById(rootView, id);
      if (flTaskEntry == null) {
        break missingId;
      }

      id = R.id.iv_elf_system;
      ImageView ivElfSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivElfSystem == null) {
        break missingId;
      }

      id = R.id.iv_ran_win;
      ImageView ivRanWin = ViewBindings.findChildViewById(rootView, id);
      if (ivRanWin == null) {
        break missingId;
      }

      id = R.id.ll_level_container;
      LinearLayout llLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLevelContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_win;
      LinearLayout llRankWin = ViewBindings.findChildViewById(rootView, id);
      if (llRankWin == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_go_cur;
      TextView tvGoCur = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCur == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mymedal;
      TextView tvMymedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMymedal == null) {
        break missingId;
      }

      id = R.id.tv_rank_win;
      TextView tvRankWin = ViewBindings.findChildViewById(rootView, id);
      if (tvRankWin == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list;
      TextView tvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingList == null) {
        break missingId;
      }

      id = R.id.tv_task_entry;
      TextView tvTaskEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntry == null) {
        break missingId;
      }

      id = R.id.tv_task_entry_banner;
      // The declared variable type, not the name, sets the class the layout must provide here.
      // This one must be an ImageView.
      ImageView tvTaskEntryBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntryBanner == null) {
        break missingId;
      }

      id = R.id.tv_treasure_box;
      TextView tvTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBox == null) {
        break missingId;
      }

      id = R.id.tv_unit_title_card_index;
      TextView tvUnitTitleCardIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitleCardIndex == null) {
        break missingId;
      }

      id = R.id.tv_unit_title_card_title;
      TextView tvUnitTitleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitleCardTitle == null) {
        break missingId;
      }

      id = R.id.view_card_left_bottom_bg;
      // It is declared as a plain View, so any view class under this id is accepted.
      View viewCardLeftBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCardLeftBottomBg == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here, even though every child lookup passed.
      return new ElfLessonListBinding((ConstraintLayout) rootView, cardSpace, clRecyclerView,
          clTitleTop, clUnitTitleCard, clUnitTitleCardAll, clUnitTitleCardLeft, clUnitTitleCardRight,
          flTaskEntry, ivElfSystem, ivRanWin, llLevelContainer, llRankWin, loadingView, recyclerView,
          sidebar, tvGoCur, tvLevel, tvMymedal, tvRankWin, tvRankingList, tvTaskEntry,
          tvTaskEntryBanner, tvTreasureBox, tvUnitTitleCardIndex, tvUnitTitleCardTitle,
          viewCardLeftBottomBg);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // the numeric id into its package:type/name form and throws Resources.NotFoundException for an
    // id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view, so the crash shows exactly which id the inflated
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
