// Stands in for RongCloud IM's Conversation: a conversation kept in memory by RongIMClient.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE, PRIVATE, GROUP, CHATROOM, CUSTOMER_SERVICE, APP_PUBLIC_SERVICE, PUBLIC_SERVICE, PUSH_SERVICE
    }

    private final ConversationType conversationType;
    private final String targetId;
    /**
     * No getter reads this here, unlike RongCloud's Conversation, which has getConversationTitle.
     */
    private final String conversationTitle;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
