/*
 * A configurable title bar: a vertical LinearLayout holding an optional spacer the height of the
 * status bar, then a 44dp RelativeLayout row with left, center and right views and an optional 1px
 * bottom line. XML attributes are read first, then the row is built, then each slot is filled.
 * Each slot is filled by its init method, which either re-attaches an existing view or builds one
 * from a resource id or string. The public setters first clear or replace the stored view, then
 * call the same init method again, and return this so calls can be chained. Clicks on the left and
 * right views are forwarded to mListener.
 */
package com.gardenor.basiclib.baseui.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AnyRes
import app.statusbar.StatusBarUtil
import com.gardenor.basiclib.R
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.view.BaseTextView

class BaseTitleBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 左侧图片或文字
     */
    private var mLeftRes = 0

    /**
     * 右侧图片或文字
     */
    private var mRightRes = 0

    /**
     * 右侧文字icon
     */
    private var mRightStr = ""

    /**
     * 标题文字
     */
    private var mTitleText: String? = null

    /**
     * 是否有底部阴影线
     */
    private var bottomLine = true

    /**
     * 是否有沉浸式状态栏
     */
    private var mImmersionBar = true

    /**
     * 内容布局
     */
    private lateinit var mContentView: RelativeLayout

    /**
     * 中间图文
     */
    private var mCenterView: View? = null

    /**
     * 左侧图文
     */
    private var mLeftView: View? = null

    /**
     * 右侧图文
     */
    private var mRightView: View? = null

    /**
     * 底部阴影
     */
    private var mBottomLine: View? = null
    /**
     * Re-attaches an existing center view, or builds a single-line, ellipsized 18sp text view from
     * mTitleText. The width is fixed at half the screen width, not WRAP_CONTENT, so long titles
     * end in an ellipsis. For example, on a 1080px-wide screen the title gets 540px.
     */
    private fun initCenter() {
        if (null != mCenterView) {
            (mCenterView?.parent as? ViewGroup)?.removeView(mCenterView)
        } else {
            val centerTextView = BaseTextView(context)
            centerTextView.text = mTitleText
            centerTextView.gravity = Gravity.CENTER
            centerTextView.maxLines = 1
            centerTextView.ellipsize = TextUtils.TruncateAt.END
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            centerTextView.setTextColor(-0xe1e1e2)
            mCenterView = centerTextView
        }
        if (mCenterView != null) {
            val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.width = resources.displayMetrics.widthPixels / 2
            mContentView.addView(mCenterView, params)
        }
    }

    /**
     * The left resource is turned into a view by its type: a drawable becomes an ImageView and a
     * string becomes a text view. A nonzero id of any other type leaves mLeftView null, so nothing
     * is added.
     */
    private fun initLeft() {
        if (mLeftView != null) {
            (mLeftView?.parent as? ViewGroup)?.removeView(mLeftView)
        } else {
            if (mLeftRes != 0) {
                if (resources.getResourceTypeName(mLeftRes) == "drawable") {
                    val iv = ImageView(context)
                    iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    iv.setImageResource(mLeftRes)
                    mLeftView = iv
                    setMLeftView(mLeftView)
                } else if (resources.getResourceTypeName(mLeftRes) == "string") {
                    val tv = BaseTextView(context)
                    tv.setText(mLeftRes)
                    tv.gravity = Gravity.CENTER
                    mLeftView = tv
                    setMLeftView(mLeftView)
                }
            }
        }
        // Left view is 10dp from the start edge and fills the row height.
        if (mLeftView != null) {
            val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            params.marginStart = ScreenUtils.dpToPx(context, 10f)
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            mContentView.addView(mLeftView, params)
        }
    }

    private fun initRight() {
        if (mRightView != null) {
            (mRightView?.parent as? ViewGroup)?.removeView(mRightView)
        } else {
            if (mRightRes != 0) {
                if (resources.getResourceTypeName(mRightRes) == "drawable") {
                    val iv = ImageView(context)
                    iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    iv.setImageResource(mRightRes)
                    mRightView = iv
                    setMRightView(mRightView)
                } else if (resources.getResourceTypeName(mRightRes) == "string") {
                    val tv = BaseTextView(context)
                    tv.gravity = Gravity.CENTER
                    tv.setText(mRightRes)
                    mRightView = tv
                    setMRightView(mRightView)
                }
            }
        }
        // Fallback when there is neither a right view nor a right resource: a text view is built
        // from mRightStr. mRightStr is empty by default, so the right slot still holds an empty,
        // clickable text view.
        if (mRightView == null && mRightRes == 0) {
            // 文字
            val tv = BaseTextView(context)
            tv.gravity = Gravity.CENTER
            tv.text = mRightStr
            mRightView = tv
            setMRightView(mRightView)
        }

        // Unlike the left view, the right view wraps its height and is centered vertically.
        if (null != mRightView) {
            val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.marginEnd = ScreenUtils.dpToPx(context, 10f)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            mContentView.addView(mRightView, params)
        }
    }

    /**
     * Must run before initLeft, initCenter and initRight, because they add their views into
     * mContentView, which is lateinit.
     */
    private fun initRootView() {
        if (mImmersionBar) {
            val fakeStatusBarView = View(context)
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
            // layoutParams is read only after addView, because addView gives the child default
            // LinearLayout params. Before that the property would be null.
            addView(fakeStatusBarView)
            fakeStatusBarView.layoutParams.height = statusBarHeight
            fakeStatusBarView.layoutParams.width = LayoutParams.MATCH_PARENT
        }
        mContentView = RelativeLayout(context)
        addView(mContentView)
        mContentView.layoutParams.width = LayoutParams.MATCH_PARENT
        mContentView.layoutParams.height = ScreenUtils.dpToPx(context, 44f)
        // The line is created only when bottomLine is true at construction time. A later
        // setHasBottomLine(true) cannot create it.
        if (bottomLine) {
            // 分割线
            mBottomLine = View(context)
            (mBottomLine as View).setBackgroundColor(-0x1c1c1d)
            val lineParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1)
            lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mContentView.addView(mBottomLine, lineParams)
        }
    }

    /**
     * With no attrs, the field defaults stay in place: no left or right resource, no title, and
     * both the status-bar spacer and the bottom line enabled.
     */
    private fun initValueType(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null && context != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar, defStyleAttr, 0)
            mLeftRes = array.getResourceId(R.styleable.BaseTitleBar_left_res, 0)
            mRightRes = array.getResourceId(R.styleable.BaseTitleBar_right_res, 0)
            mTitleText = array.getString(R.styleable.BaseTitleBar_title_text)
            mImmersionBar = array.getBoolean(R.styleable.BaseTitleBar_immersion_bar, true)
            bottomLine = array.getBoolean(R.styleable.BaseTitleBar_bottom_line, true)
            array.recycle()
        }
    }

    var mListener: TitleBarListener? = null

    /**
     * The click lambda reads mListener when the click happens, so the listener can be assigned
     * after the views exist. Setting this listener replaces any click listener the caller had put
     * on that view.
     */
    private fun setMLeftView(leftView: View?) {
        leftView?.let {
            it.setOnClickListener {
                mListener?.onClickLeft()
            }
        }

        mLeftView = leftView
    }

    private fun setMRightView(rightView: View?) {
        rightView?.let {
            it.setOnClickListener {
                mListener?.onClickRight()
            }
        }
        mRightView = rightView
    }

    interface TitleBarListener {
        fun onClickLeft()
        fun onClickRight()
    }


    /**
     * Only toggles visibility between VISIBLE and GONE, and only if the line was built in
     * initRootView. Otherwise it just stores the flag.
     */
    fun setHasBottomLine(isline: Boolean): BaseTitleBar {
        bottomLine = isline
        if (bottomLine) {
            if (mBottomLine != null) mBottomLine!!.visibility = VISIBLE
        } else {
            if (mBottomLine != null) mBottomLine!!.visibility = GONE
        }
        return this
    }

    /**
     * If a custom center view that is not a TextView is in place, the title is ignored. If there
     * is no center view, a text view is built.
     */
    fun setTitle(title: String): BaseTitleBar {
        if (mCenterView != null) {
            if (mCenterView is TextView) {
                (mCenterView as TextView?)!!.text = title
            }
        } else {
            setTitleText(title)
        }
        return this
    }

    /**
     * Always discards the current center view, including a custom one, and rebuilds a text view
     * from titleText.
     */
    fun setTitleText(titleText: String): BaseTitleBar {
        this.mTitleText = titleText
        (mCenterView?.parent as? ViewGroup)?.removeView(mCenterView)
        mCenterView = null
        initCenter()
        return this
    }

    /**
     * Passing null leaves mTitleText null, so initCenter builds an empty text view rather than
     * leaving the center blank.
     */
    fun setCenterView(centerView: View?): BaseTitleBar {
        if (mCenterView != null) {
            mContentView.removeView(mCenterView)
        }
        mTitleText = null
        mCenterView = centerView
        initCenter()
        return this
    }

    /**
     * Clearing the stored view first makes initLeft take its build branch. Without that, it would
     * just re-add the old view.
     */
    fun setLeftRes(@AnyRes resId: Int): BaseTitleBar {
        mLeftRes = resId
        (mLeftView?.parent as? ViewGroup)?.removeView(mLeftView)
        setMLeftView(null)
        initLeft()
        return this
    }

    /**
     * mLeftRes is reset so the given view is the only source. Passing null therefore leaves the
     * left slot empty.
     */
    fun setLeftView(view: View?): BaseTitleBar {
        if (mLeftView != null) {
            mContentView.removeView(mLeftView)
        }
        mLeftRes = 0
        setMLeftView(view)
        initLeft()
        return this
    }
    fun getLeftView(): View? {
        return mLeftView
    }
    fun getRightView(): View? {
        return mRightView
    }
    fun getCenterView(): View? {
        return mCenterView
    }

    fun setRightRes(@AnyRes resId: Int): BaseTitleBar {
        mRightRes = resId
        (mRightView?.parent as? ViewGroup)?.removeView(mRightView)
        setMRightView(null)
        initRight()
        return this
    }

    /**
     * Clearing both the resource and the view sends initRight into its text fallback, which shows
     * str.
     */
    fun setRightResStr(str: String): BaseTitleBar {
        mRightRes = 0
        (mRightView?.parent as? ViewGroup)?.removeView(mRightView)
        setMRightView(null)
        mRightStr = str
        initRight()
        return this
    }

    /**
     * Passing null here makes initRight fall back to a text view of mRightStr, so the right slot
     * does not go empty.
     */
    fun setRightView(view: View?): BaseTitleBar {
        if (mRightView != null) {
            mContentView.removeView(mRightView)
        }
        mRightRes = 0
        setMRightView(view)
        initRight()
        return this
    }

    /**
     * Only the 44dp row is hidden. The status-bar spacer above it keeps its height.
     */
    fun showContentView(isShow: Boolean) {
        if (isShow) {
            mContentView.visibility = VISIBLE
        } else {
            mContentView.visibility = GONE
        }
    }

    /**
     * This block sits after every property declaration, and Kotlin runs initializers and init
     * blocks in source order. If it were placed earlier, initializers such as mLeftRes = 0 or
     * mListener = null would run afterwards and overwrite the values set here. The order
     * attributes, then row, then slots is required.
     */
    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        initValueType(context, attrs, defStyleAttr)
        initRootView()
        initLeft()
        initCenter()
        initRight()
    }
}
