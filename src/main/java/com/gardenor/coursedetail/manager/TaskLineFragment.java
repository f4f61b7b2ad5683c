/*
 * Runs a matching exercise in which each example's picture sits in the left column and its word in
 * the right column. The learner links them by tapping one item on each side, or by dragging from
 * one to the other across a touch layer. Links are kept as parallel lists of left and right row
 * indexes, and lineMap turns each link into an encoded Rect mapped to a color for the dashed-line
 * drawable. computeLayout measures row positions on the first touch after each reset,
 * handleTouchUp interprets gestures, and connectSelected replaces conflicting links. On submit,
 * canSubmit requires every row linked, checkAnswer colors each link green or red, and the result
 * goes to taskHost.
 */
package com.gardenor.coursedetail.manager;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.DashedLineDrawable;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.view.RecycleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 连线题
 */
@NBSInstrumented
public class TaskLineFragment extends BaseTask implements View.OnTouchListener, View.OnClickListener {

	public static final String[] PAGE_IDS = { "4101", };

	private TextView titleView;
	private LinearLayout leftColumn;
	private LinearLayout rightColumn;
	private View lineView;
	private View touchView;
	private DashedLineDrawable lineDrawable;

	/**
	 * Entry i of leftIndexes and rightIndexes together form one link; connectSelected keeps each
	 * left row and each right row in at most one link.
	 */
	private ArrayList<Integer> leftIndexes = new ArrayList<>();
	private ArrayList<Integer> rightIndexes = new ArrayList<>();
	/**
	 * Slots 0-1 hold the screen position of the last touch down, and slots 2-3 that of the last
	 * touch up.
	 */
	private int[] touchPoints = new int[4];
	/**
	 * -1 means nothing is selected on that side.
	 */
	private int selectedLeft = -1;
	private int selectedRight = -1;
	/**
	 * Screen bounds of the left column, right column and page root, measured in computeLayout.
	 */
	private Rect leftRect = new Rect();
	private Rect rightRect = new Rect();
	private Rect containerRect = new Rect();

	/**
	 * Vertical center of each row, shared by both columns, measured from the left column's top
	 * plus 42dp.
	 */
	private ArrayList<Integer> rowCenters = new ArrayList<>();

	/**
	 * The x where lines start, relative to the touch layer; 0 doubles as the not-yet-measured flag
	 * for computeLayout.
	 */
	private int leftBound;
	private int topBound;
	/**
	 * Keys come from buildRect, and Rect compares by value, so rebuilding the Rect for a link
	 * finds its entry. Values are line colors, 0 until checkAnswer grades the link.
	 */
	private HashMap<Rect, Integer> lineMap = new HashMap<>();

	private ArrayList<TaskTopicBean.EgsBean> egsList = new ArrayList<>(); // 数据

	private ArrayList<View> picBgViews = new ArrayList<>(); // 选中背景框
	private ArrayList<View> answerMarks = new ArrayList<>(); // 对勾/叉
	private ArrayList<View> picItems = new ArrayList<>(); // 图片项背景
	private ArrayList<View> wordItems = new ArrayList<>(); // 文字背景
	private ArrayList<TextView> wordViews = new ArrayList<>(); // 文字
	private ArrayList<RecycleImageView> picImages = new ArrayList<>(); // 图片

	@Override
	protected boolean isOptional() {
		// Requires every example's picture to be named and cached, plus any audio or avatar that
		// is named; null examples or missing egs give false.
		return taskHost.checkEgsFiles(false, true, false);
	}

	@Override
	protected void initView() {
		view = View.inflate(context, R.layout.page_task_line, null);

		bindViews();

		// 画线
		lineDrawable = new DashedLineDrawable(0xFF92DBFF, DensityUtil.dipToPx(2.0F));
		lineView.setBackgroundDrawable(lineDrawable);
	}

	private void bindViews() {
		titleView = view.findViewById(R.id.tv_task_title);
		leftColumn = view.findViewById(R.id.mLlLeft);
		rightColumn = view.findViewById(R.id.mLlRight);
		lineView = view.findViewById(R.id.mRlLine);
		touchView = view.findViewById(R.id.mRlTouch);
		// All gestures go through onTouch on this overlay rather than through the item views.
		touchView.setOnTouchListener(this);
	}

