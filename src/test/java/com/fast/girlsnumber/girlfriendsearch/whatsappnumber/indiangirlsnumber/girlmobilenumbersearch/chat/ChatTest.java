/*
 * Walks through the chat. Set_first lists ten girls, and a tap passes the position as "key" to
 * SpeechActivity. SpeechActivity shows that girl and answers each sent message with the next line
 * of its replies script three seconds later. While a reply is pending, the status reads
 * "typing..." and the send button is disabled. User messages align to the end and replies to the
 * start.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private SpeechActivity speech;

    @Before
    public void openTheThirdGirlsChat() {
        Set_first girls = Robolectric.buildActivity(Set_first.class).setup().get();
        ListView list = girls.findViewById(R.id.list_view);
        assertEquals(10, list.getCount());
        shadowOf(list).performItemClick(2);
        Intent started = shadowOf(girls).getNextStartedActivity();
        // The position passes unchanged and 0-based, unlike the country numbers.
        assertEquals(2, started.getIntExtra("key", -1));
        speech = Robolectric.buildActivity(SpeechActivity.class, started).setup().get();
    }

    @Test
    public void showsTheTappedGirl() {
        assertEquals("Ava", text(R.id.textView_profil));
        // getCreatedFromResId shows the profile picture came from pic3, matching position 2.
        assertEquals(R.drawable.pic3, shadowOf(((ImageView) speech.findViewById(R.id.imageView_profil))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachMessageGetsTheNextScriptedReplyThreeSecondsLater() {
        send("hello");
        assertEquals(1, speech.chatAdapter.getCount());
        assertEquals("hello", speech.chatAdapter.getItem(0).text);
        assertEquals("typing...", text(R.id.tvonline));
        // Disabling send until the reply arrives keeps the messages and replies alternating.
        assertFalse(speech.sendButton.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Hi.", lastMessage());
        assertEquals("online", text(R.id.tvonline));
        assertTrue(speech.sendButton.isEnabled());
        // Row 0 is the user's message, laid out at the end; row 1 is the reply, at the start.
        assertEquals(Gravity.END, rowGravity(0));
        assertEquals(Gravity.START, rowGravity(1));

        send("fine");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second message gets the script's second line.
        assertEquals("How are you ?", lastMessage());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        send("");
        assertEquals("Enter Message!", ShadowToast.getTextOfLatestToast());
        // The empty text adds nothing at all, not even the user's own line.
        assertEquals(0, speech.chatAdapter.getCount());
    }

    @Test
    public void theLastReplyRepeatsOnceTheScriptRunsOut() {
        int replies = speech.replies.length;
        // With n scripted replies, n+1 messages are sent, so the last exchange runs past the
        // script.
        for (int i = 0; i <= replies; i++) {
            send("message " + i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        String last = speech.replies[replies - 1];
        // After n exchanges, the 2n-th item, index 2n-1, is the last scripted reply; the extra
        // message gets that same reply again.
        assertEquals(last, speech.chatAdapter.getItem(2 * replies - 1).text);
        assertEquals(last, lastMessage());
    }

    private void send(String message) {
        ((EditText) speech.findViewById(R.id.edit_text_message)).setText(message);
        speech.findViewById(R.id.button_send).performClick();
    }

    private int rowGravity(int position) {
        // Passing null as convertView forces a freshly inflated row for this position.
        LinearLayout row = (LinearLayout) speech.chatAdapter.getView(position, null, speech.listView);
        // The mask keeps only the horizontal start and end bits, so any vertical gravity in the
        // row does not affect the comparison.
        return row.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    private String lastMessage() {
        return speech.chatAdapter.getItem(speech.chatAdapter.getCount() - 1).text;
    }

    private String text(int id) {
        return ((TextView) speech.findViewById(id)).getText().toString();
    }
}
