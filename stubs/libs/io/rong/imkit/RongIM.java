// Stands in for RongCloud IM's RongIM: user info kept in memory, conversations through
// RongIMClient; a private chat opens the app's own conversation screen with the Uri
// rong://<package>/conversation/private?targetId=..&title=.. it reads.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final String CONVERSATION_ACTIVITY = "com.garlevo.dogal.togethertravel.view.activity.home4.ConversationActivity";
    private static final RongIM instance = new RongIM();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return instance;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        RongIMClient.getInstance().saveConversation(new Conversation(Conversation.ConversationType.PRIVATE, targetId, title));
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClassName(context, CONVERSATION_ACTIVITY);
        context.startActivity(intent);
    }

    /**
     * Entries are only stored, and nothing here reads them back, unlike RongIM's cache.
     */
    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * The flag is kept but never read, whereas RongIM then attaches the sender's user info to each
     * outgoing message.
     */
    public void setMessageAttachedUserInfo(boolean messageAttachedUserInfo) {
        this.messageAttachedUserInfo = messageAttachedUserInfo;
    }

    public boolean clearConversations(Conversation.ConversationType... types) {
        return RongIMClient.getInstance().clearConversations(types);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
