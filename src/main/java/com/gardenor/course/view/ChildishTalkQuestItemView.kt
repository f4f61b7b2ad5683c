/*
 * Renders one voice task card, used as a single pager page. The binding is inflated in the
 * property initializer, which also sets the button label and wires two click targets. The card and
 * the record button log different event names with the same parameters, then hand the stored bean
 * to the stored listener. setData sets that bean and listener and fills the scene, sentence, voice
 * length and up to three finisher avatars. Until setData runs, bean is null and clicks do nothing
 * at all.
 */
package com.gardenor.course.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.WebUrlUtils
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.R
import com.gardenor.course.bean.ChildishTalkBean
import com.gardenor.course.databinding.ChildishTalkQuestItemBinding

@NBSInstrumented
class ChildishTalkQuestItemView : FrameLayout {
    private var bean: ChildishTalkBean? = null
    private var listener: OnTaskClickListener? = null

    private val binding = ChildishTalkQuestItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // The label is looked up at runtime by key through ResourceUtil rather than taken from the
        // layout.
        tvRecord.text = ResourceUtil.getLocalizedString("childish_talk_start_now")

        clCard.setOnClickListener {
            // The recording_status value depends on isFinish: a finished task reports "re_record",
            // an unfinished one "not_recorded".
            bean?.let { bean ->
                DataCollect.onClickEvent(
                    it.context,
                    "CK_VoiceTask_Card",
                    mapOf(
                        "from" to "Home",
                        "recording_status" to if (bean.isFinish) {
                            "re_record"
                        } else {
                            "not_recorded"
                        },
                        "card_status" to "task_card",
                        "task_id" to bean.id
                    )
                )

                // With a null listener, the click is still logged but nothing else happens.
                listener?.onTaskClick(bean)
            }
        }

        // This button sends exactly the same parameters and callback as the card; only the event
        // name differs.
        llBtnRecord.setOnClickListener {
            bean?.let { bean ->
                DataCollect.onClickEvent(
                    it.context,
                    "CK_VoiceTask_StartRecord",
                    mapOf(
                        "from" to "Home",
                        "recording_status" to if (bean.isFinish) {
                            "re_record"
                        } else {
                            "not_recorded"
                        },
                        "card_status" to "task_card",
                        "task_id" to bean.id
                    )
                )

                listener?.onTaskClick(bean)
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: android.util.AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The default avatar covers both the loading state and a failed load, and the URL is converted
     * with WebUrlUtils.toHttps first.
     */
    private fun loadAvatar(url: String, imageView: ImageView) {
        val networkUrl = WebUrlUtils.toHttps(url)
        Glide.with(context)
            .load(networkUrl)
            .placeholder(R.drawable.my_default_avatar)
            .error(R.drawable.my_default_avatar)
            .into(imageView)
    }

    /**
     * The listener may be null, in which case clicks only log an event.
     */
    fun setData(bean: ChildishTalkBean, listener: OnTaskClickListener?) {
        this.bean = bean
        this.listener = listener

        // 场景
        binding.tvScene.text = bean.topic

        // 口令
        bean.sentence?.let {
            // When sentence is null, neither the content nor the description text is set by this
            // call.
            binding.tvContent.text = it.content
            binding.tvDescription.text = bean.sentence.description
        }

        // 口令时长
        if (!bean.sentenceVoiceLength.isNullOrEmpty()) {
            binding.tvSentenceVoiceLength.visibility = View.VISIBLE
            binding.tvSentenceVoiceLength.text = bean.sentenceVoiceLength
        } else {
            binding.tvSentenceVoiceLength.visibility = View.GONE
        }

        // 头像
        val avatars = arrayOf(binding.ivAvatarFirst, binding.ivAvatarSecond, binding.ivAvatarThird)
        val userAvatars = bean.finishUserAvatar
        // Only the first three finishUserAvatar URLs are used, and slots without a URL are hidden;
        // a null list hides all three.
        avatars.forEachIndexed { index, avatar ->
            val avatarUrl = userAvatars?.getOrNull(index)
            if (avatarUrl != null) {
                avatar.isVisible = true
                loadAvatar(avatarUrl, avatar)
            } else {
                avatar.isVisible = false
            }
        }
    }

    /**
     * Receives the bean of the card whose body or record button was clicked.
     */
    interface OnTaskClickListener {
        fun onTaskClick(bean: ChildishTalkBean)
    }
}
