/*
 * Runs a card-matching exercise in which each content entry yields two cards, one showing its
 * picture and one its word picture, shuffled into a two-column grid of at most six. After
 * loadContent builds the grid, a delayed action 20004 flips every card to its back. A click on a
 * back turns it over through that grid position's out/in animators, and the in-animator's end
 * listener drives evaluatePair. Picks are held in firstCard and secondCard: a match sets the
 * entry's bit in matchedMask, and a mismatch flips both back after the red blink. When every shown
 * entry's bit is set, the end of the success blink reports answer 1 to the host.
 */
package com.gardenor.coursedetail.manager;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean.ContentBean;
import com.gardenor.coursedetail.bean.TaskTopicBean.EgsBean;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.util.RefreshThrottle;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("unused")
public class FlipMatchFragment extends BaseTask {

	/**
	 * Topic types this task handles; prepareView loads nothing when the topic type is not in this
	 * list.
	 */
	public static final String[] matchTypes = new String[] { "8205" };
	private int typeIndex = 0;

	private static final int PICK_ZERO = 0;
	private static final int PICK_NONE = 0;
	private static final int PICK_FIRST = 1;

	// 每一位代表一个需要配对的数据是否已配对成功
	private int matchedMask = 0;

	/***
	 * 需要显示的卡片数量
	 */
	private int cardCount = 0;

	private TextView titleView;
	private RelativeLayout cardContainer;

	/***
	 * 卡片信息列表
	 */
	private ArrayList<EgsBean> egsList = new ArrayList<>();

	/***
	 * 翻转卡片动画
	 */
	private Animator[] matchOutAnims;
	private Animator[] matchInAnims;

	/**
	 * Set by the first click on a card back; before that, in-animation ends (such as the flip to
	 * backs after the opening reveal) skip evaluatePair.
	 */
	private boolean flipping = false;

	/**
	 * Picks in click order; while both are set a pair is being judged and further clicks on backs
	 * are ignored until clearPicks.
	 */
	private CardHolder firstCard = null;
	private CardHolder secondCard = null;

	/**
	 * order.get(gridPosition) gives a card number: number / 2 is the entry in egsList, and an odd
	 * number marks the word-picture card. Example: number 5 is entry 2's word card.
	 */
	private ArrayList<Integer> order = new ArrayList<>();

	/**
	 * Marked on every flip; clicks on backs are ignored while isCoolingDown() is true, with the
	 * interval set to 600 in loadContent.
	 */
	private RefreshThrottle taskTimer = new RefreshThrottle();

	/**
	 * Per-card state and views; enabled means the card currently shows its image side, and
	 * pairIndex holds the grid position, which also selects that position's animators.
	 */
	private static class CardHolder {
		/***
		 * true 时显示单词图片，false 时显示图片
		 */
		private boolean faceUp;
		/**
		 * Stays -1 until bound, and flipCards does nothing for a negative position.
		 */
		private int pairIndex = -1;
		private boolean enabled = true;
		private int index;

		private RecycleImageView imageView;
		private RelativeLayout background;
		private ImageView rectView;

		private CardHolder(View view) {
			imageView = (RecycleImageView) view.findViewById(R.id.mIvImage);
			background = (RelativeLayout) view.findViewById(R.id.mRlBg);
			rectView = (ImageView) view.findViewById(R.id.rect_iv);
		}

		static boolean isEnabled(CardHolder holder) {
			return holder.enabled;
		}

		static boolean isFaceUp(CardHolder holder) {
			return holder.faceUp;
		}

		static RecycleImageView getImageView(CardHolder holder) {
			return holder.imageView;
		}

		static ImageView getRectView(CardHolder holder) {
			return holder.rectView;
		}

		// 卡片实体
		static RelativeLayout getBackground(CardHolder holder) {
			return holder.background;
		}

		static int getPairIndex(CardHolder holder) {
			return holder.pairIndex;
		}

		static int getIndex(CardHolder holder) {
			return holder.index;
		}

		/***
		 * 卡面使能，关乎能否点击
		 */
		static void setEnabled(CardHolder holder, boolean enabled) {
			holder.enabled = enabled;
		}

