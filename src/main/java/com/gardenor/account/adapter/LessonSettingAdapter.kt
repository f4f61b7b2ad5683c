/*
 * Shows a list of lesson preference rows in an Android BaseAdapter, and lets a tap change each
 * row's status on the bean itself. updateData supplies the list and the listener. getView reuses
 * row views through a ViewHolder kept in the root view's tag, and bindItem redraws each row from
 * its bean. A tap goes through onClick to toggleStatus, which changes the bean's status, logs the
 * click, refreshes every row and passes the whole list to the callback. A row shows two options
 * when both titles are non-empty; otherwise it acts as a single on/off switch.
 */
package com.gardenor.account.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.gardenor.account.R
import com.gardenor.account.bean.ClassPreferencesConfigListBean.ClassPreferencesConfigBean
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.account.databinding.ClassPreferencesConfigItemBinding
import preferences.ClassPreferencesListener

class LessonSettingAdapter(ctx: Context) : BaseAdapter() {

    // 状态 "1":开启 , "2":关闭, “0”未配置状态
    companion object {
        /**
         * Status codes are strings compared by value. A row still at "0" shows neither option
         * selected in two-option mode.
         */
        const val STATUS_NONE = "0"
        const val STATUS_ON = "1"
        const val STATUS_OFF = "2"
        /**
         * Compared against the bean's type. When editable is false, this type's "off" option is
         * refused.
         */
        const val AUTOMATIC_COURSE_TYPE = "isAutomaticCourse"
    }

    var context: Context = ctx
    var items = ArrayList<ClassPreferencesConfigBean>()
    var callback: ClassPreferencesListener? = null

    // 为 false 时，某些项是不能关闭的
    var editable = true


    /**
     * Only affects later taps, because toggleStatus reads editable when it runs.
     */
    fun setEditableEnabled(value: Boolean) {
        editable = value
    }

    override fun getItem(position: Int): ClassPreferencesConfigBean {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * On the first inflate, bindView stores the holder in the root tag. The cast on reuse depends
     * on that, so every view passed back in must come from this adapter.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val convertViews: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            val item = ClassPreferencesConfigItemBinding.inflate(inflater, parent, false)
            convertViews = item.root
            viewHolder = ViewHolder()
            viewHolder.bindView(item)
        } else {
            convertViews = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // Binding runs for new and reused views alike, so a reused view never keeps the previous
        // row's text or selection.
        viewHolder.bindItem(position)

        return convertViews
    }

    fun updateData(
        datas: ArrayList<ClassPreferencesConfigBean>,
        callback: ClassPreferencesListener
    ) {
        this.callback = callback
        // Stores the caller's list itself, not a copy, so later toggles change beans the caller
        // also holds.
        this.items = datas
        notifyDataSetChanged()
    }

    /**
     * 内部类 ViewHolder
     */
    internal inner class ViewHolder : View.OnClickListener {
        private var item: ClassPreferencesConfigBean? = null
        private var binding: ClassPreferencesConfigItemBinding? = null
        fun bindView(viewBinding: ClassPreferencesConfigItemBinding) {
            this.binding = viewBinding
            binding?.root?.tag = this
            binding?.useRootLayout?.setOnClickListener(this) // 点击 启用项
            binding?.noUseRootLayout?.setOnClickListener(this) // 点击 停用项
        }

        fun bindItem(position: Int) {
            item = items[position]
            // Stops before any view is touched, so a row whose bean is null keeps whatever the
            // reused view showed before.
            if (item == null) return
            binding?.titleText?.text = item?.title
            // An empty title hides its option. hasSingleTitle then switches the row to
            // single-switch mode.
            binding?.useRootLayout?.visibility =
                if (TextUtils.isEmpty(item?.isTitle)) View.GONE else View.VISIBLE
            binding?.noUseRootLayout?.visibility =
                if (TextUtils.isEmpty(item?.noTitle)) View.GONE else View.VISIBLE
            binding?.useTitleText?.text = item?.isTitle
            binding?.useDescText?.text = item?.isDesc
            binding?.noUseTitleText?.text = item?.noTitle
            binding?.noUseDescText?.text = item?.noDesc
            if (hasSingleTitle()) {
                bindSingleState(item?.status)
            } else {
                bindDualState(item?.status)
            }
        }

        /**
         * Clicks from views with any other id are ignored.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.ll_use_root -> {
                    toggleStatus(true)
                }
                R.id.ll_no_use_root -> {
                    toggleStatus(false)
                }
            }
        }

        private fun toggleStatus(use: Boolean) {
            if (hasSingleTitle()) {
                // Single mode ignores which option was tapped and flips the status. For example,
                // "1" becomes "2", while "2" and "0" both become "1".
                item?.status = if (item?.status == STATUS_ON) STATUS_OFF else STATUS_ON
            } else {
                if (use) {
                    item?.status = STATUS_ON
                } else {
                    // Leaving the automatic-course row on is enforced here. The early return skips
                    // the log event, the refresh and the callback, so nothing changes.
                    if (!editable &&
                        TextUtils.equals(item?.type, AUTOMATIC_COURSE_TYPE)
                    ) {
                        PromptManager.showToast(
                            ResUtils.getLocalizedString("account_lesson_setting_study_close_tips")
                        )
                        return
                    } else {
                        item?.status = STATUS_OFF
                    }
                }
            }
            // The logged pair holds the type and the new status, because it is read after the
            // change.
            DataCollect.onClickEvent(
                AppDeviceInfo.getAppContext(), "CK_LESSON_SETTING",
                *arrayOf(Pair(item?.type, item?.status))
            )
            // Refreshes the whole list, and each visible row is redrawn through bindItem.
            notifyDataSetChanged()
            // Receives the full list after every accepted change, not only the bean that changed.
            callback?.onPreferencesLoaded(items)
        }

        /**
         * True when either title is empty. A row with both titles empty counts as single too.
         */
        private fun hasSingleTitle(): Boolean {
            return (TextUtils.isEmpty(item?.isTitle)
                    || TextUtils.isEmpty(item?.noTitle))
        }

        private fun bindSingleState(status: String?) {
            if (status == STATUS_ON) {
                binding?.useIcon?.isSelected = true
            } else {
                binding?.useIcon?.isSelected = false
            }
        }

        /**
         * Any status other than "1" or "2", including "0" and null, clears both icons.
         */
        private fun bindDualState(status: String?) {
            if (status == STATUS_ON) {
                binding?.useIcon?.isSelected = true
                binding?.noUseIcon?.isSelected = false
            } else if (status == STATUS_OFF) {
                binding?.useIcon?.isSelected = false
                binding?.noUseIcon?.isSelected = true
            } else {
                binding?.useIcon?.isSelected = false
                binding?.noUseIcon?.isSelected = false
            }
        }
    }
}
