package com.gardenor.belvero.data

import java.io.Serializable

/**
 * 关于页面跳转统一封装的bean
 * @param id 跳转出去的conversationId
 * @param pageType 跳转类型
 * @param aiConversationRootBean 当跳转类型为dialog时传递数据
 */
class AiConversationJumpBean(
    id: String,
    var pageType: Int,
    var aiConversationRootBean: AiConversationRootBean?
) : Serializable {
    /**
     * Copied from id as a mutable property, so it is serialized with the bean and can be
     * reassigned later.
     */
    var conversationId = id

    /**
     * pageType should hold one of these values, but nothing here enforces it.
     * aiConversationRootBean stays nullable even for TAG_DIALOG.
     */
    companion object {
        /**
         * 跳转到页面
         */
        const val TAG_PAGE = 1

        /**
         * 展示弹窗
         */
        const val TAG_DIALOG = 2
    }
}
