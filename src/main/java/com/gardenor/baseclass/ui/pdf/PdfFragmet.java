/*
 * Shows PDF pages in a ViewPager and keeps them in step with classroom events received over
 * EventBus. updatePdf, updatePdfs and command 20014 each build a fresh PdfPresenter, clear the PDF
 * cache and ask it to open files. The presenter reports back through onOpenPdfSuc, which builds a
 * new PdfPagerAdapter and resets the page label and saved render size. The server's current page
 * arrives through PdfViewModel's status LiveData and is stored in mCurrentServerPage. Cursor
 * mapping and shape sync in onSvcEvent read that page, and download state is shown by a
 * DownloadProgressView created on the root view.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.R2;
import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.baseclass.view.RedPointView;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.BaseShape;
import com.gardenor.basiclib.pdfcore.shape.ShapeDrawable;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.ClassEvent;

@NBSInstrumented
public final class PdfFragmet extends BaseFragment implements PdfView {

	private static final String TAG = "PdfFragmet";

	/**
	 * Argument key for the ArrayList<String> of PDF URLs read in initParam; the same list is
	 * retried from the download layer.
	 */
	public static final String DOWN_LOAD_URLS = "downloadUrls";

	@BindView(R2.id.tv_pageNumber)
	TextView mPageNumber;
	@BindView(R2.id.pdfPager)
	CustomViewPager mPdfPager;
	@BindView(R2.id.red_point)
	RedPointView mPointView;
	@BindView(R2.id.progressbar)
	ProgressBar mProgressbar;
	private PdfPresenter mPdfPresenter;
	private PdfPagerAdapter mPdfAdapter;//适配器
	private ViewPager.OnPageChangeListener mPageChangeListener;
	private ArrayList<String> mDownUrls; // 销毁重进界面时，需要从界面参数中取到下载url列表
	private DownloadProgressView mDownloadProgressView;
	private ClassRoomCallback mClassRoom; // 课堂界面，可以为null
	private ViewGroup mRoot;
	private final SynchronousQueue<Boolean> mLock = new SynchronousQueue<>();

	/**
	 * Holds drawn shapes per page index; showPdf hands the same instance to each new
	 * PdfPagerAdapter, so clearing it here affects every page.
	 */
	private final ShapeManager mShapeManager = ShapeManager.getInstance();
	/**
	 * Keeps existing shapes and the view model status.
	 */
	public void updatePdf(String pdfLocalPath) {
		updatePdf(pdfLocalPath, false);
	}

	public void updatePdfs(ArrayList<String> pdfPaths) {
		updatePdfs(pdfPaths, false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pdf_layout;
	}

	@Override
	public void loadData() {

	}

	/**
	 * With no arguments nothing is loaded; an absent or empty list makes updatePdfs show state 2
	 * of the progress view.
	 */
	@Override
	public void initParam(@Nullable Bundle savedInstanceState) {
		if (getArguments() == null) {
			return;
		}
		// 从参数中解析出下载列表
		mDownUrls = getArguments().getStringArrayList(DOWN_LOAD_URLS);
		updatePdfs(mDownUrls);
	}

	@Override
	public void initView(View rootView) {
		mRoot = (ViewGroup) rootView;
		ButterKnife.bind(this, rootView);
		mPageNumber.setVisibility(View.GONE);
		// Keeps one page on each side of the current one; the shape repaint in onSvcEvent reads
		// this limit to decide whether the target page still has a view.
		mPdfPager.setOffscreenPageLimit(1);
	}

	/**
	 * An empty path shows state 2 and leaves the current document in place. Otherwise the old
	 * pages and presenter are released before a new presenter is attached, and mPdfOk stays false
	 * until onOpenPdfSuc runs. With clearShapes, every page's shapes are dropped and the view
	 * model status goes to 0, so the observer moves the pager to page 0.
	 */
	public void updatePdf(String pdfLocalPath, boolean clearShapes) {
		if (TextUtils.isEmpty(pdfLocalPath)) {
			showPdfView(2);
			return;
		}
		mPdfOk = false;
		if (mPdfAdapter != null) {
			mPdfAdapter.recycleAll();
		}
		if (mPdfPresenter != null) {
			mPdfPresenter.onDestroy();
		}
		mPdfPresenter = new PdfPresenter(getActivity());
		mPdfPresenter.attachView(this);
		if (clearShapes) {
			mShapeManager.clearAll(); // 切换pdf时需要清理壳子
			mPdfViewModel.setStatus(0);
		}
		PdfCacheHelper.clearCache(getActivity());
		mPdfPresenter.openPdf(pdfLocalPath);
	}

	/**
	 * Same sequence as updatePdf, but the whole list goes to openPdfList.
	 */
	public void updatePdfs(ArrayList<String> pdfLocalPaths, boolean clearShapes) {
		if (CollectionUtils.isEmpty(pdfLocalPaths)) {
			showPdfView(2);
			return;
		}
		mPdfOk = false;
		if (mPdfAdapter != null) {
			mPdfAdapter.recycleAll();
		}
		if (mPdfPresenter != null) {
			mPdfPresenter.onDestroy();
		}
		mPdfPresenter = new PdfPresenter(getActivity());
		mPdfPresenter.attachView(this);
		if (clearShapes) {
			mShapeManager.clearAll(); // 切换pdf时需要清理壳子
			mPdfViewModel.setStatus(0);
		}
		PdfCacheHelper.clearCache(getActivity());
		mPdfPresenter.openPdfList(pdfLocalPaths);
	}

	private int mTotalPageNum = 0;

	/**
	 * Matches each child's int tag against mCurrentServerPage and returns that child's scroll
	 * view. Returns null when the server page has no created view.
	 */
	private ScrollView getCurrentPage(ViewPager pager) {
		// 按子页面tag中保存的页索引查找服务器当前页
		int children = pager.getChildCount();
		for (int i = 0; i < children; i++) {
			View child = pager.getChildAt(i);
			if ((int) child.getTag() == mCurrentServerPage) {
				return child.findViewById(R.id.scroll);
			}
		}
		return null;
	}

	private int mCurrentServerPage = 0;

	/**
	 * Returns 0 before the view is bound or after unbind clears mPdfPager.
	 */
	public int getCurrentItem() {
		if (mPdfPager == null) {
			return 0;
		}
		return mPdfPager.getCurrentItem();
	}

	public int getTotalPageNum() {
		return mTotalPageNum;
	}

	private boolean mPageCanScroll = false;

	public void setPageScoll(boolean canscroll) {
		this.mPageCanScroll = canscroll;
	}

	public void setPdfClickListener(View.OnClickListener mPdfClickListener) {
		this.mPdfClickListener = mPdfClickListener;
	}

	private View.OnClickListener mPdfClickListener;
	private boolean mPdfChanging = false; // 是否正在切换PDF
	private boolean mTeaReplaceState = false; // 是否在切换状态（老师换教材）
	private boolean mPdfOk = false; // PDF渲染完成
	/**
	 * Reused screen-position buffers, so frequent cursor events do not allocate.
	 */
	private final int[] mTmpPageLocation = new int[2];
	private final int[] mTmpPointLayerLocation = new int[2];

	private PdfViewModel mPdfViewModel;

	// 页面高度达到屏幕长边时可纵向滚动
	private boolean mHasYScroll = false;
	/**
	 * Page render size in pixels, taken from the adapter on the first usable cursor event; -1
	 * means not captured yet, and showPdf resets both to -1.
	 */
	private int mSavedPageWidth = -1, mSavedPageHeight = -1;

	/**
	 * 获取当前页相对于RedPointView的偏移量
	 * 注意该值会动态变化
	 *
	 * @param out 两个整形数据缓存，前半部分是X偏移量，后半部分是Y偏移量
	 * @return 如果有数据返回，true，否则false
	 */
	private boolean getCurrentPageOffset(int[] out) {
		// The result is the page's screen position minus the layer's. For example, a page at
		// (40,120) over a layer at (0,100) gives (40,20).
		if (mPdfPager == null || mPointView == null || out == null || out.length < 2) {
			return false;
		}
		final View pageContainer = getCurrentPage(mPdfPager);
		if (pageContainer == null) {
			return false;
		}
		final View page = pageContainer.findViewById(R.id.page);
		if (page == null) {
			return false;
		}
		page.getLocationOnScreen(mTmpPageLocation);
		mPointView.getLocationOnScreen(mTmpPointLayerLocation);
		out[0] = mTmpPageLocation[0] - mTmpPointLayerLocation[0];
		out[1] = mTmpPageLocation[1] - mTmpPointLayerLocation[1];
		return true;
	}

	/**
	 * 校验PDF已渲染完成且当前显示页为服务器当前页
	 * @param enabled PDF是否已渲染完成
	 * @return 通过返回true，否则false
	 */
	private boolean onTimeFit(ViewPager pager, boolean enabled) {
		if (!enabled) {
			return false;
		}
		// A cursor for page 3 is dropped while the pager shows page 4.
		return pager.getCurrentItem() == mCurrentServerPage;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Only a host that implements ClassRoomCallback provides toast tips; otherwise mClassRoom
		// stays null.
		if (context instanceof ClassRoomCallback) {
			mClassRoom = (ClassRoomCallback) context;
		}
		// Events reach onSvcEvent from this registration until onDetach unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
		if (mPdfAdapter != null) {
			mPdfAdapter.recycleAll();
		}
		if (mPdfPresenter != null) {
			mPdfPresenter.onDestroy();
		}
	}

	/**
	 * Runs on the main thread; the type that data is cast to depends on cmd.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSvcEvent(TalkClassEvent talkClassEvent) {
		int cmd = talkClassEvent.cmd;
		switch (cmd) {
			case 20013:
				SockMagicResponse.MagicResponseBean bean = (SockMagicResponse.MagicResponseBean) talkClassEvent.data;
				// Marks a pending status change. If the PDF is already rendered, the tip shows at
				// once; otherwise onOpenPdfSuc shows it after a successful open and clears the
				// flag.
				if (bean.type == 81) {
					mTeaReplaceState = true;
					if (mPdfOk) {
						mTeaReplaceState = false;
						mClassRoom.showToastTips(getRString("class_status_change_suc"), 2L, 2000);
					}
				}
				break;
			//正在换教材
			case 20014:
				// An empty student URL ends handling without touching the current document.
				String stuUrl = ((SockUpdateMaterialResponse.ReplaceTeachBean) talkClassEvent.data).pdfBean.stuUrl;
				if (TextUtils.isEmpty(stuUrl)) {
					return;
				}
				// 换教材
				mPdfChanging = true;
				// mPdfChanging lets onOpenPdfSuc and showPdfView record whether this change
				// succeeded.
				mPdfPresenter.onDestroy();
				mPdfPresenter = new PdfPresenter(getContext());
				mPdfPresenter.attachView(this);
				mPdfOk = false; // 进入后需要重算Pdf渲染完成
				mShapeManager.clearAll(); // 切换pdf时需要清理壳子
				PdfCacheHelper.clearCache(getActivity());
				// A retry from the progress layer then opens the list with this URL at its end.
				if (mDownUrls != null) {
					mDownUrls.add(stuUrl);
				}
				mPdfPresenter.openPdf(stuUrl);
				mClassRoom.showToastTips(getRString("class_replace_teaching_material"), 1L, 10000);
				break;
			case 20009: // UI进入教室状态切换
				int status = (Integer) talkClassEvent.data;
				mPdfViewModel.setStatus(status);
				break;
			case 20019: // 设定当前页
				int nowPage = (Integer) talkClassEvent.data;
				mPdfPager.setCurrentItem(nowPage, false);
				String pageNum = (nowPage + 1) + "/" + mTotalPageNum;
				mPageNumber.setText(pageNum);
				break;
			case 20011: // 激光笔位置
				CursorPosResponseBean cursorPos = (CursorPosResponseBean) talkClassEvent.data;

				// 未渲染完成或不在服务器当前页时直接过滤
				if (!onTimeFit(mPdfPager, mPdfOk)) {
					return;
				}

				if (mPdfPager == null || cursorPos == null || mPdfAdapter == null || mPointView == null) {
					return;
				}
				// Render size is captured on the first event with positive sizes, and is reset by
				// showPdf for each newly shown document.
				if (mSavedPageHeight < 0) { // 首次获取页面渲染尺寸
					int viewWidth = mPdfAdapter.getViewWidth();
					int viewHeight = mPdfAdapter.getViewHeight();
					if (viewHeight >= AppDeviceInfo.screenLongSide) {
						mHasYScroll = true;
					}
					// Nothing is saved while either size is zero, so the next event tries again.
					if (viewWidth <= 0 || viewHeight <= 0) {
						return; // 尚未获取到合理值，先不进行任何渲染
					}
					mSavedPageHeight = viewHeight;
					mSavedPageWidth = viewWidth;
					LevelLogger.logInfo(TAG, "cursor init render size: "
							+ mSavedPageWidth + "x" + mSavedPageHeight
							+ ", pointLayer=" + mPointView.getWidth() + "x" + mPointView.getHeight()
							+ ", hasYScroll=" + mHasYScroll);
				}
				short sentPdfWidth = cursorPos.pdfWidth;
				short sentPdfHeight = cursorPos.pdfHeight;
				float sentX = cursorPos.x_offset;
				float sentY = cursorPos.y_offset;
				// Scales from the sender's page size to the local one. For example, x 300 on a
				// 600-wide remote page with a 1080-wide local page gives 540.
				float calcX = mSavedPageWidth * sentX / sentPdfWidth;
				float calcY = mSavedPageHeight * sentY / sentPdfHeight;
				// On success the offset is written into mTmpPageLocation, which is also the value
				// logged below; on failure the buffer keeps its earlier content and the position
				// stays page-relative.
				boolean getPageOffset = getCurrentPageOffset(mTmpPageLocation);
				if (getPageOffset) {
					calcX += mTmpPageLocation[0];
					calcY += mTmpPageLocation[1];
				}
				// 以RedPointView的尺寸作为坐标范围，尚未布局时使用屏幕尺寸
				int pointW = mPointView.getWidth(), pointH = mPointView.getHeight();
				if (pointW <= 0) {
					pointW = (int) AppDeviceInfo.screenShortSide;
				}
				if (pointH <= 0) {
					pointH = (int) AppDeviceInfo.screenLongSide;
				}
				// Clamps into the layer; for example, calcY 2100 on a 1920-high layer becomes
				// 1920.
				if (calcY < 0) {
					calcY = 0;
				}
				if (calcY > pointH) {
					calcY = pointH;
				}
				if (calcX < 0) {
					calcX = 0;
				}
				if (calcX > pointW) {
					calcX = pointW;
				}
				// The cast truncates the fraction.
				int realX = (int) calcX;
				int realY = (int) calcY;
				LevelLogger.logInfo(TAG, "cursor map: remotePdf=" + sentPdfWidth + "x" + sentPdfHeight
						+ ", remotePos=(" + sentX + "," + sentY + ")"
						+ ", localPos=(" + realX + "," + realY + ")"
						+ ", pageOffset=(" + mTmpPageLocation[0] + "," + mTmpPageLocation[1] + ")"
						+ ", pointLayer=" + pointW + "x" + pointH);
				if (mPointView.getVisibility() != View.VISIBLE) {
					mPointView.setVisibility(View.VISIBLE);
				}
				mPointView.setPosition(realX, realY);
				break;
			case 20010:
				// 画笔形状同步
				ShapeManager.ShapeEvent shapeEvent = (ShapeManager.ShapeEvent) talkClassEvent.data;
				boolean repainted = true;
				int cursorPage = mCurrentServerPage;
				switch (shapeEvent.actionType) {
					// Action 1 adds, 2 removes, 3 only repaints, 4 clears the page and 5 replaces
					// its shapes; any other code changes nothing and skips the repaint.
					case 1:
						for (BaseShape shape : shapeEvent.shapes) {
							mShapeManager.addShape(shape, cursorPage);
						}
						break;
					case 2:
						for (BaseShape shape : shapeEvent.shapes) {
							mShapeManager.removeShape(shape, cursorPage);
						}
						break;
					case 3:
						// 仅重绘
						break;
					case 4:
						mShapeManager.clearPage(cursorPage);
						break;
					case 5:
						mShapeManager.clearPage(cursorPage);
						for (BaseShape shape : shapeEvent.shapes) {
							mShapeManager.addShape(shape, cursorPage);
						}
						break;
					default: // 默认不处理
						repainted = false;
						break;
				}
				if (mPdfPager == null) {
					return;
				}
				if (repainted) {
					// 发生了重绘，则取出对应页面进行重绘，如果当前页面已经被回收了，那么不需要进行绘制
					int offPageCount = mPdfPager.getOffscreenPageLimit();
					int currentPage = mPdfPager.getCurrentItem();
					// With limit 1 and current item 5, only pages 4 to 6 can have views; shapes
					// for any other page are only stored in ShapeManager.
					if (cursorPage < currentPage - offPageCount || cursorPage > currentPage + offPageCount) {
						// 当前页已经不在预加载区间内
					} else {
						int count = mPdfPager.getChildCount();
						for (int i = 0; i < count; i++) {
							View group = mPdfPager.getChildAt(i);
							if ((int) group.getTag() == cursorPage) {
								PaletteView page = group.findViewById(R.id.page);
								Drawable background = page.getBackground();
								// Only a page whose background is a ShapeDrawable gets the new
								// shape list and is invalidated.
								if (background instanceof ShapeDrawable) {
									ShapeDrawable res = (ShapeDrawable) background;
									res.setShapes(mShapeManager.getShapes(cursorPage));
									res.invalidateShapes();
								}
							}
						}
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Called by the presenter after an open attempt; mPdfOk is set for both outcomes, before the
	 * success check.
	 */
	@Override
	public void onOpenPdfSuc(PdfPageInfo info) {
		if (info == null) {
			return;
		}
		mPdfOk = true;
		if (info.isSuccess()) {
			showPdf(info);
			if (mPdfChanging) {
				DataCollect.onAppEvent(getContext(), "SYS_change_textbook_success");
			}
			// 将PDF信息同步出去
			EventBus.getDefault().post(new ClassEvent(3, info));
			if (mTeaReplaceState) {
				mTeaReplaceState = false;
				mClassRoom.showToastTips(getRString("class_status_change_suc"), 2L, 2000);
			}
		} else {
			if (mPdfChanging) {
				DataCollect.onAppEvent(getContext(), "SYS_change_textbook_fail");
			}
			Toast.makeText(getContext(), "PDF打开失败，重试", Toast.LENGTH_SHORT).show();
		}
		// Cleared on either outcome, so only one result is logged per change.
		mPdfChanging = false;

	}

	/**
	 * Builds a new adapter for each document and resets the saved render size, so the next cursor
	 * event reads it again.
	 */
	private void showPdf(PdfPageInfo info) {
		if (info == null) {
			return;
		}
		hiddenPdfView();
		mProgressbar.setVisibility(View.GONE);
		mPdfPager.setVisibility(View.VISIBLE);
		mTotalPageNum = info.pageCount;
		mSavedPageWidth = -1;
		mSavedPageHeight = -1;
		mHasYScroll = false;
		final int pageCount = info.pageCount;
		mPdfAdapter = new PdfPagerAdapter(getActivity(), mPdfPager, info.pageWidth,
				info.pageHeight, pageCount,
				ShapeManager.getInstance());

		mPdfAdapter.setOnPageClickListener(mPdfClickListener);
		mPdfAdapter.setScrollEnabled2(false);
		mPdfPager.setAdapter(mPdfAdapter);

		// Removing the previous listener keeps one listener per document; otherwise old listeners
		// with a stale pageCount would keep writing the label.
		if (mPageChangeListener != null) {
			mPdfPager.removeOnPageChangeListener(mPageChangeListener);
		}
		mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				GlobalParams.errorCode = position;
				String pageNum = (position + 1) + "/" + pageCount;
				mPageNumber.setText(pageNum);
				// This fragment's own onSvcEvent also receives this 20019 through EventBus.
				EventBus.getDefault().post(new TalkClassEvent(20019, position));
			}
		};
		mPdfPager.addOnPageChangeListener(mPageChangeListener);
		// Each new document starts on page 1, and the label is set directly here.
		mPdfPager.setCurrentItem(0, false);
		String pageNum = 1 + "/" + mTotalPageNum;
		mPageNumber.setText(pageNum);

	}

	public void setPagingEnabled(boolean enabled) {
		mPdfPager.setPagingEnabled(enabled);
	}

	/**
	 * States 1 and 2 count as a failed textbook change while one is in progress; 0 is used before
	 * a retry and 3 by hiddenPdfView. The progress view is created and attached once, and later
	 * calls only make it visible again.
	 */
	@Override
	public void showPdfView(int state) {
		if ((state == 1 || state == 2)
				&& mPdfChanging) {
			DataCollect.onAppEvent(getContext(), "SYS_change_textbook_fail");
		}
		//显示加载进度图
		if (mDownloadProgressView == null) {
			mDownloadProgressView = new DownloadProgressView(getContext());
			// Tapping the layer retries the stored URL list with the current presenter, or shows
			// state 2 when there is none.
			mDownloadProgressView.setLayerClickListener(v -> {
				if (CollectionUtils.isEmpty(mDownUrls)) {
					showPdfView(2);
					return;
				}
				// 直接从当前的下载URL中进行下载
				showPdfView(0);
				// 加载pdf
				mPdfPresenter.openPdfList(mDownUrls);
			});
			mDownloadProgressView.attachTo(mRoot);
		} else {
			mDownloadProgressView.setVisibility(View.VISIBLE);
		}
		mDownloadProgressView.setState(state);
	}

	@Override
	public void updatePdfView(DownloadHelper downloadHelper, long complete, long total, long speed) {
		// Progress is forwarded only once some bytes have arrived and the progress view exists.
		if (complete > 0 && mDownloadProgressView != null) {
			mDownloadProgressView.updateProgress(complete, total);
		}
	}

	@Override
	public void hiddenPdfView() {
		if (mDownloadProgressView != null) {
			mDownloadProgressView.setState(3);
		}
	}

	/**
	 * Ignores calls before an adapter exists and indices outside 0..count-1, so moveToLast on page
	 * 0 and moveToNext on the last page do nothing.
	 */
	public void moveTo(int index, boolean smooth) {
		if (mPdfAdapter == null) {
			return;
		}
		if (index > mPdfAdapter.getCount() - 1 || index < 0) {
			return;
		}
		mPdfPager.setCurrentItem(index, smooth);
	}

	public void moveToCurrent() {
		moveTo(mCurrentServerPage, false);
	}

	public void moveToLast(boolean smooth) {
		moveTo(getCurrentItem() - 1, smooth);
	}

	public void moveToNext(boolean smooth) {
		moveTo(getCurrentItem() + 1, smooth);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		PdfFragmet self = this;
		// Scoping to the activity shares one PdfViewModel with the activity's other components;
		// the observer follows the view lifecycle, so it stops when the view is destroyed.
		mPdfViewModel = new ViewModelProvider(activity).get(PdfViewModel.class);
		mPdfViewModel.getStatus().observe(getViewLifecycleOwner(), page -> self.updateCurrentServerPage((int) page));
	}

	/**
	 * 同步服务器切换了PDF页，这里应该立刻更新为对应的页
	 *
	 * @param page 服务器指定的当前页
	 */
	private void updateCurrentServerPage(int page) {
		mCurrentServerPage = page;
		if (mPdfPager == null) {
			return;
		}
		int currentPage = mPdfPager.getCurrentItem();
		if (currentPage == page + 1 || currentPage == page - 1) {
			// 相邻页时平滑移动过去
			moveTo(page, true);
		} else if (currentPage != page) {
			mPdfPager.setCurrentItem(page, false);
		}
		String pageStr = (page + 1) + "/" + mTotalPageNum;
		mPageNumber.setText(pageStr);
	}
}
