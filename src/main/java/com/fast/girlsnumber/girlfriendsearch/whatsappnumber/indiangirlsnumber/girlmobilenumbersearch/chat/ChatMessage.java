package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat;

/** One line of a chat: the user's own message, or the girl's reply. */
public class ChatMessage {
    public final boolean fromUser;
    public final String text;

    public ChatMessage(boolean fromUser, String text) {
        this.fromUser = fromUser;
        this.text = text;
    }
}
