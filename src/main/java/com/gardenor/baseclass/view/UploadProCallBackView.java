/*
 * Shows a callback-booking form: a row of day tags, a row of hour tags for the chosen day and a
 * phone field, and posts the booking to the report-question service. setData stores the server's
 * day and hour response, builds the day tags and preselects the first day that has an enabled
 * hour, which fills the hour tags and preselects that day's first enabled hour. Each change to the
 * phone text or the hour selection recomputes whether the confirm button is enabled. Confirming
 * copies the shared report params, adds phone, date, hour and type, and reports start, success or
 * failure to the listener given through setmUploadCallBackListener.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.bean.CallBackTimeResp;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import network.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报问题预约回电
 */
public class UploadProCallBackView extends FrameLayout {

    TextView tipView;
    EditText phoneEdit;
    TagFlowLayout dayTagLayout;
    TagFlowLayout timeTagLayout;
    TextView confirmButton;
    TagAdapter dayAdapter;

    int selectedDayIndex;
    String phoneNum;
    /**
     * Holds the response passed to setData; postCallBack indexes its mDate list by the selected
     * day and hour positions, so setData must have run before the confirm button is pressed.
     */
    CallBackTimeResp callBackTime;
    /**
     * May stay null; each call on it is guarded by a null check.
     */
    UploadCallBackListener callBackListener;

    public UploadProCallBackView(@NonNull Context context) {
        this(context, null);
    }

