/*
 * Shows the explanation page for one permission type. The type arrives as a routed extra, the view
 * model loads its description, and the result is laid out as stacked blocks of styled text inside
 * llWhole. loadData starts the request only when the network is available, and onRetry repeats it.
 * When the observed list arrives, getItemView turns each inner list into one block. Each text row
 * takes its size and color from a style code and its bottom margin from getBottomMargin, by block
 * and row position. The second block gets an extra button that clears cached files, and the third
 * gets a notice that opens the privacy page.
 */
package com.gardenor.account.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.PermissionDetailResp;
import com.gardenor.account.setting.viewmodel.PermissionViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.view.BaseTextView;

import java.util.List;

/**
 * Reachable through the router path below; the route's "type" extra picks which permission is
 * described.
 */
@NBSInstrumented
@Route(path = "/account/PermissionDetail")
public class PermissionDetailActivity extends AbsLifecycleActivity {

    /**
     * Permission type code filled by the router's inject call in initView; it stays 0 until then,
     * so both the title and the request depend on that call running first.
     */
    @Autowired(name = "type") int mType;
    /**
     * Vertical container that receives one child per non-empty block; it is bound in initView.
     */
    @BindView(R2.id.ll_whole) LinearLayout llWhole;

    private LayoutInflater mInflater;
    private PermissionViewModel mPermissionVM;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_detail;
    }

    @Override
    public void initParam(@NonNull Bundle extra) {

    }

    @Override
    public void initView(@NonNull View contentView) {
        // Binding and injection come before initTitle because initTitle reads mType; injecting
        // later would label the page for type 0.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitle(PermissionUtils.getPermissionLabel(mType));

        // The view model has to exist here, before loadData calls loadPermissionDetail on it.
        mPermissionVM = createStateful(PermissionViewModel.class);
        mInflater = LayoutInflater.from(this);

       // Each emission appends blocks to llWhole in list order; a null or empty list only hides
       // the loading state.
       mPermissionVM.permissionDetails.observe(this, lists -> {
               hidePageLoading();

               int size = 0;
               if (lists != null) {
                   size = lists.size();
               }
               if (size > 0) {
                   for (int i = 0; i < size; i++) {
                       // The position i is passed along because a block's extra controls and its
                       // margins depend on where it sits, not only on its content.
                       View itemView = getItemView(lists.get(i), i);
                       // 避免空指针奔溃
                       if (itemView != null) {
                            if (llWhole != null) {
                                llWhole.addView(itemView);
                            }
                       }

                   }
               }
       });
    }

    @Override
    public void loadData() {
        // Without network the default error page is shown and no request is made; onRetry comes
        // back through here.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showPageErrorDefault();
            return;
        }
        showPageLoading();
        mPermissionVM.loadPermissionDetail(mType);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * Builds one block from a list of text entries, or returns null when the list is null or
     * empty. Entries that are null or have empty content are skipped, but the row position i still
     * advances, so margins follow an entry's place in the list, not the count of rows actually
     * drawn.
     */
    private View getItemView(List<PermissionDetailResp.DescBean> list, int index) {
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        if (size <= 0) {
            return null;
        }
        LinearLayout itemView = (LinearLayout) mInflater.inflate(R.layout.v_permission_detail_item, llWhole, false);
        for (int i = 0; i < size; i++) {
            PermissionDetailResp.DescBean bean = list.get(i);
            if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                addTextViewWithStyle(itemView, bean.getStyle(), bean.getContent(), getBottomMargin(index, i));
            }
        }

        // Block 1 ends with an inflated button whose click clears the file cache; block 2 ends
        // with a notice that opens the privacy page; any other block gets nothing extra.
        if (index == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginStart = DensityUtil.dipToPx(16f);
            // The button's margin uses position size, one past the last row: with three entries
            // getBottomMargin(1, 3) gives 32 dp, with four entries getBottomMargin(1, 4) gives 0.
            params.bottomMargin = getBottomMargin(index, size);
            params.setMarginStart(marginStart);
            View btnView = getBtn(itemView);
            btnView.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                FileUriUtils.clearCache(getApplicationContext());
                NBSActionInstrumentation.onClickEventExit();
            });
            if (itemView != null) {
                itemView.addView(btnView, params);
            }
        }else if (index == 2) {
            View noticeView = mInflater.inflate(R.layout.v_read_agreement, itemView, false);
            noticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    PageRouterUtil.openPrivacyActivity(PermissionDetailActivity.this);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            itemView.addView(noticeView);
        }
        return itemView;
    }

    /**
     * Maps a block index and row position to a bottom margin in dp, then converts it to pixels.
     * For example block 0, row 1 gives 16 dp and block 2, row 1 gives 24 dp; block indexes outside
     * 0 to 2, and rows past the listed ones, give 0.
     */
    private int getBottomMargin(int index, int position) {
        int margin = 0;
        switch (index) {
            case 0:
                if (position == 0) { // 第一项
                    margin = 12;
                } else if (position == 1) {
                    margin = 16;
                } else if (position == 2) {
                    margin = 32;
                }
                break;
            case 1:
                if (position == 0) {
                    margin = 12;
                } else if (position == 1) {
                    margin = 12;
                } else if (position == 2) {
                    margin = 12;
                } else if (position == 3) {
                    margin = 32;
                } else {
                    margin = 0;
                }
                break;
            case 2:
               if (position == 0) {
                   margin = 12;
               } else if (position == 1) {
                   margin = 24;
               } else {
                   margin = 0;
               }
                break;
        }
        return DensityUtil.dipToPx(margin);
    }

    private View getBtn(ViewGroup parent) {
        TextView btn = (TextView) mInflater.inflate(R.layout.btn_go_setting, parent, false);
        return btn;
    }

    /**
     * Appends one full-width text row with 16 dp start and end margins. The style code picks size
     * and color; an unknown style leaves both at the -1 marker, so the view keeps its default size
     * and color but still gets the given bottom margin. A null description is shown as empty text.
     */
    private void addTextViewWithStyle(LinearLayout parent, int style, String desc, int bottomMargin) {
        if (parent == null) {
            return;
        }
        TextView desView = new BaseTextView(this);
        // Base spacing of 1.4; subtitle and note rows raise it to 1.5 in the switch below.
        desView.setLineSpacing(0f, 1.4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginStart = DensityUtil.dipToPx(16f);
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginStart);
        int textSize = -1, textColor = -1;
        switch (style) {
            case TextStyle.STYLE_TITLE:
                textSize = 18;
                // textColor holds a color resource id, which is resolved to an actual color only
                // after the switch.
                textColor = R.color.color_1E1E1E;
                FontManager.INSTANCE.setTypeface(desView, Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case TextStyle.STYLE_SUBTITLE:
                textSize = 16;
                textColor = R.color.color_666666;
                desView.setLineSpacing(0f, 1.5f);
                break;
            case TextStyle.STYLE_BODY:
                textSize = 14;
                textColor = R.color.color_1E1E1E;
                break;
            case TextStyle.STYLE_NOTE:
                textSize = 14;
                textColor = R.color.color_666666;
                desView.setLineSpacing(0f, 1.5f);
                break;
            default:
                break;
        }
        params.bottomMargin = bottomMargin;
        if (textSize != -1) {
            desView.setTextSize(textSize);
        }
        if (textColor != -1) {
            desView.setTextColor(ResourcesCompat.getColor(getResources(), textColor, null));
        }
        if (desc == null) {
            desc = "";
        }
        desView.setText(desc);
        parent.addView(desView, params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the instrumentation hook before normal dispatch continues.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override here brackets the superclass call with begin and end
        // instrumentation hooks; onStop reports once, before calling super.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Style codes carried by each description entry; any value not listed falls to the default
     * case in addTextViewWithStyle.
     */
    private interface TextStyle {
        int STYLE_NOTE = 4; // 注意事项
        int STYLE_BODY = 2; // 正文
        int STYLE_SUBTITLE = 3; // 副标题
        int STYLE_TITLE = 1; // 主标题
    }
}