		/***
		 * 设置是否显示单词图片
		 */
		static void setFaceUp(CardHolder holder, boolean faceUp) {
			holder.faceUp = faceUp;
		}

		static void setPairIndex(CardHolder holder, int i) {
			holder.pairIndex = i;
		}

		/***
		 * 设置此卡片原始数据的下标
		 */
		static void setIndex(CardHolder holder, int i) {
			holder.index = i;
		}
	}

	/***
	 * @param holder
	 * @param index
	 *            在网格中的位置
	 */
	private void bindCard(CardHolder holder, int index) {
		// Rejects positions past two cards per entry; order holds only cardCount numbers, so
		// callers pass positions below cardCount.
		if (egsList == null || index >= egsList.size() * 2)
			return;
		int pi = order.get(index);
		CardHolder.setPairIndex(holder, index);
		// Example: grid position 3 holding order number 4 gives entry 2 with faceUp false, so it
		// shows the picture.
		CardHolder.setIndex(holder, pi / 2);
		CardHolder.setFaceUp(holder, pi % 2 != 0);

		EgsBean pairBean = egsList.get(CardHolder.getIndex(holder));

		// The word-picture card loads pictureWord and the other loads picture, both read from the
		// host's cache file with 10dp rounded corners.
		String baseUrl = CardHolder.isFaceUp(holder) ? pairBean.pictureWord : pairBean.picture;
		new RoundedImageTarget().into(CardHolder.getImageView(holder)).setRadius(ScreenUtils.dipToPx(10))
				.loadFile(context, taskHost.getCacheFile(baseUrl));
		// Both sides carry the holder, so onClick finds the card whichever side is currently
		// clickable.
		CardHolder.getBackground(holder).setTag(holder);
		CardHolder.getImageView(holder).setTag(holder);
		applyCameraDistance(CardHolder.getBackground(holder), CardHolder.getImageView(holder));
	}

	private boolean isAllMatched() {
		// One bit per entry shown on the grid (two cards each). With 3 entries the target is
		// 0b111 = 7, so every shown entry's bit must be set before this returns true.
		int flags = (1 << (cardCount / 2)) - 1;

		return matchedMask == flags;
	}

	/***
	 * @param position
	 *            卡片数据的下标
	 */
	private void playAudio(int position) {

		if (taskHost.topic.content == null || position >= egsList.size())
			return;

		EgsBean bean = egsList.get(position);
		if (bean == null)
			return;
		AudioPlayerManager.getInstance().playFile(taskHost.actionFragment.getContext(),
				taskHost.getCachePath(bean.audio), false);
	}

	/***
	 * 翻转所有卡片并清除已选卡片
	 */
	private void resetFlipped() {
		if (cardCount <= 0)
			return;

		for (int i = 0; i < cardCount; i++) {
			CardHolder holder = getCard(i);
			// Disabling marks each card as showing its back, so a later click takes the flip-over
			// branch in onClick.
			CardHolder.setEnabled(holder, false);
			flipCards(CardHolder.getImageView(holder), CardHolder.getBackground(holder), i);
		}
		clearPicks();
	}

	/***
	 * @param firstView
	 *            翻出的视图
	 * @param secondView
	 *            翻入的视图
	 * @param index
	 *            在网格中位置
	 */
	private void flipCards(final View firstView, final View secondView, final int index) {
		if (index < 0) {
			return;
		}
		// Cancels any pending delayed 20004 flip (the opening reveal or a lone-card timeout), so
		// turning over a second card stops the first from being flipped back on its own.
		taskHost.actionFragment.removeActionById(20004);
		taskTimer.markTime();
		// Both sides stay unclickable until the in-animation ends and setClickableState re-enables
		// the visible one.
		firstView.setClickable(false);
		secondView.setClickable(false);
		// Animators belong to a grid position and are retargeted on each flip: the out animator
		// hides firstView while the in animator reveals secondView.
		matchOutAnims[index].setTarget(firstView);
		matchInAnims[index].setTarget(secondView);
		matchOutAnims[index].start();
		matchInAnims[index].start();
	}

	/**
	 * Reads the holder stored on the container's child at that grid position; returns null when
	 * there is no such child.
	 */
	private CardHolder getCard(int index) {
		View view = cardContainer.getChildAt(index);
		if (view != null)
			return (CardHolder) view.getTag();

		return null;
	}

