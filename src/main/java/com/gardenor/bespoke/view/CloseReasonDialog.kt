/*
 * Shows a full-width dialog at the bottom of the screen that asks why a learning plan is being
 * closed. It lists reason rows the user can toggle and takes an optional remark of up to 50
 * characters. show clears the companion-level set of selected reason ids, builds one row per
 * Reason, and wires up the close icon and the submit button. Each row click flips that row's
 * checkbox and updates the set, and submit stays enabled only while the set is non-empty.
 * Submitting posts the joined ids and the remark to the close-plan endpoint, logs a click event
 * and dismisses the dialog, and CloseCallback.close runs only when the request reports success.
 */
package com.gardenor.bespoke.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.ReasonBean.Reason
import network.callback.StringCallback

import org.json.JSONArray
import org.json.JSONObject

class CloseReasonDialog {

    /**
     * Called from the request's success handler in submitClosePlan, so it fires only after the
     * server accepts the close, which may be after the dialog is gone.
     */
    interface CloseCallback {
        fun close()
    }

    companion object {

        /**
         * The checkbox ImageView's tag holds one of these two values to record whether the row is
         * checked, and onReasonClick reads it to decide which way to toggle.
         */
        private const val CHECK_TAG = "check"
        private const val UNCHECK_TAG = "uncheck"

        /**
         * Every dialog shares this set because it lives in the companion object, so show clears it
         * first to keep earlier picks out of a new dialog.
         */
        private val selectedIds: Lazy<HashSet<Int>> = lazy { HashSet<Int>() }

        private fun getSelectedSet(): HashSet<Int> {
            return selectedIds.value
        }

        /**
         * Builds one reason row with its localized label and an unchecked tag, and sends clicks on
         * the row's RelativeLayout to onReasonClick. isLast hides the divider so the final row has
         * no line beneath it.
         */
        private fun createReasonView(
                context: Context,
                reason: Reason,
                btnSubmit: TextView,
                isLast: Boolean): View {
            val itemView = View.inflate(context, R.layout.item_reason_layout, null)
            val rlCheckBox: RelativeLayout = itemView.findViewById(R.id.rl)
            val imgCheckBox: ImageView = itemView.findViewById(R.id.checkbox)
            val tvReason: TextView = itemView.findViewById(R.id.reason_tv)
            val underLine: View = itemView.findViewById(R.id.line)

            tvReason.text = ResourceUtil.getLocalizedString(reason.key)

            if (isLast) {
                underLine.visibility = View.GONE
            }

            imgCheckBox.tag = UNCHECK_TAG
            rlCheckBox.setOnClickListener {
                onReasonClick(imgCheckBox, reason, btnSubmit)
            }

            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dipToPx(51f))

            return itemView
        }

        /**
         * The state comes from the tag, not the drawable. For example, checking ids 3 and 5 and
         * then unchecking 3 leaves {5} with submit enabled, and unchecking 5 empties the set and
         * disables submit.
         */
        private fun onReasonClick(imageView: ImageView, reason: Reason, btnSubmit: TextView) {
            if (imageView.tag == CHECK_TAG) {
                imageView.setImageResource(R.drawable.reason_uncheck)
                imageView.tag = UNCHECK_TAG
                getSelectedSet().remove(reason.id)
            } else {
                imageView.setImageResource(R.drawable.reason_check)
                imageView.tag = CHECK_TAG
                getSelectedSet().add(reason.id)
            }
            if (getSelectedSet().isEmpty()) {
                btnSubmit.isEnabled = false
                btnSubmit.setBackgroundResource(R.drawable.btn_new_unable)
            } else {
                btnSubmit.isEnabled = true
                btnSubmit.setBackgroundResource(R.drawable.btn_new_normal)
            }
        }

        private fun dismissDialog(dialog: Dialog, v: View?) {
            dialog.dismiss()
        }

