// Plain stand-in for the RongCloud SDK: a conversation with its latest message, unread count and top flag.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only three conversation types exist in this stub, while the RongCloud SDK's enum also has
     * others such as DISCUSSION and CHATROOM, so code that switches on the type sees fewer cases
     * here.
     */
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        public String getName() {
            return name().toLowerCase();
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;
    private long sentTime;
    private int unreadMessageCount;
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
