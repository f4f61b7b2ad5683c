/*
 * A full-screen in-class message panel that slides up from the bottom, shows the live chat list
 * and lets the user send text typed in an input dialog or taken from preset sentences.
 * show(parent) adds and animates the view in, onAttachedToWindow registers the socket listener and
 * loads the stored chat history, and dismiss() animates it out and removes it.
 * onDetachedFromWindow then unregisters the listener. Sending goes through doSendMsg, which both
 * the send button and MessageInputDialog (through OnSendListener) call, and it hands the text to
 * SocketManager2.
 */
package com.gardenor.cocosclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.rv.LayoutManagerWrapper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.R2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * description:课中留言窗口
 */
@NBSInstrumented
public final class YouthClassMsgView extends FrameLayout
        implements View.OnClickListener,
        MessageInputDialog.OnSendListener {

    /**
     * These are filled by findViewById in init; the binding class also attaches click listeners by
     * the same ids.
     */
    ChatListView mLvChat;
    ImageView mIvMsg;
    TextView mEtContent;
    View mBtnSend;
    View mBtnCommon;
    ColumnLayout mLayoutSentence;
    View mClassMsgRoot;

    private ChatAdapter mAdapter;
    private LayoutManagerWrapper mLayoutManager;

    private CourseBean mCourseBean;

    /**
     * The adapter is given this same list instance, so later add calls with notifyItemInserted
     * update what is shown.
     */
    private List<TextChatBean> mData = new ArrayList<>();

    private MessageInputDialog mInputDialog;

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it only receives
     * messages while the panel is in a window.
     */
    private final SocketManager2.SocketListener mCallback = new SocketManager2.SocketListener() {

        @Override
        public void onChatMsg(TextChatBean info) {
            // Messages that arrive while detached are not added here; the list is reloaded from
            // getChatMessages on the next attach.
            if (!isShowing) {
                return;
            }
            mData.add(info);
            mAdapter.notifyItemInserted(mData.size() - 1);
            // 已在底部或是自己发的消息时滚动到底部
            if (mLayoutManager.getLastVisiblePosition() == mAdapter.getItemCount() - 2 || info.isMySelf) {
                mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    };

    /**
     * Both XML constructors use the open-class layout with no course.
     */
    public YouthClassMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, false, null);
    }

    public YouthClassMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, false, null);
    }

    /**
     * youthStyle picks the layout and the dialog style; courseBean is passed on to the input
     * dialog.
     */
    public YouthClassMsgView(Context context, boolean youthStyle, CourseBean courseBean) {
        super(context);
        init(context, youthStyle, courseBean);
    }

    private boolean mYouthStyle = false;
    /**
     * True between attach and detach; read by the chat callback and isShowing().
     */
    private boolean isShowing = false;

    /**
     * Both layouts must contain every id looked up below, because the casts and listener calls
     * assume each view exists.
     */
    private void init(Context context, boolean youthStyle, CourseBean courseBean) {
        mYouthStyle = youthStyle;
        mCourseBean = courseBean;
        View view = inflate(context, mYouthStyle ? R.layout.youth_class_msg_layout : R.layout.open_class_msg_layout, this);
        mLvChat = (ChatListView) view.findViewById(R.id.lv_msg);
        mIvMsg = (ImageView) view.findViewById(R.id.iv_msg_close);
        mBtnSend = view.findViewById(R.id.btn_send);
        mBtnCommon = view.findViewById(R.id.btn_comm);
        mEtContent = (TextView) view.findViewById(R.id.et_content);
        mLayoutSentence = (ColumnLayout) view.findViewById(R.id.cl_sentence);
        mClassMsgRoot = view.findViewById(R.id.rl_msg_root);

        ResUtils.setText(view.findViewById(R.id.tv_msg_title), "class_msg_title");
        mEtContent.setHint(ResUtils.getLocalizedString("class_msg_hint"));

        mIvMsg.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mBtnCommon.setOnClickListener(this);
        mEtContent.setOnClickListener(this);

        // Each DEFAULT_MESSAGES row holds a localization key at [0] for the label and the text to
        // insert at [1], which is stored as the tag. All rows share the id tag_first, so onClick
        // handles every preset in one branch.
        final int padding = DensityUtil.dipToPx(8.0F);
        for (int i = 0; i < GlobalParams.DEFAULT_MESSAGES.length; i++) {
            BaseTextView textView = new BaseTextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFF1E1E1E);
            textView.setTextSize(15);
            textView.setText(ResUtils.getLocalizedString(GlobalParams.DEFAULT_MESSAGES[i][0]));
            textView.setTag(GlobalParams.DEFAULT_MESSAGES[i][1]);
            // 灰色背景
            textView.setBackgroundColor(0xFFEFF0F4);
            textView.setId(R.id.tag_first);
            textView.setOnClickListener(this);
            mLayoutSentence.addView(textView);
        }

        mLayoutSentence.setSpacing(DensityUtil.dipToPx(1.0F), DensityUtil.dipToPx(1.0F));

        // Focusing the input hides the preset-sentence panel.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLayoutSentence.setVisibility(GONE);
                }
            }
        });

        mAdapter = new ChatAdapter(getContext());
        mLayoutManager = new LayoutManagerWrapper(context);
        mLvChat.setLayoutManager(mLayoutManager);
        mLvChat.setAdapter(mAdapter);
        // Touching the chat list hides the preset panel.
        mLvChat.setHideKeyBoardListener(new ChatListView.HideKeyBoardListener() {
            @Override
            public void hideKeyBoard() {
                mLayoutSentence.setVisibility(GONE);
            }
        });
    }

    /**
     * 关闭留言窗口
     */
    public void dismiss() {
        // getContext() must be an Activity for this cast. The view slides down by the screen
        // height over 200 ms and is then removed from its parent, which triggers
        // onDetachedFromWindow.
        DisplayMetrics dm = ((Activity) getContext()).getResources().getDisplayMetrics();
        animate().translationY(dm.heightPixels).setDuration(200).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(YouthClassMsgView.this);
                }
            }
        }).start();
    }

    @Override
    public boolean doSendMsg(@NotNull String inputText) {
        // On empty input it shows a toast, returns false and leaves the field unchanged. Otherwise
        // it clears the field, hides the panel and keyboard, sends the text and returns true.
        if (TextUtils.isEmpty(inputText)) {
            PromptManager.showToast(ResUtils.getLocalizedString("class_msg_send_tips"));
            return false;
        }
        mEtContent.setText("");
        mEtContent.setHint(ResUtils.getLocalizedString("class_msg_hint"));
        mLayoutSentence.setVisibility(GONE);
        // 隐藏键盘
        DensityUtil.hideSoftInputUnlessHidden((Activity) getContext());
        SocketManager2.getInstance().sendLocalTextChat(inputText);
        return true;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Only on API 35 and above is the root padded at the bottom by the navigation bar height; on
     * older versions nothing changes. Callers must invoke it themselves.
     */
    public void needApplyEdgeToEdge() {
        // 适配Android15 edge to edge，将导航栏高度作为底部padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int navigationBarHeight = EdgeToEdgeUtil.getNavigationBarHeight((Activity) getContext());
            mClassMsgRoot.setPadding(0, 0, 0, navigationBarHeight);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The old list contents are replaced only when the socket manager returns a non-null
        // history; otherwise they are kept and rebound.
        SocketManager2.getInstance().addListener(mCallback);
        isShowing = true;

        if (SocketManager2.getInstance().getChatMessages() != null) {
            mData.clear();
            mData.addAll(SocketManager2.getInstance().getChatMessages());
        }
        mAdapter.setData(mData);
    }

    @OnClick({R2.id.iv_msg_close, R2.id.btn_send, R2.id.btn_comm, R2.id.et_content})
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Clicks are routed by view id.
        int id = view.getId();
        if (id == R.id.tag_first) {
            // An empty tag only hides the panel. A non-empty tag fills the input field without
            // sending it.
            String tag = String.valueOf(view.getTag());
            if (TextUtils.isEmpty(tag)) {
                mLayoutSentence.setVisibility(GONE);
            } else {
                mEtContent.setText(tag);
                SocketManager2.getInstance().sendUserLog(6, 2, 0, "");
            }
        } else if (id == R.id.iv_msg_close) {
            SocketManager2.getInstance().sendUserLog(6, 3, 0, "");
            dismiss();
        } else if (id == R.id.btn_comm) {
            // Toggles the preset panel between visible and gone.
            mLayoutSentence.setVisibility(mLayoutSentence.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (id == R.id.btn_send) {
            doSendMsg(mEtContent.getText().toString());
        } else if (id == R.id.et_content) {
            mLayoutSentence.setVisibility(GONE);
            // The dialog is created once and reused. When it closes, its text is copied back into
            // the field so a draft survives.
            if (mInputDialog == null) {
                mInputDialog = new MessageInputDialog(getContext(), mYouthStyle);
                mInputDialog.setOwnerActivity((Activity) getContext());
                mInputDialog.setListener(this);
                mInputDialog.setCourse(mCourseBean);
                mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mEtContent.setText(mInputDialog.getInputText());
                    }
                });
            }
            mInputDialog.show();
            SocketManager2.getInstance().sendUserLog(6, 1, 0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing isShowing makes the callback ignore messages that are still in flight.
        SocketManager2.getInstance().removeListener(mCallback);
        isShowing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch so it does not reach views under the full-screen panel.
        return true;
    }

    // 从下往上显示
    public void show(ViewGroup parent) {
        // The view is sized to the screen height and moved out of any earlier parent first, so
        // show can be called again. It starts one screen-height down and animates to 0.
        DisplayMetrics dm = ((Activity) getContext()).getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(YouthClassMsgView.this);
        }
        parent.addView(YouthClassMsgView.this, lp);
        setTranslationY(dm.heightPixels);
        // The animator keeps its listener, so setListener(null) clears the removal listener left
        // by dismiss. Without it, the panel would be removed when this show animation ends.
        animate().translationY(0).setDuration(200).setListener(null).start();
    }

    @Override
    public void showCommon() {
        // Called back by the input dialog. It assumes mInputDialog exists; it is only created in
        // the input-field click branch.
        mInputDialog.dismiss();
        mLayoutSentence.setVisibility(VISIBLE);
    }
}
