/*
 * Builds an introductory card for a voice task module: setData copies the module's texts into the
 * inflated layout, shows up to three demo avatars and loads the module picture. Both the "more"
 * text and the whole card log a click event and then run the same openDetailsAction, which opens
 * the module's jumpUrl in a web page. The stored module is the only state the clicks depend on, so
 * clicks before the first setData call log an event but open nothing.
 */
package com.gardenor.course.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.WebUrlUtils
import com.gardenor.course.R
import com.gardenor.course.bean.ChildishTalkModule
import com.gardenor.course.databinding.ViewChildishTalkIntroBinding

@NBSInstrumented
class ChildishTalkIntroView : FrameLayout {
    private var module: ChildishTalkModule? = null

    private val binding: ViewChildishTalkIntroBinding = ViewChildishTalkIntroBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * These listeners read openDetailsAction only when a click happens, after every initializer
     * has run. Using it directly inside this block would find it not yet assigned, because it is
     * declared below.
     */
    init {
        binding.tvModuleMore.setOnClickListener {
            DataCollect.onClickEvent(it.context, "CK_VoiceTask_Details")
            openDetailsAction.invoke()
        }
        binding.clCard.setOnClickListener {
            DataCollect.onClickEvent(
                it.context,
                "CK_VoiceTask_Card",
                mapOf("from" to "Home", "card_status" to "intro_card")
            )
            openDetailsAction.invoke()
        }
    }

    /**
     * Does nothing while module is null, that is, until setData has run.
     */
    private val openDetailsAction: () -> Unit = {
        module?.run {
            PageRouterUtil.openWebPage(context, jumpUrl, null)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The URL is first passed through WebUrlUtils.toHttps. When a placeholder is given, it is used
     * both while loading and on failure; with null, neither is set.
     */
    private fun loadImage(url: String, view: ImageView, placeholder: Int? = null) {
        val networkUrl = WebUrlUtils.toHttps(url)
        val glide: RequestBuilder<Drawable> = Glide.with(context).load(networkUrl)
        placeholder?.run {
            glide.placeholder(placeholder)
            glide.error(placeholder)
        }
        glide.into(view)
    }

    fun setData(module: ChildishTalkModule) {
        this.module = module

        binding.tvModuleName.text = module.scheduleName
        binding.tvModuleMore.text = module.scheduleMore

        binding.tvTitle.text = module.title
        binding.tvDescription.text = module.description

        // Three fixed slots: demoAvatar entries beyond the third are ignored, and a slot without
        // an entry is hidden. For example, two URLs show the first two slots and hide the third,
        // and a null list hides all three.
        val avatars = arrayOf(binding.ivAvatarFirst, binding.ivAvatarSecond, binding.ivAvatarThird)
        val demoAvatars = module.demoAvatar
        avatars.forEachIndexed { index, avatarView ->
            val avatarUrl = demoAvatars?.getOrNull(index)
            avatarUrl?.run {
                avatarView.isVisible = true
                loadImage(this, avatarView, R.drawable.my_default_avatar)
            } ?: kotlin.run {
                avatarView.isVisible = false
            }
        }

        val url = module.pic
        val imgView: ImageView = binding.ivImage
        // The main picture gets no placeholder, so nothing is shown while it loads or if it fails.
        loadImage(url,imgView,null)
    }
}