	private void buildCards() {
		cardContainer.removeAllViews();

		for (int i = 0; i < cardCount; ++i) {
			View view = LayoutInflater.from(context).inflate(R.layout.task_card_item, null);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			String idString = "id_card_view" + i;
			// Ids are looked up by name so that later cards can use RelativeLayout rules that
			// reference earlier ones.
			view.setId(context.getResources().getIdentifier(idString, "id", context.getPackageName()));
			// Two columns: an even position goes below the card two places back, and an odd one to
			// the end of the card just before, each with a 20dp gap. Example: position 4 sits
			// below 2, and position 5 sits beside 4.
			if (i > 0 && i % 2 == 0) {
				int containerId = cardContainer.getChildAt(i - 2).getId();
				lp.addRule(RelativeLayout.BELOW, containerId);
				lp.addRule(RelativeLayout.ALIGN_START, containerId);
				lp.topMargin = ScreenUtils.dipToPx(20.0F);
			} else if (i > 0 && i % 2 > 0) {
				int containerId = cardContainer.getChildAt(i - 1).getId();
				lp.addRule(RelativeLayout.END_OF, containerId);
				lp.addRule(RelativeLayout.ALIGN_BOTTOM, containerId);
				lp.setMarginStart(ScreenUtils.dipToPx(20.0F));
			}

			view.setLayoutParams(lp);
			cardContainer.addView(view);
			CardHolder holder = new CardHolder(view);
			bindCard(holder, i);
			// The root view carries the holder too, which getCard reads.
			view.setTag(holder);
		}
	}

	private void loadContent() {
		ContentBean content = taskHost.topic.content;
		if (content == null || content.egs == null)
			return;

		egsList = content.egs;

		int cc = egsList.size() * 2;
		// 最多显示6个
		if (cc > 6) {
			cc = 6;
		}
		cardCount = cc;
		matchOutAnims = new Animator[cardCount];
		matchInAnims = new Animator[cardCount];
		taskTimer.setInterval(600);
		flipping = false;

		titleView.setText(ResourceUtil.getLocalizedString(getTitleResName(taskHost.topic.type)));

		shuffleOrder();
		buildCards();
		// After 2000, result code 0 of action 20004 reaches onResult and flips every card to its
		// back, ending the opening reveal.
		taskHost.actionFragment.commitAction(20004, 0, null, 2000);
	}

	private void shuffleOrder() {
		if (cardCount <= 0)
			return;

		// Because the numbers run only from 0 to cardCount-1, with more than three entries only
		// entries 0 to 2 are ever shown.
		order.clear();

		for (int i = 0; i < cardCount; ++i) {
			order.add(i);
		}

		// 打乱顺序
		Collections.shuffle(order);
	}

	private void hideCards() {
		for (int i = 0; i < cardCount; ++i) {
			// Hides the green or red frames that showFace left visible.
			CardHolder.getRectView(getCard(i)).setVisibility(View.GONE);
		}
	}

	private AlphaAnimation wrongAnim;
	private Animation rightAnim;

	private void clearPicks() {
		firstCard = null;
		secondCard = null;
	}

	private boolean hasNoPair() {
		return firstCard == null || secondCard == null;
	}

