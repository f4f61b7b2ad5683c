/*
 * Implements a chat panel that slides up over a parent view, lists chat messages, and sends text
 * from its own send button or from a MessageInputDialog. On attach it registers with EventBus and,
 * if the hosting context implements ClassRoomCallback, takes that context's class manager and
 * copies its chat messages. Incoming text-chat TalkClassEvent objects then append to the same
 * list. Sending goes through doSendMsg, which checks the manager's class state before handing the
 * text on. Detaching drops the manager, so sends fail until the next attach, and several methods
 * cast the context to Activity.
 */
package com.gardenor.baseclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.R2;
import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.MessageInputDialog;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomState;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.rv.LayoutManagerWrapper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@NBSInstrumented
public class OpenClassMsgView extends FrameLayout implements View.OnClickListener, MessageInputDialog.OnSendListener {
    /**
     * Backs the chat list: it is refilled on attach, appended to by onSvcEvent, and handed to the
     * adapter with setData.
     */
    private final List<TextChatBean> chatMessages = new ArrayList<>();
    @BindView(R2.id.et_content)
    TextView mEtContent;
    @BindView(R2.id.lv_msg)
    ChatListView mLvChat;
    @BindView(R2.id.iv_msg_close)
    ImageView mIvMsg;
    @BindView(R2.id.btn_send)
    View mBtnSend;
    @BindView(R2.id.btn_comm)
    View mBtnCommon;
    @BindView(R2.id.cl_sentence)
    ColumnLayout mLayoutSentence;
    @BindView(R2.id.rl_msg_root)
    View mOpenClassMsgRoot;

    private ChatAdapter chatAdapter;
    private ClassRoomListener classManager;
    private LayoutManagerWrapper layoutManager;
    private boolean isYouthClass = false;
    /**
     * Set true on attach and false on detach; onSvcEvent ignores events while it is false.
     */
    private boolean isAttached = false;
    private CourseBean course;
    /**
     * Created lazily on the first tap on the content field and reused afterwards, keeping whatever
     * course was set at that moment.
     */
    private MessageInputDialog inputDialog;


    public OpenClassMsgView(Context context, boolean isYouth) {
        super(context);
        initView(context, isYouth, null);
    }

    public OpenClassMsgView(Context context, boolean isYouth, CourseBean c) {
        super(context);
        initView(context, isYouth, c);
    }