        private fun submitClosePlan(remark: String, week: Int, context: Context, dialog: Dialog, callBack: CloseCallback, v: View?) {
            // sbType builds the comma-joined request value and type builds the JSON array for
            // analytics. With selected ids {2, 7}, the loop produces "2,7," and ["2","7"].
            val sbType = StringBuilder()
            val map = JSONObject()
            val type = JSONArray()
            val iterator = getSelectedSet().iterator()
            while (iterator.hasNext()) {
                iterator.next().apply {
                    sbType.append(this)
                    type.put(this.toString())
                    sbType.append(",")
                }
            }
            // This drops the comma added after the last id, so "2,7," becomes "2,7". The builder
            // needs at least one id here, and onReasonClick enables submit only while the set is
            // non-empty.
            sbType.deleteCharAt(sbType.length - 1)
            val params: MutableMap<String, String?> = HashMap()
            params["remark"] = remark
            params["reason"] = sbType.toString()
            params["stu_id"] = GlobalParams.lastMessage
            params["appkey"] = GlobalParams.appType
            // The request runs asynchronously and this method dismisses the dialog without waiting
            // for it. close runs later only on success, and the error handler does nothing, so a
            // failed request never calls back.
            HttpClientManager.newParamRequest(ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/close_plan")
                    .params(params)
                    .execute(object: StringCallback() {
                        override fun onSuccessBiz(response: String?) {
                            callBack.close()
                        }

                        override fun onErrorBiz(errorNum: Int, message: String?) {
                        }
                    })

            // The analytics event records the ids as strings, the remark text and the week value
            // passed to show.
            map.put("type", type)
            map.put("reason", remark)
            map.put("week", week)
            DataCollect.onClickEvent(context, "CK_STUDYPLAN_QUIT", map)

            dialog.dismiss()
        }

        fun show(context: Context, reasons: ArrayList<Reason>, week: Int, callBack: CloseCallback) {
            getSelectedSet().clear()
            val contentView = View.inflate(context, R.layout.dialog_close_plan_reason_layout, null)
            val builder = AlertDialog.Builder(context).setView(contentView)
            val alertDialog = builder.create()

            val llReasons: LinearLayout = contentView.findViewById(R.id.reason_container)
            val etOtherReason: EditText = contentView.findViewById(R.id.reason_edit)
            val tvNum: TextView = contentView.findViewById(R.id.txt_num)
            val closeTitle: TextView = contentView.findViewById(R.id.tv_close_title)
            closeTitle.text = ResourceUtil.getLocalizedString("learning_plan_close_plan")
            etOtherReason.hint = ResourceUtil.getLocalizedString("learning_plan_close_write_advice")
            closeTitle.text = ResourceUtil.getLocalizedString("learning_plan_close_plan_title")
            // The TextWatcher and the submit listener both capture this variable, so submit sends
            // the last text that passed the 50-character check.
            var remark = ""
            etOtherReason.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Text over 50 characters is rejected by restoring the last accepted remark
                    // and moving the cursor to its end. The setText call runs this watcher again
                    // with text inside the limit, so it stops after one pass.
                    if (s.length > 50) {
                        etOtherReason.setText(remark)
                        etOtherReason.setSelection(remark.length)
                        return
                    }
                    tvNum.text = "${s.length}/50"
                    remark = s.toString()
                }
            })

            val btnSubmit: TextView = contentView.findViewById(R.id.submit)
            btnSubmit.text = ResourceUtil.getLocalizedString("learning_plan_close_plan_confirm")

            val closeView: ImageView = contentView.findViewById(R.id.close)
            closeView.setOnClickListener {
                dismissDialog(alertDialog, it)
            }
            btnSubmit.setOnClickListener {
                submitClosePlan(remark, week, context, alertDialog, callBack, it)
            }
            for (index in 0 until reasons.size) {
                val reason: Reason = reasons[index]
                // Only the final index passes true, so only the last row loses its divider.
                val itemView = createReasonView(context, reason, btnSubmit, index == reasons.size - 1)
                llReasons.addView(itemView)
            }

            alertDialog.show()

            // After show(), this clears the decor's background and padding, sets the width to
            // MATCH_PARENT and uses bottom gravity, which turns the dialog into a full-width sheet
            // at the screen's bottom.
            val window = alertDialog.window!!
            window.decorView.background = ColorDrawable(Color.TRANSPARENT)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
