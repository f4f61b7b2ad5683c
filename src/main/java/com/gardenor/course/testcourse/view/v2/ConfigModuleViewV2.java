/*
 * Builds one home-page course module as a vertical list: a title row always comes first, and the
 * content below it is filled by one of two setData overloads. The open-class overload adds one row
 * per class with dividers between them. The other overload picks a layout by template_type and
 * fills a single shared content container, created lazily as a horizontal scroller or a two-column
 * grid. Item clicks go through dispatchItemClick to handleSubClick, which opens a web page or a
 * video depending on the item's type. Each constructor sets sidePadding before initViews, because
 * initViews reads it for the title margins and may replace it.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleElseModuleSubV2;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleElseModuleV2;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleOpenClassSubV2;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleOpenClassV2;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleSub;

@NBSInstrumented
public class ConfigModuleViewV2 extends LinearLayout {

	/**
	 * Built once in initViews with the same default drawable for both placeholder and error
	 * images; every item built by createHuibenItem and createModuleItem loads its cover with these
	 * options.
	 */
	private DisplayImageOptions imageOptions;
	/**
	 * Added by initViews as child 0; both setData overloads clear only what lies after it, so the
	 * title row is kept across rebinds.
	 */
	private ModuleTitleV2 titleView;
	/**
	 * Null until the first setData call that needs it, then reused by later calls. Its kind
	 * (scrolling row or two-column grid) is fixed by whichever branch first creates it, so later
	 * templates add their items into that same container.
	 */
	private ViewGroup contentContainer;
	private ModuleSubCallback callback;
	/**
	 * Horizontal inset in pixels: 16dp, raised to 24dp by initViews when GlobalParams.isLocked is
	 * set.
	 */
	private int sidePadding;

	public void setCallback(ModuleSubCallback callback) {
		this.callback = callback;
	}

	public ConfigModuleViewV2(@NonNull Context context) {
		super(context);
		sidePadding = ScreenUtils.dipToPx(16);
		initViews(context);
	}

	public ConfigModuleViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		sidePadding = ScreenUtils.dipToPx(16);
		initViews(context);
	}

	public ConfigModuleViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		sidePadding = ScreenUtils.dipToPx(16);
		initViews(context);
	}

	/**
	 * 最新开班
	 *
	 * @param module
	 */
	public void setData(ModuleOpenClassV2 module) {
		// A null module leaves the view as it is, including rows from an earlier bind.
		if (module == null) return;
		titleView.bindTitles(module.name, null, module.more);
		titleView.setId(R.id.HOME_TITLE_ID);
		titleView.setRightClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				PageRouterUtil.getHomeService().switchTab(4);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Rows from an earlier call are removed, so each class is listed once; with no classes, only
		// the title is shown.
		removeViews(1, getChildCount() - 1);
		// Returning here keeps the title visible with nothing below it.
		if (CollectionUtils.isEmpty(module.moduleOpenClassSubV2s)) return;
		for (int i = 0; i < module.moduleOpenClassSubV2s.size(); i++) {
			ModuleOpenClassSubV2 moduleOpenClassSubV2 = module.moduleOpenClassSubV2s.get(i);
			NewestOpenClassViewV2 classViewV2 = new NewestOpenClassViewV2(getContext());
			classViewV2.setData(moduleOpenClassSubV2);
			classViewV2.setOnClassClickListener(new NewestOpenClassViewV2.ClassClickListener() {
				@Override
				public void onClick() {
					PageRouterUtil.getCourseService().startOpenClass(getContext(), moduleOpenClassSubV2.courseId);
				}
			});
			addView(classViewV2);
			// Dividers go only between rows, never after the last, so three classes give three
			// rows and two dividers.
			if (i < module.moduleOpenClassSubV2s.size() - 1) {
				// A 0.5dp line inset 16dp on both sides; its top margin is 20dp when locked and
				// 16dp otherwise.
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(0.5f));
				params.topMargin = GlobalParams.isLocked ? ScreenUtils.dipToPx(20) : ScreenUtils.dipToPx(16);
				int marginH = ScreenUtils.dipToPx(16);
				params.setMarginStart(marginH);
				params.setMarginEnd(marginH);
				View divider = new View(getContext());
				divider.setBackgroundColor(Color.parseColor("#E3E3E3"));
				divider.setLayoutParams(params);
				addView(divider);
			}
		}
	}

	public void setData(final ModuleElseModuleV2 module) {
		if (module == null) return;
		titleView.bindTitles(module.name, module.tips, module.more);
		titleView.setId(R.id.HOME_TITLE_ID);
		// With an empty list this returns before the clearing below, so items from an earlier bind
		// remain under the new title.
		if (CollectionUtils.isEmpty(module.moduleElseModuleSubV2s)) return;
		// The container's children and the header item from an earlier call are removed; the
		// container stays in place.
		if (contentContainer != null) {
			contentContainer.removeAllViews();
		}
		// The header item carries a fixed id, so any header from an earlier bind is found and
		// removed before a new one is added.
		removeView(findViewById(R.id.HOME_TO_KNOW_51TALK_ID));
		if ("25".equals(module.template_type)) {
			for (int i = 0; i < module.moduleElseModuleSubV2s.size(); i++) {
				final ModuleElseModuleSubV2 moduleElseModuleSubV2 = module.moduleElseModuleSubV2s.get(i);
				if (moduleElseModuleSubV2 == null) continue;
				View itemView;
				// The first list entry becomes a full-width header and the rest become scrolling
				// items. A null first entry is skipped, and then no header is made at all.
				if (i == 0) {
					itemView = createHeaderItem(moduleElseModuleSubV2);
					itemView.setId(R.id.HOME_TO_KNOW_51TALK_ID);
					// Inserted at index 1 so the header sits directly under the title. On a rebind
					// the scroll container already exists at index 1, and this insert pushes it
					// down below the header.
					addView(itemView, 1);
				} else {
					ensureScrollContainer();
					ToKnow51ItemViewV2 toKnow51ItemViewV2 = new ToKnow51ItemViewV2(
							getContext());
					toKnow51ItemViewV2.setData(moduleElseModuleSubV2);
					itemView = toKnow51ItemViewV2;
					contentContainer.addView(itemView);
				}
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						dispatchItemClick(ConfigModuleViewV2.this, moduleElseModuleSubV2);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}
		} else if ("20".equals(module.template_type)) {
			// The grid is made only when no container exists yet; if an earlier bind made a
			// scrolling row, the grid items go into that row.
			if (contentContainer == null) {
				ColumnLayout columnLayout = new ColumnLayout(getContext());
				columnLayout.setNumColumn(2);
				columnLayout.setSpacing(0, ScreenUtils.dipToPx(20));
				addView(columnLayout);
				contentContainer = columnLayout;
			}
			int count = 0;
			for (ModuleElseModuleSubV2 moduleElseModuleSubV2 : module.moduleElseModuleSubV2s) {
				if (moduleElseModuleSubV2 == null) continue;
				count ++;
				View huibenItem = createHuibenItem(moduleElseModuleSubV2);
				contentContainer.addView(huibenItem);
				// count rises only for non-null entries, so up to four real items are shown even
				// when nulls come earlier in the list.
				if (count == 4) {
					break;// 封面最多限制 4个
				}
			}
			// Unlike the other templates, here the title's right-hand action opens the module's
			// own url as a web page.
			titleView.setRightClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					H5Params params = new H5Params();
					params.url = module.url;
					params.addShareParamOnEntry = true;
					PageRouterUtil.openWebPage(getContext(), params);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		} else if ("27".equals(module.template_type)) {
			for (int i = 0; i < module.moduleElseModuleSubV2s.size(); i++) {
				final ModuleElseModuleSubV2 moduleElseModuleSubV2 = module.moduleElseModuleSubV2s.get(i);
				if (moduleElseModuleSubV2 == null) continue;
				ensureScrollContainer();
				View itemView = createCoverItem(moduleElseModuleSubV2);
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						dispatchItemClick(ConfigModuleViewV2.this, moduleElseModuleSubV2);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				contentContainer.addView(itemView);
			}
		} else if ("28".equals(module.template_type)) {
			for (ModuleElseModuleSubV2 moduleElseModuleSubV2 : module.moduleElseModuleSubV2s) {
				if (moduleElseModuleSubV2 == null) continue;
				ensureScrollContainer();
				// The two templates differ only in the flag: true draws a foreground overlay on
				// each cover, false leaves the cover plain.
				final View itemView = createModuleItem(moduleElseModuleSubV2, true);
				contentContainer.addView(itemView);
			}
		} else if ("12".equals(module.template_type)) {
			for (ModuleElseModuleSubV2 moduleElseModuleSubV2 : module.moduleElseModuleSubV2s) {
				if (moduleElseModuleSubV2 == null) continue;
				ensureScrollContainer();
				final View itemView = createModuleItem(moduleElseModuleSubV2, false);
				contentContainer.addView(itemView);
			}
		}
	}

	/**
	 * Static helper shared by every item click listener; it forwards to the view's own
	 * handleSubClick.
	 */
	private static void dispatchItemClick(ConfigModuleViewV2 configModuleView, ModuleElseModuleSubV2 moduleElseModuleSubV2) {
		configModuleView.handleSubClick(moduleElseModuleSubV2);
	}

	private View createComboView(final ModuleSub bean) {
		// Returns null for a null bean, so a caller must check before adding the result.
		if (bean == null) return null;
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_course_combo, null);
		// Width is the screen's short side less sidePadding on both sides; for 1080px with 48px
		// padding that is 984px.
		ViewGroup.LayoutParams layoutParams = new LayoutParams((int) AppDeviceInfo.screenShortSide - sidePadding * 2, LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(layoutParams);
		itemView.setOnClickListener(v -> {
			openSubPage(bean, v);
		});
		TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
		TextView tvDes = (TextView) itemView.findViewById(R.id.tv_des);
		tvTitle.setText(bean.title);
		tvDes.setText(bean.subTitle);
		return itemView;
	}

	private View createHuibenItem(final ModuleElseModuleSubV2 moduleElseModuleSubV2) {
		View inflate = View.inflate(getContext(), R.layout.exp_course_huiben_item_v2, null);
		ImageView coverImageView = (ImageView) inflate.findViewById(R.id.iv_module_hui_ben);
		TextView nameView = (TextView) inflate
				.findViewById(R.id.tv_module_hui_ben_name);
		ImageView playIcon = (ImageView) inflate.findViewById(R.id.iv_module_hui_ben_start);

		// getImg is passed the locked flag, so the item may pick a different image for that mode.
		ImageLoader.getInstance().displayImage(
				moduleElseModuleSubV2.getImg(GlobalParams.isLocked), coverImageView, imageOptions);
		if (TextUtils.isEmpty(moduleElseModuleSubV2.title)) {
			nameView.setVisibility(GONE);
		} else {
			nameView.setVisibility(VISIBLE);
			nameView.setText(moduleElseModuleSubV2.title);
		}
		if (GlobalParams.isLocked) {
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		}
		// A type of "2" marks a video item and shows the play icon; for any other type the icon
		// keeps its state from the layout.
		if ("2".equals(moduleElseModuleSubV2.type)) {
			playIcon.setVisibility(VISIBLE);
		}
		float screenShortSide = AppDeviceInfo.screenShortSide;
		// Two covers share the short side minus 48dp, or 72dp when locked. At density 3 on a
		// 1080px short side: (1080 - 144) / 2 = 468px wide, and (int)(468 * 0.675) = 315px tall.
		int m = ScreenUtils.dipToPx(GlobalParams.isLocked ? 36 * 2 : 48);
		int width = (int) ((screenShortSide - m) / 2f);
		ViewGroup.LayoutParams layoutParams = coverImageView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = (int) (width * 0.675f);
		coverImageView.setLayoutParams(layoutParams);
		ViewGroup.LayoutParams layoutParams1 = nameView.getLayoutParams();
		// The name gets the same width as the cover, so long titles wrap or clip within the
		// cover's width instead of widening the cell.
		layoutParams1.width = width;
		nameView.setLayoutParams(layoutParams1);
		inflate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				dispatchItemClick(ConfigModuleViewV2.this, moduleElseModuleSubV2);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		inflate.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		));
		return inflate;
	}

	private View createModuleItem(final ModuleElseModuleSubV2 moduleElseModuleSubV2, boolean is51TalkCover) {
		View inflate = View.inflate(getContext(), R.layout.fragment_exp_course_module_item, null);
		ImageView coverView = (ImageView) inflate.findViewById(R.id.iv_module_sub_video);
		if ("2".equals(moduleElseModuleSubV2.type)) {
			View videoStart = inflate.findViewById(R.id.iv_module_sub_video_icon);
			videoStart.setVisibility(View.VISIBLE);
		}
		TextView nameView = (TextView) inflate.findViewById(R.id.tv_module_sub_name);
		// The larger text size is set before the title, and only in locked mode; otherwise the
		// size comes from the layout.
		if (GlobalParams.isLocked) {
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		ImageLoader.getInstance().displayImage(
				moduleElseModuleSubV2.getImg(GlobalParams.isLocked), coverView, imageOptions);
		nameView.setText(moduleElseModuleSubV2.title);
		inflate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				dispatchItemClick(ConfigModuleViewV2.this, moduleElseModuleSubV2);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		if (is51TalkCover) {
			// setForeground on an ImageView needs API level 23 or higher; the overlay is drawn
			// over the loaded cover.
			coverView.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.ic_51talk_cover));
		}
		return inflate;
	}

	/**
	 * Creates at most one container. The inner horizontal LinearLayout, not the scroll view, is
	 * stored, so items are added to the row. The row has start and top padding but no end padding.
	 */
	private void ensureScrollContainer() {
		if (contentContainer == null) {
			HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
			horizontalScrollView.setHorizontalScrollBarEnabled(false);

			LinearLayout linearLayout = new LinearLayout(getContext());
			// Start padding aligns the first item with the title's start margin; there is 20dp
			// above the row.
			linearLayout.setPaddingRelative(sidePadding, ScreenUtils.dipToPx(20), 0, 0);
			linearLayout.setOrientation(HORIZONTAL);
			horizontalScrollView.addView(linearLayout);
			addView(horizontalScrollView);
			contentContainer = linearLayout;
		}
	}

	private View createCoverItem(ModuleElseModuleSubV2 moduleElseModuleSubV2) {
		View itemView;
		int v = GlobalParams.isLocked ? 96 : 56;
		// Three covers share the screen width minus 56dp (96dp when locked). At density 3 on a
		// 1080px screen: (1080 - 168) / 3 = 304px wide, and (int)(304 * 1.1132076) = 338px tall.
		int width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(v)) / 3;

		float WIDTH_HEIGHT_RATION = 1.1132076f;
		int height = (int) (width * WIDTH_HEIGHT_RATION);
		WebImageView frontImg = new WebImageView(getContext());
		frontImg.setBackgroundResource(GlobalParams.isLocked ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg);

		frontImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		frontImg.setRadius(ScreenUtils.dipToPx(12));
		frontImg.setShapeType(0);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		// The end margin separates neighbouring covers in the row; the last cover keeps it too.
		lp.setMarginEnd(GlobalParams.isLocked ? ScreenUtils.dipToPx(24) : ScreenUtils.dipToPx(12));
		frontImg.setLayoutParams(lp);
		frontImg.displayImage2(moduleElseModuleSubV2.getImg(GlobalParams.isLocked), 0);
		itemView = frontImg;
		return itemView;
	}

	private View createHeaderItem(ModuleElseModuleSubV2 moduleElseModuleSubV2) {
		int pMargin = sidePadding;
		// Full screen width less sidePadding on each side. At density 3 on 1080px: 1080 - 96 =
		// 984px wide, and (int)(984 * 0.52478135) = 516px tall.
		int width = ScreenUtils.getScreenWidth(getContext()) - pMargin * 2;
		float WIDTH_HEIGHT_RATION = 0.52478135f;
		int height = (int) (width * WIDTH_HEIGHT_RATION);
		LinearLayout.LayoutParams topContainerLp = new LinearLayout.LayoutParams(width, height);
		topContainerLp.gravity = Gravity.CENTER;
		topContainerLp.topMargin = ScreenUtils.dipToPx(20);
		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		relativeLayout.setLayoutParams(topContainerLp);
		WebImageView frontImg = new WebImageView(getContext());
		frontImg.setBackgroundResource(GlobalParams.isLocked ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg);
		frontImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		frontImg.setRadius(ScreenUtils.dipToPx(16));
		frontImg.setShapeType(0);
		// The image fills the fixed-size RelativeLayout, so the header's size comes from
		// topContainerLp alone.
		RelativeLayout.LayoutParams frontImgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		frontImg.setLayoutParams(frontImgParams);
		frontImg.displayImage2(moduleElseModuleSubV2.getImg(GlobalParams.isLocked), 0);
		relativeLayout.addView(frontImg);
		// For video items a 36dp play icon is centered over the image.
		if ("2".equals(moduleElseModuleSubV2.type)) {
			ImageView playIcon = new ImageView(getContext());
			playIcon.setBackgroundResource(R.drawable.icon_video_star_index);
			RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(36), ScreenUtils.dipToPx(36));
			playIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			playIcon.setLayoutParams(playIconParams);
			relativeLayout.addView(playIcon);
		}
		return relativeLayout;
	}

	private void initViews(Context context) {
		setOrientation(VERTICAL);
		// Runs after the constructor has set 16dp, so in locked mode the 24dp inset applies to the
		// title margins below and to every later item.
		if (GlobalParams.isLocked) {
			sidePadding = ScreenUtils.dipToPx(24);
		}
		int defaultImgId = GlobalParams.isLocked ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg;
		imageOptions = PromptManager.getCustomImageOptions(
				defaultImgId, defaultImgId, ScreenUtils.dipToPx(16));
		titleView = new ModuleTitleV2(context);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = ScreenUtils.dipToPx(50);
		layoutParams.setMarginStart(sidePadding);
		layoutParams.setMarginEnd(sidePadding);
		// The title becomes child 0, which the removeViews(1, …) and addView(…, 1) calls in
		// setData rely on.
		addView(titleView, layoutParams);
	}

	private void openSubPage(ModuleSub bean, View v) {
		// Every exit path calls onClickEventExit, so each enter is matched even on the early
		// return.
		NBSActionInstrumentation.onClickEventEnter(v);
		// With no url a localized error toast is shown and no page opens.
		if (TextUtils.isEmpty(bean.url)) {
			PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		H5Params objects = new H5Params();
		objects.url = bean.url;
		objects.addShareParamOnEntry = true;
		PageRouterUtil.openWebPage(getContext(), objects);
		NBSActionInstrumentation.onClickEventExit();
	}

	private void handleSubClick(ModuleElseModuleSubV2 item) {
		// Type "1" opens item.url as a web page. Type "2" plays item.videoUrl, or item.url when
		// videoUrl is empty. Any other type does nothing.
		if ("1".equals(item.type)) {
			H5Params params = new H5Params();
			params.url = item.url;
			params.addShareParamOnEntry = true;
			PageRouterUtil.openWebPage(getContext(), params);
		} else if ("2".equals(item.type)) {
			// 播放视频
			PageRouterUtil.openVideoActivity(getContext(), !TextUtils.isEmpty(item.videoUrl) ? item.videoUrl : item.url, item.title);
		}
	}

	/**
	 * Receives a ModuleSub when a sub item is clicked; setCallback stores the listener in the
	 * callback field.
	 */
	public interface ModuleSubCallback {
		void onSubClick(ModuleSub data);
	}
}