    public OpenClassMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, false, null);
    }

    public OpenClassMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, false, null);
    }

    private void initView(Context context, boolean isYouth, CourseBean c) {
        isYouthClass = isYouth;
        course = c;

        // Inflating with this as root adds the chosen layout as a child; the bind call must follow
        // before any bound field such as mEtContent is used.
        View root = View.inflate(context, isYouthClass ? R.layout.youth_class_msg_layout : R.layout.open_class_msg_layout, this);
        ButterKnife.bind(this, root);

        mEtContent.setHint(ResourceUtil.getLocalizedString("class_msg_hint"));

        int padding = ScreenUtils.dipToPx(8);
        TextView textView;
        // Each DEFAULT_MESSAGES row gives a localized-string key in column 0 for the button text
        // and a value in column 1 kept as the button's tag; tapping the button copies that tag
        // into the input. All buttons share the id tag_first so onClick handles them in one
        // branch.
        for (int i = 0; i < GlobalParams.DEFAULT_MESSAGES.length; i++) {
            textView = new BaseTextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setPaddingRelative(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xff1e1e1e);
            textView.setTextSize(15);
            textView.setText(ResourceUtil.getLocalizedString(GlobalParams.DEFAULT_MESSAGES[i][0]));
            textView.setBackgroundColor(0xffeff0f4);
            textView.setTag(GlobalParams.DEFAULT_MESSAGES[i][1]);
            textView.setId(R.id.tag_first);
            textView.setOnClickListener(this);
            mLayoutSentence.addView(textView);
        }
        mLayoutSentence.setSpacing(ScreenUtils.dipToPx(1), ScreenUtils.dipToPx(1));
        // Focusing the input, or the list's hide-keyboard callback below, closes the
        // quick-sentence panel.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLayoutSentence.setVisibility(View.GONE);
                }
            }
        });

        chatAdapter = new ChatAdapter(getContext());
        layoutManager = new LayoutManagerWrapper(context);
        mLvChat.setLayoutManager(layoutManager);
        mLvChat.setAdapter(chatAdapter);
        mLvChat.setHideKeyBoardListener(new ChatListView.HideKeyBoardListener() {
            @Override
            public void hideKeyBoard() {
                mLayoutSentence.setVisibility(View.GONE);
            }
        });
    }

    public void slideOutAndRemove() {
        Activity activity = (Activity) getContext();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Slides down by a full screen height in 200ms and only then leaves the parent; the parent
        // check covers the view having been removed meanwhile.
        animate().translationY(dm.heightPixels).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(OpenClassMsgView.this);
                }
            }
        }).start();
    }

    public boolean isAttached() {
        return isAttached;
    }

    /**
     * 发送消息
     *
     * @return 是否成功发送
     */
    @Override
    public boolean doSendMsg(@NotNull String content) {
        // TextUtils.isEmpty catches only null and zero length, so a whitespace-only message still
        // passes.
        if (TextUtils.isEmpty(content)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("class_msg_send_tips"));
            return false;
        }

        // No manager means the view is not attached or the host lacks ClassRoomCallback; the send
        // then fails without a toast.
        if (classManager == null) {
            return false;
        }
        ClassRoomState state = classManager.getClassState();
        // The primary flag is checked first, so when both flags are set only the mute toast shows.
        if (state.isPrimaryFlagSet()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("class_mute_not_msg"));
            return false;
        }
        if (state.isSecondaryFlagSet()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("class_not_msg"));
            return false;
        }

        // On success the input and quick panel are reset and the keyboard is hidden; the message
        // is not added to chatMessages here, which grows only in onSvcEvent.
        mLayoutSentence.setVisibility(View.GONE);
        mEtContent.setText("");
        mEtContent.setHint(ResourceUtil.getLocalizedString("class_msg_hint"));
        ScreenUtils.hideSoftInputUnlessHidden((Activity) getContext());
        classManager.onNoticeReceived(content);
        return true;
    }

    public void showInGroup(ViewGroup parent) {
        Activity activity = (Activity) getContext();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The panel is as tall as the screen, starts shifted down by that height, then animates to
        // 0 in 200ms.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels);
        // A view can have only one parent, so it leaves any previous one before addView.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, layoutParams);

        setTranslationY(dm.heightPixels);
        // setListener(null) drops the removal listener that a previous slideOutAndRemove left on
        // this view's animator; without it, the end of this slide-in would remove the panel again.
        animate().translationY(0).setDuration(200).setListener(null).start();

        // Only the non-youth layout gets bottom padding equal to the navigation bar height, which
        // keeps its content above the bar.
        if (null != mOpenClassMsgRoot && !isYouthClass) {
            int nbH = EdgeToEdgeUtil.getNavigationBarHeight((Activity) getContext());
            mOpenClassMsgRoot.setPadding(0, 0, 0, nbH);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        isAttached = true;

        if (!(getContext() instanceof ClassRoomCallback)) {
            return;
        }

        classManager = ((ClassRoomCallback) getContext()).getClassMgr();

        // Clearing first keeps a second attach from duplicating messages; a null or empty manager
        // list leaves the chat empty.
        chatMessages.clear();
        if (!CollectionUtils.isEmpty(classManager.getChatMessages())) {
            chatMessages.addAll(classManager.getChatMessages());
        }
        chatAdapter.setData(chatMessages);
    }

    @OnClick({R2.id.iv_msg_close, R2.id.btn_send, R2.id.btn_comm, R2.id.et_content})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Quick-sentence buttons are matched by their shared id. An empty tag just closes the
        // panel, and every return path calls onClickEventExit to pair with the enter call above.
        if (v.getId() == R.id.tag_first) {
            String value = String.valueOf(v.getTag());
            if (TextUtils.isEmpty(value)) {
                mLayoutSentence.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mEtContent.setText(value);
        } else if (v.getId() == R.id.iv_msg_close) {
            slideOutAndRemove();
        } else if (v.getId() == R.id.btn_comm) {
            // Toggles the quick-sentence panel: VISIBLE becomes GONE, and any other state becomes
            // VISIBLE.
            mLayoutSentence.setVisibility(mLayoutSentence.getVisibility() == VISIBLE ? GONE : VISIBLE);
            if (null != mEtContent) {
                mEtContent.setHint(ResourceUtil.getLocalizedString("class_msg_hint"));
            }
        } else if (v.getId() == R.id.btn_send) {
            doSendMsg(mEtContent.getText().toString());
        } else if (v.getId() == R.id.et_content) {
            mLayoutSentence.setVisibility(View.GONE);
            if (null != mEtContent) {
                mEtContent.setHint(ResourceUtil.getLocalizedString("class_msg_hint"));
            }

            if (null == inputDialog) {
                inputDialog = new MessageInputDialog(getContext(), isYouthClass);
                inputDialog.setOwnerActivity((Activity) getContext());
                inputDialog.setListener(this);
                inputDialog.setCourse(course);
                // When the dialog closes, its text is copied back into the field, so a draft typed
                // in the dialog stays visible in the panel.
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
        EventBus.getDefault().unregister(this);
        isAttached = false;
        // Dropping the manager makes doSendMsg return false until the next attach sets it again.
        classManager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        if (!isAttached) {
            return;
        }
        // text chat message
        if (event.cmd == 20007) {
            // Appends the message and notifies the adapter at this list's last index, which
            // matches the adapter only while the adapter shows the list passed to setData.
            TextChatBean data = (TextChatBean) event.data;
            chatMessages.add(data);
            chatAdapter.notifyItemInserted(chatMessages.size() - 1);

            // Auto-scrolls only if the user was at the bottom or the message is their own. With 10
            // messages before the insert, the count becomes 11, and a last visible position of 9
            // triggers a scroll to 10.
            if (layoutManager.getLastVisiblePosition() == chatAdapter.getItemCount() - 2 || data.isMySelf) {
                layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void showCommon() {
        inputDialog.dismiss();
        mLayoutSentence.setVisibility(View.VISIBLE);
    }
}
