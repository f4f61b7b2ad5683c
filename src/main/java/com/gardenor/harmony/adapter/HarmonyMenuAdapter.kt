/*
 * Lists the menu entries of one course inside a dialog and turns each entry with a web URL into a
 * link. Each holder receives the course, its entry and the hosting dialog in bind. A tap on an
 * http or https entry closes that dialog and then opens the URL as a web page, or shows a reminder
 * instead when the controller reports the class is within an hour. Confirming the reminder posts a
 * Message whose what is 1 on the default EventBus. Entries with no URL, or with a URL of another
 * scheme, do nothing when tapped.
 */
package com.gardenor.harmony.adapter

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.bean.HarmonyMenuListBean
import com.gardenor.harmony.util.JumpClassRoomController
import org.greenrobot.eventbus.EventBus
import com.gardenor.harmony.databinding.HarmonyMenuBinding

/**
 * 课程二级弹窗列表适配器
 */
@NBSInstrumented
class HarmonyMenuAdapter(var context: Context, var courseDetailBean: CourseDetail, var datas: List<HarmonyMenuListBean>, var dialog: Dialog) : RecyclerView.Adapter<HarmonyMenuAdapter.MenuViewHolder>() {

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val bean = datas[position]
        // Every row shares the same course and dialog; only the menu entry changes with position.
        holder.bind(courseDetailBean, bean, position, dialog)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = HarmonyMenuBinding.inflate(LayoutInflater.from(context), parent, false)
        return MenuViewHolder(binding)
    }

    @NBSInstrumented
    class MenuViewHolder(var viewbinding: HarmonyMenuBinding) : RecyclerView.ViewHolder(viewbinding.root) {
        /**
         * Kept from the latest bind; the click lambda uses the bind parameter directly.
         */
        var dialog: Dialog? = null

        fun bind(courseDetailBean: CourseDetail, bean: HarmonyMenuListBean, position: Int, dialog: Dialog) {
            this.dialog = dialog
            viewbinding.tvTitle.text = bean.title
            if (TextUtils.isEmpty(bean.url)) {
                // The listener is cleared because a recycled holder would otherwise keep the
                // previous entry's click target.
                viewbinding.tvTitle.setOnClickListener(null)
                return
            }
            viewbinding.tvTitle.setOnClickListener { arg0 ->
                NBSActionInstrumentation.onClickEventEnter(arg0)
                val uri = Uri.parse(bean.url)
                // Only the http and https schemes act; for any other scheme the tap is ignored and
                // the dialog stays open.
                if ("http" == uri?.scheme || "https" == uri?.scheme) {
                    // The menu dialog is dismissed before either branch, so it is already closed
                    // when the reminder or the web page follows.
                    dialog.dismiss()
                    // A null controller yields null here, which is not true, so the URL opens.
                    if(JumpClassRoomController.getInstance()?.isOneHourBeforeClass(courseDetailBean) == true) {
                        showOneTimeReminder()
                    } else {
                        // The web page receives only the entry's URL.
                        var params : H5Params = H5Params()
                        params.url = bean.url
                        PageRouterUtil.openWebPage(viewbinding.tvTitle.context, params)
                    }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }

        /**
         * 提醒弹窗
         */
        fun showOneTimeReminder() {
            // This local dialog shadows the holder's dialog field, so the dismiss inside the
            // button handler closes the reminder, not the menu.
            val dialog = TalkJuniorDialog(viewbinding.tvTitle.context)
            // A new Message is created for each reminder; subscribers see a what value of 1.
            val message = Message()
            message.what = 1
            // The title, message and button text come from localized resource keys; the title is
            // opaque black on a transparent background.
            dialog.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                .withTitleColor("#ff000000")
                .withTitleBackground(android.R.color.transparent)
                .withMessage(ResUtils.getLocalizedString("harmony_one_time_not_cancel"))
                .setPositiveButton(ResUtils.getLocalizedString("common_dialog_go_it_btn")
                ) { arg0 ->
                    NBSActionInstrumentation.onClickEventEnter(arg0)
                    // The message is posted only from the positive button handler, and the
                    // reminder is dismissed right after.
                    EventBus.getDefault().post(message)
                    dialog.dismiss()
                    NBSActionInstrumentation.onClickEventExit()
                }
                .show()

        }
    }

}
