/*
 * Shows a retry-upload message in mDialog, if one exists.
 */
package com.gardenor.belvero

import com.gardenor.basiclib.util.ResourceUtil

//报告上传失败，弹窗提示重新上传
fun AiConversationActivity.showUploadAgainHint() {
    mDialog?.showContent(ResourceUtil.getLocalizedString("scene_upload_again"))
}
