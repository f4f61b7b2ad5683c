/*
 * Builds an AlertDialog that shows a bean's award text followed by a titled "plan" list and a
 * titled "other" list, with the two headings enlarged and bolded. The text is assembled in a
 * StringBuilder while character offsets are tracked, and those offsets place 18 dip bold spans on
 * a SpannableString. The confirm button fires a request carrying stu_id, appkey and read=1 with no
 * callback, then dismisses.
 */
package com.gardenor.bespoke.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.NoticeUseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 文件描述：用途说明弹窗<p>
 * <p/>
 */
@NBSInstrumented
public class NoticeUseDialog {

    /**
     * bean, bean.award, bean.plan and bean.other must be non-null; a null one throws while the
     * text is built, before any dialog is returned.
     */
    public static Dialog create2(Context context, NoticeUseBean bean) {
        View view = View.inflate(context, R.layout.dialog_notice_use_layout, null);
        Dialog dialog = new android.app.AlertDialog.Builder(context)
            .setView(view)
            .create();
        TextView contentView = (TextView) view.findViewById(R.id.content);
        // Lets text longer than the view scroll inside the TextView itself.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView confirmView = (TextView) view.findViewById(R.id.confirm);

        ResUtils.setText(view.findViewById(R.id.title), "xml_instructions");
        confirmView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            String url = ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/update_plan";
            Map<String, String> data = new HashMap<>();
            data.put("stu_id", GlobalParams.lastMessage);
            data.put("appkey", GlobalParams.appType);
            data.put("read", "1");
            // With a null callback the response and any failure are not handled, and the dialog
            // dismisses right away either way.
            HttpClientManager.newParamRequest(url)
                .params(data)
                .execute(null);

            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        String titleAward = ResUtils.getLocalizedString("bespoke_notice_of_use_dialog_plan");
        String titleOther = ResUtils.getLocalizedString("tab_select_type_other");

        StringBuilder builder = new StringBuilder();
        builder.append(bean.award);
        builder.append("\n\n");
        builder.append(titleAward);
        builder.append("\n");
        // This is the index just past the "\n\n", where the plan heading starts; with award "abc"
        // it is 5.
        int planStart = bean.award.length() + 2;
        // planEnd starts just past the plan heading and its newline; with award "abc" and heading
        // "Plan" it is 3+2+4+1 = 10. Each plan line then adds its length plus one, so planEnd ends
        // equal to the builder length.
        int planEnd = builder.length();
        for (String action : bean.plan) {
            builder.append(action);
            builder.append("\n");
            planEnd += action.length() + 1;
        }

        builder.append("\n");
        // The +1 skips the blank-line "\n" appended above, so this is where the other heading
        // starts; with planEnd 10 it is 11.
        int otherStart = planEnd + 1;
        builder.append(titleOther);
        builder.append("\n");
        for (String action : bean.other) {
            builder.append(action);
            builder.append("\n");
        }
        SpannableString spanText = new SpannableString(builder.toString());
        // setSpan rejects ranges outside the text. The exception is printed and the text is still
        // shown, unstyled or partly styled depending on which call failed.
        try {
            // 标题字号
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
            // The end is award length + 4, which is planStart + 2, so the span covers two
            // characters; with award "abc" it runs from index 5 to 7.
            spanText.setSpan(sizeSpan, planStart, bean.award.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new StyleSpan(Typeface.BOLD), planStart, bean.award.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A fresh span object is needed because setting the same instance again would move it
            // rather than add a second one.
            sizeSpan = new AbsoluteSizeSpan(18, true);
            // Likewise planEnd + 3 equals otherStart + 2, so this span also covers two characters
            // from the start of the other heading.
            spanText.setSpan(sizeSpan, otherStart, planEnd + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new StyleSpan(Typeface.BOLD), otherStart, planEnd + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentView.setText(spanText);
        // Cancelling with back closes the dialog without sending the read request.
        dialog.setCancelable(true);
        return dialog;
    }

}
