package listener

import com.gardenor.bespoke.bean.LanguageSpokenListBean.LanguageSpokenBean

/**
 * The spoken language chosen (or unchosen) in the language list.
 */
interface OnTagSelectedListener {
    fun onUpdateTarget(bean: LanguageSpokenBean?)
}
