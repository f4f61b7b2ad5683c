/*
 * Runs the discussion tab of an open class: a message list fed by event-bus events, a toggle
 * between all messages and only teacher-or-own messages, a hand-raise/microphone button and a chat
 * input dialog. Every incoming text message goes into mAllMsg, and those from the teacher or the
 * current user also go into mTeaMsg. The adapter points at one of the two lists, so each insert
 * must be announced against whichever list is showing. Mic-state events set the icon, animation
 * and calls on the class manager taken from the host activity in onAttach, and the stored state
 * decides what the next mic click requests. bean must be set by initParam before any click or
 * setReserved call, since both dereference it.
 */
package com.gardenor.openclass.frag.tab;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomState;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.rv.LayoutManagerWrapper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.adapter.TalkMessageAdapter;
import com.gardenor.openclass.dialog.ChatEditDialog;
import com.gardenor.openclass.frag.view.OpenClassChatEmptyView;
import com.gardenor.openclass.ui.OpenClassActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

// 公开课讨论
@NBSInstrumented 
public class OpenClassChatFragment extends BaseFragment {
    /**
     * Tapping this root shows the button bar again.
     */
    @BindView(R2.id.rl_chat_list)
    ViewGroup mLayoutChatRoot;
    @BindView(R2.id.lv_open_class)
    RecyclerView mPullListView;
    /**
     * Button bar: hidden while the input dialog is open, shown again on dismiss, after a
     * successful send, or on a tap on the list, an item or the empty view.
     */
    @BindView(R2.id.rl_openclass_btns)
    View mLayoutBtns;
    @BindView(R2.id.iv_only_tea)
    ImageView mIvOnlyTea;
    @BindView(R2.id.fl_open_mic)
    View mLayoutMic;
    @BindView(R2.id.iv_mic_avatar)
    ImageView mIvMicAvatar;
    @BindView(R2.id.iv_open_mic)
    ImageView mIvOpenMic;
    @BindView(R2.id.iv_mic_inner_anim)
    View mIvOpenMicInnerAnim;
    @BindView(R2.id.iv_mic_outer_anim)
    View mIvOpenMicOutterAnim;
    @BindView(R2.id.iv_open_send_msg)
    ImageView mIvOpenSendMsg;
    /**
     * New-message banner: shown when a message arrives while the list is not at its end; hidden
     * when the last row is bound or the banner is tapped.
     */
    @BindView(R2.id.ll_unread)
    View mLayoutUnread;

    private static final String TAG = "OpenClassChatFragment";    // log tag
    /**
     * Filled alongside mAllMsg in onSvcEvent with the same objects, so it is a subsequence of
     * mAllMsg in arrival order.
     */
    private List<TextChatBean> mTeaMsg = new ArrayList<>(); // 文本消息（可以显示老师和自己发的消息）
    private List<TextChatBean> mAllMsg = new ArrayList<>(); // 文本消息

    private TalkMessageAdapter mAdapter;
    private LayoutManagerWrapper mLayoutManger;

    /**
     * Chooses which list the adapter shows, and therefore which list's last index onSvcEvent
     * passes to notifyItemInserted.
     */
    private boolean mOnlyTea = false;
    private OpenClassChatEmptyView emptyView;
    private ChatEditDialog mInputDialog;
    private CourseBean mCourseBean;
    /**
     * Taken from the host in onAttach; a host that is not an OpenClassActivity makes that cast
     * throw ClassCastException.
     */
    private ClassRoomListener mClassMgr;

    /**
     * 麦克风状态 0:放下 1:举手 2:上麦发言
     */
    private int mMicState = 0;

    /**
     * Loaded in initView; startMicAnim uses them, so mic events must not arrive before the view
     * exists.
     */
    private Animation mInnerAnimation;
    private Animation mOutterAnimation;
    /**
     * Course details from the arguments; isFree/isReserved gate every click and every send, and
     * setReserved writes into it.
     */
    private OpenClassDetailBean bean;

    /**
     * Hand-down look for state 0: default hand icon and no avatar.
     */
    private void handDown() {
        mIvOpenMic.setBackgroundResource(R.drawable.openclass_chat_circle);
        mIvOpenMic.setImageResource(R.drawable.openclass_hand_default);
        mIvMicAvatar.setVisibility(View.GONE);
    }

