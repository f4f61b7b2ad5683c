/*
 * Shows a bar holding a description, a help icon and a checkbox-style toggle, with a 1px grey
 * divider below it. setH5Info stores the info bean and renders its tag, plus an optional grey HTML
 * tip, into the description. It also sets the toggle from supportH5Level and logs the state
 * through DataCollect. A click on the help icon opens a dialog built from the tag and a localized
 * string. A click on the toggle either shows the bean's not-supported tip or flips the state and
 * reports it to the registered CheckCallback; both clicks do nothing until setH5Info has stored a
 * non-null bean.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 通用h5老师被预约提示栏
 */
@NBSInstrumented
class H5BespokeBar : LinearLayout, View.OnClickListener {
    private lateinit var mIvCheckBox: ImageView
    private lateinit var mTvH5Desc: TextView
    private lateinit var mTvAnswer: ImageView

    /**
     * 当前提示栏的数据
     */
    private var h5Info: BespokeTabInfoBean.H5Info? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Vertical, so the inflated content sits above the divider that is added last.
        orientation = VERTICAL
        // The layout is inflated without a parent, so the root's XML layout attributes are not
        // applied, and addView gives it default LinearLayout params.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.fragment_bespoke_h5_bar_layout, null)
        mIvCheckBox = view.findViewById(R.id.iv_sel)
        mIvCheckBox.setOnClickListener(this)
        mTvH5Desc = view.findViewById(R.id.tv_desc)
        mTvAnswer = view.findViewById(R.id.iv_answer)
        mTvAnswer.setOnClickListener(this)
        addView(view)
        val divider = View(context)
        divider.setBackgroundColor(0xFFE3E3E3.toInt())
        // The height is 1 raw pixel, not dp.
        divider.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        addView(divider)
    }

    private fun showInteractionDialog(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // The dialog needs a FragmentActivity's fragment manager, so with any other context
        // nothing is shown.
        if (context !is FragmentActivity) {
            return
        }
        val fm: FragmentManager = (context as FragmentActivity).getSupportFragmentManager()
        val ft: FragmentTransaction = fm.beginTransaction()
        // An earlier dialog with the same tag is removed in the same transaction before the new
        // one is shown, and the back-stack entry lets Back undo the transaction.
        val prev: Fragment? = fm.findFragmentByTag("interaction_dialog")
        if (null != prev) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val dialog: InteractionDialog = InteractionDialog.newInstanceWithLayout(
            msg,
            R.layout.dialog_interaction,
            ""
        )
        dialog.show(ft, "interaction_dialog")
    }

    /**
     * 回调接口
     */
    interface CheckCallback {
        fun onCheckChanged(checked: Boolean)
    }

    /**
     * This is null until set, and only toggle clicks on a supported level call it.
     */
    private var callback: CheckCallback? = null
    fun setBespokeH5Callback(callback: CheckCallback) {
        this.callback = callback
    }

    fun setH5Info(h5Info: BespokeTabInfoBean.H5Info?) {
        if (null == h5Info) {
            return
        }
        this.h5Info = h5Info
        // A null or empty tip is normalized to "" on the passed bean itself, so the caller's
        // object is changed.
        if (TextUtils.isEmpty(h5Info.reserveH5Tips)) {
            h5Info.reserveH5Tips = ""
        }
        // Take h5Tag "Tag" and tip "Tip" where spToPxFromApp(12f) returns 36. The text becomes
        // "Tag<font color='#999999' size= '36' >Tip</font>". If both tag and tip are empty, the
        // description keeps its previous text.
        var reserveTips: String? = h5Info.h5Tag ?: ""
        val textSize: Int = ScreenUtils.spToPxFromApp(12f)

        if (!TextUtils.isEmpty(h5Info.reserveH5Tips)) {
            reserveTips += String.format(
                Locale.CHINESE,
                "<font color='%s' size= '%d' >%s</font>",
                "#999999",
                textSize,
                h5Info.reserveH5Tips
            )
        }
        if (!TextUtils.isEmpty(reserveTips)) {
            mTvH5Desc.text = Html.fromHtml(reserveTips)
        }
        // Only a level of exactly 1 starts checked. This call also fires the click-event log.
        setChecked(h5Info.supportH5Level == 1)
    }

    /**
     * The state is logged as a JSON status of "chosen" or "released" before the icon is updated. A
     * JSONException is only printed, and the icon still updates. isSelected holds the state that
     * onClick reads back.
     */
    private fun setChecked(check: Boolean) {
        try {
            val jo = JSONObject()
            if (check) {
                jo.put("status", "chosen")
            } else {
                jo.put("status", "released")
            }
            DataCollect.onClickEvent(context, "CK_SEARCH_H5TEACHER", jo.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mIvCheckBox.isSelected = check
        mIvCheckBox.setImageResource(if (check) R.drawable.icon_sel else R.drawable.icon_unsel)
    }

    override fun onClick(v: View) {
        // Every return path below calls onClickEventExit to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v)
        if (v == mTvAnswer) {
            if (null == h5Info) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            // A null h5Tag is treated as empty.
            val h5Tag: String = h5Info!!.h5Tag ?: ""
            showInteractionDialog(h5Tag + ResUtils.getLocalizedString("tab_wealth_description"))
        } else if (v == mIvCheckBox) {
            if (null == h5Info) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            // Toggling is blocked unless the level is 1. The toast shows the bean's not-supported
            // tip, set to "" first if it was null or empty.
            if (h5Info!!.supportH5Level != 1) {
                if (TextUtils.isEmpty(h5Info!!.notSupportH5LevelTips)) {
                    h5Info!!.notSupportH5LevelTips = ""
                }
                PromptManager.showToast(h5Info!!.notSupportH5LevelTips)
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            // The new state is read back from isSelected, which setChecked has just updated, so
            // the callback gets the flipped value.
            setChecked(!mIvCheckBox.isSelected)
            if (null != callback) {
                callback!!.onCheckChanged(mIvCheckBox.isSelected)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
