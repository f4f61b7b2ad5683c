/*
 * Shows a message board panel for in-class chat. It lists chat messages, offers preset sentences
 * or a typing dialog, and sends text through the SocketManager2 singleton. attachTo adds the panel
 * full-size to a parent, pads it around a display cutout and slides it up from the bottom;
 * slideOut slides it down and removes it. While attached to a window, the panel listens for chat
 * messages, seeds its list from the socket's stored messages and appends new ones; detaching
 * removes that listener. Taps arrive in onClick, and dialog input returns through doSendMsg and
 * showCommon.
 */
package com.gardenor.youthclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.MessageInputDialog;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.rv.LayoutManagerWrapper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 课中：青少课留言板
 */
@NBSInstrumented
public final class YouthClassMsgView extends FrameLayout implements View.OnClickListener, MessageInputDialog.OnSendListener {
    @BindView(R2.id.lv_msg)
    ChatListView mLvChat;
    @BindView(R2.id.iv_msg_close)
    ImageView mIvMsg;
    @BindView(R2.id.btn_send)
    View mBtnSend;
    @BindView(R2.id.btn_comm)
    View mBtnCommon;
    @BindView(R2.id.et_content)
    TextView mEtContent;
    @BindView(R2.id.cl_sentence)
    ColumnLayout mLayoutSentence;
    @BindView(R2.id.ll_bottom)
    View mBottomLayout;
    @BindView(R2.id.rl_msg_root)
    View mClassMsgRoot;

    private ChatAdapter chatAdapter;// 聊天适配器

    /**
     * This list is handed to chatAdapter by setData; the listener appends to it and notifies only
     * the one inserted row.
     */
    private List<TextChatBean> msgList = new ArrayList<TextChatBean>();
    private LayoutManagerWrapper layoutManager;
    private MessageInputDialog sentenceDialog;

    private CourseBean courseBean;

    // 接受聊天文本信息
    private final SocketManager2.SocketListener chatMsgListener = new SocketManager2.SocketListener() {

        @Override
        public void onChatMsg(TextChatBean msg) {
            // Messages that arrive while detached are dropped, and the whole list is reloaded from
            // SocketManager2 on the next attach.
            if (!isAttached) { // 未附加到窗口时忽略消息
                return;
            }

            msgList.add(msg);
            // The notify comes before the scroll check, so getItemCount already counts the new
            // row.
            chatAdapter.notifyItemInserted(msgList.size() - 1);
            // The list scrolls only if the old last row (now count-2) was visible or the message
            // is the user's own; with 10 rows after insertion, it scrolls when row 8 was the last
            // visible.
            if (layoutManager.getLastVisiblePosition() == chatAdapter.getItemCount() - 2 || msg.isMySelf) {
                layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    };
    private boolean isYouthClass = false;

    /**
     * Only this constructor picks the youth layout and a course; the XML constructors use the
     * open-class layout and no course.
     */
    public YouthClassMsgView(Context context, boolean isYouthClass, CourseBean courseBean) {
        super(context);

        initViews(context, isYouthClass, courseBean);
    }

    public YouthClassMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, false, null);
    }

