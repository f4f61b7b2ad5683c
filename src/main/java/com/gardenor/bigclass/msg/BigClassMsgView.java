/*
 * Slide-up chat panel that lists class chat messages, offers a grid of preset short phrases and
 * sends typed text through the classroom manager. attachTo adds it to a container and slides it in
 * from below, and hideWithAnimation slides it out and removes it from its parent. When attached to
 * a window it subscribes to EventBus, takes the manager from a host context that implements
 * ClassRoomCallback and copies its message history into chatMessages; detaching unsubscribes and
 * drops the manager. Incoming events append or reload messages, and clicks are routed in onClick
 * by view id, with the text field opening a reused MessageInputDialog whose sends come back
 * through doSendMsg.
 */
package com.gardenor.bigclass.msg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.BottomBarCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.MessageInputDialog;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomState;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.rv.LayoutManagerWrapper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.bigclass.R;
import com.gardenor.bigclass.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 聊天，大班课和少儿课公用
 */
@NBSInstrumented
public class BigClassMsgView extends FrameLayout implements View.OnClickListener, MessageInputDialog.OnSendListener {
	/**
	 * These fields are filled by BigClassMsgView_ViewBinding when initView calls ButterKnife.bind,
	 * so they are left package-private for that class to assign.
	 */
	@BindView(R2.id.lv_msg)
	ChatListView mLvChat; // 聊天信息
	@BindView(R2.id.iv_msg_close)
	ImageView mIvMsg; // 关闭
	@BindView(R2.id.btn_send)
	View mBtnSend; // 发送
	@BindView(R2.id.btn_comm)
	View mBtnCommon; // 短发聊天内容
	@BindView(R2.id.et_content)
	TextView mEtContent;
	@BindView(R2.id.cl_sentence)
	ColumnLayout mLayoutSentence; // 短聊卡片

	private ChatAdapter msgAdapter;

	/**
	 * Also read in onSvcEvent to decide whether the list was already showing its newest item.
	 */
	private LayoutManagerWrapper layoutManager; // 消息list可滑动的内容
	/**
	 * Built on the first click on the text field and reused afterwards; showCommon assumes it
	 * already exists.
	 */
	private MessageInputDialog inputDialog; // 聊天输入框
	/**
	 * Set only while attached and only when the host context implements ClassRoomCallback; while
	 * null, doSendMsg returns false.
	 */
	private ClassRoomListener classMgr;
	private BottomBarCallback callback;

	/**
	 * Local copy of the manager's history plus messages appended from events, handed to
	 * msgAdapter.
	 */
	private final List<TextChatBean> chatMessages = new ArrayList<>();
	/**
	 * Picks the youth or open-class layout and is passed on to the input dialog.
	 */
	private boolean youthMode = false;
	private CourseBean course;

	/**
	 * True between onAttachedToWindow and onDetachedFromWindow; onSvcEvent ignores events while it
	 * is false.
	 */
	private boolean registered = false;

