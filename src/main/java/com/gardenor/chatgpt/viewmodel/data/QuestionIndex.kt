/*
 * Holds one global, mutable question index that starts at -2 until reassigned.
 */
package com.gardenor.chatgpt.viewmodel.data

object QuestionIndex {

    /**
     * 当前问题的索引值
     */
    var questionIndex = -2

}