	/***
	 * 初始化动画
	 */
	private void initAnimations() {
		for (int i = 0; i < cardCount; ++i) {
			final int index = i;

			matchOutAnims[i] = AnimatorInflater.loadAnimator(view.getContext(), R.animator.flop_match_out);
			matchInAnims[i] = AnimatorInflater.loadAnimator(view.getContext(), R.animator.flop_match_in);
			// Only the in-animator has a listener: its end restores clickability and, once play
			// has started, judges the pick.
			matchInAnims[i].addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animator) {
					super.onAnimationEnd(animator);
					FlipMatchFragment.this.setClickableState(index);
					if (FlipMatchFragment.this.flipping) {
						FlipMatchFragment.this.evaluatePair(index);
					}
				}
			});
		}

		wrongAnim = (AlphaAnimation) AnimationUtils.loadAnimation(view.getContext(),
				R.anim.twinkle_rect_failed);
		// After the red blink, both mismatched cards flip back to their backs, are disabled, and
		// the picks are cleared so new clicks are accepted again.
		wrongAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (FlipMatchFragment.this.firstCard != null && FlipMatchFragment.this.secondCard != null) {
					flipCards(CardHolder.getImageView(FlipMatchFragment.this.firstCard),
							CardHolder.getBackground(FlipMatchFragment.this.firstCard),
							CardHolder.getPairIndex(FlipMatchFragment.this.firstCard));
					flipCards(CardHolder.getImageView(FlipMatchFragment.this.secondCard),
							CardHolder.getBackground(FlipMatchFragment.this.secondCard),
							CardHolder.getPairIndex(FlipMatchFragment.this.secondCard));

					CardHolder.setEnabled(FlipMatchFragment.this.firstCard, false);
					CardHolder.setEnabled(FlipMatchFragment.this.secondCard, false);

					FlipMatchFragment.this.clearPicks();
				}
			}
		});

		rightAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.twinkle_rect_success);
		// After the green blink the picks are cleared while the matched cards stay enabled and
		// image side up; if this was the last pair, the task result is committed.
		rightAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				FlipMatchFragment.this.clearPicks();

				if (FlipMatchFragment.this.isAllMatched()) {
					FlipMatchFragment.this.taskHost.updateAnswer(1);
					FlipMatchFragment.this.taskHost.commitResult(1);
				}
			}
		});
	}

	/***
	 * 比较两个卡片（是否相同）
	 *
	 * @param index
	 *            此处index是两个卡片中后点击的那一个
	 */
	private void evaluatePair(int index) {
		CardHolder holder = getCard(index);
		if (CardHolder.isFaceUp(holder) && CardHolder.isEnabled(holder)) {
			playAudio(CardHolder.getIndex(holder));
		}

		// Only the flip end of the second pick judges the pair. When just the first card is up, a
		// 20004 code-1 action is scheduled to flip it back after 3000. Example: clicking position
		// 4 schedules that flip-back, and clicking 1 then runs flipCards, which removes it.
		if (firstCard == null || secondCard == null || CardHolder.getPairIndex(secondCard) != index) {
			// 只翻开了一张卡片时，超时后翻回
			if (secondCard == null && firstCard != null) {
				taskHost.actionFragment.commitAction(20004, 1, index, 3000);
			}
			return;
		}

		boolean match = CardHolder.getIndex(firstCard) == CardHolder.getIndex(secondCard);
		if (match) {
			// The bit number is the entry index, the same bit layout isAllMatched tests.
			matchedMask |= 1 << CardHolder.getIndex(firstCard);
		}
		showFace(CardHolder.getRectView(firstCard), match);
		showFace(CardHolder.getRectView(secondCard), match);
	}

	private void commitResult(boolean match) {
		if (taskHost.actionFragment == null)
			return;

		// Result code 3 makes onResult play the right sound, and code 2 the wrong one.
		if (match) {
			taskHost.actionFragment.commitAction(20005, 3, null, 0);
		} else {
			taskHost.actionFragment.commitAction(20005, 2, null, 0);
		}
	}

	private void playSound(boolean playRightAudio) {
		// Stops any current sound first so quick successive results don't overlap.
		PlayUtil.stopPlayback(true);
		if (playRightAudio) {
			PlayUtil.play(context, R.raw.task_right_ding);
		} else {
			PlayUtil.play(context, R.raw.task_wrong);
		}
	}

	@Override
	protected boolean isOptional() {
		return false;
	}

	@Override
	protected void initView() {
		view = View.inflate(context, R.layout.fragment_task_flop_match, null);
		titleView = (TextView) view.findViewById(R.id.tv_task_title);
		cardContainer = (RelativeLayout) view.findViewById(R.id.card_list);
	}

	@Override
	public void onResult(int commitId, int resultCode, Object params) {
		switch (commitId) {
		// 延迟翻回卡片
		case 20004:
			// Code 0 ends the opening reveal; code 1 carries the grid position of a lone card
			// whose timeout ran out, which is flipped back and unpicked.
			if (resultCode == 0) {
				taskTimer.markTime();
				resetFlipped();
			} else if (resultCode == 1 && params instanceof Integer) {
				CardHolder holder = getCard((Integer) params);
				CardHolder.setEnabled(holder, false);

				flipCards(CardHolder.getImageView(holder), CardHolder.getBackground(holder), (Integer) params);

				clearPicks();
			}
			break;
		// 播放对错音效
		case 20005:
			playSound(resultCode == 3);
			break;
		default:
			super.onResult(commitId, resultCode, params);
			break;
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		taskHost.actionFragment.removeActionById(20004);
	}

	@Override
	public void reset() {
		super.reset();
		taskHost.actionFragment.removeActionById(20004);
		// Clears match progress and picks and hides the highlight frames; card sides and the order
		// are left as they are.
		matchedMask = 0;

		firstCard = null;
		secondCard = null;

		hideCards();

		AudioPlayerManager.getInstance().stopFilePlayback();

	}

	@Override
	public TaskAnswerBean getAnswer() {
		TaskAnswerBean answer = null;
		// Returns null until every shown pair is matched; a finished task reports answer 1 with
		// empty answer text.
		if (isAllMatched()) {
			this.taskHost.updateAnswer(1);
			answer = this.taskHost.answer;
			answer.answer = "";
		}
		return answer;
	}

	@Override
	public void onClick(View v) {
		CardHolder holder = (CardHolder) v.getTag();
		if (holder == null) {
			super.onClick(v);
			return;
		}

		// An enabled card shows its image, and tapping a word-picture card replays its audio. A
		// card showing its back is picked and turned over unless two picks are pending or the
		// timer is cooling down.
		if (CardHolder.isEnabled(holder)) {
			if (CardHolder.isFaceUp(holder)) {
				playAudio(CardHolder.getIndex(holder));
			}
		} else {
			flipping = true;
			if (!hasNoPair() || taskTimer.isCoolingDown()) {
				return;
			}
			pickCard(holder);
			CardHolder.setEnabled(holder, true);
			flipCards(CardHolder.getBackground(holder), CardHolder.getImageView(holder),
					CardHolder.getPairIndex(holder));
		}
	}

	private void showFace(ImageView face, boolean right) {
		face.setVisibility(View.VISIBLE);
		if (right) {
			face.setImageResource(R.drawable.btn_rectangle_green);
			face.startAnimation(rightAnim);
			// The last match plays no ding here; the end of rightAnim reports the finished result
			// instead.
			if (!isAllMatched()) {
				commitResult(true);
			}
		} else {
			face.setImageResource(R.drawable.btn_rectangle_red);
			face.startAnimation(wrongAnim);
			commitResult(false);
		}
	}

	private void pickCard(CardHolder holder) {
		// Fills the first empty slot; onClick calls this only while at most one pick is held.
		if (firstCard == null) {
			firstCard = holder;
		} else if (secondCard == null) {
			secondCard = holder;
		}
	}

	private void applyCameraDistance(View rootView1, View rootView2) {
		// A large camera distance keeps the rotating card from looking stretched during the flip.
		float distance = ScreenUtils.dipToPx(16000);
		rootView1.setCameraDistance(distance);
		rootView2.setCameraDistance(distance);
	}

	/***
	 * 更新可点击性
	 */
	private void setClickableState(int index) {
		CardHolder holder = getCard(index);
		if (holder == null)
			return;

		// Only the visible side is clickable: the image when enabled, the background otherwise.
		if (CardHolder.isEnabled(holder)) {
			CardHolder.getImageView(holder).setClickable(true);
			CardHolder.getBackground(holder).setClickable(false);
		} else {
			CardHolder.getImageView(holder).setClickable(false);
			CardHolder.getBackground(holder).setClickable(true);
		}
	}

	@Override
	public void prepareView() {
		super.prepareView();

		if (taskHost.topic == null)
			return;

		typeIndex = BaseTask.indexOf(matchTypes, taskHost.topic.type);
		if (typeIndex == -1)
			return;

		TaskAnswerBean bean = taskHost.answer;
		// An answer with isDone 2 counts as completed, and the grid is not built; loadContent must
		// run before initAnimations because it sizes the animator arrays.
		boolean isCompleted = (bean != null && bean.isDone == 2);
		if (!isCompleted) {
			loadContent();
			initAnimations();
		}
	}
}
