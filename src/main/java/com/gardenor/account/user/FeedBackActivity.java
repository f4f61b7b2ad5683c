/*
 * Shows a ten-row satisfaction survey in which the user picks one score from 10 down to 1, writes
 * a comment in that row, and submits both to the server. init fills the shared SCORES labels and
 * attaches ScoreAdapter. The adapter's bind logic and its click listeners track the single
 * selected row in mPosition, where -1 means none. onClick reads mPosition and the text of the
 * selected row, turns the row index into a score and hands both to postFeedback. A successful
 * submit shows a dialog whose first button closes the screen through onOptionDlgBtn1Clicked.
 */
package com.gardenor.account.user;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponse;
import app.api.ResParser;
import network.callback.ParsedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.expandview.ExpandableLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 满意度调查
@NBSInstrumented
@Route(path = "/account/FeedBack")
public class FeedBackActivity extends AbsBaseActivity {
    private RecyclerView mListView;
    private Button mbtnSubmit;
    /**
     * Index of the one selected row, or -1 when nothing is selected; row i stands for score 10 -
     * i, so row 0 is the top score and row 9 the lowest.
     */
    private int mPosition = -1;
    /**
     * Row labels in display order from highest to lowest score; init overwrites these literal
     * values with localized text, and the adapter reads this array directly for both its item
     * count and its row titles.
     */
    static final String[] SCORES = { "10分（非常愿意推荐）", "9分", "8分", "7分", "6分", "5分", "4分", "3分", "2分", "1分（绝对不会推荐）" };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResUtils.getLocalizedString("tab_account_setting_investigation"), "");

        mbtnSubmit = (Button) findViewById(R.id.btn_submit);
        // Submit clicks are routed to this activity's onClick.
        mbtnSubmit.setOnClickListener(this);

        mListView = (RecyclerView) findViewById(R.id.listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(new ScoreAdapter());

        ResUtils.setText(findViewById(R.id.tv_tips), "tab_account_setting_investigation_desc");
        ResUtils.setText(findViewById(R.id.btn_submit), "common_submit_btn");

        // Suffix placed after each score number, with a leading space.
        String minuTepesLabel = " "+ ResUtils.getLocalizedString("time_minute");
        // Rebuilds each label from its index: i = 0 gives 10 plus the suffix plus the top-level
        // description in parentheses, i = 9 gives 1 with the bottom description, and the rows
        // between get only the number and the suffix. SCORES is static, so this rewrites the
        // shared array each time the screen initializes.
        for (int i = 0; i < SCORES.length; i++) {
            int score = SCORES.length-i;
            if (i==0) {
                SCORES[i] = score+minuTepesLabel+"("+ResUtils.getLocalizedString("tab_account_setting_investigation_lv10")+")";
            } else if (i==SCORES.length-1){
                SCORES[i] = score+minuTepesLabel+"("+ResUtils.getLocalizedString("tab_account_setting_investigation_lv1")+")";
            } else {
                SCORES[i] = score+minuTepesLabel;
            }
        }
    }

    /**
     * Caches the row's views, looked up once in onCreateViewHolder, so binding does no view
     * lookups.
     */
    private static class FeedBackHolder extends RecyclerView.ViewHolder {
        public FeedBackHolder(View itemView) {
            super(itemView);
        }

        TextView headerText;
        ExpandableLayout expandLayout;
        ImageView checkedImage;
        EditText contentInput;
    }

    @NBSInstrumented
    private class ScoreAdapter extends RecyclerView.Adapter<FeedBackHolder> {

        ScoreAdapter() {
        }

        @Override
        public int getItemCount() {
            return SCORES.length;
        }

        @Override
        public FeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false takes layout params from the RecyclerView, which
            // attaches the row itself.
            View v = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.cell_feedback_list, parent, false);
            FeedBackHolder holder = new FeedBackHolder(v);
            holder.headerText = (TextView) v.findViewById(R.id.header_text);
            holder.expandLayout = (ExpandableLayout) v.findViewById(R.id.row);
            holder.checkedImage = (ImageView) v.findViewById(R.id.checked_img);

            holder.contentInput = (EditText) v.findViewById(R.id.et_input_content);
            ResUtils.setText(holder.contentInput, "tab_account_setting_investigation_talk");
            // Clears the field so each new row begins with no comment text.
            holder.contentInput.setText("");

            holder.contentInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //事件交给当前view，别的view不能拦截，不能盖住当前view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //很重要，让它能够拦截别的view
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Returning false leaves the EditText's own touch handling in place; the
                    // listener only controls whether parent views may intercept.
                    return false;
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(FeedBackHolder holder, int position) {
            // Tags the holder with its row for click instrumentation.
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindRow(holder, position);
        }

        /**
         * Binds row state only from mPosition, because a recycled holder may still carry another
         * row's expanded state, icon and text: the selected row is expanded with the check icon,
         * and every other row is collapsed with its icon and input cleared.
         */
        void bindRow(final FeedBackHolder holder, final int position) {
            holder.headerText.setText(SCORES[position]);
            if (mPosition == position) {
                holder.expandLayout.expand();
                holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(holder.checkedImage.getContext(), R.drawable.icon_rb_checked));
            } else {
                holder.expandLayout.collapse();
                holder.checkedImage.setImageResource(0);
                holder.contentInput.setText("");
            }
            holder.expandLayout.setTag(position);
            // The listener captures this holder and position and is replaced on every bind, so it
            // always acts on the row currently shown.
            holder.expandLayout.setmListener(new ExpandableLayout.OnExpandClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // Clears the previously selected row when it differs from this one.
                    // findViewHolderForLayoutPosition gives null when that row is not laid out,
                    // and bindRow then clears it once it is bound again.
                    if (-1 != mPosition && mPosition != position) {
                        FeedBackHolder mHolder = (FeedBackHolder) mListView.findViewHolderForLayoutPosition(mPosition);
                        if (mHolder != null) {
                            mHolder.expandLayout.collapse();
                            mHolder.checkedImage.setImageResource(0);
                            mHolder.contentInput.setText("");
                        }
                    }
                    // An already open row is being deselected, so mPosition returns to -1 and its
                    // icon and text are cleared; otherwise this row becomes the selection.
                    // Example: tapping row 2 while row 5 is selected clears row 5 and sets
                    // mPosition to 2.
                    if (holder.expandLayout.isOpened()) {
                        mPosition = -1;
                        holder.checkedImage.setImageResource(0);
                        holder.contentInput.setText("");
                    } else {
                        mPosition = position;
                        holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(holder.checkedImage.getContext(), R.drawable.icon_rb_checked));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.btn_submit) {
            // With no row chosen, shows a prompt and stops before any request.
            if (-1 == mPosition) {
                PromptManager.showToast(this, ResUtils.getLocalizedString("tab_account_setting_investigation_tips0"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The comment is read from the selected row's own input, so the request is sent only
            // when that row's holder is found.
            FeedBackHolder holder = (FeedBackHolder) mListView.findViewHolderForLayoutPosition(mPosition);
            if (holder != null) {
                //意见或建议
                String msg = holder.contentInput.getText().toString().trim();
                // Text that is empty after trimming is refused with a prompt.
                if (TextUtils.isEmpty(msg)) {
                    PromptManager.showToast(this, ResUtils.getLocalizedString("tab_account_setting_investigation_tips1"));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //评分
                String type = 10- mPosition +"";

                // Both callbacks in postFeedback close this progress dialog.
                PromptManager.showProgressDialog(this);
                postFeedback(type, msg);
            }
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Posts the score and comment as form parameters to the addOpinion endpoint. "userId" comes
     * from GlobalParams.lastMessage, "phoneModel" is the maker and model joined by a space,
     * "versions" is the platform SDK level string, and "client" is the app's version name.
     */
    private void postFeedback(String type, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("type", type);
        params.put("msg", msg);
        params.put("phoneModel", Build.MANUFACTURER + " "+Build.MODEL);
        params.put("versions", Build.VERSION.SDK);
        params.put("client", AppDeviceInfo.versionName);
        postRequest(ApiConfig.baseUrl + "/User/addOpinion", params, new ParsedCallback<ApiResponse<FeedBackResponse>>() {
            @Override
            public void onSuccessBiz(ApiResponse<FeedBackResponse> res) {
                PromptManager.closeProgressDialog();
                // Code 1 shows the server's message in a dialog whose first button finishes the
                // activity. Any other code shows that message as an error toast and leaves the
                // screen open for another try.
                if (res.code==1) {
                    showOptionDialog(res.data.message, ResUtils.getLocalizedString("common_dialog_go_it_btn"), "");
                } else {
                    PromptManager.showErrorToast(FeedBackActivity.this, res.data.message);
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                PromptManager.closeProgressDialog();
                // Request or parse failure: shows a generic retry message and keeps the entered
                // data.
                PromptManager.showErrorToast(FeedBackActivity.this, ResUtils.getLocalizedString("net_error_again"));
            }
        });
    }


    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        finish();
    }

    /**
     * Payload of the submit response. parseRes copies the remindMsg field with optString, which
     * returns its default when the key is absent, so parsing never leaves message null.
     */
    public static class FeedBackResponse implements ResParser {
        public String message;
        @Override
        public void parseRes(JSONObject json) throws JSONException {
            message = json.optString("remindMsg");
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The screen content is built from activity_feedback through the base class's initLayout.
        setContentView(initLayout(R.layout.activity_feedback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Brackets creation with start and end instrumentation calls; the same pattern wraps
        // onRestart, onStart and onResume.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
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

    @Override
    public void onPause() {
        super.onPause();
        // Ends this page's analytics session, which onResume started.
        MobclickAgent.onPageEnd(FeedBackActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        MobclickAgent.onPageStart(FeedBackActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        // Records a page view for the survey each time the screen resumes.
        DataCollect.onPvEvent(this, "PG_NPS");
        NBSAppInstrumentation.activityResumeEndIns();
    }

}
