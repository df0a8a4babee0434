// Plain stand-in for the RongCloud SDK: one message of a conversation, kept in the client's memory.
package io.rong.imlib.model;

public class Message {
    /**
     * Only three sent states exist here, while the SDK's enum also has states such as RECEIVED and
     * READ, which this stub can never report.
     */
    public enum SentStatus { SENDING, FAILED, SENT }

    public enum MessageDirection { SEND, RECEIVE }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private MessageContent content;
    private String objectName;
    private long sentTime;
    private int messageId;

    protected Message() {
    }

    public Message(Conversation.ConversationType type, String targetId, String senderUserId, MessageDirection direction,
                   SentStatus status, MessageContent content, String objectName, long sentTime) {
        this.conversationType = type;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageDirection = direction;
        this.sentStatus = status;
        this.content = content;
        this.objectName = objectName;
        this.sentTime = sentTime;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(type, targetId, null, MessageDirection.SEND, SentStatus.SENDING, content, null, 0);
    }

    protected void copy(Message m) {
        conversationType = m.conversationType;
        targetId = m.targetId;
        senderUserId = m.senderUserId;
        messageDirection = m.messageDirection;
        sentStatus = m.sentStatus;
        content = m.content;
        objectName = m.objectName;
        sentTime = m.sentTime;
        messageId = m.messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
