/*
 * Shows a QQ account and a Skype account with a toggle that expands or collapses them. initViews
 * inflates the layout and binds the three text views. Each toggle tap flips mIsExpand and updates
 * the label, the arrow and the visibility of both accounts together.
 */
package com.gardenor.coursedetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.R2

/**
 * 描述：QQ/Skype 联系方式，可展开收起
 */
class QQSkypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                            ,defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    @BindView(R2.id.tv_qq_account) lateinit var mTvQQ : TextView
    @BindView(R2.id.tv_skype_account) lateinit var mTvSkype: TextView
    @BindView(R2.id.tv_toggle) lateinit var mTvExpand: TextView

    /**
     * Starts false. The toggle reads it before flipping it, so the branch taken matches the state
     * being left.
     */
    var mIsExpand: Boolean = false

    init {
        initViews()
    }

    fun initViews() {
        View.inflate(context, R.layout.view_qq_skype, this)
        ButterKnife.bind(this, this)
        // Collapsing sets the open label with a down arrow and hides both accounts; expanding sets
        // the close label with an up arrow and shows them.
        mTvExpand.setOnClickListener { view ->
            if (mIsExpand) {
                mTvExpand.text = ResourceUtil.getLocalizedString("tch_detail_open")
                mTvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
            } else {
                mTvExpand.text = ResourceUtil.getLocalizedString("tch_detail_close")
                mTvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0)
            }
            mTvQQ.visibility = if (mIsExpand) View.GONE else View.VISIBLE
            mTvSkype.visibility = if (mIsExpand) View.GONE else View.VISIBLE
            mIsExpand = !mIsExpand
        }
    }

    /**
     * Only the texts change here; visibility stays as the toggle last left it.
     */
    fun setContactInfo(qq : String, skype : String) {
        mTvQQ.text = qq
        mTvSkype.text = skype
    }


}