    public YouthClassMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context, false, null);
    }

    private void initViews(Context context, boolean isYouthClass, CourseBean courseBean) {
        this.isYouthClass = isYouthClass;
        this.courseBean = courseBean;
        // The layout inflates into this view, so its roots become children of this FrameLayout
        // before binding.
        View view = View.inflate(context, isYouthClass ? R.layout.youth_class_msg_layout : R.layout.open_class_msg_layout, this);
        // Binding must happen before any of the bound fields below are used.
        ButterKnife.bind(this, view);
        ResUtils.setText(view.findViewById(R.id.tv_msg_title), "class_msg_title");
        mEtContent.setHint(ResUtils.getLocalizedString("class_msg_hint"));

        int padding6 = ScreenUtils.dipToPx(8.0F);
        // Each DEFAULT_MESSAGES row gives a text key for the label at [0] and the sentence to
        // insert at [1].
        int length = GlobalParams.DEFAULT_MESSAGES.length;
        for (int i = 0; i < length; i++) {
            BaseTextView btv = new BaseTextView(context);
            btv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            btv.setPadding(padding6, padding6, padding6, padding6);
            btv.setGravity(Gravity.CENTER);
            btv.setTextColor(0xff1e1e1e);
            btv.setTextSize(15);
            btv.setText(ResUtils.getLocalizedString(GlobalParams.DEFAULT_MESSAGES[i][0]));
            btv.setBackgroundColor(0xffeff0f4);
            // The tag holds the sentence put into the input on tap, and the shared id tag_first
            // lets onClick recognise every preset button.
            btv.setTag(GlobalParams.DEFAULT_MESSAGES[i][1]);
            btv.setId(R.id.tag_first);
            btv.setOnClickListener(this);
            mLayoutSentence.addView(btv);
        }
        mLayoutSentence.setSpacing(ScreenUtils.dipToPx(1.0F), ScreenUtils.dipToPx(1.0F));

        // Focusing the input closes the preset panel, so the two are never open together.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 获得焦点，关闭常用语句面板
                if (hasFocus) {
                    mLayoutSentence.setVisibility(View.GONE);
                }
            }
        });

        // 处理聊天信息
        chatAdapter = new ChatAdapter(getContext());
        layoutManager = new LayoutManagerWrapper(context);
        mLvChat.setLayoutManager(layoutManager);

        mLvChat.setAdapter(chatAdapter);
        // When the list hides the keyboard, the preset panel is hidden too.
        mLvChat.setHideKeyBoardListener(new ChatListView.HideKeyBoardListener() {

            @Override
            public void hideKeyBoard() {
                mLayoutSentence.setVisibility(View.GONE);
            }
        });
    }

    // 从底部滑入
    private void slideIn() {
        // Starting one full height below needs the measured height, which is why attachTo posts
        // this call until after layout.
        setTranslationY(getHeight());
        setVisibility(View.VISIBLE);
        animate().translationY(0).setDuration(200).setListener(null).start();
    }

    @Override
    public boolean doSendMsg(@NotNull String content) {
        // Empty text shows a prompt and returns false, leaving the input as it was.
        if (TextUtils.isEmpty(content)) {
            PromptManager.showToast(ResUtils.getLocalizedString("class_msg_send_tips"));
            return false;
        }
        // The input, the preset panel and the keyboard are reset before the text goes to the
        // socket, and true tells the dialog the text was accepted.
        mEtContent.setText("");
        mEtContent.setHint(ResUtils.getLocalizedString("class_msg_hint"));
        mLayoutSentence.setVisibility(View.GONE);
        // 隐藏软键盘
        ScreenUtils.hideSoftInputUnlessHidden((Activity) getContext());
        SocketManager2.getInstance().sendLocalTextChat(content);
        return true;
    }

    public void slideOut() {
        // Sliding down by the screen height moves the panel fully out of view; removing it
        // afterwards triggers onDetachedFromWindow, which unregisters the socket listener.
        DisplayMetrics metrics = ((Activity) getContext()).getResources().getDisplayMetrics();

        animate().translationY(metrics.heightPixels).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal is skipped if the view has no parent by the time the slide ends.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(YouthClassMsgView.this);
                }
            }
        }).start();

    }

    @Override
    public void showCommon() {
        // The dialog calls this method, and sentenceDialog exists only once the input field has
        // been tapped.
        sentenceDialog.dismiss();
        mLayoutSentence.setVisibility(View.VISIBLE);
    }

    /**
     * This is true between onAttachedToWindow and onDetachedFromWindow, and the chat listener
     * reads it.
     */
    private boolean isAttached = false;

    public boolean isAttached() {
        return isAttached;
    }

    /**
     * SDK 35 及以上：为导航栏高度添加底部 padding
     */
    public void applyNavBarPadding() {
        // On older versions the root padding is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int navigationBarHeight = EdgeToEdgeUtil.getNavigationBarHeight((Activity) getContext());
            mClassMsgRoot.setPadding(0, 0, 0, navigationBarHeight);
        }
    }

    public void attachTo(ViewGroup parent) {
        // Leaving any old parent allows re-attaching to a new one without an exception.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // INVISIBLE keeps the panel laid out, so slideIn can read its height, without showing it
        // in place before the slide.
        setVisibility(View.INVISIBLE);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Cutout insets exist from API 28 on: left and right insets go to the bottom bar and the
        // list, the top is 0, and the bottom reuses this view's own bottom padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Activity context = (Activity) getContext();
            View decorView = context.getWindow().getDecorView();
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets != null && rootWindowInsets.getDisplayCutout() != null) {
                DisplayCutout cutout = rootWindowInsets.getDisplayCutout();
                mBottomLayout.setPadding(cutout.getSafeInsetLeft(), 0, cutout.getSafeInsetRight(),
                        getPaddingBottom());
                mLvChat.setPadding(cutout.getSafeInsetLeft(), 0, cutout.getSafeInsetRight(),
                        getPaddingBottom());
            }
        }
        // The call is posted so slideIn runs after layout, when getHeight is no longer 0.
        post(() -> slideIn());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered and isAttached set before the stored messages load, so any
        // later message is appended.
        SocketManager2.getInstance().addListener(chatMsgListener);
        isAttached = true;
        // Stored messages replace the local list, and a null store keeps the existing list.
        if (SocketManager2.getInstance().getChatMessages() != null) {
            msgList.clear();
            msgList.addAll(SocketManager2.getInstance().getChatMessages());
        }

        chatAdapter.setData(msgList);
    }

    @OnClick({R2.id.iv_msg_close, R2.id.btn_send, R2.id.btn_comm, R2.id.et_content})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // For a preset sentence button, an empty tag only closes the panel; otherwise the text
        // fills the input without being sent.
        if (id == R.id.tag_first) {
            String tag = String.valueOf(v.getTag());
            if (TextUtils.isEmpty(tag)) {
                mLayoutSentence.setVisibility(GONE);
                // The exit call is repeated here because of the early return.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mEtContent.setText(tag);
            SocketManager2.getInstance().sendUserLog(6, 2, 0, "");
        } else if (id == R.id.iv_msg_close) {
            SocketManager2.getInstance().sendUserLog(6, 3, 0, "");
            slideOut();
        } else if (id == R.id.btn_comm) {
            // This toggles the preset panel.
            mLayoutSentence.setVisibility(mLayoutSentence.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (id == R.id.btn_send) {
            doSendMsg(mEtContent.getText().toString());
        } else if (id == R.id.et_content) {
            mLayoutSentence.setVisibility(View.GONE);
            // The dialog is created once and then reused, and on dismiss its text is copied back
            // into the field so the two match.
            if (sentenceDialog == null) {
                sentenceDialog = new MessageInputDialog(getContext(), isYouthClass);
                sentenceDialog.setOwnerActivity((Activity) getContext());
                sentenceDialog.setListener(this);
                sentenceDialog.setCourse(courseBean);
                sentenceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mEtContent.setText(sentenceDialog.getInputText());
                    }
                });
            }
            sentenceDialog.show();
            // 上报点击输入框
            SocketManager2.getInstance().sendUserLog(6, 1, 0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SocketManager2.getInstance().removeListener(chatMsgListener);
        isAttached = false;
    }

    /**
     * Consuming every touch keeps taps from reaching the views behind the panel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 拦截所有触摸事件
        return true;
    }

}