	public BigClassMsgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, false, null);
	}

	public BigClassMsgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, false, null);
	}

	/**
	 * Used when the panel is built in code; the XML constructors always use open-class mode with
	 * no course.
	 */
	public BigClassMsgView(Context context, boolean youthMode, CourseBean course) {
		super(context);
		initView(context, youthMode, course);
	}

	private void initView(Context context, boolean youthMode, CourseBean course) {
		this.youthMode = youthMode;
		this.course = course;

		// Inflating with this as root adds the layout as a child, so the returned view is this
		// panel and bind finds the fields inside it.
		View view = View.inflate(context, youthMode ? R.layout.youth_class_msg_layout : R.layout.open_class_msg_layout, this);
		ButterKnife.bind(this, view);
		ResUtils.setText(view.findViewById(R.id.et_content), "class_msg_hint");
		//短聊
		int padding = DensityUtil.dipToPx(8.0F);
		// Each DEFAULT_MESSAGES row gives a localizable label key at index 0 and the text to
		// insert at index 1; a row whose index-1 text is empty gets the selectable background and,
		// when clicked, only closes the grid.
		for (int i = 0; i < GlobalParams.DEFAULT_MESSAGES.length; i++) {
			BaseTextView tv = new BaseTextView(context);
			tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tv.setPaddingRelative(padding, padding, padding, padding);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(0xff1E1E1E);
			tv.setTextSize(15);
			tv.setText(ResUtils.getLocalizedString(GlobalParams.DEFAULT_MESSAGES[i][0]));
			if (TextUtils.isEmpty(GlobalParams.DEFAULT_MESSAGES[i][1])) {
				tv.setBackgroundResource(R.drawable.selector_rectange_allbtn);
			} else {
				tv.setBackgroundColor(0xffffffff);
			}
			tv.setTag(GlobalParams.DEFAULT_MESSAGES[i][1]);
			// All phrase rows share the id tag_first so onClick can tell them from the bound
			// buttons and read their text from the tag.
			tv.setId(R.id.tag_first);
			tv.setOnClickListener(this);
			mLayoutSentence.addView(tv);
		}
		mLayoutSentence.setSpacing(DensityUtil.dipToPx(1.0F), DensityUtil.dipToPx(1.0F));
		// Focusing the text field hides the phrase grid so the grid and the keyboard are not shown
		// together.
		mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mLayoutSentence.setVisibility(GONE);
				}
			}
		});
		// 消息
		msgAdapter = new ChatAdapter(getContext());
		layoutManager = new LayoutManagerWrapper(context);
		mLvChat.setLayoutManager(layoutManager);
		mLvChat.setAdapter(msgAdapter);
		mLvChat.setHideKeyBoardListener(new ChatListView.HideKeyBoardListener() {
			@Override
			public void hideKeyBoard() {
				mLayoutSentence.setVisibility(GONE);
			}
		});
	}

	/**
	 * Slides the panel down by the full screen height in 200 ms and removes it from its parent
	 * once the animation ends; the context must be an Activity or the cast throws.
	 */
	public void hideWithAnimation() {
		Integer heightPixels = ((Activity) getContext()).getResources().getDisplayMetrics().heightPixels;
		animate().translationY(heightPixels).setDuration(200).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (BigClassMsgView.this.getParent() != null) {
					((ViewGroup) BigClassMsgView.this.getParent()).removeView(BigClassMsgView.this);
				}
			}
		}).start();
	}

	public boolean isRegistered() {
		return registered;
	}

	@Override
	public boolean doSendMsg(@NotNull String value) {
		if (TextUtils.isEmpty(value)) {
			PromptManager.showToast(ResUtils.getLocalizedString("class_msg_send_tips"));
			return false;
		}
		//验证权限
		if (classMgr == null) {
			return false;
		}
		ClassRoomState state = classMgr.getClassState();
		if (state.isPrimaryFlagSet() || state.isRoleFlagSet()) {
			PromptManager.showToast(ResUtils.getLocalizedString("class_mute_not_msg"));
			return false;
		}

		if (state.isSecondaryFlagSet()) {
			PromptManager.showToast(ResUtils.getLocalizedString("class_not_msg"));
			return false;
		}

		if (!state.isScreenSharing()) {
			PromptManager.showToast(ResUtils.getLocalizedString("class_enter_can_send_msg"));
			return false;
		}

		mEtContent.setText("");
		mLayoutSentence.setVisibility(View.GONE);
		DensityUtil.hideSoftInputUnlessHidden((Activity) getContext());
		classMgr.onNoticeReceived(value);

		return true;
	}

	/**
	 * Detaches from any current parent first, because addView rejects a view that already has one,
	 * then sizes the panel to the screen height and starts it one screen height below before
	 * sliding it to 0 in 200 ms.
	 */
	public void attachTo(ViewGroup container) {
		Integer heightPixels = ((Activity) getContext()).getResources().getDisplayMetrics().heightPixels;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);
		if (this.getParent() != null) {
			((ViewGroup) this.getParent()).removeView(this);
		}
		container.addView(this, params);
		this.setTranslationY(heightPixels);
		// setListener(null) clears the remove-on-end listener that hideWithAnimation leaves on
		// this view's animator; without it the panel would remove itself as soon as it finished
		// sliding in.
		this.animate().translationY(0).setDuration(200).setListener(null).start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);//注册事件
		registered = true;
		// Without a ClassRoomCallback host the manager stays null, the list stays empty and
		// sending is refused.
		if (getContext() instanceof ClassRoomCallback) {
			classMgr = ((ClassRoomCallback) getContext()).getClassMgr();

			// Clearing first keeps a reattach from duplicating the history.
			chatMessages.clear();
			if (!CollectionUtils.isEmpty(classMgr.getChatMessages())) {
				chatMessages.addAll(classMgr.getChatMessages());
			}
			msgAdapter.setData(chatMessages);

		}
	}

	@Override
	@OnClick({R2.id.iv_msg_close, R2.id.btn_send, R2.id.btn_comm, R2.id.et_content})
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		int id = v.getId();
		if (id == R.id.tag_first) {
			String txt = String.valueOf(v.getTag());
			if (TextUtils.isEmpty(txt)) {
				mLayoutSentence.setVisibility(GONE);
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			mEtContent.setText(txt);

		} else if (id == R.id.iv_msg_close) {
			hideWithAnimation();
			if (callback != null) {
				callback.onAction(15);
			}
		} else if (id == R.id.btn_comm) {
			mLayoutSentence.setVisibility(mLayoutSentence.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

		} else if (id == R.id.btn_send) {
			String content = mEtContent.getText().toString();
			doSendMsg(content);

		} else if (id == R.id.et_content) {
			mLayoutSentence.setVisibility(View.GONE);
			// Its dismiss listener copies the dialog's input back into the field so the two show
			// the same text.
			if (inputDialog == null) {
				inputDialog = new MessageInputDialog(getContext(), youthMode);
				inputDialog.setOwnerActivity((Activity) getContext());//dialog父控件
				inputDialog.setListener(this);
				inputDialog.setCourse(course);
				inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						mEtContent.setText(inputDialog.getInputText());
					}
				});
			}
			inputDialog.show();

		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);//注销事件
		registered = false;
		// Dropping the manager makes sends fail until the panel is attached again.
		classMgr = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSvcEvent(TalkClassEvent eventMessage) {
		if (!registered)
			return;
		// Any other command value is ignored.
		switch (eventMessage.cmd) {
			case 20007:
				// Command 20007 carries a TextChatBean in data.
				TextChatBean msg = (TextChatBean) eventMessage.data;
				chatMessages.add(msg);
				msgAdapter.notifyItemInserted(chatMessages.size() - 1);
				// 已在底部或是自己发的消息时滚动到底部
				if (layoutManager.getLastVisiblePosition() == msgAdapter.getItemCount() - 2 ||
						msg.isMySelf) {
					layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
				}
				break;
			case 20028:
				// Command 20028 reloads from the manager; unlike onAttachedToWindow, an empty
				// manager list leaves the local list as it was before setData runs again.
				if (getContext() instanceof ClassRoomCallback) {
					ClassRoomListener listener = ((ClassRoomCallback) getContext()).getClassMgr();
					if (!CollectionUtils.isEmpty(listener.getChatMessages())) {
						chatMessages.clear();
						chatMessages.addAll(listener.getChatMessages());
					}
					msgAdapter.setData(chatMessages);
				}
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 消费触摸事件，不向下层传递
		return true;
	}


	/**
	 * 设置回调
	 */
	public void setCallback(BottomBarCallback callback) {
		this.callback = callback;
	}

	/**
	 * Called back from the input dialog: dismissing it fires its dismiss listener, which copies
	 * its text into the field, and then the phrase grid is shown.
	 */
	@Override
	public void showCommon() {
		inputDialog.dismiss();
		mLayoutSentence.setVisibility(View.VISIBLE);
	}
}
