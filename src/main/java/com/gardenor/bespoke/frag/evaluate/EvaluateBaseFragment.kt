/*
 * Base class for evaluation fragments: the host calls the no-op hooks to pass evaluation data,
 * switch to read-only or request a submit, and subclasses send text back through the stored
 * SubmitListener.
 */
package com.gardenor.bespoke.frag.evaluate

import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment
import com.gardenor.bespoke.bean.FindEvaluationInfoBean

open class EvaluateBaseFragment : AbsNoTitleBaseFragment() {

    private var submitListener: SubmitListener? = null

    open fun onSubmitRequested() { }

    fun getSubmitListener(): SubmitListener? = submitListener

    open fun onReadOnlyMode() {}

    open fun bindEvaluationInfo(info: FindEvaluationInfoBean?) { }

    fun setSubmitListener(submitListener: SubmitListener) {
        this.submitListener = submitListener
    }

    /**
     * Unlike setSubmitListener, this accepts null, which clears the listener so later submits are
     * dropped.
     */
    fun replaceSubmitListener(submitListener: SubmitListener?) {
        this.submitListener = submitListener
    }

    interface SubmitListener {
        fun onSubmit(content: String)
    }
}