    public UploadProCallBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadProCallBackView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens in the constructor, so every view field is bound before any public
        // setter can be called.
        initViews(context);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.dialog_call_back_view, this);
        dayTagLayout = view.findViewById(R.id.tfl_day);
        timeTagLayout = view.findViewById(R.id.tfl_time);
        phoneEdit = view.findViewById(R.id.et_phone);
        confirmButton = view.findViewById(R.id.tv_ok);

        // 文案转化为对应语言的文字
        phoneEdit.setHint(ResUtils.getLocalizedString("baseclass_xml_enter_number"));
        // Each label gets a colon appended after the localised text is looked up.
        ResUtils.findAndSetText(this, R.id.tv_appointment_date, ResUtils.getLocalizedString("baseclass_xml_appointment_date") + ":");
        ResUtils.findAndSetText(this, R.id.tv_appointment_time, ResUtils.getLocalizedString("baseclass_xml_appointment_time") + ":");
        ResUtils.findAndSetText(this, R.id.tv_my_number, ResUtils.getLocalizedString("baseclass_xml_my_number") + ":");

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString();
                // Submission needs at least 11 characters, a stricter rule than isFormValid, which
                // enables the button for any non-empty text; e.g. a 10-digit entry enables the
                // button, but a click only shows the rule toast and posts nothing.
                if (phone != null && phone.length() >= 11) {
                    Map<String, String> hashMap = new HashMap<>();
                    // The shared reporter params are copied into a new map, so the phone, date and
                    // hour keys added by postCallBack are not written into
                    // RoomStatusReporter.params itself.
                    hashMap.putAll(RoomStatusReporter.params);
                    postCallBack(hashMap, phone);
                } else {
                    PromptManager.showToast(getContext(), ResUtils.getLocalizedString("baseclass_edit_rule"));
                }
            }
        });

        // 输入变化时判断上报按钮是否可用
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so clearing the field disables the button at once.
                if (!isFormValid()) { // 未填全按钮不可用
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 已选时间且已填号码时按钮可用，否则不可用
     */
    private boolean isFormValid() {
        // Only an empty hour selection or an empty phone field makes the form invalid; a missing
        // time layout does not, and the day selection is never checked.
        boolean valid = true;
        TagFlowLayout timeTagLayout = this.timeTagLayout;
        if (timeTagLayout != null) {
            if (timeTagLayout.getSelectedList().size() == 0) {
                valid = false;
            }
        }
        if (phoneEdit.getText().length() <= 0) {
            valid = false;
        }
        return valid;
    }

    /**
     * 判断是否有可用的小时选项，没有表示无回电时间
     */
    private boolean hasAvailableHour(List<CallBackTimeResp.HourBean> hourList) {
        // Returns on the first enabled hour: enable values [0, 0, 1] give true at the third item,
        // while [0, 0], an empty list or null give false.
        if (hourList == null || hourList.size() == 0) {
            return false;
        }
        int size = hourList.size();
        for (int i = 0; i < size; i++) {
            CallBackTimeResp.HourBean hourBean = hourList.get(i);
            if (hourBean.enable == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交回电信息
     */
    private void postCallBack(Map<String, String> hashMap, String phone) {
        // A null map is replaced so the puts below always have a target.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put("phoneNumber", phone);
        hashMap.put("appointId", GlobalParams.versionCode);
        hashMap.put("version", AppDeviceInfo.versionName);
        // Each selection set is reduced to one position; -1 means nothing is selected and leads to
        // the toast in the else branch.
        int dayIndex = firstSelectedIndex(dayTagLayout.getSelectedList());
        int timeIndex = firstSelectedIndex(timeTagLayout.getSelectedList());
        if (dayIndex != -1 && timeIndex != -1) {
            String hour = null;
            String date = null;
            String type = null;
            // Both positions are checked against the stored lists; an out-of-range position leaves
            // date or hour null, which the emptiness check below turns into the same toast as
            // having no selection.
            if (dayIndex < callBackTime.mDate.size()) {
                CallBackTimeResp.CallBackBean dayBean = callBackTime.mDate.get(dayIndex);
                date = String.valueOf(dayBean.value);
                if (timeIndex < dayBean.hours.size()) {
                    CallBackTimeResp.HourBean hourBean = dayBean.hours.get(timeIndex);
                    hour = hourBean.value;
                    type = hourBean.type;
                }
            }
            // Returning here happens before onStart, so the listener gets no callback at all for
            // this attempt.
            if (TextUtils.isEmpty(date) || TextUtils.isEmpty(hour)) {
                PromptManager.showToast(getContext(), ResUtils.getLocalizedString("tch_detail_subscribe_tips"));
                return;
            }
            hashMap.put("date", date);
            hashMap.put("hour", hour);
            hashMap.put("type", type);
            // 通知上传问题界面开始提交
            if (callBackListener != null) {
                callBackListener.onStart();
            }

            PostRequest postRequest = HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/ReportQuestion/serviceCallBack")
                    .params(hashMap).tag(getClass());
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccessBiz(String result) {
                    // code starts at -1, so a body that is not JSON falls into the failure branch,
                    // and a body without code gets 0 from optInt, which also fails; remindMsg from
                    // res is shown when present, otherwise a generic retry message.
                    int code = -1;
                    String remindMsg = "";
                    try {
                        JSONObject root = new JSONObject(result);
                        code = root.optInt("code");
                        JSONObject resultObj = root.optJSONObject("res");
                        if (resultObj != null) {
                            remindMsg = resultObj.optString("remindMsg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (code != 1) { // 失败
                        if (TextUtils.isEmpty(remindMsg)) {
                            remindMsg = ResUtils.getLocalizedString("net_error_again");
                        }
                        PromptManager.showToast(getContext(), remindMsg);
                        // 返回失败给上传问题界面
                        if (callBackListener != null) {
                            callBackListener.onError();
                        }
                    } else { // 提交成功
                        PromptManager.showToast(getContext(), ResUtils.getLocalizedString("book_success_telephone"));
                        // 返回成功给上传问题界面
                        if (callBackListener != null) {
                            callBackListener.onSuccess();
                        }
                    }
                }

                @Override
                public void onErrorBiz(int errorNo, String errorMsg) {
                    // Errors reported by the request layer show the generic retry message and
                    // report onError, the same as a response whose code is not 1.
                    PromptManager.showToast(getContext(), ResUtils.getLocalizedString("net_error_again"));
                    // 返回失败给上传问题界面
                    if (callBackListener != null) {
                        callBackListener.onError();
                    }
                }

            });

        } else {
            PromptManager.showToast(getContext(), ResUtils.getLocalizedString("tch_detail_subscribe_tips"));
        }
    }

    /**
     * Builds the day tags from the date list; a null list leaves the existing adapter in place.
     * The adapter is kept in dayAdapter because setData preselects a day through it.
     */
    private void setDayData(List<CallBackTimeResp.CallBackBean> dates) {
        if (dates == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        dayAdapter = new TagAdapter<CallBackTimeResp.CallBackBean>(dates) {
            @Override
            public View getView(final FlowLayout parent, final int position, final CallBackTimeResp.CallBackBean t) {
                TextView tv = (TextView) inflater.inflate(R.layout.call_back_item, parent, false);
                tv.setText(t.dayName);
                // Days without any enabled hour get a click listener that greys their label when
                // tapped; days with an enabled hour keep the default tag handling.
                if (!hasAvailableHour(t.hours)) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv.setTextColor(getResources().getColor(R.color.color_999999));
                        }
                    });
                }

                return tv;
            }
        };
        dayTagLayout.setAdapter(dayAdapter);
    }

    /**
     * Rebuilds the hour tags for one day by installing a new adapter each time. A null list
     * becomes an empty one, which gives no tags and no default selection.
     */
    private void setTimeData(List<CallBackTimeResp.HourBean> hours) {
        if (hours == null) {
            hours = new ArrayList<>();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        timeTagLayout.setAdapter(new TagAdapter<CallBackTimeResp.HourBean>(hours) {
            @Override
            public View getView(FlowLayout parent, int position, final CallBackTimeResp.HourBean hour) {
                TextView tv = (TextView) inflater.inflate(R.layout.call_back_item, parent, false);
                tv.setText(hour.value);
                // Each tag view carries its HourBean as the view tag.
                tv.setTag(hour);
                // Disabled hours are greyed; tapping one shows its text only when its type is
                // "immediately".
                if (hour.enable == 0) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(hour.type) && hour.type.equals("immediately")) {
                                PromptManager.showToast(getContext(), hour.text);
                            }
                        }
                    });
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                }
                return tv;
            }
        });

        // 选中状态监听
        timeTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedList) {
                // Recomputes the button first, then logs an analytics click based on the type of
                // the first element of the selected set: "immediately" counts as a call-now click,
                // and any other type counts as a timed booking.
                if (!isFormValid()) { // 未填全按钮不可用
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
                if (selectedList.toArray().length > 0){
                    Object item = selectedList.toArray()[0];
                    if (item instanceof Integer){
                        int index = (int) item;
                        // The adapter item is cast to HourBean, matching the adapter installed
                        // above.
                        CallBackTimeResp.HourBean hourBean = (CallBackTimeResp.HourBean) timeTagLayout.getAdapter().getItem(index);
                        String type = hourBean.type;
                        if (!TextUtils.isEmpty(type) && type.equals("immediately")){
                            MobclickAgent.onEvent(getContext(),"callclick","立即回电点击量");
                            DataCollect.onClickEvent(getContext(), "CK_class_feedback_nowcall");
                        }else {
                            MobclickAgent.onEvent(getContext(),"callclick","预约时间点点击量");
                            DataCollect.onClickEvent(getContext(), "CK_class_feedback_timecall");
                        }
                    }
                }
            }
        });

        // 默认选中第一个可用小时
        int hourSize = hours.size();
        // e.g. enable values [0, 1, 1] preselect position 1; if no hour has enable 1, nothing is
        // preselected and the check below disables the button whatever the phone field holds.
        for (int i = 0; i < hourSize; i++) {
            CallBackTimeResp.HourBean hour = hours.get(i);
            if (hour.enable == 1) {
                timeTagLayout.getAdapter().setSelectedList(i);
                break;
            }
        }
        // Button state is recomputed directly after the programmatic preselection, not left to the
        // select listener.
        if (!isFormValid()) { // 未填全按钮不可用
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * 设置回电时间
     */
    public void setData(final CallBackTimeResp resp) {
        // A null response or a null date list leaves the view unchanged, and callBackTime keeps
        // any earlier value.
        if (resp == null || resp.mDate == null) {
            return;
        }
        callBackTime = resp;
        // 设置回电日期
        setDayData(resp.mDate);

        // 选中状态监听
        dayTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedList) {
                if (selectedList.toArray().length > 0){
                    Object item = selectedList.toArray()[0];
                    if (item instanceof Integer){
                        int index = (int) item;
                        selectedDayIndex = index;
                        // An index outside the stored list shows an empty hour row instead of
                        // reading past the end of the list.
                        if (index < 0 || index >= resp.mDate.size()) {
                            setTimeData(null);
                            return;
                        }

                        CallBackTimeResp.CallBackBean callBackBean = resp.mDate.get(index);
                        setTimeData(callBackBean.hours);
                    }
                }
            }
        });

        // 选中第一个有可用小时的天
        for (int i = 0; i < resp.mDate.size(); i++) {
            // Scans the days in order; e.g. if day 0 has only disabled hours and day 1 has one
            // enabled hour, day 1 is preselected and its hours are shown. If no day qualifies,
            // nothing is preselected and the hour row is not filled here.
            CallBackTimeResp.CallBackBean dayObject = resp.mDate.get(i);
            List<CallBackTimeResp.HourBean> hours = dayObject.hours;
            if (hasAvailableHour(hours)) {
                // 设置有效回电时间
                dayAdapter.setSelectedList(i);
                setTimeData(dayObject.hours);
                break;
            }
        }

        // When no hour was preselected, this always disables the button.
        if (!isFormValid()) { // 未填全按钮不可用
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }

        dayTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The button state is recomputed only when the tap leaves no day selected.
                if (dayTagLayout.getSelectedList().size() == 0) {
                    if (!isFormValid()) { // 未填全按钮不可用
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Returns the first element the set's iterator yields, or -1 for a null or empty set; with
     * several selected positions this follows iteration order, which may not be the lowest
     * position.
     */
    private int firstSelectedIndex(Set<Integer> set) {
        if (set == null) {
            return -1;
        }
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            return (int) it.next();
        }

        return -1;
    }

    /**
     * Stores the number and, when the field exists and the number is non-empty, prefills the field
     * and puts the cursor at the end; a null or empty number leaves the field as it is.
     */
    public void setmPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        if (phoneEdit != null && !TextUtils.isEmpty(phoneNum)) {
            phoneEdit.setText(phoneNum);
            try {
                phoneEdit.setSelection(phoneNum.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交回电结果接口状态回调
     */
    public interface UploadCallBackListener {

        /**
         * 开始
         * 返回上传问题页面，开始loading
         */
        void onStart();

        /**
         * 成功
         * 返回上传问题页面，返回成功
         */
        void onSuccess();

        /**
         * 失败
         * 返回上传问题页面，返回失败
         */
        void onError();

    }

    /**
     * Replaces any earlier listener; passing null turns off the start, success and error reports.
     */
    public void setmUploadCallBackListener(UploadCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


}
