/*
 * Hosts the chat tab: it inflates the conversation layout with a themed inflater and turns the
 * library title bar into a single left-aligned header. It then places one conversation list
 * fragment in the container, added under a fixed tag. onResume makes a one-time group list report
 * per fragment instance. Each lifecycle override pairs an NBSFragmentSession begin call with its
 * end call, or forwards to FragmentTrackHelper.
 */
package com.gardenor.tencentchat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

@NBSInstrumented
public class TencentChatTabFragment extends Fragment {
    private static final String MESSAGES_TAG = "tencent_messages";

    /**
     * Per fragment instance, not per view: it starts false and is never reset, so the onResume
     * report runs at most once, even if the view is later recreated.
     */
    private boolean hasInitialized;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // Cloning the inflater lets the layout resolve its attributes against the context from
        // TUIThemeManager.createThemedContext instead of the host's context.
        LayoutInflater themedInflater = inflater.cloneInContext(
                TUIThemeManager.createThemedContext(inflater.getContext()));
        View view = themedInflater.inflate(R.layout.tencent_chat_conversation_activity, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        // The getContext check skips the report while detached, where requireContext would throw.
        // The flag is set before the report call.
        if (!hasInitialized && getContext() != null) {
            hasInitialized = true;
            ConversationInitializer.reportGroupListView(requireContext());
            // Both branches end the resume session, so the begin call above is always matched.
            NBSFragmentSession.fragmentResumeEnd(this);
        } else {
            NBSFragmentSession.fragmentResumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the onResume report, this method and the calls below run on every view creation,
        // including when the view is rebuilt after a configuration change.
        EdgeToEdgeUtil.applyStatusBarPadding(requireActivity(), view);
        ConversationInitializer.registerListeners();
        TencentChatInitializer.initialize();
        String title = ResourceUtil.getLocalizedString("tencent_chat_title");
        TitleBarLayout titleBar = view.findViewById(R.id.tencent_chat_title_bar);
        // Only the left group is kept visible, with its icon hidden, so the title text alone forms
        // the header.
        titleBar.getLeftGroup().setVisibility(View.VISIBLE);
        titleBar.getLeftIcon().setVisibility(View.GONE);
        titleBar.setTitle(title, ITitleBarLayout.Position.LEFT);
        titleBar.getMiddleTitle().setVisibility(View.GONE);
        titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.setOnRightClickListener(null);
        titleBar.setBackgroundColor(
                ContextCompat.getColor(requireContext(), android.R.color.white));
        // This id comes from the timcommon library's R class, not this module's.
        View titleLayout = titleBar.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.page_title_layout);
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.tencent_conversation_header_height);
        // A height of WRAP_CONTENT plus a minimum height keeps the header at least the dimen
        // height while letting it grow for larger text.
        titleLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleLayout.setMinimumHeight(headerHeight);
        titleBar.getLeftGroup().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleBar.getLeftGroup().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleBar.getLeftGroup().setMinimumHeight(headerHeight);
        titleBar.getLeftTitle().setTextColor(
                ContextCompat.getColor(requireContext(), R.color.tencent_conversation_name));
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX, or the size
        // would be scaled a second time.
        titleBar.getLeftTitle().setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.tencent_conversation_header_size));
        titleBar.getLeftTitle().setTypeface(Typeface.create("sans-serif-medium",
                Typeface.NORMAL));
        // Combined with the single line and END ellipsize below, a long title stays on one line,
        // vertically centred, and is cut off with an ellipsis.
        titleBar.getLeftTitle().setGravity(android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL);
        titleBar.getLeftTitle().setIncludeFontPadding(false);
        titleBar.getLeftTitle().setSingleLine(true);
        titleBar.getLeftTitle().setEllipsize(TextUtils.TruncateAt.END);

        // After recreation the child manager restores the earlier fragment under this tag, so the
        // check prevents a second list from being created and replaced in.
        if (getChildFragmentManager().findFragmentByTag(MESSAGES_TAG) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.tencent_conversation_container,
                            TencentConversationFragment.newInstance(),
                            MESSAGES_TAG)
                    .commit();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
