/*
 * Renders ChatMessage items, choosing per item between the layout given at construction for the
 * user's own lines and customlist_left for replies. Both layouts must contain a text_message
 * TextView. Items are added through ArrayAdapter's own methods.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

/** Shows the user's messages in the given layout and the replies in customlist_left. */
public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {
    private final int userLayout;

    public ChatMessageAdapter(Context context, int userLayout) {
        // Passing the layout to super only sets ArrayAdapter's default resource, which this
        // getView never uses.
        super(context, userLayout);
        this.userLayout = userLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = getItem(position);
        int layout = message.fromUser ? userLayout : R.layout.customlist_left;
        // convertView is ignored and a new row is inflated each time, because a recycled row might
        // come from the other layout.
        View view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(R.id.text_message)).setText(message.text);
        return view;
    }
}
