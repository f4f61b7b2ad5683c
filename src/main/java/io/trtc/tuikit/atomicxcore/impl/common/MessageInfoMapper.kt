/*
 * Converts IM SDK messages into the app's MessageInfo model by mapping sender, status and type,
 * then building a MessageBody specific to the element type. toMessageInfo is the entry point: it
 * calls resolveLocalPath to find cached media files, memberDisplayName to label group-tip members,
 * and toRecallMessage for locally revoked messages. The object holds no state of its own, but it
 * reads the logged-in user from LoginStore for self flags and the application files directory for
 * fallback paths. A locally revoked status overrides the element type in both the type and the
 * body mapping.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.common.IMContext
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MergedMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageSenderInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo
import java.io.File
import org.json.JSONObject

internal object MessageInfoMapper {

    /**
     * Returns the first non-empty value among name card, nickname and userID, and an empty string
     * for a null member; for example, a name card of "" with nickname "Ann" gives "Ann".
     */
    fun memberDisplayName(info: V2TIMGroupMemberInfo?): String {
        if (info == null) return ""
        return info.nameCard?.takeIf { it.isNotEmpty() }
            ?: info.nickName?.takeIf { it.isNotEmpty() }
            ?: info.userID
    }

    fun toMessageInfo(imMessage: V2TIMMessage): MessageInfo {
        // A null sender ID becomes an empty string; avatar, nickname, remark and name card are
        // copied without defaults.
        val sender = MessageSenderInfo(
            userID = imMessage.sender ?: "",
            avatarURL = imMessage.faceUrl,
            nickname = imMessage.nickName,
            friendRemark = imMessage.friendRemark,
            nameCard = imMessage.nameCard
        )

        // Risk content takes precedence over the SDK status, so a flagged message reports
        // VIOLATION even after a successful send; any status code not listed maps to INIT.
        val standardStatus = if (imMessage.hasRiskContent()) {
            MessageStatus.VIOLATION
        } else {
            when (imMessage.status) {
                V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> MessageStatus.SENDING
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> MessageStatus.SEND_SUCCESS
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> MessageStatus.SEND_FAIL
                V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED -> MessageStatus.DELETED
                V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED -> MessageStatus.LOCAL_IMPORTED
                V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> MessageStatus.RECALLED
                else -> MessageStatus.INIT
            }
        }

        // Compares the sender with the logged-in user's ID; when the login value is not a
        // UserProfile, the right side is null and the comparison is against null.
        val isSelf = imMessage.sender == (LoginStore.shared.loginState.loginUserInfo.value as? UserProfile)?.userID

        // A locally revoked message is typed SYSTEM whatever its element; this must stay in step
        // with the body selection below, which builds a recall system message for the same status.
        val standardType: MessageType = if (imMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            MessageType.SYSTEM
        } else {
            when (imMessage.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MessageType.TEXT
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MessageType.IMAGE
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MessageType.SOUND
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MessageType.VIDEO
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> MessageType.FILE
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> MessageType.FACE
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> MessageType.CUSTOM
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> MessageType.SYSTEM
                V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> MessageType.MERGED
                else -> MessageType.UNKNOWN
            }
        }

        // No user info or reason text is passed, so toRecallMessage takes names from revokerInfo
        // or the message's own sender fields, and the recall reason is empty.
        val messageBody: MessageBody? = if (imMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            MessageBody(
                systemMessages = listOf(toRecallMessage(imMessage, null, null))
            )
        } else {
            // Each branch yields null when its element object is missing, and element types
            // without a branch also give a null body.
            when (imMessage.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    imMessage.customElem?.let { customElem ->
                        MessageBody(
                            customMessage = CustomMessageInfo(
                                data = customElem.data,
                                description = customElem.description,
                                extensionInfo = customElem.extension
                            )
                        )
                    }
                }
                // The text body is created first and is returned even if the translation data
                // below cannot be parsed.
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val body = MessageBody(text = imMessage.textElem?.text)
                    // Parse translation and language from localCustomData JSON
                    val localCustomData = imMessage.localCustomData
                    // localCustomData is read as JSON; any parse error is swallowed, leaving the
                    // translation fields unset. For example,
                    // {"text_translation":{"en":"Hi"},"text_translation_language":"en"} gives
                    // translatedText {en=Hi} and translateLanguage "en".
                    if (localCustomData != null) {
                        try {
                            val json = JSONObject(localCustomData)
                            val textTranslationObj = json.optJSONObject("text_translation")
                            // An empty translation object leaves translatedText untouched instead
                            // of setting an empty map.
                            if (textTranslationObj != null && textTranslationObj.length() > 0) {
                                val translationMap = mutableMapOf<String, String>()
                                val keys = textTranslationObj.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    translationMap[key] = textTranslationObj.optString(key, "")
                                }
                                body.translatedText = translationMap
                            }
                            val lang = json.optString("text_translation_language", "")
                            if (lang.isNotEmpty()) {
                                body.translateLanguage = lang
                            }
                        } catch (_: Exception) { }
                    }
                    body
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    imMessage.imageElem?.let { imageElem ->
                        val body = MessageBody()
                        // Each image item resolves its path separately, but all of them first try
                        // imageElem.path, so when that file exists every item receives that same
                        // path.
                        for (imageItem in imageElem.imageList) {
                            var isLocalExist = false
                            // The item's type code is passed as the extra part, so with uuid "abc"
                            // a thumbnail falls back to
                            // "<filesDir>/atomicx_core_data/image/abc_1".
                            val imagePath = resolveLocalPath(
                                MessageType.IMAGE, imageElem.path,
                                imageItem.uuid, imageItem.type.toString()
                            ) {
                                isLocalExist = it
                            }
                            // Paths are assigned only when a file was found, so missing files
                            // leave the path fields at their defaults; size and dimensions are
                            // copied from the original item alone, and other type codes are
                            // ignored.
                            when (imageItem.type) {
                                0 -> { // originalImage
                                    if (isLocalExist) body.originalImagePath = imagePath
                                    body.originalImageSize = imageItem.size
                                    body.originalImageWidth = imageItem.width
                                    body.originalImageHeight = imageItem.height
                                }
                                1 -> { // thumbImage
                                    if (isLocalExist) body.thumbImagePath = imagePath
                                }
                                2 -> { // largeImage
                                    if (isLocalExist) body.largeImagePath = imagePath
                                }
                            }
                        }
                        body
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    imMessage.videoElem?.let { videoElem ->
                        val body = MessageBody(
                            videoSize = videoElem.videoSize,
                            videoDuration = videoElem.duration,
                            videoSnapshotSize = videoElem.snapshotSize,
                            videoSnapshotWidth = videoElem.snapshotWidth,
                            videoSnapshotHeight = videoElem.snapshotHeight
                        )
                        // Snapshot and video both pass a null extra, so their fallback paths are
                        // the video directory plus the UUID, with no extension.
                        var isSnapshotExist = false
                        val snapshotPath = resolveLocalPath(
                            MessageType.VIDEO, videoElem.snapshotPath,
                            videoElem.snapshotUUID, null
                        ) { isSnapshotExist = it }
                        if (isSnapshotExist) {
                            body.videoSnapshotPath = snapshotPath
                        }
                        var isVideoExist = false
                        val videoPath = resolveLocalPath(
                            MessageType.VIDEO, videoElem.videoPath,
                            videoElem.videoUUID, null
                        ) { isVideoExist = it }
                        if (isVideoExist) {
                            body.videoPath = videoPath
                        }
                        body
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    imMessage.soundElem?.let { soundElem ->
                        val body = MessageBody(
                            soundSize = soundElem.dataSize,
                            soundDuration = soundElem.duration
                        )
                        var isSoundExist = false
                        // The sound fallback appends ".amr"; uuid "u1" resolves to
                        // "<filesDir>/atomicx_core_data/voice/u1.amr".
                        val soundPath = resolveLocalPath(
                            MessageType.SOUND, soundElem.path,
                            soundElem.uuid, "amr"
                        ) { isSoundExist = it }
                        if (isSoundExist) {
                            body.soundPath = soundPath
                        }
                        // Parse ASR text from localCustomData
                        val localCustomData = imMessage.localCustomData
                        // The speech-to-text result is stored under "voice_to_text" in
                        // localCustomData; a parse failure or an empty value leaves asrText unset.
                        if (localCustomData != null) {
                            try {
                                val json = JSONObject(localCustomData)
                                val asrText = json.optString("voice_to_text", "")
                                if (asrText.isNotEmpty()) {
                                    body.asrText = asrText
                                }
                            } catch (_: Exception) { }
                        }
                        body
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                    imMessage.fileElem?.let { fileElem ->
                        val body = MessageBody(
                            fileName = fileElem.fileName,
                            fileSize = fileElem.fileSize
                        )
                        var isFileExist = false
                        // The fallback joins UUID and file name with no separator: uuid "u9" with
                        // "a.pdf" gives ".../file/u9a.pdf".
                        val filePath = resolveLocalPath(
                            MessageType.FILE, fileElem.path,
                            fileElem.uuid, fileElem.fileName
                        ) { isFileExist = it }
                        if (isFileExist) {
                            body.filePath = filePath
                        }
                        body
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    imMessage.faceElem?.let { faceElem ->
                        val faceData = faceElem.data?.let { String(it) }
                        MessageBody(
                            faceIndex = faceElem.index,
                            faceData = faceData
                        )
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                    imMessage.groupTipsElem?.let { tipsElem ->
                        // Supported group tips types
                        if (tipsElem.type !in listOf(1, 2, 3, 4, 5, 6, 7, 8, 10, 11)) return@let null

                        // Group ID and display names are computed once and shared by every tip
                        // branch below.
                        val groupID = imMessage.groupID ?: ""
                        val opName = memberDisplayName(tipsElem.opMember)
                        val memberNames = tipsElem.memberList?.map { memberDisplayName(it) } ?: emptyList()

                        val systemMessages = when (tipsElem.type) {
                            1 -> { // join
                                // Joiners' names are joined with ", "; when the member list is
                                // empty, the operator's name is used instead.
                                val nickName = if (memberNames.isNotEmpty()) memberNames.joinToString(", ") else opName
                                listOf(SystemMessageInfo.JoinGroup(groupID = groupID, joinMember = nickName))
                            }
                            2 -> { // invite
                                // Invite, kick and admin lists use "、" as the separator, so
                                // members ["A","B"] show as "A、B".
                                listOf(SystemMessageInfo.InviteToGroup(groupID = groupID, inviter = opName, inviteesShowName = memberNames.joinToString("、")))
                            }
                            3 -> { // quit
                                listOf(SystemMessageInfo.QuitGroup(groupID = groupID, quitMember = opName))
                            }
                            4 -> { // kicked
                                listOf(SystemMessageInfo.KickedFromGroup(groupID = groupID, kickOperator = opName, kickedMembersShowName = memberNames.joinToString("、")))
                            }
                            5 -> { // set admin
                                listOf(SystemMessageInfo.SetGroupAdmin(groupID = groupID, setAdminOperator = opName, setAdminMembersShowName = memberNames.joinToString("、")))
                            }
                            6 -> { // cancel admin
                                listOf(SystemMessageInfo.CancelGroupAdmin(groupID = groupID, cancelAdminOperator = opName, cancelAdminMembersShowName = memberNames.joinToString("、")))
                            }
                            7 -> { // group info change
                                // A single info-change tip can carry several changes, so this
                                // branch may produce several system messages, or none when no
                                // change type is recognised.
                                val changeList = mutableListOf<SystemMessageInfo>()
                                tipsElem.groupChangeInfoList?.forEach { changeInfo ->
                                    when (changeInfo.type) {
                                        1 -> { // name
                                            // Name and introduction changes with empty values are
                                            // dropped, while notification and avatar changes below
                                            // are kept with an empty string.
                                            if (!changeInfo.value.isNullOrEmpty()) {
                                                changeList.add(SystemMessageInfo.ChangeGroupName(groupID = groupID, groupNameOperator = opName, groupName = changeInfo.value))
                                            }
                                        }
                                        2 -> { // introduction
                                            if (!changeInfo.value.isNullOrEmpty()) {
                                                changeList.add(SystemMessageInfo.ChangeGroupIntroduction(groupID = groupID, groupIntroductionOperator = opName, groupIntroduction = changeInfo.value))
                                            }
                                        }
                                        3 -> { // notification
                                            changeList.add(SystemMessageInfo.ChangeGroupNotification(groupID = groupID, groupNotificationOperator = opName, groupNotification = changeInfo.value ?: ""))
                                        }
                                        4 -> { // avatar
                                            changeList.add(SystemMessageInfo.ChangeGroupAvatar(groupID = groupID, groupAvatarOperator = opName, groupAvatar = changeInfo.value ?: ""))
                                        }
                                        5 -> { // owner
                                            // The new owner's name comes from the first member
                                            // entry when there is one, otherwise from the raw
                                            // change value.
                                            val newOwner = memberNames.firstOrNull() ?: (changeInfo.value ?: "")
                                            changeList.add(SystemMessageInfo.ChangeGroupOwner(groupID = groupID, groupOwnerOperator = opName, groupOwner = newOwner))
                                        }
                                        8 -> { // mute all
                                            changeList.add(SystemMessageInfo.ChangeGroupMuteAll(groupID = groupID, groupMuteAllOperator = opName, isMuteAll = changeInfo.boolValue))
                                        }
                                        11 -> { // join approval
                                            // intValue 0, 1 and 2 map to FORBID, AUTH and ANY; any
                                            // other value is also treated as ANY.
                                            val joinOption = when (changeInfo.intValue) {
                                                0 -> GroupJoinOption.FORBID
                                                1 -> GroupJoinOption.AUTH
                                                2 -> GroupJoinOption.ANY
                                                else -> GroupJoinOption.ANY
                                            }
                                            changeList.add(SystemMessageInfo.ChangeJoinGroupApproval(groupID = groupID, groupJoinApprovalOperator = opName, groupJoinOption = joinOption))
                                        }
                                        12 -> { // invite approval
                                            val inviteOption = when (changeInfo.intValue) {
                                                0 -> GroupJoinOption.FORBID
                                                1 -> GroupJoinOption.AUTH
                                                2 -> GroupJoinOption.ANY
                                                else -> GroupJoinOption.ANY
                                            }
                                            changeList.add(SystemMessageInfo.ChangeInviteToGroupApproval(groupID = groupID, groupInviteApprovalOperator = opName, groupInviteOption = inviteOption))
                                        }
                                        else -> {}
                                    }
                                }
                                changeList
                            }
                            8 -> { // member info change
                                // Only the first member change entry is used; a missing or empty
                                // list produces no system message.
                                tipsElem.memberChangeInfoList?.firstOrNull()?.let { changeInfo ->
                                    val targetUserID = changeInfo.userID
                                    // isSelfMuted is true when the changed member's ID equals the
                                    // logged-in user's ID.
                                    val isMine = targetUserID == (LoginStore.shared.loginState.loginUserInfo.value as? UserProfile)?.userID
                                    var targetName = ""
                                    if (targetUserID != null) {
                                        // The target's display name is looked up in memberList by
                                        // userID and stays empty when no member matches.
                                        tipsElem.memberList?.firstOrNull { it.userID == targetUserID }?.let {
                                            targetName = memberDisplayName(it)
                                        }
                                    }
                                    listOf(SystemMessageInfo.MuteGroupMember(
                                        groupID = groupID, muteGroupMemberOperator = opName, isSelfMuted = isMine,
                                        mutedGroupMembersShowName = targetName, muteTime = changeInfo.muteTime
                                    ))
                                } ?: emptyList()
                            }
                            10 -> { // pinned message added
                                listOf(SystemMessageInfo.PinGroupMessage(groupID = groupID, pinGroupMessageOperator = opName))
                            }
                            11 -> { // pinned message deleted
                                listOf(SystemMessageInfo.UnpinGroupMessage(groupID = groupID, unpinGroupMessageOperator = opName))
                            }
                            else -> emptyList()
                        }

                        // The list may be empty, for example an info-change tip with no recognised
                        // changes, and the body is still returned.
                        MessageBody(systemMessages = systemMessages)
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> {
                    imMessage.mergerElem?.let { mergerElem ->
                        MessageBody(
                            mergedMessage = MergedMessageInfo(
                                title = mergerElem.title ?: "",
                                abstractList = mergerElem.abstractList
                            )
                        )
                    }
                }
                else -> null
            }
        }

        // rawMessage keeps the SDK object, so callers can still reach fields this mapping does not
        // carry over.
        return MessageInfo(
            msgID = imMessage.msgID,
            sender = sender,
            isSelf = isSelf,
            receiver = imMessage.userID,
            groupID = imMessage.groupID,
            timestamp = imMessage.timestamp,
            status = standardStatus,
            atUserList = imMessage.groupAtUserList,
            messageType = standardType,
            messageBody = messageBody,
            needReadReceipt = imMessage.isNeedReadReceipt,
            supportExtension = imMessage.isSupportMessageExtension,
            rawMessage = imMessage
        )
    }

    /**
     * Returns the element's own path when that regular file exists; otherwise it builds a cache
     * path under atomicx_core_data for the type. The path is returned whether or not the file
     * exists, and existence is reported through the callback, which is called exactly once, so
     * callers must check the flag before using the path.
     */
    fun resolveLocalPath(
        messageType: MessageType,
        path: String?,
        uuid: String?,
        extra: String?,
        isLocalExistRef: (Boolean) -> Unit
    ): String {
        val localPath = IMContext.getInstance().applicationContext?.filesDir?.absolutePath + "/atomicx_core_data"

        // Types other than the four media types use the file directory, but their result below is
        // always empty.
        val typeDir = when (messageType) {
            MessageType.IMAGE -> "/image/"
            MessageType.VIDEO -> "/video/"
            MessageType.SOUND -> "/voice/"
            MessageType.FILE -> "/file/"
            else -> "/file/"
        }

        val dirPath = localPath + typeDir
        var result = path ?: ""
        var isLocalExist = false

        // Only an existing regular file counts; a directory at the given path falls through to the
        // cache path.
        if (!path.isNullOrEmpty()) {
            val f = File(path)
            if (f.exists() && f.isFile) {
                isLocalExist = true
            }
        }

        if (!isLocalExist) {
            // Naming per type: image uuid_extra, video and sound uuid plus ".extra" only when
            // extra is non-null, file uuid directly followed by extra.
            result = when (messageType) {
                MessageType.IMAGE -> "$dirPath${uuid ?: ""}_${extra ?: ""}"
                MessageType.VIDEO, MessageType.SOUND -> {
                    var p = "$dirPath${uuid ?: ""}"
                    if (extra != null) p += ".$extra"
                    p
                }
                MessageType.FILE -> "$dirPath${uuid ?: ""}${extra ?: ""}"
                else -> ""
            }
            // The built path is checked the same way, and an empty result never counts as an
            // existing file.
            val f = File(result)
            if (f.exists() && f.isFile) {
                isLocalExist = true
            }
        }

        isLocalExistRef(isLocalExist)
        return result
    }

    /**
     * Builds a recall notice; the info argument is used only when the message's revokerInfo has no
     * userID.
     */
    fun toRecallMessage(message: V2TIMMessage, info: V2TIMUserFullInfo?, text: String?): SystemMessageInfo.RecallMessage {
        // Prefer the revoker's info when present
        var userInfo: V2TIMUserInfo? = info
        // A revoker with a non-empty userID replaces the supplied info entirely, including its
        // nickname.
        if (!message.revokerInfo?.userID.isNullOrEmpty()) {
            userInfo = message.revokerInfo
        }

        val sender = message.sender ?: ""

        // Determine display name
        var name: String? = null
        // Name precedence: the chosen user's nickname; if that user has no ID, the message's
        // nickname or else its sender; otherwise the user's ID. For example, a revoker with ID
        // "u2" and no nickname shows as "u2".
        if (!userInfo?.nickName.isNullOrEmpty()) {
            name = userInfo?.nickName
        } else if (userInfo?.userID.isNullOrEmpty()) {
            name = if (!message.nickName.isNullOrEmpty()) message.nickName else message.sender
        } else {
            name = userInfo?.userID
        }

        val isGroup = !message.groupID.isNullOrEmpty()

        // Determine isSelf
        var isSelf = false
        // With a known user, the recall counts as self only if that user is the sender and the
        // message is the current user's own; without one, message.isSelf decides.
        if (!userInfo?.userID.isNullOrEmpty()) {
            isSelf = userInfo?.userID == sender && message.isSelf
        } else {
            isSelf = message.isSelf
        }

        // The group ID defaults to empty for one-to-one chats, and the reason is empty when text
        // is null, which is always the case when called from toMessageInfo.
        return SystemMessageInfo.RecallMessage(
            groupID = message.groupID ?: "",
            recallMessageOperator = name ?: "",
            isRecalledBySelf = isSelf,
            isInGroup = isGroup,
            recallReason = text ?: ""
        )
    }
}
