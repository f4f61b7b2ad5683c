// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMLocalHub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holders filled field by field by the hub, where the SDK fills them from server data.
 * copyFor makes the per-user copy that each recipient stores, and it sets self and read by
 * comparing the owner with the sender.
 */
public class V2TIMMessage implements java.io.Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String friendRemark;
    String faceUrl;
    String nameCard;
    String groupID;
    String userID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    boolean self;
    boolean read;
    boolean peerRead;
    boolean needReadReceipt;
    boolean supportMessageExtension;
    boolean riskContent;
    String localCustomData;
    String cloudCustomData;
    long seq;
    List<String> groupAtUserList = new ArrayList<>();
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMUserFullInfo revokerInfo;
    V2TIMImageElem imageElem;
    V2TIMVideoElem videoElem;
    V2TIMSoundElem soundElem;
    V2TIMFileElem fileElem;
    V2TIMFaceElem faceElem;
    V2TIMGroupTipsElem groupTipsElem;
    V2TIMMergerElem mergerElem;

    public String getMsgID() { return msgID; }
    public long getTimestamp() { return timestamp; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getFriendRemark() { return friendRemark; }
    public String getFaceUrl() { return faceUrl; }
    public String getNameCard() { return nameCard; }
    public String getGroupID() { return groupID; }
    public String getUserID() { return userID; }
    public int getStatus() { return status; }
    public int getElemType() { return elemType; }
    public boolean isSelf() { return self; }
    public boolean isRead() { return read; }
    public boolean isPeerRead() { return peerRead; }
    public boolean isNeedReadReceipt() { return needReadReceipt; }
    public void setNeedReadReceipt(boolean b) { needReadReceipt = b; }
    public boolean isSupportMessageExtension() { return supportMessageExtension; }
    public void setSupportMessageExtension(boolean b) { supportMessageExtension = b; }
    public boolean hasRiskContent() { return riskContent; }
    public String getLocalCustomData() { return localCustomData; }
    public void setLocalCustomData(String s) { localCustomData = s; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String s) { cloudCustomData = s; }
    public long getSeq() { return seq; }
    public List<String> getGroupAtUserList() { return groupAtUserList; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMUserFullInfo getRevokerInfo() { return revokerInfo; }
    public V2TIMImageElem getImageElem() { return imageElem; }
    public V2TIMVideoElem getVideoElem() { return videoElem; }
    public V2TIMSoundElem getSoundElem() { return soundElem; }
    public V2TIMFileElem getFileElem() { return fileElem; }
    public V2TIMFaceElem getFaceElem() { return faceElem; }
    public V2TIMGroupTipsElem getGroupTipsElem() { return groupTipsElem; }
    public V2TIMMergerElem getMergerElem() { return mergerElem; }

    /** The copy another user receives: same id and content, its own read/self flags. */
    V2TIMMessage copyFor(String owner) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID; m.timestamp = timestamp; m.sender = sender; m.nickName = nickName;
        m.faceUrl = faceUrl; m.nameCard = nameCard; m.groupID = groupID; m.userID = userID;
        m.status = status; m.elemType = elemType; m.needReadReceipt = needReadReceipt;
        m.supportMessageExtension = supportMessageExtension; m.cloudCustomData = cloudCustomData; m.seq = seq;
        m.groupAtUserList = new ArrayList<>(groupAtUserList);
        // Each copy has its own text, which a modify changes on every copy.
        if (textElem != null) { m.textElem = new V2TIMTextElem(); m.textElem.text = textElem.text; }
        // Every element except text is shared by reference between all users' copies of a message,
        // so changing one user's custom, image, file or other element object changes it for
        // everyone, unlike separate SDK clients.
        m.customElem = customElem;
        m.imageElem = imageElem; m.videoElem = videoElem; m.soundElem = soundElem; m.fileElem = fileElem;
        m.faceElem = faceElem; m.groupTipsElem = groupTipsElem; m.mergerElem = mergerElem;
        m.self = owner != null && owner.equals(sender);
        m.read = m.self;
        return m;
    }
}
