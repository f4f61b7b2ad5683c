/*
 * Stand-in for the RongCloud push SDK (io.rong.push): a push notification's content.
 */
package io.rong.push.notification;

import io.rong.push.RongPushClient;

/**
 * Unlike the SDK's class, which implements Parcelable, this one can't be written into an Intent or
 * Bundle.
 */
public class PushNotificationMessage {

    public enum PushSourceType {
        LOCAL_MESSAGE, FROM_OFFLINE_MESSAGE, FROM_ADMIN, UNDEFINED
    }

    private RongPushClient.ConversationType conversationType;
    private String objectName;
    private String pushId;
    private String pushTitle;
    private String pushContent;
    private String senderId;
    private String senderName;
    private String targetId;
    private String toId;
    private int voip;
    private String busChannel;
    private String notificationId;
    private String imageUrlFCM;
    private String intent;
    private boolean showDetail;
    private PushSourceType sourceType;

    public RongPushClient.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(RongPushClient.ConversationType conversationType) { this.conversationType = conversationType; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String objectName) { this.objectName = objectName; }

    public String getPushId() { return pushId; }

    public void setPushId(String pushId) { this.pushId = pushId; }

    public String getPushTitle() { return pushTitle; }

    public void setPushTitle(String pushTitle) { this.pushTitle = pushTitle; }

    public String getPushContent() { return pushContent; }

    public void setPushContent(String pushContent) { this.pushContent = pushContent; }

    public String getSenderId() { return senderId; }

    public void setSenderId(String senderId) { this.senderId = senderId; }

    public String getSenderName() { return senderName; }

    public void setSenderName(String senderName) { this.senderName = senderName; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }

    public String getToId() { return toId; }

    public void setToId(String toId) { this.toId = toId; }

    public int getVoip() { return voip; }

    public void setVoip(int voip) { this.voip = voip; }

    public String getBusChannel() { return busChannel; }

    public void setBusChannel(String busChannel) { this.busChannel = busChannel; }

    public String getNotificationId() { return notificationId; }

    public void setNotificationId(String notificationId) { this.notificationId = notificationId; }

    public String getImageUrlFCM() { return imageUrlFCM; }

    public void setImageUrlFCM(String imageUrlFCM) { this.imageUrlFCM = imageUrlFCM; }

    public String getIntent() { return intent; }

    public void setIntent(String intent) { this.intent = intent; }

    public boolean isShowDetail() { return showDetail; }

    public void setShowDetail(boolean showDetail) { this.showDetail = showDetail; }

    public PushSourceType getSourceType() { return sourceType; }

    public void setSourceType(PushSourceType sourceType) { this.sourceType = sourceType; }

    @Override
    public String toString() {
        return "PushNotificationMessage{objectName='" + objectName + "', title='" + pushTitle + "', sender='" + senderId
                + "', target='" + targetId + "', intent='" + intent + "'}";
    }
}
