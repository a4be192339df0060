// Stands in for RongCloud IM's RongIMClient: the conversations, kept in memory (no IM server).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    // Adds the conversation unless one of that type and target is kept already.
    public synchronized void saveConversation(Conversation conversation) {
        for (Conversation c : conversations) {
            if (c.getConversationType() == conversation.getConversationType()
                    && c.getTargetId().equals(conversation.getTargetId())) {
                return;
            }
        }
        conversations.add(conversation);
    }

    public synchronized boolean clearConversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> cleared = Arrays.asList(types);
        Iterator<Conversation> it = conversations.iterator();
        while (it.hasNext()) {
            if (cleared.contains(it.next().getConversationType())) {
                it.remove();
            }
        }
        return true;
    }

    // No connection is held, so there is nothing to close.
    public void disconnect() {
    }

    public void logout() {
    }
}
