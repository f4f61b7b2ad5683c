package com.gardenor.belvero

//更新到上传报告状态
fun AiConversationActivity.updateToUploadReport(): Unit = updateState(DialogueUiState.UploadReport)
