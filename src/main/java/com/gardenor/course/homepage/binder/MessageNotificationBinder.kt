/*
 * Binds the home-page message notification row: a title plus a swiper view fed with the item's
 * messages. The swiper's action callback reports either an exposure, which logs a view event
 * through trackPopup, or a click, which goes to handleMessageClick. Clicks route by message type:
 * type 1 opens a course detail from the appointment id in the message's params, and every other
 * type opens a web page whose route path comes from routePaths. Each click ends with a click event
 * from trackPopup, whose event names also depend on the message type.
 */
package com.gardenor.course.homepage.binder

import android.content.Context
import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.databinding.ItemMessageNotificationBinding
import com.gardenor.course.homepage.model.MessageNotificationItem

/**
 * 消息通知卡片的多类型绑定器。
 *
 * 在 RecyclerView 中渲染首页的消息通知列表，
 * 负责数据赋值、点击路由跳转以及各场景的曝光/点击埋点。
 */
class MessageNotificationBinder :
    BaseBinder<MessageNotificationItem, ItemMessageNotificationBinding>(ItemMessageNotificationBinding::inflate) {

    override fun getLayoutId(): Int = 8

    /**
     * Types 3 and 4 share one route; any type not listed, for example 6 or 10001, falls back to
     * "/hybird/OpenH5".
     */
    private val routePaths = mapOf(
        2 to "/purchase/UnitReview",
        3 to "/account/AccountBindng",
        4 to "/account/AccountBindng",
        5 to "/account/MyConsultant"
    )

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemMessageNotificationBinding,
        item: MessageNotificationItem
    ) {
        bindItemTitle(binding.layoutItemTitle, item)

        binding.swiperLayout.setMessages(item.list)
        // Set on every bind, replacing the listener of the previous item, and the context is read
        // from the holder when the action fires.
        binding.swiperLayout.setOnActionListener { messageItem, isExposure ->
            val context = holder.itemView.context
            if (isExposure) {
                trackPopup(context, messageItem, false)
            } else {
                handleMessageClick(context, messageItem)
            }
        }
    }

    /**
     * Logged once per show of the whole row, separate from the per-message exposure events the
     * swiper reports.
     */
    override fun onItemShown(item: MessageNotificationItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_BLUE_BAR_VIEW")
    }

    /** 处理用户点击信息框行为。 */
    private fun handleMessageClick(context: Context, bean: MessageNotificationItem.MessageBean) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_BLUE_BAR_CLICK")
        val params = bean.param
        if (bean.msgType == 1) {
            val appointmentId = params.getString("appointId")
            // With no appointment id nothing is opened and the type-1 events are skipped, but
            // trackPopup below still logs the click.
            if (!appointmentId.isNullOrEmpty()) {
                val teacherId = params.getString("teacherId")
                DataCollect.onClickEvent(
                    context, "CK_S_EVALUATIONG_HOME_MESSAGE",
                    Pair.create("appointment_id", appointmentId), Pair.create("t_id", teacherId)
                )
                PageRouterUtil.openCourseDetail(context, appointmentId, 1, 0, true)
            }
        } else {
            // This params shadows the message params above; only the message URL and type feed the
            // web page.
            val params = H5Params().apply {
                this.url = bean.url
                this.addShareParamOnEntry = true
                this.routePath = routePaths[bean.msgType] ?: "/hybird/OpenH5"
            }
            PageRouterUtil.openWebPage(context, params)
            if (bean.msgType == 10001) {
                DataCollect.onClickEvent(context, "CK_learning_center_questionnaire")
            }
        }
        trackPopup(context, bean, true)
    }

    private fun trackPopup(
        context: Context,
        bean: MessageNotificationItem.MessageBean,
        isClick: Boolean
    ) {
        // Only types 1, 2, 3, 4, 5 and 7 log anything here, so a type 10001 click, for example,
        // logs only the events from handleMessageClick.
        when (bean.msgType) {
            // 1.老师评价 2.单元测试 3.绑定微信 4.加微信 5.班主任评价 7.平台播报
            1 -> if (isClick) DataCollect.onClickEvent(
                context,
                "CK_PAYHOME_TEACHER_EVALUATION_POP"
            ) else DataCollect.onPvEvent(
                context,
                "PG_PAYHOME_TEACHER_EVALUATION_POP"
            )

            2 -> if (isClick) DataCollect.onClickEvent(
                context,
                "CK_PAYHOME_UNITTEST_POP"
            ) else DataCollect.onPvEvent(
                context,
                "PG_PAYHOME_UNITTEST_POP"
            )

            3 -> if (isClick) DataCollect.onClickEvent(
                context,
                "CK_PAYHOME_WEBCHATSBINDING_POP"
            ) else DataCollect.onPvEvent(
                context,
                "PG_PAYHOME_WEBCHATBINDING_POP"
            )

            4 -> if (isClick) DataCollect.onClickEvent(
                context,
                "CK_PAYHOME_WEBCHATS_POP"
            ) else DataCollect.onPvEvent(
                context,
                "PG_PAYHOME_WEBCHAT_POP"
            )

            5 -> if (isClick) DataCollect.onClickEvent(
                context,
                "CK_PAYHOME_HEADTEACHER_EVALUATION_POP"
            ) else DataCollect.onPvEvent(
                context,
                "PG_PAYHOME_HEADTEACHER_EVALUATION_POP"
            )

            7 -> if (isClick) DataCollect.onClickEvent(
                context,
                "CK_HOMEPAGE_BROADCAST"
            ) else DataCollect.onPvEvent(
                context,
                "CK_HOMEPAGE_BROADCAST"
            )

            else -> {
                // do nothing
            }
        }
    }
}