	/**
	 * 是否在item上
	 * 
	 * @return 是否按在左侧图片或右侧文字上
	 */
	private boolean isTouchOnItem(int x, int y) {
		// Checks each left child together with the word view of the same index, so wordViews must
		// have at least as many entries as the left column has children.
		Rect rect = new Rect();
		for (int i = 0; i < leftColumn.getChildCount(); i++) {
			View child = leftColumn.getChildAt(i);
			child.getGlobalVisibleRect(rect);
			if (rect.contains(x, y)) {
				return true;
			}

			child = wordViews.get(i);
			rect.setEmpty();
			child.getGlobalVisibleRect(rect);
			if (rect.contains(x, y)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the index of the child in the chosen column whose on-screen bounds contain the
	 * point, or -1.
	 */
	private int findItemIndex(boolean leftItem, int x, int y) {
		Rect rect = new Rect();
		View view;
		LinearLayout group = leftItem ? leftColumn : rightColumn;
		for (int i = 0; i < group.getChildCount(); i++) {
			view = group.getChildAt(i);
			rect.setEmpty();
			view.getGlobalVisibleRect(rect);
			if (rect.contains(x, y)) {
				return i;
			}
		}

		return -1;

	}

	/**
	 * A new link starts with color 0 until it is graded.
	 */
	private void addLine(int rectLeftIdx, int rectRightIdx) {
		leftIndexes.add(rectLeftIdx);
		rightIndexes.add(rectRightIdx);
		lineMap.put(buildRect(rectLeftIdx, rectRightIdx), 0);
	}

	/**
	 * Encodes a link rather than a real rectangle: left is the x where lines start, top is the x
	 * where they end, right is the left row's y, and bottom is the right row's y. Example:
	 * leftBound 300, topBound 500 and rowCenters {100, 260, 420} give link (1, 2) left 300, top
	 * 500, right 260, bottom 420.
	 */
	private Rect buildRect(int idxLeft, int idxRight) {
		Rect rect = new Rect();
		rect.left = leftBound;
		rect.right = rowCenters.get(idxLeft);
		rect.top = topBound;
		rect.bottom = rowCenters.get(idxRight);
		return rect;
	}

	/**
	 * The topic answer must split on | into exactly two parts. The second part is a comma list in
	 * which entry r is the left row that right row r belongs to. Example: "x|1,0" expects right 0
	 * linked to left 1 and right 1 linked to left 0.
	 */
	private boolean checkAnswer() {
		boolean result = true;
		int len = leftIndexes.size();
		int rights[] = new int[len];
		String answers[] = taskHost.topic.answer.split("\\|");

		if (answers.length != 2) {
			Toast.makeText(context, ResUtils.getLocalizedString("coursedetail_task_res_error"), Toast.LENGTH_SHORT).show();
			return false;
		}

		String ids[] = answers[1].split(",");
		// lineMap is rebuilt from scratch so every link receives its grading color.
		lineMap.clear();

		int l;
		int r;
		int rectLeftIdx;
		int rectRightIdx;
		for (int i = 0; i < leftIndexes.size(); i++) {
			l = leftIndexes.get(i);
			r = rightIndexes.get(i);
			rectLeftIdx = l;
			rectRightIdx = r;

			try {
				Rect rect = buildRect(rectLeftIdx, rectRightIdx);

				// 一个不对就是错
				boolean isError = (l != Integer.parseInt(ids[r]));
				// One wrong link makes the result false, but the loop continues so every link is
				// still colored.
				result = !isError && result;
				lineMap.put(rect, (isError) ? 0xFFFF827A : 0xFF9FD808);
				answerMarks.get(l).setVisibility(View.VISIBLE);
				answerMarks.get(l).setSelected(!isError);
				picBgViews.get(l).setVisibility(View.VISIBLE);

				picItems.get(l).setBackgroundResource(isError ? R.drawable.btn_rectangle_red : R.drawable.btn_rectangle_green);
				wordViews.get(r).setBackgroundResource(isError ? R.drawable.btn_rectangle_red : R.drawable.btn_rectangle_green);
				wordViews.get(r).setTextColor(isError ? 0xFFFF827A : 0xFF9FD808);
			} catch (Exception ex) {
				// A non-numeric id, or an index outside ids or the view lists, ends grading with a
				// toast and false.
				ex.printStackTrace();
				Toast.makeText(context, ResUtils.getLocalizedString("coursedetail_task_res_error"), Toast.LENGTH_SHORT).show();

				return false;
			}
			rights[i] = rightIndexes.get(leftIndexes.get(i));
		}

		// content is a one-based comma list built only for the log line below.
		String content = "";
		for (int i = 0; i < len; i++) {
			if (i == len - 1) {
				content += (1 + rights[i]);
			} else {
				content += (1 + rights[i]) + ",";
			}
		}

		lineDrawable.setColorMap(lineMap);

		Log.e("TaskLineCtrl", taskHost.topic.answer + "-" + result + "对吗？" + content);
		return result;
	}

	/**
	 * Restores the default look of every item on one side except the item currently selected
	 * there.
	 */
	private void resetUnselected(boolean left) {
		if (left) {
			for (int i = 0; i < leftColumn.getChildCount(); i++) {
				if (i != selectedLeft) {
					picItems.get(i).setBackgroundResource(R.drawable.btn_rectangle_blue4);
					picBgViews.get(i).setVisibility(View.GONE);
				}
			}
		} else {
			for (int i = 0; i < rightColumn.getChildCount(); i++) {
				if (i != selectedRight) {
					wordViews.get(i).setBackgroundResource(R.drawable.btn_rectangle_blue4);
					wordViews.get(i).setTextColor(0xFF1E1E1E);
				}
			}
		}
	}

	/**
	 * A gesture that ends on the item where it began selects that item, or links it when the other
	 * side already has a selection. A gesture that begins on an item in one column and ends on an
	 * item in the other links those two directly. Any other combination leaves the state
	 * unchanged.
	 */
	private void handleTouchUp() {
		int idxLeft = findItemIndex(true, touchPoints[2], touchPoints[3]);

		if (idxLeft == -1) {
			int idxRight = findItemIndex(false, touchPoints[2], touchPoints[3]);

			// 选中右边项
			if (idxRight != -1) {

				// rightRect holds the down point only when the gesture began in the right column,
				// which makes this a tap; a gesture begun in the left column goes to the drag
				// branch below.
				if (idxRight >= 0 && rightRect.contains(touchPoints[0], touchPoints[1])) {
					int idx = findItemIndex(false, touchPoints[0], touchPoints[1]);
					if (idx == -1) {
						return;
					}
					// Down and up on different right items are ignored.
					if (idxRight == idx) {
						selectedRight = idxRight;

						if (selectedLeft >= 0) {
							connectSelected();
						} else {
							wordViews.get(idxRight).setBackgroundResource(R.drawable.btn_rectangle_blue5);
							wordViews.get(selectedRight).setTextColor(0xFFFFFFFF);
							resetUnselected(false);
						}
					}

				} else if (leftRect.contains(touchPoints[0], touchPoints[1])) {
					int idx = findItemIndex(true, touchPoints[0], touchPoints[1]);
					if (idx == -1) {
						return;
					}

					selectedRight = idxRight;
					selectedLeft = idx;

					connectSelected();
				}
			}
		} else {
			if (idxLeft >= 0 && leftRect.contains(touchPoints[0], touchPoints[1])) {
				int idx = findItemIndex(true, touchPoints[0], touchPoints[1]);
				if (idx == -1) {
					return;
				}

				if (idxLeft == idx) {
					selectedLeft = idxLeft;

					if (selectedRight >= 0) {
						connectSelected();
					} else {
						picBgViews.get(idxLeft).setVisibility(View.VISIBLE);
						resetUnselected(true);
					}
				}
			} else if (rightRect.contains(touchPoints[0], touchPoints[1])) {
				int idx = findItemIndex(false, touchPoints[0], touchPoints[1]);
				if (idx == -1) {
					return;
				}

				selectedRight = idx;
				selectedLeft = idxLeft;

				connectSelected();
			}
		}
	}

	/**
	 * Drops any existing link of selectedLeft, then any existing link of selectedRight, so each
	 * item ends up in one link. indexOf runs again after the first removal because positions have
	 * shifted. Example: with links (0,1) and (2,3), linking left 0 to right 3 leaves only (0,3).
	 */
	private void connectSelected() {
		int idx;
		int oldLeft;
		int oldRight;

		idx = leftIndexes.indexOf(selectedLeft);
		if (idx != -1) {
			oldLeft = leftIndexes.get(idx);
			oldRight = rightIndexes.get(idx);
			Rect rect = buildRect(oldLeft, oldRight);

			if (rect != null) {
				lineMap.remove(rect);
			}

			picItems.get(oldLeft).setBackgroundResource(R.drawable.btn_rectangle_blue4);
			wordViews.get(oldRight).setBackgroundResource(R.drawable.btn_rectangle_blue4);
			leftIndexes.remove(idx);
			rightIndexes.remove(idx);
		}
		idx = rightIndexes.indexOf(selectedRight);
		if (idx != -1) {
			oldLeft = leftIndexes.get(idx);
			oldRight = rightIndexes.get(idx);
			Rect rect = buildRect(oldLeft, oldRight);
			if (rect != null) {
				lineMap.remove(rect);
			}

			picItems.get(oldLeft).setBackgroundResource(R.drawable.btn_rectangle_blue4);
			wordViews.get(oldRight).setBackgroundResource(R.drawable.btn_rectangle_blue4);

			rightIndexes.remove(idx);
			leftIndexes.remove(idx);
		}

		picBgViews.get(selectedLeft).setVisibility(View.GONE);
		wordViews.get(selectedRight).setBackgroundResource(R.drawable.btn_rectangle_blue4);
		wordViews.get(selectedRight).setTextColor(0xFF1E1E1E);
		addLine(selectedLeft, selectedRight);

		lineDrawable.setColorMap(lineMap);

		// Both selections return to -1 so the next gesture starts with nothing selected.
		selectedLeft = -1;
		selectedRight = -1;
	}

	/**
	 * Runs only while leftBound is 0, which is on the first touch down after creation or reset,
	 * when the views are laid out. The first two row centers are measured and later ones are
	 * extrapolated from their spacing. Example: measured centers of 100 and 260 give a gap of 160,
	 * so the third row is at 420.
	 */
	private void computeLayout() {
		if (leftBound == 0) {
			rowCenters.clear();
			leftRect.setEmpty();
			rightRect.setEmpty();
			containerRect.setEmpty();
			if (leftRect.isEmpty()) {
				leftColumn.getGlobalVisibleRect(leftRect);
			}
			if (rightRect.isEmpty()) {
				rightColumn.getGlobalVisibleRect(rightRect);
			}
			if (containerRect.isEmpty()) {
				view.getGlobalVisibleRect(containerRect);
			}
			int len = leftColumn.getChildCount();

			View items;
			Rect item = new Rect();
			Rect touch = new Rect();
			touchView.getGlobalVisibleRect(touch);
			leftColumn.getGlobalVisibleRect(item);
			// leftBound is the left column's right edge and topBound the first word's left edge,
			// both relative to the touch layer.
			leftBound = item.right - touch.left;
			item.setEmpty();
			wordViews.get(0).getGlobalVisibleRect(item);
			topBound = item.left - touch.left;
			item.setEmpty();
			int gap = 0;
			for (int i = 0; i < len; i++) {
				if (gap == 0) {
					items = leftColumn.getChildAt(i);
					items.getGlobalVisibleRect(item);
					rowCenters.add((item.bottom - item.top) / 2 + item.top - leftRect.top + DensityUtil.dipToPx(42.0F));

					if (i >= 1) {
						gap = rowCenters.get(i) - rowCenters.get(i - 1);
					}
				} else {
					rowCenters.add(rowCenters.get(i - 1) + gap);
				}
			}
		}
	}

	/**
	 * Reuses item views from earlier calls, inflates new ones when there are more examples, and
	 * detaches views past the example count. A null example, or one with an empty picture or word,
	 * stops the build at that row and leaves later rows unbuilt.
	 */
	private void buildItems() {

		egsList = taskHost.topic.content.egs;

		if (egsList == null || egsList.size() <= 0) {
			return;
		}

		int count = egsList.size();

		LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		TaskTopicBean.EgsBean egb = null;

		int itemSize = wordItems.size();

		for (int i = 0; i < count; i++) {
			egb = egsList.get(i);
			if (egb == null) {
				return;
			}

			if (TextUtils.isEmpty(egb.picture)) {
				return;
			}

			// 已有的item直接重用
			if (i < itemSize) {
				if (TextUtils.isEmpty(egb.word)) {
					return;
				}

				wordViews.get(i).setText(egb.word);

				View picItem = picItems.get(i);
				new RoundedImageTarget()
						.into(picImages.get(i))
						.setRadii(DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F))
						.loadFile(context, taskHost.getCacheFile(egb.picture));
				// Reused rows are reset to the ungraded look so marks and colors from an earlier
				// attempt do not carry over.
				answerMarks.get(i).setVisibility(View.GONE);
				picBgViews.get(i).setVisibility(View.GONE);
				picItem.setBackgroundResource(R.drawable.btn_rectangle_blue4);
				if ((picItem.getParent()) != leftColumn) {
					ViewUtils.moveViewToGroup(picItem, leftColumn, slp);
				}
				View wordItem = wordItems.get(i);
				if ((wordItem.getParent()) != rightColumn) {
					ViewUtils.moveViewToGroup(wordItem, rightColumn, slp);
				}
				wordItem.setBackgroundResource(R.drawable.btn_rectangle_blue4);
			} else {
				// item不够时新建
				View picItem = View.inflate(view.getContext(), R.layout.item_line_pic, null);
				if (TextUtils.isEmpty(egb.picture)) {
					return;
				}

				picItems.add(picItem);
				answerMarks.add(picItem.findViewById(R.id.mIvAnswer));
				picBgViews.add(picItem.findViewById(R.id.mViewPicBg));
				RecycleImageView ivItem = (RecycleImageView) picItem.findViewById(R.id.mIvItem);
				new RoundedImageTarget()
						.into(ivItem)
						.setRadii(DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F), DensityUtil.dipToPx(10.0F))
						.loadFile(context, taskHost.getCacheFile(egb.picture));
				picImages.add(ivItem);
				ViewUtils.moveViewToGroup(picItem, leftColumn, slp);

				View wordItem = View.inflate(view.getContext(), R.layout.item_line_word, null);
				if (TextUtils.isEmpty(egb.word)) {
					return;
				}
				wordItems.add(wordItem);
				TextView tvItem = (TextView) wordItem.findViewById(R.id.mTvItem);
				tvItem.setText(egb.word);
				wordViews.add(tvItem);
				// Rows after the first get a 40dp top margin.
				if (i > 0) {
					slp.setMargins(0, DensityUtil.dipToPx(40.0F), 0, 0);
				}
				ViewUtils.moveViewToGroup(wordItem, rightColumn, slp);
			}

		}

		// 多余的item移除
		for (int i = count; i < itemSize; i++) {
			// The views stay in the lists, so a later topic with more examples reuses them.
			ViewUtils.moveViewToGroup(wordItems.get(i), null, null);
			ViewUtils.moveViewToGroup(picItems.get(i), null, null);
		}
	}

	@Override
	public boolean canSubmit() {
		// Every example row must be linked before grading; otherwise a prompt is shown and
		// submission is refused.
		if (rightIndexes.size() != egsList.size() || leftIndexes.size() != egsList.size()) {
			Toast.makeText(context, ResUtils.getLocalizedString("course_task_tips_select"), Toast.LENGTH_SHORT).show();
			return false;
		}

		// Only a correct result is written into the answer record; a wrong one is still sounded
		// and reported as wrong.
		if (checkAnswer()) {
			taskHost.playResultSound(TaskAnswerStore.STATUS_CORRECT);
			taskHost.commitResult(TaskAnswerStore.STATUS_CORRECT);
			taskHost.updateAnswer(TaskAnswerStore.STATUS_CORRECT);
		} else {
			taskHost.playResultSound(0);
			taskHost.commitResult(0);
		}

		// Removing the listener freezes the graded links.
		touchView.setOnTouchListener(null);

		return super.canSubmit();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Measurement needs laid-out views, so it is deferred to the first touch.
			computeLayout();
			// Event coordinates are shifted by the page root's screen origin to match the global
			// rects used for hit tests.
			touchPoints[0] = (int) event.getX() + containerRect.left;
			touchPoints[1] = (int) event.getY() + containerRect.top;

			// Returning true only when the touch starts on an item keeps the later up event coming
			// to this listener; other touches are not consumed.
			return isTouchOnItem(touchPoints[0], touchPoints[1]);
		case MotionEvent.ACTION_UP:
			touchPoints[2] = (int) event.getX() + containerRect.left;
			touchPoints[3] = (int) event.getY() + containerRect.top;
			handleTouchUp();
			return true;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		switch (v.getId()) {

		default:
			break;
		}

		super.onClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void prepareView() {
		super.prepareView();
		// Nothing is built without a topic.
		if (taskHost.topic == null) {
			return;
		}

		refreshView();
	}

	public void refreshView() {
		TaskTopicBean topic = taskHost.topic;
		if (topic == null) {
			return;
		}

		// 设置标题
		ResUtils.setText(titleView, getTitleResName(topic.type));
		// 重用已有的view填充数据
		buildItems();
	}

	@Override
	public TaskAnswerBean getAnswer() {
		return taskHost.answer;
	}

	@Override
	public void reset() {
		// Clearing leftBound makes computeLayout measure again on the next touch.
		leftBound = 0;
		super.reset();
	}
}
