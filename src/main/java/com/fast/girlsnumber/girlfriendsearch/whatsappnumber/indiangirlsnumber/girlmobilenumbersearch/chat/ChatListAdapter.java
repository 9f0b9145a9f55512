/*
 * Feeds the list of chat partners from SpeechActivity's static names and profilePics arrays. Row
 * position indexes both arrays, so they must share length and order.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

/** The girls to chat with, in SpeechActivity's order, so a position is the girl it shows. */
public class ChatListAdapter extends BaseAdapter {
    private final Context context;

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so profilePics needs at least as many entries or
        // getView throws for the extra rows.
        return SpeechActivity.names.length;
    }

    @Override
    public Object getItem(int position) {
        return SpeechActivity.names[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a click's id equals its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the ListView offers one and inflates only when there is
        // none. Both views are rewritten every time, so no earlier row's picture or name remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_chat_girl, parent, false);
        ((ImageView) view.findViewById(R.id.iv_girl)).setImageResource(SpeechActivity.profilePics[position]);
        ((TextView) view.findViewById(R.id.tv_name)).setText(SpeechActivity.names[position]);
        return view;
    }
}