    /**
     * Hand-raised look for state 1: highlighted circle, white hand icon and the avatar shown.
     */
    private void handUp() {
        mIvOpenMic.setBackgroundResource(R.drawable.openclass_chat_circle_hang_up);
        mIvOpenMic.setImageResource(R.drawable.openclass_hand_default_white);
        mIvMicAvatar.setVisibility(View.VISIBLE);
    }

    /**
     * 可见性改变
     *
     * @param visible 是否可见
     */
    private void onVisibilityChangedToUser(boolean visible) {
        // Page start and end use the same page name and must pair; callers report only when the
        // fragment is both resumed and user-visible, so each start gets a matching end.
        if (visible) {
            MobclickAgent.onPageStart("讨论");
        } else {
            MobclickAgent.onPageEnd("讨论");
        }
    }

    /**
     * 显示老师消息或所有消息
     *
     * @param onlyTea true只看老师，false看全部
     */
    private void showTeaMsg(boolean onlyTea) {
        // Stored before branching because onSvcEvent reads it to pick the list and the insert
        // index.
        mOnlyTea = onlyTea;
        if (mOnlyTea) {
            MobclickAgent.onEvent(getActivity(), "Openclassmainpagedo", "只看老师");
            mIvOnlyTea.setImageResource(R.drawable.openclass_teacher_all_default);
            // setData swaps the list the adapter reads; a full notifyDataSetChanged is needed
            // because the two lists differ in length.
            mAdapter.setData(mTeaMsg);
            mAdapter.notifyDataSetChanged();
        } else {
            mIvOnlyTea.setImageResource(R.drawable.openclass_teacher_default);
            mAdapter.setData(mAllMsg);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 开启麦克风动画
     */
    private void startMicAnim() {
        // Speaking look for state 2: both ripple views animate and the avatar replaces the mic
        // button.
        mIvOpenMicInnerAnim.setVisibility(View.VISIBLE);
        mIvOpenMicInnerAnim.startAnimation(mInnerAnimation);
        mIvOpenMicOutterAnim.setVisibility(View.VISIBLE);
        mIvOpenMicOutterAnim.startAnimation(mOutterAnimation);

        mIvMicAvatar.setVisibility(View.VISIBLE);
        mIvOpenMic.setVisibility(View.GONE);
    }

    /**
     * 停止麦克风动画
     */
    private void stopMicAnim() {

        // Inverse of startMicAnim; clearAnimation stops the running animations as the views are
        // hidden.
        mIvOpenMicInnerAnim.setVisibility(View.GONE);
        mIvOpenMicInnerAnim.clearAnimation();
        mIvOpenMicOutterAnim.setVisibility(View.GONE);
        mIvOpenMicOutterAnim.clearAnimation();

        mIvOpenMic.setVisibility(View.VISIBLE);
        mIvMicAvatar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_class_chat;
    }

    @Override
    public void initParam(@NonNull Bundle args) {
        // The arguments must hold a serializable under this exact key; without it bean is null and
        // the next line throws.
        bean = (OpenClassDetailBean) args.getSerializable("opneClassBean");
        // The parsed course is later handed to the chat input dialog.
        mCourseBean = CourseBean.parseDataByKeyFilter(
                bean.appointId, 6);
    }

    @Override
    public void initView(View root) {
        // Must come first, since every later step uses the bound views.
        ButterKnife.bind(this, root);
        emptyView = new OpenClassChatEmptyView(getContext());
        emptyView.setEmptyInfo(R.drawable.icon_empty_content, ResourceUtil.getLocalizedString("class_msg_empty"));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutBtns.setVisibility(View.VISIBLE);
            }
        });
        mAdapter = new TalkMessageAdapter(getActivity());
        mLayoutManger = new LayoutManagerWrapper(getContext());
        mPullListView.setLayoutManager(mLayoutManger);
        // Binding the last row means the user has reached the end, so the unread banner is no
        // longer needed.
        mAdapter.setLastItemListener(new TalkMessageAdapter.OnLastItemBoundListener() {
            @Override
            public void onLastItemBound() {
                mLayoutUnread.setVisibility(View.GONE);
            }
        });
        mPullListView.setAdapter(mAdapter);
        // Starts on the full list, matching mOnlyTea's initial false.
        mAdapter.setData(mAllMsg);
        mAdapter.notifyDataSetChanged();
        // When messages already exist, jump to the last one; otherwise lay the empty view over the
        // list's parent, filling it.
        if (mAllMsg.size() > 0) {
            mPullListView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            // 将emptyview添加到recyclerview的parent,铺满父布局
            ViewGroup parent = (ViewGroup) mPullListView.getParent();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(emptyView, params);
        }
        mInnerAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.open_class_fade_out_inner);
        mOutterAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.open_class_fade_outter);
        // Placeholder for an empty URI, a fallback image on load failure, memory caching and
        // rounded corners for the mic avatar.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.share_grouth_tea_avatar)
                .showImageOnFail(R.drawable.tea).cacheInMemory(true).showCornerRadius(500).build();
        ImageLoader.getInstance().displayImage(GlobalParams.cookieValue, mIvMicAvatar, options);
        mAdapter.setItemClickListener(new TalkMessageAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View itemView, int position) {
                mLayoutBtns.setVisibility(View.VISIBLE);
            }
        });
        // tv_unread is not a bound field, so it is looked up here and given its localized text.
        TextView tvUnRead = root.findViewById(R.id.tv_unread);
        ResourceUtil.setText(tvUnRead, "openclass_xml_new_message");
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The class manager is cached here so clicks and mic events can call it without touching
        // the activity again.
        mClassMgr = ((OpenClassActivity) context).getClassMgr();
    }

    @Override
    @OnClick({R2.id.rl_chat_list, R2.id.ll_unread, R2.id.iv_only_tea,
            R2.id.iv_open_mic, R2.id.iv_open_send_msg})
    public void onClick(View v) {
        // Every click, including list taps, is refused with a prompt unless the course is free or
        // reserved.
        if (!bean.isFree() && !bean.isReserved()) {
            PromptManager.showToast(getActivity(),
                    ResourceUtil.getLocalizedString("openclass_make_an_appointment_before_operation"));
            return;
        }
        if (v.getId() == R.id.rl_chat_list) {
            mLayoutBtns.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ll_unread) {
            // Exceptions from scrolling are printed and swallowed so a banner tap cannot crash the
            // screen.
            try {
                mPullListView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                mLayoutUnread.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.iv_only_tea) {
            showTeaMsg(!mOnlyTea);
        } else if (v.getId() == R.id.iv_open_mic) {

            MobclickAgent.onEvent(getActivity(), "Openclassmainpagedo", "举手");
            // The extra event is logged only when raising the hand from state 0.
            if (mMicState == 0) {
                MobclickAgent.onEvent(getActivity(), "举手");
            }
            AppLogger.logClass("onMicBtnClicked:" + mMicState);
            // Requests recording only from state 0: state 0 gives true, and 1 or 2 give false. The
            // icon does not change here; it changes when the next 20012 event arrives and updates
            // mMicState.
            mClassMgr.setRecordingEnabled(mMicState == 0);
        } else if (v.getId() == R.id.iv_open_send_msg) {
            MobclickAgent.onEvent(getActivity(), "Openclassmainpagedo", "聊天按钮");
            AppLog.info("公开课点击聊天按钮 iv_open_send_msg ");
            // Buttons stay hidden while the dialog is up; the dismiss listener below restores
            // them.
            mLayoutBtns.setVisibility(View.INVISIBLE);
            // The dialog is created once and reused, so its listeners are set only on the first
            // open.
            if (mInputDialog == null) {
                mInputDialog = new ChatEditDialog(getActivity());
                mInputDialog.setOwnerActivity(getActivity());
                mInputDialog.setCourseBean(mCourseBean);
                mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mLayoutBtns.setVisibility(View.VISIBLE);
                    }
                });
                mInputDialog.setSendListener(new ChatEditDialog.MsgSendListener() {
                    @Override
                    public boolean doSendMsg(@NotNull String content) {
                        // Checks run in order: reservation, empty text, then the two class-state
                        // flags; only when all pass is the text passed to onNoticeReceived and
                        // true returned, otherwise false.
                        if (!bean.isFree() && !bean.isReserved()) {
                            PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("openclass_course_subscribe_msg_tips"));
                        } else if (TextUtils.isEmpty(content)) {
                            PromptManager.showToast(ResourceUtil.getLocalizedString("class_msg_send_tips"));
                        } else {
                            ClassRoomState classState = mClassMgr.getClassState();
                            // The primary flag is checked first, so when both flags are set only
                            // its toast appears.
                            if (classState.isPrimaryFlagSet()) {
                                PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("class_mute_not_msg"));
                            } else if (classState.isSecondaryFlagSet()) {
                                PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("class_not_msg"));
                            } else {
                                MobclickAgent.onEvent(getActivity(), "PublicClassSendChat");
                                mClassMgr.onNoticeReceived(content);
                                mLayoutBtns.setVisibility(View.VISIBLE);
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            mInputDialog.show();
        } else {
            // Reached only for ids other than the five handled above.
            super.onClick(v);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page only if it was user-visible, mirroring the check in onResume.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, whether or not the tab is visible.
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "讨论");

        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        // Commands other than 20007 and 20012 are ignored.
        switch (event.cmd) {
            case 20007:
                // This local bean shadows the course field bean; here it is the incoming chat
                // message.
                TextChatBean bean = (TextChatBean) event.data;
                mAllMsg.add(bean);
                if (bean.isTeacher || bean.isMe()) {
                    mTeaMsg.add(bean);
                }
                // Example: 5 messages in all, 2 teacher/own; a new student message makes mAllMsg
                // 6. In all mode row 5 is inserted; in only-teacher mode nothing is notified
                // because that list did not change.
                if (!mOnlyTea) {
                    mAdapter.notifyItemInserted(mAllMsg.size() - 1);
                } else if (bean.isTeacher || bean.isMe()) {
                    mAdapter.notifyItemInserted(mTeaMsg.size() - 1);
                }
                // INVISIBLE rather than GONE keeps the empty view in the layout but hides it once
                // the first message arrives.
                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.INVISIBLE);
                }
                // Example: after an insert the adapter holds 10 rows; if row 8 was the last
                // visible, the user was at the end, so the list scrolls to row 9; otherwise the
                // banner appears.
                int lastAllItem = mLayoutManger.getLastVisiblePosition();
                // 如果最后可见的位置是倒数第二个，则自动滚动到最后，否则显示有新消息的提示
                if (lastAllItem == mAdapter.getItemCount() - 2) {
                    mLayoutManger.scrollToPosition(mAdapter.getItemCount() - 1);
                } else {
                    mLayoutUnread.setVisibility(View.VISIBLE);
                }
                break;
            case 20012:
                // Values 1 and 2 have their own branches; 0 and any other value fall into the
                // hand-down branch.
                int fact = (int) event.data;
                AppLogger.logClass("onMicStateNotifyCallback,onstage?" + mMicState + ",fact?" + fact);
                switch (fact) {
                    case 1:
                        stopMicAnim();
                        handUp();
                        // States 0 and 1 call onStudentJoined and enable the mic; state 2 calls
                        // onRoomClosed and disables it.
                        mClassMgr.onStudentJoined();
                        mClassMgr.setMicEnabled(true);
                        break;
                    case 2:
                        startMicAnim();
                        mClassMgr.onRoomClosed();
                        mClassMgr.setMicEnabled(false);
                        MobclickAgent.onEvent(getActivity(), "Openclassroom", "发言");
                        MobclickAgent.onEvent(getActivity(), "发言");
                        break;
                    case 0:
                    default:
                        stopMicAnim();
                        handDown();
                        mClassMgr.onStudentJoined();
                        mClassMgr.setMicEnabled(true);
                        break;
                }
                // Saved after the UI update; the next mic click reads it to choose what to
                // request.
                mMicState = fact;
                break;
        }
    }

    public void setReserved(String isReserved) {
        // Changes the gate used by the next click or send; bean must already be set.
        bean.isReserved = isReserved;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When not resumed, onResume reports visibility later, so reporting here would give an
        // unmatched start or end.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

}
